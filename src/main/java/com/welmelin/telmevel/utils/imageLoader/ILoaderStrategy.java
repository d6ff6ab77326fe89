/*
 * Pluggable image-loading backend that receives the configured options and performs the load.
 */
package com.welmelin.telmevel.utils.imageLoader;

public interface ILoaderStrategy {
    /**
     * load image
     *
     */
    void loadImage(LoaderOptions options);
}
