/*
 * Shows a paged list of per-project expense totals for a date range, which can be filtered by
 * project name and by entity description. Each filter change stores its value in a field
 * (startTime, endTime, projName, description) and calls autoRefresh. The refresh handler resets
 * pageIndex to 1 and requests that page. Load-more increments pageIndex and requests the next
 * page, and the success callback either replaces or appends rows in the shared lists backing the
 * adapter. initData writes into header views that addHeadView creates, so it must run after
 * initView.
 */
package com.welmelin.telmevel.ui.work.report;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.VipProjectEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.VipProjectAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.MyPopupWindow;
import com.welmelin.telmevel.widget.ShowPopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目报销数据
 */

public class VipProjectExpenseReportActivity extends BaseActivity {

    private LinearLayout ll_time_choose;
    private TextView date_start;
    private TextView date_end;
    private ListView listView;
    private VipProjectAdapter adapter;
    private ShowPopView date;
    private ShowPopView project_name;
    private ShowPopView project_entity;
    private LinearLayout empty, empty_ll_empty;
    private TextView empty_title, empty_date_start, empty_date_end, empty_tv_start_date, empty_tv_end_date, nodata;
    private TextView title, tv_start_date, tv_end_date;

    /**
     * projName and description start empty, so the first request is sent with no project or entity
     * filter. startTime and endTime stay null until initData fills them with the start of the
     * month and today.
     */
    private String startTime, endTime, projName = "", description = "";
    private List<VipProjectEntity.ItemEntity> lists;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * Holds the most recently parsed page response. Only its page count and items are read, right
     * after parsing.
     */
    private VipProjectEntity entity;
    /**
     * Page numbers are 1-based. getData sets this to 1 and loadMore increments it, and the error
     * callback may step it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PopupWindow popupWindow;
    private LinearLayout ll_empty;
    private BitmapDrawable bd;

    public static final int ENTITY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 输入法弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("Project Expense Report");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_report_project_expense);

        date = (ShowPopView) findViewById(R.id.date);
        project_name = (ShowPopView) findViewById(R.id.project_name);
        project_entity = (ShowPopView) findViewById(R.id.entity);
        listView = (ListView) findViewById(R.id.listview);

        empty = (LinearLayout) findViewById(R.id.empty);
        empty_title = (TextView) findViewById(R.id.title);
        empty_date_start = (TextView) findViewById(R.id.date_start);
        empty_date_end = (TextView) findViewById(R.id.date_end);
        empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        empty_tv_start_date = (TextView) findViewById(R.id.time_start);
        empty_tv_end_date = (TextView) findViewById(R.id.time_end);

        nodata = (TextView) findViewById(R.id.tv_hint);

        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        initPtrframe();
        addHeadView();
    }

    @Override
    public void initData() {

        // 下拉图标
        bd = (BitmapDrawable) getResources().getDrawable(R.mipmap.show_pop);
        // 初始化时间为本月初到今天
        startTime = TimeUtile.getMonthFirstDay();
        endTime = TimeUtile.CurrentDataFromat("yyyy/MM/dd");

        // date_start and date_end are assigned in addHeadView, which initView calls, so this needs
        // initView to have run first.
        date_start.setText(startTime);
        date_end.setText(endTime);

        lists = new ArrayList<>();
        adapter = new VipProjectAdapter(this, lists);
        listView.setAdapter(adapter);
        // Configures the project-name popup, then sets its hint and button text. The popup's
        // confirm button drives the name filter through the listener set in initListener.
        project_name.showProjectName();
        project_name.getMyPopupWindow().getInput_project_name().setHint("Please Enter Project");
        project_name.getMyPopupWindow().getSure().setText("OK");

    }

    @Override
    public void initListener() {
        date.setOnClickListener(this);
        project_entity.setOnClickListener(this);
        project_name.getMyPopupWindow().setOnButtonSureClickListener(new MyPopupWindow.OnButtonSureClickListener() {
            @Override
            public void onSureClick(String projectName, String projectDescription) {
                // The description argument from the popup is ignored here. Only the name becomes a
                // filter, and autoRefresh runs the refresh handler, which reloads from page 1.
                projName = projectName;
                mPtrFrame.autoRefresh();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("STARTDATE", startTime);
                bundle.putString("ENDDATE", endTime);
                // The list has one header view at position 0, and it is not selectable, so list
                // position i maps to data index i - 1. Clicking the second visible row (position
                // 2) opens lists[1].
                bundle.putString("PROJNAME", lists.get(i - 1).getProjName());
                startActivity(VipProjectExpenseDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                // The current range is passed to the picker joined with "-", as
                // "yyyy/MM/dd-yyyy/MM/dd". The callback receives a string in the same shape.
                new DateTimePickerTools(VipProjectExpenseReportActivity.this, "", StringUtil.addStr(startTime, endTime, "-"),
                        new DateTimePickerTools.DoubleDatePickerListener() {
                            @Override
                            public void doubleDatePicker(String date) {
                                // 获取开始时间和结束时间
                                startTime = date.split("-")[0];
                                endTime = date.split("-")[1];
                                // 显示时间选择区域
                                ll_time_choose.setVisibility(View.VISIBLE);
                                date_start.setText(startTime);
                                date_end.setText(endTime);
                                // 获取当前时间段的数据
                                mPtrFrame.autoRefresh();
                            }
                        });
                break;

            case R.id.entity:
                // Flips the arrow to point up while the entity list is being fetched and shown.
                // The popup's dismiss listener turns it back.
                project_entity.getIv().setImageBitmap(toturn(bd.getBitmap(), 180));
                getEntity();
                break;
        }
    }

    /**
     * 添加ListView头部
     */
    private void addHeadView() {

        View view = LayoutInflater.from(this).inflate(R.layout.item_report_time_choose, null);
        // The header view is added as not selectable, which is why item clicks subtract one from
        // the position. It holds the title, the range labels and the date texts that initData and
        // the date picker update.
        listView.addHeaderView(view, null, false);

        view.findViewById(R.id.empty).setVisibility(View.VISIBLE);

        title = view.findViewById(R.id.title);
        tv_start_date = view.findViewById(R.id.time_start);
        tv_end_date = view.findViewById(R.id.time_end);

        ll_time_choose = view.findViewById(R.id.ll_choose_time);
        date_start = view.findViewById(R.id.date_start);
        date_end = view.findViewById(R.id.date_end);
        ll_empty = view.findViewById(R.id.ll_empty);

        title.setText("Project Expense Report");
        tv_start_date.setText("Start Date");
        tv_end_date.setText("End Date  ");

    }

    /**
     * 设置空布局
     */
    private void setEmptyView() {

        // Copies the current range and labels into the separate empty layout, then registers that
        // layout with the ListView. The ListView switches to it whenever the adapter has no rows.
        empty_date_start.setText(startTime);
        empty_date_end.setText(endTime);
        empty_title.setText("Project Expense Report");
        empty_tv_start_date.setText("Start Date");
        empty_tv_end_date.setText("End Date  ");
        nodata.setText("no data");
        empty.setVisibility(View.VISIBLE);
        empty_ll_empty.setVisibility(View.VISIBLE);
        listView.setEmptyView(empty);
    }

    /**
     * 下拉和上拉刷新
     */
    private void initPtrframe() {

        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is allowed when the first adapter position, the header, is showing
                // with its top at or below the list's top edge, which means the list is scrolled
                // fully up. Any other case falls back to the library's default check on the list.
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View childAt = listView.getChildAt(firstVisiblePosition);
                    if (childAt != null) {
                        return childAt.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });

        // Starts the first load shortly after setup by triggering a refresh programmatically. That
        // refresh goes through onRefreshBegin and getData like a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }

    private void getData() {
        // A refresh always restarts at page 1, so the success callback clears the old rows before
        // adding the new page.
        pageIndex = 1;
        getRequestMonList();
    }

    private void loadMore() {
        // The index is advanced before the request. If the request fails, onErro steps it back so
        // that the same page is requested again.
        pageIndex++;
        getRequestMonList();
    }

    /**
     * 获取网络数据
     */
    private void getRequestMonList() {

        // The request sends the current range, project name filter and entity description filter,
        // sorts by total amount in descending order and asks for pageSize rows on page pageIndex.
        NetAPI.getProjEntities(startTime, endTime, projName, description, "totalAmount", "desc", pageIndex, pageSize,
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty response leaves the list untouched. The refresh indicator is
                        // still stopped in complite.
                        if (StringUtil.getInstance().isNullStr(result))
                            return;
                        entity = new Gson().fromJson(result, VipProjectEntity.class);

                        int totalPages = entity.getTotalPages();

                        // Load-more stays enabled only while pages remain. For example, with 3
                        // total pages, pages 1 and 2 pass true as the second argument, and page 3
                        // passes false to stop further loading.
                        if (pageIndex >= totalPages) {
                            loadMore.loadMoreFinish(false, false);
                        } else {
                            loadMore.loadMoreFinish(false, true);
                        }

                        // An empty page only switches the ListView to the empty layout. The clear
                        // and append below still run, so a refresh with no results ends with an
                        // empty adapter.
                        if (entity.getItems().size() == 0) {
                            setEmptyView();
                        }

                        // Only page 1 clears the list, so a refresh replaces the rows while later
                        // pages are appended in order.
                        if (pageIndex == 1) {
                            lists.clear();
                        }
                        lists.addAll(entity.getItems());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        TostUtil.show(msg);
                        // A failed load-more rolls the page back and re-enables loading. For
                        // example, if page 3 fails, pageIndex returns to 2 and the next load-more
                        // asks for page 3 again. A failed page-1 refresh only shows the message.
                        if (pageIndex > 1) {
                            pageIndex--;
                            loadMore.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void complite() {
                        // Ends the pull-to-refresh animation that autoRefresh or a manual pull
                        // started.
                        mPtrFrame.refreshComplete();
                    }
                }
                , TAG);
    }

    /**
     * 获取报销实体
     */
    private void getEntity() {

        NetAPI.getProjEntitiesBox(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                if (StringUtil.getInstance().isNullStr(result))
                    return;
                // The entity response is a bare JSON array of items, so it is parsed with a
                // TypeToken for List instead of the page wrapper class.
                List<VipProjectEntity.ItemEntity> entityList = new Gson().fromJson(result,
                        new TypeToken<List<VipProjectEntity.ItemEntity>>() {
                        }.getType());
                List<String> entitys = new ArrayList<>();
                // "All" is always the first option, followed by every entity with a non-blank
                // description in response order. Items whose description is blank are left out of
                // the menu.
                entitys.add("All");
                for (int i = 0; i < entityList.size(); i++) {
                    if (!StringUtil.isBlank(entityList.get(i).getDescription()))
                        entitys.add(entityList.get(i).getDescription());
                }
                final String[] data = entitys.toArray(new String[entitys.size()]);

                FrameLayout view = (FrameLayout) LayoutInflater.from(VipProjectExpenseReportActivity.this).inflate(
                        R.layout.layout_popupwindow_list_view, null);
                ListView listView = (ListView) view.findViewById(R.id.listview);
                FrameLayout fl_back = (FrameLayout) view.findViewById(R.id.fl_back);

                listView.setAdapter(new ArrayAdapter<String>(VipProjectExpenseReportActivity.this,
                        R.layout.item_popupwindow, data));

                // 显示popupwindow
                init(view);
                fl_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing "All" clears the description filter and restores the default
                        // "Entity" label. Any other choice uses its description both as the filter
                        // and as the label, and then reloads from page 1.
                        if (data[position].equals("All")) {
                            description = "";
                            project_entity.setText("Entity");
                        } else {
                            description = data[position];
                            project_entity.setText(data[position]);
                        }

                        popupWindow.dismiss();
                        mPtrFrame.autoRefresh();
                    }
                });
                // The popup fills the screen below the entity selector. Tapping the fl_back area,
                // tapping an item, or touching outside dismisses it, and every dismissal resets
                // the arrow.
                popupWindow.showAsDropDown(project_entity, 0, 0);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        project_entity.getIv().setImageBitmap(toturn(bd.getBitmap(), 0));
                    }
                });
            }

            @Override
            public void onErro(String msg, Exception e) {
            }

            @Override
            public void complite() {
                // Hides the progress indicator that start showed, once the entity request
                // finishes.
                dissmisProgress();
            }
        }, TAG);
    }

    // 已下实现popupwindow加载ListView
    private void init(View view) {
        // Convenience overload that makes the popup match the parent in both dimensions.
        init(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void init(View view, int width, int height) {
        // The popup is created focusable, and with a background drawable set it closes on outside
        // touches. The translucent dark fill (alpha 0x33) dims the content behind the list.
        popupWindow = new PopupWindow(view, width, height,
                true);
        // 设置可以点击外部区域消失
        popupWindow.setOutsideTouchable(true);
        // 设置非焦点区域半透明
        ColorDrawable cdw = new ColorDrawable(Color.parseColor("#33000000"));
        // 设置弹出窗口显示时的背景色
        popupWindow.setBackgroundDrawable(cdw);

    }

    // 图片的旋转，根据角度
    public Bitmap toturn(Bitmap img, int degree) {
        // Builds a rotated copy of the bitmap with bitmap filtering on, and the input bitmap is
        // not changed. A 180-degree turn keeps the width and height. A 0-degree turn returns an
        // unrotated copy.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        int width = img.getWidth();
        int height = img.getHeight();
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }
}
