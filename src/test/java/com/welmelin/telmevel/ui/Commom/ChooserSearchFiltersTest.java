/*
 * Checks the search filters of the people and city chooser adapters. Each test builds an adapter
 * over a small list, runs queries through its Filter and reads what the adapter holds afterwards.
 * search blocks until each query's results are published, so the checks see the filtered list and
 * not the one before it.
 */
package com.welmelin.telmevel.ui.Commom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Filter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.ui.Commom.adapter.CityChooseGridAdapter;
import com.welmelin.telmevel.ui.Commom.adapter.OfficerChooseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The search boxes of the people and city choosers: what a typed query keeps in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserSearchFiltersTest {

    /** Runs the filter and waits for it to publish on the main looper. */
    private static void search(Filter filter, String query) {
        // Android's Filter does its filtering on a worker thread and publishes on the looper of
        // the thread that called filter, here the paused main looper. The listener runs only after
        // publishing, so the loop idles that looper until the flag is set or five seconds pass; a
        // timeout fails with the query in the message.
        AtomicBoolean done = new AtomicBoolean();
        filter.filter(query, count -> done.set(true));
        long end = System.currentTimeMillis() + 5000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("filtered " + query, true, done.get());
    }

    private static OperatorUserEntity user(String name, String dept, String hrid) {
        OperatorUserEntity user = new OperatorUserEntity();
        user.setRequestor(name);
        user.setRequestorDept(dept);
        user.setRequestorHRID(hrid);
        return user;
    }

    private static List<String> names(List<OperatorUserEntity> users) {
        List<String> names = new ArrayList<>();
        for (OperatorUserEntity user : users) {
            names.add(user.getRequestor());
        }
        return names;
    }

    @Test
    public void peopleAreFoundByNameDepartmentOrStaffNumberIgnoringCase() {
        List<OperatorUserEntity> users = new ArrayList<>();
        users.add(user("张三", "财务部", "HR001"));
        users.add(user("李四", "销售部", "hr002"));
        // This person has no staff number, so the search must cope with a null number.
        users.add(user("王五", "财务部", null));
        OfficerChooseAdapter adapter = new OfficerChooseAdapter(RuntimeEnvironment.getApplication(), users, 1);

        // "hr00" matches both HR001 and hr002 regardless of case, and skips the person with no
        // number.
        search(adapter.getFilter(), "hr00");
        assertEquals(java.util.Arrays.asList("张三", "李四"), names(adapter.getFilterdatas()));
        // A department query keeps both people of that department.
        search(adapter.getFilter(), "财务");
        assertEquals(java.util.Arrays.asList("张三", "王五"), names(adapter.getFilterdatas()));
        search(adapter.getFilter(), "赵");
        assertEquals(0, adapter.getCount());
        // A single-space query gives back all three, just as no query would.
        search(adapter.getFilter(), " ");
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void citiesAreFoundByChineseOrEnglishName() {
        List<CityInfoEntity> cities = new Gson().fromJson(
                "[{\"cityName\":\"上海\",\"cityNameEn\":\"Shanghai\"},{\"cityName\":\"北京\",\"cityNameEn\":\"Beijing\"}]",
                new TypeToken<List<CityInfoEntity>>() {
                }.getType());
        CityChooseGridAdapter adapter = new CityChooseGridAdapter(cities, RuntimeEnvironment.getApplication());

        // "BEI" matches Beijing regardless of case.
        search(adapter.getFilter(), "BEI");
        assertEquals(1, adapter.getCount());
        assertEquals("北京", adapter.getItem(0).getCityName());
        search(adapter.getFilter(), "上");
        assertEquals(1, adapter.getCount());
        assertEquals("上海", adapter.getItem(0).getCityName());
        // An empty query brings back both cities.
        search(adapter.getFilter(), "");
        assertEquals(2, adapter.getCount());
    }
}
