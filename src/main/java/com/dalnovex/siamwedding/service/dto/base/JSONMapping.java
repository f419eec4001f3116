/*
 * Marker annotation with no members, kept at runtime so reflection can find it on a type.
 */
package com.dalnovex.siamwedding.service.dto.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSONMapping
{

}
