/*
 * Lists six management how-to topics, each of which opens a web page in MainWebViewActivity,
 * titled with the topic's string resource. initView binds the six text rows and initListener sets
 * this activity as their click listener. onClick then maps each view id to a title and a fixed
 * page address under the same documentation path. Adding a topic means adding a view lookup, a
 * listener registration and a case in onClick.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;

public class ManagementManualActivity extends BaseActivity {
	private TextView addmember;
	private TextView permissions;
	private TextView process;
	private TextView form;
	private TextView budget;
	private TextView standard;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.management_manual));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_management_manual);
		addmember = (TextView) findViewById(R.id.how_addmember);
		permissions = (TextView) findViewById(R.id.how_permissions);
		process = (TextView) findViewById(R.id.how_process);
		form = (TextView) findViewById(R.id.how_form);
		budget = (TextView) findViewById(R.id.how_budget);
		standard = (TextView) findViewById(R.id.how_standard);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// Every id registered here needs a case in onClick, because the switch has no default and
		// an id without a case would do nothing when tapped.
		addmember.setOnClickListener(this);
		permissions.setOnClickListener(this);
		process.setOnClickListener(this);
		form.setOnClickListener(this);
		budget.setOnClickListener(this);
		standard.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case uses the same string resource name as the row id, so the web page title
		// matches the row the user tapped.
		case R.id.how_addmember:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_addmember),
							"https://docs-portal.example/Document/Instructions/members.html");
			// Each break stops the switch from falling through; without it, one tap would also
			// launch the next topic's page.
			break;
		case R.id.how_permissions:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_permissions),
							"https://docs-portal.example/Document/Instructions/employeeperm.html");
			break;
		case R.id.how_process:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_process),
							"https://docs-portal.example/Document/Instructions/approvalprocess.html");
			break;
		case R.id.how_form:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_form),
							"https://docs-portal.example/Document/Instructions/formsettings.html");
			break;
		case R.id.how_budget:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_budget),
							"https://docs-portal.example/Document/Instructions/budget.html");
			break;
		case R.id.how_standard:
			MainWebViewActivity
					.launch(
							this,
							getString(R.string.how_standard),
							"https://docs-portal.example/Document/Instructions/hotelstandards.html");
			// The last case also ends with break, so a case added below it would not be reached by
			// accident.
			break;
		}
	}

}
