/*
 * Shows a menu of three company-settings rows and sends each tap to another screen. initView binds
 * the three rows, initListener points all of them at this activity's onClick, and onClick branches
 * on the tapped view id. The invoice and paste rows open their screens at once. The standards row
 * first asks the server for the branch standard setting and picks the next screen from the first
 * entry of the reply.
 */
package com.welmelin.telmevel.ui.my.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BranchStdSetEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.InvoiceListActivity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity {

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    private LinearLayout invoiceinfo;
    private LinearLayout standards;
    private LinearLayout tiepiao;

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.company_info);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_companyinfos);
        invoiceinfo = (LinearLayout) findViewById(R.id.ll_invoiceinfo);
        standards = (LinearLayout) findViewById(R.id.ll_standards);
        tiepiao = (LinearLayout) findViewById(R.id.ll_tiepiao);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        invoiceinfo.setOnClickListener(this);
        standards.setOnClickListener(this);
        tiepiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_invoiceinfo) {
            Bundle bundle = new Bundle();
            // The list screen receives the value 2 under the key TYPE in its extras.
            bundle.putInt("TYPE", 2);
            startActivity(InvoiceListActivity.class, bundle);
        } else if (i == R.id.ll_standards) {
            // Only onSuccess acts. The start, error and complete handlers are empty, so a failed
            // request leaves the user on this menu with no message.
            NetAPI.getBranchStdSet(new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String json) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<BranchStdSetEntity>
                    // type, so Gson builds entity objects rather than untyped maps.
                    Type type = new TypeToken<List<BranchStdSetEntity>>() {
                    }.getType();
                    List<BranchStdSetEntity> branchStdSetEntityList =
                            gson.fromJson(json, type);
                    // The reply must hold at least one entry, because get(0) is read without a
                    // check. A paramValue of 1 opens the branch chooser with arguments 0 and 1.
                    // Any other value opens the expense type standard screen directly.
                    if (branchStdSetEntityList.get(0).getParamValue() == 1) {
                        BranchChooseActivity.launch(CompanyInfoActivity.this, 0, 1);
                    } else {
                        CompanyInfoActivity.this.startActivity(ExpenseTypeStandardActivity.class);
                    }
                }

                @Override
                public void onErro(String erro, Exception e) {
                }

                @Override
                public void complite() {
                }

            }, TAG);

        } else if (i == R.id.ll_tiepiao) {//粘贴信息
            startActivity(PasteTicketShowActivity.class);
        }
    }
}
