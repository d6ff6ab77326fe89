/*
 * Read-only version of the pasting instructions screen. It uses the same layout and fetches the
 * same text from the server, but has no title-bar button and no save path. The company info menu
 * opens it from its paste row.
 */
package com.welmelin.telmevel.ui.my.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PasteTicketsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.google.gson.Gson;

public class PasteTicketShowActivity extends BaseActivity {


    /**
     * ButterKnife fills this in onCreate. It stays null until then, so the reply handler depends
     * on that binding having run.
     */
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.specification_for_reimbursement);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_pasteticket);
    }

    @Override
    public void initData() {
        getContent();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }


    public void getContent() {
        NetAPI.getTickets(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // Only a non-null parsed reply updates the field. The error handler is empty, so
                // after a failed request the field keeps whatever text the layout gives it.
                PasteTicketsEntity pasteTicketsEntity = new Gson().fromJson(json, PasteTicketsEntity.class);
                if (pasteTicketsEntity != null) {
                    etContent.setText(pasteTicketsEntity.getDescription());
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
            }

            @Override
            public void complite() {
            }

        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so that the views bound to the layout can be found.
        ButterKnife.bind(this);
    }
}
