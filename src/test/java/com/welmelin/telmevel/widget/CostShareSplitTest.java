/*
 * Checks the cost-share widgets on a Robolectric activity. CostShareMainView is given shown fields
 * and a claim total, then switched open and grown to three rows with the add button. It is then
 * split evenly and by ratio, with the footer totals read back after each split, and finally
 * closed. CostShareView is fed CostShareEntity lists through setData, and its total, size and
 * visibility are checked, including a null list replacing earlier shares.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Cost sharing: the rows split the claim total evenly or by each row's ratio, and the footer sums
 * the rows; CostShareView totals the shares it is given (type 5 adds the ratio sum).
 */
@RunWith(RobolectricTestRunner.class)
public class CostShareSplitTest {

    /**
     * Builds one field entry per name, the name serving as both field name and description, each
     * with isShow set to 1.
     */
    private static List<ViewInfoEntity> fields(String... names) {
        List<ViewInfoEntity> list = new ArrayList<>();
        for (String name : names) {
            ViewInfoEntity info = new ViewInfoEntity();
            info.setFieldName(name);
            info.setDescription(name);
            info.setIsShow(1);
            list.add(info);
        }
        return list;
    }

    /**
     * Rows are the children of getLlDetails in the order they were added, so index 0 is the row
     * opened by the switch.
     */
    private static CostShareDetailView row(CostShareMainView main, int i) {
        return (CostShareDetailView) main.getLlDetails().getChildAt(i);
    }

    @Test
    public void mainViewSplitsTotalEvenlyOrByRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CostShareMainView main = new CostShareMainView(activity);
        activity.setContentView(main);// the binding's tap guard is released on the view's frame
        main.setViewInfoList(fields("ShareRatio", "Amount"));
        main.setTotalAmount("300");
        main.getScOpen().setChecked(true);// opens with one row
        // Runs the tasks pending on the main looper, so work posted by the switch change is done
        // before the add buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.tv_add));
        tap(main.findViewById(R.id.tv_add));
        assertEquals(3, main.getLlDetails().getChildCount());

        // Even split: 300 over three rows gives 100.00 each, and each ratio is 100 / 3 = 33.33 to
        // two places.
        tap(main.findViewById(R.id.tv_average));
        assertEquals("100.00", row(main, 0).getTetAmount().getText());
        assertEquals("33.33", row(main, 2).getTetShareRatio().getText());
        assertEquals("300.00", main.getTotalAmount());

        row(main, 0).getTetShareRatio().setText("50");
        row(main, 1).getTetShareRatio().setText("30");
        row(main, 2).getTetShareRatio().setText("20");
        // Split by ratio: 50, 30 and 20 percent of 300 give 150.00, 90.00 and 60.00, which sum
        // back to 300.00; the ratio total reads 100 with no decimals.
        tap(main.findViewById(R.id.tv_shareRatio));
        assertEquals("150.00", row(main, 0).getTetAmount().getText());
        assertEquals("60.00", row(main, 2).getTetAmount().getText());
        assertEquals("300.00", main.getTotalAmount());
        assertEquals("100", main.getTotalShareRatio());

        main.getScOpen().setChecked(false);// closing drops the rows
        assertEquals(0, main.getLlDetails().getChildCount());
        // With no rows left, getData is expected to give an empty string.
        assertEquals("", main.getData());
    }

    @Test
    public void shareViewTotalsTheShares() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CostShareEntity> shares = new ArrayList<>();
        for (String[] s : new String[][]{{"100", "25"}, {"300", "75"}}) {
            CostShareEntity entity = new CostShareEntity();
            entity.setAmount(s[0]);
            entity.setShareRatio(s[1]);
            shares.add(entity);
        }
        CostShareView view = new CostShareView(activity, Robolectric.buildAttributeSet().build());
        // Amounts 100 and 300 total 400.00 with two decimals; without the cost type attribute the
        // ratios are left out of this text.
        view.setData(1, fields("Amount"), shares);
        assertEquals("400.00", view.getTotalAmount());
        assertEquals(2, view.getDataSize());

        CostShareView ratioView = new CostShareView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.csv_cost_type, "5").build());
        ratioView.setData(1, fields("Amount"), shares);
        assertEquals("400.00(100%)", ratioView.getTotalAmount());

        // A first argument of 0 with an empty list is expected to hide the whole view.
        view.setData(0, fields("Amount"), new ArrayList<>());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aShareViewGivenNoSharesDropsTheOldOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CostShareEntity share = new CostShareEntity();
        share.setAmount("100");
        List<CostShareEntity> shares = new ArrayList<>();
        shares.add(share);
        CostShareView view = new CostShareView(activity, Robolectric.buildAttributeSet().build());
        view.setData(1, fields("Amount"), shares);

        // A null list is expected to clear the one share set before, leaving size 0 and a total of
        // 0.00.
        view.setData(1, fields("Amount"), null);
        assertEquals(0, view.getDataSize());
        assertEquals("0.00", view.getTotalAmount());
    }
}
