/*
 * Specializes the generic BaseDAO for HotelSectionValue by passing the context and the value class
 * up, with no further methods.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.HotelSectionValue;

/**
 * Hotel section data access object.
 * 
 */
public class HotelSectionDAO extends BaseDAO<HotelSectionValue> {
	
	public HotelSectionDAO(Context aContext) {
		super(aContext,HotelSectionValue.class);
	}
	

}
