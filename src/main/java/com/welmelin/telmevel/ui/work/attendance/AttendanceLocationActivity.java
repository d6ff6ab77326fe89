/*
 * Shows a checklist of attendance check-in locations, lets the user add one picked on a map, and
 * hands back the checked ones. The list from the "DATA" extra becomes locationEntities, which the
 * adapter displays. Tapping a row flips that entity's check flag. The add button opens the map
 * screen, and its result appends a new checked entity. The title bar's right action posts the
 * checked entities through EventBus and closes the screen, so the receiving screen must be
 * subscribed for a List before this one finishes.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;
import com.welmelin.telmevel.ui.travel.TravelCarLocationActivity;
import com.welmelin.telmevel.ui.work.attendance.adapter.AttendanceLocationAdapter;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤地点
 * 勾选考勤规则的打卡地点，可从地图添加新的地点；确定后通过 EventBus 把勾选的地点交回规则界面
 */
public class AttendanceLocationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the map picker's result.
     */
    private static final int ADD_LOCATION = 1;
    private RecyclerView rvLocation;
    private Button btnAdd;
    private AttendanceLocationAdapter adapter;
    /**
     * Rows shown by the adapter; the click handler, the map result and the confirm action all read
     * or change this list.
     */
    private List<AttendanceLocationEntity> locationEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is created and filled before super.onCreate because initData passes it to the
        // adapter; without extras it stays empty.
        locationEntities = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getParcelableArrayList("DATA") != null) {
            locationEntities.addAll(bundle.<AttendanceLocationEntity>getParcelableArrayList("DATA"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.kaoqindidian));
        titleBar.setRightTextView(getString(R.string.sure));
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filters on each entity's check flag at the moment of confirming; with nothing
                // checked, an empty list is still posted.
                EventBus.getDefault().post(Stream.of(locationEntities)
                        .filter(AttendanceLocationEntity::isIscheck).collect(Collectors.toList()));
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_attendance_location);
        rvLocation = (RecyclerView) findViewById(R.id.rv_location);
        btnAdd = (Button) findViewById(R.id.btn_add);
    }

    @Override
    public void initData() {
        rvLocation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AttendanceLocationAdapter(R.layout.item_attendance_location, locationEntities);
        rvLocation.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btnAdd.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles the entity in place, so a second tap unchecks it; notifyDataSetChanged
                // then redraws every row.
                AttendanceLocationEntity entity = locationEntities.get(position);
                entity.setIscheck(!entity.isIscheck());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // Reuses the title string for the map screen and tags the call with ADD_LOCATION.
            TravelCarLocationActivity.launchForResult(this, getString(R.string.kaoqindidian), ADD_LOCATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancellations and results without data.
        if (requestCode != ADD_LOCATION || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 地图返回 "经度,纬度"，考勤地点保存 "纬度,经度"
        String lnglat = data.getStringExtra("Lnglat");
        if (StringUtil.isBlank(lnglat) || !lnglat.contains(",")) {
            return;
        }
        String[] point = lnglat.split(",");
        AttendanceLocationEntity entity = new AttendanceLocationEntity();
        entity.setAddress(data.getStringExtra("Address"));
        // Swaps the two parts, e.g. "116.4,39.9" is stored as "39.9,116.4"; any parts after the
        // second are ignored.
        entity.setLatiude(point[1] + "," + point[0]);
        // A newly added location starts checked, so it is included on confirm unless the user taps
        // it off.
        entity.setIscheck(true);
        locationEntities.add(entity);
        adapter.notifyDataSetChanged();
    }
}
