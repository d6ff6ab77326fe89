/*
 * Collects invoice search criteria from pickers and text fields and posts them as one
 * InvFilterEntity on the default EventBus, then closes the screen. initData loads the expense-type
 * tree through NetAPI.getCostList. onSuccess turns it into three structures: parent names
 * (leftData), parent records at the same indexes (leftbackData), and a map from parent name to its
 * children (rightData). showTypeView hands these to SelectPop, and a pick there sets tvExpenseType
 * and expenseCode, which the filter button later reads. Pickers store only display labels, which
 * getInvType and getInvStatus turn back into numbers by comparing against the same string
 * resources, so the picker lists and those methods must stay in step.
 */
package com.welmelin.telmevel.ui.work.invoicemanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvFilterEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvFilterActivity extends BaseActivity {
    TitleTextView tvStartdate;
    TitleTextView tvEnddate;
    TitleTextView tvInvType;
    TitleTextView tvInvStatus;
    TitleTextView tvExpenseType;
    TitleEditText tetDm;
    TitleEditText tetHm;
    TitleEditText tetSale;
    TitleEditText tetBuyname;
    TextView tvFilter;
    TitleTextView ttvInvSource;
    //=====费用类别数据===================
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();//存储多级类别数据


    /**
     * leftData and leftbackData are filled in the same loop, so index n of both describes the same
     * parent.
     */
    private ArrayList<String> leftData = new ArrayList<>();//一级目录集合
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();//主要用来存储前台传回的一级目录数据对象，每项里面存了id、类别代码，类别名称等等,根据leftData集合中的索引结合数据
    /**
     * Keyed by parent display name; two parents with the same name leave only the later one's
     * children here.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();  //key一级目录名 -》value 对应子目录的集合
    private TypeHelper typehelper;
    /**
     * Stays null until a child type is chosen, and the filter posts it unchanged, null included.
     */
    private String expenseCode;
    /**
     * Kept as a field so the selection callback can dismiss the popup it belongs to.
     */
    private SelectPop pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, InvFilterActivity.class));
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.query_invoice);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_inv_filter);

    }

    @Override
    public void initData() {
        // Created before the load starts because both selection paths resolve icons through it.
        typehelper = new TypeHelper(this);
        initCostType();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Single click handler for the seven views wired in the binding class, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_inv_source://发票来源
                final List sources = new ArrayList();
                sources.add(getString(R.string.dianzifapiao));
                sources.add(getString(R.string.fapiaosaomiao));
                sources.add(getString(R.string.weixinkabao));
                sources.add(getString(R.string.fapiaopaizhao));
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        ttvInvSource.setText((String) sources.get(options1));
                        // The source filter uses this code, not the label: the filter reads
                        // reserve1. For example, picking the second entry (position 1) stores
                        // "15".
                        if (options1 == 0) {
                            ttvInvSource.setReserve1("12");
                        } else if (options1 == 1) {
                            ttvInvSource.setReserve1("15");
                        } else if (options1 == 2) {
                            ttvInvSource.setReserve1("16");
                        } else if (options1 == 3) {
                            ttvInvSource.setReserve1("18");
                        }
                    }
                }).setTitleText(ttvInvSource.getTitle()).build();
                pvOptions.setPicker(sources, null, null);
                pvOptions.show();
                break;
            case R.id.tv_startdate:
                // The field's current text is passed in as the starting value, and the chosen date
                // is written back as text, which the filter posts as-is.
                new DateTimePickerTools(this, tvStartdate.getTitle(), tvStartdate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateDesc) {
                        tvStartdate.setText(dateDesc);
                    }
                });
                break;
            case R.id.tv_enddate:
                new DateTimePickerTools(this, tvEnddate.getTitle(), tvEnddate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateDesc) {
                        tvEnddate.setText(dateDesc);

                    }
                });
                break;
            // Only the label is kept here; getInvType converts it to a number when the filter is
            // built.
            case R.id.tv_inv_type:
                final List invtypes = new ArrayList();
                invtypes.add(getString(R.string.zengzhishuiputongfapiao));
                invtypes.add(getString(R.string.zengzhishuizhuanyongfapiao));
                invtypes.add(getString(R.string.zengzhishuidianziputongfapiao));
                invtypes.add(getString(R.string.qita));
                OptionsPickerView pvtype = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvInvType.setText((String) invtypes.get(options1));
                    }
                }).setTitleText(tvInvType.getTitle()).build();
                pvtype.setPicker(invtypes, null, null);
                pvtype.show();
                break;
            case R.id.tv_inv_status:
                final List invstatus = new ArrayList();
                invstatus.add(getString(R.string.weibaoxiao));
                invstatus.add(getString(R.string.shenpizhong));
                invstatus.add(getString(R.string.shenpiwancheng));
                invstatus.add(getString(R.string.yizhifu));
                invstatus.add(getString(R.string.yiruzhang));
                OptionsPickerView pvStatus = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvInvStatus.setText((String) invstatus.get(options1));
                    }
                }).setTitleText(tvInvStatus.getTitle()).build();
                pvStatus.setPicker(invstatus, null, null);
                pvStatus.show();
                break;
            case R.id.tv_expense_type:
                showTypeView();
                break;
            case R.id.tv_filter:
                // Free-text fields are copied as typed, and type and status go through the
                // label-to-number mapping.
                InvFilterEntity filterEntity = new InvFilterEntity();
                filterEntity.setStartTime(tvStartdate.getText());
                filterEntity.setEndTime(tvEnddate.getText());
                filterEntity.setInvoiceType(getInvType(tvInvType.getText()));
                filterEntity.setStatus(getInvStatus(tvInvStatus.getText()));
                filterEntity.setExpenseCode(expenseCode);
                filterEntity.setInvoiceCode(tetDm.getText());
                filterEntity.setInvoiceNumber(tetHm.getText());
                filterEntity.setSalesName(tetSale.getText());
                filterEntity.setPurchaserName(tetBuyname.getText());
                filterEntity.setSource(ttvInvSource.getReserve1());
                // Posted before finish so a subscriber on the calling screen receives the criteria
                // as this screen closes.
                EventBus.getDefault().post(filterEntity);
                finish();
                break;
        }
    }

    /**
     * Returns the 1-based position of the label in the picker's list, for example the second entry
     * gives 2. It returns 0 when the text matches no label, such as when nothing was picked.
     */
    public int getInvType(String type) {
        int i = 0;
        if (type.equals(getString(R.string.zengzhishuiputongfapiao))) {
            i = 1;
        } else if (type.equals(getString(R.string.zengzhishuizhuanyongfapiao))) {
            i = 2;
        } else if (type.equals(getString(R.string.zengzhishuidianziputongfapiao))) {
            i = 3;
        } else if (type.equals(getString(R.string.qita))) {
            i = 4;
        }
        return i;
    }

    /**
     * Same scheme as getInvType over the five status labels: 1 to 5 by list position, and 0 for
     * anything else.
     */
    public int getInvStatus(String status) {
        int i = 0;
        if (status.equals(getString(R.string.weibaoxiao))) {
            i = 1;
        } else if (status.equals(getString(R.string.shenpizhong))) {
            i = 2;
        } else if (status.equals(getString(R.string.shenpiwancheng))) {
            i = 3;
        } else if (status.equals(getString(R.string.yizhifu))) {
            i = 4;
        } else if (status.equals(getString(R.string.yiruzhang))) {
            i = 5;
        }
        return i;
    }

    public void initCostType() {
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void complite() {

            }

            @Override
            public void onErro(String erroString, Exception e) {
                // On failure the three structures keep their previous contents, so if no load ever
                // succeeded, showTypeView shows its toast.
                dissmisProgress();
            }

            @Override
            public void onSuccess(String output) {
                listEntities = new Gson().fromJson(output, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                // Cleared before refilling so a repeated load replaces the entries instead of
                // appending duplicates.
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity entity : listEntities) {
                    ParentTypeEntity backentity = new ParentTypeEntity();
                    backentity.setId(entity.getId());
                    backentity.setExpenseCode(entity.getExpenseCode());
                    backentity.setExpenseType(entity.getExpenseType());
                    backentity.setExpenseIcon(entity.getExpenseIcon());
                    backentity.setIsTravel(entity.getIsTravel());//是否是出差单据
                    backentity.setIsDaily(entity.getIsDaily());//是否是日常单据
                    backentity.setIsApproval(entity.getIsApproval());//是否是审批单据
                    leftData.add(entity.getExpenseType());
                    leftbackData.add(backentity);
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> entityslist = new ArrayList();
                    // Copies the children into a fresh ArrayList so the map holds the concrete
                    // type SelectPop is given.
                    for (int i = 0; i < entity.getGetExpTypeList().size(); i++) {
                        entityslist.add(entity.getGetExpTypeList().get(i));
                    }
                    rightData.put(entity.getExpenseType(), entityslist);//存入子节点的数据
                }
            }

            @Override
            public void start() {

            }
        }, TAG);


    }


    public void showTypeView() {
        // Guards the popup: with no parents or no child map there is nothing to choose, so a toast
        // is shown instead.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int parentPosition, String parentTitle, int childPosition, String childTitle) {
                // Finds the chosen child through the parent title and the child index inside that
                // parent's list in rightData.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity bean = rightData.get(parentTitle).get(childPosition);
                tvExpenseType.setText(bean.getExpenseType());
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(bean.getExpenseIcon(), 2));
                // setCompoundDrawables draws using the drawable's existing bounds, so a 60 by 60
                // pixel box is set first.
                drawable.setBounds(0, 0, 60, 60);
                tvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                expenseCode = bean.getExpenseCode();
                pop.dismiss();
            }
        }, listEntities);
        // Anchored to the layout's activity_main view and shown from the bottom of the window.
        pop.showAtLocation((View) this.findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity bean){
        tvExpenseType.setText(bean.getExpenseCat()+"/"+bean.getExpenseType());
        expenseCode=bean.getExpenseCode();
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(bean.getExpenseIcon(), 2));
        drawable.setBounds(0, 0, 60, 60);
        tvExpenseType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }
}
