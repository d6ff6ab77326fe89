package com.welmelin.telmevel.utils.enumeration;

/**
 * 发票 业务类型枚举
 */
public @interface XbTmcType {
	/**
	 * 飞机
	 */
	public int Flight = 1;

	/**
	 * 酒店
	 */
	public int Hotel = Flight + 1;

	/**
	 * 火车
	 */
	public int Train = Flight + 2;

	/**
	 * 租车
	 */
	public int Car = Flight + 3;

	/**
	 * 手动
	 */
	public int Customer = Flight + 4;

}
