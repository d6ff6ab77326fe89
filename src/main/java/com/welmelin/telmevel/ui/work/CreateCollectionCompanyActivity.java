/*
 * Lets the user type a new collection company name and saves it through NetAPI.saveBeneficiary.
 * Both buttons go through onClick to saveCompany, with mode 1 or 2. After a successful save, the
 * activity finishes with RESULT_OK and an Intent that holds the mode under TYPE, plus the entered
 * name under NAME in mode 2. A blank entry or a server reply of "-1" keeps the screen open and
 * shows a toast.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 新建收款单位
 */

public class CreateCollectionCompanyActivity extends BaseActivity {

    /**
     * Keys for the result Intent extras. TYPE carries the mode passed to saveCompany, and NAME
     * carries the company name, which is set only in mode 2.
     */
    public static final String NAME = "name";
    public static final String TYPE = "type";
    private EditText company;
    private Button sure;
    private Button sureSave;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.creat_new_collection_company);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_create_new_collection_company);
        company = (EditText) this.findViewById(R.id.company);
        sure = (Button) this.findViewById(R.id.btn_sure);
        sureSave = (Button) this.findViewById(R.id.btn_sure_and_save);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        sure.setOnClickListener(this);
        sureSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                saveCompany(1);
                break;
            case R.id.btn_sure_and_save:
                saveCompany(2);
                break;
            default:
                break;
        }
    }

    /**
     * 保存收款单位
     * type 1只返回类型，2同时返回单位名称
     *
     */
    private void saveCompany(final int type) {
        // A blank or whitespace-only entry is rejected with a toast before any request is made.
        // For example, "  " trims to empty and never reaches the server.
        if (StringUtil.getInstance().isNullStr(company.getText().toString().trim())) {
            TostUtil.show(getString(R.string.enter_collection_company));
            return;
        }
        // The request is tagged with TAG. start shows the progress indicator and complite hides it
        // again.
        NetAPI.saveBeneficiary("", company.getText().toString(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                CreateCollectionCompanyActivity.this.showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // A reply of "-1" means the beneficiary already exists. The screen stays open so
                // the user can change the name.
                if (data.equals("-1")) {
                    TostUtil.show(getString(R.string.beneficiary_is_exist));
                } else {
                    TostUtil.show(getString(R.string.save_succeed));
                    Intent intent = new Intent();
                    intent.putExtra(TYPE, type);
                    // In mode 2 the caller also gets the name exactly as typed, without trimming,
                    // under NAME. Mode 1 returns TYPE alone.
                    if (type == 2) {
                        intent.putExtra(NAME, company.getText().toString());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onErro(String mess, Exception e) {
                TostUtil.show(mess);
            }

            @Override
            public void complite() {
                CreateCollectionCompanyActivity.this.dissmisProgress();
            }
        }, TAG);
    }

}
