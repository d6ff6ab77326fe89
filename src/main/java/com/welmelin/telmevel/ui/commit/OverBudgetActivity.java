/*
 * Lists over-budget details that arrive as one string in the "budgetinfo" extra, showing one row
 * per part separated by ';' in the platform's simple one-line list item.
 */
package com.welmelin.telmevel.ui.commit;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class OverBudgetActivity extends BaseActivity {

	private ListView lv;

	private String overBudget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate, so overBudget is set before that call runs.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			overBudget = bundle.getString("budgetinfo");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.isbudgetinfo));
	}





	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_over_budget);
		lv = (ListView) findViewById(R.id.lv_overbudget);

	}

	@Override
	public void initData() {
		// For "a;;b;" split gives ["a", "", "b"]: the trailing empty part is dropped, but the
		// empty middle part stays as a blank row.
		String[] budgetInfos = overBudget.split(";");
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, budgetInfos);
		lv.setAdapter(adapter);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}
}
