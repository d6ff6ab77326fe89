/*
 * Shows a searchable list of colleagues and opens the chosen colleague's schedule. initData builds
 * the RecyclerView over the colleagueEntities list and makes the first request. initListener wires
 * the search box and row clicks, and both rely on objects that initData set up. getData is the
 * only path that fetches. It sends the search box text to NetAPI.getScheduleUsers and, on success,
 * refills the shared list in place.
 */
package com.welmelin.telmevel.ui.work.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ColleagueEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.schedule.adapter.ColleagueAdapter;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ColleagueActivity extends BaseActivity {


    SearchEditText setSearch;

    RecyclerView rvColleague;

    /**
     * Backing list for the adapter, handed to it once in initData and afterwards only cleared and
     * refilled, so the adapter and the click handler read the same instance.
     */
    private List<ColleagueEntity> colleagueEntities;

    private ColleagueAdapter adapter;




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
        titleBar.setTitle(getString(R.string.tongshiricheng));
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_colleague);
    }

    /**
     * Needs rvColleague to be bound already, and creates the adapter that initListener attaches a
     * click listener to, so it has to run before initListener.
     */
    @Override
    public void initData() {
        colleagueEntities = new ArrayList<>();
        rvColleague.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ColleagueAdapter(R.layout.item_approver_choose, colleagueEntities);
        adapter.bindToRecyclerView(rvColleague);
        rvColleague.setAdapter(adapter);
        // The first request runs with whatever text the search box holds at this point.
        getData();
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            // Typing alone sends nothing; a request goes out only from search or the delete
            // action, and both reload with the current text.
            @Override
            public void editTextChange(String trim) {

            }

            @Override
            public void deleteOnCLick() {
                getData();
            }

            @Override
            public void search() {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes colleagueEntities directly, so the clicked row's user id and
                // display name become the ID and NAME extras of ColleagueScheduleActivity.
                ColleagueScheduleActivity.launch(ColleagueActivity.this,colleagueEntities.get(position).getUserId(),colleagueEntities.get(position).getUserDspName());
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void getData() {
        NetAPI.getScheduleUsers(setSearch.getText(),new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {

                // The response body is read as a JSON array of ColleagueEntity, and each success
                // replaces the whole list rather than appending: a search returning 3 people after
                // one that returned 10 leaves exactly 3 rows.
                List<ColleagueEntity> entityList = new Gson().fromJson(json, new TypeToken<List<ColleagueEntity>>() {}.getType());
                colleagueEntities.clear();
                colleagueEntities.addAll(entityList);
                adapter.notifyDataSetChanged();

                // When the result is empty, the adapter is given its empty layout to show instead
                // of rows.
                if(colleagueEntities == null || colleagueEntities.size() == 0){
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        },TAG);
    }
}
