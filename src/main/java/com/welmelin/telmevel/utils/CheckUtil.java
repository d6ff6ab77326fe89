/*
 * Draws a random text captcha into a 200x80 bitmap, shows it in an ImageView and returns the text
 * so the caller can compare the user's answer. Each getInstance call builds a new generator with
 * its own length and line count.
 */
package com.welmelin.telmevel.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * 图形验证码：codeLength 位字符，lineNumber 条干扰线
 */
public class CheckUtil {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200, HEIGHT = 80;
    private final int codeLength;
    private final int lineNumber;
    private final Random random = new Random();

    private CheckUtil(int codeLength, int lineNumber) {
        this.codeLength = codeLength;
        this.lineNumber = lineNumber;
    }

    public static CheckUtil getInstance(int codeLength, int lineNumber) {
        return new CheckUtil(codeLength, lineNumber);
    }

    /** 生成验证码并画到 imageView 上，返回验证码文字 */
    public String creat(ImageView imageView) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        // Splits the width into codeLength + 1 steps and starts each character half a step in,
        // e.g. 4 characters give x = 20, 60, 100, 140.
        float step = (float) WIDTH / (codeLength + 1);
        for (int i = 0; i < codeLength; i++) {
            // Channels under 150 keep the text dark on the white background, while the
            // interference lines use the full range.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), HEIGHT * 0.7f, paint);
        }
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        imageView.setImageBitmap(bitmap);
        return code.toString();
    }
}
