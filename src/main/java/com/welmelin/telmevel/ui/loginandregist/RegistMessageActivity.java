/*
 * Second registration screen: it collects a name, the password twice and a company, checks them in
 * isRegist, and sends them with the phone number and code handed over in the intent extras. A tap
 * on the agreement text opens the agreement screen. After a successful registration the phone
 * number is saved as the user in the data preferences with an empty password, and the login screen
 * is opened. Progress is shown from the request's start until complite.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.UpdatePasswordEntity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class RegistMessageActivity extends BaseActivity{


    private EditText name;
    private EditText password1;
    private EditText password2;
    private EditText companyname;
    private TextView agreement;
    private Button regist;
    String name1;
    String pwd;
    String companyname1;
    String phone;
    String code;
    SharedPreferences sp;
    UpdatePasswordEntity updatePasswordEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // The PWD extra is read before super.onCreate so the field is already set if the base class
       // builds the views there; initView uses it for the password limit.
       Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            updatePasswordEntity=(UpdatePasswordEntity) getIntent().getParcelableExtra("PWD");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.registtwo);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_registtwo);

        name= (EditText) findViewById(R.id.et_name);
        name.addTextChangedListener(new EditTextInputListenerUtil(50, "姓名不超过50位", name, this));
        password1= (EditText) findViewById(R.id.et_pwd1);
        password1.addTextChangedListener(new EditTextInputListenerUtil(16, "密码不超过16位", password1, this));
        password2= (EditText) findViewById(R.id.et_pwd2);
        password2.addTextChangedListener(new EditTextInputListenerUtil(16, "密码不超过16位", password2, this));
        // The entity's maximum password length caps both password fields, with 0 treated as 16;
        // setFilters replaces any earlier input filters on them.
        if (updatePasswordEntity!=null && updatePasswordEntity.toString().trim().length()!=0){
            int length;
            length=updatePasswordEntity.getPasswordMaxLength();
            if (length==0){
                length=16;
            }
            password1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});//密码长度显示
            password2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});//密码长度显示
        }

        companyname= (EditText) findViewById(R.id.et_companyname);
        companyname.addTextChangedListener(new EditTextInputListenerUtil(50, "公司名称不超过50位", companyname, this));
        regist= (Button) findViewById(R.id.btn_regist);
        agreement= (TextView) findViewById(R.id.tv_agreenment);
    }

    @Override
    public void initData(){

    }

    @Override
    public void initListener() {
        regist.setOnClickListener(this);
        agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtil reports as too quick is ignored, so a double tap does not send two
        // registrations.
        if(ClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.tv_agreenment:
                startActivity(BaoXiaoActivity.class);

                break;
            case R.id.btn_regist:
                boolean isRegist=isRegist();
                if (isRegist) {
                    regist();
                }
                break;
        }
    }
    public void regist(){
        // phone and code come from the previous screen's extras; without extras they keep their
        // earlier values, which are null on first use.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            phone=bundle.getString("phonenumber");
            code=bundle.getString("phonecode");
        }
        name1 = name.getText().toString().trim();
        // password2 is sent; isRegist has already required it to equal password1.
        pwd=password2.getText().toString().trim();
        companyname1=companyname.getText().toString().trim();
        NetAPI.getRegist(phone,code ,"ch",name1,pwd,companyname1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
               showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // commit writes synchronously before the login screen starts; the phone is saved
                // as user and the stored password is emptied.
                sp=getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("user",phone);
                editor.putString("password","");
                editor.commit();
                startActivity(LoginActivity.class);

            }

            @Override
            public void onErro(String request, Exception e) {
                // The server message is shown when a connection exists; otherwise a no-network
                // message replaces it.
                if (NetWorkUtil.isConnected(getApplication())){
                    TostUtil.show(request);
                }else {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);

    }
    /**
     * Checks the fields in a fixed order and toasts only the first problem: name, password
     * present, length 6 to 16, letters plus digits, confirmation present and equal, company.
     * Returns true only when all of them pass.
     */
    private boolean isRegist(){
        boolean valid = false;
        String names = name.getText().toString().trim();
        String pwd1 = password1.getText().toString().trim();
        String pwd2 = password2.getText().toString().trim();
        String companynames = companyname.getText().toString().trim();
        if (names.equals("") || names.equals(null)){
            TostUtil.show("请输入姓名");
        }else {
            if (pwd1.equals("") || pwd1.equals(null)){
                TostUtil.show("密码不能为空");
            }else {
                // The length check runs first, so the regex below only ever sees 6 to 16
                // characters.
                if (pwd1.length()>16 || pwd1.length()<6){
                    TostUtil.show("请输入正确的密码，长度在6-16位之间");
                }else {
                    // The lookaheads reject all-digit and all-letter passwords, and the class
                    // allows only ASCII letters and digits: abc123 passes, while 123456, abcdef
                    // and abc12! fail.
                    if (!pwd1.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$")){
                        TostUtil.show("请输入6-16位密码,必须字母+数字");
                        return false;
                    }
                    if (pwd2.equals("") || pwd2.equals(null)){
                        TostUtil.show("请输入相同的密码");
                    }else {
                        // Both values are trimmed before comparing, so trailing spaces do not make
                        // them differ.
                        if (!pwd2.equals(pwd1)){
                            TostUtil.show("请输入相同的密码");
                        }else {
                            if (companynames.equals("") || companynames.equals(null)){
                                TostUtil.show("请输入公司名称");
                            }else {
                            valid=true ;
                            }
                        }
                    }
                }
            }
        }
        return valid;
    }

}
