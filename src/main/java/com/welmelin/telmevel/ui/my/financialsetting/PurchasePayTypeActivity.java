/*
 * Lists the purchase payment types from the server and lets the user add, edit or delete them.
 * getPayType fills list, the same object the PurchaseAdapter was built on, by clearing and
 * refilling it. It runs from initData and again on every onResume. Adding and editing both open
 * AddPurchaseActivity and are told apart by the MODE extra: 3 to add, or 4 to edit with the tapped
 * item under ITEM. Deletion is a server call followed by removing the row locally.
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

public class PurchasePayTypeActivity extends BaseActivity {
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
        titleBar.setTitle(getString(R.string.purchase_pay_mode));
        Drawable drawable = getResources().getDrawable(R.mipmap.my_wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Tapping anywhere on the title bar opens the help screen in mode 2, which shows the
        // payment texts.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("MODE", 2);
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
        getPayType();
    }

    @Override
    public void initListener() {
        button.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("MODE", 4);
                // Editing passes MODE 4 and the tapped entity as a Parcelable under ITEM.
                bundle.putParcelable("ITEM", list.get(position));
                startActivity(AddPurchaseActivity.class, bundle);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity is captured at long-press time. On success, List.remove drops it by
                // equals and the adapter is notified, with no reload from the server.
                PurchaseSetTypeEntity entity = list.get(position);
                new CommonDialog(PurchasePayTypeActivity.this, getString(R.string.delete_message),
                        null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        if (entity != null) {
                            NetAPI.deletePurchasePay(entity.getId(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    TostUtil.show(getString(R.string.del_success));
                                    list.remove(entity);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onErro(String error, Exception e) {
                                    TostUtil.show(error);
                                }

                                @Override
                                public void complite() {

                                }
                            }, TAG);
                        }
                    }
                }).show();
                // Returning true consumes the long press so the item click does not also open the
                // edit screen.
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                // MODE 3 with no ITEM opens AddPurchaseActivity for a new entry.
                bundle.putInt("MODE", 3);
                startActivity(AddPurchaseActivity.class, bundle);
                break;
        }
    }

    private void getPayType() {
        NetAPI.getPurchasePayList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                // The progress dialog shown here is hidden in complite, after either success or
                // failure.
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // A blank response returns before the clear, so the rows already shown stay.
                if (StringUtil.getInstance().isNullStr(result))
                    return;
                list.clear();
                // The TypeToken lets Gson build a typed List, so the response is read as a JSON
                // array of entries.
                List<PurchaseSetTypeEntity> list1 = new Gson().fromJson(result, new TypeToken<List<PurchaseSetTypeEntity>>() {
                }.getType());
                // A null or empty result sets the empty view; since list was already cleared, the
                // adapter then shows no rows.
                if (list1 == null || list1.size() == 0) {
                    TempUtils.setEmptyView2(PurchasePayTypeActivity.this, listView, 18);
                }
                if (list1 != null) {
                    list.addAll(list1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPayType();
    }
}
