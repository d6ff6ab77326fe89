/*
 * Shows the daily cost types fetched from the server each time the screen resumes, and opens
 * DailySelectCostTypeActivity when the add button is pressed. The fetch result decides the layout.
 * A non-empty list shows the ListView with a new DailyCostAdapter and hides both other layouts. An
 * empty or unparsable result shows only the daily layout.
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
import com.welmelin.telmevel.ui.my.adapter.DailyCostAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DailyCostActivtiy extends BaseActivity{
	
	private ListView lv;
	private Button add;
	private LinearLayout travel;
	private LinearLayout daily;
	
	List<CostTypeListEntity> list;
	@Override
	protected String getTag() {
		return this.getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.expense_daily);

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
	public void initData() {
		
	}

	@Override
	public void initListener() {
		add.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_addcosttypes:
				Bundle bundle=new Bundle();
				// Passes the daily-expense title string under "title" to the type-selection
				// screen.
				bundle.putString("title",getString(R.string.expense_daily));
				startActivity(DailySelectCostTypeActivity.class,bundle);
			break;

		}
	}
	
	/***
	 * 获取日常费用类型列表
	 */
	public void getLvDaily(){
		// Asks for cost list type 2. The body must be a JSON array of CostTypeListEntity; the list
		// is rebuilt and a new adapter is set on each call.
		NetAPI.getCostList(2,new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				
			}
			@Override
			public void onSuccess(String result) {
				list = new ArrayList<CostTypeListEntity>();
				list=new Gson().fromJson(result, new TypeToken<List<CostTypeListEntity>>(){}.getType());
				// A null parse result, for example from an empty body, takes the same path as an
				// empty list.
				if(list!=null && !list.isEmpty()){
					lv.setVisibility(View.VISIBLE);
					travel.setVisibility(View.GONE);
					daily.setVisibility(View.GONE);
					lv.setAdapter(new DailyCostAdapter(DailyCostActivtiy.this, list));					
				}else{
					daily.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					travel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onErro(String url, Exception e) {
				
			}

			@Override
			public void complite() {
				
			}
		}, TAG);
		
	}
	@Override
	protected void onResume() {
		// Refetches on every resume, so the list reflects changes made on the selection screen.
		getLvDaily();
		super.onResume();
	}

}
