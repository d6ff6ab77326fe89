/*
 * Covers the two screens for one claim record: ExpenseReviewActivity read-only and
 * ExpenseReviewEditActivity for the approver, both given the same record parcel and form-field
 * JSON. setUp clears any user, gets a paid server, signs a user in and parses record 31 of task
 * 501 at grid order 2. The view screen fetches its fields by task, grid order and proc id; the
 * edit screen fetches through GetFormDataByProcIdAndTaskId and, on save, posts the edited record
 * on EventBus and finishes, which Edited captures.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/**
 * One record of a claim: shown as a claim's review opens it (TYPE 2, DATA, PROCID, FLOWGUID), and
 * edited as the approver's edit screen opens it (ACTION 2, FROMTYPE 12, TASKID, PROCID, GRIDORDER).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseReviewTest {

    /**
     * Category and type plus a required Amount of 120.50; both screens are answered with this same
     * JSON.
     */
    private static final String FIELDS = "\"formFields\":[{\"fieldName\":\"ExpenseCat\",\"fieldValue\":\"交通\"},"
            + "{\"fieldName\":\"ExpenseType\",\"fieldValue\":\"出租车\"},"
            + "{\"fieldName\":\"Amount\",\"description\":\"金额\",\"fieldValue\":\"120.50\",\"isShow\":1,\"isRequired\":1}]";

    private ServerStandIn server;
    /**
     * Parsed fresh before each test, so the taxi test's tag and time don't leak into the others.
     */
    private ExpenseRecordEntity record;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        record = new Gson().fromJson("{\"id\":31,\"taskId\":501,\"gridOrder\":2,\"totalDays\":\"0\",\"breakfast\":\"0\",\"lunch\":\"0\",\"supper\":\"0\",\"expenseType\":\"出租车\",\"amount\":120.5,"
                + "\"localCyAmount\":120.5,\"currencyCode\":\"CNY\"}", ExpenseRecordEntity.class);
    }

    @Test
    public void aRecordOfAClaimIsShown() {
        server.reply("expuser/GetFormData", "{" + FIELDS + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseReviewActivity.class)
                .putExtra("TYPE", 2).putExtra("DATA", record).putExtra("PROCID", "5").putExtra("FLOWGUID", "g-daily");
        ExpenseReviewActivity activity = Robolectric.buildActivity(ExpenseReviewActivity.class, intent).setup().get();
        TitleTextView type = activity.findViewById(R.id.ttv_type);
        // The type row joins the fetched category and type with a slash, and its text is the sign
        // the fields have arrived.
        waitUntil("record", () -> "交通/出租车".equals(type.getText()));
        // The view screen shows the amount with two decimals, while the edit field below shows
        // 120.5 as parsed.
        assertEquals("120.50", ((TitleTextView) activity.findViewById(R.id.ttv_amount)).getText());
        ServerStandIn.Request asked = server.last("expuser/GetFormData");
        // TaskId and GridOrder come from the record parcel, ProcId from the intent extra.
        assertEquals("501", asked.field("TaskId"));
        assertEquals("2", asked.field("GridOrder"));
        assertEquals("5", asked.field("ProcId"));
    }

    @Test
    public void theApproverChangesTheAmountOfARecord() {
        server.reply("expuser/GetFormDataByProcIdAndTaskId", "{" + FIELDS + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseReviewEditActivity.class)
                .putExtra("ACTION", 2).putExtra("COSTTYPE", 2).putExtra("FROMTYPE", 12).putExtra("ID", 31)
                .putExtra("TASKID", 501).putExtra("PROCID", 5).putExtra("GRIDORDER", 2).putExtra("EDITTYPE", 1)
                .putExtra("FLOWGUID", "g-daily").putExtra("DATA", record).putExtra("USERID", "7");
        ExpenseReviewEditActivity activity = Robolectric.buildActivity(ExpenseReviewEditActivity.class, intent).setup().get();
        TitleEditTextFuAmount amount = activity.findViewById(R.id.tet_amount);
        waitUntil("record", () -> "120.5".equals(amount.getText()));

        amount.setText("100");
        // Edited is registered only around the click; the assertions straight after it rely on the
        // save posting and finishing within that click.
        Edited edited = new Edited();
        EventBus.getDefault().register(edited);
        click(activity.findViewById(R.id.tv_save));
        EventBus.getDefault().unregister(edited);
        // the edited record goes back to the claim's edit screen over the event bus
        assertEquals(true, activity.isFinishing());
        assertEquals(31, edited.record.getId());
        // compareTo ignores scale, so 100 matches 100.00 where BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("100").compareTo(edited.record.getLocalCyAmount()));
    }

    @Test
    public void aTaxiRecordWithinItsHoursGoesBackToTheClaim() {
        // The Taxi tag and a from time make saving check the taxi hours first; 09:00 falls inside
        // 08:00 to 20:00, so the record goes through.
        record.setTag("Taxi");
        record.setTaxiFromDate("2026/12/18 09:00");
        server.reply("expuser/GetFormDataByProcIdAndTaskId", "{" + FIELDS + "}");
        server.reply("expuser/GetExpStdV2", "{\"status\":1,\"stdTaxis\":[{\"isLimit\":1,\"fromTime\":\"08:00\",\"toTime\":\"20:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseReviewEditActivity.class)
                .putExtra("ACTION", 2).putExtra("COSTTYPE", 2).putExtra("FROMTYPE", 12).putExtra("ID", 31)
                .putExtra("TASKID", 501).putExtra("PROCID", 5).putExtra("GRIDORDER", 2).putExtra("EDITTYPE", 1)
                .putExtra("FLOWGUID", "g-daily").putExtra("DATA", record).putExtra("USERID", "7");
        ExpenseReviewEditActivity activity = Robolectric.buildActivity(ExpenseReviewEditActivity.class, intent).setup().get();
        waitUntil("record", () -> "120.5".equals(((TitleEditTextFuAmount) activity.findViewById(R.id.tet_amount)).getText()));

        Edited edited = new Edited();
        EventBus.getDefault().register(edited);
        click(activity.findViewById(R.id.tv_save));
        // Here the save waits on the GetExpStdV2 answer, so the test polls before unregistering
        // rather than asserting right after the click.
        waitUntil("checked against the taxi hours", () -> server.last("expuser/GetExpStdV2") != null && activity.isFinishing());
        EventBus.getDefault().unregister(edited);
        assertEquals(31, edited.record.getId());
    }

    /**
     * Keeps the last ExpenseRecordEntity posted on the default EventBus, or null if none came;
     * onEdited is public as EventBus requires of subscriber methods.
     */
    public static class Edited {
        ExpenseRecordEntity record;

        @Subscribe
        public void onEdited(ExpenseRecordEntity record) {
            this.record = record;
        }
    }
}
