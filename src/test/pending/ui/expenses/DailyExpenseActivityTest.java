package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * A daily expense claim opened as the process list opens it (PAGETYPE 11 with the flow's guid):
 * the form the server gives, the required fields that stop a submit, and the claim's sums.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyExpenseActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        server.reply("dailyexp/gettraveldata", "{\"flowGuid\":\"g-daily\",\"expsUser\":[],"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"description\":\"事由\",\"isShow\":1,\"isRequired\":1}]}}");
    }

    private DailyExpenseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class)
                .putExtra("PAGETYPE", 11).putExtra("TASKID", 0).putExtra("FLOWGUID", "g-daily");
        DailyExpenseActivity activity = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        waitUntil("form", () -> server.last("dailyexp/gettraveldata") != null
                && "事由".equals(((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).getTitle()));
        return activity;
    }

    @Test
    public void theFormLoadsByTheFlowGuid() {
        open();
        assertEquals("g-daily", server.last("dailyexp/gettraveldata").field("FlowGuid"));
        assertEquals("0", server.last("dailyexp/gettraveldata").field("TaskId"));
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSubmit() {
        DailyExpenseActivity activity = open();
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));
    }

    @Test
    public void aClaimNeedsACheckedRecord() {
        DailyExpenseActivity activity = open();
        ((VoiceEditText) activity.findViewById(R.id.tet_expenses_reason)).setText("出差");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals(activity.getString(R.string.costrecords_nonull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTotalAddsLocalAmounts() {
        DailyExpenseActivity activity = open();
        // records as the server lists them: one without an invoice, one with
        ExpenseRecordEntity meal = new Gson().fromJson("{\"localCyAmount\":100.10,\"hasInvoice\":0}", ExpenseRecordEntity.class);
        ExpenseRecordEntity taxi = new Gson().fromJson("{\"localCyAmount\":50.25,\"hasInvoice\":1}", ExpenseRecordEntity.class);
        assertEquals(0, new BigDecimal("150.35").compareTo(activity.MathSum(Arrays.asList(meal, taxi))));
    }
}
