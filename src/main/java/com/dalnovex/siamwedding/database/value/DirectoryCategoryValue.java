/*
 * Holds one row of the directory_category table. directory_category_id is the primary key, there
 * are three title columns with the suffixes en, th and zh, one banner_image column and an integer
 * list_order. The Java fields and accessors use upper-case suffixes such as titleEN and
 * getTitleEN, while the column names in the annotations stay lower case. All six fields appear in
 * toString.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "directory_category")
public class DirectoryCategoryValue extends DbValue {
	
    @DbField(name = "directory_category_id", type = DbFieldType.INTEGER, nullable = false)
    @DbPrimaryKey
	private int directoryCategoryId;

    @DbField(name = "title_en", type = DbFieldType.TEXT)
	private String titleEN;
    
    @DbField(name = "title_th", type = DbFieldType.TEXT)
	private String titleTH;
    
    @DbField(name = "title_zh", type = DbFieldType.TEXT)
	private String titleZH;
    
    @DbField(name = "banner_image", type = DbFieldType.TEXT)
	private String bannerImage;
    
    /**
     * Kept as an int, so an unset list order reads as 0. This class enforces no range and no
     * uniqueness on it.
     */
    @DbField(name = "list_order", type = DbFieldType.INTEGER)
    private int listOrder;

	public int getDirectoryCategoryId() {
		return directoryCategoryId;
	}

	public void setDirectoryCategoryId(int directoryCategoryId) {
		this.directoryCategoryId = directoryCategoryId;
	}

	public String getTitleEN() {
		return titleEN;
	}

	public void setTitleEN(String titleEN) {
		this.titleEN = titleEN;
	}

	public String getTitleTH() {
		return titleTH;
	}

	public void setTitleTH(String titleTH) {
		this.titleTH = titleTH;
	}

	public String getTitleZH() {
		return titleZH;
	}

	public void setTitleZH(String titleZH) {
		this.titleZH = titleZH;
	}

	public String getBannerImage() {
		return bannerImage;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	@Override
	public String toString() {
		return "DirectoryCategoryValue [directoryCategoryId="
				+ directoryCategoryId + ", titleEN=" + titleEN + ", titleTH="
				+ titleTH + ", titleZH=" + titleZH + ", bannerImage="
				+ bannerImage + ", listOrder=" + listOrder + "]";
	}

}
