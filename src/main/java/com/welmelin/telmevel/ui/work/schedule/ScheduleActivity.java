/*
 * Shows the signed-in user's schedule: the month calendar marks days that have schedules, and a
 * list below shows the selected day's schedules. initData stores today as the selected date,
 * builds the list adapter over listEntities and fetches both the month hints and the day list.
 * Calendar callbacks then refresh one or the other. The three mCurrentSelect fields hold the
 * selected date, which later reloads from EventBus or onResume request again.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ScheduleEntity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的日程
 */

public class ScheduleActivity extends BaseActivity implements OnCalendarClickListener {
    MonthCalendarView mcvCalendar;
    RelativeLayout rlMonthCalendar;
    WeekCalendarView wcvCalendar;
    ScheduleRecyclerView rvScheduleList;
    ScheduleLayout slSchedule;
    TextView tvDate;
    ImageButton ibtnNew;
    LinearLayout llEmpty;
    RelativeLayout rlScheduleList;

    /**
     * The same list instance is handed to ScheduleListAdapter, so it is cleared and refilled in
     * place, and each change is followed by notifyDataSetChanged.
     */
    private List<ScheduleListEntity> listEntities;
    private ScheduleListAdapter adapter;
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;
    /**
     * Read once when the activity object is built, turned into a String by concatenation, and sent
     * with every request.
     */
    private String userId = Application.getApplication().getUserInfoEntity().getUserId() + "";
    /**
     * Set by onPause and never cleared, so the first onResume skips the month reload that initData
     * already made, and every later resume repeats it.
     */
    private boolean isOnPause = false;

    @Override
    public void finishActivity(int i) {
        super.finishActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * The more icon is picked by whether the user is an agent, and the popup is anchored to that
     * title bar view. Both items only open another activity; returning false means the click is
     * not reported as handled.
     */
    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.wodericheng));

        if (Application.getApplication().isAgent()) {
            titleBar.setRigthViewDraw(R.mipmap.icon_more_white);
        } else {
            titleBar.setRigthViewDraw(R.mipmap.icon_more);
        }
        PopupMenu popupMenu = new PopupMenu(this, titleBar.getRigthView());
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        //设置布局文件
        menuInflater.inflate(R.menu.menu_schedule_more, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_other:
                        startActivity(ColleagueActivity.class);
                        break;
                    case R.id.menu_tellMe:
                        startActivity(TellMeScheduleActivity.class);
                        break;
                }
                return false;
            }
        });
        titleBar.setRigthViewClickListner(v -> popupMenu.show());
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_schedule);

    }

    /**
     * Must run before initListener, which attaches a listener to the adapter created here, and
     * after the views are bound, since setCurrentSelectDate writes tvDate.
     */
    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        listEntities = new ArrayList();
        rvScheduleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ScheduleListAdapter(R.layout.item_tell_me_schedule, 1, listEntities);
        adapter.bindToRecyclerView(rvScheduleList);
        rvScheduleList.setAdapter(adapter);

        getScheduleByMonth(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay), userId);
        getScheduleByDay(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay), userId);
    }

    @Override
    public void initListener() {
        slSchedule.setOnCalendarClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listEntities directly, which holds because the adapter shows
                // that same list; type 1 opens the details in editable mode.
                ScheduleInfoActivity.launch(ScheduleActivity.this, listEntities.get(position).getScheduleId(), 1);
            }
        });
    }

    /**
     * Every reload path reads these fields, so a new selection must be stored here before its day
     * is requested.
     */
    private void setCurrentSelectDate(int year, int month, int day) {
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
        tvDate.setText(TimeUtile.getYYMM(TimeUtile.getDateStr(year, month, day)));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A tapped date becomes the selection and reloads only the day list; the month hints stay as
     * they are.
     */
    @Override
    public void onClickDate(int year, int month, int day) {
        setCurrentSelectDate(year, month, day);
        getScheduleByDay(TimeUtile.getDateStr(year, month, day), userId);

    }

    /**
     * Paging the calendar reloads only the day hints for the new page; the selection and the day
     * list are left unchanged.
     */
    @Override
    public void onPageChange(int year, int month, int day) {
        getScheduleByMonth(TimeUtile.getDateStr(year, month, day), userId);
    }


    public void onViewClicked() {
        startActivity(NewScheduleActivity.class);
    }

    public void resetScheduleList(String date, String userId) {
    }

    /**
     * Old hints are removed only on success, so a failed request keeps the previous marks, while a
     * null or empty reply leaves none. Each schedule's scheduleDate is reduced to a day number by
     * TimeUtile.getDay with "/" as the separator; duplicate days are passed on unchanged.
     */
    public void getScheduleByMonth(String date, String userId) {
        NetAPI.getScheduleByMonth(date, userId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                slSchedule.removeAllTaskHints();
                List<ScheduleListEntity> temp = new Gson().fromJson(data, new TypeToken<List<ScheduleListEntity>>() {
                }.getType());
                if (null != temp && temp.size() > 0) {
                    List<Integer> n = new ArrayList();
                    Stream.of(temp).forEach(p -> {
                        n.add(Integer.valueOf(TimeUtile.getDay(p.getScheduleDate(), "/")));
                    });
                    slSchedule.addTaskHints(n);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);

    }

    /**
     * Clearing before the request hides the previous day's items while the reply is pending.
     * llEmpty is updated only on success, so after a failure the list stays empty and the empty
     * view keeps its last state.
     */
    public void getScheduleByDay(String date, String userId) {
        listEntities.clear();
        adapter.notifyDataSetChanged();
        NetAPI.getScheduleByDay(date, userId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                List<ScheduleListEntity> temp = new Gson().fromJson(data, new TypeToken<List<ScheduleListEntity>>() {
                }.getType());
                // Cleared again because quick taps can leave two requests in flight; the reply
                // that arrives last then replaces the list instead of adding to it.
                listEntities.clear();
                // A null reply from Gson leaves the list empty.
                if (temp != null) {
                    listEntities.addAll(temp);
                }
                adapter.notifyDataSetChanged();
                if (listEntities == null || listEntities.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }

    /**
     * EventBus calls this on the main thread for a posted ScheduleEntity, such as the empty one
     * ScheduleInfoActivity posts after a delete. The entity's content is ignored, and both the day
     * and the month are reloaded for the selected date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetData(ScheduleEntity entity) {
        getScheduleByDay(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay), userId);
        getScheduleByMonth(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay), userId);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    /**
     * Only the month hints are reloaded here; the day list keeps what it had.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOnPause) {
            getScheduleByMonth(TimeUtile.getDateStr(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay), userId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
    }
}
