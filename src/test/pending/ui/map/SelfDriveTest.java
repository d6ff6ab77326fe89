package com.welmelin.telmevel.ui.map;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Self-driving mileage: a trip started and ended on the map is saved with the distance between
 * its fixes, and a finished trip is chosen for import as an expense. The position comes from the fixes a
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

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
        server.reply("DriveCar/SaveDriveCar", "15");
        MapMain2Activity map = Robolectric.buildActivity(MapMain2Activity.class).setup().get();

        click(map.findViewById(R.id.btn_start_arrive));
        map.locationSingleListener.onLocationChanged(fix(39.90, 116.40, "北京站"));
        waitUntil("the trip started", () -> server.last("DriveCar/SaveDriveCar") != null);
        assertEquals("北京站", server.last("DriveCar/SaveDriveCar").field("DepartureName"));
        waitUntil("the trip id", () -> "15".equals(com.welmelin.telmevel.AppTestSupport.field(map, "id")));

        map.locationContinueListener.onLocationChanged(fix(39.91, 116.40, "北京东站"));
        click(map.findViewById(R.id.btn_start_arrive));
        waitUntil("the trip ended", () -> server.last("DriveCar/UpdateDriveCar") != null);
        ServerStandIn.Request end = server.last("DriveCar/UpdateDriveCar");
        assertEquals("15", end.field("Id"));
        assertEquals("1.11", end.field("Mileage"));
        assertEquals("北京东站", end.field("ArrivalName"));

    }

    @Test
    public void aFinishedTripIsChosenForImport() {
        server.reply("DriveCar/GetDriveCarList", "{\"totalPages\":1,\"items\":[{\"id\":15,\"status\":1,\"mileage\":\"1.11\","
                + "\"departureName\":\"北京站\",\"arrivalName\":\"北京东站\"}]}");
        server.reply("ReimbursementType/GetReimbursementTypes", "[{\"type\":2,\"name\":\"日常报销\"}]");
        server.reply("DriveCar/GetExpTypByDriveCar", "{\"expenseType\":\"自驾\",\"expenseCode\":\"ZJ\",\"expenseCat\":\"交通\","
                + "\"expenseCatCode\":\"JT\",\"expenseIcon\":\"\"}");

        org.robolectric.android.controller.ActivityController<MapRouteActivity> screen = Robolectric.buildActivity(MapRouteActivity.class).setup();
        MapRouteActivity routes = screen.get();
        ((ViewPager) routes.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the page loads as its pull-to-refresh does; the header's own animation needs a moving clock
        ((com.welmelin.telmevel.ui.map.fragment.MapRouteListFragment) routes.getSupportFragmentManager().getFragments().get(1)).getFirstData();
        waitUntil("the finished trips", () -> routes.getSupportFragmentManager().getFragments().size() == 2
                && finishedList(routes) != null && com.welmelin.telmevel.ui.travel.CtripOrdersTest.items(finishedList(routes)) == 1);
        assertEquals("1", server.last("DriveCar/GetDriveCarList").field("Status"));

        com.welmelin.telmevel.ui.travel.TravelRequirementsTest.titleBar(routes).getRigthView().performClick();
        ListView list = finishedList(routes);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(routes.findViewById(R.id.btn_import));
        android.content.Intent toImport = shadowOf(routes).getNextStartedActivity();
        assertEquals(ImportMapRouteActivity.class.getName(), toImport.getComponent().getClassName());
        java.util.ArrayList<com.welmelin.telmevel.entity.MapRouteDetailsEntity> chosen = toImport.getExtras().getParcelableArrayList("data");
        assertEquals(1, chosen.size());
        assertEquals(15, chosen.get(0).getId());
        assertEquals("1.11", chosen.get(0).getMileage());
    }

    private static ListView finishedList(MapRouteActivity routes) {
        android.support.v4.app.Fragment finished = routes.getSupportFragmentManager().getFragments().get(1);
        return finished.getView() == null ? null : (ListView) finished.getView().findViewById(R.id.list_map_route);
    }
}
