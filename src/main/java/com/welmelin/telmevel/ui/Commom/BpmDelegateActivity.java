/*
 * Hands a workflow process, identified by the "PROCID" extra, to another user along with a written
 * or dictated reason. onClick() opens OfficerChooseActivity under request code 5, and the officer
 * it returns fills the avatar, name and department views and becomes entity. Request code 16
 * appends speech-recognition text to the reason. The title bar's confirm button checks that both a
 * reason and an officer are set, then sends the procId, the reason and a one-element handler list
 * to NetAPI.bpmDelegate. On success the screen returns RESULT_OK to the caller and finishes.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BpmDelegateActivity extends BaseActivity {

    /**
     * Extra key under which launchForResult stores the process id and onCreate reads it back.
     */
    public static String PROCID = "PROCID";
    CircleImageView civHead;
    TextView tvName;
    TextView tvDept;
    VoiceEditText vetReason;
    private String procId;
    /**
     * Starts as an empty entity from initData and is replaced by the officer returned for request
     * code 5; a requestor user id of 0 means no one has been chosen yet.
     */
    OperatorUserEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // procId stays null if the activity is started without extras; it is read before
        // super.onCreate.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            procId = extras.getString(PROCID);
        }
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(BaseActivity activity, String procId) {
        Bundle extras = new Bundle();
        extras.putString(PROCID, procId);
        Intent inte = new Intent(activity, BpmDelegateActivity.class);
        inte.putExtras(extras);
        // The caller receives the result under request code 174.
        activity.startActivityForResult(inte, 174);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.zhuanjiao));
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.sure));
        tv.setTextColor(getResources().getColor(R.color.titlebar1));
        titleBar.setRigthView(tv);
        // The confirm button is added to the title bar at runtime and sends the delegation only
        // after the isNull checks pass.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNull()){
                    bpmDelegate();
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bpm_delegate);
        vetReason.setHint(getString(R.string.qingshuruzhuanjiaoyuanyin));
        vetReason.getInput().getTitleView().setVisibility(View.GONE);
        // The padding values are in dp and converted to pixels for the current screen density.
        vetReason.getInput().getRl_content().setPadding(0, AppInfoUtil.dptopx(this, 15), AppInfoUtil.dptopx(this, 12), AppInfoUtil.dptopx(this, 15));
    }

    @Override
    public void initData() {
        entity = new OperatorUserEntity();
    }

    @Override
    public void initListener() {

        vetReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {
                // The recognized speech comes back in onActivityResult under request code 16.
                startActivityForResult(VioceSpeechActivity.class, null, 16);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The current entity is passed in so the chooser can show the existing selection; the returned
     * officer arrives under request code 5.
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CHOOSE_OFFICER", entity);
        bundle.putInt("TYPE", 3);
        bundle.putInt("OFTENUSER_TYPE", 3);
        bundle.putInt("KEY_TITLE", 11);
        startActivityForResult(OfficerChooseActivity.class, bundle, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results without data, are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 5:
                entity = data.getParcelableExtra("CHOOSE_OFFICER");
                int isMan = entity.getGender();
                // The photo field holds JSON for an attachment; a non-blank file path is loaded,
                // with the default avatar shown if loading fails.
                AttachmentsEntity entity2 = new Gson().fromJson(entity.getPhotoGraph(), AttachmentsEntity.class);
                if (entity2 != null && !StringUtil.isBlank(entity2.getFilepath())) {
                    MyImageLoader.getInstance().load(entity2.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(civHead);
                } else {
                    // Without a photo, gender 0 gets one default image and any other value gets
                    // the other.
                    if (isMan == 0) {
                        civHead.setImageResource(R.mipmap.message_chat_default_m);
                    } else {
                        civHead.setImageResource(R.mipmap.message_chat_default_w);
                    }
                }
                tvName.setText(entity.getRequestor());
                // Example: department "Finance" and title "Manager" give "Finance/Manager"; with
                // only a department the text is "Finance/", and with only a title it is "Manager".
                String dept = "";
                if (!StringUtil.isBlank(entity.getRequestorDept())) {
                    dept += entity.getRequestorDept() + "/";
                }
                if (!StringUtil.isBlank(entity.getJobTitle())) {
                    dept += entity.getJobTitle();
                }
                tvDept.setText(dept);
                break;
            case 16:
                String vioceInput = data.getStringExtra("result");
                // Dictated text is appended to whatever reason is already typed rather than
                // replacing it.
                vetReason.setText(vetReason.getText() + vioceInput);
                break;

        }

    }

    /**
     * Returns true only when the input is complete; it shows a toast for the first missing item
     * and returns false.
     */
    private boolean isNull() {
        if(vetReason.getText().equals("")){
            TostUtil.show(getString(R.string.qingshuruzhuanjiaoyuanyin));
            return false;
        }else if(entity.getRequestorUserId() == 0){
            TostUtil.show(getString(R.string.please_select)+getString(R.string.zhuanjiaoren));
            return false;
        }
        return true;
    }

    private void bpmDelegate() {
        // The handler list holds only the chosen officer; the user id is sent as a string built
        // from the numeric id.
        List<Handleuser> ss = new ArrayList<>();
        Handleuser h = new Handleuser();
        h.setHandlerUserId(entity.getRequestorUserId() + "");
        h.setHandlerUserName(entity.getRequestor());
        ss.add(h);

        // The list is serialized by Gson to a JSON array with one object carrying handlerUserId
        // and handlerUserName.
        NetAPI.bpmDelegate(procId, vetReason.getText(), new Gson().toJson(ss), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean data) {
                TostUtil.show(data.getMsg());
                // The caller is told of success through RESULT_OK with an empty intent.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // A generic failure text is shown instead of the server's message.
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Holds one handler entry for the delegation request; Gson names the JSON keys after its two
     * fields.
     */
    class Handleuser {
        String handlerUserId;
        String handlerUserName;

        public String getHandlerUserId() {
            return handlerUserId;
        }

        public void setHandlerUserId(String handlerUserId) {
            this.handlerUserId = handlerUserId;
        }

        public String getHandlerUserName() {
            return handlerUserName;
        }

        public void setHandlerUserName(String handlerUserName) {
            this.handlerUserName = handlerUserName;
        }
    }
}
