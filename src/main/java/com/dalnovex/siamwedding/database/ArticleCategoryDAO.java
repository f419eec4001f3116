/*
 * Binds the generic BaseDAO to ArticleCategoryValue by passing the context and the value class to
 * its constructor, and adds no methods.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.ArticleCategoryValue;

/**
 * Article category data access object.
 * 
 */
public class ArticleCategoryDAO extends BaseDAO<ArticleCategoryValue> {
	
	public ArticleCategoryDAO(Context aContext) {
		super(aContext,ArticleCategoryValue.class);
	}
	

}
