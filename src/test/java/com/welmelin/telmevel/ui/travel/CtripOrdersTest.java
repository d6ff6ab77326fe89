package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.utils.UserHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My Ctrip orders: the flight page lists the orders the server gives, and an order opens its
 * details.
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

    @Test
    public void anOrderOfTheListOpensItsDetails() {
        server.reply("Ctrip/GetOrderList", "{\"recordcount\":1,\"totalPages\":1,\"items\":[{\"orderID\":\"NC1\","
                + "\"name\":\"北京-上海\",\"amount\":\"800\",\"orderDate\":\"2026/12/01\",\"orderStatus\":\"已成交\"}]}");
        server.reply("Ctrip/GetOrderDetailV2", "{\"flight\":{\"passenger\":\"张三\",\"amount\":\"800\",\"dCityName\":\"北京\","
                + "\"aCityName\":\"上海\",\"dPortName\":\"首都\",\"aPortName\":\"虹桥\",\"totalTime\":\"2小时\"}}");

        CtripFormListActivity orders = Robolectric.buildActivity(CtripFormListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        noPullAnimation(orders.findViewById(R.id.pcfl_ptrFrame));
        idleFor(200);
        ListView list = orders.findViewById(R.id.list_approve);
        waitUntil("the orders", () -> server.last("Ctrip/GetOrderList") != null && items(list) == 1);
        // the flight page asks for the flight orders (the other pages load their own types)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("Ctrip/GetOrderList") && "2".equals(r.field("OrderType"))));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CtripFormActivity details = next(orders, CtripFormActivity.class);
        TextView passenger = details.findViewById(R.id.tv_paying_passenger);
        waitUntil("the details", () -> passenger.getText().length() > 0);
        assertEquals("NC1", server.last("Ctrip/GetOrderDetailV2").field("OrderId"));
        assertEquals(details.getString(R.string.planepassenger) + ":张三", passenger.getText().toString());
    }

    /**
     * The pull-to-refresh header scrolls in frames of a clock that a paused looper does not move;
     * at zero duration it settles at once.
     */
    public static void noPullAnimation(PtrFrameLayout ptr) {
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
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
