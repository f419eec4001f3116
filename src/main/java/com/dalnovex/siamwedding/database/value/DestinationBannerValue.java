/*
 * Holds one row of the banner table as plain fields. The annotations on the class and its fields
 * name the table, the columns, their storage types and the key, for the database.base layer to
 * read. The class adds no logic beyond getters, setters and a toString.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

/**
 * Maps this class to the destination_banner table of the siamwedding database. The columns are the
 * keys of a banner in the banner/list.json answer.
 */
@DbMapping(dbName = Constant.DB_NAME, name = "destination_banner")
public class DestinationBannerValue extends DbValue {

	/**
	 * Primary key, declared non-nullable. It reads 0 until set.
	 */
	@DbField(name = "destination_banner_id", type = DbFieldType.INTEGER, nullable = false)
	@DbPrimaryKey
	private int destinationBannerId;

	/**
	 * Relative to the image base URL of the answer.
	 */
	@DbField(name = "image_path", type = DbFieldType.TEXT)
	private String imagePath;

	@DbField(name = "url", type = DbFieldType.TEXT)
	private String url;

	/**
	 * The banner's position among the others. It is an int field, so it starts at 0.
	 */
	@DbField(name = "list_order", type = DbFieldType.INTEGER)
	private int listOrder;

	/**
	 * True when the URL is for the molome app rather than a web page.
	 */
	@DbField(name = "is_molome", type = DbFieldType.BOOL)
	private boolean isMolome;

	public int getDestinationBannerId() {
		return destinationBannerId;
	}

	public void setDestinationBannerId(int destinationBannerId) {
		this.destinationBannerId = destinationBannerId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	/**
	 * The getter and setter drop the field's is prefix, giving isMolome and setMolome.
	 */
	public boolean isMolome() {
		return isMolome;
	}

	public void setMolome(boolean isMolome) {
		this.isMolome = isMolome;
	}

	@Override
	public String toString() {
		// Lists every mapped column with its value.
		return "DestinationBannerValue [destinationBannerId=" + destinationBannerId + ", imagePath=" + imagePath
				+ ", url=" + url + ", listOrder=" + listOrder + ", isMolome=" + isMolome + "]";
	}

}
