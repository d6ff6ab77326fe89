/*
 * Shows one colleague's schedule as a calendar with day hints above a list of entries for the
 * selected day. The colleague's id and name arrive as intent extras built by launch, are read in
 * onCreate and are then passed to every request. Two request paths share the selected date:
 * getScheduleByMonth marks the days that have entries on the calendar, and getScheduleByDay fills
 * listEntities for one day. The calendar callbacks choose the path: a date click reloads the day
 * list, and a page change reloads the month hints.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ScheduleListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.schedule.adapter.ScheduleListAdapter;
import com.welmelin.telmevel.utils.TimeUtile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ColleagueScheduleActivity extends BaseActivity implements OnCalendarClickListener {

    private ScheduleListAdapter adapter;
    /**
     * Backing list for the schedule adapter, refilled in place by getScheduleByDay and indexed by
     * position in the item click handler.
     */
    private List<ScheduleListEntity> listEntities;
    /**
     * 当前选中的年月日
     */
    private int mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay;
    MonthCalendarView mcvCalendar;
    RelativeLayout rlMonthCalendar;
    WeekCalendarView wcvCalendar;
    ScheduleRecyclerView rvScheduleList;
    ScheduleLayout slSchedule;
    TextView tvDate;
    LinearLayout llEmpty;
    RelativeLayout rlScheduleList;

    /**
     * Set only from the ID extra and stays 0 when the intent has no extras; requests send it as
     * text, so id 42 goes out as "42".
     */
    private int userId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that name and userId are already set if that
        // call leads into initTitle or initData, which read them; without extras name stays null
        // and userId 0.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            userId = extras.getInt("ID");
            name = extras.getString("NAME");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The keys ID and NAME written here must match the ones onCreate reads back.
     */
    public static void launch(Context context ,int id,String name){
        Bundle bundle = new Bundle();
        bundle.putInt("ID",id);
        bundle.putString("NAME",name);
        Intent intent = new Intent(context, ColleagueScheduleActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(name + getString(R.string.richeng));
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_colleague_schedule);
    }

    /**
     * Requires tvDate and rvScheduleList to be bound, since setCurrentSelectDate writes tvDate and
     * the list gets its layout manager here.
     */
    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        // Selection starts on today; Calendar.MONTH is zero-based, so for a date in March the
        // month passed on is 2.
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        listEntities = new ArrayList<>();
        rvScheduleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ScheduleListAdapter(R.layout.item_tell_me_schedule, 2, listEntities);
        adapter.bindToRecyclerView(rvScheduleList);
        rvScheduleList.setAdapter(adapter);


        // Both paths load for today's date: the month request marks the calendar and the day
        // request fills the list below it.
        getScheduleByMonth(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay),userId+"");
        getScheduleByDay(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay),userId+"");
    }

    @Override
    public void initListener() {
        slSchedule.setOnCalendarClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries whose isPrivate is 1 ignore clicks; any other value opens
                // ScheduleInfoActivity with the entry's schedule id and the value 2.
                if(listEntities.get(position).getIsPrivate()!=1){
                    ScheduleInfoActivity.launch(ColleagueScheduleActivity.this,listEntities.get(position).getScheduleId(),2);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 设置当前日期
     * @param year year
     * @param month month
     * @param day day
     */
    private void setCurrentSelectDate(int year, int month, int day) {
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
        // tvDate is rewritten through TimeUtile.getYYMM on every selection change, so the label
        // follows the selected date.
        tvDate.setText(TimeUtile.getYYMM(TimeUtile.getDateStr(year,month,day)));
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // A date click updates the selection and the day list but leaves the month hints as they
        // are.
        setCurrentSelectDate(year, month, day);
        getScheduleByDay(TimeUtile.getDateStr(year,month,day),userId+"");
    }

    @Override
    public void onPageChange(int year, int month, int day) {
        // Paging the calendar refreshes only the hints for the new page's date; the selected date
        // and the day list stay unchanged.
        getScheduleByMonth(TimeUtile.getDateStr(year,month,day),userId+"");
    }

    public void getScheduleByMonth(String month, String userId) {
        NetAPI.getScheduleByMonth(month,userId,new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // Old hints are cleared before parsing, so a response with no entries leaves the
                // calendar unmarked instead of keeping the previous page's marks.
                slSchedule.removeAllTaskHints();
                List<ScheduleListEntity> entityList = new Gson().fromJson(json, new TypeToken<List<ScheduleListEntity>>() {}.getType());
                if(entityList != null && entityList.size()>0){
                    final List<Integer> days = new ArrayList<>();
                    // Each entry adds one day number, taken by TimeUtile.getDay from its schedule
                    // date with "/" as separator; two entries on the same day add that day twice,
                    // since nothing filters duplicates.
                    Stream.of(entityList)
                            .forEach(entity -> days.add(Integer.valueOf(TimeUtile.getDay(entity.getScheduleDate(),"/"))));
                    slSchedule.addTaskHints(days);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    public void getScheduleByDay(String day, String userId) {
        // The list is emptied before the request so the previous day's entries disappear while the
        // new day loads.
        listEntities.clear();
        adapter.notifyDataSetChanged();
        NetAPI.getScheduleByDay(day,userId,new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {

                List<ScheduleListEntity> entityList = new Gson().fromJson(json, new TypeToken<List<ScheduleListEntity>>() {}.getType());
                // Cleared again on success so that only this response's entries remain.
                listEntities.clear();
                listEntities.addAll(entityList);
                adapter.notifyDataSetChanged();

                // llEmpty is switched both ways here, so it hides again once a later day has
                // entries.
                if(listEntities == null || listEntities.size() == 0){
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    llEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }



    public void resetScheduleList(String day, String userId){

    }
}
