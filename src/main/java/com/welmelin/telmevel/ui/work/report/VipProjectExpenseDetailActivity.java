/*
 * Shows a paged project expense report for one project and date range, with pull-to-refresh and
 * load-more on a list. The start date, end date and project name come in as extras, and a header
 * row in the list shows the report title and dates. A refresh resets pageIndex to 1 and a
 * load-more raises it, both going through getDetails, whose callback replaces the rows on page 1
 * or appends them otherwise, and tells the load-more container whether more pages remain. The
 * first page is loaded by an automatic refresh started shortly after the pull frame is set up.
 */
package com.welmelin.telmevel.ui.work.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ProjectCostStatisticEntity;
import com.welmelin.telmevel.entity.ProjectCostStatisticItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper.DefaultCallBack;
import com.welmelin.telmevel.ui.work.adapter.ProjectCostStatisticDetailAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class VipProjectExpenseDetailActivity extends BaseActivity {
	public static final String STARTDATE = "STARTDATE";
	public static final String ENDDATE = "ENDDATE";
	public static final String PROJNAME = "PROJNAME";
	private PtrFrameLayout mPtrFrame;
	private LoadMoreListViewContainer loadMore;
	private String startDate;
	private String endDate;
	private String projectName;
	/**
	 * Page numbers start at 1; refresh, load-more and the response handler all share this one
	 * counter.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	private ListView listView;
	private ProjectCostStatisticDetailAdapter adapter;
	private List<ProjectCostStatisticItemEntity> lists;
	/**
	 * The empty_ views come from the activity layout and share ids with views in the header; the
	 * plainly named ones belong to the header.
	 */
	private LinearLayout empty, ll_empty, empty_ll_empty;
	private TextView title, tv_start_date, tv_end_date, date_start, date_end;
	private TextView empty_title, empty_tv_start_date, empty_tv_end_date,
			empty_date_start, empty_date_end;

	private LinearLayout ll_time_choose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			startDate = extras.getString(STARTDATE);
			endDate = extras.getString(ENDDATE);
			projectName = extras.getString(PROJNAME);

		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		if (projectName != null) {
			titleBar.setTitle(projectName);
		}
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_staff_statistic_detail);
		empty = (LinearLayout) findViewById(R.id.empty);
		empty_title = (TextView) findViewById(R.id.title);
		empty_date_start = (TextView) findViewById(R.id.date_start);
		empty_date_end = (TextView) findViewById(R.id.date_end);
		empty_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		empty_tv_start_date = (TextView) findViewById(R.id.time_start);
		empty_tv_end_date = (TextView) findViewById(R.id.time_end);

		listView = (ListView) findViewById(R.id.listview);

		mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
		// The header's date views are created here, so initData, which sets their text, must run
		// after initView.
		initPtrframe();
		addHeadView();
	}

	@Override
	public void initData() {
		date_start.setText(startDate);
		date_end.setText(endDate);
		lists = new ArrayList<ProjectCostStatisticItemEntity>();
		adapter = new ProjectCostStatisticDetailAdapter(this, lists);
		listView.setAdapter(adapter);

	}

	private void addHeadView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_report_time_choose, null);
		// Passing false makes the header row unselectable; it takes list position 0.
		listView.addHeaderView(view, null, false);
		view.findViewById(R.id.empty).setVisibility(View.VISIBLE);
		title = (TextView) view.findViewById(R.id.title);
		tv_start_date = (TextView) view.findViewById(R.id.time_start);
		tv_end_date = (TextView) view.findViewById(R.id.time_end);
		ll_time_choose = (LinearLayout) view
				.findViewById(R.id.ll_choose_time);
		date_start = (TextView) view.findViewById(R.id.date_start);
		date_end = (TextView) view.findViewById(R.id.date_end);
		ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
		title.setText("Project Expense Report");
		tv_start_date.setText("Start Date");
		tv_end_date.setText("End Date  ");
	}

	private void setEmptyView() {
		empty_date_start.setText(startDate);
		empty_date_end.setText(endDate);
		empty_title.setText("Project Expense Report");
		empty_tv_start_date.setText("Start Date");
		empty_tv_end_date.setText("End Date  ");
		empty.setVisibility(View.VISIBLE);
		empty_ll_empty.setVisibility(View.VISIBLE);
		// The empty layout repeats the header's title and dates, so the report frame still shows
		// when the list has no rows.
		listView.setEmptyView(empty);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 初始化下拉刷新
	 */
	private void initPtrframe() {
		TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {

				// Position 0 is the header row; when it is first, getChildAt(0) is that same view,
				// and a top of 0 or more means the list is scrolled fully up, so a pull may start.
				int firstPosition = listView.getFirstVisiblePosition();

				if (firstPosition == 0) {
					View firstView = listView.getChildAt(firstPosition);
					if (firstView != null) {
						return firstView.getTop() >= 0;
					}
				}

				// In every other case the library's default pull-down check decides.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				getData();
			}
		});
		// The 100 ms delay lets the current setup finish before the first load; autoRefresh then
		// calls onRefreshBegin, which loads page 1.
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
		pageIndex = 1;
		getDetails();
	}

	private void loadMore() {
		// The index is bumped before the request; a failed request puts pageIndex back.
		pageIndex += 1;
		getDetails();
	}

	/**
	 * 获取接口返回信息
	 */
	private void getDetails() {
		NetAPI.getProjEntityDetail(startDate, endDate, projectName,
				"totalAmount", "desc", pageIndex, pageSize,
				new DefaultCallBack() {

					@Override
					public void start() {

					}

					@Override
					public void onErro(String result, Exception e) {
						TostUtil.show(result);
						// Only a failed load-more is rolled back: if page 3 fails, pageIndex goes
						// back to 2 and load-more stays open, so the next scroll asks for page 3
						// again. A failed page 1 only shows the message.
						if (pageIndex > 1) {
							pageIndex--;
							loadMore.loadMoreFinish(false, true);
						}
					}

					@Override
					public void onSuccess(String result) {
						if (StringUtil.getInstance().isNullStr(result)) {
							return;
						}
						Gson gson = new Gson();

						ProjectCostStatisticEntity statisticEntity = gson
								.fromJson(result,
										ProjectCostStatisticEntity.class);

						// Paging ends when the current page reaches totalPages, also when that is 0.
						if (pageIndex >= statisticEntity.getTotalPages()) {
							// With totalPages 4, pages 1 to 3 leave load-more open and page 4
							// closes it; the first argument false means the result is not reported
							// as empty.
							loadMore.loadMoreFinish(false, false);
						} else {
							loadMore.loadMoreFinish(false, true);
						}

						// A page with no items switches on the empty layout, filled with the same
						// title and dates as the header.
						if (statisticEntity.getItems().size() == 0) {
							setEmptyView();
						}
						// Rows are cleared only once page 1 arrives, so the old rows stay visible
						// while a refresh is loading.
						if (pageIndex == 1) {
							lists.clear();
						}
						lists.addAll(statisticEntity.getItems());
						adapter.notifyDataSetChanged();
					}

					@Override
					public void complite() {
						// This runs after both refresh and load-more requests and ends the pull
						// animation if one is showing.
						mPtrFrame.refreshComplete();
					}
				}, TAG);
	}

}
