/*
 * Shows the user's loan records as a paged, pull-to-refresh list with a total-amount header, or a
 * no-data image when the server reports no records. Setup creates the list and adapter and
 * requests page one. Pulling down clears the list and reloads from page one; pulling up asks for
 * the next page. Each request builds a fresh callback whose success handler appends the parsed
 * page to the list behind the adapter. pageIndex carries the current page between the refresh
 * listener, the request and the error handler.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MyLoanEntity;
import com.welmelin.telmevel.ui.message.adapter.MyLoanAdapter;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**我的借款details
 */
public class MyLoanFragment extends BaseFragment {
    private TextView allmoney;
    private TextView pointmoney;
    private PullToRefreshListView lv;
    private RelativeLayout rl;
    private TextView name;
    private ImageView noData;
    /**
     * The 1-based page requested next: reset to 1 on pull-down, raised on pull-up and lowered
     * again when that load fails.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Cleared by the first request, so the blocking progress dialog appears on the initial load
     * but not on later pulls.
     */
    private boolean isFirst=true;
    private OkHttpHelper.DefaultCallBack callBack;
    private MyLoanAdapter adapter;
    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged.
     */
    private List<MyLoanEntity.LoanDetailsEntity> list;
    private View mainveie;
    private BaseActivity activity;
    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        mainveie = (inflater == null ? LayoutInflater.from(activity) : inflater).inflate(R.layout.fragment_my_loan, null);
        return mainveie;
    }

    @Override
    protected void initView() {
        allmoney = (TextView) findViewByID(R.id.tv_allmoney);
        pointmoney = (TextView)findViewByID(R.id.tv_pointmoney);
        lv = (PullToRefreshListView) findViewByID(R.id.lv_details);
        rl = (RelativeLayout)findViewByID(R.id.rl);
        name = (TextView)findViewByID(R.id.tv_name);
        noData= (ImageView) findViewByID(R.id.iv_nodata);
    }

    @Override
    protected void initiData() {
        list=new ArrayList<>();
        adapter=new MyLoanAdapter(getActivityContext(),list);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        // Shows the refresh indicator for the first load; complite ends it through
        // onRefreshComplete.
        lv.setRefreshing(true);
        lv.setAdapter(adapter);
        getMyLoanDetails("TELMEVEL");
    }

    @Override
    protected void initListenes() {
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top starts over: old rows are dropped before page one is
                // fetched, so the same results aren't appended twice.
                if (lv.isHardShow()){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                }
                if (lv.isFootShow()){
                    pageIndex++;
                }
                getMyLoanDetails("telmevel");
            }
        });
    }

    public void getMyLoanDetails(String tag){
        callBack=new OkHttpHelper.DefaultCallBack(){
            @Override
            public void start() {
                if (isFirst){
                    activity.showProgress();
                    isFirst=false;
                }
            }

            @Override
            public void onSuccess(String result) {
               if (!StringUtil.isBlank(result)){
                   MyLoanEntity myLoanEntity = new Gson().fromJson(result, MyLoanEntity.class);
                   if (myLoanEntity!=null){
                       // Zero records hides the summary block and the name, shows the empty image,
                       // and clears any rows left from earlier pages.
                       if (myLoanEntity.getRecordcount()==0){
                           rl.setVisibility(View.GONE);
                           name.setVisibility(View.GONE);
                           noData.setVisibility(View.VISIBLE);
                           list.clear();
                           adapter.notifyDataSetChanged();
                       }else{
                           rl.setVisibility(View.VISIBLE);
                           name.setVisibility(View.VISIBLE);
                           noData.setVisibility(View.GONE);
                           // Pages past the end add nothing. For example, with totalPages 3, a
                           // pull-up that moves pageIndex to 4 leaves the list unchanged.
                           if (pageIndex<=myLoanEntity.getTotalPages()){
                               // Both header texts come from the same total, formatted once with
                               // the flag true and once with false.
                               allmoney.setText(MoneyUtils.formatMoney(""+myLoanEntity.getTotalAmount(),true));
                               pointmoney.setText(MoneyUtils.formatMoney(""+myLoanEntity.getTotalAmount(),false));
                               list.addAll(myLoanEntity.getItems());
                               adapter.notifyDataSetChanged();
                           }
                       }
                   }
               }
            }

            @Override
            public void onErro(String request, Exception e) {
                // Rolls back the page step so a failed pull-up retries the same page: if page 3
                // fails, pageIndex returns to 2, and the next pull-up asks for 3 again.
                if (pageIndex>1){
                    pageIndex--;
                }
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Ends the pull animation and dismisses the progress dialog once the request
                // finishes.
                lv.onRefreshComplete();
                activity.dissmisProgress();
            }
        };
        // Requests one page of pageSize records, sorted by requestorDate in descending order.
        NetAPI.getMyloanList(pageIndex,pageSize,"requestorDate","desc",callBack,tag);
    }
}
