/*
 * Shows a pull-to-refresh list from which the user picks one entry, of a kind chosen by the TYPE
 * extra, and returns it to the calling screen. onCreate reads TYPE and ID, initData attaches the
 * one adapter that matches type, and a delayed auto refresh calls getData, which resets PageIndex
 * and calls the fetch method for that type. Types 1 to 3 are paged: loadMore raises PageIndex, and
 * each success handler appends the new page and updates the load-more footer. Tapping a row or the
 * ll_null view ends the screen with RESULT_OK and a "data" bundle holding "id" and "string".
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.LevelsEntity;
import com.welmelin.telmevel.entity.LevelsItemsEntity;
import com.welmelin.telmevel.entity.PhoneBookMainEntity;
import com.welmelin.telmevel.entity.PositionsEntity;
import com.welmelin.telmevel.entity.PositionsItemsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.BusDeptChooseAdapter;
import com.welmelin.telmevel.ui.my.adapter.CostCenterChooseAdapter;
import com.welmelin.telmevel.ui.my.adapter.LevelChooseAdapter;
import com.welmelin.telmevel.ui.my.adapter.OfficeChooseAdapter;
import com.welmelin.telmevel.ui.my.adapter.PositionsChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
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
 * PageIndex is shared by the three paged fetch methods and by loadMore. Only the list that matches
 * type is ever filled. The id field holds the caller's current selection as a string; it is used
 * only to seed the adapters and the checkbox.
 */
public class ChooseCommActivity extends BaseActivity{
	private PtrFrameLayout mPtrFrame;
	private LoadMoreListViewContainer loadMore;
	private ListView listView;
	private LinearLayout chooseNull;
	OfficeChooseAdapter oAdapter;
	CostCenterChooseAdapter cadapter;
	LevelChooseAdapter ladapter;
	PositionsChooseAdapter padapter;
	BusDeptChooseAdapter bdAdapter;
	private CheckBox cb;
	public static final String TYPE = "TYPE";
	public static final String ID = "ID";// 组件Id
	private String id;// 组件Id
	private int type;
	private int PageIndex = 1;
	private int PageSize = 10;
	private int TotalPage = 0;
	private List<PositionsItemsEntity> pdata;
	private List<TraCostCenterEntity> cdata;
	private List<LevelsItemsEntity> ldata;
	private List<BranchOfficeEntity> bdata;
	private List<BusDeptEntity> bddata;
	private List<PhoneBookMainEntity.GroupsEntity> gdata;

	
	/**
	 * type and id are set before super.onCreate runs. Without extras, type stays 0 and id stays
	 * null, so no adapter is attached and no fetch branch runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt(TYPE);
			id = bundle.getString(ID);
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected String getTag() {
		return getLocalClassName();
	}
	
	/**
	 * Each type value maps to a title string. Any other value leaves the title unchanged.
	 */
	@Override
	protected void initTitle() {
		switch (type) {
		case 1:
			titleBar.setTitle(getString(R.string.choose_costcenter));
			break;
		case 2:
			titleBar.setTitle(getString(R.string.please_select_level));
			break;
		case 3:
			titleBar.setTitle(getString(R.string.select_the_position));
			break;
		case 4:
			titleBar.setTitle(getString(R.string.expense_selectdept));
			break;
		case 5:
			titleBar.setTitle(getString(R.string.choose_office));
			break;
		case 6:
			titleBar.setTitle(getString(R.string.xuanzeyewubumen));
			break;
		}
	}
	
	/**
	 * initPtrframe needs listView, mPtrFrame and loadMore, so it runs only after all views are
	 * looked up.
	 */
	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_listview);
		listView = (ListView) findViewById(R.id.list_approve);
		mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
		chooseNull = (LinearLayout) findViewById(R.id.ll_null);
		cb = (CheckBox) findViewById(R.id.cb_ischecked);
		initPtrframe();
	}
	
	/**
	 * 初始化ptrFrame
	 */
	private void initPtrframe() {
		TempUtils.setRefreshParams(this,mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			// A pull starts a refresh only when the list is at its very top. If row 0 is visible,
			// its top edge must be at or below the list's top; otherwise the library's default
			// content check decides.
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				int firstVisiblePosition = listView.getFirstVisiblePosition();
				if (firstVisiblePosition == 0) {
					View firstChild = listView.getChildAt(firstVisiblePosition);
					if (firstChild != null) {
						return firstChild.getTop() >= 0;
					}
				}
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getData();
			}
		});
		// Posting autoRefresh 100 ms later makes the first load go through the same
		// onRefreshBegin, and so through getData, as a manual pull does.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrame.autoRefresh(false);
			}
		}, 100);
		TempUtils.setLoadMoreParams(this,loadMore);
		loadMore.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				loadMore();
			}
		});
	}
	
	/**
	 * All five lists and adapters are built whatever the type, so getData and the item handlers
	 * can use any of them without null checks. Only the adapter for the current type is attached.
	 */
	@Override
	public void initData() {
		ldata = new ArrayList<LevelsItemsEntity>();
		pdata = new ArrayList<PositionsItemsEntity>();
		cdata = new ArrayList<TraCostCenterEntity>();
		bdata = new ArrayList<BranchOfficeEntity>();
		bddata = new ArrayList<BusDeptEntity>();
		cadapter = new CostCenterChooseAdapter(ChooseCommActivity.this,id,cdata);
		ladapter = new LevelChooseAdapter(ChooseCommActivity.this, id, ldata);
		padapter = new PositionsChooseAdapter(ChooseCommActivity.this,id, pdata);
		oAdapter = new OfficeChooseAdapter(ChooseCommActivity.this, id, bdata);
		bdAdapter = new BusDeptChooseAdapter(ChooseCommActivity.this, id, bddata);
		if (type == 1) {//账核算成本中心
			listView.setAdapter(cadapter);
			// A blank id or "0" means the caller has nothing selected, so the "none" checkbox
			// starts checked.
			if (StringUtil.isBlank(id) || id.equals("0")) {
				cb.setChecked(true);
			}
		}else if(type == 2){//级别
			listView.setAdapter(ladapter);
			if (StringUtil.isBlank(id) || id.equals("0")) {
				cb.setChecked(true);
			}
		}else if(type == 3){//职务
			listView.setAdapter(padapter);
			if (StringUtil.isBlank(id) || id.equals("0")) {
				cb.setChecked(true);
			}
		}else if(type == 5){//分公司
			listView.setAdapter(oAdapter);
			if (StringUtil.isBlank(id) || id.equals("0")) {
				cb.setChecked(true);
			}
		}else if (type == 6) {//业务部门
			listView.setAdapter(bdAdapter);
			if (StringUtil.isBlank(id) || id.equals("0")) {
				cb.setChecked(true);
			}
		}
	}
	
	@Override
	public void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				switch (type) {
				case 1:// 成本中心
					// Numeric ids are turned into strings with + "", so the caller always reads
					// "id" as a string.
					bundle.putString("id", cdata.get(position).getId() + "");
					bundle.putString("string", cdata.get(position).getCostCenter());
					intent.putExtra("data", bundle);
					break;
				case 2:// 级别
					bundle.putString("id", ldata.get(position).getId());
					bundle.putString("string", ldata.get(position).getUserLevel());
					intent.putExtra("data", bundle);
					break;
				case 3:// 职务
					bundle.putString("id", pdata.get(position).getJobTitleCode());
					bundle.putString("string", pdata.get(position).getJobTitle());
					intent.putExtra("data", bundle);
					break;
				case 5:// 所属分公司
					bundle.putString("id", bdata.get(position).getGroupId() + "");
					bundle.putString("string", bdata.get(position).getGroupName());
					intent.putExtra("data", bundle);
					break;
				case 6:
					bundle.putString("id", bddata.get(position).getId() + "");
					bundle.putString("string", bddata.get(position).getName());
					intent.putExtra("data", bundle);
					break;
				}
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		chooseNull.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The ll_null row means "no selection". Every case returns a null "id" and an empty
		// "string", so the caller can clear its field.
		if (v.getId() == R.id.ll_null) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			switch (type) {
			case 1:// 成本中心
				bundle.putString("id", null);
				bundle.putString("string", "");
				intent.putExtra("data", bundle);
				break;
			case 2:// 级别
				bundle.putString("id", null);
				bundle.putString("string", "");
				intent.putExtra("data", bundle);
				break;
			case 3:// 职务
				bundle.putString("id", null);
				bundle.putString("string", "");
				intent.putExtra("data", bundle);
				break;
			case 5:// 所属分公司
				bundle.putString("id", null);
				bundle.putString("string", "");
				intent.putExtra("data", bundle);
				break;
			case 6:// 业务部门
				bundle.putString("id", null);
				bundle.putString("string", "");
				intent.putExtra("data", bundle);
				break;
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	/**
	 * 级别数据获取
	 */
	public void getLevels() {
		// The first two arguments come from the shared PageIndex and PageSize, so the page asked
		// for is whatever getData or loadMore last set.
		NetAPI.getLevels(PageIndex, PageSize, "id", "desc", new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}
			@Override
			public void onSuccess(String response) {
				if (!StringUtil.getInstance().isNullStr(response)) {
					LevelsEntity entity = new Gson().fromJson(response, LevelsEntity.class);
					// Load-more stops once PageIndex reaches TotalPages, also when it passes it
					// (for example, TotalPages is 0 on an empty result).
					if (PageIndex >= entity.getTotalPages()) {
						loadMore.loadMoreFinish(false, false);
					} else {
						loadMore.loadMoreFinish(false, true);
					}
					// An empty page swaps in the empty view and hides the "none" row.
					if (entity.getItems().size() == 0) {
						TempUtils.setEmptyView(getApplicationContext(), listView, getString(R.string.no_level));
						chooseNull.setVisibility(View.GONE);
					}
					// Page 1 replaces the list, so a refresh never keeps rows from an earlier
					// load. Later pages are appended after the existing rows.
					if (PageIndex == 1) {
						 ldata.clear();
					}
					ldata.addAll(entity.getItems());
				}
				// The adapter is notified even when the response is blank, so the list redraws
				// either way.
				ladapter.notifyDataSetChanged();
			}
			@Override
			public void onErro(String response, Exception e) {
				TostUtil.show(response);
				// Rolling back the page undoes the increment made in loadMore. Example: PageIndex
				// 3 fails, goes back to 2, and the next load-more asks for 3 again. Page 1 is
				// never lowered.
				if (PageIndex > 1) {
					PageIndex--;
				}
				// Load-more stays enabled after a failure so the user can try again.
				loadMore.loadMoreFinish(false, true);
			}
			@Override
			public void complite() {
				// The refresh indicator is closed here, so it also ends on the paths where
				// onSuccess skips parsing.
				mPtrFrame.refreshComplete();
			}
		}, TAG);
	}

	/**
	 * 加载数据公用方法
	 */
	public void getData() {
		PageIndex = 1;
		switch (type) {
		case 1:// 成本中心
			cdata.clear();
			cadapter.notifyDataSetChanged();
			getCostcenter();
			break;
		case 2:// 级别
			ldata.clear();
			ladapter.notifyDataSetChanged();
			getLevels();
			break;
		case 3:// 职务
			pdata.clear();
			padapter.notifyDataSetChanged();
			getPositions();
			break;
		case 5:// 所属分公司
			getBranchOffice();
			break;
		case 6:
			getBusDept();
			break;
		}
	}

	/**
	 * 加载更多公用方法
	 */
	private void loadMore() {
		// PageIndex is raised before the request and is rolled back if the request fails, so a
		// failed load-more asks for that page again on the next try.
		PageIndex++;
		// Types 5 and 6 load everything in one request, so load-more only closes the refresh
		// indicator. PageIndex is still raised for them, but their fetch methods do not read it.
		switch (type) {
		case 1:// 成本中心
			getCostcenter();
			break;
		case 2:// 级别
			getLevels();
			break;
		case 3:// 职务
			getPositions();
			break;
		case 5:// 所属分公司
		case 6: 
			mPtrFrame.refreshComplete();
			break;
		}
	}


	/**
	 * 成本中心数据获取
	 */
	public void getCostcenter() {
		// Follows the same paging, empty-view and rollback rules as getLevels, applied to cdata
		// and cadapter.
		NetAPI.costcenter("", PageIndex, PageSize, "Id", "desc","", new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}
			@Override
			public void onSuccess(String response) {
				if (!StringUtil.getInstance().isNullStr(response)) {
					CostCenterEntity entity = new Gson().fromJson(response, CostCenterEntity.class);
					// Example: PageIndex 2 with TotalPages 3 keeps load-more on; PageIndex 3 with
					// TotalPages 3 turns it off.
					if (PageIndex >= entity.getTotalPages()) {
						loadMore.loadMoreFinish(false, false);
					} else {
						loadMore.loadMoreFinish(false, true);
					}
					if (entity.getItems().size() == 0) {// 无数据
						TempUtils.setEmptyView(getApplicationContext(), listView, getString(R.string.no_costcenter));
						chooseNull.setVisibility(View.GONE);
					}
					if (PageIndex == 1) {
						cdata.clear();
					}
					cdata.addAll(entity.getItems());
				}
				cadapter.notifyDataSetChanged();
			}
			@Override
			public void onErro(String response, Exception e) {
				TostUtil.show(response);
				if (PageIndex > 1) {
					PageIndex--;
				}
				loadMore.loadMoreFinish(false, true);
			}
			@Override
			public void complite() {
				mPtrFrame.refreshComplete();
			}
		}, TAG);
	}

	/**
	 * 职务数据获取
	 */
	public void getPositions() {
		// Same paging rules as getLevels, applied to pdata and padapter. Rows come from getItems
		// of the parsed PositionsEntity.
		NetAPI.getPositions(PageIndex, PageSize, "id", "desc",
				new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {

					}
					@Override
					public void onSuccess(String response) {
						if (!StringUtil.getInstance().isNullStr(response)) {
							PositionsEntity entity = new Gson().fromJson(response, PositionsEntity.class);
							if (PageIndex >= entity.getTotalPages()) {
								loadMore.loadMoreFinish(false, false);
							} else {
								loadMore.loadMoreFinish(false, true);
							}
							if (entity.getItems().size() == 0) {// 无数据
								TempUtils.setEmptyView(getApplicationContext(), listView, getString(R.string.no_position));
								chooseNull.setVisibility(View.GONE);
							}
							if (PageIndex == 1) {
								pdata.clear();
							}
							pdata.addAll(entity.getItems());
						}
						padapter.notifyDataSetChanged();
					}
					@Override
					public void onErro(String response, Exception e) {
						TostUtil.show(response);
						if (PageIndex > 1) {
							PageIndex--;
						}
						loadMore.loadMoreFinish(false, true);
					}
					@Override
					public void complite() {
						mPtrFrame.refreshComplete();
					}
				}, TAG);
	}
	
	/**
	 * 所属分公司数据获取
	 */
	public void getBranchOffice() {
		// Not paged: each success replaces bdata with the whole parsed array. An error leaves the
		// current rows as they were.
		NetAPI.getBranchOffice(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				
			}
			@Override
			public void onSuccess(String response) {
				// Gson may return null for an empty body; bdata is cleared and only a non-null
				// list is added.
				List<BranchOfficeEntity> list = new Gson().fromJson(response, new TypeToken<List<BranchOfficeEntity>>() {}.getType());
				bdata.clear();
				if (list != null) {
					bdata.addAll(list);
				}
				oAdapter.notifyDataSetChanged();
			}
			@Override
			public void onErro(String response, Exception e) {
				
			}
			@Override
			public void complite() {
				mPtrFrame.refreshComplete();
			}
		}, TAG);
	}
	
	
	/**
	 * 业务部门获取
	 */
	public void getBusDept() {
		// Not paged: the response is parsed as a plain JSON array into bddata, replacing its
		// contents. A null parse result leaves the list empty, and errors leave it untouched.
		NetAPI.getUserBusDepts(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				
			}
			@Override
			public void onSuccess(String response) {
				List<BusDeptEntity> list = new Gson().fromJson(response, new TypeToken<List<BusDeptEntity>>() {}.getType());
				bddata.clear();
				if (list != null) {
					bddata.addAll(list);
				}
				bdAdapter.notifyDataSetChanged();
			}
			@Override
			public void onErro(String response, Exception e) {
				
			}
			@Override
			public void complite() {
				mPtrFrame.refreshComplete();
			}
		}, TAG);
	}
	
	
}
