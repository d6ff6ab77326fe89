/*
 * Runs the same four tests over every edit screen listed in forms(), each run built from one row
 * through the six-argument constructor. Each test scripts the row's data path, and the check path
 * when the row has one, on a fresh server. It opens the screen through open with type 3 and an
 * ISEDIT bundle and waits until the sent form has loaded. Then it taps agree and inspects either
 * the AgreeFormActivity Intent that starts or the toast that stops it. remark finds each screen's
 * remark field by trying known field names in turn.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.fld;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.main;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static com.welmelin.telmevel.ui.work.FormTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The forms an approver may edit (the router's type 3, as a to-do row opens them when the server
 * says the step may edit): the sent form loads into the edit screen, and the approval carries
 * what the approver changed.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditFormsTest {

    /**
     * "{0}" labels each run with its flow code.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> forms() {
        // Columns: flow code, edit screen, data path, extra reply members, check path and check
        // reply; only the car row F0014 has a check.
        return Arrays.asList(new Object[][]{
                {"F0014", CarInfoEditActivity.class, "VehicleApp/GetFormData", "", "VehicleApp/IsUsered", "true"},
                {"F0013", ContractInfoEditActivity.class, "ContractApp/GetFormData", "\"payModeDetailFld\":[],\"termDetailFld\":[]", "", ""},
                {"F0030", InvoiceRegInfoEditActivity.class, "InvoiceRegApp/GetFormData", "\"invoiceRegAppInfo\":[]", "", ""},
                {"F0017", OverTimeInfoEditActivity.class, "Overtime/GetFormData", "", "", ""},
                {"F0032", RemittanceInfoEditActivity.class, "RemittanceApp/GetFormData", "", "", ""},
                {"F0031", SettlementInfoEditActivity.class, "SettlementSlip/GetFormData", "", "", ""},
                {"F0016", StaffOutInfoEditActivity.class, "StaffOut/GetFormData", "", "", ""},
                {"F0029", StoreInfoEditActivity.class, "Store/GetFormData", "", "", ""},
        });
    }

    private final String flowCode;
    private final Class<? extends Activity> editScreen;
    private final String dataPath;
    /**
     * Members put into the data reply beside the fields, such as the contract and
     * invoice-registration rows' empty detail arrays; empty when a form needs none.
     */
    private final String more;
    /** A check the approval asks the server first, and its reply (within limits, free). */
    private final String checkPath;
    private final String checkReply;

    public EditFormsTest(String flowCode, Class<? extends Activity> editScreen, String dataPath, String more,
                         String checkPath, String checkReply) {
        this.checkPath = checkPath;
        this.checkReply = checkReply;
        this.flowCode = flowCode;
        this.editScreen = editScreen;
        this.dataPath = dataPath;
        this.more = more;
    }

    @Test
    public void theApprovalCarriesTheEdit() {
        ServerStandIn server = formServer();
        String[] fields = {fld("Remark", "原备注", 0)};
        // The two-argument form call is used when there is nothing more to add.
        server.reply(dataPath, more.isEmpty() ? form("G", fields) : form("G", fields, more));
        if (!checkPath.isEmpty()) {
            server.reply(checkPath, checkReply);
        }
        // TASKID 70 is expected back as the approval screen's TASKID extra.
        Activity edit = open(host(), flowCode, 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), editScreen);
        // The remark showing the sent value proves the data reply has reached the screen.
        waitUntil("the sent form", () -> "原备注".equals(remark(edit).getText()));

        remark(edit).setText("改为加急");
        tap(edit.findViewById(R.id.btn_agree));
        // peekNextStartedActivity leaves the started Intent queued, so next below can still take
        // it.
        waitUntil("the approval", () -> org.robolectric.Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        Intent agree = next(edit, AgreeFormActivity.class).getIntent();
        assertEquals(flowCode, agree.getStringExtra(AgreeFormActivity.FLOWCODE));
        assertEquals(70, agree.getIntExtra(AgreeFormActivity.TASKID, 0));
        // The edited remark, not the loaded one, must appear under Remark in the FORMDATA main
        // data.
        assertEquals("改为加急", main(agree.getStringExtra(AgreeFormActivity.FORMDATA), "Remark"));
    }

    @Test
    public void anApprovalSendsNoEmptyDetailTableOverTheSentRows() {
        ServerStandIn server = formServer();
        String[] fields = {fld("Remark", "原备注", 0)};
        // the sent rows as the store-in and overtime forms carry them; the other forms have no such rows
        String rows = "\"storeDetail\":1,\"overtimeDetail\":1,\"formData\":{\"sa_StoreDetail\":[{\"name\":\"螺丝\",\"qty\":\"10\"}],"
                + "\"sa_OvertimeDetail\":[{\"type\":\"1\",\"reason\":\"上线\"}]}";
        // The four-argument form call puts more before the rows when the row has extra members.
        server.reply(dataPath, more.isEmpty() ? form("G", fields, rows) : form("G", fields, more, rows));
        if (!checkPath.isEmpty()) {
            server.reply(checkPath, checkReply);
        }
        Activity edit = open(host(), flowCode, 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), editScreen);
        waitUntil("the sent form", () -> "原备注".equals(remark(edit).getText()));

        tap(edit.findViewById(R.id.btn_agree));
        waitUntil("the approval", () -> shadowOf(edit).peekNextStartedActivity() != null);
        JsonObject sent = JsonParser.parseString(next(edit, AgreeFormActivity.class).getIntent()
                .getStringExtra(AgreeFormActivity.FORMDATA)).getAsJsonObject();
        // A form may send no detailedDataList at all, which passes.
        if (sent.has("detailedDataList")) {
            // When a form sends a detailedDataList, the first fieldBigValues entry of each table
            // must be non-empty, and the failure message shows the offending table.
            for (JsonElement table : sent.getAsJsonArray("detailedDataList")) {
                assertNotEquals(table.toString(), 0, table.getAsJsonObject().getAsJsonArray("fieldBigValues").get(0).getAsJsonArray().size());
            }
        }
    }

    @Test
    public void wordsSpokenIntoTheRemarkAreAddedToIt() {
        ServerStandIn server = formServer();
        String[] fields = {};// the remark is not among the server's fields, so its voice button stays on
        server.reply(dataPath, more.isEmpty() ? form("G", fields) : form("G", fields, more));
        if (!checkPath.isEmpty()) {
            server.reply(checkPath, checkReply);
        }
        Activity edit = open(host(), flowCode, 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), editScreen);
        // No remark value is sent here, so the test waits until the server has received the data
        // request.
        waitUntil("the sent form", () -> server.last(dataPath) != null);

        // Both audio permissions are granted before the voice button is tapped, and the speech
        // screen is then expected to start.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        tap(remark(edit).findViewById(R.id.voice));
        Intent voice = next(edit, VioceSpeechActivity.class).getIntent();
        // The spoken text comes back under "result"; the remark was empty, so it must then read
        // exactly the spoken words.
        shadowOf(edit).receiveResult(voice, Activity.RESULT_OK, new Intent().putExtra("result", "加急"));
        assertEquals("加急", remark(edit).getText());
    }

    @Test
    public void aRequiredAttachmentStopsTheApproval() {
        // the screens that check the required fields before an approval
        if (!Arrays.asList("F0014", "F0013", "F0030", "F0017", "F0032").contains(flowCode)) {
            // Every other flow code returns at once, so its run checks nothing.
            return;
        }
        ServerStandIn server = formServer();
        // Attachments is required and empty, while the remark is filled.
        String[] fields = {fld("Remark", "原备注", 0), fld("Attachments", "", 1)};
        server.reply(dataPath, more.isEmpty() ? form("G", fields) : form("G", fields, more));
        if (!checkPath.isEmpty()) {
            server.reply(checkPath, checkReply);
        }
        Activity edit = open(host(), flowCode, 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), editScreen);
        waitUntil("the sent form", () -> "原备注".equals(remark(edit).getText()));

        tap(edit.findViewById(R.id.btn_agree));
        // The toast is the approve_please_choose string followed by the missing field's name.
        assertEquals(edit.getString(R.string.approve_please_choose) + "Attachments", ShadowToast.getTextOfLatestToast());
        // No approval screen starts.
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }

    /**
     * Returns the first named field that AppTestSupport.field finds, treating its AssertionError
     * as "not on this screen"; it throws only after every name has failed.
     */
    private static VoiceEditText remark(Activity form) {
        for (String name : new String[]{"vetRemark", "travelexpensesRemark"}) {
            try {
                return (VoiceEditText) field(form, name);
            } catch (AssertionError e) {
                // the next name
            }
        }
        throw new AssertionError("no remark on " + form.getClass().getSimpleName());
    }
}
