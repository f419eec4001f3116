/*
 * Specializes BaseDAO for DestinationValue by passing the context and the value class to its
 * constructor, with nothing else added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DestinationValue;

/**
 * Destination data access object.
 * 
 */
public class DestinationDAO extends BaseDAO<DestinationValue> {
	
	public DestinationDAO(Context aContext) {
		super(aContext,DestinationValue.class);
	}
	

}
