/*
 * Offers three getting-started guides, one per role, each opened as a web page in
 * MainWebViewActivity. The three text rows are bound in initView and routed to onClick in
 * initListener. onClick picks the title resource and page address by view id.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;

public class NewbieGuideActivity extends BaseActivity {
	private TextView boss;
	private TextView finance;
	private TextView staff;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.newbie_guide));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_newbieguide);
		boss = (TextView) findViewById(R.id.tv_boss);
		finance = (TextView) findViewById(R.id.tv_finance);
		staff = (TextView) findViewById(R.id.tv_staff);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// The activity is the shared listener, so the ids registered here and the cases in onClick
		// must stay in step.
		boss.setOnClickListener(this);
		finance.setOnClickListener(this);
		staff.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 老板
		case R.id.tv_boss:
			// The web page title reuses the role's string resource, so the page is titled with the
			// role that was tapped.
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.boss),
							"https://docs-portal.example/Document/GettingStarted/Boss.html");
			break;
		// 财务
		case R.id.tv_finance:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.finance),
							"https://docs-portal.example/Document/GettingStarted/financial.html");
			break;
		// 员工
		case R.id.tv_staff:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.staff),
							"https://docs-portal.example/Document/GettingStarted/employees.html");
			break;
		default:
			break;
		}

	}
}
