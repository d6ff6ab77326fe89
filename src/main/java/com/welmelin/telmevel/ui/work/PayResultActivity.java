/*
 * Shows a list of pay results passed in through the launching intent. onCreate reads the "DATA"
 * parcelable list from the extras before calling super.onCreate. initView sets the layout, and
 * initData wraps the list in a PayResultAdapter for lvPayresult.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.PayResultEntity;
import com.welmelin.telmevel.ui.work.adapter.PayResultAdapter;

import java.util.List;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {


    ListView lvPayresult;

    private PayResultAdapter adapter;
    private List<PayResultEntity.OpResultEntity> list;
    private PayResultEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If there are no extras, or no "DATA" key, list stays null, and initData hands that null
        // to the adapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list = bundle.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.zhifujieguo));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_pay_result);
    }

    @Override
    public void initData() {
        adapter = new PayResultAdapter(this, list);
        lvPayresult.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View view) {
    }


}
