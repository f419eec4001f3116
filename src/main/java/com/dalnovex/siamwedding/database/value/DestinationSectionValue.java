/*
 * Holds one row of the destination_section table, mapped through DbMapping and per-field DbField
 * annotations, with destination_section_id as the primary key. The destination_id column has the
 * same name as the primary key column of DestinationValue, and list_order is a plain integer next
 * to it. Title and content are each stored as three TEXT columns with the suffixes en, th and zh.
 * All ten fields are mapped, and toString prints all ten in declaration order.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "destination_section")
public class DestinationSectionValue extends DbValue {
	
	/**
	 * A primitive int marked both as primary key and as non-nullable. A new instance holds 0 here
	 * until setDestinationSectionId runs.
	 */
	@DbField(name = "destination_section_id", type = DbFieldType.INTEGER, nullable = false)
	@DbPrimaryKey
	private int destinationSectionId;
	
	/**
	 * As an int it cannot hold null, so a section with no destination set reads as 0.
	 */
	@DbField(name = "destination_id", type = DbFieldType.INTEGER)
	private int destinationId;
	
	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;
	
	/**
	 * A single TEXT value that this class passes through unparsed. Any structure inside it is left
	 * to whoever reads it.
	 */
	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;
	
	@DbField(name = "title_en", type = DbFieldType.TEXT)
	private String titleEn;
	
	@DbField(name = "title_th", type = DbFieldType.TEXT)
	private String titleTh;
	
	@DbField(name = "title_zh", type = DbFieldType.TEXT)
	private String titleZh;
	
	/**
	 * Each language suffix has its own column, so setting contentEn leaves contentTh and contentZh
	 * untouched; the same holds for the title fields.
	 */
	@DbField(name = "content_en", type = DbFieldType.TEXT)
	private String contentEn; 
	
	@DbField(name = "content_th", type = DbFieldType.TEXT)
	private String contentTh; 
	
	@DbField(name = "content_zh", type = DbFieldType.TEXT)
	private String contentZh; 

	public int getDestinationSectionId() {
		return destinationSectionId;
	}

	public void setDestinationSectionId(int destinationSectionId) {
		this.destinationSectionId = destinationSectionId;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	public String getContentImages() {
		return contentImages;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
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

	@Override
	public String toString() {
		return "DestinationSectionValue [destinationSectionId="
				+ destinationSectionId + ", destinationId=" + destinationId
				+ ", listOrder=" + listOrder + ", contentImages="
				+ contentImages + ", titleEn=" + titleEn + ", titleTh="
				+ titleTh + ", titleZh=" + titleZh + ", contentEn=" + contentEn
				+ ", contentTh=" + contentTh + ", contentZh=" + contentZh + "]";
	}
	
}
