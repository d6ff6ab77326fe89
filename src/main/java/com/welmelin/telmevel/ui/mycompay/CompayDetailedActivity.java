/*
 * Shows the company profile and lets a user with the stored edit permission change and save it.
 * getMycompanyInfo fills the plain TextViews at start. The edit button swaps each plain view for
 * its "shadow" twin holding the same text, makes the region, industry and size views clickable,
 * and fetches the choice lists through getAllMessage. Tapping one of those three records which
 * field is being picked (id) and the labels offered (list), so onActivityResult can map the index
 * that ChooseMessageActivity returns. Save reads the shadows and pickers, validates email and
 * mobile, uploads, and on success copies the values back and restores read mode.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.CompanyMessagesEntity;
import com.welmelin.telmevel.entity.MycompanyInfoEntity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 企业资料界面
 */
public class CompayDetailedActivity extends BaseActivity {

	/**
	 * The nine values below are filled only by the save click and then passed to saveMessaage;
	 * isEmail and isMobile read them, so they must run after that click has set them.
	 */
	private String mobileNumber;
	private String companyName;
	private String companyContact;
	private String jobTitle;
	private String email;
	private String telephone;
	private String industry;
	private String location;
	private String companySize;
	private SharedPreferences sp;
	/**
	 * Permission flag read from the "userinfo" preferences: 0 hides the edit button, and any other
	 * value shows it.
	 */
	private int changeCompanyMessage;
	private TextView editor;
	private TextView save;
	/**
	 * Each plain view is paired with a shadow view: the plain one is shown in read mode, the
	 * shadow one in edit mode, and the save success copies shadow text back.
	 */
	private TextView name;
	private TextView shadowMobile;
	private TextView shadowname;
	private TextView contact;
	private TextView shadowcontact;
	private TextView zhiwei;
	private TextView shadowzhiwei;
	private TextView tel;
	private TextView shadowtel;
	private TextView mail;
	private TextView shadowmail;
	private TextView address;
	private TextView hangye;
	private TextView count;
	/**
	 * Choice lists parsed from getAllMessage; stays null until that response arrives.
	 */
	private CompanyMessagesEntity entity;
	/**
	 * Labels last handed to the chooser; onActivityResult indexes into it, so it must be the same
	 * list the chooser was given.
	 */
	private ArrayList<String> list;
	/**
	 * Which picker was opened last: 1 region, 2 industry, 3 company size.
	 */
	private int id;
	private TextView mobile;
	MycompanyInfoEntity mycompanyInfoEntity;
	private int agentId;
	@Override
	protected void initTitle() {
		titleBar.setTitle(R.string.company_ziliao);
		editor = new TextView(this);
		editor.setText("编辑");
		editor.setTextColor(Color.WHITE);
		
		save= new TextView(this);
		save.setText("保存");
		save.setTextColor(Color.WHITE);
		save.setVisibility(View.GONE);
		sp=getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		changeCompanyMessage=sp.getInt("changeCompanyMessage", 0);
		if (changeCompanyMessage==0) {
			// Without the flag the edit button never shows, so edit mode, the pickers and save
			// cannot be reached.
			editor.setVisibility(View.INVISIBLE);
		}else {
			editor.setVisibility(View.VISIBLE);
			Log.d("TAGL",changeCompanyMessage+"系统管理员权限");
		}
		// Both buttons share one container as the title bar's right view; the edit and save flows
		// show one and hide the other.
		LinearLayout layout = new LinearLayout(this);
		layout.addView(editor);
		layout.addView(save);
		titleBar.setRigthView(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on resultCode, not requestCode, and relies on id to pick the target view.
		// Example: after a region tap, a returned "number" of 2 sets address to list.get(2), the
		// third province name in the list built by that tap.
		switch (resultCode) {

		case RESULT_OK:
			int listnumber = data.getExtras().getInt("number");
			if (id==1) {
				address.setText(list.get(listnumber));
			}
			if (id==2) {
				hangye.setText(list.get(listnumber));
			}
			if (id==3) {
				count.setText(list.get(listnumber));
			}
			default:
				break;
		
		}

	}
	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_mycompany_companymessage);
		mobile = (TextView) findViewById(R.id.company_mobile);
		shadowMobile = (TextView) findViewById(R.id.shadow_company_mobile);
		name = (TextView) findViewById(R.id.company_name);
		shadowname = (TextView) findViewById(R.id.shadow_company_name);
		contact = (TextView) findViewById(R.id.company_contact);
		shadowcontact = (TextView) findViewById(R.id.shadow_company_contact);
		zhiwei = (TextView) findViewById(R.id.company_zhiwei);
		shadowzhiwei = (TextView) findViewById(R.id.shadow_company_zhiwei);
		tel = (TextView) findViewById(R.id.company_tel);
		shadowtel = (TextView) findViewById(R.id.shadow_company_tel);
		mail = (TextView) findViewById(R.id.company_mail);
		shadowmail = (TextView) findViewById(R.id.shadow_company_mail);
		address = (TextView) findViewById(R.id.company_address);
		address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("TAGS", "111");
				if (entity==null) {
					return;
				}
				Intent in = new Intent();
				id=1;
//				地区
				list=new ArrayList<>();
				// entity is filled only by getAllMessage, which the edit button starts; a click
				// before that response arrives is ignored.
				for (int i=0;i<entity.getProvince().size();i++) {
				list.add(entity.getProvince().get(i).getProvinceName());
				}
				in.putStringArrayListExtra("entity",list);
				in.putExtra("name", "地区");
				in.setClass(CompayDetailedActivity.this, ChooseMessageActivity.class);
				startActivityForResult(in, 201);
			}
		});		
		// setOnClickListener makes a view clickable, so clickability is turned off again here;
		// without this the pickers would open before edit mode.
		address.setClickable(false);
		hangye = (TextView) findViewById(R.id.company_hangye);
		hangye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (entity==null) {
					return;
				}
				Intent in = new Intent();
				id=2;
//				行业
				list=new ArrayList<>();
				for (int i=0;i<entity.getIndustry().size();i++) {
				list.add(entity.getIndustry().get(i).getIndustry());
				}
				in.putStringArrayListExtra("entity",list);
				in.putExtra("name", "行业");
				in.setClass(CompayDetailedActivity.this, ChooseMessageActivity.class);
				startActivityForResult(in, 201);
			}
		});	
		hangye.setClickable(false);
		count = (TextView) findViewById(R.id.company_count);
		
		count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (entity==null) {
					return;
				}
				Intent in = new Intent();
				id=3;
//				公司规模
				list=new ArrayList<>();
				for (int i=0;i<entity.getCoScale().size();i++) {
				list.add(entity.getCoScale().get(i).getScale());
				}
				in.putStringArrayListExtra("entity",list);
				in.putExtra("name", "公司规模");
				in.setClass(CompayDetailedActivity.this, ChooseMessageActivity.class);
				startActivityForResult(in, 201);
			}
		});	
		count.setClickable(false);
	}

	@Override
	public void initData() {
		
		getMycompanyInfo();
	}
	@Override
	protected void onResume() {
		super.onResume();
		getIntent();
	}

	@Override
	public void initListener() {
		editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request runs asynchronously while the view swap below happens at once, so
				// picker taps do nothing until the response sets entity.
				getAllMessage();
				name.setVisibility(View.GONE);
				mobile.setVisibility(View.GONE);
				shadowMobile.setVisibility(View.VISIBLE);
				// The shadow starts from the displayed value, so an unchanged field is saved as
				// loaded.
				shadowMobile.setText(mobile.getText().toString());
				shadowname.setVisibility(View.VISIBLE);
				shadowname.setText(name.getText().toString());
				contact.setVisibility(View.GONE);
				shadowcontact.setVisibility(View.VISIBLE);
				shadowcontact.setText(contact.getText().toString());
				zhiwei.setVisibility(View.GONE);
				shadowzhiwei.setVisibility(View.VISIBLE);
				shadowzhiwei.setText(zhiwei.getText().toString());
				tel.setVisibility(View.GONE);
				shadowtel.setVisibility(View.VISIBLE);
				shadowtel.setText(tel.getText().toString());
				mail.setVisibility(View.GONE);
				shadowmail.setVisibility(View.VISIBLE);
				shadowmail.setText(mail.getText().toString());
				editor.setVisibility(View.GONE);
				save.setVisibility(View.VISIBLE);
				address.setClickable(true);
				count.setClickable(true);
				hangye.setClickable(true);
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				companyName = shadowname.getText().toString();
				companyContact = shadowcontact.getText().toString();
				jobTitle = shadowzhiwei.getText().toString();
				email = shadowmail.getText().toString();
				telephone = shadowtel.getText().toString();
				// Region, industry and size are edited in place by the chooser, so they are read
				// from the plain views, not from shadows.
				industry=hangye.getText().toString();
				location=address.getText().toString();
				companySize=count.getText().toString();
				mobileNumber=shadowMobile.getText().toString();
				// Checks run in order email, telephone, mobile; the first failure shows its own
				// toast and stops, so only one message appears and nothing is sent.
				if (isEmail()) {
					if (isTelPhone()) {
						if (isMobile()) {
							saveMessaage(companyName, companyContact, jobTitle, email, telephone, industry, location, companySize, mobileNumber);
						}
					}
				}
			}
		});
		
	}

	private boolean isEmail() {
		if (!email.equals("") && !email.equals(null)) {
			if (!email
					.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
				TostUtil.show("请输入正确的邮箱");
			} else {
				return true;
			}
		} else {
			TostUtil.show("请输入邮箱");
		}
		return false;
	}

	private boolean isTelPhone() {
		return true;
	}

	/**
	 * A valid number has exactly 11 digits, starting with 1 and then 3 to 9, so
	 * "13812345678" and "17012345678" pass.
	 */
	private boolean isMobile() {

		if (mobileNumber.equals("")) {
			TostUtil.show("请输入手机号");
		} else {
			// A wrong length is rejected before the pattern is tried, so "1381234567" (10 digits)
			// and "23812345678" (bad first digit) get the same toast.
			if (!mobileNumber.equals(null) && mobileNumber.length() == 11) {
				if (!mobileNumber
						.matches("^1[3-9][0-9]{9}$")) {
					TostUtil.show("请输入正确的手机号");
				} else {
					return true;
				}
			} else {
				TostUtil.show("请输入正确的手机号");
			}
		}
		return false;
	}

	/**
	 * The screen stays in edit mode until the server answers; only onSuccess switches back.
	 */
	private void saveMessaage( String companyName,String companyContact,String jobTitle,String email,String telephone,String industry,String location,String companySize,String mobileNumber) {
		NetAPI.saveCompanyMessage(companyName,companyContact,jobTitle,email,telephone,industry,location,companySize,mobileNumber,new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				// This only warns; the request is still sent and a failure arrives through onErro.
				if (!NetWorkUtil.isConnected(getApplication())) {
					TostUtil.show("当前网络不可用，请检查您的网络设置");
				}
			}

			@Override
			public void onSuccess(String result) {
				// Reverses the edit button's steps: shadow text is copied into the plain views,
				// the shadows are hidden and the pickers are locked again.
				mobile.setVisibility(View.VISIBLE);
				shadowMobile.setVisibility(View.GONE);
				mobile.setText(shadowMobile.getText().toString());
				name.setVisibility(View.VISIBLE);
				shadowname.setVisibility(View.GONE);
				name.setText(shadowname.getText().toString());
				contact.setVisibility(View.VISIBLE);
				shadowcontact.setVisibility(View.GONE);
				contact.setText(shadowcontact.getText().toString());
				zhiwei.setVisibility(View.VISIBLE);
				shadowzhiwei.setVisibility(View.GONE);
				zhiwei.setText(shadowzhiwei.getText().toString());
				tel.setVisibility(View.VISIBLE);
				shadowtel.setVisibility(View.GONE);
				tel.setText(shadowtel.getText().toString());
				mail.setVisibility(View.VISIBLE);
				shadowmail.setVisibility(View.GONE);
				mail.setText(shadowmail.getText().toString());
				editor.setVisibility(View.VISIBLE);
				save.setVisibility(View.GONE);
				address.setClickable(false);
				count.setClickable(false);
				hangye.setClickable(false);
				TostUtil.show("上传成功");
			}

			@Override
			public void onErro(String request, Exception e) {
				// Edit mode is kept on failure so the user can retry; the message is the network
				// warning when offline, otherwise the text the helper passes.
				if (!NetWorkUtil.isConnected(getApplication())) {
					TostUtil.show("当前网络不可用，请检查您的网络设置");
				}else {
				TostUtil.show(request);
				}
			}

			@Override
			public void complite() {

			}
		}, TAG);
	}

	@Override
	public void onClick(View v) {
		
	}
	private void getAllMessage(){
		NetAPI.getGet(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				Log.d("TAGS", "4");
			}

			@Override
			public void onSuccess(String result) {
				Log.d("TAGS", result+"123");
				// Each edit tap starts a new request, and its response replaces entity.
				entity=	new Gson().fromJson(result, CompanyMessagesEntity.class);
				Log.d("TAGS", "123"+String.valueOf(entity));
			}

			@Override
			public void onErro(String request, Exception e) {
				Log.d("TAGS", "5");
				TostUtil.show(request);
			}

			@Override
			public void complite() {
				Log.d("TAGS", "6");
			}
		},TAG);	
	}
	public void getMycompanyInfo() {
		NetAPI.getMyCompanyInfo(new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String result) {
				// Gson returns null for an empty body, which the check below guards against; the
				// views then keep their layout text.
				mycompanyInfoEntity = new Gson().fromJson(result,
						MycompanyInfoEntity.class);
				if (mycompanyInfoEntity != null) {
					name.setText(mycompanyInfoEntity.getCompanyName());
					mobile.setText(mycompanyInfoEntity.getMobile());
					contact.setText(mycompanyInfoEntity.getCompanyContact());
					zhiwei.setText(mycompanyInfoEntity.getJobTitle());
					tel.setText(mycompanyInfoEntity.getTelephone());
					mail.setText(mycompanyInfoEntity.getEmail());
					address.setText(mycompanyInfoEntity.getLocation());
					hangye.setText(mycompanyInfoEntity.getIndustry());
					count.setText(mycompanyInfoEntity.getCompanySize());
				}
			}

			@Override
			public void onErro(String request, Exception e) {
				TostUtil.show(request);
			}

			@Override
			public void complite() {

			}
		}, TAG);
	}
}
