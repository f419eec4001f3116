/*
 * Binds BaseDAO to PromotionSectionValue by passing the context and that class to its constructor,
 * and adds nothing else.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.PromotionSectionValue;

public class PromotionSectionDAO extends BaseDAO<PromotionSectionValue> {
  public PromotionSectionDAO(Context aContext) {
    super(aContext,PromotionSectionValue.class);
  }
}
