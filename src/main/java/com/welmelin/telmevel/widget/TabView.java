/*
 * A single tab cell: a text view that shows an icon above its label, plus a small red dot view.
 * The cell takes an equal share of a horizontal LinearLayout. Selection recolors the label,
 * setNumber only shows or hides the dot, and a separate string tag names the tab for TabLayout.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.AppInfoUtil;

public class TabView extends RelativeLayout {
	private Context context;
	private TextView icon;
	private TextView redPoint;
	private String tag;

	public TabView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_tab_indicator, this, true);
		this.icon = (TextView) findViewById(R.id.icon);
		icon.setAllCaps(false);
		redPoint = (TextView) findViewById(R.id.red_point);
		// A width of 0 with weight 1 makes sibling tabs split the row evenly; these params assume
		// the parent is a LinearLayout.
		setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	/**
	 * 设置tabview icon和文字
	 * 
	 * @param iconid
	 * @param title
	 * @param tag
	 */
	public void setIconAndText(int iconid, String title, String tag) {
		// The resource id goes in the top slot, so the icon sits above the label; 0 leaves the
		// other three sides empty.
		icon.setCompoundDrawablesWithIntrinsicBounds(0, iconid, 0, 0);
		icon.setText(title);
		this.tag = tag;
	}

	/**
	 * 设置选中状态
	 * 
	 * @param b
	 *            true 选中
	 */
	@Override
	public void setSelected(boolean b) {
		// Only the inner text view gets the selected state, so a selector on it can swap the icon;
		// the label color is set by hand below.
		icon.setSelected(b);

		if (b) {
			icon.setTextColor(getResources().getColor(R.color.titlebottomselectColor));
		}else {
			icon.setTextColor(context.getResources().getColor(R.color.titlebottomColor));
		}
	}

	/**
	 * 显示红点，负数不显示
	 * 
	 * @param number
	 *            负数不显示
	 */
	public void setNumber(int number) {
		// Zero or any higher value shows the dot with empty text, so the number itself is never
		// shown.
		if (number < 0) {
			redPoint.setVisibility(View.GONE);
		} else {
			redPoint.setVisibility(View.VISIBLE);
			redPoint.setText("");
		}
	}
	/**
	 * 显示文字
	 *
	 * @param text
	 *           text
	 */
	public void setText(String text) {
		// Switches the cell to a text-only look: 16sp text with 15dp side padding and 10dp top and
		// bottom padding, converted to pixels.
		icon.setTextSize(16);
		icon.setPadding(AppInfoUtil.dptopx(getContext(), 15),AppInfoUtil.dptopx(getContext(), 10),AppInfoUtil.dptopx(getContext(), 15),AppInfoUtil.dptopx(getContext(), 10));
		icon.setText(text);
	}
	public TextView getIcon() {
		return icon;
	}
	public String getTag1() {
		return tag;
	}
	public void setTag1(String tag) {
		this.tag = tag;
	}

	
}
