/*
 * Shows a paged, pull-to-refresh list of trip order entries for a chosen date range, where users
 * can tick entries or open one as a new expense. Loading has two steps: getFirstData resets to
 * page 1 and requests the pay type, and on success stores it on the fragment and adapter and then
 * calls getData. getData fetches one page for the dates in the header's start and end labels. Page
 * 1 replaces the list and later pages, reached through loadMore, append to it. EventBus
 * registration spans initView to onDestroy, a ResultOkEvent reloads from page 1, and selection
 * changes post checked and total counts.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.DidiMainEntity;
import com.welmelin.telmevel.entity.DidiPayTypeEntity;
import com.welmelin.telmevel.event.MyApproveNumEvent;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.DidiListAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DidiListFragment extends BaseTitleMenuFragment {

    Unbinder unbinder;
    TextView tvStart;
    TextView tvEnd;
    private ListView listView;
    private DidiListAdapter adapter;
    private List<DidiDetailsEntity> lists;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    /**
     * One-based page number: set to 1 by getFirstData, raised by loadMore, and lowered again when
     * a request for a page above 1 fails.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    private String account;
    private int type;
    /**
     * Stays null until the pay-type request succeeds; it is then sent with every list request and
     * put into the bundle for a new expense.
     */
    private String payType;

    public DidiListFragment() {
    }

    /**
     * Type and account go into the arguments and are read back in initView. Type 0 is the only
     * value for which tapping a row toggles selection.
     */
    public static DidiListFragment newInstance(int type, String account) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("account", account);
        DidiListFragment fragment = new DidiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
            this.account = getArguments().getString("account");
        }
        hintTitle();
        showMainTitle();
        mysetContentView(R.layout.fragment_didi_list);
        listView = (ListView) findViewByID(R.id.list_didi);
        mPtrFrame = (PtrFrameLayout) findViewByID(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewByID(R.id.loadMore);
        // The header is added to the list itself, so list positions are shifted by one: position 0
        // is the header and lists item i sits at position i + 1.
        View headview = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_didi_headview, null);
        tvStart = (TextView) headview.findViewById(R.id.tv_start);
        tvEnd = (TextView) headview.findViewById(R.id.tv_end);
        listView.addHeaderView(headview);
        initPtrframe();
    }


    private void initPtrframe() {
        TempUtils.setRefreshParams(getActivityContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the first row is the top one and its top is not
                // scrolled above the list. Otherwise the library's default check decides.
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
                getFirstData();
            }
        });
        // The first load comes from this delayed automatic refresh, which fires onRefreshBegin and
        // so getFirstData, rather than from a direct call.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getActivityContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                loadMore();
            }
        });
    }

    @Override
    protected void initiData() {
        // The end label gets today and the start label gets the date seven days earlier, whatever
        // weekday that is. For example, the 10th of a month gives a start of the 3rd.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        String toDate = sf.format(new Date(System.currentTimeMillis()));
        tvEnd.setText(toDate);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date monday = c.getTime();
        toDate = sf.format(monday);
        tvStart.setText(toDate);
        // The adapter holds this same list instance. All later updates change it in place, so
        // notifyDataSetChanged sees them.
        lists = new ArrayList<>();
        adapter = new DidiListAdapter(getActivityContext(), type, lists);
        listView.setAdapter(adapter);
    }


    @Override
    protected void initListenes() {
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggling works only for type 0 while the adapter is in edit mode. The header tap
                // at position 0 is ignored, and position - 1 maps a row to its list index.
                if (type == 0 && adapter.isEdit()) {
                    if (position == 0) return;
                    //未选中且没有费用编码的订单无法导入
                    if (lists.get(position - 1).isCheck() || !StringUtil.isBlank(lists.get(position - 1).getExpenseCode())) {
                        //选择或者取消选择数据
                        lists.get(position - 1).setCheck(!lists.get(position - 1).isCheck());
                        adapter.notifyDataSetChanged();
                        // Sends the number of checked entries and the total, for example 3 and 10.
                        EventBus.getDefault().post(new MyApproveNumEvent(Stream.of(lists).filter(it -> it.isCheck()).collect(Collectors.toList()).size(), lists.size()));
                    } else {
                        TostUtil.show(getString(R.string.cidingdanwufadaoru));
                    }
                }
            }
        });
        // The adapter reports positions as plain list indexes, so no header offset is taken off
        // here, unlike in onItemClick.
        adapter.setAddInListener(new DidiListAdapter.AddInListener() {
            @Override
            public void addIn(int posistion) {
                Bundle bundle = new Bundle();
                // The cast needs the entry object to be Parcelable at runtime.
                bundle.putParcelable("DITEM", (Parcelable) lists.get(posistion));
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 7);
                bundle.putString("PAYTYPE", payType);
                startActivity(NewExpenseActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // The picker starts from the label's current text. A picked date updates the label
                // and reloads from page 1 with the new range.
                new DateTimePickerTools(getActivity(), "", tvStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateTime) {
                        tvStart.setText(dateTime);
                        getFirstData();
                    }
                });
                break;
            case R.id.tv_end:
                new DateTimePickerTools(getActivity(), "", tvEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String dateTime) {
                        tvEnd.setText(dateTime);
                        getFirstData();
                    }
                });
                break;
            default:
                break;
        }
    }

    //第一次获取数据
    public void getFirstData() {
        // The page index is reset before the pay-type request is sent. The visible list is cleared
        // only later, when the page-1 result arrives in getData.
        pageindex = 1;
        NetAPI.getDidiPayType(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // A pay-type failure ends the refresh here because getData is never called. After
                // a success, getData's complite ends it instead.
                DidiPayTypeEntity didiPayTypeEntity = new Gson().fromJson(result, DidiPayTypeEntity.class);
                payType = didiPayTypeEntity.getOrdPayType();
                adapter.setPayType(payType);
                getData();
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                mPtrFrame.refreshComplete();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    //获取滴滴列表
    public void getData() {
        NetAPI.getDidiList(type, account, tvStart.getText().toString(), tvEnd.getText().toString(), pageindex, pagesize, payType, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                DidiMainEntity didiMainEntity = new Gson().fromJson(result, DidiMainEntity.class);
                if (didiMainEntity != null) {
                    // Reaching the page count ends load-more on the last page, also when the count
                    // is 0 or pageindex passes it.
                    if (pageindex >= didiMainEntity.getTotalpages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }

                    // Clearing only on page 1 lets a refresh or a date change replace the list,
                    // while later pages append to it.
                    if (pageindex == 1) {
                        lists.clear();
                    }
                    // Assumes the response carries an item list. A result that parses to null
                    // leaves the list and load-more state unchanged.
                    lists.addAll(didiMainEntity.getItems());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                // Rolling back the index and leaving load-more enabled lets the next load-more ask
                // for the same page again.
                if (pageindex > 1) {
                    pageindex--;
                }
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void complite() {
                // Ends the refresh indicator after every list request, whether it was a first load
                // or a load-more.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    //加载更多
    public void loadMore() {
        // The page index is advanced before the request and rolled back on failure, so a
        // failed page is requested again on the next load-more.
        pageindex++;
        getData();
    }

    //收到结果事件后重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultOkEvent event) {
        // Any ResultOkEvent, delivered on the main thread, reloads the pay type and then page 1.
        getFirstData();
    }

    public DidiListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the live list shared with the adapter, not a copy, so changes made through it show
     * in the list.
     */
    public List<DidiDetailsEntity> getLists() {
        return lists;
    }

    public String getPayType() {
        return payType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
