/*
 * Shows travel-standard details for one expense type. The launching intent supplies a type code, a
 * tag, an expense code and the title, and initData sends the first three to NetAPI.getStdDetails.
 * The success callback uses the type to decide how to parse the JSON reply. Types 0–4 fill the
 * list view through StdDetailsAdapter, with type 4 also passing a basis value, while type 5 writes
 * a single amount into the flight text view. Each view is made visible only after a reply for its
 * type arrives.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AllowanceStdDetailsEntity;
import com.welmelin.telmevel.entity.StandardsEntity;
import com.welmelin.telmevel.entity.StdDetailsEntity;
import com.welmelin.telmevel.entity.StdDetailsHelpEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.StdDetailsAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StdDetailsActivity extends BaseActivity {
    /**
     * Package-private so StdDetailsActivity_ViewBinding can assign them; they are set there from
     * lv_listView and tv_flight and nulled again on unbind.
     */
    ListView lvListView;
    TextView tvFlight;
    private List<StandardsEntity> listS;
    private int type;
    private String expcode, exptype, tag;
    private List<AllowanceStdDetailsEntity> listA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate so these fields are filled before anything
        // that call runs; with no extras, type stays 0 and the strings stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("TYPE");
            expcode = extras.getString("EXPCODE");
            exptype = extras.getString("EXP");
            tag=extras.getString("TAG");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(exptype);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_std_details);
    }

    @Override
    public void initData() {
        NetAPI.getStdDetails(type,tag,expcode,new OkHttpHelper.DefaultCallBack(){
            @Override
            public void start() {

            }

            @Override
            public void onErro(String erroMsg, Exception e) {

            }

            @Override
            public void onSuccess(final String response) {
                // A blank reply leaves both views exactly as they were.
                if (!StringUtil.isBlank(response)) {
                    // The type selects the reply shape: 0–3 expect a JSON array of
                    // StdDetailsEntity, 4 an object holding such a list plus a basis number, and 5
                    // a single StdDetailsEntity; any other type is ignored.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            List<StdDetailsEntity> listB = new Gson().fromJson(response, new TypeToken<List<StdDetailsEntity>>() {
                            }.getType());
                            StdDetailsAdapter adapter = new StdDetailsAdapter(StdDetailsActivity.this, listB, type);
                            lvListView.setAdapter(adapter);
                            lvListView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            StdDetailsHelpEntity listH = new Gson().fromJson(response, StdDetailsHelpEntity.class);
                            List<StdDetailsEntity> listC = listH.getList();
                            int basis = listH.getBasis();
                            // Only this branch uses the four-argument adapter constructor, handing
                            // over the basis taken from the reply.
                            StdDetailsAdapter adapterh = new StdDetailsAdapter(StdDetailsActivity.this, listC, type, basis);
                            lvListView.setAdapter(adapterh);
                            lvListView.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            StdDetailsEntity listF = new Gson().fromJson(response, StdDetailsEntity.class);
                            // The label is the biaozhunfeiyong string, then the amount, a slash
                            // and the gongli string, so an amount of 2 yields that first text
                            // followed by "2/" and the second text.
                            tvFlight.setText(getString(R.string.biaozhunfeiyong) +
                                    listF.getAmount() + "/" + getString(R.string.gongli));
                            tvFlight.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void complite() {

            }
        },TAG);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View view) {
    }


}
