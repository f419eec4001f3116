/*
 * Binds the generic BaseDAO to TransportValue by passing the context and the value class to its
 * constructor, with no further methods.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.TransportValue;

/**
 * Transport data access object.
 * 
 */
public class TransportDAO extends BaseDAO<TransportValue> {
	
	public TransportDAO(Context aContext) {
		super(aContext,TransportValue.class);
	}
	

}
