/*
 * Provides a search screen for travel requests. Typing shows or hides a clear icon, and pressing
 * the keyboard's search action replaces the search_result container with a
 * TravelRequirementsFragment built from the type and the current text. The type comes from the
 * bundle that launch builds, and onCreate reads it before calling super.onCreate. The editor
 * listener depends on fragmentManager, which initData sets. The activity's onClick handles the
 * back and clear icons.
 */
package com.welmelin.telmevel.ui.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.travel.fragment.TravelRequirementsFragment;

/**
 * 描述: 携程申请搜索界面
 */

public class TravelRequireSearchActivity extends BaseActivity {


    ImageView back;
    EditText etSeachInput;
    ImageView ivDelete;
    FrameLayout searchResult;
    FrameLayout flSearch;
    private FragmentManager fragmentManager;
    /**
     * The type is read from the "TYPE" bundle key, and bundle.getInt returns 0 if that key is
     * missing.
     */
    private int type;
    LinearLayout layoutSearchBox;
    ImageView imageView2;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, TravelRequireSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            type=bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The default title bar is hidden because the layout supplies its own back icon and search
        // box.
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_travel_require_search);
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initListener() {

        // Both icons share this activity's onClick, which switches on the view id.
        ivDelete.setOnClickListener(this);
        back.setOnClickListener(this);
        // 编辑文本变化
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text; for example, deleting the
                // last character hides it again.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. Using replace puts each new search in place
                // of the previous results fragment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TravelRequirementsFragment fragment = new TravelRequirementsFragment();
                    fragment = fragment.newInstance(type, etSeachInput.getText().toString());
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.search_result, fragment);
                    ft.commit();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back: // 后退
                finish();
                break;
            case R.id.iv_delete: // 删除
                // Clearing the text triggers afterTextChanged, which hides the clear icon.
                etSeachInput.setText("");
                break;
        }

    }

}
