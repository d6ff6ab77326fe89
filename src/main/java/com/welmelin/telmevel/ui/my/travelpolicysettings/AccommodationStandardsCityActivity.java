/*
 * Edits the accommodation allowance for one staff level, received as a StandardsEntity parcelable
 * under the entity extra. A switch turns the limit on or off, and two rows choose between a single
 * amount for all cities (standard 0) and five amounts for city tiers and regions (standard 1). The
 * fields islimit and standard record these choices, while clear and clears unlock one group of
 * amount fields and lock the other so only the chosen group can be edited. Pressing save validates
 * that group and sends it through save, while switching the limit off sends an empty record at
 * once through saves.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.StandardsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 住宿标准城市信息
 */

public class AccommodationStandardsCityActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These two fields are assigned by AccommodationStandardsCityActivity_ViewBinding rather than
     * findViewById, so they must be bound before initData, clear or clears touch them.
     */
    @BindView(R.id.et_gangaotai)
    EditText etGangaotai;
    @BindView(R.id.et_guoji)
    EditText etGuoji;
    private TextView stafflevel;
    private SwitchCompat openlimit;
    private EditText alllevelmoney;
    /**
     * Must be non-null before initData, which reads it without a check.
     */
    private StandardsEntity entity;
    /**
     * 0 means one amount for every city, 1 means separate amounts; onClick acts only on these two
     * values.
     */
    private int standard = 0;
    private EditText onelevelmoney;
    private EditText twolevelmoney;
    private EditText threelevelmoney;
    private Button save;
    /**
     * 1 while the limit is on and 0 while it is off; it is sent with every save.
     */
    private int islimit;
    private ImageView iv1, iv2;
    private LinearLayout ll1, ll2, ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so entity is already set while the base class's onCreate
        // runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("entity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.accommodation_standards));
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_my_accommodationstandards_city);

        stafflevel = (TextView) findViewById(R.id.tv_stafflevel);
        openlimit = (SwitchCompat) findViewById(R.id.sc_openlimitcity);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        alllevelmoney = (EditText) findViewById(R.id.et_allmoney);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        onelevelmoney = (EditText) findViewById(R.id.et_onemoney);
        twolevelmoney = (EditText) findViewById(R.id.et_twomoney);
        threelevelmoney = (EditText) findViewById(R.id.et_threemoney);
        save = (Button) findViewById(R.id.btn_save);

    }

    @Override
    public void initData() {
        stafflevel.setText(entity.getUserLevel());
        // Any limit value other than 1 is treated as off; inside the on branch, a standard other
        // than 0 or 1 leaves the checkboxes and fields as laid out and the standard field at 0.
        if (entity.getIsLimit() == 1) {//开启住宿标准
            islimit = 1;
            openlimit.setChecked(true);
            ll.setVisibility(View.VISIBLE);
            if (entity.getStandard() == 0) {//统一标准
                standard = 0;
                iv1.setImageResource(R.mipmap.checkbox_checked);
                iv2.setImageResource(R.mipmap.checkbox_unchecked);
                alllevelmoney.setText(entity.getHousePrice0());
                // Placing the selection at the text length puts the cursor at the end; this needs
                // getHousePrice0 to be non-null.
                alllevelmoney.setSelection(entity.getHousePrice0().length());
                // clears blanks only the per-city fields, so the unified amount set just above
                // survives.
                clears();
            } else if (entity.getStandard() == 1) {//按城市区分的住宿标准
                standard = 1;
                iv1.setImageResource(R.mipmap.checkbox_unchecked);
                iv2.setImageResource(R.mipmap.checkbox_checked);
                onelevelmoney.setText(entity.getHousePrice1());
                twolevelmoney.setText(entity.getHousePrice2());
                threelevelmoney.setText(entity.getHousePrice3());
                etGangaotai.setText(entity.getHousePrice4());
                etGuoji.setText(entity.getHousePrice5());
                // clear empties only the unified field, so the five amounts set just above are
                // kept.
                clear();
            }
        } else {
            islimit = 0;//关闭住宿标准
            openlimit.setChecked(false);
            ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        openlimit.setOnCheckedChangeListener(this);
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.checkbox_checked);
                iv2.setImageResource(R.mipmap.checkbox_unchecked);
                // Picking a row changes only local state and which fields are editable; nothing is
                // sent until save is pressed.
                standard = 0;
                clears();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv1.setImageResource(R.mipmap.checkbox_unchecked);
                iv2.setImageResource(R.mipmap.checkbox_checked);
                standard = 1;
                clear();
            }
        });
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Example: with standard 0 and 300 typed in the unified field, save receives 300
                // as price0 and empty strings for the other four prices.
                if (standard == 0) {
                    if (isNull()) {
                        save(islimit, 0, alllevelmoney.getText().toString().trim(), "", "", "","");
                    }
                } else if (standard == 1) {
                    if (isMoneyNull()) {
                        // The five fields map in screen order to price0 through price4.
                        save(islimit, 1, onelevelmoney.getText().toString().trim(), twolevelmoney.getText().toString().trim(), threelevelmoney.getText().toString().trim(),  etGangaotai.getText().toString().trim(), etGuoji.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * 保存
     * isLimit：是否启用标准报销（1=启用、0=不启用）
     * standard：是报销标准（0=统一标准、1=不同标准）
     * price0（统一金额或一线城市金额），price1（二线城市金额），price2（其他城市金额），price3（港澳台金额），price4（国际城市金额）
     */
    private void save(int isLimit, int standard, String price0, String price1, String price2, String price3, String price4) {
        // The staff level id and name come from the entity, so the standard is saved for the level
        // the screen was opened with.
        NetAPI.getSaveStandard(entity.getUserLevelId(),
                isLimit, standard, entity.getUserLevel(), price0, price1, price2, price3,price4, new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.save_success));
                        finish();
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        TostUtil.show(getString(R.string.save_failed));
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    /**
     * Sends the same request as save; onCheckedChanged calls it when the limit is switched off.
     */
    public void saves(int isLimit, int standard, String price0, String price1, String price2, String price3, String price4) {
        NetAPI.getSaveStandard(entity.getUserLevelId(),
                isLimit, standard, entity.getUserLevel(), price0, price1, price2, price3,price4, new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.save_success));
                        finish();
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        TostUtil.show(getString(R.string.save_failed));
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    public boolean isNull() {
        String money = alllevelmoney.getText().toString().trim();
        // Whether the amount counts as empty is decided by StringUtil.isNullStr; its number format
        // is not checked here.
        if (StringUtil.getInstance().isNullStr(money)) {
            TostUtil.show(getString(R.string.money_nonull));
            return false;
        }
        return true;
    }

    public boolean isMoneyNull() {
        String onemoney = onelevelmoney.getText().toString().trim();
        String twomoney = twolevelmoney.getText().toString().trim();
        String threemoney = threelevelmoney.getText().toString().trim();
        String gangaotai = etGangaotai.getText().toString().trim();
        String guoji = etGuoji.getText().toString().trim();
        // Fields are checked in screen order and the first empty one ends the check, so only one
        // message shows at a time.
        if (StringUtil.getInstance().isNullStr(onemoney)) {
            TostUtil.show(getString(R.string.onecitymoney_nonull));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(twomoney)) {
            TostUtil.show(getString(R.string.twocitymoney_nonull));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(threemoney)) {
            TostUtil.show(getString(R.string.threecitymoney_nonull));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(gangaotai)) {
            TostUtil.show(getString(R.string.gangaotaijinebunengweikong));
            return false;
        }
        if (StringUtil.getInstance().isNullStr(guoji)) {
            TostUtil.show(getString(R.string.guojichengshijinebunengweikong));
            return false;
        }
        return true;
    }

    /**
     * Switches to per-city entry: the unified amount is emptied and locked, and the five per-city
     * fields are unlocked with their text kept.
     */
    public void clear() {
        alllevelmoney.setText("");
        onelevelmoney.setEnabled(true);
        twolevelmoney.setEnabled(true);
        threelevelmoney.setEnabled(true);
        etGangaotai.setEnabled(true);
        etGuoji.setEnabled(true);
        alllevelmoney.setEnabled(false);
    }

    /**
     * Switches to unified entry: the five per-city amounts are emptied and locked, and the unified
     * field is unlocked with its text kept.
     */
    public void clears() {
        onelevelmoney.setText("");
        twolevelmoney.setText("");
        threelevelmoney.setText("");
        etGangaotai.setText("");
        etGuoji.setText("");
        onelevelmoney.setEnabled(false);
        twolevelmoney.setEnabled(false);
        threelevelmoney.setEnabled(false);
        etGangaotai.setEnabled(false);
        etGuoji.setEnabled(false);
        alllevelmoney.setEnabled(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // In this class only openlimit registers this listener, so the cast always receives that
        // switch.
        SwitchCompat switchCompat = (SwitchCompat) compoundButton;
        if (switchCompat == openlimit) {
            if (openlimit.isChecked()) {
                ll.setVisibility(View.VISIBLE);
                // Turning the limit on only reveals the options; the new state is sent when save
                // is pressed.
                islimit = 1;

            } else {
                ll.setVisibility(View.GONE);
                // Calling clear then clears leaves all six fields empty with only the unified
                // field editable, since clears runs last.
                clear();
                clears();
                islimit = 0;
                // Turning the limit off is saved at once as standard 0 with empty amounts, and on
                // success the screen closes.
                saves(islimit, 0, "", "","", "","");
            }
        }
    }
}
