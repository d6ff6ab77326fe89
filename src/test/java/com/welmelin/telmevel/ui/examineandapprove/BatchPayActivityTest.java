/*
 * Opens BatchPayActivity with two chosen tasks under SELECTLIST and one approval for each under
 * PAY, as the older approval list hands them over. The screen sums the tasks' amounts; a long
 * press and the dialog's left button take one task out, which both lowers the sum and drops its
 * approval from what is sent. The batch goes to bpm/batchapprove as JSON in the input field,
 * parsed back here to count what was sent.
 */
package com.welmelin.telmevel.ui.examineandapprove;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.holdRow;
import static com.welmelin.telmevel.ui.message.MsgTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch pay of the older approval list: the chosen tasks and their sum, one taken out, the batch
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchPayActivityTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void chosenTasksAreSummedAndTheBatchIsSent() {
        // Two tasks of 100.50 and 20.25, ids 21 and 22.
        ArrayList<CommonTaskEntity> chosen = new Gson().fromJson("[{\"taskId\":21,\"procId\":31,\"taskName\":\"差旅报销\",\"amount\":100.50},"
                + "{\"taskId\":22,\"procId\":32,\"taskName\":\"日常报销\",\"amount\":20.25}]", new TypeToken<ArrayList<CommonTaskEntity>>() {
        }.getType());
        // One approval per task with the same task and process ids and the "同意" action, which is
        // what the screen sends.
        ArrayList<BatchApprovalEntity> upload = new ArrayList<>();
        for (CommonTaskEntity task : chosen) {
            BatchApprovalEntity approval = new BatchApprovalEntity();
            approval.setActionLinkName("同意");
            approval.setTaskId(task.getTaskId());
            approval.setProcId(task.getProcId());
            upload.add(approval);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchPayActivity.class)
                .putParcelableArrayListExtra("PAY", upload).putParcelableArrayListExtra("SELECTLIST", chosen);
        BatchPayActivity pay = Robolectric.buildActivity(BatchPayActivity.class, intent).setup().get();
        TextView sum = pay.findViewById(R.id.tv_batchpay_moneyNum);
        // 100.50 plus 20.25 gives 120.75, shown with two decimals.
        assertEquals("120.75", sum.getText().toString());

        // Long-pressing the second row (task 22) opens the dialog, and its left button takes the
        // task out, leaving 100.50.
        holdRow((ListView) pay.findViewById(R.id.lv_info_pay), 1);
        press(pay.getString(R.string.longdialog_leftbtn));
        assertEquals("100.50", sum.getText().toString());

        server.reply("bpm/batchapprove", "1");
        click(pay.findViewById(R.id.btn_batchpay_topay));
        // The screen finishes once the batch reply is handled, so finishing marks the request as
        // done.
        waitUntil("sent", pay::isFinishing);
        List<BatchApprovalEntity> sent = new Gson().fromJson(server.last("bpm/batchapprove").field("input"),
                new TypeToken<List<BatchApprovalEntity>>() {
                }.getType());
        // Only task 21's approval is left, so removing a row also drops its entry from the list
        // sent.
        assertEquals(1, sent.size());
        assertEquals(21, sent.get(0).getTaskId());
        // At least one toast is expected once the batch is sent.
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
