/*
 * Shows the signed-in user's profile and lets them change their avatar, signature, gender and
 * phone-number hiding, or open edit screens for name, email, bank and ID details. Each onResume
 * calls getPersonalDetails, which parses the server's JSON into personMessageEntity and writes
 * every field to its view. Row clicks either open an edit screen with that entity or start a photo
 * picker. Picker results come back to onActivityResult, which starts a crop into the shared file
 * field; the crop result then uploads that file. Shared state in fields includes the loaded
 * entity, the crop file, the signature flag nosign and the phone-hide value phonehide.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.welmelin.telmevel.ui.userinfo.fragment.BankMessageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.iwf.photopicker.PhotoPicker;

/*
*个人资料界面
*/
public  class PersonalDetailsActivity  extends BaseActivity implements CompoundButton.OnCheckedChangeListener{


    /**
     * Row containers that serve as click targets in initListener; the TextViews and ImageViews
     * below only display the values getPersonalDetails writes into them.
     */
    private LinearLayout ll_updatehead;
    private LinearLayout ll_name;
    private LinearLayout ll_gender;
    private LinearLayout ll_email;
    private LinearLayout ll_bank;
    private LinearLayout ll_id;
    private LinearLayout ll_sign;
    private CircleImageView headurl;
    private TextView name;
    private ImageView sex;
    private TextView gender;
    private TextView hrid;
    private TextView phone;
    private TextView department;
    private TextView costcenter;
    private TextView level;
    private TextView position;
    private TextView bankcard;
    private TextView idcard;
    private TextView email;
    private TextView banktype;
    private TextView idtype;
    private TextView banch;
    /**
     * hide mirrors getIsMobileHide, and user toggles reach onCheckedChanged once the listener is
     * attached after a load; hide1 mirrors getViewRptPer and is only set from loaded data here.
     */
    private SwitchCompat hide;
    private SwitchCompat hide1;
    private ImageView sign;
    TextView tvOffice;
    TextView tvArea;
    TextView tvLanguage;
    private boolean isNeedLoad = true;
    /**
     * Profile from the last successful load, null before then, so the name, email, bank and ID
     * rows ignore clicks until the first response has been parsed.
     */
    PersonMessageEntity personMessageEntity;
    /**
     * Held in a field so the radio-button listeners created in showDialogToDo can dismiss the
     * dialog they belong to.
     */
    CommonDialog dialog;
    /**
     * Crop output target, set by getOutImgUri when a picked photo is sent to crop and read again
     * when the crop result arrives. The avatar and signature flows write the same field, so each
     * upload uses whichever file was set last.
     */
    private File file;
    /**
     * Set true when a load finds no signature and back to false after a signature upload succeeds;
     * the long-press handler reads it to decide whether to offer deletion.
     */
    private boolean nosign = false;
    /**
     * 1 when the phone number is hidden, 0 otherwise; taken from the server on each load and
     * overwritten by the switch just before isHide sends it.
     */
    int phonehide;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.personaldatails));
    }

    /**
     * Empty because loading happens in onResume, which refreshes the profile every time the screen
     * comes back, for example after an edit screen closes.
     */
    @Override
    public void initData() {

    }

    /**
     * Places the layout through the base class's setContentViewMy and looks up every view this
     * class writes to; these fields stay null until it runs, so listeners and loads depend on it
     * running first.
     */
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_personaldetails);
        /* 更新头像 */
        ll_updatehead= findViewById(R.id.ll_updatehead);
        headurl = findViewById(R.id.ci_headurl);
        /* 姓名 */
        ll_name=findViewById(R.id.ll_name);
        name = findViewById(R.id.tv_personaldetails_name);
        /* 性别 */
        ll_gender=findViewById(R.id.ll_gender);
        sex = findViewById(R.id.iv_sex);
        gender = findViewById(R.id.tv_personaldetails_gender);
        /* 企业邮箱 */
        ll_email=findViewById(R.id.ll_email);
        email = findViewById(R.id.tv_personaldetails_email);
        /* 工号 */
        hrid = findViewById(R.id.tv_personaldetails_hrid);
        /* 手机号 */
        phone = findViewById(R.id.tv_personaldetails_phone);
        /* 部门 */
        department = findViewById(R.id.tv_personaldetails_department);
        /* 职位 */
        position = findViewById(R.id.tv_personaldetails_position);
        /* 职级 */
        level = findViewById(R.id.tv_personaldetails_level);
        /* 成本中心 */
        costcenter = findViewById(R.id.tv_personaldetails_costcenter);
        /* 网点 */
        banch = findViewById(R.id.tv_personaldetails_banch);
        /* 银行 */
        ll_bank=findViewById(R.id.ll_bank);
        bankcard = findViewById(R.id.tv_personaldetails_bankcard);
        banktype = findViewById(R.id.tv_personaldetails_banktype);
        /* 证件号 */
        ll_id=findViewById(R.id.ll_id);
        idcard = findViewById(R.id.tv_personaldetails_idcard);
        idtype = findViewById(R.id.tv_personaldetails_idtype);
        /*隐藏开关*/
        hide = findViewById(R.id.sc_hide);
        hide1 = findViewById(R.id.sc_hide1);
        /*签名*/
        ll_sign = findViewById(R.id.ll_sign);
        sign = findViewById(R.id.ci_sign);


    }

    /**
     * The activity itself receives clicks and routes them in onClick by view id; only the
     * signature row also takes a long press, which offers deletion.
     */
    @Override
    public void initListener() {
        ll_updatehead.setOnClickListener(this);
        ll_name.setOnClickListener(this);
        ll_gender.setOnClickListener(this);
        ll_email.setOnClickListener(this);
        ll_bank.setOnClickListener(this);
        ll_id.setOnClickListener(this);
        ll_sign.setOnClickListener(this);
        position.setOnClickListener(this);
        department.setOnClickListener(this);
        ll_sign.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

              // The dialog is built on every long press but shown only while a signature exists.
              // Returning true while a signature exists stops the normal click, which would open the signature picker.
              CommonDialog dialog = new CommonDialog(PersonalDetailsActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                  @Override
                  public void onClick() {
                      deleteSign();
                  }
              });
              if (!nosign){
                  dialog.show();
              }

                return !nosign;
            }
        });

    }




    /**
     * Dispatches on view id. Rows that open an edit screen do nothing until personMessageEntity is
     * loaded, while position and department open their screens without needing it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_updatehead:
                // PermissionUtil asks for camera and storage access first and opens the picker
                // only from its permissionOk callback; one photo at most, and request code 1 marks
                // the result as the avatar flow in onActivityResult.
                PermissionUtil.permission(PersonalDetailsActivity.this, new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setOnlyOneEnabled(true)
                                .start(PersonalDetailsActivity.this,1);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.ll_name:
                if (personMessageEntity!=null) {
                    Bundle bundle = new Bundle();
                    // The whole entity goes to the edit screen as a Parcelable under "NAME"; the
                    // email and ID rows do the same under their own keys, while the bank row
                    // passes only the nested bank-account object.
                    bundle.putParcelable("NAME", personMessageEntity);
                    startActivity(ReplaceNameActivity.class, bundle);
                }
                break;
            case R.id.ll_gender:
                showDialogToDo();
                break;
            case R.id.tv_personaldetails_position:
                startActivity(PositionActivtiy.class);
                break;
            case R.id.tv_personaldetails_department:
                startActivity(DepartmentActivity.class);
                break;
            case R.id.ll_email:
                if (personMessageEntity!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EMAIL",personMessageEntity);
                    startActivity(ReplaceEmailOneActivity.class,bundle);
                }
                break;
            case R.id.ll_bank:
                if (personMessageEntity!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BANK", personMessageEntity.getBankAccountInfo());
                    startActivity(BankMessageActivity.class, bundle);
                }
                break;
            case R.id.ll_id:
                if (personMessageEntity!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ID", personMessageEntity);
                    startActivity(IdInfoActivtiy.class, bundle);
                }
                break;
            case R.id.ll_sign:

                // The signature picker opens directly, without the permission request used for the
                // avatar; request code 2 sends its result to the signature crop.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setOnlyOneEnabled(true)
                        .start(this,2);
                isNeedLoad  = false ;

                break;
        }

    }


    /**
     * 获取个人资料
     */
    public void getPersonalDetails(){
        // Fetches the profile; on success it parses the JSON into personMessageEntity and fills
        // each view. onErro is empty, so a failed request leaves the previous contents on screen.
        NetAPI.getPersonMessage(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Stops here when isDestroy reports the activity gone, so a late response does not
                // write to views of a finished screen.
                if (isDestroy()) {
                    return;
                }
                personMessageEntity = new Gson().fromJson(result,PersonMessageEntity.class);
                if(personMessageEntity!=null) {
                    /* 头像 */
                    if (!StringUtil.isBlank(personMessageEntity.getPhotoGraph())){
                        // The photo field is itself a JSON string holding a PhotoGraphEntity; its
                        // file path is what the image loader fetches, falling back to a default
                        // avatar image when loading fails.
                        PhotoGraphEntity photoGraphEntity = new Gson().fromJson(personMessageEntity.getPhotoGraph(),PhotoGraphEntity.class);
                        MyImageLoader.getInstance().load(photoGraphEntity.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(headurl);
                    }else {
                        // Without a photo the default avatar follows gender: 0 selects the _m
                        // image and every other value the _w image, the same split used for the
                        // gender label below.
                        if (personMessageEntity.getGender()==0){
                            headurl.setImageResource(R.mipmap.message_chat_default_m);
                        }else {
                            headurl.setImageResource(R.mipmap.message_chat_default_w);
                        }
                    }
                    /* 姓名 */
                    if (StringUtil.isBlank(personMessageEntity.getUserDspName())){
                        name.setText("");
                    }else {
                        name.setText(personMessageEntity.getUserDspName());
                    }
                    /* 性别 */
                    if (personMessageEntity.getGender()==0){
                        sex.setImageResource(R.mipmap.my_boy);
                        gender.setText(getString(R.string.boy));
                    }else {
                        sex.setImageResource(R.mipmap.my_girl);
                        gender.setText(getString(R.string.girl));
                    }
                    /* 手机号 */
                    if (StringUtil.isBlank(personMessageEntity.getMobile())){
                        phone.setText("");
                    }else {
                        phone.setText(StringUtil.phoneStr(personMessageEntity.getMobile()));

                    }
                    /* 邮箱 */
                    if (StringUtil.isBlank(personMessageEntity.getEmail())){
                        email.setText("");
                    }else {
                        email.setText(personMessageEntity.getEmail());

                    }

                    /* 工号 */
                    if (StringUtil.isBlank(personMessageEntity.getHrid())){
                        hrid.setText("");
                    }else {
                        hrid.setText(personMessageEntity.getHrid());
                    }
                    /*部门*/
                    StringBuffer sb=new StringBuffer();
                    if (personMessageEntity.getUserGroup()!=null && personMessageEntity.getUserGroup().size()!=0){
                        for (int i = 0; i < personMessageEntity.getUserGroup().size(); i++) {
                            if (!StringUtil.isBlank(sb.toString())){
                                sb.append("\n");
                            }
                            sb.append(personMessageEntity.getUserGroup().get(i).getGroupName()+"/"+personMessageEntity.getUserGroup().get(i).getJobTitle());
                        }

                    }
                    department.setText(sb.toString());

                    /* 职级 */
                    if (StringUtil.isBlank(personMessageEntity.getUserLevel())){
                        level.setText("");
                    }else {
                        level.setText(personMessageEntity.getUserLevel());
                    }
                    /* 成本中心 */
                    if (StringUtil.isBlank(personMessageEntity.getCostCenter())){
                        costcenter.setText("");
                    }else {
                        costcenter.setText(personMessageEntity.getCostCenter());
                    }

                    /* 银行 */
                    if (personMessageEntity.getBankAccountInfo()==null){
                        bankcard.setVisibility(View.VISIBLE);
                        banktype.setVisibility(View.GONE);
                    }else {
                        bankcard.setVisibility(View.VISIBLE);
                        banktype.setVisibility(View.VISIBLE);
                        banktype.setText(personMessageEntity.getBankAccountInfo().getBankName());
                        String str = personMessageEntity.getBankAccountInfo().getBankAccount();
                        if (str!=null) {
                            if (str.length() > 10) {
                                // Masks the middle of the account number. For "6222021234567890"
                                // the characters 6 to 11, "123456", become "***": "622202***7890".
                                // Numbers of 10 characters or fewer are never written, so the
                                // field keeps its previous text.
                                str = str.substring(0, 6) + "***" + str.substring(str.length() - 4);
                                bankcard.setText(str);
                            }
                        }
                    }
                    /* 证件 */
                    if (StringUtil.isBlank(personMessageEntity.getCredentialType())){
                        idcard.setVisibility(View.VISIBLE);
                        idtype.setVisibility(View.GONE);
                    }else {
                        idtype.setText(setIdType(personMessageEntity.getCredentialType()));
                    }
                    if (StringUtil.isBlank(personMessageEntity.getIdentityCardId())){
                        idcard.setVisibility(View.VISIBLE);
                        idtype.setVisibility(View.GONE);
                    }else {
                        idcard.setVisibility(View.VISIBLE);
                        idtype.setVisibility(View.VISIBLE);

                        String str1 = personMessageEntity.getIdentityCardId();
                        // Only a number whose type label equals the ID-card string is masked, and
                        // only when it is longer than 9 characters: "110101199001011234" becomes
                        // "110101***1234". Other types and shorter numbers appear in full.
                        if (str1 != null && idtype.getText().equals(getString(R.string.shenfenzheng))) {
                            if (str1.length() > 9) {
                                str1 = str1.substring(0, 6) + "***" + str1.substring(str1.length() - 4);
                                idcard.setText(str1);
                            } else {
                                idcard.setText(str1);
                            }
                        }else {
                            idcard.setText(str1);
                        }
                    }
                    /* 隐藏 */
                    phonehide=personMessageEntity.getIsMobileHide();
                    hide.setChecked(phonehide==1?true:false);
                    hide1.setChecked(personMessageEntity.getViewRptPer()==1?true:false);


                }

                /* 签名 */
                if(!StringUtil.isBlank(personMessageEntity.getSignature())){
                    PhotoGraphEntity photoGraphEntity = new Gson().fromJson(personMessageEntity.getSignature(),PhotoGraphEntity .class);
                    sign.setVisibility(View.VISIBLE);
                    MyImageLoader.getInstance().load(photoGraphEntity.getFilepath()).error(R.mipmap.message_chat_default_avatar).into(sign);
                }else {
                    nosign = true;
                }
                /* 网点 */
                if (StringUtil.isBlank(personMessageEntity.getBranchName())){
                    banch.setText("");
                }else {
                    banch.setText(personMessageEntity.getBranchName());
                }
                /* 位置 */
                tvOffice.setText(personMessageEntity.getLocationName());
                /* 区域 */
                tvArea.setText(personMessageEntity.getAreaName());
                /* 语言 */
                if (personMessageEntity.getLanguage() != null && personMessageEntity.getLanguage().equals("en")) {
                    tvLanguage.setText(getString(R.string.english));
                } else {
                    tvLanguage.setText(getString(R.string.chinese));
                }

                /* 隐藏 */
                hide.setOnCheckedChangeListener(PersonalDetailsActivity.this);


            }

            @Override
            public void onErro(String errormessage, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }
    /**
     * 是否隐藏手机号
     */
    public void isHide(){
        // Sends the current phonehide to the server. All callbacks are empty, so the switch keeps
        // the state the user left whether or not the request succeeds.
        NetAPI.getHidePhone(phonehide, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onErro(String errormessage, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);

    }

    /**
     * 更新名字、性别
     */
    public void getUpdate(){
        // Reads the name and gender back from the views rather than from the entity, so callers
        // must set gender's text first, as showDialogToDo does. The boy label maps to code 0 and
        // anything else to 1, matching how getPersonalDetails reads gender.
        String name1 = name.getText().toString().trim();
        int sexcode = 0;
        if (gender.getText().toString().trim().equals(getString(R.string.boy))){
            sex.setImageResource(R.mipmap.my_boy);
            sexcode = 0;
        }else{
            sex.setImageResource(R.mipmap.my_girl);
            sexcode = 1;
        }
        NetAPI.getUpdateNameSex(name1, sexcode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

            }

            // On failure the label and icon flip to the opposite option, which undoes a change
            // from one option to the other made in the dialog.
            @Override
            public void onErro(String errormessage, Exception e) {
                if (gender.getText().toString().equals(getString(R.string.boy))){
                    gender.setText(getString(R.string.girl));
                    sex.setImageResource(R.mipmap.my_girl);

                }else {
                    gender.setText(getString(R.string.boy));
                    sex.setImageResource(R.mipmap.my_boy);

                }

            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    /**
     * Asks the server to delete the signature; called from the long-press dialog, and a failure
     * shows the server's message as a toast.
     */
    public void deleteSign(){
        NetAPI.deleteSign(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Only the image is hidden. It is made visible again when a later signature load
                // or upload shows an image.
                sign.setVisibility(View.GONE);

            }

            @Override
            public void onErro(String errormessage, Exception e) {
                TostUtil.show(errormessage);

            }

            @Override
            public void complite() {

            }
        },TAG);

    }

    /**
     * 选择性别
     */
    public void showDialogToDo() {


        // Builds the gender dialog from its own layout, inflated without a parent; the radio
        // buttons are preset from the current label before the dialog opens.
        View view = LayoutInflater.from(getApplication()).inflate(R.layout.activity_my_update_gender, null);

        RadioButton Rg_boy = (RadioButton) view.findViewById(R.id.rb_boy);
        RadioButton Rg_girl = (RadioButton) view.findViewById(R.id.rb_gril);

        dialog = new CommonDialog(this, view, getResources().getString(R.string.selec_gender));

        if (gender.getText().toString().equals(getString(R.string.boy))) {
            Rg_boy.setChecked(true);
            Rg_girl.setChecked(false);

        } else {
            Rg_boy.setChecked(false);
            Rg_girl.setChecked(true);

        }

        // Each tap writes its label, sends it through getUpdate and closes the dialog; tapping the
        // already selected option still sends an update because no comparison with the old value
        // is made.
        Rg_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gender.setText(getString(R.string.boy));
                getUpdate();
                dialog.dismiss();
            }
        });
        Rg_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gender.setText(getString(R.string.girl));
                getUpdate();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Only the hide switch is handled. Turning hiding on sends the new value at once, while
     * turning it off first shows a privacy confirmation.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
        SwitchCompat temp = (SwitchCompat) compoundButton;
        if (temp == hide) {
            if (!isChecked) {
                // The first callback puts the switch back on, which re-enters this method with
                // isChecked true and so sends phonehide 1; the second callback sends phonehide 0,
                // keeping the switch off.
                CommonDialog commonDialog = new CommonDialog(this, "隐私提示", "关闭手机号码隐藏后同事将能通过通讯录直接拨打您的电话，请确认是否关闭？", getString(R.string.cancel), "关闭", new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                hide.setChecked(true);
                            }
                        },
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                phonehide=isChecked?1:0;
                                isHide();

                            }
                        });
                commonDialog.show();

            }else {
                phonehide=isChecked?1:0;
                isHide();
            }
        }

    }


    /**
     * Four request codes form two chains: 1 (avatar pick) leads to crop code 20 and the avatar
     * upload, and 2 (signature pick) leads to crop code 22 and the signature upload. Each step
     * continues only when data is non-null; resultCode is not consulted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1:

                if (data != null) {
                ArrayList<String> photo = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }

                // The crop output path is chosen now and kept in file so the code 20 branch can
                // upload exactly that file.
                file = getOutImgUri();
                // Only the first selected path is used, which matches the picker's one-photo
                // limit.
                startPhotoZoom(this, Uri.fromFile(new File(photo.get(0))), Uri.fromFile(file));
            }
                break;

            case 20:
                if (data != null) {
                    // Uploads the cropped file with a progress indicator; on success the avatar is
                    // shown from the local file rather than from a server URL.
                    NetAPI.getUpdateHead(file, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress();

                        }

                        @Override
                        public void onSuccess(String result) {
                            MyImageLoader.getInstance().load(file.getPath()).error(R.mipmap.message_chat_default_avatar).into(headurl);

                        }

                        @Override
                        public void onErro(String errormessage, Exception e) {
                            TostUtil.show(errormessage);

                        }

                        @Override
                        public void complite() {
                            dissmisProgress();

                        }
                    },TAG);
                }

                break;
            case 2:
                if (data != null) {

                    ArrayList<String> photo = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }

                    file = getOutImgUri();
                    // Same pattern as the avatar branch, but the signature crop reports back with
                    // code 22.
                    startPhotoZoomSign(this, Uri.fromFile(new File(photo.get(0))), Uri.fromFile(file));

                }

                break;

            case 22:
                if (data != null) {
                    NetAPI.getUpdateSign(file, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(String result) {
                            sign.setVisibility(View.VISIBLE);
                            MyImageLoader.getInstance().load(file.getPath()).error(R.mipmap.message_chat_default_avatar).into(sign);
                            // Clearing nosign lets a long press offer deletion of the newly
                            // uploaded signature.
                            nosign = false;
                        }

                        @Override
                        public void onErro(String errormessage, Exception e) {
                            TostUtil.show(errormessage);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    },TAG);
                }

                break;
        }


    }

    /**
     * 头像裁剪图方法
     **/
    public static void startPhotoZoom(Context context, Uri uri, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", outUri);
        intent.putExtra("return-data", false);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    /**
     * 签名裁剪图方法
     **/
    public static void startPhotoZoomSign(Context context, Uri uri, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 15);
        intent.putExtra("aspectY", 4);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 80);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", outUri);
        intent.putExtra("return-data", false);
        ((Activity) context).startActivityForResult(intent, 22);
    }

    /**
     * Returns a path under TempUtils.IMGPATH named by the current time to the second in
     * yyyyMMddHHmmss form with a .png suffix. The directory is created if absent, but the file
     * itself is not; two calls within the same second return the same path.
     */
    public static File getOutImgUri(){

        Date date=new Date();
        SimpleDateFormat formatter=new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr=formatter.format(date);
        File sign= new File(TempUtils.IMGPATH);
        if (!sign.exists()){
            sign.mkdirs();
        }

        File outfile=new File(TempUtils.IMGPATH + "/" + dateStr+".png");
        return outfile;
    }
    /**
     * Reloads the profile on every resume, including when the edit screens, picker or crop return,
     * so changes made elsewhere appear here.
     */
    @Override
    protected void onResume() {
        getPersonalDetails();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps the server's Chinese credential-type name to the matching localized string resource; an
     * unknown name yields an empty string, so the ID-card comparison in getPersonalDetails fails
     * and the number is shown unmasked. The only caller passes non-blank values.
     */
    public String setIdType(String str){
        if (str.equals("身份证")){
            return getString(R.string.shenfenzheng);
        }else if (str.equals("户口薄")){
            return getString(R.string.hukoubu);

        }else if (str.equals("护照")){
            return getString(R.string.huzhao);

        }else if (str.equals("军人证")){
            return getString(R.string.junrenzheng);

        }else if (str.equals("港澳台居民身份证")){
            return getString(R.string.kangaotaishenfenzheng);

        }else if (str.equals("武警身份证")){
            return getString(R.string.wujinshenfenzheng);

        }else if (str.equals("边民出入境通行证")){
            return getString(R.string.bianminchurujingtongxingzheng);

        }else {
            return "";
        }

    }



}
