/*
 * Carries one promotion record: an integer id and price, a banner image string, a content-images
 * string, and a title in three languages (En, Th, Zh). It has plain accessors with no checks.
 */
package com.dalnovex.siamwedding.dto;

public class PromotionDTO{
	/**
	 * Until a setter runs, the int fields read as 0 and the String fields as null.
	 */
	private int promotionId;
	private String bannerImage;
	private int price;
	/**
	 * This is kept as one String; splitting it into separate images is up to the reader of the
	 * DTO.
	 */
	private String contentImages;
	private String titleEn;
	private String titleTh;
	private String titleZh;

	public String getBannerImage() {
		return bannerImage;
	}
	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public String getContentImages() {
		return contentImages;
	}
	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}
	public int getPromotionId() {
		return promotionId;
	}
	
	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
	}	
	
	public String getTitleEn() {
		return titleEn;
	}
	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}
	public String getTitleTh() {
		return titleTh;
	}
	public void setTitleTh(String titleTh) {
		this.titleTh = titleTh;
	}

	public String getTitleZh() {
		return titleZh;
	}
	public void setTitleZh(String titleZh) {
		this.titleZh = titleZh;
	}
	
}
