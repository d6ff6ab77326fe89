/*
 * Three Robolectric tests around ExpenseRecordsActivity. Each one queues server replies by path
 * before building a screen, then reads back the last request sent to a path to check the fields
 * the screens sent. The first walks the list, the total, a long-press delete and the filter
 * screen, whose result is handed back by hand. The second adds a record through NewExpenseActivity
 * and TravelChooseActivity, and the third opens an existing row and saves a changed amount.
 * Robolectric does not launch the activities the app starts, so each started intent is passed to
 * Robolectric.buildActivity, and results go back through receiveResult.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.rows;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.titleBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Expense records (as the expense home opens them): the recorded items and totals, an item deleted
 * from its long-press menu, the list filtered by claim class on ConditionalSelectionActivity, and a
 * new record saved from its add button with the cost centre and category chosen, and a record opened with its amount and saved back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseRecordsTest {

    /**
     * Replaced in each setUp, so what last() and requests() return belongs only to the current
     * test.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void recordsAreListedDeletedAndFiltered() {
        // Two records: id 11 of type 2, and id 12 of type 1 with an order id and data source 1;
        // the second row is the one deleted below.
        server.reply("expuser/GetAll", "{\"applyTotalAmount\":\"150\",\"paymentTotalAmount\":\"20\",\"expsUser\":["
                + "{\"id\":11,\"type\":\"2\",\"expenseType\":\"餐费\",\"amount\":100,\"localCyAmount\":100,\"dataSource\":0},"
                + "{\"id\":12,\"type\":\"1\",\"expenseType\":\"出租车\",\"amount\":50,\"localCyAmount\":50,\"didiOrderId\":\"d9\",\"dataSource\":1}]}");
        // The paid list reports 20; the total expected below, 170.00, is 150 plus 20 shown with
        // two decimals.
        server.reply("PaymentApp/GetPayExpListV2", "{\"paymentTotalAmount\":\"20\",\"items\":[]}");
        // The delete is answered with 1, after which the screen reloads, as the second GetAll
        // request shows.
        server.reply("expuser/delete", "1");
        ExpenseRecordsActivity records = Robolectric.buildActivity(ExpenseRecordsActivity.class).setup().get();
        idleFor(200);// the list loads from its pull-to-refresh, started 100 ms after the screen
        ListView list = records.findViewById(R.id.lv_listView);
        // rows() counts the wrapped adapter, so a footer the list adds is left out.
        waitUntil("records", () -> rows(list) == 2);
        TextView total = records.findViewById(R.id.tv_total_amount);
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        waitUntil("total", () -> "170.00".contentEquals(total.getText()));

        // long press: cancel / copy / delete
        WorkTestSupport.holdRow(list, 1);
        // The last dialog shown is the long-press menu, and its right button is the delete.
        CommonDialog menu = (CommonDialog) ShadowDialog.getLatestDialog();
        tap(menu.getrightbtn());
        // The delete request goes out after the tap, so the test waits until the server has
        // recorded it.
        waitUntil("delete", () -> server.last("expuser/delete") != null);
        ServerStandIn.Request delete = server.last("expuser/delete");
        // The request carries the second row's id, type, order id and data source; the data source
        // key is capitalised as DataSource.
        assertEquals("12", delete.field("id"));
        assertEquals("1", delete.field("type"));
        assertEquals("d9", delete.field("didiOrderId"));
        assertEquals("1", delete.field("DataSource"));
        // A second GetAll request shows that the list reloaded after the delete.
        waitUntil("reload", () -> server.requests().stream().filter(r -> r.path.equals("expuser/GetAll")).count() >= 2);

        // Two types are queued, yet the filter list is expected to hold three rows; tapping row 2
        // there leads to E02 in the filtered request.
        server.reply("exptyp/get", "[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\"},{\"expenseType\":\"出租车\",\"expenseCode\":\"E02\"}]");
        tap(records.findViewById(R.id.iv_sort));
        ConditionalSelectionActivity filter = next(records, ConditionalSelectionActivity.class);
        ListView types = filter.findViewById(R.id.lt_type);
        waitUntil("types", () -> types.getAdapter().getCount() == 3);
        ((RadioButton) filter.findViewById(R.id.select_travel)).setChecked(true);
        WorkTestSupport.tapRow(types, 2);
        // The title bar's right view confirms the filter; titleBar reads the bar by reflection
        // from BaseActivity.
        tap(titleBar(filter).getRigthView());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // The records screen started the filter for a result, so the filter's result intent is
        // delivered back with the intent it was started with.
        shadowOf(records).receiveResult(shadowOf(records).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The filtered reload is the latest GetAll request, and its Type and ExpenseCode carry the
        // two choices.
        waitUntil("filtered", () -> "1".equals(server.last("expuser/GetAll").field("Type")));
        assertEquals("E02", server.last("expuser/GetAll").field("ExpenseCode"));
    }

    @Test
    public void aNewRecordIsSavedToTheServerAndTheListReloads() {
        // Empty list and zero totals, so the screen starts with no rows.
        server.reply("expuser/GetAll", "{\"applyTotalAmount\":\"0\",\"paymentTotalAmount\":\"0\",\"expsUser\":[]}");
        server.reply("PaymentApp/GetPayExpListV2", "{\"paymentTotalAmount\":\"0\",\"items\":[]}");
        // The form gives a prefilled date and a required amount, plus one cost centre with id 5.
        server.reply("expuser/GetFormDataByProcIdAndTaskId", "{\"formFields\":[{\"fieldName\":\"ExpenseDate\",\"description\":\"日期\","
                + "\"fieldValue\":\"2026-12-01\",\"isShow\":1},{\"fieldName\":\"Amount\",\"description\":\"金额\",\"isShow\":1,\"isRequired\":1}],"
                + "\"costCenter\":[{\"id\":5,\"costCenter\":\"研发\"}]}");
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\",\"expenseCat\":\"日常\"}]}");
        // The post answers with the new id 77, and the fetch that follows returns the record that
        // is handed back to the list.
        server.reply("expuser/post", "77");
        server.reply("expuser/getexpuserbyid", "{\"id\":77,\"type\":\"1\",\"amount\":35}");
        ExpenseRecordsActivity records = Robolectric.buildActivity(ExpenseRecordsActivity.class).setup().get();
        // The add button must carry an image before it is tapped.
        assertNotNull(((ImageView) records.findViewById(R.id.btn_add)).getDrawable());
        tap(records.findViewById(R.id.btn_add));
        // Kept because the same intent must go back with the result at the end.
        ShadowActivity.IntentForResult add = shadowOf(records).getNextStartedActivityForResult();
        NewExpenseActivity record = Robolectric.buildActivity(NewExpenseActivity.class, add.intent).setup().get();
        waitUntil("form", () -> server.last("expuser/GetFormDataByProcIdAndTaskId") != null);
        // Opening the form for a new record sends Action 1.
        assertEquals("1", server.last("expuser/GetFormDataByProcIdAndTaskId").field("Action"));

        // its cost centre from the form's list (TravelChooseActivity type 2), then its category from the grid
        GridView grid = record.findViewById(R.id.gv_category);
        // Categories load once before a centre is chosen and again after it, so the grid is waited
        // on twice.
        waitUntil("first categories", () -> grid.getAdapter().getCount() == 1);
        tap(record.findViewById(R.id.ttv_center));
        ShadowActivity.IntentForResult centres = shadowOf(record).getNextStartedActivityForResult();
        TravelChooseActivity centre = Robolectric.buildActivity(TravelChooseActivity.class, centres.intent).setup().get();
        ListView centreList = centre.findViewById(R.id.listview);
        WorkTestSupport.tapRow(centreList, 0);
        // TravelChooseActivity's result is delivered to the record screen against the intent it
        // was started with.
        shadowOf(record).receiveResult(centres.intent, Activity.RESULT_OK, shadowOf(centre).getResultIntent());
        // The category reload for the chosen centre carries CostCenterId 5.
        waitUntil("centre's categories", () -> "5".equals(server.last("exptyp/gettyps").field("CostCenterId")));
        waitUntil("categories", () -> grid.getAdapter().getCount() == 1);
        tap(record.findViewById(R.id.ttv_category));
        WorkTestSupport.tapRow(grid, 0);
        // The category text joins the category and the type with a slash.
        assertEquals("日常/餐费", ((TitleTextView) record.findViewById(R.id.ttv_category)).getText());

        ((TitleEditTextFuAmount) record.findViewById(R.id.tet_amount)).setText("35");
        tap(record.findViewById(R.id.tv_save));
        waitUntil("saved", record::isFinishing);
        // The post carries the typed amount, the chosen type code, the centre id and the date the
        // form prefilled.
        assertEquals("35", server.last("expuser/post").field("Amount"));
        assertEquals("E01", server.last("expuser/post").field("ExpenseCode"));
        assertEquals("5", server.last("expuser/post").field("CostCenterId"));
        assertEquals("2026-12-01", server.last("expuser/post").field("ExpenseDate"));
        // The result intent holds the saved record under EXPENSE_RESULT, with the id 77 the server
        // gave.
        assertEquals(77, ((ExpenseRecordEntity) shadowOf(record).getResultIntent().getParcelableExtra("EXPENSE_RESULT")).getId());
        // Counted before the result is delivered, so the wait below can tell a new load from the
        // earlier ones.
        long loads = server.requests().stream().filter(r -> r.path.equals("expuser/GetAll")).count();
        shadowOf(records).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        waitUntil("reload", () -> server.requests().stream().filter(r -> r.path.equals("expuser/GetAll")).count() > loads);
    }

    @Test
    public void aRecordOpensWithItsAmountAndIsSavedBack() {
        // One record, id 12, which the tap on row 0 opens.
        server.reply("expuser/GetAll", "{\"applyTotalAmount\":\"50\",\"paymentTotalAmount\":\"0\",\"expsUser\":["
                + "{\"id\":12,\"type\":\"1\",\"expenseType\":\"出租车\",\"amount\":50,\"localCyAmount\":50,\"dataSource\":0}]}");
        server.reply("PaymentApp/GetPayExpListV2", "{\"paymentTotalAmount\":\"0\",\"items\":[]}");
        server.reply("expuser/GetFormDataByProcIdAndTaskId", "{\"formFields\":[{\"fieldName\":\"ExpenseCode\",\"fieldValue\":\"E02\"},"
                + "{\"fieldName\":\"Amount\",\"description\":\"金额\",\"fieldValue\":\"50\",\"isShow\":1,\"isRequired\":1}]}");
        // An existing record is saved through put, not post.
        server.reply("expuser/put", "12");
        server.reply("expuser/getexpuserbyid", "{\"id\":12,\"type\":\"1\",\"amount\":40}");
        ExpenseRecordsActivity records = Robolectric.buildActivity(ExpenseRecordsActivity.class).setup().get();
        idleFor(200);// the list loads from its pull-to-refresh
        ListView list = records.findViewById(R.id.lv_listView);
        waitUntil("records", () -> rows(list) == 1);
        WorkTestSupport.tapRow(list, 0);
        // The row tap starts NewExpenseActivity for a result, and the screen is built from that
        // intent.
        NewExpenseActivity record = Robolectric.buildActivity(NewExpenseActivity.class,
                shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        TitleEditTextFuAmount amount = record.findViewById(R.id.tet_amount);
        // The amount field reads 50 once the form reply has been applied.
        waitUntil("record", () -> "50".equals(amount.getText()));

        amount.setText("40");
        tap(record.findViewById(R.id.tv_save));
        waitUntil("saved", record::isFinishing);
        assertEquals("40", server.last("expuser/put").field("Amount"));
        // ExpenseCode E02 comes from the form field's value and is sent unchanged.
        assertEquals("E02", server.last("expuser/put").field("ExpenseCode"));
    }
}
