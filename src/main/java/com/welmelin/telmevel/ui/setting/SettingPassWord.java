/*
 * Lets the user change the login password. Three fields take the current password and the new one
 * twice, and the title bar's confirm view runs isPass and then onSave. isPass checks the current
 * password against the one stored under "password" in the "data" preferences. It then checks the
 * new one against length bounds and an optional letter-and-digit rule, both taken from the
 * UpdatePasswordEntity passed in under "PWD". onSave sends the new password and, on success, opens
 * LoginActivity.
 */
package com.welmelin.telmevel.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.UpdatePasswordEntity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;

public class SettingPassWord extends BaseActivity {


	private EditText oldpassword,
	onepassword, twopassword;

	UpdatePasswordEntity updatePasswordEntity;

	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences and extras are set up before super.onCreate, so they are ready when the
		// superclass runs.
		sp = getSharedPreferences("data", Context.MODE_PRIVATE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			updatePasswordEntity = bundle.getParcelable("PWD");
		}
		super.onCreate(savedInstanceState);
	}

	// 设置标题
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.setting_password));
		TextView define = new TextView(this);
		define.setText(getString(R.string.settings_ok));
		define.setTextSize(16);
		define.setTextColor(Color.WHITE);
		titleBar.setRigthView(define);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isPass()) {
					onSave();
				}
			}
		});
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_changepassword);

		oldpassword = (EditText) findViewById(R.id.et_oldpassword);
		// Each field gets its own EditTextInputListenerUtil bound to that field, with a limit of
		// 16 and the prompt to show.
		oldpassword.addTextChangedListener(new EditTextInputListenerUtil(16, "密码不超过16位", oldpassword, SettingPassWord.this));
		
		onepassword = (EditText) findViewById(R.id.et_onepassword);
		onepassword.addTextChangedListener(new EditTextInputListenerUtil(16, "密码不超过16位", onepassword, SettingPassWord.this));

		twopassword = (EditText) findViewById(R.id.et_twopassword);
		twopassword.addTextChangedListener(new EditTextInputListenerUtil(16, "密码不超过16位", twopassword, SettingPassWord.this));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	public boolean isPass() {
		// 返回值
		boolean b = false;
		// 本地保存的密码
		String localPwd = sp.getString("password", "");
		// 请输入当前密码，验证是否当前密码输入正确，旧密码相同时提示“新密码不能和旧密码相同”
		String con_oldpwd = oldpassword.getText().toString().trim();
		String con_onepwd = onepassword.getText().toString().trim();
		String con_twopwd = twopassword.getText().toString().trim();

		// The checks run in this order and stop at the first failure, so each tap shows at most
		// one toast.
		if (con_oldpwd.equals("") || con_oldpwd.equals(null)) {
			TostUtil.show("请输入当前密码");
			return false;
		}
		if (!con_oldpwd.equals(localPwd)) {
			TostUtil.show("当前密码输入错误");
			return false;
		}
		// This runs before the new field is checked for empty. The old password is non-empty here,
		// so an empty new field doesn't match and falls through to the next check.
		if (con_oldpwd.equals(con_onepwd)) {
			TostUtil.show("新密码不能和旧密码相同");
			return false;
		}
		if (con_onepwd.equals("") || con_onepwd.equals(null)) {
			TostUtil.show("请输入新密码");
			return false;
		}
		// The bounds are inclusive and come from the entity. For example, with a minimum of 6 and
		// a maximum of 16, a 5-character password fails and a 16-character one passes.
		if (!(con_onepwd.length() >= updatePasswordEntity.getPasswordMinLength() && con_onepwd.length() <= updatePasswordEntity
				.getPasswordMaxLength())) {

			TostUtil.show("密码长度6-16位，必须字母+数字组合");
			return false;
		}
		// Applied only when complexity is 1. The pattern accepts only letters and digits and
		// rejects all-digit and all-letter input. So "abc123" passes, "123456" and "abcdef" fail,
		// and "abc_12" fails on the underscore.
		if(updatePasswordEntity.getIsPasswordComplexity() == 1 && !con_onepwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$")){
			TostUtil.show("密码长度6-16位，必须字母+数字组合");
			return false;
		}
		if (con_twopwd.equals("") || con_twopwd.equals(null)) {
			TostUtil.show("请再次输入新密码");
			return false;
		}
		if (!con_twopwd.equals(con_onepwd)) {
			TostUtil.show("两次输入新密码不一样");
			return false;
		}

		b = true;
		return b;

	}

	public void onSave() {

		// Reads the confirmation field, which isPass has already required to equal the
		// new-password field.
		String newpassword = twopassword.getText().toString().trim();

		NetAPI.getUpdatePassword(newpassword, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void onSuccess(String result) {
				TostUtil.show("修改成功！");
				Intent intent = new Intent();
				intent.setClass(SettingPassWord.this, LoginActivity.class);
				// LoginActivity receives a "TAG" extra naming this flow.
				intent.putExtra("TAG", "ChangePasswordActivity");
				startActivity(intent);

			}

			@Override
			public void complite() {

				dissmisProgress();

			}

			@Override
			public void start() {
				// When offline, only a toast is shown and the progress indicator is skipped.
				boolean b = NetWorkUtil.isConnected(getApplication());
				if (!b) {
					TostUtil.show("当前网络不可用，请检查您的网络设置");
				} else {
					showProgress();
				}
			}

			@Override
			public void onErro(String request, Exception e) {
				boolean b = NetWorkUtil.isConnected(getApplication());
				if (!b) {
					TostUtil.show("当前网络不可用，请检查您的网络设置");
				} else {
					// When online, the error toast shows the request string the callback was
					// given.
					TostUtil.show(request);
				}

			}
		}, TAG);
	}

}
