/*
 * Checks that the month's overtime history sent with the overtime form reaches three overtime
 * screens: the new form, the sent form and the edited one. The new-form path and the form-data
 * path get the same history block. Each screen is opened in turn and checked for the formatted
 * total and the overrun hint.
 */
package com.welmelin.telmevel.ui.work;

import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.FormTestSupport.bundle;
import static com.welmelin.telmevel.ui.work.FormTestSupport.form;
import static com.welmelin.telmevel.ui.work.FormTestSupport.formServer;
import static com.welmelin.telmevel.ui.work.FormTestSupport.host;
import static com.welmelin.telmevel.ui.work.FormTestSupport.open;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The overtime request (F0017): the month's earlier overtime that the server sends with the form.
 */
@RunWith(RobolectricTestRunner.class)
public class OverTimeFormTest {

    /**
     * The history has totalTime 37.5 and overtime 1.5, which is 37.5 less the monthParamValue of
     * 36. The total must show with two decimals as 37.50 and the hint as 1.50.
     */
    @Test
    public void theMonthsOvertimeShowsOnTheNewTheSentAndTheEditedForm() {
        ServerStandIn server = formServer();
        String history = "\"overtimeHistoryOutput\":{\"monthParamValue\":\"36\",\"timeParamValue\":\"4\",\"totalTime\":37.5,\"overtime\":1.5,"
                + "\"overtimeHistoryDtos\":[{\"fromDate\":\"2026/12/01 18:00\",\"toDate\":\"2026/12/01 21:00\",\"overTime\":\"3\"}]}";
        server.reply("Overtime/GetOvertimeData", form("G17", new String[]{}, history));
        server.reply("Overtime/GetFormData", form("G17", new String[]{}, history));
        // Each screen is opened with its own mode and bundle: the new form keyed by FLOWGUID, the
        // sent one by task and process, and the edit adding ISEDIT.
        Activity[] screens = {
                open(host(), "F0017", 1, bundle("PAGETYPE", 11, "FLOWGUID", "G17"), OverTimeActivity.class),
                open(host(), "F0017", 2, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2), OverTimeInfoActivity.class),
                open(host(), "F0017", 3, bundle("TASKID", 70, "PROCID", 3, "TYPE", 2, "ISEDIT", 1), OverTimeInfoEditActivity.class)};
        for (Activity screen : screens) {
            TextView total = screen.findViewById(R.id.tv_total_overTime);
            // Each screen fills the total after its own reply arrives, so the wait is made per
            // screen.
            waitUntil("the month's total", () -> "37.50".equals(total.getText().toString()));
            String hint = ((TextView) screen.findViewById(R.id.tv_overTimeHint)).getText().toString();
            assertTrue(hint, hint.contains("超过加班时长1.50小时"));
        }
    }
}
