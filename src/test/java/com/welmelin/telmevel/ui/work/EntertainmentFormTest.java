/*
 * Tests the entertainment request (F0023) screens against the test server. The first test builds a
 * visitor row with a CostCenter field, picks the only centre in the chooser, delivers the
 * chooser's result back, saves, and checks the visitor table's values in the saved FormData. The
 * second shows that an added, empty visitor row with a required Name blocks the submit until it is
 * deleted. The last two show that a failed data reply leaves the currency row inert, and that a
 * failed recall check does not stop the detail screen from loading.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.layOut;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.reachable;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The business entertainment request (F0023): the cost centre chosen for a visitor row is the
 * one that row saves.
 */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFormTest {

    @Test
    public void aVisitorsChosenCostCentreIsSavedWithTheRow() {
        ServerStandIn server = formServer();
        // The extra members turn the visitor section on and give its fields, Name and CostCenter,
        // both optional.
        server.reply("Entertainment/GetEntertainmentData", form("G", new String[]{fld("Remark", "", 0)},
                "\"entertainmentVisitor\":1", "\"formFields\":{\"mainFld\":[],\"detailFld\":[],\"entertainmentVisitorFld\":["
                        + fld("Name", "", 0) + "," + fld("CostCenter", "", 0) + "]}"));
        // A single page with one cost centre, id 5. Both its name and its id must reach the saved
        // row.
        server.reply("costcenter/getcostcs", "{\"totalPages\":1,\"items\":[{\"id\":5,\"costCenter\":\"研发中心\"}]}");
        Activity entertainment = open(host(), "F0023", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), EntertainmentActivity.class);
        // The visitor row is built only after the reply, so costCentre() returns null until then.
        waitUntil("the visitor row", () -> costCentre(entertainment.getWindow().getDecorView()) != null);

        tap(costCentre(entertainment.getWindow().getDecorView()));
        CostCenterChooseActivity chooser = next(entertainment, CostCenterChooseActivity.class);
        RecyclerView centres = chooser.findViewById(R.id.rv_datas);
        waitUntil("the cost centres", () -> centres.getAdapter().getItemCount() == 1);
        // Tapping the row sets the chooser's result. Robolectric does not deliver it on its own,
        // so the result is passed back against the chooser's starting intent.
        tapRow(centres, 0);
        shadowOf(entertainment).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("研发中心", costCentre(entertainment.getWindow().getDecorView()).getText());

        // The decor view is laid out first, so that reachable() judges the save button's real
        // position once the visitor row has been added.
        layOut(entertainment.getWindow().getDecorView());
        assertTrue("the save button can be reached", reachable(entertainment.findViewById(R.id.btn_save)));
        tap(entertainment.findViewById(R.id.btn_save));
        // detailedDataList entry 1 is the visitor table, and the next assertion confirms this by
        // its tableName.
        JsonObject visitors = JsonParser.parseString(sent(server, "bpm/save").field("FormData")).getAsJsonObject()
                .getAsJsonArray("detailedDataList").get(1).getAsJsonObject();
        assertEquals("Sa_EntertainmentVisitor", visitors.get("tableName").getAsString());
        // Each column is a one-element array. The chosen centre's name and its id 5 sit side by
        // side, and the other columns keep the row's empty, null or "0" values.
        assertEquals("[[null],[\"\"],[\"\"],[\"0\"],[\"研发中心\"],[\"5\"],[\"\"],[\"\"],[\"\"]]", visitors.get("fieldBigValues").toString());
    }

    @Test
    public void aRemovedVisitorRowDoesNotStopTheSubmit() {
        ServerStandIn server = formServer();
        // This time Name is required, so an empty visitor row must block the submit.
        server.reply("Entertainment/GetEntertainmentData", form("G", new String[]{fld("Remark", "", 0)},
                "\"entertainmentVisitor\":1", "\"formFields\":{\"mainFld\":[],\"detailFld\":[],\"entertainmentVisitorFld\":["
                        + fld("Name", "", 1) + "]}"));
        server.reply("bpm/submit", "41");
        Activity entertainment = open(host(), "F0023", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), EntertainmentActivity.class);
        DetailsMainView visitors = entertainment.findViewById(R.id.dmv_visitor_details);
        // The reply builds one visitor row, which is filled next. The row added after it stays
        // empty.
        waitUntil("the visitor row", () -> visitors.getLlDetails().getChildCount() == 1);
        ((TitleEditText) visitors.getViewsByFileName("Name").get(0)).setText("王总");
        // The added second row leaves its required Name empty, so the commit is refused with the
        // hint toast naming the field.
        tap(visitors.findViewById(R.id.tv_add));
        tap(entertainment.findViewById(R.id.btn_commit));
        assertEquals(entertainment.getString(R.string.approve_please_hint) + "Name", ShadowToast.getTextOfLatestToast());

        // Child 1 is the empty row that was added. Deleting it leaves only the filled row, so the
        // submit must now go out.
        tap(((DetailsItemView) visitors.getLlDetails().getChildAt(1)).getTvDelete());
        tap(entertainment.findViewById(R.id.btn_commit));
        // sent() fails with the latest toast if the submit never arrives, and that toast shows
        // what blocked it.
        sent(server, "bpm/submit");
    }

    @Test
    public void theCurrencyOfARequestThatDidNotLoadOpensNothing() {
        ServerStandIn server = formServer();
        // The raw body is a failure with success false, so the form's data never loads.
        server.replyRaw("Entertainment/GetEntertainmentData", "{\"success\":false,\"msg\":\"服务器繁忙\"}");
        Activity entertainment = open(host(), "F0023", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), EntertainmentActivity.class);
        waitUntil("the form's data", () -> server.last("Entertainment/GetEntertainmentData") != null);
        tap(entertainment.findViewById(R.id.ttv_currency));
        // With no data loaded, the currency tap leaves the row with no value.
        assertEquals("", ((TitleTextView) entertainment.findViewById(R.id.ttv_currency)).getText());
    }

    @Test
    public void aFailedRecallCheckStillLoadsTheRequest() {
        ServerStandIn server = formServer();
        server.replyRaw("bpm/canrecall", "{\"success\":false,\"msg\":\"服务器繁忙\"}");
        server.reply("Entertainment/GetFormData", form("G", new String[]{fld("Remark", "招待客户", 0)}));
        // Type 2 opens the detail screen. TYPE 1, as in FormFlowsTest, opens it from my
        // applications, which sends the recall check.
        Activity info = open(host(), "F0023", 2, bundle("TASKID", 41, "PROCID", 3, "TYPE", 1), EntertainmentInfoActivity.class);
        waitUntil("the recall check", () -> server.last("bpm/canrecall") != null);
        // The detail request carries TASKID 41 from the bundle, even though the recall check
        // failed.
        assertEquals("41", sent(server, "Entertainment/GetFormData").field("TaskId"));
        waitUntil("the remark shown", () -> findByText(info.getWindow().getDecorView(), "招待客户") != null);
    }

    /**
     * A depth-first search for the first TitleTextView whose file name is CostCenter. The
     * instanceof test in the loop skips views that have no children. It returns null when there is
     * no such view.
     */
    private static TitleTextView costCentre(View view) {
        if (view instanceof TitleTextView && "CostCenter".equals(((TitleTextView) view).getFileName())) {
            return (TitleTextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TitleTextView found = costCentre(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
