/*
 * Drives the purchase flow through Robolectric against a scripted server: each step queues the
 * replies the next screen will ask for, acts on that screen's views, then checks the request it
 * sent. The first test follows one form from the home screen's work grid, through the form and the
 * drafts list, to the detail screen. Each screen is the activity the previous one started, fetched
 * with next, so the steps must run in order. Helpers build the form data JSON, pick a chooser's
 * first row, reach a line or its Name view, and read one column back out of a sent FormData.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.readyToTap;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.PurchaseItemChooseActivity;
import com.welmelin.telmevel.ui.Commom.PurchaseTplChooseActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.TabLayout;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase form (F0005) from the work grid: a line from a chosen template and a line from a
 * chosen item, a required reason and a line's required item that stop the submit, the draft
 * saved, reopened and submitted, and the sent form shown on its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFormTest {

    /**
     * Detail fields for every purchase line, in this column order. Only Name is required, and its
     * description is what a blocked submit names. The second test shows that Amount holds the unit
     * value and Price the line total (25 × 4 gives 100.00).
     */
    private static final String LINES = "\"detailFld\":[{\"fieldName\":\"Name\",\"ctrlTyp\":\"dialog\",\"description\":\"物品\",\"isShow\":1,\"isRequired\":1},"
            + "{\"fieldName\":\"Qty\",\"description\":\"数量\",\"isShow\":1},{\"fieldName\":\"Amount\",\"description\":\"单价\",\"isShow\":1},"
            + "{\"fieldName\":\"Price\",\"description\":\"金额\",\"isShow\":1}]";

    @Test
    public void templateAndItemLinesSavedSubmittedAndShown() {
        // Every reply below is queued on this server, and every request the screens send is
        // recorded on it.
        ServerStandIn server = formServer();
        UserHelper.getInstance().setLoginInfo(1, "13800000000", "abc123");
        // The login reply lists a single permitted process, F0005 with guid G5, so it becomes cell
        // 0 of the work grid tapped below.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[{\"flowCode\":\"F0005\",\"flowGuid\":\"G5\","
                + "\"flowType\":2,\"isPermission\":1,\"flowChName\":\"采购\"}],\"userRoles\":[],\"menuHides\":\"\"}");
        server.reply("tasknum/getmytodo_v3", "{\"myToDoNum\":0}");
        // A new form whose main field Reason is required and empty, with no saved data, so the
        // form opens with one blank line.
        server.reply("Purchase/GetPurchaseData", purchase(fld("Reason", "", 1), ""));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The WORK tab can only be looked up once all five tabs exist.
        waitUntil("tabs", () -> tabs.getChildCount() == 5);
        click(tabs.getTabView("WORK"));
        waitUntil("work tab", () -> home.getSupportFragmentManager().findFragmentByTag("WORK") != null);
        GridView flows = home.getSupportFragmentManager().findFragmentByTag("WORK").getView().findViewById(R.id.gridview_approve);
        WorkTestSupport.tapRow(flows, 0);
        PurchaseActivity form = next(home, PurchaseActivity.class);
        // The form loads its data with the flowGuid that the login reply gave the grid cell.
        assertEquals("G5", sent(server, "Purchase/GetPurchaseData").field("FlowGuid"));
        DetailsMainView lines = form.findViewById(R.id.dmv_details);
        waitUntil("the first line", () -> lines.getLlDetails().getChildCount() == 1);

        // Reason is still empty, so the submit stops at the main fields: the toast is the hint
        // text plus the field title, and nothing reaches bpm/submit.
        tap(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.approve_please_hint) + "Reason", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));

        // Queued before the tap, because the template chooser requests its list as soon as it
        // opens.
        server.reply("Purchase/GetItemTpls", "{\"totalPages\":1,\"items\":[{\"id\":\"8\",\"code\":\"T1\",\"name\":\"办公用品\"}]}");
        // With isPurchaseTpl on, the first line's delete view opens the template chooser here; the
        // chosen template fills the line's Name as code/name.
        tap(line(lines, 0).getTvDelete());
        pick(next(form, PurchaseTplChooseActivity.class));
        assertEquals("T1/办公用品", name(lines, 0).getText());

        // tvAdd is private, so it is reached through the field helper; tapping it adds a second,
        // empty line.
        tap((View) field(lines, "tvAdd"));
        ((TitleEditText) form.findViewById(R.id.tet_reason)).setText("办公采购");
        tap(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.approve_please_choose) + "物品", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));
        server.reply("Purchase/GetItems", "{\"totalPages\":1,\"items\":[{\"id\":3,\"code\":\"P1\",\"name\":\"打印纸\",\"price\":\"25\"}]}");
        // Tapping the second line's Name opens the item chooser, unlike the delete view on the
        // template line.
        tap(name(lines, 1));
        pick(next(form, PurchaseItemChooseActivity.class));
        ((TitleEditText) lines.getViewByFileName(line(lines, 1), "Qty")).setText("4");
        assertEquals("100.00", ((TitleTextView) form.findViewById(R.id.ttv_total_amount)).getText());

        tap(form.findViewById(R.id.btn_save));
        ServerStandIn.Request save = sent(server, "bpm/save");
        assertEquals("F0005", save.field("FlowCode"));
        assertEquals("办公采购", main(save, "Reason"));
        assertEquals("100.00", main(save, "TotalAmount"));
        // Columns list the lines in display order: the template line carries TplId 8 and ItemId 0,
        // and the item line carries the reverse.
        assertEquals("[\"8\",\"0\"]", column(save, "TplId").toString());
        assertEquals("[\"0\",\"3\"]", column(save, "ItemId").toString());
        // The template line's Price stays 0, while the item line's is the worked 100.00.
        assertEquals("[\"0\",\"100.00\"]", column(save, "Price").toString());
        // A successful save finishes the form, and the form's next activity is the drafts list
        // used below.
        waitUntil("the drafts", form::isFinishing);

        // The reopened draft's data: Reason filled, and formData holds the two saved lines in the
        // same order. purchase appends this text after formFields, so it must begin with a comma.
        server.reply("Purchase/GetPurchaseData", purchase(fld("Reason", "办公采购", 1),
                ",\"formData\":{\"sa_PurchaseDetail\":[{\"name\":\"T1/办公用品\",\"tplId\":\"8\",\"tplName\":\"办公用品\"},"
                        + "{\"name\":\"P1/打印纸\",\"itemId\":3,\"qty\":\"4\",\"amount\":25,\"price\":\"100\"}]}"));
        // The submit reply body 31 becomes the task id that the detail screen asks for below.
        server.reply("bpm/submit", "31");
        // PAGETYPE 22 with TASKID 30 opens the form as a saved draft instead of a new one.
        PurchaseActivity draft = open(next(form, MyApplyActivity.class), "F0005", 1, bundle("PAGETYPE", 22, "TASKID", 30), PurchaseActivity.class);
        DetailsMainView saved = draft.findViewById(R.id.dmv_details);
        waitUntil("the saved lines", () -> saved.getLlDetails().getChildCount() == 2);
        tap(draft.findViewById(R.id.btn_commit));
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        // The draft is submitted under the task id it was opened with, not the id the save
        // returned.
        assertEquals("30", submit.field("TaskId"));
        // The template id read back from the saved data survives into the submit.
        assertEquals("[\"8\",\"0\"]", column(submit, "TplId").toString());
        waitUntil("the detail", draft::isFinishing);

        // The detail reply has one more field than the form had, placed last, to check that the
        // screen lets it be reached.
        server.reply("Purchase/GetFormData", FormTestSupport.form("G5", new String[]{fld("Reason", "办公采购", 1), fld("ExpenseCat", "办公费", 0)}));
        PurchaseInfoActivity info = next(draft, PurchaseInfoActivity.class);
        // The detail screen asks for the task id the submit returned.
        assertEquals("31", sent(server, "Purchase/GetFormData").field("taskId"));
        waitUntil("the reason", () -> findByText(info.getWindow().getDecorView(), "办公采购") != null);
        readyToTap(findByText(info.getWindow().getDecorView(), "办公费"));// the last field is in reach
    }

    /**
     * Here Attachments is the first detail column, so the pricing must find Qty, Amount and Price
     * by name rather than by position.
     */
    @Test
    public void aLineWhoseAttachmentsComeFirstStillWorksOutItsPrice() {
        ServerStandIn server = formServer();
        server.reply("Purchase/GetPurchaseData", "{\"flowGuid\":\"G5\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},"
                + "\"purchaseDetail\":1,\"formFields\":{\"mainFld\":[" + fld("Reason", "", 0) + "],\"detailFld\":["
                + "{\"fieldName\":\"Attachments\",\"description\":\"附件\",\"isShow\":1},{\"fieldName\":\"Qty\",\"description\":\"数量\",\"isShow\":1},"
                + "{\"fieldName\":\"Amount\",\"description\":\"单价\",\"isShow\":1},{\"fieldName\":\"Price\",\"description\":\"金额\",\"isShow\":1}]}}");
        // Opened straight from a host activity: PAGETYPE 11 with FLOWGUID opens a new form,
        // skipping the home screen.
        PurchaseActivity form = open(host(), "F0005", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G5"), PurchaseActivity.class);
        DetailsMainView lines = form.findViewById(R.id.dmv_details);
        waitUntil("the first line", () -> lines.getLlDetails().getChildCount() == 1);
        ((TitleEditText) line(lines, 0).getViewByFileName("Amount")).setText("25");
        ((TitleEditText) line(lines, 0).getViewByFileName("Qty")).setText("4");
        // Typing Amount first and then Qty still yields 25 × 4 = 100.00 in Price.
        assertEquals("100.00", ((TitleEditText) line(lines, 0).getViewByFileName("Price")).getText());
    }

    /** The form's data: one main field, the purchase lines in use, templates on, and any saved data. */
    private static String purchase(String mainField, String formData) {
        // Always turns lines on (purchaseDetail 1) and templates on (isPurchaseTpl 1); formData is
        // pasted in as is, so pass "" or text that begins with a comma.
        return "{\"flowGuid\":\"G5\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"purchaseDetail\":1,\"isPurchaseTpl\":1,"
                + "\"formFields\":{\"mainFld\":[" + mainField + "]," + LINES + "}" + formData + "}";
    }

    /** Lays the chooser's list out, waits for its first row and taps it. */
    private static void pick(Activity chooser) {
        RecyclerView rows = (RecyclerView) field(chooser, "rvForms");
        idleFor(0);
        // The RecyclerView binds rows only after layout, so the decor view is laid out before the
        // wait for a row count.
        layOut(chooser.getWindow().getDecorView());
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() > 0);
        tapRow(rows, 0);
    }

    private static DetailsItemView line(DetailsMainView lines, int index) {
        // Lines are the children of the details container, in display order, so index 0 is the
        // first line.
        return (DetailsItemView) lines.getLlDetails().getChildAt(index);
    }

    private static TitleTextView name(DetailsMainView lines, int index) {
        // A line's Name view, looked up by field name inside that line.
        return (TitleTextView) lines.getViewByFileName(line(lines, index), "Name");
    }

    /** A column of the purchase lines (Sa_PurchaseDetail) a save or submit sent. */
    private static JsonElement column(ServerStandIn.Request request, String name) {
        // FormData is a JSON string whose detailedDataList holds one object per detail table, each
        // with parallel fieldNames and fieldBigValues arrays.
        JsonArray tables = JsonParser.parseString(request.field("FormData")).getAsJsonObject().getAsJsonArray("detailedDataList");
        for (JsonElement table : tables) {
            if ("Sa_PurchaseDetail".equals(table.getAsJsonObject().get("tableName").getAsString())) {
                JsonArray names = table.getAsJsonObject().getAsJsonArray("fieldNames");
                for (int i = 0; i < names.size(); i++) {
                    if (name.equals(names.get(i).getAsString())) {
                        // The value at the column's index in fieldNames is an array with one entry
                        // per line, for example ["8","0"] for TplId.
                        return table.getAsJsonObject().getAsJsonArray("fieldBigValues").get(i);
                    }
                }
            }
        }
        // Null when the request has no Sa_PurchaseDetail table or that table has no such column.
        return null;
    }
}
