/*
 * Marker class with no fields or methods; only its type carries meaning.
 */
package com.welmelin.telmevel.event;

public class ResultOkEvent {
}
