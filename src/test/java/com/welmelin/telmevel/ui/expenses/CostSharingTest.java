/*
 * Drives the cost-share flow under Robolectric. A bare host activity holds a CostShareView with
 * two required fields, and a tap on its add button opens CostSharingActivity, which the test fills
 * and confirms. The nested Form is registered on the default EventBus for each test and
 * unregistered after it. It catches what the sharing screen posts and feeds that into the view, so
 * the assertions can read both what arrived and the view's count and total. The server is marked
 * paid and given the expense-type reply before any screen asks for it.
 */
package com.welmelin.telmevel.ui.expenses;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.expenses.ExpensesTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.TitleEditTextAmount;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Splitting a claim's cost: the claim form's CostShareView opens CostSharingActivity, whose entry
 * (a required expense type and amount) comes back to the form by EventBus and adds to its total.
 */
@RunWith(RobolectricTestRunner.class)
public class CostSharingTest {

    /**
     * Replaced in each setUp; a reply must be queued on it before the screen that requests that
     * path is built.
     */
    private ServerStandIn server;
    /**
     * JUnit makes a new test instance for each test, so the list in got starts empty every time.
     */
    private final Form form = new Form();

    /** What the claim form does with a share it is sent (DailyExpenseActivity.getCostShareDetails). */
    public static class Form {
        /**
         * Must be set before any share is posted, because the subscriber passes each entity
         * straight to addData on it.
         */
        CostShareView view;
        final List<CostShareEntity> got = new ArrayList<>();

        /**
         * EventBus matches this method by its annotation and its CostShareEntity parameter, so any
         * CostShareEntity posted on the default bus during the test arrives here.
         */
        @Subscribe
        public void getCostShareDetails(CostShareEntity entity) {
            got.add(entity);
            view.addData(entity);
        }
    }

    @Before
    public void setUp() {
        // Clears any user left by an earlier test before the new one is installed.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Registered here and removed in tearDown, so the subscriber only hears posts made during
        // its own test.
        EventBus.getDefault().register(form);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(form);
    }

    /**
     * Builds a field the sharing screen must show and must have filled, which is what the two
     * flags set to 1 mark.
     */
    private static ViewInfoEntity required(String name, String description) {
        ViewInfoEntity info = new ViewInfoEntity();
        info.setFieldName(name);
        info.setDescription(description);
        info.setIsShow(1);
        info.setIsRequired(1);
        return info;
    }

    @Test
    public void aShareNeedsItsTypeAndAddsToTheFormTotal() {
        // Queued before the screen opens, since CostSharingActivity asks for the types as it
        // starts; one type, code E01, is offered.
        server.reply("exptyp/gettyps", "{\"result\":1,\"expTypBoxOutputs\":[{\"expenseType\":\"餐费\",\"expenseCode\":\"E01\","
                + "\"expenseIcon\":\"i1\",\"expenseCat\":\"日常\",\"expenseCatCode\":\"C1\"}]}");
        // A plain Activity hosts the view, so the activity it starts can be read back with next().
        Activity claim = Robolectric.buildActivity(Activity.class).setup().get();
        form.view = new CostShareView(claim, Robolectric.buildAttributeSet().build());
        claim.setContentView(form.view);
        List<ViewInfoEntity> fields = new ArrayList<>();
        fields.add(required("ExpenseCode", "费用类型"));
        fields.add(required("Amount", "金额"));
        // Hands the view its two required fields, expense code and amount; after this its add
        // button opens the sharing screen.
        form.view.setData(1, fields, new ArrayList<>());
        tap(form.view.findViewById(R.id.tv_add));

        CostSharingActivity sharing = next(claim, CostSharingActivity.class);
        GridView types = sharing.findViewById(R.id.gv_costtype);
        // The grid has no adapter until the type reply arrives, so the wait checks for null before
        // counting the single row.
        waitUntil("types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 1);
        ((TitleEditTextAmount) sharing.findViewById(R.id.tet_amount)).setText("120");
        tap(sharing.findViewById(R.id.tv_sure));// no expense type yet
        // With an amount but no type chosen, the confirm button posts nothing.
        assertTrue(form.got.isEmpty());

        // The type chooser is opened first, then row 0 picks type E01.
        tap(sharing.findViewById(R.id.cost_type));
        WorkTestSupport.tapRow(types, 0);
        tap(sharing.findViewById(R.id.tv_sure));
        assertTrue(sharing.isFinishing());
        assertEquals("E01", form.got.get(0).getExpenseCode());
        assertEquals(1, form.view.getDataSize());
        // The single share of 120 makes the view's total "120.00", formatted with two decimals.
        assertEquals("120.00", form.view.getTotalAmount());
    }
}
