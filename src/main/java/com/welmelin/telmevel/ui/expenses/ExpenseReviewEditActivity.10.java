package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import java.util.List;

/**
 * 报销管理 审核编辑单据界面
 *
 */
public class ExpenseReviewEditActivity extends BaseActivity {
    private String expensetag = "";
    LinearLayout llHideView;//主view
    TitleTextView ttvCity;//城市名称
    TitleTextView ttvDate;//发生时间
    TitleEditTextAmount tetCrPark;//汽车公司停车费
    TitleEditTextAmount tetCrRoad;//汽车公司过路过桥费
    TitleEditText tetCrYou;//汽车公司耗油费
    TitleEditText tetCrLength;//汽车公司里程数单位KM
    TitleEditText tetCrEnd;//汽车公司到达地点
    TitleEditText tetCrStart;//汽车公司出发地点
    TitleTextView ttvSpace;//机舱等级
    TitleEditText tetDiscount;//折扣
    TitleEditText tetTstart;//火车出发地点
    TitleEditText tetTend;//火车到达地点
    TitleTextView ttvSeat;//座位类别
    TitleEditText tetFstart;//飞机出发地
    TitleEditText tetFend;//飞机到达地
    TitleEditText tetPark;//私车公用停车费
    TitleEditText tetRoad;//私车公用过路过桥费
    TitleTextView ttvYou;//私车公用耗油费
    TitleEditText tetLength;//私车公用里程数单位KM
    TitleEditText tetZstart;//私车公用出发地点
    TitleEditText tetZend;//私车公用到达地点
    TitleEditText tetZlengthEnd;//私车公用里程表结束
    TitleEditText tetZlengthStart;//私车公用里程表起点
    TitleTextView ttvSstarttime;//差旅费出发时间
    TitleEditText tetSstart;//差旅费出发地点
    TitleEditText tetSend;//差旅费到达地点
    TitleTextView ttvSendtime;//差旅费返程时间
    TitleTextView ttvCostTime;//通讯费时间
    TitleTextView ttvtandard;//私车公用补助标准
    TitleEditText tetLocationDayNum;//工作地点天数
    TitleTextView ttvLocationStarttime;//工作地点开始时间
    TitleTextView ttvLocationEndtime;//工作地点结束时间
    TitleTextView ttvAllowanceTraveler;//补助出差人员
    TitleTextView ttvLocationName;//工作地点名称
    TitleEditText tetDinnum;//餐饮就餐人数
    TitleEditTextAmount tetZaocan;//餐饮早餐费
    TitleEditTextAmount tetWucan;//餐饮午餐费
    TitleEditTextAmount tetWancan;//餐饮晚餐费
    TitleEditText tetDaynum;//住宿天数
    TitleEditText tetHotelNum;//房间数
    TitleTextView tetHotelprice;//酒店价格/人/天
    TitleEditText tetMealDaynum;//餐饮天数
    TitleEditText tetCateringco;//餐饮承办商
    TitleEditText tetEntertainCustomerCode;//招待费客户编号
    TitleListView tetEntertainApp;//招待费申请单
    TitleEditText tetEntertainObject;//招待费接待对象
    TitleEditText tetEntertainReason;//招待费接待事由
    TitleListView tetEntertainAppHospitality;//招待费相关申请单
    TitleEditText tetEntertainLocation;//招待费接待地点
    TitleTextView ttvEntertainTypeHospitality;//招待费类型
    TitleEditText tetEntertainCateringco;//招待费餐饮承办商
    TitleTextView ttvEntertainTraveler;//招待费随行人员
    TitleTextView ttvTraveler;//餐饮随行人员
    TitleEditText tetEntertainTravelerNum;//招待费随行人数
    TitleTextView ttvDinDate;//餐饮就餐时间
    TitleTextView ttvEntertainStart;//招待费来访时间
    TitleEditText tetTravelerNum;//餐饮随行人数
    TitleTextView ttvEntertainEnd;//招待费离去时间
    TitleTextView ttvReceptionClient;//招待费接待客户
    TitleEditText tetVisitor;//招待费来访人
    TitleTextView ttvTransType;//交通工具
    TitleTextView ttvTransAmount;//交通金额
    TitleEditText tetTransDays;//交通补助天数
    TitleTextView ttvTaxiStarttime;//打车开始时间
    TitleTextView ttvTaxiSendtime;//打车结束时间
    TitleEditText tetTaxiFrom;//打车出发地点
    TitleEditText tetTaxiTo;//打车到达地点
    TitleTextView ttvHstarttime;//住宿办理入住时间
    TitleTextView ttvHendtime;//住宿办理离店时间
    TitleEditText tetHotelName;//住宿酒店名称
    TitleEditText tetBranchDayNum;//分公司天数
    TitleTextView ttvBranchStarttime;//分公司开始时间
    TitleTextView ttvBranchEndtime;//分公司结束时间
    TitleTextView ttvBranchName;//分公司
    TitleTextView ttvSelfStartTime;//私车公用出发时间
    TitleTextView ttvSelfEndTime;//私车公用到达时间
    TitleTextView ttvCrCarNo;//汽车公司车牌号
    TitleTextView ttvCrStartTime;//汽车公司出发时间
    TitleTextView ttvCrEndTime;//汽车公司到达时间
    private List<ViewInfoEntity> trainFields;
    private List<ViewInfoEntity> hotelFields;
    private List<ViewInfoEntity> mealsFields;
    private List<ViewInfoEntity> flightFields;
    private List<ViewInfoEntity> allowanceFields;
    private List<ViewInfoEntity> selfDriveFields;
    private List<ViewInfoEntity> correspondence;
    private List<ViewInfoEntity> transFields;
    private List<ViewInfoEntity> taxi;
    private List<ViewInfoEntity> hospitality;
    private List<ViewInfoEntity> corpCar;
    private String typeCode;
    private int isAllowModCostCgyOrInvAmt;
    private CityInfoEntity cityInfoEntity;

    /**
     * 根据类型改变部分控件属性
     *
     * @param moduleType 费用类型
     * @param isReset    是否清空已填内容
     */
    public void showExpenseHideView(String moduleType, boolean isReset) {
        // Every child of llHideView is hidden first, so only the fields that the matching case
        // below turns on stay visible. Views that no case touches remain hidden for every module
        // type.
        for (int i = 0; i < llHideView.getChildCount(); i++) {
            llHideView.getChildAt(i).setVisibility(View.GONE);
            // A reset clears only TitleTextView, TitleEditText and TitleEditTextAmount children.
            // Other child types keep their content, though they are still hidden.
            if (isReset) {
                if (llHideView.getChildAt(i) instanceof TitleTextView) {
                    TitleTextView itemView = (TitleTextView) llHideView.getChildAt(i);
                    itemView.setText("");
                }
                if (llHideView.getChildAt(i) instanceof TitleEditText) {
                    TitleEditText itemView = (TitleEditText) llHideView.getChildAt(i);
                    itemView.setText("");
                }
                // This is a separate if rather than else-if, so a view that passes more than one
                // instanceof check gets setText("") once for each type it matches.
                if (llHideView.getChildAt(i) instanceof TitleEditTextAmount) {
                    TitleEditTextAmount itemView = (TitleEditTextAmount) llHideView.getChildAt(i);
                    itemView.setText("");
                }
            }
        }
        // A null module type leaves the whole section hidden and, when isReset is true, cleared.
        // No standard lookup runs in that case.
        if (moduleType == null)
            return;
        // The string switch calls moduleType.equals on each case, so it must stay after the null
        // check above. An unknown type falls through every case and leaves all fields hidden.
        switch (moduleType) {
            case "Office":
                // For Office, the four work-location fields are always shown and made required
                // with setIsNotNull(1). They do not depend on any server field list, unlike most
                // other cases.
                ttvLocationName.setIsNotNull(1);
                ttvLocationName.setVisibility(View.VISIBLE);
                ttvLocationStarttime.setIsNotNull(1);
                ttvLocationStarttime.setVisibility(View.VISIBLE);
                ttvLocationEndtime.setIsNotNull(1);
                ttvLocationEndtime.setVisibility(View.VISIBLE);
                tetLocationDayNum.setIsNotNull(1);
                tetLocationDayNum.setVisibility(View.VISIBLE);
                break;
            case "Overseas":
                // Overseas follows the same pattern as Office, but for the branch company fields.
                // They are always visible and required.
                ttvBranchName.setIsNotNull(1);
                ttvBranchName.setVisibility(View.VISIBLE);
                ttvBranchStarttime.setIsNotNull(1);
                ttvBranchStarttime.setVisibility(View.VISIBLE);
                ttvBranchEndtime.setIsNotNull(1);
                ttvBranchEndtime.setVisibility(View.VISIBLE);
                tetBranchDayNum.setIsNotNull(1);
                tetBranchDayNum.setVisibility(View.VISIBLE);
                break;
            case "Trans":
                // The transport amount is shown regardless of transFields. All other Trans fields
                // appear only if the field list names them.
                ttvTransAmount.setVisibility(View.VISIBLE);
                if (transFields != null && transFields.size() > 0) {
                    for (ViewInfoEntity entity : transFields) {
                        // A field whose getFieldName() is null would throw a NullPointerException
                        // in this string switch. Names that match no case are ignored.
                        switch (entity.getFieldName()) {
                            case "TransDCityName":
                                setViewShow(entity, tetSstart);
                                setViewHintAndTitle(entity, tetSstart);
                                break;
                            case "TransACityName":
                                setViewShow(entity, tetSend);
                                setViewHintAndTitle(entity, tetSend);
                                break;
                            case "TransFromDate":
                                setViewShow(entity, ttvSstarttime);
                                setViewHintAndTitle(entity, ttvSstarttime);
                                // The setNum value for the departure time defaults to 2 when
                                // CtrlTyp is blank. It is 1 only when CtrlTyp is exactly
                                // "transday", so "TransDay" gives 2.
                                if (StringUtil.isBlank(entity.getCtrlTyp())) {
                                    ttvSstarttime.setNum(2);
                                } else {
                                    ttvSstarttime.setNum(entity.getCtrlTyp().equals("transday") ? 1 : 2);
                                }
                                break;
                            case "TransToDate":
                                setViewShow(entity, ttvSendtime);
                                setViewHintAndTitle(entity, ttvSendtime);
                                break;
                            case "TransTotalDays":
                                setViewShow(entity, tetTransDays);
                                setViewHintAndTitle(entity, tetTransDays);
                                break;
                            case "TransTypeId":
                                setViewShow(entity, ttvTransType);
                                setViewHintAndTitle(entity, ttvTransType);
                                break;
                        }
                    }
                }
                // The standard lookup runs even when transFields is empty, using the current date
                // text, expensetag and no city (an empty code and type 0).
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Train":
                //火车票具体信息
                if (trainFields != null && trainFields.size() > 0) {
                    for (ViewInfoEntity entity : trainFields) {
                        switch (entity.getFieldName()) {
                            //出发地点名称
                            case "TDCityName":
                                setViewShow(entity, tetTstart);
                                setViewHintAndTitle(entity, tetTstart);
                                break;
                            //到达地点名称
                            case "TACityName":
                                setViewShow(entity, tetTend);
                                setViewHintAndTitle(entity, tetTend);
                                break;

                            // 座位名称

                            case "SeatName":
                                setViewShow(entity, ttvSeat);
                                setViewHintAndTitle(entity, ttvSeat);
                                break;
                        }
                    }
                }
                break;
            case "Hotel":
                if (hotelFields != null && hotelFields.size() > 0) {
                    for (ViewInfoEntity entity : hotelFields) {
                        switch (entity.getFieldName()) {
                            case "CityCode":
                                setViewShow(entity, ttvCity);
                                setViewHintAndTitle(entity, ttvCity);
                                break;
                            case "HotelName":
                                setViewShow(entity, tetHotelName);
                                setViewHintAndTitle(entity, tetHotelName);
                                break;
                            case "Rooms":
                                setViewShow(entity, tetHotelNum);
                                setViewHintAndTitle(entity, tetHotelNum);
                                break;
                            case "CheckInDate":
                                setViewShow(entity, ttvHstarttime);
                                setViewHintAndTitle(entity, ttvHstarttime);
                                break;
                            case "CheckOutDate":
                                setViewShow(entity, ttvHendtime);
                                setViewHintAndTitle(entity, ttvHendtime);
                                break;
                            case "TotalDays":
                                setViewShow(entity, tetDaynum);
                                setViewHintAndTitle(entity, tetDaynum);
                                break;
                            case "HotelPrice":
                                setViewShow(entity, tetHotelprice);
                                setViewHintAndTitle(entity, tetHotelprice);
                                break;
                        }
                    }
                }
                // cityInfoEntity is dereferenced without a null check, so it must be set before
                // the Hotel type is shown. The hotel standard is requested only once a city code
                // exists, and it passes that city's code and type.
                if (!StringUtil.isBlank(cityInfoEntity.getCityCode())) {
                    getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, cityInfoEntity.getCityCode(), cityInfoEntity.getCityType());
                }
                break;
            case "Meals":
                if (mealsFields != null && mealsFields.size() > 0) {
                    for (ViewInfoEntity entity : mealsFields) {
                        //餐饮
                        switch (entity.getFieldName()) {
                            case "DiningStartDate":
                                setViewShow(entity, ttvDinDate);
                                setViewHintAndTitle(entity, ttvDinDate);
                                break;
                            case "DiningNumber":
                                setViewShow(entity, tetDinnum);
                                setViewHintAndTitle(entity, tetDinnum);
                                break;
                            case "Breakfast":
                                setViewShow(entity, tetZaocan);
                                setViewHintAndTitle(entity, tetZaocan);
                                break;
                            case "Lunch":
                                setViewShow(entity, tetWucan);
                                setViewHintAndTitle(entity, tetWucan);
                                break;
                            case "Supper":
                                setViewShow(entity, tetWancan);
                                setViewHintAndTitle(entity, tetWancan);
                                break;
                            case "EntertainAppNumber":
                                setViewShow(entity, tetEntertainApp);
                                setViewHintAndTitle(entity, tetEntertainApp);
                                break;
                            case "MealsTotalDays":
                                setViewShow(entity, tetMealDaynum);
                                setViewHintAndTitle(entity, tetMealDaynum);
                                break;
                            case "CateringCo":
                                setViewShow(entity, tetCateringco);
                                setViewHintAndTitle(entity, tetCateringco);
                                break;
                            case "FellowOfficersId":
                                setViewShow(entity, ttvTraveler);
                                setViewHintAndTitle(entity, ttvTraveler);
                                break;
                            case "TotalPeople":
                                setViewShow(entity, tetTravelerNum);
                                setViewHintAndTitle(entity, tetTravelerNum);
                                break;
                        }
                    }
                }
                // Meals requests the standard with no city, even when mealsFields is null or
                // empty.
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Allowance":
                if (allowanceFields != null && allowanceFields.size() > 0) {
                    for (ViewInfoEntity entity : allowanceFields) {
                        switch (entity.getFieldName()) {
                            case "TravelUserName":
                                setViewShow(entity, ttvAllowanceTraveler);
                                setViewHintAndTitle(entity, ttvAllowanceTraveler);
                                break;
                        }
                    }
                }
                // Allowance uses getStdType instead of getExpenseStd. Its arguments are in a
                // different order: type code, tag, then the reset flag.
                getStdType(typeCode, expensetag, isReset);
                break;
            // Mobile and Correspondence share one branch, and both use the correspondence field
            // list.
            case "Mobile":
            case "Correspondence":
                if (correspondence != null && correspondence.size() > 0) {
                    for (ViewInfoEntity entity : correspondence) {
                        switch (entity.getFieldName()) {
                            case "CrspFromDate":
                                setViewShow(entity, ttvCostTime);
                                setViewHintAndTitle(entity, ttvCostTime);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "SelfDrive":
                if (selfDriveFields != null && selfDriveFields.size() > 0) {
                    for (ViewInfoEntity entity : selfDriveFields) {
                        switch (entity.getFieldName()) {
                            case "SDCityName":
                                setViewShow(entity, tetZstart);
                                setViewHintAndTitle(entity, tetZstart);
                                break;
                            case "SACityName":
                                setViewShow(entity, tetZend);
                                setViewHintAndTitle(entity, tetZend);
                                break;
                            case "Mileage":
                                setViewShow(entity, tetLength);
                                setViewHintAndTitle(entity, tetLength);
                                // When isAllowModCostCgyOrInvAmt is 1 and CompanyUtil.isAnMeiTe()
                                // holds, each self-drive amount or meter field is passed to
                                // setContentEnable(""). It runs after setViewShow and
                                // setViewHintAndTitle, so it is applied last for that view.
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetLength.setContentEnable("");
                                }
                                break;
                            case "FuelBills":
                                setViewShow(entity, ttvYou);
                                setViewHintAndTitle(entity, ttvYou);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    ttvYou.setContentEnable("");
                                }
                                break;
                            case "ParkingFee":
                                setViewShow(entity, tetPark);
                                setViewHintAndTitle(entity, tetPark);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetPark.setContentEnable("");
                                }
                                break;
                            case "Pontage":
                                setViewShow(entity, tetRoad);
                                setViewHintAndTitle(entity, tetRoad);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetRoad.setContentEnable("");
                                }
                                break;
                            case "StartMeter":
                                setViewShow(entity, tetZlengthStart);
                                setViewHintAndTitle(entity, tetZlengthStart);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetZlengthStart.setContentEnable("");
                                }
                                break;
                            case "EndMeter":
                                setViewShow(entity, tetZlengthEnd);
                                setViewHintAndTitle(entity, tetZlengthEnd);
                                if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                                    tetZlengthEnd.setContentEnable("");
                                }
                                break;
                            // CarStd, SDepartureTime and SArrivalTime never get the
                            // setContentEnable call that the amount and meter fields get above.
                            case "CarStd":
                                setViewShow(entity, ttvtandard);
                                setViewHintAndTitle(entity, ttvtandard);
                                break;
                            case "SDepartureTime":
                                setViewShow(entity, ttvSelfStartTime);
                                setViewHintAndTitle(entity, ttvSelfStartTime);
                                break;
                            case "SArrivalTime":
                                setViewShow(entity, ttvSelfEndTime);
                                setViewHintAndTitle(entity, ttvSelfEndTime);
                                break;
                        }

                    }
                    // Unlike the other types, SelfDrive calls getExpenseStd inside the non-empty
                    // check. If selfDriveFields is null or empty, no standard is requested.
                    getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                }
                break;
            case "Flight":
                if (flightFields != null && flightFields.size() > 0) {
                    for (ViewInfoEntity entity : flightFields) {
                        switch (entity.getFieldName()) {
                            case "FDCityName":
                                setViewShow(entity, tetFstart);
                                setViewHintAndTitle(entity, tetFstart);
                                break;
                            case "FACityName":
                                setViewShow(entity, tetFend);
                                setViewHintAndTitle(entity, tetFend);
                                break;
                            case "ClassName":
                                setViewShow(entity, ttvSpace);
                                setViewHintAndTitle(entity, ttvSpace);
                                break;
                            case "Discount":
                                setViewShow(entity, tetDiscount);
                                setViewHintAndTitle(entity, tetDiscount);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            case "Taxi":
                if (taxi != null && taxi.size() > 0) {
                    for (ViewInfoEntity entity : taxi) {
                        switch (entity.getFieldName()) {
                            case "TaxiDCityName":
                                setViewShow(entity, tetTaxiFrom);
                                setViewHintAndTitle(entity, tetTaxiFrom);
                                break;
                            case "TaxiACityName":
                                setViewShow(entity, tetTaxiTo);
                                setViewHintAndTitle(entity, tetTaxiTo);
                                break;
                            case "TaxiFromDate":
                                setViewShow(entity, ttvTaxiStarttime);
                                setViewHintAndTitle(entity, ttvTaxiStarttime);
                                break;
                            case "TaxiToDate":
                                setViewShow(entity, ttvTaxiSendtime);
                                setViewHintAndTitle(entity, ttvTaxiSendtime);
                                break;
                        }
                    }
                }
                getExpenseStd(isReset, typeCode, ttvDate.getText(), expensetag, "", 0);
                break;
            // Hospitality and CorpCar only toggle configured fields and never request an expense
            // standard.
            case "Hospitality":
                if (hospitality != null && hospitality.size() > 0) {
                    for (ViewInfoEntity entity : hospitality) {
                        switch (entity.getFieldName()) {
                            case "ReceptionClientId":
                                setViewShow(entity, ttvReceptionClient);
                                setViewHintAndTitle(entity, ttvReceptionClient);
                                break;
                            case "ReceptionObject":
                                setViewShow(entity, tetEntertainObject);
                                setViewHintAndTitle(entity, tetEntertainObject);
                                break;
                            case "ReceptionReason":
                                setViewShow(entity, tetEntertainReason);
                                setViewHintAndTitle(entity, tetEntertainReason);
                                break;
                            case "ReceptionLocation":
                                setViewShow(entity, tetEntertainLocation);
                                setViewHintAndTitle(entity, tetEntertainLocation);
                                break;
                            case "Visitor":
                                setViewShow(entity, tetVisitor);
                                setViewHintAndTitle(entity, tetVisitor);
                                break;
                            case "VisitorDate":
                                setViewShow(entity, ttvEntertainStart);
                                setViewHintAndTitle(entity, ttvEntertainStart);
                                break;
                            case "LeaveDate":
                                setViewShow(entity, ttvEntertainEnd);
                                setViewHintAndTitle(entity, ttvEntertainEnd);
                                break;
                            case "ReceptionFellowOfficersId":
                                setViewShow(entity, ttvEntertainTraveler);
                                setViewHintAndTitle(entity, ttvEntertainTraveler);
                                break;
                            case "ReceptionTotalPeople":
                                setViewShow(entity, tetEntertainTravelerNum);
                                setViewHintAndTitle(entity, tetEntertainTravelerNum);
                                break;
                            case "ReceptionCateringCo":
                                setViewShow(entity, tetEntertainCateringco);
                                setViewHintAndTitle(entity, tetEntertainCateringco);
                                break;
                            case "EntertainmentType_Hospitality":
                                setViewShow(entity, ttvEntertainTypeHospitality);
                                setViewHintAndTitle(entity, ttvEntertainTypeHospitality);
                                break;
                            case "EntertainAppNumber_Hospitality":
                                setViewShow(entity, tetEntertainAppHospitality);
                                setViewHintAndTitle(entity, tetEntertainAppHospitality);
                                break;
                            case "CustomerCode":
                                setViewShow(entity, tetEntertainCustomerCode);
                                setViewHintAndTitle(entity, tetEntertainCustomerCode);
                                break;
                        }
                    }
                }
                break;
            case "CorpCar":
                if (corpCar != null && corpCar.size() > 0) {
                    for (ViewInfoEntity entity : corpCar) {
                        switch (entity.getFieldName()) {
                            case "CorpCarDCityName":
                                setViewShow(entity, tetCrStart);
                                setViewHintAndTitle(entity, tetCrStart);
                                break;
                            case "CorpCarACityName":
                                setViewShow(entity, tetCrEnd);
                                setViewHintAndTitle(entity, tetCrEnd);
                                break;
                            case "CorpCarMileage":
                                setViewShow(entity, tetCrLength);
                                setViewHintAndTitle(entity, tetCrLength);
                                break;
                            case "CorpCarFuelBills":
                                setViewShow(entity, tetCrYou);
                                setViewHintAndTitle(entity, tetCrYou);
                                break;
                            case "CorpCarPontage":
                                setViewShow(entity, tetCrRoad);
                                setViewHintAndTitle(entity, tetCrRoad);
                                break;
                            case "CorpCarParkingFee":
                                setViewShow(entity, tetCrPark);
                                setViewHintAndTitle(entity, tetCrPark);
                                break;
                            case "CorpCarNo":
                                setViewShow(entity, ttvCrCarNo);
                                setViewHintAndTitle(entity, ttvCrCarNo);
                                break;
                            case "CorpCarFromDate":
                                // The CorpCarFromDate entry controls visibility for both the start
                                // and end time views, but only sets the start view's hint and
                                // title.
                                setViewShow(entity, ttvCrStartTime);
                                setViewShow(entity, ttvCrEndTime);
                                setViewHintAndTitle(entity, ttvCrStartTime);
                                break;
                            case "CorpCarToDate":
                                // CorpCarToDate only updates the end time's hint and title. Its
                                // visibility follows the CorpCarFromDate entry, so without that
                                // entry the end time stays hidden.
                                setViewHintAndTitle(entity, ttvCrEndTime);
                                break;
                        }
                    }
                }
                break;
        }
    }
}
