/*
 * Lets the user type a query and choose whether it matches the applicant or the serial number,
 * then shows the matching forms by swapping a FormListFragment into the search_result container.
 * The field type carries the chosen mode from the popup in showPop to the keyboard search handler.
 * initView must have filled the view fields, and initData the fragment manager, before the
 * listeners set in initListener fire.
 */
package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.work.fragment.FormListFragment;

public class ApproveSearchActivity extends BaseActivity {
    private TextView mTitle;
    private TextView mFinish;
    private EditText mText;
    private ImageView mDelete;
    private FragmentManager fragmentManager;
    private ImageView mITitle;
    /**
     * Starts at 1, so a search made before any popup choice matches the applicant; showPop is the
     * only place that changes it, and it sets only 1 or 2.
     */
    private int type = 1;//1申请人 2单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    @Override
    public void initView() {
        // Sets the layout first so the lookups below can find their views in it.
        setContentViewMy(R.layout.activity_approve_search);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mFinish = (TextView) findViewById(R.id.tv_finish);
        mText = (EditText) findViewById(R.id.et_text);
        mDelete = (ImageView) findViewById(R.id.iv_delete);
        mITitle = (ImageView) findViewById(R.id.iv_title);
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initListener() {
        // onClick dispatches these by view id and handles the delete, title image and finish ids.
        mTitle.setOnClickListener(this);
        mFinish.setOnClickListener(this);
        mITitle.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while there is text: typing one character shows it,
                // and deleting that character or tapping iv_delete hides it again.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }
        });
        mText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query; other editor actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FormListFragment formListFragment;
                    // Mode 1 passes the text as the second argument with an empty third, and mode
                    // 2 the reverse, so for the query abc mode 1 calls newInstance(6, "abc", "")
                    // and mode 2 calls newInstance(6, "", "abc").
                    if (type == 1) {
                        formListFragment = FormListFragment.newInstance(6, mText.getText().toString(), "");
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // replace drops any earlier result fragment in the container, so only the
                        // latest search's list is shown.
                        fragmentTransaction.replace(R.id.search_result, formListFragment);
                        fragmentTransaction.commit();
                    } else if (type == 2) {
                        formListFragment = FormListFragment.newInstance(6, "", mText.getText().toString());
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.search_result, formListFragment);
                        fragmentTransaction.commit();
                    }

                }
                // Returning false leaves the action unconsumed, so the default editor action
                // handling still runs after the search.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text triggers afterTextChanged, which hides this icon.
                mText.setText("");
                break;
            case R.id.iv_title:
                showPop();
                break;
            case R.id.tv_finish:
                finish();

                break;


        }
    }

    public void showPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_search_title, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The last argument makes the popup focusable, and together with the background drawable
        // set below this lets a touch outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mTitle, 0, 0);    //显示在某个View下方
        contentView.findViewById(R.id.tv_applicant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a mode relabels the title, rewrites the hint and sets type before
                // dismissing; text already typed is kept and is searched under the new mode at the
                // next search key.
                mTitle.setText(getString(R.string.applicant));
                mText.setHint(getString(R.string.search) + getString(R.string.applicant));
                type = 1;
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitle.setText(getString(R.string.search_serialno));
                mText.setHint(getString(R.string.search) + getString(R.string.search_serialno));
                type = 2;
                popupWindow.dismiss();
            }
        });

    }
}
