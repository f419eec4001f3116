/*
 * Holds the banner_images TEXT column of the article_settings table in one field with plain
 * accessors. Unlike the keyed value classes beside it, no field here is marked DbPrimaryKey, and
 * toString prints only that one column.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "article_settings")
public class ArticleSettingsValue extends DbValue {
	
	@DbField(name = "banner_images", type = DbFieldType.TEXT)
	private String bannerImages;

	public String getBannerImages() {
		return bannerImages;
	}

	public void setBannerImages(String bannerImages) {
		this.bannerImages = bannerImages;
	}

	@Override
	public String toString() {
		return "ArticleSettingsValue [bannerImages=" + bannerImages + "]";
	}
}
