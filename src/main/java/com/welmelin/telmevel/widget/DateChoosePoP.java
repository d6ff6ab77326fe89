/*
 * Date chooser popup: a DatePicker and a confirm button that hands a "year/MM/dd" string back
 * through BACKDATAListner. The constructor takes the starting date as such a string, or null or
 * empty to start from the current date. The five-argument showAtLocation parses that start date,
 * initialises the picker and registers the listener. The picker's change callback keeps backData
 * current, and confirm returns backData, else the starting string, else the starting fields
 * formatted.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;

public class DateChoosePoP extends PopupWindow {
	private Context context;
	private LinearLayout mainlayout;
	private TextView sure;
	private TextView cancle;
	
	private DatePicker datePicker;
	
	private String[] mDisplayMonths = { "01", "02", "03","04", 
			"05", "06", "07", "08", "09", "10", "11","12" };
	
	public DateChoosePoP(Context context,String data) {
		super(context);
		this.context = context;
		this.data = data;
		init();
	}

	private void init() {
		
		ColorDrawable drawable = new ColorDrawable(-1);
		setBackgroundDrawable(drawable);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable together with outside-touchable lets a tap outside the popup close it.
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.acionmenu_anim);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mainlayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_datechoose_pop, null);
		
		datePicker = (DatePicker) mainlayout.findViewById(R.id.dp_datechoose_pop);
		sure= (TextView) mainlayout.findViewById(R.id.datepicker_sure);
		
		// Confirm prefers a date the user changed to, then the caller's starting string, and only
		// then formats year, month and day; month is zero-based, so month 2 and day 5 give
		// year/03/05. The listener is called with no null check, so it must be set before the
		// popup is shown.
		sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!StringUtil.getInstance().isNullStr(backData)){
					backdataListner.getBackData(backData);
				}else{
					if(!StringUtil.getInstance().isNullStr(data)){
						backdataListner.getBackData(data);
					}else{
						if(month<9)
						backdataListner.getBackData(year+"/"+"0"+(month+1)+"/"+((day<10)?(("0"+day)):day));
						else
							backdataListner.getBackData(year+"/"+(month+1)+"/"+((day<10)?(("0"+day)):day));
					}
				}
				
				dismiss();
			}
		});
		setContentView(mainlayout);
	}
	
	/**
	 * Empty until the picker reports a change; holds the chosen date already formatted.
	 */
	String backData;
	
	private int year;
	private int month,day;
	public void showAtLocation(View parent, int gravity, int x, int y, final BACKDATAListner backdataListner) {
		super.showAtLocation(parent, gravity, x, y);
		
		
		if(data!=null&&!data.equals("")){
			
			// Expects year, month and day separated by '/'; fewer than three parts or non-numeric
			// text throw here.
			String ip[] = data.trim().split("/");
			year = Integer.parseInt(ip[0]);
			// Month text is one-based and is stored zero-based for DatePicker, so "03" or "3" both
			// become 2.
			if(ip[1].trim().toString().length() == 2){
				if(ip[1].charAt(0) == '\0'){
					month = ip[1].charAt(1)-1;
				}else{
					month = Integer.parseInt(ip[1])-1;
				}
			}else{
				month = Integer.parseInt(ip[1])-1;
			}
			
			if(ip[2].trim().toString().length() == 2){
				if(ip[2].charAt(0) == '\0'){
					day = ip[2].charAt(1);
				}else{
					day = Integer.parseInt(ip[2]);
				}
			}else{
				day = Integer.parseInt(ip[2]);
			}
			
		}else{
		int []date = new int[3];
		// getCurrDate fills the array with year, month and day, which go to the picker unchanged.
		TimeUtile.getCurrDate(date);
		
		year = date[0];
		month = date[1];
		day = date[2];
		}
		// Keeps the picker's child fields from taking focus, so the date cannot be typed by
		// keyboard and changes only through the picker's own controls.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

		setBackdataListner(backdataListner);

		// The callback parameters shadow the fields, so year, month and day keep the starting date
		// and only backData follows the user. The same zero-based month padding as confirm
		// applies: month 9 and day 12 give year/10/12.
		datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
					
					@Override
					public void onDateChanged(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
						if(monthOfYear<9)
						backData = year+"/"+"0"+(monthOfYear+1)+"/"+((dayOfMonth<10)?(("0"+dayOfMonth)):dayOfMonth);
						else
							backData = year+"/"+(monthOfYear+1)+"/"+((dayOfMonth<10)?(("0"+dayOfMonth)):dayOfMonth);
					}
				});
		showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void dismiss() {
		
		super.dismiss();
	}

	private String data;

	public DatePicker getDatePicker(){
		return datePicker;
	}
	
	public void setBackdataListner(BACKDATAListner backdataListner) {
		this.backdataListner = backdataListner;
	}

	BACKDATAListner backdataListner;

	public interface BACKDATAListner {
		public void getBackData(String data);
	}
}
