/*
 * Form that adds a new payee bank account or edits an existing one, then saves it with
 * NetAPI.savePayee. A UserBankEntity passed under "DATA" switches on edit mode: the title changes
 * and initData copies its values into the fields and into bankInfoEntity. Picking a bank through
 * ClearingBankActivity, request code 1, replaces bankInfoEntity. The add button, bound in the
 * binding class, checks the payee, sends the form and, when the reply is a positive id, returns a
 * new UserBankEntity under "DATA" with RESULT_OK.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.ArrayList;

public class NewUserBankActivity extends BaseActivity {
    TitleEditText tetPayee;
    TitleEditText tetBankAccount;
    TitleEditText tetPhone;
    TextView btnAdd;
    TitleTextView ttvBankName;
    TitleTextView ttvClearingBank;
    TitleTextView ttvProvince;
    TitleTextView ttvCredentialType;
    TitleEditText tetIdentityCardId;
    TitleEditText tetRoutingNumber;
    TitleEditText tetSwiftCode;

    /**
     * Read in onCreate before the superclass call. Null means add mode: a new title, and id 0 sent
     * on save.
     */
    private UserBankEntity userBankEntity;
    /**
     * Holds the bank fields that savePayee sends; in add mode it stays a fresh empty entity until
     * a bank is picked.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * 证件类型
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void launchForResult(Context context, int requestCode) {
        Intent from = new Intent(context, NewUserBankActivity.class);
        ((Activity) context).startActivityForResult(from, requestCode);
    }

    public static void launchForResult(Context context, UserBankEntity userBankEntity, int requestCode) {
        Intent from = new Intent(context, NewUserBankActivity.class);
        // Uses the same "DATA" key that onCreate reads.
        from.putExtra("DATA", userBankEntity);
        ((Activity) context).startActivityForResult(from, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userBankEntity = getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (userBankEntity == null) {
            titleBar.setTitle(getString(R.string.xinzengshoukuanren));
        } else {
            titleBar.setTitle(getString(R.string.bianjishoukuanren));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_new_user_bank);
    }

    @Override
    public void initData() {
        if (userBankEntity != null) {
            tetPayee.setText(userBankEntity.getPayee());
            ttvCredentialType.setText(userBankEntity.getCredentialType());
            tetIdentityCardId.setText(userBankEntity.getIdentityCardId());
            ttvBankName.setText(userBankEntity.getBankOutlets());
            ttvClearingBank.setText(userBankEntity.getDepositBank());
            tetBankAccount.setText(userBankEntity.getBankAccount());
            tetPhone.setText(userBankEntity.getTel());
            ttvClearingBank.setText(userBankEntity.getDepositBank());
            ttvProvince.setText(StringUtil.addStr(userBankEntity.getBankProvince(), userBankEntity.getBankCity(), "/"));

            tetRoutingNumber.setText(userBankEntity.getRoutingNumber());
            tetSwiftCode.setText(userBankEntity.getSwiftCode());

            // Mirrors the stored bank so that saving without picking again sends the same values.
            // Note the mapping: depositBank goes to clearingBank, bankNo to clearingBankNo, cnaps
            // to bankNo and bankOutlets to bankName.
            bankInfoEntity.setClearingBank(userBankEntity.getDepositBank());
            bankInfoEntity.setClearingBankNo(userBankEntity.getBankNo());
            bankInfoEntity.setClearingBankCode(userBankEntity.getBankCode());
            bankInfoEntity.setBankNo(userBankEntity.getCnaps());
            bankInfoEntity.setBankName(userBankEntity.getBankOutlets());
            bankInfoEntity.setProvinceCode(userBankEntity.getBankProvinceCode());
            bankInfoEntity.setProvinceName(userBankEntity.getBankProvince());
            bankInfoEntity.setCityCode(userBankEntity.getBankCityCode());
            bankInfoEntity.setCityName(userBankEntity.getBankCity());
            bankInfoEntity.setRoutingNumber(userBankEntity.getRoutingNumber());
            bankInfoEntity.setSwiftCode(userBankEntity.getSwiftCode());
        }
        // Filled on every initData call, so it must run only once per screen, or the picker shows
        // each type twice.
        options1Items.add(getString(R.string.shenfenzheng));
        options1Items.add(getString(R.string.hukoubu));
        options1Items.add(getString(R.string.huzhao));
        options1Items.add(getString(R.string.junrenzheng));
        options1Items.add(getString(R.string.kangaotaishenfenzheng));
        options1Items.add(getString(R.string.wujinshenfenzheng));
        options1Items.add(getString(R.string.bianminchurujingtongxingzheng));

    }

    @Override
    public void initListener() {
        // Only these two rows use this activity's onClick; the add button is wired in the binding
        // class.
        ttvCredentialType.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_bank_name://选择开户银行
                // Request code 1 is the one onActivityResult checks for a picked bank.
                ClearingBankActivity.launchForResult(this, 1);
                break;
            case R.id.ttv_credentialType://证件类型
                OptionsPickerView pvOptions;
                pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tx = options1Items.get(option1);
                                ttvCredentialType.setText(tx);
                            }
                        }).setTitleText(getString(R.string.id_type)).build();
                pvOptions.setPicker(options1Items, null, null);
                pvOptions.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier bank values and labels as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The whole bankInfoEntity is replaced by the picked one; the routing number and
                // SWIFT code are sent and returned from their own text fields, so they are kept.
                bankInfoEntity = data.getParcelableExtra("DATA");
                ttvBankName.setText(bankInfoEntity.getBankName());
                ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                // Built by plain concatenation, so a missing province or city name shows up as the
                // text "null".
                ttvProvince.setText(bankInfoEntity.getProvinceName() + "/" + bankInfoEntity.getCityName());
            }
        }
    }

    public void onViewClicked() {
        // The payee is the only field checked; its hint text is shown as the message.
        if (StringUtil.isBlank(tetPayee.getText())) {
            TostUtil.show(tetPayee.getContent().getHint().toString());
            return;
        }
        // Id 0 asks for a new record; an existing id updates that payee.
        NetAPI.savePayee(userBankEntity == null ? 0 : userBankEntity.getId(), tetPayee.getText(), tetBankAccount.getText(),
                tetPhone.getText(), bankInfoEntity.getClearingBank(), bankInfoEntity.getClearingBankCode(), bankInfoEntity.getClearingBankNo(),
                bankInfoEntity.getBankNo(), bankInfoEntity.getBankName(), bankInfoEntity.getProvinceCode(), bankInfoEntity.getProvinceName(),
                bankInfoEntity.getCityCode(), bankInfoEntity.getCityName(), ttvCredentialType.getText(),
                tetIdentityCardId.getText(), tetRoutingNumber.getText(), tetSwiftCode.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String Response) {
                        // Only a reply that StringUtil.getInt turns into a positive number counts
                        // as saved; any other reply leaves the screen open with no message.
                        if (StringUtil.getInt(Response) > 0) {
                            Intent data = new Intent();
                            // This returned entity takes its routing number and SWIFT code from
                            // the text fields, the same values the request above sent.
                            data.putExtra("DATA", new UserBankEntity(StringUtil.getInt(Response), tetPayee.getText(), tetBankAccount.getText()
                                    , ttvClearingBank.getText(),tetPhone.getText(), bankInfoEntity.getClearingBankCode(),
                                    bankInfoEntity.getClearingBankNo(), bankInfoEntity.getProvinceCode(), bankInfoEntity.getProvinceName(), bankInfoEntity.getCityCode(),
                                    bankInfoEntity.getCityName(), bankInfoEntity.getBankNo(), bankInfoEntity.getBankName(),ttvCredentialType.getText(),
                                    tetIdentityCardId.getText(),tetRoutingNumber.getText(),tetSwiftCode.getText()));
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String ErroMsg, Exception e) {
                        // Server or network errors are shown as a toast and the form keeps its
                        // input.
                        TostUtil.show(ErroMsg);
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }
}
