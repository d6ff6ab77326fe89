/*
 * Shows the single-name entry layout shared with the travel type screen, under a project-name
 * title with a Save label in the title bar. The name field is the TitleEditText with id
 * et_addname; the data, listener and click hooks are empty.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.TitleEditText;

public class AddprojectActivity extends BaseActivity{

	private TitleEditText name;
	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.addprojectname));
		TextView view = new TextView(this);
		view.setTextColor(getResources().getColor(R.color.menu_text_blue));
		view.setText(getString(R.string.save));
		titleBar.setRigthView(view);
		
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_addsinglename);
		
		name = (TitleEditText) findViewById(R.id.et_addname);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void onClick(View v) {
		
	}

}
