/*
 * Shows a list of travel request forms passed in by the caller and returns the one the user taps.
 * onCreate takes the form list and a chooseInfo string from the extras. initView adds a text view
 * that the ListView shows only while it has no rows. initData builds the adapter from the list and
 * the first dash-separated part of chooseInfo. The tapped item is kept in a field and sent back by
 * the overridden finish.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.ui.recordsofconsumption.adapter.TRFormsChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseTraveInfoActivity extends BaseActivity {

	TRFormsChooseAdapter adapter;

	private String chooseInfo;
	private ListView listView;
	/**
	 *
	 * 传送列表
	 */
	public static String CHOOSE_KEY = "choose_forms";
	public static int CHOOSE_CODE = 0;
	public static String CHOOSE_RESULT = "choose_result";

	TravelFormsEntity travelFormsEntity;
	private List<TravelFormsEntity> list = new ArrayList<TravelFormsEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so list and chooseInfo already hold the caller's
		// values when the base class's onCreate runs.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			list = bundle.getParcelableArrayList(CHOOSE_KEY);
			chooseInfo = bundle.getString("chooseInfo");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle("选择出差申请单");
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_choose_trave);
		listView = (ListView) findViewById(R.id.lv_trforms);

		TextView emptyView = new TextView(this);
		emptyView.setText("目前没有出差申请单记录");
		emptyView.setTextSize(20);
		emptyView.setTextColor(getResources().getColor(R.color.btn_store));
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setVisibility(View.GONE);
		((ViewGroup) listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);
	}

	@Override
	public void initData() {

		String[] info = new String[2];

		// For chooseInfo "A-B" the split gives info[0] = "A", which is handed to the adapter.
		if (!StringUtil.getInstance().isNullStr(chooseInfo) )
			info = chooseInfo.split("-");

		adapter = new TRFormsChooseAdapter(this, list, info[0]);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				travelFormsEntity = (TravelFormsEntity) adapter.getItem(position);

				finish();
			}
		});
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelable(CHOOSE_RESULT, travelFormsEntity);
		intent.putExtras(bundle);
		if (travelFormsEntity != null)
			setResult(RESULT_OK, intent);

		super.finish();
	}
}
