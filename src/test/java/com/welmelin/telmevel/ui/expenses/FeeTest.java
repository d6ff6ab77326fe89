/*
 * Drives FeeActivity and FeeinfoActivity under Robolectric against replies queued per server path.
 * Each test queues the JSON bodies, builds the screen from an Intent with the extras its callers
 * pass, and waits for the asynchronous load to show on screen. It then taps views and checks the
 * fields of the last request recorded for a path and the Intent started next. setUp runs before
 * every test, so server.last only ever sees the current test's calls.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fee applications (flow F0012): a new one, as the process list opens FeeActivity (its flow guid),
 * saved as a draft (the unsubmitted list opens), and a submitted one withdrawn on FeeinfoActivity
 * and opened again for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeTest {

    /**
     * Replaced in each setUp, so queued replies and recorded requests never carry over from
     * another test.
     */
    private ServerStandIn server;

    /**
     * Clears the stored user before taking a new server and marking it paid, then installs the
     * user built by user(false); every screen below is built after these steps.
     */
    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aFeeApplicationIsSavedAsADraft() {
        // An empty expense type list is enough, since the form only needs its reason field and a
        // currency.
        server.reply("exptyp/getexptypelist", "[]");
        // One visible, required Reason field and one CNY currency at rate 1; the field's
        // description is what the later wait reads back as the title, proving the form was laid
        // out from this reply.
        server.reply("Fee/GetFeeData", "{\"flowGuid\":\"g-fee\",\"directType\":0,\"feeDetail\":0,\"formFields\":{\"mainFld\":["
                + "{\"fieldName\":\"Reason\",\"description\":\"申请事由\",\"isShow\":1,\"isRequired\":1}]},"
                + "\"currencys\":[{\"currency\":\"人民币\",\"currencyCode\":\"CNY\",\"exchangeRate\":\"1\",\"stdMoney\":1}]}");
        // The save reply carries success true and result 78; the test expects the screen to finish
        // once it is handled.
        server.replyRaw("bpm/save", "{\"success\":true,\"msg\":\"暂存成功\",\"result\":\"78\"}");
        // The flow guid matches the flowGuid in the form reply; PAGETYPE 11 marks a new
        // application.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeActivity.class)
                .putExtra("FLOWGUID", "g-fee").putExtra("PAGETYPE", 11);
        FeeActivity fee = Robolectric.buildActivity(FeeActivity.class, intent).setup().get();
        // Seeing the request is not enough, because the reply is applied afterwards; the next wait
        // checks the title that the reply sets.
        waitUntil("form", () -> server.last("Fee/GetFeeData") != null);
        waitUntil("laid out", () -> "申请事由".contentEquals(((VoiceEditText) fee.findViewById(R.id.tet_fee_reason)).getTitle()));

        ((VoiceEditText) fee.findViewById(R.id.tet_fee_reason)).setText("年会场地");
        tap(fee.findViewById(R.id.btn_save));// a draft needs no required field
        waitUntil("saved", fee::isFinishing);
        // The draft is sent under flow code F0012, and its FormData must hold the Sa_FeeApp table
        // name and the typed reason.
        ServerStandIn.Request sent = server.last("bpm/save");
        assertEquals("F0012", sent.field("FlowCode"));
        String form = sent.field("FormData");
        assertTrue(form, form.contains("Sa_FeeApp") && form.contains("年会场地"));
        // After a draft the next screen is MyApplyActivity with ISNOTSUBMIT true, not the
        // submitted list.
        Intent next = shadowOf(fee).getNextStartedActivity();
        assertEquals(MyApplyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ISNOTSUBMIT", false));
    }

    @Test
    public void aSubmittedFeeApplicationIsWithdrawnForEditing() {
        // canrecall answering true is what the withdraw button's visibility waits on.
        server.reply("bpm/canrecall", "true");
        // The form reply for a submitted application carries serial FY001 and the reason already
        // filled in.
        server.reply("Fee/GetFormData", "{\"flowGuid\":\"g-fee\",\"serialNo\":\"FY001\",\"formFields\":{\"mainFld\":["
                + "{\"fieldName\":\"Reason\",\"description\":\"申请事由\",\"isShow\":1,\"fieldValue\":\"年会场地\"}]}}");
        // The process list reply is empty and only gives a status code.
        server.reply("task/getproclist", "{\"statusCode\":2,\"taskProcList\":[]}");
        // The recall answers 91, a new process id distinct from the 90 passed in, and the edit
        // screen must receive it as PROCID.
        server.reply("bpm/recall", "91");
        // as the user's own applications open a submitted one (TYPE 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeinfoActivity.class)
                .putExtra("TASKID", 78).putExtra("PROCID", 90).putExtra("TYPE", 1);
        FeeinfoActivity info = Robolectric.buildActivity(FeeinfoActivity.class, intent).setup().get();
        // The recall check is asked with the TASKID extra, 78, as the assertion after the wait
        // confirms.
        waitUntil("withdrawable", () -> info.findViewById(R.id.btn_withdraw).getVisibility() == android.view.View.VISIBLE);
        assertEquals("78", server.last("bpm/canrecall").field("TaskId"));

        ExpensesTestSupport.tap(info.findViewById(R.id.btn_withdraw));
        waitUntil("withdrawn", info::isFinishing);
        // The recall request carries the fee flow code F0012.
        assertEquals("F0012", server.last("bpm/recall").field("FlowCode"));
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(FeeActivity.class.getName(), edit.getComponent().getClassName());
        // PROCID comes from the recall reply (91), not the intent's 90, and PAGETYPE is 44 rather
        // than the 11 used for a new application.
        assertEquals(91, edit.getIntExtra("PROCID", 0));
        assertEquals(44, edit.getIntExtra("PAGETYPE", 0));
    }

    @Test
    public void aFormWithoutCurrenciesStillOpensTheCurrencyPicker() {
        server.reply("exptyp/getexptypelist", "[]");
        // The form has only a visible CurrencyCode field and no currencys array at all, so the
        // picker must open on an empty list.
        server.reply("Fee/GetFeeData", "{\"flowGuid\":\"g-fee\",\"directType\":0,\"feeDetail\":0,\"formFields\":{\"mainFld\":["
                + "{\"fieldName\":\"CurrencyCode\",\"description\":\"币别\",\"isShow\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeActivity.class)
                .putExtra("FLOWGUID", "g-fee").putExtra("PAGETYPE", 11);
        FeeActivity fee = Robolectric.buildActivity(FeeActivity.class, intent).setup().get();
        // Waits for the currency row's title to become the description from the reply.
        waitUntil("laid out", () -> "币别".equals(((TitleTextView) fee.findViewById(R.id.ttv_currency)).getTitle()));

        tap(fee.findViewById(R.id.ttv_currency));
        // getLatestDialog returns the last dialog created; it must be showing after the tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRequiredAttachmentStopsTheSubmit() {
        server.reply("exptyp/getexptypelist", "[]");
        // The only field is a required Attachments field, and no attachment is ever added.
        server.reply("Fee/GetFeeData", "{\"flowGuid\":\"g-fee\",\"directType\":0,\"feeDetail\":0,\"formFields\":{\"mainFld\":["
                + "{\"fieldName\":\"Attachments\",\"description\":\"附件\",\"isShow\":1,\"isRequired\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeActivity.class)
                .putExtra("FLOWGUID", "g-fee").putExtra("PAGETYPE", 11);
        FeeActivity fee = Robolectric.buildActivity(FeeActivity.class, intent).setup().get();
        waitUntil("form", () -> server.last("Fee/GetFeeData") != null);
        // Idles the main looper so the reply is applied to the form before commit is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        tap(fee.findViewById(R.id.btn_commit));
        // The toast is the choose-prompt string followed by the field description, naming the
        // missing attachment, and the submit stops before the ClaimLimit/GetLimitOutput request is
        // ever made.
        assertEquals(fee.getString(R.string.approve_please_choose) + "附件", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("ClaimLimit/GetLimitOutput"));
    }
}
