/*
 * Turns an error code into a user-facing Chinese message. Only 404 and 505 have their own text;
 * every other code, including 0, gets the generic network message.
 */
package com.welmelin.telmevel.common.http;

/**
 * 异常帮助工具类
 */
public class ErroHelp {

    public static int getErroCode(String errCodeStr) {
        int errCode = 0;

        return errCode;
    }


    public static String getErroInfoByCode(int erroCode) {
        String erroInfo = "";
        switch (erroCode) {
            case 404:
                erroInfo = "服务器未找到";
                break;
            case 505:
                erroInfo = "服务器异常";
                break;
            default:
                erroInfo = "当前网络异常";
                break;
        }

        return erroInfo;
    }


}
