/*
 * Edits a set of weekdays given as comma-separated day numbers "1" to "7". launch passes the
 * current set in the "DATA" extra, onCreate stores it, and initData checks the matching boxes.
 * Pressing save goes through the binding's click listener to onViewClicked, which rebuilds the
 * string from the checked boxes and returns it under "DATA" with RESULT_OK.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.StringUtil;

public class AttendanceDateActivity extends BaseActivity {
    CheckBox rbOne;
    CheckBox rbTwo;
    CheckBox rbThree;
    CheckBox rbFour;
    CheckBox rbFive;
    CheckBox rbSix;
    CheckBox rbSeven;
    Button btnSave;
    /**
     * Day list received from the caller; stays null when no extras were passed, and then no box is
     * checked.
     */
    private String weekDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // weekDay is read before super.onCreate, so it is already set for any init step that the
        // base class runs from onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            weekDay = bundle.getString("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller receives the result in onActivityResult under requestCode, with the new day list
     * in the "DATA" extra.
     */
    public static void launch(Activity activity, String weekDay, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", weekDay);
        Intent intent = new Intent(activity, AttendanceDateActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.dakariqi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance_date);
    }

    @Override
    public void initData() {
        if (!StringUtil.isBlank(weekDay)) {
            // For example "1,3,7" checks rbOne, rbThree and rbSeven; pieces such as " 3" or "8"
            // match no case and are ignored, and a blank string checks nothing.
            String[] weekDays = weekDay.split(",");
            for (int i = 0; i < weekDays.length; i++) {
                switch (weekDays[i]) {
                    case "1":
                        rbOne.setChecked(true);
                        break;
                    case "2":
                        rbTwo.setChecked(true);
                        break;
                    case "3":
                        rbThree.setChecked(true);
                        break;
                    case "4":
                        rbFour.setChecked(true);
                        break;
                    case "5":
                        rbFive.setChecked(true);
                        break;
                    case "6":
                        rbSix.setChecked(true);
                        break;
                    case "7":
                        rbSeven.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called from the save button through the binding. Days are collected in fixed order 1 to 7
     * whatever order they were clicked in, and with no box checked the result stays the empty
     * string.
     */
    public void onViewClicked() {
        Intent intent = new Intent();
        // This local shadows the weekDay field, which is left unchanged.
        String weekDay = "";
        if (rbOne.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "1", ",");
        }
        if (rbTwo.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "2", ",");
        }
        if (rbThree.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "3", ",");
        }
        if (rbFour.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "4", ",");
        }
        if (rbFive.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "5", ",");
        }
        if (rbSix.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "6", ",");
        }
        if (rbSeven.isChecked()) {
            weekDay = StringUtil.addStr(weekDay, "7", ",");
        }
        intent.putExtra("DATA", weekDay);
        setResult(RESULT_OK, intent);
        finish();
    }
}
