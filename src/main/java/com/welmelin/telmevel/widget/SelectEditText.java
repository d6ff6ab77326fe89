/*
 * Form row that combines a title, a choice text and an optional reason. The reason is an editable
 * EditText or a read-only TextView, chosen by a styled flag. init inflates the layout and applies
 * styled attributes. The reason appears only when bottomShow is set and et_show matches the
 * current choice, where first means yes and second means no. In editable mode, tapping the choice
 * opens an OptionsPickerView offering yes and no. setCheckId applies the same visibility rule from
 * code, getCheckId maps the shown text back to 1, 0 or -1, and isNotNull checks required input and
 * reports a failure with a toast.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectEditText extends LinearLayout {
	private LinearLayout line;
	private TextView tv_title;
	EditText et_reason;
	private TextView tv_reason;
	TextView tv_choose;
	private Context context;
	private CharSequence title;
	private boolean topShow;
	boolean bottomShow;// 文本编辑框是否显示
	int et_show;// 文本编辑框显示是因为系统设置了‘是’选项 还是 ‘否’
	int first=0;// 文本编辑框显示是因为系统设置了‘是’选项
	int second=1;// 文本编辑框显示是因为系统设置了‘否’选项
	private int rg_choose;// 系统设置的选项
	// 设置提示词是否不能为空
	boolean isnotnull=false;
	/**
	 * When true, the read-only tv_reason takes the place of et_reason, and no picker is attached
	 * to the choice.
	 */
	private boolean tvreasonShow;


	public SelectEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		init(context, attrs);
	}

	public SelectEditText(Context context) {
		super(context);
		this.context = context;
		init(context, null);
	}

	/**
	 * Runs from both constructors. With null attrs only the views are bound, so every flag keeps
	 * its default and the choice text gets no click listener.
	 */
	public void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(
				R.layout.layout_select_edittext, this, true);
		line = (LinearLayout) findViewById(R.id.line);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_reason = (EditText) findViewById(R.id.et_reason);
		tv_reason = (TextView) findViewById(R.id.tv_reason);
		tv_choose = (TextView) findViewById(R.id.tv_choose);
		if (attrs != null) {
			TypedArray typeA = context.obtainStyledAttributes(attrs,
					R.styleable.SelectEditText);
			// Attributes are read by fixed index, so each index must match its position in the
			// R.styleable.SelectEditText array.
			title = typeA.getText(6);
			CharSequence first_select_value = typeA
					.getText(3);
			CharSequence second_select_value = typeA
					.getText(4);
			topShow = typeA.getBoolean(7, false);
			bottomShow = typeA.getBoolean(
					0, false);
			// Both values default to first, so without these attributes the row starts on the
			// first choice and shows the reason only for that choice.
			rg_choose = typeA
					.getInteger(2, first);
			et_show = typeA.getInteger(1,
					first);
			tvreasonShow= typeA.getBoolean(
					8, false);
			int padding = typeA.getInteger(5, 0);
			// Padding mode 1 narrows the title padding and removes the choice's compound
			// drawables. Any other value leaves the inflated layout unchanged.
			if (padding == 1) {
                tv_title.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 5), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 5));
                tv_choose.setCompoundDrawables(null, null, null,null);
            }

			if (title != null) {
				tv_title.setText(title);
			}

			if (topShow) {
				line.setVisibility(View.VISIBLE);
			} else {
				line.setVisibility(View.GONE);
			}
			// Read-only mode shows the localized yes and no strings rather than the attribute
			// texts.
			if(tvreasonShow){
				et_reason.setVisibility(View.GONE);
				if (rg_choose == first) {
					tv_choose.setText(context
							.getString(R.string.yes));
					if (bottomShow && et_show == first) {
						tv_reason.setVisibility(View.VISIBLE);
					} else {
						tv_reason.setVisibility(View.GONE);
					}
				} else {
					tv_choose
							.setText(context.getString(R.string.no));
					if (bottomShow && et_show == second) {
						tv_reason.setVisibility(View.VISIBLE);
					} else {
						tv_reason.setVisibility(View.GONE);
					}
				}
			}else {
				// Editable mode shows the attribute texts. These may be null when the attributes
				// are absent.
				if (rg_choose == first) {
					tv_choose.setText(first_select_value);
					if (bottomShow && et_show == first) {
						et_reason.setVisibility(View.VISIBLE);
					} else {
						et_reason.setVisibility(View.GONE);
					}
				} else {
					tv_choose.setText(second_select_value);
					if (bottomShow && et_show == second) {
						et_reason.setVisibility(View.VISIBLE);
					} else {
						et_reason.setVisibility(View.GONE);
					}
				}
				// The list is rebuilt on each tap, and option1 indexes into it. So 0 means yes and
				// 1 means no, which lines up with first and second in the visibility rule.
				tv_choose.setOnClickListener(v -> {
					List<String> list=new ArrayList<>();
					list.add(context.getString(R.string.yes));
					list.add(context.getString(R.string.no));
					OptionsPickerView optionsPickerView=new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
						@Override
						public void onOptionsSelect(int option1, int option2, int option3, View v) {
							tv_choose.setText(list.get(option1));
							if (option1 == 0) {
								if (bottomShow && et_show == first) {
									et_reason.setVisibility(View.VISIBLE);
								} else {
									et_reason.setVisibility(View.GONE);
								}
							} else {
								if (bottomShow && et_show == second) {
									et_reason.setVisibility(View.VISIBLE);
								} else {
									et_reason.setVisibility(View.GONE);
								}
							}

						}
					}).setTitleText(getTitle()).build();
					optionsPickerView.setPicker(list,null,null);
					optionsPickerView.show();
				});
			}

		}

	}

	/**
	 * 获取 rg_choose
	 *
	 * @return rg_choose 0 代表是‘否’
	 * 1 代表‘是’
	 * -1 代表啥也没选
	 */
	public int getCheckId() {
		int i=-1;
		// Compares the shown text with the localized yes and no strings. Attribute texts that
		// differ from both strings, or an empty choice, yield -1.
		if(tv_choose.getText().equals(context.getString(R.string.yes))){
			i=1;
		}
		if(tv_choose.getText().equals(context.getString(R.string.no))){
			i=0;
		}
		return i;
	}

	/**
	 * 获取 et 里面的内容
	 */
	public String getReason() {
		return et_reason.getText().toString();
	}

	/**
	 * 设置 et 内容
	 */
	public void setReason(String reason) {
		if (reason != null) {
			et_reason.setText(reason);
		}
	}
	public void setTvReason(String reason) {
		if (reason != null) {
			tv_reason.setText(reason);
		}
	}
	/**
	 * 设置 title
	 */
	public void setTitle(String title) {
		if (title != null) {
			tv_title.setText(title);
		}
	}

	/**
	 * 获取 title
	 */
	public String getTitle() {
		return tv_title.getText().toString();
	}

	/**
	 * 设置 rg_choose 根据rg_choose 值 判断 哪个被选中 以及 et是否显示
	 *
	 * @param rg_cho
	 */
	public void setCheckId(int rg_cho) {
		// Values other than 0 and 1 change nothing here, but both branches below treat any value
		// other than 1 as no and set the no text. So setCheckId(5) shows no.
		if (rg_cho == 0) {
			tv_choose.setText(context.getString(R.string.no));
		}else if (rg_cho == 1) {
			tv_choose.setText(context.getString(R.string.yes));
		}
		if(tvreasonShow){
			et_reason.setVisibility(View.GONE);

			if (rg_cho == 1) {
				tv_choose.setText(context.getString(R.string.yes));
				if (bottomShow && et_show == first) {
					tv_reason.setVisibility(View.VISIBLE);
				} else {
					tv_reason.setVisibility(View.GONE);
				}
			} else {
				tv_choose
						.setText(context.getString(R.string.no));
				if (bottomShow && et_show == second) {
					tv_reason.setVisibility(View.VISIBLE);
				} else {
					tv_reason.setVisibility(View.GONE);
				}
			}
		}else {
			if (rg_cho == 1) {
				tv_choose.setText(context.getString(R.string.yes));
				if (bottomShow && et_show == first) {
					et_reason.setVisibility(View.VISIBLE);
				} else {
					et_reason.setVisibility(View.GONE);
				}
			} else {
				tv_choose.setText(context.getString(R.string.no));
				if (bottomShow && et_show == second) {
					et_reason.setVisibility(View.VISIBLE);
				} else {
					et_reason.setVisibility(View.GONE);
				}
			}
		}

	}

	public void setHint(String hint) {
		et_reason.setHint(hint);
	}

	// 设置提示词是否不能为空
	public void setIsnotnull(boolean notnull) {
		isnotnull = notnull;
	}
	// 检查必填项是否已填写
	public boolean isNotNull() {
		// Both checks apply only after setIsnotnull(true). A blank choice fails first, with a
		// toast of the "please choose" text plus the title. After that, the reason is checked only
		// while it is visible, and its hint becomes the message.
		if (isnotnull && StringUtil.isBlank(tv_choose.getText().toString())) {
			TostUtil.show(context.getString(R.string.approve_please_choose)
					+ tv_title.getText().toString());
			return false;
		}
		if (et_reason.getVisibility() == View.VISIBLE) {
			if (isnotnull && StringUtil.isBlank(et_reason.getText().toString())) {
				TostUtil.show(et_reason.getHint().toString());
				return false;
			}
		}
		return true;
	}
}
