/*
 * Specializes BaseDAO for ArticleValue by passing the context and that class up; no methods are
 * added.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.ArticleValue;

public class ArticleDAO extends BaseDAO<ArticleValue>{
	
	public ArticleDAO(Context aContext) {
		super(aContext, ArticleValue.class);
	}

}
