/*
 * Holds one row of the hotel_section table, with hotel_section_id as the primary key and hotel_id
 * and list_order as integers. Title and content are each stored as three TEXT columns with the
 * suffixes en, th and zh. The isExpand flag has no DbField annotation, starts as true and is left
 * out of toString, so it is in-memory state only. Its accessors are named isExpand and setExpand.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "hotel_section")
public class HotelSectionValue extends DbValue {

	/**
	 * Lists nullable before type, unlike the other key fields. The order of attributes inside a
	 * Java annotation has no effect.
	 */
	@DbField(name = "hotel_section_id", nullable = false, type = DbFieldType.INTEGER)
	@DbPrimaryKey
	private int hotelSectionId;

	/**
	 * Kept as an int, so a section whose hotel was never set reads as 0 rather than null.
	 */
	@DbField(name = "hotel_id", type = DbFieldType.INTEGER)
	private int hotelId;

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
	 * Each new instance starts with true, and no column feeds this flag. It changes only when
	 * setExpand is called.
	 */
	private boolean isExpand = true;

	public int getHotelSectionId() {
		return hotelSectionId;
	}

	public void setHotelSectionId(int hotelSectionId) {
		this.hotelSectionId = hotelSectionId;
	}

	public int getHotelId() {
		return hotelId;
	}

	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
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

	@Override
	public String toString() {
		return "HotelSectionValue [hotelSectionId=" + hotelSectionId
				+ ", hotelId=" + hotelId + ", listOrder=" + listOrder
				+ ", titleEn=" + titleEn + ", titleTh=" + titleTh
				+ ", titleZh=" + titleZh + ", contentEn=" + contentEn
				+ ", contentTh=" + contentTh + ", contentZh=" + contentZh + "]";
	}

	/**
	 * Returns the flag as it was last set on this instance. Because toString omits it, printed
	 * sections do not show whether they are expanded.
	 */
	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
	
	

}
