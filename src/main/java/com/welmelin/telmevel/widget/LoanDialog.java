/*
 * A dialog whose Builder inflates the dialog_loan layout and makes both close controls dismiss it.
 * The Builder also sets the texts and which close controls are visible, according to the numeric
 * style given to its constructor. create applies that style while it builds the dialog, so setDay
 * must be called before create for style 3 to show the day count. setCancelable(false) stops the
 * back key from closing the dialog.
 */
package com.welmelin.telmevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

public class LoanDialog extends Dialog {
	public LoanDialog(Context context) {
		this(context, R.style.LoanDialog);
	}

	public LoanDialog(Context context, int theme) {
		super(context, theme);
	}
	public static class Builder{
		private Context context;
		private int style;
		private LinearLayout date;
		private TextView day,tv1,tv2,tv_cancle;
		private ImageView iv_cancle;
		/**
		 * Day count shown by style 3. It is read during create, so it stays 0 unless setDay ran
		 * first.
		 */
		private int days;

		public Builder(Context context,int style) {
			this.context = context;
			this.style = style;
		}
		
		public LoanDialog create(){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			// The theme is fixed to R.style.LoanDialog; the Builder's style field picks the
			// content, not the theme.
			final LoanDialog loanDialog = new LoanDialog(context, R.style.LoanDialog);
			View layout = inflater.inflate(R.layout.dialog_loan, null);
			loanDialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			iv_cancle = (ImageView) layout.findViewById(R.id.iv_cancle);
			tv1 = (TextView) layout.findViewById(R.id.tv1);
			tv2 = (TextView) layout.findViewById(R.id.tv2);
			tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);
			date = (LinearLayout) layout.findViewById(R.id.date);
			day = (TextView) layout.findViewById(R.id.day);
			iv_cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loanDialog.dismiss();
				}
			});
			tv_cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loanDialog.dismiss();
				}
			});
			// This call must come after the findViewById calls above, because setStyle writes to
			// those views.
			setStyle(style);
			loanDialog.setCancelable(false);
			loanDialog.setContentView(layout);
			return loanDialog;
		}
		/**
		 * 0：正常状态
		 * 1：登录时管理员到期
		 * 2：登录时非管理员到期
		 * 3: 已登录，并且提示可用时间信息
		 * 4：正常登录的时候根据companyinfo判断出已过期
		 * @param style
		 */
		public void setStyle(int style) {
			// Styles 1 and 2 both show the icon-only close and differ only in the second text.
			// Style 3 hides the first line and shows the date row with the day count. Style 4 uses
			// the text-only close. Style 0, or any other value, leaves the layout as inflated.
			switch (style) {
			case 1:
				setDialogStyle(1);
				setContent(R.string.login_is_Expiry, R.string.login_is_Expiry_admin);
				break;
			case 2:
				setDialogStyle(1);
				setContent(R.string.login_is_Expiry, R.string.login_is_Expiry_notadmin);
				break;
			case 3:
				setDialogStyle(3);
				date.setVisibility(View.VISIBLE);
				tv1.setVisibility(View.GONE);
				tv2.setText(R.string.login_is_Expiry_admin);
				day.setText(days+"");
				break;
			case 4:
				setDialogStyle(2);
				setContent(R.string.add_is_Expiry1, R.string.add_is_Expiry2);
				break;

			default:
				break;
			}
		}
		
		/**
		 * 1：显示关闭图标，隐藏取消文字
		 * 2：隐藏关闭图标，显示取消文字
		 * 3：关闭图标和取消文字都显示
		 * @param style
		 */
		private void setDialogStyle(int style) {
			switch (style) {
			case 1:
				iv_cancle.setVisibility(View.VISIBLE);
				tv_cancle.setVisibility(View.GONE);
				break;
			case 2:
				iv_cancle.setVisibility(View.GONE);
				tv_cancle.setVisibility(View.VISIBLE);
				break;
			case 3:
				iv_cancle.setVisibility(View.VISIBLE);
				tv_cancle.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
		private void setContent(int res1,int res2) {
			tv1.setText(context.getString(res1));
			tv2.setText(context.getString(res2));
		}

		/**
		 * Returns the builder so the call can be chained before create.
		 */
		public Builder setDay(int days) {
			this.days = days;
			return this;
		}
	}
}
