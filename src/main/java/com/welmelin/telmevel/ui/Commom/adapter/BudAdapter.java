/*
 * ListView adapter for budget detail rows. getView reuses recycled rows through a tag-held
 * ViewHolder and fills a period label chosen from dimType and budgetMth. It also sets a
 * remaining-budget title that depends on the logged-in user's company, and a title and optional
 * rows chosen by the entity type. setData swaps the backing list and redraws.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.BudDetailsEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class BudAdapter extends BaseAdapter {

    /**
     * Held by reference, may be null, and replaced only through setData.
     */
    private List<BudDetailsEntity> list;
    private Context context;

    public BudAdapter(Context context, List<BudDetailsEntity> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids follow list order and change when setData replaces
        // the data.
        return i;
    }

    /**
     * Replaces the list and triggers a redraw of every visible row.
     */
    public void setData(List<BudDetailsEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and looks up the child views only when no recycled view is offered. Later binds
        // read the cached holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_bud, null);
            holder = new ViewHolder();
            holder.mth = (TextView) view.findViewById(R.id.tv_mth);
            holder.title = (TextView) view.findViewById(R.id.textView0);
            holder.text1 = (TextView) view.findViewById(R.id.text1);
            holder.text2 = (TextView) view.findViewById(R.id.text2);
            holder.text3 = (TextView) view.findViewById(R.id.text3);
            holder.text4 = (TextView) view.findViewById(R.id.text4);
            holder.text5 = (TextView) view.findViewById(R.id.text5);
            holder.text6 = (TextView) view.findViewById(R.id.text6);
            holder.text7 = (TextView) view.findViewById(R.id.text7);
            holder.text8 = (TextView) view.findViewById(R.id.text8);
            holder.tvSurplusAmounTitle = (TextView) view.findViewById(R.id.tv_surplusAmoun_title);
            holder.llProjActivity = (LinearLayout) view.findViewById(R.id.ll_proj_activity);
            holder.llActItem = (LinearLayout) view.findViewById(R.id.ll_act_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Re-evaluated on every bind: company id 11888 gets the shangcishengyuyusuan title, and
        // every other company gets shengyuyusuan.
        if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 11888) {
            holder.tvSurplusAmounTitle.setText(context.getResources().getString(R.string.shangcishengyuyusuan));

        } else {
            holder.tvSurplusAmounTitle.setText(context.getResources().getString(R.string.shengyuyusuan));
        }
        BudDetailsEntity item = (BudDetailsEntity) getItem(i);
        // dimType picks the period label. 1 gives yuefen1 plus the month number, 2 a quarter, 3 a
        // half year, and any other value the budget year.
        switch (item.getDimType()) {
            case 1:
                holder.mth.setVisibility(View.VISIBLE);
                holder.mth.setText(context.getString(R.string.yuefen1) + item.getBudgetMth());
                break;
            case 2:
                holder.mth.setVisibility(View.VISIBLE);
                // Both single months and combined codes map to quarters; for example, budgetMth 5
                // or 456 both show jidu1 followed by " 2".
                switch (item.getBudgetMth()) {
                    case 1:
                    case 2:
                    case 3:
                    case 123:
                        holder.mth.setText(context.getString(R.string.jidu1) + " 1");
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 456:
                        holder.mth.setText(context.getString(R.string.jidu1) + " 2");
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 789:
                        holder.mth.setText(context.getString(R.string.jidu1) + " 3");
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 101112:
                        holder.mth.setText(context.getString(R.string.jidu1) + " 4");
                        break;
                }
                break;
            case 3:
                holder.mth.setVisibility(View.VISIBLE);
                // Only the two combined codes are recognized: 123456 shows shangbannian and
                // 789101112 shows xiabannian.
                switch (item.getBudgetMth()) {
                    case 123456:
                        holder.mth.setText(R.string.shangbannian);
                        break;
                    case 789101112:
                        holder.mth.setText(R.string.xiabannian);
                        break;
                }
                break;
            default:
                holder.mth.setVisibility(View.VISIBLE);
                holder.mth.setText(String.format("预算年份：%s", item.getBudgetYear()));
                break;
        }
        //成本中心
        if (item.getType() == 1) {
            // Types 1 and 3 both title the row with the cost center. Type 2 shows the project name
            // and the project activity row, and type 3 shows the account item row instead.
            holder.title.setText(context.getString(R.string.cost_center));
            holder.text1.setText(item.getCostCenter());
            holder.llProjActivity.setVisibility(View.GONE);
            holder.llActItem.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            holder.title.setText(context.getString(R.string.project_name));
            holder.text1.setText(item.getProjName());
            holder.llProjActivity.setVisibility(View.VISIBLE);
            holder.llActItem.setVisibility(View.GONE);
        } else if (item.getType() == 3) {
            holder.title.setText(context.getString(R.string.cost_center));
            holder.text1.setText(item.getCostCenter());
            holder.llActItem.setVisibility(View.VISIBLE);
            holder.llProjActivity.setVisibility(View.GONE);
        }
        // Expense category and type are joined with "/" through StringUtil.addStr.
        holder.text2.setText(StringUtil.addStr(item.getExpenseCat(), item.getExpenseType(), "/"));
        // Budget, total and over amounts pass through MoneyUtils formatting, while the surplus
        // string is shown as received.
        holder.text3.setText(MoneyUtils.defaultformatMoney(item.getBudAmount()));
        holder.text4.setText(item.getSurplusAmount());
        holder.text5.setText(MoneyUtils.defaultformatMoney(item.getTotalAmount()));
        holder.text6.setText(MoneyUtils.defaultformatMoney(item.getOverAmount()));
        // text7 sits in the project activity row and text8 in the account item row. Both are
        // always filled but visible only for the types that show their row.
        holder.text7.setText(StringUtil.addStr(item.getProjectActivityLv1Name(), item.getProjectActivityLv2Name(), "/"));
        holder.text8.setText(item.getAccountItem());

        return view;
    }


    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    public class ViewHolder {
        private TextView mth, title, text1, text2, text3, text4, text5, text6, text7, text8;
        private TextView tvSurplusAmounTitle;
        private LinearLayout llProjActivity;
        private LinearLayout llActItem;
    }
}
