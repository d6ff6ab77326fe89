/*
 * Extends AppComponentFactory without overrides, so component creation keeps the platform's
 * default behaviour.
 */
package com.welmelin.telmevel;

import android.app.AppComponentFactory;

public class xibao extends AppComponentFactory {
}
