package com.welmelin.telmevel.entity;

/** A special requirement form the other-type claim links, as its chooser returns it (StaffOutEntity). */
public interface SpecialRequire extends ReimbursableSupper {
}
