/*
 * Holds one row of the hotel table as a mutable bean: each annotated field pairs a Java field with
 * a column name and a DbFieldType, and hotel_id is marked as the non-nullable primary key. Name,
 * address and detail text each come in three parallel columns with the suffixes en, th and zh,
 * while destinationId, rate, listOrder and price are plain ints. Every getter and setter reads or
 * writes its one field directly, with no checks or conversion, so a getter returns exactly the
 * last value set. hotelSectionId is the only field without a DbField annotation and is reached
 * only through its own accessors.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

/**
 * The mapping names the hotel table and takes its database name from Constant.DB_NAME, the same
 * constant the other value classes here use.
 */
@DbMapping(name = "hotel", dbName = Constant.DB_NAME)
public class HotelValue extends DbValue {

	/**
	 * As a primitive int the key reads 0 until it is assigned, so a 0 here cannot be told apart
	 * from a row that has no id yet.
	 */
	@DbField(name = "hotel_id", nullable = false, type = DbFieldType.INTEGER)
	@DbPrimaryKey
	private int hotelId;

	/**
	 * Stored as a plain int; this class does no lookup or check on whether the id matches any
	 * other row.
	 */
	@DbField(name = "destination_id", type = DbFieldType.INTEGER)
	private int destinationId;

	@DbField(name = "rate", type = DbFieldType.INTEGER)
	private int rate;

	@DbField(name = "name_en", type = DbFieldType.TEXT)
	private String nameEn;

	@DbField(name = "name_th", type = DbFieldType.TEXT)
	private String nameTh;

	@DbField(name = "name_zh", type = DbFieldType.TEXT)
	private String nameZh;

	@DbField(name = "address_en", type = DbFieldType.TEXT)
	private String addressEn;

	@DbField(name = "address_th", type = DbFieldType.TEXT)
	private String addressTh;

	@DbField(name = "address_zh", type = DbFieldType.TEXT)
	private String addressZh;

	/**
	 * telephones, emails and contentImages are each a single TEXT column, and the class keeps each
	 * as one string without splitting it into parts.
	 */
	@DbField(name = "telephones", type = DbFieldType.TEXT)
	private String telephones;

	@DbField(name = "emails", type = DbFieldType.TEXT)
	private String emails;

	@DbField(name = "website", type = DbFieldType.TEXT)
	private String website;

	@DbField(name = "banner_image", type = DbFieldType.TEXT)
	private String bannerImage;

	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;

	/**
	 * listOrder and price are primitive ints, so an unset value and an explicit 0 look the same to
	 * any code that reads them.
	 */
	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;

	@DbField(name = "price", type = DbFieldType.INTEGER)
	private int price;

	@DbField(name = "detail_en", type = DbFieldType.TEXT)
	private String detailEn;

	@DbField(name = "detail_th", type = DbFieldType.TEXT)
	private String detailTh;

	@DbField(name = "detail_zh", type = DbFieldType.TEXT)
	private String detailZh;
	
	/**
	 * Unlike every other field, this one has no DbField annotation; it is explicitly set to 0, the
	 * same value an int field gets by default.
	 */
	private int hotelSectionId=0;

	public int getHotelId() {
		return hotelId;
	}

	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getNameTh() {
		return nameTh;
	}

	public void setNameTh(String nameTh) {
		this.nameTh = nameTh;
	}

	public String getNameZh() {
		return nameZh;
	}

	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public void setAddressEn(String addressEn) {
		this.addressEn = addressEn;
	}

	public String getAddressTh() {
		return addressTh;
	}

	public void setAddressTh(String addressTh) {
		this.addressTh = addressTh;
	}

	public String getAddressZh() {
		return addressZh;
	}

	public void setAddressZh(String addressZh) {
		this.addressZh = addressZh;
	}

	public String getTelephones() {
		return telephones;
	}

	public void setTelephones(String telephones) {
		this.telephones = telephones;
	}

	public String getEmails() {
		return emails;
	}

	public void setEmails(String emails) {
		this.emails = emails;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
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

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getDetailEn() {
		return detailEn;
	}

	public void setDetailEn(String detailEn) {
		this.detailEn = detailEn;
	}

	public String getDetailTh() {
		return detailTh;
	}

	public void setDetailTh(String detailTh) {
		this.detailTh = detailTh;
	}

	public String getDetailZh() {
		return detailZh;
	}

	public void setDetailZh(String detailZh) {
		this.detailZh = detailZh;
	}

	@Override
	public String toString() {
		// Lists every annotated field in declaration order; hotelSectionId is not included, so
		// logged output does not show it.
		return "HotelValue [hotelId=" + hotelId + ", destinationId=" + destinationId + ", rate=" + rate + ", nameEn="
				+ nameEn + ", nameTh=" + nameTh + ", nameZh=" + nameZh + ", addressEn=" + addressEn + ", addressTh="
				+ addressTh + ", addressZh=" + addressZh + ", telephones=" + telephones + ", emails=" + emails
				+ ", website=" + website + ", bannerImage=" + bannerImage + ", contentImages=" + contentImages
				+ ", listOrder=" + listOrder + ", price=" + price + ", detailEn=" + detailEn + ", detailTh=" + detailTh
				+ ", detailZh=" + detailZh + "]";
	}

	public int getHotelSectionId() {
		return hotelSectionId;
	}

	public void setHotelSectionId(int hotelSectionId) {
		this.hotelSectionId = hotelSectionId;
	}

}
