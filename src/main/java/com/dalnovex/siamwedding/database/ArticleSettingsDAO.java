/*
 * Ties BaseDAO to ArticleSettingsValue through the superclass constructor and adds nothing beyond
 * that binding.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.ArticleSettingsValue;

public class ArticleSettingsDAO extends BaseDAO<ArticleSettingsValue> {
  public ArticleSettingsDAO(Context aContext) {
    super(aContext, ArticleSettingsValue.class);
  }
}
