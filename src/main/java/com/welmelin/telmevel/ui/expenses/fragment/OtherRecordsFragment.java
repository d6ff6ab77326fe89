/*
 * Shows one of four paged expense-record lists, picked by the "type" argument. Types 1 and 2 bind
 * OtherExpenseAdapter to lists and are served by callBack; types 3 and 4 bind
 * OtherCtripExpenseAdapter to clists and are served by cTripCallBack. pageindex is shared state:
 * pull-to-refresh and onResume reset it to 1, load-more raises it, and the callbacks replace rows
 * on page 1, append on later pages, and roll the page back on failure. Tapping an openable row
 * starts NewExpenseActivity for a result, and a RESULT_OK removes that row. initView must run
 * before initiData, because initiData reads type and listView.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveEntity;
import com.welmelin.telmevel.entity.CtripOrderEntity;
import com.welmelin.telmevel.entity.OtherExpenseEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.OtherCtripExpenseAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.OtherExpenseAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 类 描 述 ：其他中的报销记录
 * 包含：1.未关联的财务费用
 * 2.关联的财务费用
 * 3.未关联的携程费用
 * 4.关联的携程费用
 */
public class OtherRecordsFragment extends BaseTitleMenuFragment {
    private OtherExpenseAdapter adapter;
    private OtherCtripExpenseAdapter ctripAdapter;
    private List<OtherExpenseEntity.ItemsEntity> lists;
    private List<CtripOrderEntity.ItemsEntity> clists;
    private ListView listView;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * One-based page number used by both callbacks; refresh and onResume set it to 1, load-more
     * raises it, and a failed later page lowers it so the same page is requested again.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Defaults to 1 when no arguments are given; getData sends a request only for values 1 to 4,
     * and any other value also makes initiData bind the ctrip adapter.
     */
    private int type = 1;
    private OkHttpHelper.DefaultCallBack callBack;
    private ApproveEntity approveEntity;
    private OkHttpHelper.DefaultCallBack cTripCallBack;
    /**
     * Position of the row last opened in NewExpenseActivity; onActivityResult removes this index
     * from lists for request code 1 and from clists for request code 2.
     */
    private int chooseId = 0;

    /**
     * Puts type in the fragment arguments so initView can read it back, including when Android
     * recreates the fragment from its saved arguments.
     */
    public static OtherRecordsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OtherRecordsFragment fragment = new OtherRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        mysetContentView(R.layout.fragment_submit);
        hintTitle();
        listView = (ListView) findViewByID(R.id.list_approve);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        initPtrframe();
        showMainTitle();
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getFirstData();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // When position 0 is visible, its top edge decides; if there is no child view
                // there, or a later item is first, the library's default pull-down check on the
                // list decides.
                int firstPos = listView.getFirstVisiblePosition();
                if (firstPos == 0) {
                    View firstVisiableChildView = listView.getChildAt(firstPos);
                    if (firstVisiableChildView != null) {
                        return firstVisiableChildView.getTop() >= 0;//当listview映入眼帘的第一个item的top>=0时,就是到顶了
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number is raised before the request goes out; onErro in either callback
                // lowers it again if the fetch fails.
                pageindex = pageindex + 1;
                getData();
            }
        });
    }

    @Override
    protected void initiData() {
        lists = new ArrayList<>();
        clists = new ArrayList<>();
        // Both adapters are built and bound to their lists whatever the type, but only the one
        // matching type is set on the list view, and each callback notifies only its own adapter.
        adapter = new OtherExpenseAdapter(getActivity(), lists, type);
        ctripAdapter = new OtherCtripExpenseAdapter(getActivity(), clists, type);
        if (type == 1 || type == 2) {
            listView.setAdapter(adapter);
        } else {
            listView.setAdapter(ctripAdapter);
        }
        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((BaseActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String s) {
                OtherExpenseEntity entity = new Gson().fromJson(s, OtherExpenseEntity.class);
                // An empty page shows the empty-state view; isAdded guards getString, which needs
                // the fragment attached to an activity.
                if (entity.getItems().size() == 0 && isAdded()) {
                    TempUtils.setEmptyView(getActivity(), listView, getString(R.string.no_relevant_records));
                }
                // When the current page reaches totalPages the footer stops offering more;
                // otherwise it stays ready for the next page.
                if (pageindex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);

                } else {

                    loadMore.loadMoreFinish(false, true);
                }
                // Page 1 replaces the rows and later pages append; for example, with totalPages 3,
                // page 1 clears and adds up to 10 rows, load-more appends page 2, and page 3 also
                // turns load-more off.
                if (pageindex == 1) {
                    lists.clear();
                }
                lists.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (isAdded()) {
                    TostUtil.show(getString(R.string.noconnect));
                }
                // Only a failed later page is rolled back: a failure at page 3 sets pageindex to 2
                // and keeps load-more enabled, so the next scroll asks for page 3 again.
                if (pageindex > 1) {
                    pageindex = pageindex - 1;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                // Runs after either outcome, so the refresh header closes and the progress shown
                // in start is dismissed; getActivity is checked because the fragment may no longer
                // be attached.
                mPtrFrame.refreshComplete();
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).dissmisProgress();
                }
            }
        };
        cTripCallBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((BaseActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String s) {
                // Same flow as callBack, but it parses CtripOrderEntity and fills clists for
                // ctripAdapter.
                CtripOrderEntity entity = new Gson().fromJson(s, CtripOrderEntity.class);
                if (entity.getItems().size() == 0 && isAdded()) {
                    TempUtils.setEmptyView(getActivity(), listView, getString(R.string.no_relevant_records));
                }
                if (pageindex >= entity.getTotalPages()) {
                    loadMore.loadMoreFinish(false, false);

                } else {

                    loadMore.loadMoreFinish(false, true);
                }
                if (pageindex == 1) {
                    clists.clear();
                }
                clists.addAll(entity.getItems());
                ctripAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (isAdded()) {

                    TostUtil.show(getString(R.string.noconnect));
                }
                if (pageindex > 1) {
                    pageindex = pageindex - 1;
                    loadMore.loadMoreFinish(false, true);
                }
            }

            @Override
            public void complite() {
                mPtrFrame.refreshComplete();
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).dissmisProgress();
                }
            }
        };

    }

    @Override
    protected void initListenes() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 2 and 4 only show the not-importable message; type 1 opens a row only when
                // its status is 2, and type 3 opens a row unless ctripAdapter is in edit mode.
                if (type == 2 || type == 4) {
                    TostUtil.show(activity.getString(R.string.expense_not_import));

                } else if (type == 1) {
                    OtherExpenseEntity.ItemsEntity item = lists.get(position);
                    chooseId = position;
                    if (item.getStatus() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ITEM", item);//具体单据的item返回
                        bundle.putInt("ACTION", 1);
                        bundle.putInt("FROMTYPE", 4);
                        // Request code 1 tells onActivityResult to remove the row from lists.
                        startActivityForResult(NewExpenseActivity.class, bundle, 1);
                    } else {
                        TostUtil.show(activity.getString(R.string.expense_not_import));
                    }
                } else if (type == 3) {
                    if (!ctripAdapter.isEdit()) {

                        CtripOrderEntity.ItemsEntity item = clists.get(position);
                        chooseId = position;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CITEM", item);//具体单据的item返回
                        bundle.putInt("ACTION", 1);
                        bundle.putInt("FROMTYPE", 5);
                        // Request code 2 tells onActivityResult to remove the row from clists.
                        startActivityForResult(NewExpenseActivity.class, bundle, 2);
                    } else {
                        // In edit mode a tap toggles the row's check flag instead of opening it,
                        // then posts the checked count and the total count; for example, 3 checked
                        // out of 10 rows posts 3 and 10.
                        clists.get(position).setCheck(!clists.get(position).isCheck());
                        ctripAdapter.notifyDataSetChanged();
                        int num = Stream.of(clists).filter(item -> item.isCheck()).collect(Collectors.toList()).size();
                        EventBus.getDefault().post(new MyApproveNumEvent(num, clists.size()));
                    }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves both lists untouched.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        // Removes the row at chooseId from the list that matches the request code and refreshes
        // that adapter; the onResume that follows then reloads page 1.
        switch (requestCode) {
            case 1:
                lists.remove(chooseId);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                clists.remove(chooseId);
                ctripAdapter.notifyDataSetChanged();

                break;
        }
    }

    public void getFirstData() {
        pageindex = 1;
        getData();
    }

    /**
     * Sends the current pageindex and the fixed pagesize of 10 to one of four endpoints chosen by
     * type, with types 1 and 2 sharing callBack and types 3 and 4 sharing cTripCallBack.
     */
    public void getData() {
        if (type == 1) {
            NetAPI.getUnbound(pageindex, pagesize, callBack, TAG);
        } else if (type == 2) {
            NetAPI.getbound(pageindex, pagesize, callBack, TAG);
        } else if (type == 3) {
            NetAPI.getCtripUnbound(pageindex, pagesize, cTripCallBack, TAG);
        } else if (type == 4) {
            NetAPI.getCtripbound(pageindex, pagesize, cTripCallBack, TAG);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which also covers the first display, since
        // initiData sets no request of its own.
        pageindex = 1;
        getData();
    }

    /**
     * Exposes the ctrip adapter and clists so callers can read or change the check flags that
     * edit-mode taps toggle.
     */
    public OtherCtripExpenseAdapter getAdapter() {
        return ctripAdapter;
    }

    public List<CtripOrderEntity.ItemsEntity> getLists() {
        return clists;
    }


}
