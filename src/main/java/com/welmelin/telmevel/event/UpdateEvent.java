/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.welmelin.telmevel.event;

public class UpdateEvent {//更新的event
}
