/*
 * Lets the user create a new supplier (beneficiary) or edit one passed in, then saves it over the
 * network. launch() puts a numbering mode and an optional entity into the Intent. onCreate reads
 * them, and initView then either fills every field from the entity or sets up an empty form.
 * Category, bank and taxpayer type are picked elsewhere: the category arrives as an EventBus
 * event, the bank through onActivityResult with request code 1, and the taxpayer type from an
 * in-place picker. Each picker writes into the widgets or into bankInfoEntity. The title-bar Save
 * label calls saveCompany, which checks the form, sends every value to saveFBeneficiary, and on
 * success posts ResultOkEvent and closes the screen.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.SupplierCatEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.ClearingBankActivity;
import com.welmelin.telmevel.ui.Commom.SupplierCatChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSupplierActivity extends BaseActivity {

    @BindView(R.id.tet_no)
    TitleEditText tetNo;
    @BindView(R.id.tet_name)
    TitleEditText tetName;
    @BindView(R.id.tet_bank_account)
    TitleEditText tetBankAccount;
    @BindView(R.id.tet_contact)
    TitleEditText tetContact;
    @BindView(R.id.tet_phone)
    TitleEditText tetPhone;
    @BindView(R.id.tet_address)
    TitleEditText tetAddress;
    @BindView(R.id.tet_zip_code)
    TitleEditText tetZipCode;
    @BindView(R.id.tet_email)
    TitleEditText tetEmail;
    @BindView(R.id.activity_add_supplier)
    ScrollView activityAddSupplier;
    @BindView(R.id.ttv_last_code)
    TitleTextView ttvLastCode;
    @BindView(R.id.ttv_supplier_cat)
    TitleTextView ttvSupplierCat;
    @BindView(R.id.tet_swift_code)
    TitleEditText tetSwiftCode;
    @BindView(R.id.ttv_bank_name)
    TitleTextView ttvBankName;
    @BindView(R.id.ttv_clearingBank)
    TitleTextView ttvClearingBank;
    @BindView(R.id.ttv_province)
    TitleTextView ttvProvince;
    @BindView(R.id.tet_vms_code)
    TitleEditText tetVmsCode;
    @BindView(R.id.tet_taxpayerID)
    TitleEditText tetTaxpayerID;
    @BindView(R.id.ttv_TaxpayerType)
    TitleTextView ttvTaxpayerType;

    /**
     * Supplier id sent as the first save argument; "0" stays for a new supplier and is replaced by
     * the entity's id in edit mode.
     */
    private String id = "0";

    /**
     * Bank data sent on save: clearing bank, branch, CNAPS number and province/city. It is seeded
     * from the entity when editing and replaced wholesale when ClearingBankActivity returns, so an
     * unchanged bank is re-sent as loaded.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

    /**
     * Intent extra key for the supplier being edited; the bank picker's result also uses the
     * literal "DATA".
     */
    private static String DATA = "DATA";

    private BeneficiaryEntity entity;

    //0 自动生成编号 1 手动输入
    private int suppCodeIsSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so they are already set for the setup hooks
        // initView relies on. A missing numbering extra defaults to 0.
        entity = getIntent().getParcelableExtra(DATA);
        suppCodeIsSystem = getIntent().getIntExtra("SuppCodeIsSystem", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the screen in add mode; with no DATA extra, entity stays null.
     */
    public static void launch(Context c, int suppCodeIsSystem) {
        Intent it = new Intent(c, AddSupplierActivity.class);
        it.putExtra("SuppCodeIsSystem", suppCodeIsSystem);
        c.startActivity(it);
    }

    /**
     * Opens the screen in edit mode for the given supplier.
     */
    public static void launch(Context c, int suppCodeIsSystem, BeneficiaryEntity entity) {
        Intent it = new Intent(c, AddSupplierActivity.class);
        it.putExtra("SuppCodeIsSystem", suppCodeIsSystem);
        it.putExtra(DATA, entity);
        c.startActivity(it);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The Save label is a plain TextView placed in the title bar; tapping it runs the
        // validation and request in saveCompany.
        titleBar.setTitle(getString(R.string.add_new_supplier));
        TextView view = new TextView(this);
        view.setTextColor(getResources().getColor(R.color.menu_text_blue));
        view.setText(getString(R.string.save));
        titleBar.setRigthView(view);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCompany();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_supplier);
        // The taxpayer ID and type fields are shown only for company id 11888; saveCompany checks
        // the type only while it is visible.
        if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 11888) {
            tetTaxpayerID.setVisibility(View.VISIBLE);
            ttvTaxpayerType.setVisibility(View.VISIBLE);
        }

        // In edit mode the number field stays visible, and it is editable only under manual
        // numbering (1). In add mode with system numbering (0) it is hidden entirely, and
        // ttvLastCode is hidden in both cases.
        if (entity != null) {
            ttvLastCode.setVisibility(View.GONE);
            if (suppCodeIsSystem == 0) {
                tetNo.getContent().setEnabled(false);
            } else {
                tetNo.getContent().setEnabled(true);
            }

            id = entity.getId();
            tetNo.setText(entity.getCode());
            tetName.setText(entity.getName());

            //纳税人识别号
            tetTaxpayerID.setText(entity.getTaxpayerID());
            //纳税人类型
            ttvTaxpayerType.setText(entity.getTaxpayerType());
            // reserve1 holds the hidden id behind the displayed text; saveCompany sends it
            // alongside the label.
            ttvTaxpayerType.setReserve1(entity.getTaxpayerTypeId());

            ttvSupplierCat.setReserve1(entity.getCatid());
            ttvSupplierCat.setText(entity.getCatName());
            tetSwiftCode.setText(entity.getSwiftCode());
            tetVmsCode.setText(entity.getVmsCode());
            tetBankAccount.setText(entity.getBankAccount());
            ttvBankName.setText(entity.getBankOutlets());
            ttvClearingBank.setText(entity.getDepositBank());
            // Shows province and city joined by "/".
            ttvProvince.setText(StringUtil.addStr(entity.getBankProvince(), entity.getBankCity(), "/"));
            tetContact.setText(entity.getContacts());
            tetPhone.setText(entity.getTelephone());
            tetEmail.setText(entity.getEmail());
            tetAddress.setText(entity.getAddress());
            tetZipCode.setText(entity.getPostCode());

            // Field names differ between the two entities: depositBank maps to clearingBank,
            // bankNo to clearingBankNo, and cnaps to bankNo.
            bankInfoEntity.setClearingBank(entity.getDepositBank());
            bankInfoEntity.setClearingBankNo(entity.getBankNo());
            bankInfoEntity.setClearingBankCode(entity.getBankCode());

            bankInfoEntity.setBankNo(entity.getCnaps());
            bankInfoEntity.setBankName(entity.getBankOutlets());

            bankInfoEntity.setProvinceCode(entity.getBankProvinceCode());
            bankInfoEntity.setProvinceName(entity.getBankProvince());
            bankInfoEntity.setCityCode(entity.getBankCityCode());
            bankInfoEntity.setCityName(entity.getBankCity());
        } else {
            ttvLastCode.setVisibility(View.GONE);
            if (suppCodeIsSystem == 0) {
                tetNo.getContent().setEnabled(false);
                tetNo.setVisibility(View.GONE);
            } else {
                tetNo.getContent().setEnabled(true);
            }
        }
    }

    @Override
    public void initListener() {
        ttvSupplierCat.setOnClickListener(this);
        ttvBankName.setOnClickListener(this);
        ttvTaxpayerType.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_supplier_cat: {
                // Passes the currently selected category id; the choice comes back as a
                // SupplierCatEntity event handled by supplierCat.
                SupplierCatChooseActivity.launch(AddSupplierActivity.this, ttvSupplierCat.getReserve1());
                break;
            }

            case R.id.ttv_bank_name: {
                // Request code 1 is the one onActivityResult matches for the bank result.
                ClearingBankActivity.launchForResult(AddSupplierActivity.this, 1);
                break;
            }
            case R.id.ttv_TaxpayerType: {
                List<String> list = new ArrayList<>();
                list.add("一般纳税人");
                list.add("小规模纳税人");

                OptionsPickerView builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                        // reserve1 stores the chosen index as text, so picking the second entry
                        // stores "1" next to its label.
                        ttvTaxpayerType.setText(list.get(option1));
                        ttvTaxpayerType.setReserve1(option1 + "");
                    }
                })
                        .setTitleText(ttvTaxpayerType.getTitle())
                        .build();
                builder.setPicker(list, null, null);
                builder.show();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The whole bank object is replaced by the one returned under "DATA". Here
                // province and city are concatenated directly instead of through
                // StringUtil.addStr.
                bankInfoEntity = data.getParcelableExtra("DATA");
                ttvBankName.setText(bankInfoEntity.getBankName());
                ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                ttvProvince.setText(bankInfoEntity.getProvinceName() + "/" + bankInfoEntity.getCityName());
            }
        }
    }

    /**
     * Runs on the main thread because it updates views; it takes the category posted by the
     * category chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supplierCat(SupplierCatEntity entity) {
        ttvSupplierCat.setText(entity.getName());
        ttvSupplierCat.setReserve1(entity.getId() + "");
    }

    private void saveCompany() {
        // Checks run in order: supplier number (only under manual numbering), name, taxpayer type
        // (only when shown), then bank account. The first failure shows a toast and stops.
        if (suppCodeIsSystem == 1 && StringUtil.isBlank(tetNo.getText().trim())) {
            TostUtil.show(getString(R.string.please_enter) + tetNo.getTitle());
            return;
        }

        if (StringUtil.getInstance().isNullStr(tetName.getText().trim())) {
            TostUtil.show(getString(R.string.ente_supplier_hint));
            return;
        }

        if (ttvTaxpayerType.getVisibility() == View.VISIBLE) {
            if (StringUtil.getInstance().isNullStr(ttvTaxpayerType.getText().trim())) {
                TostUtil.show(getString(R.string.approve_please_choose) + ttvTaxpayerType.getTitle());
                return;
            }
        }

        if (StringUtil.getInstance().isNullStr(tetBankAccount.getText().trim())) {
            TostUtil.show(getString(R.string.please_enter) + tetBankAccount.getTitle());
            return;
        }

        NetAPI.saveFBeneficiary(id + "", tetNo.getText(), tetName.getText(), StringUtil.getIntString(ttvSupplierCat.getReserve1()), ttvSupplierCat.getText(),
                tetBankAccount.getText(), tetContact.getText(), tetPhone.getText(), tetEmail.getText(), tetAddress.getText(), tetZipCode.getText(),
                tetSwiftCode.getText(), tetVmsCode.getText(), bankInfoEntity.getClearingBank(), bankInfoEntity.getClearingBankCode(), bankInfoEntity.getClearingBankNo(), bankInfoEntity.getBankNo()
                , bankInfoEntity.getBankName(), bankInfoEntity.getProvinceCode(), bankInfoEntity.getProvinceName(), bankInfoEntity.getCityCode(), bankInfoEntity.getCityName(),
                tetTaxpayerID.getText(), StringUtil.getNullString(ttvTaxpayerType.getReserve1()), ttvTaxpayerType.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String text) {
                        // A body of "-1" means the supplier already exists; the screen stays open
                        // so the user can correct it.
                        if (text.equals("-1")) {
                            TostUtil.show(getString(R.string.supplier_isexist));
                            return;
                        }
                        // ResultOkEvent tells listeners that a supplier was saved before this
                        // screen closes.
                        EventBus.getDefault().post(new ResultOkEvent());
                        finish();
                    }

                    @Override
                    public void onErro(String erroStr, Exception e) {
                        TostUtil.show(erroStr);
                    }

                    @Override
                    public void complite() {
                        // Runs after success or error, so the progress shown in start is always
                        // dismissed.
                        dissmisProgress();
                    }
                }, TAG);
    }

}
