/*
 * Shows a list of common questions fetched from the server and opens a detail screen for the one
 * tapped. initData hands an empty list to the adapter and sends the request. The NetAPI callback
 * then parses the JSON reply with Gson, appends the results to that same list object and notifies
 * the adapter. onItemClick reads the question and answer at the tapped position and passes them in
 * a Bundle to ProblemActivity.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonProblemEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CommonProblemAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView lv;
	/**
	 * Starts empty and grows only when a reply succeeds, and onItemClick indexes it by the tapped
	 * row position.
	 */
	private List<CommonProblemEntity.PromblemEntity> list;
	private CommonProblemAdapter adapter;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.common_problem));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_problem);
		lv=(ListView) findViewById(R.id.lv_problem);
	}

	@Override
	public void initData() {
		list=new ArrayList<>();
		adapter=new CommonProblemAdapter(this, list);
		// The adapter is attached before the request is sent, so the list shows empty until the
		// reply arrives.
		lv.setAdapter(adapter);
		
		NetAPI.getCommonProblem(new OkHttpHelper.DefaultCallBack() {
			
			@Override
			public void start() {
				
			}
			
			@Override
			public void onSuccess(String t) {
				CommonProblemEntity entity=new Gson().fromJson(t, CommonProblemEntity.class);
				// Appends rather than replaces, so each further run of initData would add the
				// entries again; getResult must not return null or addAll throws.
				list.addAll(entity.getResult());
				adapter.notifyDataSetChanged();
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
	public void initListener() {
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle =new Bundle();
		// The keys "question" and "answer" must match the ones ProblemActivity reads in onCreate.
		bundle.putString("question", list.get(position).getQuestion());
		bundle.putString("answer",  list.get(position).getAnswer());
		startActivity(ProblemActivity.class,bundle);
	}

}
