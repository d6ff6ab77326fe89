/*
 * Field-less marker type; an instance's class is its only information.
 */
package com.welmelin.telmevel.event;

public class FinishEvent {
}
