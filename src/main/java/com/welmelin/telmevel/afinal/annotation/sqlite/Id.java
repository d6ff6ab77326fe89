/*
 * Field annotation kept at runtime for reflective reading. column has a default, so a bare @Id
 * compiles.
 */
package com.welmelin.telmevel.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
	String column() default "";
}
