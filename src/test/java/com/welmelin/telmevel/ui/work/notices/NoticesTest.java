/*
 * Exercises the notices screens under Robolectric against a server whose replies are scripted per
 * request path and whose requests are recorded for reading back. Each test scripts its replies
 * first, builds NoticesActivity, waits for the list adapter to fill, then acts on a row through
 * the shared row helpers. server.last(path).field(name) then shows what the screen sent. setUp
 * runs before each test so that every test gets its own server and installs user(false) on the
 * UserHelper singleton.
 */
package com.welmelin.telmevel.ui.work.notices;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.row;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Company notices: the list a staff member reads, a notice opened from it, and a like on it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Replaced in every setUp: reply registers a body for a path, and last and requests read back
     * what the screens sent.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void readANoticeAndLikeIt() {
        // All three bodies are registered before the activity is built, because the list is
        // expected to load as soon as setup() returns.
        server.reply("Notices/GetNoticesList", "{\"totalPages\":1,\"items\":[{\"id\":5,\"subject\":\"放假通知\",\"status\":1}]}");
        server.reply("Notices/SeeNotices", "{\"id\":5,\"subject\":\"放假通知\",\"body\":\"元旦放假三天\",\"supportCount\":2,\"support\":0}");
        server.reply("Notices/PraiseNotices", "1");

        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_notices);
        // Loading is asynchronous, so waitUntil polls until the adapter holds the single item from
        // the scripted list.
        waitUntil("notices", () -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        tapRow(rows, 0);

        NoticesInfoActivity info = next(list, NoticesInfoActivity.class);
        TextView title = info.findViewById(R.id.tv_title);
        waitUntil("notice", () -> "放假通知".contentEquals(title.getText()));
        // The list row's id 5 must reach the detail request, which shows that the tap carried the
        // row's id forward.
        assertEquals("5", server.last("Notices/SeeNotices").field("Id"));

        CheckBox like = info.findViewById(R.id.rb_support);
        click(like);
        // The label starts from supportCount 2, so one like is expected to show 2 + 1 = 3.
        waitUntil("like", () -> "3".contentEquals(like.getText()));
        // The request carries SupportCount 1 while the label shows 3, so the field sent is not the
        // displayed total.
        assertEquals("1", server.last("Notices/PraiseNotices").field("SupportCount"));
    }

    @Test
    public void aManagerHoldingANoticeIsAskedToDeleteItAlone() {
        // Only GetAllNoticesList is scripted here, so a saved role with roleId 2 is expected to
        // switch the screen from GetNoticesList to that path.
        UserHelper.saveUserRole(Collections.singletonList(new Gson().fromJson("{\"roleId\":2}", UserRoleEntity.class)));// a department head
        server.reply("Notices/GetAllNoticesList", "{\"totalPages\":1,\"items\":[{\"id\":5,\"subject\":\"放假通知\",\"status\":1}]}");
        NoticesActivity list = Robolectric.buildActivity(NoticesActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_notices);
        waitUntil("notices", () -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);

        View notice = row(rows, 0);
        // A long press built by hand: both events share downTime t, so the view treats them as one
        // gesture, and the idle between them passes the long-press timeout with a 200 ms margin.
        long t = SystemClock.uptimeMillis();
        notice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(ViewConfiguration.getLongPressTimeout() + 200);
        notice.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // idleFor(0) runs the work posted by the gesture, such as showing the dialog, before the
        // asserts look for it.
        idleFor(0);
        assertTrue("the delete question", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // No started activity means the long press was not also handled as a tap that opens the
        // notice.
        assertNull("no notice opened", shadowOf(list).getNextStartedActivity());
    }
}
