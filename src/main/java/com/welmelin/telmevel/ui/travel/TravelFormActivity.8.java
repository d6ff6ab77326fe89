package com.welmelin.telmevel.ui.travel;

import android.text.TextWatcher;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.entity.PlanePlanEntity;
import com.welmelin.telmevel.entity.TrainPlanEntity;
import com.welmelin.telmevel.entity.TravelBudgetDetailEntity;
import com.welmelin.telmevel.entity.TravelItineraryDetailEntity;
import com.welmelin.telmevel.entity.TravelRouteEntity;
import com.welmelin.telmevel.entity.TravelUserInfoDetailEntity;
import com.welmelin.telmevel.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

// Holds the lists of travel entities and the helper methods that turn each list
// into form detail data (table name, field names and one value column per field).
public class TravelFormActivity extends BaseActivity implements TextWatcher {





    /**
     * These two lists start empty. The plan, user, route, itinerary and budget lists below start
     * null until they are assigned, so every getter checks for null before it loops.
     */
    private List<CityInfoEntity> toCities = new ArrayList<>();
    private List<ClientFromEntity> clients = new ArrayList<>();

    private List<PlanePlanEntity> planePlanEntities;
    private List<HotelPlanEntity> hotelPlanEntities;
    private List<TrainPlanEntity> trainPlanEntities;

    private List<TravelUserInfoDetailEntity> userInfoDetailEntities;
    private List<TravelRouteEntity> travelRouteEntities;

    private List<TravelItineraryDetailEntity> itineraryEntities;
    private List<TravelBudgetDetailEntity> budgetEntities;



    private FormDetailDataEntity getToCityfData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelCityDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("CityType");



        // There is one value list per field name. Each list holds that field's value for every
        // city, in the order they appear in toCities.
        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> toCityCodeLis = new ArrayList<>();
        List<Object> toCityNameLis = new ArrayList<>();
        List<Object> typeLis = new ArrayList<>();
        // Null and empty lists are treated the same way. The result still carries the table name
        // and all three field names, but each value column is an empty list.
        if(toCities != null && toCities.size() > 0)
        {
            for (CityInfoEntity entity :toCities)
            {
                toCityNameLis.add(entity.getCityName());
                toCityCodeLis.add(entity.getCityCode());
                // The city type depends only on the length of the code. A six-character code such
                // as "110000" gives "1", and any other length, such as "PEK", gives "2". The city
                // code must not be null here, because its length is read.
                typeLis.add(entity.getCityCode().length() == 6 ? "1" :"2");
            }
        }

        // Columns are matched to names by position. The n-th list added here goes with the n-th
        // entry in filedNames, so both sequences must keep the same order. The j-th item of every
        // list comes from the j-th city, so all lists must stay the same length.
        fieldBigValues.add(toCityCodeLis);
        fieldBigValues.add(toCityNameLis);
        fieldBigValues.add(typeLis);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getClientData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelClientDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("ClientId");
        filedNames.add("ClientName");
        filedNames.add("RequestorUserId");



        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> intenalIdLis = new ArrayList<>();
        List<Object> toIntenalNameLis = new ArrayList<>();
        List<Object> residentidLis = new ArrayList<>();
        if(clients != null && clients.size() > 0)
        {
            for (ClientFromEntity entity :clients)
            {
                // Concatenating with "" stores the id as a string. For example, 42 becomes "42". A
                // null reference becomes the text "null".
                intenalIdLis.add("" + entity.getClientId());
                toIntenalNameLis.add(entity.getClientName());
                // This column is filled the same way as ClientId, so 7 becomes "7".
                residentidLis.add("" + entity.getRequestorUserId());
            }
        }

        // The order must follow filedNames: ClientId, ClientName, RequestorUserId.
        fieldBigValues.add(intenalIdLis);
        fieldBigValues.add(toIntenalNameLis);
        fieldBigValues.add(residentidLis);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getPlaneData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelFlightDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("DepartureDate");
        filedNames.add("FromCityCode");
        filedNames.add("FromCity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("FlyPeopleId");
        filedNames.add("FlyPeople");
        filedNames.add("Remark");
        filedNames.add("IsInternational");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> departureDateList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromCityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> toCityList = new ArrayList<>();
        List<Object> peopleIdList = new ArrayList<>();
        List<Object> peopleList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();
        List<Object> nationlList = new ArrayList<>();



        if(planePlanEntities != null && planePlanEntities.size() > 0)
        {
            for (PlanePlanEntity entity : planePlanEntities)
            {

                departureDateList.add(entity.getDepartureDate());
                fromcitycodeList.add(entity.getFromCityCode());
                fromCityList.add(entity.getFromCity());
                // The order of the adds inside the loop does not matter, because each value goes
                // into its own list. Only the order of the fieldBigValues adds below decides which
                // column a value lands in.
                toCityList.add(entity.getToCity());
                tocitycodeList.add(entity.getToCityCode());
                peopleIdList.add(entity.getFlyPeopleId());
                peopleList.add(entity.getFlyPeople());
                remarkList.add(entity.getRemark());
                // A blank flag is sent as "0", and any other value is passed through unchanged. So
                // the IsInternational column never holds a blank entry.
                nationlList.add(StringUtil.isBlank(entity.getIsInternational()) ? "0": entity.getIsInternational());

            }
        }


        // These nine columns must match the nine field names in number and order, from
        // DepartureDate through IsInternational.
        fieldBigValues.add(departureDateList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromCityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(toCityList);
        fieldBigValues.add(peopleIdList);
        fieldBigValues.add(peopleList);
        fieldBigValues.add(remarkList);
        fieldBigValues.add(nationlList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getHotelData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelHotelDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("CheckInDate");
        filedNames.add("CheckInCityCode");
        filedNames.add("CheckInCity");
        filedNames.add("CheckOutDate");
        filedNames.add("NumberOfRooms");
        filedNames.add("Remark");
        filedNames.add("IsInternational");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> checkindateList = new ArrayList<>();
        List<Object> checkincitycodeList = new ArrayList<>();
        List<Object> checkincityList = new ArrayList<>();
        List<Object> checkoutdatecitycodeList = new ArrayList<>();
        List<Object> roomCountList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();
        List<Object> nationlList = new ArrayList<>();


        if(hotelPlanEntities != null && hotelPlanEntities.size() > 0)
        {
            for (HotelPlanEntity entity : hotelPlanEntities)
            {

                checkindateList.add(entity.getCheckInDate());
                checkincitycodeList.add(entity.getCheckInCityCode());
                checkincityList.add(entity.getCheckInCity());
                checkoutdatecitycodeList.add(entity.getCheckOutDate());
                // The room count is stored as a string. For example, 2 becomes "2".
                roomCountList.add("" + entity.getNumberOfRooms());
                remarkList.add(entity.getRemark());
                // As with flights, a blank flag is stored as "0".
                nationlList.add(StringUtil.isBlank(entity.getIsInternational()) ? "0": entity.getIsInternational());

            }
        }


        // The seven columns follow filedNames. The list named checkoutdatecitycodeList holds
        // check-out dates and fills the CheckOutDate column, because it sits in fourth position.
        fieldBigValues.add(checkindateList);
        fieldBigValues.add(checkincitycodeList);
        fieldBigValues.add(checkincityList);
        fieldBigValues.add(checkoutdatecitycodeList);
        fieldBigValues.add(roomCountList);
        fieldBigValues.add(remarkList);
        fieldBigValues.add(nationlList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getTrainData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelTrainDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("DepartureDate");
        filedNames.add("FromCityCode");
        filedNames.add("fromcity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("PassengerId");
        filedNames.add("Passenger");
        filedNames.add("Remark");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> departureDateList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> passengerIdList = new ArrayList<>();
        List<Object> passengerList = new ArrayList<>();
        List<Object> remarkList = new ArrayList<>();


        if(trainPlanEntities != null && trainPlanEntities.size() > 0)
        {
            for (TrainPlanEntity entity : trainPlanEntities)
            {

                departureDateList.add(entity.getDepartureDate());
                // The from-city name is added before the code here, but each goes into its own
                // list, so only the fieldBigValues order below fixes the columns.
                fromcityList.add(entity.getFromCity());
                fromcitycodeList.add(entity.getFromCityCode());
                tocitycodeList.add(entity.getToCityCode());
                tocityList.add(entity.getToCity());
                passengerIdList.add(entity.getPassengerId());
                passengerList.add(entity.getPassenger());
                remarkList.add(entity.getRemark());

            }
        }


        // The eight columns must line up with the eight train field names in the same order.
        fieldBigValues.add(departureDateList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(passengerIdList);
        fieldBigValues.add(passengerList);
        fieldBigValues.add(remarkList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }



    private FormDetailDataEntity getTravelRouteData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelRouteDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("TravelDate");
        filedNames.add("TravelTime");
        filedNames.add("TravelContent");
        filedNames.add("FromCityCode");
        filedNames.add("FromCity");
        filedNames.add("ToCityCode");
        filedNames.add("ToCity");
        filedNames.add("HotelStd");
        filedNames.add("TransId");
        filedNames.add("TransName");

        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> travelDateList = new ArrayList<>();
        List<Object> travelTimeList = new ArrayList<>();
        List<Object> travelContentList = new ArrayList<>();
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> hotelStdList = new ArrayList<>();
        List<Object> transIdList = new ArrayList<>();
        List<Object> transList = new ArrayList<>();

        if(travelRouteEntities != null && travelRouteEntities.size() > 0)
        {
            for (TravelRouteEntity entity : travelRouteEntities)
            {

                travelDateList.add(entity.getTravelDate());
                travelTimeList.add(entity.getTravelTime());
                travelContentList.add(entity.getTravelContent());
                fromcitycodeList.add(entity.getFromCityCode());
                fromcityList.add(entity.getFromCity());
                tocitycodeList.add(entity.getToCityCode());
                tocityList.add(entity.getToCity());
                // The hotel standard goes through StringUtil.getIntString before it is stored. The
                // other route values are stored as the entity returns them.
                hotelStdList.add(StringUtil.getIntString(entity.getHotelStd()));
                transIdList.add(entity.getTransId());
                transList.add(entity.getTransName());


            }
        }


        // The ten columns follow filedNames, from TravelDate through TransName.
        fieldBigValues.add(travelDateList);
        fieldBigValues.add(travelTimeList);
        fieldBigValues.add(travelContentList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(hotelStdList);
        fieldBigValues.add(transIdList);
        fieldBigValues.add(transList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getTravelUserData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelUserInfoDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("IdNumber");
        filedNames.add("UserDeptId");
        filedNames.add("UserDept");
        filedNames.add("JobTitleCode");
        filedNames.add("JobTitle");
        filedNames.add("UserLevelId");
        filedNames.add("UserLevel");
        filedNames.add("TravelPurpose");
        filedNames.add("TravelAddr");
        filedNames.add("TravelTime");

        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> idNumberList = new ArrayList<>();
        // These lists are positioned by their add order, not by their names. This one fills
        // UserDeptId, the next fills UserDept, and the two after fill JobTitleCode and JobTitle.
        List<Object> fromcitycodeList = new ArrayList<>();
        List<Object> fromcityList = new ArrayList<>();
        List<Object> tocitycodeList = new ArrayList<>();
        List<Object> tocityList = new ArrayList<>();
        List<Object> userlevelIdList = new ArrayList<>();
        List<Object> userlevelList = new ArrayList<>();
        List<Object> purposeList = new ArrayList<>();
        List<Object> addrList = new ArrayList<>();
        List<Object> timeList = new ArrayList<>();

        if(userInfoDetailEntities != null && userInfoDetailEntities.size() > 0)
        {
            for (TravelUserInfoDetailEntity entity : userInfoDetailEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                idNumberList.add(entity.getIdNumber());
                // The department id goes into the list in fourth position, which pairs with the
                // UserDeptId field name.
                fromcitycodeList.add(entity.getUserDeptId());
                fromcityList.add(entity.getUserDept());
                tocitycodeList.add(entity.getJobTitleCode());
                tocityList.add(entity.getJobTitle());
                userlevelIdList.add(entity.getUserLevelId());
                userlevelList.add(entity.getUserLevel());
                purposeList.add(entity.getTravelPurpose());
                addrList.add(entity.getTravelAddr());
                timeList.add(entity.getTravelTime());


            }
        }


        // There are twelve columns for twelve field names. Reordering either sequence alone would
        // put values under the wrong field.
        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(idNumberList);
        fieldBigValues.add(fromcitycodeList);
        fieldBigValues.add(fromcityList);
        fieldBigValues.add(tocitycodeList);
        fieldBigValues.add(tocityList);
        fieldBigValues.add(userlevelIdList);
        fieldBigValues.add(userlevelList);
        fieldBigValues.add(purposeList);
        fieldBigValues.add(addrList);
        fieldBigValues.add(timeList);

        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getTravelItineraryData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelItineraryDetail");

        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("Departure");
        filedNames.add("DepartureAmt");
        filedNames.add("ReturnAddr");
        filedNames.add("ReturnAmt");
        filedNames.add("TotalAmount");


        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> departList = new ArrayList<>();
        List<Object> departAmtList = new ArrayList<>();
        List<Object> returnAddrList = new ArrayList<>();
        List<Object> returnAmtList = new ArrayList<>();
        List<Object> totalAmtList = new ArrayList<>();



        if(itineraryEntities != null && itineraryEntities.size() > 0)
        {
            for (TravelItineraryDetailEntity entity : itineraryEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                departList.add(entity.getDeparture());
                // The departure and return amounts go through StringUtil.getIntString. TotalAmount
                // on line 500 is stored as returned, with no conversion.
                departAmtList.add(StringUtil.getIntString(entity.getDepartureAmt()));
                returnAddrList.add(entity.getReturnAddr());
                returnAmtList.add(StringUtil.getIntString(entity.getReturnAmt()));
                totalAmtList.add(entity.getTotalAmount());



            }
        }



        // The seven columns follow filedNames: UserId, UserName, Departure, DepartureAmt,
        // ReturnAddr, ReturnAmt, TotalAmount.
        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(departList);
        fieldBigValues.add(departAmtList);
        fieldBigValues.add(returnAddrList);
        fieldBigValues.add(returnAmtList);
        fieldBigValues.add(totalAmtList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }

    private FormDetailDataEntity getBudgetData() {

        FormDetailDataEntity value = new FormDetailDataEntity();

        value.setTableName("Sa_TravelBudgetDetail");

        // The fee and day fields come in pairs, followed by TotalAmount and Remark, for 22 names
        // in all. The value lists below must match this count and order.
        List<String> filedNames = new ArrayList<>();
        filedNames.add("UserId");
        filedNames.add("UserName");
        filedNames.add("InterTransFee");
        filedNames.add("InterTransDay");
        filedNames.add("CityTransFee");
        filedNames.add("CityTransDay");
        filedNames.add("HotelFee");
        filedNames.add("HotelDay");
        filedNames.add("EntertainmentFee");
        filedNames.add("EntertainmentDay");
        filedNames.add("MealFee");
        filedNames.add("MealDay");
        filedNames.add("CommunicationFee");
        filedNames.add("CommunicationDay");
        filedNames.add("TravelAllowance");
        filedNames.add("TravelAllowanceDay");
        filedNames.add("OverseasAllowance");
        filedNames.add("OverseasAllowanceDay");
        filedNames.add("OtherFee");
        filedNames.add("OtherDay");
        filedNames.add("TotalAmount");
        filedNames.add("Remark");






        List<List<Object>> fieldBigValues = new ArrayList<>();
        List<Object> userIdList = new ArrayList<>();
        List<Object> userNameList = new ArrayList<>();
        List<Object> interTranfeeList = new ArrayList<>();
        List<Object> interTrandayList = new ArrayList<>();
        List<Object> cityTranFeeList = new ArrayList<>();
        List<Object> cityTranDayList = new ArrayList<>();
        List<Object> hotelFeeList = new ArrayList<>();
        List<Object> hotelDayList = new ArrayList<>();
        List<Object> enterTainFeeList = new ArrayList<>();
        List<Object> enterTainDayList = new ArrayList<>();
        List<Object> mealFeeList = new ArrayList<>();
        List<Object> mealDayList = new ArrayList<>();
        List<Object> comunicationFeeList = new ArrayList<>();
        List<Object> comunicationDayList = new ArrayList<>();
        List<Object> travelAllowanceList = new ArrayList<>();
        List<Object> travelAllowanceDayList = new ArrayList<>();
        List<Object> overSeasAllowanceList = new ArrayList<>();
        List<Object> overSeasAllowanceDayList = new ArrayList<>();
        List<Object> otherFeeList = new ArrayList<>();
        List<Object> otherDayList = new ArrayList<>();
        List<Object> totalAmountList = new ArrayList<>();
        List<Object> remarkAmountList = new ArrayList<>();






        // With no budget entries, all 22 columns are still added, each as an empty list.
        if(budgetEntities != null && budgetEntities.size() > 0)
        {
            for (TravelBudgetDetailEntity entity : budgetEntities)
            {

                userIdList.add(entity.getUserId());
                userNameList.add(entity.getUserName());
                // Every fee, day count and the total go through StringUtil.getIntString. Only the
                // user id, user name and remark are stored as the entity returns them.
                interTranfeeList.add(StringUtil.getIntString(entity.getInterTransFee()));
                interTrandayList.add(StringUtil.getIntString(entity.getInterTransDay()));
                cityTranFeeList.add(StringUtil.getIntString(entity.getCityTransFee()));
                cityTranDayList.add(StringUtil.getIntString(entity.getCityTransDay()));
                hotelFeeList.add(StringUtil.getIntString(entity.getHotelFee()));
                hotelDayList.add(StringUtil.getIntString(entity.getHotelDay()));
                enterTainFeeList.add(StringUtil.getIntString(entity.getEntertainmentFee()));
                enterTainDayList.add(StringUtil.getIntString(entity.getEntertainmentDay()));
                mealFeeList.add(StringUtil.getIntString(entity.getMealFee()));
                mealDayList.add(StringUtil.getIntString(entity.getMealDay()));
                comunicationFeeList.add(StringUtil.getIntString(entity.getCommunicationFee()));
                comunicationDayList.add(StringUtil.getIntString(entity.getCommunicationDay()));
                travelAllowanceList.add(StringUtil.getIntString(entity.getTravelAllowance()));
                travelAllowanceDayList.add(StringUtil.getIntString(entity.getTravelAllowanceDay()));
                overSeasAllowanceList.add(StringUtil.getIntString(entity.getOverseasAllowance()));
                overSeasAllowanceDayList.add(StringUtil.getIntString(entity.getOverseasAllowanceDay()));
                otherFeeList.add(StringUtil.getIntString(entity.getOtherFee()));
                otherDayList.add(StringUtil.getIntString(entity.getOtherDay()));
                totalAmountList.add(StringUtil.getIntString(entity.getTotalAmount()));
                remarkAmountList.add(entity.getRemark());
            }
        }




        // There are 22 columns, in the same order as the 22 field names. Each fee column comes
        // right before its day column.
        fieldBigValues.add(userIdList);
        fieldBigValues.add(userNameList);
        fieldBigValues.add(interTranfeeList);
        fieldBigValues.add(interTrandayList);
        fieldBigValues.add(cityTranFeeList);
        fieldBigValues.add(cityTranDayList);
        fieldBigValues.add(hotelFeeList);
        fieldBigValues.add(hotelDayList);
        fieldBigValues.add(enterTainFeeList);
        fieldBigValues.add(enterTainDayList);
        fieldBigValues.add(mealFeeList);
        fieldBigValues.add(mealDayList);
        fieldBigValues.add(comunicationFeeList);
        fieldBigValues.add(comunicationDayList);
        fieldBigValues.add(travelAllowanceList);
        fieldBigValues.add(travelAllowanceDayList);
        fieldBigValues.add(overSeasAllowanceList);
        fieldBigValues.add(overSeasAllowanceDayList);
        fieldBigValues.add(otherFeeList);
        fieldBigValues.add(otherDayList);
        fieldBigValues.add(totalAmountList);
        fieldBigValues.add(remarkAmountList);


        value.setFieldNames(filedNames);
        value.setFieldBigValues(fieldBigValues);


        return value;

    }







}
