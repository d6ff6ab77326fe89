/*
 * Shows ApprovalDialog in a bare BaseActivity host and presses its buttons. With type 4, confirm
 * passes the typed comment to a String listener and closes the dialog. With type 1, a
 * whitespace-only reason leaves the confirm button unclickable and the dialog open, and only
 * cancel closes it.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ApprovalDialog: confirm hands the comment to the text listener (type 4); sending back (type 1)
 * needs a reason, so confirm does nothing while it is blank.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalDialogTest {

    /** The dialog sizes itself from its BaseActivity's window. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void initTitle() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void initView() {
        }

        /**
         * A fixed tag is enough here; the host does nothing else.
         */
        @Override
        protected String getTag() {
            return "HostActivity";
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Test
    public void confirmReachesTextListener() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> texts = new ArrayList<>();
        // The explicit String parameter type on the lambda selects which listener overload the
        // constructor receives; the boolean lambda in the other test picks the other one.
        ApprovalDialog dialog = new ApprovalDialog(activity, "F0001", 4, 11, 22, "", "", (String r) -> texts.add(r));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("同意报销");
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals(List.of("同意报销"), texts);
        // A successful confirm also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sendBackWithoutReasonDoesNothing() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<Boolean> results = new ArrayList<>();
        ApprovalDialog dialog = new ApprovalDialog(activity, "F0001", 1, 11, 22, "", "", (boolean r) -> results.add(r));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("   ");
        dialog.findViewById(R.id.bt_sure).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
        // The sure button is made unclickable, which is why its click produces no listener call.
        assertFalse(dialog.findViewById(R.id.bt_sure).isClickable());

        // Cancel still closes the dialog even though no reason was given.
        dialog.findViewById(R.id.bt_cancle).performClick();
        assertFalse(dialog.isShowing());
    }
}
