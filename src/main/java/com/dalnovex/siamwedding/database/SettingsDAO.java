/*
 * Specializes the generic BaseDAO for SettingsValue by handing the context and the value class to
 * its constructor; no methods are added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.SettingsValue;

/**
 * Settings data access object
 *
 */
public class SettingsDAO extends BaseDAO<SettingsValue> {

	public SettingsDAO(Context aContext) {
		super(aContext,SettingsValue.class);
	}

}
