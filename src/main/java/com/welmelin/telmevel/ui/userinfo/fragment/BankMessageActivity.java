/*
 * Lets the user edit the account holder name, card number and bank name, behind a password dialog
 * that appears every time the screen resumes. Existing values arrive as a parcelable under "BANK"
 * and prefill the three fields. The title bar's save action runs isSave and, if every check
 * passes, bankupdate sends the trimmed values through NetAPI.getBank. On success the same values
 * go back to the caller in a RESULT_OK intent and the screen closes. The dialog checks its
 * password field against the password kept in the "data" preferences.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;

/**
 * 添加银行卡
 */

public class BankMessageActivity extends BaseActivity {

    private EditText bankname, banknumber, banktype;
    private EditText userid, pwd;
    /**
     * Holds the stored "user" and "password" entries that the login dialog reads.
     */
    SharedPreferences sp;
    /**
     * Stays null when the intent has no extras; initData then leaves all three fields untouched.
     */
    PersonMessageEntity.BankAccountInfoEntity Entity;
    private ScrollView layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set here, because onResume calls showDialogToDo, which reads sp, and onCreate
        // always runs before onResume.
        sp = getSharedPreferences("data", MODE_PRIVATE);
        // The extras are read before super.onCreate, so Entity is already set for any init method
        // that super.onCreate triggers.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Entity = bundle.getParcelable("BANK");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.bank_message));
        TextView save = new TextView(this);
        save.setText(getString(R.string.save));
        save.setTextSize(16);
        save.setTextColor(Color.WHITE);
        titleBar.setRigthView(save);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when validation passes; a failed check shows its own
                // toast and nothing else happens.
                if (isSave()) {
                    bankupdate();
                }

            }
        });

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bankmessage);
        bankname = (EditText) findViewById(R.id.bank_name);
        // Each field gets a listener with its maximum length and the message to show when that
        // length is reached.
        bankname.addTextChangedListener(new EditTextInputListenerUtil(50, "开户名不超过50位", bankname, this));
        banknumber = (EditText) findViewById(R.id.bank_number);
        banknumber.addTextChangedListener(new EditTextInputListenerUtil(19, "卡号不超过19位", banknumber, this));
        banktype = (EditText) findViewById(R.id.bank_type);
        banktype.addTextChangedListener(new EditTextInputListenerUtil(100, "开户行不超过100位", banktype, this));
    }

    @Override
    public void initData() {
        if (Entity != null) {
            bankname.setText(Entity.getAccountName());

            // A blank stored card number is shown as an empty field instead of the raw value.
            if (StringUtil.isBlank(Entity.getBankAccount())) {
                banknumber.setText("");
            } else {
                banknumber.setText(Entity.getBankAccount());
            }
            banktype.setText(Entity.getBankName());
        }


    }

    public void bankupdate() {
        // The values are captured as finals so the success callback returns exactly what was sent,
        // even if the fields change while the request is pending.
        final String accountName = bankname.getText().toString().trim();
        final String bankAccount = banknumber.getText().toString().trim();
        final String bankName = banktype.getText().toString().trim();
        // This screen edits only the three fields; the V2 call's bank code, branch and region go empty.
        NetAPI.getBank(accountName, bankAccount, bankName, "", "", "", "", "", "", "", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // This only warns when offline; the return ends start() and does not cancel the
                // request.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }

            }

            @Override
            public void onSuccess(String result) {

                // The response body is not read; a successful call alone is enough to hand the
                // entered values back.
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                bundle.putString("bankAccount", bankAccount);
                bundle.putString("bankName", bankName);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onErro(String request, Exception e) {
                // The offline message takes priority; otherwise the text passed in by the callback
                // is shown as it is.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                } else {
                    TostUtil.show(request);
                }

            }

            @Override
            public void complite() {


            }
        }, TAG);

    }

    /**
     * The checks run in order and only the first failure shows a toast; the result is true only
     * when all of them pass.
     */
    public boolean isSave() {
        boolean valid = false;
        String bankname1 = bankname.getText().toString().trim();
        String number1 = banknumber.getText().toString().trim();
        String banktype1 = banktype.getText().toString().trim();

        if (bankname1.equals("") || bankname1.equals(null)) {
            TostUtil.show("请输入开户名");
        } else if (number1.equals("") || number1.equals(null)) {
            TostUtil.show("请输入银行卡号");
        } else if (number1.length() > 19 || number1.length() < 16) {
            TostUtil.show("请输入正确的银行卡号");
        } else if (banktype1.equals("") || banktype1.equals(null)) {
            TostUtil.show("请输入开户行");
        } else {
            valid = true;
        }

        return valid;

    }

    @Override
    public void initListener() {


    }


    @Override
    public void onClick(View v) {

    }

    //弹出对话框
    public void showDialogToDo() {
        // A new view is inflated on every call, so each dialog is built fresh and userid and pwd
        // are rebound to its fields.
        final View view = LayoutInflater.from(this).inflate(R.layout.activity_banklogin, null);
        // This looks up the activity's own content, not the inflated dialog view.
        layout = (ScrollView) findViewById(R.id.layout);
        userid = (EditText) view.findViewById(R.id.et_userid);
        userid.clearFocus();
        pwd = (EditText) view.findViewById(R.id.et_password);
        pwd.requestFocus();
        // The user field is prefilled from the stored "user" value, or left empty if none is
        // stored.
        String userphone = sp.getString("user", "");
        userid.setText(userphone);
        // Cancel finishes the whole activity, so the bank fields cannot be used without
        // confirming; confirm checks the network first and then the password.
        CommonDialog commonDialog = new CommonDialog(BankMessageActivity.this, view, getResources().getString(R.string.logintitle), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                finish();
            }
        }, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                } else {
                    if (isLogin()) {
                        // After a correct password, the activity's scroll view takes on the
                        // visibility of the dialog's content view.
                        layout.setVisibility(view.getVisibility());

                    }
                }
            }
        });
        // Touching outside the dialog does not dismiss it, so only its two buttons close it.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }


    /**
     * The mismatch is tested first, so empty input against a non-empty stored password reports a
     * wrong password; the empty-input message appears only when the stored value is also empty.
     * Each failure opens a fresh dialog through showDialogToDo.
     */
    protected boolean isLogin() {

        boolean valid = false;
        String pwd1 = pwd.getText().toString().trim();
        String pwd2 = sp.getString("password", "");
        if (!pwd1.equals(pwd2)) {
            TostUtil.show("密码错误，请重新输入");
            showDialogToDo();
            return valid;
        } else if (pwd1.equals("")) {
            TostUtil.show("密码不能为空");
            showDialogToDo();
            return valid;
        } else {
            valid = true;
            return valid;
        }

    }

    @Override
    protected void onResume() {
        // Called on every resume, so coming back to this screen from anywhere asks for the
        // password again.
        showDialogToDo();
        super.onResume();

    }
}
