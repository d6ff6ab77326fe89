/*
 * Lets the user view and change the type and number of their identity document. A
 * PersonMessageEntity arrives in the "ID" extra and is stored before super.onCreate runs. initData
 * fills both fields from it, setIdType turning the stored type into its display label. The type is
 * picked from options1Items, and the OK button checks the input with isSave before updateID sends
 * it. updateID uses getIdType to turn the chosen label back into the stored type text. If the
 * number field still holds a '*', updateID sends the stored number in place of the shown text.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.IdUitle;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;

import java.util.ArrayList;

public class IdInfoActivtiy extends BaseActivity {
    private TextView idtype;
    private EditText number;
    private Button btn_ok;
    /**
     * Set from the "ID" extra and may stay null. When present, it supplies the starting values and
     * the real number whenever the shown one contains '*'.
     */
    PersonMessageEntity personMessageEntity;
    /**
     * Display labels for the type picker. The picker's selected index is an index into this list.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // The extras are read before super.onCreate, so the entity is already set when the
            // base class goes on to its own setup.
            personMessageEntity = bundle.getParcelable("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.id_message));

    }

    //初始化控件
    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_id);
        idtype=(TextView)findViewById(R.id.tv_idtype);
        number=(EditText) findViewById(R.id.et_idnumber);
        // Passes 18 and the id_type_over message to the shared input listener. initListener adds a
        // second watcher to this same field.
        number.addTextChangedListener(new EditTextInputListenerUtil(18, getString(R.string.id_type_over),number,this));
        btn_ok=(Button)findViewById(R.id.btn_ok);

    }

    //初始化数据
    @Override
    public void initData() {
        if (personMessageEntity!=null){
            idtype.setText(setIdType(personMessageEntity.getCredentialType()));
            if (StringUtil.isBlank(personMessageEntity.getIdentityCardId())){
                number.setText("");
            }else {
                // The shown number goes through StringUtil.bankAccountStr rather than being shown
                // raw. updateID and afterTextChanged treat a '*' in the field as a sign that this
                // formatted value has not been replaced.
                number.setText(StringUtil.bankAccountStr(personMessageEntity.getIdentityCardId()));
                // The cursor position comes from the length of the raw stored number, not from the
                // formatted text that was set.
                number.setSelection(personMessageEntity.getIdentityCardId().length());
            }
        }
        // These seven labels are the same ones that getIdType and setIdType compare against. Each
        // label added here needs a matching branch in both methods, or it maps to "".
        options1Items.add(getString(R.string.shenfenzheng));
        options1Items.add(getString(R.string.hukoubu));
        options1Items.add(getString(R.string.huzhao));
        options1Items.add(getString(R.string.junrenzheng));
        options1Items.add(getString(R.string.kangaotaishenfenzheng));
        options1Items.add(getString(R.string.wujinshenfenzheng));
        options1Items.add(getString(R.string.bianminchurujingtongxingzheng));
    }

    //初始化监听器
    @Override
    public void initListener() {
        btn_ok.setOnClickListener(this);
        idtype.setOnClickListener(this);
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field still holds a '*' and is shorter than the stored number, so the user
                // has started deleting from it. The whole field is cleared so the next number is
                // typed in full. For example, deleting one character from an 18-character
                // formatted value leaves 17 characters, and the field empties.
                if(editable.toString().contains("*")
                        && editable.length()<personMessageEntity.getIdentityCardId().length()){
                    number.setText("");
                }
            }
        });
    }

    //添加点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                if (isSave()){
                    updateID();
                }
                break;
            case R.id.tv_idtype:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index of the selected row. For example, index 2 gives
                        // the third label added in initData.
                        String tx = options1Items.get(options1);
                        idtype.setText(tx);
                    }
                }).setTitleText(getString(R.string.id_type)).build();
                pvOptions.setPicker(options1Items, null,null);
                pvOptions.show();
                break;
                default:break;
        }
    }

    /**
     * 更新证件信息
     */
    public void updateID() {
        String nuber=number.getText().toString().trim();
        // A '*' means the shown text is still the formatted stored value, so the stored number is
        // sent unchanged and only the type can differ.
        if (number.getText().toString().trim().contains("*")){
            nuber=personMessageEntity.getIdentityCardId();
        }
        NetAPI.getID(getIdType(idtype.getText().toString().trim()), nuber,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        // This only warns when there is no connection. The request is still made,
                        // and onErro handles the failure.
                        if (!NetWorkUtil.isConnected(getApplication())){
                            TostUtil.show(getString(R.string.noconnect));
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        TostUtil.show(getString(R.string.succeed));
                        finish();
                    }

                    @Override
                    public void onErro(String info, Exception e) {
                        // When there is no connection, the offline message is shown instead of the
                        // server's info text.
                        if (!NetWorkUtil.isConnected(getApplication())){
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                        TostUtil.show(info);
                    }

                    @Override
                    public void complite() {

                    }
                },TAG);
    }

    /**
     * 是否可以更新
     *
     */
    public boolean isSave(){
        String number_text=number.getText().toString().trim();
        if (number_text.equals("")||number_text.equals(null)){
            TostUtil.show(getString(R.string.please_enter_idcard_number));
            return false;
        }
        // Only the shenfenzheng type is checked with IdUitle.isValidatedAllIdcard. Every other
        // type passes with any text that is not blank.
        if (idtype.getText().toString().equals(getString(R.string.shenfenzheng))&& !Boolean.valueOf(new IdUitle().isValidatedAllIdcard(number_text))){
            TostUtil.show(getString(R.string.id_type_right));
            return false;
        }
        return true;
    }


    /**
     * Turns a display label back into the fixed type text sent to the server. A label that matches
     * nothing, such as an empty type field, returns "".
     */
    public String getIdType(String id){
        String type="";
        if (id.equals(getString(R.string.shenfenzheng))){
            type="身份证";
        }else if (id.equals(getString(R.string.hukoubu))){
            type="户口薄";
        }else if (id.equals(getString(R.string.huzhao))){
            type="护照";
        }else if (id.equals(getString(R.string.junrenzheng))){
            type="军人证";
        }else if (id.equals(getString(R.string.kangaotaishenfenzheng))){
            type="港澳台居民身份证";
        }else if (id.equals(getString(R.string.wujinshenfenzheng))){
            type="武警身份证";
        }else if (id.equals(getString(R.string.bianminchurujingtongxingzheng))){
            type="边民出入境通行证";
        }
        return type;
    }

    /**
     * The reverse of getIdType. It turns the stored type text into a display label, and blank or
     * unknown input returns "".
     */
    public String setIdType(String id){
        String type="";
        if (StringUtil.isBlank(id)){
            return type;
        }
        if (id.equals("身份证")){
            type=getString(R.string.shenfenzheng);
        }else if (id.equals("户口薄")){
            type=getString(R.string.hukoubu);
        }else if (id.equals("护照")){
            type=getString(R.string.huzhao);
        }else if (id.equals("军人证")){
            type=getString(R.string.junrenzheng);
        }else if (id.equals("港澳台居民身份证")){
            type=getString(R.string.kangaotaishenfenzheng);
        }else if (id.equals("武警身份证")){
            type=getString(R.string.wujinshenfenzheng);
        }else if (id.equals("边民出入境通行证")){
            type=getString(R.string.bianminchurujingtongxingzheng);
        }
        return type;
    }

}
