/*
 * Field annotation kept at runtime that carries exactly one name string, so reflection can read it
 * from the field while the program runs.
 */
package com.dalnovex.siamwedding.service.dto.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*********************************************************************************************************************************************************************************
 * Single field value from Json
 ********************************************************************************************************************************************************************************/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONValue
{
	String field();
}
