/*
 * Loads the company's Ctrip booking controls from the server, shows each as a checkbox, and saves
 * all seven back in one request. initData fetches the settings and keeps the parsed entity in
 * setting, whose id is later sent with the save. onClick reads the boxes at save time, so what
 * gets saved is what is on screen, not what was loaded. Flags travel as integers, where 1 means
 * on.
 */
package com.welmelin.telmevel.ui.travel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CtripSettingEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

/**
 * 携程设置(管理员): 是否关联出差申请、统一预订、住宿标准及机票的人员、日期、出发地、目的地管控
 */
public class CtripSettingActivity extends BaseActivity {

    private CheckBox cbRelateTravelForm;
    private CheckBox cbUnifiedBooking;
    private CheckBox cbAccomStandard;
    private CheckBox cbFlightPeople;
    private CheckBox cbFlightDeptDate;
    private CheckBox cbFlightFromCity;
    private CheckBox cbFlightToCity;
    private Button btnSave;
    /**
     * Starts as a fresh entity, so a save can still read an id when the load failed or returned
     * nothing. The id then sent is whatever that entity holds by default.
     */
    private CtripSettingEntity setting = new CtripSettingEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xiechengshezhi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_ctrip_setting);
        cbRelateTravelForm = (CheckBox) findViewById(R.id.cb_relate_travel_form);
        cbUnifiedBooking = (CheckBox) findViewById(R.id.cb_unified_booking);
        cbAccomStandard = (CheckBox) findViewById(R.id.cb_accom_standard);
        cbFlightPeople = (CheckBox) findViewById(R.id.cb_flight_people);
        cbFlightDeptDate = (CheckBox) findViewById(R.id.cb_flight_dept_date);
        cbFlightFromCity = (CheckBox) findViewById(R.id.cb_flight_from_city);
        cbFlightToCity = (CheckBox) findViewById(R.id.cb_flight_to_city);
        btnSave = (Button) findViewById(R.id.btn_save);
    }

    @Override
    public void initData() {
        NetAPI.getCtripSetting(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                // Gson yields null for an empty body. The check below treats that like a failed
                // load and leaves the boxes unchanged.
                CtripSettingEntity entity = new Gson().fromJson(json, CtripSettingEntity.class);
                if (entity != null) {
                    setting = entity;
                    // Only 1 ticks a box: a stored 2 shows unticked, and isOn then saves it back
                    // as 0.
                    cbRelateTravelForm.setChecked(entity.getRelateTravelForm() == 1);
                    cbUnifiedBooking.setChecked(entity.getUnifiedBooking() == 1);
                    cbAccomStandard.setChecked(entity.getAccomStandard() == 1);
                    cbFlightPeople.setChecked(entity.getFlightPeople() == 1);
                    cbFlightDeptDate.setChecked(entity.getFlightDeptDate() == 1);
                    cbFlightFromCity.setChecked(entity.getFlightFromCity() == 1);
                    cbFlightToCity.setChecked(entity.getFlightToCity() == 1);
                }
            }

            @Override
            public void onErro(String erroStr, Exception e) {
                // The error text goes straight to a toast, and the boxes keep their current state.
                TostUtil.show(erroStr);
            }

            @Override
            public void complite() {
                // Pairs with showProgress in start.
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    public void initListener() {
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The argument order must match saveCtripSetting's parameters. All seven flags are
                // bare ints, so swapping two would still compile but save the wrong control.
                NetAPI.saveCtripSetting(setting.getId(), isOn(cbRelateTravelForm), isOn(cbUnifiedBooking), isOn(cbAccomStandard),
                        isOn(cbFlightPeople), isOn(cbFlightDeptDate), isOn(cbFlightFromCity), isOn(cbFlightToCity), new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(String result) {
                                TostUtil.show(getString(R.string.succeed));
                                // Only a successful save closes the screen. On error the user
                                // stays on it with the edits intact.
                                finish();
                            }

                            @Override
                            public void onErro(String erroStr, Exception e) {
                                TostUtil.show(erroStr);
                            }

                            @Override
                            public void complite() {
                                dissmisProgress();
                            }
                        }, TAG);
                break;
        }
    }

    /**
     * Inverse of the == 1 test used when loading: checked gives 1, unchecked gives 0.
     */
    private int isOn(CheckBox checkBox) {
        return checkBox.isChecked() ? 1 : 0;
    }
}
