/*
 * Shows one of two fixed instruction texts, chosen by the int MODE extra; onCreate reads it before
 * the base setup and initData applies it, with mode 1 giving the purchase texts and mode 2 the
 * payment texts.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class PurchaseHelpActivity extends BaseActivity {
    private int mode;
    /**
     * Key of the mode extra; PurchasePayTypeActivity sends 2 under the same name, written there as
     * a string literal.
     */
    public static final String MODE = "MODE";
    private TextView first, second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt(MODE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.instructions);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_help);
        first = (TextView) findViewById(R.id.first);
        second = (TextView) findViewById(R.id.second);
    }

    @Override
    public void initData() {
        // In both known modes the second text is set but then hidden, so only the first view is
        // visible. Any other mode, including 0 when no extras arrive, leaves both views with their
        // layout content.
        if (mode == 1) {
            first.setText(getString(R.string.purchase_one));
            second.setText(getString(R.string.purchase_two));
            second.setVisibility(View.GONE);
        } else if (mode == 2) {
            first.setText(getString(R.string.pay_one));
            second.setText(getString(R.string.pay_two));
            second.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
