/*
 * Wraps SQLiteOpenHelper for the database file named by the caller, with no cursor factory. Its
 * create and upgrade callbacks only log, so opening a new file makes no tables by itself.
 * getDatabase falls back to a read-only handle when a writable one can't be opened.
 */
package com.dalnovex.siamwedding.database.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnovex.siamwedding.util.Common;

public class DbHelper extends SQLiteOpenHelper {
	
	public DbHelper(Context context, String dbName, int dbVersion) {
		super(context, dbName, null, dbVersion);
		
		Common.log("DEVLOG", dbName);
	}

	public SQLiteDatabase getDatabase() {
		SQLiteDatabase db;
		
		try {
			db = this.getWritableDatabase();
		} catch (Exception e) {
			// If the read-only open also fails, that exception propagates to the caller.
			db = this.getReadableDatabase();
		}
		
		return db;
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		Common.log("DEVLOG", "******2");
		super.onOpen(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Common.log("DEVLOG", "******");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Common.log("DEVLOG", "******3");
	}
}
