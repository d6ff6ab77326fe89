/*
 * Callback for a bitmap load that reports either the loaded bitmap or the exception for a failure.
 * EmptyCallback does nothing in both cases, for callers that need no result.
 */
package com.welmelin.telmevel.utils.imageLoader;

import android.graphics.Bitmap;

public interface BitmapCallBack {
    /**
     * bitmap图片加载完成
     */
    void onBitmapLoaded(final Bitmap bitmap);

    /**
     * bitmap图片加载失败
     */
    void onBitmapFailed(final Exception e);

    /**
     * No-op implementation, usable where a callback must be passed but its result is not needed.
     */
    class EmptyCallback implements BitmapCallBack {

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {

        }

        @Override
        public void onBitmapFailed(Exception e) {

        }
    }
}
