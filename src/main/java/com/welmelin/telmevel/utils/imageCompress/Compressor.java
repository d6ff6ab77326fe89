/*
 * Shrinks an image file for upload using two decode passes. The first pass reads only the image's
 * dimensions, and the second decodes it with a power-of-two sample size chosen from them. The
 * bitmap is then written as JPEG into a "compressor" folder under the app cache, and the new file
 * is returned.
 */
package com.welmelin.telmevel.utils.imageCompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边不超过 1280，JPEG 质量 quality（默认 80），写到应用缓存目录
 */
public class Compressor {
    private static final int MAX_SIZE = 1280;
    private final Context context;

    public Compressor(Context context) {
        this.context = context;
    }

    public File compressToFile(File file) throws IOException {
        return compressToFile(file, 80);
    }

    /** 无法解码时返回原文件；写不出压缩文件时抛出 IOException */
    public File compressToFile(File file, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file;
        File dir = new File(context.getCacheDir(), "compressor");
        dir.mkdirs();
        // Only the last extension is replaced, so "a.png" becomes "a.jpg", and a later input with
        // the same base name overwrites it.
        File out = new File(dir, file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } finally {
            // The bitmap is recycled even when the write fails.
            bitmap.recycle();
        }
        return out;
    }
}
