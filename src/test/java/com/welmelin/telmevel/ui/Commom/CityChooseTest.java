package com.welmelin.telmevel.ui.Commom;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.opened;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.search;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.server;
import static com.welmelin.telmevel.ui.Commom.CommomTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking a city for a trip or an expense: the domestic list (with hot cities on top) comes from the
 * server, a search asks the server again, and the tapped city goes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {

    private ServerStandIn server;
    private Activity form;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        UserHelper.getInstance().setUserInfo(user(false));
        form = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSearchedCityIsTappedAndReturned() {
        server.reply("travelapp/gethotcities1", "{\"internalCity\":[{\"cityCode\":\"SHA\",\"cityName\":\"上海\"}],\"abroadCity\":[]}");
        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"SHA\",\"cityName\":\"上海\",\"cityInitial\":\"S\"},"
                + "{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[{\"cityCode\":\"TYO\",\"cityName\":\"东京\",\"cityInitial\":\"D\"}]}");
        form.startActivityForResult(new Intent(form, CityChooseActivity.class).putExtra(CityChooseActivity.CHOOSE_TYPE, 0), 14);
        CityChooseActivity chooser = opened(form, CityChooseActivity.class);
        waitUntil("cities", () -> chooser.findViewById(R.id.lv_infochooes_info) != null);
        ListView list = chooser.findViewById(R.id.lv_infochooes_info);

        server.reply("travelapp/GetCities_V4", "{\"omestic\":[{\"cityCode\":\"PEK\",\"cityName\":\"北京\",\"cityInitial\":\"B\"}],\"abroad\":[]}");
        search((EditText) chooser.findViewById(R.id.et_seach_input), "北");
        waitUntil("search", () -> "北".equals(server.last("travelapp/GetCities_V4").field("CityName"))
                && list.getHeaderViewsCount() == 0);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        CityInfoEntity chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(CityChooseActivity.CHOOSE_CITY);
        assertEquals("PEK", chosen.getCityCode());
    }
}
