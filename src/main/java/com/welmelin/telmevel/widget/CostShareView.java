/*
 * Shows a collapsible summary of cost-share entries in a ListView backed by CostShareViewAdapter,
 * with a header that toggles the section and a total line below. Adding or tapping an entry opens
 * CostSharingActivity and records in clickIndex whether an append or an edit is under way; addData
 * later uses that index to append or replace. After each change the list height is reset and the
 * total redrawn. The XML attributes type and costType control the mode: type 2 is read-only, type
 * 3 hides adding, and costType 5 adds a ratio total. getTableData flattens the entries into named
 * value columns.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.FormDetailDataEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.expenses.CostSharingActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.adapter.CostShareViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostShareView extends LinearLayout implements View.OnClickListener {
    Context context;
    TitleTextView ttvCostShare;
    private LinearLayout llDetails;
    private TitleTextView ttvTotal;
    private TextView addDetails;
    private ListView listView;
    /**
     * Set only by the two-argument constructor. With the one-argument constructor, init is not
     * called, and type and costType stay 0.
     */
    private TypedArray styledAttributes;
    private CostShareViewAdapter adapter;
    /**
     * Passed to the adapter when it is built; setData clears and refills this same list instead of
     * replacing it.
     */
    private List<CostShareEntity> list = new ArrayList<>();
    private List<ViewInfoEntity> infoList;
    private int type;
    private int costType;
    /**
     * -1 means the next addData appends; any other value is the position of the tapped entry that
     * addData will replace.
     */
    private int clickIndex = -1;


    public CostShareView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CostShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Read after initView because init uses the adapter and the views that initView creates.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CostShareView);
        init();
    }

    public void init() {
        // Read by raw styleable index: 1 is type and 0 is costType, and both default to 1.
        type = styledAttributes.getInt(1, 1);
        costType = styledAttributes.getInt(0, 1);
        adapter.setType(type);
        // Read-only mode hides the add button and the collapsing header, and removes row taps so
        // entries cannot be opened.
        if (type == 2) {
            addDetails.setVisibility(GONE);
            ttvCostShare.setVisibility(GONE);
            listView.setOnItemClickListener(null);
        }
        // Entries can still be tapped and edited in this mode; only adding is hidden.
        if (type==3){
            addDetails.setVisibility(GONE);
        }
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_cost_share, this, true);
        ttvCostShare = (TitleTextView) findViewById(R.id.ttv_cost_share);
        llDetails = (LinearLayout) findViewById(R.id.ll_details);
        listView = (ListView) findViewById(R.id.lv_list);
        ttvTotal = (TitleTextView) findViewById(R.id.ttv_total_amount);
        addDetails = (TextView) findViewById(R.id.tv_add);

        addDetails.setOnClickListener(this);
        ttvCostShare.setOnClickListener(this);

        adapter = new CostShareViewAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembering the position makes the next addData replace this entry instead of
                // appending.
                clickIndex = position;
                CostSharingActivity.launch(context, costType, infoList, adapter.getItem(position));
            }
        });
        // Starts with the down arrow; setDrawRight swaps between the down and right icons each
        // time the header toggles the details.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ttvCostShare.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        adapter.setDeleteListener(new CostShareViewAdapter.DeleteListener() {
            @Override
            public void isDelete() {
                // A row deleted inside the adapter changes the row count, so the height and the
                // total are refreshed together.
                ListViewHeightUtils.setListViewHeight(listView);
                setAmount();

            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_cost_share:
                if (llDetails.getVisibility() == VISIBLE) {
                    llDetails.setVisibility(GONE);
                    setDrawRight(false);
                } else {
                    llDetails.setVisibility(VISIBLE);
                    setDrawRight(true);
                }
                break;
            case R.id.tv_add:
                // Reset so that the entry returned by the activity is appended, not written over
                // the last tapped position.
                clickIndex=-1;
                CostSharingActivity.launch(context, costType, infoList);
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }

    public int getDataSize() {
        return adapter.getList() == null ? 0 : adapter.getList().size();
    }

    public List<ViewInfoEntity> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ViewInfoEntity> infoList) {
        this.infoList = infoList;
        adapter.setViewList(infoList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only mode 1 shows the view. For costType 5, setShareRatio runs after setAmount and appends
     * the ratio total to the amount text.
     */
    public void setData(int mode, List<ViewInfoEntity> viewList, List<CostShareEntity> costShareEntitis) {
        if (mode == 1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        infoList = viewList;

        // The list shared with the adapter is cleared in place, and refilled when entries are
        // given.
        if (costShareEntitis == null || costShareEntitis.size() == 0) {
            list.clear();
        } else {
            list.clear();
            list.addAll(costShareEntitis);
        }
        adapter.setViewList(infoList);
        adapter.notifyDataSetChanged();

        ListViewHeightUtils.setListViewHeight(listView);
        setAmount();
        if (costType==5){
            setShareRatio();
        }

    }

    /**
     * clickIndex is not reset here, so a second addData without a new tap replaces the same
     * position again.
     */
    public void addData(CostShareEntity costShareEntity) {
        if (clickIndex==-1){
            adapter.addData(costShareEntity);
        }else {
            adapter.setData(clickIndex, costShareEntity);
        }
        ListViewHeightUtils.setListViewHeight(listView);
        setAmount();
    }

    /**
     * Sums getAmount of every entry, starting from "0". For example, "100" and "20.5" give 120.5,
     * which MoneyUtils then formats. With no entries the line is hidden, but its text is still set
     * from "0".
     */
    public void setAmount() {
        String total = "0";
        if (getListData() != null && getListData().size() > 0) {
            ttvTotal.setVisibility(VISIBLE);
            for (CostShareEntity shareEntity : getListData()) {
                total = BigDecimalUtil.add(total, shareEntity.getAmount());
            }
        } else {
            ttvTotal.setVisibility(GONE);
        }
        ttvTotal.setText(MoneyUtils.defaultformatMoney(total));
    }
    /**
     * Appends "(total%)" to whatever the line already shows, so it must follow setAmount. Called
     * twice without setAmount in between, it adds the suffix twice; a text T with ratios 60 and 40
     * becomes T(100%).
     */
    public void setShareRatio() {
        String total = "0";
        if (getListData() != null && getListData().size() > 0) {
            ttvTotal.setVisibility(VISIBLE);
            for (CostShareEntity shareEntity : getListData()) {
                total = BigDecimalUtil.add(total, shareEntity.getShareRatio());
            }
        } else {
            ttvTotal.setVisibility(GONE);
        }
        ttvTotal.setText(ttvTotal.getText()+"("+total+"%)");
    }

    public String getTotalAmount() {
        // Only commas are removed, so with costType 5 the "(...%)" suffix is still part of the
        // returned string.
        return ttvTotal.getText().replace(",","");
    }

    public void setDrawRight(boolean isDown) {
        if (isDown) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ttvCostShare.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ttvCostShare.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }
    }

    public List<CostShareEntity> getListData() {
        return adapter.getList();
    }

    /**
     * Builds a column-per-field table: fieldNames and fieldBigValues are parallel lists, and each
     * column holds one value per entry in list order.
     */
    public FormDetailDataEntity getTableData(String tableName) {
        FormDetailDataEntity tableData = new FormDetailDataEntity();
        tableData.setTableName(tableName);

        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("BranchId");
        fieldNames.add("Branch");
        fieldNames.add("RequestorDeptId");
        fieldNames.add("RequestorDept");
        fieldNames.add("RequestorBusDeptId");
        fieldNames.add("RequestorBusDept");
        fieldNames.add("CostCenterId");
        fieldNames.add("CostCenter");
        fieldNames.add("ProjName");
        fieldNames.add("ProjId");
        fieldNames.add("ProjMgrUserId");
        fieldNames.add("ProjMgr");
        fieldNames.add("ExpenseCode");
        fieldNames.add("ExpenseType");
        fieldNames.add("ExpenseIcon");
        fieldNames.add("ExpenseCatCode");
        fieldNames.add("ExpenseCat");


        fieldNames.add("Amount");
        fieldNames.add("Remark");
        fieldNames.add("Reserved1");
        fieldNames.add("Reserved2");
        fieldNames.add("Reserved3");

        fieldNames.add("Reserved4");
        fieldNames.add("Reserved5");
        tableData.setFieldNames(fieldNames);

        List<List<Object>> fieldBigValues = new ArrayList<>();

        List<Object> BranchId = new ArrayList<>();
        List<Object> Branch = new ArrayList<>();
        List<Object> RequestorDeptId = new ArrayList<>();
        List<Object> RequestorDept = new ArrayList<>();
        List<Object> RequestorBusDeptId = new ArrayList<>();

        List<Object> RequestorBusDept = new ArrayList<>();
        List<Object> CostCenterId = new ArrayList<>();
        List<Object> CostCenter = new ArrayList<>();
        List<Object> ProjName = new ArrayList<>();
        List<Object> ProjId = new ArrayList<>();

        List<Object> ProjMgrUserId = new ArrayList<>();
        List<Object> ProjMgr = new ArrayList<>();
        List<Object> ExpenseCode = new ArrayList<>();
        List<Object> ExpenseType = new ArrayList<>();
        List<Object> ExpenseIcon = new ArrayList<>();

        List<Object> ExpenseCatCode = new ArrayList<>();
        List<Object> ExpenseCat = new ArrayList<>();
        List<Object> Amount = new ArrayList<>();
        List<Object> Remark = new ArrayList<>();
        List<Object> Reserved1 = new ArrayList<>();

        List<Object> Reserved2 = new ArrayList<>();
        List<Object> Reserved3= new ArrayList<>();
        List<Object> Reserved4= new ArrayList<>();
        List<Object> Reserved5= new ArrayList<>();

        // The column lists are built first, but null is returned, not an empty table, when there
        // are no entries.
        if (getListData() == null || getListData().size() <= 0) {
            return null;
        }

        for (CostShareEntity shareEntity : getListData()) {
            // Id fields are turned into strings by concatenation with an empty string; all other
            // fields are added as their getters return them.
            BranchId.add("" + shareEntity.getBranchId());
            Branch.add(shareEntity.getBranch());
            RequestorDeptId.add("" + shareEntity.getRequestorDeptId());
            RequestorDept.add(shareEntity.getRequestorDept());
            RequestorBusDeptId.add("" + shareEntity.getRequestorBusDeptId());
            RequestorBusDept.add(shareEntity.getRequestorBusDept());

            CostCenterId.add("" + shareEntity.getCostCenterId());
            CostCenter.add(shareEntity.getCostCenter());
            ProjName.add(shareEntity.getProjName());
            ProjId.add("" + shareEntity.getProjId());
            ProjMgrUserId.add("" + shareEntity.getProjMgrUserId());
            ProjMgr.add(shareEntity.getProjMgr());

            ExpenseCode.add(shareEntity.getExpenseCode());
            ExpenseType.add(shareEntity.getExpenseType());
            ExpenseIcon.add(shareEntity.getExpenseIcon());
            // The order of the add calls inside the loop does not matter, because each column is
            // its own list.
            ExpenseCat.add(shareEntity.getExpenseCat());
            ExpenseCatCode.add(shareEntity.getExpenseCatCode());

            Amount.add(shareEntity.getAmount());
            Remark.add(shareEntity.getRemark());
            Reserved1.add(shareEntity.getReserved1());
            Reserved2.add(shareEntity.getReserved2());
            Reserved3.add(shareEntity.getReserved3());

            Reserved4.add(shareEntity.getReserved4());
            Reserved5.add(shareEntity.getReserved5());
        }
        // This order must match fieldNames one to one across all 24 columns, or values land under
        // the wrong name.
        fieldBigValues.add(BranchId);
        fieldBigValues.add(Branch);
        fieldBigValues.add(RequestorDeptId);
        fieldBigValues.add(RequestorDept);
        fieldBigValues.add(RequestorBusDeptId);

        fieldBigValues.add(RequestorBusDept);
        fieldBigValues.add(CostCenterId);
        fieldBigValues.add(CostCenter);
        fieldBigValues.add(ProjName);
        fieldBigValues.add(ProjId);

        fieldBigValues.add(ProjMgrUserId);
        fieldBigValues.add(ProjMgr);
        fieldBigValues.add(ExpenseCode);
        fieldBigValues.add(ExpenseType);
        fieldBigValues.add(ExpenseIcon);

        fieldBigValues.add(ExpenseCatCode);
        fieldBigValues.add(ExpenseCat);
        fieldBigValues.add(Amount);
        fieldBigValues.add(Remark);
        fieldBigValues.add(Reserved1);
        fieldBigValues.add(Reserved2);
        fieldBigValues.add(Reserved3);
        fieldBigValues.add(Reserved4);
        fieldBigValues.add(Reserved5);

        tableData.setFieldBigValues(fieldBigValues);

        return tableData;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    /**
     * Joins each entry's requestor department id with a comma as separator through
     * StringUtil.addStr, and returns an empty string when there are no entries.
     */
    public String deptId() {
        String deptIds = "";
        if (getListData() != null && getListData().size() > 0) {
            for (CostShareEntity shareEntity : getListData()) {
                deptIds = StringUtil.addStr(deptIds, "" + shareEntity.getRequestorDeptId(), ",");
            }
        }
        return deptIds;
    }

}
