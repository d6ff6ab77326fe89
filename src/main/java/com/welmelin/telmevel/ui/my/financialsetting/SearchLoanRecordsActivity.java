/*
 * A search screen with no title bar that shows loan results in a fragment picked by the TYPE
 * extra. When the keyboard's search action fires, it builds a new fragment from the typed keyword
 * and puts it in the search_result container. A clear icon is visible only while the box holds
 * text.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.my.fragment.EmployeeLoanFragment;
import com.welmelin.telmevel.ui.my.fragment.LoanRecordsFragment;

/**
 * 搜索页面
 */

public class SearchLoanRecordsActivity extends BaseActivity {

    private EditText seachView;
    private ImageView delete;
    private ImageView back;
    private FragmentManager fragmentManager;
    /**
     * Type 1 shows employee loan results and type 2 shows loan records; any other value, including
     * 0 when there are no extras, shows nothing on search.
     */
    private int type;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TYPE is read before super.onCreate, so it is set before the base class runs its setup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_searchloanrecords);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        back = (ImageView) findViewById(R.id.back);
        // The clear icon starts hidden and only the text watcher shows it, once text is entered.
        delete.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The fragment manager is stored here and used later by the editor listener when a search
        // runs.
        fragmentManager = getSupportFragmentManager();

    }

    @Override
    public void initListener() {
        delete.setOnClickListener(this);
        back.setOnClickListener(this);
        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH starts a search; a hardware Enter key event is not
                // checked here.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    if (type == 1) {
                        EmployeeLoanFragment fragment1 = new EmployeeLoanFragment();
                        fragment1 = EmployeeLoanFragment.newInstance(seachView.getText().toString());
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // replace removes any earlier result fragment from the container, so each
                        // search shows only its own results.
                        fragmentTransaction.replace(R.id.search_result, fragment1);
                        fragmentTransaction.commit();
                    } else if (type == 2) {
                        LoanRecordsFragment fragment2 = new LoanRecordsFragment();
                        fragment2 = LoanRecordsFragment.newInstance(seachView.getText().toString());
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.search_result, fragment2);
                        fragmentTransaction.commit();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete:
                // Emptying the text makes the text watcher hide the clear icon again, but the
                // fragment already shown stays.
                seachView.setText("");
                break;
        }
    }
}
