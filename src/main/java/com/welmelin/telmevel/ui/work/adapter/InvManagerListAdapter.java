/*
 * Renders invoice-management entries as list rows through BaseQuickAdapter. For each row, convert
 * fills the sales name, date, source and formatted tax-inclusive amount. It builds one status line
 * from the helpers getFlowCodeStr and getStatusStr plus the item's expense type. It also shows or
 * hides a category icon chosen by getIconId. The stored Context resolves all string resources, so
 * it must be a live Context whenever rows bind.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.InvManagerDetailEntity;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class InvManagerListAdapter extends BaseQuickAdapter<InvManagerDetailEntity, BaseViewHolder> {

    private Context context;

    public InvManagerListAdapter(Context context, int layoutResId, List<InvManagerDetailEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvManagerDetailEntity item) {
        helper.setText(R.id.tv_salename, item.getSalesName());
        helper.setText(R.id.tv_date, item.getBillingDate());
        // The source label is the fapiaolaiyuan1 string with InvoiceTagUtil's text for the item's
        // source code appended.
        helper.setText(R.id.tv_source, context.getResources().getString(R.string.fapiaolaiyuan1) + InvoiceTagUtil.getSource(item.getSource()));
        // getAmountTax() is turned into a String by concatenation before MoneyUtils formats it.
        helper.setText(R.id.tv_amount, MoneyUtils.defaultformatMoney(item.getAmountTax() + ""));
        // Expense type and status text are joined with "-" first, and that result is then joined
        // after the flow-type name with "/", both through StringUtil.addStr.
        helper.setText(R.id.tv_status, StringUtil.addStr(getFlowCodeStr(item.getFlowCode()), StringUtil.addStr(item.getExpenseType(), getStatusStr(item.getStatus()), "-"), "/"));

        // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it, so the
        // icon shows only when getIconId finds a mapping.
        if (getIconId(item.getInvoiceType()) != 0) {
            helper.setGone(R.id.iv_icon,true);
            helper.setImageResource(R.id.iv_icon, getIconId(item.getInvoiceType()));
        } else {
            helper.setGone(R.id.iv_icon,false);
        }

    }

    /**
     * 获取发票类别图标
     */
    public int getIconId(String invoiceType) {
        switch (invoiceType) {
            case "1":
                return R.mipmap.icon_pupiao;
            case "2":
                return R.mipmap.icon_zhuanpiao;
            case "3":
                return R.mipmap.icon_dianzi;
            case "4":
                return R.mipmap.icon_qita;
        }
        return 0;
    }

    /**
     * Translates numeric status codes 1 to 5 into localized strings; any other value yields an
     * empty string.
     */
    public String getStatusStr(int flowStatus) {
        String status = "";
        switch (flowStatus) {
            case 1://a.未报销
                status = context.getString(R.string.weibaoxiao);
                break;
            case 2://b.报销中
                status = context.getString(R.string.shenpizhong);
                break;
            case 3://c.已报销
                status = context.getString(R.string.shenpiwancheng);
                break;
            case 4://a.已支付
                status = context.getString(R.string.yizhifu);
                break;
            case 5://b.已入账
                status = context.getString(R.string.yiruzhang);
                break;
            default:
        }
        return status;
    }

    /**
     * Blank codes and codes other than F0002, F0003 and F0010 give an empty string. Otherwise the
     * matching expense-type label is returned.
     */
    public String getFlowCodeStr(String flowCode) {
        if (StringUtil.isBlank(flowCode)) {
            return "";
        }
        switch (flowCode) {
            case "F0002":
                return context.getString(R.string.expense_travel);
            case "F0003":
                return context.getString(R.string.expense_daily);
            case "F0010":
                return context.getString(R.string.expense_independent);
        }
        return "";
    }
}
