package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the claim form tests share: a paid, signed-in user, a claim's form as the server gives it, its items, the earlier forms it links. */
final class ClaimFormTestSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ClaimFormTestSupport() {
    }

    /** The stand-in with a signed-in user of a paid company. */
    static ServerStandIn signedIn() {
        // The old user is forgotten before the new one is set, so a test never inherits an earlier
        // session.
        forgetUser();
        ServerStandIn server = AppTestSupport.server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        return server;
    }

    /** A required reason, as a form field. */
    static final String REASON = "{\"fieldName\":\"Reason\",\"description\":\"事由\",\"isShow\":1,\"isRequired\":1}";
    /** The approver the flow gives, as form fields. */
    static final String APPROVER = "{\"fieldName\":\"FirstHandlerUserName\",\"fieldValue\":\"李四\"},"
            + "{\"fieldName\":\"FirstHandlerUserId\",\"fieldValue\":\"8\"}";

    /** A new claim's form: the operator, no expiry, what more the test gives, and these main fields. */
    static String form(String flowGuid, String more, String... fields) {
        // The extra JSON is pasted raw between operatorUser and formFields, so it must be empty or
        // end with a comma. The fields are joined with commas into mainFld, and with no fields
        // mainFld is an empty array. For example, form("g-daily", "", REASON) gives one main
        // field.
        return "{\"flowGuid\":\"" + flowGuid + "\",\"expsUser\":[],\"expirationTime\":\"0\","
                + "\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"}," + more
                + "\"formFields\":{\"mainFld\":[" + String.join(",", fields) + "]}}";
    }

    /** A new daily claim (F0003) as the process list opens it: PAGETYPE 11 with the flow's guid, its form shown. */
    static DailyExpenseActivity openDaily(ServerStandIn server, String form) {
        // Queued before the activity is built, because the activity fetches gettraveldata during
        // setup.
        server.reply("dailyexp/gettraveldata", form);
        // The FLOWGUID extra is always g-daily, whatever flowGuid the served form names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyExpenseActivity.class)
                .putExtra("PAGETYPE", 11).putExtra("TASKID", 0).putExtra("FLOWGUID", "g-daily");
        DailyExpenseActivity activity = Robolectric.buildActivity(DailyExpenseActivity.class, intent).setup().get();
        // the form asks whether an advance must be linked once it has shown its fields
        waitUntil("form", () -> server.last("PaymentApp/GetPaymenStatus") != null);
        return activity;
    }

    /** The checks a submit asks the server first: amounts unchanged, no invoice rule hit, within limits, no shares. */
    static void replySubmitChecks(ServerStandIn server) {
        // This check's answer is the raw text true. The other checks answer with empty lists or
        // type 0, so a submit passes every check unless a test queues another answer afterwards.
        server.replyRaw("ExpUser/VerifyExpUserAmt", "true");
        server.reply("XbxInvoice/FormInvoiceAudit", "[]");
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        server.reply("expuser/GetShareInfo", "[]");
    }

    /** An item as the new-record screen returns it (request 10, EXPENSE_RESULT), after a tap on "add". */
    static void addItem(Activity form, int id, String amount, String currency) {
        // amount and localCyAmount are equal, the type is E01 and an invoice is present. The
        // amount is inserted unquoted, so a value such as 100.005 stays a JSON number with all its
        // digits.
        addItem(form, "{\"id\":" + id + ",\"expenseType\":\"餐费\",\"expenseCode\":\"E01\","
                + "\"amount\":" + amount + ",\"localCyAmount\":" + amount + ",\"currencyCode\":\"" + currency + "\",\"hasInvoice\":1}");
    }

    /** The item given (as JSON), as the new-record screen returns it after a tap on "add". */
    static void addItem(Activity form, String item) {
        // Tapping add must start NewExpenseActivity with ACTION 1, or the asserts below fail
        // before any result is handed back.
        click(form.findViewById(R.id.tv_addexpense));
        Intent add = shadowOf(form).getNextStartedActivity();
        assertEquals(NewExpenseActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("ACTION", 0));
        // receiveResult matches the intent just started, so the claim's result handler sees that
        // request's code together with RESULT_OK and the item under EXPENSE_RESULT.
        shadowOf(form).receiveResult(add, Activity.RESULT_OK,
                new Intent().putExtra("EXPENSE_RESULT", new Gson().fromJson(item, ExpenseRecordEntity.class)));
    }

    /**
     * Adds a meal item of project 9 and submits: the cost centre's (3) projects leave it out, so the
     * submit stops at the project check, before the invoice audit.
     */
    static void submitAnItemOutsideTheCostCentre(ServerStandIn server, Activity claim, int id) {
        // The item's project 9 is not in the cost centre's list of projects, which holds only id
        // 1, and that is what stops the submit.
        addItem(claim, "{\"id\":" + id + ",\"expenseType\":\"餐费\",\"expenseCode\":\"E01\",\"amount\":20,"
                + "\"localCyAmount\":20,\"currencyCode\":\"CNY\",\"hasInvoice\":1,\"projId\":9}");
        // All the other checks pass, so the project check is the only reason the submit can stop.
        replySubmitChecks(server);
        server.reply("costcenter/GetProjsByCostcenter", "[{\"id\":1,\"projName\":\"甲项目\"}]");

        click(claim.findViewById(R.id.btn_commit));
        waitUntil("the project check", () -> server.last("costcenter/GetProjsByCostcenter") != null);
        // After the wait, the extra idle time gives any later request a chance to be made, so the
        // null checks below are meaningful.
        idleFor(500);
        // The project list was asked for with the claim's cost centre, 3.
        assertEquals("3", server.last("costcenter/GetProjsByCostcenter").field("Id"));
        assertNull(server.last("XbxInvoice/FormInvoiceAudit"));
        assertNull(server.last("bpm/submit"));
    }

    /**
     * Links earlier forms through the chooser the claim's field opens: its list (from the stand-in) shown, the rows
     * ticked, confirmed, and the result handed back through a Parcel as Android hands it.
     */
    static void link(Activity claim, int field, Class<? extends Activity> chooserClass, int listId, int... rows) {
        // The field must start chooserClass for a result. The chooser is then built from that very
        // intent, so it receives the claim's extras.
        ExpensesTestSupport.tap(claim.findViewById(field));
        ShadowActivity.IntentForResult asked = shadowOf(claim).getNextStartedActivityForResult();
        assertEquals(chooserClass.getName(), asked.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(chooserClass, asked.intent).setup().get();
        RecyclerView list = chooser.findViewById(listId);
        idleFor(500); // some lists refresh a moment after they open
        // The wait ends once the list has more rows than the last index given. rows must therefore
        // not be empty, and the largest index should come last.
        waitUntil("forms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > rows[rows.length - 1]);
        for (int row : rows) {// a tick redraws the list
            WorkTestSupport.tapRow(list, row);
        }
        // The title bar's right view confirms the ticks and sets the chooser's result.
        click(ExpensesTestSupport.titleBar((com.welmelin.telmevel.base.BaseActivity) chooser).getRigthView());
        // Writing the result to a Parcel and reading it back hands the claim rebuilt extras, as a
        // result crossing into another activity gets, rather than the chooser's own objects.
        Parcel parcel = Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The chooser's result code and the rebuilt intent go back under the original request.
        shadowOf(claim).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), result);
    }
}
