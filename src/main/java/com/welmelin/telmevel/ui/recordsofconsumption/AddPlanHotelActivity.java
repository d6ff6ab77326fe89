/*
 * A form for a planned hotel stay that records the check-in date, check-out date, city, room count
 * and remarks. It edits a `HotelPlanEntity` passed in under the "default" extra; if there is none,
 * it starts a new one whose dates are filled from the "fromdate" and "enddate" extras. The city is
 * chosen in `ChooseCityActitivy` and comes back through `onActivityResult`, while the dates are
 * chosen in a `DateChoosePoP` whose dismiss listener checks their order. On confirm, `Check`
 * validates the fields and the entity is returned under `KEY_VALUSE` with RESULT_OK. `result` is
 * shared state: the city picker writes the city into it and the confirm button writes everything
 * else.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.HotelPlanEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.DateChoosePoP;
import com.welmelin.telmevel.widget.TitleEditextView;

/**
 * 计划 酒店
 */

public class AddPlanHotelActivity extends BaseActivity {
    /**
     * 入住日
     */
    private TitleEditextView hindate;
    /**
     * 退房日
     */
    private TitleEditextView houtdate;
    /**
     * 城市
     */
    private TitleEditextView hcity;
    /**
     * 间数
     */
    private TitleEditextView hnum;
    /**
     * 备注
     */
    private TitleEditextView remarks;
    /**
     * 确定添加按钮
     */
    private Button sure;

    /**
     * Request code for the city picker, matched again in `onActivityResult`.
     */
    private final int KEY_CITY = 10;
    /**
     * Extra key under which the finished plan is returned to the caller.
     */
    public static final String KEY_VALUSE = "valuse";
    /**
     * 出差计划
     */
    private HotelPlanEntity result;
    private DateChoosePoP datepop;
    /**
     * Records which field the date popup is editing. The popup callbacks and the dismiss check
     * both read it to decide which date to write or validate.
     */
    private boolean isStartDate = false;
    /**
     * 结束日期
     */
    private String enddate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before `super.onCreate` so that `result` and `enddate` are already
        // set by the time `initData` reads them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("default");
            // Only a `HotelPlanEntity` is accepted; any other parcelable leaves `result` null, and
            // `initData` then treats the screen as a new plan.
            if (parcelable != null && parcelable instanceof HotelPlanEntity) {
                result = (HotelPlanEntity) parcelable;
            }
            enddate=bundle.getString("enddate");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.write_stay_plan);
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_plane_hotel);
        hindate = (TitleEditextView) findViewById(R.id.ttv_planehotel_checkin);
        houtdate = (TitleEditextView) findViewById(R.id.ttv_planehotel_checkout);
        hcity = (TitleEditextView) findViewById(R.id.ttv_planehotel_city);
        hnum = (TitleEditextView) findViewById(R.id.ttv_planehotel_roomnum);
        remarks = (TitleEditextView) findViewById(R.id.ttv_planehotel_remarks);
        sure = (Button) findViewById(R.id.btn_sure);
    }

    @Override
    public void initData() {
        hindate.setEdthint(getString(R.string.checkintime_hint));
        houtdate.setEdthint(getString(R.string.checkouttime_hint));
        hcity.setEdthint(getString(R.string.city_plan_hint));
        if (result == null) {
            result = new HotelPlanEntity();
            Bundle df=getIntent().getExtras();
            String date=df.getString("fromdate");
            df.getParcelable("fromcity");
            hindate.setEdtText(date);
            houtdate.setEdtText(enddate);
        } else {
            hindate.setEdtText(result.getCheckInDate());
            houtdate.setEdtText(result.getCheckOutDate());
            hcity.setEdtText(result.getCheckInCity());
            // The room count is turned into text by concatenation, so 2 becomes "2".
            hnum.setEdtText(result.getNumberOfRooms() + "");
            remarks.setEdtText(result.getRemark());
        }
    }

    @Override
    public void initListener() {
        hindate.setOnClickListener(this);
        houtdate.setOnClickListener(this);
        hcity.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_planehotel_checkin:
                // The flag must be set before `recordDate` runs, because it decides which field
                // the popup reads and writes.
                isStartDate = true;
                recordDate();//日期选择
                break;
            case R.id.ttv_planehotel_checkout:
                // The check-out picker only opens after a check-in date exists, so the
                // dismiss-time order check always has a start date to compare against.
                if (StringUtil.getInstance().isNullStr(hindate.getText().toString().trim())) {
                    TostUtil.show("请选择入住日期");
                } else {
                    isStartDate = false;
                    recordDate();
                }
                break;
            case R.id.ttv_planehotel_city:
                // The picker receives the currently shown city under "ischoose" and the mode value
                // 2 under "city"; its answer returns under `KEY_CITY`.
                Bundle bundle = new Bundle();
                bundle.putString("ischoose", hcity.getText());
                bundle.putInt("city", 2);
                startActivityForResult(ChooseCityActitivy.class, bundle, KEY_CITY);
                break;
            case R.id.btn_sure:
                // The city name and code are not copied here, because they were written into
                // `result` when the city picker returned. The room text, "3" for example, is
                // parsed to 3, and a blank value stays 0.
                if (Check()) {
                    int das = 0;
                    if (!StringUtil.getInstance().isNullStr(hnum.getText()))
                        das = Integer.parseInt(hnum.getText());
                    result.setRemark(remarks.getText());
                    result.setCheckInDate(hindate.getText());
                    result.setCheckOutDate(houtdate.getText());
                    result.setNumberOfRooms(das);

                    Intent intent = new Intent();
                    Bundle resultbundle = new Bundle();
                    resultbundle.putParcelable(KEY_VALUSE, result);
                    intent.putExtras(resultbundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; a cancelled pick leaves both the
        // field and the entity unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case KEY_CITY:
                    Parcelable pfc = data.getParcelableExtra("CityInfo");
                    // The chosen city updates both the visible field and the entity's name and
                    // code, so the two stay in step.
                    if (pfc != null && pfc instanceof CityInfoEntity) {
                        CityInfoEntity fc = (CityInfoEntity) pfc;
                        hcity.setEdtText(fc.getCityName());
                        result.setCheckInCity(fc.getCityName());
                        result.setCheckInCityCode(fc.getCityCode());
                    }
                    break;
            }
        }
    }

    /**
     * Checks the fields in a fixed order: check-in, check-out, city, then room count. Only the
     * first empty field is reported, with a dialog whose message joins a prefix and the field's
     * name. Remarks are optional, and the method returns true only when all four required fields
     * are filled.
     */
    private boolean Check() {

        boolean b = false;
        if (hindate.getText().isEmpty()) {
            String msg = getString(R.string.check_choose_message) + getString(R.string.checkintime);
            showDialog(null, msg, getString(R.string.sure));
        } else if (houtdate.getText().isEmpty()) {
            showDialog(null, getString(R.string.check_choose_message) + getString(R.string.checkouttime),
                    getString(R.string.sure));
        } else if (hcity.getText().isEmpty()) {
            showDialog(null, getString(R.string.check_choose_message) + getString(R.string.city),
                    getString(R.string.sure));
        } else if (hnum.getText().isEmpty()) {//房间数量
            showDialog(null, getString(R.string.check_enter_message) + getString(R.string.room_num),
                    getString(R.string.sure));
        } else {
            b = true;
        }
        return b;
    }

    /**
     * 选择日期
     */
    private void recordDate() {
        // The soft keyboard is hidden first so that it does not cover the bottom popup.
        collapseSoftInputMethod();
        // Dismissing a popup that is showing runs the listener attached below, which sets
        // `datepop` to null. The next check therefore builds a fresh popup seeded with the target
        // field's current text.
        if (datepop != null && datepop.isShowing()) {
            datepop.dismiss();
        }
        if (datepop == null) {
            //日期选择
            if (isStartDate) {
                datepop = new DateChoosePoP(this, hindate.getText().toString());
            } else {
                datepop = new DateChoosePoP(this, houtdate.getText().toString());
            }
        }
        if (isStartDate) {
            // An empty field is first filled with today's date as year/MM/dd. The month from
            // `getCurrDate` is treated as zero-based, so month 2 and day 5 give "…/03/05", and
            // month 9 takes the else branch to give "…/10/…".
            if (StringUtil.getInstance().isNullStr(hindate.getText() + "")) {
                int[] date = new int[3];
                TimeUtile.getCurrDate(date);
                int year = date[0];
                int month = date[1];
                int day = date[2];
                if (month + 1 < 10) {
                    hindate.setEdtText(new StringBuilder().append(year).append("/").append("0").append(month + 1).append("/").append(day < 10 ? "0" + day : day).toString());
                } else {
                    hindate.setEdtText(new StringBuilder().append(year).append("/").append(month + 1).append("/").append(day < 10 ? "0" + day : day).toString());
                }
            }
            // The popup is anchored at the bottom of the window through the confirm button, and
            // the chosen text is written straight into the check-in field.
            datepop.showAtLocation(sure, Gravity.BOTTOM, 0,
                    datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
                        @Override
                        public void getBackData(String backdata) {
                            hindate.setEdtText(backdata);
                        }
                    });
        } else {
            if (StringUtil.getInstance().isNullStr(houtdate.getText() + "")) {
                int[] date = new int[3];
                TimeUtile.getCurrDate(date);
                int year = date[0];
                int month = date[1];
                int day = date[2];
                if (month + 1 < 10) {
                    houtdate.setEdtText(new StringBuilder().append(year).append("/").append("0").append(month + 1).append("/").append(day < 10 ? "0" + day : day).toString());
                } else {
                    houtdate.setEdtText(new StringBuilder().append(year).append("/").append(month + 1).append("/").append(day < 10 ? "0" + day : day).toString());
                }
            }
            datepop.showAtLocation(sure, Gravity.BOTTOM, 0,
                    datepop.getHeight(), new DateChoosePoP.BACKDATAListner() {
                        @Override
                        public void getBackData(String backdata) {
                            houtdate.setEdtText(backdata);
                        }
                    });
        }
        // When editing check-out, a date earlier than check-in clears check-out. When editing
        // check-in, the order is checked only if a check-out date exists, and a conflict clears
        // check-in. Clearing `datepop` afterwards means the next opening rebuilds the popup from
        // the field's current text.
        datepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //检测结束日期是否合理
                if (!isStartDate) {
                    if (!checkDate(hindate.getText().toString(), houtdate.getText().toString())) {
                        TostUtil.show("退房日期不能早入住日期");
                        houtdate.setEdtText("");
                    }
                } else {
                    //入住日期不能大于退房日期
                    if (!StringUtil.getInstance().isNullStr(houtdate.getText() + "") &&
                            !checkDate(hindate.getText().toString(), houtdate.getText().toString())) {
                        TostUtil.show("入住时间应早于退房时间");
                        hindate.setEdtText("");
                    }
                }
                datepop = null;
            }

        });
    }

    /**
     * 检测起始日期和结束日期
     *
     * @param fromdate 起始
     * @param enddate  终止
     * @return false 不合法
     */
    public boolean checkDate(String fromdate, String enddate) {
        // Splits both dates on "/" and compares year, then month, then day as integers, so "03"
        // and "3" are equal. A check-out earlier than check-in returns false, and the same day
        // returns true. For example, ".../03/05" against ".../03/04" gives false, because day 4 is
        // earlier than day 5 in the same month; a blank end date also gives false.
        boolean b = false;
        if ((fromdate != null || !StringUtil.getInstance().isNullStr(fromdate)) && !StringUtil.getInstance().isNullStr(enddate)) {
            String[] from = fromdate.split("/");
            String[] end = enddate.split("/");
            if (Integer.parseInt(end[0]) < Integer.parseInt(from[0])) {
                return false;
            } else if (Integer.parseInt(end[0]) == Integer.parseInt(from[0]) && Integer.parseInt(end[1]) < Integer.parseInt(from[1])) {
                return false;
            } else if (Integer.parseInt(end[0]) == Integer.parseInt(from[0]) && Integer.parseInt(end[1]) == Integer.parseInt(from[1]) && Integer.parseInt(end[2]) < Integer.parseInt(from[2])) {
                return false;
            } else {
                return true;
            }
        }

        return b;
    }


}
