/*
 * Shows the app's version on a settings screen: base-class hooks set the title, inflate the
 * layout, then write the version code into a text view.
 */
package com.welmelin.telmevel.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;

public class VersionActivity extends BaseActivity{

	private TextView versionNo;
	private String versionStr;

	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.version_info);
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_version);
		// initData writes to this view, so it needs initView to have run first.
		versionNo = (TextView) findViewById(R.id.tv_version_versions);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initData() {
		versionStr = AppInfoUtil.getInstance(VersionActivity.this).getAppVersionCode();
		// The version code fills the placeholder in the version format string.
		versionNo.setText(new String(getString(R.string.version, versionStr)));
	}

	@Override
	public void initListener() {
		
	}


}
