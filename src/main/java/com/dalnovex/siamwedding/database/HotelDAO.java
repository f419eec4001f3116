/*
 * Binds the generic BaseDAO to HotelValue by handing the context and the value class to its
 * constructor; no methods are added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.HotelValue;

/**
 * Hotel data access object.
 * 
 */
public class HotelDAO extends BaseDAO<HotelValue> {
	
	public HotelDAO(Context aContext) {
		super(aContext,HotelValue.class);
	}
	

}
