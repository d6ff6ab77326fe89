/*
 * Lists the meeting rooms for one date and passes the chosen room on to the booking screen.
 * initData puts today's date in yyyy/MM/dd form into tvDate, builds the adapter over roomLists and
 * fetches rooms for that date. onViewClicked, wired up by the binding class, either opens a date
 * picker that clears the list and fetches again, or fetches again for the date shown. initListener
 * uses the adapter that initData creates, so initData must run first, and both need the bound
 * views.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MeetingRoomEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.MeetingRoomChooseAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeetingRoomChooseActivity extends BaseActivity {
    TextView tvDate;
    TextView tvSearch;
    RecyclerView rvMeeting;

    /**
     * Shared by the adapter and the item click handler; onSuccess swaps in a new list and hands it
     * to setNewData, so a click position always indexes the list on screen.
     */
    List<MeetingRoomEntity> roomLists;
    MeetingRoomChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehuiyishi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_meeting_room_choose);
    }

    @Override
    public void initData() {
        // The label text is the only copy of the chosen date: getRoomsData and the booking launch
        // read it back, so whatever the picker writes there becomes the query.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = sdf.format(new Date());
        tvDate.setText(date);

        roomLists = new ArrayList<>();
        rvMeeting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts over the empty roomLists; rows appear only when getRoomsData's reply arrives.
        adapter = new MeetingRoomChooseAdapter(this, R.layout.item_meeting_choose, roomLists);
        rvMeeting.addItemDecoration(new RecycleDrividerView(this, RecyclerView.VERTICAL, R.drawable.divider_line_padding_left));
        rvMeeting.setAdapter(adapter);
        getRoomsData();
    }


    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room id is turned into a string by concatenation, and the date comes from
                // the label, so the booking screen gets the same date the list was fetched for.
                MeetingBookingActivity.launchForResult(MeetingRoomChooseActivity.this,
                        roomLists.get(position).getName(), roomLists.get(position).getId() + "",
                        tvDate.getText().toString(), roomLists.get(position).getMeetingBookings());
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date://日期
                new DateTimePickerTools(MeetingRoomChooseActivity.this, "", tvDate.getText().toString(),
                        new DateTimePickerTools.SingleDatePickerListener() {
                            @Override
                            public void singleDatePicker(String time) {
                                tvDate.setText(time);
                                // Emptied before fetching so rooms from the old date do not stay
                                // visible while the new request is pending.
                                roomLists.clear();
                                adapter.setNewData(roomLists);
                                getRoomsData();
                            }
                        });
                break;
            case R.id.tv_search:
                getRoomsData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code, so a finished booking
        // returns past the room list.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    //获取会议室数据
    public void getRoomsData() {
        // The label text is sent as both date arguments, and TAG goes to OkHttpHelper with the
        // callback.
        NetAPI.getMeetingRooms(tvDate.getText().toString(), tvDate.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String Response) {
                // The whole list is swapped for the parsed reply, not appended to. A null or empty
                // reply leaves an empty list in its place.
                roomLists = new Gson().fromJson(Response, new TypeToken<List<MeetingRoomEntity>>() {
                }.getType());
                if (roomLists == null) {
                    roomLists = new ArrayList<>();
                }
                adapter.setNewData(roomLists);
            }

            // Failures are ignored, so after a date change the list just stays empty.
            @Override
            public void onErro(String ErroMsg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
}
