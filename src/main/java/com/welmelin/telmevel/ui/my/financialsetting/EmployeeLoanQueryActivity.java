/*
 * Shows a two-tab screen of employee loans and loan records, and lets the user pick loans and send
 * reminders for them. The radio group, the ViewPager and the indicator bar are kept in step:
 * choosing a tab changes the page, and swiping a page checks the matching tab and slides the
 * indicator. The title bar's edit, search and cancel views, the reminder button and the loan
 * fragment's selection mode are switched together in each handler. The reminder button turns the
 * chosen loans into request entities and posts them as one JSON array.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PressForMoneyAndInvoiceEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.fragment.EmployeeLoanFragment;
import com.welmelin.telmevel.ui.my.fragment.LoanRecordsFragment;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLoanQueryActivity extends BaseActivity {


    private int type = 1;
    private RadioGroup rg;
    private RadioButton employeeloan;
    private RadioButton loanrecords;
    private ViewPager viewPager;
    /**
     * Serves the two pages from the fragments list; page index 0 is loans and 1 is records.
     */
    private ApprovePageAdapter adapter;

    private ArrayList<Fragment> fragments;

    private View indicator;       /*滑动的指示器*/
    /**
     * Layout params of the indicator, set up once in setParams and then changed in place on every
     * scroll step.
     */
    private LinearLayout.LayoutParams param;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Right views are added in the order edit, search, cancel, so they are read back below by
     * index 0, 1 and 2.
     */
    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.work_daily_office_collection);
        if (Application.getApplication().isAgent()) {
            titleBar.addRightView(R.mipmap.my_approve_edit_white);
            titleBar.addRightView(R.mipmap.my_approve_search_white);
        } else {
            titleBar.addRightView(R.mipmap.my_approve_edit);
            titleBar.addRightView(R.mipmap.my_approve_search);
        }
        titleBar.addRightView(getString(R.string.cancel));
        titleBar.setTitleClickListener(v -> {startActivity(EmployeeLoanHelpActivity.class);// 跳转到帮助
        });

        // The third right view, the cancel text, starts hidden so only edit and search show at
        // first.
        titleBar.getRigthView().getChildAt(2).setVisibility(View.GONE); //取消
        // Edit enters selection mode: it swaps edit and search for cancel, shows the reminder
        // button and turns on item choosing in the loan fragment.
        titleBar.getRightGroup().getChildAt(0).setOnClickListener(view -> {
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.VISIBLE);
            btnDunning.setVisibility(View.VISIBLE);
            employeeLoanFragment.setShowChoose(true);
        });
        // The search screen gets TYPE as the current page index plus one, so 1 for loans and 2 for
        // records.
        titleBar.getRightGroup().getChildAt(1).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", viewPager.getCurrentItem() + 1);
            startActivity(SearchLoanRecordsActivity.class, bundle);

        });
        // Cancel undoes what edit did and turns item choosing back off.
        titleBar.getRightGroup().getChildAt(2).setOnClickListener(view -> {
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
            btnDunning.setVisibility(View.GONE);
            employeeLoanFragment.setShowChoose(false);
        });
    }

    /**
     * The indicator and ViewPager found here are needed later by setParams and addFragment.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_employeeloanquery);
        rg = findViewById(R.id.rg_employeeloanquery);
        employeeloan = findViewById(R.id.rb_employeeloan);
        loanrecords = findViewById(R.id.rb_loanrecords);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
    }


    /**
     * setParams must run before any scroll event, since onPageScrolled reads param.width.
     */
    @Override
    public void initData() {
        setParams();
        addFragment();
    }

    /**
     * The tab listener and the page listener each put the other control in step, and both leave
     * selection mode.
     */
    @Override
    public void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On the loans tab, edit and search show again and any selection mode is closed.
                if (checkedId == R.id.rb_employeeloan) {
                    viewPager.setCurrentItem(0);
                    titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
                    btnDunning.setVisibility(View.GONE);
                    employeeLoanFragment.setShowChoose(false);
                } else if (checkedId == R.id.rb_loanrecords) {
                    viewPager.setCurrentItem(1);
                    titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                    titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
                    btnDunning.setVisibility(View.GONE);
                    employeeLoanFragment.setShowChoose(false);
                }

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //不断改变左侧距离，来实现动画的效果
                if (position == 0) {
                    // The left margin follows the swipe: with a 1080 px window the width is 540,
                    // so position 0 at offset 0.5 gives a margin of 270.
                    param.setMargins((int) (param.width * positionOffset), 0, 0, 0);
                } else {
                    // From page 1 on, the margin starts at one indicator width per page, so
                    // position 1 at offset 0 gives 540.
                    param.setMargins(param.width * position + (int) (param.width * positionOffset), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page checks its radio button, so the tab shows the page now on
                // screen.
                if (position == 0) {
                    rg.check(R.id.rb_employeeloan);
                    titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
                    btnDunning.setVisibility(View.GONE);
                    employeeLoanFragment.setShowChoose(false);
                } else if (position == 1) {
                    rg.check(R.id.rb_loanrecords);
                    titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                    titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
                    titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
                    btnDunning.setVisibility(View.GONE);
                    employeeLoanFragment.setShowChoose(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Makes the indicator half the window width, one half for each of the two tabs.
     */
    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / 2;  //指示器为页面宽度的一半
        indicator.setLayoutParams(param);
    }

    /**
     * Kept apart from the list because the title bar, the tab handlers and the reminder button
     * call it directly.
     */
    private EmployeeLoanFragment employeeLoanFragment;

    /**
     * The add order sets page indexes: loans at 0 and records at 1, which the tab handlers and the
     * TYPE value depend on.
     */
    private void addFragment() {
        fragments = new ArrayList<Fragment>();
        employeeLoanFragment = new EmployeeLoanFragment();
        LoanRecordsFragment loanrecordsFragment = new LoanRecordsFragment();
        fragments.add(employeeLoanFragment);
        fragments.add(loanrecordsFragment);
        adapter = new ApprovePageAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(adapter);
    }

    @BindView(R.id.btn_dunning)
    Button btnDunning;

    /**
     * Binding runs after super.onCreate; it needs a view with id btn_dunning in the content by
     * then, or the binding fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Builds one reminder entity for each loan chosen in the loan fragment and sends them in a
     * single request.
     */
    @OnClick(R.id.btn_dunning)
    public void onViewClicked() {
        List<PressForMoneyAndInvoiceEntity> list = new ArrayList<>();
        if (employeeLoanFragment.getChooseItem() != null) {
            Stream.of(employeeLoanFragment.getChooseItem()).forEach(queryEntity -> {
                PressForMoneyAndInvoiceEntity cc = new PressForMoneyAndInvoiceEntity();
                cc.setUserId(queryEntity.getRequestorUserId());
                // The loan amount is sent in the reason field.
                cc.setReason(queryEntity.getAmount());
                cc.setRequestor(queryEntity.getRequestor());
                cc.setRequestorDate(queryEntity.getRequestorDate());
                // Every entity gets the module "repayment" and both task and process ids "0".
                cc.setModule("repayment");
                cc.setTaskId("0");
                cc.setProcId("0");
                list.add(cc);
            });

        }
        // With no loan chosen, or a null choice list, no request is sent.
        if (list.size() > 0) {
            // Progress shows on start and is dismissed in complite; success shows a toast, and on
            // error the error code is shown.
            NetAPI.pressForMoneyAndInvoice(new Gson().toJson(list), new OkHttpHelper
                    .DefaultCallBack() {
                @Override
                public void start() {
                    showProgress();

                }

                @Override
                public void onSuccess(String result) {
                    TostUtil.show(getString(R.string.succeed));
                }

                @Override
                public void onErro(String errcode, Exception e) {
                    TostUtil.show(errcode);
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);

        }
    }

}
