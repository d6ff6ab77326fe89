/*
 * Carries no data; only the type itself conveys any meaning.
 */
package com.welmelin.telmevel.event;

public class ExitAppEvent {
}
