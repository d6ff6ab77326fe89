/*
 * Shows who signed for an item and when. setData fills the name with the department in parentheses
 * and the date with each dash replaced by a slash, then makes the view visible. A null entity
 * hides the view instead.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.SignInfoEntity;

/**
 * 签收信息控件
 */

public class SignInfoView extends LinearLayout {

	private TextView tvName;
	private TextView tvDate;

	public SignInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SignInfoView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_sign_info, this,
				true);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvDate = (TextView) findViewById(R.id.tv_date);
	}

	/**
	 * 设置签收信息
	 * @param entity 签收信息的实体
	 */
	public void setData(SignInfoEntity entity){
		if (entity != null) {
			// String concatenation turns null fields into the literal text null.
			tvName.setText(entity.getReceiptUserName()+"("+entity.getRequestorDept()+")");
			// Requires a non-null receipt date, because replace is called on it directly.
			tvDate.setText(entity.getReceiptdate().replace("-","/"));
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}
}
