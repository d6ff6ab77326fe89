/*
 * Shows one requester's bills as a paged list with the total still owed above it, and opens
 * BillInfoActivity either to repay that total or to view and repay a single bill. Every load goes
 * through getBillInfo, which requests page pageindex of pagesize rows sorted by RequestorDate.
 * Pull-to-refresh and onResume reset pageindex to 1 and load-more raises it; the shared success
 * callback then reads pageindex to decide whether to replace or append to datas. The formatted
 * total shown in repaymoney is later passed on as the repay-all amount.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BillInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.BillInfoAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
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

public class BillActivity extends BaseActivity {
    /**
     * Set from the "name" extra and used as the title prefix and in both BillInfoActivity bundles;
     * it keeps its empty default only when no extras bundle is present at all.
     */
    private String requestor = "";
    /**
     * Loan id from the "allid" extra; it is sent as "AllId" for repay-all and as "loanId" for a
     * single bill.
     */
    private int allid;
    /**
     * User whose bills are requested in getBillInfo; also sent to the repay-all screen.
     */
    private int RequestorUserId;
    private String amount;
    private ListView lv;
    private TextView repaymoney, repayment;
    /**
     * 1-based page number shared by refresh, load-more and the response handler.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer loadMore;
    BillInfoAdapter billInfoAdapter;
    /**
     * Backing list handed to the adapter in initData; responses mutate it in place and then notify
     * the adapter.
     */
    private List<BillInfoEntity.ItemsBean> datas;

    /**
     * Extras are stored before super.onCreate, so the fields are already set if the base class
     * calls initTitle or the other init hooks from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            allid=bundle.getInt("allid");
            RequestorUserId=bundle.getInt("requestorUserId");
            amount=bundle.getString("amount");
            requestor=bundle.getString("name");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(requestor + getString(R.string.bill));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_bill);
        repaymoney = (TextView) findViewById(R.id.tv_bill_repaymoney);
        repayment = (TextView) findViewById(R.id.tv_bill_repayment);
        lv = (ListView) findViewById(R.id.lv_bill_details);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.bill_pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.bill_loadMore);
        initPtrframe();

    }

    @Override
    public void initData() {
        getBillInfo();
        datas=new ArrayList<>();
        billInfoAdapter=new BillInfoAdapter(this,datas);
        lv.setAdapter(billInfoAdapter);
    }

    @Override
    public void initListener() {
        repayment.setOnClickListener(this);
        // A tapped row opens BillInfoActivity in detail mode (type 2), passing that bill's id,
        // amount, reason, dates, task id and flow code, with this screen's allid as loanId.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BillInfoEntity.ItemsBean bill = billInfoAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("name", requestor);
                bundle.putInt("oneId", bill.getId());
                bundle.putString("oneamount", bill.getAmount());
                bundle.putString("reason", bill.getReason());
                bundle.putString("loandate", bill.getRequestorDate());
                bundle.putString("repaydate", bill.getRepayDate());
                bundle.putInt("loanId", allid);
                bundle.putInt("taskId", bill.getTaskId());
                bundle.putString("flowCode", bill.getFlowCode());
                startActivity(BillInfoActivity.class, bundle);
            }
        });


    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The repayment text opens repay-all mode (type 1) with the total as displayed; that text
        // comes from MoneyUtils in the success callback, so BillInfoActivity removes commas from
        // it before comparing amounts.
        if (i == R.id.tv_bill_repayment) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("name", requestor);
            bundle.putInt("AllId", allid);
            bundle.putInt("RequestorUserId", RequestorUserId);
            bundle.putString("allamount", (String) repaymoney.getText());
            startActivity(BillInfoActivity.class, bundle);
        }
    }

    //下拉刷新加载更多
    private void initPtrframe() {
        TempUtils.setRefreshParams(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is at its top: row 0 is the first visible
                // row and its top edge is not above the list. If row 0 has no child view, as with
                // an empty list, the library's default check decides.
                int firstPos = lv.getFirstVisiblePosition();
                if (firstPos == 0) {
                    View firstView = lv.getChildAt(firstPos);
                    if (null != firstView) {
                        return firstView.getTop() >= 0;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        // Starts one refresh 100 ms after setup, which runs onRefreshBegin and so loads page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);
        TempUtils.setLoadMoreParams(this, loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });

    }

    /**
     * Pull-to-refresh path: back to page 1 so the response replaces the list instead of appending.
     */
    private void getLvData() {
        pageindex = 1;
        getBillInfo();

    }

    private void loadMore() {
        // pageindex is raised before the request and is lowered again if the request fails.
        pageindex++;
        getBillInfo();
    }

    @Override
    public void onResume() {
        // Reloading on resume picks up repayments made in BillInfoActivity; it starts again from
        // page 1 so that the list is replaced rather than appended to.
        pageindex = 1;
        getBillInfo();
        super.onResume();
    }

    /*获取账单信息*/
    private void getBillInfo() {
        // The callback reads the pageindex field when the response arrives, not the value at call
        // time, so a change while a request is in flight changes how its result is merged.
        NetAPI.billinfo(RequestorUserId, pageindex, pagesize, "RequestorDate", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // A null or empty body leaves the list and total untouched, though the adapter is
                // still notified below.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    BillInfoEntity billInfoEntity = new Gson().fromJson(result, BillInfoEntity.class);
                    if (billInfoEntity != null) {
                        // The header total is rewritten by every page's response, not only page 1.
                        repaymoney.setText(MoneyUtils.defaultformatMoney2(billInfoEntity.getTotalAmount()));
                    }
                    // Load-more is closed once the current page reaches the total page count;
                    // with zero total pages and pageindex 1 it closes too.
                    if (pageindex >= billInfoEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        // Example: with 3 total pages, responses for pages 1 and 2 land here and
                        // keep load-more available, while page 3 takes the branch above.
                        loadMore.loadMoreFinish(false, true);
                    }
                    if (billInfoEntity.getItems().size() == 0) {
                        // An empty items list on any page, including a later one, installs the
                        // empty-state view on the list.
                        TempUtils.setEmptyView2(BillActivity.this, lv, 22);
                    }

                    // Page 1 replaces the list and later pages append.
                    if (pageindex == 1) {
                        datas.clear();
                    }
                    datas.addAll(billInfoEntity.getItems());

                }
                billInfoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erroCode, Exception e) {
                // A failed load-more steps pageindex back: with pages 1 and 2 loaded, a failed
                // page 3 returns it to 2, so the next load-more asks for page 3 again. Page 1 is
                // never lowered to 0.
                if (pageindex > 1) {
                    pageindex--;
                }
                TostUtil.show(erroCode);
                // Load-more is left open after any failure so the user can retry it.
                loadMore.loadMoreFinish(false, true);
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh indicator once the request finishes, for both refresh
                // and load-more requests.
                mPtrFrame.refreshComplete();
            }
        }, TAG);

    }
}
