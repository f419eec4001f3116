/*
 * Ties BaseDAO to DirectorySettingValue by passing the context and that class to its constructor,
 * and adds nothing else.
 */
package com.dalnovex.siamwedding.database;

import android.content.Context;

import com.dalnovex.siamwedding.database.base.BaseDAO;
import com.dalnovex.siamwedding.database.value.DirectorySettingValue;

public class DirectorySettingDAO extends BaseDAO<DirectorySettingValue> {
  public DirectorySettingDAO(Context context) {
    super(context, DirectorySettingValue.class);
  }
}
