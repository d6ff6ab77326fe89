/*
 * Tests the seal request form and its detail screen. setUp gives each test a new server and a host
 * activity that opens forms via open. The bundle's PAGETYPE picks the mode: 11 opens a new form by
 * FLOWGUID, 22 reopens a draft by TASKID, and 33 resubmits a rejected one by TASKID and PROCID.
 * Each test queues the form data reply, opens the screen, waits for the fields to show, acts, then
 * checks the request that was sent.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.sent;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.widget.DetailsMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The seal request (F0015): new from the router, a required name that stops the save, the draft
 * and the submit, the sent form shown, and a rejected one resubmitted through the reason screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SealFormTest {

    /**
     * Rebuilt in setUp for every test, so each test queues its own replies.
     */
    private ServerStandIn server;
    /**
     * A plain activity that each test opens the seal screens from, with no home screen in between.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        server = formServer();
        host = host();
    }

    @Test
    public void newSavedSubmittedShownAndResubmitted() {
        // fld gives a field its name as title; SealName is required and empty, Remark is optional.
        String[] fields = {fld("SealName", "", 1), fld("Remark", "", 0)};
        server.reply("Seal/GetSealData", form("G15", fields));
        SealActivity seal = open(host, "F0015", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G15"), SealActivity.class);
        sent(server, "Seal/GetSealData");
        // The title shows once the form data has been applied, so this wait marks the form as
        // ready.
        waitUntil("the form", () -> "SealName".equals(((TitleEditText) seal.findViewById(R.id.tet_sealName)).getTitle()));

        tap(seal.findViewById(R.id.btn_save));
        // An empty required field stops the save as well, not just the submit: the toast is the
        // hint text plus the title, and no save request goes out.
        assertEquals(seal.getString(R.string.approve_please_hint) + "SealName", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/save"));

        ((TitleEditText) seal.findViewById(R.id.tet_sealName)).setText("公章");
        tap(seal.findViewById(R.id.btn_save));
        ServerStandIn.Request save = sent(server, "bpm/save");
        assertEquals("F0015", save.field("FlowCode"));
        assertEquals("公章", main(save, "SealName"));
        // A saved seal finishes the form and opens the drafts list with ISNOTSUBMIT set to true.
        waitUntil("the drafts", seal::isFinishing);
        assertEquals(true, next(seal, MyApplyActivity.class).getIntent().getBooleanExtra("ISNOTSUBMIT", false));

        server.reply("Seal/GetSealData", form("G15", new String[]{fld("SealName", "公章", 1)}));
        server.reply("bpm/submit", "31");
        // PAGETYPE 22 with TASKID 30 reloads the saved name from the reply above.
        SealActivity draft = open(host, "F0015", 1, bundle("PAGETYPE", 22, "TASKID", 30), SealActivity.class);
        waitUntil("the saved name", () -> "公章".equals(((TitleEditText) draft.findViewById(R.id.tet_sealName)).getText()));
        tap(draft.findViewById(R.id.btn_commit));
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        assertEquals("30", submit.field("TaskId"));
        // The submit carries the draft's task id and the flow guid from the form data.
        assertEquals("G15", submit.field("FlowGuid"));
        waitUntil("the detail", draft::isFinishing);

        server.reply("Seal/GetFormData", form("G15", new String[]{fld("SealName", "公章", 1)}));
        // Two approval steps for the list at the bottom of the detail screen.
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcList\":[{\"nodeName\":\"部门经理\",\"handlerUserName\":\"王五\"},"
                + "{\"nodeName\":\"行政\",\"handlerUserName\":\"赵六\"}]}");
        SealInfoActivity info = next(draft, SealInfoActivity.class);
        // The detail screen asks for the task id 31 that the submit returned.
        assertEquals("31", sent(server, "Seal/GetFormData").field("TaskId"));
        TitleTextView name = info.findViewById(R.id.ttv_sealnName);
        waitUntil("the name", () -> "公章".equals(name.getText()));
        tapRow((ListView) info.findViewById(R.id.proclist), 0);// the steps at the bottom of the form
        next(info, ProcesspicActivity.class);

        server.reply("Seal/GetSealData", form("G15", new String[]{fld("SealName", "公章", 1)}));
        // PAGETYPE 33 opens a rejected seal: save is hidden, and commit goes through the reason
        // screen.
        SealActivity again = open(host, "F0015", 1, bundle("PAGETYPE", 33, "TASKID", 31, "PROCID", 4), SealActivity.class);
        waitUntil("the saved name", () -> "公章".equals(((TitleEditText) again.findViewById(R.id.tet_sealName)).getText()));
        assertEquals(android.view.View.GONE, again.findViewById(R.id.btn_save).getVisibility());
        tap(again.findViewById(R.id.btn_commit));
        BackReasonActivity reason = next(again, BackReasonActivity.class);
        // The reason screen gets the task id the form was opened with.
        assertEquals(31, reason.getIntent().getIntExtra("TASKID", 0));
    }

    @Test
    public void aSentSealIsShownAlsoWhenTheRecallCheckFails() {
        // The recall check fails with a raw error body; the detail screen must still load and show
        // the server's message.
        server.replyRaw("bpm/canrecall", "{\"success\":false,\"msg\":\"查询失败\",\"result\":null}");
        server.reply("Seal/GetFormData", form("G15", new String[]{fld("SealName", "公章", 1)}));
        SealInfoActivity info = open(host, "F0015", 2, bundle("TASKID", 31, "PROCID", 4, "TYPE", 1), SealInfoActivity.class);
        TitleTextView name = info.findViewById(R.id.ttv_sealnName);
        waitUntil("the name", () -> "公章".equals(name.getText()));
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSealLineLeftWithoutATypeIsSavedWithTypeIdZero() {
        // A form with seal lines on, whose two detail columns are SealTypeId and Qty, and nothing
        // typed into the one line.
        server.reply("Seal/GetSealData", "{\"flowGuid\":\"G15\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"sealDetail\":1,"
                + "\"formFields\":{\"mainFld\":[" + fld("SealName", "公章", 1) + "],\"detailFld\":["
                + "{\"fieldName\":\"SealTypeId\",\"description\":\"印章类型\",\"isShow\":1},{\"fieldName\":\"Qty\",\"description\":\"数量\",\"isShow\":1}]}}");
        SealActivity seal = open(host, "F0015", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G15"), SealActivity.class);
        DetailsMainView lines = seal.findViewById(R.id.dmv_details);
        waitUntil("the line", () -> lines.getLlDetails().getChildCount() == 1);
        tap(seal.findViewById(R.id.btn_save));
        JsonObject table = JsonParser.parseString(sent(server, "bpm/save").field("FormData")).getAsJsonObject()
                .getAsJsonArray("detailedDataList").get(0).getAsJsonObject();
        assertEquals("Sa_SealDetail", table.get("tableName").getAsString());
        // One array per column, one entry per line: the missing type is saved as "0", the empty
        // Qty as "", and a third column as null.
        assertEquals("[[\"0\"],[\"\"],[null]]", table.get("fieldBigValues").toString());
    }

    @Test
    public void aDraftsChapterTypeKeepsItsIdWhenSavedAgain() {
        // ChapterWithTypeId 9 comes only from the saved data; no view shows it, yet a second save
        // must keep it.
        String[] fields = {fld("SealName", "公章", 1), fld("ChapterWithType", "合同章/法务", 0), fld("ChapterWithTypeId", "9", 0)};
        server.reply("Seal/GetSealData", form("G15", fields));
        SealActivity draft = open(host, "F0015", 1, bundle("PAGETYPE", 22, "TASKID", 30), SealActivity.class);
        TitleTextView chapter = draft.findViewById(R.id.ttv_chapter_with_type);
        waitUntil("the saved chapter type", () -> "合同章/法务".equals(chapter.getText()));

        tap(draft.findViewById(R.id.btn_save));
        ServerStandIn.Request save = sent(server, "bpm/save");
        assertEquals("合同章/法务", main(save, "ChapterWithType"));
        // The id goes out unchanged, next to the shown name.
        assertEquals("9", main(save, "ChapterWithTypeId"));
    }

    @Test
    public void theChapterTypesRootTappedAfterTheyFailedToLoad() {
        // A new form with ChapterWithType shown; no reply is queued for the chapter types.
        server.reply("Seal/GetSealData", form("G15", new String[]{fld("ChapterWithType", "", 0)}));
        SealActivity seal = open(host, "F0015", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G15"), SealActivity.class);
        sent(server, "Seal/GetSealData");
        tap(seal.findViewById(R.id.ttv_chapter_with_type));
        TreeAuxiliaryActivity types = next(seal, TreeAuxiliaryActivity.class);
        sent(server, "TreeAuxiliaryItems/GetDate");// no types given: the server fails the request

        tap(types.findViewById(R.id.tv_tree_name));
        // Tapping the tree root with nothing loaded leaves the list empty, and the screen keeps
        // working.
        assertEquals(0, ((RecyclerView) types.findViewById(R.id.tree_recycler_view)).getAdapter().getItemCount());
    }
}
