/*
 * Field annotation kept at runtime that carries two image identifiers as strings: the selected one
 * is required, and the unselected one defaults to an empty string.
 */
package com.welmelin.telmevel.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
    /**
     * @return 选中时的图片ID
     */
    String selected();
    /**
     * @return 未选中时的图片ID
     */
    String noSelected() default "";
}
