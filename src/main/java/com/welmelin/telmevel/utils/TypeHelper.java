/*
 * Maps expense type codes to icons, titles and chart colours. The constructor fills the lookup
 * tables through prepare(): colour icon ids and the codes "01" to "18" by position, plus titles
 * from a string-array resource. Lookups go through getCodeIndex, which turns a code into a table
 * index, so getIcByCode relies on the codes list and the icon array keeping the same length and
 * order. getColorByPosition is static and does not use these tables; it picks a colour resource by
 * chart position.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import com.welmelin.telmevel.R;

import java.util.ArrayList;
import java.util.List;

public class TypeHelper {
    private Context context;
    /**
     * Icon resource ids indexed like codes: the icon at index i belongs to the code at index i, so
     * a new entry here needs a matching code at the same position.
     */
    private int[] iccolorids;
    private String[] titles;
    /**
     * Codes are two-digit strings, one per icon; index 0 holds "01", so a code's index is its
     * numeric value minus one.
     */
    private List<String> codes = new ArrayList<>();

    public TypeHelper(Context context){
        this.context = context;
        // prepare must run before any getter or lookup, otherwise iccolorids and titles are still
        // null.
        prepare();
    }

    public void prepare() {
        iccolorids = new int[]{
                R.mipmap.expense_feiji,//机票 0
                R.mipmap.expense_huoche,//火车票 1
                R.mipmap.expense_daba,//的哒票 2
                R.mipmap.expense_chuzuche,//出租车 3
                R.mipmap.expense_zhusu,//住宿费 4
                R.mipmap.expense_canyin,//餐饮费 5
                R.mipmap.expense_butie,//补贴 6
                R.mipmap.expense_jiaoji,//交谊 7
                R.mipmap.expense_bangong,//办公 8
                R.mipmap.expense_tongxun,//通讯 9
                R.mipmap.expense_shuidian,//水电费 10
                R.mipmap.expense_zhaopin,//招聘 11
                R.mipmap.expense_zixun,//咨询 12
                R.mipmap.expense_fangzu,//房租 13
                R.mipmap.expense_qita, // 其他 14
                R.mipmap.expense_kudi, //快递 15
                R.mipmap.expense_meeting, // 会务 16
                R.mipmap.expense_baoxian // 保险 17
        };

        codes.add("01");
        codes.add("02");
        codes.add("03");
        codes.add("04");
        codes.add("05");
        codes.add("06");
        codes.add("07");
        codes.add("08");
        codes.add("09");
        codes.add("10");
        codes.add("11");
        codes.add("12");
        codes.add("13");
        codes.add("14");
        codes.add("15");
        codes.add("16");
        codes.add("17");
        codes.add("18");

        // Titles come from the type_choose array resource; their order is not checked against
        // codes here.
        titles = context.getResources().getStringArray(R.array.type_choose);
    }

    public int[] getColourIccheckids() {
        return this.iccolorids;
    }

    /**
     * The getters return the internal array and list themselves, so a caller that changes them
     * affects later lookups.
     */
    public String[] getTitles() {
        return this.titles;
    }

    public List<String> getCodes() {
        return this.codes;
    }


    public String getCodeByTitle(String title) {
        String code = null;

        return code;
    }

    public String getTitleByCode(String code) {
        String title = null;

        return title;
    }

    /**
     * Only ic_type 2 returns an icon; 1 and any other value fall through to 0. Because
     * getCodeIndex falls back to 14, an unknown code still gives a valid array index, e.g.
     * getIcByCode("99", 2) returns iccolorids[14].
     */
    public int getIcByCode(String code, int ic_type) {
        int index = getCodeIndex(code);
        switch (ic_type) {
            case 1:
                break;
            case 2:
                return iccolorids[index];
        }
        return 0;
    }


    /**
     * Linear search that returns the first position whose entry equals code, e.g. "03" gives 2; a
     * null or unmatched code drops to the fallback below.
     */
    public int getCodeIndex(String code) {
        if (null != code) {
            for (int i = 0; i < codes.size(); i++) {
                String tmpCode = codes.get(i);
                if (code.equals(tmpCode)) {
                    return i;
                }
            }
        }
        // Index 14 is the position of code "15", so every unmatched code shares that code's icon.
        return 14;//其他
    }

    /**
     * Positions 0 to 19 each have their own colour; a negative or larger position, e.g. 20, gets
     * white. The result is a resolved colour int, not a resource id.
     */
    public static int getColorByPosition(Context context, int position) {
        int color;
        switch (position) {
            case 0:
                color = context.getResources().getColor(R.color.subsidiary_pink);
                break;
            case 1:
                color = context.getResources().getColor(R.color.menu_text_blue);
                break;
            case 2:
                color = context.getResources().getColor(R.color.subsidiary_green);
                break;
            case 3:
                color = context.getResources().getColor(R.color.subsidiary_yellow);
                break;
            case 4:
                color = context.getResources().getColor(R.color.pie_chart_5);
                break;
            case 5:
                color = context.getResources().getColor(R.color.pie_chart_6);
                break;
            case 6:
                color = context.getResources().getColor(R.color.pie_chart_7);
                break;
            case 7:
                color = context.getResources().getColor(R.color.pie_chart_8);
                break;
            case 8:
                color = context.getResources().getColor(R.color.pie_chart_9);
                break;
            case 9:
                color = context.getResources().getColor(R.color.pie_chart_10);
                break;
            case 10:
                color = context.getResources().getColor(R.color.pie_chart_11);
                break;
            case 11:
                color = context.getResources().getColor(R.color.pie_chart_12);
                break;
            case 12:
                color = context.getResources().getColor(R.color.pie_chart_13);
                break;
            case 13:
                color = context.getResources().getColor(R.color.pie_chart_14);
                break;
            case 14:
                color = context.getResources().getColor(R.color.pie_chart_15);
                break;
            case 15:
                color = context.getResources().getColor(R.color.pie_chart_16);
                break;
            case 16:
                color = context.getResources().getColor(R.color.pie_chart_17);
                break;
            case 17:
                color = context.getResources().getColor(R.color.pie_chart_18);
                break;
            case 18:
                color = context.getResources().getColor(R.color.pie_chart_19);
                break;

            case 19:
                color = context.getResources().getColor(R.color.pie_chart_20);
                break;
            default:
                color = context.getResources().getColor(R.color.white);
                break;
        }
        return color;
    }


}
