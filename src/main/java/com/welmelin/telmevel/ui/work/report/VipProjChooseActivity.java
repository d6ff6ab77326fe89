/*
 * Lets the user pick one project item from a list fetched over the network and hands the choice
 * back to the calling screen as a result. The caller may pass the current choice under CHOOSEITEM,
 * which goes to the adapter; if it is null or empty, the check box starts checked. Tapping a row
 * returns that item's description under ENTITY, while tapping the ll_null row returns an empty
 * string, and both paths finish with RESULT_OK.
 */
package com.welmelin.telmevel.ui.work.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.VipProjectEntity.ItemEntity;
import com.welmelin.telmevel.http.OkHttpHelper.DefaultCallBack;
import com.welmelin.telmevel.ui.work.adapter.VipProjChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class VipProjChooseActivity extends BaseActivity implements OnItemClickListener {

	public static final String ENTITY = "ENTITY";
	public static final String CHOOSEITEM = "chooseItem";
	private ListView listView;
	private List<ItemEntity> list;
	private VipProjChooseAdapter adapter;
	private LinearLayout ll_null;
	private String chooseItem;
	private CheckBox checkBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The current choice is read before super.onCreate, so it is already set if the base setup
		// calls initData.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			chooseItem = extras.getString(CHOOSEITEM);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle("Entity");

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.list_view);
		listView = (ListView) findViewById(R.id.listview);
		checkBox = (CheckBox)findViewById(R.id.cb_ischecked);
		ll_null = (LinearLayout) findViewById(R.id.ll_null);
	}

	@Override
	public void initData() {
		// With no prior choice passed in, the check box on the ll_null option starts out checked.
		if(StringUtil.getInstance().isNullStr(chooseItem)){
			checkBox.setChecked(true);
		}
		list = new ArrayList<ItemEntity>();
		// The adapter shares this list instance, so later filling the list and calling
		// notifyDataSetChanged is enough to show the rows.
		adapter = new VipProjChooseAdapter(this, list,chooseItem);
		listView.setAdapter(adapter);
		getData();
	}

	@Override
	public void initListener() {
		ll_null.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.ll_null) {
			Intent intent = new Intent();
			intent.putExtra(ENTITY, "");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private void getData() {

		NetAPI.getProjEntitiesBox(new DefaultCallBack() {

			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onErro(String result, Exception e) {

			}

			@Override
			public void onSuccess(String result) {
				// An empty response returns before clearing, so the rows already shown stay in
				// place.
				if (StringUtil.getInstance().isNullStr(result)) {
					return;
				}
				// Clearing first makes each response replace the rows rather than append to them.
				list.clear();
				Gson gson = new Gson();

				List<ItemEntity> lists = gson
						.fromJson(
								result,
								new TypeToken<List<ItemEntity>>() {
								}.getType());
				list.addAll(lists);
				

				adapter.notifyDataSetChanged();

			}

			@Override
			public void complite() {
				dissmisProgress();

			}
		}, TAG);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	long id) {
		Intent intent = new Intent();
		// This list view has no header added, so position indexes the list directly.
		intent.putExtra(ENTITY, list.get(position).getDescription());
		setResult(RESULT_OK, intent);
		finish();
	}

}
