/*
 * Shows the user's own applications in two swipeable tabs, submitted and not yet submitted, each
 * backed by a FormListFragment. A radio group and a sliding underline are kept in step with the
 * pager, and a launching intent may ask to open on the not-submitted tab. The draft count on that
 * tab's label is fetched from the server during initData, on every resume, and whenever an item is
 * deleted from the drafts list. The title bar's right-hand sort button opens the filter screen and
 * is shown only on the submitted tab.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApplyNumEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 我的申请
 */
public class MyApplyActivity extends BaseActivity implements FormListFragment.OnItemDeleteListener {


    /**
     * Intent extra key; a true value makes initData switch to the not-submitted tab.
     */
    public static final String ISNOTSUBMIT= "ISNOTSUBMIT";
    private RadioButton not_submit;
    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private ApprovePageAdapter adapter;
    private ArrayList <Fragment> fragments;
    private View indicator;
    private LinearLayout.LayoutParams param;
    private ApplyNumEntity applyNumEntity;
    private boolean isNotSubmit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate, so it already holds the extra's value when
        // initData checks it; without extras it stays false.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            isNotSubmit = bundle.getBoolean(ISNOTSUBMIT,false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag () {
        return getLocalClassName ();
    }

    @Override
    protected void initTitle () {

        titleBar.setTitle ( getString ( R.string.work_my_apply ) );
        // Agents get the white sort icon and everyone else the default one; the click action is
        // the same for both.
        if (Application.getApplication().isAgent()){
            titleBar.setRigthViewDraw(R.mipmap.iv_sort_white);
        }else {
            titleBar.setRigthViewDraw ( R.mipmap.ic_sort );
        }
        titleBar.setRigthViewClickListner(view -> {
            startActivity(ApplyFilter2Activity.class);
        });
    }

    @Override
    public void initView () {
        setContentViewMy ( R.layout.activity_my_apply );
        radioGroup = (RadioGroup) findViewById (R.id.radiogroup_approve );
        not_submit = (RadioButton) findViewById ( R.id.apply_not_submit );

        viewPager  = (ViewPager) findViewById ( R.id.viewpager );
        indicator=  findViewById ( R.id.indicator );
 
    }

    @Override
    public void initData () {
        setParams();
        addFragment();
        getCreateByme();
        if(isNotSubmit){
            setItemNotSubmit();
        }
    }

    @Override
    public void initListener () {
        // Picking a radio button moves the pager and hides the sort button on the drafts tab or
        // shows it on the submitted tab; onPageSelected mirrors this, so swiping and tapping leave
        // the same state.
        radioGroup.setOnCheckedChangeListener ( (group, checkedId) ->  {
            switch (checkedId) {
                case R.id.apply_submit:
                    viewPager.setCurrentItem(0);
                    titleBar.setVisiableRightView();
                    break;
                case R.id.apply_not_submit:
                    viewPager.setCurrentItem(1);
                    titleBar.setGoneRightView();
                    break;
                default:
                    break;
            }
        } );
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            // The underline's left margin is the width times the page index plus the width times
            // the scroll offset, and the first branch is that same formula with index 0. With a
            // 1080-pixel window the width is 540, so halfway out of page 0 the margin is 270, and
            // resting on page 1 it is 540.
            @Override public void onPageScrolled(int i, float v, int i2) {
                if (i == 0) {
                    param.setMargins((int) (param.width * v), 0, 0, 0);
                } else {
                    param.setMargins(param.width * (i) + (int) (param.width * v), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        radioGroup.check(R.id.apply_submit);
                        titleBar.setVisiableRightView();
                        break;
                    case 1:
                        radioGroup.check(R.id.apply_not_submit);
                        titleBar.setGoneRightView();
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 动态设置引导线的宽度
     */
    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Half the window width gives one share per tab, which fits only while there are exactly
        // two fragments.
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / 2;
        indicator.setLayoutParams(param);
    }

    private void addFragment() {
        fragments = new ArrayList<> ();
        FormListFragment CreaterWait_Approve = new FormListFragment();
        // The instance made with 3 becomes page 0, the submitted tab, and the one made with 4
        // becomes page 1, the drafts tab; the radio ids and title-bar handling rely on this order.
        CreaterWait_Approve = CreaterWait_Approve.newInstance(3);
        FormListFragment approve_wait =new FormListFragment();
        approve_wait = approve_wait.newInstance(4);
 
        fragments.add(CreaterWait_Approve);
        fragments.add(approve_wait);
        adapter = new ApprovePageAdapter ( getSupportFragmentManager () ,fragments,this);
        viewPager.setAdapter ( adapter );
        // Only the drafts fragment reports deletions, because only the draft count on its tab
        // needs refreshing.
        approve_wait.setonItemDeleteListener(this);
    }

    @Override
    public void onClick (View v) {
        switch (v.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
            case R.id.iv_sort:
                startActivity(ApplyFilter2Activity.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCreateByme();
    }

    private void getCreateByme(){
        NetAPI.getApplyNumWk(new OkHttpHelper.DefaultCallBack()  {
            @Override
            public void onSuccess(String response) {
                if(!StringUtil.getInstance().isNullStr(response)){
                    applyNumEntity = new Gson().fromJson(response, ApplyNumEntity.class);
                    // A positive count is appended in parentheses, so 2 gives the label followed
                    // by (2); zero restores the bare label, and a negative count leaves the text
                    // as it was. Failed requests and empty responses also leave the label
                    // unchanged.
                    if(applyNumEntity.getMyDraftNum() >0){
                        not_submit.setText(getString(R.string.apply_not_submit)+"("+applyNumEntity.getMyDraftNum() +")");
                    }else if(applyNumEntity.getMyDraftNum() ==0){
                        not_submit.setText(getString(R.string.apply_not_submit));
                    }
                }
            }

            @Override
            public void onErro(String message, Exception e) {            }
            @Override
            public void start() {}
            @Override
            public void complite() {}
        },TAG);
    }


    @Override
    public void onItemDelete() {
      getCreateByme();
    }

    public void setItemNotSubmit(){
        // Sets both the radio and the page directly, so the tab is right whether or not the
        // checked-change listener has been registered yet.
        radioGroup.check(R.id.apply_not_submit);
        viewPager.setCurrentItem(1);
    }
}
