/*
 * Tests the screens a form's detail screen opens for its approval steps: approve, return, urge,
 * resubmit, pick a return step, add signers and choose the next approver. A bare Activity launches
 * each screen with the screen's static launch helper or with startActivityForResult, and open or
 * opened builds the screen from the intent that was recorded. Each test queues the server reply,
 * fills in the fields, confirms, and waits until the screen finishes or shows its message. It then
 * checks the fields of the last request and, where a result is expected, the result code given
 * back.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BackPersonEntity;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.ui.work.MyLeaveInfoActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Approve, return and urge a form, each opened the way a form's detail screen opens it, and each
 * answering that screen with RESULT_OK once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalActionsTest {

    private ServerStandIn server;
    /**
     * A plain activity that launches the screens under test; its shadow keeps the intents and
     * request codes they were started with.
     */
    private Activity form;

    @Before
    public void setUp() {
        server = server();
        // Built fresh for each test, so no started intent is left over from an earlier test.
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next intent the form started for a result and checks its target class and request
     * code. It then builds the screen from that same intent, so the screen sees exactly the extras
     * its launcher put in. If the form started nothing, assertNotNull fails.
     */
    private <T extends Activity> T open(Class<T> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    @Test
    public void agreeApprovesWithOpinionAndAnswersTheForm() {
        // The launcher's arguments end up as request fields, as checked below: 12 as TaskId, 34 as
        // ProcId, F0021 as FlowCode, "5,6" as ExpIds and the last JSON as CommonField.
        AgreeFormActivity.launchForResult(form, "F0021", 12, 34, "{\"FormMain\":[]}", "g-1", "5,6", "{\"c\":0}");
        // 172 is the request code the approve launcher uses.
        AgreeFormActivity agree = open(AgreeFormActivity.class, 172);
        server.reply("bpm/approve", "{}");
        agree.vetReason.setText("同意报销");
        confirm(agree);
        // The request completes asynchronously, so the test waits; finishing is the sign the
        // screen accepted the server's answer.
        waitUntil("approve", () -> agree.isFinishing());

        ServerStandIn.Request sent = server.last("bpm/approve");
        // The approve action sends the agree link name on its own; the user typed only the
        // comment.
        assertEquals("同意", sent.field("ActionLinkName"));
        assertEquals("同意报销", sent.field("Comment"));
        assertEquals("12", sent.field("TaskId"));
        assertEquals("34", sent.field("ProcId"));
        assertEquals("F0021", sent.field("FlowCode"));
        assertEquals("5,6", sent.field("ExpIds"));
        assertEquals("{\"c\":0}", sent.field("CommonField"));
        // RESULT_OK is what tells the detail screen the approval went through.
        assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());
    }

    @Test
    public void refusedApprovalKeepsTheScreenOpen() {
        AgreeFormActivity.launchForResult(form, "F0021", 12, 34, "{}", "g-1");
        AgreeFormActivity agree = open(AgreeFormActivity.class, 172);
        // The raw envelope reports failure, so the screen shows its msg as a toast.
        server.replyRaw("bpm/approve", "{\"success\":false,\"msg\":\"无审批权限\",\"resultCode\":\"-1\"}");
        confirm(agree);
        waitUntil("refusal shown", () -> "无审批权限".equals(ShadowToast.getTextOfLatestToast()));
        // A refused approval leaves the screen open, so the user can try again.
        assertFalse(agree.isFinishing());
    }

    @Test
    public void returnSendsChosenReasonAndNodeWithTheLinkedForms() {
        // The return screen reads the task, proc, flow code and two linked form numbers from
        // string extras under its own keys.
        Bundle data = new Bundle();
        data.putString(BackFormActivity.TASKID, "12");
        data.putString(BackFormActivity.PROCID, "34");
        data.putString(BackFormActivity.FLOWCODE, "F0009");
        data.putString(BackFormActivity.ID1, "FEE-1");
        data.putString(BackFormActivity.ID2, "CON-2");
        form.startActivityForResult(new Intent(form, BackFormActivity.class).putExtras(data), 171);
        // 171 is the request code checked for the return screen.
        BackFormActivity back = open(BackFormActivity.class, 171);

        // the reason picker and the node picker answer as their screens do
        click(back.tvLastResaon);
        // Tapping the reason field starts the reason picker for a result; receiveResult hands back
        // the reason text and id 3 as that picker would.
        Intent reasonPicker = shadowOf(back).getNextStartedActivityForResult().intent;
        assertEquals(BackLastResaonActivity.class.getName(), reasonPicker.getComponent().getClassName());
        shadowOf(back).receiveResult(reasonPicker, Activity.RESULT_OK, new Intent().putExtra("data", "票据不全").putExtra("id", 3));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tap debouncer lets the next tap through
        click(back.tvBackname);
        Intent nodePicker = shadowOf(back).getNextStartedActivityForResult().intent;
        // The node picker is given the task id as a string under TASKID.
        assertEquals("12", nodePicker.getStringExtra("TASKID"));
        BackPersonEntity.ItemsEntity node = new BackPersonEntity.ItemsEntity();
        node.setProcId(77);
        node.setNodeName("部门经理");
        node.setHandlerUserName("李四");
        // The chosen node travels as a parcelable under "data"; its procId 77 is what the return
        // sends as ToProcId.
        shadowOf(back).receiveResult(nodePicker, Activity.RESULT_OK, new Intent().putExtra("data", node));

        server.reply("bpm/Return", "{}");
        confirm(back);
        waitUntil("return", () -> back.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Return");
        assertEquals("票据不全", sent.field("Comment"));
        // The reason's id goes out as CommentItemId, and the linked fee and contract numbers go
        // out beside it.
        assertEquals("3", sent.field("CommentItemId"));
        assertEquals("77", sent.field("ToProcId"));
        assertEquals("FEE-1", sent.field("FeeNumber"));
        assertEquals("CON-2", sent.field("ContractNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }

    @Test
    public void urgeRemindsTheApprover() {
        UrgeActivity.launchForResult(form, 12, "F0003");
        // 175 is the request code the urge launcher uses.
        UrgeActivity urge = open(UrgeActivity.class, 175);
        server.reply("bpm/Urge", "{}");
        confirm(urge);
        waitUntil("urge", () -> urge.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Urge");
        assertEquals("12", sent.field("TaskId"));
        assertEquals("F0003", sent.field("FlowCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(urge).getResultCode());
    }

    @Test
    public void resubmitAfterReturnSendsTheReasonAndOpensTheFormsReview() {
        // Started without asking for a result, so the screen is fetched with next rather than
        // open.
        BackReasonActivity.launch(form, 12, 34, "F0004", "{}", "", "", "");
        BackReasonActivity resubmit = next(form, BackReasonActivity.class);
        // The reply is a bare JSON string "88"; the asserts below show it becomes the TASKID of
        // the review screen opened afterwards.
        server.reply("bpm/approve", "\"88\"");
        resubmit.vetReason.setText("已补票据");
        confirm(resubmit);
        waitUntil("resubmit", () -> resubmit.isFinishing());
        // Resubmitting posts to the approve path, but with the submit link name instead of the
        // agree one.
        assertEquals("提交", server.last("bpm/approve").field("ActionLinkName"));
        assertEquals("已补票据", server.last("bpm/approve").field("Comment"));
        Intent review = shadowOf(resubmit).getNextStartedActivity();
        assertEquals(MyLeaveInfoActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(88, review.getIntExtra("TASKID", 0));
    }

    @Test
    public void resubmitStraightToTheReturningStepSendsTheFormsLinkedNumbers() {
        // The form data gives field names and values side by side; the asserts show the screen
        // pairs them, so FeeNumber gets FEE-1 and AdvanceNumber gets ADV-2.
        BackReasonActivity.launch2(form, "F0004", "g-1", 12, 34, "{\"mainDataList\":[{\"fieldNames\":[\"FeeNumber\",\"AdvanceNumber\"],"
                + "\"fieldValues\":[\"FEE-1\",\"ADV-2\"]}]}", "", "");
        BackReasonActivity resubmit = next(form, BackReasonActivity.class);
        // This launcher posts to bpm/Direct, not bpm/approve.
        server.reply("bpm/Direct", "{}");
        resubmit.vetReason.setText("已补票据");
        confirm(resubmit);
        waitUntil("direct", () -> resubmit.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Direct");
        assertEquals("g-1", sent.field("FlowGuid"));
        assertEquals("FEE-1", sent.field("FeeNumber"));
        assertEquals("ADV-2", sent.field("AdvanceNumber"));
        Intent review = shadowOf(resubmit).getNextStartedActivity();
        assertEquals(MyLeaveInfoActivity.class.getName(), review.getComponent().getClassName());
        // With no new task id in the reply, the review opens with the original task id 12.
        assertEquals(12, review.getIntExtra("TASKID", 0));
    }

    @Test
    public void returnNodePickerListsTheStepsAndReturnsTheTappedOne() {
        Bundle data = new Bundle();
        data.putString("TASKID", "12");
        data.putString("PROCID", "34");
        form.startActivityForResult(new Intent(form, BackPersonActivity.class).putExtras(data), 2);
        // Queued before the screen is built, so the reply is ready for the list request the screen
        // sends.
        server.reply("task/GetReturnProcList", "{\"items\":[{\"procId\":70,\"nodeName\":\"提交人\"},"
                + "{\"procId\":77,\"nodeName\":\"部门经理\",\"handlerUserName\":\"李四\"}]}");
        BackPersonActivity picker = opened(form, BackPersonActivity.class);
        // Two items in the reply give two rows in the list.
        waitUntil("steps", () -> picker.rvDatas.getAdapter().getItemCount() == 2);
        assertEquals("12", server.last("task/GetReturnProcList").field("TaskId"));
        // Tapping the second row returns that step as the screen's result under "data", so its
        // procId is 77.
        tapRow(picker.rvDatas, 1);
        BackPersonEntity.ItemsEntity node = shadowOf(picker).getResultIntent().getParcelableExtra("data");
        assertEquals(77, node.getProcId());
    }

    @Test
    public void addSignerSendsTheChosenPeople() {
        Bundle data = new Bundle();
        data.putString(AddApprovalerActivity.PROCID, "34");
        form.startActivityForResult(new Intent(form, AddApprovalerActivity.class).putExtras(data), 170);
        AddApprovalerActivity add = opened(form, AddApprovalerActivity.class);
        // Tapping the first handler row starts the people chooser; the chooser is built only after
        // the two replies below are queued.
        tapRow(add.rvHandler, 0);

        server.reply("travelapp/allusers_v1", "{\"oftenUsers\":[]}");
        server.reply("user/GetPagedUsers", "{\"items\":[{\"requestorUserId\":5,\"requestor\":\"李四\"},"
                + "{\"requestorUserId\":6,\"requestor\":\"王五\"}]}");
        OfficerChooseActivity people = opened(add, OfficerChooseActivity.class);
        waitUntil("people", () -> people.rvDatas.getAdapter().getItemCount() == 2);
        // The second row is the person with id 6; confirm then closes the chooser with that one
        // person chosen.
        tapRow(people.rvDatas, 1);
        confirm(people);
        // answer hands the chooser's result to the add screen as its activity result.
        answer(add, people);

        server.reply("bpm/EndorseMany", "{}");
        add.vetReason.setText("请财务加签");
        confirm(add);
        waitUntil("endorse", () -> add.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/EndorseMany");
        assertEquals("34", sent.field("ProcId"));
        // Only the chosen person is sent, with the id written as a string.
        assertEquals("[{\"handlerUserId\":\"6\",\"handlerUserName\":\"王五\"}]", sent.field("UsersJson"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void nextApproverIsChosenFromTheFlowsNodesAndSaved() {
        Bundle data = new Bundle();
        data.putString(ChooseNewApproveActivity.FLOWGUID, "g-1");
        data.putString(ChooseNewApproveActivity.PROCID, "34");
        // Built directly from its intent, since nothing here reads the result it gives back.
        ChooseNewApproveActivity approve = Robolectric.buildActivity(ChooseNewApproveActivity.class,
                new Intent(form, ChooseNewApproveActivity.class).putExtras(data)).setup().get();
        click(approve.findViewById(com.welmelin.telmevel.R.id.choose_approve));

        // The reply is a bare JSON array of nodes; the second entry is n2.
        server.reply("task/GetNodesByFlowGuid", "[{\"nodeId\":\"n1\",\"nodeName\":\"财务\"},{\"nodeId\":\"n2\",\"nodeName\":\"总经理\"}]");
        TypeChooseActivity nodes = opened(approve, TypeChooseActivity.class);
        android.widget.ListView list = nodes.findViewById(com.welmelin.telmevel.R.id.listview);
        // The adapter can still be null until the reply arrives, hence the null check before
        // counting.
        waitUntil("nodes", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("g-1", server.last("task/GetNodesByFlowGuid").field("FlowGuid"));
        WorkTestSupport.tapRow(list, 1);
        // The tapped node n2 is handed back to the approve screen, which sends its id and name on
        // save.
        answer(approve, nodes);

        server.reply("task/UpdateProcNodeId", "{}");
        click(approve.findViewById(com.welmelin.telmevel.R.id.btn_sure));
        waitUntil("saved", () -> approve.isFinishing());
        ServerStandIn.Request sent = server.last("task/UpdateProcNodeId");
        assertEquals("34", sent.field("ProcId"));
        assertEquals("n2", sent.field("NodeId"));
        assertEquals("总经理", sent.field("NodeName"));
    }
}
