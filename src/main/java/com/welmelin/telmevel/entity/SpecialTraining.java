package com.welmelin.telmevel.entity;

/** An employee training form the other-type claim links, as its chooser returns it (StaffOutEntity). */
public interface SpecialTraining extends ReimbursableSupper {
}
