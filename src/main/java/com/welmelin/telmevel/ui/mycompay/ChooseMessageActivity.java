/*
 * The extras are read before the base setup runs, so the title and entries are in place before
 * anything else uses them. The caller gets back only a position, never the string, so it must map
 * that index into the same list it sent.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

import java.util.ArrayList;

/**
 * 选择公司信息项 (地区, 行业, 公司规模): shows the "entity" strings under the title "name"; a tap
 * returns RESULT_OK with the chosen index as "number".
 */
public class ChooseMessageActivity extends BaseActivity {
	private ListView listView;
	private ArrayList<String> list;
	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing "entity" extra leaves list null. initData then sets no adapter, so the screen
		// shows an empty list instead of crashing.
		list = getIntent().getStringArrayListExtra("entity");
		name = getIntent().getStringExtra("name");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(name);
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_choose_message);
		listView = (ListView) findViewById(R.id.lv_choose_message);
	}

	@Override
	public void initData() {
		if (list != null) {
			listView.setAdapter(new ArrayAdapter<>(this, R.layout.simple_textview, list));
		}
	}

	@Override
	public void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The position is an index into the caller's list: tapping the third entry returns
				// 2.
				intent.putExtra("number", position);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {

	}
}
