// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): gives the share service.
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
