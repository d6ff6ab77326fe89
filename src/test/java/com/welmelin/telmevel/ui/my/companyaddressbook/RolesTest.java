/*
 * Opens the roles list from the address-book settings of a user(true) sign-in, with three roles
 * queued from the server. The test toggles edit mode from the title's right-hand view, checks the
 * toast for a system role, and then adds a role. An empty name only shows a toast and sends
 * nothing. A typed name is sent as RoleName.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's roles, from the address-book settings: a system role stays as it is, and a new
 * role needs its name.
 */
@RunWith(RobolectricTestRunner.class)
public class RolesTest {

    private ServerStandIn server;
    private AddressbookSettingsActivity settings;

    @Before
    public void setUp() {
        server = signedIn(user(true));
        // Built in setUp; the roles screen is reached from it by clicking.
        settings = Robolectric.buildActivity(AddressbookSettingsActivity.class).setup().get();
    }

    @Test
    public void aRoleIsAddedAndASystemRoleCannotBeEdited() {
        // Three roles arrive but the wait below expects two rows, so one of them is not listed.
        // Row 0 is a system role.
        server.reply("rolembr/getroles", "[{\"roleId\":\"2\",\"roleName\":\"系统管理员\",\"companyId\":\"0\"},"
                + "{\"roleId\":\"8\",\"roleName\":\"隐藏\",\"companyId\":\"0\"},{\"roleId\":\"51\",\"roleName\":\"出纳\",\"companyId\":\"3\"}]");
        server.reply("rolembr/InsertRole", "1");
        click(settings.findViewById(R.id.ll_set_permission));
        SetPermissionActivity roles = next(settings, SetPermissionActivity.class);
        ListView rows = roles.findViewById(R.id.lv_permission);
        waitUntil("roles", () -> rows.getAdapter().getCount() == 2);

        // The first tap on the title's right side enters edit mode, where tapping a system role
        // only shows a toast. The second tap leaves edit mode.
        click(titleRight(roles));
        WorkTestSupport.tapRow(rows, 0);
        assertEquals(roles.getString(R.string.xitongjuesewufabianji), ShadowToast.getTextOfLatestToast());
        click(titleRight(roles));

        click(roles.findViewById(R.id.tv_add));
        AddPermissionActivity add = next(roles, AddPermissionActivity.class);
        // With no name typed, the screen shows a toast and InsertRole is never requested.
        click(add.findViewById(R.id.tv_add));
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("rolembr/InsertRole"));
        ((TitleEditText) add.findViewById(R.id.tet_name)).setText("审计");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a second tap only after the looper ran
        click(add.findViewById(R.id.tv_add));
        waitUntil("added", () -> server.last("rolembr/InsertRole") != null);
        // The name set on the TitleEditText is the one sent.
        assertEquals("审计", server.last("rolembr/InsertRole").field("RoleName"));
    }
}
