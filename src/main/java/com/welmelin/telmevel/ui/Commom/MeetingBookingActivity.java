/*
 * Lets the user pick a start and end time on a fixed date for one meeting room, while showing that
 * room's existing bookings in a three-column grid. The room name, id, date and bookings list come
 * in through launchForResult. On confirm, checkNull and then checkDate must both pass. The chosen
 * slot is then posted as a MeetingRoomEvent on the default EventBus, and the activity finishes
 * with RESULT_OK and an empty intent, so listeners get the booking data from the event rather than
 * from the result.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.MeetingRoomBookingsEntity;
import com.welmelin.telmevel.event.MeetingRoomEvent;
import com.welmelin.telmevel.ui.Commom.adapter.MeetingRoomBookAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.GridDivider;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议室预定页面
 */
public class MeetingBookingActivity extends BaseActivity {

    TitleTextView ttvMeetingRoomName;
    TitleTextView ttvMeetingDate;
    TitleTextView ttvMeetingStart;
    TitleTextView ttvMeetingEnd;
    RecyclerView rvBookTime;
    LinearLayout llBooked;

    /**
     * Existing bookings for the room on the chosen date. It is null when the extra is absent,
     * which both checkDate and initData allow for.
     */
    private List<MeetingRoomBookingsEntity> list;
    private String name, nameId, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that initData finds name, date and list already
        // set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("NAME");
            nameId = bundle.getString("ID");
            date = bundle.getString("DATE");
            list = bundle.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(Activity context, String roomName, String RoomId, String date, List<MeetingRoomBookingsEntity> list) {
        Bundle bundle = new Bundle();
        bundle.putString("NAME", roomName);
        bundle.putString("ID", RoomId);
        bundle.putString("DATE", date);
        // The list is cast to ArrayList, so callers must pass an ArrayList whose elements are
        // Parcelable, or a ClassCastException is thrown. The request code is fixed at 1.
        bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) list);
        Intent intent = new Intent(context, MeetingBookingActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.yudinghuiyishi));
        TextView sureBtn = new TextView(this);
        sureBtn.setText(getString(R.string.sure));
        sureBtn.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(sureBtn);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use && so checkDate runs only when both times are filled in. The
                // start and end strings sent in the event are built the same way checkDate builds
                // them.
                if (checkNull() && checkDate()) {
                    MeetingRoomEvent event = new MeetingRoomEvent();
                    event.setRoomName(name);
                    event.setRoomId(nameId);
                    event.setStartDate(ttvMeetingDate.getText() + " " + ttvMeetingStart.getText());
                    event.setEndDate(ttvMeetingDate.getText() + " " + ttvMeetingEnd.getText());
                    EventBus.getDefault().post(event);
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        });
    }

    public boolean checkNull() {
        // Checks stop at the first blank field. The toast shows the prompt text followed by that
        // field's title.
        if (StringUtil.isBlank(ttvMeetingStart.getText())) {
            TostUtil.show(getString(R.string.approve_please_choose) + ttvMeetingStart.getTitle());
            return false;
        }
        if (StringUtil.isBlank(ttvMeetingEnd.getText())) {
            TostUtil.show(getString(R.string.approve_please_choose) + ttvMeetingEnd.getTitle());
            return false;
        }
        return true;
    }

    private boolean checkDate() {

        String startTime = ttvMeetingDate.getText() + " " + ttvMeetingStart.getText();
        String endTime = ttvMeetingDate.getText() + " " + ttvMeetingEnd.getText();
        // The range itself is checked before any comparison against bookings.
        if (TimeUtile.isBig(startTime, endTime, null)) {
            TostUtil.show("请选择正确的会议时间");
            return false;
        }

        // With no bookings, any range that passes the first check is accepted.
        if (list != null && list.size() > 0) {
            for (MeetingRoomBookingsEntity entity : list) {
                String bookStartTime = entity.getStartTime() + " " + entity.getStartTimeStr();
                String bookEndTime = entity.getEndTime() + " " + entity.getEndTimeStr();
                // A booking is skipped when isBig(startTime, bookEndTime) or isBig(bookStartTime,
                // endTime) holds. The first booking where neither holds rejects the choice.
                if (TimeUtile.isBig(startTime, bookEndTime, null) || TimeUtile.isBig(bookStartTime, endTime, null)) {
                    continue;
                } else {
                    TostUtil.show("当前选择的时间冲突,请重新选择");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_meeting_book);
    }

    @Override
    public void initData() {
        ttvMeetingRoomName.setText(name);
        ttvMeetingDate.setText(date);
        // The bookings section is filled only when there are bookings. Otherwise the whole section
        // is hidden.
        if (list != null && list.size() > 0) {
            rvBookTime.setLayoutManager(new GridLayoutManager(this, 3));
            MeetingRoomBookAdapter adapter = new MeetingRoomBookAdapter(R.layout.item_meeting_book_time, list);
            rvBookTime.addItemDecoration(new GridDivider(this, 3, 10, getResources().getColor(R.color.partition_line)));
            rvBookTime.setAdapter(adapter);
        } else {
            llBooked.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_meeting_start:
                // The picker opens with the field's title and current text, and writes the chosen
                // time back into the start field. The date stays the one passed in.
                new DateTimePickerTools(MeetingBookingActivity.this, ttvMeetingStart.getTitle(), ttvMeetingStart.getText(), new DateTimePickerTools.SingleTimePickerListener() {
                    @Override
                    public void singleTimePicker(String time) {
                        ttvMeetingStart.setText(time);
                    }
                });
                break;
            case R.id.ttv_meeting_end:
                // Same as the start case, but it writes into the end field.
                new DateTimePickerTools(MeetingBookingActivity.this, ttvMeetingEnd.getTitle(), ttvMeetingEnd.getText(), new DateTimePickerTools.SingleTimePickerListener() {
                    @Override
                    public void singleTimePicker(String time) {
                        ttvMeetingEnd.setText(time);
                    }
                });
                break;
        }
    }
}
