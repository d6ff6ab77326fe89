/*
 * Integer codes for single (1) and multiple (2) selection.
 */
package com.welmelin.telmevel.utils.enumeration;

public @interface ChooseType {
	int single = 1;
	int multiple = 2;

}
