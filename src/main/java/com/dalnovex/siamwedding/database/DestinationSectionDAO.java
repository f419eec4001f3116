/*
 * Binds the generic BaseDAO to DestinationSectionValue by handing the context and the value class
 * to its constructor; no methods are added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DestinationSectionValue;

/**
 * Destination section data access object.
 * 
 */
public class DestinationSectionDAO extends BaseDAO<DestinationSectionValue> {
	
	public DestinationSectionDAO(Context aContext) {
		super(aContext,DestinationSectionValue.class);
	}
	

}
