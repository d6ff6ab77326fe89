/*
 * Lets the user choose a reimbursement class and an expense category for orders handed over
 * through launch, then turns each order into an import record and posts them all as one JSON
 * array. initData creates the TypeHelper and requests the reimbursement types. Their success
 * handler maps the type codes 1, 2 and 3 to names, builds the class list from locally stored
 * process records and loads the expense types for class 1. Each expense-type response sets
 * typeShow, which decides whether the category comes from the inline grid, the two-level SelectPop
 * or CostTypeChooseActivity; the EventBus subscriber getExpenseType applies a chosen child the
 * same way the popup does. All three paths write the same selected-category fields, which the
 * import button copies into every record. A successful import posts OrderImportEvent and finishes
 * the screen.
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
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.entity.ImportTmcOrderEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.entity.TmcOrderEntity;
import com.welmelin.telmevel.event.OrderImportEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.Tmcutil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.welmelin.telmevel.widget.pickerview.SelectPopSingleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportTmcOrderActivity extends BaseActivity {

    /**
     * Shows the chosen class name. Its text is compared with travelType, dailyType and specialType
     * to derive costType, and it must be non-blank before a category can be picked or an import
     * sent.
     */
    private TitleTextView classType;

    /**
     * Shows "cat/typeName" once a category is chosen. Its right-hand drawable is either an arrow
     * (right or down) or the chosen category's icon.
     */
    private TitleTextView reimbursementType;

    /**
     * Inline category grid, used when typeShow is 1; it is hidden again after an item is picked.
     */
    private GridViewInScrollView mGridView;

    private Button btImport;



    /**
     * Binds the "image" and "text" keys of data_list to R.id.image and R.id.text; a new adapter is
     * created on every initCostType call.
     */
    private SimpleAdapter sim_adapter;

    /**
     * One map per box entity, holding the keys image, text, code, icon, pcode, catcode, cat and
     * tag; grid positions index straight into this list.
     */
    private ArrayList<Map<String, Object>> data_list;

    private SelectPop pop;

    private SelectPopSingleView popView;

    /**
     * Turns an icon code into a drawable resource through getIcByCode(icon, 2); it is created in
     * initData, so every icon lookup depends on that having run first.
     */
    public TypeHelper typehelper;

    private BaiWangEntity entity;

    /**
     * Mirrors the result field of the latest expense-type response: 1 shows the grid, 2 the popup
     * and 3 the separate chooser activity; it starts at 1.
     */
    private int typeShow = 1;
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();// 无类型时报销类型的集合
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>(); // 有类型时报销类型的集合
    private ArrayList<String> leftData = new ArrayList<>(); // pop弹窗左侧数据
    /**
     * Parallel to leftData by index, so the popup's flPosition can read the parent's expense code
     * from here.
     */
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>(); // pop弹窗左侧数据
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>(); // pop弹窗右侧数据
    /**
     * Class names offered in the single-choice popup, filled from the stored process records.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * typeName through tag describe the current category. They are reset to "" when the class
     * changes and copied into every import entity.
     */
    private String typeName;
    private String typeCode;
    private String typeIcon;
    private String parentCode;
    private String catCode;
    private String cat;
    private String tag;
    private int type;
    /**
     * 1 for travel, 2 for daily and 3 for special, matching the type codes read in
     * getReimbursementTypes; it is written into every import entity.
     */
    private int costType;
    /**
     * Orders passed under the "data" extra by launch.
     */
    List<TmcOrderEntity> chooseList;
    private List<ReimbursementTypeEntity> typeList = new ArrayList<>();
    /**
     * Display names for the type codes 1, 2 and 3, filled from the reimbursement-type response.
     */
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the orders before super.onCreate runs, so chooseList is already set before the
        // superclass code executes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseList = bundle.getParcelableArrayList("data");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * The list is cast to ArrayList for putParcelableArrayList, so callers must pass an ArrayList;
     * any other List implementation throws ClassCastException here.
     */
    public static void launch(Context context, List<TmcOrderEntity> chooseList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) chooseList);
        Intent intent = new Intent(context, ImportTmcOrderActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {

        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.daorudingdan));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_type_and_class);
        classType = findViewById(R.id.ttv_typeclass);
        reimbursementType = findViewById(R.id.ttv_type);
        mGridView = findViewById(R.id.gv_costtype);
        btImport = findViewById(R.id.btn_import);

    }

    @Override
    public void initData() {
        // The helper must exist before any response handler calls getIcByCode;
        // getReimbursementTypes then starts the chain that loads the classes and the expense
        // types.
        typehelper = new TypeHelper(this);
        getReimbursementTypes();
    }

    @Override
    public void initListener() {
        classType.setOnClickListener(this);
        reimbursementType.setOnClickListener(this);
        btImport.setOnClickListener(this);
        // Copies the picked map's values into the selection fields. For example, cat "Transport"
        // and text "Taxi" give the label "Transport/Taxi". The icon is drawn at a fixed 60 by 60
        // pixels.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                catCode = (String) data_list.get(position).get("catcode");
                cat = (String) data_list.get(position).get("cat");
                tag = (String) data_list.get(position).get("tag");
                reimbursementType.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                drawable.setBounds(0, 0, 60, 60);
                reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                mGridView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttv_typeclass:


                // Single-choice popup over list; the callback decides whether the class actually
                // changed.
                popView = new SelectPopSingleView(this, getWindow(), list, new SelectPopSingleView.OnSelectedFinish() {
                    @Override
                    public void onSelectedFinish(int position, String text) {
                        popView.dismiss();
                        {
                            // Picking the class that is already shown returns early, so the
                            // current category is kept.
                            if (text.equals(classType.getText())) {
                                return;
                            }
                            classType.setText(text);
                            // The chosen name selects the cost type code; for example, a text
                            // equal to dailyType loads the types for code 2. A text matching none
                            // of the three names leaves costType and the loaded types unchanged,
                            // but the category is still cleared below.
                            if (text.equals(dailyType)) {
                                initCostType(2);
                                costType = 2;
                            } else if (text.equals(travelType)) {
                                initCostType(1);
                                costType = 1;
                            } else if (text.equals(specialType)) {
                                initCostType(3);
                                costType = 3;
                            }
                            // Clears the category so an import can never pair the new class with a
                            // category loaded for the old one, and restores the right arrow.
                            reimbursementType.setText("");
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                            typeCode = "";
                            typeName = "";
                            typeIcon = "";
                            parentCode = "";
                            catCode = "";
                            cat = "";
                            tag = "";
                        }
                    }
                });
                if (popView != null && popView.isShowing()) {
                    popView.dismiss();
                }
                // Anchors the popup at the bottom of the activity_main root view.
                popView.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ttv_type:
                // Expense types depend on the cost type, so a category can only be picked after a
                // class is chosen.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                collapseSoftInputMethod();
                // Toggles the grid. The arrow is swapped only while no category is chosen, because
                // afterwards the drawable slot shows the category icon.
                if (typeShow == 1) { // 无分类，直接展示GridView
                    if (mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (reimbursementType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (reimbursementType.getText().equals("")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                } else if (typeShow == 2) { // 有分类，弹出pop
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    showTypeView();
                } else if (typeShow == 3) { // 类型较少
                    // Passes the parent list loaded for the current class to the chooser activity.
                    CostTypeChooseActivity.launch(this, listEntities);
                }
                break;
            case R.id.btn_import:
                // Both a class and a category are required before the orders are converted.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                if (StringUtil.isBlank(reimbursementType.getText())) {
                    TostUtil.show(getString(R.string.please_select_category));
                    return;
                }

                // Each chosen order becomes one ImportTmcOrderEntity carrying the same category,
                // tag and costType.
                List<ImportTmcOrderEntity> data = new ArrayList<>();
                for (TmcOrderEntity tmcOrder : chooseList) {
                    ImportTmcOrderEntity entity = new ImportTmcOrderEntity();
                    // Tmcutil derives the data source from the order's service provider code.
                    entity.setDataSource(Tmcutil.getTmcDataSource(tmcOrder.getServiceProviderCode()));
                    entity.setExpenseCat(cat);
                    entity.setExpenseCatCode(catCode);
                    entity.setExpenseCode(typeCode);
                    entity.setExpenseType(typeName);
                    entity.setExpenseIcon(typeIcon);
                    entity.setTag(tag);
                    entity.setType(costType);
                    entity.setExpenseDate(tmcOrder.getStartDate());
                    entity.setOrderId(tmcOrder.getTmcOrderID());
                    entity.setIsIntegrity(1);
                    // StringUtil.addStr joins the order's remark and travel text with a newline
                    // separator.
                    entity.setRemark(StringUtil.addStr(tmcOrder.getRemark(), tmcOrder.getTravel(), "\n"));
                    // The tag decides which date and city fields are filled: "Trans" fills the
                    // Trans fields, "Taxi" fills the Taxi fields, and any other tag fills neither.
                    if ("Trans".equals(entity.getTag())) {
                        entity.setTransFromDate(tmcOrder.getStartDate());
                        entity.setTransToDate(tmcOrder.getEndDate());
                        entity.setTransDCityName(tmcOrder.getDeparture());
                        entity.setTransACityName(tmcOrder.getDestination());
                    } else if ("Taxi".equals(entity.getTag())) {
                        entity.setTaxiFromDate(tmcOrder.getStartDate());
                        entity.setTaxiToDate(tmcOrder.getEndDate());
                        entity.setTaxiDCityName(tmcOrder.getDeparture());
                        entity.setTaxiACityName(tmcOrder.getDestination());
                    }
                    // A payType of 0 maps to PayTypeId 1 and the gerenzhifu1 string; any other
                    // value, for example 1 or 5, maps to PayTypeId 2 and qiyezhifu1.
                    entity.setPayTypeId(tmcOrder.getPayType() == 0 ? 1 : 2);
                    entity.setPayType(getString(tmcOrder.getPayType() == 0 ? R.string.gerenzhifu1 : R.string.qiyezhifu1));
                    entity.setAmount(tmcOrder.getAmount());
                    // The currency is fixed to CNY at a rate of 1.0000, so the local amount equals
                    // the order amount.
                    entity.setCurrencyCode("CNY");
                    entity.setCurrency("人民币");
                    entity.setExchangeRate("1.0000");
                    entity.setLocalCyAmount(tmcOrder.getAmount());
                    entity.setTax(tmcOrder.getTax());
                    entity.setTaxRate(tmcOrder.getTaxRate());
                    entity.setExclTax(tmcOrder.getExclTax());
                    // The requester comes from the order's userId, while the user and the owner
                    // are both the logged-in user.
                    entity.setRequestUserId("" + tmcOrder.getUserId());
                    entity.setUserId("" + UserHelper.getInstance().getUserId());
                    entity.setOwnerUserId("" + UserHelper.getInstance().getUserId());
                    data.add(entity);
                }
                // Gson serialises the whole list into one JSON array, sent as a single request.
                importTmcOrders(new Gson().toJson(data));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the two-level category popup. It refuses with a toast when no parents or child lists
     * are loaded.
     */
    public void showTypeView() {
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int flPosition, String flText, int svPosition, String svText) {
                // flText is the parent name and serves as the key into rightData, and svPosition
                // indexes that parent's child list. flPosition indexes leftbackData, which works
                // only because leftData and leftbackData are filled in the same order.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity child = rightData.get(flText).get(svPosition);
                reimbursementType.setText(child.getExpenseType());
                typeName = child.getExpenseType();
                typeCode = child.getExpenseCode();
                typeIcon = child.getExpenseIcon();
                catCode = child.getExpenseCatCode();
                cat = child.getExpenseCat();
                tag = child.getTag();
                parentCode = leftbackData.get(flPosition).getExpenseCode();
                reimbursementType.setText(cat + "/" + typeName);
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                drawable.setBounds(0, 0, 60, 60);
                reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                pop.dismiss();
            }
        }, listEntities);

        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Replaces the list and adapter before the request, so the grid empties at once; the type code
     * is sent as a string, for example "2".
     */
    public void initCostType(int type) {
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
        mGridView.setAdapter(sim_adapter);
        NetAPI.getExpenseType(type + "", new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                NewTypesEntity typesEntity = new Gson().fromJson(json, NewTypesEntity.class);
                // typeShow follows the newest response, so later taps on the category row change
                // behaviour to match.
                typeShow = typesEntity.getResult();

                if (typesEntity.getResult() == 1) { // 无费用类别
                    boxEntities = typesEntity.getExpTypBoxOutputs();
                    // A null box list returns early, leaving the grid empty.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("tag", boxEntities.get(i).getTag());
                        data_list.add(map);
                    }
                    sim_adapter.notifyDataSetChanged();
                    // The grid sits inside a scroll view, so its height is set from its children
                    // after the data changes.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
                    {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
                        reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);// 画在右边
                    }
                } else if (typesEntity.getResult() == 2 || typesEntity.getResult() == 3) { // 有费用类别、费用类别较少
                    // A null parent list becomes an empty one, so showTypeView shows its "no
                    // category" toast instead of failing.
                    listEntities = typesEntity.getExpTypListOutputs();
                    if (listEntities == null) {
                        listEntities = new ArrayList<>();
                    }
                    // Clears the earlier popup data so switching classes repeatedly does not
                    // accumulate entries.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity parent : listEntities) {
                        ParentTypeEntity entity = new ParentTypeEntity();
                        entity.setId(parent.getId());
                        entity.setExpenseCode(parent.getExpenseCode());
                        entity.setExpenseType(parent.getExpenseType());
                        entity.setExpenseIcon(parent.getExpenseIcon());
                        entity.setExpenseCatCode(parent.getExpenseCatCode());
                        entity.setExpenseCat(parent.getExpenseCat());
                        entity.setIsTravel(parent.getIsTravel());
                        entity.setIsDaily(parent.getIsDaily());
                        entity.setIsApproval(parent.getIsApproval());
                        leftData.add(parent.getExpenseType());
                        leftbackData.add(entity);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> getExpTypeListEntities = new ArrayList<>();
                        // A parent with a null child list gets an empty list.
                        for (int i = 0; parent.getGetExpTypeList() != null && i < parent.getGetExpTypeList().size(); i++) {
                            getExpTypeListEntities.add(parent.getGetExpTypeList().get(i));
                        }
                        // Parents are keyed by name, so two parents with the same name share one
                        // key and the later child list replaces the earlier one.
                        rightData.put(parent.getExpenseType(), getExpTypeListEntities);
                    }

                }

            }

            @Override
            public void onErro(String msg, Exception e) {
                // Failures only show the message; complite hides the progress dialog in either
                // case.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Sends the JSON array. On success it shows a toast, posts OrderImportEvent so subscribers can
     * react, and closes the screen.
     */
    public void importTmcOrders(String orderJson) {
        NetAPI.importTmcOrders(orderJson, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new OrderImportEvent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies a category delivered over EventBus on the main thread, like the popup callback, but
     * leaves parentCode unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity child) {

        reimbursementType.setText(child.getExpenseType());
        typeName = child.getExpenseType();
        typeCode = child.getExpenseCode();
        typeIcon = child.getExpenseIcon();
        catCode = child.getExpenseCatCode();
        cat = child.getExpenseCat();
        tag = child.getTag();
        reimbursementType.setText(cat + "/" + typeName);
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * start, onErro and complite are empty, so this request shows no progress and fails silently,
     * leaving the class list empty.
     */
    private void getReimbursementTypes() {
        NetAPI.getReimbursementTypes(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                typeList = new Gson().fromJson(json, new TypeToken<List<ReimbursementTypeEntity>>() {
                }.getType());
                if (typeList != null) {
                    for (ReimbursementTypeEntity typeEntity : typeList) {
                        // Type code 1 names travel, 2 names daily and 3 names special; other codes
                        // are ignored.
                        if (typeEntity.getType() == 1)
                            travelType = typeEntity.getName();
                        else if (typeEntity.getType() == 2)
                            dailyType = typeEntity.getName();
                        else if (typeEntity.getType() == 3)
                            specialType = typeEntity.getName();
                    }
                }

                // Reads the locally stored process records whose flowCode is F0002, F0003 or
                // F0010.
                FinalDb finalDB = FinalDb.create(Application.getApplication());
                List<ProcessEntity> processList = finalDB.findAllByWhere(ProcessEntity.class, "flowCode in ('F0002','F0003','F0010')");
                for (ProcessEntity process : processList) {

                    // F0002 adds the travel name and F0003 adds the daily name without a duplicate
                    // check, while F0010 adds the special name only once. For example, records
                    // F0002, F0010, F0010 give [travelType, specialType].
                    if (process.getFlowCode().equals("F0002")) {
                        list.add(travelType);
                    }
                    if (process.getFlowCode().equals("F0003")) {
                        list.add(dailyType);
                    }
                    if (process.getFlowCode().equals("F0010")) {
                        if (!list.contains(specialType))
                            list.add(specialType);
                    }
                }
                // Defaults to the travel class, code 1, and loads its expense types.
                initCostType(1);
                classType.setText(travelType);
                costType = 1;
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
