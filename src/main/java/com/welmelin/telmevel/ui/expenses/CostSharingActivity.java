/*
 * Edits one cost-sharing entry and hands it back to the screen that opened it. The static launch
 * methods pack a request type, an optional existing CostShareEntity and a list of field
 * configurations into the Intent. During setup, that field list decides which widgets are shown,
 * what they are titled and which are required. The expense types are then fetched and shown in one
 * of three ways: a grid, a two-level popup or a separate chooser screen, depending on the server's
 * result value. Each chooser row returns through onActivityResult with its own request code and
 * writes straight into mainEntity. The confirm button checks the required widgets, copies the
 * typed fields, posts mainEntity on the default EventBus and finishes.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.BusDeptChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostCenterChooseActivity;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.ManagementMemberActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CostSharingActivity extends BaseActivity {

    TitleTextView ttvExpenseBranchId;
    TitleTextView ttvDept;
    TitleTextView ttvYwdept;
    TitleTextView costCenter;
    TitleTextView ttvProj;
    TitleTextView costType;
    VoiceEditText vetRemark;

    ResevedMainView reserved;
    TitleEditTextAmount tetAmount;
    TextView tvSure;
    GridViewInScrollView gvCosttype;

    /**
     * Request type from the launching Intent; initCostType sends it as a string to
     * NetAPI.getExpenseType to pick which expense types are returned.
     */
    public int type;
    /**
     * The entry being built. It arrives through the Intent when editing and is null for a new
     * entry until initData creates an empty one, so every handler after initData can write into
     * it.
     */
    private CostShareEntity mainEntity;
    /**
     * Field configuration from the Intent. initView iterates it without a null check, so launch
     * must always be given a list.
     */
    private List<ViewInfoEntity> infoList;

    /**
     * Widgets marked required, filled by setViewHintAndTitle in infoList order and read by
     * checkNull, which also appends the reserved view's required children.
     */
    private AbstractList<View> viewList = new ArrayList<>();

    /**
     * Display mode for expense types. It starts as the grid and is replaced by the server result
     * in initCostType; onViewClicked branches on it.
     */
    private int typeShow = 1;//1 方格展示，2 二级类型弹框，3 类型选择页面
    //简单类型列表
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * One map per grid cell. Only "image" and "text" are bound by the adapter; the other keys ride
     * along so the grid click handler can copy them into mainEntity.
     */
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    private TypeHelper typehelper;
    //复杂二列表 集合
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    //展示的 左边为一级类型，右侧为其二级类型
    private ArrayList<String> leftData = new ArrayList<>();
    /**
     * Built in step with leftData, holding one ParentTypeEntity per first-level type in the same
     * order.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Second-level types keyed by their first-level type name. If two first-level types share a
     * name, the later child list replaces the earlier one while leftData keeps both names.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();
    /**
     * Rebuilt on every showTypeView call and kept here so the next tap can dismiss a popup that is
     * still open.
     */
    private SelectPop pop;
    private String groupName;
    private String groupId;

    /**
     * New-entry launch: it passes a null entity, so initData starts from an empty CostShareEntity.
     */
    public static void launch(Context context, int type, List<ViewInfoEntity> viewInfoList) {
        launch(context, type, viewInfoList, null);
    }

    //用来编辑时候的页面传递
    public static void launch(Context context, int type, List<ViewInfoEntity> viewInfoList, CostShareEntity value) {
        // The cast further down needs viewInfoList to really be an ArrayList, otherwise it throws
        // ClassCastException before the Intent is sent.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putParcelable("DATA", value);
        bundle.putParcelableArrayList("VIEW", (ArrayList<? extends Parcelable>) viewInfoList);
        Intent intent = new Intent(context, CostSharingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type, mainEntity and infoList are already set
        // for any setup the base class runs from there. Without extras all three keep their
        // defaults and infoList stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            mainEntity = bundle.getParcelable("DATA");
            infoList = bundle.getParcelableArrayList("VIEW");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("费用分摊");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_cost_sharing);
        ViewInfoEntity entity;
        // Field names not matched below are ignored. Each matched name configures the one widget
        // it belongs to.
        for (int i = 0; i < infoList.size(); i++) {
            entity = infoList.get(i);
            //根据字段展示 该展示的view
            switch (entity.getFieldName()) {
                case "BranchId":
                    setViewShow(entity, ttvExpenseBranchId);
                    setViewHintAndTitle(entity, ttvExpenseBranchId);
                    break;
                case "RequestorDeptId":
                    setViewShow(entity, ttvDept);
                    setViewHintAndTitle(entity, ttvDept);
                    break;
                case "RequestorBusDeptId":
                    setViewShow(entity, ttvYwdept);
                    setViewHintAndTitle(entity, ttvYwdept);
                    break;
                case "CostCenterId":
                    setViewShow(entity, costCenter);
                    setViewHintAndTitle(entity, costCenter);
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    break;
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                    // The reserved value is cleared before handing the config to the reserved view
                    // so it starts empty; when editing, initData puts the saved text back through
                    // setChooseText.
                    entity.setFieldValue("");
                    reserved.setReserved(entity);
                    break;
                case "Amount":
                    setViewShow(entity, tetAmount);
                    setViewHintAndTitle(entity, tetAmount);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;
                case "ExpenseCode":
                    setViewShow(entity, costType);
                    setViewHintAndTitle(entity, costType);
                    break;
            }
        }
    }


    //根据是否展示判断状态
    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) {
            return;
        }
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    //根据是否必填设置hint字段
    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {
        //根据View获取当前的类型
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleTextView) view).setHint(entity.getTips() + this.getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_please_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditText) view).setContentHint(entity.getTips() + this.getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(entity.getTips() + this.getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 0) {//非必填
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips());
                }
            } else if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
                if (!StringUtil.isBlank(entity.getTips())) {
                    ((VoiceEditText) view).setHint(entity.getTips() + this.getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else {
            // Any other widget type gets no title or hint, but is still tracked for the required
            // check when isRequired is 1.
            if (entity.getIsRequired() == 1) {//必填
                viewList.add(view);
            }
        }
    }

    @Override
    public void initData() {
        // Created before initCostType because both the grid rows and the selected-type icon look
        // up drawables through it.
        typehelper = new TypeHelper(this);
        // Editing path: each widget is refilled from the saved entity. The reserved fields use
        // keys matching the names handled in initView.
        if (mainEntity != null) {
            //编辑
            ttvExpenseBranchId.setText(mainEntity.getBranch());
            ttvDept.setText(mainEntity.getRequestorDept());
            ttvYwdept.setText(mainEntity.getRequestorBusDept());
            ttvProj.setText(mainEntity.getProjName());
            costCenter.setText(mainEntity.getCostCenter());
            // The type row shows the category and type joined by "/", the same format used after
            // every later type selection.
            costType.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
            reserved.setChooseText("Reserved1", mainEntity.getReserved1());
            reserved.setChooseText("Reserved2", mainEntity.getReserved2());
            reserved.setChooseText("Reserved3", mainEntity.getReserved3());
            reserved.setChooseText("Reserved4", mainEntity.getReserved4());
            reserved.setChooseText("Reserved5", mainEntity.getReserved5());
            tetAmount.setText(mainEntity.getAmount());
            vetRemark.setText(mainEntity.getRemark());
        } else {
            //新增
            mainEntity = new CostShareEntity();
        }
        // Runs for both new and edited entries, so the type list is always fetched once per screen
        // setup.
        initCostType();
    }

    @Override
    public void initListener() {
        tvSure.setOnClickListener(this);
        // Grid position i indexes data_list directly, and the adapter was built on that same list,
        // so the positions line up.
        gvCosttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mainEntity.setExpenseType((String) data_list.get(i).get("text"));
                mainEntity.setExpenseCode((String) data_list.get(i).get("code"));
                mainEntity.setExpenseIcon((String) data_list.get(i).get("icon"));
                mainEntity.setExpenseCatCode((String) data_list.get(i).get("catcode"));
                mainEntity.setExpenseCat((String) data_list.get(i).get("cat"));
                costType.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
                // The icon code is turned into a drawable resource by typehelper and fixed at
                // 60×60 px, replacing the down/right arrow at the end of the type row.
                Drawable img = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
                img.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, img, null);
                // The grid collapses once a type is picked, so the next tap on the row opens it
                // again.
                gvCosttype.setVisibility(View.GONE);
            }
        });
        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // Request code 16 is the one onActivityResult treats as voice input for the
                // remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (checkNull()) {
                    mainEntity.setAmount(tetAmount.getText());
                    mainEntity.setRemark(vetRemark.getText());
                    mainEntity.setReserved1((String) reserved.getValuesFromKey("Reserved1"));
                    mainEntity.setReserved2((String) reserved.getValuesFromKey("Reserved2"));
                    mainEntity.setReserved3((String) reserved.getValuesFromKey("Reserved3"));
                    mainEntity.setReserved4((String) reserved.getValuesFromKey("Reserved4"));
                    mainEntity.setReserved5((String) reserved.getValuesFromKey("Reserved5"));

                    EventBus.getDefault().post(mainEntity);
                    finish();
                }
                break;
        }
    }

    /**
     * Each row opens a chooser whose request code (3 to 8) matches a case in onActivityResult. The
     * current id is passed along so the chooser can start from it. The 0 fallback applies only
     * while mainEntity is still null, which is before initData runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_expense_branchId:
                BranchChooseActivity.launchForResult(this, mainEntity != null ? mainEntity.getBranchId() : 0, 3);
                break;
            case R.id.ttv_dept:
                Bundle bundle = new Bundle();
                // The member screen is opened with TYPE 1. Its result is read in case 4 as a
                // Bundle under "data" holding "id" and "string".
                bundle.putInt("TYPE", 1);
                startActivityForResult(ManagementMemberActivity.class, bundle, 4);
                break;
            case R.id.ttv_ywdept://业务部门
                BusDeptChooseActivity.launchForResult(this, mainEntity != null ? mainEntity.getRequestorBusDeptId() : 0, 5);
                break;
            case R.id.costCenter://成本中心
                CostCenterChooseActivity.launchForResult(this, mainEntity != null ? mainEntity.getCostCenterId() : 0, 6);
                break;
            case R.id.ttv_proj://项目
                ProjectChooseActivity.launchForResult(this, mainEntity != null ? mainEntity.getProjId() : 0, 7);

                break;
            case R.id.cost_type://实际费用类型
                // In grid mode the tap toggles the grid. The arrow icon is swapped only while no
                // type is chosen, so a chosen type's icon is not overwritten.
                if (typeShow == 1) {
                    if (gvCosttype.getVisibility() == View.GONE) {
                        gvCosttype.setVisibility(View.VISIBLE);
                        if (costType.getText().equals("")) {
                            Drawable img = getResources().getDrawable(R.mipmap.icon_down);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, img, null);
                        }
                    } else {
                        gvCosttype.setVisibility(View.GONE);
                        if (costType.getText().equals("")) {
                            Drawable img = getResources().getDrawable(R.mipmap.icon_right);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            costType.getTv_type2().setCompoundDrawables(null, null, img, null);
                        }
                    }
                } else if (typeShow == 2) {
                    // An open popup is closed before a new one is built, so two popups never
                    // stack.
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                } else if (typeShow == 3) {
                    // In mode 3 the full list goes to the chooser screen, and the chosen child
                    // comes back under request code 8.
                    CostTypeChooseActivity.launchForResult(this, listEntities, 8);
                }
                break;

        }
    }


    /**
     * The adapter is bound to an empty data_list before the request, so the grid exists at once
     * and is filled in place when the response arrives. typeShow takes the server's result value.
     * For example, result 2 fills leftData/rightData and makes the next tap on the type row open
     * the popup.
     */
    public void initCostType() {
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        gvCosttype.setAdapter(sim_adapter);
        NetAPI.getExpenseType(type + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String response) {
                NewTypesEntity entity = new Gson().fromJson(response, NewTypesEntity.class);
                typeShow = entity.getResult();
                if (entity.getResult() == 1) {
                    //简单列表
                    boxEntities = entity.getExpTypBoxOutputs();
                    // With no box list the method returns early, leaving an empty grid while
                    // typeShow is already 1.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> m = new HashMap<String, Object>();
                        // "image" holds a drawable resource id, which SimpleAdapter binds to
                        // R.id.image in each cell.
                        m.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        m.put("text", boxEntities.get(i).getExpenseType());
                        m.put("code", boxEntities.get(i).getExpenseCode());
                        m.put("icon", boxEntities.get(i).getExpenseIcon());
                        m.put("pcode", boxEntities.get(i).getParentCode());
                        m.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        m.put("cat", boxEntities.get(i).getExpenseCat());
                        m.put("tag", boxEntities.get(i).getTag());
                        m.put("tax", boxEntities.get(i).getTax());
                        data_list.add(m);
                    }
                    sim_adapter.notifyDataSetChanged();
                    // Recomputes the grid height from its children after filling, since the grid
                    // sits inside a scroll view.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(gvCosttype);
                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    //复杂二列表或者复杂三列表
                    listEntities = entity.getExpTypListOutputs();
                    // All three collections are cleared first, so a second response rebuilds them
                    // instead of appending duplicates.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity one : listEntities) {
                        ParentTypeEntity back = new ParentTypeEntity();
                        back.setId(one.getId());
                        back.setExpenseCatCode(one.getExpenseCatCode());
                        back.setExpenseCat(one.getExpenseCat());
                        back.setExpenseCode(one.getExpenseCode());
                        back.setExpenseType(one.getExpenseType());
                        back.setExpenseIcon(one.getExpenseIcon());
                        back.setIsTravel(one.getIsTravel());
                        back.setIsDaily(one.getIsDaily());
                        back.setIsApproval(one.getIsApproval());
                        back.setTax(one.getTax());
                        leftData.add(one.getExpenseType());
                        leftbackData.add(back);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> templistEntities = new ArrayList<>();
                        // The children are copied into a new ArrayList so rightData holds its own
                        // list per first-level type.
                        for (int i = 0; i < one.getGetExpTypeList().size(); i++) {
                            templistEntities.add(one.getGetExpTypeList().get(i));
                        }
                        rightData.put(one.getExpenseType(), templistEntities);
                    }
                }

            }

            @Override
            public void onErro(String e, Exception error) {
                // On error the message is shown as a toast and the progress indicator is hidden;
                // complite also hides it on the normal path.
                TostUtil.show(e);
                dissmisProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Shows a toast and returns when the two-level data is missing or empty, for example when the
     * type row is tapped before the response arrives.
     */
    public void showTypeView() {
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show(getString(R.string.wuxiangguanfeiyongleibie));
            return;
        }
        pop = new SelectPop(this, this.getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int parent, String parentContent, int poisition, String redytodu) {
                //poisition为子类的位置  parent为成本类型的位置
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item = rightData.get(parentContent).get(poisition);
                // The chosen child is looked up by the first-level name in parentContent, not by
                // the parent index, and its fields are copied into mainEntity the same way as in
                // the grid and chooser paths.
                mainEntity.setExpenseCode(item.getExpenseCode());
                mainEntity.setExpenseIcon(item.getExpenseIcon());
                mainEntity.setExpenseType(item.getExpenseType());
                mainEntity.setExpenseCat(item.getExpenseCat());
                mainEntity.setExpenseCatCode(item.getExpenseCatCode());
                costType.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
                Drawable img = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
                img.setBounds(0, 0, 60, 60);
                costType.getTv_type2().setCompoundDrawables(null, null, img, null);
                pop.dismiss();
            }
        }, listEntities);
        // The popup is anchored to the root layout rl_main at the bottom of the window.
        pop.showAtLocation((View) findViewById(R.id.rl_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs on the main thread when a GetExpTypeListEntity is posted on the EventBus, provided this
     * activity is registered. The text here is built by plain "/" concatenation rather than
     * StringUtil.addStr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity item) {
        costType.setText(item.getExpenseCat() + "/" + item.getExpenseType());
        mainEntity.setExpenseCode(item.getExpenseCode());
        mainEntity.setExpenseIcon(item.getExpenseIcon());
        mainEntity.setExpenseType(item.getExpenseType());
        mainEntity.setExpenseCat(item.getExpenseCat());
        mainEntity.setExpenseCatCode(item.getExpenseCatCode());
        Drawable img = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
        img.setBounds(0, 0, 60, 60);
        costType.getTv_type2().setCompoundDrawables(null, null, img, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 16://语音
                    String result = data.getStringExtra("result");
                    // Recognised speech is appended to the remark already typed instead of
                    // replacing it.
                    vetRemark.setText(vetRemark.getText() + result);
                    break;
                case 3://分支机构
                    BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                    mainEntity.setBranchId(branchOfficeEntity.getGroupId());
                    mainEntity.setBranch(branchOfficeEntity.getGroupName());
                    ttvExpenseBranchId.setText(branchOfficeEntity.getGroupName());
                    break;
                case 4://部门
                    Bundle bundles = data.getBundleExtra("data");
                    String id = bundles.getString("id");
                    String name = bundles.getString("string");
                    mainEntity.setRequestorDept(name);
                    // The department id comes back as a string; Integer.parseInt throws if it is
                    // null or not a number.
                    mainEntity.setRequestorDeptId(Integer.parseInt(id));
                    ttvDept.setText(name);
                    break;
                case 5: //业务部门
                    BusDeptEntity item = data.getParcelableExtra("CHOOSEITEM");
                    mainEntity.setRequestorBusDeptId(item.getId());
                    mainEntity.setRequestorBusDept(item.getName());
                    ttvYwdept.setText(item.getName());
                    break;
                case 6://成本中心
                    TraCostCenterEntity traSearchCostCenterPostItem = data.getParcelableExtra("CHOOSEITEM");
                    mainEntity.setCostCenter(traSearchCostCenterPostItem.getCostCenter());
                    mainEntity.setCostCenterId(traSearchCostCenterPostItem.getId());
                    costCenter.setText(traSearchCostCenterPostItem.getCostCenter());
                    break;
                case 7://项目
                    ProjsEntity projsEntity = data.getParcelableExtra("CHOOSEITEM");
                    // The project is stored and shown as number/name joined by "/".
                    mainEntity.setProjName(StringUtil.addStr(projsEntity.getNo(), projsEntity.getProjName(), "/"));
                    mainEntity.setProjId(projsEntity.getId());
                    mainEntity.setProjMgr(projsEntity.getProjMgr());
                    // A blank manager user id becomes 0; otherwise it must parse as an integer.
                    mainEntity.setProjMgrUserId(!StringUtil.isBlank(projsEntity.getProjMgrUserId()) ? Integer.parseInt(projsEntity.getProjMgrUserId()) : 0);
                    ttvProj.setText(StringUtil.addStr(projsEntity.getNo(), projsEntity.getProjName(), "/"));
                    break;
                case 8://成本类型(三列表)
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity itemType = data.getParcelableExtra("CHOOSEITEM");
                    mainEntity.setExpenseCode(itemType.getExpenseCode());
                    mainEntity.setExpenseIcon(itemType.getExpenseIcon());
                    mainEntity.setExpenseType(itemType.getExpenseType());
                    mainEntity.setExpenseCat(itemType.getExpenseCat());
                    mainEntity.setExpenseCatCode(itemType.getExpenseCatCode());
                    costType.setText(StringUtil.addStr(mainEntity.getExpenseCat(), mainEntity.getExpenseType(), "/"));
                    Drawable img = getResources().getDrawable(typehelper.getIcByCode(mainEntity.getExpenseIcon(), 2));
                    img.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, img, null);
                    break;
                // Results under code 187 carry the reserved field key in "VIEW" and its display
                // text in "NAME", which the reserved view writes into the matching child.
                case 187://预留字段
                    String view = data.getStringExtra("VIEW");
                    String name1 = data.getStringExtra("NAME");
                    reserved.setChooseText(view, name1);
                    break;
            }
        }
    }

    /**
     * Returns false at the first empty required field, after showing a toast for it. Reserved
     * children are checked first, then viewList in infoList order. Each instanceof test is
     * separate, so a widget is checked by every branch whose type it matches.
     */
    public boolean checkNull() {
        // The reserved view's required children are appended to viewList, so the loop below covers
        // them as well.
        viewList.addAll(reserved.getIsRequired());
        if (reserved.getIsRequired() != null && reserved.getIsRequired().size() > 0) {
            for (View view : reserved.getIsRequired()) {
                ReservedChildView childView = (ReservedChildView) view;
                if (StringUtil.isBlank(childView.getText())) {
                    TostUtil.show(childView.getToastHint());
                    return false;
                }
            }
        }
        //判断必填项
        for (View view : viewList) {
            if (view instanceof TitleTextView) {
                TitleTextView text = ((TitleTextView) view);
                if (StringUtil.isBlank(text.getText())) {
                    // The message is the "please choose" string followed by the row title,
                    // matching the hint style set for TitleTextView rows.
                    TostUtil.show(this.getString(R.string.approve_please_choose) + text.getTitle());
                    return false;
                }
            }
            if (view instanceof ReservedChildView) {
                ReservedChildView text = (ReservedChildView) view;
                if (StringUtil.isBlank(text.getText())) {
                    TostUtil.show(text.getToastHint());
                    return false;
                }
            }
            if (view instanceof TitleEditTextAmount) {
                TitleEditTextAmount text = (TitleEditTextAmount) view;
                if (StringUtil.isBlank(text.getText())) {
                    TostUtil.show(getString(R.string.please_enter_the) + text.getTitle());
                    return false;
                }
            }
            if (view instanceof VoiceEditText) {
                VoiceEditText text = (VoiceEditText) view;
                if (StringUtil.isBlank(text.getText())) {
                    TostUtil.show(getString(R.string.please_enter_the) + text.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
