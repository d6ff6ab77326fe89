/*
 * Tests the city chooser as it is reached from a travel request and from its route form. Each test
 * registers replies for the frequent, hot and full city lists before the chooser opens, because
 * the chooser fetches them as it starts. Cities are picked through tapCity, which sends real touch
 * events to the chooser's window. answer then delivers the chooser's result back to the screen
 * that opened it, and the tests check the text and city codes that screen now holds, and in one
 * case the FormData of the saved draft.
 */
package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.answer;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.confirm;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.search;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.travel.AddTravelRouteActivity;
import com.welmelin.telmevel.ui.travel.TravelFormActivity;
import com.welmelin.telmevel.ui.travel.TravelRequirementsTest;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.ui.work.WorkTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking a city for a trip or an expense: the domestic list (with hot cities on top) comes from the
 * server, a search asks the server again, and the tapped city goes back to the travel route form; a
 * travel request's from-city and its to-cities (one of them searched) are tapped on the chooser's
 * window and go with the saved request.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {

    /**
     * Replies are set per endpoint path, and last(path) gives the latest request sent there.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aSearchedCityIsTappedAndReturned() {
        // The from-city chooser fetches frequent cities, hot cities and the full list. Each needs
        // a reply before the chooser opens.
        server.reply("travelapp/oftenfromcities1", "{\"internalCity\":[],\"abroadCity\":[]}");
        server.reply("travelapp/gethotcities1", "{\"internalCity\":[{\"cityCode\":\"SHA\",\"cityName\":\"上海\"}],\"abroadCity\":[]}");
        // The full list holds two domestic cities and one abroad city, each with a code, a name
        // and an initial.
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"SHA\",\"cityName\":\"上海\",\"cityInitial\":\"S\"},"
                + "{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[{\"cityCode\":\"TYO\",\"cityName\":\"东京\",\"cityInitial\":\"D\"}]}");
        // the route screen shows the fields that the request's route settings name, here the from-city
        server.markPaid();
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"travelRoute\":1,\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},"
                + "\"formFields\":[],\"routeFormFields\":[{\"fieldName\":\"FromCity\",\"isShow\":1}]}");
        TravelFormActivity form = TravelRequirementsTest.newRequest();
        click(form.findViewById(R.id.iv_travelroute));
        AddTravelRouteActivity route = opened(form, AddTravelRouteActivity.class);
        click(route.findViewById(R.id.ttv_from_city));
        CityChooseActivity chooser = opened(route, CityChooseActivity.class);
        // The list view appears only once loading ends, so the test polls for it before looking it
        // up.
        waitUntil("cities", () -> chooser.findViewById(R.id.lv_infochooes_info) != null);
        ListView list = chooser.findViewById(R.id.lv_infochooes_info);

        // The new reply is registered before the search, so the search is answered with Beijing
        // alone.
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[]}");
        search(chooser.findViewById(R.id.et_seach_input), "北");
        // The wait needs two things: the request carried the typed text as CityName, and the
        // list's header views are gone. Together these mark the search results replacing the full
        // list.
        waitUntil("search", () -> "北".equals(server.last("travelapp/GetCities_V4").field("CityName"))
                && list.getHeaderViewsCount() == 0);
        // One adapter row: the search result only, with no headers counted.
        assertEquals(1, list.getAdapter().getCount());
        tapCity(chooser, "北京");
        // Delivers the chooser's result intent to the route form, as the framework would on
        // return.
        answer(route, chooser);
        assertEquals("北京", ((TitleTextView) route.findViewById(R.id.ttv_from_city)).getText());
        // The title text shows the city name, while reserve1 holds its code; both must come back.
        assertEquals("PEK", ((TitleTextView) route.findViewById(R.id.ttv_from_city)).getReserve1());
    }

    @Test
    public void theRequestsFromAndToCitiesAreTappedOnTheWindow() {
        server.markPaid();
        // FromCityCode and ToCityCode are shown on the request, so both city fields are present on
        // the form.
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":["
                + "{\"fieldName\":\"FromCityCode\",\"isShow\":1},{\"fieldName\":\"ToCityCode\",\"isShow\":1}]}");
        server.reply("travelapp/oftenfromcities1", "{\"internalCity\":[],\"abroadCity\":[]}");
        // The to-city chooser also fetches frequent to-cities, so that path needs a reply too.
        server.reply("travelapp/oftentocities1", "{\"internalCity\":[],\"abroadCity\":[]}");
        server.reply("travelapp/gethotcities1", "{\"internalCity\":[],\"abroadCity\":[]}");
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"SHA\",\"cityName\":\"上海\",\"cityInitial\":\"S\"},"
                + "{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[]}");
        TravelFormActivity form = TravelRequirementsTest.newRequest();

        click(form.findViewById(R.id.ttv_formcity));
        CityChooseActivity from = opened(form, CityChooseActivity.class);
        tapCity(from, "北京");
        answer(form, from);
        assertEquals("北京", ((TitleTextView) form.findViewById(R.id.ttv_formcity)).getText());

        // the to-cities: one from the list, one found by a search
        click(form.findViewById(R.id.ttv_tocity));
        CityChooseActivity to = opened(form, CityChooseActivity.class);
        // The to-city chooser takes several cities: one tapped from the full list, then one found
        // by a search, then a confirm. The first pick survives the search, as the joined result
        // shows.
        tapCity(to, "上海");
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"CAN\",\"cityName\":\"广州\",\"cityInitial\":\"G\"}],\"abroad\":[]}");
        search(to.findViewById(R.id.et_seach_input), "广");
        ListView list = to.findViewById(R.id.lv_infochooes_info);
        waitUntil("search", () -> list.getHeaderViewsCount() == 0);
        tapCity(to, "广州");
        confirm(to);
        answer(form, to);
        // Chosen names are joined with a comma in the order they were tapped.
        assertEquals("上海,广州", ((TitleTextView) form.findViewById(R.id.ttv_tocity)).getText());

        click(form.findViewById(R.id.btn_save));
        waitUntil("the draft", () -> server.last("bpm/save") != null);
        String data = server.last("bpm/save").field("FormData");
        // The draft's FormData must carry the from-code PEK, the to-codes "SHA,CAN" in tap order,
        // and the names "上海,广州". Otherwise only the on-screen text would have changed.
        assertTrue(data, data.contains("PEK") && data.contains("SHA,CAN") && data.contains("上海,广州"));
    }

    @Test
    public void aUserWithNoFrequentDomesticCitiesStillPicksFromTheList() {
        server.markPaid();
        server.reply("travelapp/gettraveldataV2", "{\"flowGuid\":\"G1\",\"operatorUser\":{\"requestorUserId\":7,\"requestor\":\"张三\"},\"formFields\":["
                + "{\"fieldName\":\"FromCityCode\",\"isShow\":1}]}");
        // This reply omits internalCity entirely rather than sending an empty array. The full list
        // must still appear and be tappable.
        server.reply("travelapp/oftenfromcities1", "{\"abroadCity\":[]}");
        server.reply("travelapp/gethotcities1", "{\"internalCity\":[],\"abroadCity\":[]}");
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[]}");
        TravelFormActivity form = TravelRequirementsTest.newRequest();

        click(form.findViewById(R.id.ttv_formcity));
        CityChooseActivity from = opened(form, CityChooseActivity.class);
        tapCity(from, "北京");
        answer(form, from);
        assertEquals("北京", ((TitleTextView) form.findViewById(R.id.ttv_formcity)).getText());
    }

    /**
     * Lays out the chooser's window and taps the city's row where a finger would: where its check box
     * is, which lets the tap through to the row.
     */
    private static void tapCity(CityChooseActivity chooser, String name) {
        waitUntil("cities", () -> chooser.findViewById(R.id.lv_infochooes_info) != null);
        ListView list = chooser.findViewById(R.id.lv_infochooes_info);
        // A ListView creates child rows only when laid out. Without this, getChildCount is 0 and
        // the row locations are all zero.
        WorkTestSupport.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView city = row.findViewById(R.id.tv_item_choose_content);
            // The first visible position plus the child index gives the adapter position.
            // Positions below the header count are header rows, which may show the same name, so
            // they are skipped.
            if (list.getFirstVisiblePosition() + i >= list.getHeaderViewsCount() && name.equals(city.getText().toString())) {
                int[] at = new int[2];
                row.getLocationInWindow(at);
                long t = SystemClock.uptimeMillis();
                View window = list.getRootView();
                // The touch goes to the root view, so it passes through the normal view hierarchy
                // as a finger's would. It lands 40 px in and a quarter of the way down the row; a
                // row at (0, 300) with height 120 is touched at (40, 330). Down at t and up at
                // t+50 make a short tap.
                window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 40, at[1] + row.getHeight() / 4, 0));
                window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 40, at[1] + row.getHeight() / 4, 0));
                // Idling lets the click handler and any posted work run before the caller looks at
                // the result.
                idleFor(500);
                return;
            }
        }
        // Reached only when no non-header row shows the name, including when the list is empty.
        throw new AssertionError("no row shows " + name);
    }
}
