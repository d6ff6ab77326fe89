/*
 * Drives the meeting-room and car screens under Robolectric against the ServerStandIn that
 * CommomTestSupport.server() resets and points the app at. Each test queues a reply for an
 * endpoint, opens a screen from a bare Activity that plays the form, waits for the list to fill,
 * acts on it, then checks both the request the screen sent and what it hands back. A booked room
 * comes back over EventBus and is caught by MeetingForm; a chosen car or car type comes back as a
 * result intent read from the shadow activity. setUp must run before each test so the server, the
 * HTTP client and the user are in place.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.work.WorkTestSupport.tapRow;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CarInfoEntity;
import com.welmelin.telmevel.entity.CarTypeEntity;
import com.welmelin.telmevel.event.MeetingRoomEvent;
import com.welmelin.telmevel.ui.Commom.car.CarEditActivity;
import com.welmelin.telmevel.ui.Commom.car.CarListActivity;
import com.welmelin.telmevel.ui.Commom.car.CarSortActivity;
import com.welmelin.telmevel.ui.Commom.car.CarTypeChooseActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Booking a meeting room for a meeting form, and the cars of a car form: chosen with a sort filter,
 * added, and typed.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingAndCarsTest {

    /**
     * A fresh reference from server() in every setUp; since server() resets it, replies queued and
     * requests recorded by one test don't carry into the next.
     */
    private ServerStandIn server;
    /**
     * A bare Activity with no layout of its own that plays the form: it starts the choosers and is
     * the asker their results are handed back to.
     */
    private Activity form;

    @Before
    public void setUp() {
        // Clears whatever user an earlier test left before the server is pointed at and a new user
        // from user(false) is set, so every test starts from the same login.
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        // setup() takes the activity through create, start and resume, so it can start other
        // screens and receive their results.
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static class MeetingForm {
        MeetingRoomEvent booked;

        @Subscribe
        public void on(MeetingRoomEvent event) {
            // Holds only the latest event; it stays null until a booking is accepted, which is how
            // the test proves a refused booking posts nothing.
            booked = event;
        }
    }

    @Test
    public void aRoomIsBookedAtAFreeTimeAndNotOverAnotherBooking() {
        // Today's date in the yyyy/MM/dd form the reply uses, so the queued 09:00–10:00 booking
        // falls on the same day the booked dates are built from.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // One room with id "4" that already has a booking from 09:00 to 10:00 today; later times
        // are checked against this slot.
        server.reply("Meeting/GetMeetingRooms", "[{\"id\":\"4\",\"name\":\"一号会议室\",\"meetingBookings\":[{\"startTime\":\""
                + today + "\",\"startTimeStr\":\"09:00\",\"endTime\":\"" + today + "\",\"endTimeStr\":\"10:00\"}]}]");
        // A plain startActivity rather than a start for a result, so the screen is taken with
        // next() and not opened().
        form.startActivity(new android.content.Intent(form, MeetingRoomChooseActivity.class));
        MeetingRoomChooseActivity rooms = next(form, MeetingRoomChooseActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_meeting);
        // The room list arrives on an OkHttp thread, so the main looper is run until the adapter
        // holds the one room.
        waitUntil("rooms", () -> list.getAdapter().getItemCount() == 1);
        // The rooms request is expected to ask for today's date under StartTime.
        assertEquals(today, server.last("Meeting/GetMeetingRooms").field("StartTime"));
        tapRow(list, 0);
        // Tapping the room must start MeetingBookingActivity for a result; opened() checks that
        // and builds it from the same intent.
        MeetingBookingActivity booking = opened(rooms, MeetingBookingActivity.class);

        // Registered before the first confirm so any event the booking screen posts is caught.
        MeetingForm meeting = new MeetingForm();
        EventBus.getDefault().register(meeting);
        try {
            // 09:30 to 11:00 overlaps the 09:00–10:00 booking, so confirm must show the conflict
            // toast and post no event.
            booking.ttvMeetingStart.setText("09:30");
            booking.ttvMeetingEnd.setText("11:00");
            confirm(booking);
            assertEquals("当前选择的时间冲突,请重新选择", ShadowToast.getTextOfLatestToast());
            assertNull(meeting.booked);

            // With the start moved to 10:30 and the end left at 11:00, the slot no longer
            // overlaps, so the event carries room "4" and both times prefixed by today's date and
            // a space.
            booking.ttvMeetingStart.setText("10:30");
            confirm(booking);
            assertEquals("4", meeting.booked.getRoomId());
            assertEquals(today + " 10:30", meeting.booked.getStartDate());
            assertEquals(today + " 11:00", meeting.booked.getEndDate());
        } finally {
            // In finally because the default EventBus outlives the test; a failed assertion would
            // otherwise leave the subscriber registered.
            EventBus.getDefault().unregister(meeting);
        }
        // Hands the booking screen's result back to the room list, which is then expected to
        // finish.
        answer(rooms, booking);
        assertEquals(true, rooms.isFinishing());
    }

    @Test
    public void aCarIsChosenFromTheListSortedByModelAndSeats() {
        // One page holding a single car with id 2.
        server.reply("VehicleApp/GetVehicleInfosAndReserveRecords", "{\"totalPages\":1,\"items\":[{\"id\":2,\"carNo\":\"沪A12345\"}]}");
        // The 12 passed here is what later appears as TaskId in the car request; the other two
        // numbers are not checked by this test.
        CarListActivity.launchForResult(form, 12, 3, 9);
        CarListActivity cars = opened(form, CarListActivity.class);
        RecyclerView list = cars.findViewById(R.id.rv_datas);
        waitUntil("cars", () -> list.getAdapter().getItemCount() == 1);

        TitleBar bar = CommomTestSupport.titleBar(cars);
        // The sort button is the second child of the view inside the title bar's right side, so
        // the first child is skipped.
        ViewGroup right = (ViewGroup) bar.getRigthView().getChildAt(0);
        click(right.getChildAt(1));
        CarSortActivity sort = opened(cars, CarSortActivity.class);
        ((com.welmelin.telmevel.widget.TitleEditText) sort.findViewById(R.id.tet_car_model)).setText("轿车");
        ((com.welmelin.telmevel.widget.TitleEditText) sort.findViewById(R.id.tet_car_num)).setText("5");
        // The sure button sets the sort screen's result, and answer() passes it back to the car
        // list, which reloads.
        click(sort.findViewById(R.id.btn_sure));
        answer(cars, sort);
        // The list already shows one car, so only a new request carrying CarModel proves the
        // reload went out.
        waitUntil("sorted", () -> "轿车".equals(server.last("VehicleApp/GetVehicleInfosAndReserveRecords").field("CarModel")));
        ServerStandIn.Request asked = server.last("VehicleApp/GetVehicleInfosAndReserveRecords");
        // Seats arrives as the text typed, "5", and TaskId still holds the 12 given at launch.
        assertEquals("5", asked.field("Seats"));
        assertEquals("12", asked.field("TaskId"));

        tapRow(list, 0);
        // Tapping the car sets the list's result with the CarInfoEntity parcelled under RESULT.
        CarInfoEntity chosen = shadowOf(cars).getResultIntent().getParcelableExtra(CarListActivity.RESULT);
        assertEquals(2, chosen.getId());
    }

    @Test
    public void aNewCarNeedsItsNumberAndIsSaved() {
        CarEditActivity.launchForResult(form, 1);
        CarEditActivity edit = opened(form, CarEditActivity.class);
        // With no plate number typed, the add button must only toast; last() returning null proves
        // no save request went out.
        click(edit.findViewById(R.id.btn_add));
        assertEquals(edit.getString(R.string.qingshuruchepaihao), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("VehicleApp/SaveVehicleInfo"));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the tap debouncer lets the next tap through

        // Queued before the second tap because the save request starts on that tap.
        server.reply("VehicleApp/SaveVehicleInfo", "1");
        ((com.welmelin.telmevel.widget.TitleEditText) edit.findViewById(R.id.tet_car_no)).setText("沪B54321");
        ((com.welmelin.telmevel.widget.TitleEditText) edit.findViewById(R.id.tet_car_model)).setText("客车");
        ((com.welmelin.telmevel.widget.TitleEditText) edit.findViewById(R.id.tet_car_num)).setText("30");
        click(edit.findViewById(R.id.btn_add));
        // The screen finishes only after the save reply is handled, so its finishing is the signal
        // the request completed.
        waitUntil("saved", () -> edit.isFinishing());
        ServerStandIn.Request sent = server.last("VehicleApp/SaveVehicleInfo");
        // A new car is sent with Id "0" alongside the typed plate and seat count.
        assertEquals("0", sent.field("Id"));
        assertEquals("沪B54321", sent.field("CarNo"));
        assertEquals("30", sent.field("Seats"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void aCarTypeIsTappedAndReturned() {
        // Two car types; the first matches the type passed in at launch.
        server.reply("VehicleApp/GetVehicleTyps", "[{\"name\":\"轿车\"},{\"name\":\"客车\"}]");
        // The current type is passed in with request code 11.
        CarTypeChooseActivity.launchForResult(form, "轿车", 11);
        CarTypeChooseActivity types = opened(form, CarTypeChooseActivity.class);
        RecyclerView list = types.findViewById(R.id.rv_datas);
        waitUntil("types", () -> list.getAdapter().getItemCount() == 2);
        // The second type is not the one passed in, so its checkbox starts unchecked.
        assertFalse(((android.widget.CheckBox) WorkTestSupport.row(list, 1).findViewById(R.id.cb_ischecked)).isChecked());
        tapRow(list, 1);
        // Tapping it returns that type as a CarTypeEntity parcelled under RESULT.
        CarTypeEntity chosen = shadowOf(types).getResultIntent().getParcelableExtra(CarTypeChooseActivity.RESULT);
        assertEquals("客车", chosen.getName());
    }
}
