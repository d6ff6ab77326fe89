/*
 * Shows the details of one travel order. onCreate reads the task id, the source type and the order
 * type from the "DATA" bundle. initView looks up the hotel, flight and train views by id, while
 * the header and car views come from @BindView, and initData then requests the detail over the
 * network. When a non-blank response parses into a CtripDetailEntity, dealData fills and reveals a
 * section for each booking kind the entity carries, so one screen can show flight, hotel, train
 * and car parts together. Network errors, start and completion are ignored, so a failed request
 * leaves the screen as it was.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CarQuickEntity;
import com.welmelin.telmevel.entity.CtripDetailEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

/**
 * 类描述:订单信息
 */


public class CtripFormActivity extends BaseActivity {
    /**
     * Order identifier sent with whichever detail request initData picks. It stays empty when the
     * intent has no "DATA" bundle, and becomes null when the bundle lacks the "TASKID" key.
     */
    private String taskId = "";
    private int type = 1;//1为待办详情2为订单中心详情
    /**
     * Used only on the type 2 path, as the second argument of NetAPI.getCtripListDetail; it is 0
     * when the bundle has no "ORDERTYPE".
     */
    private int orderType = 0;
    @BindView(R.id.tv_to_fro)
    TextView tvToFro;
    @BindView(R.id.tv_from_to)
    TextView tvFromTo;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_car_starttime)
    TextView tvCarStarttime;
    @BindView(R.id.tv_car_endtime)
    TextView tvCarEndtime;
    @BindView(R.id.tv_car_departure)
    TextView tvCarDeparture;
    @BindView(R.id.tv_car_terminus)
    TextView tvCarTerminus;
    @BindView(R.id.tv_car_Vendor)
    TextView tvCarVendor;
    @BindView(R.id.tv_car_order)
    TextView tvCarOrder;
    @BindView(R.id.tv_car_xcorder)
    TextView tvCarXcorder;
    @BindView(R.id.tv_tmc_order_date)
    TextView tvTmcOrderDate;
    @BindView(R.id.tv_tmc_employeeName)
    TextView tvTmcEmployeeName;
    @BindView(R.id.tv_tmc_car_desc)
    TextView tvTmcCarDesc;
    @BindView(R.id.tv_car_remark)
    TextView tvCarRemark;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_passengerName)
    TextView tvPassengerName;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so taskId, type and orderType already hold
        // their values for anything the base class runs during its own onCreate. Without a bundle
        // the field defaults stay.
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            taskId = bundle.getString("TASKID");
            type = bundle.getInt("TYPE", 1);
            orderType = bundle.getInt("ORDERTYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag () {
        return getLocalClassName();
    }

    @Override
    protected void initTitle () {
        titleBar.setTitle(getString(R.string.order_info));
    }

    @Override
    public void initView () {
        // One layout carries all four booking sections. The lookups below cover only the hotel,
        // flight and train views, and each section's container is kept so dealData can reveal it.
        setContentViewMy(R.layout.item_orderdetails);
        mHotel = findViewById(R.id.ll_hotel);
        mFlight = findViewById(R.id.ll_flight);
        mTrain = findViewById(R.id.ll_train);

        mHpayStatus = findViewById(R.id.tv_dealed_state);
        mHPayWay = findViewById(R.id.tv_dealed_pay);
        mHAmount = findViewById(R.id.tv_dealed_money);
        mHName = findViewById(R.id.tv_dealed_hotelname);
        mHAdress = findViewById(R.id.tv_finished_address);
        mHtype = findViewById(R.id.tv_dealed_hometype);
        mHTime = findViewById(R.id.tv_dealed_time);
        mHcondition = findViewById(R.id.tv_finished_condition);
        mHFormNo = findViewById(R.id.tv_dealed_number);
        mHFormTime = findViewById(R.id.tv_dealed_date);

        mFPayStatus = findViewById(R.id.tv_paying_state);
        mFPayWay = findViewById(R.id.tv_paying_pay);
        mFAmount = findViewById(R.id.tv_paying_money);
        mFStartTime = findViewById(R.id.tv_paying_starttime);
        mFStartEndTime = findViewById(R.id.tv_paying_endtime);
        mFStartCity = findViewById(R.id.tv_paying_departure);
        mFEndCity = findViewById(R.id.tv_paying_terminus);
        mFStartName = findViewById(R.id.tv_paying_start);
        mFEndName = findViewById(R.id.tv_paying_end);
        mFFormTime = findViewById(R.id.tv_paying_formtime);
        mFFormInfo = findViewById(R.id.tv_paying_seattype);
        mFFormNo = findViewById(R.id.tv_paying_number);
        mFPassenger = findViewById(R.id.tv_paying_passenger);

        mTPayStatus = findViewById(R.id.tv_finished_state);
        mTPayWay = findViewById(R.id.tv_finished_pay);
        mTAmount = findViewById(R.id.tv_finished_money);
        mTTime = findViewById(R.id.tv_finished_time);
        mTStartCity = findViewById(R.id.tv_finished_departure);
        mTendCity = findViewById(R.id.tv_finished_terminus);
        mTNo = findViewById(R.id.tv_finished_trips);
        mTFormInfo = findViewById(R.id.tv_finished_position);
        mTPassenger = findViewById(R.id.tv_finished_passenger);
        mTFormNo = findViewById(R.id.tv_finished_date);

    }

    @Override
    public void initData () {
        // Chooses the request by where the screen was opened from: 1 uses the order detail call,
        // and 2 uses the list detail call with orderType. Any other value sends no request, so the
        // sections stay as the layout defines them.
        if (type == 1) {
            getOrderDetails();
        } else if (type == 2) {
            NetAPI.getCtripListDetail(taskId,orderType, new OkHttpHelper.DefaultCallBack
                    () {
                @Override
                public void onSuccess (String response) {
                    // A blank body, or one that Gson turns into null, is dropped without touching
                    // any view.
                    if (StringUtil.isBlank(response))
                        return;
                    CtripDetailEntity entity = new Gson().fromJson(response, CtripDetailEntity.class);
                    if (entity != null) {
                        dealData(entity);
                    }
                }

                @Override
                public void onErro (String error, Exception e) {
                }

                @Override
                public void start () {
                }

                @Override
                public void complite () {
                }
            },TAG);
        }
    }

    /**
     * 获取订单详情
     */

    private void getOrderDetails () {
        // Parses and displays the response the same way as the type 2 branch of initData, but the
        // request carries only taskId. Failures are swallowed, so the user sees an unchanged
        // screen.
        NetAPI.getOrderDetails(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess (String response) {
                if (StringUtil.isBlank(response))
                    return;
                CtripDetailEntity entity = new Gson().fromJson(response, CtripDetailEntity.class);
                if (entity != null) {
                    dealData(entity);
                }
            }

            @Override
            public void onErro (String error, Exception e) {
            }

            @Override
            public void start () {
            }

            @Override
            public void complite () {
            }
        },TAG);
    }


    /**
     * Fills each section whose part of the entity is non-null and makes it visible. It never hides
     * a section, so a part missing from the response keeps the layout's default visibility. The
     * parts are handled independently, so an order with both a flight and a hotel shows both.
     */
    private void dealData (CtripDetailEntity entity) {
        if (entity.getFlight() != null) {
            mFlight.setVisibility(View.VISIBLE);
            mFPayWay.setText(R.string.order_price);
            mFAmount.setText(MoneyUtils.defaultformatMoney(entity.getFlight().getAmount()));
            // Each date is the month, a dash, the day, then the weekday with no space: month M,
            // day D and week W give "M-DW".
            mFStartTime.setText(entity.getFlight().getTakeoffMonth() + "-" + entity.getFlight().getTakeoffDay() + entity.getFlight().getTakeoffWeek());
            mFStartEndTime.setText(entity.getFlight().getArrivalMonth() + "-" + entity.getFlight().getArrivalDay() + entity.getFlight().getArrivalWeek());
            // The views named for cities receive the takeoff and arrival clock times; the airport
            // names go to mFStartName and mFEndName below.
            mFStartCity.setText(entity.getFlight().getTakeoffTime());
            mFEndCity.setText(entity.getFlight().getArrivalTime());
            // Each airport line joins the port name with what StringUtil.splitStr returns for the
            // airport short name and 2.
            mFStartName.setText(entity.getFlight().getDPortName() + StringUtil.splitStr(entity.getFlight().getDAirportShortname(), 2));
            mFEndName.setText(entity.getFlight().getAPortName() + StringUtil.splitStr(entity.getFlight().getAirportShortnae(), 2));
            mFFormTime.setText(getString(R.string.About) + entity.getFlight().getTotalTime());
            mFPassenger.setText(getString(R.string.planepassenger) + ":" + entity.getFlight().getPassenger());
            mFFormNo.setText(getString(R.string.order_no) + entity.getFlight().getOrderId());
            // Airline, flight number and cabin class are joined by "|", so values A, B and C give
            // "A|B|C".
            mFFormInfo.setText(entity.getFlight().getAirLineName() + "|" + entity.getFlight().getFlight() + "|" + entity.getFlight().getClassName());
            mFPayStatus.setText(entity.getFlight().getOrderStatus());
            // Only the flight part sets the two header views, to the trip way and "departure
            // city-arrival city"; without a flight they keep their layout text.
            tvToFro.setText(entity.getFlight().getFlightWay());
            tvFromTo.setText(entity.getFlight().getdCityName() + "-" + entity.getFlight().getaCityName());
        }
        if (entity.getHotel() != null) {
            mHotel.setVisibility(View.VISIBLE);
            mHpayStatus.setText(entity.getHotel().getOrderStatus());
            mHPayWay.setText(entity.getHotel().getPayType());
            mHAmount.setText(MoneyUtils.defaultformatMoney(entity.getHotel().getAmount()));
            mHName.setText(entity.getHotel().getHotelName());
            mHAdress.setText(entity.getHotel().getAddress());
            mHtype.setText(entity.getHotel().getRoomName());
            // The stay text is the start and end date joined by " - ", then three spaces, the
            // night count with the R.string.night label, three more spaces, and the room quantity
            // with the R.string.jian label. For example, start S, end E, 2 nights and 1 room give
            // "S - E   2<night>   1<jian>".
            mHTime.setText(entity.getHotel().getStartDate() + " - " + entity.getHotel().getEndDate() + "   " + entity.getHotel().getRoomDays() + getString(R.string.night) + "   " + entity.getHotel().getRoomQuantity() + getString(R.string.jian));
            // isHasBreakfast chooses between the two breakfast strings.
            mHcondition.setText(getString(entity.getHotel().isHasBreakfast() ? R.string.have_breakfast : R.string.no_breakfast));
            mHFormNo.setText(getString(R.string.order_no) + entity.getHotel().getOrderID());
            mHFormTime.setText(getString(R.string.scheduled_date) + entity.getHotel().getOrderDate());

        }
        if (entity.getTrain() != null) {
            mTrain.setVisibility(View.VISIBLE);
            mTPayStatus.setText(entity.getTrain().getOrderStatus());
            mTPayWay.setText(getString(R.string.order_price));
            mTAmount.setText(MoneyUtils.defaultformatMoney(entity.getTrain().getAmount()));
            mTTime.setText(entity.getTrain().getDepartureDate() + " " + entity.getTrain().getDepartureTime() + getString(R.string.open));
            mTStartCity.setText(entity.getTrain().getDepartureStationName());
            mTendCity.setText(entity.getTrain().getArrivalStationName());
            mTNo.setText(entity.getTrain().getTrainName());
            // 座位名称优先于座位号
            String seats = "";
            if (!StringUtil.isBlank(entity.getTrain().getDealSeatNo()))
                seats = "|" + entity.getTrain().getDealSeatNo();
            if (!StringUtil.isBlank(entity.getTrain().getDealSeatName()))
                seats = "|" + entity.getTrain().getDealSeatName();
            mTFormInfo.setText(entity.getTrain().getFirstSeatTypeName() + seats);
            mTPassenger.setText(entity.getTrain().getPassenger());
            mTFormNo.setText(getString(R.string.order_no) + entity.getTrain().getOrderID());
        }
        if (entity.getCarQuick() != null) {
            llCar.setVisibility(View.VISIBLE);
            // The car section writes to the @BindView fields rather than to views looked up in
            // initView, and its last four labels are literal strings, not string resources.
            CarQuickEntity carQuickEntity=entity.getCarQuick();
            tvCarStatus.setText(carQuickEntity.getOrderStatus());
            // The amount is passed straight to setText, while the other sections format theirs
            // through MoneyUtils.defaultformatMoney.
            tvCarMoney.setText(carQuickEntity.getAmount());
            tvCarStarttime.setText(carQuickEntity.getStartDate());
            tvCarEndtime.setText(carQuickEntity.getEndDate());
            tvPassengerName.setText(carQuickEntity.getPassengerName());
            // Departure and destination each join the city and the place with no separator.
            tvCarDeparture.setText(carQuickEntity.getDepartureCity()+carQuickEntity.getDeparture());
            tvCarTerminus.setText(carQuickEntity.getDestinationCity()+carQuickEntity.getDestination());
            tvCarVendor.setText(carQuickEntity.getCarVendorName());
            tvCarOrder.setText(getString(R.string.order_no) + carQuickEntity.getTmcOrderID());
            tvCarXcorder.setText("携程单号："+carQuickEntity.getXcSerialNo());
            tvTmcOrderDate.setText("打车日期："+carQuickEntity.getOrderDate());
            tvTmcEmployeeName.setText("操作人："+carQuickEntity.getEmployeeName());
            tvTmcCarDesc.setText("车辆描述："+carQuickEntity.getCarDescription());
            tvCarRemark.setText("备注："+carQuickEntity.getRemark());
        }

    }


    /**
     * No listeners are registered and clicks are not handled; the screen only displays data.
     */
    @Override
    public void initListener () {

    }


    @Override
    public void onClick (View view) {

    }

    /**
     * These containers keep whatever visibility the layout gives them until dealData switches them
     * to VISIBLE.
     */
    private LinearLayout mHotel;//酒店的布局
    private LinearLayout mFlight;//飞机的布局
    private LinearLayout mTrain;//火车的布局
    /**
     * Hotel section views, assigned in initView and written only in dealData.
     */
    private TextView mHpayStatus;//支付状态
    private TextView mHPayWay;//支付方式
    private TextView mHAmount;//金额
    private TextView mHName;//酒店名字
    private TextView mHAdress;//地址
    private TextView mHtype;//房型
    private TextView mHTime;//入离时间
    private TextView mHcondition;//早餐条件
    private TextView mHFormNo;//订单号
    private TextView mHFormTime;//预定日期

    /**
     * Flight section views; mFStartCity and mFEndCity receive clock times, as dealData shows.
     */
    private TextView mFPayStatus;//支付状态
    private TextView mFPayWay;//支付方式
    private TextView mFAmount;//金额
    private TextView mFStartTime;//起飞日期
    private TextView mFStartEndTime;//到达日期
    private TextView mFStartCity;//起飞时刻
    private TextView mFEndCity;//到达时刻
    private TextView mFStartName;//出发机场
    private TextView mFEndName;//到达机场
    private TextView mFFormTime;//飞行时长
    private TextView mFFormInfo;//航班信息
    private TextView mFFormNo;//订单号
    private TextView mFPassenger;//乘机人

    /**
     * Train section views; mTFormNo receives the order number.
     */
    private TextView mTPayStatus;//支付状态
    private TextView mTPayWay;//支付方式
    private TextView mTAmount;//金额
    private TextView mTTime;//开车时间
    private TextView mTStartCity;//出发车站
    private TextView mTendCity;//到达车站
    private TextView mTNo;//车次
    private TextView mTFormInfo;//座次
    private TextView mTPassenger;//乘车人
    private TextView mTFormNo;//订单号

}
