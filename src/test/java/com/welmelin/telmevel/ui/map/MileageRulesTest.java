package com.welmelin.telmevel.ui.map;

import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.welmelin.telmevel.entity.PathRecordEntity;
import com.welmelin.telmevel.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The distance that mileage counts: the straight lines between consecutive fixes, in kilometres
 * with two decimals; a lone fix drives nothing, and no fixes give no track.
 */
@RunWith(RobolectricTestRunner.class)
public class MileageRulesTest {

    @Before
    public void setUp() {
        forgetUser();
        UserHelper.getInstance().setUserInfo(user(false));
    }

    private static PathRecordEntity point(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return new PathRecordEntity("15", new AMapLocation(location));
    }

    @Test
    public void mileageAddsTheLegsBetweenConsecutiveFixes() {
        // two legs of about 1.11 km each, north and back south: the way driven, not start to end
        List<PathRecordEntity> there = Arrays.asList(point(39.90, 116.40), point(39.91, 116.40), point(39.90, 116.40));
        assertEquals("2.22", Util.getDistance(there));
        assertEquals("0.00", Util.getDistance(Arrays.asList(point(39.90, 116.40))));
        assertEquals("0.00", Util.getDistance(new ArrayList<>()));
        assertNull(Util.pathTotrack(new ArrayList<>()));
        assertEquals(3, Util.pathToLatLng(there).size());
    }
}
