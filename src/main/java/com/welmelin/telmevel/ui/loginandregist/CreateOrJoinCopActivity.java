/*
 * Collects the remaining sign-up details for a phone number and code that arrive as extras, in one
 * of two modes held in type: 1 creates a new company, 2 joins an existing one by company number.
 * type decides the title, which input blocks are visible, which fields isRegist checks and which
 * request the complete button sends. In create mode a successful registration is followed at once
 * by a login with the same phone and password, and then the success screen opens. In join mode
 * onResume asks the server whether a password is needed and shows or hides the name-and-password
 * block to match. The join link opens a second instance of this activity in join mode with the
 * same phone and code.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.EditTextInputListenerUtil;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;

public class CreateOrJoinCopActivity extends BaseActivity {

	private EditText companyname;
	private EditText name;
	private EditText passwordone;
	private EditText passwordtwo;
	private Button complete;
	private TextView joincompany;
	private TextView reimbursementagreement;
	private LinearLayout ll;
	private EditText cpenterprise;
	private LinearLayout enterprise;
	/**
	 * Mode of this screen: 1 creates a company, 2 joins one; stays 1 when there are no extras or
	 * no TYPE key.
	 */
	private int type = 1;
	private ScrollView sc;
	private LinearLayout joincp;
	private String companyCode;
	private SharedPreferences userInfo;
	SharedPreferences.Editor usereditor;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	private LinearLayout ll_psw;

	// 收到消息 1 时为公司名称输入框弹出软键盘
	Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				((InputMethodManager) getSystemService("input_method"))
						.showSoftInput(companyname, 2);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read and instance is assigned before super.onCreate runs, so type, phone and
		// code are already set for anything the base class does during creation.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			type = b.getInt("TYPE", 1);
			phone = b.getString("phonenumber");
			code = b.getString("phonecode");
		}
		instance = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {

		if (type == 1) {
			titleBar.setTitle(getString(R.string.createnewcopmpany));
		} else if (type == 2) {
			titleBar.setTitle(getString(R.string.join_cop));
		}
	}

	/**
	 * Filled only from the extras, so they are null when the caller passes none; they are
	 * forwarded unchanged to the join-mode screen and to the server calls.
	 */
	String phone;
	String code;

	/**
	 * Snapshots taken when a request is sent, so the nested callbacks log in and pass on exactly
	 * the values that were submitted, even if the fields change later.
	 */
	String name1;
	String pwd;
	String companyname1;

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_perfectinformation);
		ll = (LinearLayout) findViewById(R.id.ll);
		sc = (ScrollView) findViewById(R.id.sc);
		ll_psw= (LinearLayout) findViewById(R.id.ll_nameandpwd);
		joincp = (LinearLayout) findViewById(R.id.ll_joincp);
		joincompany = (TextView) findViewById(R.id.tv_joincompany);
		enterprise = (LinearLayout) findViewById(R.id.ll_enterprise);
		cpenterprise = (EditText) findViewById(R.id.et_cpenterprise);
		companyname = (EditText) findViewById(R.id.et_companyname);
		companyname.addTextChangedListener(new EditTextInputListenerUtil(50,
				getString(R.string.companyname_length), companyname, this));
		name = (EditText) findViewById(R.id.et_name);
		name.addTextChangedListener(new EditTextInputListenerUtil(50,
				getString(R.string.name_length), name, this));
		passwordone = (EditText) findViewById(R.id.et_passwordone);
		passwordone.addTextChangedListener(new EditTextInputListenerUtil(16,
				getString(R.string.hint_pwd), passwordone, this));
		passwordone.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		passwordone.setTypeface(Typeface.SANS_SERIF);
		passwordtwo = (EditText) findViewById(R.id.et_passwordtwo);
		passwordtwo.addTextChangedListener(new EditTextInputListenerUtil(16,
				getString(R.string.hint_pwd), passwordtwo, this));
		passwordtwo.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordtwo.setTypeface(Typeface.SANS_SERIF);
		complete = (Button) findViewById(R.id.btn_complete);
		reimbursementagreement = (TextView) findViewById(R.id.tv_reimbursementagreement);
	}

	@Override
	public void initData() {
		// In join mode ll_psw is not touched here; it keeps its layout state until checkNeedPwd
		// answers in onResume.
		if (type == 1) {
			joincp.setVisibility(View.VISIBLE);
			enterprise.setVisibility(View.GONE);
			companyname.setVisibility(View.VISIBLE);
			ll_psw.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			joincp.setVisibility(View.GONE);
			enterprise.setVisibility(View.VISIBLE);
			companyname.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListener() {
		joincompany.setOnClickListener(this);
		complete.setOnClickListener(this);
		reimbursementagreement.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Every click is dropped while ClickUtil.isFastClick() returns true, so a quick double tap
		// on complete does not send two requests.
		if (ClickUtil.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.tv_joincompany:
			// Opens a new join-mode instance carrying the same phone and code; this create-mode
			// instance is not finished and stays underneath.
			Bundle b = new Bundle();
			b.putInt("TYPE", 2);
			b.putString("phonenumber", phone);
			b.putString("phonecode", code);
			startActivity(CreateOrJoinCopActivity.class, b);
			break;
		case R.id.btn_complete:
			if (isRegist()) {
				if (type == 1) {
					regist();
				} else if (type == 2) {
					joinCompany();
				}
			}
			break;
		case R.id.tv_reimbursementagreement:
			startActivity(ReimbursementAgreementActivity.class);
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a toast and returns false.
	 * Company name is required in mode 1 and company number in mode 2. Name and password are
	 * checked only while ll_psw is visible.
	 */
	private boolean isRegist() {
		String CN = companyname.getText().toString().trim();
		String EC = cpenterprise.getText().toString().trim();
		String N = name.getText().toString().trim();
		String one = passwordone.getText().toString().trim();
		String two = passwordtwo.getText().toString().trim();

		if (type == 1) {
			if (CN.equals("") || CN.equals(null)) {
				TostUtil.show(getString(R.string.please_enter_the_company_name));
				return false;
			}
		} else if (type == 2) {
			if (EC.equals("") || EC.equals(null)) {
				TostUtil.show(getString(R.string.please_enter_the_company_number));
				return false;
			}
		}
		// In join mode this block is hidden when the server answered "0", and then empty name and
		// password fields pass validation.
		if(ll_psw.getVisibility()==View.VISIBLE)
		{
			if (N.equals("") || N.equals(null)) {
				TostUtil.show(getString(R.string.please_enter_the_xingming));
				return false;
			}// 新密码需要
			else if (one.equals("") || one.equals(null)) {
				TostUtil.show(getString(R.string.password_cannot_be_empty));
				return false;
			} else if (one.length() > 16 || one.length() < 6) {
				TostUtil.show(getString(R.string.please_enter_right_pwd));
				return false;
			} else if (!one.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,50}$")) {
				TostUtil.show(getString(R.string.please_password_newhint));
				return false;
			} else if (two.equals("") || two.equals(null)) {
				TostUtil.show(getString(R.string.password_cannot_be_empty));
				return false;
			} else if (!two.equals(one)) {
				TostUtil.show(getString(R.string.two_times_the_new_password_is_not_the_same));
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Sends the registration with phone, code, the literal "ch", name, password and company name.
	 * Only after it succeeds does it log in with the same phone and password. The progress
	 * indicator is shown only for the login step, not for the registration request.
	 */
	public void regist() {
		name1 = name.getText().toString().trim();
		pwd = passwordtwo.getText().toString().trim();
		companyname1 = companyname.getText().toString().trim();
		NetAPI.getRegist(phone, code, "ch", name1, pwd, companyname1,
				new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {
					}

					@Override
					public void onSuccess(String result) {
						TostUtil.show(getString(R.string.regist_success));
						NetAPI.Login(phone, pwd, "ch",
								1,
								new OkHttpHelper.DefaultCallBack() {
									@Override
									public void start() {
										showProgress();
									}

									@Override
									public void onSuccess(String result) {
										// The raw login response is stored first, then the login
										// credentials, before the success screen opens and this
										// activity finishes.
										UserHelper.getInstance().setUserInfo(
												result);
										UserHelper.getInstance().setLoginInfo(
												1,
												phone, pwd);
										Bundle b = new Bundle();
										// Only "companyname" is passed, so CreateSuccessActivity
										// runs with type 1 and null phone, pwd and coNo.
										b.putString("companyname",
												companyname1);
										startActivity(
												CreateSuccessActivity.class, b);
										finish();
									}

									@Override
									public void onErro(String msg, Exception e) {
										// When the device is offline, the generic no-connection
										// message is shown instead of the server's message.
										if (!NetWorkUtil.isConnected(getApplication())) {
											TostUtil.show(getString(R.string.noconnect));
											return;
										}
										TostUtil.show(msg);
									}

									@Override
									public void complite() {
										dissmisProgress();
									}
								}, TAG);
					}

					@Override
					public void onErro(String msg, Exception e) {
						if (!NetWorkUtil.isConnected(getApplication())) {
							TostUtil.show(getString(R.string.noconnect));
							return;
						}
						TostUtil.show(msg);
					}

					@Override
					public void complite() {
					}
				}, TAG);
	}

	/**
	 * The password is taken from the second field. When the password block is hidden, name and
	 * password are whatever those fields hold. On success this goes to LoginActivity rather than
	 * logging in.
	 */
	public void joinCompany() {
		name1 = name.getText().toString().trim();
		pwd = passwordtwo.getText().toString().trim();
		companyCode = cpenterprise.getText().toString().trim();
		NetAPI.joinCompany(phone, name1, pwd, companyCode,
				new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {
					}

					@Override
					public void onSuccess(String result) {
						TostUtil.show(getString(R.string.join_succeed_hint));
						startActivity(LoginActivity.class);
						instance.finish();
						finish();
					}

					@Override
					public void onErro(String msg, Exception e) {
						TostUtil.show(msg);
					}

					@Override
					public void complite() {
					}
				}, TAG);
	}

	/**
	 * Always points at the most recently created instance of this activity, assigned in onCreate,
	 * and is not cleared when that instance is destroyed.
	 */
	public static CreateOrJoinCopActivity instance;

	@Override
	protected void onResume() {
		// Runs on every return to the foreground in join mode, so the password block follows the
		// server's latest answer.
		if (type == 2) {
			getJoinCode();
		}
		super.onResume();
	}

	public void getJoinCode() {
		NetAPI.checkNeedPwd(phone, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String result) {
				// "1" shows the name-and-password block and "0" hides it. Any other reply, or an
				// error, leaves its visibility unchanged.
				if(result.equals("1"))
				{
					ll_psw.setVisibility(View.VISIBLE);
				}else if(result.equals("0")){
					ll_psw.setVisibility(View.GONE);
				}
			}

			@Override
			public void complite() {
			}

			@Override
			public void onErro(String msg, Exception e) {
			}
		}, TAG);

	}

}
