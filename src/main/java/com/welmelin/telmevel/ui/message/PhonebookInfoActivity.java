/*
 * Shows one company member's profile, looked up by the UserId and CompanyId passed in the extras.
 * Each onResume calls getMbrsInfo, whose success callback fills the text fields, picks a photo or
 * a gender-based default avatar, and decides whether the call icon and the send-message button
 * show. It then makes the main layout visible. Tapping the avatar opens HeadImageActivity with the
 * photo path from the last load, and the call icon opens the dialer with the shown number.
 */
package com.welmelin.telmevel.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PhoneBookInfoEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.FramCircleImageVIew;
import com.google.gson.Gson;

/**
 * 通讯录  个人信息
 */

public class PhonebookInfoActivity extends BaseActivity {
    private LinearLayout main;
    private FramCircleImageVIew imageHead;
    private TextView tv_company;
    private TextView personinfo_name;
    private TextView personinfo_sex;
    private TextView person_departement;
    private TextView person_position;
    private TextView tel;
    private TextView person_email;
    private Button sendmessage;
    private String photoPath;
    private PhoneBookInfoEntity entity;
    private int userId;
    private int companyId;
    private ImageView iv_calltel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave userId and companyId at 0, and getMbrsInfo then requests user
            // 0.
            userId = bundle.getInt("UserId");
            companyId = bundle.getInt("CompanyId");
        }
        super.onCreate(savedInstanceState);

    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.personaldatails));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_pb_personinfo);
        main = (LinearLayout) findViewById(R.id.main);
        imageHead = (FramCircleImageVIew) findViewById(R.id.ci_headurl);
        tv_company = (TextView) findViewById(R.id.tv_company);
        personinfo_name = (TextView) findViewById(R.id.tv_personinfo_name);
        personinfo_sex = (TextView) findViewById(R.id.tv_personinfo_sex);
        person_departement = (TextView) findViewById(R.id.tv_person_departement);
        person_position = (TextView) findViewById(R.id.tv_person_position);
        tel = (TextView) findViewById(R.id.tv_tel);
        iv_calltel = (ImageView) findViewById(R.id.iv_calltel);
        person_email = (TextView) findViewById(R.id.tv_person_email);
        sendmessage = (Button) findViewById(R.id.btn_sendmessage);
        // Hidden for agents here; onSuccess sets this button's visibility again once the member is
        // known.
        if (Application.getApplication().isAgent()) {
            sendmessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        imageHead.setOnClickListener(this);
        tel.setOnClickListener(this);
        iv_calltel.setOnClickListener(this);
        sendmessage.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ci_headurl:
                Bundle bundle = new Bundle();
                // photoPath is null until a load succeeds, and a blank path from the response is
                // passed on as well.
                bundle.putString("PATH", photoPath);
                startActivity(HeadImageActivity.class, bundle);
                break;
            case R.id.iv_calltel:
                // ACTION_DIAL only opens the dialer with the number filled in; it uses whatever
                // tel shows, and onSuccess hides this icon when the number is masked or blank.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.getText()));
                startActivity(intent);
                break;
        }
    }

    /**
     * 成员信息
     *
     * @param userId 成员ID、
     */
    public void getMbrsInfo(int userId) {
        NetAPI.getMbrsInfo(String.valueOf(userId), String.valueOf(companyId), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.E("用户基本信息", result);
                entity = new Gson().fromJson(result, PhoneBookInfoEntity.class);
                if (entity != null) {
                    personinfo_name.setText(entity.getUserDspName());
                    // Gender 0 shows the boy string; any other value shows the girl string.
                    personinfo_sex.setText(entity.getGender() == 0 ? getString(R.string.boy) : getString(R.string.girl));
                    tv_company.setText(entity.getCompanyName());
                    if (entity.getUserGroup() != null && entity.getUserGroup().size() > 0) {
                        // Only the first userGroup entry is shown; with none, department and
                        // position keep their previous text.
                        person_departement.setText(entity.getUserGroup().get(0).getGroupName());
                        person_position.setText(entity.getUserGroup().get(0).getJobTitle());
                    }
                    person_email.setText(entity.getEmail());
                    // isMobileHide 1 shows the number through StringUtil.phoneStr and hides the
                    // call icon; any other value shows the number as is and hides the icon only
                    // when it is blank.
                    if (entity.getIsMobileHide() != 1) {
                        tel.setText(entity.getMobile());
                        if (StringUtil.isBlank(entity.getMobile())) {
                            iv_calltel.setVisibility(View.GONE);
                        }
                    } else {
                        String mobile = entity.getMobile();
                        tel.setText(StringUtil.phoneStr(mobile));
                        iv_calltel.setVisibility(View.GONE);
                    }

                    // When there is no usable photo path, the default avatar follows the same
                    // gender rule as the sex field.
                    photoPath = PhotoGraphEntity.getPath(entity.getPhotoGraph());
                    if (!StringUtil.isBlank(photoPath)) {
                        MyImageLoader.getInstance().load(photoPath)
                                .error(R.mipmap.message_chat_default_avatar).into(imageHead.getCircleView());
                    } else if (entity.getGender() == 0) {
                        imageHead.setImageResource(R.mipmap.message_chat_default_m);
                    } else {
                        imageHead.setImageResource(R.mipmap.message_chat_default_w);
                    }

                    // The button shows only when the member is not the signed-in user and the app
                    // is not in agent mode.
                    if (Application.getApplication().getUserInfoEntity().getUserId() != entity.getUserId() && !Application.getApplication().isAgent()) {
                        sendmessage.setVisibility(View.VISIBLE);
                    } else {
                        sendmessage.setVisibility(View.GONE);
                    }
                    // The layout is revealed only after a response parses to a non-null entity; a
                    // failed request leaves it as it was.
                    main.setVisibility(View.VISIBLE);
                }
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is fetched again each time the screen comes back,
        // for example after HeadImageActivity closes.
        getMbrsInfo(userId);
    }


}
