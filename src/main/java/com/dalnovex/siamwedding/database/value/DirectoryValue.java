/*
 * Holds one row of the directory table. directory_id is the primary key, directory_category_id has
 * the same column name as the key of DirectoryCategoryValue, and name and address are each stored
 * as three TEXT columns with the suffixes en, th and zh. Contact details sit in telephones, emails
 * and website, each kept as one TEXT string that this class never splits or checks. The accessors
 * use upper-case suffixes such as getNameEN, and toString prints all twelve fields in declaration
 * order.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbPrimaryKey;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

@DbMapping(dbName = Constant.DB_NAME, name = "directory")
public class DirectoryValue extends DbValue {

    @DbField(name = "directory_id", type = DbFieldType.INTEGER, nullable = false)
    @DbPrimaryKey
	private int directoryId;

    /**
     * Kept as an int, so a directory entry with no category set reads as 0 rather than null.
     */
    @DbField(name = "directory_category_id", type = DbFieldType.INTEGER)
	private int directoryCategoryId;

    @DbField(name = "name_en", type = DbFieldType.TEXT)
	private String nameEN;

    @DbField(name = "name_th", type = DbFieldType.TEXT)
	private String nameTH;

    @DbField(name = "name_zh", type = DbFieldType.TEXT)
	private String nameZH;

    @DbField(name = "address_en", type = DbFieldType.TEXT)
	private String addressEN;

    @DbField(name = "address_th", type = DbFieldType.TEXT)
	private String addressTH;

    @DbField(name = "address_zh", type = DbFieldType.TEXT)
	private String addressZH;

    /**
     * The column name is plural but the field is one String. If several numbers are stored, they
     * share this single text value, and nothing here splits them apart.
     */
    @DbField(name = "telephones", type = DbFieldType.TEXT)
	private String telephones;

    /**
     * Like telephones, this is one TEXT value, returned exactly as it was set.
     */
    @DbField(name = "emails", type = DbFieldType.TEXT)
	private String emails;

    /**
     * Stored and returned as given; this class does not check that the value has the form of a
     * URL.
     */
    @DbField(name = "website", type = DbFieldType.TEXT)
	private String website;

    /**
     * Integer column kept as an int. This class neither sorts by it nor prevents duplicate values.
     */
    @DbField(name = "list_order", type = DbFieldType.INTEGER)
    private int listOrder;

	public int getDirectoryId() {
		return directoryId;
	}

	public void setDirectoryId(int directoryId) {
		this.directoryId = directoryId;
	}

	public int getDirectoryCategoryId() {
		return directoryCategoryId;
	}

	public void setDirectoryCategoryId(int directoryCategoryId) {
		this.directoryCategoryId = directoryCategoryId;
	}

	public String getNameEN() {
		return nameEN;
	}

	public void setNameEN(String nameEN) {
		this.nameEN = nameEN;
	}

	public String getNameTH() {
		return nameTH;
	}

	public void setNameTH(String nameTH) {
		this.nameTH = nameTH;
	}

	public String getNameZH() {
		return nameZH;
	}

	public void setNameZH(String nameZH) {
		this.nameZH = nameZH;
	}

	public String getAddressEN() {
		return addressEN;
	}

	public void setAddressEN(String addressEN) {
		this.addressEN = addressEN;
	}

	public String getAddressTH() {
		return addressTH;
	}

	public void setAddressTH(String addressTH) {
		this.addressTH = addressTH;
	}

	public String getAddressZH() {
		return addressZH;
	}

	public void setAddressZH(String addressZH) {
		this.addressZH = addressZH;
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

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	@Override
	public String toString() {
		return "DirectoryValue [directoryId=" + directoryId
				+ ", directoryCategoryId=" + directoryCategoryId + ", nameEN="
				+ nameEN + ", nameTH=" + nameTH + ", nameZH=" + nameZH
				+ ", addressEN=" + addressEN + ", addressTH=" + addressTH
				+ ", addressZH=" + addressZH + ", telephones=" + telephones
				+ ", emails=" + emails + ", website=" + website
				+ ", listOrder=" + listOrder + "]";
	}

}
