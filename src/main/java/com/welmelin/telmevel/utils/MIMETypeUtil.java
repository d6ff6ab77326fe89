package com.welmelin.telmevel.utils;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * MIME type of a file by its extension.
 */
public class MIMETypeUtil {

    /** 按扩展名取文件的 MIME 类型，未知为 任意类型 */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            // Lowercased because the lookup is case-sensitive: "PDF" would not match.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type == null ? "*/*" : type;
    }
}
