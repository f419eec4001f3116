/*
 * Holds one row of the article table. The DbMapping annotation names the table, and each annotated
 * field names its column and its INTEGER or TEXT type, with article_id as the primary key. Title
 * and description are each stored as three separate columns with the suffixes en, th and zh, and
 * each column has its own accessor pair. Every field is mapped, and toString prints every field in
 * declaration order.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "article")
public class ArticleValue extends DbValue {
	
	@DbField(name = "article_id", type = DbFieldType.INTEGER, nullable = false)
	@DbPrimaryKey
	private int articleId;
	
	/**
	 * Uses the same column name as the primary key in ArticleCategoryValue. Being an int, an unset
	 * value reads as 0 rather than null.
	 */
	@DbField(name = "article_category_id", type = DbFieldType.INTEGER)
	private int articleCategoryId;
	
	/**
	 * Plain integer column. Nothing in this class sorts or validates it, so negative or duplicate
	 * values pass through unchanged.
	 */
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
	 * Kept as one TEXT string. This class neither splits nor parses it, so callers get the stored
	 * text exactly as it was set.
	 */
	@DbField(name = "content_images", type = DbFieldType.TEXT)
	private String contentImages;

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public int getArticleCategoryId() {
		return articleCategoryId;
	}

	public void setArticleCategoryId(int articleCategoryId) {
		this.articleCategoryId = articleCategoryId;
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

	public String getContentImages() {
		return contentImages;
	}

	public void setContentImages(String contentImages) {
		this.contentImages = contentImages;
	}
	
	@Override
	public String toString() {
		return "ArticleValue [articleId=" + articleId
				+ ", articleCategoryId=" + articleCategoryId + ", listOrder="
				+ listOrder + ", titleEn=" + titleEn + ", titleTh=" + titleTh
				+ ", titleZh=" + titleZh + ", descriptionEn=" + descriptionEn
				+ ", descriptionTh=" + descriptionTh + ", descriptionZh="
				+ descriptionZh + ", contentImages=" + contentImages + "]";
	}

}
