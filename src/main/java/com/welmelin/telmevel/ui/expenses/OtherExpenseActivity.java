/*
 * Shows the user's third-party expense accounts, split into bound and unbound lists, and routes
 * taps to the matching follow-up screen. initData builds two adapters over two lists it owns,
 * attaches them and calls getData. getData fetches the accounts, trims extra LA517/YeeGo entries
 * and hands the result to switchAccount, which refills both lists. Tapping a bound account opens
 * OtherRecordsActivity with a TYPE code, while tapping an unbound Didi entry or the adapter's icon
 * opens DidiBindActivity. A ResultOkEvent calls getData again so the lists refresh.
 */
package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.OtherAccountEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.OtherAccountAdapter;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherExpenseActivity extends BaseActivity {

    private ListView mUnbound;
    private ListView mBound;
    private LinearLayout mHuaZhu;

    /**
     * abound and ubound wrap the bound and unbound lists directly. Those lists are therefore
     * cleared and refilled in place rather than replaced, which keeps the adapters pointing at the
     * live data.
     */
    private OtherAccountAdapter abound;
    private OtherAccountAdapter ubound;
    private List<OtherAccountEntity> bound;
    private List<OtherAccountEntity> unbound;

    /**
     * Package-visible rather than private because OtherExpenseActivity_ViewBinding assigns these
     * two fields.
     */
    LinearLayout llUnbound;
    ListView lvUnbound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.import_other_expense));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_other_expense);
        mBound = findViewById(R.id.lv_bound);
    }

    /**
     * Needs mBound from initView and lvUnbound from the view binding to be set before it runs.
     * initListener in turn needs abound, which is created here.
     */
    @Override
    public void initData() {
        bound = new ArrayList<>();
        unbound = new ArrayList<>();
        abound = new OtherAccountAdapter(OtherExpenseActivity.this, bound);
        ubound = new OtherAccountAdapter(this, unbound);
        mBound.setAdapter(abound);
        lvUnbound.setAdapter(ubound);
        getData();
    }

    @Override
    public void initListener() {
        mBound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // Maps logo to TYPE: HuaZhu gives 1, Ctrip 2, Didi 3 (also passing the account),
                // and LA517 or YeeGo 4. Any other logo leaves TYPE out of the bundle.
                if (bound.get(position).getLogo().equals("HuaZhu")) {
                    data.putInt("TYPE", 1);
                } else if (bound.get(position).getLogo().equals("Ctrip")) {
                    data.putInt("TYPE", 2);
                } else if (bound.get(position).getLogo().equals("Didi")) {
                    data.putInt("TYPE", 3);
                    data.putString("account", bound.get(position).getAccount());
                } else if (bound.get(position).getLogo().equals("LA517") || bound.get(position).getLogo().equals("YeeGo")) {
                    data.putInt("TYPE", 4);
                }
                startActivity(OtherRecordsActivity.class, data);
            }
        });
        lvUnbound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the Didi entry reacts in the unbound list; a tap on any other unbound
                // account does nothing.
                if ("Didi".equals(unbound.get(position).getLogo())) {
                    DidiBindActivity.launch(OtherExpenseActivity.this);
                }
            }
        });

        // The icon callback receives no position, so it opens Didi binding whichever row's icon
        // was tapped.
        abound.setIconOnClickLisener(new OtherAccountAdapter.IconOnClickLisener() {
            @Override
            public void onClick() {
                DidiBindActivity.launch(OtherExpenseActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //获取已绑定渠道
    public void getData() {
        // The request is tagged with TAG. start shows the progress indicator and complite hides
        // it, while onErro leaves both lists as they were and shows no message.
        NetAPI.getOtherAccount(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.E("TAG", s);
                Gson gson = new Gson();
                List<OtherAccountEntity> list = gson.fromJson(s, new TypeToken<List<OtherAccountEntity>>() {
                }.getType());
                // A null or empty result skips switchAccount, so both lists keep their previous
                // contents.
                if (null != list && list.size() > 0) {
                    // keep only the first LA517/YeeGo entry after a bound one is found
                    boolean boo = false;
                    Iterator<OtherAccountEntity> it = list.iterator();
                    while (it.hasNext()) {
                        OtherAccountEntity ent = it.next();
                        // The test checks whether the logo is a substring of the joined text, so
                        // both LA517 and YeeGo logos match. For example, with [LA517 unbound,
                        // YeeGo bound, LA517 bound], the first entry stays because boo is false.
                        // The second stays and sets boo, and the third is removed.
                        if (boo && "LA517YeeGo".contains(ent.getLogo())) {
                            it.remove();
                            continue;
                        } else if ("LA517YeeGo".contains(ent.getLogo()) && ent.isBindings()) {
                            boo = true;
                        }

                    }
                    switchAccount(list);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Splits l by isBindings and then notifies both adapters. The unbound section is made visible
     * when at least one unbound account exists; this method does not hide it when none remain.
     */
    public void switchAccount(List<OtherAccountEntity> l) {
        bound.clear();
        unbound.clear();
        for (OtherAccountEntity a : l) {
            if (a.isBindings()) {
                bound.add(a);
            } else {
                unbound.add(a);
            }
        }
        abound.notifyDataSetChanged();
        ubound.notifyDataSetChanged();

        if (unbound != null && unbound.size() > 0) {
            if (llUnbound != null) {
                llUnbound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread, so the getData call and the adapter updates that follow start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBind(ResultOkEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
