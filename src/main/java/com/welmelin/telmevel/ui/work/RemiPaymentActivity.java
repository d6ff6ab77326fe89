/*
 * Shows a payment workspace with tabs for unpaid, paid and, for users with online pay enabled,
 * payment-progress lists, each held by a ReimAndApprFragment in a ViewPager. initData decides the
 * tab count and sizes the sliding indicator, while getParamValue fetches a server flag and only
 * then builds the fragments and pager adapter. The radio group and pager keep each other in sync,
 * and title-bar icons switch the unpaid list into a multi-select edit mode. The batch button
 * collects the checked unpaid items and opens a batch payment screen with their task IDs. onResume
 * refreshes the unpaid count shown on the first tab.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.entity.MyApprovalNumberEntity;
import com.welmelin.telmevel.entity.ParamValueEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.ui.expenses.ExpApproveSearchActivity;
import com.welmelin.telmevel.ui.expenses.adapter.ReimAndAppAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ReimAppPageAdapter;
import com.welmelin.telmevel.ui.expenses.fragment.ReimAndApprFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RemiPaymentActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private ReimAppPageAdapter adapter;
    private LinearLayout.LayoutParams param;
    private View indicator;
    private ArrayList<Fragment> fragments;
    private ReimAndApprFragment fragment0, fragment1, fragment2;
    /**
     * Server parameter loaded by getParamValue; it stays 0 until the request succeeds, and a value
     * of 1 blocks in-app batch payment.
     */
    private int isOpenPayBankInfo;
    private Button batch_agree;
    private List<ApproveItemEntity> selectList;
    private List<BatchApprovalEntity> upload = new ArrayList<>();
    /**
     * Number of visible tabs, 2 or 3; it divides the screen width for the indicator and decides
     * whether a third fragment is created.
     */
    private int tagNum = 2;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.work_daily_office_payment));
        // Agent mode uses the white icon variants; the same choice is repeated wherever the sort
        // icon is reset.
        if (Application.getApplication().isAgent()) {
            titleBar.addRightView(R.mipmap.my_approve_edit_white);
            titleBar.addRightView(R.mipmap.iv_sort_white);
        } else {
            titleBar.addRightView(R.mipmap.my_approve_edit);
            titleBar.addRightView(R.mipmap.ic_sort);
        }
        titleBar.addRightView(getString(R.string.cancel));
        titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
        titleBar.getRightGroup().getChildAt(0).setOnClickListener(view -> setIsEdit(true, viewPager.getCurrentItem()));
        titleBar.getRightGroup().getChildAt(1).setOnClickListener(view -> {
            // Each page opens its own filter screen: the unpaid page opens the search screen with
            // TYPE 7, the paid page opens RemiPayFilterActivity with TYPE 8, and the progress page
            // opens PayResultFilterActivity with no extras.
            if (viewPager.getCurrentItem() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 7);
                startActivity(ExpApproveSearchActivity.class, bundle);
            } else if (viewPager.getCurrentItem() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 8);
                startActivity(RemiPayFilterActivity.class, bundle);
            } else if (viewPager.getCurrentItem() == 2) {
                startActivity(PayResultFilterActivity.class);
            }
        });
        titleBar.getRightGroup().getChildAt(2).setOnClickListener(view -> setIsEdit(false, viewPager.getCurrentItem()));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_remi_payment);
        radioGroup = findViewById(R.id.radiogroup_approve);
        viewPager = findViewById(R.id.viewpager);
        // With at most three pages, a limit of 3 keeps every fragment alive, so fragment0's list
        // and adapter remain reachable while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        indicator = findViewById(R.id.indicator);
        batch_agree = findViewById(R.id.batch_agree);
    }

    @Override
    public void initData() {
        // The request is asynchronous; the fragments are only added in its success callback.
        getParamValue();
        // Online pay adds the third progress tab; otherwise its radio button is hidden and only
        // two pages exist.
        if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
            tagNum = 3;
            radioGroup.getChildAt(2).setVisibility(View.VISIBLE);
        } else {
            tagNum = 2;
            radioGroup.getChildAt(2).setVisibility(View.GONE);
        }
        setParams();
    }

    @Override
    public void initListener() {
        batch_agree.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any tab change leaves edit mode first, which clears every checkbox on the unpaid
                // page.
                setIsEdit(false, 0);

                switch (checkedId) {
                    case R.id.rb_pay_no:
                        viewPager.setCurrentItem(0);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                    case R.id.rb_pay_yes:
                        viewPager.setCurrentItem(1);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                    case R.id.rb_pay_progress:
                        viewPager.setCurrentItem(2);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator's left margin is width * position + width * offset. For example,
                // with a width of 360, position 1 and offset 0.5, the margin is 360 + 180 = 540.
                // The position-0 branch gives the same result because width * 0 is 0.
                if (position == 0) {
                    param.setMargins((int) (param.width * positionOffset), 0, 0, 0);
                } else {
                    param.setMargins(
                            param.width
                                    * position + (int) (param.width * positionOffset), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.rb_pay_no);
                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                    case 1:
                        // Edit mode exists only for the unpaid page, so moving to another page
                        // exits it and hides the edit icon.
                        setIsEdit(false, viewPager.getCurrentItem());
                        radioGroup.check(R.id.rb_pay_yes);
                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                    case 2:
                        setIsEdit(false, viewPager.getCurrentItem());
                        radioGroup.check(R.id.rb_pay_progress);
                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                        if (Application.getApplication().isAgent()) {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.iv_sort_white);
                        } else {
                            ((ImageView) titleBar.getRightGroup().getChildAt(1)).setImageResource(R.mipmap.ic_sort);
                        }
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setParams() {
        // param is shared with onPageScrolled, which changes its margin on every scroll frame. For
        // example, a 1080-pixel screen with three tabs gives an indicator width of 360.
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / tagNum;
        indicator.setLayoutParams(param);
    }

    /**
     * Page order matters: index 0 must be the unpaid list (type 3), because onClick and setIsEdit
     * read fragment0 and page 0 directly. The progress fragment (type 9) is appended only when
     * tagNum is 3.
     */
    private void addFragment() {
        fragments = new ArrayList<Fragment>();
        fragment0 = ReimAndApprFragment.newInstance(3);
        fragment1 = ReimAndApprFragment.newInstance(4);
        fragments.add(fragment0);
        fragments.add(fragment1);
        if (tagNum == 3) {
            fragment2 = ReimAndApprFragment.newInstance(9);
            fragments.add(fragment2);
        }
        adapter = new ReimAppPageAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.batch_agree:
                // Repeated quick taps are ignored, so only one BatchPayActivity is started.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // If either the user's channel-pay flag or the server bank-info flag equals 1, a
                // toast tells the user to pay from the PC client instead of opening batch pay.
                if (UserHelper.getInstance().getUserInfoEntity().getIsOpenChanPay() == 1 || isOpenPayBankInfo == 1) {
                    TostUtil.show("请到PC端进行支付操作");
                } else {
                    // Only the unpaid page's items are read, and only those whose checkbox is set
                    // are sent. An empty selection shows a prompt instead.
                    selectList = ((ReimAndApprFragment) fragments.get(0)).getLists();
                    List<ApproveItemEntity> list = new ArrayList<>();
                    for (ApproveItemEntity entity : selectList) {
                        if (entity.isChecked()) {
                            list.add(entity);
                        }
                    }
                    if (list.size() == 0) {
                        TostUtil.show(getString(R.string.approve_please_choose));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", getStringTaskId(list));
                        startActivity(BatchPayActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Joins the task IDs with commas and no trailing separator. For example, IDs 11 and 12 give
     * "11,12", a single item gives just its ID, and an empty list gives an empty string.
     */
    private String getStringTaskId(List<ApproveItemEntity> list) {
        String id = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                id = id + list.get(i).getTaskId();
            } else {
                id = id + "," + list.get(i).getTaskId();
            }

        }
        return id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unpaid count every time the screen returns to the front, for example after
        // a batch payment finishes.
        changeNumber();
    }

    private void setIsEdit(boolean isEdit, int position) {
        // The adapter is null until getParamValue's success callback runs addFragment, so title
        // clicks before then do nothing.
        if (adapter == null) {
            return;
        }
        ListView listView = adapter.getItem(position).getActivity().findViewById(R.id.list_approve);
        ReimAndAppAdapter adapter = ((ReimAndApprFragment) this.adapter.getItem(position)).getAdapter();
        // Entering edit mode swaps the edit and sort icons for the cancel text and shows the batch
        // button. Only position 0 turns its list adapter into selectable mode.
        if (isEdit) {
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.VISIBLE);
            batch_agree.setVisibility(View.VISIBLE);
            if (position == 0) {
                adapter.setIsEdit(true);
                adapter.notifyDataSetChanged();
                batch_agree.setText(getString(R.string.approve_batch_pay));
            }
        } else {
            // Leaving edit mode unchecks every unpaid item before redrawing, so a later selection
            // starts empty. The page-0 adapter is reset whatever position was passed.
            for (int i = 0; i < fragment0.getLists().size(); i++) {
                fragment0.getLists().get(i).setIsChecked(false);
            }
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
            batch_agree.setVisibility(View.GONE);
            ReimAndAppAdapter adapterNoPay = ((ReimAndApprFragment) this.adapter.getItem(0)).getAdapter();
            adapterNoPay.setIsEdit(false);
            adapterNoPay.notifyDataSetChanged();
        }
    }

    /**
     * 获取待付款数量
     */
    public void changeNumber() {
        NetAPI.getMyToDo(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                // A null parse result leaves the tab label as it was. A count of 5 shows the
                // unpaid label followed by "(5)", and zero shows the bare label.
                MyApprovalNumberEntity entity = new Gson().fromJson(json, MyApprovalNumberEntity.class);
                if (entity != null) {
                    if (entity.getUnpaidNum() != 0) {
                        ((RadioButton) radioGroup.getChildAt(0)).setText(getString(R.string.expense_unpay) + "(" + entity.getUnpaidNum() + ")");
                    } else {
                        ((RadioButton) radioGroup.getChildAt(0)).setText(getString(R.string.expense_unpay));
                    }
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * 获取参数
     */
    public void getParamValue() {
        NetAPI.getParamValue(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<List<ParamValueEntity>>() {
                }.getType();
                List<ParamValueEntity> paramList = new Gson().fromJson(json, type);
                // Only the first entry's value is used. A null or empty list leaves
                // isOpenPayBankInfo at its previous value, but the fragments are still built.
                if (paramList != null && paramList.size() > 0) {
                    isOpenPayBankInfo = paramList.get(0).getParamValue();
                }
                // The pager is created only here, so a failed request (onErro does nothing) leaves
                // the pager without an adapter.
                addFragment();
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
