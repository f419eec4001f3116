/*
 * Holds the splash_image TEXT column of the directory_settings table in a single field named
 * splashImages. No field is marked DbPrimaryKey, and this class does not override toString itself.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "directory_settings")
public class DirectorySettingValue extends DbValue {

    @DbField(name = "splash_image", type = DbFieldType.TEXT)
	private String splashImages;

	public String getSplashImages() {
		return splashImages;
	}

	public void setSplashImages(String splashImages) {
		this.splashImages = splashImages;
	}

}
