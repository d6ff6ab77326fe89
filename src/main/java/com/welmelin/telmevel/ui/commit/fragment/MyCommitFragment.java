/*
 * Shows the signed-in user's own forms as a paged pull-to-refresh list with three tabs, and opens
 * each form's detail screen when a row is tapped. The tab is held in PageType, and the page
 * position in pageindex and totalPage. The tab clicks, onResume and the pull gestures all drive
 * one shared callback, which appends each page to datas and pushes it to the adapter. A row tap
 * first fetches that form's detail by flow code and tab, then starts the matching activity with a
 * Bundle. On the draft tab a long press offers deletion, and changeNumber reloads the draft and
 * returned counts shown in the tab labels.
 */
package com.welmelin.telmevel.ui.commit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.CommonTaskArrayEntity;
import com.welmelin.telmevel.entity.CommonTaskEntity;
import com.welmelin.telmevel.entity.MyCommitNumberEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.commit.BusinesstravelcommitActivity;
import com.welmelin.telmevel.ui.commit.DailyformActivity;
import com.welmelin.telmevel.ui.commit.SearchCommitActivity;
import com.welmelin.telmevel.ui.commit.adapter.MyCommitAdapter;
import com.welmelin.telmevel.ui.recordsofconsumption.BusinesstravelApplyAcitivity;
import com.welmelin.telmevel.ui.recordsofconsumption.DailyEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelRequestApprovalActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own row clicks and long clicks. The three tab TextViews use the onClick override
 * below as their click listener.
 */
public class MyCommitFragment extends BaseTitleMenuFragment implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	// 未提交/提交/退单
	private TextView no_submitted, submitted, back_apply;
	// 我申请的数据
	private PullToRefreshListView lv_info;
	private MyCommitAdapter adapter;

	private TextView line1, line2, line3;

	// 当前页码
	private int pageindex = 1;
	// 每页显示多少数据
	private int pageSize = 10;
	// 显示的页码有多少
	private int totalPage = 0;
	private int finish = 0;

	/**
	 * Holds the rows loaded so far across pages. Each successful page is appended here and handed
	 * back to the adapter with setDatas.
	 */
	private List<CommonTaskEntity> datas;

	/**
	 * One callback instance serves all three list requests, so a response is handled the same way
	 * whichever tab asked for it.
	 */
	private OkHttpHelper.DefaultCallBack callBack;

	/**
	 * Every branch that is switched on this value (refresh, row tap, long press, title bar) only
	 * acts on 1, 2 or 3.
	 */
	private int PageType = 1; // 1我已提交，2我的草稿，3我的退单
	private int refresh = 0; // 0请求数据显示获取框，1下拉刷新不需要显示请求框
	private ArrayList<ViewInfoEntity> viewcontor;
	private String result;

	/**
	 * Holds the tab counts. The constructor sets it only when it is given a JSON string, and
	 * changeNumber replaces it after each count request.
	 */
	private MyCommitNumberEntity numberEntity;

	/**
	 * Parses the given JSON into tab counts, so initiData can label the tabs before any network
	 * request.
	 */
	public MyCommitFragment(String result) {
		this.result = result;

		Gson gson = new Gson();
		this.numberEntity = gson.fromJson(result, MyCommitNumberEntity.class);
	}

	/**
	 * With this constructor numberEntity stays null, so initiData leaves the tab labels as the
	 * layout defines them until changeNumber answers.
	 */
	public MyCommitFragment() {

	}

	/**
	 * The left title button opens the menu only when the host is MainActivity, and the right
	 * button opens the search screen.
	 */
	public void initTitle() {
		titlebar.setTitle(R.string.meun_my_commit);
		titlebar.setRigthViewDraw(R.mipmap.ic_screening);
		titlebar.setLeftViewClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getActivity() != null
						&& getActivity() instanceof MainActivity) {
					((MainActivity) getActivity()).showMenu();
				}
			}
		});
		titlebar.setRigthViewClickListner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(SearchCommitActivity.class);
			}
		});
	}

	@Override
	protected void initView() {
		mysetContentView(R.layout.fragment_mycommit);
		initTitle();
		submitted = (TextView) findViewByID(R.id.tv_mycommit_submitted);
		no_submitted = (TextView) findViewByID(R.id.tv_mycommit_no_submitted);
		back_apply = (TextView) findViewByID(R.id.tv_mycommit_back_apply);
		lv_info = (PullToRefreshListView) findViewByID(R.id.lv_mycommit_info);
		line1 = (TextView) findViewByID(R.id.tv_line_commit);
		line2 = (TextView) findViewByID(R.id.tv_line_uncommit);
		line3 = (TextView) findViewByID(R.id.tv_line_back);
		// BOTH lets the user pull down from the top and pull up from the bottom. onRefresh tells
		// the two apart to either restart or advance paging.
		lv_info.setMode(PullToRefreshBase.Mode.BOTH);
		LogUtil.E("数字", result);
	}

	@Override
	protected void initiData() {
		// The list and adapter must exist before the callback and onRefresh run, because both
		// touch datas and adapter.
		datas = new ArrayList<>();
		adapter = new MyCommitAdapter(getActivityContext(), datas);
		lv_info.setAdapter(adapter);
		lv_info.setRefreshing(true);

		callBack = new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				// The progress dialog appears only for tab switches and resumes (refresh 0). Pull
				// gestures set refresh to 1 and rely on the list's own indicator.
				if (refresh == 0) {
					activity.showProgress();
				}

			}

			@Override
			public void onSuccess(String result) {
				// An empty response changes nothing, so rows already shown stay visible.
				if (!StringUtil.getInstance().isNullStr(result)) {
					Gson gson = new Gson();

					CommonTaskArrayEntity commonTaskArrayEntity = gson
							.fromJson(
									result,
									new TypeToken<CommonTaskArrayEntity>() {
									}.getType());
					if ((commonTaskArrayEntity != null)
							&& !(commonTaskArrayEntity.toString().equals(""))) {
						totalPage = commonTaskArrayEntity.getTotalPages();
						// A total of zero pages means the tab has no forms, so the list is emptied
						// even if an earlier page had filled it.
						if (totalPage == 0) {
							datas.clear();
							adapter.setDatas(datas);
						} else {
							// Pages past the end are dropped. With totalPage 3, a pull-up that
							// asks for page 4 appends nothing.
							if (pageindex <= totalPage) {
								datas.addAll(commonTaskArrayEntity.getItems());
								adapter.setDatas(datas);
							}
						}
					}
				}
			}

			@Override
			public void onErro(String request, Exception e) {
				// Steps the page back after a failed load-more, so the next pull-up asks for the
				// same page again. If page 3 fails, pageindex returns to 2 and the next pull-up
				// requests 3. Page 1 is never lowered.
				if (pageindex > 1) {
					pageindex--;
				}
				TostUtil.show(request);
			}

			@Override
			public void complite() {
				// Runs after success and after error alike, so both the pull indicator and the
				// progress dialog are closed.
				lv_info.onRefreshComplete();
				activity.dissmisProgress();
			}
		};
		// A nonzero count is appended in brackets, for example a draft count of 3 gives the
		// no_submitted text followed by "(3)". A zero count shows the bare label.
		if (numberEntity != null) {
			if (numberEntity.getMyDraftNum() != 0) {
				no_submitted.setText(getString(R.string.no_submitted) + "("
						+ numberEntity.getMyDraftNum() + ")");
			} else {
				no_submitted.setText(getString(R.string.no_submitted));
			}
			if (numberEntity.getRecedeFormNum() != 0) {
				back_apply.setText(getString(R.string.back_apply1) + "("
						+ numberEntity.getRecedeFormNum() + ")");
			} else {
				back_apply.setText(getString(R.string.back_apply1));
			}
		}

	}

	@Override
	protected void initListenes() {
		submitted.setOnClickListener(this);
		no_submitted.setOnClickListener(this);
		back_apply.setOnClickListener(this);
		lv_info.setOnItemClickListener(this);
		lv_info.setOnItemLongClickListener(this);

		// PageType already starts at 1, so this click returns early in onClick and loads nothing.
		// The first load of the list comes from onResume.
		submitted.performClick();
		lv_info.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Marks this request as a pull gesture so that start() skips the progress dialog.
				refresh = 1;
				// When isHardShow is true, the rows are dropped and paging restarts at 1. When
				// isFootShow is true, the next page is requested and appended to the rows already
				// loaded.
				if (lv_info.isHardShow()) {
					datas.clear();
					adapter.notifyDataSetChanged();
					pageindex = 1;
				}
				if (lv_info.isFootShow()) {
					pageindex++;
				}

				switch (PageType) {
				case 1:
					initMyCommitDate();
					break;
				case 2:
					initMyDraft();
					break;
				case 3:
					initRecedeForm();
					break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A tab click counts as a full load, so the progress dialog is shown again.
		refresh = 0;
		switch (v.getId()) {
		case R.id.tv_mycommit_submitted:
			// Tapping the tab that is already selected returns here, so the list is neither
			// cleared nor requested again.
			if (PageType == 1) {
				return;
			}
			PageType = 1;
			break;
		case R.id.tv_mycommit_no_submitted: // 未提交
			if (PageType == 2) {
				return;
			}
			PageType = 2;
			break;
		case R.id.tv_mycommit_back_apply:
			if (PageType == 3) {
				return;
			}
			PageType = 3;
			break;
		}
		changeshow(PageType);
	}

	// 改变文字的颜色需要拉取的数据
	private void changeshow(int index) {

		// 取消本页面的请求
		OkHttpHelper.cancleTag(getClass().getName());

		// Every tab is first reset to the grey, un-underlined look, and then only the selected one
		// is coloured and underlined in the switch below.
		submitted.setTextColor(getResources()
				.getColor(R.color.text_hint_gray));
		no_submitted.setTextColor(getResources().getColor(
				R.color.text_hint_gray));
		back_apply.setTextColor(getResources()
				.getColor(R.color.text_hint_gray));
		line1.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
		switch (index) {
		case 1:
			// Each tab change restarts at page 1 with an emptied adapter, so rows from the
			// previous tab never mix with the new one.
			pageindex = 1;
			if (pageindex == 1 && adapter != null) {
				adapter.cleanData();
			}
			line1.setVisibility(View.VISIBLE);
			// The title bar's right button, which opens the search screen, is shown only on tab 1
			// and hidden on the other two.
			titlebar.setVisiableRightView();
			submitted.setTextColor(getResources()
					.getColor(R.color.violet));
			initMyCommitDate();
			break;
		case 2:
			pageindex = 1;
			if (pageindex == 1 && adapter != null) {
				adapter.cleanData();
			}
			line2.setVisibility(View.VISIBLE);
			titlebar.setGoneRightView();
			no_submitted.setTextColor(getResources().getColor(
					R.color.violet));
			initMyDraft();
			break;
		case 3:
			pageindex = 1;
			if (pageindex == 1 && adapter != null) {
				adapter.cleanData();
			}
			line3.setVisibility(View.VISIBLE);
			titlebar.setGoneRightView();
			back_apply.setTextColor(getResources().getColor(
					R.color.violet));
			initRecedeForm();
			break;

		}
	}

	private void initMyCommitDate() {
		// Each of the three list requests sends the current pageindex and pageSize, sorted by
		// RequestorDate in descending order, and reports to the shared callBack.
		NetAPI.getcreatedbyme(pageindex, pageSize, "RequestorDate", "desc", "",
				callBack, "TELMEVEL");
	}

	// 获取我的草稿
	public void initMyDraft() {
		NetAPI.getmydraft(pageindex, pageSize, "RequestorDate", "desc", "",
				callBack, "TELMEVEL");
	}

	// 获取退单
	public void initRecedeForm() {
		NetAPI.getrecedeform(pageindex, pageSize, "RequestorDate", "desc", "",
				callBack, "TELMEVEL");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// Taps within ClickUtil's fast-click window are ignored, so one tap cannot open two detail
		// screens.
		if (!ClickUtil.isFastClick()) {
			// The clicked position is shifted down by one before it indexes the adapter and datas.
			// Callbacks below that read adapter.getItem(position - 1) read it when the response
			// arrives.
			String type = adapter.getItem(position - 1).getFlowCode();
			final int taskid = datas.get(position - 1).getTaskId();
			final int procid = adapter.getItem(position - 1).getProcId();
			// The progress dialog is shown before the switch. A flow code that no case handles, or
			// a tab with no branch, dismisses it after the switch.
			activity.showProgress();
			switch (type) {

			// 点击出差申请把详细的数据传给出差申请界面
			case "F0001":
				// A draft opens the travel application screen with the parsed form, its taskid and
				// PageType 2. The request passes 0 where tab 3 passes procid.
				if (PageType == 2) {
					NetAPI.gettravelapp(taskid, 0,
							new OkHttpHelper.DefaultCallBack() {

								@Override
								public void start() {
								}

								@Override
								public void onSuccess(String result) {
									TravelApplViewControllerEntity travelApplViewControllerEntity = new Gson()
											.fromJson(
													result,
													TravelApplViewControllerEntity.class);

									if (travelApplViewControllerEntity == null) {
										return;
									}
									// The task id is copied onto the parsed entity because the
									// target screen reads it from there.
									travelApplViewControllerEntity
											.setTaskid(taskid);
									Bundle bundle = new Bundle();
									bundle.putParcelable("TRAVELAPP",
											travelApplViewControllerEntity);
									bundle.putInt("PageType", PageType);
									((MainActivity) (getActivity()))
											.startActivity(
													BusinesstravelApplyAcitivity.class,
													bundle);
								}

								@Override
								public void onErro(String request, Exception e) {
									TostUtil.show(request);
								}

								@Override
								public void complite() {
									activity.dissmisProgress();
								}
							}, "TELMEVEL");
					return;
				}
				// A submitted travel application opens the approval screen with PageType 101 and
				// the task id, and the parsed form is passed under that screen's CHECHK key.
				if (PageType == 1) {
					NetAPI.gettravelappdata(taskid, 0,
							new OkHttpHelper.DefaultCallBack() {

								@Override
								public void start() {

								}

								@Override
								public void onSuccess(String result) {
									TravelApplViewControllerEntity ViewControl = new Gson()
											.fromJson(
													result,
													TravelApplViewControllerEntity.class);
									if (ViewControl != null) {
										Bundle bundle = new Bundle();
										bundle.putInt("PageType", 101);
										bundle.putInt("TaskId", taskid);
										bundle.putParcelable(
												TravelRequestApprovalActivity.CHECHK,
												ViewControl);
										((MainActivity) getActivity())
												.startActivity(
														TravelRequestApprovalActivity.class,
														bundle);
									}
								}

								@Override
								public void onErro(String request, Exception e) {
									TostUtil.show(request);
								}

								@Override
								public void complite() {
									activity.dissmisProgress();
								}
							}, "TELMEVEL");
					return;
				}

				if (PageType == 3) {
					// A returned travel application is fetched with the row's procid. It reopens
					// the same screen as a draft, but with PageType 103 and the ProcId.
					NetAPI.gettravelapp(adapter.getItem(position - 1)
							.getTaskId(), procid, new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {
						}

						@Override
						public void onSuccess(String result) {
							TravelApplViewControllerEntity travelApplViewControllerEntity = new Gson()
									.fromJson(result,
											TravelApplViewControllerEntity.class);

							travelApplViewControllerEntity.setTaskid(taskid);
							Bundle bundle = new Bundle();
							bundle.putParcelable("TRAVELAPP",
									travelApplViewControllerEntity);
							bundle.putInt("PageType", 103);
							bundle.putInt("ProcId",adapter.getItem(position - 1).getProcId());
							((MainActivity) (getActivity()))
									.startActivity(
											BusinesstravelApplyAcitivity.class,
											bundle);
						}

						@Override
						public void onErro(String request, Exception e) {
							TostUtil.show(request);
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					}, "TELMEVEL");
					return;
				}
				break;

			case "F0002": // 点击出差报销把详细数据传给报销界面
				if (PageType == 2) {
					// A draft expense of this type is fetched by task id, proc id and requestor
					// user id, and opens TravelEAActivity with PageType 102.
					NetAPI.travelexp(adapter.getItem(position - 1).getTaskId(),
							adapter.getItem(position - 1).getProcId(), adapter
									.getItem(position - 1).getRequestorUserId(),
							new OkHttpHelper.DefaultCallBack() {

								@Override
								public void start() {
								}

								@Override
								public void onSuccess(String result) {
									ViewConMainEntity viewConMainEntity = new Gson()
											.fromJson(result,
													ViewConMainEntity.class);
									if (viewConMainEntity != null) {
										LogUtil.E("差旅费报销result=", viewConMainEntity
												.getExpsUser().toString());
										Bundle bundle = new Bundle();
										bundle.putInt("PageType", 102);
										bundle.putInt("TaskId", adapter.getItem(
												position - 1).getTaskId());
										bundle.putParcelable("TRAVELEAA",
												viewConMainEntity);

										Intent intent = new Intent(
												getActivity(),
												TravelEAActivity.class);

										intent.putExtras(bundle);
										startActivity(intent);
									}
								}

								@Override
								public void onErro(String request, Exception e) {
									TostUtil.show(request);
								}

								@Override
								public void complite() {
									activity.dissmisProgress();
								}
							}, "TELMEVEL");
					return;
				}
				// A submitted form of this type opens BusinesstravelcommitActivity with PageType
				// 101, and the form is passed under its CHECHK key.
				if (PageType == 1) {
					NetAPI.getformdata(adapter.getItem(position - 1)
							.getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {
						}

						@Override
						public void onSuccess(String result) {
							ViewConMainEntity viewConMainEntity = new Gson()
									.fromJson(result, ViewConMainEntity.class);
							if (viewConMainEntity != null) {
								Bundle bundle1 = new Bundle();
								bundle1.putInt("PageType", 101);
								bundle1.putInt("TaskId", adapter.getItem(
										position - 1).getTaskId());
								bundle1.putParcelable(
										BusinesstravelcommitActivity.CHECHK,
										viewConMainEntity);
								((MainActivity) getActivity())
										.startActivity(
												BusinesstravelcommitActivity.class,
												bundle1);
							}
						}

						@Override
						public void onErro(String request, Exception e) {
							TostUtil.show(request);
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					}, "TELMEVEL");
					return;
				}

				// A returned expense of this type opens TravelEAActivity with PageType 103, and
				// adds the ProcId to the task id.
				if (PageType == 3) {
					NetAPI.travelexp(adapter.getItem(position - 1).getTaskId(),
							procid, adapter.getItem(position - 1)
									.getRequestorUserId(),
							new OkHttpHelper.DefaultCallBack() {

								@Override
								public void start() {
								}

								@Override
								public void onSuccess(String result) {
									ViewConMainEntity viewConMainEntity = new Gson()
											.fromJson(result,
													ViewConMainEntity.class);
									if (viewConMainEntity != null) {
										Bundle bundle = new Bundle();
										bundle.putInt("PageType", 103);
										bundle.putInt("ProcId", adapter.getItem(
												position - 1).getProcId());
										bundle.putInt("TaskId", adapter.getItem(
												position - 1).getTaskId());
										bundle.putParcelable("TRAVELEAA",
												viewConMainEntity);

										Intent intent = new Intent(
												getActivity(),
												TravelEAActivity.class);

										intent.putExtras(bundle);
										startActivity(intent);
									}
								}

								@Override
								public void onErro(String request, Exception e) {
									TostUtil.show(request);
								}

								@Override
								public void complite() {
									activity.dissmisProgress();
								}
							}, "TELMEVEL");
					return;
				}
				break;

			case "F0003":

				// For this flow code, tab 1 opens DailyformActivity with PageType 101, while tabs
				// 2 and 3 open DailyEAActivity under the DAILYLEAA key.
				if (PageType == 1) {
					NetAPI.getdailyformdata(adapter.getItem(position - 1)
							.getTaskId(), 0, new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {
						}

						@Override
						public void onSuccess(String result) {
							ViewConMainEntity viewConMainEntity = new Gson()
									.fromJson(result, ViewConMainEntity.class);
							if (viewConMainEntity != null) {
								Bundle bundle1 = new Bundle();
								bundle1.putInt("PageType", 101);
								bundle1.putInt("TaskId", adapter.getItem(
										position - 1).getTaskId());
								bundle1.putParcelable(
										DailyformActivity.CHECHK,
										viewConMainEntity);
								((MainActivity) getActivity())
										.startActivity(DailyformActivity.class,
												bundle1);
							}
						}

						@Override
						public void onErro(String request, Exception e) {
							TostUtil.show(request);
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					}, "TELMEVEL");
					return;

				}

				// The draft request passes 0 as its proc id, while the returned-form branch below
				// passes the row's procid.
				if (PageType == 2) {
					NetAPI.getdailytravelData(adapter.getItem(position - 1)
							.getTaskId(), 0, adapter.getItem(position - 1)
							.getRequestorUserId(), new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {
						}

						@Override
						public void onSuccess(String result) {
							ViewConMainEntity viewConMainEntity = new Gson()
									.fromJson(result, ViewConMainEntity.class);
							if (viewConMainEntity != null) {
								LogUtil.E("差旅费报销result=", viewConMainEntity
										.getExpsUser().toString());
								Bundle bundle = new Bundle();
								bundle.putInt("PageType", 102);
								bundle.putInt("TaskId", adapter.getItem(
										position - 1).getTaskId());
								bundle.putParcelable("DAILYLEAA",
										viewConMainEntity);

								Intent intent = new Intent(getActivity(),
										DailyEAActivity.class);
								intent.putExtras(bundle);
								startActivity(intent);
							}
						}

						@Override
						public void onErro(String request, Exception e) {
							TostUtil.show(request);
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					}, "TELMEVEL");
					return;
				}

				// A returned form adds the ProcId to the bundle together with PageType 103.
				if (PageType == 3) {
					NetAPI.getdailytravelData(adapter.getItem(position - 1)
							.getTaskId(), procid, adapter.getItem(position - 1)
							.getRequestorUserId(), new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {

						}

						@Override
						public void onSuccess(String result) {
							ViewConMainEntity viewConMainEntity = new Gson()
									.fromJson(result, ViewConMainEntity.class);
							if (viewConMainEntity != null) {
								Bundle bundle = new Bundle();
								bundle.putInt("PageType", 103);
								bundle.putInt("ProcId", adapter.getItem(
										position - 1).getProcId());
								bundle.putInt("TaskId", adapter.getItem(
										position - 1).getTaskId());
								bundle.putParcelable("DAILYLEAA",
										viewConMainEntity);

								Intent intent = new Intent(getActivity(),
										DailyEAActivity.class);
								intent.putExtras(bundle);
								startActivity(intent);
							}
						}

						@Override
						public void onErro(String request, Exception e) {
							TostUtil.show(request);
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					}, "TELMEVEL");
					return;
				}

				break;
			}
			activity.dissmisProgress();
		}
	}

	@Override
	public void onResume() {
		// Reloading on each resume shows changes made on a detail screen. The list restarts at
		// page 1 of the current tab with the progress dialog, and the counts are refreshed.
		refresh = 0;
		changeshow(PageType);
		changeNumber();
		super.onResume();
	}

	// 长按删除
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Uses the same one-row shift as onItemClick. The dialog title joins the task id and task
		// name with a hyphen.
		final CommonTaskEntity entity = adapter.getItem(position - 1);
		CommonDialog commonDialog = new CommonDialog(getActivityContext(),
				getString(R.string.longclick_title) + entity.getTaskId() + "-"
						+ entity.getTaskName(), null,
				getString(R.string.longdialog_rightbtn),
				getString(R.string.longdialog_leftbtn),
				new CommonDialog.onDialogBtnClick() {

					@Override
					public void onClick() {
						if (entity != null) {
							switch (PageType) {
							case 2:
								NetAPI.deletedraft(entity.getTaskId(),
										entity.getFlowCode(),
										new OkHttpHelper.DefaultCallBack() {

											@Override
											public void onSuccess(
													String result) {
												// The deleted entity is removed from the loaded rows
												// without reloading the page, and changeNumber then
												// corrects the draft count in the tab label.
												datas.remove(entity);
												adapter.setDatas(datas);
												adapter.notifyDataSetChanged();
												changeNumber();
											}

											@Override
											public void onErro(String request,
													Exception e) {
												TostUtil.show(request);
											}

											@Override
											public void start() {
												activity.showProgress();
											}

											@Override
											public void complite() {
												activity.dissmisProgress();
											}

										}, "TELMEVEL");
								// 删除草稿
								break;
							default:
								break;
							}
						}
					}
				});
		// The dialog is built for every long press but shown only on the draft tab, and deletion
		// itself is only wired for case 2.
		if (PageType == 2)
			commonDialog.show();
		// Returning true consumes the long press on every tab, so the row's click handler does not
		// also run.
		return true;
	}

	/**
	 * Fetches the current counts and rewrites the two tab labels using literal text rather than
	 * the string resources that initiData uses.
	 */
	public void changeNumber() {
		NetAPI.getcreateByme(new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String result) {
				numberEntity = new Gson().fromJson(result,
						MyCommitNumberEntity.class);
				if (numberEntity != null) {
					// A positive draft count is shown in brackets and zero shows the bare label. A
					// negative count matches neither branch and leaves the label unchanged.
					if (numberEntity.getMyDraftNum() > 0) {
						no_submitted.setText("未提交(" + numberEntity.getMyDraftNum()
								+ ")");
					} else if (numberEntity.getMyDraftNum() == 0) {
						no_submitted.setText("未提交");
					}
					// Unlike the draft label, any nonzero returned count, negative included, is
					// shown in brackets.
					if (numberEntity.getRecedeFormNum() != 0) {
						back_apply.setText("退单("
								+ numberEntity.getRecedeFormNum() + ")");
					} else {
						back_apply.setText("退单");
					}
				}
			}

			// A failed count request is silent and leaves the previous labels in place.
			@Override
			public void onErro(String request, Exception e) {

			}

			@Override
			public void complite() {

			}
		}, "telmevel");
	}

}
