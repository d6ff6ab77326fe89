/*
 * Image helpers: checking an upload extension, decoding bitmaps from content URIs, files or byte
 * arrays, compressing to JPEG for disk or memory, and resolving a URI to a file path. Most
 * instance methods are reached through the lazily created shared instance, while the byte, path
 * and name helpers are static. Saved photos go under the cache folder in ACCOUNT_DIR, which
 * savePhoto creates when it is missing.
 */
package com.welmelin.telmevel.uitle;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * 图片的读取、压缩、保存与上传用的编码
 */
public class ImagUtile {
    /** 应用在存储卡上的目录，保存的照片在其下 cache/ 中 */
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmevel/";
    private static ImagUtile imagUtile;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static ImagUtile getImagUtile() {
        if (imagUtile == null) imagUtile = new ImagUtile();
        return imagUtile;
    }

    /** 上传用的图片类型 */
    public boolean checkImgType(String type) {
        if (type == null) return false;
        // Case and dots are ignored, so ".JPG" and "jpeg" pass, while "webp" or null do not.
        String t = type.toLowerCase().replace(".", "");
        return t.equals("jpg") || t.equals("jpeg") || t.equals("png") || t.equals("gif") || t.equals("bmp");
    }

    public Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        try {
            // Returns null if the stream cannot be opened or the data is not an image.
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void savePhoto(Bitmap bitmap, File file) throws IOException {
        // Creates missing parent folders first, so the first save into cache/ does not fail for
        // lack of a directory.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Quality 80 keeps files smaller than getBitmapByte, which uses 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.flush();
        out.close();
    }

    /** 保存到 ACCOUNT_DIR/cache/name，图片为空时返回 false */
    public boolean savePhoto(Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) return false;
        savePhoto(bitmap, new File(ACCOUNT_DIR + "cache/", name));
        return true;
    }

    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** 按 reqWidth × reqHeight 缩小采样读入 */
    public Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, without
        // allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2;
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 扩展名（不含点），没有时为空串 */
    public String getfileNametype(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Takes the text after the last dot, so "a.tar.gz" gives "gz"; fileName must not be null.
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** 字节按 radix 进制写成字符串 */
    public static String binary(byte[] bytes, int radix) {
        // Signum 1 reads the bytes as an unsigned number, so leading zero bytes vanish: {0x01,
        // 0xFF} with radix 16 gives "1ff".
        return new BigInteger(1, bytes).toString(radix);
    }

    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        if (bytes == null) return null;
        // Null opts decodes with default options.
        return opts == null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length)
                : BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /** 文件名（路径最后一段） */
    public static String getfileName(String path) {
        if (path == null) return null;
        int slash = path.lastIndexOf('/');
        // Without a slash, the whole path is returned.
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** content:// 或 file:// 地址对应的文件路径 */
    public static String getImagePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // Only the first row is read; null is returned when the query gives no cursor or no
            // rows.
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }
}
