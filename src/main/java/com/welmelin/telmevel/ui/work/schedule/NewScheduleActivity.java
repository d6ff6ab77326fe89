/*
 * Screen for creating a new schedule entry or editing an existing one; the TYPE extra picks the
 * mode and the DATA extra, when present, fills the form. The binding class sets the
 * package-private view fields and sends clicks to onViewClicked, while onClick handles only the
 * expand/collapse toggle. Chooser screens are opened with request codes 1–4 and 16, and
 * onActivityResult stores their results in the item_* fields, in isChooseUsers and in ttvTeller's
 * reserve1. Saving first validates the form and waits for ppfvView to upload attachments. It then
 * builds a fresh ScheduleEntity from the views and those fields and sends it through NetAPI as a
 * create or an update.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.ScheduleEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建日程
 */
public class NewScheduleActivity extends BaseActivity {
    /**
     * These fields are package-private, not private, because NewScheduleActivity_ViewBinding
     * assigns these views directly and sets them to null again on unbind.
     */
    TextView tvShowMore;
    TitleEditText tetTitle;
    TitleEditText tetLocation;
    TitleTextView ttvStartTime;
    TitleTextView ttvEndTime;
    TitleTextView ttvTeller;
    SwitchCompat scIsShow;
    TitleTextView ttvProj;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    VoiceEditText vetRemark;
    PhotoPickerAndFileView ppfvView;
    Button btnSave;
    LinearLayout llMore;
    /**
     * Officers chosen as notify users through request code 4. The list is passed back to the
     * chooser as its current selection, and getUserName turns it into names and ids.
     */
    private List<OperatorUserEntity> isChooseUsers = new ArrayList<>();
    /**
     * Selected project, client and supplier. onActivityResult replaces each one whole, and saving
     * reads the ids from them. initData first gives each an empty instance, so their getters can
     * be called before any choice is made.
     */
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private BeneficiaryEntity item_supplier;
    /**
     * Id of the schedule being edited. initData copies it from scheduleEntity, and it is only sent
     * when type is 1.
     */
    private int id;
    /**
     * Entity passed in through DATA. It is only used to fill the form, because saving builds a new
     * entity.
     */
    private ScheduleEntity scheduleEntity;
    private int type = 0;  //0 新增 1 修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type and scheduleEntity are already set for
        // anything that super.onCreate goes on to run. A missing TYPE reads as 0, which is add
        // mode, and a missing DATA leaves scheduleEntity null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            scheduleEntity = bundle.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xinjianricheng));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_new_schedule);
    }

    @Override
    public void initData() {
        item_projs = new ProjsEntity();
        item_client = new ClientEntity.ClientMain();
        item_supplier = new BeneficiaryEntity();
        // With no entity to edit, the start time is now and the end time is one hour later (60 *
        // 60 * 1000 = 3,600,000 ms), both formatted as yyyy/MM/dd HH:mm. For example, at 09:15 the
        // fields end in 09:15 and 10:15, and from 23:00 onward the end rolls to the next day.
        if (scheduleEntity == null) {
            scheduleEntity = new ScheduleEntity();
            SimpleDateFormat datumFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            long sTime = System.currentTimeMillis();
            ttvStartTime.setText(datumFormat.format(new Date(sTime)));
            ttvEndTime.setText(datumFormat.format(new Date(sTime + 60 * 60 * 1000)));
        } else {
            // When editing, each stored value is copied into its view. The ids for project,
            // client, supplier and notify users go into the item_* fields and ttvTeller's
            // reserve1, because saving reads ids from there and not from the displayed text.
            id = scheduleEntity.getId();
            tetTitle.setText(scheduleEntity.getSubject());
            tetLocation.setText(scheduleEntity.getAddress());
            ttvStartTime.setText(scheduleEntity.getStartTimeStr());
            ttvEndTime.setText(scheduleEntity.getEndTimeStr());
            ttvTeller.setText(scheduleEntity.getNotifyUserName());
            ttvTeller.setReserve1(scheduleEntity.getNotifyUserId());
            // isPrivate 1 turns the switch on; any other value leaves it off.
            scIsShow.setChecked(scheduleEntity.getIsPrivate() == 1 ? true : false);
            ttvProj.setText(scheduleEntity.getProjName());
            item_projs.setId(scheduleEntity.getProjId());
            item_projs.setProjMgr(scheduleEntity.getProjMgr());
            item_projs.setProjMgrUserId(scheduleEntity.getProjMgrUserId());
            ttvClient.setText(scheduleEntity.getClientName());
            item_client.setId(scheduleEntity.getClientId());
            ttvSupplier.setText(scheduleEntity.getSupplierName());
            // BeneficiaryEntity keeps its id as text, so the int is turned into a String here and
            // parsed back when saving.
            item_supplier.setId(scheduleEntity.getSupplierId() + "");
            vetRemark.setText(scheduleEntity.getRemark());
            ppfvView.setData(scheduleEntity.getAttachments());
        }
    }

    @Override
    public void initListener() {
        // Only the expand toggle goes to onClick. The other clickable views get their listeners
        // from the binding class and go to onViewClicked.
        tvShowMore.setOnClickListener(this);

        vetRemark.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // onActivityResult matches request code 16 and appends the returned text to the
                // remark.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_show_more) {
            // Each click flips llMore between shown and gone, and swaps the toggle's label and
            // arrow to match.
            if (llMore.getVisibility() == View.VISIBLE) {
                llMore.setVisibility(View.GONE);
                tvShowMore.setText(getString(R.string.zhankaiguanlianshixiang));
                Drawable arrow = getResources().getDrawable(R.mipmap.details_open);
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // (36×36 px here) or the arrow would not appear.
                arrow.setBounds(0, 0, 36, 36);
                tvShowMore.setCompoundDrawables(null, null, arrow, null);
            } else {
                llMore.setVisibility(View.VISIBLE);
                tvShowMore.setText(getString(R.string.shouqi));
                Drawable arrow = getResources().getDrawable(R.mipmap.details_close);
                arrow.setBounds(0, 0, 36, 36);
                tvShowMore.setCompoundDrawables(null, null, arrow, null);
            }
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request codes 1 to 4 used here are the same ones onActivityResult switches on, so
            // changing one means changing both.
            case R.id.ttv_proj:// 项目选择
                ProjectChooseActivity.launchForResult(this, item_projs.getId(), 1);
                break;
            case R.id.ttv_client:// 客户选择
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 2);
                break;
            case R.id.ttv_supplier:// 供应商选择
                Bundle bundle = new Bundle();
                // A blank supplier id is sent as 0; otherwise the stored text is parsed as an int.
                bundle.putInt("ID", StringUtil.isBlank(item_supplier.getId()) ? 0 : Integer.parseInt(item_supplier.getId()));
                startActivityForResult(SupplierChooseActivity.class, bundle, 3);
                break;
            case R.id.btn_save:
                // Returns at once when ClickUtil.isFastClick reports a fast click.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Checks run in this order: title, start, end, then the time order. The first
                // failure shows that field's own hint as the toast and stops the save.
                if (StringUtil.isBlank(tetTitle.getText())) {
                    TostUtil.show(tetTitle.getContent().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(ttvStartTime.getText())) {
                    TostUtil.show(ttvStartTime.getTv_type2().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(ttvEndTime.getText())) {
                    TostUtil.show(ttvEndTime.getTv_type2().getHint().toString());
                    return;
                }
                // The save is rejected with the time-period message when TimeUtile.isBig returns
                // true for the start and end texts.
                if (TimeUtile.isBig(ttvStartTime.getText(), ttvEndTime.getText(), null)) {
                    TostUtil.show(getString(R.string.qingxuanzezhengquedeshijianduan));
                    return;
                }

                // The entity is built inside the callback, after ppfvView has produced the
                // attachment string att, so the request carries the uploaded attachments. Ids come
                // from the item_* fields and ttvTeller's reserve1, and names come from the
                // displayed text.
                ppfvView.getUploadImages((String att) -> {
                    ScheduleEntity entity = new ScheduleEntity();
                    entity.setSubject(tetTitle.getText());
                    entity.setAddress(tetLocation.getText());
                    entity.setStartTime(StringUtil.getNullString(ttvStartTime.getText()));
                    entity.setEndTime(StringUtil.getNullString(ttvEndTime.getText()));
                    entity.setNotifyUserId(ttvTeller.getReserve1());
                    entity.setNotifyUserName(ttvTeller.getText());
                    entity.setIsPrivate((scIsShow.isChecked() ? 1 : 0));
                    entity.setProjId(item_projs.getId());
                    entity.setProjName(ttvProj.getText());
                    entity.setProjMgrUserId(StringUtil.getIntString(item_projs.getProjMgrUserId()));
                    entity.setProjMgr(item_projs.getProjMgr());
                    entity.setClientId(item_client.getId());
                    entity.setClientName(ttvClient.getText());
                    entity.setSupplierId(Integer.parseInt(StringUtil.getIntString(item_supplier.getId())));
                    entity.setSupplierName(ttvSupplier.getText());
                    entity.setRemark(vetRemark.getText());
                    entity.setAttachments(att);
                    // Type 0 creates a schedule, and type 1 updates one using the id set in
                    // initData. Any other value sends nothing.
                    if (type == 0) {
                        saveSchedule(entity);
                    } else if (type == 1) {
                        entity.setId(id);
                        updateSchedule(entity);
                    }
                });
                break;
            case R.id.ttv_start_time://开始时间
                // The picker opens on the field's current text and writes the chosen time back
                // into that same field.
                new DateTimePickerTools(this, ttvStartTime.getTitle(), ttvStartTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvStartTime.setText(time);
                    }
                });
                break;
            case R.id.ttv_end_time://结束时间
                new DateTimePickerTools(this, ttvEndTime.getTitle(), ttvEndTime.getText(), new DateTimePickerTools.SingleDateTimePickerListener() {
                    @Override
                    public void singleDateTimePicker(String time) {
                        ttvEndTime.setText(time);
                    }
                });
                break;
            case R.id.ttv_teller:
                // Opens the officer chooser with the current selection in CHOOSE_OFFICERS. Its
                // result comes back under request code 4.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHOOSE_TYPE", 1);
                bundle1.putInt("OFTENUSER_TYPE", 1);
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("KEY_TITLE", 13);//关键字标题
                bundle1.putParcelableArrayList("CHOOSE_OFFICERS", (ArrayList) isChooseUsers);//已选择的提醒人
                startActivityForResult(OfficerChooseActivity.class, bundle1, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are used only when the chooser reported RESULT_OK and returned an Intent. A
        // cancelled chooser leaves every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:// 项目
                    // The selected object replaces item_projs and is shown as its number and name
                    // joined by StringUtil.addStr with "/".
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    ttvProj.setText(StringUtil.addStr(item_projs.getNo(), item_projs.getProjName(), "/"));
                    break;
                case 2: // 客户选择
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                case 3: // 供应商
                    // The supplier result uses the key CHOOSE_ITEM, unlike CHOOSEITEM for project
                    // and client. Each key must match what its chooser puts in the Intent.
                    item_supplier = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(item_supplier.getCode(), item_supplier.getName(), "/"));
                    break;
                case 4: // 提醒人
                    // getUserName also writes the matching list of ids into ttvTeller's reserve1.
                    isChooseUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvTeller.setText(getUserName(isChooseUsers));
                    break;
                case 16: // 语音
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // The text is appended, not replaced, so several dictations build up one
                        // remark.
                        vetRemark.setText(vetRemark.getText() + result);
                    }
                    break;
                case 994: // 照片选择
                    // The path list under SELECTED_PHOTOS is handed to ppfvView.
                    ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(photoPaths);
                    break;

            }
        }
    }

    /**
     * Returns the chosen officers' names joined by commas, and also stores their ids, joined the
     * same way, in ttvTeller's reserve1. For example, officers A (id 5) and B (id 9) give "A,B"
     * and "5,9". A null or empty list gives "" for both.
     */
    public String getUserName(List<OperatorUserEntity> list) {
        String username = "";
        String userids = "";
        String name = username;
        if (list != null && list.size() >= 1) {
            for (int i = 0; i < list.size(); i++) {
                // The first entry gets no comma in front, so the result has no leading separator.
                if (i == 0) {
                    name = name + list.get(i).getRequestor();
                    userids = userids + list.get(i).getRequestorUserId();
                } else {
                    name = name + "," + list.get(i).getRequestor();
                    userids = userids + "," + list.get(i).getRequestorUserId();
                }
            }
            ttvTeller.setReserve1(userids);
            return name;
        } else {
            ttvTeller.setReserve1("");
            return "";
        }
    }

    /**
     * Sends a new schedule through NetAPI.newSchedule, tagged with TAG. The start and complite
     * callbacks show and hide the progress dialog around the call.
     */
    public void saveSchedule(ScheduleEntity params) {
        NetAPI.newSchedule(params, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                // Any result other than the string "0" counts as success: it shows a toast, posts
                // an empty ScheduleEntity on EventBus as a signal to subscribers, and closes the
                // screen. A result of "0" shows a failure toast and keeps the form open.
                if (!result.equals("0")) {
                    TostUtil.show(getString(R.string.succeed));
                    EventBus.getDefault().post(new ScheduleEntity());
                    finish();
                } else {
                    TostUtil.show(getString(R.string.failed));
                }
            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Same flow as saveSchedule, but it goes through NetAPI.updateSchedule, and params carries the
     * id of the edited entry.
     */
    public void updateSchedule(ScheduleEntity params) {
        NetAPI.updateSchedule(params, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void onSuccess(String result) {
                if (!result.equals("0")) {
                    TostUtil.show(getString(R.string.succeed));
                    EventBus.getDefault().post(new ScheduleEntity());
                    finish();
                } else {
                    TostUtil.show(getString(R.string.failed));
                }
            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
