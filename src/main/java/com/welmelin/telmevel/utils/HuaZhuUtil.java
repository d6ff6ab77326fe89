/*
 * Builds a hotel booking link that carries the caller's identity fields and a timestamp in Unix
 * seconds as query parameters, plus an MD5 sign computed over them in a fixed order.
 */
package com.welmelin.telmevel.utils;

import android.net.Uri;

import java.security.MessageDigest;

/**
 * 华住酒店预订的免登录地址
 */
public class HuaZhuUtil {
    private static final String HOTEL_URL = "https://m.huazhu.com/";

    /** 参数与 md5(渠道+会员+证件号+用户标识+时间戳+密钥) 签名拼到预订地址上 */
    public static String getHotelUrl(String channel, String memberId, String key, String idCard, String uniqueId) {
        // The same timestamp string goes into both the sign and the query.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5(channel + memberId + idCard + uniqueId + timestamp + key);
        return Uri.parse(HOTEL_URL).buildUpon()
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("memberId", memberId)
                .appendQueryParameter("idCard", idCard)
                .appendQueryParameter("uniqueId", uniqueId)
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("sign", sign)
                .build().toString();
    }

    private static String md5(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, negative ones as unsigned (e.g. -1 gives
            // "ff"), so the 16-byte digest yields 32 characters.
            for (byte b : bytes) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // Any failure yields an empty sign instead of an exception.
            return "";
        }
    }
}
