/*
 * Names the table (name) and database file (dbName) for a value class; BaseDAO reads both in its
 * constructor and passes dbName to DbHelper.
 */
package com.dalnovex.siamwedding.database.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DbMapping {
	String name();
	String dbName();
}
