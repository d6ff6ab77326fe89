/*
 * Binds ExpenseRecordEntity rows into item_tradai_records views for a list. Each row shows a
 * 1-based index, a category title, the amount, a currency amount, an over-standard warning, an
 * audit message, an attachment marker, hint text, tags and the data source. A TypeHelper prepared
 * in the constructor maps each record's icon code to a drawable. setList and setIsCheck redraw the
 * list, while setShowInList only stores the lists that ExpenseHintUtil reads on the next bind.
 * When type is 1 or 2 and isCheck is 1, over-standard rows show a tappable label whose clicks pass
 * the row position to the TvSureOnClickListener.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ExpenseHintUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class TraDaiRecordsAdapter extends BaseAdapter {
    private List<ExpenseRecordEntity> list;
    private Context context;
    /**
     * Mode flag; only the value 1 lets over-standard rows show the tappable label, and only when
     * type is 1 or 2.
     */
    private int isCheck;
    private int type;
    /**
     * Passed with expenseCodeList to ExpenseHintUtil.getHintString to build each row's hint text;
     * both stay null until setShowInList is called.
     */
    private List<ViewInfoEntity> showlist;
    private List<ExpenseTypeEntity> expenseCodeList;
    /**
     * Must be set before any tappable label is clicked, because the click handler calls it
     * directly.
     */
    TvSureOnClickListener tvSureOnClickListener;
    private TypeHelper typeHelper;

    public TraDaiRecordsAdapter(Context mContext, int type, List<ExpenseRecordEntity> list) {
        this.context = mContext;
        this.list = list;
        this.type = type;

        typeHelper = new TypeHelper(mContext);
        // prepare() runs once here, before getView asks getIcByCode for any row icon.
        typeHelper.prepare();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public void setList(List<ExpenseRecordEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new lists take effect only when rows are next bound.
     */
    public void setShowInList(List<ViewInfoEntity> list) {
        showlist = list;
    }

    public void setShowInList(List<ViewInfoEntity> list, List<ExpenseTypeEntity> expenseCodeList) {
        showlist = list;
        this.expenseCodeList = expenseCodeList;
    }


    public int getIsCheck() {
        return isCheck;
    }

    /**
     * Notifies so every visible row is rebound and shows or hides its tappable label under the new
     * mode.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    public ExpenseRecordEntity getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and attachToRoot false applies the XML root's layout
            // params without adding the row to the parent twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tradai_records, parent, false);
            holder.costType = (ImageView) convertView.findViewById(R.id.iv_costtype);
            holder.order = (TextView) convertView.findViewById(R.id.tv_gridorder);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.hint = (TextView) convertView.findViewById(R.id.tv_hint);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.overStd = (TextView) convertView.findViewById(R.id.tv_overstd);
            holder.overDate = (TextView) convertView.findViewById(R.id.tv_over_date);
            holder.invRule = (TextView) convertView.findViewById(R.id.tv_inv_rule);
            holder.payMode = (ImageView) convertView.findViewById(R.id.iv_payMode);
            holder.currency = (TextView) convertView.findViewById(R.id.tv_currency);
            holder.tagName = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.authen = (TextView) convertView.findViewById(R.id.tv_authen);
            holder.ivSource = (ImageView) convertView.findViewById(R.id.iv_source);
            holder.sure = (TextView) convertView.findViewById(R.id.tv_sure);
            holder.dataSource = (TextView) convertView.findViewById(R.id.tv_dataSource);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExpenseRecordEntity item = getItem(position);
        if (item != null) {
            // The index shown is 1-based: position 0 displays "1".
            holder.order.setText(position + 1 + "");
            // With a blank item type the title is "category/type"; otherwise it is
            // "type/itemType". For example, type "A" and item type "B" give "A/B".
            holder.title.setText(StringUtil.isBlank(item.getExpenseItemType()) ? StringUtil.addStr(item.getExpenseCat(), item.getExpenseType(), "/") : StringUtil.addStr(item.getExpenseType(), item.getExpenseItemType(), "/"));
            holder.time.setText(item.getExpenseDate());
            holder.costType.setImageResource(typeHelper.getIcByCode(item.getExpenseIcon(), 2));
            //处理多币种
            holder.money.setText(MoneyUtils.defaultformatMoney(
                    UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? item.getAmount().toString() : item.getInvPmtAmount()
            ));
            //根据是否超标准，判断是否显示
            if (StringUtil.isBlank(item.getOverStd()) || !StringUtil.isNumeric(item.getOverStd()) || BigDecimalUtil.compareTo("0", item.getOverStd()) >= 0) {
                holder.overStd.setVisibility(View.GONE);
            } else {
                holder.overStd.setVisibility(View.VISIBLE);
                if (!StringUtil.isBlank(item.getOverStdAmt())) {
                    // A trailing ".00" is removed from the over-standard amount, and the number is
                    // left out if what remains is "0". For example, "120.00" appends "120", and
                    // "0.00" appends nothing.
                    holder.overStd.setText(context.getString(R.string.chaobiaozhun) + (item.getOverStdAmt().replace(".00","").equals("0") ? "" : item.getOverStdAmt().replace(".00","")));
                }
                // Appends the standard, which is the local amount minus the over-standard amount.
                // For example, a local amount of 500 with 120 over gives 380, in whatever format
                // BigDecimalUtil.subtract returns.
                holder.overStd.setText(holder.overStd.getText()+"(标准:"+BigDecimalUtil.subtract(item.getLocalCyAmount().toString(), item.getOverStdAmt())+")");
            }
            //根据是否有违反发票规则显示
            if (!StringUtil.isBlank(item.getAuditRuleErrorMsg())) {
                holder.invRule.setText(item.getAuditRuleErrorMsg());
                holder.invRule.setVisibility(View.VISIBLE);
            } else {
                holder.invRule.setVisibility(View.GONE);
            }

            //币种
            holder.currency.setVisibility(View.VISIBLE);
            // The currency line is always shown, as the currency code, a space and the formatted
            // local amount.
            holder.currency.setText(item.getCurrencyCode() + " " + MoneyUtils.defaultformatMoney(item.getLocalCyAmount().toString()));
            /**根据tab**/
            if (type == 1 || type == 2) {
                //根据Mode
                if (isCheck == 1) {
                    /**显示需不需要点知悉**/
                    if (StringUtil.isBlank(item.getOverStd()) || !StringUtil.isNumeric(item.getOverStd()) || BigDecimalUtil.compareTo("0", item.getOverStd()) >= 0) {
                        // INVISIBLE, unlike GONE, keeps the label's space, so rows line up whether
                        // or not it shows.
                        holder.sure.setVisibility(View.INVISIBLE);
                    } else {
                        //需要知悉的状态
                        holder.sure.setVisibility(View.VISIBLE);
                        // The selected state and color mark whether the record is already
                        // acknowledged: grey when it is, blue when it is not.
                        if (item.isSure()) {
                            holder.sure.setSelected(true);
                            holder.sure.setTextColor(context.getResources().getColor(R.color.common_gray));
                        } else {
                            holder.sure.setSelected(false);
                            holder.sure.setTextColor(context.getResources().getColor(R.color.menu_text_blue));
                        }
                        // A new listener is set on every bind, capturing this call's final
                        // position, so a reused row reports its current position, not the one it
                        // was first created for.
                        holder.sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                tvSureOnClickListener.isOnClick(position);
                            }
                        });
                    }
                } else {
                    holder.sure.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.sure.setVisibility(View.INVISIBLE);
            }
            // Attachments count as absent when the string is blank or exactly "[]"; only then is
            // the icon beside the time removed.
            if (StringUtil.isBlank(item.getAttachments()) || item.getAttachments().equals("[]")) {
                holder.time.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_file_hint);
                // The bounds are a fixed 18 by 36 pixels, not the drawable's own size, with 10
                // pixels of padding from the text.
                drawable.setBounds(0, 0, 18, 36);
                holder.time.setCompoundDrawables(null, null, drawable, null);
                holder.time.setCompoundDrawablePadding(10);
            }

            /***********************设置内容**********************/
            holder.hint.setText(ExpenseHintUtil.getHintString(context, showlist, item, expenseCodeList));
            // Only the value 1 shows the expired label; any other value hides it.
            if (item.getIsExpExpired() == 1) {
                holder.overDate.setVisibility(View.VISIBLE);
            } else {
                holder.overDate.setVisibility(View.GONE);
            }
            // Only pay type 2 shows the payment-mode icon.
            if (item.getPayTypeId() == 2) {
                holder.payMode.setVisibility(View.VISIBLE);
            } else {
                holder.payMode.setVisibility(View.GONE);
            }
            // The tag name is looked up twice, once to test for blank and once to display it; a
            // blank result hides the tag view.
            if (StringUtil.isBlank(InvoiceTagUtil.getTagNameByTagId(item.getTagId(), item.getTagName()))) {
                holder.tagName.setVisibility(View.GONE);
            } else {
                holder.tagName.setVisibility(View.VISIBLE);
                holder.tagName.setText(InvoiceTagUtil.getTagNameByTagId(item.getTagId(), item.getTagName()));
            }
            // The text is the yiyanzhen string when isAuthen holds for the tag id, otherwise
            // empty, so a reused row is cleared.
            String strAuthen = InvoiceTagUtil.isAuthen(item.getTagId()) ? context.getString(R.string.yiyanzhen) : "";
            holder.authen.setText(strAuthen);
            //更新invoice来源图
            holder.ivSource.setImageResource(InvoiceTagUtil.getSrcBySource(item.getSource()));
            //更新invoice来源
            if (!StringUtil.isBlank(InvoiceTagUtil.getSource(item.getDataSource() + ""))) {
                holder.dataSource.setVisibility(View.VISIBLE);
                holder.dataSource.setText(InvoiceTagUtil.getSource(item.getDataSource() + ""));
            } else {
                holder.dataSource.setVisibility(View.GONE);
                holder.dataSource.setText("");
            }

        }
        return convertView;
    }

    /**
     * Caches one row's views; the selector field is never filled by getView.
     */
    class ViewHolder {
        ImageView costType;
        TextView order;
        TextView title;
        TextView time;
        TextView hint;
        TextView money;
        ImageView selector;
        TextView overStd;
        TextView overDate;
        TextView invRule;
        ImageView payMode;
        TextView currency;
        TextView tagName;
        TextView authen;
        ImageView ivSource;
        TextView sure;
        TextView dataSource;
    }

    public void setTvSureOnClickListener(TvSureOnClickListener tvSureOnClickListener) {
        this.tvSureOnClickListener = tvSureOnClickListener;
    }

    /**
     * 确定按钮接口监听
     */
    public interface TvSureOnClickListener {
        /**
         * 按钮点击后需要实现的方法
         */
        public void isOnClick(int position);
    }

}
