/*
 * Robolectric tests for the bill, travel claim and returned travel application screens. Each
 * activity is built directly from an intent shaped as its caller would send it. setUp clears any
 * stored user, takes the server and puts a user straight into UserHelper. Every test sets each
 * reply before the action that sends its request, then reads the request back with
 * server.last(path). Helpers are shared across tests: newTravelClaim builds a claim with two bills
 * and two applications, openReturned builds a returned application from JSON fragments,
 * approvedFormData sends it and returns what was sent, and tapFirstRow taps a chooser's first row.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.findByText;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.NewARecordEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Consumption records, the screens beyond the applications: a new stay bill, its city tapped in
 * the city chooser, held to that city's hotel standard and saved, a new travel claim linked to
 * its travel application and confirmed past its budget, another application chosen for it, a returned application's train plan
 * edited in place, a returned application whose form hides a listed field sent on, one with a blank
 * operator id opened and sent with its requester's HR id, and a colleague ticked in the chooser
 * travelling with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionJobsTest {

    /**
     * Shared by every test and every helper through setUp.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        // The user lives in the UserHelper singleton, which outlasts a single test, so it is
        // cleared before this test's user is set.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aNewStayBillIsHeldToTheHotelStandardAndSaved() {
        // as the bills of a claim open a new one (CostRecodesFragment, "add")
        NewARecordEntity fields = new Gson().fromJson("{\"limitHotelStandard\":1}", NewARecordEntity.class);
        // The limitHotelStandard flag in ViewData is what makes saving check the amount against
        // the city's hotel price.
        Intent intent = new Intent().putExtra("CREATE", 0).putExtra("result", 1).putExtra("ViewData", fields);
        CreatBillActivity bill = Robolectric.buildActivity(CreatBillActivity.class, intent).setup().get();
        ((EditText) bill.findViewById(R.id.et_creatbill_money)).setText("950");

        // Two expense types: stay at grid position 0 and meals at position 1, the order the later
        // taps rely on.
        server.reply("exptyp/get", "[{\"expenseCode\":\"ZS\",\"expenseIcon\":\"zs\",\"expenseType\":\"住宿\"},"
                + "{\"expenseCode\":\"CF\",\"expenseIcon\":\"cf\",\"expenseType\":\"餐费\"}]");
        click(bill.findViewById(R.id.tv_creatbill_type));
        // The type popup opens only after the types reply arrives.
        waitUntil("the types", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View stay = findByText(types.getContentView(), "住宿");
        // The matched text sits two levels below the GridView, so the test climbs two parents to
        // reach the grid.
        GridView grid = (GridView) stay.getParent().getParent();
        WorkTestSupport.tapRow(grid, 0);
        // Choosing the stay type shows the city row, which the city and price steps below need.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.ll_creatbill_city).getVisibility());

        // Both replies are set before the city tap: the city list is for the chooser, and the
        // house price is asked for once a city is chosen.
        server.reply("expuser/GetHousePrice_V2", "300");
        server.reply("travelapp/getallcities", "{\"cities\":[{\"cityCode\":\"SH\",\"cityName\":\"上海\"}]}");
        click(bill.findViewById(R.id.tv_creatbill_city));
        // The intent is peeked rather than taken, so next() can still build the chooser from it
        // and the same intent can be answered with receiveResult.
        Intent toCity = shadowOf(bill).peekNextStartedActivity();
        ChooseCityActitivy chooser = AppTestSupport.next(bill, ChooseCityActitivy.class);
        ListView cities = chooser.findViewById(R.id.lv_infochooes_info);
        waitUntil("the cities", () -> cities.getAdapter().getCount() == 1);
        tapFirstRow(cities);
        // The chooser's result is handed back to the bill for that request, as the framework would
        // do when the chooser finishes.
        shadowOf(bill).receiveResult(toCity, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Choosing the city sends the house price request, which answers 300 a day.
        waitUntil("the hotel price", () -> server.last("expuser/GetHousePrice_V2") != null);
        ((EditText) bill.findViewById(R.id.tv_creatbill_daynumber)).setText("3");

        // 950 for 3 days at 300 a day is over the standard
        click(bill.findViewById(R.id.btn_creatbill_save));
        // The limit is 3 days × 300 = 900. An amount of 950 exceeds it, so the toast names the 300
        // standard and no insert is sent.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("300"));
        assertNull(server.last("expuser/InsertExp"));

        // An amount of 900 equals the limit and passes. The insert answers with id 55, which is
        // then used to fetch the saved bill.
        server.reply("expuser/InsertExp", "55");
        server.reply("expuser/getexpuserbyid", "{\"id\":55,\"amount\":900,\"expenseType\":\"住宿\",\"cityName\":\"上海\"}");
        ((EditText) bill.findViewById(R.id.et_creatbill_money)).setText("900");
        click(bill.findViewById(R.id.btn_creatbill_save));
        waitUntil("the saved bill", bill::isFinishing);
        ServerStandIn.Request insert = server.last("expuser/InsertExp");
        assertEquals("1", insert.field("Type"));
        assertEquals("ZS", insert.field("ExpenseCode"));
        // The city code comes from the chooser's result, not from the city name shown.
        assertEquals("SH", insert.field("CityCode"));
        assertEquals("900", insert.field("Amount"));
        assertEquals("3", insert.field("TotalDays"));
        assertEquals("55", server.last("expuser/getexpuserbyid").field("Id"));
        // The result carries the bill fetched back by id and marked checked, so the claim receives
        // it already ticked.
        ConsumptionEntity saved = shadowOf(bill).getResultIntent().getParcelableExtra(CreatBillActivity.CREATE_RESULT);
        assertEquals(55, saved.getId());
        assertTrue("goes back ticked into the claim", saved.isChecked());
    }

    @Test
    public void aBillTurnedFromStayToMealsAfterTheScreenCameBackSavesWithoutACity() {
        NewARecordEntity fields = new Gson().fromJson("{}", NewARecordEntity.class);
        Intent intent = new Intent().putExtra("CREATE", 0).putExtra("result", 1).putExtra("ViewData", fields);
        // The controller is kept so the screen can be paused and resumed, as when it comes back
        // from another screen.
        ActivityController<CreatBillActivity> controller = Robolectric.buildActivity(CreatBillActivity.class, intent).setup();
        CreatBillActivity bill = controller.get();
        ((EditText) bill.findViewById(R.id.et_creatbill_money)).setText("30");
        server.reply("exptyp/get", "[{\"expenseCode\":\"ZS\",\"expenseIcon\":\"zs\",\"expenseType\":\"住宿\"},"
                + "{\"expenseCode\":\"CF\",\"expenseIcon\":\"cf\",\"expenseType\":\"餐费\"}]");
        click(bill.findViewById(R.id.tv_creatbill_type));
        waitUntil("the types", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View stay = findByText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "住宿");
        WorkTestSupport.tapRow((GridView) stay.getParent().getParent(), 0);
        controller.pause().resume();

        click(bill.findViewById(R.id.tv_creatbill_type));
        // The popup from the first pick is still the latest one, so the test waits until it is
        // showing again instead of waiting for it to exist.
        waitUntil("the types again", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View meals = findByText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "餐费");
        WorkTestSupport.tapRow((GridView) meals.getParent().getParent(), 1);
        // Switching to meals hides the city row again, so the bill is saved with no city, carrying
        // the meals code.
        assertEquals(View.GONE, bill.findViewById(R.id.ll_creatbill_city).getVisibility());
        server.reply("expuser/InsertExp", "56");
        click(bill.findViewById(R.id.btn_creatbill_save));
        waitUntil("the saved bill", () -> server.last("expuser/InsertExp") != null);
        assertEquals("CF", server.last("expuser/InsertExp").field("ExpenseCode"));
    }

    @Test
    public void aNewBillKeepsTheDailyClassPickedWhenTheScreenComesBack() {
        NewARecordEntity fields = new Gson().fromJson("{}", NewARecordEntity.class);
        // With result 0 the bill offers a class chooser instead of the type grid.
        Intent intent = new Intent().putExtra("CREATE", 0).putExtra("result", 0).putExtra("ViewData", fields);
        ActivityController<CreatBillActivity> controller = Robolectric.buildActivity(CreatBillActivity.class, intent).setup();
        CreatBillActivity bill = controller.get();
        click(bill.findViewById(R.id.tv_creatbill_theclass));
        PopupWindow classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WorkTestSupport.tapRow((ListView) classes.getContentView().findViewById(R.id.popup_listview), 1);
        controller.pause().resume();
        // The class picked from row 1 is still shown after the pause and resume.
        assertEquals("日常费", ((TextView) bill.findViewById(R.id.tv_creatbill_theclass)).getText().toString());
    }

    @Test
    public void aSecondDecimalPointTypedIntoABillsAmountIsDropped() {
        NewARecordEntity fields = new Gson().fromJson("{}", NewARecordEntity.class);
        Intent intent = new Intent().putExtra("CREATE", 0).putExtra("result", 1).putExtra("ViewData", fields);
        CreatBillActivity bill = Robolectric.buildActivity(CreatBillActivity.class, intent).setup().get();
        EditText money = bill.findViewById(R.id.et_creatbill_money);
        money.setText("12.5");
        money.append(".");
        // The amount field drops a second decimal point, so appending "." to 12.5 leaves it
        // unchanged.
        assertEquals("12.5", money.getText().toString());
    }

    @Test
    public void aNewTravelClaimGoesWithThePreselectedApplicationPastItsBudget() {
        TravelEAActivity ea = newTravelClaim();
        // The bills add up to 120.5 + 79.5 = 200.00, shown with two decimals.
        assertEquals("200.00", ((TitleEditextView) ea.findViewById(R.id.ttv_moneyamount)).getText());
        // The first application is preselected, so its advance of 100 gives a payable amount of
        // 200 − 100 = 100.00.
        assertEquals("the first application's advance is taken off", "100.00",
                ((TitleEditextView) ea.findViewById(R.id.ttv_amount_payable)).getText());

        // over budget: the user confirms and the claim goes with the budget note
        server.reply("travelexp/verifybudget_v1", "{\"success\":false,\"details\":[{\"expenseType\":\"住宿\",\"amount\":\"30\"}]}");
        // The budget check answers unsuccessful with stay over by 30, so the submission waits for
        // the user to confirm the dialog.
        server.reply("bpm/submit", "1");
        click(ea.findViewById(R.id.btn_bsta_commit));
        waitUntil("the budget check", () -> server.last("travelexp/verifybudget_v1") != null);
        // The bill ids are sent comma-joined in their list order.
        assertEquals("41,42", server.last("travelexp/verifybudget_v1").field("expIds"));
        assertNull(server.last("bpm/submit"));
        // The sure button is found by its text in the latest dialog's window and clicked to go on
        // past the budget.
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ea.getString(R.string.sure)));
        waitUntil("the submission", () -> server.last("bpm/submit") != null);
        ServerStandIn.Request submit = server.last("bpm/submit");
        // FlowGuid is the one the claim was loaded with.
        assertEquals("G2", submit.field("FlowGuid"));
        assertEquals("41,42", submit.field("ExpIds"));
        String data = submit.field("FormData");
        // FormData holds the expense table, the payable 100.00 and a note built from the
        // over-budget type and its amount. The application is linked by its bare task id in
        // quotes, not by its taskId-reason label.
        assertTrue(data, data.contains("Sa_TravelExpense") && data.contains("100.00") && data.contains("住宿超出预算30元"));
        // linked to the first application by its task id
        assertTrue(data, data.contains("\"31\"") && !data.contains("31-31"));
    }

    @Test
    public void anotherApplicationChosenForTheClaimTakesOffItsOwnAdvance() {
        // Choosing another application opens ChooseTraveInfoActivity for result, and the chosen
        // entry is returned under CHOOSE_RESULT.
        TravelEAActivity ea = newTravelClaim();
        click(ea.findViewById(R.id.ttv_trbusinesstravelapply));
        Intent toChoose = shadowOf(ea).getNextStartedActivity();
        assertEquals(ChooseTraveInfoActivity.class.getName(), toChoose.getComponent().getClassName());
        TravelFormsEntity second = new Gson().fromJson("{\"taskId\":32,\"reason\":\"北京培训\",\"advanceAmount\":50}", TravelFormsEntity.class);
        shadowOf(ea).receiveResult(toChoose, Activity.RESULT_OK, new Intent().putExtra(ChooseTraveInfoActivity.CHOOSE_RESULT, second));
        // The field shows the chosen application as taskId-reason.
        assertEquals("32-北京培训", ((TitleEditextView) ea.findViewById(R.id.ttv_trbusinesstravelapply)).getText());
        // The new advance of 50 replaces the old one: 200 − 50 = 150.00.
        assertEquals("150.00", ((TitleEditextView) ea.findViewById(R.id.ttv_amount_payable)).getText());
    }

    @Test
    public void aTravelClaimWithoutFieldDefinitionsOpens() {
        // The claim has no formFields at all, and the screen must still open without finishing.
        ViewConMainEntity claim = new Gson().fromJson("{\"flowGuid\":\"G2\",\"budgetSetting\":{\"hasBudget\":0},\"operatorUser\":{}}",
                ViewConMainEntity.class);
        Intent intent = new Intent().putExtra("TRAVELEAA", claim).putExtra("PageType", 100).putExtra("TaskId", 0);
        TravelEAActivity ea = Robolectric.buildActivity(TravelEAActivity.class, intent).setup().get();
        assertFalse(ea.isFinishing());
    }

    @Test
    public void anotherPersonsTravelClaimLeavesTheSignedInUserAsHeWas() {
        // The signed-in user's contact is read before the claim opens, to compare with afterwards.
        String contact = UserHelper.getInstance().getUserInfoEntity().getContact();
        ViewConMainEntity claim = new Gson().fromJson("{\"flowGuid\":\"G2\",\"budgetSetting\":{\"hasBudget\":0},"
                + "\"operatorUser\":{},\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"isShow\":1,\"fieldValue\":\"上海开会\"},"
                + "{\"fieldName\":\"Contact\",\"isShow\":1,\"fieldValue\":\"13900000009\"}]},\"expsUser\":[]}",
                ViewConMainEntity.class);
        // PageType 103 loads another person's claim whose Contact field differs, and the signed-in
        // user's contact must come out unchanged.
        Intent intent = new Intent().putExtra("TRAVELEAA", claim).putExtra("PageType", 103).putExtra("TaskId", 5);
        Robolectric.buildActivity(TravelEAActivity.class, intent).setup().get();
        assertEquals(contact, UserHelper.getInstance().getUserInfoEntity().getContact());
    }

    @Test
    public void aTravelClaimGoesToTheApproverItWasLoadedWith() {
        ViewConMainEntity claim = new Gson().fromJson("{\"flowGuid\":\"G2\",\"budgetSetting\":{\"hasBudget\":0},"
                + "\"operatorUser\":{},\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"isShow\":1,\"fieldValue\":\"上海开会\"},"
                + "{\"fieldName\":\"FirstHandlerUserId\",\"isShow\":1,\"fieldValue\":\"9\"},"
                + "{\"fieldName\":\"FirstHandlerUserName\",\"isShow\":1,\"fieldValue\":\"王五\"}]},"
                + "\"expsUser\":[{\"id\":41,\"amount\":120.5,\"expenseType\":\"餐费\"}]}",
                ViewConMainEntity.class);
        Intent intent = new Intent().putExtra("TRAVELEAA", claim).putExtra("PageType", 100).putExtra("TaskId", 0);
        TravelEAActivity ea = Robolectric.buildActivity(TravelEAActivity.class, intent).setup().get();
        // With hasBudget 0 the commit goes straight to bpm/submit, with no budget check reply
        // needed.
        server.reply("bpm/submit", "1");
        click(ea.findViewById(R.id.btn_bsta_commit));
        waitUntil("the submission", () -> server.last("bpm/submit") != null);
        // FormData is JSON whose first mainDataList entry holds parallel fieldNames and
        // fieldValues lists.
        Map<?, ?> main = (Map<?, ?>) ((List<?>) new Gson().fromJson(server.last("bpm/submit").field("FormData"), Map.class)
                .get("mainDataList")).get(0);
        List<?> names = (List<?>) main.get("fieldNames");
        // Field names are sent in lower case, and the value at the approver's name index is the
        // loaded id 9.
        assertEquals("9", ((List<?>) main.get("fieldValues")).get(names.indexOf("firsthandleruserid")));
    }

    /** A new travel claim as the consumption tab opens it (travelexp/gettraveldata, PageType 100). */
    private TravelEAActivity newTravelClaim() {
        // hasBudget 1 with limitMode 0 makes the commit run the budget check before submitting.
        // The two applications and two bills give the totals the claim tests assert.
        ViewConMainEntity claim = new Gson().fromJson("{\"flowGuid\":\"G2\",\"budgetSetting\":{\"hasBudget\":1,\"limitMode\":0},"
                + "\"operatorUser\":{},\"formFields\":{\"mainFld\":[{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,\"fieldValue\":\"上海开会\"},"
                + "{\"fieldName\":\"TravelInfo\",\"isShow\":1},{\"fieldName\":\"LoanAmount\",\"isShow\":1},"
                + "{\"fieldName\":\"TotalAmount\",\"isShow\":1},{\"fieldName\":\"ActualAmount\",\"isShow\":1}]},"
                + "\"travelForms\":[{\"taskId\":31,\"reason\":\"上海开会\",\"advanceAmount\":100},{\"taskId\":32,\"reason\":\"北京培训\",\"advanceAmount\":50}],"
                + "\"expsUser\":[{\"id\":41,\"amount\":120.5,\"expenseType\":\"餐费\"},{\"id\":42,\"amount\":79.5,\"expenseType\":\"住宿\"}]}",
                ViewConMainEntity.class);
        // PageType 100 with TaskId 0 opens the screen as a new claim.
        Intent intent = new Intent().putExtra("TRAVELEAA", claim).putExtra("PageType", 100).putExtra("TaskId", 0);
        return Robolectric.buildActivity(TravelEAActivity.class, intent).setup().get();
    }

    @Test
    public void aReturnedApplicationsTrainPlanIsEditedInPlace() {
        // as the message list opens a travel application returned with a train plan
        BusinesstravelApplyAcitivity apply = openReturned("\"sa_travelflightdetail\":[],\"sa_travelhoteldetail\":[],"
                + "\"sa_traveltraindetail\":[{\"departureDate\":\"2026/12/18\",\"fromCityCode\":\"BJ\",\"fromCity\":\"北京\","
                + "\"toCityCode\":\"TJ\",\"toCity\":\"天津\",\"passenger\":\"张三\"}],"
                + "\"sa_travelstaffdetail\":[{\"requestorUserId\":7,\"requestor\":\"张三\"}]",
                "{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,\"fieldValue\":\"去上海开会\"},"
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"fieldValue\":\"2026/12/18\"},{\"fieldName\":\"ToDate\",\"isShow\":1,\"fieldValue\":\"2026/12/20\"},"
                + "{\"fieldName\":\"TrainPlan\",\"isShow\":1}");
        // The train list is filled from the one row of the train detail table, shown because the
        // TrainPlan field is shown.
        ListView trains = apply.findViewById(R.id.lv_bstal_tp_date);
        assertEquals(1, trains.getAdapter().getCount());

        WorkTestSupport.tapRow(trains, 0);
        // Tapping a row opens AddPlanTrainActivity for that row, and the same intent builds the
        // train screen and later receives its result.
        Intent toTrain = shadowOf(apply).getNextStartedActivity();
        AddPlanTrainActivity train = Robolectric.buildActivity(AddPlanTrainActivity.class, toTrain).setup().get();
        assertEquals("天津", ((TitleEditextView) train.findViewById(R.id.ttv_planetrain_destiantion)).getText());
        click(train.findViewById(R.id.ttv_planetrain_destiantion));
        // The destination tap starts a city chooser for result; the answer carries a
        // CityInfoEntity with a code and a name.
        shadowOf(train).receiveResult(shadowOf(train).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CityInfo", new CityInfoEntity("SH", "上海")));
        click(train.findViewById(R.id.btn_sure));
        assertTrue(train.isFinishing());
        // The train screen's result is handed back for the original request, and the edited row
        // takes the old row's place.
        shadowOf(apply).receiveResult(toTrain, Activity.RESULT_OK, shadowOf(train).getResultIntent());
        assertEquals("replaced, not added", 1, trains.getAdapter().getCount());

        String data = approvedFormData(apply);
        // The approval data carries the new destination's name and code, and the old destination
        // is gone.
        assertTrue(data, data.contains("Sa_TravelTrainDetail") && data.contains("上海") && data.contains("SH"));
        assertFalse(data, data.contains("天津"));
    }

    @Test
    public void aReturnedApplicationWithAHiddenFieldGoesOn() {
        // the form's config lists the remark but does not show it
        BusinesstravelApplyAcitivity apply = openReturned("\"sa_travelstaffdetail\":[]",
                "{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,\"fieldValue\":\"去上海开会\"},"
                + "{\"fieldName\":\"Remark\",\"isShow\":0,\"isRequired\":1}");
        // The remark is required but not shown and has no value, yet the approval is sent with the
        // reason.
        assertTrue(approvedFormData(apply).contains("去上海开会"));
    }

    @Test
    public void aReturnedApplicationWithABlankOperatorIdGoesWithTheRequestersHrId() {
        BusinesstravelApplyAcitivity apply = openReturned("\"sa_travelstaffdetail\":[]",
                "{\"fieldName\":\"OperatorUserId\",\"isShow\":0,\"fieldValue\":\"\"},"
                + "{\"fieldName\":\"RequestorHRID\",\"isShow\":0,\"fieldValue\":\"HR042\"}");
        // Even with OperatorUserId blank, the approval data carries the requester's HR id.
        assertTrue(approvedFormData(apply).contains("HR042"));
    }

    @Test
    public void aColleagueTickedInTheChooserTravelsWithTheReturnedApplication() {
        BusinesstravelApplyAcitivity apply = openReturned("\"sa_travelstaffdetail\":[]", "{\"fieldName\":\"FellowOfficers\",\"isShow\":1}");
        // The staff reply lists two users, and the first row tapped is the first user.
        server.reply("travelapp/allusers_v1", "{\"users\":[{\"requestorUserId\":8,\"requestor\":\"李四\"},"
                + "{\"requestorUserId\":9,\"requestor\":\"王五\"}],\"oftenUsers\":[]}");
        click(apply.findViewById(R.id.tv_bstal_add_fellowfficers));
        Intent toChooser = shadowOf(apply).peekNextStartedActivity();
        ChooseOfficersActivity chooser = AppTestSupport.next(apply, ChooseOfficersActivity.class);
        ListView users = chooser.findViewById(R.id.lv_infochooes_info);
        waitUntil("the staff", () -> users.getAdapter().getCount() == 2);
        tapFirstRow(users);
        // The title bar's right view confirms the ticked colleagues, and the chooser's result is
        // then passed back to the application.
        click(WorkTestSupport.titleBar(chooser).getRigthView());
        shadowOf(apply).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // The private field "users" now holds only the ticked colleague's name.
        assertEquals(Collections.singletonList("李四"), AppTestSupport.field(apply, "users"));
    }

    /** As the message list opens a travel application returned with these detail tables and fields. */
    private static BusinesstravelApplyAcitivity openReturned(String detail, String formFields) {
        // detail is spliced in as the members of formData.detail, and formFields as the elements
        // of a JSON array, so callers pass fragments without the outer braces or brackets.
        TravelApplViewControllerEntity application = new Gson().fromJson("{\"taskid\":5,\"flowGuid\":\"G1\","
                + "\"formData\":{\"detail\":{" + detail + "}},\"formFields\":[" + formFields + "]}",
                TravelApplViewControllerEntity.class);
        // PageType 103 with a ProcId opens the application as returned, which the commit then
        // sends on.
        Intent intent = new Intent().putExtra("TRAVELAPP", application).putExtra("PageType", 103).putExtra("ProcId", 12);
        return Robolectric.buildActivity(BusinesstravelApplyAcitivity.class, intent).setup().get();
    }

    /** Sends the application on and gives the FormData that its approval carried. */
    private String approvedFormData(BusinesstravelApplyAcitivity apply) {
        // On a returned application the commit goes to bpm/approve, so its reply is set before the
        // click.
        server.reply("bpm/approve", "1");
        click(apply.findViewById(R.id.btn_bsta_commit));
        waitUntil("the approval", () -> server.last("bpm/approve") != null);
        return server.last("bpm/approve").field("FormData");
    }

    /** On the chooser's window at a phone's size the search box shows and the list's first row is tapped. */
    private static void tapFirstRow(ListView list) {
        // The list is laid out first so that rows and the search box get a size. A search box with
        // non-zero height shows the chooser's layout came up at phone size, and only then is row 0
        // tapped.
        WorkTestSupport.layOut(list);
        assertTrue("search box", list.getRootView().findViewById(R.id.et_seach_input).getHeight() > 0);
        WorkTestSupport.tapRow(list, 0);
    }
}

