/*
 * Carries one image load request. Each constructor fills a single source field, error optionally
 * sets a fallback resource, and into records the target view and hands the whole object to
 * MyImageLoader.
 */
package com.welmelin.telmevel.utils.imageLoader;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * 一次图片加载的配置：来源（地址、资源、文件或 Uri）、失败时的图片、目标 ImageView
 */
public class LoaderOptions {
    public String url;
    public int drawableResId;
    public File file;
    public Uri uri;
    public int errorResId;
    public ImageView targetView;

    public LoaderOptions(String url) {
        this.url = url;
    }

    public LoaderOptions(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public LoaderOptions(File file) {
        this.file = file;
    }

    public LoaderOptions(Uri uri) {
        this.uri = uri;
    }

    public LoaderOptions error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /** 用设置的加载策略把图片加载到 targetView */
    public void into(ImageView targetView) {
        this.targetView = targetView;
        // Nothing loads until into is called, and the target view is stored before this hand-off.
        MyImageLoader.getInstance().loadOptions(this);
    }
}
