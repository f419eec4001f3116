/*
 * Holds one section row of a destination's detail list: a title, detail text, an optional image
 * URL, and two flags. A new row starts expanded and not clickable until a caller changes either
 * flag.
 */
package com.dalnovex.siamwedding.dto;

public class DestinationDetailDTO{
	private String title;
	private String detail;
	private String imageUrl;
	private boolean isExpand = true;
	private boolean mClickable = false;
	


	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getDetail() {
		return detail;
	}
	
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	public boolean getClickable() {
		return mClickable;
	}

	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}
	
	/**
	 * Prints only the title and detail; the image URL and both flags are left out.
	 */
	public String toString(){
		return "[ title=" + title + ", detail=" + detail + " ]";
	}

	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}


}
