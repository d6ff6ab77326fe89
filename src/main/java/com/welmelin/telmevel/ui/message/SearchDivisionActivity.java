/*
 * Searches the group tree by the typed text and hands the chosen group back to the caller. A
 * search key or the search icon sends the text to the server, which returns the groups as a JSON
 * tree. getDivisionResultDetails walks that tree and fills mData with every group whose name
 * contains the text, each tagged with its chain of ancestor names. The adapter shows mData
 * directly, and tapping a row finishes the screen with that group's name and id. initData builds
 * the adapter that initListener uses, so initData must run before initListener.
 */
package com.welmelin.telmevel.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.SearchDivisionDeatilsEntity;
import com.welmelin.telmevel.entity.SearchDivisionEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.SearchDivisionAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义群组名搜索
 */
public class SearchDivisionActivity extends BaseActivity {


    private EditText editText;
    private RecyclerView rvDatas;


    /**
     * Built over mData, so it shows whatever the recursive walk has put into that list.
     */
    SearchDivisionAdapter adapter;
    /**
     * Top level of the tree parsed from the last successful response, replaced on each search.
     */
    private List<SearchDivisionEntity> list;
    /**
     * The same instance is handed to the adapter, so results must be cleared and added in place;
     * assigning a new list would leave the adapter on the old one.
     */
    private List<SearchDivisionDeatilsEntity> mData = new ArrayList<>();
    private ImageView back;
    private ImageView mSeachIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

        setContentView(R.layout.activity_search_division);
        editText = (EditText) findViewById(R.id.et_seach_input);
        back = (ImageView) findViewById(R.id.back);
        mSeachIcon = (ImageView) findViewById(R.id.imageView2);
        rvDatas = (RecyclerView) findViewById(R.id.seach_list);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line));

    }


    @Override
    public void initData() {

        editText.setHint(getString(R.string.search_division));
        list = new ArrayList<>();
        // mData is empty here, so the list starts with no rows until a search succeeds.
        adapter = new SearchDivisionAdapter(mData);
        rvDatas.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        back.setOnClickListener(this);
        mSeachIcon.setOnClickListener(this);
        //搜索监听
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // An IME search action or any key event with the Enter keycode starts a search;
                // event is checked for null because IME actions can arrive without one.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    getDivisionResult();
                    handled = true;
                }
                return handled;
            }
        });
        // The lambda's own adapter parameter hides the field, so the field is reached through
        // this.adapter. The caller receives a Bundle under "data" holding the group name as
        // "string" and its id as "id".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("string", this.adapter.getData().get(position).getName());
            bundle.putString("id", this.adapter.getData().get(position).getGroupId());
            intent.putExtra("data", bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.imageView2) {
            // Blank input is ignored here; getDivisionResult checks the text again on its own.
            if (!StringUtil.isBlank(editText.getText().toString())) {
                getDivisionResult();
            }
        }

    }

    /**
     * 获取结构树
     *
     */
    public void getDivisionResult() {
        String what = editText.getText().toString();
        if (!StringUtil.isBlank(what)) {
            NetAPI.getPostGetGroup(what, new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String data) {

                    //把json 转化成list
                    list = new Gson().fromJson(data, new TypeToken<List<SearchDivisionEntity>>() {
                    }.getType());
                    // The walk only appends, so old matches must be dropped first.
                    mData.clear();
                    // An empty path marks the top level; the walk adds one name and "->" per
                    // level.
                    getDivisionResultDetails(list, "");
                    // The adapter is told only once, after the whole tree has been walked.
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


    /**
     * 递归解析需要匹配的系
     */
    public void getDivisionResultDetails(List<SearchDivisionEntity> list, String str) {
        // Depth first: a matching group is added before any of its descendants are visited.
        for (int i = 0; i < list.size(); i++) {
            List<SearchDivisionEntity> childList = list.get(i).getChildren();
            SearchDivisionDeatilsEntity deatilsEntity = new SearchDivisionDeatilsEntity();
            // The keyword is read from the text field on every node rather than passed in, and
            // contains() is case sensitive.
            if (!StringUtil.isBlank(editText.getText().toString())) {

                if (list.get(i).getGroupName().contains(editText.getText().toString())) {
                    deatilsEntity.setName(list.get(i).getGroupName());
                    // top-level groups have no parent path to strip "->" from
                    deatilsEntity.setGroupName(str.length() >= 2 ? str.substring(0, str.length() - 2) : "");
                    // Concatenation with "" turns the id into the String the details entity
                    // stores.
                    deatilsEntity.setGroupId("" + list.get(i).getGroupId());
                    mData.add(deatilsEntity);
                }

            }
            // Children are searched whether or not the parent matched, so a parent and its
            // children can both appear.
            if (childList != null && childList.size() > 0) {
                getDivisionResultDetails(childList, str + list.get(i).getGroupName() + "->");
            }
        }

    }
}
