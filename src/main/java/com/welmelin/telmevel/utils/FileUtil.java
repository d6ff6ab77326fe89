/*
 * Reads and writes small UTF-8 text caches in a "cache<type>" folder under the app's files
 * directory, through one shared instance. A save and a later read reach the same file only when
 * they pass the same type and name.
 */
package com.welmelin.telmevel.utils;

import com.welmelin.telmevel.appcommon.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用自己的文件目录与缓存读写
 */
public class FileUtil {
    private static FileUtil fileUtil;

    public static FileUtil getInstance() {
        // Created on the first call and reused after that.
        if (fileUtil == null) fileUtil = new FileUtil();
        return fileUtil;
    }

    /** 应用数据目录 */
    public String getDataDir() {
        return Application.getApplication().getFilesDir().getAbsolutePath();
    }

    private File cacheFile(int type, String name) {
        // Uses external app storage and falls back to the internal files directory when that is
        // null; type 2 gives the folder "cache2".
        File dir = new File(Application.getApplication().getExternalFilesDir(null) == null
                ? Application.getApplication().getFilesDir() : Application.getApplication().getExternalFilesDir(null), "cache" + type);
        // Runs on every call, so a first save does not fail on a missing folder.
        dir.mkdirs();
        return new File(dir, name);
    }

    /** 读取缓存，没有返回 null */
    public String readMyInfoFromSD(int type, String name) {
        File file = cacheFile(type, name);
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends; only the bytes actually read are decoded.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public void saveMyInfoToSD(int type, String name, String content) {
        // The stream opens without append, so each save replaces the whole file. content must not
        // be null, since getBytes on null throws outside the IOException catch.
        try (FileOutputStream out = new FileOutputStream(cacheFile(type, name))) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
