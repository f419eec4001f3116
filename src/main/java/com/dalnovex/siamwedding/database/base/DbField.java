/*
 * Marks a field as a table column: name is the column name, type picks both the SQL type and
 * BaseDAO's conversion, and nullable false adds NOT NULL.
 */
package com.dalnovex.siamwedding.database.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is what lets BaseDAO find the annotation by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DbField {
	String name();
	DbFieldType type();
	boolean nullable() default true;
}
