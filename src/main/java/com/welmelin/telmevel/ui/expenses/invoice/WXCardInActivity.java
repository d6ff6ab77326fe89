/*
 * Files a set of chosen electronic invoices under one expense category and submits them to the
 * server. The launch method passes the selected invoices as a JSON string extra, which onCreate
 * keeps in chooseList until the import button parses it into WXCardEntity objects. Loading runs in
 * two network steps: getReimbursementTypes fills the class names and picks a default class, then
 * initCostType fetches that class's categories. By the server's result value, the categories
 * appear as a grid, a two-level pop-up or a separate chooser screen. Whichever path picks a
 * category writes the same shared fields (typeName, typeCode, cat, tag and the rest), and the
 * import handler copies them into the saved entity.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.ReimbursementTypeEntity;
import com.welmelin.telmevel.entity.WXCardEntity;
import com.welmelin.telmevel.entity.WXCardInAEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.CostTypeChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名: WXCardInActivity. <br/>
 * 描述: 电子发票录入. <br/>
 */

public class WXCardInActivity extends BaseActivity {

    /**
     * Category grid used when typeShow is 1; the category row toggles it, and a pick hides it
     * again.
     */
    private GridViewInScrollView mGridView;
    private Button btImport;
    /**
     * classType shows the chosen class name as the server names it; reimbursementType shows
     * "cat/typeName" for the chosen category, and a blank text here is what the import check
     * rejects.
     */
    private TitleTextView classType , reimbursementType;

    //选择器控件
    private SelectPop pop;
    /**
     * Single-column class chooser, built fresh on every tap of the class row; pop is the
     * two-column category chooser used when typeShow is 2.
     */
    private SelectPopSingleView popView;

    /**
     * Free text sent as the expense description; voice input results are appended to it.
     */
    VoiceEditText vetFreetext;
    /**
     * Shows the picked category's description, or is hidden when that description is blank.
     */
    TextView tvDesc;

    private SimpleAdapter sim_adapter;
    /**
     * Backing list for sim_adapter, replaced on each initCostType call. Each map holds the keys
     * image, text, code, icon, pcode, catcode, cat, tag and desc. Only image and text are bound to
     * views; the grid click reads the rest back.
     */
    private ArrayList<Map<String, Object>> data_list;

    /**
     * JSON array of invoices from the launcher; parsed only when importing, and stays null if the
     * intent had no extras.
     */
    String chooseList;
    private BaiWangEntity entity;

    /**
     * 1 travel, 2 daily, 3 special, matching initCostType; sent as the entity type. It stays 0
     * until a class is set.
     */
    private int costType;
    /**
     * Category state shared by the grid, pop-up and event paths; cleared to empty strings whenever
     * the class changes.
     */
    private String typeName, typeCode, typeIcon, parentCode, catCode,desc;
    private String cat,tag;
    /**
     * Maps an icon code to a drawable resource id; every call here passes 2 as the second
     * argument.
     */
    public TypeHelper typehelper;
    /**
     * Class names offered by popView, filled from local flow records in getReimbursementTypes.
     */
    private ArrayList<String> list;
    private int type;
    /**
     * Overwritten by the server's result in initCostType: 1 uses the grid, 2 the two-level pop-up,
     * 3 the separate chooser screen.
     */
    private int typeShow = 1; //判断是哪一种布局
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
    /**
     * leftData and leftbackData are parallel by index, so a position in the pop-up's first column
     * also indexes leftbackData when parentCode is read.
     */
    private ArrayList<String> leftData = new ArrayList<String>();// 存放左边部分相关的数据
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<ParentTypeEntity>();// 存放左边部分背后的数据
    /**
     * Keyed by parent type name; a later parent with the same name replaces the earlier child
     * list.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>>(); //存放右边部分相关的数据

    private List<ReimbursementTypeEntity> typeList = new ArrayList<>();
    /**
     * Set from the reimbursement-type reply by type 1, 2 and 3; class names are matched against
     * these strings by equals.
     */
    private String travelType = "", dailyType = "", specialType = ""; //类别 出差费用 日常费用 专项费用


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same "data" key that launch writes.
        Bundle bl = getIntent().getExtras();
        if(null != bl) {
            chooseList   = bl.getString("data");
        }

        super.onCreate(savedInstanceState);

    }

    /**
     * list should be a JSON array of WXCardEntity, since the import handler parses it with that
     * type.
     */
    public static void launch(Context act, String list) {
        Bundle bundle = new Bundle();
        bundle.putString("data", list);
        Intent intent = new Intent(act, WXCardInActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.daorudianzifapiao));

    }

    @Override
    public void initView() {
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentViewMy(R.layout.activity_wxcard_in);
        classType = (TitleTextView) findViewById(R.id.ttv_typeclass);
        reimbursementType = (TitleTextView) findViewById(R.id.ttv_type);


        mGridView = (GridViewInScrollView) findViewById(R.id.gv_costtype);

        btImport = (Button) findViewById(R.id.btn_import);
        vetFreetext = (VoiceEditText) findViewById(R.id.vet_freetext);
        tvDesc = (TextView) findViewById(R.id.tv_desc);

    }

    @Override
    public void initData() {


        // Both objects must exist before getReimbursementTypes runs: its callback adds to list,
        // and later picks use typehelper.
        typehelper = new TypeHelper(this);
        list = new ArrayList<>();

        // Starts the loading chain: the reply sets the default class, and that in turn loads its
        // categories.
        getReimbursementTypes();

    }

    @Override
    public void initListener() {

        // All three clicks route to the onClick switch by view id.
        classType.setOnClickListener(this);
        reimbursementType.setOnClickListener(this);
        btImport.setOnClickListener(this);

        vetFreetext.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // The voice input is started with request code 17, which onActivityResult handles
                // by appending the recognised result to the free text.
                startActivityForResult(VioceSpeechActivity.class,null,17);
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads back the keys stored in initCostType; position indexes data_list in
                // adapter order.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                catCode   = (String) data_list.get(position).get("catcode");
                cat   = (String) data_list.get(position).get("cat");
                tag   = (String) data_list.get(position).get("tag");
                desc   = (String) data_list.get(position).get("desc");

                // For cat "Transport" and typeName "Taxi" the row reads "Transport/Taxi".
                reimbursementType.setText(cat+"/"+typeName);
                if(StringUtil.isBlank(desc)){
                    tvDesc.setText("");
                    tvDesc.setVisibility(View.GONE);
                }else{
                    tvDesc.setText(desc);
                    tvDesc.setVisibility(View.VISIBLE);
                }
                // setCompoundDrawables draws a drawable only with bounds set, so the category icon
                // gets a fixed 60 by 60 box.
                Drawable img= getResources().getDrawable(
                        typehelper.getIcByCode(typeIcon,2));
                img.setBounds(0, 0,60 ,60);

                reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                mGridView.setVisibility(View.GONE);
            }
        });
    }




    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            case R.id.ttv_typeclass:
                // Offers the names in list; the callback runs on the user's choice.
                popView = new SelectPopSingleView(WXCardInActivity.this, getWindow(), list, new SelectPopSingleView.OnSelectedFinish() {
                    @Override
                    public void onSelectedFinish(int position, String str) {
                        popView.dismiss();
                        // Picking the class already shown does nothing, so the current category
                        // survives.
                        if(str.equals(classType.getText())){
                            return;
                        }
                        classType.setText(str);

                        // Maps the name back to a type by checking daily, then travel, then
                        // special. If nothing matches, costType stays unchanged and no categories
                        // are reloaded, but the category is still cleared below.
                        if(str.equals(dailyType)){
                            initCostType(2);
                            costType = 2;
                        } else if(str.equals(travelType)){
                            initCostType(1);
                            costType = 1;

                        } else if(str.equals(specialType)){
                            initCostType(3);
                            costType = 3;
                        }
                        // A new class invalidates the old category, so the text, the arrow icon
                        // and every category field are reset.
                        reimbursementType.setText("");
                        Drawable img= getResources().getDrawable(
                                R.mipmap.icon_right);
                        img.setBounds(0, 0,img.getMinimumWidth() ,img.getMinimumHeight());

                        reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                        typeCode = "";
                        typeName = "";
                        typeIcon = "";
                        parentCode = "";
                        catCode = "";
                        cat = "";
                        tag="";
                        desc = "";
                        tvDesc.setText("");
                        tvDesc.setVisibility(View.GONE);

                    }
                });
                if (popView != null && popView.isShowing()) {
                    popView.dismiss();
                }
                popView.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.ttv_type:
                // A category can only be chosen once a class is shown.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                collapseSoftInputMethod();           //关闭软键盘
                //GridView 格式
                if (typeShow == 1) {
                    // The arrow flips between down and right only while no category is chosen;
                    // after a pick, the category icon stays in place.
                    if(mGridView.getVisibility() == View.GONE) {
                        mGridView.setVisibility(View.VISIBLE);
                        if (reimbursementType.getText().equals("")) {
                            Drawable img = getResources().getDrawable(
                                    R.mipmap.icon_down);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                        }
                    } else {
                        mGridView.setVisibility(View.GONE);
                        if (reimbursementType.getText().equals("")) {
                            Drawable img = getResources().getDrawable(
                                    R.mipmap.icon_right);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                        }
                    }
                } else if (typeShow == 2) {
                    if ( pop != null &&  pop.isShowing()) {
                        pop.dismiss();
                    }
                    // showTypeView rebuilds the pop-up from the current leftData and rightData.
                    showTypeView();
                } else if (typeShow == 3) {
                    // getExpenseType below handles any GetExpTypeListEntity delivered on the event
                    // bus.
                    CostTypeChooseActivity.launch(this, listEntities);
                }


                break;





            case R.id.btn_import:

                // Both checks look at the displayed texts, not at typeCode.
                if(StringUtil.isBlank(classType.getText())){
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    return;
                }
                if(StringUtil.isBlank(reimbursementType.getText())){
                    TostUtil.show(getString(R.string.please_select_category));
                    return;
                }

                // The expense date is today in year/month/day form with slashes.
                SimpleDateFormat  formatter   =   new  SimpleDateFormat  ("yyyy/MM/dd");
                String date = formatter.format(new Date());

                Gson gson = new Gson();
                // This local list shadows the field of the same name; Gson returns null here when
                // chooseList is null.
                List<WXCardEntity> list = gson.fromJson(chooseList,new TypeToken<List<WXCardEntity>>(){}.getType());



                // Filled from the shared category state; parentCode is not sent.
                WXCardInAEntity wxCardInAEntity = new WXCardInAEntity();
                wxCardInAEntity.setType(costType);
                wxCardInAEntity.setExpenseDate(date);
                wxCardInAEntity.setExpenseType(typeName);
                wxCardInAEntity.setExpenseCode(typeCode);  //最后一层的费用id
                wxCardInAEntity.setExpenseIcon(typeIcon);
                wxCardInAEntity.setExpenseCat(cat);
                wxCardInAEntity.setExpenseCatCode(catCode);
                wxCardInAEntity.setExpenseDesc(vetFreetext.getText());  //freetext
                wxCardInAEntity.setTag(tag);
                wxCardInAEntity.setInvoices(list);



                // On success, the server's response string goes to WXCardListActivity with the
                // class and type names, and this screen finishes so Back does not return to the
                // form.
                NetAPI.saveWXCard(wxCardInAEntity.toJson(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onErro(String str, Exception exception) {
                        TostUtil.show(str);
                    }

                    @Override
                    public void onSuccess(String str) {

                        WXCardListActivity.launch(WXCardInActivity.this,classType.getText(),typeName,str);

                        WXCardInActivity.this.finish();

                    }

                    @Override
                    public void complite() {
                        // The progress dialog opened in start is closed here.
                        dissmisProgress();
                    }

                    @Override
                    public void start() {
                        showProgress();
                    }
                }, TAG);
                break;

            default:
                break;
        }
    }

    public void showTypeView() {

        // If either side is empty there is nothing to show, so a toast appears instead of the
        // pop-up.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        } else {
            // The left column lists the parent names; the right column shows rightData's list for
            // the chosen parent.
            pop = new SelectPop(WXCardInActivity.this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
                @Override
                public void onSelectedFinish(int firstPosition, String firstText, int secondPosition, String secondText) {
                    // firstText is the map key and secondPosition indexes that parent's child
                    // list.
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(firstText).get(secondPosition);
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                    catCode   = entity.getExpenseCatCode();
                    cat   = entity.getExpenseCat();
                    tag   = entity.getTag();
                    desc   = entity.getExpenseDesc();
                    // Relies on leftbackData sharing leftData's order, which initCostType builds
                    // together.
                    parentCode = leftbackData.get(firstPosition).getExpenseCode();

                    reimbursementType.setText(cat+"/"+typeName);
                    if(StringUtil.isBlank(desc)){
                        tvDesc.setText("");
                        tvDesc.setVisibility(View.GONE);
                    }else{
                        tvDesc.setText(desc);
                        tvDesc.setVisibility(View.VISIBLE);
                    }

                    Drawable img = getResources().getDrawable(
                            typehelper.getIcByCode(typeIcon, 2));
                    // Same fixed 60 by 60 bounds as the grid path, needed for setCompoundDrawables
                    // to draw.
                    img.setBounds(0, 0, 60, 60);

                    reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                    pop.dismiss();
                }
            },listEntities);
            pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Runs on the main thread and sets the same category fields as the other paths, except
     * parentCode. The text is set twice, and the final value is "cat/typeName".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity ) {

        reimbursementType.setText(entity.getExpenseType());
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        catCode   = entity.getExpenseCatCode();
        cat   = entity.getExpenseCat();
        tag   = entity.getTag();
        desc   = entity.getExpenseDesc();
        if(StringUtil.isBlank(desc)){
            tvDesc.setText("");
            tvDesc.setVisibility(View.GONE);
        }else{
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        }
        reimbursementType.setText(cat+"/"+typeName);
        Drawable img = getResources().getDrawable(
                typehelper.getIcByCode(typeIcon, 2));
        img.setBounds(0, 0, 60, 60);

        reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);

    }

    /**
     * 类型 1-出差费用 2-日常费用  3-专项申请
     */

    public void initCostType(int type) {

        // A fresh list and adapter empty the grid at once while the request runs.
        data_list = new ArrayList<>();

        String image = "image";
        String text  = "text";
        String[] str = new String[]{image, text};

        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, str, new int[]{R.id.image, R.id.text});
        mGridView.setAdapter(sim_adapter);


        // The type goes out as a string, for example 2 becomes "2".
        NetAPI.getExpenseType(type+"", new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String str) {

                Gson gson = new Gson();
                NewTypesEntity entity = gson.fromJson(str, NewTypesEntity.class);
                // typeShow takes any result value; values other than 1, 2 and 3 fill neither
                // layout.
                typeShow = entity.getResult();

                if(entity.getResult() == 1) {

                    boxEntities = entity.getExpTypBoxOutputs();
                    // A null box list leaves the grid empty.
                    if(boxEntities == null)
                        return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(),2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("tag", boxEntities.get(i).getTag());
                        map.put("desc", boxEntities.get(i).getExpenseDesc());

                        data_list.add(map);
                    }
                    //执行适配器的notifyDataSetChanged();
                    sim_adapter.notifyDataSetChanged();
                    // The grid sits inside a scroll view, so its height is recomputed from its
                    // children after the data changes.
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);

                    Drawable img= getResources().getDrawable(
                            R.mipmap.icon_right);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());

                    reimbursementType.getTv_type2().setCompoundDrawables(null, null, img, null);
                } else if(entity.getResult() == 2 || entity.getResult() == 3 ){
                    // For results 2 and 3, the three containers are cleared first so repeated
                    // class changes don't pile up entries.
                    listEntities = entity.getExpTypListOutputs();

                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> temp;
                    for (NewTypesEntity.ExpTypListOutputsEntity dataEntity : listEntities) {
                        ParentTypeEntity entity2 = new ParentTypeEntity();
                        entity2.setId(dataEntity.getId());
                        entity2.setExpenseCode(dataEntity.getExpenseCode());
                        entity2.setExpenseType(dataEntity.getExpenseType());
                        entity2.setExpenseIcon(dataEntity.getExpenseIcon());
                        entity2.setExpenseCatCode(dataEntity.getExpenseCatCode());
                        entity2.setExpenseCat(dataEntity.getExpenseCat());
                        entity2.setIsTravel(dataEntity.getIsTravel());
                        entity2.setIsDaily(dataEntity.getIsDaily());
                        entity2.setIsApproval(dataEntity.getIsApproval());
                        entity2.setExpenseDesc(dataEntity.getExpenseDesc());

                        leftData.add(dataEntity.getExpenseType());
                        leftbackData.add(entity2);

                        temp = new ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>();
                        // Copies each parent's children into a new list stored under the parent's
                        // name.
                        for (int i = 0; i < dataEntity.getGetExpTypeList().size(); i++) {
                            temp.add(dataEntity.getGetExpTypeList().get(i));

                        }
                        rightData.put(dataEntity.getExpenseType(), temp);

                    }
                }


            }

            @Override
            public void onErro(String str, Exception exception) {
                TostUtil.show(str);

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results count; request 17 is the voice input.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    if(data != null) {
                        String result = data.getStringExtra("result");
                        // Appends with no separator, so "Taxi to" plus "airport" gives "Taxi
                        // toairport".
                        vetFreetext.setText(vetFreetext.getText()+result);

                    }
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Fetches the class names, then uses local flow records to decide which classes are offered
     * and which one is the default.
     */
    private void getReimbursementTypes() {
        NetAPI.getReimbursementTypes(new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String str) {

                Gson gson = new Gson();
                // The reply is a JSON array of ReimbursementTypeEntity, where type 1 is travel, 2
                // daily and 3 special.
                typeList = gson.fromJson(str, new TypeToken<List<ReimbursementTypeEntity>>() {
                }.getType());


                if (typeList != null) {

                    for (ReimbursementTypeEntity entity : typeList) {
                        if (entity.getType() == 1) {
                            travelType = entity.getName();
                        } else if (entity.getType() == 2) {
                            dailyType = entity.getName();
                        } else if (entity.getType() == 3) {
                            specialType = entity.getName();
                        }
                    }

                }


                //判断交易类型是否是都可用
                FinalDb db = FinalDb.create(Application.getApplication());
                // F0002 rows add the travel name and F0003 rows the daily name, once per matching
                // row. F0010 rows add the special name only if it is not already in the list.
                List<ProcessEntity> processEntityList = db.findAllByWhere(ProcessEntity.class, "flowCode in ('F0002','F0003','F0010')");

                for (ProcessEntity pentity : processEntityList) {
                    if (pentity.getFlowCode().equals("F0002")) {
                        list.add(travelType);
                    }
                    if (pentity.getFlowCode().equals("F0003")) {
                        list.add(dailyType);
                    }

                    if (pentity.getFlowCode().equals("F0010")) {
                        if(!list.contains(specialType))
                        list.add(specialType);

                    }
                }

                // The default prefers daily, then travel, then special. For example, list [travel,
                // special] sets travel with costType 1. If none match, no class is set and no
                // categories load.
                if (list.contains(dailyType)) {
                    classType.setText(dailyType);
                    costType = 2;
                    initCostType(costType);
                } else if (list.contains(travelType)) {
                    classType.setText(travelType);
                    costType = 1;
                    initCostType(costType);
                } else if (list.contains(specialType)) {
                    classType.setText(specialType);
                    costType = 3;
                    initCostType(costType);
                }

            }

            @Override
            public void onErro(String str, Exception exception) {

            }

            @Override
            public void complite() {
            }
        }, TAG);
    }


}
