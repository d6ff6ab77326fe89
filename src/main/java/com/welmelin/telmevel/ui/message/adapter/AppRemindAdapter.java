/*
 * Binds approval-reminder entities to ListView rows built from one layout, item_app_remind, which
 * holds two alternative sections. getView reads each entity's module string and fills one section
 * while hiding the other. The process section is used for process, urge and demand; the generic
 * module section is used for repayment, invoice and notices. For process rows, getView hands the
 * status icon to setStatus and the middle label and value line to setTextAndAmount, which picks
 * the icon, caption and value formatting from the flow code. Because rows are recycled, each
 * branch sets the section visibilities explicitly instead of relying on the inflated defaults.
 */
package com.welmelin.telmevel.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ApprovalRemindEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

/**
 * 审批提醒列表适配器
 */
public class AppRemindAdapter extends BaseAdapter{

    /**
     * Used to inflate rows and to load the localized string resources that prefix several values.
     */
    private Context context;
    /**
     * Held by reference, so the caller's list is the one rows are read from; getCount treats null
     * as an empty list.
     */
    private List<ApprovalRemindEntity> list;
    private String language;

    /**
     * Keeps the caller's list object instead of copying it, so changes the caller makes become
     * visible after notifyDataSetChanged.
     */
    public AppRemindAdapter(Context context,List<ApprovalRemindEntity> list,String language) {
        super();
        this.context = context;
        this.list = list;
		this.language=language;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView asks for no views at all.
        return list != null ? list.size() : 0;
    }

    @Override
    public ApprovalRemindEntity getItem(int position) {
        // Returns null only when there is no list; an out-of-range position is passed straight to
        // List.get.
        if (list != null) return list.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its child views are looked up once into a ViewHolder stored
        // as the view's tag; recycled rows take the holder back from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_remind, null);

            holder = new ViewHolder();

            holder.isread = (TextView) convertView.findViewById(R.id.tv_isread); // 是否已读
            holder.urge = (TextView) convertView.findViewById(R.id.tv_urge);
            holder.formnum = (TextView) convertView.findViewById(R.id.tv_formnum);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.dept = (TextView) convertView.findViewById(R.id.tv_dept);
            holder.text = (TextView) convertView.findViewById(R.id.tv_text);
            holder.center= (LinearLayout)convertView.findViewById(R.id.ll_center);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.tocity = (TextView) convertView.findViewById(R.id.tv_tocity);
            holder.textleft = (ImageView) convertView.findViewById(R.id.iv_textLeft);
            holder.status = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.llProcess = (LinearLayout) convertView.findViewById(R.id.ll_process);
            holder.llModule = (LinearLayout) convertView.findViewById(R.id.ll_module);
            holder.getLlModuleEnd = (LinearLayout) convertView.findViewById(R.id.ll_module_end);
            holder.tvModuleTitle = (TextView) convertView.findViewById(R.id.tv_module_title);
            holder.tvModuleHint = (TextView) convertView.findViewById(R.id.tv_date_name);
            holder.tvModuleContext = (TextView) convertView.findViewById(R.id.tv_module_content);
            holder.isread2 = (TextView) convertView.findViewById(R.id.tv_isread2); // 是否已读
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only entities with a non-blank module are bound, and the module string alone selects
        // which branch fills the row.
        ApprovalRemindEntity entity = list.get(position);
        if(entity!=null&&!StringUtil.isBlank(entity.getModule())){
            if(entity.getModule().equals("process")||entity.getModule().equals("urge")||entity.getModule().equals("demand")){
                if(entity.getModule().equals("demand")){
                    // Demand reminders are forced to flow code F0001 before binding, so
                    // setTextAndAmount gives them the travel-time caption and destination line.
                    // The write goes into the entity itself, so the list keeps the changed flow
                    // code.
                    entity.setFlowCode("F0001");
                }
                // Process rows show the process section and hide both parts of the module section.
                holder.llProcess.setVisibility(View.VISIBLE);
                holder.llModule.setVisibility(View.GONE);
                holder.getLlModuleEnd.setVisibility(View.GONE);
                holder.title.setText(entity.getReason()); // 标题
                holder.dept.setText(entity.getRequestorDept()); // 所属部门

                // isRead 为 1 表示已读,隐藏未读标记
                if (entity.getIsRead() == 1) {
                    // isRead equal to 1 hides the unread marker; any other value, e.g. 0, shows
                    // it.
                    holder.isread.setVisibility(View.GONE);
                }
                else{
                    holder.isread.setVisibility(View.VISIBLE);
                }
                // Maps the numeric status to an icon or hides the icon; see setStatus.
                setStatus(holder.status, entity.getStatus()); // 状态
                // The serial number is prefixed with the localized form-number label.
                holder.formnum.setText(context.getString(R.string.form_checkhead_no)+ entity.getSerialNo()); // 单据编号
                // Type 3 rows skip the center line and reuse tocity to show the request date.
                // Every other type shows center and lets setTextAndAmount fill it.
                if (entity.getType() != 3){
                    // Center is made visible before the call because some flow codes hide it
                    // again, and a recycled row may still carry GONE from an earlier item.
                    holder.center.setVisibility(View.VISIBLE);
                    setTextAndAmount(holder.center, holder.textleft, holder.text,
                            holder.amount, holder.tocity, entity.getFlowCode(), entity
                                    .getReserved1(), entity.getReserved2());
                }
                else if (entity.getType() == 3){
                    // tocity is made visible here because a previous binding of this recycled view
                    // may have hidden it.
                    holder.center.setVisibility(View.GONE);
                    holder.tocity.setText(entity.getRequestorDate());
                    holder.tocity.setVisibility(View.VISIBLE);
                }
                // 判断是否催办 并设置催办图片
                if (entity.getModule().equals("urge"))
                    holder.urge.setVisibility(View.VISIBLE);
                else
                    holder.urge.setVisibility((View.GONE));
            }
            else if(entity.getModule().equals("repayment")){
                // Repayment rows use the module section without its end part or hint line; the
                // title is a fixed string resource and the content is the reason.
                holder.llProcess.setVisibility(View.GONE);
                holder.llModule.setVisibility(View.VISIBLE);
                holder.getLlModuleEnd.setVisibility(View.GONE);
                holder.tvModuleHint.setVisibility(View.GONE);
                holder.tvModuleTitle.setText(R.string.cuikuan);
                holder.tvModuleContext.setText(entity.getReason()); // 还款催办
                // The module section has its own unread marker, isread2, with the same rule:
                // isRead 1 hides it.
                if (entity.getIsRead() == 1) {
                    holder.isread2.setVisibility(View.GONE);
                }
                else{
                    holder.isread2.setVisibility(View.VISIBLE);
                }
            }
            else if(entity.getModule().equals("invoice")){
                // Invoice rows match repayment rows, except that the end part of the module
                // section is shown and a different fixed title is used.
                holder.llProcess.setVisibility(View.GONE);
                holder.llModule.setVisibility(View.VISIBLE);
                holder.tvModuleHint.setVisibility(View.GONE);
                holder.getLlModuleEnd.setVisibility(View.VISIBLE);
                holder.tvModuleTitle.setText(R.string.cuipiao);
                holder.tvModuleContext.setText(entity.getReason());
                if (entity.getIsRead() == 1) {
                    holder.isread2.setVisibility(View.GONE);
                }
                else{
                    holder.isread2.setVisibility(View.VISIBLE);
                }
            }
            else if(entity.getModule().equals("notices")){
                // Notices show every part of the module section; the title comes from reserved1
                // rather than from a string resource.
                holder.llProcess.setVisibility(View.GONE);
                holder.llModule.setVisibility(View.VISIBLE);
                holder.getLlModuleEnd.setVisibility(View.VISIBLE);
                holder.tvModuleHint.setVisibility(View.VISIBLE);
                holder.tvModuleTitle.setText(entity.getReserved1());
                // The hint joins the request date and the requestor with one space, e.g. date D
                // and requestor R give "D R".
                holder.tvModuleHint.setText((entity.getRequestorDate())+" "+entity.getRequestor());
                holder.tvModuleContext.setText(entity.getReason());
                if (entity.getIsRead() == 1) {
                    holder.isread2.setVisibility(View.GONE);
                }
                else{
                    holder.isread2.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }
    /**
     * 获得消息的状态(未审批\审批退回\审批拒绝\审批同意\已付款\已撤回\已作废)
     * 
     * @param status 状态图标
     * @param flag 1是未审批2是审批退回3是审批拒绝4是审批同意5是已付款6是已撤回7是已作废
     */
    public void setStatus(ImageView status, int flag) {

        // Visibility is reset first because a recycled row may have been hidden by the default
        // case. Flags 1 to 7 each pick one icon; any other value, e.g. 0 or 8, hides the icon.
        status.setVisibility(View.VISIBLE);

        switch (flag) {
            case 1:
                status.setImageResource(R.mipmap.message_unapp);
                break;

            case 2:
                status.setImageResource(R.mipmap.message_back);
                break;

            case 3:
                status.setImageResource(R.mipmap.message_refuse);
                break;

            case 4:
                status.setImageResource(R.mipmap.message_agree);
                break;

            case 5:
                status.setImageResource(R.mipmap.message_paid);
                break;

            case 6:
                status.setImageResource(R.mipmap.message_withdrawn);
                break;

            case 7:
                status.setImageResource(R.mipmap.message_discard);
                break;

            default:
                status.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Fills the center line of a process row. text is the raw value shown in amount, and f2s is
     * used only as the travel destination. Money flow codes pass text through
     * MoneyUtils.defaultformatMoney; day and content codes show it unchanged. The caller must make
     * center visible first, because this method can only hide it. Example: F0002 with text 1200
     * sets the money icon, the total-amount caption and the formatted 1200.
     */
    public void setTextAndAmount(LinearLayout center, ImageView img, TextView txt, TextView amount,
                          TextView tocity, String flowcode, String text, String f2s) {
        // 设置可能会设置成View.GONE的控件,设为隐藏.只能在switch里设置VISIABLE.
        tocity.setVisibility(View.GONE);
        // tocity was just hidden, so only F0001 makes it visible again.
        switch (flowcode) {

            case "F0001": // 出差申请
                img.setImageResource(R.mipmap.message_daynum);
                txt.setText(R.string.travel_time);
                amount.setText(text);
                tocity.setVisibility(View.VISIBLE);
                // The destination line is the localized prefix directly followed by f2s, with no
                // separator added.
                tocity.setText(context.getString(R.string.message_tocity) + f2s);
                break;

            case "F0002": // 费用申请
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.message_total_amount);
                // Amount-type codes share this pattern: money icon, a caption naming the kind of
                // amount, and the value formatted as money.
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;

            case "F0004": // 请假申请
                img.setImageResource(R.mipmap.message_daynum);
                txt.setText(R.string.message_day_leave);
                amount.setText(text);
                break;

            case "F0005": // 采购申请
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.message_purchase_amount);
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;

            case "F0006": // 借款申请
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.message_borrow_amount);
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;

            case "F0007": // 采购结算
                img.setImageResource(R.mipmap.message_todo);
                txt.setText(R.string.message_use);
                amount.setText(text);
                break;

            case "F0008": // 费用材料转移
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;

            case "F0009": // 借款支付
                img.setImageResource(R.mipmap.message_money);
                // Here the amount is set before the caption; the result is the same as in the
                // other money cases.
                amount.setText(MoneyUtils.defaultformatMoney(text));
                txt.setText(R.string.message_payamount);
                break;

            case "F0010":// 差旅申请
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.message_total_amount);// 查看差旅预计费用
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;

            case "F0011":// 报销申请

                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.repayment_money);
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;

            case "F0003":
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.message_total_amount);
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;
            case "F0012":
                img.setImageResource(R.mipmap.message_money);
                txt.setText(R.string.feiyongshenqingjine);
                amount.setText(MoneyUtils.defaultformatMoney(text));
                break;
            case "F0013": // 招聘需求申请
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            case "F0014": // 入职申请申请
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            case "F0015": // 转正申请
                // Several codes (F0015, F0016, F0018 and F0019 to F0022) hide the whole center
                // line while still filling its children, so those values only appear if center is
                // later shown again.
                center.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            case "F0016":
                center.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            case "F0017": // 加班申请
                img.setImageResource(R.mipmap.message_daynum);
                txt.setText(R.string.jiabanshijian);
                amount.setText(text);
                break;
            case "F0018": // 调薪申请
                center.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            case "F0019": // 公车私用申请
            case "F0020": // 员工离职
            case "F0021": // 离职流程申请(员工确定的入口)
            case "F0022": // 离职流程申请(Base)
                // The four grouped codes fall through to one shared body: hidden center, text icon
                // and content caption.
                center.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText(text);
                break;
            // An unknown flow code hides center and clears amount, so no value from a recycled row
            // is left inside it.
            default:
                center.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.message_text);
                txt.setText(R.string.message_content);
                amount.setText("");
                break;
        }
    }

    /**
     * Caches the child views of one inflated row so getView looks them up only once. Fields for
     * both the process section and the module section live here because one layout holds both.
     */
    class ViewHolder {

        TextView isread, urge, formnum, title, dept, text, amount,tocity,isread2;
        ImageView textleft, status;
        LinearLayout center,llProcess,llModule,getLlModuleEnd;
        TextView tvModuleTitle,tvModuleHint,tvModuleContext;
    }
}
