/*
 * Integer codes 0 to 3 for the list selection modes, kept as annotation constants.
 */
package com.welmelin.telmevel.utils.enumeration;

public @interface ChooseListType {
	int singleInComplete = 0;
	int singleInAll = 1;
	int allInComplete = 2;
	int allInAll=3;
}
