package com.welmelin.telmevel.entity;

/** A vehicle form the travel claim links, as its chooser returns it (StaffOutEntity). */
public interface CarLogEntity extends ReimbursableSupper {
}
