/*
 * Holds one row of the destination table, with destination_id as the primary key. The banner
 * image, the content images and the names in en, th and zh are stored as TEXT columns, and
 * list_order is an integer. Beside the seven mapped fields sits destinationSectionId, which has no
 * DbField annotation, starts at 0 and is not printed by toString, so it holds only in-memory state
 * set through its own accessors.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "destination")
public class DestinationValue extends DbValue {
	
	@DbField(name = "destination_id", type = DbFieldType.INTEGER, nullable = false)
	@DbPrimaryKey
	private int destinationId;
	
	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;
	
	/**
	 * This class uses the singular column banner_image, while ArticleCategoryValue and
	 * ArticleSettingsValue use banner_images. Take the column name from each annotation rather
	 * than from the other classes.
	 */
	@DbField(name = "banner_image", type = DbFieldType.TEXT)
	private String bannerImage;
	
	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;
	
	@DbField(name = "name_en", type = DbFieldType.TEXT)
	private String nameEn;
	
	@DbField(name = "name_th", type = DbFieldType.TEXT)
	private String nameTh;
	
	@DbField(name = "name_zh", type = DbFieldType.TEXT)
	private String nameZh; 
	
	/**
	 * Not mapped to a column.
	 */
	private int destinationSectionId = 0;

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

	@Override
	public String toString() {
		return "DestinationValue [destinationId=" + destinationId
				+ ", listOrder=" + listOrder + ", bannerImage=" + bannerImage
				+ ", contentImages=" + contentImages + ", nameEn=" + nameEn
				+ ", nameTh=" + nameTh + ", nameZh=" + nameZh + "]";
	}

	/**
	 * Stays 0 unless setDestinationSectionId was called on this same instance, and toString leaves
	 * it out.
	 */
	public int getDestinationSectionId() {
		return destinationSectionId;
	}

	public void setDestinationSectionId(int destinationSectionId) {
		this.destinationSectionId = destinationSectionId;
	}
	
}
