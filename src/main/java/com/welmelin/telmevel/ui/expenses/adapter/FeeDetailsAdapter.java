/*
 * Renders detail cards for one of three kinds of items, chosen by type: expense details, contract
 * terms or payment terms. The viewlist configuration drives which TitleTextView shows which
 * DetailEntity field, and with which caption: each ViewInfoEntity names a field and a show flag,
 * and several field names share one widget. Each card title is the type's string, numbered by
 * position when there is more than one card. The first card of a multi-card list gets an
 * expand/collapse toggle, whose state is the adapter-wide loadmore flag and whose clicks are
 * reported through OpenOrCloseListener.
 */
package com.welmelin.telmevel.ui.expenses.adapter;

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
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.List;

public class FeeDetailsAdapter extends BaseAdapter{
	
	private Context context;
	private List<DetailEntity> list;
	private List<ViewInfoEntity> viewlist;
	/**
	 * Flipped on each toggle click: when true, a click sets it false and shows the shouqi text
	 * with the details_close icon; otherwise it sets it true and shows zhankai with details_open.
	 * One flag serves the whole adapter because only position 0 shows the toggle.
	 */
	private boolean loadmore = true;
	/**
	 * Selects the card title: 1 uses feiyongmingxi, 2 uses hetongtiaokuan and 3 uses
	 * fukuanfangshi. Any other value sets no title text.
	 */
	private int type;
	/**
	 * Must be set through setOocListener before the first toggle click, because onClick calls
	 * setOpen on it unconditionally.
	 */
	OpenOrCloseListener oocListener;

	public FeeDetailsAdapter(Context context, int type,List<DetailEntity> list,List<ViewInfoEntity> viewlist){
		this.context = context;
		this.list = list;
		this.viewlist = viewlist;
		this.type = type;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fee_details, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.showdetails = (TextView) convertView.findViewById(R.id.iv_show_details);
			viewHolder.expenseType = (TitleTextView) convertView.findViewById(R.id.name);
			viewHolder.feetext = (TitleTextView) convertView.findViewById(R.id.size);
			viewHolder.amount = (TitleTextView) convertView.findViewById(R.id.qty);
			viewHolder.text1 = (TitleTextView) convertView.findViewById(R.id.text1);
			viewHolder.text2 = (TitleTextView) convertView.findViewById(R.id.text2);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DetailEntity entity = list.get(position);
		// Each configured field with getIsShow() == 1 makes its widget visible and fills in the
		// text and caption. When several fields map to one widget, the order of viewlist decides
		// the result: ExpenseDesc, PayRatio and Terms all write feetext, so the last shown one of
		// them in viewlist is what appears.
		for(ViewInfoEntity ve : viewlist){
			String fieldName = ve.getFieldName();
			switch (fieldName) {
				case "ExpenseCode":
					//费用类型
					if(ve.getIsShow() == 1){
						viewHolder.expenseType.setVisibility(View.VISIBLE);
						viewHolder.expenseType.setText(entity.getExpenseType());
						viewHolder.expenseType.setTitle(ve.getDescription());
					}
					break;
				case "ExpenseDesc":
					//费用说明
					if(ve.getIsShow() == 1){
						viewHolder.feetext.setVisibility(View.VISIBLE);
						viewHolder.feetext.setText(entity.getExpenseDesc());
						viewHolder.feetext.setTitle(ve.getDescription());
					}
					break;
				case "Amount":
					//款项金额
					if(ve.getIsShow() == 1){
						viewHolder.amount.setVisibility(View.VISIBLE);
						if(entity.getAmount() != null){
							// The amount is formatted by MoneyUtils from its toString form, and a
							// null amount shows as empty text.
							viewHolder.amount.setText(MoneyUtils.defaultformatMoney(entity.getAmount().toString()));
						}else{
							viewHolder.amount.setText("");
						}
						viewHolder.amount.setTitle(ve.getDescription());
					}
					break;
				case "No":
					//合同条款、付款方式编号
					if(ve.getIsShow() == 1){
						viewHolder.expenseType.setVisibility(View.VISIBLE);
						// Appending an empty string turns the value into text for setText.
						viewHolder.expenseType.setText(entity.getNo()+"");
						viewHolder.expenseType.setTitle(ve.getDescription());
					}
					break;
				case "PayRatio":
					//付款比率
					if(ve.getIsShow() == 1) {
						viewHolder.feetext.setVisibility(View.VISIBLE);
						viewHolder.feetext.setText(entity.getPayRatio());
						viewHolder.feetext.setTitle(ve.getDescription());
					}
					break;
				case "PayDate":
					//付款时间限制
					if(ve.getIsShow() == 1){
						viewHolder.text1.setVisibility(View.VISIBLE);
						viewHolder.text1.setText(entity.getPayDate());
						viewHolder.text1.setTitle(ve.getDescription());
					}
					break;
				case "Remark":
					//备注
					if(ve.getIsShow() == 1){
						viewHolder.text2.setVisibility(View.VISIBLE);
						viewHolder.text2.setText(entity.getRemark());
						viewHolder.text2.setTitle(ve.getDescription());
					}
					break;
				case "Terms":
					//付款方式内容
					if(ve.getIsShow() == 1){
						viewHolder.feetext.setVisibility(View.VISIBLE);
						viewHolder.feetext.setText(entity.getTerms());
						viewHolder.feetext.setTitle(ve.getDescription());
					}
					break;
				default:
					break;
			}
		}

		if(type == 1){
			//费用明细
			if(getCount() > 1){
				viewHolder.title.setText(context.getString(R.string.feiyongmingxi)+"("+(position+1)+")");
			}else{
				viewHolder.title.setText(context.getString(R.string.feiyongmingxi));
			}
		}else if(type == 2){
			//合同条款
			if(getCount() > 1){
				viewHolder.title.setText(context.getString(R.string.hetongtiaokuan)+"("+(position+1)+")");
			}else{
				viewHolder.title.setText(context.getString(R.string.hetongtiaokuan));
			}
		}else if(type == 3){
			//付款方式
			if(getCount() > 1){
				viewHolder.title.setText(context.getString(R.string.fukuanfangshi)+"("+(position+1)+")");
			}else{
				viewHolder.title.setText(context.getString(R.string.fukuanfangshi));
			}
		}
		// Only the first card of a multi-item list shows the toggle. Every other row, and a
		// single-item list, sets it to GONE so that a reused view does not keep a toggle shown for
		// an earlier position.
		if(getCount() > 1 && position == 0){
			viewHolder.showdetails.setVisibility(View.VISIBLE);
			// The holder is copied to a final local so that the anonymous listener can capture it
			// and change the toggle's own text and icon.
			final ViewHolder finalViewHolder = viewHolder;
			viewHolder.showdetails.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(loadmore){
						loadmore = false;
						finalViewHolder.showdetails.setText(context.getResources().getString(R.string.shouqi));
						Drawable rightdraw = context.getResources().getDrawable(R.mipmap.details_close);
						// setCompoundDrawables draws with the drawable's current bounds, so the
						// icon is given explicit 36 by 36 pixel bounds before it is attached.
						rightdraw.setBounds(0, 0, 36, 36);
						finalViewHolder.showdetails.setCompoundDrawables(null, null, rightdraw, null);
					}else{
						loadmore = true;
						finalViewHolder.showdetails.setText(context.getResources().getString(R.string.zhankai));
						Drawable rightdraw = context.getResources().getDrawable(R.mipmap.details_open);
						rightdraw.setBounds(0, 0, 36, 36);
						finalViewHolder.showdetails.setCompoundDrawables(null, null, rightdraw, null);
					}
					// Called after the label flips, in both directions. The adapter itself changes
					// neither its list nor getCount, so any expanding or collapsing of rows is
					// left to the listener.
					oocListener.setOpen();
				}
			});
		}else{
			viewHolder.showdetails.setVisibility(View.GONE);
		}
		return convertView;
	}
	public void setOocListener(OpenOrCloseListener  oocListener) {
		this.oocListener = oocListener;
	}
	class ViewHolder{
		TextView title;
		TextView showdetails;
		TitleTextView feetext;
		TitleTextView expenseType;
		TitleTextView amount;
		TitleTextView text2;
		TitleTextView text1;
	}
	/**
	 * Callback for the toggle on the first card; setOpen takes no argument and fires on every
	 * click.
	 */
	public interface OpenOrCloseListener{
		public void setOpen();
	}
}
