/*
 * Lists the expense types fetched from the server and lets the user open one for editing, add a
 * new one, or delete one after confirming. One list is shared by the adapter and every callback
 * here: the activity changes it and then calls notifyDataSetChanged. getPurchaseType reloads the
 * list from initData and again on every onResume, so edits made on the add screen appear when the
 * user comes back. initData uses listView, which initView sets, so initView must run first.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PurchaseSetTypeEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.PurchaseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 开支类型
 */

public class PurchaseTypeActivity extends BaseActivity {
    private ListView listView;
    private Button button;
    private List<PurchaseSetTypeEntity> list;
    private PurchaseAdapter adapter;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.purchase_type));
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.my_wenhao);
        // Width and height both take the minimum height, which gives a square bounding box for the
        // help icon placed after the title text.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumHeight(), rightDrawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // The listener sits on the whole title bar, not only the icon, so a tap anywhere on it
        // opens the help screen in MODE 1.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("MODE", 1);
                startActivity(PurchaseHelpActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_purchase_type);
        listView = (ListView) findViewById(R.id.listview);
        button = (Button) findViewById(R.id.btn_add);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new PurchaseAdapter(this, list);
        listView.setAdapter(adapter);
        getPurchaseType();

    }

    @Override
    public void initListener() {
        button.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("MODE", 2);
                // MODE 2 with the tapped entity as ITEM opens AddPurchaseActivity for editing; the
                // add button below uses MODE 1 and sends no item.
                bundle.putParcelable("ITEM", list.get(position));
                startActivity(AddPurchaseActivity.class, bundle);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity is captured at the moment of the long press, so the delete callback
                // removes that exact object even if the list reloads while the dialog is open.
                final PurchaseSetTypeEntity entity = list.get(position);
                new CommonDialog(PurchaseTypeActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure),
                        new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                if (entity != null) {
                                    NetAPI.deletePurchaseType(entity.getId(), new OkHttpHelper.DefaultCallBack() {
                                        @Override
                                        public void onSuccess(String rspdata) {
                                            TostUtil.show(getString(R.string.del_success));
                                            // The row is dropped locally only after the server
                                            // confirms the delete; if the request fails, the error
                                            // is shown and the row stays.
                                            list.remove(entity);
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onErro(String error, Exception e) {
                                            TostUtil.show(error);
                                        }

                                        @Override
                                        public void start() {

                                        }

                                        @Override
                                        public void complite() {

                                        }
                                    }, TAG);
                                }

                            }
                        }).show();
                // Returning true consumes the long press, so the item-click listener does not also
                // open the edit screen.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putInt("MODE", 1);
                startActivity(AddPurchaseActivity.class, bundle);
                break;
        }
    }

    private void getPurchaseType() {
        NetAPI.getPurchaseTypeList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String rspdata) {
                // An empty response returns before list.clear, so the rows already shown stay in
                // place.
                if (StringUtil.getInstance().isNullStr(rspdata)) {
                    return;
                }
                // The list is cleared before the new rows are added, so a reload on resume
                // replaces the rows instead of duplicating them.
                list.clear();
                List<PurchaseSetTypeEntity> enties = new Gson().fromJson(rspdata, new TypeToken<List<PurchaseSetTypeEntity>>() {
                }.getType());
                if(enties==null||enties.size()==0){
                    TempUtils.setEmptyView2(PurchaseTypeActivity.this, listView, 18);
                }
                list.addAll(enties);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                // The progress shown in start is hidden here, in complite, rather than in
                // onSuccess or onErro.
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPurchaseType();
    }
}
