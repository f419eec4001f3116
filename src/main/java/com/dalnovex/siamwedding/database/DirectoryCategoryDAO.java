/*
 * Ties BaseDAO to DirectoryCategoryValue by passing the context and that class to its constructor,
 * and adds nothing else.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DirectoryCategoryValue;

public class DirectoryCategoryDAO extends BaseDAO<DirectoryCategoryValue> {
  public DirectoryCategoryDAO(Context context) {
    super(context, DirectoryCategoryValue.class);
  }
}
