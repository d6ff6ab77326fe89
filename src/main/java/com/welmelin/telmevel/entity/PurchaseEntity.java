package com.welmelin.telmevel.entity;

/** A purchase form the daily claim links, as the purchase chooser returns it (PurchaseListEntity). */
public interface PurchaseEntity extends ReimbursableSupper {
}
