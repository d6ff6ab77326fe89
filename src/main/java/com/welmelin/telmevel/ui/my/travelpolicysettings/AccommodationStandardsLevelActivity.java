/*
 * Loads the hotel accommodation limit setting and lets the user change it. On every resume
 * getHotelStandard reads the saved state, sets the switch, mode and status text, fills the level
 * list and reveals llMain. Toggling the switch sets limit to 1 or 0, shows or hides ll, loads
 * levels when switched on, and posts the value through saveLimit. Tapping tvStatus opens a
 * two-option picker whose choice sets mode and is posted through saveMode. Tapping a level row
 * passes that StandardsEntity to the city screen.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.HotelStandardEntity;
import com.welmelin.telmevel.entity.StandardsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.StandardsLevelAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AccommodationStandardsLevelActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private ListView lv;
    /**
     * Level rows behind lv. Both getLv and getHotelStandard replace it, and onItemClick indexes
     * into it by row position.
     */
    List<StandardsEntity> entity;
    private SwitchCompat openlimitlevel;
    private LinearLayout ll;
    /**
     * Assigned by the view binding, not in initView, like tvStatus below.
     */
    LinearLayout llMain;
    /**
     * 1 while the limit switch is on and 0 while it is off. saveLimit sends this value.
     */
    private int limit;
    TextView tvStatus;
    /**
     * 1 when the keyi option is chosen and 0 otherwise. getHotelStandard seeds it from
     * HotelLimitMode, and saveMode sends it.
     */
    private int mode;


    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.accommodation_standards));
        Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.my_wenhao);
        rightdrawable.setBounds(0, 0, rightdrawable.getMinimumHeight(), rightdrawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, rightdrawable, null);
        // The listener is set on the whole title bar, so a tap anywhere on it opens the help
        // screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccommodationStandardsHelpActivity.class);
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_accommodationstandards_level);
        openlimitlevel = (SwitchCompat) findViewById(R.id.sc_openlimitlevel);
        ll = (LinearLayout) findViewById(R.id.ll);
        lv = (ListView) findViewById(R.id.lv_standardlevel);
    }

    @Override
    public void initListener() {
        lv.setOnItemClickListener(this);
        openlimitlevel.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // entity and the adapter are set from the same list, so the position matches the tapped
        // row.
        bundle.putParcelable("entity", entity.get(position));
        startActivity(AccommodationStandardsCityActivity.class, bundle);
    }


    /**
     * Fetches the level list. A failed request is ignored and the current rows stay.
     */
    public void getLv() {
        NetAPI.getLevel(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                List<StandardsEntity> list = new ArrayList<StandardsEntity>();
                java.lang.reflect.Type type = new TypeToken<List<StandardsEntity>>() {
                }.getType();
                // This overwrites the empty list created just above, so list can be null when
                // Gson parses an empty body.
                list = gson.fromJson(s, type);
                // A null or empty result keeps the previous entity and adapter.
                if (list != null && !list.isEmpty()) {
                    entity = list;
                    lv.setAdapter(new StandardsLevelAdapter(AccommodationStandardsLevelActivity.this, entity));
                }

            }

            @Override
            public void onErro(String e, Exception call) {

            }

            @Override
            public void complite() {

            }
        }, TAG);


    }


    /**
     * This fires on user taps and on setChecked calls that change the state. A loaded state that
     * differs from the switch therefore also posts saveLimit.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchCompat compat = (SwitchCompat) buttonView;
        if (compat == openlimitlevel) {
            if (openlimitlevel.isChecked()) {
                limit = 1;
                ll.setVisibility(View.VISIBLE);
                // Turning the limit on also loads the levels to fill the revealed section.
                getLv();
            } else {
                limit = 0;
                ll.setVisibility(View.GONE);
            }
        }
        // Runs after either branch, so every change is posted.
        saveLimit();
    }

    /**
     * 是否启用住宿限额标准
     */
    public void saveLimit() {
        NetAPI.getSaveLimit(limit, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                // Re-applies the switch state. setChecked only notifies when the state changes, so
                // a matching value does not start another save.
                openlimitlevel.setChecked(limit == 1);

            }

            @Override
            public void onErro(String e, Exception call) {
                // Only a toast is shown. The switch and ll keep the state the user set.
                TostUtil.show(e);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Posts mode under the HotelLimitMode key. tvStatus is updated only after the server accepts
     * it.
     */
    public void saveMode() {
        NetAPI.getSaveMode("HotelLimitMode", mode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                tvStatus.setText(mode == 1 ? getString(R.string.keyi) : getString(R.string.bukeyi));
            }

            @Override
            public void onErro(String e, Exception call) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Picker labels, rebuilt on each onClick() call.
     */
    private ArrayList<String> options1Items;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the settings are current after returning from the city or
        // help screen.
        getHotelStandard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This no-argument overload is the one the view binding calls when tvStatus is tapped.
     */
    public void onClick() {
        options1Items = new ArrayList<>();
        OptionsPickerView pickerView =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The choice is decided by comparing label text. Index 0 (keyi) gives mode
                        // 1 and index 1 gives mode 0.
                        if (options1Items.get(options1).equals(getString(R.string.keyi))) {
                            mode = 1;
                        } else {
                            mode = 0;
                        }
                        saveMode();
                    }
                }).build();

        // The items are added after build. The listener reads options1Items only when a selection
        // is made, so the order is harmless.
        options1Items.add(getString(R.string.keyi));
        options1Items.add(getString(R.string.bukeyi));
        pickerView.setPicker(options1Items, null, null);
        pickerView.show();
    }

    /**
     * 获取酒店基本设置
     */
    public void getHotelStandard() {
        NetAPI.getHotelStandard(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                HotelStandardEntity entity = new Gson().fromJson(s, HotelStandardEntity.class);
                if (entity != null) {
                    // If this changes the switch state, onCheckedChanged runs, which can call
                    // getLv and saveLimit.
                    openlimitlevel.setChecked(entity.getLimitHotelStandard() == 1);
                    // When mode is 1 the levels are also fetched. That later response can replace
                    // the adapter set below.
                    if (entity.getHotelLimitMode() == 1) {
                        getLv();
                    }
                    if (entity.getHotelLimitMode() == 1) {
                        tvStatus.setText(getString(R.string.keyi));
                        mode = 1;
                    } else {
                        tvStatus.setText(R.string.bukeyi);
                        mode = 0;
                    }
                    // A null list keeps the previous rows. The adapter is still rebuilt from
                    // whatever entity holds.
                    if (entity.getList() != null) {
                        AccommodationStandardsLevelActivity.this.entity = entity.getList();
                    }
                    lv.setAdapter(new StandardsLevelAdapter(AccommodationStandardsLevelActivity.this, AccommodationStandardsLevelActivity.this.entity));
                }
                 // Shown after every successful response, even when parsing yields null.
                 llMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErro(String e, Exception call) {
                TostUtil.show(e);
            }

            @Override
            public void complite() {
                // Ends the progress shown in start.
                dissmisProgress();
            }
        }, TAG);
    }
}
