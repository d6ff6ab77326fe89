/*
 * Confirms and then deletes every reminder of one company on the server, and reports success to
 * its caller through the activity result. companyId comes from the CompanyId extra before
 * super.onCreate. A tap on btn_clear reaches onViewClicked through
 * ClearRemindActivity_ViewBinding, which opens a confirmation dialog whose sure button calls
 * deleteAllRemind.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;

public class ClearRemindActivity extends BaseActivity {

    @Override
    protected String getTag() {
        return getLocalClassName();
    }


    /**
     * Set and cleared by ClearRemindActivity_ViewBinding, so it stays package-visible.
     */
    TextView btnClear;

    /**
     * 0 when the CompanyId extra is missing.
     */
    private int companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            companyId = intent.getInt("CompanyId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.message_title_app_remi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_clear_remind);
    }

    public void onViewClicked() {
        new CommonDialog(ClearRemindActivity.this, getString(R.string.querenqingkong), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                deleteAllRemind();
            }
        }).show();
    }


    /**
     * On success it shows a toast and sets RESULT_OK without finishing, so ApprovalRemindActivity
     * reloads its first page once the user leaves. A failure shows a toast and leaves the result
     * unset.
     */
    public void deleteAllRemind() {
        NetAPI.deleteAllRemind(companyId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                TostUtil.show(getString(R.string.succeed));
                setResult(RESULT_OK);
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }
        }, TAG);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }


}
