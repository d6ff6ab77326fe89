/*
 * Switches one container between two query fragments using a radio group. The company fragment is
 * built once in initView from the type extra and shown first. The personal fragment needs a url
 * from the server, so showPerson requests it on the first switch, builds the fragment from the
 * reply and keeps it, and later switches reuse it. Both fragments go in with replace, so only one
 * sits in the container at a time.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.fragment.QueryCompanyFragment;
import com.welmelin.telmevel.ui.expenses.fragment.QueryPersonFragment;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

/**
 * 百旺发票查询页面
 * <p>
 * Hosts the company invoice query (QueryCompanyFragment) and the personal one
 * (QueryPersonFragment, a web page at the authorisation url the server gives). The "type" extra
 * is handed to the company query; 1 is sent when the access token has to be requested again.
 */
public class QueryInvoiceActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private int type;
    private Fragment companyFragment;
    private Fragment personFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before super.onCreate so type is already set for anything the base class runs
            // during creation.
            type = bundle.getInt("type", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.invoice_query));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_query_invoice);
        radioGroup = (RadioGroup) findViewById(R.id.rg_query_type);
        // Kept in a field so that switching back to the company tab reuses this instance instead
        // of building a new one.
        companyFragment = QueryCompanyFragment.newInstance(type);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_query, companyFragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_query_company) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_query, companyFragment).commit();
                } else if (checkedId == R.id.rb_query_person) {
                    showPerson();
                }
            }
        });
    }

    /**
     * The personal query page needs the authorisation url first; it is asked for once.
     */
    private void showPerson() {
        // A fragment built from an earlier reply is shown at once, with no new request.
        if (personFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_query, personFragment).commit();
            return;
        }
        NetAPI.baiwanggetpoauthUrl(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result, as Gson gives for an empty reply, passes a null url to the
                // fragment.
                BaiWangEntity entity = new Gson().fromJson(result, BaiWangEntity.class);
                personFragment = QueryPersonFragment.newInstance(entity == null ? null : entity.getUrl());
                // commitAllowingStateLoss lets the reply land even after the activity's state has
                // been saved, where commit would throw. The fragment is cached before the commit,
                // so later switches skip the request.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_query, personFragment).commitAllowingStateLoss();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure no fragment is cached, so the next switch to the personal tab asks
                // for the url again.
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Closes the progress shown in start.
                dissmisProgress();
            }
        }, getTag());
    }

    @Override
    public void onClick(View v) {
    }
}
