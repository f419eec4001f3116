/*
 * Holds one row of the promotion table as a mutable bean, keyed by the non-nullable promotion_id.
 * Title and description come in three columns each, suffixed en, th and zh, and type is a free
 * TEXT value with no fixed set behind it here. Price is an int, but rate is mapped as NUMERIC into
 * a float, unlike the INTEGER rate column in HotelValue. Accessors copy values in and out
 * directly.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(name = "promotion", dbName = Constant.DB_NAME)
public class PromotionValue extends DbValue {

	@DbField(name = "promotion_id", nullable = false, type = DbFieldType.INTEGER)
	@DbPrimaryKey
	private int promotionId;

	/**
	 * Any string is accepted, including null; this class defines no allowed set of type values.
	 */
	@DbField(name = "type", type = DbFieldType.TEXT)
	private String type;

	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;

	@DbField(name = "title_en", type = DbFieldType.TEXT)
	private String titleEn;

	@DbField(name = "title_th", type = DbFieldType.TEXT)
	private String titleTh;

	@DbField(name = "title_zh", type = DbFieldType.TEXT)
	private String titleZh;

	@DbField(name = "description_en", type = DbFieldType.TEXT)
	private String descriptionEn;

	@DbField(name = "description_th", type = DbFieldType.TEXT)
	private String descriptionTh;

	@DbField(name = "description_zh", type = DbFieldType.TEXT)
	private String descriptionZh;

	/**
	 * Whole-number price, so a fractional amount cannot be held here, while the rate field below
	 * can hold one.
	 */
	@DbField(name = "price", type = DbFieldType.INTEGER)
	private int price;

	/**
	 * The field name starts with a capital letter while the column is lowercase rate, and the
	 * accessors are still getRate and setRate. As a float, a value such as 4.5 keeps its fraction,
	 * but decimals like 0.1 are held only approximately.
	 */
	@DbField(name = "rate", type = DbFieldType.NUMERIC)
	private float Rate;

	@DbField(name = "banner_image", type = DbFieldType.TEXT)
	private String bannerImage;

	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;

	public int getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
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

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public void setDescriptionEn(String descriptionEn) {
		this.descriptionEn = descriptionEn;
	}

	public String getDescriptionTh() {
		return descriptionTh;
	}

	public void setDescriptionTh(String descriptionTh) {
		this.descriptionTh = descriptionTh;
	}

	public String getDescriptionZh() {
		return descriptionZh;
	}

	public void setDescriptionZh(String descriptionZh) {
		this.descriptionZh = descriptionZh;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public float getRate() {
		return Rate;
	}

	/**
	 * No this prefix is needed because Java is case-sensitive, so the parameter rate does not
	 * shadow the field Rate.
	 */
	public void setRate(float rate) {
		Rate = rate;
	}

	public String getBannerImage() {
		return bannerImage;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}

	public String getContentImages() {
		return contentImages;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}

	@Override
	public String toString() {
		// Labels the float field as Rate, matching the Java field name rather than the lowercase
		// column name.
		return "PromotionValue [promotionId=" + promotionId + ", type=" + type + ", listOrder=" + listOrder
				+ ", titleEn=" + titleEn + ", titleTh=" + titleTh + ", titleZh=" + titleZh + ", descriptionEn="
				+ descriptionEn + ", descriptionTh=" + descriptionTh + ", descriptionZh=" + descriptionZh + ", price="
				+ price + ", Rate=" + Rate + ", bannerImage=" + bannerImage + ", contentImages=" + contentImages + "]";
	}
}
