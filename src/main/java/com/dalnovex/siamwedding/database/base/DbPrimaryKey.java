/*
 * Marker for key columns: BaseDAO adds PRIMARY KEY to them in CREATE TABLE and matches rows on
 * them in update and delete.
 */
package com.dalnovex.siamwedding.database.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DbPrimaryKey {
}
