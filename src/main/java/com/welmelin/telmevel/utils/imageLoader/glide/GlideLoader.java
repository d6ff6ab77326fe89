/*
 * Builds a Glide request from a LoaderOptions object and loads it into the object's target view.
 */
package com.welmelin.telmevel.utils.imageLoader.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.welmelin.telmevel.utils.imageLoader.ILoaderStrategy;
import com.welmelin.telmevel.utils.imageLoader.LoaderOptions;

import android.graphics.drawable.Drawable;

/**
 * 用 Glide 加载图片的策略
 */
public class GlideLoader implements ILoaderStrategy {

    @Override
    public void loadImage(LoaderOptions options) {
        RequestBuilder<Drawable> request;
        // If several sources are set, url wins, then file, then uri; the drawable resource id is
        // used only when none of them is set.
        if (options.url != null) {
            // Glide.with(view) needs targetView to be set, which LoaderOptions.into does before
            // the load starts.
            request = Glide.with(options.targetView).load(options.url);
        } else if (options.file != null) {
            request = Glide.with(options.targetView).load(options.file);
        } else if (options.uri != null) {
            request = Glide.with(options.targetView).load(options.uri);
        } else {
            request = Glide.with(options.targetView).load(options.drawableResId);
        }
        // An errorResId of 0 means no error image was chosen.
        if (options.errorResId != 0) {
            request = request.apply(new RequestOptions().error(options.errorResId));
        }
        request.into(options.targetView);
    }
}
