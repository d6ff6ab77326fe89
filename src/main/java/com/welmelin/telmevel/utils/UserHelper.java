/*
 * Keeps the signed-in user's state in SharedPreferences and a FinalDb database, reached through a
 * lazily created singleton. User info arrives as JSON in setUserInfo, is stored under
 * USER_INFO/LOGIN_INFO and is parsed with Gson into a cached entity, which getUserInfoEntity
 * reloads from preferences when the field is empty. Cache freshness compares each item's server
 * update time in that entity with the time last recorded in CACHE_FILE: getCacheType flags a
 * refresh, updateCacheTime records the current time, and clearCacheTime forces refreshes. Role,
 * app and process lists are replaced wholesale in the database, and the role checks read them
 * back.
 */
package com.welmelin.telmevel.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.entity.CacheItemEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

public class UserHelper {
    /**
     * Created on the first getInstance call and reused afterwards; the constructor is private, so
     * getInstance is the only way to get an instance.
     */
    static UserHelper userHelper;
    /**
     * Cached parsed user info; null means it has not been loaded yet, or the last parse gave no
     * object, and the next getUserInfoEntity call rereads preferences.
     */
    UserInfoEntity userInfoEntity;
    public static String ACCOUNT = "user";
    public static String PWD = "password";
    public static String FILE_NAME2 = "data";
    public static String CACHE_FILE = "cache_file4271";
    public static String LOGININFO = "LOGIN_INFO";
    public static String LOGINTYPE = "type";
    public static String USERINFO = "USER_INFO";
    public static String AGREEUSERPRIVACY = "AgreeUserPrivacy";
    public static String USERROLES = "UserRoles";
    public static String APPS = "Apps";
    public static String PROCESS = "Process";
    public static String MENUHIDES = "MenuHides";

    private UserHelper() {

    }

    public static UserHelper getInstance() {
        if (userHelper == null)
            userHelper = new UserHelper();

        return userHelper;
    }


    public UserInfoEntity getUserInfoEntity() {
        // When nothing is stored, an empty entity is cached instead of null, so callers such as
        // getUserId can call methods on the result.
        if (userInfoEntity == null) {

            String result = (String) SharedpreferenceUtil.getParam(Application.getApplication(),
                    USERINFO, LOGININFO, "");
            if (!StringUtil.isBlank(result)) {
                userInfoEntity = new Gson().fromJson(result, UserInfoEntity.class);
            } else {
                userInfoEntity = new UserInfoEntity();
            }
        }

        return userInfoEntity;
    }

    public int getUserId() {
        return getUserInfoEntity().getUserId();
    }

    public void setUserInfo(String result) {
        // The raw JSON is persisted before parsing, so a later process can rebuild the entity from
        // preferences.
        SharedpreferenceUtil.setParam(Application.getApplication(), USERINFO, LOGININFO, result);
        userInfoEntity = new Gson().fromJson(result, UserInfoEntity.class);
        // Language is applied only when Gson produced an object; otherwise the field stays null
        // and getUserInfoEntity loads it again.
        if (userInfoEntity != null) {
            setUserLanguage(userInfoEntity.getLanguage());
        }
    }

    public void setAgreeUserPrivacy(Boolean agreeUserPrivacy) {
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, AGREEUSERPRIVACY, agreeUserPrivacy);
    }

    /**
     * Also records the login type, which the two-argument overload below leaves unchanged;
     * getUserLoginType reads it back with 0 as the default.
     */
    public void setLoginInfo(int type, String user, String pwd) {
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, LOGINTYPE, type);
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, ACCOUNT, user);
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, PWD, pwd);
    }

    public void setLoginInfo(String user, String pwd) {
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, ACCOUNT, user);
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, PWD, pwd);
    }

    public String getUpdateTime(String name) {
        String updateTime = "";
        // Update times come from the server-supplied cache item list; a missing list or an
        // unmatched name gives an empty string.
        List<CacheItemEntity> cacheItems = getUserInfoEntity().getCacheItems();
        if (cacheItems != null) {
            for (CacheItemEntity cacheItem : cacheItems) {
                if (name.equals(cacheItem.getName())) {
                    updateTime = cacheItem.getUpdateTime();
                    break;
                }
            }
        }
        return updateTime;
    }

    public String getCacheTime(String name) {
        String updateTime = "";
        // Locally recorded time for name, or empty if updateCacheTime has never stored one.
        updateTime = (String) SharedpreferenceUtil.getParam(Application.getApplication(),
                CACHE_FILE, name, "");

        return updateTime;
    }

    public void updateCacheTime(String name) {
        String updateTime = "";
        // Copies the server's current update time into CACHE_FILE, so a following getCacheType for
        // the same name returns 0 unless that time is blank.
        updateTime = getUpdateTime(name);
        SharedpreferenceUtil.setParam(Application.getApplication(), CACHE_FILE, name, updateTime);
    }

    /**
     * Returns 0 only when both times are non-blank and equal; e.g. update "A" with cache "A" gives
     * 0, update "B" with cache "A" gives 1, and a blank on either side gives 1.
     */
    public int getCacheType(String name) {
        int type = 0; //0：未更新，1：已更新
        String updateTime = getUpdateTime(name);
        String cacheTime = getCacheTime(name);
        if (!StringUtil.isBlank(updateTime) && !StringUtil.isBlank(cacheTime)) {
            if (!updateTime.equals(cacheTime)) {
                type = 1;
            }
        } else {
            type = 1;
        }
        return type;
    }

    /**
     * Blanking these four keys makes getCacheType return 1 for each of them until updateCacheTime
     * runs again.
     */
    public void clearCacheTime() {
        SharedpreferenceUtil.setParam(Application.getApplication(), CACHE_FILE, USERROLES, "");
        SharedpreferenceUtil.setParam(Application.getApplication(), CACHE_FILE, APPS, "");
        SharedpreferenceUtil.setParam(Application.getApplication(), CACHE_FILE, MENUHIDES, "");
        SharedpreferenceUtil.setParam(Application.getApplication(), CACHE_FILE, PROCESS, "");
    }

    public void setLoginAccount(String user) {
        SharedpreferenceUtil.setParam(Application.getApplication(), FILE_NAME2, ACCOUNT, user);
    }

    public boolean getAgreeUserPrivacy() {
        return (Boolean) SharedpreferenceUtil.getParam(Application.getApplication(), FILE_NAME2, AGREEUSERPRIVACY, false);
    }

    public int getUserLoginType() {
        return (Integer) SharedpreferenceUtil.getParam(Application.getApplication(), FILE_NAME2, LOGINTYPE, 0);
    }

    public String getUserAccount() {
        return (String) SharedpreferenceUtil.getParam(Application.getApplication(), FILE_NAME2, ACCOUNT, "");
    }

    public String getUserPwd() {
        return (String) SharedpreferenceUtil.getParam(Application.getApplication(), FILE_NAME2, PWD, "");
    }

    //保存流程列表
    public static void saveProcess(List<ProcessEntity> list) {
        FinalDb fb = FinalDb.create(Application.getApplication());
        // Old rows are dropped first, so a null or empty list leaves the table empty and a new
        // list fully replaces it.
        fb.deleteAll(ProcessEntity.class);
        if (list != null && list.size() != 0) {
            for (ProcessEntity item : list) {
                // flowType is derived from the item's flow code before saving, so stored rows
                // carry both values.
                item.setFlowType(ProcessUtil.getFlowType(item.getFlowCode()));
                fb.save(item);
            }
        }
    }

    public static void resetProcess() {
        FinalDb fb = FinalDb.create(Application.getApplication());
        fb.deleteAll(ProcessEntity.class);
    }

    public static void saveUserRole(List<UserRoleEntity> list) {
        FinalDb fb = null;
        fb = FinalDb.create(Application.getApplication());
        // Same replace-all pattern as saveProcess; isManger and isCasher read these rows back.
        fb.deleteAll(UserRoleEntity.class);
        if (list != null && list.size() != 0) {
            for (UserRoleEntity item : list) {
                fb.save(item);
            }
        }
    }

    public static void saveMenuHide(String menuHide) {
        if (menuHide == null) {
            menuHide = "";
        }
        // Stored in the "userinfo" preferences under "menuHide", separate from the MENUHIDES key
        // that clearCacheTime resets; null is saved as an empty string.
        SharedpreferenceUtil.setParam(Application.getApplication(), "userinfo", "menuHide", menuHide);
    }

    public static void saveApps(List<AppsEntity> list) {
        FinalDb fb = null;
        fb = FinalDb.create(Application.getApplication());
        // Replaces all stored app rows; a null or empty list just clears them.
        fb.deleteAll(AppsEntity.class);
        if (list != null && list.size() != 0) {
            for (AppsEntity item : list) {
                fb.save(item);
            }
        }
    }


    //是否是部门主管
    public boolean isManger() {
        FinalDb fb = FinalDb.create(Application.getApplication());
        // Reads the roles last written by saveUserRole; with no stored roles the result is false.
        List<UserRoleEntity> roles = fb.findAll(UserRoleEntity.class);
        if (roles.size() > 0) {
            for (UserRoleEntity item : roles) {
                if (item.getRoleId() == 2) {
                    return true;  //2是部门主管的角色Id，
                }
            }
            return false;
        } else {
            return false;
        }
    }

    //是否是出纳
    public boolean isCasher() {
        FinalDb fb = FinalDb.create(Application.getApplication());
        // Same lookup as isManger, but for role id 7.
        List<UserRoleEntity> roles = fb.findAll(UserRoleEntity.class);
        if (roles.size() > 0) {
            for (UserRoleEntity item : roles) {
                if (item.getRoleId() == 7) {
                    return true;  //7是出纳的角色Id，
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Uses only the already cached entity and does not load it from preferences, so it does
     * nothing before user info has been read or set.
     */
    public void setUserLanguage() {
        if (userInfoEntity != null) {
            setUserLanguage(userInfoEntity.getLanguage());
        }
    }

    private void setUserLanguage(String language) {

        Resources resources = Application.getApplication().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Only the exact string "en" selects English; null or any other value falls back to
        // simplified Chinese.
        if ("en".equals(language)) {
            configuration.locale = Locale.ENGLISH;
        } else {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Writing the changed configuration back to the application's Resources makes the locale
        // apply to later resource lookups.
        resources.updateConfiguration(configuration, metrics);

    }

}
