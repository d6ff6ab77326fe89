/*
 * Date-only compound view with a title, a month and a day, which stores the year, month and day as
 * unpadded strings. Unlike the date-and-time view, it sets no date at construction, so
 * getDateAndTime returns null until a setter runs. The string setter ignores blank input. Hour and
 * minute are fixed at "0" and are used only by getDateAndTime.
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
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;

public class DateView extends RelativeLayout{

    private TextView tv_title;
    private TextView tv_month;
    private TextView tv_day;

    private RelativeLayout rl_date;

    private String year;
    private String month;
    private String day;
    /**
     * No method assigns hour or minute, so they always stay "0".
     */
    private String hour = "0";
    private String minute = "0";

    private Context context;


    public DateView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }


    private void init(Context context,AttributeSet attrs){

        LayoutInflater.from(context).inflate(R.layout.layout_date_view,this,true);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);

        rl_date = (RelativeLayout) findViewById(R.id.rl_date);

        if(attrs != null){
            // Reads the DateAndTimeView styleable and takes index 0 as the title, in the same way
            // as the date-and-time view.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.DateAndTimeView);
            CharSequence text = typedArray.getText(0);
            if(text != null){
                tv_title.setText(text);
            }
        }
    }


    public void setTitle(String title){
        tv_title.setText(title);
    }

    /***
     * 月 日
     */
    private void setDate(String month,String day){
        // A single digit gets a leading zero, for example "5" becomes "05"; an empty string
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
     * 设置日期
     * @param year 年
     * @param month 月
     * @param day 日
     */
    public void setDateAndTime(int year,int month,int day){

        this.year = year+"";
        this.month = month+"";
        this.day = day+"";

        // For example, month 12 and day 5 are shown as "12" and "05" but stored as "12" and "5".
        setDate(month+"",day+"");

    }

    /***
     * 设置日期，空值时忽略
     */
    public void setDateAndTime(String dateAndTime){
        // Blank input returns early and leaves the previously set date unchanged.
        if (StringUtil.isBlank(dateAndTime)){
            return;
        }
        String yymmdd = TimeUtile.getYYMMDD(dateAndTime);
        // The date text is split on "/" and must have at least three parts, or indexing throws
        // ArrayIndexOutOfBoundsException.
        this.year = yymmdd.split("/")[0];
        this.month = yymmdd.split("/")[1];
        this.day = yymmdd.split("/")[2];
        setDate(month,day);
    }

    /***
     * 获取时间日期
     * @return yyyy/MM/dd HH：mm
     */
    public String getDateAndTime(){
        // The view holds no time, so hour and minute stay 0 and a set date reads back at 00:00.
        if(this.year != null && month != null && day != null && hour != null && minute != null) {
            // These locals shadow the fields, so the stored values stay unpadded and only the
            // returned text is padded.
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
     * Returns the date container so that callers can change its layout or listeners directly.
     */
    public RelativeLayout getRl_date(){
        return rl_date;
    }

    public void setViewPadding(int left, int top, int right, int bottom){
        // The arguments are in dp and are converted to pixels before being applied as padding on
        // the date container.
        rl_date.setPadding(AppInfoUtil.dptopx(context, left), AppInfoUtil.dptopx(context, top),
                AppInfoUtil.dptopx(context, right), AppInfoUtil.dptopx(context, bottom));
    }


}
