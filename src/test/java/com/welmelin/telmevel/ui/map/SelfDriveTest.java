/*
 * Drives the self-drive mileage screens under Robolectric, standing in for the location client by
 * calling the screens' location listeners with hand-made fixes. The start screen saves a trip from
 * its first fix and updates it from the last fix when it ends; the end screen finishes an
 * unfinished trip; and the route list imports a finished one. Each test registers its replies
 * before building a screen. The routes helper builds the two-page trip list with its automatic
 * pulls suppressed, then loads both pages directly.
 */
package com.welmelin.telmevel.ui.map;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.ui.map.fragment.MapRouteListFragment;
import com.welmelin.telmevel.ui.travel.CtripOrdersTest;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Self-driving mileage: a trip started and ended on the map is saved with the distance between
 * its fixes, an unfinished trip is ended where the driver arrives and leaves the unfinished page, and a finished trip is
 * imported as an expense. The position comes from the fixes a
 * test gives the screen's location listeners, as the location client would.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
        // Location permissions are granted up front, so the screens do not stop to ask before they
        // listen for fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time and carrying the
     * address that the screens send as place names.
     */
    private static AMapLocation fix(double lat, double lon, String address) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setAddress(address);
        return fix;
    }

    @Test
    public void aTripIsSavedWithTheDistanceDriven() {
        // The save reply "15" becomes the trip id, which the later update must carry.
        server.reply("DriveCar/SaveDriveCar", "15");
        MapMain2Activity map = Robolectric.buildActivity(MapMain2Activity.class).setup().get();

        // Starting a trip waits for a single fix, delivered on the next line.
        click(map.findViewById(R.id.btn_start_arrive));
        map.locationSingleListener.onLocationChanged(fix(39.90, 116.40, "北京站"));
        waitUntil("the trip started", () -> server.last("DriveCar/SaveDriveCar") != null);
        assertEquals("北京站", server.last("DriveCar/SaveDriveCar").field("DepartureName"));
        // The id is read from the screen's private id field once the save reply has been applied.
        waitUntil("the trip id", () -> "15".equals(com.welmelin.telmevel.AppTestSupport.field(map, "id")));

        // The continuous listener records the second fix, which is the trip's arrival point.
        map.locationContinueListener.onLocationChanged(fix(39.91, 116.40, "北京东站"));
        // A second click on the same button ends the trip.
        click(map.findViewById(R.id.btn_start_arrive));
        waitUntil("the trip ended", () -> server.last("DriveCar/UpdateDriveCar") != null);
        ServerStandIn.Request end = server.last("DriveCar/UpdateDriveCar");
        assertEquals("15", end.field("Id"));
        // The fixes lie 0.01 degree of latitude apart at the same longitude, about 1.11 km, which
        // is the mileage reported to two decimals.
        assertEquals("1.11", end.field("Mileage"));
        assertEquals("北京东站", end.field("ArrivalName"));

    }

    @Test
    public void aFinishedTripIsChosenForImport() {
        // One finished trip (status 1), with mileage 1.11.
        server.reply("DriveCar/GetDriveCarList", "{\"totalPages\":1,\"items\":[{\"id\":15,\"status\":1,\"mileage\":\"1.11\","
                + "\"departureName\":\"北京站\",\"arrivalName\":\"北京东站\"}]}");
        server.reply("ReimbursementType/GetReimbursementTypes", "[{\"type\":2,\"name\":\"日常报销\"}]");
        server.reply("DriveCar/GetExpTypByDriveCar", "{\"expenseType\":\"自驾\",\"expenseCode\":\"ZJ\",\"expenseCat\":\"交通\","
                + "\"expenseCatCode\":\"JT\",\"expenseIcon\":\"\"}");

        MapRouteActivity routes = routes();
        ViewPager pager = routes.findViewById(R.id.viewpager);
        // Page 1 holds the finished trips.
        pager.setCurrentItem(1);
        waitUntil("the finished trips", () -> CtripOrdersTest.items(finishedList(routes)) == 1);
        // The finished page asks for trips with Status 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("DriveCar/GetDriveCarList") && "1".equals(r.field("Status"))));

        // The import button stays hidden until the title bar's right view switches the list into
        // import mode.
        assertFalse(routes.findViewById(R.id.btn_import).isShown());
        click(WorkTestSupport.titleBar(routes).getRigthView());
        assertTrue(routes.findViewById(R.id.btn_import).isShown());
        // Ticks the only trip before importing it.
        WorkTestSupport.tapRow(finishedList(routes), 0);
        click(routes.findViewById(R.id.btn_import));

        // the chosen trip is imported as a daily expense of the drive type the server names
        ImportMapRouteActivity importer = next(routes, ImportMapRouteActivity.class);
        TitleTextView typeClass = importer.findViewById(R.id.ttv_typeclass);
        // The type class shows the single reimbursement type once the importer has loaded it.
        waitUntil("the drive type", () -> "日常报销".equals(typeClass.getText()));
        server.reply("expuser/ImportBatchDriveCar", "1");
        click(importer.findViewById(R.id.btn_import));
        waitUntil("the import", () -> server.last("expuser/ImportBatchDriveCar") != null);
        String data = server.last("expuser/ImportBatchDriveCar").field("Data");
        // The trip id travels as a string, while the type is a number.
        assertTrue(data, data.contains("\"driveCarId\":\"15\"") && data.contains("\"mileage\":\"1.11\"")
                && data.contains("\"expenseCode\":\"ZJ\"") && data.contains("\"type\":2"));
        waitUntil("the importer closes", importer::isFinishing);
    }

    @Test
    public void anUnfinishedTripEndsWhereTheDriverArrives() {
        // An unfinished trip (status 0) whose stored track begins at the departure point.
        server.reply("DriveCar/GetDriveCarList", "{\"totalPages\":1,\"items\":[{\"id\":16,\"status\":0,\"departureName\":\"北京站\","
                + "\"departureTimeStr\":\"2026/12/14 09:00\",\"track\":\"[{\\\"latitude\\\":\\\"39.90\\\",\\\"longitude\\\":\\\"116.40\\\"}]\"}]}");
        MapRouteActivity routes = routes();
        // Page 0 holds the unfinished trips.
        ListView unfinished = page(routes, 0);
        waitUntil("the unfinished trips", () -> CtripOrdersTest.items(unfinished) == 1);
        WorkTestSupport.tapRow(unfinished, 0);
        MapEndActivity end = next(routes, MapEndActivity.class);

        server.reply("DriveCar/UpdateDriveCar", "1");
        // The reload after the trip ends returns no unfinished trips, which the last wait depends
        // on.
        server.reply("DriveCar/GetDriveCarList", "{\"totalPages\":1,\"items\":[]}");
        click(end.findViewById(R.id.btn_start_arrive));
        // Arriving at 39.91 from the track's 39.90 at the same longitude gives 1.11 km.
        end.locationSingleListener.onLocationChanged(fix(39.91, 116.40, "北京东站"));
        waitUntil("the trip ended", end::isFinishing);
        ServerStandIn.Request update = server.last("DriveCar/UpdateDriveCar");
        assertEquals("16", update.field("Id"));
        // Status 1 marks the trip as finished.
        assertEquals("1", update.field("Status"));
        assertEquals("1.11", update.field("Mileage"));
        assertEquals("北京东站", update.field("ArrivalName"));
        // the ended trip leaves the unfinished page
        waitUntil("the unfinished trips reloaded", () -> CtripOrdersTest.items(unfinished) == 0);
    }

    @Test
    public void anUnfinishedTripEndsWithTheDistanceAlongItsTrack() {
        // A track going from 39.90 to 39.91 at the same longitude.
        MapRouteDetailsEntity trip = new Gson().fromJson("{\"id\":17,\"status\":0,\"departureName\":\"北京站\","
                + "\"departureTimeStr\":\"2026/12/14 09:00\",\"track\":\"[{\\\"latitude\\\":39.90,\\\"longitude\\\":116.40},"
                + "{\\\"latitude\\\":39.91,\\\"longitude\\\":116.40}]\"}", MapRouteDetailsEntity.class);
        // A plain host activity, so launch has a context and next() can find the end screen.
        android.app.Activity routes = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MapEndActivity.launch(routes, trip);// as the unfinished page opens a trip
        MapEndActivity end = next(routes, MapEndActivity.class);

        server.reply("DriveCar/UpdateDriveCar", "1");
        click(end.findViewById(R.id.btn_start_arrive));
        // Arriving back at 39.90 adds a second 1.11 km leg, for 2.22 in total.
        end.locationSingleListener.onLocationChanged(fix(39.90, 116.40, "北京站"));
        waitUntil("the trip ended", end::isFinishing);
        // there and back along the stored track, not the straight line between its ends
        assertEquals("2.22", server.last("DriveCar/UpdateDriveCar").field("Mileage"));
    }

    /**
     * My trips with its two pages loaded. The location SDK's threads of an earlier test move the
     * paused clock in jumps, so the pull headers are kept from their automatic pull and the pages
     * load as that pull would have them do.
     */
    private static MapRouteActivity routes() {
        // Runs the lifecycle only up to resume, so the pull status can be set before the screen
        // becomes visible.
        org.robolectric.android.controller.ActivityController<MapRouteActivity> screen =
                Robolectric.buildActivity(MapRouteActivity.class).create().start().postCreate(null).resume();
        MapRouteActivity routes = screen.get();
        ViewPager pager = routes.findViewById(R.id.viewpager);
        // A layout pass makes the pager create its page fragments and their views.
        WorkTestSupport.layOut(pager);
        for (android.support.v4.app.Fragment page : routes.getSupportFragmentManager().getFragments()) {
            PtrFrameLayout ptr = page.getView().findViewById(R.id.pcfl_ptrFrame);
            try {
                // mStatus is private, so reflection marks each pull header as complete, keeping it
                // from its automatic pull.
                java.lang.reflect.Field status = PtrFrameLayout.class.getDeclaredField("mStatus");
                status.setAccessible(true);
                status.setByte(ptr, PtrFrameLayout.PTR_STATUS_COMPLETE);
            } catch (ReflectiveOperationException e) {
                // A missing field fails the test instead of letting the pages load in an unknown
                // way.
                throw new AssertionError(e);
            }
        }
        // Only now does the screen become visible, with the headers already marked complete.
        screen.visible();
        // Each page loads its first data directly, as the automatic pull would; every fragment is
        // assumed to be a MapRouteListFragment.
        for (android.support.v4.app.Fragment page : routes.getSupportFragmentManager().getFragments()) {
            ((MapRouteListFragment) page).getFirstData();
        }
        return routes;
    }

    private static ListView page(MapRouteActivity routes, int index) {
        android.support.v4.app.Fragment page = routes.getSupportFragmentManager().getFragments().get(index);
        // Returns null until the page's view exists.
        return page.getView() == null ? null : page.getView().findViewById(R.id.list_map_route);
    }

    /**
     * Page 1 is the finished page; like page, it returns null before that page's view is created.
     */
    private static ListView finishedList(MapRouteActivity routes) {
        android.support.v4.app.Fragment finished = routes.getSupportFragmentManager().getFragments().get(1);
        return finished.getView() == null ? null : finished.getView().findViewById(R.id.list_map_route);
    }
}
