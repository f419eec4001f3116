/*
 * Holds one row of the promotion_section table as a mutable bean, with promotion_section_id as the
 * non-nullable primary key and promotion_id as an int column sharing its name with
 * PromotionValue's key. Title and content each come in three parallel columns suffixed en, th and
 * zh, plus one listOrder int and one contentImages text column. Accessors read and write their
 * fields directly with no validation or conversion.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

/**
 * The table name is promotion_section, and the database name comes from the shared
 * Constant.DB_NAME.
 */
@DbMapping(name = "promotion_section", dbName = Constant.DB_NAME)
public class PromotionSectionValue extends DbValue {

	@DbField(name = "promotion_section_id", nullable = false, type = DbFieldType.INTEGER)
	@DbPrimaryKey
	private int promotionSectionId;

	/**
	 * Same column name as the primary key of PromotionValue; being a primitive int, an unset value
	 * reads as 0.
	 */
	@DbField(name = "promotion_id", type = DbFieldType.INTEGER)
	private int promotionId;

	/**
	 * Stored exactly as given; nothing here sorts sections or rejects two sections with the same
	 * order value.
	 */
	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;

	@DbField(name = "title_en", type = DbFieldType.TEXT)
	private String titleEn;

	@DbField(name = "title_th", type = DbFieldType.TEXT)
	private String titleTh;

	@DbField(name = "title_zh", type = DbFieldType.TEXT)
	private String titleZh;

	@DbField(name = "content_en", type = DbFieldType.TEXT)
	private String contentEn;

	@DbField(name = "content_th", type = DbFieldType.TEXT)
	private String contentTh;

	@DbField(name = "content_zh", type = DbFieldType.TEXT)
	private String contentZh;

	/**
	 * Held as one string; this class does not split it into separate image entries.
	 */
	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;

	public int getPromotionSectionId() {
		return promotionSectionId;
	}

	public void setPromotionSectionId(int promotionSectionId) {
		this.promotionSectionId = promotionSectionId;
	}

	public int getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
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

	public String getContentEn() {
		return contentEn;
	}

	public void setContentEn(String contentEn) {
		this.contentEn = contentEn;
	}

	public String getContentTh() {
		return contentTh;
	}

	public void setContentTh(String contentTh) {
		this.contentTh = contentTh;
	}

	public String getContentZh() {
		return contentZh;
	}

	public void setContentZh(String contentZh) {
		this.contentZh = contentZh;
	}

	public String getContentImages() {
		return contentImages;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}

	@Override
	public String toString() {
		// Prints all ten mapped fields in declaration order, with null shown for any text field
		// never set.
		return "PromotionSectionValue [promotionSectionId=" + promotionSectionId + ", promotionId=" + promotionId
				+ ", listOrder=" + listOrder + ", titleEn=" + titleEn + ", titleTh=" + titleTh + ", titleZh=" + titleZh
				+ ", contentEn=" + contentEn + ", contentTh=" + contentTh + ", contentZh=" + contentZh
				+ ", contentImages=" + contentImages + "]";
	}
}
