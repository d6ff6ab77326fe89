/*
 * Composes a notice and sends it to the server, either as a new notice or as an update to one
 * passed in at launch. launch packs a mode and a notice into extras, onCreate reads them, and
 * initData fills the form when editing. getSendTo rebuilds the recipients whenever a
 * PhoneBookMainEntity arrives on the event bus. Both buttons get attachments through
 * ppfvView.getUploadImages, turn a NoticesEntity into JSON and call saveNotices or updateNotices;
 * on success a ResultOkEvent is posted and the screen closes.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.NoticeReceiverDtosEntity;
import com.welmelin.telmevel.entity.NoticesEntity;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNoticesActivity extends BaseActivity {

    TitleEditText tetSubject;
    TitleTextView ttvReceiver;
    TitleEditText ttvAuthor;
    EditText etBody;
    PhotoPickerAndFileView ppfvView;
    Button btnSave;
    Button btnCommit;
    LinearLayout llButton;
    // 1 = create a new notice, 2 = edit an existing one
    private int type = 1;
    /**
     * The notice being edited; in mode 2 its id is copied into the update request.
     */
    private NoticesEntity entity;
    /**
     * Recipient records sent with the notice. In edit mode this becomes the list held by the
     * edited entity, which can be null, so getSendTo checks for null before clearing it.
     */
    List<NoticeReceiverDtosEntity> dtosEntities;

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.fagonggao));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type and entity already hold their launch
        // values when the base class setup runs. Without extras the activity stays in mode 1 with
        // no entity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            entity = bundle.getParcelable("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the editor with a mode (1 create, 2 edit) and the notice to edit, which may be null
     * when creating.
     */
    public static void launch(Context context, int type, NoticesEntity data) {
        Intent intent = new Intent(context, NewNoticesActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_new_notices);

    }



    @Override
    public void initData() {
        dtosEntities = new ArrayList<>();
        // In edit mode every form field and the attachment view are filled from the passed notice.
        // In create mode the form stays empty and recipients start as an empty list.
        if (type ==2){
            tetSubject.setText(entity.getSubject());
            ttvReceiver.setText(entity.getReceiverObject());
            ttvAuthor.setText(entity.getAuthor());
            etBody.setText(entity.getBody());
            ppfvView.setData(entity.getAttachment());
            dtosEntities = entity.getNoticeReceiverDtos();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled. A result for request code 994 carries
        // photo paths under SELECTED_PHOTOS, which go to the picker view.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 994) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ppfvView.setPics(selectedPhotos);
            }
        }
    }
    /**
     * Rebuilds recipients from a phone-book selection, groups first and then individual members.
     * Each becomes a NoticeReceiverDtosEntity, and its display name is joined onto temp with a
     * comma separator to form the text shown in the receiver field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSendTo(PhoneBookMainEntity entity){
        if (dtosEntities == null){
            dtosEntities = new ArrayList<>() ;
        }
        // Clearing first makes each new selection replace the previous one instead of adding to
        // it.
        dtosEntities.clear();
        String temp = "";
        if (entity.getGroups()!= null && entity.getGroups().size() > 0){
            for (PhoneBookMainEntity.GroupsEntity groupsEntity : entity.getGroups()){
                NoticeReceiverDtosEntity dto = new NoticeReceiverDtosEntity();
                // Operator type 1 marks a group, identified by its group id as a string; members
                // below use type 2 and their user id.
                dto.setOperatorType(1);
                dto.setOperatorId(groupsEntity.getGroupId()+"");
                dto.setReceiver(groupsEntity.getGroupName());
                dtosEntities.add(dto);
                temp = StringUtil.addStr(temp,groupsEntity.getGroupName(),",");
            }
        }
        if (entity.getGroupMbrs()!= null && entity.getGroupMbrs().size() > 0){
            for (PhoneBookMainEntity.GroupMbrsEntity groupsEntity : entity.getGroupMbrs()){
                NoticeReceiverDtosEntity dto = new NoticeReceiverDtosEntity();
                dto.setOperatorType(2);
                dto.setOperatorId(groupsEntity.getUserId()+"");
                dto.setReceiver(groupsEntity.getUserDspName());
                dtosEntities.add(dto);
                temp = StringUtil.addStr(temp,groupsEntity.getUserDspName(),",");
            }
        }
        ttvReceiver.setText(temp);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles the clicks wired up in the view binding. Save has no validation and stores the
     * notice with status 0. Commit needs subject, receiver, author and body, and stores status 1.
     * NoticesActivity later reopens a manager's status 0 notices in this editor and status 1
     * notices in NoticesInfoActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_receiver:
                startActivity(SendToActivity.class);
                break;
            case R.id.btn_save:
                // The notice is built inside the callback, so the form is read when the attachment
                // list is handed back, not at the moment of the click.
                ppfvView.getUploadImages(entities -> {
                    NoticesEntity who = new NoticesEntity();
                    who.setSubject(tetSubject.getText());
                    who.setBody(etBody.getText().toString());
                    who.setAttachment(entities);
                    who.setAuthor(ttvAuthor.getText());
                    who.setStatus(0);
                    who.setReceiverObject(ttvReceiver.getText());
                    who.setNoticeReceiverDtos(dtosEntities);
                            // Mode 1 creates a notice. Mode 2 copies the original id so the server
                            // updates that notice.
                            if (type ==1){
                                saveNotices(new Gson().toJson(who));
                            }else if (type ==2){
                                who.setId(entity.getId());
                                updateNotices(new Gson().toJson(who));
                            }
                        }
                );
                break;
            case R.id.btn_commit:
                // Checks run in order and stop at the first blank field, showing that field's hint
                // as the toast. For example, an empty subject stops here even if the body is also
                // empty.
                if (StringUtil.isBlank(tetSubject.getText())) {
                    TostUtil.show(tetSubject.getContent().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(ttvReceiver.getText())) {
                    TostUtil.show(ttvReceiver.getTv_type2().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(ttvAuthor.getText())) {
                    TostUtil.show(ttvAuthor.getContent().getHint().toString());
                    return;
                }
                if (StringUtil.isBlank(etBody.getText().toString())) {
                    TostUtil.show(etBody.getHint().toString());
                    return;
                }
                ppfvView.getUploadImages(entities -> {
                    NoticesEntity who = new NoticesEntity();
                    who.setSubject(tetSubject.getText());
                    who.setBody(etBody.getText().toString());
                    who.setAttachment(entities);
                    who.setAuthor(ttvAuthor.getText());
                    who.setStatus(1);
                    who.setReceiverObject(ttvReceiver.getText());
                    who.setNoticeReceiverDtos(dtosEntities);
                    if (type ==1){
                        saveNotices(new Gson().toJson(who));
                    }else if (type ==2){
                        who.setId(entity.getId());
                        updateNotices(new Gson().toJson(who));
                    }
                        }
                );

                break;
        }
    }

    /**
     * Sends the JSON to create a notice. The progress indicator is shown in start and hidden in
     * complite.
     */
    public void saveNotices(String json) {
        NetAPI.newNotices(json, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String info) {
                TostUtil.show(getString(R.string.succeed));
                // A listening list screen such as NoticesActivity reloads from page one on this
                // event, before this screen finishes.
                EventBus.getDefault().post(new ResultOkEvent());
                finish();
            }

            @Override
            public void onErro(String info, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
    /**
     * Same flow as saveNotices but through NetAPI.updateNotices, used in mode 2.
     */
    public void updateNotices(String json) {
        NetAPI.updateNotices(json, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String info) {
                TostUtil.show(getString(R.string.succeed));
                EventBus.getDefault().post(new ResultOkEvent());
                finish();
            }

            @Override
            public void onErro(String info, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
