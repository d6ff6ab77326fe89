/*
 * Lets the user pick an application type and a status with two radio groups, then opens
 * ApplyFilterResultActivity with the chosen codes. The radio listeners only update the flowcode
 * and status fields. Nothing is sent until the title bar's confirm text is tapped, which reads
 * both fields, starts the result screen and finishes this one.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

/**
 * 我的申请-筛选
 */
public class ApplyFilterActivity extends BaseActivity {

    /**
     * Bundle keys for the two filter values; their strings match the FLOWCODE and STATUS keys of
     * ApplyFilterResultActivity.
     */
    public static final String FLOWCODE = "flowcode";
    public static final String STATUS = "status";

    private RadioGroup rgtype;
    private RadioGroup rgstatus;

    /**
     * The empty string is what the all buttons store, and it stays if the user never touches a
     * group.
     */
    private String flowcode = "";
    private String status = "";

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

        titleBar.setTitle(R.string.apply_filter_title);


        // The confirm control is a plain TextView built in code and placed on the right of the
        // title bar.
        TextView rightTitle = new TextView(this);
        rightTitle.setText(getString(R.string.sure));
        rightTitle.setTextColor(getResources().getColor(R.color.menu_text_blue));

        titleBar.setRigthView(rightTitle);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString(FLOWCODE,flowcode);
                bundle.putString(STATUS,status);
                startActivity(ApplyFilterResultActivity.class,bundle);
                // Finishing here means that going back from the result screen skips this filter
                // screen.
                finish();

            }
        });


    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_apply_filter);
        // These lookups must run before initListener, which dereferences both groups.
        rgtype = (RadioGroup) findViewById(R.id.apply_type);
        rgstatus = (RadioGroup) findViewById(R.id.apply_state);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        rgtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's current checked id rather than the callback argument. An id
                // outside these cases leaves flowcode unchanged; for example, choosing leave sets
                // it to F0004.
                switch (radioGroup.getCheckedRadioButtonId()) {

                    case R.id.apply_all1:
                        flowcode = "";
                        break;
                    case R.id.travel_application:
                        flowcode = "F0001";
                        break;
                    case R.id.leave:
                        flowcode = "F0004";
                        break;
                    case R.id.purchase:
                        flowcode = "F0005";
                        break;
                    case R.id.advance:
                        flowcode = "F0006";
                        break;
                    case R.id.goods_collar:
                        flowcode = "F0007";
                        break;
                    case R.id.general_approval:
                        flowcode = "F0008";
                        break;

                }

            }
        });
        rgstatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Status follows the same scheme: the all button clears it, and the other four
                // buttons map to the codes 1 to 4.
                switch (radioGroup.getCheckedRadioButtonId()) {

                    case R.id.apply_all2:
                        status = "";
                        break;
                    case R.id.in_approval:
                        status = "1";
                        break;
                    case R.id.charge_back:
                        status = "2";
                        break;
                    case R.id.refuse:
                        status = "3";
                        break;
                    case R.id.approve_complete:
                        status = "4";
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
