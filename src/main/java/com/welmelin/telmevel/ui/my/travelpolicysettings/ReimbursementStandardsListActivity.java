/*
 * Read-only summary of hotel standards and allowance standards in two ListViews. initData calls
 * getAccommodation, whose complite starts getStdAllowances. The progress shown at the first
 * request's start is hidden in the second's complite, so the loads run one after the other under
 * one spinner. Each list's height is set from its row count. Tapping a row opens
 * StdDetailsActivity with TYPE 1 or 2 and that row's sub-list as DATA.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AllowanceStdDetailsEntity;
import com.welmelin.telmevel.entity.AllowanceStdEntity;
import com.welmelin.telmevel.entity.HotelStdEntity;
import com.welmelin.telmevel.entity.StandardsEntity;
import com.welmelin.telmevel.entity.SubsidyListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.AllowanceStdExpenseAdapter;
import com.welmelin.telmevel.ui.my.adapter.HotelStdExpenseAdapter;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementStandardsListActivity extends BaseActivity {
    private ListView accommodation;
    private ListView subdisy;
    /**
     * Hotel standards from the last response. This is null if the body parsed to null.
     */
    List<HotelStdEntity> entities;
    List<SubsidyListEntity> entity;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.reimbursement_standards));
        Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.my_wenhao);
        rightdrawable.setBounds(0, 0, rightdrawable.getMinimumHeight(), rightdrawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, rightdrawable, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReimbursementHelpActivity.class);
            }
        });

    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_accommodationstandards);
        accommodation = (ListView) findViewById(R.id.lv_accmmodation);
        subdisy = (ListView) findViewById(R.id.lv_subsidies);

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void initData() {
        getAccommodation();
    }

    @Override
    public void initListener() {
        accommodation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter, not from entities.
                ListAdapter adapter = accommodation.getAdapter();
                HotelStdEntity entity = (HotelStdEntity) adapter.getItem(position);
                List<StandardsEntity> list = entity.getList();
                Bundle bundle = new Bundle();
                // TYPE 1 marks DATA as StandardsEntity items. The allowance handler below uses
                // TYPE 2 for AllowanceStdDetailsEntity items.
                bundle.putInt("TYPE", 1);
                // putParcelableArrayList needs an ArrayList, so the cast throws ClassCastException
                // if getList returns another List type.
                bundle.putParcelableArrayList("DATA", (ArrayList<StandardsEntity>) list);
                startActivity(StdDetailsActivity.class, bundle);
            }
        });
        subdisy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListAdapter adapter = subdisy.getAdapter();
                AllowanceStdEntity entity = (AllowanceStdEntity) adapter.getItem(position);
                List<AllowanceStdDetailsEntity> list = entity.getList();
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 2);
                bundle.putParcelableArrayList("DATA", (ArrayList<AllowanceStdDetailsEntity>) list);
                startActivity(StdDetailsActivity.class, bundle);
            }
        });

    }


    public void getAccommodation() {
        NetAPI.getLevel(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // This progress stays up until getStdAllowances completes.
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<HotelStdEntity>>() {
                }.getType();
                entities = gson.fromJson(s, type);
                // An empty or null result keeps any previous adapter.
                if (entities != null && !entities.isEmpty()) {
                    accommodation.setAdapter(new HotelStdExpenseAdapter(ReimbursementStandardsListActivity.this, entities));
                }
                // The height is set from the row count, or 0 when the result is null. For example,
                // 3 rows give setListViewHeight(accommodation, 3).
                ListViewHeightUtils.setListViewHeight(accommodation, entities == null ? 0 : entities.size());
            }

            @Override
            public void onErro(String e, Exception call) {

            }

            @Override
            public void complite() {
                // The second request starts from complite rather than onSuccess, so the two
                // requests run in sequence.
                getStdAllowances();
            }
        }, TAG);


    }

    /**
     * 获取补贴发放标准列表
     */
    public void getStdAllowances() {
        NetAPI.getSubdisyListV2(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                java.lang.reflect.Type type = new TypeToken<List<AllowanceStdEntity>>() {
                }.getType();
                List<AllowanceStdEntity> list = new Gson().fromJson(s, type);
                if (list != null && !list.isEmpty()) {
                    // An empty or null result keeps any previous adapter.
                    subdisy.setAdapter(new AllowanceStdExpenseAdapter(ReimbursementStandardsListActivity.this, list));
                }

                // Sized the same way as the hotel list, using 0 for a null result.
                ListViewHeightUtils.setListViewHeight(subdisy, list == null ? 0 : list.size());
            }

            @Override
            public void onErro(String e, Exception call) {

            }

            @Override
            public void complite() {
                // Hides the progress shown in getAccommodation's start.
                dissmisProgress();
            }
        }, TAG);
    }


}
