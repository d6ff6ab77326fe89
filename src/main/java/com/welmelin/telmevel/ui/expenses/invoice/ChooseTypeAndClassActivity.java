/*
 * Lets the user pick a cost class and then an expense category for invoices chosen on an earlier
 * screen, then submits them for import. onCreate reads the mode, an account entity and the chosen
 * invoice list from the intent extras before calling super.onCreate, and initData copies them into
 * one of two request entities. Choosing a class calls initCostType, which fetches that class's
 * categories and stores the server's result code in typeShow. typeShow then decides whether
 * tapping the category field toggles a grid, opens a two-column popup, or opens a separate page
 * whose choice comes back through the EventBus subscriber. The import button checks both fields,
 * copies the chosen category into the request for the current mode and posts it; on success it
 * posts UpdateEvent and closes.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.entity.ImportEntInvoiceEntity;
import com.welmelin.telmevel.entity.ImportInvioceEntity;
import com.welmelin.telmevel.entity.InvItemsEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.QueryCPInvoiceListEntity;
import com.welmelin.telmevel.entity.QueryInvoiceListEntity;
import com.welmelin.telmevel.entity.ThirdItemsEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseTypeAndClassActivity extends BaseActivity {

    private GridViewInScrollView mGridView;
    private SimpleAdapter sim_adapter;
    private Button btImport;
    /**
     * Grid rows used when typeShow is 1, filled by initCostType with the keys image, text, code,
     * icon and pcode; the grid click listener reads a row back by its position.
     */
    private ArrayList<Map<String, Object>> data_list;//费用类型网格数据

    /**
     * Chooses which "data" extra is read, which request entity is filled and which endpoint is
     * called; with any value other than 1 or 2 nothing is built and the import button sends
     * nothing.
     */
    private int type;//1 importInvioce，2 importInvioceEnt

    /**
     * Set only in the class popup handler, from the chosen label; it is sent as its decimal
     * string, so the daily class goes out as "2".
     */
    private int costType;//1 expense_travel2，2 expense_daily2，3 expense_independent
    /**
     * The typeName through catCode fields hold the current category choice; any of the three
     * selection paths fills them, and choosing a different class resets them all to "".
     */
    private String typeName;
    private String typeCode;
    private String typeIcon;
    private String parentCode;
    private String cat;
    private String catCode;

    private ImportInvioceEntity invioceEntity;
    private ImportEntInvoiceEntity entInvioceEntity;
    /**
     * Account and credential data from the "info" extra; initData copies it into whichever request
     * entity the mode uses.
     */
    private BaiWangEntity entity;

    List<QueryInvoiceListEntity> chooseList;
    List<QueryCPInvoiceListEntity.ItemsBean> chooseCPlist;

    /**
     * Starts at 1 (grid) and is overwritten with the result code of each initCostType response, so
     * the category field's behaviour follows the last loaded class.
     */
    private int typeShow = 1;//1网格选择，2弹窗选择，3跳转选择页面

    private SelectPopSingleView popView;
    private TitleTextView classType;//选择费用类别
    private TitleTextView reimbursementType;//选择科目，图标
    public TypeHelper typehelper;
    private SelectPop pop;

    /**
     * Labels for the class popup, in costType order 1, 2, 3; the popup handler matches the chosen
     * label text, not its index.
     */
    private ArrayList<String> list;//费用类别提交类型

    /**
     * boxEntities feeds grid mode; listEntities feeds popup and page modes, and is also handed to
     * SelectPop and CostTypeChooseActivity.
     */
    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities = new ArrayList<>();
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();

    /**
     * leftData holds parent category names and leftbackData the parent entities in the same order,
     * so one index refers to the same parent in both lists.
     */
    private ArrayList<String> leftData = new ArrayList<String>();
    private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<ParentTypeEntity>();
    /**
     * Maps a parent name to its child categories; when two parents share a name, put keeps only
     * the last one's children.
     */
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so mode and data are already set when the
        // base class starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            entity = bundle.getParcelable("info");
            if (type == 1) {
                chooseList = bundle.getParcelableArrayList("data");
            } else if (type == 2) {
                chooseCPlist = bundle.getParcelableArrayList("data");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.import_invoice);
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
        // Both request entities are created, but only the one matching type gets filled and sent.
        invioceEntity = new ImportInvioceEntity();
        entInvioceEntity = new ImportEntInvoiceEntity();
        typehelper = new TypeHelper(this);
        list = new ArrayList<String>();
        list.add(getString(R.string.expense_travel2));
        list.add(getString(R.string.expense_daily2));
        list.add(getString(R.string.expense_independent));

        // Mode 1 copies the account fields and five fields of each chosen invoice into
        // InvItemsEntity items.
        if (type == 1) {
            invioceEntity.setAccountNo(entity.getAccountNo());
            invioceEntity.setAccountType(entity.getAccountType());
            List<InvItemsEntity> invItems = new ArrayList<>();
            for (QueryInvoiceListEntity e : chooseList) {

                InvItemsEntity item = new InvItemsEntity();
                item.setfP_DM(e.getFP_DM());
                item.setfP_HM(e.getFP_HM());
                item.setFplx(e.getFplx());
                item.setGmF_MC(e.getGmF_MC());
                item.setJshj(e.getJshj());
                invItems.add(item);
            }
            invioceEntity.setInvItems(invItems);
        } else if (type == 2) {
            // Mode 2 copies the client credentials and codes from the account entity, then builds
            // one ThirdItemsEntity per chosen invoice.
            entInvioceEntity.setClientId(entity.getClientId());
            entInvioceEntity.setAccessToken(entity.getAccessToken());
            entInvioceEntity.setSQM(entity.getSpsqm());
            entInvioceEntity.setBXSQM(entity.getBxsqm());

            List<ThirdItemsEntity> invItems = new ArrayList<>();

            for (QueryCPInvoiceListEntity.ItemsBean e : chooseCPlist) {

                ThirdItemsEntity item = new ThirdItemsEntity();
                item.setFP_DM(e.getFP_DM());
                item.setFP_HM(e.getFP_HM());
                item.setKPRQ(e.getKprq());
                item.setXSF_NSRSBH(e.getXsF_NSRSBH());
                item.setXSF_MC(e.getXsF_MC());
                item.setINVOICE_AMT(e.getInvoicE_AMT());
                item.setKPXM(e.getKpxm());
                item.setBXDH(e.getBxdh());
                item.setBX_RQ(e.getbX_RQ());
                invItems.add(item);
            }
            entInvioceEntity.setThirdItems(invItems);
        }
    }

    @Override
    public void initListener() {
        classType.setOnClickListener(this);
        reimbursementType.setOnClickListener(this);
        btImport.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen grid row supplies the category fields; the field then shows the
                // category name with its icon at 100 by 100, and the grid is hidden.
                typeName = (String) data_list.get(position).get("text");
                typeCode = (String) data_list.get(position).get("code");
                typeIcon = (String) data_list.get(position).get("icon");
                parentCode = (String) data_list.get(position).get("pcode");
                cat = (String) data_list.get(position).get("cat");
                catCode = (String) data_list.get(position).get("catcode");
                reimbursementType.setText(typeName);
                Drawable modifyDrawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                modifyDrawable.setBounds(0, 0, 100, 100);
                reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);
                mGridView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_import:
                // Checks run in order: class first, then category. Each failure shows a toast and
                // breaks, so no request is sent.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    break;
                } else if (StringUtil.isBlank(reimbursementType.getText())) {
                    TostUtil.show(getString(R.string.please_select_category));
                    break;
                } else {
                    // Copies the current choice into the mode's request and serialises it; for
                    // example, costType 1 is sent as type "1".
                    if (type == 1) {
                        invioceEntity.setType(costType + "");
                        invioceEntity.setExpenseCode(typeCode);
                        invioceEntity.setExpenseType(typeName);
                        invioceEntity.setExpenseIcon(typeIcon);
                        invioceEntity.setExpenseIcon(typeIcon);
                        invioceEntity.setExpenseCat(cat);
                        invioceEntity.setExpenseCatCode(catCode);
                        importInvioce(invioceEntity.toJson());
                    } else if (type == 2) {
                        entInvioceEntity.setType(costType + "");
                        entInvioceEntity.setExpenseCode(typeCode);
                        entInvioceEntity.setExpenseType(typeName);
                        entInvioceEntity.setExpenseIcon(typeIcon);
                        entInvioceEntity.setExpenseCat(cat);
                        entInvioceEntity.setExpenseCatCode(catCode);
                        importInvioceEnt(entInvioceEntity.toJson());
                    }
                    break;
                }
            case R.id.ttv_type:
                // Categories are loaded per class, so the category field does nothing until a
                // class is chosen.
                if (StringUtil.isBlank(classType.getText())) {
                    TostUtil.show(getString(R.string.Please_select_reimbursementtype));
                    break;
                } else {
                    collapseSoftInputMethod();
                    // In grid mode each tap toggles the grid. The down or right arrow is swapped
                    // only while no category is chosen, so a chosen category keeps its icon.
                    if (typeShow == 1) {
                        if (mGridView.getVisibility() == View.GONE) {
                            mGridView.setVisibility(View.VISIBLE);
                            if (reimbursementType.getText().equals("")) {
                                Drawable modifyDrawable = getResources().getDrawable(R.mipmap.icon_down);
                                modifyDrawable.setBounds(0, 0, modifyDrawable.getMinimumWidth(), modifyDrawable.getMinimumHeight());

                                reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);
                            }
                        } else {
                            mGridView.setVisibility(View.GONE);
                            if (reimbursementType.getText().equals("")) {
                                Drawable modifyDrawable = getResources().getDrawable(R.mipmap.icon_right);
                                modifyDrawable.setBounds(0, 0, modifyDrawable.getMinimumWidth(), modifyDrawable.getMinimumHeight());

                                reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);
                            }
                        }
                    } else if (typeShow == 2) {
                        // Dismisses any open category popup before showTypeView builds a new one.
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                        }
                        showTypeView();
                    } else if (typeShow == 3) {
                        // In page mode, the loaded parent list is passed to the chooser page, and
                        // the choice comes back through getExpenseType.
                        CostTypeChooseActivity.launch(ChooseTypeAndClassActivity.this, listEntities);
                    }
                    break;
                }

            case R.id.ttv_typeclass:
                // Builds a new class popup on every tap; its callback runs the class change.
                popView = new SelectPopSingleView(ChooseTypeAndClassActivity.this, getWindow(), list, new SelectPopSingleView.OnSelectedFinish() {
                    @Override
                    public void onSelectedFinish(int options1, String option1) {
                        popView.dismiss();
                        // Choosing the class already shown returns early, which keeps the loaded
                        // categories and the current category choice.
                        if (option1.equals(classType.getText())) {
                            return;
                        }

                        classType.setText(option1);
                        // Matches the chosen label to load that class's categories (1 travel, 2
                        // daily, 3 independent) and records costType.
                        if (option1.equals(getString(R.string.expense_daily2))) {
                            initCostType(2);
                            costType = 2;
                        } else if (option1.equals(getString(R.string.expense_travel2))) {
                            initCostType(1);
                            costType = 1;
                        } else if (option1.equals(getString(R.string.expense_independent))) {
                            initCostType(3);
                            costType = 3;
                        }

                        // A category belongs to the previous class, so the field, its arrow icon
                        // and all category fields are reset.
                        reimbursementType.setText("");
                        Drawable modifyDrawable = getResources().getDrawable(R.mipmap.icon_right);
                        modifyDrawable.setBounds(0, 0, modifyDrawable.getMinimumWidth(), modifyDrawable.getMinimumHeight());
                        reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);
                        typeCode = "";
                        typeName = "";
                        typeIcon = "";
                        parentCode = "";
                        cat = "";
                        catCode = "";
                    }
                });

                if (popView != null && popView.isShowing())
                    popView.dismiss();
                popView.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
                break;
        }

    }

    /**
     * Opens the two-column category popup built from leftData and rightData.
     */
    public void showTypeView() {
        // Shows a toast and returns when either side is empty, for example before a class has been
        // loaded or when the server returned no parents.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(ChooseTypeAndClassActivity.this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int option1, String option2, int option3, String item) {

                // option2 is the parent name used as the rightData key, option3 is the child's
                // index under it, and option1 indexes leftbackData for the parent code. For
                // example, 0, leftData[0], 2 selects the third child of the first parent.
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity leftEntity = rightData.get(option2).get(option3);
                typeName = leftEntity.getExpenseType();
                typeCode = leftEntity.getExpenseCode();
                typeIcon = leftEntity.getExpenseIcon();
                cat = leftEntity.getExpenseCat();
                catCode = leftEntity.getExpenseCatCode();
                parentCode = leftbackData.get(option1).getExpenseCode();
                reimbursementType.setText(typeName);
                Drawable modifyDrawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                modifyDrawable.setBounds(0, 0, 100, 100);
                reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);

                pop.dismiss();
            }
        }, listEntities);

        pop.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the categories for class type (1, 2 or 3) and prepares whichever selection UI the
     * server's result code asks for.
     */
    public void initCostType(int type) {
        // A new empty list and adapter are set on every call, so the grid is cleared even when the
        // response is not result 1.
        data_list = new ArrayList<Map<String, Object>>();
        String[] from = {"image", "text"};
        sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, new int[]{R.id.image, R.id.text});

        mGridView.setAdapter(sim_adapter);

        NetAPI.getExpenseType(type + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                NewTypesEntity entity = gson.fromJson(result, NewTypesEntity.class);

                // typeShow takes the result code before the lists are checked, so a code other
                // than 1, 2 or 3 changes the field's behaviour without loading any data.
                typeShow = entity.getResult();

                if (entity.getResult() == 1) {
                    boxEntities = entity.getExpTypBoxOutputs();

                    // A null box list returns early and leaves the grid empty.
                    if (boxEntities == null)
                        return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        data_list.add(map);
                    }
                    // The adapter is notified first, so the height helper sizes the grid from the
                    // new rows.
                    sim_adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);

                    // Resets the category field to the right arrow, matching the collapsed grid.
                    Drawable modifyDrawable = getResources().getDrawable(R.mipmap.icon_right);
                    modifyDrawable.setBounds(0, 0, modifyDrawable.getMinimumWidth(), modifyDrawable.getMinimumHeight());

                    reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);

                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    // Results 2 and 3 share one data shape; the three collections are cleared
                    // first so parents from an earlier class do not remain.
                    listEntities = entity.getExpTypListOutputs();

                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();

                    for (NewTypesEntity.ExpTypListOutputsEntity t : listEntities) {

                        // Each parent becomes a ParentTypeEntity in leftbackData, at the same
                        // index as its name in leftData.
                        ParentTypeEntity brow = new ParentTypeEntity();
                        brow.setId(t.getId());
                        brow.setExpenseCode(t.getExpenseCode());
                        brow.setExpenseType(t.getExpenseType());
                        brow.setExpenseIcon(t.getExpenseIcon());
                        brow.setIsTravel(t.getIsTravel());
                        brow.setIsDaily(t.getIsDaily());
                        brow.setIsApproval(t.getIsApproval());

                        leftData.add(t.getExpenseType());
                        leftbackData.add(brow);

                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> list = new ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>();

                        // Copies the children into a new list, so rightData does not share the
                        // response's list.
                        for (int i = 0; i < t.getGetExpTypeList().size(); i++) {
                            list.add(t.getGetExpTypeList().get(i));
                        }
                        // Keyed by parent name, which is how the popup callback looks up the
                        // chosen child.
                        rightData.put(t.getExpenseType(), list);
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Hides the progress shown in start for both success and error.
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 导入发票
     *
     * @param json 请求内容
     */
    public void importInvioce(String json) {
        // No progress is shown. On success a toast appears, UpdateEvent is posted and the screen
        // closes; on error the message is shown and the screen stays open so the user can try
        // again.
        NetAPI.importInvioce(json, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new UpdateEvent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 通过 importInvioceEnt 接口导入发票
     *
     * @param json 请求内容
     */
    public void importInvioceEnt(String json) {
        // Uses MsgCallBack, so success arrives as a RequestMsgBean, which is not read here. Apart
        // from that, success and error are handled as in importInvioce.
        NetAPI.importInvioceEnt(json, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(RequestMsgBean result) {

                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new UpdateEvent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the category chosen on CostTypeChooseActivity, on the main thread. parentCode is
     * not set here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        reimbursementType.setText(entity.getExpenseType());
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        cat = entity.getExpenseCat();
        catCode = entity.getExpenseCatCode();

        // This overwrites the name set above, so the field shows category and name joined by a
        // slash; for example, cat X and typeName Y show as "X/Y".
        reimbursementType.setText(cat + "/" + typeName);
        Drawable modifyDrawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        modifyDrawable.setBounds(0, 0, 100, 100);
        reimbursementType.getTv_type2().setCompoundDrawables(null, null, modifyDrawable, null);
    }
}
