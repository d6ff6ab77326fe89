/*
 * Entry screen that either forwards straight to the splash screen or offers two ways in: a normal
 * login or a demo login with a fixed account. The choice is kept as an int under "logintype" in
 * the "LoginFlag" preferences, and onCreate reads it back, so a stored 1 skips this screen on
 * later launches. The demo path calls NetAPI.Login and parses the JSON reply into a
 * UserInfoEntity. It stores that entity on the Application object, copies its fields into the
 * "userinfo" preferences and the demo credentials into the "data" preferences, then opens
 * MainActivity.
 */
package com.welmelin.telmevel.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class GuidePageActivity extends BaseActivity {
	private Button login;
	private Button experience;
	/**
	 * sp and editor write to the "data" file, while userInfo and usereditor write to "userinfo".
	 * Both editors are created once in onCreate and reused later by the demo-login callback.
	 */
	private SharedPreferences sp;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor usereditor;
	SharedPreferences loginType;

	private SharedPreferences userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("data", MODE_PRIVATE);
		editor = sp.edit();

		userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		usereditor = userInfo.edit();
		loginType = getSharedPreferences("LoginFlag", MODE_PRIVATE);
		// Only the value 1, written by the login button, triggers the skip. A stored 3 from the
		// demo path does not match, so the guide is shown again.
		if (loginType.getInt("logintype", 0) == 1) {// 如果是用户登录进入
			startActivity(new Intent(GuidePageActivity.this,
					SplashActivity.class));
			// Finishing takes this screen off the back stack, so pressing Back from the splash
			// screen does not land here.
			finish();
		}

	}

	@Override
	protected void initTitle() {

	}



	@Override
	public void initView() {
		hintTitlebar();
		setContentViewMy(R.layout.activity_guide_page);
		login = (Button) findViewById(R.id.guide_login);
		experience = (Button) findViewById(R.id.guide_experience);

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		login.setOnClickListener(this);
		experience.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guide_login:// 登录
			startActivity(new Intent(GuidePageActivity.this,
					LoginActivity.class));
			// This local editor shadows the field of the same name and writes to "LoginFlag", not
			// to "data". It commits synchronously before finish, so the next launch reads 1.
			SharedPreferences.Editor editor = loginType.edit();
			editor.putInt("logintype", 1);
			editor.commit();
			finish();
			break;
		case R.id.guide_experience:// 体验
			// The flag is written before the network request starts, so 3 is stored even if the
			// demo login then fails.
			loginType = getSharedPreferences("LoginFlag", MODE_PRIVATE);
			SharedPreferences.Editor loginEditor = loginType.edit();
			loginEditor.putInt("logintype", 3);
			loginEditor.commit();
			login();
			break;
		}
	}

	private void login() {// 体验测试账号登录
		// When offline, no request is made; a toast is shown and the screen stays open.
		if (!NetWorkUtil.isConnected(GuidePageActivity.this.getApplication())) {
			TostUtil.show("当前网络不可用，请检查您的网络设置");
		} else {
			NetAPI.Login("DEMO_USER", "DEMO_PASSWORD",
					"ch", 0, new OkHttpHelper.DefaultCallBack() {

						@Override
						public void start() {
							showProgress();
						}

						@Override
						public void onSuccess(String result) {
							Gson gson = new Gson();
							UserInfoEntity userInfoEntity = gson.fromJson(
									result, UserInfoEntity.class);
							// If parsing yields null, nothing is stored, but MainActivity is still
							// opened.
							if (userInfoEntity != null) {
								Application.getApplication().setUserInfoEntity(
										userInfoEntity);
								usereditor.putInt("userId",
										userInfoEntity.getUserId());
								usereditor.putString("userDspName",
										userInfoEntity.getUserDspName());
								usereditor.putString("photoGraph",
										userInfoEntity.getPhotoGraph());
								usereditor.putString("language",
										userInfoEntity.getLanguage());
								usereditor.putInt("companyId",
										userInfoEntity.getCompanyId());
								// Any role whose name equals the fixed role string sets
								// changeCompanyMessage to 1. The key is not cleared when no role
								// matches, so an earlier saved value survives.
								for (int i = 0; i < userInfoEntity
										.getUserRole().size(); i++) {
									if (userInfoEntity.getUserRole().get(i)
											.getRoleName()
											.equals("系统管理员")) {
										usereditor.putInt("changeCompanyMessage", 1);
									}

								}
								usereditor.putString("token",
										userInfoEntity.getToken());
								usereditor.commit();

								editor.putInt("type", 3);
								editor.putString("user", "DEMO_USER");
								editor.putString("password", "DEMO_PASSWORD");
								editor.commit();
							}
							startActivity(MainActivity.class);
							finish();
						}

						@Override
						public void onErro(String request, Exception e) {
							// Connectivity is checked again so that a dropped connection gets the
							// network message instead of the raw error text.
							if (!NetWorkUtil.isConnected(GuidePageActivity.this
									.getApplication())) {
								TostUtil.show("当前网络不可用，请检查您的网络设置");
							} else {
								TostUtil.show(request);
							}
						}

						@Override
						public void complite() {
							// Hides the progress dialog shown in start.
							dissmisProgress();
						}
					}, TAG);
		}

	}

	@Override
	public void finish() {
		super.finish();
	}
}
