/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes as 40 lowercase hex characters, or returns
 * null if the algorithm or the charset is unavailable.
 */
package com.welmelin.telmevel.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（小写十六进制），用于微信卡券签名
 */
public class Sha1Util {

    public static String encode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Each of the 20 digest bytes becomes two hex digits.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
