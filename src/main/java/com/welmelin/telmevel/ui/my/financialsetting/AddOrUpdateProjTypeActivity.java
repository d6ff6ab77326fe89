/*
 * Creates or renames a project type from a single name field. TYPE 1 opens an empty form; TYPE 2
 * also reads a ProjTypeEntity from DATA, whose name prefills the field and whose id is sent back
 * when saving. The title-bar save button rejects a blank name, calls saveProjType with the id and
 * text, and on success returns RESULT_OK and closes.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;

/**
 * 新建修改项目类型
 */

public class AddOrUpdateProjTypeActivity extends BaseActivity {

    /**
     * Set only when TYPE is 2; otherwise it stays null and the form starts empty.
     */
    private ProjTypeEntity typeEntity;
    /**
     * This stays 0 unless an entity was passed, and saveProjType receives it in either case.
     */
    private int id;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that type and typeEntity are ready for the
        // title and view setup.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
            if (type == 2) {
                typeEntity = extras.getParcelable("DATA");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Only type 1 gets the new-type title; any other value, including a missing TYPE that
        // reads as 0, gets the edit title.
        if (type == 1) {

            titleBar.setTitle(getString(R.string.xinjianxaingmuleixing));
        } else {
            titleBar.setTitle(getString(R.string.xiugaixiangmuleixing));

        }
        //保存按钮
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        tv.setText(getString(R.string.save));
        titleBar.setRigthView(tv);

        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断如果项目类型为空，toast提示
                String user = tetName.getText().toString();
                // A blank name stops the save with a toast and sends no request.
                if (StringUtil.isBlank(user)) {
                    TostUtil.show(getString(R.string.qingshuruxiangmuleixing));
                    return;
                }
                NetAPI.saveProjType(id, tetName.getText(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // RESULT_OK lets the caller know a save succeeded before this screen
                        // closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onErro(String message, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
            }
        });
    }

    /**
     * Filled by the view binding and read again on every save press.
     */
    TitleEditText tetName;

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_add_or_update_proj_type);

        if (typeEntity != null) {
            tetName.setText(typeEntity.getProjTyp());
            id = typeEntity.getId();

            if (!StringUtil.isBlank(typeEntity.getProjTyp())) {
                // Placing the selection at the name's length puts the cursor after the last
                // character, for example at 5 for a five-character name.
                tetName.getContent().setSelection(typeEntity.getProjTyp().length());
            }
        }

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
