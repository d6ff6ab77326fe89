package com.welmelin.telmevel.entity;

/** An entertainment application the other-type claim links, as its chooser returns it (EntertainVehicleEntity). */
public interface SpecialEntertain extends ReimbursableSupper {
}
