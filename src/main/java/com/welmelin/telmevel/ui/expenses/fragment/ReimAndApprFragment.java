/*
 * Shows a paged list of expense items with pull-to-refresh and load-more. The integer type chosen
 * through a newInstance overload decides which server query runs and which of two adapters is
 * shown. Each refresh sets pageindex to 1 and each load-more adds one. Types 3, 4, 7 and 8 go
 * through the shared callBack, which fills lists; types 9 and 10 use an inline callback that fills
 * prolists. A click on an item toggles its selection in edit mode, checks status or pays again on
 * a progress item, or opens a flow screen through ProcessUtil.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveEntity;
import com.welmelin.telmevel.entity.ApproveItemEntity;
import com.welmelin.telmevel.entity.ParamValueEntity;
import com.welmelin.telmevel.entity.PayProgressEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.PayProgressAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ReimAndAppAdapter;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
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

public class ReimAndApprFragment extends BaseTitleMenuFragment implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Rows for every type except 9 and 10, shown by adapter; getLists hands out this same
	 * instance, not a copy.
	 */
	private List<ApproveItemEntity> lists;
	private List<ApproveItemEntity> selects;
	/**
	 * Rows for types 9 and 10, shown by payadapter and read back by position in onItemClick.
	 */
	private List<PayProgressEntity.ItemsEntity> prolists;
	/**
	 * Page number starting at 1, shared by both callbacks; it decides whether a response replaces
	 * the list or is appended to it.
	 */
	private int pageindex = 1;
	private int pagesize = 10;
	private int type = 1;

	/**
	 * Latest parsed response of the shared callBack.
	 */
	private ApproveEntity approveEntity;
	// 搜索条件
	private String requestor = "";
	private String folwcode = "";
	private String status = "";
	private String taskName = "";
	private String requestorFromDate = "";
	private String requestorToDate = "";
	/**
	 * Has no default, so it stays null unless initView reads it from the arguments.
	 */
	private String serialNo;
	private int branchId;
	private String paystatus = "";

	private PayProgressAdapter payadapter;
	private ReimAndAppAdapter adapter;
	private PtrFrameLayout mPtrFrame;
	private OkHttpHelper.DefaultCallBack callBack;

	private LoadMoreListViewContainer loadMore;
	/**
	 * Filled by getParamValue for types 3 and 7; a value of 1 stops payment from the list on
	 * click.
	 */
	private int isOpenPayBankInfo = 0;

	public static ReimAndApprFragment newInstance(int type) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		ReimAndApprFragment fragment = new ReimAndApprFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Puts the filters that initSearchUnpaid sends (requestor, serialNo, branchId), so it suits
	 * type 7.
	 */
	public static ReimAndApprFragment newInstance(int type, String requestor, String serialNo, int branchId) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("requestor", requestor);
		args.putString("serialNo", serialNo);
		args.putInt("branchId", branchId);
		ReimAndApprFragment fragment = new ReimAndApprFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Puts the filters that initSearchpaid sends for type 8; serialNo is not put, so it reads back
	 * as null.
	 */
	public static ReimAndApprFragment newInstance(int type, int branchId, String requestor, String flowcode, String status, String taskName, String requestorFromDate, String requestorToDate) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("requestor", requestor);
		args.putString("flowcode", flowcode);
		args.putString("taskName", taskName);
		args.putString("status", status);
		args.putString("requestorFromDate", requestorFromDate);
		args.putString("requestorToDate", requestorToDate);
		args.putInt("branchId", branchId);
		ReimAndApprFragment fragment = new ReimAndApprFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The status is read as paystatus only when type is 10, and into status when type is 5 to 8.
	 */
	public static ReimAndApprFragment newInstance(int type, String status) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("status", status);
		ReimAndApprFragment fragment = new ReimAndApprFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getFragmentTag() {
		// Fully qualified class name, so all instances share one tag.
		return this.getClass().getName();
	}

	@Override
	protected void initView() {
		if (getArguments() != null) {
			this.type = getArguments().getInt("type");
			// Filters are read only for types 5 to 8. Keys the chosen overload did not put come
			// back null from getString and replace the empty defaults.
			if (type > 4 && type < 9) {
				requestor = getArguments().getString("requestor");
				folwcode = getArguments().getString("flowcode");
				status = getArguments().getString("status");
				taskName = getArguments().getString("taskName");
				requestorFromDate = getArguments().getString(
						"requestorFromDate");
				requestorToDate = getArguments().getString("requestorToDate");
				serialNo = getArguments().getString("serialNo");
				branchId = getArguments().getInt("branchId");
			}
			if (type == 10) {
				// The default keeps paystatus empty rather than null when no status was given.
				paystatus = getArguments().getString("status", "");
			}
		}
		mysetContentView(R.layout.fragment_approve);

		hintTitle();
		listView = (ListView) findViewByID(R.id.list_approve);
		mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
		// Must run after the views are found, since it sets handlers on mPtrFrame and loadMore.
		initPtrframe();
		showMainTitle();
	}

	private void initPtrframe() {
		TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(final PtrFrameLayout frame,
					final View content, final View header) {
				// Pull-down is allowed when the first row is at the top of the list and not
				// scrolled partly off screen; otherwise the library check decides.
				final int firstVisiblePosition = listView
						.getFirstVisiblePosition();
				if (firstVisiblePosition == 0) {
					final View firstVisibleChildView = listView
							.getChildAt(firstVisiblePosition);
					if (firstVisibleChildView != null) {
						return (firstVisibleChildView.getTop() >= 0);
					}
				}
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getApproveData();
			}
		});
		// The first load is not called directly: autoRefresh, posted after 100 ms, fires
		// onRefreshBegin, which calls getApproveData, so the header and refreshComplete stay
		// paired.
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrame.autoRefresh(false);
			}
		}, 100);
		TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
		loadMore.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				loadMore();
			}
		});

	}

	@Override
	protected void initiData() {
		lists = new ArrayList<>();
		selects = new ArrayList<>();
		prolists = new ArrayList<>();
		adapter = new ReimAndAppAdapter(getActivityContext(), lists, type);
		payadapter = new PayProgressAdapter(getActivityContext(), prolists);
		// Types 9 and 10 show payment progress rows; every other type shows approval rows.
		listView.setAdapter(type == 9
                || type == 10 ? payadapter : adapter);
		// Shared by the request methods for types 3, 4, 7 and 8; the page to load is read from
		// pageindex when a response arrives.
		callBack = new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				((BaseActivity) getActivity()).showProgress();
			}

			@Override
			public void onSuccess(String json) {
				// An empty response skips parsing and leaves the list unchanged, but the adapter
				// is still notified.
				if (!StringUtil.getInstance().isNullStr(json)) {
					approveEntity = new Gson().fromJson(
							json, ApproveEntity.class);
					// The last page is reached when pageindex reaches totalPages;
					// loadMoreFinish(false, false) then turns off further loading. With 3 pages,
					// page 3 stops it, pages 1 and 2 keep it on.
					if (pageindex >= approveEntity.getTotalPages()) {
						loadMore.loadMoreFinish(false, false);
					} else {
						loadMore.loadMoreFinish(false, true);
					}
					if (approveEntity.getItems().size() == 0) {
						// Types above 4 are shifted down by four, so type 7 and type 3 both give
						// empty-view kind 3, and type 8 gives 4.
						TempUtils.setEmptyView2(getActivityContext(), listView,
								type > 4 ? type - 4 : type);
					}
					// Page 1 comes from a refresh, so it replaces the old rows; later pages are
					// appended.
					if (pageindex == 1) {
						lists.clear();
					}
					lists.addAll(approveEntity.getItems());
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void complite() {
				((BaseActivity) getActivity()).dissmisProgress();
				// Ends the pull-down header animation that autoRefresh or the user started.
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onErro(String msg, Exception e) {
				// Rolls back the page raised by loadMore, so the next load-more asks for the same
				// page again: if page 3 fails, pageindex goes back to 2 and the next attempt sets
				// 3. A failed page 1 stays at 1.
				if (pageindex > 1) {
					pageindex--;
				}
				// Keeps load-more enabled so the failed page can be retried.
				loadMore.loadMoreFinish(false, true);
				TostUtil.show(msg);
			}
		};
		if (type == 3 || type == 7) {
			// Only types 3 and 7 read isOpenPayBankInfo on click, so only they fetch it.
			getParamValue();
		}
	}

	@Override
	protected void initListenes() {
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	private void getApproveData() {
		// Resetting to page 1 makes onSuccess clear the old rows. Types with no branch below, such
		// as 1, 5 or 6, send no request.
		pageindex = 1;
		if (type == 3) {
			initUnpaid();
		} else if (type == 4) {
			initpaid();
		} else if (type == 7) {
			initSearchUnpaid();
		} else if (this.type == 8) {
			initSearchpaid();
		} else if (this.type == 9
                || type == 10) {
			initPayProgress();
		}
	}

	/**
	 * pageindex is raised before the request and is rolled back when the request fails.
	 */
	private void loadMore() {
		// 加载更多
		pageindex++;
		if (type == 3) {
			initUnpaid();
		} else if (type == 4) {
			initpaid();
		} else if (type == 7) {
			initSearchUnpaid();
		} else if (this.type == 8) {
			initSearchpaid();
		} else if (this.type == 9
                || type == 10) {
			initPayProgress();
		}
	}

	/**
	 * Unsearched query with sort field and order fixed; pageindex and pagesize pick the slice.
	 */
	private void initUnpaid() {
		NetAPI.getunpaid(pageindex, pagesize, "ArrivalDate", "desc", "",
				callBack, TAG);
	}

	private void initpaid() {
		NetAPI.getpaid(pageindex, pagesize, "PaymentDate", "desc", "", callBack,
				TAG);
	}

	/**
	 * Same query as initUnpaid, narrowed by the requestor, serialNo and branchId filters.
	 */
	private void initSearchUnpaid() {
		NetAPI.getunpaid(pageindex, pagesize, "ArrivalDate", "desc", "",
				requestor, serialNo, branchId, callBack, TAG);
	}

	/**
	 * Sends taskName in the slot where initpaid sends an empty string, plus the requestor, flow
	 * code, date range and branch filters.
	 */
	private void initSearchpaid() {
		NetAPI.getpaid(pageindex, pagesize, "PaymentDate", "desc", taskName,
				requestor, folwcode, requestorFromDate, requestorToDate, branchId,
				callBack, TAG);
	}

	private void initPayProgress() {
		// paystatus is empty unless type 10 was created with a status. This callback does not show
		// the progress dialog, unlike the shared one.
		NetAPI.payProgress(pageindex, pagesize, paystatus, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String json) {
				PayProgressEntity entity = new Gson().fromJson(json,
						PayProgressEntity.class);
				if (pageindex >= entity.getTotalPages()) {
					loadMore.loadMoreFinish(false, false);
				} else {
					loadMore.loadMoreFinish(false, true);
				}
				if (entity.getItems().size() == 0) {
					// Empty-view kind 0 is used for both progress types, unlike the shifted type
					// used by the shared callback.
					TempUtils.setEmptyView2(getActivityContext(), listView, 0);
				}
				if (pageindex == 1) {
					prolists.clear();
				}
				prolists.addAll(entity.getItems());
				payadapter.notifyDataSetChanged();
			}

			@Override
			public void complite() {
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onErro(String msg, Exception e) {
				// Same rollback as the shared callback, so a failed page is fetched again on the
				// next load-more.
				if (pageindex > 1) {
					pageindex--;
				}
				loadMore.loadMoreFinish(false, true);
				TostUtil.show(msg);
			}
		}, TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onItemClick(AdapterView<?> p, View v, int position, long arg3) {
		if (type == 9
                || type == 10) {
			final PayProgressEntity.ItemsEntity ppentity = prolists
					.get(position);
			// The row's status string picks the action. One group asks the server for the current
			// status and shows the reply as a toast; a second group asks for confirmation before
			// payAgain. Any other status does nothing.
			if (ppentity.getStatus().equals("0")
					|| ppentity.getStatus().equals("1")
					|| ppentity.getStatus().equals("2")
					|| ppentity.getStatus().equals("11")
					|| ppentity.getStatus().equals("12")) {
				NetAPI.checkStatus(ppentity.getType(), ppentity.getTaskId(),
						ppentity.getSerialNo(), new OkHttpHelper.DefaultCallBack() {
							@Override
							public void start() {
								((BaseActivity) getActivity()).showProgress();
							}

							@Override
							public void onSuccess(String json) {
								TostUtil.show(json);
							}

							@Override
							public void onErro(String msg, Exception e) {
								TostUtil.show(msg);
							}

							@Override
							public void complite() {
								((BaseActivity) getActivity()).dissmisProgress();
							}
						}, TAG);
			} else if (ppentity.getStatus().equals("3")
					|| ppentity.getStatus().equals("6")
					|| ppentity.getStatus().equals("5")
					|| ppentity.getStatus().equals("7")
					|| ppentity.getStatus().equals("8")
					|| ppentity.getStatus().equals("9")
					|| ppentity.getStatus().equals("10")) {
				// The request is sent only when the confirm button is pressed; cancel just closes
				// the dialog.
				new CommonDialog(
						getActivityContext(),
						"",
						getString(R.string.querenchongxinzhifu),
						getString(R.string.cancel),
						getString(R.string.sure),
						new CommonDialog.onDialogBtnClick() {
							@Override
							public void onClick() {
								NetAPI.payAgain(ppentity.getTaskId(),
										ppentity.getFlowCode(),
										new OkHttpHelper.DefaultCallBack() {
											@Override
											public void start() {
												((BaseActivity) getActivity()).showProgress();
											}

											@Override
											public void onSuccess(String json) {
												TostUtil.show(json);
											}

											@Override
											public void onErro(String msg, Exception e) {
												TostUtil.show(msg);
											}

											@Override
											public void complite() {
												((BaseActivity) getActivity()).dissmisProgress();
											}
										}, TAG);
							}
						}).show();
			}

		} else {

            // In edit mode a tap flips the row's checked flag instead of opening it, and the
            // redraw shows the new state.
            if (adapter.isEdit()) {
                // 切换选中状态
                ApproveItemEntity entity = lists.get(position);
                if (entity.isChecked()) {
                    entity.setIsChecked(false);
                } else {
                    entity.setIsChecked(true);
                }
                adapter.notifyDataSetChanged();
            } else {
				final ApproveItemEntity entity = lists.get(position);
				entity.getStatus();
				Bundle data = new Bundle();
				data.putInt("TASKID", entity.getTaskId());
				data.putInt("PROCID", entity.getProcId());
				// Types 3 and 7 can open in edit mode after a server check. Types 4 and 8 always
				// open read-only with TYPE 0. For other types the bundle is built but nothing is
				// opened.
				if (type == 3
						|| type == 7) {
					// If the user's flag or the fetched parameter equals 1, only a message is
					// shown and no screen opens.
					if ((UserHelper.getInstance().getUserInfoEntity().getIsOpenChanPay() == 1) || isOpenPayBankInfo == 1) {
						TostUtil.show("请到PC端进行支付操作");
					} else {
						int flowType = -1;
						// Flow codes not listed leave flowType at -1.
						switch (entity.getFlowCode()) {
							case "F0002":
								flowType = 0;
								break;
							case "F0003":
								flowType = 1;
								break;
							case "F0009":
								flowType = 2;
								break;
							case "F0007":
								flowType = 3;
								break;
							case "F0010":
								flowType = 4;
								break;
						}
						// True for any listed code: for example "F0009" gives 2 and passes, while
						// an unlisted code keeps -1 and takes the else branch.
						if (flowType==0||flowType==1||flowType==2||flowType==3||flowType==4){
							NetAPI.taskIsEdit(entity.getTaskId() + "", entity.getProcId() + "", new OkHttpHelper.DefaultCallBack() {
								@Override
								public void start() {

								}

								@Override
								public void onSuccess(String json) {
									// A parsed value above 0 opens the flow in mode 3, and 0 or
									// less opens mode 2. Both pass TYPE 3 and the parsed ISEDIT,
									// so "2" opens mode 3 with ISEDIT 2. Errors are ignored and
									// nothing opens.
									int isEdit = StringUtil.getInt(json);
									if (isEdit>0){
										data.putInt("TYPE", 3);
										data.putInt("ISEDIT", isEdit);
										ProcessUtil.processNextTo(
												(BaseActivity) getActivityContext(),
												entity.getFlowCode(), 3, data);
									}else {
										data.putInt("TYPE", 3);
										data.putInt("ISEDIT", isEdit);
										ProcessUtil.processNextTo(
												(BaseActivity) getActivityContext(),
												entity.getFlowCode(), 2, data);
									}
								}

								@Override
								public void complite() {

								}

								@Override
								public void onErro(String msg, Exception e) {

								}
							},TAG);
						}else {
							// Unlisted flow codes skip the server check and open mode 2 without an
							// ISEDIT value.
							data.putInt("TYPE", 3);
							ProcessUtil.processNextTo(
									(BaseActivity) getActivityContext(),
									entity.getFlowCode(), 2, data);
						}

					}

				} else if (type == 4
						|| type == 8) {
					data.putInt("TYPE", 0);
					ProcessUtil.processNextTo(
							(BaseActivity) getActivityContext(),
							entity.getFlowCode(), 2, data);
				}


			}
		}

	}

	/**
	 * Returns the live adapter, so changes made through it, such as edit mode, affect this list's
	 * click handling.
	 */
	public ReimAndAppAdapter getAdapter(){
		return adapter;
	}

	public List<ApproveItemEntity> getLists(){
		return lists;
	}

	/**
	 * 读取参数值，保存到 isOpenPayBankInfo
	 */
	public void getParamValue() {
		NetAPI.getParamValue(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String json) {
				// Only the first entry's value is kept; a null or empty result leaves
				// isOpenPayBankInfo at 0, and errors are ignored.
				List<ParamValueEntity> lists = new Gson().fromJson(json, new TypeToken<List<ParamValueEntity>>(){}.getType());
				if (lists != null && lists.size() > 0) {
					isOpenPayBankInfo = lists.get(0).getParamValue();
				}
			}

			@Override
			public void complite() {

			}

			@Override
			public void onErro(String msg, Exception e) {

			}
		},TAG);
	}

}
