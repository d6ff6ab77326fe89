/*
 * Drives the approval list screen with Robolectric against a test server. The server's replies
 * give two to-do forms, one handled form, one copied form, a to-do count of 2 and an empty batch
 * answer. Tests reach the screen's three list fragments through their fields, wait for each to
 * load, then act through the title-bar buttons, list rows and bottom buttons and read what the
 * server received. One test holds the list's replies until the HTTP client's dispatcher is idle,
 * so a reload and the next page meet on the main looper.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.squareup.okhttp.Dispatcher;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.ui.travel.TravelFormReviewActivity;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/**
 * My approvals: the to-do, handled and copied-to-me lists, the checked forms approved in one batch,
 * and the to-do list filtered.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApproveTest {

    /**
     * Two to-do forms, tasks 11 and 12, on a single page; the batch test picks its row by this
     * order.
     */
    private static final String TWO_FORMS = "{\"totalPages\":1,\"isPermission\":0,\"items\":["
            + "{\"taskId\":11,\"procId\":21,\"flowCode\":\"F0001\",\"taskName\":\"差旅报销\",\"amount\":100},"
            + "{\"taskId\":12,\"procId\":22,\"flowCode\":\"F0002\",\"taskName\":\"日常报销\",\"amount\":50}]}";
    /**
     * One form, task 13 of process 23, used for both the handled list and the copied list.
     */
    private static final String ONE_FORM = "{\"totalPages\":1,\"items\":[{\"taskId\":13,\"procId\":23,\"flowCode\":\"F0001\",\"amount\":10}]}";

    private ServerStandIn server;

    @Before
    public void setUp() {
        // Clears any signed-in user left by another test before a new one is set.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // The to-do count of 2 is what the to-do tab title shows.
        server.reply("tasknum/getmytodo_v3", "{\"myToDoNum\":2}");
        server.reply("task/getmytodo_v3", TWO_FORMS);
        server.reply("task/gethandledbyme_v3", ONE_FORM);
        server.reply("task/GetCcToMe", ONE_FORM);
        server.reply("bpm/batchapprove", "\"\"");
    }

    @Test
    public void checkedToDoFormsAreApprovedInOneBatch() {
        MyApproveActivity screen = Robolectric.buildActivity(MyApproveActivity.class).setup().get();
        FormListFragment toDo = (FormListFragment) field(screen, "fragment1");
        // Each fragment loads on its own, so all three lists must be in before the title count and
        // rows are read.
        waitUntil("three lists", () -> toDo.getLists() != null && toDo.getLists().size() == 2
                && ((FormListFragment) field(screen, "fragment2")).getLists().size() == 1
                && ((FormListFragment) field(screen, "fragment3")).getLists().size() == 1);
        assertEquals("待审批(2)", ((TextView) screen.findViewById(R.id.approve_no)).getText().toString());

        // The first right title-bar button is tapped before any batch approval is tried.
        click(titleBar(screen).getRightGroup().getChildAt(0));
        click(screen.findViewById(R.id.batch_agree));
        // With nothing chosen, the batch toasts and sends nothing.
        assertEquals(screen.getString(R.string.approve_please_choose), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/batchapprove"));

        // Row 1 is task 12, so the chosen count reads 1/2 and only that task goes into the batch
        // input.
        tapRow((RecyclerView) toDo.getView().findViewById(R.id.rv_datas), 1);
        TextView selected = screen.findViewById(R.id.tv_select_num);
        assertEquals("1/2", selected.getText().toString());
        click(screen.findViewById(R.id.batch_agree));
        waitUntil("batch", () -> server.last("bpm/batchapprove") != null);
        String input = server.last("bpm/batchapprove").field("input");
        assertTrue(input, input.contains("\"TaskId\":12") && !input.contains("\"TaskId\":11"));

        // Choose-all takes both rows, giving 2/2, and the second batch carries both tasks and the
        // text 同意.
        click(screen.findViewById(R.id.cb_choose_all));
        assertEquals("2/2", selected.getText().toString());
        click(screen.findViewById(R.id.batch_agree));
        // Counting batch requests tells the second one apart, since until it arrives the first is
        // still the last.
        waitUntil("second batch", () -> server.requests().stream().filter(r -> r.path.equals("bpm/batchapprove")).count() == 2);
        input = server.last("bpm/batchapprove").field("input");
        assertTrue(input, input.contains("\"TaskId\":11") && input.contains("\"TaskId\":12") && input.contains("同意"));
    }

    @Test
    public void aPageLoadedWhileTheListReloadsIsNotAddedTwice() {
        // Two pages let the list load a page 2 on a pull-up.
        server.reply("task/getmytodo_v3", TWO_FORMS.replace("\"totalPages\":1", "\"totalPages\":2"));
        ActivityController<MyApproveActivity> opened = Robolectric.buildActivity(MyApproveActivity.class).setup();
        FormListFragment toDo = (FormListFragment) field(opened.get(), "fragment1");
        waitUntil("page 1", () -> toDo.getLists() != null && toDo.getLists().size() == 2);

        // back on the screen the list asks for page 1 again, and the user pulls for page 2 before it comes
        long asked = toDoRequests();
        // Pausing and resuming makes the to-do list ask for page 1 again.
        opened.pause().resume();
        // The reload's reply has come back but still waits on the main looper, so the pull below
        // starts while page 1 is pending.
        sentWithoutReplying(asked + 1);
        // Page 2 holds only task 13. The reply is changed only after the reload's request was
        // answered, so the reload still got both forms.
        server.reply("task/getmytodo_v3", "{\"totalPages\":2,\"items\":[{\"taskId\":13,\"procId\":23,\"flowCode\":\"F0001\",\"amount\":10}]}");
        View list = toDo.getView().findViewById(R.id.srl_layout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 1500 up to y 300 over the refresh layout pulls for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        // Page 2's reply has come back too, so both replies run in turn on the main looper during
        // the next wait.
        sentWithoutReplying(asked + 2);

        waitUntil("both pages", () -> toDo.getLists().stream().anyMatch(e -> e.getTaskId() == 13));
        // Page 1 once and page 2 after it gives 11, 12, 13, with no second copy of 11 or 12.
        assertEquals("[11, 12, 13]", toDo.getLists().stream().map(e -> e.getTaskId()).collect(Collectors.toList()).toString());
    }

    /**
     * Counts to-do requests of any page made so far.
     */
    private long toDoRequests() {
        return server.requests().stream().filter(r -> r.path.equals("task/getmytodo_v3")).count();
    }

    /** Waits for the to-do requests to be answered, leaving their replies queued on the main looper in turn. */
    private void sentWithoutReplying(long count) {
        // A ten-second deadline, after which the assertion below fails the test.
        long end = System.currentTimeMillis() + 10_000;
        Dispatcher calls = OkHttpClientManager.getInstance().client().getDispatcher();
        // Waits until the wanted number of to-do requests has been made and the dispatcher has no
        // running or queued call, so every reply has come back.
        while (toDoRequests() < count || calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) {
            assertTrue("no to-do request " + count, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop goes on polling until its deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void aFormCopiedToMeIsMarkedReadAsItOpens() {
        server.reply("Bpm/CcView", "1");
        MyApproveActivity screen = Robolectric.buildActivity(MyApproveActivity.class).setup().get();
        FormListFragment copied = (FormListFragment) field(screen, "fragment3");
        waitUntil("copied to me", () -> copied.getLists() != null && copied.getLists().size() == 1);
        // Switches to the copied-to-me tab before its row is tapped.
        click(screen.findViewById(R.id.approve_cc));
        tapRow((RecyclerView) copied.getView().findViewById(R.id.rv_datas), 0);
        waitUntil("opened", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The read mark goes out for process 23 before the form opens.
        assertEquals("23", server.last("Bpm/CcView").field("ProcId"));
        Intent form = shadowOf(screen).getNextStartedActivity();
        // The row, of flow F0001, opens TravelFormReviewActivity with its task 13.
        assertEquals(TravelFormReviewActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(13, form.getIntExtra("TASKID", 0));
    }

    @Test
    public void theToDoListFilteredByApplicantAndNumber() {
        MyApproveActivity screen = Robolectric.buildActivity(MyApproveActivity.class).setup().get();
        // The second right title-bar button opens the filter screen.
        click(titleBar(screen).getRightGroup().getChildAt(1));
        ApproveFilterActivity filter = next(screen, ApproveFilterActivity.class);
        assertEquals("申请人", ((TitleEditText) filter.findViewById(R.id.tet_applicant)).getTitle());
        ((TitleEditText) filter.findViewById(R.id.tet_applicant)).getContent().setText("李四");
        ((TitleEditText) filter.findViewById(R.id.tet_serino)).getContent().setText("BX001");
        // Confirming opens the result screen, whose to-do request carries the filter.
        click(filter.findViewById(R.id.tv_sure));

        next(filter, ApplyFilterResultActivity.class);
        // The main list also asks for the to-do list, so the filtered request is picked out by its
        // requestor.
        waitUntil("filtered to-do", () -> server.requests().stream().anyMatch(r -> r.path.equals("task/getmytodo_v3")
                && "李四".equals(r.field("requestor"))));
        ServerStandIn.Request sent = server.requests().stream().filter(r -> r.path.equals("task/getmytodo_v3")
                && "李四".equals(r.field("requestor"))).findFirst().get();
        // The typed number goes as SerialNo in that same request.
        assertEquals("BX001", sent.field("SerialNo"));
    }
}
