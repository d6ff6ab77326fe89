/*
 * Lists expense records as rows with a type icon, category, date, amounts, a selection marker and
 * several status labels such as audit-rule message, tag, data source and over-standard. A
 * TypeHelper prepared in the constructor maps each record's icon code to a drawable. The adapter
 * never changes a record's checked flag itself: tapping a row's check area reports the position,
 * the marker view, the record and its current flag to an OnCheckListener, which the hosting screen
 * registers.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.InvoiceTagUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;

import java.util.List;

public class TravelExpenseRecordsAdapter extends BaseAdapter {

    private Context context;
    private List<ExpenseRecordEntity> list;

    public TravelExpenseRecordsAdapter(Context context, List<ExpenseRecordEntity> list) {
        this.context = context;
        this.list = list;
        // prepare() runs once here, before any getView, so later icon lookups in getView can use
        // the helper directly.
        this.typeHelper = new TypeHelper(context);
        this.typeHelper.prepare();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public ExpenseRecordEntity getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Created and prepared in the constructor and used only to turn expense icon codes into image
     * resources.
     */
    private TypeHelper typeHelper;

    //定义内部类，将item中的控件声明
    class ViewHolder {
        ImageView costType;
        TextView title;
        TextView time;
        TextView money;
        TextView currency;
        ImageView selector;
        ImageView payMode;
        TextView tvCheck;
        LinearLayout mLLCheck;
        TextView dataIntegrity, invRule, tagName, authen,dataSource,overStd;
        ImageView ivSource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with parent and attachToRoot false gives the row the parent's layout
            // params without adding it to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tra_expense_records, parent, false);

            holder.costType = (ImageView) convertView.findViewById(R.id.iv_costtype);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.currency = ((TextView) convertView.findViewById(R.id.tv_currency));
            holder.mLLCheck = (LinearLayout) convertView.findViewById(R.id.ll_check);
            holder.selector = (ImageView) convertView.findViewById(R.id.tv_check);
            holder.payMode=(ImageView)convertView.findViewById(R.id.iv_payMode);
            holder.dataIntegrity = convertView.findViewById(R.id.tv_dataIntegrity);
            holder.invRule = convertView.findViewById(R.id.tv_inv_rule);
            holder.tagName = convertView.findViewById(R.id.tv_tag);
            holder.authen = convertView.findViewById(R.id.tv_authen);
            holder.overStd = convertView.findViewById(R.id.tv_overstd);
            holder.ivSource = convertView.findViewById(R.id.iv_source);
            holder.dataSource = convertView.findViewById(R.id.tv_dataSource);
            // 在convertView中设置ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExpenseRecordEntity reportRecordEntity = getItem(position);

        if (reportRecordEntity != null) {
            holder.title.setText(StringUtil.addStr(reportRecordEntity.getExpenseType(), reportRecordEntity.getExpenseItemType(), "/"));
            holder.time.setText(reportRecordEntity.getExpenseDate());
            holder.currency.setText(StringUtil.addStr(reportRecordEntity.getCurrencyCode(), MoneyUtils.defaultformatMoney(reportRecordEntity.getAmount().toString()), " "));
            // The user-level multi-currency payment setting picks the main amount: 0 shows the
            // local-currency amount, and any other value shows the invoice payment amount. The
            // currency line above always shows the original amount after its currency code.
            if(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment()==0){
                holder.money.setText(MoneyUtils.defaultformatMoney(reportRecordEntity.getLocalCyAmount().toString()));
            }else{
                holder.money.setText(MoneyUtils.defaultformatMoney(reportRecordEntity.getInvPmtAmount().toString()));
            }

            // The second argument 2 is passed through to TypeHelper as it is.
            holder.costType.setImageResource(typeHelper.getIcByCode(reportRecordEntity.getExpenseIcon(), 2));

            // The marker uses the selected state, not a check box, so the layout's selector
            // drawable decides how a checked record looks.
            if (reportRecordEntity.isChecked()) {
                holder.selector.setSelected(true);
            } else {
                holder.selector.setSelected(false);
            }

        }
        // The pay-mode icon shows only when payTypeId equals 2 and is hidden for every other
        // value.
        if(reportRecordEntity.getPayTypeId()==2){
            holder.payMode.setVisibility(View.VISIBLE);
        }else{
            holder.payMode.setVisibility(View.GONE);
        }

        if(!StringUtil.isBlank(reportRecordEntity.getAuditRuleErrorMsg())){
            holder.invRule.setText(reportRecordEntity.getAuditRuleErrorMsg());
            holder.invRule.setVisibility(View.VISIBLE);
        }else{
            holder.invRule.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so that it captures this row's position and record,
        // which keeps recycled views from reporting an earlier item.
        holder.mLLCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    onCheckListener.onCheckList(position, holder.selector, reportRecordEntity, reportRecordEntity.isChecked());
                }
            }
        });

        // The integrity label shows only when getIsIntegrity() returns 1.
        holder.dataIntegrity.setVisibility(reportRecordEntity.getIsIntegrity() == 1 ? View.VISIBLE : View.GONE);
        // The tag name is looked up from the tag id with the entity's tag name as input, and the
        // label is hidden when the result is blank.
        if (StringUtil.isBlank(InvoiceTagUtil.getTagNameByTagId(reportRecordEntity.getTagId(), reportRecordEntity.getTagName()))) {
            holder.tagName.setVisibility(View.GONE);
        } else {
            holder.tagName.setVisibility(View.VISIBLE);
            holder.tagName.setText(InvoiceTagUtil.getTagNameByTagId(reportRecordEntity.getTagId(), reportRecordEntity.getTagName()));
        }
        // Set on every bind, with an empty string when not authenticated, so a recycled row drops
        // the earlier text.
        holder.authen.setText(InvoiceTagUtil.isAuthen(reportRecordEntity.getTagId()) ? context.getString(R.string.yiyanzhen) : "");
        holder.ivSource.setImageResource(InvoiceTagUtil.getSrcBySource(reportRecordEntity.getDataSource()));

        // The numeric data source is turned into text for the label lookup; on a blank result the
        // text is also cleared as well as hidden.
        if (!StringUtil.isBlank(InvoiceTagUtil.getSource(reportRecordEntity.getDataSource() + ""))) {
            holder.dataSource.setVisibility(View.VISIBLE);
            holder.dataSource.setText(InvoiceTagUtil.getSource(reportRecordEntity.getDataSource() + ""));
        } else {
            holder.dataSource.setVisibility(View.GONE);
            holder.dataSource.setText("");
        }

        // The label shows only when overStd compares greater than "0"; zero or negative values
        // hide it.
        if(BigDecimalUtil.compareTo(reportRecordEntity.getOverStd(),"0")==1){
            holder.overStd.setVisibility(View.VISIBLE);
            holder.overStd.setText(context.getResources().getString(R.string.chaobiaozhun)+ reportRecordEntity.getOverStd());

            // Appends the standard amount as the local amount minus overStdAmt, for example 500
            // minus 120 gives "(标准:380)" after the over-standard text.
            holder.overStd.setText(holder.overStd.getText()+("(标准:"+BigDecimalUtil.subtract(reportRecordEntity.getLocalCyAmount().toString(),reportRecordEntity.getOverStdAmt())+")"));
        }else{
            holder.overStd.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stays null until setOnCheckListener is called, and check taps are ignored while it is null.
     */
    OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onCheckList(int position, ImageView iv, ExpenseRecordEntity now, boolean isChecked);
    }

}
