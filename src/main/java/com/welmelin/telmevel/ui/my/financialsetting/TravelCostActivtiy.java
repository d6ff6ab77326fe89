/*
 * Shows the cost types set up for one expense category and links to the screen that adds more. The
 * category number arrives in the TYPE extra and picks the title. The same number is sent to the
 * cost list request and to the add screen. Each onResume reloads the list from the server, so
 * types added on the next screen appear when the user returns. The reply either fills the ListView
 * with a new adapter or, when it is empty, shows the travel placeholder instead.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.TravelCostAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TravelCostActivtiy extends BaseActivity {

	    
	    private Button add;
	    private LinearLayout travel;
	    private LinearLayout daily;
	    private ListView lv;
	    public static String TYPE = "TYPE";
	    /**
	     * Category number, 1 unless the TYPE extra says otherwise; it selects the title, the cost
	     * list query and what the add screen receives.
	     */
	    private int costType = 1;
	    List<CostTypeListEntity> list;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // The extra is read before super.onCreate, so costType is already set for any setup
	        // the base class runs during creation. If there are extras but no TYPE key, getInt
	        // returns 0, which matches no title case.
	        Bundle bundle = getIntent().getExtras();
	        if (bundle != null) {
	            costType = bundle.getInt(TYPE);
	        }
	        super.onCreate(savedInstanceState);
	    }
	    
	    
		@Override
		protected String getTag() {
			return getLocalClassName();
		}

	    
		@Override
	    protected void initTitle() {
	        // Values without a case, such as 0 or 2, leave the title bar as it is.
	        switch (costType) {
	            case 1:
	                titleBar.setTitle(R.string.expense_travel);
	                break;
	            case 3:
	                titleBar.setTitle(R.string.expense_independent);
	                break;
	            case 4:
	                titleBar.setTitle(R.string.work_payment);
	                break;
	            case 5:
	                titleBar.setTitle(getString(R.string.tax));
	                break;
	            case 6:
	            	titleBar.setTitle(getString(R.string.hetongshenpi));
	                break;
	            case 7:
	            	titleBar.setTitle(getString(R.string.chuchaishenq));
	                break;
				case 1006:
					titleBar.setTitle(getString(R.string.chukudan));
					break;
	        }
	    }

	    
	    @Override
	    public void initView() {
			setContentViewMy(R.layout.activity_my_cost);
	        lv = (ListView) findViewById(R.id.lv_costtypes);
	        add = (Button) findViewById(R.id.btn_addcosttypes);
	        travel = (LinearLayout) findViewById(R.id.ll_travel);
	        daily = (LinearLayout) findViewById(R.id.ll_daily);
	    }

	    
	    @Override
	    public void initListener() {
	        add.setOnClickListener(this);
	    }

	    
	    @Override
	    public void initData() {
	        
	    }

	    
	    @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.btn_addcosttypes:
	                Bundle bundle = new Bundle();
	                // The add screen gets the category under the key title, not TYPE.
	                bundle.putInt("title", costType);
	                startActivity(TravelSelectCostTypeActivity.class, bundle);
	                break;
	        }
	    }

	    
	    public void getLvTravel() {
	        
	        NetAPI.getCostList(costType, new OkHttpHelper.DefaultCallBack() {
	            
	            @Override
	            public void start() {
	                
	            }
	            
				@Override
	            public void onSuccess(String data) {
	                list = new ArrayList<>();
	                // Gson returns null for an empty reply body, and the check below treats that
	                // the same as an empty list.
	                list = new Gson().fromJson(data, new TypeToken<List<CostTypeListEntity>>() {
	                }.getType());
	                // For an empty result only the travel placeholder is shown, otherwise only the
	                // list is shown; the daily layout is hidden in both cases.
	                if (list == null || list.isEmpty()) {
	                    travel.setVisibility(View.VISIBLE);
	                    lv.setVisibility(View.GONE);
	                    daily.setVisibility(View.GONE);
	                } else {
	                    lv.setVisibility(View.VISIBLE);
	                    travel.setVisibility(View.GONE);
	                    daily.setVisibility(View.GONE);
	                    // A new adapter is set on each successful load and replaces the one from
	                    // the previous resume.
	                    TravelCostAdapter adapter =
	                            new TravelCostAdapter(TravelCostActivtiy.this, list);
	                    lv.setAdapter(adapter);
	                }
	            }
	            
	            @Override
	            public void onErro(String msg, Exception e) {
	                
	            }
	            
	            @Override
	            public void complite() {
	                
	            }
	        }, TAG);
	        
	    }

	    
	    @Override
	    protected void onResume() {
	        // Loading here rather than in initData means the list is requested on the first show
	        // and again on every return.
	        getLvTravel();
	        super.onResume();
	    }
	    

	
}
