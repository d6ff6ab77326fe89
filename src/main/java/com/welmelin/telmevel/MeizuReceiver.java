/*
 * Subclasses MeizuPushReceiver unchanged, inheriting all of its push handling.
 */
package com.welmelin.telmevel;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
