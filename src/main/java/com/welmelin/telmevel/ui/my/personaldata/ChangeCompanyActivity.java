/*
 * Shows the companies the current user belongs to and lets them switch to another one, create a
 * new one or join one. The current company id comes in through the "Code" extra and is handed to
 * the adapter with a shared list. That list is refilled from the server on every onResume. Tapping
 * a company that is not expired and not current opens a confirm dialog. Confirming calls
 * changeCompany, which stores the new user info and restarts MainActivity from scratch.
 */
package com.welmelin.telmevel.ui.my.personaldata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CompanyEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.my.adapter.ChangeCompanyAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换公司
 */
public class ChangeCompanyActivity extends BaseActivity {
    private ListView mListView;
    private List<CompanyEntity> list;
    private ChangeCompanyAdapter adapter;
    private Button join;
    private SharedPreferences userInfo;

    /*选定的公司 id*/
    private int companyid;

    SharedPreferences.Editor editor;
    SharedPreferences.Editor usereditor ;
    SharedPreferences sp ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null) {
            // Read before super.onCreate runs, so any setup it starts already sees the selected
            // id. Without a "Code" extra, companyid stays 0.
            companyid = bundle.getInt("Code", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.change_company));
        TextView rigthView = new TextView(this);
        rigthView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        rigthView.setText(getString(R.string.create_new_copmpany));
        titleBar.setRigthView(rigthView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建新公司
                startActivity(CreateNewCompanyActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_change_company);
        mListView = (ListView) findViewById(R.id.lv_main);
        join = (Button) findViewById(R.id.btn_joincop);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter holds this same list instance, so getCompanyList only has to mutate it and
        // call notifyDataSetChanged.
        adapter = new ChangeCompanyAdapter(this, list, companyid);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the shared list that getCompanyList refills, so it matches what
                // the adapter is showing.
                final CompanyEntity entity = list.get(position);
                //如果是到期的公司，需要续费
                if (entity.isExpiry()) {
                    TostUtil.show("该公司已到期，请联系管理员续费");
                } else {
                    // Tapping the company already in use does nothing; only a different, unexpired
                    // company reaches the confirm dialog.
                    if (entity.getCompanyId() != companyid) {
                        new CommonDialog(ChangeCompanyActivity.this, null, getString(R.string.change_to), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                            @Override
                            public void onClick() {
                                changeCompany(entity.getCompanyId());
                            }
                        }).show();
                    }
                }
            }
        });
        join.setOnClickListener(this);
    }

    /**
     * 切换公司
     */

    private void changeCompany(int companyid) {
        // Both ids are sent as strings, built by concatenating with "".
        NetAPI.changeCompany(UserHelper.getInstance().getUserInfoEntity().getUserId() + "", companyid + "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void complite() {
            }

            @Override
            public void onErro(String erroMessage, Exception e) {
            }

            @Override
            public void onSuccess(String result) {
                //清除 缓存信息
                UserHelper.getInstance().clearCacheTime();
                // The response body replaces the cached user info, so later reads of the user see
                // the newly selected company.
                UserHelper.getInstance().setUserInfo(result);
                //先结束掉 MainActiivt  再跳入到MainActvity页面
                MainActivity.instance.finish();
                EventBus.getDefault().post(new FinishEvent());
                startActivity(MainActivity.class);
                finish();
            }

        }, TAG);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_joincop:
                startActivity(JoinCompanyOneActivity.class);
                break;
        }
    }


    /**
     * 获取公司列表
     */
    public void getCompanyList() {
        NetAPI.getuserCoList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String erroMessage, Exception e) {

            }

            // Parses a JSON array of companies, then clears and refills the shared list in place,
            // so repeated onResume calls replace the rows rather than adding duplicates.
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<CompanyEntity> entity = gson.fromJson(result, new TypeToken<List<CompanyEntity>>() {
                }.getType());
                list.clear();
                list.addAll(entity);
                adapter.notifyDataSetChanged();
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        //获取公司列表
        getCompanyList();
        super.onResume();
    }
}
