package com.welmelin.telmevel.entity;

/** A vehicle service application the other-type claim links, as its chooser returns it (EntertainVehicleEntity). */
public interface SpecialVehicle extends ReimbursableSupper {
}
