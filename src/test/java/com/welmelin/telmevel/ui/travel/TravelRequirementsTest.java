package com.welmelin.telmevel.ui.travel;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.idleFor;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.TravelRequireEntity;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Travel requirements: the flight page lists the bookings the server gives, a booking opens its
 * itinerary, and the search looks in the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRequirementsTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        server.markPaid();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    @Test
    public void aFlightBookingOpensItsItineraryAndTheSearchKeepsThePage() {
        server.reply("Booking/InitTravelFlightUserBook", "{\"totalPages\":1,\"items\":[{\"taskId\":31,\"serialNo\":\"CL001\","
                + "\"userDspName\":\"张三\",\"fromCity\":\"北京\",\"toCity\":\"上海\",\"departureDateStr\":\"2026/12/20\"}]}");

        TravelRequirementsActivity requirements = Robolectric.buildActivity(TravelRequirementsActivity.class).setup().get();
        idleFor(100);
        RecyclerView records = requirements.findViewById(R.id.rv_records);
        waitUntil("the bookings", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertEquals("1", server.last("Booking/InitTravelFlightUserBook").field("PageIndex"));

        records.measure(0, 0);
        records.layout(0, 0, 1080, 1920);
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        TravelRequireInfoActivity info = next(requirements, TravelRequireInfoActivity.class);
        assertEquals(1, info.getIntent().getIntExtra("TYPE", 0));
        assertEquals("CL001", ((TravelRequireEntity) info.getIntent().getParcelableExtra("DATA")).getSerialNo());

        titleBar(requirements).getRigthView().performClick();
        Intent search = shadowOf(requirements).getNextStartedActivity();
        assertEquals(TravelRequireSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getExtras().getInt("TYPE"));
    }

    public static TitleBar titleBar(BaseActivity activity) {
        try {
            java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("titleBar");
            f.setAccessible(true);
            return (TitleBar) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
