/*
 * Drives the consumption-record screens under Robolectric against a scripted server. Each test
 * builds an activity from an Intent shaped like the one its caller sends, taps views with click,
 * and hands each child screen's result back with receiveResult. It then checks the lists the
 * screen shows or the fields of the bpm/approve request it posts. setUp runs before every test, so
 * each test starts from the same user, server and saved preferences. The plan screens are built
 * from the Intent that the application screen itself started, so their extras come from the app
 * and not from the test.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.SconsumptionActionPoP;
import com.welmelin.telmevel.widget.TitleEditextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Consumption records: a travel application sent back to its requester gets a flight plan, whose
 * destination is required, and a hotel plan over the trip's dates, and goes on through approval
 * with them; a daily application sent back
 * opens its bills and goes on with the ones ticked. A plan's field takes the size its layout gives
 * it, and the records' action popup shows what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionRecordsTest {

    /**
     * The scripted server for the current test, replaced in every setUp; tests queue answers with
     * reply and read what the screens sent with last.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        // The remembered user is cleared before a new one is set, so a user left by an earlier
        // test cannot be the one a screen reads.
        forgetUser();
        server = server();
        // markPaid is applied before any activity is built, so every screen in the test sees that
        // server state from its first request.
        server.markPaid();
        // The user object goes to UserHelper, while the preferences written below hold the same
        // user id 7 that the travel application's requestorUserId carries.
        UserHelper.getInstance().setUserInfo(user(false));
        // what the app keeps of the user after a login, which this screen reads through Application
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putInt("userId", 7).putString("userDspName", "张三").putInt("companyId", 3).commit();
    }

    /**
     * The application is parsed with Gson from JSON in which the flight, hotel and train detail
     * arrays are empty, so both plan lists start at zero rows; taskid 5 is expected back later as
     * the approval's TaskId.
     */
    @Test
    public void aReturnedTravelApplicationGetsAFlightPlanAndGoesOn() {
        // as the message list opens an application returned to its requester
        TravelApplViewControllerEntity application = new Gson().fromJson("{\"taskid\":5,\"flowGuid\":\"G1\",\"flightPlan\":1,"
                + "\"formData\":{\"detail\":{\"sa_travelflightdetail\":[],\"sa_travelhoteldetail\":[],\"sa_traveltraindetail\":[],"
                + "\"sa_travelstaffdetail\":[{\"requestorUserId\":7,\"requestor\":\"张三\"}]}},"
                + "\"formFields\":[{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,\"fieldValue\":\"去上海开会\"},"
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"fieldValue\":\"2026/12/18\"},{\"fieldName\":\"ToDate\",\"isShow\":1,\"fieldValue\":\"2026/12/20\"},"
                + "{\"fieldName\":\"FlightPlan\",\"isShow\":1},{\"fieldName\":\"RoomPlan\",\"isShow\":1}]}",
                TravelApplViewControllerEntity.class);
        // TRAVELAPP carries the parsed entity itself, and ProcId 12 is expected back unchanged in
        // the approval request; PageType 103 is the page type the test uses for a returned
        // application.
        Intent intent = new Intent().putExtra("TRAVELAPP", application).putExtra("PageType", 103).putExtra("ProcId", 12);
        // setup() runs create, start and resume, so the screen has read its extras before the
        // first click.
        BusinesstravelApplyAcitivity apply = Robolectric.buildActivity(BusinesstravelApplyAcitivity.class, intent).setup().get();

        // Tapping add-flight starts the plan screen.
        click(apply.findViewById(R.id.tv_bstal_add_fal));
        // The started Intent is kept as toPlan, because receiveResult must be given that same
        // Intent to route the plan's result back to the application.
        Intent toPlan = shadowOf(apply).getNextStartedActivity();
        AddPlanPlaneActivity plan = Robolectric.buildActivity(AddPlanPlaneActivity.class, toPlan).setup().get();
        // A confirm tapped before either city is chosen must leave the plan screen open.
        click(plan.findViewById(R.id.btn_sure));
        assertFalse("no destination yet", plan.isFinishing());

        // Each city row starts a picker, answered with RESULT_OK and a CityInfo extra; each one is
        // answered before the next click, so getNextStartedActivity returns that picker's Intent
        // and not a later one.
        click(plan.findViewById(R.id.ttv_planplane_fromcity));
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CityInfo", new CityInfoEntity("BJ", "北京")));
        click(plan.findViewById(R.id.ttv_planplane_tocity));
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CityInfo", new CityInfoEntity("SH", "上海")));
        // With both cities set, confirming finishes the plan screen.
        click(plan.findViewById(R.id.btn_sure));
        assertTrue(plan.isFinishing());
        // Its result Intent, delivered against toPlan, adds exactly one row to the flight list.
        shadowOf(apply).receiveResult(toPlan, Activity.RESULT_OK, shadowOf(plan).getResultIntent());
        assertEquals(1, ((ListView) apply.findViewById(R.id.lv_bstal_fp_date)).getAdapter().getCount());

        // a hotel plan over the trip's dates, in the city chosen, with the rooms typed
        click(apply.findViewById(R.id.tv_bstal_add_hp));
        // toHotel is kept for the same reason as toPlan.
        Intent toHotel = shadowOf(apply).getNextStartedActivity();
        AddPlanHotelActivity hotel = Robolectric.buildActivity(AddPlanHotelActivity.class, toHotel).setup().get();
        // Check-out starts from the application's ToDate field value, read back through the
        // TitleEditextView.
        assertEquals("2026/12/20", ((TitleEditextView) hotel.findViewById(R.id.ttv_planehotel_checkout)).getText());
        click(hotel.findViewById(R.id.ttv_planehotel_city));
        shadowOf(hotel).receiveResult(shadowOf(hotel).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CityInfo", new CityInfoEntity("SH", "上海")));
        ((TitleEditextView) hotel.findViewById(R.id.ttv_planehotel_roomnum)).setEdtText("2");
        click(hotel.findViewById(R.id.btn_sure));
        assertTrue(hotel.isFinishing());
        shadowOf(apply).receiveResult(toHotel, Activity.RESULT_OK, shadowOf(hotel).getResultIntent());
        assertEquals(1, ((ListView) apply.findViewById(R.id.lv_bstal_hp_date)).getAdapter().getCount());

        // The approval answer is queued before the tap, so it is already there when the screen's
        // request arrives.
        server.reply("bpm/approve", "1");
        click(apply.findViewById(R.id.btn_bsta_commit));
        // The screen does not post the request within the click, so waitUntil polls until the
        // server has recorded it.
        waitUntil("the approval", () -> server.last("bpm/approve") != null);
        ServerStandIn.Request approve = server.last("bpm/approve");
        assertEquals("5", approve.field("TaskId"));
        assertEquals("12", approve.field("ProcId"));
        // FormData is checked as JSON text: it must hold both detail table names and the chosen
        // destination city's name.
        String data = approve.field("FormData");
        assertTrue(data, data.contains("Sa_TravelFlightDetail") && data.contains("Sa_TravelHotelDetail") && data.contains("上海"));
    }

    /**
     * A second tap on the check-in row while its date picker is showing must leave a picker
     * showing, not close it.
     */
    @Test
    public void aHotelPlansDateTappedAgainWhileItsPickerShowsReopensThePicker() {
        // The enddate extra gives the hotel screen a trip end date, as the application screen
        // would when it starts it.
        AddPlanHotelActivity hotel = Robolectric.buildActivity(AddPlanHotelActivity.class,
                new Intent().putExtra("enddate", "2026/12/20")).setup().get();
        click(hotel.findViewById(R.id.ttv_planehotel_checkin));
        click(hotel.findViewById(R.id.ttv_planehotel_checkin));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aHotelPlansFieldTakesTheHeightItsLayoutGivesIt() {
        // Built with only the enddate extra, as in the test above.
        AddPlanHotelActivity hotel = Robolectric.buildActivity(AddPlanHotelActivity.class,
                new Intent().putExtra("enddate", "2026/12/20")).setup().get();
        TitleEditextView remarks = hotel.findViewById(R.id.ttv_planehotel_remarks);
        // The remarks field gets a fixed height of 600 pixels through LinearLayout params, and
        // after WorkTestSupport.layOut its measured height must be exactly 600.
        remarks.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        WorkTestSupport.layOut(remarks);
        assertEquals(600, remarks.getHeight());
    }

    @Test
    public void theActionPopupShowsItsContent() {
        // A bare platform Activity hosts the popup, so nothing from the app's own screens is
        // involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView action = new TextView(activity);
        action.setText("删除");
        // The TextView is the popup's content; its width afterwards shows whether it was really
        // laid out.
        SconsumptionActionPoP pop = new SconsumptionActionPoP(activity, action);
        pop.showAsDropDown(activity.getWindow().getDecorView());
        // Idling the main looper runs the queued show and layout work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        // A width above zero means the content view was measured inside the shown popup and not
        // left empty.
        assertTrue(action.getWidth() > 0);
    }

    /**
     * The daily application holds two bills: id 41, already checked, and id 42, not checked.
     */
    @Test
    public void aReturnedDailyApplicationOpensItsBillsAndGoesOnWithTheOnesTicked() {
        // as the message list opens a daily application returned to its requester
        ViewConMainEntity application = new Gson().fromJson("{\"flowGuid\":\"G3\",\"budgetSetting\":{\"hasBudget\":0},"
                + "\"formFields\":{\"mainFld\":[]},\"expsUser\":["
                + "{\"id\":41,\"checked\":true,\"amount\":30,\"expenseType\":\"餐费\",\"expenseDate\":\"2026/12/01\"},"
                + "{\"id\":42,\"checked\":false,\"amount\":12.5,\"expenseType\":\"交通\",\"expenseDate\":\"2026/12/02\"}]}",
                ViewConMainEntity.class);
        // Unlike the travel case, TaskId 5 and ProcId 12 travel as Intent extras and not inside
        // the entity.
        Intent intent = new Intent().putExtra("DAILYLEAA", application).putExtra("PageType", 103)
                .putExtra("TaskId", 5).putExtra("ProcId", 12);
        DailyEAActivity daily = Robolectric.buildActivity(DailyEAActivity.class, intent).setup().get();
        ListView bills = daily.findViewById(R.id.listview);
        // Both bills are listed, checked or not.
        assertEquals(2, bills.getAdapter().getCount());

        // a bill opens for editing
        WorkTestSupport.tapRow(bills, 1);
        // Tapping it opens CreatBillActivity with that bill as the parcelable "data" extra.
        Intent bill = shadowOf(daily).getNextStartedActivity();
        assertEquals(CreatBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(42, ((ConsumptionEntity) bill.getParcelableExtra("data")).getId());

        // the second is ticked too, and both go on through approval
        WorkTestSupport.layOut(bills);
        // Ticking the select box of row 1 adds bill 42 to the ticked set.
        click(bills.getChildAt(1).findViewById(R.id.select_allrecodes));
        server.reply("bpm/approve", "1");
        click(daily.findViewById(R.id.btn_bsta_commit));
        waitUntil("the approval", () -> server.last("bpm/approve") != null);
        ServerStandIn.Request approve = server.last("bpm/approve");
        assertEquals("5", approve.field("TaskId"));
        assertEquals("12", approve.field("ProcId"));
        // ExpIds joins the ticked ids with commas in list order: 41 was checked from the start and
        // 42 was just ticked, giving "41,42".
        assertEquals("41,42", approve.field("ExpIds"));
    }

    @Test
    public void aDailyApplicationGoesOnWithItsCapitalizedAmountAndNotItsRemark() {
        // CapitalizedAmount has no isShow flag, while Remark is shown; the test checks that the
        // capitalized amount still goes into FormData.
        ViewConMainEntity application = new Gson().fromJson("{\"flowGuid\":\"G3\",\"budgetSetting\":{\"hasBudget\":0},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"CapitalizedAmount\",\"fieldValue\":\"叁拾元整\"},"
                + "{\"fieldName\":\"Remark\",\"isShow\":1,\"fieldValue\":\"午餐\"}]},"
                + "\"expsUser\":[{\"id\":41,\"checked\":true,\"amount\":30,\"expenseType\":\"餐费\",\"expenseDate\":\"2026/12/01\"}]}",
                ViewConMainEntity.class);
        Intent intent = new Intent().putExtra("DAILYLEAA", application).putExtra("PageType", 103)
                .putExtra("TaskId", 5).putExtra("ProcId", 12);
        DailyEAActivity daily = Robolectric.buildActivity(DailyEAActivity.class, intent).setup().get();
        server.reply("bpm/approve", "1");
        click(daily.findViewById(R.id.btn_bsta_commit));
        waitUntil("the approval", () -> server.last("bpm/approve") != null);
        // FormData is parsed back into maps, and the first entry of mainDataList holds parallel
        // fieldNames and fieldValues lists.
        Map<?, ?> main = (Map<?, ?>) ((List<?>) new Gson().fromJson(server.last("bpm/approve").field("FormData"), Map.class)
                .get("mainDataList")).get(0);
        List<?> names = (List<?>) main.get("fieldNames");
        // The value is found at the index of the lower-cased name "capitalizedamount" in
        // fieldNames, so the name is looked up in lower case.
        assertEquals("叁拾元整", ((List<?>) main.get("fieldValues")).get(names.indexOf("capitalizedamount")));
    }

    @Test
    public void aDailyApplicationWithAnEmptyDepartmentIdOpens() {
        // RequestorDeptId is an empty string and there are no bills at all.
        ViewConMainEntity application = new Gson().fromJson("{\"flowGuid\":\"G3\",\"budgetSetting\":{\"hasBudget\":0},"
                + "\"formFields\":{\"mainFld\":[{\"fieldName\":\"RequestorDeptId\",\"fieldValue\":\"\"}]},\"expsUser\":[]}",
                ViewConMainEntity.class);
        Intent intent = new Intent().putExtra("DAILYLEAA", application).putExtra("PageType", 103)
                .putExtra("TaskId", 5).putExtra("ProcId", 12);
        DailyEAActivity daily = Robolectric.buildActivity(DailyEAActivity.class, intent).setup().get();
        // Opening with these values must not make the screen finish itself.
        assertFalse(daily.isFinishing());
    }
}
