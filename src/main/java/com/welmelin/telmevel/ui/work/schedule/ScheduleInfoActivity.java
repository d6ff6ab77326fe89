/*
 * Shows the details of one schedule. launch puts its id and a mode into the intent extras,
 * onCreate reads them back, and initData fetches the schedule by id and fills the views. In mode 1
 * the title bar gets a menu: update hands the loaded entity to NewScheduleActivity and closes this
 * screen, and delete removes the schedule on the server. After a successful delete, an empty
 * ScheduleEntity is posted on EventBus so ScheduleActivity reloads, and this screen finishes.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ScheduleEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ScheduleInfoActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvLocation;
    TextView tvDate;
    ImageView ivStatus;
    TitleTextView ttvEr;
    TitleTextView ttvProj;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    private int scheduleId;
    /**
     * Null until getScheduleById succeeds; the update menu item passes it on as it is.
     */
    private ScheduleEntity entity;
    /**
     * Bundle.getInt returns 0 for a missing key, so extras without TYPE give 0 and no menu, while
     * no extras at all keep the default 1.
     */
    private int type = 1;//1可编辑 2不可编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that scheduleId and type are already set
        // for any setup the base class starts from there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scheduleId = bundle.getInt("ID");
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The keys "ID" and "TYPE" must match the ones onCreate reads.
     */
    public static void launch(final Context context, int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("TYPE", type);
        Intent starter = new Intent(context, ScheduleInfoActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.richengxiangqing));

        // Any type other than 1 leaves the right title view with no menu or click listener.
        if (type == 1) {
            if (Application.getApplication().isAgent()) {
                titleBar.setRigthViewDraw(R.mipmap.icon_more_white);
            } else {
                titleBar.setRigthViewDraw(R.mipmap.icon_more);
            }
            PopupMenu popupMenu = new PopupMenu(this, titleBar.getRigthView());
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            //设置布局文件
            menuInflater.inflate(R.menu.menu_schedule_info_more, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_update:
                            Bundle bundle = new Bundle();
                            bundle.putInt("TYPE", 1);
                            // Tapping before the details load sends a null DATA entry. finish()
                            // follows so this screen does not stay beneath the editor.
                            bundle.putParcelable("DATA", entity);
                            startActivity(NewScheduleActivity.class, bundle);
                            finish();
                            break;
                        case R.id.menu_delete:
                            deleteSchedule(scheduleId);
                            break;
                    }
                    return false;
                }
            });
            titleBar.setRigthViewClickListner(v -> popupMenu.show());
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_schedule_info);
    }

    @Override
    public void initData() {
        NetAPI.getScheduleById(scheduleId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String data) {
                entity = new Gson().fromJson(data, ScheduleEntity.class);
                tvTitle.setText(entity.getSubject());
                tvLocation.setText(entity.getAddress());
                tvDate.setText(entity.getStartTimeStr() + "--" + entity.getEndTimeStr());
                ttvEr.setText(entity.getNotifyUserName());
                ttvClient.setText(entity.getClientName());
                ttvProj.setText(entity.getProjName());
                ttvSupplier.setText(entity.getSupplierName());
                ttvRemark.setText(entity.getRemark());

                // Blank attachments hide the picker view; otherwise it receives the raw attachment
                // string.
                if (StringUtil.isBlank(entity.getAttachments())) {//不存在附件
                    ppfvView.setVisibility(View.GONE);
                } else {
                    ppfvView.setData(entity.getAttachments());
                }

                // Hides the menu trigger when the schedule's creator is not the signed-in user, so
                // only the creator can edit or delete. This happens only once the reply arrives,
                // so the trigger is visible until then.
                if (entity.getUserId() != Application.getApplication().getUserInfoEntity().getUserId()) {//创建人不是当前登录人
                    titleBar.setGoneRightView();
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

    @Override
    public void initListener() {
    }

    /**
     * start shows the progress indicator and complite dismisses it. onErro does nothing, so after
     * a failed delete the screen stays open.
     */
    public void deleteSchedule(int id) {
        NetAPI.deleteScheduleById(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new ScheduleEntity());
                finish();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {

            }
        }, TAG);
    }
}
