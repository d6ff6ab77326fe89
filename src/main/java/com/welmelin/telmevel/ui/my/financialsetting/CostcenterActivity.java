/*
 * Paged list of cost centers with pull-to-refresh, load-more, editing and deletion. Pulling down,
 * or the automatic refresh posted shortly after setup, resets PageIndex to 1 and calls
 * getCostcenter; reaching the end of the list increments PageIndex first. Each response clears
 * datas on page 1 or appends to it on later pages, then notifies the adapter. Tapping a row or the
 * add button opens UpdateCostcenterActivity. A long press asks for confirmation, deletes the entry
 * on the server and then removes it from datas.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CostCenterAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CostcenterActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
    private Button addcostcenter;
    private  ListView lv;
    private  PtrFrameLayout mPtrFrame;
	private LoadMoreListViewContainer loadMore;
    /**
     * Backing list handed to CostCenterAdapter in initData; loads and deletes change this same
     * instance instead of replacing it.
     */
    private List<TraCostCenterEntity> datas;
    CostCenterAdapter costCenterAdapter;
    /**
     * Scratch list used only while datas is rebuilt after a delete.
     */
    private List<TraCostCenterEntity> list = new ArrayList<TraCostCenterEntity>();
    
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.cost_center));
        //help
        Drawable rightDrawable = getResources().getDrawable(
              R.mipmap.my_wenhao);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumHeight(),
              rightDrawable.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // The click listener is set on titleBar itself, not only on the title text that carries
        // the help icon.
        titleBar.setOnClickListener(new View.OnClickListener() {
  			
  			@Override
  			public void onClick(View arg0) {
  				startActivity(CostcenterHelpActivity.class);
  			}
  		});
        
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_costcenter);
        lv = (ListView) findViewById(R.id.lv_costcenter);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
		loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        addcostcenter=(Button) findViewById(R.id.btn_addcostcenter);
        initPtrframe();
    }

    @Override
    public void initData() {
		datas = new ArrayList<>();
		costCenterAdapter = new CostCenterAdapter(this, datas);
		lv.setAdapter(costCenterAdapter);
    }
    
    @Override
    public void initListener() {
    	addcostcenter.setOnClickListener(this);
    	lv.setOnItemClickListener(this);
    	lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.btn_addcostcenter){
            // Passes 1 and a null entity, where a row tap in onItemClick passes 2 and the tapped
            // entity.
            UpdateCostcenterActivity.launchForResult(this, 1, null, 1);
    	}
    }
    
    /**
     * 配置下拉刷新，加载更多。
     */
    private void initPtrframe() {
    	TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				getLvData();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
                // Refresh is allowed when position 0 is the first visible row and its top is not
                // scrolled above the list; otherwise the library's default check on lv decides.
                int pos = lv.getFirstVisiblePosition();
                if (pos == 0) {
                    View view = lv.getChildAt(pos);
                    if (view != null) {
                        return (view.getTop() >= 0);
                    }
                }

                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        lv, header);
			}
		});

		// The delayed automatic refresh runs onRefreshBegin and so requests page 1; initData only
		// attaches an empty adapter, so this is how the first page gets loaded without user
		// action.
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


    /**
     * One-based page number shared by getLvData, loadMore and the request callbacks; PageSize asks
     * for 20 items per request.
     */
    int PageIndex = 1;
	int PageSize = 20;
    
	public void getCostcenter() {
		NetAPI.costcenter("", PageIndex, PageSize, Id, "", "maintain", new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				
			}

			@Override
			public void onSuccess(String response) {
				// When isNullStr reports the response as empty, nothing is parsed, but the adapter
				// is still notified below.
				if (!StringUtil.getInstance().isNullStr(response)) {
					CostCenterEntity entity = new Gson().fromJson(response,CostCenterEntity.class);
					// Load-more stops once the current page reaches totalPages. With zero total
					// pages and page 1, it reports that no more data is available.
					if (PageIndex >= entity.getTotalPages()) {
						loadMore.loadMoreFinish(false, false);
					} else {
						loadMore.loadMoreFinish(false, true);
					}
					if (entity.getItems().size() == 0){
						// Checks only the items of this response, whichever page it is.
						TempUtils.setEmptyView2(CostcenterActivity.this, lv, 13);
					}
					// Example: a refresh sets PageIndex to 1, so the old rows are cleared before
					// up to 20 new ones are added, while a load-more for page 3 appends to the
					// rows already shown.
					if (PageIndex == 1) {
						datas.clear();
					}
					datas.addAll(entity.getItems());
				}
				costCenterAdapter.notifyDataSetChanged();
			}

			@Override
			public void complite() {
				// The refresh header is closed here whether the request came from a refresh or
				// from a load-more.
				mPtrFrame.refreshComplete();
			}

			@Override
			public void onErro(String msg, Exception e) {
				TostUtil.show(msg);
				// Page 1 is never rolled back, so a failed refresh leaves PageIndex at 1;
				// load-more is left enabled so the user can try again.
				if (PageIndex > 1) {
					PageIndex--;
				}
				loadMore.loadMoreFinish(false, true);
			}
		}, TAG);
	}
    /**
     * Passed unchanged to NetAPI.costcenter in every request.
     */
    String Id = "Id";

    private void getLvData() {
		PageIndex = 1;
		getCostcenter();
	}

	private void loadMore() {
        // The page is increased before the request and is rolled back in onErro if the request
        // fails, so the next attempt asks for the same page.
        PageIndex ++;
		getCostcenter();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		UpdateCostcenterActivity.launchForResult(this, 2, costCenterAdapter.getItem(arg2), 1);
	}
	
	
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The entity is captured before the dialog is shown, so the delete targets the row that
		// was long-pressed.
		final TraCostCenterEntity entity = costCenterAdapter.getItem(arg2);
        CommonDialog dialog = new CommonDialog(this, getString(R.string.delete_message), null,
				getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {

					@Override
					public void onClick() {
						if (entity != null) {
							NetAPI.delcostcenter(entity.getId(), new OkHttpHelper.DefaultCallBack() {
								
								@Override
								public void start() {
									
								}
								
								@Override
								public void onSuccess(String response) {
									TostUtil.show((getString(R.string.del_success)));

									// List.remove drops the first element equal to entity. The
									// contents of datas are then copied into list and back, which
									// leaves them the same, before resetData passes datas to the
									// adapter.
									datas.remove(entity);//本地缓存
									list.clear();
									list.addAll(datas);
									datas.clear();
									datas.addAll(list);
									costCenterAdapter.resetData(datas);
								}
								
								@Override
								public void complite() {
									
								}
								
								@Override
								public void onErro(String msg, Exception e) {
									TostUtil.show(msg);
								}
							}, TAG);
						}
					}
				});
		dialog.show();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
