/*
 * Shows a user's profile and lets the user edit it: avatar, display name, gender, phone, email,
 * bank card, ID number and a switch that hides the phone number. initView binds the views and
 * restores the entity and type from the arguments, initiData fills the views from the
 * PersonMessageEntity, and initListenes sends taps to onClick and switch changes to
 * onCheckedChanged. Name and gender changes go to the server through getUpdate. Phone, email, bank
 * and ID are edited in other activities, and their results come back to onActivityResult under
 * request codes 81 to 84, which update both the entity and the views. Avatar results arrive under
 * request codes 10, 292 and 30; the image file under IMGPATH is decoded, posted with token, uid,
 * device and source fields, and shown here and in the side menu.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.common.http.GetPostUtil;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.entity.UploadImgEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.uitle.ImagUtile;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.PhotoPoP2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The fragment is its own click listener, through the onClick override, and its own listener for
 * the phone-hide switch. Both are registered in initListenes.
 */
public class UserInfoFragment2 extends BaseTitleMenuFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Relative folder that is appended to ACCOUNT_DIR to build IMGPATH.
     */
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "cache/";//头像上传路径
    /**
     * Static, so it is shared by every instance. Each avatar tap sets it to a new time-based name,
     * and onActivityResult later reads it to find the image file to decode and upload.
     */
    private static String IMAGE_FILE_NAME = "";//图像文件名
    private Bitmap bitmap;
    private Uri uri;
    private PhotoPoP2 photoPoP;
    private byte[] mContent;
    private CircleImageView headurl, circleImageView;
    private TextView updatename;
    private TextView updatesex;
    private TextView settelcode;
    private TextView setemail;
    private TextView email;
    private TextView telphone;
    private TextView kaihuhang;
    private TextView bankid;
    private TextView id;
    private TextView idtype;
    private EditText name;
    private EditText sex;
    /**
     * Computed once, when the class loads, from the external storage root path.
     */
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/telmevel/";
    /**
     * Ends with "/", so file names are appended directly, as in IMGPATH + "tmp_faceImage.png" or
     * IMGPATH + IMAGE_FILE_NAME.
     */
    private static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;//保存图片路径
    private File Imafile;
    private TextView zhiwei;
    private TextView level;
    /**
     * Set by the three-argument constructor or read back from the arguments. A value of 2 hides
     * the phone and email set buttons in initView.
     */
    private int type;
    /**
     * Holds the "LoginFlag" preferences, which initView reads for the stored "logintype".
     */
    private SharedPreferences sp;
    private SwitchCompat hide;
    CommonDialog dialog;
    private RadioButton boy, gril;
    private RadioGroup selectsex;
    int theclassdefault = 0;
    private final int REQUEST_CAMARPHOTO=1;
    private final int REQUEST_LOCALPHOTO=2;
    File imageFile = new File("/sdcard/telmeVel");


    /**
     * The system uses this constructor when it recreates the fragment. In that case the fields are
     * empty, and initView restores them from the arguments.
     */
    public UserInfoFragment2() {
    }

    /**
     * Stores the entity both in the field and in the arguments bundle, so the entity survives a
     * recreation that goes through the empty constructor.
     */
    public UserInfoFragment2(Context context, PersonMessageEntity personMessageEntity) {
        this.personMessageEntity = personMessageEntity;
        Bundle args = new Bundle();
        args.putParcelable("personMessageEntity", personMessageEntity);
        setArguments(args);
    }

    /**
     * Stores type under the "type" key as well, and initView reads it back together with the
     * entity.
     */
    public UserInfoFragment2(Context context, PersonMessageEntity personMessageEntity, int type) {
        this.type = type;
        this.personMessageEntity = personMessageEntity;
        Bundle args = new Bundle();
        args.putParcelable("personMessageEntity", personMessageEntity);
        args.putInt("type", type);
        setArguments(args);
    }

    /***点击动作*/
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The ids match the views registered in initListenes, and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.img_headurl://头像
                // Dims the window while the popup is open. The dismiss listener set below restores
                // full opacity.
                startAlphAnimotion();
                // The file name is the current time in the yyyyMMddhhmmss pattern plus ".png". It
                // is kept in the static field so that onActivityResult can open the same file
                // under IMGPATH.
                IMAGE_FILE_NAME = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date()) + ".png";
                photoPoP = new PhotoPoP2(REQUEST_LOCALPHOTO, getActivityContext(), IMAGE_FILE_NAME);
                // Both popup buttons only dismiss the popup here. Dismissal fires the listener
                // below, which calls endAlphAnimotion.
                photoPoP.setOnCameraClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoPoP.dismiss();
                    }
                });
                photoPoP.setOnlocalClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoPoP.dismiss();
                    }
                });
                photoPoP.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        endAlphAnimotion();
                    }
                });
                // Anchored at the bottom of the fragment's root view, with the popup's own height
                // as the y offset.
                photoPoP.showAtLocation(getView(), Gravity.BOTTOM, 0, photoPoP
                        .getHeight());

                break;
            case R.id.tv_update_name://姓名修改
                // The network check runs before both the edit and the save step, so with no
                // connection the tap only shows a toast and the button label stays the same.
                if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }
                // The button label holds the state. "修改" means view mode, and a tap enables the
                // field, focuses it and puts the cursor at the end of the text. "保存" means edit
                // mode, and a tap validates with isName, sends getUpdate and returns to view mode.
                // If validation fails, the field stays editable.
                if (updatename.getText().toString().trim().equals("修改")) {
                    updatename.setText("保存");
                    name.setEnabled(true);
                    String texts = name.getText().toString().trim();
                    name.requestFocus();
                    name.setFocusable(true);
                    name.setCursorVisible(true);
                    name.setSelection(texts.length());
                } else {
                    if (isName()) {
                        getUpdate();
                        updatename.setText("修改");
                        name.setEnabled(false);
                    }
                }
                break;
            case R.id.tv_update_sex://性别修改
                // Gender is not typed in. The dialog sets the text and sends the update itself.
                showDialogToDo();
                break;
            case R.id.tv_set_telcode://手机修改
                // Each of the four editor launches needs a loaded entity; with a null entity the
                // tap does nothing. The request codes PHONE, EMAIL, BANK and ID are matched again
                // in onActivityResult.
                if (personMessageEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PHONE", personMessageEntity);
                    startActivityForResult(SetPhoneActivity.class, bundle, PHONE);
                }
                break;
            case R.id.tv_set_email:  //邮箱
                if (personMessageEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EMAIL", personMessageEntity);
                    startActivityForResult(SetEmailActivity.class, bundle, EMAIL);
                }
                break;
            case R.id.tv_person_bankid: //银行卡
                if (personMessageEntity != null) {
                    Bundle bundle = new Bundle();
                    // Only the bank sub-object is passed, not the whole entity as for phone, email
                    // and ID.
                    bundle.putParcelable("BANK", personMessageEntity.getBankAccountInfo());
                    startActivityForResult(BankMessageActivity.class, bundle, BANK);
                }
                break;
            case R.id.tv_person_id:  //身份证
                if (personMessageEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ID", personMessageEntity);
                    startActivityForResult(IDMessageActivity.class, bundle, ID);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        // A fragment that the system recreates with the no-argument constructor reads the entity
        // and type back from its arguments.
        if (personMessageEntity == null && getArguments() != null) {
            personMessageEntity = getArguments().getParcelable("personMessageEntity");
            type = getArguments().getInt("type");
        }
        // The layout must be set before any findViewByID call below, because the lookups search
        // this content.
        mysetContentView(R.layout.fragment_userinfo);
        titlebar.setTitle(getString(R.string.personmessage));
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMenu();
                }
            }
        });
        headurl = (CircleImageView) findViewByID(R.id.img_headurl);
        //姓名
        name = (EditText) findViewByID(R.id.tv_person_name);
        name.addTextChangedListener(new EditTextInputListenerUtil(50, "", name, getActivity()));
        name.setTextColor(getActivity().getResources().getColor(R.color.text_black));
        updatename = (TextView) findViewByID(R.id.tv_update_name);
        //性别
        sex = (EditText) findViewByID(R.id.tv_person_sex);
        sex.addTextChangedListener(new EditTextInputListenerUtil(1, "", sex, getActivity()));
        sex.setTextColor(getActivity().getResources().getColor(R.color.text_black));
        updatesex = (TextView) findViewByID(R.id.tv_update_sex);
        //电话
        telphone = (TextView) findViewByID(R.id.tv_person_telphone);
        settelcode = (TextView) findViewByID(R.id.tv_set_telcode);
        //邮箱
        email = (TextView) findViewByID(R.id.tv_person_email);
        setemail = (TextView) findViewByID(R.id.tv_set_email);
        // type comes from the constructor or the arguments, and 2 hides the phone and email
        // buttons while keeping their space.
        if (type == 2) {
            Log.d("TAGL", "2");
            settelcode.setVisibility(View.INVISIBLE);
            setemail.setVisibility(View.INVISIBLE);
        } else {
            settelcode.setVisibility(View.VISIBLE);
            setemail.setVisibility(View.VISIBLE);
        }
        //职位
        zhiwei = (TextView) findViewByID(R.id.tv_person_zhiwei);
        //级别
        level = (TextView) findViewByID(R.id.tv_person_level);
        //开户行
        kaihuhang = (TextView) findViewByID(R.id.tv_person_kaihuhang);
        //银行卡号
        bankid = (TextView) findViewByID(R.id.tv_person_bankid);
        //证件
        idtype = (TextView) findViewByID(R.id.tv_person_idtype);
        //身份证
        id = (TextView) findViewByID(R.id.tv_person_id);
        //判断显示关联选项
        sp = getActivity().getSharedPreferences("LoginFlag", Context.MODE_PRIVATE);
        // This local value shadows the field type. A stored login type of 3 removes the buttons
        // from the layout. This check runs after the type == 2 check and keeps those buttons
        // hidden when type is 2.
        int type = sp.getInt("logintype", 0);
        Log.d("TAGK", type + "1");
        if (type == 3) {
            settelcode.setVisibility(View.GONE);
            setemail.setVisibility(View.GONE);
        } else if (this.type != 2) {
            settelcode.setVisibility(View.VISIBLE);
            setemail.setVisibility(View.VISIBLE);
        }
        hide = (SwitchCompat) findViewByID(R.id.sc_hide);
        //获取左侧滑栏头像
        circleImageView = (CircleImageView) ((MainActivity) getActivity()).findViewById(R.id.ci_left_menu_head);
    }

    @Override
    protected void initiData() {
        // With no entity, every view keeps its layout default.
        if (personMessageEntity != null) {
            if (StringUtil.isBlank(personMessageEntity.getPhotoGraph())) {
                headurl.setImageResource(R.mipmap.headhumlr);//头像
            } else {
                // The photo field is a JSON string parsed into AttachmentsEntity, and its filepath
                // is used as the image URL. If the parse yields null or no path, neither avatar
                // view is changed.
                AttachmentsEntity attentity = new Gson().fromJson(personMessageEntity.getPhotoGraph(), AttachmentsEntity.class);
                if (attentity != null && attentity.getFilepath() != null) {
                    String imageUrl = attentity.getFilepath();
                    // The placeholder shows while the image loads and when loading fails. Images
                    // are cached in memory and on disk, and RGB_565 stores each pixel in 2 bytes
                    // with no alpha.
                    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.headhumlr).showImageOnFail(R.mipmap.headhumlr)
                            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                    ImageLoader.getInstance().displayImage(imageUrl, headurl, options);
                    // The same URL and options also load into the side-menu avatar, so both stay
                    // in sync.
                    ImageLoader.getInstance().displayImage(imageUrl, circleImageView, options);
                }
            }
            if (StringUtil.isBlank(personMessageEntity.getUserDspName())) {
                name.setText("");
            } else {
                name.setText(personMessageEntity.getUserDspName());
            }


            // Gender 0 shows "男" and any other value shows "女". getUpdate maps the text back the
            // same way, to 0 or 1.
            if (personMessageEntity.getGender() == 0) {
                sex.setText("男");
            } else {
                sex.setText("女");
            }

            if (StringUtil.isBlank(personMessageEntity.getMobile())) {
                telphone.setText("");
            } else {
                telphone.setText(personMessageEntity.getMobile());
            }

            if (personMessageEntity.getIsMobileVerified() == 1) {
                settelcode.setText("设置");
            } else {
                settelcode.setText("设置");
            }

            if (StringUtil.isBlank(personMessageEntity.getEmail())) {
                email.setText("");
            } else {
                email.setText(personMessageEntity.getEmail());
            }

            if (personMessageEntity.getIsEmailVerified() == 1) {
                setemail.setText("设置");
            } else {
                setemail.setText("设置");
            }

            // Only the first group is shown, as "groupName/jobTitleCode". A null or empty list
            // gives an empty field.
            if (personMessageEntity.getUserGroup() == null || personMessageEntity.getUserGroup().size() == 0) {
                zhiwei.setText("");
            } else {
                zhiwei.setText(personMessageEntity.getUserGroup().get(0).getGroupName() + "/" + personMessageEntity.getUserGroup().get(0).getJobTitleCode());
            }

            if (StringUtil.isBlank(personMessageEntity.getUserLevel())) {
                level.setText("");
            } else {
                level.setText(personMessageEntity.getUserLevel());
            }

            // Without bank info, the label shows no bank name in parentheses and the number is
            // blank.
            if (personMessageEntity.getBankAccountInfo() == null) {
                kaihuhang.setText("银行卡号");
                bankid.setText("");
            } else {
                kaihuhang.setText("银行卡号(" + personMessageEntity.getBankAccountInfo().getBankName() + ")");
                String bankAccount = personMessageEntity.getBankAccountInfo().getBankAccount();
                if (bankAccount != null) {
                    // Shows the first 6 and last 4 characters with "***" between. For a
                    // 16-character account, the 6 characters at index 6 to 11 are replaced. An
                    // account of 10 characters or fewer shows in full.
                    String account = bankAccount.length() > 10 ? bankAccount.substring(0, 6) + "***" + bankAccount.substring(bankAccount.length() - 4) : bankAccount;
                    bankid.setText(account);
                }
            }

            idtype.setText("证件号(身份证)");

            if (StringUtil.isBlank(personMessageEntity.getIdentityCardId())) {
                id.setText("");
            } else {
                String identityCard = personMessageEntity.getIdentityCardId();
                if (identityCard != null) {
                    // Same 6-plus-4 masking as the bank account. An 18-character ID keeps 6
                    // leading and 4 trailing characters, and the 8 middle characters become "***".
                    // IDs of 10 characters or fewer show in full.
                    String IDcard = identityCard.length() > 10 ? identityCard.substring(0, 6) + "***" + identityCard.substring(identityCard.length() - 4) : identityCard;
                    id.setText(IDcard);
                }
            }
            // phonehide holds the server value, and the switch is checked only when that value is
            // 1. The value sent by isHide is later changed by onCheckedChanged.
            phonehide = personMessageEntity.getIsMobileHide();
            hide.setChecked(phonehide == 1);
        }
    }

    @Override
    protected void initListenes() {
        // The bank number and ID rows are clickable too, and open their editor activities through
        // onClick.
        headurl.setOnClickListener(this);
        updatename.setOnClickListener(this);
        updatesex.setOnClickListener(this);
        settelcode.setOnClickListener(this);
        setemail.setOnClickListener(this);
        bankid.setOnClickListener(this);
        id.setOnClickListener(this);
        // Only this switch is routed to onCheckedChanged, which checks that the view is hide.
        hide.setOnCheckedChangeListener(this);
    }

    /**
     * Sets the whole window's alpha to 0.7 to dim it behind the popup. endAlphAnimotion sets it
     * back to 1.0.
     */
    public void startAlphAnimotion() {
        WindowManager.LayoutParams params = this.getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
    }

    public void endAlphAnimotion() {
        WindowManager.LayoutParams params = this.getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Read by getHeadString as the source of the avatar upload JSON.
     */
    UploadImgEntity uploadentity;

    /**
     * Returns "" unless uploadentity is set, has a non-empty toString and has an extension that
     * checkImgType accepts. Only then is the entity serialized to JSON with Gson.
     */
    public String getHeadString() {

        String greatjson = "";
        if (uploadentity != null) {
            if (!uploadentity.toString().equals("")) {
                if (ImagUtile.getImagUtile().checkImgType(uploadentity.getExtensionname())) {   //判断图片类型
                    greatjson = new Gson().toJson(uploadentity, new TypeToken<UploadImgEntity>() {
                    }.getType());
                }
            }
        }
        return greatjson;
    }

    /**
     * 修改头像
     */
    public void getHeadurl() {
        if (getHeadString() != null) {
            // Sends the avatar JSON under the "TELMEVEL" tag. Success only logs the response; the
            // start, error and completion callbacks do nothing.
            NetAPI.getUpdateHeadhuml(getHeadString(), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.E("图片返回", result);
                }

                @Override
                public void onErro(String request, Exception e) {

                }

                @Override
                public void complite() {

                }
            }, "TELMEVEL");
            return;
        }

    }


    /**
     * 修改姓名或性别
     */
    public void getUpdate() {
        // Name and gender are always sent together. A name edit resends the shown gender, and a
        // gender change resends the shown name.
        String userDspName = name.getText().toString().trim();
        int gender = 0;
        // Turns the shown text back into the server code: "男" gives 0 and anything else gives 1,
        // matching initiData.
        if (sex.getText().toString().trim().equals("男")) {
            gender = 0;
        } else {
            gender = 1;
        }

        NetAPI.getUpdate(userDspName, gender, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The progress indicator of the base class's activity is shown on start and hidden
                // in complite.
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onErro(String request, Exception e) {
                // The gender dialog sets the new text before calling here, so on failure flipping
                // the text brings back the previous gender. A rejected name is left as typed.
                TostUtil.show(request);
                if (sex.getText().toString().equals("男"))
                    sex.setText("女");
                else sex.setText("男");
            }

            @Override
            public void complite() {
                activity.dissmisProgress();
            }
        }, "TELMEVEL");
    }

    /**
     * 隐藏号码
     */
    int phonehide;

    public void isHide() {
        // Sends the 0/1 value that onCheckedChanged just set. On failure only a toast is shown,
        // and the switch keeps its new position.
        NetAPI.getHidePhone(phonehide, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onErro(String request, Exception e) {
                TostUtil.show(request);

            }

            @Override
            public void complite() {

            }
        }, "TELMEVEL");
    }

    /**
     * 输入判断
     **/
    public boolean isName() {

        // Trims first, so a name made only of spaces is rejected with a prompt and the field stays
        // in edit mode.
        if (name.getText().toString().trim().equals("")) {
            TostUtil.show("请输入姓名");

            return false;
        }
        if (name.getText().toString().trim().equals(null)) {
            TostUtil.show("请输入姓名");

            return false;
        }
        return true;


    }

    public void showDialogToDo() {
        // A fresh dialog view is inflated on each tap, and the boy and gril fields are reassigned
        // to its radio buttons.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.activity_selectsex,null);
        boy= (RadioButton) view.findViewById(R.id.rb_boy);
        gril= (RadioButton) view.findViewById(R.id.rb_gril);
        dialog = new CommonDialog(getActivity(),view,getResources().getString(R.string.sex));
        // Pre-checks the current gender. Any text other than "男" checks the second option.
        if (sex.getText().toString().equals("男")){
            boy.setChecked(true);
            gril.setChecked(false);
        }else{
            boy.setChecked(false);
            gril.setChecked(true);
        }
        // Each option sets the text, sends the update and closes the dialog. Tapping the option
        // that is already checked sends the same value again.
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex.setText("男");
                getUpdate();
                dialog.dismiss();
            }
        });
        gril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex.setText("女");
                getUpdate();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Request codes for the editor activities. They must match the startActivityForResult calls in
     * onClick and the cases in onActivityResult.
     */
    private final int PHONE = 81;
    private final int EMAIL = 82;
    private final int BANK = 83;
    private final int ID = 84;
    /**
     * Set by the constructors or from the arguments. onActivityResult changes it in place, so
     * later editor launches get the updated values.
     */
    PersonMessageEntity personMessageEntity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片上传
        final HashMap<String, String> map = new HashMap<String, String>();
        // With no logged-in user info, the token is "" and the uid is "0".
        map.put("token", Application.getApplication().getUserInfoEntity() == null ? "" : Application.getApplication().getUserInfoEntity().getToken());
        map.put("uid", "" + (Application.getApplication().getUserInfoEntity() == null ? "0" : Application.getApplication().getUserInfoEntity().getUserId()));
        map.put("device", AppInfoUtil.getInstance(Application.getApplication()).getIMEICode());
        map.put("source", "android");
        switch (requestCode) {
            // Only when the result is OK: decodes tmp_faceImage.png, rotates it by the angle read
            // from the same file, writes it as a PNG at quality 100 under IMAGE_FILE_NAME, and
            // passes that file's Uri to the popup's crop step.
            case 10:
                if (resultCode == getActivity().RESULT_OK) {
                    Bitmap bm=PhotoPoP2.decodeFile(new File(IMGPATH, "tmp_faceImage.png"), 150);
                    int degree=PhotoPoP2.readPictureDegree(IMGPATH + "tmp_faceImage.png");
                    Bitmap bitmap=PhotoPoP2.rotaingImageView(degree,bm);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                                new FileOutputStream(new File(IMGPATH, IMAGE_FILE_NAME)));
                        photoPoP.cameraCropImageUri(Uri.fromFile(new File(IMGPATH,IMAGE_FILE_NAME)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Runs only when data is non-null. It decodes the saved file and posts it as
            // "image/png" with the map fields. The local views update whenever decoding succeeds,
            // whatever the upload response is.
            case 292:
                if (data != null) {
                    final Bitmap bmp = BitmapFactory.decodeFile(IMGPATH + "" + IMAGE_FILE_NAME);
                    uri = Uri.fromFile(new File(IMGPATH + "" + IMAGE_FILE_NAME));
                    GetPostUtil.picturePost(getActivityContext(), "https://api.expense.example/api/user/updatephotoforios", uri, "image/png", map, new GetPostUtil.FilePostCallback() {
                                @Override
                                public void responseOk(String json) {
                                    LogUtil.E("图片上传成功返回", json);
                                }

                                @Override
                                public void responseError(String error) {
                                    LogUtil.E("图片上传错误返回", error);
                                }
                            }
                    );
                    if (bmp != null) {
                        headurl.setVisibility(View.VISIBLE);
                        headurl.setImageBitmap(bmp);
                        circleImageView.setImageBitmap(bmp);//侧滑头像
                    }

                }
                break;
            // Unlike case 292, this case checks neither resultCode nor data, and it posts the file
            // with an empty MIME type. The views are updated only if the file decodes.
            case 30:

                Bitmap bitmap = BitmapFactory.decodeFile(IMGPATH + "" + IMAGE_FILE_NAME);
                uri = Uri.fromFile(new File(IMGPATH + "" + IMAGE_FILE_NAME));
                GetPostUtil.picturePost(getActivityContext(), "https://api.expense.example/api/user/updatephotoforios", uri, "", map, new GetPostUtil.FilePostCallback() {
                            @Override
                            public void responseOk(String json) {
                            }

                            @Override
                            public void responseError(String error) {
                                LogUtil.E("图片上传错误返回", error);
                            }
                        }
                );
                if (bitmap != null) {
                    headurl.setVisibility(View.VISIBLE);
                    headurl.setImageBitmap(bitmap);
                    circleImageView.setImageBitmap(bitmap);
                }
                break;
            // The editor returns the new value under "account". Both the entity and the shown text
            // are updated.
            case PHONE: //手机信息
                if (data != null) {
                    String phone = data.getExtras().getString("account");
                    personMessageEntity.setMobile(phone);
                    telphone.setText(phone);
                }
                break;
            // Uses the same "account" extra key as the phone result.
            case EMAIL: //邮箱信息
                if (data != null) {
                    String email1 = data.getExtras().getString("account");
                    personMessageEntity.setEmail(email1);
                    email.setText(email1);
                }
                break;
            case BANK: //银行卡信息
                // Builds a new bank info object from the three extras and replaces the entity's
                // previous one, so later bank editor launches receive these values.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String bankname = bundle.getString("bankName");
                    String bankaccount = bundle.getString("bankAccount");
                    String account = bundle.getString("accountName");
                    PersonMessageEntity.BankAccountInfoEntity entity = new PersonMessageEntity.BankAccountInfoEntity();
                    entity.setBankAccount(bankaccount);
                    entity.setBankName(bankname);
                    entity.setAccountName(account);
                    personMessageEntity.setBankAccountInfo(entity);
                    kaihuhang.setText("银行卡号(" + bankname + ")");
                    if (bankaccount != null) {
                        // Masks the returned account with the same 6-plus-4 rule used in
                        // initiData, so both paths show the same format.
                        String acoun = bankaccount.length() > 10 ? bankaccount.substring(0, 6) + "***" + bankaccount.substring(bankaccount.length() - 4) : bankaccount;
                        bankid.setText(acoun);
                    }
                }
                break;
            case ID:  //身份证
                if (data != null) {
                    // The raw ID is stored in the entity, and only the view shows the masked form.
                    String identityCardId = data.getExtras().getString("identityCardId");
                    personMessageEntity.setIdentityCardId(identityCardId);
                    if (identityCardId != null) {
                        // The returned ID is masked with the same rule as in initiData.
                        String idcard = identityCardId.length() > 10 ? identityCardId.substring(0, 6) + "***" + identityCardId.substring(identityCardId.length() - 4) : identityCardId;
                        id.setText(idcard);
                    }
                }
                break;

        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. A
     * 2500-byte stream is read as 1024, 1024 and 452 bytes and returned as one 2500-byte array.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast assumes every registered button is a SwitchCompat. Only the hide switch is
        // acted on.
        SwitchCompat view = (SwitchCompat) buttonView;
        if (view == hide) {
            // Checked maps to 1 and unchecked to 0 before isHide sends the value to the server.
            phonehide = isChecked ? 1 : 0;
            isHide();
        }
    }
}
