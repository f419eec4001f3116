/*
 * Field annotation kept at runtime that carries several name strings, readable through the field's
 * annotations.
 */
package com.dalnovex.siamwedding.service.dto.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONMultipleValue
{
	/**
	 * No default, so each use must list the names, e.g. fields = {"a", "b"}.
	 */
	String[] fields();
}
