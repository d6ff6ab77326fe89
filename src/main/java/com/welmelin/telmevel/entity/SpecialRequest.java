package com.welmelin.telmevel.entity;

/** A fee application the other-type claim links, as the fee chooser returns it (FeeEntity). */
public interface SpecialRequest extends ReimbursableSupper {
}
