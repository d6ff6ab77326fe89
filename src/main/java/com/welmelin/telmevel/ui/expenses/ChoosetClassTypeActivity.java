/*
 * Lets the user pick one of three class types and returns the choice to the caller in the "result"
 * extra. The type passed in marks the current choice with a checked icon on its row. Tapping any
 * of the three rows sets RESULT_OK with that row's string and closes the screen.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class ChoosetClassTypeActivity extends BaseActivity {
    private TextView mT;
    private TextView mD;
    private TextView mI;
    /**
     * Read from the "type" extra and left null when the intent has no extras; initData compares it
     * by string.
     */
    private String classType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundleData = intent.getExtras();
        if (bundleData != null) {
            classType = bundleData.getString("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.choose_classtype));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_chooset_class_type);
        mT = (TextView) findViewById(R.id.tv_t);
        mD = (TextView) findViewById(R.id.tv_d);
        mI = (TextView) findViewById(R.id.tv_i);

    }

    @Override
    public void initData() {
        Drawable drawable = this.getResources().getDrawable(R.mipmap.checkbox_checked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//给上下左右都设置大小，这样就能正常显示图片了
        // The passed type is compared with the travel2 and daily2 strings. Any other value,
        // including the independent string, marks the tv_i row.
        if(classType.equals(getString(R.string.expense_travel2))){
            mT.setCompoundDrawables(null,null,drawable,null);
        }else if (classType.equals(getString(R.string.expense_daily2))){
            mD.setCompoundDrawables(null,null,drawable,null);
        }else {
            mI.setCompoundDrawables(null,null,drawable,null);
        }
    }

    @Override
    public void initListener() {
        mT.setOnClickListener(this);
        mD.setOnClickListener(this);
        mI.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row returns its own string: tv_t gives expense_travel2, tv_d gives expense_daily2
        // and tv_i gives expense_independent. Passed back in as "type", the first two strings mark
        // their own rows in initData, and any other value marks tv_i.
        switch (v.getId()){
            case R.id.tv_t:
                this.setResult(Activity.RESULT_OK, new Intent().putExtra("result", getString(R.string.expense_travel2)));
                this.finish();
                break;
            case R.id.tv_d:
                this.setResult(Activity.RESULT_OK, new Intent().putExtra("result", getString(R.string.expense_daily2)));
                this.finish();
                break;
            case R.id.tv_i:
                this.setResult(Activity.RESULT_OK, new Intent().putExtra("result", getString(R.string.expense_independent)));
                this.finish();
                break;
        }
    }
}
