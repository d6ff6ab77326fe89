/*
 * Builds a vertical labeled field: a single-line title TextView on top and, below it, either an
 * EditText or a read-only TextView, all configured from styled XML attributes at construction. The
 * editbal flag read in init decides which of the two lower children is created; the other stays
 * null, and nearly every setter branches on that flag to act on the child that exists. Attributes
 * are read by numeric index into the styleable array, which is recycled straight after, so they
 * are read only once. The INPUT_* codes become InputType flags through setInputMethod.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.StringUtil;

public class TitleEditextView extends LinearLayout {

	// =--------------------Variable Configured->-------
	private float title_size;// 标题的字体大小
	private int title_grivate;// 标题的parent 中的位置
	private float edth_size; // editText中编辑框 字体大小
	private int edt_text_color; // editText输入框的 输入字体颜色
	private int edt_grivate; // editText输入框在 父类中的位置
	private int edthint_color; // hint字体的颜色
	private int titlePadding; // 默认padding 边距长度

	private int titlecolor;
	private String title; // 标题
	private String edthint; // 提示文字
	private int inputtype; // 输入的编辑框 类型 是输入密码还是普通输入 还是数字类型

	private EditText editText;
	private TextView titleTv;
	private Drawable drawable_left;// 左边显示的图片
	private Drawable drawable_rigth;//右边显示的图片
	/**
	 * -1 means no length limit; init installs a LengthFilter only when the value differs from -1.
	 */
	private int edt_text_input_max_length = -1;// 输入的最大长度
	private boolean singleline = false;//设置与否以单行显示
	private TextView contentTv;
	/**
	 * Decides which child init creates; no setter changes it, so the mode is fixed after
	 * construction.
	 */
	private boolean editbal = true;//是否可编辑
	/** 可以输入密码的 */
	public final static int INPUT_PASS = 12;
	/** 输入普通字体的 */
	public final static int INPUT_TEXT = 10;
	/** 数字类型 */
	public final static int INPUT_NUMBER = 11;

	/** 输入double类型 */
	public final static int INPUT_DECIMAL = 13;

	/**
	 * Holds the styled attributes only from the constructor until init, which recycles them.
	 */
	private TypedArray typedArray;

	private Context context;

	public TitleEditextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The one-argument constructor passes null attrs here.
		typedArray = context
				.obtainStyledAttributes(attrs, R.styleable.TitleEditextView);
		// Must run after typedArray is assigned, since init reads every attribute from it.
		init();
	}

	public TitleEditextView(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		this.setFocusable(true);
		this.setClickable(true);
		this.setEnabled(true);

		// Initial content from attribute 6, applied to whichever lower child is created.
		String edt_text = null;
		// 属性下标对应 R.styleable.TitleEditextView 中的顺序
		if (typedArray != null) {
			title = typedArray.getString(0);

			titlecolor = typedArray.getColor(1,
					Color.BLACK);

			title_grivate = typedArray.getInteger(
					2, Gravity.LEFT);

			titlePadding = typedArray.getDimensionPixelOffset(
					5, 24);

			// Sizes are handed to setTextSize, which treats a bare float as sp.
			title_size = typedArray.getFloat(15, 14);

			edthint = typedArray.getString(4);

			edthint_color = typedArray.getColor(8,
					getResources().getColor(R.color.text_color));

			edt_grivate = typedArray.getInt(3,
					Gravity.LEFT);

			edt_text_color = typedArray.getColor(
					7, Color.BLACK);

			edth_size = typedArray.getFloat(15, 16);

			edt_text = typedArray.getString(6);

			drawable_left = typedArray.getDrawable(13);
			drawable_rigth = typedArray.getDrawable(14);
			// Defaults to true, so an editable field is built unless attribute 9 is false.
			editbal = typedArray.getBoolean(9, true);
			edt_text_input_max_length = typedArray.getInteger(
					12, -1);
			// A value of 0 matches none of the INPUT_* codes, so setInputMethod keeps its fallback
			// type of 1.
			inputtype = typedArray.getInteger(10,
					0);
			singleline = typedArray.getBoolean(11, false);
			// After recycle the array must not be read again.
			typedArray.recycle();
		}

		// 创建 标题的textview
		titleTv = new TextView(context);
		titleTv.setLayoutParams(getChildLayoutParams());
		titleTv.setSingleLine(true);
		titleTv.setText(title);

		titleTv.setTextSize(title_size);
		titleTv.setGravity(title_grivate);
		titleTv.setTextColor(getResources().getColor(R.color.text_hint_gray));
		// This is 10dp converted to pixels, e.g. 20px on a density of 2.0.
		int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, context.getResources().getDisplayMetrics());
		titleTv.setPadding(0,padding1,0,0);
		this.addView(titleTv);
		// 可编辑
		if (editbal) {
			//编辑框
			editText = new EditText(context);
			editText.setLayoutParams(getChildLayoutParams());
			editText.setGravity(edt_grivate);
			editText.setHintTextColor(edthint_color);
			editText.setTextColor(edt_text_color);
			editText.setHint(edthint);
			editText.setTextSize(edth_size);
			// For example a value of 11 gives LengthFilter(11), which rejects input past the
			// eleventh character; setFilters replaces any existing filters.
			if (edt_text_input_max_length != -1) {
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						edt_text_input_max_length) });
			}

			// setInputMethod does nothing while editText is null, so it has to come after the
			// EditText is created.
			setInputMethod(inputtype);

			// Whitespace-only initial text is skipped, leaving the field empty so the hint shows.
			if (null != edt_text && edt_text.trim().length() > 0
					) {
				editText.setText(edt_text);
			}
			// A null drawable leaves that side empty.
			editText.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
			this.addView(editText);
		} else {
			//文本
			contentTv = new TextView(context);
			contentTv.setLayoutParams(getChildLayoutParams());
			contentTv.setGravity(edt_grivate);
			contentTv.setHintTextColor(edthint_color);
			contentTv.setTextSize(edth_size);
			contentTv.setTextColor(getResources().getColor(R.color.text_black));
			// The read-only child gets a fixed background and 10dp top and bottom padding in place
			// of EditText styling.
			contentTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_fouse));
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, context.getResources().getDisplayMetrics());
			contentTv.setPadding(0,padding,0,padding);
			if (null != edt_text && edt_text.trim().length() > 0) {
				contentTv.setText(edt_text);
			}
			contentTv.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
			this.addView(contentTv);
		}
	}

	/**
	 * Returns a fresh instance on each call, so the children never share one LayoutParams object.
	 */
	public LayoutParams getChildLayoutParams() {
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		return lp;
	}

	public void setTitle(int strid) {
		titleTv.setText(context.getString(strid));

	}

	public void setTitle(String title) {
		titleTv.setText(title);
	}

	/**
	 * In editable mode the text is set and the cursor placed at its end; for example "abc" puts
	 * the selection at 3.
	 */
	public void setEdtText(String string) {
		if (editbal){
			if (editText != null) {
				editText.setText(string);
			}
			// Moves the cursor to the end of the new text; skipped for null or empty strings as
			// judged by StringUtil.
			if(!StringUtil.getInstance().isNullStr(string)){
				editText.setSelection(string.length());
			}
		}else {
			contentTv.setText(string);
		}
	}

	public void setEditText(int id) {
		setEdtText(context.getString(id));
	}

	public void setHint(String hint) {
		this.edthint = hint;
	}

	/**
	 * Returns trimmed text, so "  12 " yields "12".
	 */
	public String getText() {
		if (editbal) {
			return editText == null ? null : editText.getText().toString()
					.trim();
		} else {
			return contentTv.getText().toString().trim();
		}
	}

	public void setSingleLine(boolean singleline) {
		if (editbal) {
			editText.setSingleLine(singleline);
		} else {
			contentTv.setSingleLine(singleline);
		}
	}

	/**
	 * Maps an INPUT_* code to InputType flags; an unknown code keeps 1, which equals
	 * TYPE_CLASS_TEXT. INPUT_DECIMAL combines the number class with the decimal flag so input such
	 * as "3.5" is accepted. In read-only mode editText is null and nothing changes.
	 */
	public void setInputMethod(int inputtype) {
		if (editText != null) {
			int type = 1;
			switch (inputtype) {

			case INPUT_NUMBER:

				type = InputType.TYPE_CLASS_NUMBER;

				break;
			case INPUT_PASS:

				type = InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD;

				break;
			case INPUT_TEXT:
				type = InputType.TYPE_CLASS_TEXT;

				break;
			case INPUT_DECIMAL:
				type = InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL;
				break;

			default:
				break;
			}
			editText.setInputType(type);
		}

	}

	/**
	 * The argument is a color resource id, resolved through the resources.
	 */
	public void setTitlecolor(int colorid) {
		titleTv.setTextColor(context.getResources().getColor(colorid));
	}

	public void setTitle_grivate(int grivate) {
		titleTv.setGravity(grivate);
	}

	/**
	 * The padding goes on the bottom edge only.
	 */
	public void setTitlePadding(int titlePadding) {
		titleTv.setPadding(0, 0, 0, titlePadding);
	}

	public void setEdthint(String edthint) {
		if (editbal) {
			editText.setHint(edthint);
		} else {
			contentTv.setHint(edthint);
		}
	}

	public void setEdthint_color(int colorid) {
		if (editbal) {
			editText.setHintTextColor(context.getResources().getColor(colorid));

		} else {
			contentTv.setTextColor(colorid);
		}

	}

	public void setEdt_grivate(int grivate) {
		if (editbal) {
			editText.setGravity(grivate);
		} else {
			contentTv.setGravity(grivate);
		}

	}

	/**
	 * The editable branch treats the argument as a resource id; the read-only branch uses it
	 * directly as a color value.
	 */
	public void setEdt_text_color(int color) {
		if (editbal) {
			editText.setTextColor(context.getResources().getColor(color));
		} else {
			contentTv.setTextColor(color);
		}
	}

	public void setTitleVisible(int visible) {
		if (titleTv != null) {
			titleTv.setVisibility(visible);
		}
	}

	//设置左边显示图标
	public void setDrawable_left(Drawable drawable_left) {
		// Stored so that setDrawable_rigth can reapply both sides together.
		this.drawable_left = drawable_left;
		if(editbal){
			editText.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
		}else {
			contentTv.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
		}
	}

	//设置右边显示图标
	public void setDrawable_rigth(Drawable drawable_rigth) {
		this.drawable_rigth = drawable_rigth;
		if(editbal){
			editText.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
		}else {
			contentTv.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_rigth,null);
		}
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	/**
	 * Moves the cursor to the end of the current text; it reads editText, so it needs editable
	 * mode.
	 */
	public void setSelection() {
		editText.setSelection(editText.getText().length());
	}

	/**
	 * editText or contentTv
	 */
	public TextView getEditText(){
		// Lets callers handle either mode through one TextView reference.
		return editbal ? editText : contentTv;
	}

	public String getTitle() {
		return titleTv.getText().toString();
	}

	public boolean getEditble(){
		return editbal;
	}

}
