/*
 * Runs the travel requirement screens under Robolectric against a scripted server. Each test
 * queues the reply for an endpoint with server.reply before the setup or click that calls it. It
 * then waits for the screen to react and checks both what was shown and the fields of the last
 * request the server got. setUp resets the user and the server before every test, so the tests
 * share no state. newRequest builds the travel form as other tests need it.
 */
package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.TravelRequireEntity;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebViewActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Travel requirements: the flight page lists the bookings the server gives, a booking opens its
 * itinerary, books on Ctrip under its serial number, syncs once and ends; the search lists the
 * bookings of the name typed in the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRequirementsTest {

    /**
     * Replaced in setUp before each test; the tests read the requests it recorded through last()
     * and requests().
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        // Clears the stored user before a new one is set below, so a user from an earlier test
        // cannot carry over.
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aFlightBookingOpensItsItineraryAndTheSearchKeepsThePage() {
        // Queued before the activity is built, because the list asks for its first page while it
        // is being set up; one item and totalPages 1 give exactly one row.
        server.reply("Booking/InitTravelFlightUserBook", "{\"totalPages\":1,\"items\":[{\"taskId\":31,\"serialNo\":\"CL001\","
                + "\"userDspName\":\"张三\",\"fromCity\":\"北京\",\"toCity\":\"上海\",\"departureDateStr\":\"2026/12/20\"}]}");

        TravelRequirementsActivity requirements = Robolectric.buildActivity(TravelRequirementsActivity.class).setup().get();
        // Lets the first request go out and its reply come back before the adapter is polled.
        idleFor(100);
        RecyclerView records = requirements.findViewById(R.id.rv_records);
        // The adapter can still be null until the reply has been bound, so it is checked before
        // its count.
        waitUntil("the bookings", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        // Paging starts at index 1, not 0.
        assertEquals("1", server.last("Booking/InitTravelFlightUserBook").field("PageIndex"));

        tapRow(records, 0);
        // A row taller than 1920 pixels would mean it had stretched to the list's height.
        assertTrue("a booking row is not the list's full height", records.getChildAt(0).getHeight() < 1920);
        TravelRequireInfoActivity info = next(requirements, TravelRequireInfoActivity.class);
        // The flight list passes TYPE 1 on to the booking; the search test uses TYPE 2 with the
        // hotel endpoint.
        assertEquals(1, info.getIntent().getIntExtra("TYPE", 0));
        assertEquals("CL001", ((TravelRequireEntity) info.getIntent().getParcelableExtra("DATA")).getSerialNo());

        // The title bar's right view (getRigthView, spelled as the widget has it) opens the search
        // for the same type.
        click(WorkTestSupport.titleBar(requirements).getRigthView());
        Intent search = shadowOf(requirements).getNextStartedActivity();
        assertEquals(TravelRequireSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getExtras().getInt("TYPE"));
    }

    @Test
    public void aBookingBooksOnCtripUnderItsSerialSyncsOnceAndEnds() {
        // The booking is built with the same JSON fields as a list item, so the itinerary page
        // opens without a list request.
        TravelRequireEntity booking = new Gson().fromJson("{\"taskId\":31,\"serialNo\":\"CL001\",\"userDspName\":\"张三\","
                + "\"fromCity\":\"北京\",\"toCity\":\"上海\",\"departureDateStr\":\"2026/12/20\"}", TravelRequireEntity.class);
        TravelRequireInfoActivity info = Robolectric.buildActivity(TravelRequireInfoActivity.class,
                new Intent().putExtra("TYPE", 1).putExtra("DATA", booking)).setup().get();
        // The third field shows the destination city, toCity.
        assertEquals("上海", ((TitleTextView) info.findViewById(R.id.ttv_three)).getText());
        assertEquals("申请人", ((TitleTextView) info.findViewById(R.id.ttv_requestor)).getTitle());

        Map<String, Object> login = new HashMap<>();
        login.put("ctripCorpType", 0);
        login.put("accessUserId", "A1");
        login.put("employeeId", "E1");
        login.put("token", "T1");
        login.put("appid", "AP");
        // ctripCorpType 0 with no signature key, so the expected DATA below has no Signature part;
        // the tab test uses type 1 with a signature.
        server.reply("Ctrip/GetLoginModel", login);
        click(info.findViewById(R.id.btn_book));
        // The login model is fetched asynchronously after the click, so the page starts only once
        // that reply is back.
        waitUntil("the Ctrip page", () -> shadowOf(info).peekNextStartedActivity() != null);
        // The serial number goes in as EndorsementId, and CostCenter1 is sent with no value.
        assertEquals("AccessUserId=A1&EmployeeId=E1&Token=T1&Appid=AP&EndorsementId=CL001&InitPage=FlightSearch"
                + "&Callback=http://ct.ctrip.com/m&CostCenter1=&OnError=ErrorCode",
                shadowOf(info).getNextStartedActivity().getStringExtra(BaseWebViewActivity.DATA));

        server.reply("Ctrip/SetApprovalByTaskId", "1");
        click(info.findViewById(R.id.btn_update));
        waitUntil("the sync", () -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sync request carries taskId 31 under the lower-case key taskid.
        assertEquals("31", server.last("Ctrip/SetApprovalByTaskId").field("taskid"));
        // A second tap only shows a toast; the count below proves no second request was sent.
        click(info.findViewById(R.id.btn_update));
        assertEquals("该订单已经同步成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("Ctrip/SetApprovalByTaskId")).count());

        server.reply("Booking/TravelEnd", "1");
        idleFor(0); // ButterKnife takes the next click once the looper has run
        click(info.findViewById(R.id.btn_over));
        // Ending the trip finishes the activity once the reply arrives.
        waitUntil("the end", info::isFinishing);
        assertEquals("CL001", server.last("Booking/TravelEnd").field("SerialNo"));
    }

    @Test
    public void theSearchListsTheHotelBookingsOfTheNameTyped() {
        // TYPE 2 makes the search call the hotel endpoint rather than the flight one.
        server.reply("Booking/InitTravelHotelUserBook", "{\"totalPages\":1,\"items\":[{\"taskId\":32,\"serialNo\":\"CL002\","
                + "\"userDspName\":\"李四\",\"checkInCity\":\"上海\",\"numberOfRooms\":1}]}");
        TravelRequireSearchActivity search = Robolectric.buildActivity(TravelRequireSearchActivity.class,
                new Intent().putExtra("TYPE", 2)).setup().get();
        EditText input = search.findViewById(R.id.et_seach_input);
        input.setText("李四");
        // The clear icon shows as soon as the field has text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_delete).getVisibility());
        // The keyboard's search action starts the query; typing alone does not.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(100);
        // A non-null last request shows the search was sent before the row count is checked.
        waitUntil("the bookings", () -> server.last("Booking/InitTravelHotelUserBook") != null
                && ((RecyclerView) search.findViewById(R.id.rv_records)).getAdapter().getItemCount() == 1);
        assertEquals("李四", server.last("Booking/InitTravelHotelUserBook").field("UserDspName"));
    }

    /** A new travel request opened as the travel tab opens it, once the server's form has shown. */
    public static TravelFormActivity newRequest() {
        // The form opens with PAGETYPE 11 and FLOWGUID G1, and waits until mainView turns visible,
        // which happens once the server's form has shown.
        TravelFormActivity form = Robolectric.buildActivity(TravelFormActivity.class,
                new Intent().putExtra("PAGETYPE", 11).putExtra("FLOWGUID", "G1")).setup().get();
        waitUntil("the form", () -> form.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        return form;
    }
}
