/*
 * Checks that entities survive an Android Parcel round trip with their nested objects and lists
 * intact, after first filling them from JSON with a plain Gson, and that FormMainDateEntity builds
 * its name and value lists on first add. Each check writes the entity, rewinds, rebuilds it
 * through the class's CREATOR and compares fields, among them a BigDecimal amount and a boolean.
 */
package com.welmelin.telmevel.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Entities that the screens pass in Intents keep their nested lists through a Parcel, and the
 * form payload builds its lists on first use.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityRulesTest {

    /**
     * Rewinding to position 0 before reading is required because writing leaves the position at
     * the end; recycle in finally returns the Parcel to the pool even if rebuilding throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void formDataOfAClaimSurvivesTheParcel() {
        // The gift list holds one empty object, so the check also shows that an element with no
        // fields still survives as one entry.
        ViewConMainEntity entity = new Gson().fromJson("{\"formData\":{\"detail\":{\"sa_dailyexpensedetail\":"
                + "[{\"id\":7,\"reason\":\"出差\",\"localCyAmount\":12.50}]},"
                + "\"expenseGiftDetailData\":{\"sa_ExpenseUserGiftDetail\":[{}]}}}", ViewConMainEntity.class);

        ViewConMainEntity copy = roundTrip(entity, ViewConMainEntity.CREATOR);

        ExpenseRecordEntity row = copy.getFormData().getDetail().getSa_dailyexpensedetail().get(0);
        assertEquals(7, row.getId());
        assertEquals("出差", row.getReason());
        // BigDecimal.equals compares scale too, so "12.50" must come back with two decimals; 12.5
        // would fail.
        assertEquals(new BigDecimal("12.50"), row.getLocalCyAmount());
        assertEquals(1, copy.getFormData().getExpenseGiftDetailData().getSa_ExpenseUserGiftDetail().size());
    }

    @Test
    public void historyOfAnAttendanceRuleSurvivesTheParcel() {
        AttendanceManageEntity rule = new Gson().fromJson("{\"name\":\"总部\","
                + "\"attendanceHists\":[{\"address\":\"上海\",\"timeCard\":\"09:00\",\"type\":1}]}", AttendanceManageEntity.class);

        AttendanceHistsEntity hist = roundTrip(rule, AttendanceManageEntity.CREATOR).getAttendanceHists().get(0);

        assertEquals("上海", hist.getAddress());
        assertEquals("09:00", hist.getTimeCard());
        assertEquals(1, hist.getType());
    }

    @Test
    public void carPlanAndFormRuleOfATravelApplicationSurviveTheParcel() {
        // Covers ints, a nested list of form fields, a ClaimPolicyEntity and a list of
        // ClaimAttruleEntity inside formRule, and a boolean, in one round trip.
        TravelApplViewControllerEntity entity = new Gson().fromJson("{\"carPlan\":1,\"checkTravelInfo\":1,"
                + "\"carFormFields\":[{\"fieldName\":\"CarNo\"}],\"formRule\":{\"isAllowExpand\":1,"
                + "\"claimPolicy\":{\"body\":\"须知\"},\"claimAttRuleList\":[{\"amount\":\"500\"}]},\"isPrint\":true}",
                TravelApplViewControllerEntity.class);

        TravelApplViewControllerEntity copy = roundTrip(entity, TravelApplViewControllerEntity.CREATOR);

        assertEquals(1, copy.getCarPlan());
        assertEquals(1, copy.getCheckTravelInfo());
        assertEquals("CarNo", copy.getCarFormFields().get(0).getFieldName());
        assertEquals(1, copy.getFormRule().getIsAllowExpand());
        assertEquals("须知", copy.getFormRule().getClaimPolicy().getBody());
        assertEquals("500", copy.getFormRule().getClaimAttRuleList().get(0).getAmount());
        assertTrue(copy.isPrint());
    }

    @Test
    public void mainRowListsAreMadeOnFirstAddAndKeepTheirOrder() {
        FormMainDateEntity row = new FormMainDateEntity();
        // Names arrive as a whole list and values one at a time; the expected JSON has only these
        // two keys because Gson leaves null fields out by default, and values keep insertion
        // order, 张三 then A.
        row.addFielNames(Arrays.asList("UserName", "UserLevel"));
        row.addFielValues("张三");
        row.addFielValues("A");

        assertEquals("{\"fieldNames\":[\"UserName\",\"UserLevel\"],\"fieldValues\":[\"张三\",\"A\"]}",
                new Gson().toJson(row));
    }
}
