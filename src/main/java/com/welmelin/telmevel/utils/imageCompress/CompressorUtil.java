/*
 * Image-compression helper that is built from an Android Context.
 */
package com.welmelin.telmevel.utils.imageCompress;

import android.content.Context;

public class CompressorUtil {

	private Context context;
	
	public CompressorUtil(Context context) {
	}
}
