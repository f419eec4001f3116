package com.dalnovex.siamwedding.service.dto.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*********************************************************************************************************************************************************************************
 * Array of field values. If Json field value is an array then mapping Class field with a string field ONLY
 ********************************************************************************************************************************************************************************/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONArrayValue
{
	/**
	 * Name of the JSON key whose array value maps to the annotated field. RUNTIME retention keeps
	 * it readable through reflection.
	 */
	String field();
}
