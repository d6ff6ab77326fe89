/*
 * Lists the companies passed in under "DATA" through HasCompanyAdapter. Tapping any row opens the
 * login page, and the create button forwards the rest of the incoming extras to the
 * company-creation page. Both paths finish this page, so Back does not come back here.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.HasCompanyEntity;
import com.welmelin.telmevel.ui.loginandregist.adapter.HasCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已有公司: the phone being registered already belongs to these companies. A company opens the
 * login page; the button goes on to create a new one (CreateNewEnterpriseTwoActivity type 1).
 */
public class HasCompanyActivity extends BaseActivity {
    private ListView listView;
    private Button create;
    /**
     * Starts empty so the adapter still gets a list when no "DATA" extra arrives.
     */
    private List<HasCompanyEntity.CorpsEntity> list = new ArrayList<>();
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so extras and list are set ahead of any init step that call
        // runs.
        extras = getIntent().getExtras();
        if (extras != null && extras.getParcelableArrayList("DATA") != null) {
            list = extras.getParcelableArrayList("DATA");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.regist_newcop));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_has_company);
        listView = (ListView) findViewById(R.id.lv_company);
        create = (Button) findViewById(R.id.btn_create);
    }

    @Override
    public void initData() {
        listView.setAdapter(new HasCompanyAdapter(this, list));
    }

    @Override
    public void initListener() {
        create.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_create) {
            // Copies the incoming extras so the next page gets the same keys, minus the company
            // list and plus type 1.
            Bundle bundle = new Bundle(extras);
            bundle.remove("DATA");
            bundle.putInt("type", 1);
            startActivity(CreateNewEnterpriseTwoActivity.class, bundle);
            finish();
        }
    }
}
