/*
 * Searches users by name and opens a page for the one tapped. The TYPE extra read at creation
 * decides what a tap does: 1 opens the user's phone book details and 2 opens the add-member
 * screen. Any other value, including a missing extra, leaves taps with no effect. Each search
 * empties the shared list when it starts and refills it from the JSON reply, and the adapter reads
 * that same list.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.UserListAdapter;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddNewMemberActivity;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通讯录搜索
 */
public class SearchPhoneBookActivity extends BaseActivity {


    private EditText editText;
    private ImageView delete;
    private ListView mListView;
    private List<UserInfoEntity> list;
    UserListAdapter adapter;

    private ImageView back;

    /**
     * Mode chosen by the launching screen; stays 0 when no extras are passed.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so type is already set by the time the base
        // class starts.
        Bundle bundle =getIntent().getExtras();
        if (bundle!=null){
            // getInt gives 0 when the key is missing.
            type= bundle.getInt("TYPE");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();

    }


    @Override
    public void initView() {

        setContentView(R.layout.activity_search_phone_book);
        delete = (ImageView) findViewById(R.id.iv_delete);
        editText = (EditText) findViewById(R.id.et_seach_input);
        back = (ImageView) findViewById(R.id.back);
        mListView = (ListView) findViewById(R.id.lv_list);
    }


    @Override
    public void initData() {
        editText.setHint(getString(R.string.search_name));
        list = new ArrayList<>();
        // The adapter holds this very list, so it is only ever cleared and added to, never
        // reassigned.
        adapter = new UserListAdapter(this, list);
        mListView.setAdapter(adapter);

    }


    @Override
    public void initListener() {
        // The delete icon only empties the input; the last results stay listed.
        delete.setOnClickListener(this);
        back.setOnClickListener(this);
        //搜索监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    getMyPhoneBook();
                    handled = true;
                }
                return handled;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the backing list directly, which holds the same rows the adapter shows.
                UserInfoEntity entity=list.get(position);

                if (type==1){
                    Bundle bundle=new Bundle();
                    // The lookup needs both the tapped user's id and the company id of the
                    // logged-in user taken from the Application.
                    bundle.putInt("UserId",entity.getRequestorUserId());
                    bundle.putInt("CompanyId", Application.getApplication().getUserInfoEntity().getCompanyId());

                    //根据UserId CompanyId查人
                    startActivity(PhonebookInfoActivity.class,bundle);
                }else if (type==2){
                    Bundle bundle=new Bundle();
                    bundle.putInt("TYPE",2);
                    // For the add-member screen the same id is passed as a String under a
                    // different key.
                    bundle.putString("USERID",entity.getRequestorUserId()+"");
                    startActivity(AddNewMemberActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            editText.setText("");
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * 通讯录搜索
     */
    public void getMyPhoneBook() {
        String what = editText.getText().toString();
        // Blank input sends no request and leaves the current rows as they are.
        if (!StringUtil.isBlank(what)) {
            NetAPI.getUsersByName(what, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {
                    // The list is emptied when the request starts and the adapter is told at
                    // once, so the screen never shows rows that no longer back the list.
                    list.clear();
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onSuccess(String data) {
                    // The raw reply is logged before parsing.
                    LogUtil.E("sss", data);
                    //把json 转化成UserInfoEntity
                    List<UserInfoEntity> list1 = new Gson().fromJson(data, new TypeToken<List<UserInfoEntity>>() {
                    }.getType());
                    // Guards against a null or empty parse result, leaving the list empty as start
                    // left it.
                    if (list1 != null && list1.size() > 0) {
                        list.addAll(list1);
                    }
                    // Notified even when nothing was added, so an empty result shows an empty
                    // list.
                    adapter.notifyDataSetChanged();
                }


                @Override
                public void complite() {

                }

                @Override
                public void onErro(String errMsg, Exception erroe) {

                }
            }, TAG);

        }
    }

}
