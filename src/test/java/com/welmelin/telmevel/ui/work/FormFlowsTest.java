/*
 * Runs two tests over every row of forms(), each row naming a flow code, its form and detail
 * screens and their server paths. newSavedSubmittedAndShown follows one form end to end on one
 * scripted server: an empty required remark blocks the submit, and a save sends the typed remark
 * and hands over to MyApplyActivity. The draft, reopened by task id, submits; the detail screen
 * loads the new task; and opening the detail with type 2 asks bpm/canrecall. The appraisal form
 * F0022 is reached through ofType instead of open. remark finds each screen's remark field by
 * name.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.readyToTap;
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

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.VoiceEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The forms that the work grid opens by flow code and that share one flow: a new form from the
 * router (a new appraisal by way of its type list), a required remark that stops the submit, the
 * draft it saves, the draft reopened and submitted, and the sent form shown on its detail screen,
 * which as one of my applications asks whether it may be recalled.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FormFlowsTest {

    /**
     * "{0}" labels each run with its flow code.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> forms() {
        // Columns: flow code, form screen, data path, detail screen, detail path, check path and
        // more; only F0014 has a check, whose reply "true" sits in more.
        return Arrays.asList(new Object[][]{
                {"F0018", MeetingActivity.class, "Meeting/GetMeetingData", MeetingInfoActivity.class, "Meeting/GetFormData", "", ""},
                {"F0027", SpecialRequirementActivity.class, "SpecialRequirements/GetSpecialRequirementsData", SpecialRequirementInfoActivity.class, "SpecialRequirements/GetFormData", "", ""},
                {"F0028", EmployeeTrainActivity.class, "EmployeeTraining/GetEmployeeTrainingData", EmployeeTrainInfoActivity.class, "EmployeeTraining/GetFormData", "", ""},
                {"F0021", WorkCardActivity.class, "WorkCard/GetWorkCardData", WorkCardInfoActivity.class, "WorkCard/GetFormData", "", ""},
                {"F0022", PerformanceActivity.class, "Performance/GetPerformanceData", PerformanceInfoActivity.class, "Performance/GetFormData", "", ""},
                {"F0026", SupplierActivity.class, "Supplier/GetSupplierData", SupplierInfoActivity.class, "Supplier/GetFormData", "", ""},
                {"F0029", StoreActivity.class, "Store/GetStoreData", StoreInfoActivity.class, "Store/GetFormData", "", ""},
                {"F0016", StaffOutActivity.class, "StaffOut/GetStaffOutData", StaffOutInfoActivity.class, "StaffOut/GetFormData", "", ""},
                {"F0017", OverTimeActivity.class, "Overtime/GetOvertimeData", OverTimeInfoActivity.class, "Overtime/GetFormData", "", ""},
                {"F0014", CarActivity.class, "VehicleApp/GetVehicleData", CarInfoActivity.class, "VehicleApp/GetFormData", "VehicleApp/IsUsered", "true"},
                {"F0024", VehicleSvcActivity.class, "VehicleSvc/GetVehicleSvcData", VehicleSvcInfoActivity.class, "VehicleSvc/GetFormData", "", ""},
                {"F0023", EntertainmentActivity.class, "Entertainment/GetEntertainmentData", EntertainmentInfoActivity.class, "Entertainment/GetFormData", "", ""},
                {"F0013", ContractActivity.class, "ContractApp/GetContractData", ContractInfoActivity.class, "ContractApp/GetFormData", "", "\"payModeDetailFld\":[],\"termDetailFld\":[]"},
                {"F0019", InvoiceOutActivity.class, "Invoice/GetInvoiceOutData", InvoiceOutInfoActivity.class, "Invoice/GetFormData", "", ""},
                {"F0030", InvoiceRegActivity.class, "InvoiceRegApp/GetInvoiceRegData", InvoiceRegInfoActivity.class, "InvoiceRegApp/GetFormData", "", "\"invoiceRegAppInfo\":[]"},
                {"F0025", ReceiveBillActivity.class, "ReceiveBill/GetReceiveBillData", ReceiveBillInfoActivity.class, "ReceiveBill/GetFormData", "", ""},
                {"F0032", RemittanceActivity.class, "RemittanceApp/RemittanceAppData", RemittanceInfoActivity.class, "RemittanceApp/GetFormData", "", ""},
                {"F0031", SettlementActivity.class, "SettlementSlip/GetSettlementSlipData", SettlementInfoActivity.class, "SettlementSlip/GetFormData", "", ""},
                {"F0006", AdvanceActivity.class, "Advance/GetAdvanceData", AdvanceInfoActivity.class, "Advance/getformdata", "", ""},
                {"F0039", AccruedActivity.class, "Accrued/GetAccruedData", AccruedInfoActivity.class, "Accrued/GetFormData", "", ""},
                {"F0020", CanCellationActivity.class, "Cancellation/GetCancellationData", CanCellationInfoActivity.class, "Cancellation/GetFormData", "", ""},
        });
    }

    private final String flowCode;
    private final Class<? extends Activity> formScreen;
    private final String dataPath;
    private final Class<? extends Activity> infoScreen;
    private final String infoPath;
    /** A check the form asks the server before it sends, answered yes ("" for none). */
    private final String checkPath;
    /** The check's reply, or the members the detail's reply carries beside the fields. */
    private final String more;

    public FormFlowsTest(String flowCode, Class<? extends Activity> formScreen, String dataPath,
                         Class<? extends Activity> infoScreen, String infoPath, String checkPath, String more) {
        this.checkPath = checkPath;
        this.more = more;
        this.flowCode = flowCode;
        this.formScreen = formScreen;
        this.dataPath = dataPath;
        this.infoScreen = infoScreen;
        this.infoPath = infoPath;
    }

    @Test
    public void newSavedSubmittedAndShown() {
        ServerStandIn server = formServer();
        BaseActivity host = host();
        // The remark is required and empty, so the first commit must stop.
        server.reply(dataPath, form("G", new String[]{fld("Remark", "", 1)}));
        if (!checkPath.isEmpty()) {
            // For F0014 the check path is answered with more, so the form's pre-send check says
            // yes.
            server.reply(checkPath, more);
        }
        // F0022 is reached through its type list; every other flow opens through open with type 1,
        // PAGETYPE 11 and flow guid G.
        Activity form = "F0022".equals(flowCode) ? ofType(host, server)
                : open(host, flowCode, 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), formScreen);
        // The remark's title reading Remark shows the form reply has been applied.
        waitUntil("the form", () -> "Remark".equals(remark(form).getTitle()));

        tap(form.findViewById(R.id.btn_commit));
        // The toast is the approve_please_hint string followed by the empty field's name.
        assertEquals(form.getString(R.string.approve_please_hint) + "Remark", ShadowToast.getTextOfLatestToast());
        // No submit was sent.
        assertNull(server.last("bpm/submit"));

        readyToTap(remark(form));// the user gets to the field to type in it
        remark(form).setText("按时完成");
        // The save button's label must be exactly the text checked here.
        assertEquals("保存", ((TextView) form.findViewById(R.id.btn_save)).getText().toString());
        tap(form.findViewById(R.id.btn_save));
        // The save carries the flow code and the typed remark in its main data.
        ServerStandIn.Request save = sent(server, "bpm/save");
        assertEquals(flowCode, save.field("FlowCode"));
        assertEquals("按时完成", main(save, "Remark"));
        if ("F0022".equals(flowCode)) {
            // For the appraisal, TypeName carries the type picked in ofType, the second of the
            // two.
            assertEquals("季度", main(save, "TypeName"));
        }
        // A save finishes the form, and MyApplyActivity must be the screen it starts.
        waitUntil("the drafts", form::isFinishing);
        next(form, MyApplyActivity.class);

        // The next data reply now carries the saved remark.
        server.reply(dataPath, form("G", new String[]{fld("Remark", "按时完成", 1)}));
        // The submit reply 41 becomes the task id the detail screen later loads.
        server.reply("bpm/submit", "41");
        // before holds the last data request by reference, so the wait can tell when the draft
        // screen's own request arrives on the same path.
        ServerStandIn.Request before = server.last(dataPath);
        Activity draft = open(host, flowCode, 1, bundle("PAGETYPE", 22, "TASKID", 40), formScreen);
        waitUntil("the draft's data", () -> server.last(dataPath) != before);
        ServerStandIn.Request data = server.last(dataPath);
        // Forms send the task id as either TaskId or taskId, and either must be "40".
        assertEquals("40", data.field("TaskId") != null ? data.field("TaskId") : data.field("taskId"));
        waitUntil("the draft", () -> "按时完成".equals(remark(draft).getText()));
        tap(draft.findViewById(R.id.btn_commit));
        // The submit keeps task 40 and flow guid G.
        ServerStandIn.Request submit = sent(server, "bpm/submit");
        assertEquals("40", submit.field("TaskId"));
        assertEquals("G", submit.field("FlowGuid"));
        // The draft finishes once the submit is done.
        waitUntil("the detail", draft::isFinishing);

        String[] shown = {fld("Remark", "按时完成", 1)};
        // The detail reply gets more only when more holds detail members and not a check reply,
        // that is, when the check path is empty and more is not, as in the F0013 and F0030 rows.
        server.reply(infoPath, checkPath.isEmpty() && !more.isEmpty() ? form("G", shown, more) : form("G", shown));
        // The submit starts the detail screen, which must request task 41 under either spelling.
        Activity info = next(draft, infoScreen);
        ServerStandIn.Request shownData = sent(server, infoPath);
        assertEquals("41", shownData.field("TaskId") != null ? shownData.field("TaskId") : shownData.field("taskId"));
        // The remark appears once the detail reply has been shown.
        waitUntil("the remark shown", () -> findByText(info.getWindow().getDecorView(), "按时完成") != null);
        readyToTap(findByText(info.getWindow().getDecorView(), "按时完成"));// the user gets to the remark
        // the approver's buttons are not the claimant's
        assertEquals(false, info.findViewById(R.id.btn_agree).isShown());

        // opened again from my applications, it asks whether this form of this flow may be recalled
        ServerStandIn.Request recallBefore = server.last("bpm/canrecall");
        // Type 2 with TASKID 41 and TYPE 1 reopens the detail.
        open(host, flowCode, 2, bundle("TASKID", 41, "PROCID", 3, "TYPE", 1), infoScreen);
        // recallBefore is compared by reference in the same way as before, so the wait ends on a
        // new request.
        waitUntil("the recall check", () -> server.last("bpm/canrecall") != recallBefore);
        ServerStandIn.Request recall = server.last("bpm/canrecall");
        // The recall check must carry the flow code, task 41 and RecallType 1.
        assertEquals(flowCode + " 41 1", recall.field("FlowCode") + " " + recall.field("TaskId") + " " + recall.field("RecallType"));
    }

    @Test
    public void aRequiredAttachmentStopsTheSubmit() {
        ServerStandIn server = formServer();
        BaseActivity host = host();
        // The remark is filled this time, so only the empty required attachment can stop the
        // submit.
        server.reply(dataPath, form("G", new String[]{fld("Remark", "按时完成", 1), fld("Attachments", "", 1)}));
        if (!checkPath.isEmpty()) {
            server.reply(checkPath, more);
        }
        Activity form = "F0022".equals(flowCode) ? ofType(host, server)
                : open(host, flowCode, 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), formScreen);
        waitUntil("the form", () -> "按时完成".equals(remark(form).getText()));

        tap(form.findViewById(R.id.btn_commit));
        // The toast is the approve_please_choose string followed by the attachment field's name.
        assertEquals(form.getString(R.string.approve_please_choose) + "Attachments", ShadowToast.getTextOfLatestToast());
        // No submit was sent.
        assertNull(server.last("bpm/submit"));
    }

    /** A new appraisal first takes its type from the type list: the second one is picked. */
    private static Activity ofType(BaseActivity host, ServerStandIn server) {
        // Two types with ids 5 and 6.
        server.reply("Performance/GetPerformanceTypes", "[{\"id\":5,\"name\":\"月度\"},{\"id\":6,\"name\":\"季度\"}]");
        PerformanceTypeActivity types = open(host, "F0022", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G"), PerformanceTypeActivity.class);
        RecyclerView rows = types.findViewById(R.id.rv_types);
        // The types load asynchronously, so the test waits until both rows are there.
        waitUntil("the types", () -> rows.getAdapter().getItemCount() == 2);
        // Tapping row index 1 picks the second type.
        tapRow(rows, 1);
        Activity form = next(types, PerformanceActivity.class);
        waitUntil("the type's form", () -> server.last("Performance/GetPerformanceData") != null);
        // The picked type's id 6 goes to the form's data request as TypeId.
        assertEquals("6", server.last("Performance/GetPerformanceData").field("TypeId"));
        return form;
    }

    private VoiceEditText remark(Activity form) {
        // Same lookup as in EditFormsTest, with "remark" also tried because some of these form
        // screens keep their remark under that name.
        for (String name : new String[]{"vetRemark", "remark", "travelexpensesRemark"}) {
            try {
                return (VoiceEditText) field(form, name);
            } catch (AssertionError e) {
                // the next name
            }
        }
        throw new AssertionError("no remark on " + form.getClass().getSimpleName());
    }
}
