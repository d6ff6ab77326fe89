/*
 * Serves as the menu of the help section and opens one of four help screens, or an
 * online-consulting link, depending on the row tapped. initView looks up the five rows,
 * initListener sends their clicks to this activity, and onClick switches on the view id. For the
 * consulting row, onClick first uses isApkInstalled to check that a specific app package is
 * present. It opens the link with ACTION_VIEW when the package is found and shows a toast
 * otherwise.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.TostUtil;

public class HelpActivity extends BaseActivity {
	private LinearLayout newbie_guide;
	private LinearLayout management_manual;
	private LinearLayout problem;
	private LinearLayout feedback;
	private LinearLayout onlineconsulting;

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.help_and_feedback));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_help);
		newbie_guide = (LinearLayout) findViewById(R.id.ll_newbie_guide);
		management_manual = (LinearLayout) findViewById(R.id.ll_management_manual);
		problem = (LinearLayout) findViewById(R.id.ll_commonproblem);
		feedback = (LinearLayout) findViewById(R.id.ll_feedback);
		onlineconsulting = (LinearLayout) findViewById(R.id.ll_onlineconsulting);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
		// All five rows share the activity as their listener, so onClick must have a case for
		// every id registered here.
		newbie_guide.setOnClickListener(this);
		management_manual.setOnClickListener(this);
		problem.setOnClickListener(this);
		feedback.setOnClickListener(this);
		onlineconsulting.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 新手指南
		case R.id.ll_newbie_guide:
			startActivity(NewbieGuideActivity.class);
			break;
		// 管理手册
		case R.id.ll_management_manual:
			startActivity(ManagementManualActivity.class);
			break;
		// 常见问题
		case R.id.ll_commonproblem:
			startActivity(CommonProblemActivity.class);
			break;
		// 意见反馈
		case R.id.ll_feedback:
			startActivity(FeedbackActivity.class);
			break;
		// 在线咨询
		case R.id.ll_onlineconsulting:
			// The link is opened only when the package is found; otherwise the toast is shown and
			// no intent is sent.
			if (isApkInstalled(this, "com.tencent.mobileqq")) {
				Intent qqIntent;
				qqIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://wpa.b.qq.com/cgi/wpa.php?ln=2&uin=1000000001"));
				startActivity(qqIntent);
			} else {
				TostUtil.show(getString(R.string.meiyoucejiandaoqq));
			}
			break;
		// Clicks from any other view id are ignored.
		default:
			break;
		}
	}
	
	/**
	* 检测手机是否安装指定APK应用
	* @param context
	* @param packageName 包名
	* @return 返回true, 已安装。 返回false，未安装。
	*/
	public static final boolean isApkInstalled(Context context, String packageName) {
	   PackageManager pm = context.getPackageManager();
	   try {
	       // getApplicationInfo throws NameNotFoundException for an unknown package, and that is
	       // turned into false; GET_UNINSTALLED_PACKAGES also counts packages that were
	       // uninstalled but kept their data.
	       pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
	   } catch (PackageManager.NameNotFoundException e) {
	       return false;
	   }
	   return true;
	}
}
