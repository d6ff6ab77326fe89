/*
 * Settings screen for the allowance standard. A switch turns the standard on or off, and while it
 * is on, a list of standards fetched from NetAPI.getSubdisyList is shown. The starting state comes
 * from the STATE extra, and each switch change is posted through saveLimit. Tapping a row opens
 * SubsidyStandardsTypeActivity with that row's entity, and the list is requested again on every
 * resume, so it is refetched after returning from that screen. Tapping the title bar opens a help
 * screen.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SubsidyListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.SubsidyStandardsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SubsidyStandardsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    private SwitchCompat openstandards;
    private LinearLayout contentLayout;
    private ListView subsidyListView;
    /**
     * Rows behind the current adapter; onItemClick indexes into it, so it is replaced only
     * together with the adapter.
     */
    List<SubsidyListEntity> entity;
    /**
     * 1 when the allowance standard is on, 0 when off; this is the value saveLimit sends.
     */
    int limit;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.subsidy_standards));
        final Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The listener is on the whole title bar, so a tap anywhere on it, not only on the added
        // icon, opens the help screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SubsidyStandardsHelpActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_subsidystandards);
        openstandards = (SwitchCompat) findViewById(R.id.sc_opentandards);
        contentLayout = (LinearLayout) findViewById(R.id.ll);
        subsidyListView = (ListView) findViewById(R.id.lv_subsidystandard);

    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras, the switch, limit and layout visibility are all left as they are.
        if (extras != null) {
            limit = extras.getInt("STATE");
        // Any STATE other than 1, including a missing key that reads as 0, counts as off.
        openstandards.setChecked(limit == 1);
        if (limit == 1) {
            contentLayout.setVisibility(View.VISIBLE);
            getLv();
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        }
    }

    @Override
    public void initListener() {
        openstandards.setOnCheckedChangeListener(this);
        subsidyListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton == openstandards) {
            if (openstandards.isChecked()) {
                limit = 1;
                contentLayout.setVisibility(View.VISIBLE);
                getLv();
            } else {
                limit = 0;
                contentLayout.setVisibility(View.GONE);
            }
        }
        // saveLimit runs after any checked change and posts the new limit, 1 or 0, together with
        // the name "StdAllowance".
        saveLimit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position matches an index in entity because the adapter was built from that same list.
        bundle.putParcelable("entity", entity.get(position));
        startActivity(SubsidyStandardsTypeActivity.class,bundle);

    }

    public void getLv() {
        NetAPI.getSubdisyList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }

            @Override
            public void onSuccess(String response) {
                List<SubsidyListEntity> list = new ArrayList<>();
                Gson gson = new Gson();
                list = gson.fromJson(response, new TypeToken<List<SubsidyListEntity>>() {
                }.getType());
                // On an empty or null result the previous adapter and its list stay, so a stale list
                // is still shown.
                if (list != null && !list.isEmpty()) {
                    entity = list;
                    SubsidyStandardsAdapter adapter = new SubsidyStandardsAdapter(SubsidyStandardsActivity.this, entity);
                    subsidyListView.setAdapter(adapter);
                }
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void saveLimit() {
        NetAPI.saveOpenSubdisy("StdAllowance",limit, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
    @Override
    protected void onResume() {
        // The list is fetched before super.onResume on every resume, whatever limit is; the reply
        // replaces the list only when it is non-empty.
        getLv();
        super.onResume();
    }
}
