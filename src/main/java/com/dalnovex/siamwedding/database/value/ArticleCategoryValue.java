/*
 * Holds one row of the article_category table as a plain object. DbMapping names the table and the
 * database constant, and each DbField-annotated field names its column and its INTEGER or TEXT
 * type, with article_category_id marked as the primary key. The getters and setters only read and
 * write fields, so callers need no particular call order. The color field has no DbField
 * annotation and toString leaves it out, so it exists only in memory.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "article_category")
public class ArticleCategoryValue extends DbValue {
	
	/**
	 * Kept as a primitive int, so an instance whose id was never set reads as 0 rather than null.
	 */
	@DbField(name = "article_category_id", type = DbFieldType.INTEGER, nullable = false)
	@DbPrimaryKey
	private int articleCategoryId;
	
	@DbField(name = "name_en", type = DbFieldType.TEXT)
	private String nameEn;
	
	@DbField(name = "name_th", type = DbFieldType.TEXT)
	private String nameTh;
	
	@DbField(name = "name_zh", type = DbFieldType.TEXT)
	private String nameZh;
	
	@DbField(name = "banner_images", type = DbFieldType.TEXT)
	private String bannerImages;
	
	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;
	
	/**
	 * Has no DbField annotation, so no column is tied to it; it stays 0 until setColor is called
	 * on this instance.
	 */
	private int color;

	public int getArticleCategoryId() {
		return articleCategoryId;
	}

	public void setArticleCategoryId(int articleCategoryId) {
		this.articleCategoryId = articleCategoryId;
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

	public String getBannerImages() {
		return bannerImages;
	}

	public void setBannerImages(String bannerImages) {
		this.bannerImages = bannerImages;
	}

	public String getContentImages() {
		return contentImages;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}

	@Override
	public String toString() {
		return "ArticleCategoryValue [articleCategoryId=" + articleCategoryId
				+ ", nameEn=" + nameEn + ", nameTh=" + nameTh + ", nameZh="
				+ nameZh + ", bannerImages=" + bannerImages
				+ ", contentImages=" + contentImages + "]";
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
	
}
