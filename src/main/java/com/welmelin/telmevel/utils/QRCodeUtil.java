/*
 * Turns a text string into a 500 by 500 black-and-white QR code bitmap. getInstance creates the
 * shared instance on its first call and then returns it. The instance holds no state, so
 * createQRImage's result depends only on its argument. The text is encoded by ZXing's QRCodeWriter
 * as UTF-8 with a one-module margin, and the module matrix is then copied pixel by pixel into an
 * ARGB bitmap.
 */
package com.welmelin.telmevel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRCodeUtil {
    private static final int SIZE = 500;
    private static QRCodeUtil qrCodeUtil;

    public static QRCodeUtil getInstance() {
        if (qrCodeUtil == null) qrCodeUtil = new QRCodeUtil();
        return qrCodeUtil;
    }

    /** 内容为空或生成失败返回 null */
    public Bitmap createQRImage(String content) {
        if (content == null || content.length() == 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // The buffer is row-major, so module (x, y) lands at y * 500 + x; for example (10, 2)
            // goes to index 1010. setPixels below reads it back with a stride of 500.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
