/*
 * Builds the single sign-on URL and related values for a ticket entity, a menu type from 1 to 4
 * and a data-source key. getLoginUrl dispatches on the key. For "LA517" it calls getLa517LoginUrl,
 * which formats a query string around the code from getLa517Type. For "YeeGo" it calls
 * getYeeGoLoginUrl, which swaps a menu marker in the entity's URL for the code from getYeeGoType.
 * getTmcTitleString and getTmcDataSource map the same inputs to a display string and an integer.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TmcTicketEntity;

public class Tmcutil {
    /**
     * An unknown key falls through the switch and returns an empty string. A null key throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static String getLoginUrl(TmcTicketEntity entity, int type, String dataSource) {
        String loginUrl = "";
        switch (dataSource) {
            case "LA517":
                loginUrl = getLa517LoginUrl(entity, type);
                break;
            case "YeeGo":
                loginUrl = getYeeGoLoginUrl(entity, type);
                break;
        }
        return loginUrl;
    }

    /**
     * Any type outside 1 to 4 gives an empty title.
     */
    public static String getTmcTitleString(Context context, int type) {
        String title = "";
        switch (type) {
            case 1:
                title = context.getString(R.string.plane);
                break;
            case 2:
                title = context.getString(R.string.xchotel);
                break;
            case 3:
                title = context.getString(R.string.train);
                break;
            case 4:
                title = context.getString(R.string.yongche);
                break;
        }
        return title;
    }

    public static String getLa517LoginUrl(TmcTicketEntity entity, int type) {
        // The %d slot needs an int, which getLa517Type supplies. A null token, hrid or app id is
        // written into the URL as the text null.
        return String.format("https://sso.517la.com/common/Index?token=%s&account=%s&type=%d&skinid=0473e504a703555a&appid=%s", entity.getToken(), entity.getHrid(), getLa517Type(type), entity.getTmcAppId());
    }

    public static String getYeeGoLoginUrl(TmcTicketEntity entity, int type) {
        // Only the marker MenuFL01 is replaced, so a URL without it comes back unchanged. Type 4
        // or an unknown type maps back to MenuFL01, which also leaves the URL as it was.
        return entity.getUrl().replace("MenuFL01", getYeeGoType(type));
    }

    public static int getTmcDataSource(String dataSource) {
        // An unknown key returns 0.
        int ds = 0;
        switch (dataSource) {
            case "LA517":
                ds = 29;
                break;
            case "YeeGo":
                ds = 30;
                break;
        }
        return ds;
    }

    public static int getLa517Type(int type) {
        int reType = 1; //默认为机票；tmc_type=1是机票；=2是火车票；=4是酒店；=10是机票管理；=20是机票报表；
        // For example, type 3 returns 2. Any type outside 1 to 4 keeps the default of 1.
        switch (type) {
            case 1:
                reType = 10;
                break;
            case 2:
                reType = 4;
                break;
            case 3:
                reType = 2;
                break;
            case 4:
                reType = 20;
                break;
        }
        return reType;
    }

    public static String getYeeGoType(int type) {
        String reType = "MenuFL01"; //默认为机票；tmc_type=MenuFL01机票；=MenuFL02差旅单据管理；=MenuFL03差旅统计分析；=MenuFL04我的行程；=MenuFL05火车票预订
        // Type 2 gives MenuFL04. Type 4 has no case here, unlike getLa517Type, so it keeps the
        // default.
        switch (type) {
            case 1:
                reType = "MenuFL02";
                break;
            case 2:
                reType = "MenuFL04";
                break;
            case 3:
                reType = "MenuFL05";
                break;
        }
        return reType;
    }
}
