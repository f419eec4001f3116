/*
 * Binds the generic BaseDAO to DestinationBannerValue by handing the context and the value class
 * to its constructor; no methods are added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DestinationBannerValue;

/**
 * Destination banner data access object.
 * 
 */
public class DestinationBannerDAO extends BaseDAO<DestinationBannerValue> {
	
	public DestinationBannerDAO(Context aContext) {
		super(aContext,DestinationBannerValue.class);
	}
	

}
