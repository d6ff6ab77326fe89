/*
 * Empty app-level Glide module, found through its @GlideModule annotation.
 */
package com.welmelin.telmevel.utils.imageLoader.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyGlideModule extends AppGlideModule {}
