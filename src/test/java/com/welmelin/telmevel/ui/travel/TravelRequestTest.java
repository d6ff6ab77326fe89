package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welmelin.telmevel.AppTestSupport;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.expenses.AddAccommodationActivity;
import com.welmelin.telmevel.ui.expenses.AddTrainTicketActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A travel request with its details: a route whose destination brings the hotel standard, a
 * traveller chosen from the staff, both sent with the submitted form; a submitted request that
 * its requester recalls and edits, and that its approver agrees to; a train ticket plan listed on
 * the request; a car booked from a place near the traveller.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRequestTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    /**
     * Builds one shown form-field JSON object whose description equals its name. For example,
     * field("ToCity", 1) gives fieldName and description "ToCity", isShow 1 and isRequired 1.
     */
    private static String field(String name, int required) {
        return "{\"fieldName\":\"" + name + "\",\"isShow\":1,\"isRequired\":" + required + ",\"description\":\"" + name + "\"}";
    }

    /**
     * A route and a traveller added on the form must both be found in the FormData of bpm/submit,
     * each with the values their child screens filled in.
     */
    @Test
    public void aRouteAndATravellerGoWithTheSubmittedRequest() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"travelRoute\":1,\"userInfoDetail\":1,"
                + "\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":["
                + "{\"fieldName\":\"RequestorUserId\",\"isShow\":1,\"fieldValue\":\"7\"},{\"fieldName\":\"ApprovalMode\",\"isShow\":1},"
                + "{\"fieldName\":\"FirstHandlerUserId\",\"fieldValue\":\"9\"},{\"fieldName\":\"FirstHandlerUserName\",\"fieldValue\":\"王五\"},"
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/18\"},"
                + "{\"fieldName\":\"ToDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/20\"}],"
                + "\"routeFormFields\":[" + field("TravelDate", 1) + "," + field("ToCity", 1) + "," + field("HotelStd", 0) + "],"
                + "\"userInfoDetailFormFields\":[" + field("UserName", 1) + "," + field("UserDept", 0) + "]}");
        TravelFormActivity form = TravelRequirementsTest.newRequest();

        // a route: the destination is required, and choosing it brings the city's hotel standard
        click(form.findViewById(R.id.iv_travelroute));
        Intent toRoute = shadowOf(form).getNextStartedActivity();
        AddTravelRouteActivity route = Robolectric.buildActivity(AddTravelRouteActivity.class, toRoute).setup().get();
        ((TitleTextView) route.findViewById(R.id.ttv_date)).setText("2026/12/19");
        // Confirming without a destination shows a toast equal to the destination field's hint and
        // keeps the route open.
        click(WorkTestSupport.titleBar(route).getRigthView());
        assertEquals(((TitleTextView) route.findViewById(R.id.ttv_to_city)).getTv_type2().getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(route.isFinishing());

        // Choosing a city triggers the hotel standard request, so its reply must already be
        // registered; its amount of 450 fills the hotel standard field.
        server.reply("expuser/GetExpStdV2", "{\"basis\":1,\"amount\":450}");
        click(route.findViewById(R.id.ttv_to_city));
        CityInfoEntity shanghai = new CityInfoEntity("SH", "上海");
        shanghai.setCityType(1);
        // Stands in for the city picker returning RESULT_OK with a CHOOSE_CITY extra.
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("CHOOSE_CITY", shanghai));
        TitleEditText hotelStd = route.findViewById(R.id.tet_hotelStd);
        waitUntil("the hotel standard", () -> "450".equals(hotelStd.getText()));
        // The standard is asked for with the chosen city's code and user id 7.
        assertEquals("SH", server.last("expuser/GetExpStdV2").field("CityCode"));
        assertEquals("7", server.last("expuser/GetExpStdV2").field("UserId"));
        click(WorkTestSupport.titleBar(route).getRigthView());
        assertEquals(Activity.RESULT_OK, shadowOf(route).getResultCode());
        shadowOf(form).receiveResult(toRoute, Activity.RESULT_OK, shadowOf(route).getResultIntent());

        // a traveller: the name is required, and the chosen staff member brings the department
        click(form.findViewById(R.id.dr_traveler).findViewById(R.id.tv_add));
        TravelPeopleActivity people = Robolectric.buildActivity(TravelPeopleActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // Confirming before a traveller is chosen keeps the screen open, so the name is required.
        click(people.findViewById(R.id.btn_sure));
        assertFalse(people.isFinishing());
        idleFor(0);
        click(people.findViewById(R.id.ttv_traveler));
        OperatorUserEntity li = new OperatorUserEntity();
        li.setRequestorUserId(8);
        li.setRequestor("李四");
        li.setRequestorDept("销售部");
        shadowOf(people).receiveResult(shadowOf(people).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("CHOOSE_OFFICER", li));
        // The chosen staff member's department is copied into the department field.
        assertEquals("销售部", ((TitleEditText) people.findViewById(R.id.tet_dept)).getText());
        idleFor(0);
        click(people.findViewById(R.id.btn_sure));
        assertTrue(people.isFinishing());
        idleFor(0);
        // The confirmed traveller shows as one row in the form's traveller list.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.dr_traveler).findViewById(R.id.rv_datas)).getAdapter().getItemCount());

        // GetLimitOutput is answered before the commit, since submitting asks for it before
        // bpm/submit is sent.
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        server.reply("bpm/submit", "1");
        click(form.findViewById(R.id.btn_commit));
        waitUntil("the submit", () -> server.last("bpm/submit") != null);
        String data = server.last("bpm/submit").field("FormData");
        // FormData must hold the route table with the city and the hotel standard, and the
        // user-info table with the traveller's name and department.
        assertTrue(data, data.contains("Sa_TravelRouteDetail") && data.contains("上海") && data.contains("450"));
        assertTrue(data, data.contains("Sa_TravelUserInfoDetail") && data.contains("李四") && data.contains("销售部"));
    }

    /**
     * A saved route has a date but no time; it must still list as one row and open with that date
     * and destination filled in.
     */
    @Test
    public void aSavedRouteWithoutATimeOpensForEditing() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"travelRoute\":1,\"formData\":{\"detail\":{"
                + "\"sa_TravelRouteDetail\":[{\"travelDate\":\"2026/12/19\",\"toCity\":\"上海\"}]}},\"formFields\":[],"
                + "\"routeFormFields\":[" + field("TravelDate", 1) + "," + field("ToCity", 1) + "]}");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 22).putExtra("TASKID", 40)).setup().get();
        ListView routes = form.findViewById(R.id.lv_travelroute);
        waitUntil("the saved route", () -> routes.getAdapter() != null && routes.getAdapter().getCount() == 1);
        WorkTestSupport.tapRow(routes, 0);
        AddTravelRouteActivity route = AppTestSupport.next(form, AddTravelRouteActivity.class);
        assertEquals("2026/12/19", ((TitleTextView) route.findViewById(R.id.ttv_date)).getText());
        assertEquals("上海", ((TitleTextView) route.findViewById(R.id.ttv_to_city)).getText());
    }

    @Test
    public void theRequesterRecallsAndEditsTheRequestAndTheApproverAgrees() {
        // The same saved JSON answers both the review load and the later form load, so both
        // screens show the same reason.
        String saved = "{\"flowGuid\":\"G1\",\"formData\":{\"detail\":{}},\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":[{\"fieldName\":\"Reason\",\"isShow\":1,\"isRequired\":1,"
                + "\"description\":\"出差事由\",\"fieldValue\":\"去上海开会\"}]}";
        server.reply("travelapp/getformdataV2", saved);
        server.reply("task/getproclist", "{\"statusCode\":1,\"taskProcList\":[]}");
        server.reply("bpm/canrecall", "true");
        server.reply("bpm/recall", "12");
        TravelFormReviewActivity mine = Robolectric.buildActivity(TravelFormReviewActivity.class,
                new Intent().putExtra("TASKID", 5).putExtra("TYPE", 1)).setup().get();
        View withdraw = mine.findViewById(R.id.btn_withdraw);
        // The request's own requester, opening it with TYPE 1, sees the recall button, while the
        // approval buttons and the approver row stay hidden.
        waitUntil("the request", () -> "去上海开会".equals(((TitleTextView) mine.findViewById(R.id.ttv_review_reason)).getText()));
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_button).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.approver).getVisibility());

        // the recalled request opens for editing under the process the recall gives
        click(withdraw);
        // The recall is asynchronous, so the wait is on a started activity.
        waitUntil("the recall", () -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals("5", server.last("bpm/recall").field("TaskId"));
        Intent edit = shadowOf(mine).getNextStartedActivity();
        // The edit screen is started with PAGETYPE 33.
        assertEquals(33, edit.getIntExtra("PAGETYPE", 0));
        server.reply("travelapp/gettraveldataV2", saved);
        server.reply("task/getprocidbyrecall", "12");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class, edit).setup().get();
        VoiceEditText reason = form.findViewById(R.id.tet_reason);
        waitUntil("the saved request", () -> "去上海开会".equals(reason.getText()));
        // On load the form asks getprocidbyrecall and sends its answer, "12", as ProcId with
        // gettraveldataV2.
        assertEquals("12", server.last("travelapp/gettraveldataV2").field("ProcId"));
        reason.setText("去上海开会和培训");
        server.reply("ClaimLimit/GetLimitOutput", "{\"type\":0}");
        click(form.findViewById(R.id.btn_commit));
        waitUntil("the resubmit", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent resubmit = shadowOf(form).getNextStartedActivity();
        // The resubmit goes to BackReasonActivity with the edited form in the FORMDATA extra, not
        // straight to the server.
        assertEquals(BackReasonActivity.class.getName(), resubmit.getComponent().getClassName());
        assertTrue(resubmit.getStringExtra("FORMDATA").contains("去上海开会和培训"));

        // the approver sees the approval buttons, and agreeing carries the form
        TravelFormReviewActivity theirs = Robolectric.buildActivity(TravelFormReviewActivity.class,
                new Intent().putExtra("TASKID", 5).putExtra("PROCID", 12).putExtra("TYPE", 2)).setup().get();
        waitUntil("the request", () -> "去上海开会".equals(((TitleTextView) theirs.findViewById(R.id.ttv_review_reason)).getText()));
        assertEquals(View.GONE, theirs.findViewById(R.id.btn_withdraw).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.btn_urge).getVisibility());
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.ll_button).getVisibility());
        click(theirs.findViewById(R.id.btn_agree));
        Intent agree = shadowOf(theirs).getNextStartedActivity();
        assertEquals(AgreeFormActivity.class.getName(), agree.getComponent().getClassName());
        assertEquals(12, agree.getIntExtra(AgreeFormActivity.PROCID, 0));
    }

    /**
     * A reopened request keeps its local amount of 100, its rate of 6.5 and an advance of 650,
     * which is 100 × 6.5.
     */
    @Test
    public void aReopenedForeignCurrencyRequestKeepsItsAdvanceAmount() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"formData\":{\"detail\":{}},\"formFields\":["
                + "{\"fieldName\":\"LocalCyAmount\",\"isShow\":1,\"fieldValue\":\"100\"},"
                + "{\"fieldName\":\"CurrencyCode\",\"isShow\":1,\"fieldValue\":\"USD\"},{\"fieldName\":\"Currency\",\"fieldValue\":\"美元\"},"
                + "{\"fieldName\":\"ExchangeRate\",\"isShow\":1,\"fieldValue\":\"6.5\"},"
                + "{\"fieldName\":\"AdvanceAmount\",\"isShow\":1,\"fieldValue\":\"650\"}]}");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 22).putExtra("TASKID", 40)).setup().get();
        waitUntil("the saved request", () -> "6.5".equals(((TitleEditText) form.findViewById(R.id.tet_huilv)).getText()));
        assertEquals("100", ((TitleEditText) form.findViewById(R.id.tet_amount)).getText());
        // Comma separators are removed and the numbers are compared with BigDecimal.compareTo,
        // which ignores scale, so both "650" and "650.00" pass.
        assertEquals(0, new java.math.BigDecimal("650").compareTo(new java.math.BigDecimal(
                ((TitleTextView) form.findViewById(R.id.ttv_bamount)).getText().replace(",", ""))));
    }

    @Test
    public void aTrainTicketPlanIsListedOnTheRequest() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"trainPlan\":1,\"formFields\":[],\"trainFormFields\":["
                + field("DepartureDate", 1) + "," + field("ToCityCode", 1) + "]}");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "G1")).setup().get();
        waitUntil("the form", () -> form.findViewById(R.id.rl_train).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.iv_addtrain));
        // The Intent is only peeked, so next can still build the train screen from it, and toTrain
        // is then handed back with the result.
        Intent toTrain = shadowOf(form).peekNextStartedActivity();
        AddTrainTicketActivity train = AppTestSupport.next(form, AddTrainTicketActivity.class);
        ((TitleTextView) train.findViewById(R.id.ttv_departure_date)).setText("2026/12/19");
        click(train.findViewById(R.id.ttv_travel_application));
        shadowOf(train).receiveResult(shadowOf(train).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CHOOSE_CITY", new CityInfoEntity("SH", "上海")));
        // With the date and the destination city set, confirming finishes the train screen, and
        // its result adds one row to the train list.
        click(train.findViewById(R.id.btn_ok));
        assertTrue(train.isFinishing());
        shadowOf(form).receiveResult(toTrain, Activity.RESULT_OK, shadowOf(train).getResultIntent());
        assertEquals(1, ((ListView) form.findViewById(R.id.lv_trainlist)).getAdapter().getCount());
    }

    /**
     * A new train ticket starts from the trip's FromDate and FromCity; a new hotel starts from
     * FromDate for check-in and ToDate for check-out.
     */
    @Test
    public void aNewTrainTicketAndHotelStartFromTheTripsCityAndDays() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"trainPlan\":1,\"roomPlan\":1,\"formFields\":["
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/18\"},"
                + "{\"fieldName\":\"ToDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/20\"},"
                + "{\"fieldName\":\"FromCityCode\",\"fieldValue\":\"BJ\"},{\"fieldName\":\"FromCity\",\"fieldValue\":\"北京\"}],"
                + "\"trainFormFields\":[" + field("DepartureDate", 1) + "," + field("FromCityCode", 1) + "],"
                + "\"hotelFormFields\":[" + field("CheckInDate", 1) + "," + field("CheckOutDate", 1) + "]}");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "G1")).setup().get();
        waitUntil("the form", () -> form.findViewById(R.id.rl_train).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.iv_addtrain));
        AddTrainTicketActivity train = AppTestSupport.next(form, AddTrainTicketActivity.class);
        assertEquals("2026/12/18", ((TitleTextView) train.findViewById(R.id.ttv_departure_date)).getText());
        assertEquals("北京", ((TitleTextView) train.findViewById(R.id.ttv_departure_place)).getText());

        click(form.findViewById(R.id.iv_addhotel));
        AddAccommodationActivity hotel = AppTestSupport.next(form, AddAccommodationActivity.class);
        assertEquals("2026/12/18", ((TitleTextView) hotel.findViewById(R.id.ttv_arrival_date)).getText());
        assertEquals("2026/12/20", ((TitleTextView) hotel.findViewById(R.id.ttv_check_out)).getText());
    }

    /**
     * A car plan needs a start place; the place is picked from a location fix plus one search
     * result, and the car row is then listed on the form.
     */
    @Test
    public void aCarIsBookedFromAPlaceNearTheTraveller() {
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"carPlan\":1,\"formFields\":[],\"carFormFields\":["
                + field("VehicleDate", 1) + "," + field("Departure", 1) + "," + field("Destination", 0) + "]}");
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "G1")).setup().get();
        waitUntil("the form", () -> form.findViewById(R.id.rl_car).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.iv_add_car));
        TravelCarActivity car = Robolectric.buildActivity(TravelCarActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        ((TitleTextView) car.findViewById(R.id.ttv_date)).setText("2026/12/19 09:00");
        click(car.findViewById(R.id.btn_sure));
        // Confirming without a start place shows a toast equal to the start field's hint and keeps
        // the car screen open.
        assertEquals(((TitleTextView) car.findViewById(R.id.ttv_start)).getTv_type2().getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(car.isFinishing());

        // the place: the fix the location client gives, then the places AMap's search finds near it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        idleFor(0);
        click(car.findViewById(R.id.ttv_start));
        Intent toPlace = shadowOf(car).getNextStartedActivity();
        TravelCarLocationActivity place = Robolectric.buildActivity(TravelCarLocationActivity.class, toPlace).setup().get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.90);
        location.setLongitude(116.40);
        AMapLocation fix = new AMapLocation(location);
        fix.setAddress("北京市东城区");
        // The fix is delivered straight to the activity's listener, so no real location provider
        // is involved.
        place.locationSingleListener.onLocationChanged(fix);
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(new PoiItem("P1", new LatLonPoint(39.91, 116.41), "北京站", "毛家湾胡同甲13号"));
        // The activity's own query is read from its "query" field, so the hand-made paged result
        // matches the search the activity started.
        place.onPoiSearched(PoiResult.createPagedResult((PoiSearch.Query) AppTestSupport.field(place, "query"), null, null, null, 20, 1, found), 1000);
        RecyclerView places = place.findViewById(R.id.rv_address);
        // One found place gives two rows, so the list holds one row besides the found place; row 1
        // is the found place, as the start text asserted below shows.
        assertEquals(2, places.getAdapter().getItemCount());
        WorkTestSupport.tapRow(places, 1);
        click(WorkTestSupport.titleBar(place).getRigthView());
        // Lnglat is written longitude first, while LatLonPoint takes latitude first, so the point
        // (39.91, 116.41) becomes "116.41,39.91".
        assertEquals("116.41,39.91", shadowOf(place).getResultIntent().getStringExtra("Lnglat"));
        shadowOf(car).receiveResult(toPlace, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        assertEquals("北京站", ((TitleTextView) car.findViewById(R.id.ttv_start)).getText());

        idleFor(0);
        click(car.findViewById(R.id.btn_sure));
        assertTrue(car.isFinishing());
        idleFor(0);
        // The confirmed car shows as one row in the form's car list.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_travel_car)).getAdapter().getItemCount());
    }
}
