/*
 * Lists the colleagues behind one travel statistic. They are paged ten at a time and sorted by
 * "tocity desc", with year and type taken from the launch intent. Pulling down reloads page 1 and
 * pulling up asks for the next page. The search button sends the typed text as a requestor filter,
 * and emptying the search box goes back to the unfiltered list. getData is the one place requests
 * are sent from. pageIndex and requestor are the shared state that getData reads to build a
 * request and that the callback reads to decide how to merge the result.
 */
package com.welmelin.telmevel.ui.coststatistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.InTravelPageEntity;
import com.welmelin.telmevel.entity.InTravelPersonEntity;
import com.welmelin.telmevel.entity.PhoneBookEntity;
import com.welmelin.telmevel.ui.coststatistics.adapter.EmployeeInfoAdapter;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 差旅统计点击具体类型进来显示的同事信息页面
 *
 */
public class PersonnelInfoActivity extends BaseActivity implements Filterable {

    private PullToRefreshListView lv_info;
    private InTravelPageEntity entity;
    private List<InTravelPersonEntity> datas;
    private InTravelPersonEntity entityInfo;
    private PhoneBookEntity bindelEntity;
    private int year;
    private String type;
    private HanyuPinyinHelper hanyuPinyinHelper;
    private List<InTravelPersonEntity> ChooseDatas;
    private EmployeeInfoAdapter adapter;
    /**
     * 1-based. It is changed before each request and read by the callback when the response
     * arrives, so it must still match the page that was requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalPage;
    private EditText searchView;
    private Intent intent;
    private TextView clean;
    private String requestor;
    private boolean flag = false;
    /**
     * One shared callback serves every request; a first-page response replaces the list and a
     * later page adds to it, whatever search produced it.
     */
    private OkHttpHelper.DefaultCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        intent = getIntent();
        titleBar.setTitle(intent.getStringExtra("name"));
        titleBar.setLeftViewDraw(R.mipmap.ic_back_white);
        titleBar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_employee_info);
        searchView = (EditText) findViewById(R.id.sv_employee_info);
        clean = (TextView) findViewById(R.id.imgbtn_personinfo_clean);
        clean.setText(getString(R.string.search));
        clean.setVisibility(View.INVISIBLE);
        lv_info = (PullToRefreshListView) findViewById(R.id.lv_employee_info2);
        // BOTH enables the header pull, which refreshes, and the footer pull, which loads more.
        lv_info.setMode(PullToRefreshBase.Mode.BOTH);
        lv_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // On a header pull the rows are cleared and the adapter notified first, so old
                // rows vanish before page 1 is asked for again.
                if (lv_info.isHardShow()) {
                    datas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getData();
                }
                if (lv_info.isFootShow()) {
                    // For example, after pages 1 and 2 have loaded, a footer pull sets pageIndex
                    // to 3 and requests it.
                    pageIndex++;
                    getData();
                }

            }
        });
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one before indexing the adapter, so tapping
                // position 1 opens item 0.
                entityInfo = (InTravelPersonEntity) adapter.getItem(position - 1);
                Intent in = new Intent();
                in.setClass(PersonnelInfoActivity.this, EmployeeInfoActivity.class);
                // Sent as a string because EmployeeInfoActivity reads "UserId" with getStringExtra
                // and parses it itself.
                in.putExtra("UserId", "" + entityInfo.getUserId());
                Log.d("TAG6", "onItemClick " + entityInfo.getUserId());
                startActivity(in);

            }
        });
        // Read here so they are set before initData calls getData. A non-numeric "year" throws
        // NumberFormatException.
        type = intent.getStringExtra("type");
        year = Integer.parseInt(intent.getStringExtra("year"));
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only sets the list's text filter and reveals the search button; no
                // request goes out until that button is pressed.
                if (s.length() > 0) {
                    Log.d("TAG1", "onTextChanged " + s.toString());

                    ((ListView) lv_info.getRefreshableView()).setFilterText(s.toString());
                    ChooseDatas = new ArrayList<InTravelPersonEntity>();
                    clean.setVisibility(View.VISIBLE);


                } else {

                    ((ListView) lv_info.getRefreshableView()).clearTextFilter();

                    flag = false;
                    Log.d("TAGSSS", "2");
                    lv_info.setMode(PullToRefreshBase.Mode.BOTH);
                    clean.setVisibility(View.INVISIBLE);
                    // Clearing requestor makes getData choose the unfiltered request, restarting
                    // from page 1.
                    requestor = null;
                    pageIndex = 1;
                    getData();
                    // Skipped until the first response has created an adapter.
                    if (adapter != null) {
                        adapter.setList(datas);
                        adapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text becomes the filter; typing "Li" and pressing the button
                // requests page 1 for requestor "Li".
                requestor = searchView.getText().toString();
                Log.d("TAGSSS", "1");
                datas.clear();
                pageIndex = 1;
                getData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        hanyuPinyinHelper = HanyuPinyinHelper.getInstance(getApplication());
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();

            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAGSSS", "onSuccess 点进去" + result);
                // An empty result leaves the list unchanged; complite still ends the refresh and
                // hides the progress.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    entity = new Gson().fromJson(result, InTravelPageEntity.class);
                    if (entity != null && !entity.toString().equals("")) {
                        // The first page replaces the list and a later page is added to the rows
                        // shown before; a new adapter is then set.
                        if (pageIndex == 1) {
                            datas.clear();
                        }
                        datas.addAll(entity.getItems());
                        adapter = new EmployeeInfoAdapter(PersonnelInfoActivity.this, datas);
                        lv_info.setAdapter(adapter);
                    }
                }


            }

            @Override
            public void onErro(String request, Exception e) {
                // Undoes the increment of a failed load-more. If page 3 fails, pageIndex goes back
                // to 2, so the next footer pull asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                TostUtil.show(request);

            }

            @Override
            public void complite() {
                // Runs after success or error alike, stopping the pull indicator so the next pull
                // can start.
                lv_info.onRefreshComplete();
                dissmisProgress();
            }
        };
        // The first load is page 1 with requestor still null, so it is unfiltered.
        getData();


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the request for pageIndex. The two checks exclude each other, so exactly one of the
     * two overloads is called, and the one that takes the requestor runs only when a search name
     * is set.
     */
    public void getData() {
        if (requestor != null) {
            NetAPI.getEmployeetrendsr(year, type, pageIndex, pageSize, "tocity desc", requestor, callBack, TAG);
            Log.d("TAGSSS", "3");
        }
        if (requestor == null) {
            NetAPI.getEmployeetrendsr(year, type, pageIndex, pageSize, "tocity desc", callBack, TAG);
        }


    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Releases the pinyin helper before the base class tears down the activity.
        if (hanyuPinyinHelper != null) {
            hanyuPinyinHelper.Destroy();
        }
        super.onDestroy();
    }

    /**
     * 字母数据排序
     */
    public class PinyinComparator implements Comparator<InTravelPersonEntity> {

        @Override
        public int compare(InTravelPersonEntity o1, InTravelPersonEntity o2) {
            // Letter "@" sorts before everything and "#" after everything; other letters compare
            // as strings. For example, "A" vs "#" gives -1 and "@" vs "B" gives -1.
            if (o1.getLeter().equals("@") || o2.getLeter().equals("#")) {
                return -1;
            } else if (o1.getLeter().equals("#") || o2.getLeter().equals("@")) {
                return 1;
            } else {
                return o1.getLeter().compareTo(o2.getLeter());
            }
        }

    }


}
