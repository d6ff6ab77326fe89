/*
 * Holds the server's description of a travel application screen and lets Android pass it between
 * components as a Parcel. It carries a task id and int mode values for flight, room, train, route,
 * car, budget, itinerary and traveller parts. It also holds nine lists of ViewInfoEntity fields,
 * the current form values in formData, and choice lists for currency, projects, travel types,
 * custom entries and branches. Setters fill the object. writeToParcel and the Parcel constructor
 * then handle all thirty-eight fields in one fixed order that differs from declaration order, so a
 * new field must go into both at the same position.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * { "taskid": 185, "flightPlan": 2, "trainPlan": 2, "roomPlan": 2, "operatorUser": { "userReservedId": "1",
 * "branchId": "1", "userRefId": "1"
 * }, "currentDate": "2017/04/28", "flowGuid": "3e86b2e6-5e96-45b8-9e16-0d2e5b780ed6", "lastFromCity": "上海",
 * "formData": { "項目編號": "E1704290004", "職員": "1", "職員(s)": "", "項目類型": "国内出差",
 * "目的地": "待定", "目的": "1231", "貨幣": "", "出發日期": "04-07-17", "返回日期": "04-15-17", "備註": "待定",
 * "出差組": [], "航班計劃": [], "住宿計劃": [], "火車 (高鐵)計劃": [] }, "formFields": [ { "name_cn": "项目编号", "key": "項目編號",
 * "controlType": "文本框", "length": "150", "value": "HR1704200001", "type": "String" }, { "name_cn": "职员",
 * "key": "職員", "controlType": "文本框", "length": "150", "value": "测试E", "type": "String" }, { "name_cn": "职员(s)",
 * "key": "職員(s)", "controlType": "文本框", "length": "150", "value": "", "type": "String" }, { "name_cn": "联系电话",
 * "key": "聯系電話", "controlType": "文本框", "length": "50", "value": "0000", "type": "String" }, { "name_cn": "项目类型",
 * "key": "項目類型", "controlType": "单选按钮", "length": "125", "value": "国内出差", "type": "Enum" }, { "name_cn":
 * "目的地", "key": "目的地", "controlType": "文本框", "length": "150", "value": "待定", "type": "String" }, { "name_cn":
 * "目的", "key": "目的", "controlType": "文本框", "length": "1600", "value": "1231", "type": "String" }, {
 * "name_cn": "货币", "key": "貨幣", "controlType": "下拉列表", "length": "150", "value": "", "type": "Guid" }, {
 * "name_cn": "出发日期", "key": "出發日期", "controlType": "日期", "length": "20", "value": "2017/05/04",
 * "type": "DateTime" }, { "name_cn": "返回日期", "key": "返回日期", "controlType": "日期", "length": "20", "value": "2017/05/19",
 * "type": "DateTime" }, { "name_cn": "备注", "key": "備註", "controlType": "文本框", "length": "150", "value":
 * "待定", "type": "String" } ] }
 */

public class TravelApplViewControllerEntity implements Parcelable {
    /**
     * The sample above gives this as a number; it is the first int written to and read from the
     * parcel.
     */
    private int taskid;
    private int approvalMode; //审批方式：0现场审批，1非现场审批
    /**
     * flightPlan, roomPlan and trainPlan are plain ints with no range check anywhere in this
     * class. The sample shows 2 for each, and nothing here interprets them.
     */
    private int flightPlan;
    private int roomPlan;
    private int trainPlan;
    private int travelRoute;   //检测是否有访问明细
    private int budgetDetail; //预算明细(0:显示,1:显示只读,2:不显示)
    private int itineraryDetail; //差旅信息(0:显示,1:显示只读)
    private int userInfoDetail; //出行人信息(0:显示,1:显示只读)
    private int isRelateTravelForm; //是否关联费用表单
    private int travelTimeParams;   //是否可以选择12:13和12:46的模式
    private int carPlan; //私车预定权限(0)  普通员工没有车补
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private OperatorUserEntity operatorUser;
    /**
     * A raw String with no parsing here; the sample uses a slash-separated date.
     */
    private String currentDate;
    private String flowGuid;
    private String lastFromCity;
    /**
     * In the sample above, the keys of formData match the key values of the formFields entries, so
     * the two are read together.
     */
    private DefaultFormDateEntity formData;
    /**
     * formFields and the eight section field lists below are all rebuilt with
     * ViewInfoEntity.CREATOR. A null list is written as a marker and comes back null from
     * createTypedArrayList.
     */
    private List<ViewInfoEntity> formFields;

    private List<ViewInfoEntity> hotelFormFields; //酒店新增表单
    private List<ViewInfoEntity> trainFormFields; //火车票新增表单
    private List<ViewInfoEntity> flightFormFields; //机票信息
    private List<ViewInfoEntity> routeFormFields; //行程路线新增表单
    private List<ViewInfoEntity> carFormFields; //车补数据
    private List<ViewInfoEntity> budgetDetailFields;   //预算明细
    private List<ViewInfoEntity> itineraryDetailFormFields; //差旅信息
    private List<ViewInfoEntity> userInfoDetailFormFields; //出行人信息

    /**
     * Reuses the currency type nested in NewExpenseHintEntity; its CREATOR is what the Parcel
     * constructor passes to createTypedArrayList.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currency;
    private List<ProjsEntity> projs;
    private List<TravelTypeEntity> travelTyp;
    private String lastHandler;


    private boolean canEndorse;  //代办任务是否已被加签
    private boolean isPrint;     //是否支持打印

    private int directType;
    private String serialNo;
    /**
     * Nested Parcelable written second to last; null is allowed and survives the round trip.
     */
    private FormRuleEntity formRule;
    private int checkTravelInfo; //是否展示菜单
    /**
     * The only list parceled with writeList instead of writeTypedList. Each element is therefore
     * tagged with its type and read back through UserReservedEntity's class loader.
     */
    private List<UserReservedEntity> customsV2;
    private List<BranchOfficeEntity> branchList;

    public List<TravelTypeEntity> getTravelTyp() {
        return travelTyp;
    }

    public void setTravelTyp( List<TravelTypeEntity> travelTyp ) {
        this.travelTyp = travelTyp;
    }

    public List<ProjsEntity> getProjs() {
        return projs;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo( String serialNo ) {
        this.serialNo = serialNo;
    }

    public void setProjs( List<ProjsEntity> projs ) {
        this.projs = projs;
    }

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid( int taskid ) {
        this.taskid = taskid;
    }

    public int getApprovalMode() {
        return approvalMode;
    }

    public void setApprovalMode( int approvalMode ) {
        this.approvalMode = approvalMode;
    }

    public int getFlightPlan() {
        return flightPlan;
    }

    public void setFlightPlan( int flightPlan ) {
        this.flightPlan = flightPlan;
    }

    public int getRoomPlan() {
        return roomPlan;
    }

    public void setRoomPlan( int roomPlan ) {
        this.roomPlan = roomPlan;
    }

    public int getTrainPlan() {
        return trainPlan;
    }

    public void setTrainPlan( int trainPlan ) {
        this.trainPlan = trainPlan;
    }

    public OperatorUserEntity getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorUser( OperatorUserEntity operatorUser ) {
        this.operatorUser = operatorUser;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate( String currentDate ) {
        this.currentDate = currentDate;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid( String flowGuid ) {
        this.flowGuid = flowGuid;
    }

    public String getLastFromCity() {
        return lastFromCity;
    }

    public void setLastFromCity( String lastFromCity ) {
        this.lastFromCity = lastFromCity;
    }

    public DefaultFormDateEntity getFormData() {
        return formData;
    }

    public void setFormData( DefaultFormDateEntity formData ) {
        this.formData = formData;
    }

    public List<ViewInfoEntity> getFormFields() {
        return formFields;
    }

    public void setFormFields( List<ViewInfoEntity> formFields ) {
        this.formFields = formFields;
    }

    public List<NewExpenseHintEntity.CurrencysEntity> getCurrency() {
        return currency;
    }

    public void setCurrency( List<NewExpenseHintEntity.CurrencysEntity> currency ) {
        this.currency = currency;
    }

    public String getLastHandler() {
        return lastHandler;
    }

    public void setLastHandler( String lastHandler ) {
        this.lastHandler = lastHandler;
    }

    public int getTravelRoute() {
        return travelRoute;
    }

    public void setTravelRoute( int travelRoute ) {
        this.travelRoute = travelRoute;
    }

    public boolean isCanEndorse() {
        return canEndorse;
    }

    public void setCanEndorse( boolean canEndorse ) {
        this.canEndorse = canEndorse;
    }

    public int getDirectType() {
        return directType;
    }

    public void setDirectType( int directType ) {
        this.directType = directType;
    }

    /**
     * Despite the shorter name, getCustoms and setCustoms read and write customsV2.
     */
    public List<UserReservedEntity> getCustoms() {
        return customsV2;
    }

    public void setCustoms( List<UserReservedEntity> customsV2 ) {
        this.customsV2 = customsV2;
    }

    public List<BranchOfficeEntity> getBranchList() {
        return branchList;
    }

    public void setBranchList( List<BranchOfficeEntity> branchList ) {
        this.branchList = branchList;
    }

    public int getIsRelateTravelForm() {
        return isRelateTravelForm;
    }

    public void setIsRelateTravelForm( int isRelateTravelForm ) {
        this.isRelateTravelForm = isRelateTravelForm;
    }

    public List<ViewInfoEntity> getFlightFormFields() {
        return flightFormFields;
    }

    public void setFlightFormFields( List<ViewInfoEntity> flightFormFields ) {
        this.flightFormFields = flightFormFields;
    }

    public List<ViewInfoEntity> getHotelFormFields() {
        return hotelFormFields;
    }

    public void setHotelFormFields( List<ViewInfoEntity> hotelFormFields ) {
        this.hotelFormFields = hotelFormFields;
    }

    public List<ViewInfoEntity> getTrainFormFields() {
        return trainFormFields;
    }

    public void setTrainFormFields( List<ViewInfoEntity> trainFormFields ) {
        this.trainFormFields = trainFormFields;
    }

    public List<ViewInfoEntity> getRouteFormFields() {
        return routeFormFields;
    }

    public void setRouteFormFields( List<ViewInfoEntity> routeFormFields ) {
        this.routeFormFields = routeFormFields;
    }

    public int getTravelTimeParams() {
        return travelTimeParams;
    }

    public void setTravelTimeParams( int travelTimeParams ) {
        this.travelTimeParams = travelTimeParams;
    }

    /**
     * The boolean field is itself named isPrint, so the getter shares its name. setPrint can
     * assign without this because its parameter, print, does not shadow the field.
     */
    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint( boolean print ) {
        isPrint = print;
    }

    public int getBudgetDetail() {
        return budgetDetail;
    }

    public void setBudgetDetail( int budgetDetail ) {
        this.budgetDetail = budgetDetail;
    }

    public int getItineraryDetail() {
        return itineraryDetail;
    }

    public void setItineraryDetail( int itineraryDetail ) {
        this.itineraryDetail = itineraryDetail;
    }

    public int getUserInfoDetail() {
        return userInfoDetail;
    }

    public void setUserInfoDetail( int userInfoDetail ) {
        this.userInfoDetail = userInfoDetail;
    }

    public List<ViewInfoEntity> getBudgetDetailFields() {
        return budgetDetailFields;
    }

    public void setBudgetDetailFields( List<ViewInfoEntity> budgetDetailFields ) {
        this.budgetDetailFields = budgetDetailFields;
    }

    public List<ViewInfoEntity> getItineraryDetailFormFields() {
        return itineraryDetailFormFields;
    }

    public void setItineraryDetailFormFields( List<ViewInfoEntity> itineraryDetailFormFields ) {
        this.itineraryDetailFormFields = itineraryDetailFormFields;
    }

    public List<ViewInfoEntity> getUserInfoDetailFormFields() {
        return userInfoDetailFormFields;
    }

    public void setUserInfoDetailFormFields( List<ViewInfoEntity> userInfoDetailFormFields ) {
        this.userInfoDetailFormFields = userInfoDetailFormFields;
    }

    public FormRuleEntity getFormRule() {
        return formRule;
    }

    public void setFormRule( FormRuleEntity formRule ) {
        this.formRule = formRule;
    }

    public int getCarPlan() {
        return carPlan;
    }

    public void setCarPlan( int carPlan ) {
        this.carPlan = carPlan;
    }

    public List<ViewInfoEntity> getCarFormFields() {
        return carFormFields;
    }

    public void setCarFormFields( List<ViewInfoEntity> carFormFields ) {
        this.carFormFields = carFormFields;
    }

    public int getCheckTravelInfo() {
        return checkTravelInfo;
    }

    public void setCheckTravelInfo( int checkTravelInfo ) {
        this.checkTravelInfo = checkTravelInfo;
    }

    @Override
    public String toString() {
        // Shows only lastFromCity, so logging this object reveals none of the other fields.
        return "TravelApplViewControllerEntity{" +
                "lastFromCity='" + lastFromCity + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because nothing written below is a file descriptor.
        return 0;
    }


    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Nine ints lead the parcel in this order, followed by serialNo even though serialNo is
        // declared much later. The Parcel constructor repeats this exact sequence.
        dest.writeInt( this.taskid );
        dest.writeInt( this.approvalMode );
        dest.writeInt( this.flightPlan );
        dest.writeInt( this.roomPlan );
        dest.writeInt( this.trainPlan );
        dest.writeInt( this.travelRoute );
        dest.writeInt( this.budgetDetail );
        dest.writeInt( this.itineraryDetail );
        dest.writeInt( this.userInfoDetail );
        dest.writeString( this.serialNo );
        // writeParcelable records the class name with the object, which is why the reader passes a
        // class loader.
        dest.writeParcelable( this.operatorUser, flags );
        dest.writeString( this.currentDate );
        dest.writeString( this.flowGuid );
        dest.writeString( this.lastFromCity );
        dest.writeParcelable( this.formData, flags );
        // Eight ViewInfoEntity lists go here, in the order general, flight, hotel, train, route,
        // budget, itinerary and traveller; this is not the declaration order. The ninth,
        // carFormFields, is written near the end. Reading them in any other order would hand one
        // section's fields to another.
        dest.writeTypedList( this.formFields );
        dest.writeTypedList( this.flightFormFields );
        dest.writeTypedList( this.hotelFormFields );
        dest.writeTypedList( this.trainFormFields );
        dest.writeTypedList( this.routeFormFields );
        dest.writeTypedList( this.budgetDetailFields );
        dest.writeTypedList( this.itineraryDetailFormFields );
        dest.writeTypedList( this.userInfoDetailFormFields );
        dest.writeTypedList( this.currency );
        dest.writeString( this.lastHandler );
        // Each boolean is sent as one byte, 1 for true and 0 for false.
        dest.writeByte( this.canEndorse ? ( byte ) 1 : ( byte ) 0 );
        dest.writeInt( this.directType );
        dest.writeInt( this.isRelateTravelForm );
        dest.writeInt( this.travelTimeParams );
        dest.writeTypedList( this.projs );
        dest.writeTypedList( this.travelTyp );
        // writeList tags each element with its type, unlike the typed lists around it, so the
        // reader needs a class loader rather than a CREATOR.
        dest.writeList( this.customsV2 );
        dest.writeTypedList( this.branchList );
        // carPlan, checkTravelInfo, carFormFields, formRule and isPrint come last in that order,
        // matching the tail of the Parcel constructor.
        dest.writeInt( this.carPlan );
        dest.writeInt( this.checkTravelInfo );
        dest.writeTypedList( this.carFormFields );
        dest.writeParcelable( this.formRule, flags );
        dest.writeByte( this.isPrint ? ( byte ) 1 : ( byte ) 0 );
    }

    /**
     * Leaves every int at 0, both booleans false and every reference null, including all lists, so
     * callers must check for null before iterating a list.
     */
    public TravelApplViewControllerEntity() {
    }

    /**
     * Reached through CREATOR. Each read mirrors one write in writeToParcel position for position;
     * a missing or swapped read corrupts every value after it.
     */
    protected TravelApplViewControllerEntity( Parcel in ) {
        this.taskid = in.readInt();
        this.approvalMode = in.readInt();
        this.flightPlan = in.readInt();
        this.roomPlan = in.readInt();
        this.trainPlan = in.readInt();
        this.travelRoute = in.readInt();
        this.budgetDetail = in.readInt();
        this.itineraryDetail = in.readInt();
        this.userInfoDetail = in.readInt();
        this.serialNo = in.readString();
        // The class loader lets readParcelable find OperatorUserEntity by the name writeParcelable
        // stored; formData and formRule below work the same way.
        this.operatorUser = in.readParcelable( OperatorUserEntity.class.getClassLoader() );
        this.currentDate = in.readString();
        this.flowGuid = in.readString();
        this.lastFromCity = in.readString();
        this.formData = in.readParcelable( DefaultFormDateEntity.class.getClassLoader() );
        this.formFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.flightFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.hotelFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.trainFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.routeFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.budgetDetailFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.itineraryDetailFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.userInfoDetailFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.currency = in.createTypedArrayList( NewExpenseHintEntity.CurrencysEntity.CREATOR );
        this.lastHandler = in.readString();
        // Any nonzero byte reads as true, so the written 1 becomes true and 0 becomes false.
        this.canEndorse = in.readByte() != 0;
        this.directType = in.readInt();
        this.isRelateTravelForm = in.readInt();
        this.travelTimeParams = in.readInt();
        this.projs = in.createTypedArrayList( ProjsEntity.CREATOR );
        this.travelTyp = in.createTypedArrayList( TravelTypeEntity.CREATOR );
        // A new ArrayList is assigned before readList adds elements to it, so customsV2 refers to
        // a list object after unparceling even if it was null when written.
        this.customsV2 = new ArrayList<UserReservedEntity>();
        in.readList( this.customsV2, UserReservedEntity.class.getClassLoader() );
        this.branchList = in.createTypedArrayList( BranchOfficeEntity.CREATOR );
        this.carPlan = in.readInt();
        this.checkTravelInfo = in.readInt();
        this.carFormFields = in.createTypedArrayList( ViewInfoEntity.CREATOR );
        this.formRule = in.readParcelable( FormRuleEntity.class.getClassLoader() );
        // The last value in the parcel; it pairs with the final writeByte in writeToParcel.
        this.isPrint = in.readByte() != 0;
    }

    /**
     * Android rebuilds the object through this field and the protected constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<TravelApplViewControllerEntity> CREATOR = new Creator<TravelApplViewControllerEntity>() {
        @Override
        public TravelApplViewControllerEntity createFromParcel( Parcel source ) {
            return new TravelApplViewControllerEntity( source );
        }

        @Override
        public TravelApplViewControllerEntity[] newArray( int size ) {
            return new TravelApplViewControllerEntity[size];
        }
    };
}
