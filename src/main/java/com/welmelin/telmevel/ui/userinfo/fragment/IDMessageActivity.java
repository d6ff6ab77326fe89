/*
 * Edits the user's ID card number. A parcelable under "ID" prefills the number and sets the type
 * label. The title bar's save action runs isSave, which rejects an empty number or one that
 * IdUitle refuses. It then calls update, which sends the label text and the number through
 * NetAPI.getID. On success it shows a toast, returns both values with RESULT_OK and finishes.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.IdUitle;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

/**
 * 修改实名认证类
 */

public class IDMessageActivity extends BaseActivity {


    /**
     * The type is a TextView, so the user cannot edit it; its displayed text is what update sends
     * as the credential type.
     */
    private TextView idtype;
    private EditText number;
    PersonMessageEntity personMessageEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            personMessageEntity = bundle.getParcelable("ID");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.id_message));
        TextView save = new TextView(this);
        save.setText(getString(R.string.save));
        save.setTextSize(16);
        save.setTextColor(Color.WHITE);
        titleBar.setRigthView(save);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave()) {
                    update();
                }

            }
        });


    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_idmessage);
        idtype = (TextView) findViewById(R.id.tv_id_type);
        number = (EditText) findViewById(R.id.et_id_number);
        number.addTextChangedListener(new EditTextInputListenerUtil(18, "身份证号不超过18位", number, this));

    }

    @Override
    public void initData() {
        if (personMessageEntity != null) {
            // The type label is set only when an entity was passed in; otherwise it keeps whatever
            // the layout shows.
            idtype.setText("身份证");
            if (StringUtil.isBlank(personMessageEntity.getIdentityCardId())) {
                number.setText("");
            } else {
                number.setText(personMessageEntity.getIdentityCardId());
                // Moves the cursor to the end of the prefilled number so typing continues after
                // it.
                number.setSelection(personMessageEntity.getIdentityCardId().length());
            }
        }


    }

    @Override
    public void initListener() {


    }


    @Override
    public void onClick(View v) {

    }

    public void update() {
        // Captured as finals so the success callback returns the same values that were submitted.
        final String credentialType = idtype.getText().toString().trim();
        final String identityCardId = number.getText().toString().trim();
        NetAPI.getID(credentialType, identityCardId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // Only warns when offline; the request still goes ahead.
                if (!NetWorkUtil.isConnected(getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                }
            }

            @Override
            public void onSuccess(String result) {
                TostUtil.show("证件信息保存成功");
                Bundle bundle = new Bundle();
                bundle.putString("credentialType", credentialType);
                bundle.putString("identityCardId", identityCardId);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onErro(String request, Exception e) {
                // The offline message takes priority over the text passed in by the callback.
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

    public boolean isSave() {

        boolean valid = false;
        String id = number.getText().toString().trim();
        // The empty check comes first, so the validator never receives an empty string.
        if (id.equals("") || id.equals(null)) {
            TostUtil.show("请输入身份证号");
        } else {
            IdUitle validator = new IdUitle();
            // Only the validator's verdict decides; there is no separate length check here beyond
            // the input listener.
            Boolean isValid = validator.isValidatedAllIdcard(id);//判断身份证号码
            if (!isValid) {
                TostUtil.show("请输入正确身份证号");
            } else {
                valid = true;
            }

        }

        return valid;


    }

}
