/*
 * First step of joining an existing company. The user enters a company ID, and Next checks that it
 * is not empty. The ID is looked up with NetAPI.getCorpId, and on success the company name and ID
 * go to JoinCompanyTwoActivity before this screen closes. Each onResume starts a thread that waits
 * one second, then sends message 1 to the handler h. h runs on the main thread and forces the soft
 * keyboard open for the ID field.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.GetCorpIdEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class JoinCompanyOneActivity extends BaseActivity {
    private EditText cropId;//公司ID
    private Button next;//下一步
    /**
     * The handler is created when the activity object is built on the main thread, so
     * handleMessage runs on the UI thread. showSoftInput is called from there rather than from the
     * sleeping worker thread.
     */
    Handler h = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only message 1 opens the keyboard. onResume is the only place that sends messages to
            // this handler.
            if (msg.what == 1) {

                // 获取一个InputMethodManager对象
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // 强制弹出公司ID输入框的键盘
                inputMgr.showSoftInput(cropId, InputMethodManager.SHOW_FORCED);

            }

            super.handleMessage(msg);

        }

    };
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.join_exist_company));
    }

    //初始化控件
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_join_exist_corpid);
        cropId=(EditText) findViewById(R.id.et_cropid);
        next=(Button) findViewById(R.id.btn_next);
    }

    //初始化数据
    @Override
    public void initData() {

    }

    //添加监听器
    @Override
    public void initListener() {
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                if (isNull()){
                    joinCorp();
                }
                break;
            default:break;
        }
    }

    /**
     * 判断EditText是否为空
     *
     */
    public boolean isNull(){
        String cropId_text=cropId.getText().toString().trim();
        // The equals(null) test is always false. The blank check that blocks the request comes
        // from equals("") after trim.
        if (cropId_text.equals("")||cropId_text.equals(null)){
            TostUtil.show(getString(R.string.please_enter_corpid));
            return false;
        }
        return true;
    }

    /**
     * 通过ID获取公司信息
     *
     */
    public void joinCorp(){
        final String Id=cropId.getText().toString().trim();
        NetAPI.getCorpId(Id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson =new Gson();
                GetCorpIdEntity getCorpIdEntity=gson.fromJson(result,GetCorpIdEntity.class);
                // Gson gives null for an empty body, and in that case the screen stays open with
                // no message.
                if (getCorpIdEntity!=null){
                    Bundle bundle =new Bundle();
                    bundle.putString("name",getCorpIdEntity.getCompanyName());
                    // The keys "name" and "Id" must match the keys JoinCompanyTwoActivity reads in
                    // its onCreate.
                    bundle.putString("Id",Id);
                    startActivity(JoinCompanyTwoActivity.class,bundle);
                    finish();
                }
            }

            @Override
            public void onErro(String info, Exception e) {
                // Every failure shows the not_exist message, and the server's info text is not
                // used.
                TostUtil.show(getString(R.string.not_exist));
            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    @Override
    protected void onResume() {
        // 延迟一秒后弹出键盘
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {

                    // The one-second wait runs on a worker thread, so the UI is not blocked. An
                    // interruption ends the wait early, and the message is still sent.
                    Thread.sleep(1000);

                } catch (InterruptedException e) {

                    e.printStackTrace();

                }

                h.sendEmptyMessage(1);

            }

        }).start();
        super.onResume();
    }
}
