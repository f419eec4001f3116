/*
 * Maps annotated value classes to rows of one SQLite table by reflection. The constructor reads
 * the class's @DbMapping for the table and database names, and collects each @DbField into
 * mFieldList. That list's order then fixes the column order for createTable, insert, update and
 * select. open must run before any query, since it is the only place mDb is set, and close closes
 * that handle. Reads go through setDataFromField and writes through putDataToField, both switching
 * on the declared DbFieldType; update and delete(T) match rows on the @DbPrimaryKey fields.
 */
package com.dalnovex.siamwedding.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dalnovex.siamwedding.util.Common;
import com.dalnovex.siamwedding.util.ObjectByteArrayConverter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class BaseDAO<T extends DbValue> {

	/**
	 * Passed to SQLiteOpenHelper; when the stored database version is lower, onUpgrade runs, which
	 * here only logs through DbHelper.
	 */
	private static final int DB_VERSION = 3;
	
	/**
	 * Set only by open; every query method dereferences it, so calling them before open throws
	 * NullPointerException.
	 */
	protected SQLiteDatabase mDb;
	protected DbHelper mDbHelper;
	
	protected Context mContext;
	protected Class<T> mDbValueClass;
	/**
	 * Annotated fields in the order getDeclaredFields returned them; a field's position here is
	 * also its column index in select's cursor.
	 */
	protected ArrayList<TableField> mFieldList;
	/**
	 * Position of each key within mFieldList, not within all declared fields, since fieldIndex
	 * counts annotated fields only.
	 */
	protected ArrayList<Integer> mPrimaryIndexList;
	/**
	 * Key fields that update and delete(T) turn into the WHERE clause, kept in mFieldList order.
	 */
	protected ArrayList<TableField> mPrimaryFieldList;
	
	protected String mTableName;
	protected String mDbName;
	
	public BaseDAO(Context aContext, Class<T> aDbValueClass) {
		mContext = aContext;
		mDbValueClass = aDbValueClass;
		
		mFieldList = new ArrayList<BaseDAO.TableField>();
		mPrimaryFieldList = new ArrayList<BaseDAO.TableField>();
		mPrimaryIndexList = new ArrayList<Integer>();
		
		// Runs in the constructor so the names and field lists are filled before open or
		// createTable read them.
		retrieveTableData(aContext);
	}
	
	public void open() {
		// The anonymous overrides only forward to DbHelper, whose onCreate and onUpgrade log and
		// create no tables.
		mDbHelper = new DbHelper(this.mContext, this.mDbName, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				super.onCreate(db);
			}
			
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				super.onUpgrade(db, oldVersion, newVersion);
			}
		};
		// SQLiteOpenHelper creates or upgrades the file here on first access, using mDbName from
		// @DbMapping.dbName as the file name.
		mDb = mDbHelper.getWritableDatabase();
	}
	
	public void close() {
		mDb.close();
	}
	
	protected void retrieveTableData(Context aContext) {
		retrieveTableDetail();
		
		retrieveTableFields();
	}

	private void retrieveTableDetail() {
		// getAnnotation returns null when the class lacks @DbMapping, so the next line then throws
		// NullPointerException and the DAO can't be built.
		DbMapping mappingDetail = mDbValueClass.getAnnotation(DbMapping.class);
		
		mDbName = mappingDetail.dbName();
		mTableName = mappingDetail.name();
	}

	private void retrieveTableFields() {
		Field[] objFields = mDbValueClass.getDeclaredFields();
		
		int fieldIndex = 0;
		
		// Fields without @DbField are skipped and take no index.
		for (Field objField : objFields) {
			
			DbField dbField = objField.getAnnotation(DbField.class);
			if (dbField != null) {
				TableField tableField = new TableField();
				tableField.setDbFieldName(dbField.name());
				tableField.setDbFieldType(dbField.type());
				tableField.setObjField(objField);
				tableField.setNullable(dbField.nullable());
				
				DbPrimaryKey primaryKey = objField.getAnnotation(DbPrimaryKey.class);
				// Presence alone marks the key, as the annotation has no members.
				if (primaryKey != null) {
					tableField.setPrimary(true);
					mPrimaryFieldList.add(tableField);
					
					mPrimaryIndexList.add(fieldIndex);
				}
				
				Common.log("DEVLOG", dbField.name() + ": " + dbField.type());
				
				mFieldList.add(tableField);
				fieldIndex++;
			}
		}
	}
	
	protected void createTable(SQLiteDatabase db) {
		
		StringBuilder sqlBuilder = new StringBuilder();
		// Example: table guest with id (INTEGER, primary, nullable false) and name (TEXT) gives
		// CREATE TABLE IF NOT EXISTS "guest" ( "id" INTEGER PRIMARY KEY NOT NULL, "name" TEXT );
		// IF NOT EXISTS makes a second call on the same database do nothing.
		sqlBuilder.append(String.format("CREATE TABLE IF NOT EXISTS \"%s\" \n", this.mTableName));
		sqlBuilder.append("(\n");
		
		for (TableField field : this.mFieldList) {
			sqlBuilder.append(String.format("\"%s\" %s%s%s,\n", 
					field.getDbFieldName(), 
					field.getDbFieldType().getTypeName(),
					field.isPrimary() ? " PRIMARY KEY" : "",
					field.isNullable() ? "" : " NOT NULL"
					));
		}
		
		// drop the trailing ",\n"
		sqlBuilder.delete(sqlBuilder.length() - 2, sqlBuilder.length());
		
		sqlBuilder.append("\n)");
		
		Common.log("DEVLOG", sqlBuilder.toString());
		
		// execSQL throws on invalid SQL, and that exception isn't caught here.
		db.execSQL(sqlBuilder.toString());	
	}
	
	/**
	 * index is the cursor column, which matches the field's position because select requests
	 * columns in mFieldList order; the Java field's type must accept the value each branch sets,
	 * or the setter throws IllegalArgumentException.
	 */
	protected void setDataFromField(int index, TableField dbField, Cursor dbCursor, T objValue) throws IllegalArgumentException, IllegalAccessException {
		DbFieldType fieldType = dbField.getDbFieldType();
		Field objField = dbField.getObjField();
		
		if (fieldType == DbFieldType.BLOB) {
			
			byte[] rawData = dbCursor.getBlob(index);
			
			Object fieldValue = ObjectByteArrayConverter.convertToObject(rawData, mDbValueClass);
			
			objField.set(objValue, fieldValue);
		} else if (fieldType == DbFieldType.BOOL) {
			// Only a stored 1 reads as true; any other value, 0 included, reads as false.
			boolean fieldValue = dbCursor.getInt(index) == 1;
			objField.setBoolean(objValue, fieldValue);
		} else if (
				fieldType == DbFieldType.CHAR ||
				fieldType == DbFieldType.TEXT ||
				fieldType == DbFieldType.VARCHAR
				) {
			String fieldValue = dbCursor.getString(index);
			// A stored NULL comes back as "", so a null string written by insert reads back empty
			// rather than null.
			if (fieldValue == null) {
				fieldValue = "";
			}
			objField.set(objValue, fieldValue);
		} else if (fieldType == DbFieldType.INTEGER) {
			int fieldValue = dbCursor.getInt(index);
			objField.setInt(objValue, fieldValue);
		} else if (fieldType == DbFieldType.DOUBLE) {
			double fieldValue = dbCursor.getDouble(index);
			objField.setDouble(objValue, fieldValue);
		} else if (
					fieldType == DbFieldType.FLOAT ||
					fieldType == DbFieldType.REAL ||
					fieldType == DbFieldType.NUMERIC
					) {
			float fieldValue = dbCursor.getFloat(index);
			objField.setFloat(objValue, fieldValue);
		} else if (fieldType == DbFieldType.DATETIME) {
			String dateTimeText = dbCursor.getString(index);
			
			// A NULL column leaves the field as the new instance's constructor set it; text that
			// doesn't parse is logged and likewise leaves the field untouched.
			if (dateTimeText != null) { 
				try {
					objField.set(objValue, Common.sdf_simple_datetime.parse(dateTimeText));
				} catch (ParseException e) {
					Common.loge("APPLOG", e.toString());
				}
			}
		}
	}
	
	/**
	 * Converts fieldValue through its text form ("" + value) into the entry its DbFieldType calls
	 * for; a null value always becomes an explicit NULL, whatever the type or key flag.
	 */
	private void putDataToField(ContentValues dbValues, TableField dbField, Object fieldValue) {
		DbFieldType fieldType = dbField.getDbFieldType();
		
		String dbFieldName = dbField.getDbFieldName();
		
		if (fieldValue == null) {
			dbValues.putNull(dbFieldName);
		} else {
			Class<? extends Object> fieldClass = fieldValue.getClass();
			
			if (fieldType == DbFieldType.BLOB) {
				
				byte[] rawData = ObjectByteArrayConverter.convertToByteArray(fieldValue);
				
				dbValues.put(dbFieldName, rawData);
			} else if (fieldType == DbFieldType.BOOL) {
				// Only text equal to "true", case ignored, gives true: a Boolean true passes as
				// "true", while an int 1 becomes "1" and so false.
				dbValues.put(dbFieldName, Boolean.parseBoolean("" + fieldValue));
			} else if (
					fieldType == DbFieldType.CHAR ||
					fieldType == DbFieldType.TEXT ||
					fieldType == DbFieldType.VARCHAR
					) {
				dbValues.put(dbFieldName, "" + fieldValue);
			} else if (fieldType == DbFieldType.INTEGER) {
				
				// integer primary keys are left to the database
				if (!dbField.isPrimary()) {
					// Example: Integer 42 becomes "42", then 42; text that isn't a number throws
					// NumberFormatException, which neither insert nor update catches.
					dbValues.put(dbFieldName, Integer.parseInt("" + fieldValue));
				}
				
			} else if (fieldType == DbFieldType.DOUBLE) {
				dbValues.put(dbFieldName, Double.parseDouble("" + fieldValue));
			} else if (
						fieldType == DbFieldType.FLOAT ||
						fieldType == DbFieldType.REAL ||
						fieldType == DbFieldType.NUMERIC
						) {
				// Values pass through float, so a double with more precision than a float holds is
				// rounded on write.
				dbValues.put(dbFieldName, Float.parseFloat("" + fieldValue));
			} else if (fieldType == DbFieldType.DATETIME) {
				
				Common.log("DEVLOG", "PUT " + dbFieldName + " WITH CLASS " + fieldClass.getSimpleName() + " VALUE " + fieldValue);
				
				//cast later for datetime
				Date date;
				
				// A long field reaches here boxed, as a Long.
				if (Long.class.equals(fieldClass)) {
					
					// Example: Long 0 becomes the epoch instant, then is formatted with
					// Common.sdf_simple_datetime like any Date.
					date = new Date(Long.parseLong("" + fieldValue));
					
				} else if (Date.class.equals(fieldClass))
				{
					date = (Date) fieldValue;
				} else {
					// Any other class writes nothing for this column: insert leaves it to its
					// default and update leaves the stored value as it is.
					return;
				}
				
				dbValues.put(dbFieldName, Common.sdf_simple_datetime.format(date));
				
			}
		}
	}
	
	/**
	 * Returns the new row id from insertOrThrow, or -1 when SQLite rejects the row, for instance
	 * when a NOT NULL column is left null.
	 */
	public long insert(T object) {
		Common.log("DEVLOG", "hello");
		
		ContentValues dbValues = new ContentValues();
		
		for (TableField dbField : this.mFieldList) {
			Field objField = dbField.getObjField();
			// Makes private fields readable; access is switched back off for each field even when
			// get fails, since the catch is inside the loop.
			AccessibleObject.setAccessible(new AccessibleObject[]{objField}, true);
			
			try {
				Object fieldValue = objField.get(object);
				
				putDataToField(dbValues, dbField, fieldValue);
			} catch (IllegalAccessException e) {
				Common.loge("DEVLOG", e.toString());
			}
			
			AccessibleObject.setAccessible(new AccessibleObject[]{objField}, false);
		}
		
		long ret = -1;
		
		try {
			ret = mDb.insertOrThrow(this.mTableName, "", dbValues);
		} catch (SQLiteException e) {
		}
		
		return ret;
	}
	
	/**
	 * Rows are matched on aOldValue's key values and overwritten with every mapped field of
	 * aValue, so a key can change through aValue, except INTEGER keys, which putDataToField never
	 * writes.
	 */
	public void update(T aOldValue, T aValue) {
		ArrayList<String> whereArgValList = new ArrayList<String>();
		
		StringBuilder whereBuilder = new StringBuilder();
		
		for (TableField primaryField : mPrimaryFieldList) {
			
			Field primaryObjField = primaryField.getObjField();
			try {
				AccessibleObject.setAccessible(new AccessibleObject[]{primaryObjField}, true);
				Object whereArgVal = primaryObjField.get(aOldValue);
				// A null key value throws NullPointerException here, which the catches below don't
				// handle.
				whereArgValList.add(whereArgVal.toString());
				// Example: keys a and b build "AND a = ? AND b = ? " with their values in the same
				// order, which the trim below turns into "a = ? AND b = ? ".
				whereBuilder.append(String.format("AND %s = ? ", primaryField.getDbFieldName()));
				AccessibleObject.setAccessible(new AccessibleObject[]{primaryObjField}, false);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		// drop the leading "AND "
		whereBuilder.delete(0, 4);
		
		ContentValues dbValues = new ContentValues();
		
		for (TableField field : this.mFieldList) {
			
			try {
				Field objField = field.getObjField();
				AccessibleObject.setAccessible(new AccessibleObject[]{objField}, true);
				Object fieldValue = objField.get(aValue);
				
				putDataToField(dbValues, field, fieldValue);
				
				AccessibleObject.setAccessible(new AccessibleObject[]{objField}, false);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		// The count of affected rows is discarded.
		mDb.update(this.mTableName, dbValues, whereBuilder.toString(), whereArgValList.toArray(new String[0]));
	}
	
	/**
	 * Passes clause and args to SQLiteDatabase.delete unchanged; a null clause deletes every row,
	 * as deleteAll does.
	 */
	public void delete(String whereClause, String[] whereArgs) {
		mDb.delete(mTableName, whereClause, whereArgs);
	}
	
	/**
	 * Deletes the rows whose key columns equal aValue's key values, with the WHERE clause built
	 * the same way as in update.
	 */
	public void delete(T aValue) {
		ArrayList<String> whereArgValList = new ArrayList<String>();
		
		StringBuilder whereBuilder = new StringBuilder();
		
		for (TableField primaryField : mPrimaryFieldList) {
			
			Field primaryObjField = primaryField.getObjField();
			try {
				AccessibleObject.setAccessible(new AccessibleObject[]{primaryObjField}, true);
				Object whereArgVal = primaryObjField.get(aValue);
				whereArgValList.add(whereArgVal.toString());
				whereBuilder.append(String.format("AND %s = ? ", primaryField.getDbFieldName()));
				AccessibleObject.setAccessible(new AccessibleObject[]{primaryObjField}, false);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		// drop the leading "AND "
		whereBuilder.delete(0, 4);
		
		mDb.delete(mTableName, whereBuilder.toString(), whereArgValList.toArray(new String[0]));
	}
	
	public void deleteAll() {
		// A null where clause deletes every row and leaves the table itself in place.
		mDb.delete(mTableName, null, null);
	}
	
	public T[] selectAll() {
		return select(null, null);
	}
	
	/**
	 * Both arguments go to SQLiteDatabase.query unchanged; null for both returns every row, as
	 * selectAll does, in whatever order SQLite gives, since no orderBy is passed.
	 */
	public T[] select(String whereClause, String[] whereArgs) {
		ArrayList<String> keyList = new ArrayList<String>();
		for (TableField dbField : this.mFieldList) {
			keyList.add(dbField.getDbFieldName());
		}
		
		// Column names in mFieldList order, which is what lets setDataFromField use a running
		// index as the cursor column.
		String[] keys = keyList.toArray(new String[0]);
		keyList.clear();
		
		Cursor dbCursor = mDb.query(mTableName, keys, whereClause, whereArgs, null, null, null);
		
		ArrayList<T> objList = new ArrayList<T>();
		
		while (dbCursor.moveToNext()) {
			
			// Reset for each row so column 0 pairs with the first entry of mFieldList.
			int index = 0;
			
			Common.log("DEVLOG2", String.valueOf(index));
			
			try {
				// A row whose instance can't be made or filled is logged and left out, so the
				// result can be shorter than the row count.
				T objValue = mDbValueClass.newInstance();
				
				for (TableField dbField : mFieldList) {
					
					Field objField = dbField.getObjField();
					AccessibleObject.setAccessible(new AccessibleObject[]{objField}, true);
					
					setDataFromField(index++, dbField, dbCursor, objValue);
					
					AccessibleObject.setAccessible(new AccessibleObject[]{objField}, false);
				}
				
				objList.add(objValue);
			} catch (IllegalAccessException e) {
				Common.loge("APPLOG", e.toString());
			} catch (InstantiationException e) {
				Common.loge("APPLOG", e.toString());
			}
		}
		
		dbCursor.close();
		
		// Array.newInstance builds a T[] of the real class, since a generic array can't be created
		// directly; no rows give an empty array, not null.
		return objList.toArray((T[]) Array.newInstance(mDbValueClass, 0));
	}

	protected static class TableField {
		
		private String mDbFieldName;
		private Field mObjField;
		private DbFieldType mDbFieldType;
		private boolean mPrimary;
		private boolean mNullable;
		
		public TableField() {
			
		}

		public String getDbFieldName() {
			return mDbFieldName;
		}

		public void setDbFieldName(String aDbFieldName) {
			this.mDbFieldName = aDbFieldName;
		}

		public Field getObjField() {
			return mObjField;
		}

		public void setObjField(Field aObjField) {
			this.mObjField = aObjField;
		}

		public DbFieldType getDbFieldType() {
			return mDbFieldType;
		}

		public void setDbFieldType(DbFieldType aDbFieldType) {
			this.mDbFieldType = aDbFieldType;
		}

		public boolean isPrimary() {
			return mPrimary;
		}

		public void setPrimary(boolean aPrimary) {
			this.mPrimary = aPrimary;
		}

		public boolean isNullable() {
			return mNullable;
		}

		public void setNullable(boolean aNullable) {
			this.mNullable = aNullable;
		}
	}
}
