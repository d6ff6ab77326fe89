/*
 * Product flavor names as lowercase string constants. FLAVORSDEFAULT holds the name of the default
 * flavor.
 */
package com.welmelin.telmevel.utils.enumeration;

public @interface ProductFlavors {

    String FLAVORSDEFAULT = "flavors_default";
    String GAWCAPITAL = "gawcapital";
    String INTEVAPRODUCTS = "intevaproducts";
    String JINSHENGYANG = "jinshengyang";
    String LUNSHENGYIYAO = "lunshengyiyao";
    String REGAN = "regan";
    String SNOWBALL = "snowball";
    String YILIANZHONG = "yilianzhong";
    String XIBAO = "xibao";
}
