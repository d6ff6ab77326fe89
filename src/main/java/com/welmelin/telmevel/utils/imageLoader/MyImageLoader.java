/*
 * Routes image loading through a replaceable strategy. Callers get the singleton, build a
 * LoaderOptions from a path, resource ID, File or Uri with load, and pass it to loadOptions, which
 * forwards it to the current strategy. setImageLoader changes the static strategy for all callers
 * at once.
 */
package com.welmelin.telmevel.utils.imageLoader;

import android.net.Uri;

import com.welmelin.telmevel.utils.imageLoader.glide.GlideLoader;

import java.io.File;

public class MyImageLoader {

    /**
     * Static, so the strategy is shared by every caller and survives replacing the instance.
     * Glide until another strategy is set.
     */
    private static ILoaderStrategy sLoader = new GlideLoader();
    /**
     * volatile keeps other threads from seeing a non-null reference before the instance is fully
     * built, which the double-checked locking relies on.
     */
    private static volatile MyImageLoader sInstance;

    //私有化构造方法
    private MyImageLoader() {
    }

    /**
     * 线程安全的双重校验单例模式
     */
    public static MyImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (MyImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new MyImageLoader();
                }
            }

        }
        return sInstance;
    }

    /**
     * 设置图片的加载策略
     */
    public void setImageLoader(ILoaderStrategy loader) {
        // A null argument is ignored, and the previous strategy stays in place.
        if (loader != null) {
            sLoader = loader;
        }
    }

    /**
     * 配置加载图片
     */
    public LoaderOptions load(String mPath) {
        // Each call returns a new options object. Nothing is loaded until that object reaches
        // loadOptions.
        return new LoaderOptions(mPath);
    }

    /**
     * 配置 加载图片
     */
    public LoaderOptions load(int res) {
        return new LoaderOptions(res);
    }

    /**
     * 配置加载图片
     */
    public LoaderOptions load(File file) {
        return new LoaderOptions(file);
    }

    /**
     * 配置加载图片
     */
    public LoaderOptions load(Uri uri) {
        return new LoaderOptions(uri);
    }

    /**
     * 使用设置的加载策略加载图片
     */
    public void loadOptions(LoaderOptions options) {
        // Uses the strategy that is current at the moment of the call.
        sLoader.loadImage(options);
    }
}
