/*
 * Lists the column types BaseDAO can map; each constant carries the SQL type name that createTable
 * writes, here always equal to the constant's own name.
 */
package com.dalnovex.siamwedding.database.base;

public enum DbFieldType {
	INTEGER("INTEGER"),
	BOOL("BOOL"),
	DOUBLE("DOUBLE"),
	FLOAT("FLOAT"),
	REAL("REAL"),
	CHAR("CHAR"),
	TEXT("TEXT"),
	VARCHAR("VARCHAR"),
	BLOB("BLOB"),
	NUMERIC("NUMERIC"),
	DATETIME("DATETIME");
	
	private final String mTypeName;
		
	public String getTypeName() {
		return mTypeName;
	}
	
	private DbFieldType(String aTypeName) {
		this.mTypeName = aTypeName;
	}
}
