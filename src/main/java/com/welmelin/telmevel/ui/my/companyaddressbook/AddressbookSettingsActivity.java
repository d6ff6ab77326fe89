/*
 * Shows the company settings menu: initView looks up the company header texts and ten clickable
 * rows, initListener makes the activity the click listener for each row, and onClick starts a
 * screen chosen by the row id. The company settings row first fetches the tax rate and passes it
 * to CompanyInfoActivity. The approval management row opens a help page in the web view. initData
 * asks the server for the company info and fills in the name and company number.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MycompanyInfoEntity;
import com.welmelin.telmevel.entity.TaxRateEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.my.financialsetting.CostcenterActivity;
import com.welmelin.telmevel.ui.my.invoice.PasteTicketActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;

public class AddressbookSettingsActivity extends BaseActivity {
    /**
     * initListener calls into each of these rows, so all of them must be looked up in initView
     * before listeners are set.
     */
    private LinearLayout company_settings, invite_colleagues, management_and_member, approval_management, addinvoice,
            pasteticket, costcenter, set_position, set_level, set_permission;
    private TextView cpname, companynumber;
    /**
     * Set only in the getMycompanyInfo success callback.
     */
    MycompanyInfoEntity mycompanyInfoEntity;
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.addressbook_settings));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_addressbooksettings);

        company_settings = (LinearLayout) findViewById(R.id.ll_company_settings);

        cpname = (TextView) findViewById(R.id.tv_cpofname);
        companynumber = (TextView) findViewById(R.id.tv_companynumber);
        // 发票抬头管理
        addinvoice = (LinearLayout) findViewById(R.id.ll_invoice);

        invite_colleagues = (LinearLayout) findViewById(R.id.ll_invite_colleagues_to_join);
        // 管理与员工
        management_and_member = (LinearLayout) findViewById(R.id.ll_management_and_member);
        // 职位管理
        set_position = (LinearLayout) findViewById(R.id.ll_set_position);
        // 职级管理
        set_level = (LinearLayout) findViewById(R.id.ll_set_level);
        // 角色设置
        set_permission = (LinearLayout) findViewById(R.id.ll_set_permission);
        // 审批管理
        approval_management = (LinearLayout) findViewById(R.id.ll_approval_management);


        pasteticket = (LinearLayout) findViewById(R.id.ll_pasteticket);
        costcenter = (LinearLayout) findViewById(R.id.ll_costcenter);


    }

    @Override
    public void initData() {
        getMycompanyInfo();
    }

    @Override
    public void initListener() {
        // All ten rows share this activity as their listener, and onClick tells them apart by view
        // id.
        company_settings.setOnClickListener(this);
        invite_colleagues.setOnClickListener(this);
        management_and_member.setOnClickListener(this);
        set_position.setOnClickListener(this);
        set_level.setOnClickListener(this);
        set_permission.setOnClickListener(this);
        approval_management.setOnClickListener(this);
        addinvoice.setOnClickListener(this);
        pasteticket.setOnClickListener(this);
        costcenter.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_company_settings:
                // This row waits for a network call before it navigates, and on error nothing
                // opens.
                NetAPI.getRate(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String t) {
                        // Gson returns null for an empty body, which takes the else branch and
                        // opens the screen without tax data under "tax".
                        TaxRateEntity taxRateEntity = new Gson().fromJson(t, TaxRateEntity.class);
                        if (taxRateEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("tax", taxRateEntity);
                            startActivity(CompanyInfoActivity.class, bundle);
                        } else {
                            startActivity(CompanyInfoActivity.class);
                        }
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String e, Exception exception) {

                    }
                }, TAG);
                break;
            case R.id.ll_invite_colleagues_to_join:
                startActivity(InviteColleaguesActivity.class);
                break;
            case R.id.ll_management_and_member:
                startActivity(ManagementMemberActivity.class);
                break;
            case R.id.ll_approval_management:
                // This row opens a fixed help URL in the web view, titled with the approval
                // management string.
                String url = "https://help.expense-app.example/Document/Instructions/approvalmanagement.html";
                MainWebViewActivity.launch(this, getString(R.string.approval_management), url);
                break;
            case R.id.ll_invoice:                      // 发票抬头
                startActivity(InvoiceListActivity.class);
                break;
            case R.id.ll_costcenter:
                startActivity(CostcenterActivity.class);
                break;
            case R.id.ll_set_position:
                startActivity(SetPositionActivity.class);
                break;
            case R.id.ll_set_level:
                startActivity(SetLevelActivity.class);
                break;
            case R.id.ll_set_permission:
                startActivity(SetPermissionActivity.class);
                break;
            case R.id.ll_pasteticket:
                startActivity(PasteTicketActivity.class);
                break;
            // Ids not listed here are ignored.
            default:
                break;
        }

    }



    public void getMycompanyInfo() {
        NetAPI.getMyCompanyInfo(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                mycompanyInfoEntity = new Gson().fromJson(t, MycompanyInfoEntity.class);
                if (mycompanyInfoEntity != null) {
                    // getCompany must be non-null here, and a blank name clears only the name text
                    // while the company number stays untouched.
                    if (StringUtil.isBlank(mycompanyInfoEntity.getCompany().getCompanyName())) {
                        cpname.setText("");
                    } else {
                        cpname.setText(mycompanyInfoEntity.getCompany().getCompanyName());
                        // The company number shows a localized label prefix followed by the
                        // company code.
                        companynumber.setText(getString(R.string.company_number) + mycompanyInfoEntity.getCompany().getCompanyCode());
                    }
                }

            }

            @Override
            public void complite() {

            }

            // On failure the header keeps whatever it showed before.
            @Override
            public void onErro(String e, Exception exception) {

            }
        }, TAG);
    }


}
