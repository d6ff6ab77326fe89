package com.welmelin.telmevel.entity;

/** A purchase form the other-type claim links, as the purchase chooser returns it (PurchaseListEntity). */
public interface SignTheFreeSign extends ReimbursableSupper {
}
