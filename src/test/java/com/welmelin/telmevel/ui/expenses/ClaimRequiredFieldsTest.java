/*
 * Each test opens a daily claim with one required part missing, submits it, and reads the latest
 * toast. The @After check runs for every test: the commit button must be enabled again, and
 * neither the limit check nor bpm/submit may have been requested, so the claim stopped before the
 * server's checks. open passes only the fields given, so leaving APPROVER out gives a form without
 * an approver.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.APPROVER;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.REASON;
import static com.welmelin.telmevel.ui.expenses.ClaimFormTestSupport.addItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What stops a daily claim's submit, one harmless mistake each: the user is told what is missing,
 * the button works again, and nothing reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimRequiredFieldsTest {

    private ServerStandIn server;
    /**
     * Set by open; nothingWasSent reads it after every test, so each test must call open.
     */
    private DailyExpenseActivity activity;

    @Before
    public void setUp() {
        server = ClaimFormTestSupport.signedIn();
    }

    @After
    public void nothingWasSent() {
        assertTrue(activity.findViewById(R.id.btn_commit).isEnabled());
        assertNull(server.last("ClaimLimit/GetLimitOutput"));
        assertNull(server.last("bpm/submit"));
    }

    private void open(String... fields) {
        // No extra JSON, only the main fields the test names.
        activity = ClaimFormTestSupport.openDaily(server, ClaimFormTestSupport.form("g-daily", "", fields));
    }

    private void submit() {
        click(activity.findViewById(R.id.btn_commit));
    }

    private void giveAReason() {
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("客户拜访");
    }

    @Test
    public void anEmptyReason() {
        open(REASON, APPROVER);
        addItem(activity, 31, "120.50", "CNY");
        submit();
        // REASON is required and left empty. The toast ends with REASON's description.
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noItem() {
        open(REASON, APPROVER);
        giveAReason();
        submit();
        // With no item at all, the toast is the costrecords_nonull string resource.
        assertEquals(activity.getString(R.string.costrecords_nonull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noApprover() {
        // Without APPROVER the form has no approver fields, and the toast asks for one.
        open(REASON);
        giveAReason();
        addItem(activity, 31, "120.50", "CNY");
        submit();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequiredAttachmentMissing() {
        // A required Attachments field with no value; the toast ends with its description.
        open(REASON, APPROVER, "{\"fieldName\":\"Attachments\",\"description\":\"发票照片\",\"isShow\":1,\"isRequired\":1}");
        giveAReason();
        addItem(activity, 31, "120.50", "CNY");
        submit();
        assertEquals("请选择发票照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheEstimateWithoutAReason() {
        // The 120.50 item exceeds the 100.00 estimate by 20.50. OverBudReason is shown but not
        // marked required, yet the submit asks for it because the estimate is exceeded.
        open(REASON, APPROVER, "{\"fieldName\":\"EstimatedAmount\",\"description\":\"预估金额\",\"fieldValue\":\"100.00\",\"isShow\":1}",
                "{\"fieldName\":\"OverBudReason\",\"description\":\"超预算原因\",\"isShow\":1}");
        giveAReason();
        addItem(activity, 31, "120.50", "CNY");
        submit();
        assertEquals("请输入超预算原因", ShadowToast.getTextOfLatestToast());
    }
}
