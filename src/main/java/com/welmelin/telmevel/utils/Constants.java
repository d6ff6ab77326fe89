/*
 * Holds string constants shared across screens.
 */
package com.welmelin.telmevel.utils;

public class Constants {
    /** Bundle 里传递数据列表的键 */
    public static final String DATACACHE = "DATACACHE";
}
