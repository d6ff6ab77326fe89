/*
 * Stateless type with an empty constructor; only its class carries meaning.
 */
package com.welmelin.telmevel.event;

public class OrderImportEvent {

    public OrderImportEvent() {

    }


}
