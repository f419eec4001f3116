/*
 * Ties BaseDAO to PromotionValue through the superclass constructor and adds no methods of its
 * own.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.PromotionValue;

public class PromotionDAO extends BaseDAO<PromotionValue> {
  public PromotionDAO(Context aContext) {
    super(aContext,PromotionValue.class);
  }
}
