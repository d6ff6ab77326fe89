/*
 * Compound view that shows a title, a month, a day and an "hour:minute" time, and keeps the last
 * year, month, day, hour and minute it was given as unpadded strings. Construction inflates the
 * layout, applies an optional title from XML and then fills in the current date and time. Both
 * setDateAndTime overloads store the raw parts and pass zero-padded copies to the text views.
 * getDateAndTime and getDate rebuild the "yyyy/MM/dd HH:mm" or "yyyy/MM/dd" text from the stored
 * parts, padding them again.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.TimeUtile;

import java.util.Calendar;

public class DateAndTimeView extends RelativeLayout{

    private TextView tv_title;
    private TextView tv_month;
    private TextView tv_day;
    private TextView tv_time;

    private RelativeLayout rl_date;

    /**
     * These fields are stored as given, without padding; for example, month 3 is kept as "3", and
     * only the displayed text and the getters add a leading zero.
     */
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;

    private Context context;


    public DateAndTimeView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public DateAndTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }


    private void init(Context context,AttributeSet attrs){

        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.layout_date_and_time_view,this,true);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_time = (TextView) findViewById(R.id.tv_time);

        rl_date = (RelativeLayout) findViewById(R.id.rl_date);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DateAndTimeView);
            // Index 0 of the styleable is read as the title, and it replaces the layout's title
            // only when present.
            CharSequence text = typedArray.getText(0);
            if(text != null){
                tv_title.setText(text);
            }
        }

        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3. Each field is read from a
        // separate Calendar instance.
        setDateAndTime(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH)+1,Calendar.getInstance().get(Calendar.DATE),Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar.getInstance().get(Calendar.MINUTE));
    }




    public void setTitle(String title){
        tv_title.setText(title);
    }

    /***
     * 月 日
     */
    private void setDate(String month,String day){
        // Values of length 0 or 1 get a leading zero, so "3" becomes "03" and an empty string
        // becomes "0".
        if(month.length() <= 1){
            month = "0"+month;
        }
        if(day.length() <= 1){
            day = "0"+day;
        }
        tv_month.setText(month);
        tv_day.setText(day);
    }

    /***
     * 时间：时分
     */
    public void setTime(String hour,String minute){
        if(hour.length() <= 1){
            hour = "0"+hour;
        }
        if(minute.length() <= 1){
            minute = "0"+minute;
        }
        // For example, hour "9" and minute "5" are shown as "09:05".
        tv_time.setText(hour+":"+minute);
    }

    /***
     * 设置时间日期
     * @param year 年
     * @param month 月
     * @param day 日
     */
    public void setDateAndTime(int year,int month,int day,int hour,int minute){

        // The ints are converted to strings without padding, so the stored month for 3 is "3".
        this.year = year+"";
        this.month = month+"";
        this.day = day+"";
        this.hour = hour+"";
        this.minute = minute+"";

        setDate(month+"",day+"");
        setTime(hour+"",minute+"");
    }

    /***
     * 设置时间日期
     */
    public void setDateAndTime(String dateAndTime){
        // The date is split on "/" into three parts and the time on a space into two; a result
        // with fewer parts throws ArrayIndexOutOfBoundsException.
        String yymmdd = TimeUtile.getYYMMDD(dateAndTime);
        String hhmm = TimeUtile.getHHMM(dateAndTime);
        this.year = yymmdd.split("/")[0];
        this.month = yymmdd.split("/")[1];
        this.day = yymmdd.split("/")[2];
        this.hour = hhmm.split(" ")[0];
        this.minute = hhmm.split(" ")[1];

        setDate(month,day);
        setTime(hour,minute);
    }

    /***
     * 获取时间日期
     * @return yyyy/MM/dd HH：mm
     */
    public String getDateAndTime(){
        // Returns null if any part is null. The locals pad the stored parts, so month "3", day
        // "7", hour "8" and minute "30" produce ".../03/07 08:30".
        if(this.year != null && month != null && day != null && hour != null && minute != null) {
            String month = this.month.length() < 2 ? "0" + this.month : this.month;
            String day = this.day.length() < 2 ? "0" + this.day : this.day;
            String hour = this.hour.length() < 2 ? "0" + this.hour : this.hour;
            String minute = this.minute.length() < 2 ? "0" + this.minute : this.minute;
            return this.year +"/" +month +"/"+ day +" " + hour +":" + minute;
        }
        return null;
    }

    public String getTitle(){
        return tv_title.getText().toString();
    }

    /**
     * The arguments are in dp and are converted to pixels through AppInfoUtil before being applied
     * as padding on the date container.
     */
    public void setViewPadding(int left, int top, int right, int bottom){
        rl_date.setPadding(AppInfoUtil.dptopx(context, left), AppInfoUtil.dptopx(context, top),
                AppInfoUtil.dptopx(context, right), AppInfoUtil.dptopx(context, bottom));
    }

    public String getYear(){
        return year;
    }

    public String getMonth(){
        return month;
    }

    public String getDate(){
        // Pads in the same way as getDateAndTime but leaves out the time part, and returns null if
        // the year, month or day is unset.
        if(this.year != null && month != null && day != null) {
            String month = this.month.length() < 2 ? "0" + this.month : this.month;
            String day = this.day.length() < 2 ? "0" + this.day : this.day;
            return this.year +"/" +month +"/"+ day;
        }
        return null;
    }
}
