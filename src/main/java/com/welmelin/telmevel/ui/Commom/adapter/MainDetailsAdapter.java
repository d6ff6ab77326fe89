/*
 * Shows a list of detail records as cards, each with a title and a column of label/value rows
 * chosen and ordered by a field configuration list. For each card, getView walks the
 * configuration, maps each field name to a value from the entity, and adds a row through
 * newTitleTextView, which skips fields whose show flag is not 1. The first card of a multi-record
 * list carries an expand/collapse toggle that resizes the ListView given to bindListView between
 * one row and all rows. When a sub-field configuration is present, every card also embeds a nested
 * ListView backed by a second instance of this adapter over the record's child list.
 */
package com.welmelin.telmevel.ui.Commom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.Iterator;
import java.util.List;

/**
 * 头部明细监听Adapter 供不同的模块使用
 */

public class MainDetailsAdapter extends BaseAdapter {

    /**
     * Used for inflation, string and drawable lookup, dp conversion and building every child view.
     */
    private Context context;
    private List<DetailEntity> list;
    /**
     * Field configuration: its order is the order of rows in each card, and getView iterates it
     * without a null check, so it must be non-null whenever there are records.
     */
    private List<ViewInfoEntity> viewlist;
    /**
     * Child field configuration; null or empty means no nested list is added to a card.
     */
    private List<ViewInfoEntity> subViewlist;
    /**
     * The ListView this adapter feeds, set only by bindListView; the toggle passes it to
     * ListViewHeightUtils, so it must be bound before the toggle is tapped.
     */
    private ListView listView;
    private String title;
    /**
     * True means collapsed (the toggle offers to expand). It is one flag for the whole adapter,
     * flipped by each tap on the first card's toggle.
     */
    private boolean loadmore = true;
    private String flowCode;
    OpenOrCloseListener oocListener;

    /**
     * Variant for cards that also embed a nested child list per record.
     */
    public MainDetailsAdapter(Context context, String title, List<DetailEntity> list, List<ViewInfoEntity> viewlist, List<ViewInfoEntity> subViewlist) {
        this.context = context;
        this.title = title;
        this.list = list;
        this.viewlist = viewlist;
        this.subViewlist = subViewlist;
    }

    /**
     * Leaves subViewlist null, so cards get no nested list unless setSubViewlist is called; the
     * nested adapters in getView are built with this one, which stops nesting at one level.
     */
    public MainDetailsAdapter(Context context, String title, List<DetailEntity> list, List<ViewInfoEntity> viewlist) {
        this.context = context;
        this.title = title;
        this.list = list;
        this.viewlist = viewlist;
    }

    @Override
    public int getCount() {
        // A null record list counts as empty, so getView is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null when there is no list; an index outside the list makes List.get throw.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when records are inserted or removed.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses a recycled card when possible; the holder caches the title, the toggle and the
        // row container in the view's tag to avoid repeated lookups.
        final ViewHolder viewHolder;
        if (view == null) {
            // Inflated with a null parent, so the layout root's own layout_ attributes from XML
            // are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_main_details, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.showdetails = (TextView) view.findViewById(R.id.iv_show_details);
            viewHolder.llDetails = (LinearLayout) view.findViewById(R.id.ll_details);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DetailEntity entity = list.get(position);
        // A recycled card still holds the rows of the record it showed before; clearing them first
        // keeps rows from piling up across binds.
        viewHolder.llDetails.removeAllViews();
        // fieldName must be non-null, since a switch on a null String throws NullPointerException;
        // names not listed in the switch produce no row.
        for (ViewInfoEntity viewInfoEntity : viewlist) {
            String fieldName = viewInfoEntity.getFieldName();
            // 字段
            switch (fieldName) {
                case "PurchaseType": //采购类别
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPurchaseType());
                    break;
                case "Name": //物品名称
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getName());
                    break;
                case "Brand": //品牌
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getBrand());
                    break;
                case "ItemCatId": //物品类型
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getItemCatName());
                    break;

                case "Qty": //数量
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getQty());
                    break;
                case "Size": //型号
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getSize());
                    break;
                case "Spec": //规格
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getSpec());
                    break;
                case "Unit": //单位
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUnit());
                    break;
                case "Sex": //性别
                    // Maps "1" to the boy string and "2" to the girl string; a blank or any other
                    // code still adds a row, with empty text.
                    String sex = "";
                    if (!StringUtil.isBlank(entity.getSex())) {
                        if (entity.getSex().equals("1")) {
                            sex = context.getString(R.string.boy);
                        } else if (entity.getSex().equals("2")) {
                            sex = context.getString(R.string.girl);
                        }
                    }
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, sex);
                    break;
                case "Dept": //部门
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getDept());
                    break;
                case "Department": //部门
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getDepartment());
                    break;

                case "JobTitle": //职务
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getJobTitle());
                    break;

                case "Tel": //电话
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getTel());
                    break;

                case "Email": //邮箱
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getEmail());
                    break;
                case "Remark": //备注
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getRemark());
                    break;
                case "Price": //价格
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPrice());
                    break;
                case "Amount": //金额
                    // A null amount shows as empty text instead of the word null.
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getAmount() == null ? "" : entity.getAmount().toString());
                    break;
                case "LocalCyAmount":
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getLocalCyAmount());
                    break;
                // Both config names show the same currency value.
                case "Currency":
                case "CurrencyCode":
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getCurrency());
                    break;
                case "ExchangeRate":
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getExchangeRate());
                    break;
                case "PmtMethod":
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPmtMethod());
                    break;
                case "UserName": //申请人
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUserName());
                    break;
                case "UserDept": //所属部门
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUserDept());
                    break;
                case "UserLevel": //员工级别
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUserLevel());
                    break;
                case "StdType": //标准类型
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getStdType());
                    break;
                case "Standard": //标准名称
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getStandard());
                    break;
                case "ActualExecution": //实施方案
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getActualExecution());
                    break;
                case "Reason": //情况说明
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getReason());
                    break;
                case "Payee": //收款人
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPayee());
                    break;
                case "BankAccount": //收款账号
                    // newTitleTextView returns null when the field is hidden, hence the check; any
                    // click listener on the row is cleared so tapping the account does nothing.
                    TitleTextView titleTextView = newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getBankAccount());
                    if (titleTextView != null) {
                        titleTextView.setOnClickListener(null);
                        titleTextView.setText(entity.getBankAccount());
                    }

                    break;
                case "DepositBank": //收款行
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getDepositBank());
                    break;
                case "CostCenter": //费用中心
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getCostCenter());
                    break;
                case "BudgetAmt": //预算金额
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getBudgetAmt());
                    break;
                case "VisitDate": //会见日期
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getVisitDate());
                    break;
                case "LeaveDate": //离职日期
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getLeaveDate());
                    break;
                case "FromDate": //开始日期
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getFromDate());
                    break;
                case "ToDate": //结束日期
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getToDate());
                    break;
                case "OverTime"://加班时间
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getOverTime());
                    break;
                case "Type": //加班类型
                    // The stored type code is turned into display text by StringChangeUtil, using
                    // the context for resources.
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, StringChangeUtil.getOverTimeStr(context, entity.getType()));
                    break;
                case "AccountingModeId": //计算方式
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, StringChangeUtil.getOverTimeModeStr(context, entity.getAccountingModeId()));
                    break;
                case "ExchangeHoliday": //调休
                    // The value is shown only when the accounting mode id is "2"; writing the
                    // literal first keeps a null mode from throwing and simply hides the row.
                    if ("2".equals(entity.getAccountingModeId())) {
                        newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getExchangeHoliday());
                    }
                    break;
                case "UsedPart": //使用部分
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUsedPart());
                    break;
                case "UsedNode": //使用节点
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getUsedNode());
                    break;
                case "SupplierName": //供应商
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getSupplierName());
                    break;
                case "Year": //年度
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getYear());
                    break;
                case "TotalAmount": //总金额
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getTotalAmount());
                    break;
                case "Tax": //税率
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getTax());
                    break;
                case "ExclTax": //不含税金额
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getExclTax());
                    break;
                case "TCompanyName": //公司名称
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.gettCompanyName());
                    break;
                case "TRecipient": //领取人
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.gettRecipient());
                    break;
                case "GiftName": //礼物名称
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getGiftName());
                    break;
                case "No": //编号
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, String.valueOf(entity.getNo()));
                    break;
                case "PaymentClause": // 付款条款
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPaymentClause());
                    break;
                case "PayRatio": // 支付比例
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPayRatio());
                    break;
                case "PayDate": // 付款时间
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPayDate());
                    break;
                case "Description": // 物品描述
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getDescription());
                    break;
                case "FeeAppNumber": // 费用申请编号
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getFeeAppInfo());
                    break;
                case "BusinessRequirement": // 业务需求
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getBusinessRequirement());
                    break;
                case "TechRequirement": // 技术需求
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getTechRequirement());
                    break;
                case "ServiceRequirement": // 服务需求
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getServiceRequirement());
                    break;
                // Shows the supplier name, as "SupplierName" does, so a config listing both fields
                // shows the name twice.
                case "SupplierId": // 供应商，显示供应商名称
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getSupplierName());
                    break;
                case "IsCrossDepartment": // 是否跨部门
                    // Only "1" reads as yes; null or any other value reads as no.
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, "1".equals(entity.getIsCrossDepartment()) ? context.getString(R.string.yes) : context.getString(R.string.no));
                    break;
                case "ExpenseCode": // 费用类别
                    // Category and type are joined with "/" by StringUtil.addStr into one cell.
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(),"/"));
                    break;
                case "ExpenseDesc": // 费用描述
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getExpenseDesc());
                    break;
                case "CostType": // 费用类型
                    // Only "1" shows the feiyong string; null or any other code shows
                    // zibenxingzhichu.
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, "1".equals(entity.getCostType()) ? context.getString(R.string.feiyong) : context.getString(R.string.zibenxingzhichu));
                    break;
                case "Remarks": // 备注
                    TitleTextView titleTextView2 = newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getRemarks());
                    if (titleTextView2 != null) {
                        titleTextView2.getTv_type2();
                    }
                    break;
                case "PurchaseNumber": // 供应商清单要求及采购编号
                    newTitleTextView(viewHolder.llDetails, viewInfoEntity, entity.getPurchaseInfo());
                    break;
                case "Attachments":
                    // Unlike the other fields this does not go through newTitleTextView, so it
                    // ignores the show flag and appears whenever the config lists "Attachments"; a
                    // new picker view is built on every bind.
                    PhotoPickerAndFileView photoPickerAndFileView = new PhotoPickerAndFileView(context, 5, 988, false, false, false, "");
                    viewHolder.llDetails.addView(photoPickerAndFileView);
                    photoPickerAndFileView.setData(entity.getAttachments());
                    break;
                default:
                    break;
            }
        }
        // With three records the cards are titled "title(1)", "title(2)", "title(3)"; a single
        // record shows the bare title.
        if (getCount() > 1) {
            viewHolder.title.setText(title + "(" + (position + 1) + ")");
        } else {
            viewHolder.title.setText(title);
        }
        // Only the first card of a multi-record list gets the toggle; the else branch hides it
        // again because a recycled view may have been the first card before.
        if (getCount() > 1 && position == 0) {
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // First tap (loadmore true) sizes the ListView to list.size() rows and shows
                    // the close icon; the next tap sizes it back to 1 row and shows the open icon.
                    // With 4 records the height goes 4 rows, then 1, then 4.
                    if (loadmore) {
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // 36×36 pixel bounds are set before each call.
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                        // Reads the list size at tap time, so records added since the bind are
                        // counted.
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(listView, list.size());
                    } else {
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);
                        ListViewHeightUtils.setListViewHeightBasedOnChildren(listView, 1);
                    }
                }
            });
        } else {
            viewHolder.showdetails.setVisibility(View.GONE);
        }
        // 子明细列表
        if (subViewlist != null && subViewlist.size() > 0) {
            // Each bind creates a fresh ListView and adapter; the child adapter is bound to its
            // own ListView so its toggle resizes that nested list, not the outer one.
            ListView listView = new ListView(context);
            // Uses the four-argument constructor, so the nested adapter gets no sub-field config
            // and adds no further level; it is fed the record's child list and reuses the outer
            // adapter's layout and field mapping.
            MainDetailsAdapter detailsAdapter1 = new MainDetailsAdapter(context, context.getString(R.string.feiyongleibiemingxijine), entity.getContPayMethodExpTypDelsEntity(), subViewlist);
            detailsAdapter1.bindListView(listView);
            listView.setAdapter(detailsAdapter1);
            // Added after the field rows, so the nested list sits at the bottom of the card.
            viewHolder.llDetails.addView(listView);
        }
        return view;
    }

    /**
     * Returns null and adds nothing unless the config's show flag is exactly 1; otherwise it
     * builds a label/value row with a 4-em label width, 12dp horizontal and 8dp vertical padding,
     * the config description as label and no right-side drawable, appends it to the container and
     * returns it so callers can adjust it.
     */
    private TitleTextView newTitleTextView(LinearLayout llDetails, ViewInfoEntity viewInfoEntity, String text) {
        if (viewInfoEntity.getIsShow() == 1) {
            TitleTextView titleTextView = new TitleTextView(context);
            titleTextView.getTv_title().setEms(4);
            titleTextView.getLl_content().setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8));
            titleTextView.setTitle(viewInfoEntity.getDescription());
            titleTextView.setText(text);
            titleTextView.setNodrawRight();
            llDetails.addView(titleTextView);
            return titleTextView;
        }
        return null;
    }

    /**
     * Must be given the ListView this adapter is set on; without it the toggle resizes a null
     * list.
     */
    public void bindListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Held in each card view's tag so a recycled view can be rebound without new findViewById
     * calls.
     */
    class ViewHolder {
        TextView title;
        TextView showdetails;
        LinearLayout llDetails;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    /**
     * Read on each getView, so it affects cards bound after the call; passing null or an empty
     * list turns nested lists off.
     */
    public void setSubViewlist(List<ViewInfoEntity> subViewlist) {
        this.subViewlist = subViewlist;
    }

    public void setOocListener(OpenOrCloseListener oocListener) {
        this.oocListener = oocListener;
    }

    public interface OpenOrCloseListener {
        void setOpen();
    }
}
