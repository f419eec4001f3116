/*
 * Specializes BaseDAO for DirectoryValue through the superclass constructor; no methods of its
 * own.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DirectoryValue;

public class DirectoryDAO extends BaseDAO<DirectoryValue> {
  public DirectoryDAO(Context context) {
    super(context, DirectoryValue.class);
  }
}
