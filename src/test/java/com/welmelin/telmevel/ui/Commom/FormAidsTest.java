/*
 * Tests three screens opened beside a form under review. The budget list is fed from bundles of
 * Gson-parsed entities and its rows are checked by their text. The voice screen's recognizer
 * listener is called with a recognition result, and the text answered back to the opinion field is
 * checked. The expense-details list is loaded from the server, and tapping a line starts the
 * review screen, whose intent carries that line. setUp clears any stored user, takes a fresh
 * server handle, logs a user in and builds a bare host activity for the launches.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.RecognizerResult;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.BudDetailsEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.ui.expenses.ExpenseReviewActivity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * What a form's review screen opens beside it: the budgets its costs draw on, voice input for an
 * opinion, and the expense lines of one type with a line opened for review.
 */
@RunWith(RobolectricTestRunner.class)
public class FormAidsTest {

    /**
     * Replies are set per endpoint path, and last(path) gives the latest request sent there.
     */
    private ServerStandIn server;
    /**
     * A plain host activity from which each screen under test is started.
     */
    private Activity form;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds BudDetailsEntity objects rather
     * than maps. The resulting list can be put in a Bundle as parcelables.
     */
    private static ArrayList<BudDetailsEntity> budgets(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<BudDetailsEntity>>() {
        }.getType());
    }

    @Test
    public void budgetsOfCostCentreProjectAndActivityAreListedUnderTheirTitles() {
        Bundle data = new Bundle();
        // DATA1 carries cost-centre budgets and DATA2 project budgets, each listed under its own
        // title.
        data.putParcelableArrayList("DATA1", budgets("[{\"costCenter\":\"研发中心\",\"budAmount\":\"100\",\"totalAmount\":\"10\"}]"));
        data.putParcelableArrayList("DATA2", budgets("[{\"projName\":\"新园区\",\"budAmount\":\"200\",\"totalAmount\":\"20\"}]"));
        form.startActivity(new Intent(form, BudActivity.class).putExtras(data));
        BudActivity bud = next(form, BudActivity.class);
        ListView list = bud.findViewById(R.id.lv_budc);
        // One row per budget. The default user's company gets no total row, so the count stays at
        // 2.
        assertEquals(2, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter build a fresh row, whose text can be
        // searched.
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertNotNull(findByText(first, bud.getString(R.string.cost_center)));
        assertNotNull(findByText(first, "研发中心"));
        assertNotNull(findByText(second, bud.getString(R.string.project_name)));
        assertNotNull(findByText(second, "新园区"));
    }

    @Test
    public void budgetAmountsWithCentsAreTotalled() {
        // the total shows for 威华尔教 only
        UserHelper.getInstance().setUserInfo(user(false).replace("测试公司", "威华尔教"));
        Bundle data = new Bundle();
        data.putParcelableArrayList("DATA1", budgets("[{\"costCenter\":\"研发中心\",\"budAmount\":\"100\",\"totalAmount\":\"10.5\"}]"));
        data.putParcelableArrayList("DATA2", budgets("[{\"projName\":\"新园区\",\"budAmount\":\"200\",\"totalAmount\":\"20.25\"}]"));
        form.startActivity(new Intent(form, BudActivity.class).putExtras(data));
        BudActivity bud = next(form, BudActivity.class);
        ListView list = bud.findViewById(R.id.lv_budc);
        // The total row comes at position 2, after the two budget rows.
        View footer = list.getAdapter().getView(2, null, list);
        // The total adds totalAmount, not budAmount: 10.5 + 20.25 = 30.75 (the budgets would give
        // 300). The cents are kept.
        assertNotNull(findByText(footer, "合计：30.75"));
    }

    @Test
    public void spokenWordsAreAddedToTheOpinion() {
        AgreeFormActivity.launchForResult(form, "F0003", 12, 34, "{}", "g-1");
        AgreeFormActivity agree = opened(form, AgreeFormActivity.class);
        // Text already in the opinion field must stay; the spoken words are appended to it.
        agree.vetReason.setText("同意，");
        // The voice button is tapped with both audio permissions already granted.
        shadowOf(agree.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
        click(agree.vetReason.findViewById(R.id.voice));
        VioceSpeechActivity voice = opened(agree, VioceSpeechActivity.class);
        // The listener is called directly with a recognizer result. The words of each ws entry's
        // cw list are joined in order, "请尽快" then "付款", and true marks it as the last result.
        voice.recognizerDialogListener.onResult(new RecognizerResult(
                "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"请尽快\"}]},{\"cw\":[{\"w\":\"付款\"}]}]}"), true);
        // Delivers the voice screen's result to the form, as the framework would on return.
        answer(agree, voice);
        assertEquals("同意，请尽快付款", agree.vetReason.getText());
    }

    @Test
    public void expenseLinesOfATypeAreListedAndOneOpensForReview() {
        // Two expense lines of one type, amounts 30 and 5.
        server.reply("travelexp/GetDetailExpByExpCode", "[{\"expenseType\":\"出租车\",\"amount\":30,\"localCyAmount\":30},"
                + "{\"expenseType\":\"地铁\",\"amount\":5,\"localCyAmount\":5}]");
        ExpenseDetailsActivity.launch(form, 12, "E01", "交通", "F0003", "35", "34", "g-1");
        ExpenseDetailsActivity details = next(form, ExpenseDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_expense_details);
        // the two lines and the total below them
        waitUntil("lines", () -> rows.getAdapter().getItemCount() == 3);
        // The first launch argument, 12, is sent to the server as TaskId.
        assertEquals("12", server.last("travelexp/GetDetailExpByExpCode").field("TaskId"));
        // Row 1 is the second line, the subway fare, while row 0 is the taxi line.
        tapRow(rows, 1);
        Intent review = shadowOf(details).getNextStartedActivity();
        assertEquals(ExpenseReviewActivity.class.getName(), review.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so 2 shows the TYPE extra was set.
        assertEquals(2, review.getIntExtra("TYPE", 0));
        ExpenseRecordEntity line = review.getParcelableExtra("DATA");
        // The line passed under DATA is the tapped row's entity.
        assertEquals("地铁", line.getExpenseType());
    }
}
