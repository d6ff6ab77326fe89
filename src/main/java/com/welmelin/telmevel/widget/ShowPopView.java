/*
 * Header-style selector made of a single-line label and an arrow icon, switched into different
 * modes by styled attributes. In date mode a tap opens DateTimePickerTools, and the label shows
 * the year and month, or only the year. In list mode setData builds a MyPopupWindow whose item
 * clicks update the label and notify OnTypeChangeListener. showAmout and showProjectName build
 * other popup variants. Each mode installs its own click listener, so the last one installed wins.
 * The arrow turns 180 degrees while a popup is open and turns back on dismissal.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;

public class ShowPopView extends LinearLayout {
	private Context context;

	private TextView name;
	private ImageView iv;
	private BitmapDrawable bd;
	private String[] data;
	private MyPopupWindow myPopupWindow;
	private boolean isShowPop = false;
	/**
	 * Set only by the attrs constructor. The one-argument constructor never calls init, so that
	 * view has no date mode, and setData returns early there.
	 */
	private TypedArray typedArray;
	private boolean isShowDateDialog = false;
	private boolean isShowDateDialogOnlyYear = false;
	private int maxEms;
	private boolean setPadding = false;
	/**
	 * The month is stored with 1 added to the picker's value, and this is the number that setDate
	 * prints.
	 */
	private int year, month;
	OnDateChangeListener onDateChangeListener;
	OnTypeChangeListener onTypeChangeListener;

	public ShowPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		// Obtained after initView, because init writes into the label that initView creates.
		typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ShowPopView);
		init();
	}

	public ShowPopView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		// Arrow image. rotateIv replaces the displayed bitmap with rotated copies of this one.
		bd = (BitmapDrawable) context.getResources().getDrawable(
				R.mipmap.show_pop);

		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.bg_titlebar);
		// Default 10dp vertical padding. init replaces it with wider padding when the setPadding
		// attribute is true.
		setPadding(0, AppInfoUtil.dptopx(context, 10), 0, AppInfoUtil.dptopx(context, 10));
		name = new TextView(context);
		name.setTextSize(14);
		name.setSingleLine(true);
		name.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		addView(name);

		iv = new ImageView(context);
		iv.setImageBitmap(bd.getBitmap());

		iv.setPadding(AppInfoUtil.dptopx(context, 5), 0, 0, 0);
		addView(iv);
	}

	/**
	 * 布局加载 之后
	 */
	private void init() {
		// Styleable values are read by fixed index. The label is limited to 6 ems unless the
		// attribute overrides it.
		CharSequence texts = typedArray.getText(4);
		isShowPop = typedArray
				.getBoolean(2, false);
		isShowDateDialog = typedArray.getBoolean(
				0, false);
		isShowDateDialogOnlyYear = typedArray.getBoolean(
				1, false);
		setPadding = typedArray.getBoolean(
				3, false);
		maxEms = typedArray.getInt(5, 6);
		if (texts != null) {
			name.setText(texts);
		}
		name.setMaxEms(maxEms);
		if (isShowDateDialog) {
			year = TimeUtile.getCurrentYear();
			// The current month plus one is stored, which matches the +1 applied to picker
			// results.
			month = TimeUtile.getCurrentMonth() + 1;
			setDate();
			setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Casts context to Activity, so this mode needs the view to be inflated with
					// an Activity context.
					new DateTimePickerTools((Activity) context, "", year, month,
							-1, new DateTimePickerTools.YearMonthDayPickerListener() {
						@Override
						public void yyyymmddPicker(int year, int month,
												   int day) {
							ShowPopView.this.year = year;
							ShowPopView.this.month = month + 1;
							setDate();
							if(onDateChangeListener!=null){
								onDateChangeListener.onDateChange(
										ShowPopView.this.year, ShowPopView.this.month);
							}
						}
					});
				}
			});
		}
		// If both date flags are set, this listener replaces the one above, and the label is
		// overwritten with the year-only text.
		if (isShowDateDialogOnlyYear) {
			year = TimeUtile.getCurrentYear();
			setDateOnlyYear();
			setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DateTimePickerTools((Activity) context, "", year, -1,
							-1, new DateTimePickerTools.YearMonthDayPickerListener() {
						@Override
						public void yyyymmddPicker(int year, int month,
                                                   int day) {
							ShowPopView.this.year = year;
							setDateOnlyYear();
							if(onDateChangeListener!=null){
								// Forwards the picker's own year and month arguments without the
								// +1 used in year-and-month mode.
								onDateChangeListener.onDateChange(
										year, month);
							}
						}

					});
				}
			});
		}
		if(setPadding){
			setPadding(AppInfoUtil.dptopx(context, 15), AppInfoUtil.dptopx(context, 10), AppInfoUtil.dptopx(context, 15), AppInfoUtil.dptopx(context, 10));
		}
	}

	/**
	 *
	 * name.settext
	 *
	 */

	public void setText(String text) {
		if (!StringUtil.isBlank(text)) {
			name.setText(text);
		}
	}
	public ImageView getIv() {
		return iv;
	}
	/**
	 *
	 * 数据源 一定要有
	 *
	 */
	public void setData(final String[] data) {
		// Ignored unless the show-pop attribute was set. data must be non-empty, because data[0]
		// becomes the initial label.
		if (!isShowPop) {
			return;
		}
		this.data = data;
		setText(data[0]);
		myPopupWindow = new MyPopupWindow(context, data);
		if (isShowPop) {
			setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showPop();
				}
			});
		}

		// position indexes the same array that built the popup, so the label and the listener get
		// the chosen entry.
		myPopupWindow.getLv().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						setText(data[position]);
						myPopupWindow.dismiss();
						if(onTypeChangeListener!=null){
							onTypeChangeListener.onTypeChange(position, data[position]);
						}
					}
				}
		);
		// Resets the arrow however the popup closes, including outside touches.
		myPopupWindow.getPopupWindow().setOnDismissListener(
				new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						rotateIv(false);
					}
				}
		);
	}

	/**
	 * Builds the popup with no data array. Item clicks are left to whatever MyPopupWindow sets up
	 * itself.
	 */
	public void showAmout(){
		myPopupWindow = new MyPopupWindow(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPop();
			}
		});
		myPopupWindow.getPopupWindow().setOnDismissListener(
				new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						rotateIv(false);
					}
				}
		);
	}

	/**
	 *
	 * 项目名
	 */
	public void showProjectName(){
	// Passes 2 to select a MyPopupWindow variant, then wires the same toggle and dismissal
	// handling as the other modes.
	myPopupWindow = new MyPopupWindow(context,
				2);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPop();
			}
		});
		myPopupWindow.getPopupWindow().setOnDismissListener(
				new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						rotateIv(false);
					}
				});
	}

	/**
	 * Builds a new bitmap by applying the rotation matrix with filtering. 180 degrees turns the
	 * arrow upside down.
	 */
	public Bitmap toturn(Bitmap img, int orientationDegree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(orientationDegree);
		int width = img.getWidth();
		int height = img.getHeight();
		img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
		return img;
	}

	/**
	 *
	 * 只供弹窗使用
	 */
	public void rotateIv(boolean isShowPop) {
		if (isShowPop) {
			iv.setImageBitmap(toturn(bd.getBitmap(), 180));
		} else {
			iv.setImageBitmap(toturn(bd.getBitmap(), 0));
		}
	}

	/**
	 * Needs a popup built by setData, showAmout or showProjectName before the first tap. It
	 * toggles the popup and the arrow together.
	 */
	private void showPop() {
		if (!myPopupWindow.isShowing()) {
			myPopupWindow.show(this);
			rotateIv(true);
		} else {
			myPopupWindow.dismiss();
			rotateIv(false);
		}
	}

	public MyPopupWindow getMyPopupWindow(){
		return myPopupWindow;
	}

	/**
	 * Label is the year, the year suffix, the month and the month suffix.
	 */
	private void setDate() {
		setText(year
				+ getResources().getString(R.string.report_year)
				+ month
				+ getResources().getString(
				R.string.report_month));
	}
	private void setDateOnlyYear() {
		setText(year
				+ getResources().getString(R.string.report_year));
	}

	public interface OnDateChangeListener{
		void onDateChange(int year,int month);
	}
	public interface OnTypeChangeListener{
		void onTypeChange(int position,String data);
	}
	public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener){
		this.onDateChangeListener =onDateChangeListener;
	}
	public void setOnTypeChangeListener(OnTypeChangeListener onTypeChangeListener){
		this.onTypeChangeListener =onTypeChangeListener;
	}
}
