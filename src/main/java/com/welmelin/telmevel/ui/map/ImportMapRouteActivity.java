/*
 * Lets the user choose a reimbursement class and an expense type for the map routes passed in,
 * then uploads one import record per route. On start, getReimbursementTypes fetches the class
 * names and builds the class options from locally stored process records, then chains to
 * getDriveType, which preselects a default type under the daily class. Picking a class calls
 * initCostType, whose response sets typeShow: the type button then shows a grid, a two-column
 * popup or a separate screen. The grid click, the popup, getDriveType and the event-bus subscriber
 * all write the same selected-type fields, and the import button reads them.
 */
package com.welmelin.telmevel.ui.map;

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
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.ImportMapRouteEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.welmelin.telmevel.widget.pickerview.SelectPopSingleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportMapRouteActivity extends BaseActivity {
    private TitleTextView classType;
    private TitleTextView reimbursementType;
    private SimpleAdapter sim_adapter;
    private GridViewInScrollView mGridView;
    private Button btImport;
    private SelectPop pop;
    /**
     * Rows backing the grid, rebuilt by each initCostType call. Each map holds the keys image,
     * text, code, icon, pcode, catcode, cat and tag, and the grid click reads them back by
     * position.
     */
    private ArrayList<Map<String, Object>> data_list;


    private SelectPopSingleView popView;
    /**
     * Flat type list from a result-1 response, used to build data_list.
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    /**
     * Grouped types from a result-2 or result-3 response, passed to SelectPop and to
     * CostTypeChooseActivity.
     */
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    private BaiWangEntity entity;
    /**
     * Class names offered in the class popup, filled in getReimbursementTypes from the stored
     * process records.
     */
    private ArrayList<String> list;
    /**
     * Parent type names shown in the popup's left column. The index matches leftbackData, and each
     * name is a key into rightData.
     */
    private ArrayList<String> leftData = new ArrayList<>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
    /**
     * Child types keyed by parent name. If two parents share a name, the later parent's children
     * replace the earlier ones here, while leftData keeps both names.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>>();
    private List<ReimbursementTypeEntity> typeList = new ArrayList<>();
    private int type;
    private String typeIcon;
    private String typeName;
    private String typeCode;
    /**
     * Class names for server types 1, 2 and 3. They stay empty until getReimbursementTypes
     * succeeds, and the class popup compares the chosen text against them.
     */
    private String travelType = "";
    private String dailyType = "";
    private String specialType = "";
    public TypeHelper typehelper;
    private String parentCode;
    private String catCode;
    private String tag;
    private String cat;
    /**
     * Type-picker mode from the last expense-type response: 1 for the grid, 2 for the popup, 3 for
     * the separate screen. It starts at 1, so the grid is assumed until a response arrives.
     */
    private int typeShow=1;
    /**
     * Sent as the type of every import record. It is set to 1, 2 or 3 together with the matching
     * initCostType call.
     */
    private int costType;
    /**
     * Routes to import, read from the launching intent. The field stays null when the activity
     * starts without extras.
     */
    List<MapRouteDetailsEntity> chooseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is read under the key "data", the same key that launch writes.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            chooseList=bundle.getParcelableArrayList("data");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The list is cast to ArrayList, so the caller must pass an ArrayList; any other List
     * implementation fails the cast with a ClassCastException.
     */
    public static void launch(Context context, List<MapRouteDetailsEntity> chooseList) {
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>)chooseList);
        Intent intent = new Intent(context, ImportMapRouteActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.dairuzijaiche));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_type_and_class);
        classType = (TitleTextView) findViewById(R.id.ttv_typeclass);
        reimbursementType = (TitleTextView) findViewById(R.id.ttv_type);
        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);
        btImport = (Button) findViewById(R.id.btn_import);
    }

    @Override
    public void initData() {
        typehelper = new TypeHelper(this);
        list = new ArrayList<>();
        getReimbursementTypes();
    }

    @Override
    public void initListener() {
        classType.setOnClickListener(this);
        reimbursementType.setOnClickListener(this);
        btImport.setOnClickListener(this);
        // A grid tap copies the tapped row's fields into the selection, shows "cat/type" with a
        // 60x60 icon on the right, and hides the grid again.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data_list, which matches the adapter's rows because
                // initCostType gives the same list to the SimpleAdapter.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_typeclass:

                // A fresh popup is built on every tap, with list as its options.
                popView=new SelectPopSingleView(this, getWindow(), list, new SelectPopSingleView.OnSelectedFinish() {
                    @Override
                    public void onSelectedFinish(int index, String data2) {
                        popView.dismiss();
                        // Only a changed class reloads the types and clears the previous type
                        // selection and icon. If the text matches none of the three names, the
                        // types are not reloaded, but the selection is still cleared.
                        if(!data2.equals(classType.getText())) {
                            classType.setText(data2);
                            // Names are compared in the order daily, travel, special, so if two
                            // names are equal (for example, both still empty) the first match
                            // wins.
                            if (data2.equals(dailyType)) {
                                initCostType(2);
                                costType=2;
                            } else if (data2.equals(travelType)) {
                                initCostType(1);
                                costType=1;
                            }else if(data2.equals(specialType)){
                                initCostType(3);
                                costType=3;
                            }
                            reimbursementType.setText("");
                            Drawable right = getResources().getDrawable(R.mipmap.icon_right);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, right, null);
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
                if(popView!=null&&popView.isShowing()){
                    popView.dismiss();
                }
                popView.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.ttv_type:

                // A type can only be chosen after a class, because the type lists depend on the
                // class.
                if(StringUtil.isBlank(classType.getText())){
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                collapseSoftInputMethod();
                switch (typeShow)
                {
                    case 1:
                        // Toggles the grid. The arrow changes only while no type is chosen, so a
                        // chosen type keeps its icon.
                        if (mGridView.getVisibility() == View.GONE) {
                            mGridView.setVisibility(View.VISIBLE);
                            if (reimbursementType.getText().equals("")) {
                                Drawable down = getResources().getDrawable(R.mipmap.icon_down);
                                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                                reimbursementType.getTv_type2().setCompoundDrawables(null, null, down, null);
                            }
                        } else {
                            mGridView.setVisibility(View.GONE);
                            if (reimbursementType.getText().equals("")) {
                                Drawable right = getResources().getDrawable(R.mipmap.icon_right);
                                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                                reimbursementType.getTv_type2().setCompoundDrawables(null, null, right, null);
                            }
                        }
                        break;
                    case 2:
                        // Any open popup is closed before a new one is built in showTypeView.
                        if(pop!=null&&pop.isShowing())
                        {
                            pop.dismiss();
                        }
                        showTypeView();
                        break;
                    case 3:
                        // In mode 3 the grouped list is shown on a separate screen. A type posted
                        // on the event bus is applied by getExpenseType.
                        CostTypeChooseActivity.launch(this,listEntities);
                        break;
                }
                break;

            case R.id.btn_import:
                // Both the class text and the type text must be non-blank before anything is sent.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                } else if (StringUtil.isBlank(reimbursementType.getText())) {
                    TostUtil.show(getString(R.string.please_select_category));
                    return;
                }
                // Builds one record per chosen route. Every record shares the same selected type,
                // costType and today's date, formatted as year/month/day with slashes.
                List<ImportMapRouteEntity>list=new ArrayList<>();
                SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd");
                String date=format.format(new Date());
                for(MapRouteDetailsEntity mapRouteDetailsEntity:chooseList)
                {
                    ImportMapRouteEntity importMapRouteEntity=new ImportMapRouteEntity();
                    importMapRouteEntity.setDataSource(13);
                    importMapRouteEntity.setExpenseCat(cat);
                    importMapRouteEntity.setExpenseCatCode(catCode);
                    importMapRouteEntity.setExpenseCode(typeCode);
                    importMapRouteEntity.setExpenseType(typeName);
                    importMapRouteEntity.setExpenseIcon(typeIcon);
                    importMapRouteEntity.setType(costType);
                    importMapRouteEntity.setTag(tag);
                    importMapRouteEntity.setExpenseDate(date);
                    // The route id is turned into a string by concatenation; for example, id 42
                    // becomes "42".
                    importMapRouteEntity.setDriveCarId(""+mapRouteDetailsEntity.getId());
                    importMapRouteEntity.setMileage(mapRouteDetailsEntity.getMileage());
                    importMapRouteEntity.setsDCityName(mapRouteDetailsEntity.getDepartureName());
                    importMapRouteEntity.setsACityName(mapRouteDetailsEntity.getArrivalName());
                    list.add(importMapRouteEntity);
                }
                Gson gson=new Gson();
                // The whole list is serialized into one JSON array and sent in a single request.
                importMapRoute(gson.toJson(list));
                break;
        }
    }

    /**
     * Requires leftData and rightData filled by a result-2 or result-3 response. Otherwise it
     * shows a "no related expense categories" toast and returns.
     */
    public void showTypeView() {
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {

            @Override
            public void onSelectedFinish(int index_left, String data_left, int index_right, String data_right) {
                // The child is found by the left name, then by the right index. parentCode comes
                // from leftbackData at the left index, which relies on leftData and leftbackData
                // being kept in the same order.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(data_left).get(index_right);
                typeName = entity.getExpenseType();
                typeCode = entity.getExpenseCode();
                typeIcon = entity.getExpenseIcon();
                catCode = entity.getExpenseCatCode();
                cat = entity.getExpenseCat();
                tag = entity.getTag();
                parentCode = leftbackData.get(index_left).getExpenseCode();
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
     * Installs a new, empty adapter before the request, so the old grid rows disappear at once,
     * even if the request later fails.
     */
    public void initCostType(int type) {
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text"};
        sim_adapter = new SimpleAdapter(this, data_list,
                R.layout.item_expense_gvcosttype, from, new int[]{R.id.image, R.id.text});
        mGridView.setAdapter(sim_adapter);
        // The class number is sent as a string; for example, 2 becomes "2".
        NetAPI.getExpenseType(type + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String strBody) {
                NewTypesEntity newTypesEntity = new Gson().fromJson(strBody, NewTypesEntity.class);
                // typeShow is updated before the branch, so the picker mode changes even when the
                // lists in the response are missing.
                typeShow=newTypesEntity.getResult();
                // 1: grid of types; 2 and 3: grouped list of types
                if(newTypesEntity.getResult()==1)
                {
                    boxEntities = newTypesEntity.getExpTypBoxOutputs();
                    // With no flat list, the grid stays empty and the arrow reset below is
                    // skipped.
                    if (boxEntities == null) {
                        return;
                    }
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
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
                    Drawable right = getResources().getDrawable(R.mipmap.icon_right);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    reimbursementType.getTv_type2().setCompoundDrawables(null, null, right, null);
                }else if(newTypesEntity.getResult()==2||newTypesEntity.getResult()==3)
                {
                    // The three picker collections are cleared and rebuilt, so loading a class
                    // again does not append to old entries.
                    listEntities = newTypesEntity.getExpTypListOutputs();
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    for (NewTypesEntity.ExpTypListOutputsEntity l : listEntities) {
                        ParentTypeEntity parentTypeEntity = new ParentTypeEntity();

                        parentTypeEntity.setId(l.getId());
                        parentTypeEntity.setExpenseCode(l.getExpenseCode());
                        parentTypeEntity.setExpenseType(l.getExpenseType());
                        parentTypeEntity.setExpenseIcon(l.getExpenseIcon());
                        parentTypeEntity.setExpenseCatCode(l.getExpenseCatCode());
                        parentTypeEntity.setExpenseCat(l.getExpenseCat());
                        parentTypeEntity.setIsTravel(l.getIsTravel());
                        parentTypeEntity.setIsDaily(l.getIsDaily());
                        parentTypeEntity.setIsApproval(l.getIsApproval());

                        leftData.add(l.getExpenseType());
                        leftbackData.add(parentTypeEntity);

                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> entities = new ArrayList<>();
                        // The children are copied into a new ArrayList because rightData stores
                        // ArrayList values.
                        for (int i = 0; i < l.getGetExpTypeList().size(); i++) {
                            entities.add(l.getGetExpTypeList().get(i));
                        }
                        rightData.put(l.getExpenseType(), entities);
                    }
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }


        }, TAG);
    }

    /**
     * Preselects a default type from the server, forces the daily class with costType 2, and loads
     * the daily types. It is called after the class names arrive, so dailyType is already known
     * here. Its errors are ignored.
     */
    public void getDriveType() {
        NetAPI.getDriveExpenseType(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String strBody) {
                ExpenseTypeEntity expenseTypeEntity=new Gson().fromJson(strBody,ExpenseTypeEntity.class);
                if(expenseTypeEntity!=null)
                {
                    // This text is replaced a few lines below by the "cat/type" form.
                    reimbursementType.setText(expenseTypeEntity.getExpenseType());
                    typeName = expenseTypeEntity.getExpenseType();
                    typeCode = expenseTypeEntity.getExpenseCode();
                    typeIcon = expenseTypeEntity.getExpenseIcon();
                    parentCode = expenseTypeEntity.getExpenseCode();
                    // Here parentCode is set to the type's own code.
                    catCode = expenseTypeEntity.getExpenseCatCode();
                    cat = expenseTypeEntity.getExpenseCat();
                    tag = expenseTypeEntity.getTag();
                    reimbursementType.setText(cat + "/" + typeName);
                   Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                    drawable.setBounds(0, 0, 60, 60);
                    reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                    initCostType(2);
                    classType.setText(dailyType);
                    costType=2;
                }
            }

            @Override
            public void onErro(String errMsg, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }
    /**
     * On success it shows a toast, posts ResultOkEvent for any subscriber, and closes the screen.
     * On error the message is shown and the screen stays open for another try.
     */
    public void importMapRoute(String entity){
        NetAPI.importMapRouteList(entity, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String strBody) {
                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new ResultOkEvent());
                ImportMapRouteActivity.this.finish();
            }

            @Override
            public void onErro(String errMsg, Exception e) {
                TostUtil.show(errMsg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies an expense type posted on the event bus.
     *
     * @param exp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity exp) {
        // Applies the type like the other pickers do, but leaves parentCode at its previous value
        // and does not change the grid's visibility.
        typeName = exp.getExpenseType();
        typeCode = exp.getExpenseCode();
        typeIcon = exp.getExpenseIcon();
        catCode = exp.getExpenseCatCode();
        cat = exp.getExpenseCat();
        tag = exp.getTag();
        reimbursementType.setText(cat + "/" + typeName);
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        reimbursementType.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }
    /**
     * Maps server types 1, 2 and 3 to class names, then builds the class options from stored
     * process records. It chains to getDriveType so the default selection can use dailyType. A
     * failed request leaves the class list empty and skips the default.
     */
    private void getReimbursementTypes() {
        NetAPI.getReimbursementTypes(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String strBody) {
                // A response that parses to null skips the name mapping, so the names stay empty,
                // but the process lookup below still runs.
                typeList = new Gson().fromJson(strBody, new TypeToken<List<ReimbursementTypeEntity>>() {
                }.getType());
                if (typeList != null) {
                    for (ReimbursementTypeEntity entity : typeList) {
                        if (entity.getType() == 1) {
                            travelType = entity.getName();
                        } else if (entity.getType() == 2) {
                            dailyType = entity.getName();
                        }else if(entity.getType()==3)
                        {
                            specialType=entity.getName();
                        }
                    }
                }
                // Reads the stored process records whose flow code is F0002, F0003 or F0010 from
                // the local database.
                List<ProcessEntity> entities = FinalDb.create(Application.getApplication())
                        .findAllByWhere(ProcessEntity.class, "flowCode in ('F0002','F0003','F0010')");
                // The options follow the record order. Travel and daily names are added once per
                // matching record and can repeat, while the contains check adds the special name
                // at most once.
                for (ProcessEntity entity : entities) {
                    if (entity.getFlowCode().equals("F0002")) {
                        list.add(travelType);
                    }
                    if (entity.getFlowCode().equals("F0003")) {
                        list.add(dailyType);
                    }
                    if (entity.getFlowCode().equals("F0010")&&!list.contains(specialType)) {
                        list.add(specialType);
                    }
                }
                // Runs after the class list is built, whatever records were found.
                getDriveType();
            }

            @Override
            public void onErro(String errMsg, Exception e) {
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
