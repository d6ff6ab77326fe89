/*
 * Single-field form that adds or renames an entry in one of two purchase setting lists: purchase
 * types or purchase payment types. mode from the launch extras chooses the title and which of four
 * requests the title bar's Save sends: 1 adds a type, 2 updates a type, 3 adds a payment type and
 * 4 updates a payment type. For modes 2 and 4 the existing PurchaseSetTypeEntity comes from the
 * ITEM extra; its type fills the field and its id goes into the update. Each request rejects a
 * blank trimmed name, shows progress while it runs and closes the screen on success.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PurchaseSetTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddPurchaseActivity extends BaseActivity {
    private TitleEditText addname;
    /**
     * Extra keys: MODE holds 1 to 4, and ITEM holds the Parcelable entity for modes 2 and 4.
     */
    public static final String MODE = "MODE";
    public static final String ITEM = "ITEM";
    /**
     * Stays 1 (add type) when the intent has no extras. Extras without MODE give 0 from getInt,
     * and none of the mode branches handles 0.
     */
    private int mode=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if (null!=bundle){
            // Read before super.onCreate so mode and itemsEntity are set for any code the base
            // class runs during its onCreate.
            mode=bundle.getInt(MODE);
            // Only the update modes carry an existing item; for modes 1 and 3, itemsEntity stays
            // null.
            if (mode==2||mode==4){
                itemsEntity=bundle.getParcelable(ITEM);
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (mode==1){
            titleBar.setTitle(getString(R.string.add_purchase_type));
        }else if (mode==2){
            titleBar.setTitle(getString(R.string.update_purchase_type));
        }else if (mode==3){
            titleBar.setTitle(getString(R.string.add_purchase_pay_type));
        }else if (mode==4){
            titleBar.setTitle(getString(R.string.update_purchase_pay_type));
        }

        // Save is a plain TextView set as the title bar's right view. Its click dispatches on
        // mode, and a mode outside 1 to 4 does nothing.
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.save));
        titleBar.setRigthView(textView);

        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode==1){
                    add();
                }else if (mode==2){
                    upData();
                }else if (mode==3){
                    addPay();
                }else if (mode==4){
                    upDataPay();
                }

            }
        });

    }
    /**
     * Record being edited in modes 2 and 4, otherwise null.
     */
    PurchaseSetTypeEntity itemsEntity;
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_addsinglename);
        addname = (TitleEditText) findViewById(R.id.et_addname);
    }

    @Override
    public void initData() {

        // Fills the field with the current type and places the cursor after its last character, so
        // a 5-character type gives selection 5.
        if(mode==2){
            if (itemsEntity!=null){
                addname.setText(itemsEntity.getType());
                addname.getContent().setSelection(itemsEntity.getType().length());
            }
        }else if (mode==4){
            if (itemsEntity!=null){
                addname.setText(itemsEntity.getType());
                addname.getContent().setSelection(itemsEntity.getType().length());
            }
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
    public void add(){
        // The name is trimmed before both the blank check and the request, so an input of only
        // spaces counts as empty.
        String string=addname.getText().toString().trim();
        if (StringUtil.getInstance().isNullStr(string)){
            TostUtil.show(getString(R.string.name_nonull));
        }else{
            NetAPI.inserPurchaseType(string, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onErro(String msg, Exception e) {
                    TostUtil.show(getString(R.string.add_fail));
                }

                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String json) {
                    finish();
                    TostUtil.show(getString(R.string.add_success));

                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            },TAG);
        }
    }

    private void upData() {
        String aString = addname.getText().toString().trim();
            if (StringUtil.getInstance().isNullStr(aString)){
                TostUtil.show(getString(R.string.name_nonull));
            }else{
                // Sends the edited entity's id with the new name. itemsEntity is set only in the
                // update modes that reach this method.
                NetAPI.updatePurchaseType(itemsEntity.getId(), aString, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(getString(R.string.save_failed));
                    }

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String json) {
                        TostUtil.show(getString(R.string.update_success));
                        finish();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
            }
    }




    private void addPay() {
        String string=addname.getText().toString().trim();
        if (StringUtil.getInstance().isNullStr(string)){
            TostUtil.show(getString(R.string.name_nonull));
        }else{
            NetAPI.inserPurchasePay(string, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onErro(String msg, Exception e) {
                    // Unlike the add-type path, a failure here shows the server's message instead
                    // of a fixed string.
                    TostUtil.show(msg);
                }

                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String json) {
                    finish();
                    TostUtil.show(getString(R.string.add_success));

                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            },TAG);
        }
    }

    private void upDataPay() {
        String aString = addname.getText().toString().trim();
        if (StringUtil.getInstance().isNullStr(aString)){
            TostUtil.show(getString(R.string.name_nonull));
        }else{
            // Same flow as upData, but against the payment-type endpoint.
            NetAPI.updatePurchasePay(itemsEntity.getId(), aString, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onErro(String msg, Exception e) {

                }

                @Override
                public void start() {
                    showProgress();
                }

                @Override
                public void onSuccess(String json) {
                    TostUtil.show(getString(R.string.update_success));
                    finish();
                }

                @Override
                public void complite() {
                    dissmisProgress();
                }
            },TAG);
        }
    }

    /**
     * Created when the activity is built on the main thread, so handleMessage runs there and can
     * use the view and the input method.
     */
    Handler h=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                // Message 1 forces the soft keyboard open for the name field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(addname, InputMethodManager.SHOW_FORCED);
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onResume() {
        // Each resume starts a thread that waits 1000 ms off the main thread and then messages h,
        // so the keyboard opens about a second after the screen resumes without blocking the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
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
