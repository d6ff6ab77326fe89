/*
 * Lists invoices for selection and import, with two lists on one screen. Tapping search queries a
 * date-bounded list into lv, and when type is 2, pull-to-refresh and load-more page through a
 * second list in lvs. Both lists, their adapters and the two selection lists are created in
 * initData. Taps toggle an isCheck flag on a row and add it to or remove it from the matching
 * selection list. The import button sends the selection matching type, with the type and the
 * account entity, to ChooseTypeAndClassActivity. The entity from the extras supplies the token and
 * account fields for every query and row tap, so it must be set before any of them run.
 */
package com.welmelin.telmevel.ui.expenses.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BaiWangEntity;
import com.welmelin.telmevel.entity.QueryCPInvoiceListEntity;
import com.welmelin.telmevel.entity.QueryInvoiceListEntity;
import com.welmelin.telmevel.event.UpdateEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.expenses.adapter.InvoiceListAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.QueryCPInvoiceListAdapter;
import com.welmelin.telmevel.utils.DateTimePickerTools;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListActivity extends BaseActivity {

	/**
	 * Chooses the mode: 2 enables refresh and paging of the second list, and 1 or 2 decides which
	 * selection the import button sends.
	 */
	private int type;
	private String title;
	private  BaiWangEntity entity;
	/**
	 * getList overwrites both from the on-screen date fields before using them, so values from the
	 * extras are never sent.
	 */
	private String start;//起
	private String end;//止日期
	/**
	 * Unlike start and end, these come only from the extras and are sent unchanged with every
	 * paged request.
	 */
	private String CPstart;
	private String CPend;
	/**
	 * 1-based page of the paged list: refresh resets it to 1, load-more increments it before the
	 * request, and a failed load-more steps it back.
	 */
	int PageIndex = 1;
	int PageSize = 20;
	private Button imports;
    TextView tvEnd;
    TextView tvStart;
    TextView tvSearch;
    private LinearLayout ll;
    private TextView tv1;
    private TextView tv2;
	private ListView lv;
	private ListView lvs;
	private LoadMoreListViewContainer loadMore;
	private PtrFrameLayout mPtrFrame;
	InvoiceListAdapter adapter;
    QueryCPInvoiceListAdapter CPadapter;
	/**
	 * Rows shown in lv; the adapter holds this same list object, so it is cleared and refilled in
	 * place rather than replaced.
	 */
	List<QueryInvoiceListEntity> list;
	List<QueryCPInvoiceListEntity.ItemsBean> CPlist;
    /**
     * Holds the same row objects whose isCheck flag is set, so remove by object finds them when a
     * row is unchecked.
     */
    List<QueryInvoiceListEntity> chooseList;
    List<QueryCPInvoiceListEntity.ItemsBean> chooseCPlist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate so the fields are already set when the base
		// class's creation code runs.
		Bundle bundle = getIntent().getExtras();
			if (bundle!=null){
				type = bundle.getInt("types");
				title=bundle.getString("title");
				start=	bundle.getString("start");
				end=	bundle.getString("end");
				CPstart=	bundle.getString("CPstart");
				CPend=	bundle.getString("CPend");
				entity = bundle.getParcelable("info");
			}
		super.onCreate(savedInstanceState);

	}

	/**
	 * Puts only the type and entity; the title, date and paged-date keys read in onCreate are
	 * absent, so those fields are null when started this way.
	 */
	public static void launch(Context context, int type, BaiWangEntity entity){
		Bundle b=new Bundle();
		b.putInt("types",type);
		b.putParcelable("info",entity);
		Intent certification=new Intent(context,InvoiceListActivity.class);
		certification.putExtras(b);
		context.startActivity(certification);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
        titleBar.setTitle(R.string.electronic_invoice);
        final TextView tv = new TextView(this);
        tv.setText(getString(R.string.daoru));
        tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
        titleBar.setRigthView(tv);
        // The right-hand label doubles as the mode switch: its current text decides whether a tap
        // turns the personal list's edit mode and the import button on, or both off.
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv.getText().equals(getString(R.string.daoru))){
                    adapter.setEdit(true);
                    tv.setText(getString(R.string.cancel));
                    imports.setVisibility(View.VISIBLE);
                }else{
                    adapter.setEdit(false);
                    tv.setText(getString(R.string.daoru));
                    imports.setVisibility(View.GONE);
                }
            }
        });
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_expenses_invoicelist);
		lv = (ListView) findViewById(R.id.lv_invoice);
		ll = (LinearLayout) findViewById(R.id.ll);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		lvs = (ListView) findViewById(R.id.lv_invoices);
		mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
		imports = (Button) findViewById(R.id.btn_import);
		tvStart = (TextView) findViewById(R.id.tv_start);
		tvEnd = (TextView) findViewById(R.id.tv_end);
		tvSearch = (TextView) findViewById(R.id.tv_search);
		initPtrframe();
	}

	@Override
	public void initData() {
        // Selections start empty for both modes, and both lists are created: initListener and
        // the import tap use the personal list's adapter in either mode.
        chooseList=new ArrayList<>();
        chooseCPlist=new ArrayList<>();
        list=new ArrayList<>();
        adapter=new InvoiceListAdapter(this,list);
        lv.setAdapter(adapter);
        CPlist = new ArrayList<>();
        CPadapter=new QueryCPInvoiceListAdapter(this,CPlist);
        lvs.setAdapter(CPadapter);
	}

    @Override
    public void initListener() {
        // The import button goes through this activity's onClick, while the three date-bar views
        // share one listener that forwards to onViewClicked.
        imports.setOnClickListener(this);
        View.OnClickListener dates = v -> onViewClicked(v);
        tvStart.setOnClickListener(dates);
        tvEnd.setOnClickListener(dates);
        tvSearch.setOnClickListener(dates);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the details screen for the tapped row, passing the account number and type
                // from entity plus the row's FP_DM, FP_HM and fplx values as string extras.
                QueryInvoiceListEntity entitys=list.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("account",entity.getAccountNo());
                bundle.putString("accounttype",entity.getAccountType());
                bundle.putString("fp_dm",entitys.getFP_DM());
                bundle.putString("fp_hm",entitys.getFP_HM());
                bundle.putString("fplx",entitys.getFplx());
                startActivity(InvoiceDetailsActivity.class,bundle);
            }
        });
        adapter.setCheckBoxClickListener(new InvoiceListAdapter.CheckBoxClickListener() {
            @Override
            public void setCbClickListener(int position) {
                // The limit is checked before the flag is set, so a rejected tap leaves the row
                // unchecked and the selection unchanged.
                if (!list.get(position).isCheck()) {
                    // 表示单选按钮已经由未选中变为选中
                    if (chooseList.size() > 10) {
                        TostUtil.show(getString(R.string.invoice_import_hint));
                        return;
                    }
                    list.get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    chooseList.add(list.get(position));
                } else {
                    // 表示单选按钮由选中变为未选中
                    list.get(position).setCheck(false);
                    adapter.notifyDataSetChanged();
                    chooseList.remove(list.get(position));
                }
            }
        });
        lvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 20 rows already chosen, tapping an unchecked row shows the hint and
                // returns; tapping a checked row still unchecks it, since that branch has no
                // limit.
                if (!CPlist.get(position).isCheck()) {
                    // 表示单选按钮已经由未选中变为选中
                    if (chooseCPlist.size() >= 20) {
                        TostUtil.show(getString(R.string.invoice_import_hint));
                        return;
                    }
                    CPlist.get(position).setCheck(true);
                    CPadapter.notifyDataSetChanged();
                    chooseCPlist.add(CPlist.get(position));
                } else {
                    // 表示单选按钮由选中变为未选中
                    CPlist.get(position).setCheck(false);
                    CPadapter.notifyDataSetChanged();
                    chooseCPlist.remove(CPlist.get(position));
                }
            }
        });
    }

	@Override
	public void onClick(View view) {
		// The selection sent depends on type, and an empty one shows a hint and stops; the raw
		// ArrayList cast holds because initData creates both selection lists as ArrayList.
		if (view.getId() == R.id.btn_import){
            Bundle b=new Bundle();
            b.putInt("type",type);
            b.putParcelable("info",entity);
            switch (type){
                case 1:
                    if (chooseList.size()<1){
                        TostUtil.show(getString(R.string.import_lessone));
                        return;
                    }
                    b.putParcelableArrayList("data",(ArrayList)chooseList);
                    break;
                case 2:
                    if (chooseCPlist.size()<1){
                        TostUtil.show(getString(R.string.import_lessone));
                        return;
                    }
                    b.putParcelableArrayList("data",(ArrayList)chooseCPlist);
                    break;
            }
            startActivity(ChooseTypeAndClassActivity.class,b);
        }
	}

	public void getList() {
        // Dates come from the text views rather than the stored fields, so the update handler
        // below re-runs the query with whatever range is currently shown.
        start=tvStart.getText().toString();
        end=tvEnd.getText().toString();
        if (StringUtil.isBlank(start)){
            TostUtil.show(getString(R.string.please_select)+getString(R.string.start_date));
            return;
        }
        if (StringUtil.isBlank(end)){
            TostUtil.show(getString(R.string.please_select)+getString(R.string.end_date));
            return;
        }
		NetAPI.getQueryList(entity.getAccessToken(), entity.getAccountType(), entity.getAccountNo(), title, start, end, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String result) {

                List<QueryInvoiceListEntity> InvoiceList = new Gson().fromJson(result, new TypeToken<List<QueryInvoiceListEntity>>() {}.getType());
                // The previous selection is dropped on each successful query because the rows it
                // pointed to are about to be replaced.
                chooseList.clear();
                if (InvoiceList != null && InvoiceList.size() != 0) {
                    list.clear();
                    list.addAll(InvoiceList);
                } else {
                    list.clear();
                    TempUtils.setEmptyView2(InvoiceListActivity.this, lv, 21);//空视图
                }
                adapter.notifyDataSetChanged();
			}

			@Override
			public void onErro(String msg, Exception e) {
                // Only an error whose text contains this result code is handled here: it reports
                // the missing token, opens QueryInvoiceActivity with type 1 and closes this
                // screen.
                if (msg.contains("\"resultCode\":\"555555\"")){
                    TostUtil.show(getString(R.string.accestoken_miss));
                    Bundle b=new Bundle();
                    b.putInt("type",1);
                    startActivity(QueryInvoiceActivity.class,b);
                    finish();
                }
			}

			@Override
			public void complite() {
				//关闭对话框
				dissmisProgress();
			}
		}, TAG);
	}


	public void getCPlist() {
		NetAPI.getQueryCPList(entity.getAccessToken(), entity.getClientId(), entity.getSpsqm(),CPstart, CPend,PageIndex,PageSize, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
			}
            @Override
            public void onSuccess(String result) {
                // Any successful response switches the screen to the paged list, hiding lv and tv1
                // and showing ll and tv2, even when the body is empty.
                lv.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                QueryCPInvoiceListEntity entity;
                if (!StringUtil.getInstance().isNullStr(result)) {
                    entity = new Gson().fromJson(result, QueryCPInvoiceListEntity.class);
                    // When the current page reaches the reported total, loading more is turned off;
                    // otherwise it stays available.
                    if (PageIndex >= entity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // Page 1 replaces the rows and drops the selection, and later pages append;
                    // for example, after a refresh page 1 fills CPlist, then load-more asks for
                    // page 2 and adds its items after them.
                    if (PageIndex == 1) {
                        CPlist.clear();
                        chooseCPlist.clear();
                    }
                    if (entity.getItems() != null) {
                        CPlist.addAll(entity.getItems());
                    }
                    if (entity.getItems()==null||entity.getItems().size()==0){
                        TempUtils.setEmptyView(InvoiceListActivity.this,lvs,getString(R.string.no_relevant_records));
                    }
                }
                CPadapter.notifyDataSetChanged();
            }

			@Override
			public void onErro(String msg, Exception e) {
				// A failed load-more rolls the page back so the next attempt asks for the same
				// page: failing on page 3 sets PageIndex to 2, and the next load-more requests 3
				// again.
				if (PageIndex > 1) {
					PageIndex--;
					loadMore.loadMoreFinish(false, true);
				}
               TostUtil.show(msg);
			}

			@Override
			public void complite() {
				// Ends the pull-to-refresh state whether the request succeeded or failed.
				mPtrFrame.refreshComplete();
			}
		}, TAG);
	}
	private void initPtrframe() {

		// 上拉，下拉刷新
		TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);

		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pulling is allowed when lvs is at its top: if the first row is visible, its top
				// edge decides; otherwise the library's default check on lvs is used.
				int firstVisiblePosition = lvs.getFirstVisiblePosition();
				if (firstVisiblePosition == 0) {
					View firstChild = lvs.getChildAt(firstVisiblePosition);
					if (firstChild != null) {
						return firstChild.getTop() >= 0;
					}
				}
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvs, header);
			}

			@Override
			// onRefreshBegin(PtrFrameLayout frame)当下拉头完全进入可见区域，并且当前状态是不是正在刷新，如果这两个条件满足会触发这个方法回调
			// 开发者可以通过这个方法判断是否需要更新数据，进行异步数据获取刷新
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Only type 2 loads on refresh, so the delayed autoRefresh below starts the first
				// paged query on entry only in that mode.
				if (type == 2) getLvData();
			}
		});

		// 调用 autoRefresh 在第一次进入的时候刷新数据
		mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrame.autoRefresh(false);
			}
		}, 100);

		TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
		// 加载更多功能
		loadMore.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				// Routes the container's load-more request to the page-advancing loader below.
				loadMore();
			}
		});

	}

	/**
	 * Refresh restarts from page 1, which makes getCPlist replace the rows rather than append.
	 */
	private void getLvData() {
		PageIndex = 1;
		getCPlist();
	}

	/**
	 * Increments before the request so getCPlist fetches the next page; onErro undoes the step if
	 * the request fails.
	 */
	private void loadMore() {
		PageIndex = PageIndex + 1;
		getCPlist();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    public void onViewClicked(View view) { switch (view.getId()) {
        // Each picker is built with the field's current text, and the chosen date is written back
        // into that field, which getList reads on the next search.
        case R.id.tv_end:
            DateTimePickerTools dateTimePicKDialog3 = new DateTimePickerTools(InvoiceListActivity.this, "", tvEnd.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                @Override
                public void singleDatePicker(String date) {
                    tvEnd.setText(date);
                }
            });
            break;
        case R.id.tv_search:
            getList();
            break;
        case R.id.tv_start:
            DateTimePickerTools dateTimePicKDialog2 = new DateTimePickerTools(InvoiceListActivity.this, "", tvStart.getText().toString(), new DateTimePickerTools.SingleDatePickerListener() {
                @Override
                public void singleDatePicker(String date) {
                    tvStart.setText(date);
                }
            });
            break;
    }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Runs on the main thread when an UpdateEvent is posted, repeating the date-range query with
     * the dates currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateEvent updateEvent) {
        getList();
    }
}
