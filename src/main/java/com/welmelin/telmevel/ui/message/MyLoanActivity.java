/*
 * Shows a paged list of loan records, with a total amount above it, that can be refreshed by
 * pulling down and extended by a load-more footer. Both gestures set pageIndex and then call
 * getData, which asks for that page with pageSize rows. On success it shows the total and clears
 * the list when the page is the first. It then appends the new items and tells the footer from
 * totalPage whether more pages exist. A refresh is started 100 ms after the pull-down handler is
 * set, and the pull-down indicator is closed in each request's complite callback.
 */
package com.welmelin.telmevel.ui.message;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MyLoanEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.adapter.MyLoanAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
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

/**
 * 我的借款
 */
public class MyLoanActivity extends BaseActivity {
	/**
	 * Backing list handed to the adapter: pages are appended to it, and it is emptied when page 1
	 * comes back.
	 */
	private List<MyLoanEntity.LoanDetailsEntity> list;
	private ListView listView;
	// 数据列表适配器
	private MyLoanAdapter adapter;

	private LoadMoreListViewContainer loadMore;
	// 下拉刷新使用控件
	private PtrFrameLayout mPtrFrame;
	private TextView myloan;
	// 请求数据时要使用到的参数
	private int pageIndex = 1;
	private int pageSize = 10;
	// 共有多少页数据
	private int totalPage = 0;
	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.advance_my_advance));

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_message_myloan);
		myloan=(TextView) findViewById(R.id.tv_amount);
		listView = (ListView) findViewById(R.id.list_approve);
		mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
		initPtrframe();
	}

	private void initPtrframe() {
		// 刷新
		TempUtils.setRefreshParams(MyLoanActivity.this, mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-down is allowed here only when row 0 is visible and its top edge is not
				// above the list, that is, the list is scrolled fully to the top.
				int firstItemPosition = listView.getFirstVisiblePosition();
				if (firstItemPosition == 0) {
					final View firstItemView = listView.getChildAt(firstItemPosition);
					if (firstItemView != null) {
						return firstItemView.getTop() >= 0;
					}
				}
				// Reached when row 0 is not the first visible row or has no child view, as with an
				// empty list, so the library judges from the list's own scroll state.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);

			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Reset so the response replaces the rows instead of being appended after them.
				pageIndex = 1;
				getData();
			}
		});
		// Posting with a delay lets the layout be attached before a refresh is triggered through
		// the handler set above.
		mPtrFrame.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPtrFrame.autoRefresh(false);
			}
		}, 100);
		// 加载更多
		TempUtils.setLoadMoreParams(MyLoanActivity.this, loadMore);
		loadMore.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				// The index is raised before the request and is lowered again if the request fails,
				// so a failed page is asked for again on the next load-more.
				pageIndex++;
				getData();
			}
		});

	}

	@Override
	public void initData() {
		list = new ArrayList<MyLoanEntity.LoanDetailsEntity>();
		adapter = new MyLoanAdapter(this, list);
		listView.setAdapter(adapter);
	}

	public void getData() {
		NetAPI.getMyLoan(pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				MyLoanEntity item = gson.fromJson(result, MyLoanEntity.class);
				
				// Gson returns null for an empty body, in which case nothing on screen changes.
				if (item != null) {
					totalPage = item.getTotalPages();
					try {
						myloan.setText(MoneyUtils.defaultformatMoney(item.getTotalAmount().toString()));
					} catch (ArithmeticException e) {
						myloan.setText(MoneyUtils.defaultformatMoney(item.getTotalAmount().toString()));
					}
					
					// More pages are offered unless this response reached the last page, also when
					// the server returns zero total pages.
					if (pageIndex >= totalPage)
						loadMore.loadMoreFinish(false, false);
					else
						loadMore.loadMoreFinish(false, true);
					int pageCount = totalPage;
					// Example: after scrolling to page 3, a pull-down sets pageIndex to 1, so the
					// stale rows are dropped before page 1 is added.
					if (pageIndex == 1) {
						list.clear();
					}
					list.addAll(item.getItems());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onErro(String errro, Exception e) {
				TostUtil.show(errro);
				// A failed first page leaves pageIndex at 1 and the footer untouched; a failed
				// later page, say 3, goes back to 2 and keeps the footer able to load more.
				if (pageIndex > 1) {
					pageIndex--;
					loadMore.loadMoreFinish(false, true);
				}
			}

			@Override
			public void complite() {
				// Ends the pull-down indicator for refresh and load-more requests alike.
				mPtrFrame.refreshComplete();
			}

		}, TAG);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

}
