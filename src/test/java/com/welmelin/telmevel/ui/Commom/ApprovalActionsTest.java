package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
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
    private Activity form;

    @Before
    public void setUp() {
        server = server();
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T open(Class<T> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    @Test
    public void agreeApprovesWithOpinionAndAnswersTheForm() {
        AgreeFormActivity.launchForResult(form, "F0021", 12, 34, "{\"FormMain\":[]}", "g-1", "5,6", "{\"c\":0}");
        AgreeFormActivity agree = open(AgreeFormActivity.class, 172);
        server.reply("bpm/approve", "{}");
        agree.vetReason.setText("同意报销");
        confirm(agree);
        waitUntil("approve", () -> agree.isFinishing());

        ServerStandIn.Request sent = server.last("bpm/approve");
        assertEquals("同意", sent.field("ActionLinkName"));
        assertEquals("同意报销", sent.field("Comment"));
        assertEquals("12", sent.field("TaskId"));
        assertEquals("34", sent.field("ProcId"));
        assertEquals("F0021", sent.field("FlowCode"));
        assertEquals("5,6", sent.field("ExpIds"));
        assertEquals("{\"c\":0}", sent.field("CommonField"));
        assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());
    }

    @Test
    public void refusedApprovalKeepsTheScreenOpen() {
        AgreeFormActivity.launchForResult(form, "F0021", 12, 34, "{}", "g-1");
        AgreeFormActivity agree = open(AgreeFormActivity.class, 172);
        server.replyRaw("bpm/approve", "{\"success\":false,\"msg\":\"无审批权限\",\"resultCode\":\"-1\"}");
        confirm(agree);
        waitUntil("refusal shown", () -> "无审批权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(agree.isFinishing());
    }

    @Test
    public void returnSendsChosenReasonAndNodeWithTheLinkedForms() {
        Bundle data = new Bundle();
        data.putString(BackFormActivity.TASKID, "12");
        data.putString(BackFormActivity.PROCID, "34");
        data.putString(BackFormActivity.FLOWCODE, "F0009");
        data.putString(BackFormActivity.ID1, "FEE-1");
        data.putString(BackFormActivity.ID2, "CON-2");
        form.startActivityForResult(new Intent(form, BackFormActivity.class).putExtras(data), 171);
        BackFormActivity back = open(BackFormActivity.class, 171);

        // the reason picker and the node picker answer as their screens do
        back.tvLastResaon.performClick();
        Intent reasonPicker = shadowOf(back).getNextStartedActivityForResult().intent;
        assertEquals(BackLastResaonActivity.class.getName(), reasonPicker.getComponent().getClassName());
        shadowOf(back).receiveResult(reasonPicker, Activity.RESULT_OK, new Intent().putExtra("data", "票据不全").putExtra("id", 3));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tap debouncer lets the next tap through
        back.tvBackname.performClick();
        Intent nodePicker = shadowOf(back).getNextStartedActivityForResult().intent;
        assertEquals("12", nodePicker.getStringExtra("TASKID"));
        BackPersonEntity.ItemsEntity node = new BackPersonEntity.ItemsEntity();
        node.setProcId(77);
        node.setNodeName("部门经理");
        node.setHandlerUserName("李四");
        shadowOf(back).receiveResult(nodePicker, Activity.RESULT_OK, new Intent().putExtra("data", node));

        server.reply("bpm/Return", "{}");
        confirm(back);
        waitUntil("return", () -> back.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Return");
        assertEquals("票据不全", sent.field("Comment"));
        assertEquals("3", sent.field("CommentItemId"));
        assertEquals("77", sent.field("ToProcId"));
        assertEquals("FEE-1", sent.field("FeeNumber"));
        assertEquals("CON-2", sent.field("ContractNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }

    @Test
    public void urgeRemindsTheApprover() {
        UrgeActivity.launchForResult(form, 12, "F0003");
        UrgeActivity urge = open(UrgeActivity.class, 175);
        server.reply("bpm/Urge", "{}");
        confirm(urge);
        waitUntil("urge", () -> urge.isFinishing());
        ServerStandIn.Request sent = server.last("bpm/Urge");
        assertEquals("12", sent.field("TaskId"));
        assertEquals("F0003", sent.field("FlowCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(urge).getResultCode());
    }
}
