/*
 * Shows the line items of a request form (purchase, goods requisition, overtime and other module
 * types) as cards whose visible fields come from the viewList configuration. getView reuses rows
 * through a ViewHolder and writes a section title chosen by type and titleType. It then walks
 * viewList and sends each named field into one of nine TitleTextView slots through setViewData.
 * When there are two or more rows, the first one also gets an expand/collapse toggle. The toggle's
 * state lives in the adapter-wide loadmore flag and each tap is reported to the listener given to
 * setOocListener, so that listener must be set before the toggle is tapped.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.expenses.adapter.FeeDetailsAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringChangeUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

/**
 * 详情的adapter
 */
public class DetailAdapter extends BaseAdapter {

    private Context context;
    private List<DetailEntity> list;
    private List<ViewInfoEntity> viewList;
    private int type;//模块类型 1采购申请单 2物品领用单 4加班申请单等
    private int titleType = 1;//1 标题带序号 2 标题不带序号
    /**
     * Builds the adapter without a field list. Until setViewList is called, getView only sets
     * titles and the toggle, and every field slot stays as it was inflated.
     */
    public DetailAdapter(Context context, List<DetailEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public DetailAdapter(Context context, List<ViewInfoEntity> viewList, List<DetailEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.viewList = viewList;
    }

    /**
     * Only swaps the configuration; rows already on screen pick it up only after the caller calls
     * notifyDataSetChanged.
     */
    public void setViewList(List<ViewInfoEntity> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all rows. While it is true, the next tap switches to the shouqi text and the
     * details_close icon; while it is false, the next tap switches back to zhankai and
     * details_open. It starts true and is only changed inside the click handler.
     */
    private boolean loadmore = true;

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_details, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
            viewHolder.ttvView1 = (TitleTextView) convertView.findViewById(R.id.ttv_view1);
            viewHolder.ttvView2 = (TitleTextView) convertView.findViewById(R.id.ttv_view2);
            viewHolder.ttvView3 = (TitleTextView) convertView.findViewById(R.id.ttv_view3);
            viewHolder.ttvView4 = (TitleTextView) convertView.findViewById(R.id.ttv_view4);
            viewHolder.ttvView5 = (TitleTextView) convertView.findViewById(R.id.ttv_view5);
            viewHolder.ttvView6 = (TitleTextView) convertView.findViewById(R.id.ttv_view6);
            viewHolder.ttvView7 = (TitleTextView) convertView.findViewById(R.id.ttv_view7);
            viewHolder.ttvView8 = (TitleTextView) convertView.findViewById(R.id.ttv_view8);
            viewHolder.ttvView11 = (TitleTextView) convertView.findViewById(R.id.ttv_view11);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Picks the title by module type. A type outside 1–5, or a titleType other than 1 or 2,
        // leaves a reused row's old title in place. Example: type 4, titleType 1 and position 2
        // give the jiabanmingxi string followed by "(3)".
        if (type == 1) {
            if(titleType == 1) {
                viewHolder.title.setText(context.getString(R.string.purchase_purchase_details) + "(" + (i + 1) + ")");
            }else if(titleType == 2){
                viewHolder.title.setText(context.getString(R.string.purchase_purchase_details));
            }
        } else if (type == 2) {
            if(titleType == 1) {
                viewHolder.title.setText(context.getString(R.string.goods_coolar_details) + "(" + (i + 1) + ")");
            }else if(titleType == 2){
                viewHolder.title.setText(context.getString(R.string.goods_coolar_details));
            }
        } else if (type == 3) {
            if(titleType == 1) {
                viewHolder.title.setText(context.getString(R.string.yongyinmingxi) + "(" + (i + 1) + ")");
            }else if(titleType == 2){
                viewHolder.title.setText(context.getString(R.string.yongyinmingxi));
            }
        } else if (type == 4) {
            if(titleType == 1) {
                viewHolder.title.setText(context.getString(R.string.jiabanmingxi) + "(" + (i + 1) + ")");
            }else if(titleType == 2){
                viewHolder.title.setText(context.getString(R.string.jiabanmingxi));
            }
        }else if (type == 5) {
            if(titleType == 1) {
                viewHolder.title.setText(context.getString(R.string.huiyiyicheng) + "(" + (i + 1) + ")");
            }else if(titleType == 2){
                viewHolder.title.setText(context.getString(R.string.huiyiyicheng));
            }
        }

        DetailEntity entity = list.get(i);

        // Each configured field goes by name to a fixed slot, and several names share a slot
        // (Name, SealTypeId, FromDate and Subject all target ttvView1). If viewList lists more
        // than one of them with isShow 1, the later entry overwrites the earlier one. Names not
        // listed in the switch are ignored.
        if (viewList != null && viewList.size() > 0) {
            for (ViewInfoEntity viewEntity : viewList) {
                switch (viewEntity.getFieldName()) {
                    case "Name":
                        setViewData(viewHolder.ttvView1, viewEntity, entity.getName());
                        break;
                    case "Size":
                        setViewData(viewHolder.ttvView2, viewEntity, entity.getSize());
                        break;
                    case "Qty":
                        setViewData(viewHolder.ttvView3, viewEntity, entity.getQty());
                        break;
                    case "Unit":
                        setViewData(viewHolder.ttvView4, viewEntity, entity.getUnit());
                        break;
                    case "Amount":
                        // Amount is shown through toString with no money formatting. A null amount
                        // becomes an empty string rather than the text "null".
                        setViewData(viewHolder.ttvView5, viewEntity, entity.getAmount() == null ? "" : entity.getAmount().toString());
                        break;
                    case "Price":
                        // Price, unlike Amount, is formatted through
                        // MoneyUtils.defaultformatMoney.
                        setViewData(viewHolder.ttvView6, viewEntity, MoneyUtils.defaultformatMoney(entity.getPrice()));
                        break;
                    case "SupplierId":
                        setViewData(viewHolder.ttvView7, viewEntity, entity.getSupplierName());
                        break;
                    case "Remark":
                        setViewData(viewHolder.ttvView8, viewEntity, entity.getRemark());
                        break;
                    case "Brand":
                        setViewData(viewHolder.ttvView11, viewEntity, entity.getBrand());
                        break;
                    case "SealTypeId":
                        setViewData(viewHolder.ttvView1, viewEntity,entity.getSealType());
                        break;
                    case "FromDate":
                        setViewData(viewHolder.ttvView1, viewEntity,entity.getFromDate());
                        break;
                    case "ToDate":
                        setViewData(viewHolder.ttvView2, viewEntity,entity.getToDate());
                        break;
                    case "OverTime":
                        setViewData(viewHolder.ttvView3, viewEntity,entity.getOverTime());
                        break;
                    case "Type":
                        // Type and AccountingModeId hold codes that StringChangeUtil turns into
                        // display text using the context.
                        setViewData(viewHolder.ttvView4, viewEntity,StringChangeUtil.getOverTimeStr(context,entity.getType()));
                        break;
                    case "AccountingModeId":
                        setViewData(viewHolder.ttvView5, viewEntity,StringChangeUtil.getOverTimeModeStr(context,entity.getAccountingModeId()));
                        break;
                    case "Reason":
                        setViewData(viewHolder.ttvView7, viewEntity,entity.getReason());
                        break;
                    case "Subject":
                        setViewData(viewHolder.ttvView1, viewEntity,entity.getSubject());
                        break;
                    case "Spokesman":
                        setViewData(viewHolder.ttvView2, viewEntity,entity.getSpokesman());
                        break;
                    default:
                        break;
                }
            }

        }

        // The toggle appears only on row 0 and only when there are at least two rows. Every other
        // row sets it to GONE so that a reused first-row view does not keep a visible toggle.
        if (getCount() > 1 && i == 0) {
            viewHolder.showdetails.setVisibility(View.VISIBLE);
            // A new click listener is attached each time row 0 is bound, and it captures that
            // bind's holder.
            viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadmore) {
                        loadmore = false;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
                        // setCompoundDrawables draws using the drawable's own bounds, which is why
                        // setBounds must run before it.
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_close);
                        drawable.setBounds(0, 0, 36, 36);//第一0是距左边距离，第二0是距上边距离，36分别是长宽
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);//只放右边
                    } else {
                        loadmore = true;
                        viewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.details_open);
                        drawable.setBounds(0, 0, 36, 36);//第一0是距左边距离，第二0是距上边距离，36分别是长宽
                        viewHolder.showdetails.setCompoundDrawables(null, null, drawable, null);//只放右边
                    }
                    // Runs after every flip, once the text and icon are updated. It passes no
                    // argument, so the listener does not learn from this call whether the list is
                    // now open or closed.
                    oocListener.setOpen();

                }
            });
        } else {
            viewHolder.showdetails.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {

        TextView title;
        TextView showdetails;
        TitleTextView ttvView1, ttvView2, ttvView3, ttvView5, ttvView6, ttvView4, ttvView7, ttvView8, ttvView11;
    }

    public interface OpenOrCloseListener {
        void setOpen();
    }

    /**
     * Takes effect on the next getView: 1 numbers each title by position, 2 shows the plain
     * string.
     */
    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Only makes a slot visible and fills it when isShow is 1. With any other value the slot is
     * left untouched and keeps whatever visibility and text the layout or an earlier bind gave it.
     */
    public void setViewData(TitleTextView ttvView, ViewInfoEntity entity, String data) {
        if (entity.getIsShow() == 1) {
            ttvView.setVisibility(View.VISIBLE);
            ttvView.setTitle(entity.getDescription());
            ttvView.setText(data);
        }
    }

    /**
     * Typed as FeeDetailsAdapter's listener interface, so callers of setOocListener pass an
     * implementation of that interface rather than the one declared in this class.
     */
    FeeDetailsAdapter.OpenOrCloseListener oocListener;

    public void setOocListener(FeeDetailsAdapter.OpenOrCloseListener oocListener) {
        this.oocListener = oocListener;
    }
}
