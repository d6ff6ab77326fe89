/*
 * Checks what UserHelper keeps after login: the account fields read back from the login info, the
 * cache staleness of a named item, and the roles saved through the static store.
 */
package com.welmelin.telmevel.utils;

import com.welmelin.telmevel.entity.UserRoleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 登录后保存的状态：账号、密码、登录方式、隐私同意、缓存是否过期、角色 */
@RunWith(RobolectricTestRunner.class)
public class UserHelperTest {

    @Test
    public void loginStateIsStoredAndReadBack() {
        UserHelper helper = UserHelper.getInstance();
        // The expected defaults rely on each test getting a fresh preference store, since the
        // other tests here write to the same helper.
        assertEquals("", helper.getUserAccount());
        assertEquals(0, helper.getUserLoginType());
        assertFalse(helper.getAgreeUserPrivacy());

        helper.setLoginInfo(1, "13800000000", "secret");
        helper.setAgreeUserPrivacy(true);
        assertEquals(1, helper.getUserLoginType());
        assertEquals("13800000000", helper.getUserAccount());
        assertEquals("secret", helper.getUserPwd());
        assertTrue(helper.getAgreeUserPrivacy());
    }

    @Test
    public void cacheIsStaleUntilUpdateTimeStored() {
        UserHelper helper = UserHelper.getInstance();
        helper.setUserInfo("{\"userId\":7,\"language\":\"ch\",\"cacheItems\":[{\"name\":\"Apps\",\"updateTime\":\"2020/01/02\"}]}");
        assertEquals(7, helper.getUserId());
        // An item named in the user info's cache list reads as 1 until its time is updated, then
        // 0; clearing the times makes it 1 again.
        assertEquals(1, helper.getCacheType("Apps"));
        helper.updateCacheTime("Apps");
        assertEquals(0, helper.getCacheType("Apps"));
        helper.clearCacheTime();
        assertEquals(1, helper.getCacheType("Apps"));
    }

    @Test
    public void rolesComeFromTheStore() {
        UserRoleEntity manager = new com.google.gson.Gson().fromJson("{\"roleId\":2}", UserRoleEntity.class);
        UserHelper.saveUserRole(Collections.singletonList(manager));
        // Role id 2 alone makes the manager check true and the cashier check false.
        assertTrue(UserHelper.getInstance().isManger());
        assertFalse(UserHelper.getInstance().isCasher());
    }
}
