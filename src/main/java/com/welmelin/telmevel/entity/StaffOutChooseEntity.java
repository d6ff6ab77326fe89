package com.welmelin.telmevel.entity;

/** A staff-out form the travel claim links, as its chooser returns it (StaffOutEntity). */
public interface StaffOutChooseEntity extends ReimbursableSupper {
}
