/*
 * Exercises the order screens of the travel section under Robolectric against ServerStandIn: the
 * flight order list and its details, the car order list opening a web page, and the booking help's
 * settings button. Each test registers canned replies per server path before building an activity.
 * It then polls with waitUntil until both the recorded request and the resulting view state are
 * present. Web pages are checked only through the BASEURL extra of the next started Intent, which
 * the test assembles from the canned replies' fields. The items helper counts list rows while
 * skipping the load-more footer wrapper.
 */
package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.ui.Commom.webview.BaseWebViewActivity;
import com.welmelin.telmevel.ui.work.WorkTestSupport;
import com.welmelin.telmevel.utils.UserHelper;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My orders: the Ctrip flight page lists the orders the server gives and an order opens its
 * details; a car order opens Didi (or the TMC) where it goes; the booking help opens the Ctrip
 * settings for a manager only.
 */
@RunWith(RobolectricTestRunner.class)
public class CtripOrdersTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    /**
     * The list shows one order from the canned list reply, and tapping it asks for that order's
     * details by its orderID and fills the flight block.
     */
    @Test
    public void anOrderOfTheListOpensItsDetails() {
        server.reply("Ctrip/GetOrderList", "{\"recordcount\":1,\"totalPages\":1,\"items\":[{\"orderID\":\"NC1\","
                + "\"name\":\"北京-上海\",\"amount\":\"800\",\"orderDate\":\"2026/12/01\",\"orderStatus\":\"已成交\"}]}");
        server.reply("Ctrip/GetOrderDetailV2", "{\"flight\":{\"passenger\":\"张三\",\"amount\":\"800\",\"dCityName\":\"北京\","
                + "\"aCityName\":\"上海\",\"dPortName\":\"首都\",\"aPortName\":\"虹桥\",\"totalTime\":\"2小时\"}}");

        CtripFormListActivity orders = Robolectric.buildActivity(CtripFormListActivity.class).setup().get();
        // Idling the main looper and then idleFor(200) lets the list's posted and delayed loading
        // run before the poll starts.
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(200);
        ListView list = orders.findViewById(R.id.list_approve);
        waitUntil("the orders", () -> server.last("Ctrip/GetOrderList") != null && items(list) == 1);
        // the flight page asks for the flight orders (the other pages load their own types)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("Ctrip/GetOrderList") && "2".equals(r.field("OrderType"))));

        WorkTestSupport.tapRow(list, 0);
        CtripFormActivity details = next(orders, CtripFormActivity.class);
        TextView passenger = details.findViewById(R.id.tv_paying_passenger);
        // The details load asynchronously, so the wait is on the passenger text becoming
        // non-empty.
        waitUntil("the details", () -> passenger.getText().length() > 0);
        assertEquals("NC1", server.last("Ctrip/GetOrderDetailV2").field("OrderId"));
        // The passenger line is the planepassenger string resource, a colon, and the name from the
        // detail reply.
        assertEquals(details.getString(R.string.planepassenger) + ":张三", passenger.getText().toString());
        // a flight order shows the flight block; the hotel block, with its fields, stays hidden
        assertTrue(passenger.isShown() && !details.findViewById(R.id.tv_dealed_hotelname).isShown());
    }

    /**
     * The URL query is built from the car order and the city-id reply: "116.4,39.9" is read as
     * longitude then latitude, giving lng_from=116.4 and lat_from=39.9. The city ids FromId 1 and
     * ToId 4 become city_id and to_city_id.
     */
    @Test
    public void aCarOrderOpensDidiAtItsCitiesOrTheTmc() {
        server.reply("travelapp/MyCarDetailList", "{\"totalPages\":1,\"items\":[{\"fromCityCode\":\"BJ\",\"toCityCode\":\"SH\","
                + "\"fromLocation\":\"116.4,39.9\",\"toLocation\":\"121.4,31.2\",\"departure\":\"北京站\",\"destination\":\"虹桥\"}]}");
        server.reply("travelapp/GetCityIdByCode", "{\"FromId\":\"1\",\"ToId\":\"4\"}");
        TravelCarListActivity orders = Robolectric.buildActivity(TravelCarListActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.rv_datas);
        waitUntil("the car orders", () -> rows.getAdapter().getItemCount() >= 1 && server.last("travelapp/MyCarDetailList") != null);
        // The first load asks for PageIndex "1".
        assertEquals("1", server.last("travelapp/MyCarDetailList").field("PageIndex"));
        WorkTestSupport.tapRow(rows, 0);
        // peekNextStartedActivity does not consume the Intent, so the getNextStartedActivity below
        // still returns it.
        waitUntil("Didi", () -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("BJ", server.last("travelapp/GetCityIdByCode").field("FromCode"));
        assertEquals("https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index?scene_id=1&jumpPage=callCarNow&city_id=1&lat_from=39.9"
                        + "&lng_from=116.4&poi_from_name=北京站&to_city_id=4&lat_to=31.2&lng_to=121.4&poi_to_name=虹桥",
                shadowOf(orders).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL));

        // the TMC's car orders sign on to 517's report page instead
        server.reply("client/Get517Ticket", "[{\"hrid\":\"H1\",\"tmcAppId\":\"TA\",\"token\":\"TK\"}]");
        TravelCarListActivity tmc = Robolectric.buildActivity(TravelCarListActivity.class, new Intent().putExtra("Type", 1)).setup().get();
        RecyclerView tmcRows = tmc.findViewById(R.id.rv_datas);
        waitUntil("the TMC car orders", () -> tmcRows.getAdapter().getItemCount() >= 1);
        WorkTestSupport.tapRow(tmcRows, 0);
        waitUntil("the TMC", () -> shadowOf(tmc).peekNextStartedActivity() != null);
        assertEquals("https://sso.517la.com/common/Index?token=TK&account=H1&type=20&skinid=0473e504a703555a&appid=TA",
                shadowOf(tmc).getNextStartedActivity().getStringExtra(BaseWebViewActivity.BASEURL));
    }

    /**
     * Without a saved role the settings button is gone; after a one-entry role list is saved, a
     * newly built help screen shows it, because the first screen is not rebuilt.
     */
    @Test
    public void onlyAManagerOpensTheCtripSettingsFromTheHelp() {
        CtripHelpActivity help = Robolectric.buildActivity(CtripHelpActivity.class).setup().get();
        assertEquals(View.GONE, help.findViewById(R.id.btn_openctrip).getVisibility());

        UserHelper.saveUserRole(Collections.singletonList(new Gson().fromJson("{\"roleId\":2}", UserRoleEntity.class)));
        help = Robolectric.buildActivity(CtripHelpActivity.class).setup().get();
        assertEquals(View.VISIBLE, help.findViewById(R.id.btn_openctrip).getVisibility());
        click(help.findViewById(R.id.btn_openctrip));
        assertEquals(CtripSettingActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rows of a list, without the load-more footer. */
    public static int items(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }
}
