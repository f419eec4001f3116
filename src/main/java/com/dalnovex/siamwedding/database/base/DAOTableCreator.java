/*
 * Keeps a process-wide list of DAOs and runs createTable for each, in registration order, on the
 * database it is given; nothing removes entries, and a DAO registered twice just repeats a CREATE
 * TABLE IF NOT EXISTS.
 */
package com.dalnovex.siamwedding.database.base;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DAOTableCreator {
	private static ArrayList<BaseDAO<? extends DbValue>> mRegisteredDaoList = new ArrayList<BaseDAO<? extends DbValue>>();
	
	public static void registerDAO(BaseDAO<? extends DbValue> aDao) {
		mRegisteredDaoList.add(aDao);
	}
	
	public static void createTables(SQLiteDatabase aDb) {
		for (BaseDAO<? extends DbValue> dao : mRegisteredDaoList) {
			dao.createTable(aDb);
		}
	}
}
