/*
 * Checks four rules the choosers keep, reading each chooser's answer from its result intent
 * through Robolectric's shadow of the chooser. Before each test, setUp clears any stored user,
 * takes a fresh server handle, logs a user in and builds a bare host activity. Each test then
 * registers the server's replies, launches a chooser from the host for a result, and waits for the
 * chooser's list to fill. After that it taps rows and confirms, or taps "none", and reads the
 * returned extras.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.pullUp;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The rules the choosers keep: how many items a choice may hold, what they leave out, and what
 * "none" returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserRulesTest {

    /**
     * Replies are set per endpoint path, and last(path) returns the latest request sent to that
     * path so its fields can be read.
     */
    private ServerStandIn server;
    /**
     * A plain host activity that starts each chooser for a result, so the chooser's result intent
     * and code exist to be read once it finishes.
     */
    private Activity form;

    @Before
    public void setUp() {
        // Forgetting the stored user before logging one in keeps a user from an earlier test from
        // carrying over.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aReversalInTheOriginalCurrencyTakesExactlyOneAdvance() {
        // Two advances, task ids 5 and 6, come back on a single page (totalPages 1).
        server.reply("Advance/GetAdvances", "{\"totalPages\":1,\"paramValue\":1,\"items\":[{\"taskId\":5,\"advanceAmount\":100},"
                + "{\"taskId\":6,\"advanceAmount\":200}]}");
        AdvanceChooseActivity.launchForResult(form, "", 2, 2, "7", 7);
        AdvanceChooseActivity chooser = opened(form, AdvanceChooseActivity.class);
        // Rows must be in the adapter before tapRow, which otherwise has nothing to tap.
        waitUntil("advances", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        click(chooser.findViewById(R.id.ttv_currency));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.pickerview_options1)).setValue(1);
        click(picker.findViewById(R.id.pickerview_submit));

        // Both rows are ticked, so confirming is refused: the toast states the rule and the
        // chooser does not finish.
        tapRow(chooser.rvDatas, 0);
        tapRow(chooser.rvDatas, 1);
        confirm(chooser);
        assertEquals(chooser.getString(R.string.yuanbichongxiaozhinengxuanzeyitiaojiekuandan), ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        // Tapping row 0 a second time unticks it and leaves only row 1 (task 6) chosen. That is
        // why the single result has task id 6.
        tapRow(chooser.rvDatas, 0);
        confirm(chooser);
        ArrayList<AdvanceFormsEntity> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(AdvanceChooseActivity.CHOOSE_ITEM);
        assertEquals(1, chosen.size());
        assertEquals(6, chosen.get(0).getTaskId());
    }

    @Test
    public void aPageOfAdvancesThatFailedIsAskedForAgain() {
        // totalPages 3 means a pull-up asks the server for a further page after page 1.
        server.reply("Advance/GetAdvances", "{\"totalPages\":3,\"items\":[{\"taskId\":5,\"advanceAmount\":100}]}");
        AdvanceChooseActivity.launchForResult(form, "", 2, 2, "7", 7);
        AdvanceChooseActivity chooser = opened(form, AdvanceChooseActivity.class);
        waitUntil("page 1", () -> chooser.rvDatas.getAdapter().getItemCount() == 1);
        server.reset();// the server fails the next page
        pullUp(chooser.srlLayout);
        // A failed page is reported as a toast, and the test waits for one to appear before
        // retrying.
        waitUntil("the failure told", () -> ShadowToast.getTextOfLatestToast() != null);
        // The reply is restored before the second pull-up, so the retry succeeds and adds the
        // second row.
        server.reply("Advance/GetAdvances", "{\"totalPages\":3,\"items\":[{\"taskId\":6,\"advanceAmount\":200}]}");
        pullUp(chooser.srlLayout);
        waitUntil("page 2", () -> chooser.rvDatas.getAdapter().getItemCount() == 2);
        // PageIndex "2" shows the failed page was asked for again rather than skipped to page 3.
        assertEquals("2", server.last("Advance/GetAdvances").field("PageIndex"));
    }

    @Test
    public void peopleAlreadyAddedAreLeftOutWhenAddingMore() {
        OperatorUserEntity added = new OperatorUserEntity();
        // Person 5 is already on the form and the server lists persons 5 and 6. The chooser should
        // therefore show only person 6.
        added.setRequestorUserId(5);
        added.setRequestor("李四");
        ArrayList<OperatorUserEntity> already = new ArrayList<>();
        already.add(added);
        Bundle data = new Bundle();
        // The keys are given as literal strings, matching what OfficerChooseActivity reads from
        // its extras.
        data.putInt("CHOOSE_TYPE", 2);
        data.putParcelableArrayList("CHOOSE_OFFICERS", already);
        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":5,\"requestor\":\"李四\"},{\"requestorUserId\":6,\"requestor\":\"王五\"}]}");
        form.startActivityForResult(new Intent(form, OfficerChooseActivity.class).putExtras(data), 7);
        OfficerChooseActivity people = opened(form, OfficerChooseActivity.class);
        // One row rather than two: the already-added person is filtered out of the server's list.
        waitUntil("people", () -> people.rvDatas.getAdapter().getItemCount() == 1);
        tapRow(people.rvDatas, 0);
        confirm(people);
        ArrayList<OperatorUserEntity> chosen = shadowOf(people).getResultIntent().getParcelableArrayListExtra(OfficerChooseActivity.CHOOSE_OFFICERS);
        // The result keeps the already-added person first and appends the newly tapped one. So the
        // size is 2 and index 1 holds id 6.
        assertEquals(2, chosen.size());
        assertEquals(6, chosen.get(1).getRequestorUserId());
    }

    @Test
    public void noPaymentMethodReturnsAnEmptyOne() {
        // An entity with no fields set; the list only has to be non-empty for the chooser to open.
        PaymentTypeEntity cash = new PaymentTypeEntity();
        ArrayList<PaymentTypeEntity> methods = new ArrayList<>();
        methods.add(cash);
        Bundle data = new Bundle();
        data.putInt(TypeChooseActivity.CHOOSE_TYPE, 3);
        data.putParcelableArrayList(TypeChooseActivity.ENTITY_TYPE, methods);
        form.startActivityForResult(new Intent(form, TypeChooseActivity.class).putExtras(data), 13);
        TypeChooseActivity chooser = opened(form, TypeChooseActivity.class);
        // Tapping the ll_null row finishes with RESULT_OK and an empty entity. The extra is not
        // null; only its pay code is.
        click(chooser.findViewById(R.id.ll_null));
        PaymentTypeEntity none = shadowOf(chooser).getResultIntent().getParcelableExtra(TypeChooseActivity.TYPE);
        assertNull(none.getPayCode());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    }
}
