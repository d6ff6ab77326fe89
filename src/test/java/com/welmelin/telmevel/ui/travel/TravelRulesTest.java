/*
 * Checks the sums and limits behind a travel request. The trip's days count both ends. A route
 * dated outside the trip blocks the submit. The fee screen adds each price times its days. The fee
 * screen's result arrives as a TravelBudgetDetailEntity on EventBus, and this test registers
 * itself to catch it.
 */
package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The rules a travel request rests on: the days of a trip count both ends, a route must lie
 * within the trip, and a budget counts each fee's price times its days.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRulesTest {

    private ServerStandIn server;
    /**
     * Holds the last entity posted to the subscriber and stays null until the fee screen posts
     * one; each test runs on a fresh instance, so it starts null.
     */
    private TravelBudgetDetailEntity posted;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Registering here and unregistering after each test stops an old instance from catching
        // later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void budget(TravelBudgetDetailEntity entity) {
        posted = entity;
    }

    @Test
    public void theTripCountsBothEndsAndARouteOutsideItStopsTheSubmit() {
        // travelRoute 1 turns on routes; the two dates lie two days apart, and TravelDays is shown
        // so the count can be read.
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"travelRoute\":1,\"formFields\":["
                + "{\"fieldName\":\"FromDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/18\"},"
                + "{\"fieldName\":\"ToDate\",\"isShow\":1,\"ctrlTyp\":\"travelday\",\"fieldValue\":\"2026/12/20\"},"
                + "{\"fieldName\":\"TravelDays\",\"isShow\":1}]}");
        // The reply is registered before TravelRequirementsTest.newRequest opens the form, so the
        // form loads these fields.
        TravelFormActivity form = TravelRequirementsTest.newRequest();
        // Counting both ends gives 2 + 1 = 3 days. compareTo ignores scale, so "3" and "3.0" both
        // pass.
        assertEquals(0, new BigDecimal(((TitleEditText) form.findViewById(R.id.tet_travel_days)).getText()).compareTo(new BigDecimal("3")));

        click(form.findViewById(R.id.iv_travelroute));
        // The intent the form started is the one passed back, so the result reaches the route
        // request.
        Intent add = shadowOf(form).getNextStartedActivity();
        TravelRouteEntity route = new TravelRouteEntity();
        // The route date is five days after ToDate, outside the trip.
        route.setTravelDate("2026/12/25");
        route.setTravelTime("0");
        shadowOf(form).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("data", route));

        click(form.findViewById(R.id.btn_commit));
        // The toast is compared with a literal string, not with a string resource.
        assertEquals("行程时间不在出差期间内", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bpm/submit"));
    }

    @Test
    public void aBudgetCountsEachPriceTimesItsDays() {
        ArrayList<ViewInfoEntity> fields = new ArrayList<>();
        fields.add(field("UserName", 1));
        fields.add(field("HotelFee", 0));
        fields.add(field("HotelDay", 0));
        fields.add(field("MealFee", 0));
        // The fee screen gets its field list from the VIEW extra; UserName is required and the
        // fees are optional.
        TravelFeeActivity fee = Robolectric.buildActivity(TravelFeeActivity.class,
                new Intent().putParcelableArrayListExtra("VIEW", fields)).setup().get();
        ((TitleEditText) fee.findViewById(R.id.tet_hotelFee)).setText("200");
        ((TitleEditText) fee.findViewById(R.id.tet_hotelFee_dayNum)).setText("3");
        ((TitleEditText) fee.findViewById(R.id.tet_mealFee)).setText("50.5");
        // Hotel is 200 × 3 days = 600; meal has no day field here, so it adds 50.5 once, for a
        // total of 650.5.
        assertEquals(0, new BigDecimal(((TitleTextView) fee.findViewById(R.id.ttv_total_amount)).getText()).compareTo(new BigDecimal("650.5")));

        click(fee.findViewById(R.id.btn_sure));
        // UserName is required, so with no traveller the confirm posts nothing.
        assertNull("a required traveller is missing", posted);

        TitleTextView traveler = fee.findViewById(R.id.ttv_traveler);
        traveler.setText("张三");
        // The traveller's id is kept in reserve1; "7" becomes the posted userId 7.
        traveler.setReserve1("7");
        // Idling the main looper runs the work queued by the field changes before the second
        // confirm.
        shadowOf(Looper.getMainLooper()).idle();
        click(fee.findViewById(R.id.btn_sure));
        assertEquals(0, new BigDecimal(posted.getTotalAmount()).compareTo(new BigDecimal("650.5")));
        assertEquals(7, posted.getUserId());
    }

    @Test
    public void anEditedBudgetKeepsItsEntertainmentApartFromMeals() {
        ArrayList<ViewInfoEntity> fields = new ArrayList<>();
        fields.add(field("UserName", 1));
        fields.add(field("EntertainmentFee", 0));
        fields.add(field("MealFee", 0));
        // The line already holds entertainment 80 and meal 50, with 130 as their sum.
        TravelBudgetDetailEntity line = new TravelBudgetDetailEntity(0, 7, "张三", "", "", "", "80", "50", "", "", "", "", "130", "");
        TravelFeeActivity fee = Robolectric.buildActivity(TravelFeeActivity.class,
                new Intent().putParcelableArrayListExtra("VIEW", fields).putExtra("DATA", line)).setup().get();
        // Confirming without edits posts the loaded line; entertainment and meal must come back as
        // 80 and 50, not merged together.
        click(fee.findViewById(R.id.btn_sure));
        assertEquals(0, new BigDecimal(posted.getEntertainmentFee()).compareTo(new BigDecimal("80")));
        assertEquals(0, new BigDecimal(posted.getMealFee()).compareTo(new BigDecimal("50")));
    }

    /**
     * Builds a shown field whose description is its own name; required 1 makes it mandatory and 0
     * leaves it optional.
     */
    private static ViewInfoEntity field(String name, int required) {
        ViewInfoEntity field = new ViewInfoEntity();
        field.setFieldName(name);
        field.setIsShow(1);
        field.setIsRequired(required);
        field.setDescription(name);
        return field;
    }
}
