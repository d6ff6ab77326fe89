package com.welmelin.telmevel.entity;

/** A staff-out form the other-type claim links, as its chooser returns it (StaffOutEntity). */
public interface SpecialOutBusinessTrip extends ReimbursableSupper {
}
