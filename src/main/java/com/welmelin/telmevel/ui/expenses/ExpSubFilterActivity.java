/*
 * Filter screen for expense submissions built on three RadioGroups for type, status and pay. Each
 * group's listener maps the checked button id to a code string held in a field. The confirm text
 * placed on the title bar in initTitle packs those three codes into a Bundle, starts
 * ExpsubFilterResultActivity and finishes this screen. No title or date values are collected, and
 * the codes match those ExpSubFilter2Activity sends for the same choices.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class ExpSubFilterActivity extends BaseActivity {
    /** 申请单标题  */
    public static final String TASKNAME = "taskname";
    /** 流程类型 */
    public static final String FLOWCODE = "flowcode";
    /** 状态  */
    public static final String STATUS = "status";
    /** 支付状态 */
    public static final String PAYSTATUS = "paymentStatus";
    /** 起始日期 */
    public static final String requestorFromDate = "requestorFromDate";
    /** 终止日期 */
    public static final String requestorToDate = "requestorToDate";

    private RadioGroup rgtype;
    private RadioGroup rgstatus;
    private RadioGroup pay;

    /**
     * These start as empty strings, the value the all buttons set, so a group the user never
     * touches is sent as if its all button were chosen.
     */
    private String flowcode = "";
    private String status = "";
    private String paymentStatus = "";

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.apply_filter_title);
        // The confirm control is a plain TextView built here with the sure string and the
        // menu_text_blue color, then handed to the title bar as its right view.
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.sure));
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(tv);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the three codes, under the same keys ExpSubFilter2Activity uses;
                // finish afterwards removes this screen, so going back from the results does not
                // return to it.
                Bundle bundle = new Bundle();
                bundle.putString(FLOWCODE, flowcode);
                bundle.putString(STATUS, status);
                bundle.putString(PAYSTATUS, paymentStatus);
                startActivity(ExpsubFilterResultActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_expsub_filter);
        rgtype = (RadioGroup) this.findViewById(R.id.apply_type);
        rgstatus = (RadioGroup) this.findViewById(R.id.apply_state);
        pay = (RadioGroup) this.findViewById(R.id.apply_pay);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        rgtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than using checkedId; an id matching no
                // case, such as the -1 a cleared group reports, leaves flowcode as it was.
                int checkIdType = group.getCheckedRadioButtonId();
                switch (checkIdType) {
                    case R.id.apply_all1:
                        flowcode = "";
                        break;
                    case R.id.travel_application:
                        flowcode = "F0002";
                        break;
                    case R.id.leave:
                        flowcode = "F0003";
                        break;
                }
            }
        });
        rgstatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Status mapping: in_approval gives 1, charge_back 2, refuse 3, approve_complete 4
                // and apply_all2 an empty string.
                int checkIdStatus = group.getCheckedRadioButtonId();
                switch (checkIdStatus) {
                    case R.id.apply_all2:
                        status = "";
                        break;
                    case R.id.in_approval:
                        status = "1";
                        break;
                    case R.id.approve_complete:
                        status = "4";
                        break;
                    case R.id.refuse:
                        status = "3";
                        break;
                    case R.id.charge_back:
                        status = "2";
                        break;
                }
            }
        });
        pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pay mapping: rb_nopay gives 1, rb_pay gives 2 and apply_all3 an empty string;
                // unmatched ids keep the previous value.
                int checkIdPay = group.getCheckedRadioButtonId();
                switch (checkIdPay) {
                    case R.id.apply_all3:
                        paymentStatus = "";
                        break;
                    case R.id.rb_nopay:
                        paymentStatus = "1";
                        break;
                    case R.id.rb_pay:
                        paymentStatus = "2";
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

    }
}
