/*
 * Lets the user pick a payee bank entry from one of two paged lists and returns it to the caller
 * as the parcelable extra "DATA" with RESULT_OK. Both UserBankFragment pages get the CHOOSE value
 * passed to launchForResult. A radio group and a ViewPager keep each other in step, and a
 * half-screen-wide indicator slides under the tabs as the pager scrolls. Page 1 shows a title-bar
 * manage action and an add button, and page 0 hides both. A return from the manage screen
 * refreshes page 1, and an entry made through the add button is passed straight back as this
 * screen's result.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.ui.Commom.fragment.UserBankFragment;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;

import java.util.ArrayList;

public class UserBankChooseActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private RadioButton not_submit;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ApprovePageAdapter adapter;
    private LinearLayout.LayoutParams param;
    private View indicator;
    private UserBankFragment out;
    private UserBankFragment in;
    private TextView tvAdd;
    private String choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so choose is already set for anything that call
        // runs; it is null when the launcher passed none.
        choose = getIntent().getStringExtra("CHOOSE");
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity or the cast below throws ClassCastException; the picked entry
     * arrives in that activity's onActivityResult under requestCode.
     */
    public static void launchForResult(Context context, String choose, int requestCode) {
        Intent intent = new Intent(context, UserBankChooseActivity.class);
        intent.putExtra("CHOOSE", choose);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshoukuanren));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The manage action starts hidden because the pager opens on page 0. Request code 1 is
        // what onActivityResult later uses to refresh page 1.
        titleBar.setGoneRightView();
        titleBar.setRigthViewClickListner(view -> {
            UserBankManagerActivity.launchForResult(this, 1);
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_user_bank);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        not_submit = (RadioButton) findViewById(R.id.apply_not_submit);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        tvAdd = (TextView) findViewById(R.id.btn_add);
    }

    @Override
    public void initData() {
        setParams();
        addFragment();

    }

    @Override
    public void initListener() {
        tvAdd.setOnClickListener(this);
        // apply_submit maps to page 0 with the manage and add controls hidden, and
        // apply_not_submit maps to page 1 with them shown. onPageSelected repeats the same mapping
        // for swipes, so the two listeners must change together.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.apply_not_submit:
                    viewPager.setCurrentItem(1);
                    titleBar.setVisiableRightView();
                    tvAdd.setVisibility(View.VISIBLE);
                    break;
                case R.id.apply_submit:
                    viewPager.setCurrentItem(0);
                    titleBar.setGoneRightView();
                    tvAdd.setVisibility(View.GONE);
                    break;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shifts the indicator's left margin by one indicator width per page. With a
                // 1080-pixel window the width is 540, so halfway off page 0 (offset 0.5) the
                // margin is 270, and settled on page 1 it is 540. The else formula gives the same
                // result for position 0.
                if (position == 0) {
                    param.setMargins((int) (param.width * positionOffset), 0, 0, 0);
                } else {
                    param.setMargins(param.width * position + (int) (param.width * positionOffset), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.apply_submit);
                        titleBar.setGoneRightView();
                        tvAdd.setVisibility(View.GONE);
                        break;
                    case 1:
                        radioGroup.check(R.id.apply_not_submit);
                        titleBar.setVisiableRightView();
                        tvAdd.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setParams() {
        // The cast requires LinearLayout.LayoutParams. param is kept and changed in
        // onPageScrolled, so it has to be set here before the pager listener can fire.
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / 2;
        indicator.setLayoutParams(param);
    }

    private void addFragment() {
        fragments = new ArrayList<>();
        in = UserBankFragment.newInstance(0, choose);
        in.setOnItemClickListener(entity -> {
            Intent intent = new Intent();
            intent.putExtra("DATA", entity);
            setResult(RESULT_OK, intent);
            finish();
        });
        out = UserBankFragment.newInstance(1, choose);
        out.setOnItemClickListener(entity -> {
            Intent intent = new Intent();
            intent.putExtra("DATA", entity);
            setResult(RESULT_OK, intent);
            finish();
        });
        fragments.add(in);
        fragments.add(out);
        adapter = new ApprovePageAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                NewUserBankActivity.launchForResult(this, 2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 reloads only the page-1 fragment, whatever the result code. For request 2,
        // data carrying the new entity is forwarded as this screen's result, as if the entry had
        // been picked from a list.
        if (1 == requestCode) {
            if (out != null) {
                out.refresh();
            }
        } else if (2 == requestCode) {
            if (data != null) {
                UserBankEntity userBankEntity = data.getParcelableExtra("DATA");
                Intent intent = new Intent();
                intent.putExtra("DATA", userBankEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
}
