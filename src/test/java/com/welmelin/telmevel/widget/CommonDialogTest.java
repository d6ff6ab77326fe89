/*
 * Each test builds a CommonDialog on a bare Robolectric activity through a different constructor:
 * two buttons, title and message only, three buttons, and one button. It then shows the dialog,
 * finds its views by id and clicks buttons with performClick. Clicks run their listeners at once,
 * so the recorded list and isShowing can be checked on the next line.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A CommonDialog button runs its own callback and then closes the dialog; a button given no text
 * stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void buttonReachesItsListenerAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        // Arguments run title, message, left text, right text, left callback, right callback; no
        // center text is given.
        CommonDialog dialog = new CommonDialog(activity, "提示", "确定删除吗？", "取消", "确定",
                () -> clicked.add("left"), () -> clicked.add("right"));
        dialog.show();

        // With no center text the center button is hidden rather than shown empty.
        Button center = dialog.findViewById(R.id.btn_dialog_center);
        assertEquals(View.GONE, center.getVisibility());
        Button right = dialog.getrightbtn();
        assertEquals("确定", right.getText().toString());
        right.performClick();

        // Only the clicked button's callback ran; the left one was never called.
        assertEquals(List.of("right"), clicked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDialogGivenOnlyATitleAndAMessageOpensShowingThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The two-argument form gives no button text, so the test checks only the title and
        // message.
        CommonDialog dialog = new CommonDialog(activity, "提示", "保存成功");
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The message is not under its own id but is the first child of this frame, so reading
        // child 0 relies on that layout.
        FrameLayout main = dialog.findViewById(R.id.fl_dialog_mianview);
        assertEquals("保存成功", ((TextView) main.getChildAt(0)).getText().toString());
    }

    @Test
    public void aReasonDialogWithACenterButtonShowsItAndItRunsItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        // Button texts go left, center, right, with "稍后" as the center; only the center callback
        // is given, the other two are null.
        CommonDialog dialog = new CommonDialog(activity, null, "退回原因", "请填写原因", "取消", "稍后", "确定",
                null, () -> clicked.add("center"), null);
        dialog.show();
        Button center = dialog.findViewById(R.id.btn_dialog_center);
        assertEquals("稍后", center.getText().toString());
        center.performClick();
        assertEquals(List.of("center"), clicked);
        // The center button dismisses the dialog just as the side buttons do.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleButtonWithoutCallbackOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty title and a single button text; that text goes to the left button and the right
        // button stays hidden.
        CommonDialog dialog = new CommonDialog(activity, "", "您没有权限", "确定");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getrightbtn().getVisibility());
        // The left button has no callback, yet clicking it still closes the dialog.
        dialog.getLieftbtn().performClick();
        assertFalse(dialog.isShowing());
    }
}
