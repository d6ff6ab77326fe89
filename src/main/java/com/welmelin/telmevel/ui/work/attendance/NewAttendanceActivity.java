/*
 * Runs a form for creating (mode 1) or editing (mode 2) an attendance rule. onCreate reads the
 * mode and an optional existing entity from the intent extras. initData then fills the fields from
 * that entity or with defaults, and onViewClicked opens a picker or another screen for each field.
 * Choices come back through onActivityResult (request codes 1, 4 and 5) and through the EventBus
 * subscriber getLocation, which refills the shared locationEntities list. Most fields keep shown
 * text plus a hidden value in reserve1 and a choice index in num. On save these are copied into a
 * new AttendanceManageEntity, serialized with Gson and sent to the insert or update call according
 * to the mode.
 */
package com.welmelin.telmevel.ui.work.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttendanceLocationEntity;
import com.welmelin.telmevel.entity.AttendanceManageEntity;
import com.welmelin.telmevel.entity.PermissionEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.RoleChooseActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.ManagementMemberActivity;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.PickerViewUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class NewAttendanceActivity extends BaseActivity {
    @BindView(R.id.ttv_attendance_name)
    TitleEditText ttvAttendanceName;
    @BindView(R.id.ttv_dept)
    TitleTextView ttvDept;
    @BindView(R.id.ttv_date)
    TitleTextView ttvDate;
    @BindView(R.id.ttv_time)
    TitleTextView ttvTime;
    @BindView(R.id.ttv_month)
    TitleTextView ttvMonth;
    @BindView(R.id.ttv_location)
    TitleTextView ttvLocation;
    @BindView(R.id.ttv_radius)
    TitleTextView ttvRadius;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ttv_type)
    TitleTextView ttvType;
    /**
     * Mode flag: 1 means save inserts a new rule and 2 means save updates the rule whose id was
     * loaded. It stays 1 when the activity starts without extras.
     */
    private int type = 1;
    /**
     * Rule being edited. It is read only by initData, and only when type is 2.
     */
    private AttendanceManageEntity entity;
    /**
     * Chosen sign-in addresses. In edit mode initData replaces this with the entity's own list,
     * getLocation clears and refills it in place, and save hands the same list to the payload.
     */
    private List<AttendanceLocationEntity> locationEntities;
    /**
     * Server id of the edited rule, taken from the entity in initData. It is copied into the
     * payload only on the update path.
     */
    private int id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so type and entity are already set for
        // anything the base class does during creation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
            entity = extras.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Writes TYPE and DATA under the same keys that onCreate reads. The entity may be null when
     * the caller creates a new rule.
     */
    public static void launch(Context context, int type, AttendanceManageEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putParcelable("DATA", entity);
        Intent intent = new Intent(context, NewAttendanceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.tianjiakaoqin));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_new_attendance);
    }

    @Override
    public void initData() {
        locationEntities = new ArrayList<>();
        // Edit mode reads only the first attendance object. An objectType of "0" makes the
        // participant field mean departments, and any other value means roles.
        if (type == 2 && entity != null) {
            ttvAttendanceName.setText(entity.getName());
            if ("0".equals(entity.getAttendanceObject().get(0).getObjectType())) {
                ttvType.setText(getString(R.string.canyubumen));
                ttvDept.setTitle(getString(R.string.canyubumen));
                ttvDept.setHint(getString(R.string.qingxuanzecanyubumen));
                // ttvType's num follows the same coding: 0 for departments and 1 for roles. It
                // picks which chooser ttvDept opens and is sent back as objectType on save.
                ttvType.setNum(0);
            } else {
                ttvType.setText(getString(R.string.canyujuese));
                ttvDept.setTitle(getString(R.string.canyujuese));
                ttvDept.setHint(getString(R.string.qingxuanzecanyujuese));
                ttvType.setNum(1);
            }
            ttvDept.setText(entity.getAttendanceObject().get(0).getObjectName());
            // The field shows names as text and keeps the matching id or ids in reserve1, which is
            // what save sends as objectId.
            ttvDept.setReserve1(entity.getAttendanceObject().get(0).getObjectId());
            // The raw day codes stay in reserve1 for saving and for the date screen. The text
            // shows only what TimeUtile.getWeekStr renders from them.
            ttvDate.setReserve1(entity.getSignDate());
            ttvDate.setText(TimeUtile.getWeekStr(entity.getSignDate()));
            // The range is joined with "-" because save splits on that character. For example
            // "09:00" and "18:00" become "09:00-18:00".
            ttvTime.setText(StringUtil.addStr(entity.getFromTime(),entity.getToTime(),"-"));
            String loc = "";
            // Entity type 0 selects the natural month, stored as start day "1" with num 0. Any
            // other type shows the custom start day from fromDate and sets num 1.
            if (entity.getType() == 0) {
                ttvMonth.setText(getString(R.string.ziranyue));
                ttvMonth.setReserve1("1");
                ttvMonth.setNum(0);
            }else {
                ttvMonth.setText(getString(R.string.meiyue)+entity.getFromDate()+getString(R.string.hao));
                ttvMonth.setReserve1(entity.getFromDate()+"");
                ttvMonth.setNum(1);
            }
            // From here locationEntities is the entity's own list object, so a later clear and
            // refill in getLocation changes that list too.
            locationEntities = entity.getAttendanceAddrs();
            for (AttendanceLocationEntity loca:locationEntities){
                // Addresses are joined with newlines to show one address per line.
                loc=StringUtil.addStr(loc,loca.getAddress(),"\n");
            }
            ttvLocation.setText(loc);
            // The radius is shown as a number with the meter suffix. Save removes that suffix
            // before parsing it back.
            ttvRadius.setText(entity.getSignScope()+getString(R.string.mi));
            id=entity.getId();
        }else {
            // New-rule defaults: department participants, day codes "1,2,3,4,5", 09:00-18:00, a
            // 300 m radius, and the natural month with start day "1".
            ttvType.setText(getString(R.string.canyubumen));
            ttvType.setNum(0);
            ttvDate.setReserve1("1,2,3,4,5");
            ttvDate.setText(TimeUtile.getWeekStr("1,2,3,4,5"));
            ttvTime.setText("09:00-18:00");
            ttvRadius.setText("300"+getString(R.string.mi));
            ttvMonth.setText(getString(R.string.ziranyue));
            ttvMonth.setReserve1("1");
            ttvMonth.setNum(0);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The generated binding forwards clicks on all eight views here, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.ttv_dept, R.id.ttv_date, R.id.ttv_time, R.id.ttv_month, R.id.ttv_location, R.id.ttv_radius, R.id.btn_save,R.id.ttv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_date:
                // Passes the current raw day codes. The 1 matches the case 1 branch of
                // onActivityResult, which stores the returned codes.
                AttendanceDateActivity.launch(this, ttvDate.getReserve1(), 1);
                break;
            case R.id.ttv_time:
                // The picker starts from the current range, and its result replaces the text as
                // is. Save later needs that text to contain "-".
                new DateTimePickerTools(this, ttvTime.getTitle(), ttvTime.getText(), new DateTimePickerTools.DoubleTimePickerListener() {
                    @Override
                    public void doubleTimePicker(String dateTime) {
                        ttvTime.setText(dateTime);
                    }
                });

                break;
            case R.id.ttv_month:
                // The first picker offers two labels, natural month or custom. The selection is
                // matched by comparing label text.
                List<String> months = new ArrayList<>();
                months.add(getString(R.string.ziranyue));
                months.add(getString(R.string.zidingyi));
                OptionsPickerView monthsBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (months.get(options1).equals(getString(R.string.ziranyue))) {
                            ttvMonth.setText(months.get(options1));
                            ttvMonth.setReserve1("1");
                            ttvMonth.setNum(0);
                        } else {
                            // Custom month start: offer days 1..31
                            months.clear();
                            // The same months list is reused: it is cleared and refilled with "1"
                            // to "31". This works because the outer picker has already returned
                            // its choice before the list changes.
                            for (int i = 0; i < 31; i++) {
                                months.add(i + 1 + "");
                            }
                            OptionsPickerView daysBuilder = new OptionsPickerView.Builder(NewAttendanceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    if (months.get(options1).equals(getString(R.string.ziranyue))) {
                                        ttvMonth.setText(months.get(options1));
                                        ttvMonth.setReserve1("1");
                                        ttvMonth.setNum(0);
                                    } else {
                                        // For a custom day, picking index 14 gives "15". The text
                                        // becomes the month prefix, "15" and the day suffix,
                                        // reserve1 becomes "15", and num becomes 1.
                                        ttvMonth.setText(getString(R.string.meiyue)+months.get(options1) + getString(R.string.hao));
                                        ttvMonth.setReserve1(months.get(options1));
                                        ttvMonth.setNum(1);
                                    }
                                }
                            }).setTitleText(ttvMonth.getTitle()).build();
                            daysBuilder.setPicker(months, null, null);
                            daysBuilder.show();
                        }
                    }
                }).setTitleText(ttvMonth.getTitle()).build();
                // At this point the list still holds only the two labels. It is replaced only
                // after a custom choice is made.
                monthsBuilder.setPicker(months, null, null);
                monthsBuilder.show();
                break;
            case R.id.ttv_location:
                // Every current address is marked as checked before the list is handed over, so
                // the location screen receives them as already selected.
                if (locationEntities != null && locationEntities.size() > 0) {
                    Stream.of(locationEntities).forEach(locationEntity -> locationEntity.setIscheck(true));
                }
                Bundle bundle = new Bundle();
                // The cast needs locationEntities to be an ArrayList, which holds on the create
                // path because initData builds one.
                bundle.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) locationEntities);
                startActivity(AttendanceLocationActivity.class, bundle);
                break;
            case R.id.ttv_radius:
                List<String> radius = new ArrayList<>();
                // Builds ten choices from 100 to 1000 in steps of 100, each with the meter suffix.
                // For example index 2 gives "300" plus the suffix.
                for (int i = 100; i < 1100; i += 100) {
                    radius.add(i + getString(R.string.mi));
                }
                OptionsPickerView radiusBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvRadius.setText(radius.get(options1));
                    }
                }).setTitleText(ttvRadius.getTitle()).build();
                radiusBuilder.setPicker(radius, null, null);
                radiusBuilder.show();
                break;
            case R.id.ttv_dept:
                // For departments (num 0) this opens member management with TYPE 1 under request
                // code 4. For roles it opens the role chooser with the current ids under request
                // code 5.
                if (ttvType.getNum() == 0) {
                    Bundle deptBundle = new Bundle();
                    deptBundle.putInt("TYPE", 1);
                    startActivityForResult(ManagementMemberActivity.class, deptBundle, 4);
                }else {
                    RoleChooseActivity.launchForResult(this,ttvDept.getReserve1(),5);
                }
                break;
            case R.id.btn_save:
                // Fields are checked in order. The first blank one shows its own hint as a toast
                // and stops the save.
                if (StringUtil.isBlank(ttvAttendanceName.getText())){
                    TostUtil.show(ttvAttendanceName.getContent().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(ttvDept.getText())){
                    TostUtil.show(""+ttvDept.getTv_type2().getHint());
                    return;
                }
                if (StringUtil.isBlank(ttvDate.getText())){
                    TostUtil.show(""+ttvDate.getTv_type2().getHint());
                    return;
                }
                if (StringUtil.isBlank(ttvTime.getText())){
                    TostUtil.show(""+ttvTime.getTv_type2().getHint());
                    return;
                }
                if (StringUtil.isBlank(ttvMonth.getText())){
                    TostUtil.show(""+ttvMonth.getTv_type2().getHint());
                    return;
                }
                if (StringUtil.isBlank(ttvLocation.getText())){
                    TostUtil.show(""+ttvLocation.getTv_type2().getHint());
                    return;
                }
                if (StringUtil.isBlank(ttvRadius.getText())){
                    TostUtil.show(""+ttvRadius.getTv_type2().getHint());
                    return;
                }
                AttendanceManageEntity data=new AttendanceManageEntity();
                data.setName(ttvAttendanceName.getText());
                AttendanceManageEntity.AttendanceObjectBean attendanceObject=new AttendanceManageEntity.AttendanceObjectBean();
                // objectType is "0" or "1", built from ttvType's num. This is the same coding
                // initData reads back.
                attendanceObject.setObjectType(""+ttvType.getNum());
                attendanceObject.setObjectName(ttvDept.getText());
                attendanceObject.setObjectId(ttvDept.getReserve1());
                data.setAttendanceObject(attendanceObject);
                data.setSignDate(ttvDate.getReserve1());
                // The time text must contain "-". For example "09:00-18:00" gives fromTime "09:00"
                // and toTime "18:00".
                data.setFromTime(ttvTime.getText().split("-")[0]);
                data.setToTime(ttvTime.getText().split("-")[1]);
                // reserve1 holds the start day as a numeric string, "1" for the natural month, so
                // parseInt gets a valid number.
                data.setFromDate(Integer.parseInt(ttvMonth.getReserve1()));
                data.setType(ttvMonth.getNum());
                data.setAttendanceAddrs(locationEntities);
                // Removing the meter suffix leaves the plain number. For example "300" plus the
                // suffix gives 300.
                data.setSignScope(Integer.parseInt(ttvRadius.getText().replace(getString(R.string.mi),"")));
                // The mode chooses the endpoint. Only the update path adds the stored id; any mode
                // other than 1 or 2 sends nothing.
                if (type==1){
                    insertAttendance(new Gson().toJson(data));
                }else if (type == 2){
                    data.setId(id);
                    updateAttendance(new Gson().toJson(data));
                }
                break;
            case R.id.ttv_type:
                List<String> types=new ArrayList<>();
                types.add(getString(R.string.canyubumen));
                types.add(getString(R.string.canyujuese));
                PickerViewUtil.ShowView(this, ttvType.getTitle(), types, new PickerViewUtil.OnSelectListener() {
                    @Override
                    public void result(int one, int two, int three, View v) {
                        // Switching between departments and roles relabels ttvDept and clears its
                        // names and ids, so ids of the old kind are never sent with the new
                        // objectType. Picking the current option again changes nothing.
                        if (!ttvType.getText().equals(types.get(one))){
                            ttvType.setText(types.get(one));
                            ttvDept.setTitle(getString(one == 0 ? R.string.canyubumen : R.string.canyujuese));
                            ttvDept.setHint(getString(one == 0 ? R.string.qingxuanzecanyubumen : R.string.qingxuanzecanyujuese));
                            ttvDept.setText("");
                            ttvDept.setReserve1(null);
                            ttvType.setNum(one);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without an intent are ignored. The request code then
        // routes the data to the right field.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null){
                return;
            }
            switch (requestCode) {
                case 1:
                    if (data.getExtras() != null) {
                        // The date screen returns the raw day codes under "DATA". They are stored
                        // in reserve1 and shown through getWeekStr.
                        String date = data.getStringExtra("DATA");
                        ttvDate.setReserve1(date);
                        ttvDate.setText(TimeUtile.getWeekStr(date));
                    }

                    break;
                case 4:
                    // Member management returns a nested bundle "data" with the id under "id" and
                    // the name under "string".
                    if (data.getBundleExtra("data")!=null) {
                        String id = data.getBundleExtra("data").getString("id");
                        String name = data.getBundleExtra("data").getString("string");
                        ttvDept.setText(name);
                        ttvDept.setReserve1(id);
                    }
                    break;
                case 5:
                    // Role names and ids are built up in the same order with "," between them, so
                    // the nth name matches the nth id in reserve1.
                    ArrayList<PermissionEntity> rolesData=data.getParcelableArrayListExtra("DATA");
                    String roleName="";
                    String roleId="";
                    for (PermissionEntity entity : rolesData) {
                        roleName= StringUtil.addStr(roleName,entity.getRoleName(),",");
                        roleId=StringUtil.addStr(roleId,entity.getRoleId(),",");
                    }
                    ttvDept.setText(roleName);
                    ttvDept.setReserve1(roleId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the list and ttvLocation can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(List<AttendanceLocationEntity> data) {
        // The list is refilled in place rather than replaced, so the object the save path sends
        // stays the same one.
        locationEntities.clear();
        locationEntities.addAll(data);
        String loc = "";
        for (AttendanceLocationEntity loca : data) {
            loc = StringUtil.addStr(loc, loca.getAddress(), "\n");
        }
        ttvLocation.setText(loc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 新增考勤
     */
    public void insertAttendance(String beanJson) {
        // start shows the progress indicator and complite hides it. On success a toast is shown
        // and the form closes. On error a toast is shown and the form stays open with its values,
        // so the user can save again.
        NetAPI.insertAttendance(beanJson, new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                TostUtil.show(getString(R.string.succeed));
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 修改考勤
     */
    public void updateAttendance(String beanJson) {
        // Uses the same callback flow as insertAttendance but calls the update endpoint. Its
        // payload carries the id set in onViewClicked.
        NetAPI.updateAttendance(beanJson, new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String json) {
                TostUtil.show(getString(R.string.succeed));
                finish();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
