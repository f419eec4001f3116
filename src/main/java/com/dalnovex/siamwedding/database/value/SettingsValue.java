/*
 * Holds the settings table as three boolean columns, one flag for each of the en, th and zh
 * suffixes used on the other value classes; the accessors read and write them directly.
 */
package com.dalnovex.siamwedding.database.value;

import com.dalnovex.siamwedding.database.base.DbField;
import com.dalnovex.siamwedding.database.base.DbFieldType;
import com.dalnovex.siamwedding.database.base.DbMapping;
import com.dalnovex.siamwedding.database.base.DbValue;
import com.dalnovex.siamwedding.util.Constant;

/**
 * Unlike the other value classes here, no field carries DbPrimaryKey, so no key column is declared
 * for this table.
 */
@DbMapping(name = "settings", dbName = Constant.DB_NAME)
public class SettingsValue extends DbValue {

	/**
	 * Primitive booleans start false, so each flag is off until set.
	 */
	@DbField(name = "en_active", type = DbFieldType.BOOL)
	private boolean enActive;

	@DbField(name = "th_active", type = DbFieldType.BOOL)
	private boolean thActive;

	@DbField(name = "zh_active", type = DbFieldType.BOOL)
	private boolean zhActive;

	public boolean isEnActive() {
		return enActive;
	}

	public void setEnActive(boolean enActive) {
		this.enActive = enActive;
	}

	public boolean isThActive() {
		return thActive;
	}

	public void setThActive(boolean thActive) {
		this.thActive = thActive;
	}

	public boolean isZhActive() {
		return zhActive;
	}

	public void setZhActive(boolean zhActive) {
		this.zhActive = zhActive;
	}

	@Override
	public String toString() {
		return "SettingsValue [enActive=" + enActive + ", thActive=" + thActive + ", zhActive=" + zhActive + "]";
	}

}
