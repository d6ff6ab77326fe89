/*
 * Helpers for invoice tags and sources: finding a tag in a tag list, reading the comma-separated
 * tag id and name strings kept on an invoice, and mapping a source code to its label or icon.
 */
package com.welmelin.telmevel.utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InvTagEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发票标记（验真、连号等）与发票来源
 */
public class InvoiceTagUtil {
    /** 已验真标记的 id */
    public static final String AUTHEN_TAG_ID = "1";

    /** 标记里有 tagId 这一项 */
    public static boolean checkSupplier(List<InvTagEntity> tags, int tagId) {
        if (tags == null) return false;
        for (InvTagEntity tag : tags) {
            // Both sides are compared as strings, so a tag id held as the text "3" still matches
            // tagId 3.
            if (String.valueOf(tag.getTagid()).equals(String.valueOf(tagId))) return true;
        }
        return false;
    }

    /** tagId 这一项标记的名称 */
    public static String getTagNameWithTagId(List<InvTagEntity> tags, int tagId) {
        if (tags == null) return "";
        for (InvTagEntity tag : tags) {
            // If ids repeat, the first matching tag's name is returned.
            if (String.valueOf(tag.getTagid()).equals(String.valueOf(tagId))) return tag.getName();
        }
        return "";
    }

    /** 所有标记名称，逗号分隔 */
    public static String getTagNames(List<InvTagEntity> tags) {
        if (tags == null) return "";
        List<String> names = new ArrayList<>();
        for (InvTagEntity tag : tags) {
            names.add(tag.getName());
        }
        return android.text.TextUtils.join(",", names);
    }

    /** 逗号分隔的标记 id 里有已验真 */
    public static boolean isAuthen(String tagId) {
        // Splits on commas and matches exactly without trimming: "3,1" counts as authenticated,
        // while "11" or "3, 1" does not.
        return tagId != null && Arrays.asList(tagId.split(",")).contains(AUTHEN_TAG_ID);
    }

    /** 逗号分隔的标记名称，去掉已验真那一项（它另行显示） */
    public static String getTagNameByTagId(String tagId, String tagName) {
        if (tagId == null || tagName == null) return tagName == null ? "" : tagName;
        String[] ids = tagId.split(",");
        String[] names = tagName.split(",");
        List<String> result = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Names are paired with ids by position, e.g. ids "1,2" with names "A,B" gives "B";
            // names beyond the last id have no id and are kept.
            if (i < ids.length && AUTHEN_TAG_ID.equals(ids[i].trim())) continue;
            // Blank names are dropped so the result has no empty slots.
            if (names[i].trim().length() > 0) result.add(names[i]);
        }
        return android.text.TextUtils.join(",", result);
    }

    /** 发票来源名称，未知来源返回空串 */
    public static String getSource(String source) {
        if (source == null) return "";
        switch (source) {
            // The same four codes, as ints, pick the icons in getSrcBySource, so a new source
            // needs a case in both methods.
            case "12":
                return "电子发票";
            case "15":
                return "发票扫描";
            case "16":
                return "微信卡包";
            case "18":
                return "发票拍照";
        }
        return "";
    }

    /** 发票来源图标，未知来源 0（不显示） */
    public static int getSrcBySource(int source) {
        switch (source) {
            case 12:
                return R.mipmap.icon_source_electronic;
            case 15:
                return R.mipmap.icon_source_scan;
            case 16:
                return R.mipmap.icon_source_wxcard;
            case 18:
                return R.mipmap.icon_source_photo;
        }
        return 0;
    }
}
