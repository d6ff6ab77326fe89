/*
 * Binds a list of expense-type standards, one row each, with a title and a nested vertical list of
 * detail rows. BaseQuickAdapter calls convert for every row it binds. Convert reads the entity's
 * type code, picks the matching detail field or fields, and hands them to a new inner adapter set
 * on that row's nested RecyclerView. The stored Context is shared by every bind and goes to each
 * inner layout manager and inner adapter. Codes 18 and 19 use ItemExpenseTypeStdAdapter2 with its
 * own row layout, and every other handled code uses ItemExpenseTypeStdAdapter.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseTypeStdEntity;
import com.welmelin.telmevel.entity.StdDetailsEntity;
import com.welmelin.telmevel.ui.Commom.adapter.ItemExpenseTypeStdAdapter2;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for ExpenseTypeStdEntity items. The row layout passed in must contain
 * tv_expense_title and the rv_std_detail RecyclerView, since convert looks up both by id for every
 * row.
 */
public class ExpenseTypeStdAdapter extends BaseQuickAdapter<ExpenseTypeStdEntity, BaseViewHolder> {

    /**
     * Context handed to the nested layout managers and inner adapters. It stays null when the
     * two-argument constructor is used, and convert passes it on unchanged either way.
     */
    private Context context;

    /**
     * Builds the adapter without a Context, so every nested list bound later receives null for it.
     */
    public ExpenseTypeStdAdapter(int layoutResId, List<ExpenseTypeStdEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Keeps the given context so convert can forward it to each nested list it builds.
     */
    public ExpenseTypeStdAdapter(Context context,int layoutResId, List<ExpenseTypeStdEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Runs each time a row is bound or rebound. It creates a fresh LinearLayoutManager and inner
     * adapter on every call, so a row scrolled back into view gets new objects rather than the
     * ones it had before.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExpenseTypeStdEntity item) {
        // The title joins the category and the type through StringUtil.addStr, with "/" as the
        // separator argument.
        helper.setText(R.id.tv_expense_title, StringUtil.addStr(item.getExpenseCat() ,item.getExpenseType() ,"/"));
        // Each standard type keeps its details in its own value field
        switch (item.getType()){
            // Codes 1 to 5 pass value1 to value5 straight through as the inner adapter's list. The
            // type code is forwarded alongside the list in every case.
            case 1:
                RecyclerView rv1 = helper.getView(R.id.rv_std_detail);
                rv1.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter1 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue1());
                rv1.setAdapter(adapter1);
                break;
            case 2:
                RecyclerView rv2 = helper.getView(R.id.rv_std_detail);
                rv2.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter2 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue2());
                rv2.setAdapter(adapter2);
                break;
            case 3:
                RecyclerView rv3 = helper.getView(R.id.rv_std_detail);
                rv3.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter3 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue3());
                rv3.setAdapter(adapter3);
                break;
            case 4:
                RecyclerView rv4 = helper.getView(R.id.rv_std_detail);
                rv4.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter4 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue4());
                rv4.setAdapter(adapter4);
                break;
            case 5:
                RecyclerView rv5 = helper.getView(R.id.rv_std_detail);
                rv5.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter5 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue5());
                rv5.setAdapter(adapter5);
                break;
            // Value6 is a single entity rather than a list, so it is wrapped in a new one-element
            // list. For example, one StdDetailsEntity becomes a list of size one, which the inner
            // adapter receives as its data.
            case 6:
                RecyclerView rv6 = helper.getView(R.id.rv_std_detail);
                rv6.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                List<StdDetailsEntity> val6 = new ArrayList<>();
                val6.add(item.getValue6());
                ItemExpenseTypeStdAdapter adapter6 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),val6);
                rv6.setAdapter(adapter6);
                break;

            // Same single-entity wrapping as code 6, this time using value7.
            case 7:
                RecyclerView rv7 = helper.getView(R.id.rv_std_detail);
                rv7.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                List<StdDetailsEntity> val7 = new ArrayList<>();
                val7.add(item.getValue7());
                ItemExpenseTypeStdAdapter adapter7 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),val7);
                rv7.setAdapter(adapter7);
                break;

            // Codes 8 to 14 go back to passing the matching list field, value8 to value14,
            // directly.
            case 8:
                RecyclerView rv8 = helper.getView(R.id.rv_std_detail);
                rv8.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter8 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue8());
                rv8.setAdapter(adapter8);
                break;

            case 9:
                RecyclerView rv9 = helper.getView(R.id.rv_std_detail);
                rv9.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter9 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue9());
                rv9.setAdapter(adapter9);
                break;

            case 10:
                RecyclerView rv10 = helper.getView(R.id.rv_std_detail);
                rv10.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter10 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue10());
                rv10.setAdapter(adapter10);
                break;

            case 11:
                RecyclerView rv11 = helper.getView(R.id.rv_std_detail);
                rv11.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter11 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue11());
                rv11.setAdapter(adapter11);
                break;

            case 12:
                RecyclerView rv12 = helper.getView(R.id.rv_std_detail);
                rv12.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter12 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue12());
                rv12.setAdapter(adapter12);
                break;

            case 13:
                RecyclerView rv13 = helper.getView(R.id.rv_std_detail);
                rv13.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter13 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue13());
                rv13.setAdapter(adapter13);
                break;

            case 14:
                RecyclerView rv14 = helper.getView(R.id.rv_std_detail);
                rv14.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter14 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),item.getValue14());
                rv14.setAdapter(adapter14);
                break;

            // Code 15 is the only code that merges two fields. Value15 entries come first, then
            // value18 entries, and a null field is skipped rather than added. For example, two
            // value15 entries and a null value18 give a list of two, while both null give an empty
            // list.
            case 15:
                RecyclerView rv15 = helper.getView(R.id.rv_std_detail);
                rv15.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                List<StdDetailsEntity> val15 = new ArrayList<>();
                if (item.getValue15() != null) {
                    val15.addAll(item.getValue15());
                }
                if (item.getValue18() != null) {
                    val15.addAll(item.getValue18());
                }
                ItemExpenseTypeStdAdapter adapter15 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail, context ,item.getType(),val15);
                rv15.setAdapter(adapter15);
                break;

            // From here the field number no longer matches the code: 16 reads value19 and 17 reads
            // value20, both as lists.
            case 16:
                RecyclerView rv16 = helper.getView(R.id.rv_std_detail);
                rv16.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter16 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail,context ,item.getType(),item.getValue19());
                rv16.setAdapter(adapter16);
                break;

            case 17:
                RecyclerView rv17 = helper.getView(R.id.rv_std_detail);
                rv17.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter17 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail,context ,item.getType(),item.getValue20());
                rv17.setAdapter(adapter17);
                break;

            // Codes 18 and 19 switch to ItemExpenseTypeStdAdapter2 with the item_item_stddetail2
            // row layout, reading value21 and value22 respectively.
            case 18:
                RecyclerView rv18 = helper.getView(R.id.rv_std_detail);
                rv18.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter2 adapter18 = new ItemExpenseTypeStdAdapter2(R.layout.item_item_stddetail2,context ,item.getType(),item.getValue21());
                rv18.setAdapter(adapter18);
                break;

            case 19:
                RecyclerView rv19 = helper.getView(R.id.rv_std_detail);
                rv19.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter2 adapter19 = new ItemExpenseTypeStdAdapter2(R.layout.item_item_stddetail2,context ,item.getType(),item.getValue22());
                rv19.setAdapter(adapter19);
                break;

            // Code 20 returns to the first inner adapter and layout, reading value23. A code
            // outside 1 to 20 matches no case, so the nested RecyclerView is left with whatever
            // adapter and layout manager it already had.
            case 20:
                RecyclerView rv20 = helper.getView(R.id.rv_std_detail);
                rv20.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                ItemExpenseTypeStdAdapter adapter20 = new ItemExpenseTypeStdAdapter(R.layout.item_item_stddetail,context ,item.getType(),item.getValue23());
                rv20.setAdapter(adapter20);
                break;
        }

    }
}
