/*
 * Opens ReAdvanceActivity on flow guid g-repay with page type 11 and checks that required fields
 * hold back the submit. The server lays out two required fields, a reason and an amount, and one
 * currency. The first commit, with only the amount filled, sends nothing. The second, after the
 * reason is filled, submits to bpm/submit and closes the screen. The form data sent is checked for
 * its table name, the reason and the currency code.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new repayment of an advance (flow F0011), as the process list opens ReAdvanceActivity (its flow
 * guid): the form the server lays out, its required fields holding back the submit, and the
 * submitted form.
 */
@RunWith(RobolectricTestRunner.class)
public class ReAdvanceTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aRepaymentIsSubmittedOnceItsRequiredFieldsAreFilled() {
        // The type list is answered with an empty array.
        server.reply("exptyp/getexptypelist", "[]");
        server.reply("Repayment/GetRepaymentData", "{\"flowGuid\":\"g-repay\",\"directType\":0,\"formFields\":{\"mainFld\":["
                + "{\"fieldName\":\"Reason\",\"description\":\"还款事由\",\"isShow\":1,\"isRequired\":1},"
                + "{\"fieldName\":\"TotalAmount\",\"description\":\"还款金额\",\"isShow\":1,\"isRequired\":1}]},"
                + "\"currencys\":[{\"currency\":\"人民币\",\"currencyCode\":\"CNY\",\"exchangeRate\":\"1\",\"stdMoney\":1}]}");
        // The submit reply is given raw, as a full body holding success, a message and the result.
        server.replyRaw("bpm/submit", "{\"success\":true,\"msg\":\"提交成功\",\"result\":\"77\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReAdvanceActivity.class)
                .putExtra("FLOWGUID", "g-repay").putExtra("PAGETYPE", 11);
        ReAdvanceActivity repay = Robolectric.buildActivity(ReAdvanceActivity.class, intent).setup().get();
        // The form is ready once the screen's private entity field is set; field() reads it by
        // reflection.
        waitUntil("form", () -> field(repay, "entity") != null);
        assertEquals("g-repay", server.last("Repayment/GetRepaymentData").field("FlowGuid"));

        ((TitleEditTextAmount) repay.findViewById(R.id.payment_money)).setText("500");
        tap(repay.findViewById(R.id.btn_commit));// no reason
        // Without the reason, no submit request reaches the server.
        assertNull(server.last("bpm/submit"));
        ((VoiceEditText) repay.findViewById(R.id.repayment_reason)).setText("归还备用金");
        tap(repay.findViewById(R.id.btn_commit));
        // A successful submit closes the screen.
        waitUntil("submitted", repay::isFinishing);
        ServerStandIn.Request sent = server.last("bpm/submit");
        // The flow code F0011 is sent even though the intent gave only the guid.
        assertEquals("F0011", sent.field("FlowCode"));
        assertEquals("g-repay", sent.field("FlowGuid"));
        String form = sent.field("FormData");
        assertTrue(form, form.contains("Sa_RepaymentApp") && form.contains("归还备用金") && form.contains("\"CNY\""));
    }
}
