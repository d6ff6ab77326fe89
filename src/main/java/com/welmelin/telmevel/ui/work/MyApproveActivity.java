/*
 * Shows the user's approval lists on three swipeable pages, with a radio row and an underline
 * indicator kept in step with the pager, and lets checked items on page 0 (the to-do list, whose
 * count appears on approve_no) be approved in one request. Setup adds three right-side title views
 * in a fixed order (edit icon, sort icon, cancel text), and later code reaches them by index 0, 1
 * and 2. Edit mode exists only for page 0: it shows the bottom bar, and the select-all click and
 * MyApproveNumEvent keep the "selected/all" count and select-all state in sync. After a batch
 * request, page 0 and the counts are reloaded.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.entity.ApproveNumEntity;
import com.welmelin.telmevel.entity.BatchApprovalEntity;
import com.welmelin.telmevel.event.BatchApprovelEvent;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.work.adapter.ApprovePageAdapter;
import com.welmelin.telmevel.ui.work.adapter.FormListAdapter;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的审批
 */
public class MyApproveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pager adapter over the three fragments; setIsEdit reads page 0's fragment back through it.
     */
    private ApprovePageAdapter adapter;

    /**
     * Bundle key that tells the filter screen which list kind the current page holds.
     */
    public final static String TYPE = "TYPE";


    /**
     * The indicator's layout params, sized once in setParams and reused on every scroll callback
     * to move the left margin.
     */
    private LinearLayout.LayoutParams param;

    /**
     * Last parsed count response, replaced on each successful getApproveNum.
     */
    private ApproveNumEntity approveNumEntity;

    /**
     * Fragments in pager order; only fragment1 (page 0) takes part in edit mode, select-all and
     * batch approval.
     */
    private FormListFragment fragment1, fragment2, fragment3;
    private RadioGroup radioGroup;
    private RadioButton approve_no;
    private View indicator;
    private Button batch_agree;
    private ViewPager viewPager;
    private TextView title;
    /**
     * These three views are never looked up here; MyApproveActivity_ViewBinding assigns them, so
     * they must stay non-private.
     */
    TextView cbChooseAll;
    TextView tvSelectNum;
    LinearLayout llBottom;
    private ArrayList<Fragment> fragments;

    @Override
    protected String getTag() {
        // Used as the request tag; getLocalClassName gives the class name relative to the app
        // package.
        return getLocalClassName();
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.work_my_approve));

        // Agent mode only swaps in white icon variants; the order of children, and so their
        // indices, stays the same.
        if (Application.getApplication().isAgent()){
            titleBar.addRightView(R.mipmap.my_approve_edit_white);
            titleBar.addRightView(R.mipmap.iv_sort_white);

        }else {
            titleBar.addRightView(R.mipmap.my_approve_edit);
            titleBar.addRightView(R.mipmap.ic_sort);

        }



        // Third right-side view: the cancel text, hidden until edit mode is entered.
        titleBar.addRightView(getString(R.string.cancel));
        titleBar.getRigthView().getChildAt(2).setVisibility(View.GONE);
        titleBar.getRightGroup().getChildAt(0).setOnClickListener(view -> setIsEdit(true));
        titleBar.getRightGroup().getChildAt(1).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Maps page to the filter's TYPE: page 0 sends 2, page 1 sends 1, page 2 sends 3; any
            // other index leaves TYPE unset.
            if (viewPager.getCurrentItem() == 0) {
                bundle.putInt(TYPE, 2);
            } else if (viewPager.getCurrentItem() == 1) {
                bundle.putInt(TYPE, 1);
            } else if (viewPager.getCurrentItem() == 2) {
                bundle.putInt(TYPE, 3);

            }
            startActivity(ApproveFilterActivity.class, bundle);

        });
        titleBar.getRightGroup().getChildAt(2).setOnClickListener(view -> setIsEdit(false));
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_approve);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        approve_no = (RadioButton) findViewById(R.id.approve_no);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        batch_agree = (Button) findViewById(R.id.batch_agree);
        title = (TextView) findViewById(R.id.title);
    }

    @Override
    public void initData() {
        // setParams needs the indicator found in initView; the fragments are built before the
        // count request so page 0 exists when results arrive.
        setParams();
        addFragment();
        getApproveNum();

    }

    @Override
    public void initListener() {
        batch_agree.setOnClickListener(this);
        // cbChooseAll comes from the binding class, so it must already be bound here or this call
        // throws NullPointerException.
        cbChooseAll.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                      // Radio id to page: approve_no goes to 0,
                                                      // approve_yes to 1, approve_cc to 2. onPageSelected
                                                      // checks these same radios, which calls back here
                                                      // with the page already current, so the loop ends.
                                                      switch (i) {
                                                          case R.id.approve_cc:
                                                              viewPager.setCurrentItem(2);
                                                              break;
                                                          case R.id.approve_no:
                                                              viewPager.setCurrentItem(0);
                                                              break;
                                                          case R.id.approve_yes:
                                                              viewPager.setCurrentItem(1);

                                                              break;
                                                      }
                                                  }
                                              }

        );
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (i == 0) {
                    // Margin is one tab width per whole page plus the scrolled fraction; with a
                    // 1080 px window (width 360), halfway from page 1 (i=1, v=0.5) gives 360 + 180
                    // = 540.
                    param.setMargins((int) (param.width * v), 0, 0, 0);
                } else {
                    param.setMargins(param.width * i + (int) (param.width * v), 0, 0, 0);
                }
                indicator.setLayoutParams(param);
            }

            @Override
            public void onPageSelected(int i) {
                // Leaving page 0 first ends edit mode, so the checks are cleared and the bottom
                // bar hidden, then hides the edit icon; returning to page 0 shows the icon again.
                switch (i) {
                    case 0:
                        radioGroup.check(R.id.approve_no);
                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setIsEdit(false);
                        radioGroup.check(R.id.approve_yes);

                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                        break;
                    case 2:
                        setIsEdit(false);
                        radioGroup.check(R.id.approve_cc);
                        titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // One third of the window, so the indicator spans exactly one of the three tabs.
        param.width = AppInfoUtil.getInstance(MyApproveActivity.this).getWindowWidth() / 3;
        indicator.setLayoutParams(param);
    }

    private void addFragment() {
        fragments = new ArrayList<>();
        fragment1 = FormListFragment.newInstance(1);
        fragment2 = FormListFragment.newInstance(2);
        fragment3 = FormListFragment.newInstance(10);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        this.adapter = new ApprovePageAdapter(getSupportFragmentManager(), fragments, this
        );
        this.viewPager.setAdapter(adapter);
        // With a limit of 3 and only three pages, no page is ever torn down while swiping, so
        // fragment1's list stays loaded.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.batch_agree:
                // isFastClick drops rapid repeat taps so the same batch is not sent twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                batchApproval();
                break;

            case R.id.cb_choose_all://全选
                // Toggles all on the current selected state; with 4 items, selecting gives "4/4"
                // and clearing gives "0/4", then the adapter redraws the checkboxes.
                if (cbChooseAll.isSelected()) {
                    cbChooseAll.setSelected(false);
                    for (int i = 0; i < fragment1.getLists().size(); i++) {
                        fragment1.getLists().get(i).setIsChecked(false);
                    }
                    tvSelectNum.setText("0/" + fragment1.getLists().size());
                } else {
                    cbChooseAll.setSelected(true);
                    for (int i = 0; i < fragment1.getLists().size(); i++) {
                        fragment1.getLists().get(i).setIsChecked(true);
                    }
                    tvSelectNum.setText(fragment1.getLists().size() + "/" + fragment1.getLists().size());
                }
                fragment1.getAdapter().notifyDataSetChanged();

                break;
        }
    }


    /*** 设置当前状态
     *  @param  isEdit: true 是修改状态，false是展示状态*/
    private void setIsEdit(boolean isEdit) {
        // The local adapter shadows the pager adapter field; it is page 0's list adapter.
        FormListFragment homeFragment = (FormListFragment) adapter.getItem(0);
        FormListAdapter adapter = homeFragment.getAdapter();
        if (isEdit) {
            // Entering edit hides the edit and sort icons and shows cancel.
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.GONE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            adapter.setIsEdit(isEdit);
            adapter.notifyDataSetChanged();

        } else {
            // Clears every check so the next edit session starts with nothing selected; the guard
            // covers a list that is not loaded yet.
            if (fragment1 != null && fragment1.getLists() != null) {
                for (int i = 0; i < fragment1.getLists().size(); i++) {
                    fragment1.getLists().get(i).setIsChecked(false);
                }
            }
            titleBar.getRightGroup().getChildAt(0).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(1).setVisibility(View.VISIBLE);
            titleBar.getRightGroup().getChildAt(2).setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            adapter.setIsEdit(isEdit);
            adapter.notifyDataSetChanged();

        }

    }


    /**
     * 审批数量
     */
    private void getApproveNum() {
        NetAPI.getApproveNumWk(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // A null or empty response is ignored, leaving the label and entity unchanged.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    approveNumEntity = new Gson().fromJson(result, ApproveNumEntity.class);
                    // The whole entity is posted for any EventBus subscriber.
                    EventBus.getDefault().post(approveNumEntity);

                    // A count of 3 gives the label plus "(3)"; 0 restores the bare label, and a
                    // negative count leaves the text as it was.
                    if (approveNumEntity.getMyToDoNum() > 0) {
                        approve_no.setText(getString(R.string.approve_no) + "(" + approveNumEntity.getMyToDoNum() + ")");
                    } else if (approveNumEntity.getMyToDoNum() == 0) {
                        approve_no.setText(getString(R.string.approve_no));
                    }
                }
            }

            @Override
            public void complite() {
                // Dismisses the progress dialog even though start shows none.
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * 批量同意
     */
    private void batchApproval() {
        List<ApproveItemEntity> lists = fragment1.getLists();
        List<BatchApprovalEntity> batchApprovalEntities = new ArrayList<>();
        List<ApproveItemEntity> approveItemEntities = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // Only checked items are sent; each becomes an entry with action link name "同意" plus
            // the item's taskId and procId.
            if (lists.get(i).isChecked()) {
                BatchApprovalEntity entity = new BatchApprovalEntity();
                entity.setActionLinkName("同意");
                entity.setTaskId(lists.get(i).getTaskId());
                entity.setProcId(lists.get(i).getProcId());
                batchApprovalEntities.add(entity);
                approveItemEntities.add(lists.get(i));
            }
        }
        // With nothing checked, a toast asks for a choice and no request is made.
        if (batchApprovalEntities.size() == 0) {
            TostUtil.show(getString(R.string.approve_please_choose));
            return;
        }
        LogUtil.E("123", new Gson().toJson(batchApprovalEntities, new TypeToken<List<BatchApprovalEntity>>() {
        }.getType()));
        // The entries are sent as one JSON array.
        NetAPI.bpmBatchapprove(new Gson().toJson(batchApprovalEntities, new TypeToken<List<BatchApprovalEntity>>() {
        }.getType()), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msgBean) {
                TostUtil.show(msgBean.getMsg());
                // On success, setIsEdit(true) reapplies the edit-mode views and the counts are
                // fetched again.
                setIsEdit(true);
                getApproveNum();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Page 0 reloads after the request, so approved items drop out of the list.
                fragment1.getSrlLayout().autoRefresh();
                dissmisProgress();
            }
        }, TAG);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the to-do count each time the screen comes back, such as after the filter
        // screen.
        getApproveNum();
    }


    //根据选中的数量判断全选按钮的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNum(MyApproveNumEvent event) {
        // With 2 of 5 checked this shows "2/5"; select-all is set only when the two counts match,
        // which includes 0/0.
        tvSelectNum.setText(event.getSelectNum() + "/" + event.getAllNum());
        if (event.getAllNum() == event.getSelectNum()) {
            cbChooseAll.setSelected(true);
        } else {
            cbChooseAll.setSelected(false);
        }


    }
    //判断是否有批量同意
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBatchApproval(BatchApprovelEvent event) {
        if (!event.isHasBatch()) {
            // INVISIBLE keeps the icon's space; this handler never makes it visible again.
            titleBar.getRigthView().getChildAt(0).setVisibility(View.INVISIBLE);
        }


    }

}
