/*
 * A single-method callback that reports a total size, a current size and an isUploading flag.
 */
package com.welmelin.telmevel.afinal.http.entityhandler;

public interface EntityCallBack {

	public void callBack(long totalSize, long currentSize, boolean isUploading);

}
