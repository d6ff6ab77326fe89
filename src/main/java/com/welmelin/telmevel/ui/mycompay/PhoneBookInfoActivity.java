/*
 * Shows one phonebook contact's details and, for a pending contact, lets the user accept that
 * contact. The contact arrives as a Parcelable under KEY_PHONEBOOK. onCreate also reads the
 * changeCompanyMessage flag from the userinfo preferences, and initView uses both to decide
 * whether the accept button appears. getPhonebookMessage fills the views from that contact once a
 * phonebook request succeeds. The call row asks for confirmation before dialling, and agreeadd
 * sends the acceptance and closes the screen on success.
 */
package com.welmelin.telmevel.ui.mycompay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.PhoneBookEntity;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhoneBookInfoActivity extends BaseActivity {
	PhoneBookEntity Entity;
	List<PhoneBookEntity> entity;
	private CircleImageView headurl;
	private TextView name;
	private TextView sex;
	private TextView bumen;
	private TextView zhiwei;
	private TextView tel;
	private TextView call;
	private TextView email;
	private Button agreeadd;
	private SharedPreferences sp;
	private int changeCompanyMessage;
	private int UserId;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		// Preferences and extras are read before super.onCreate, so Entity and
		// changeCompanyMessage are already set if the base class runs initView from that call.
		sp=getSharedPreferences( "userinfo", MODE_PRIVATE );
		changeCompanyMessage = sp.getInt( "changeCompanyMessage", 0 );
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{

			Entity=bundle.getParcelable( "KEY_PHONEBOOK" );
		}else {
			// 收到一条信息UserId要找

			if (getIntent().getStringExtra("UserId") != null) {
				// A non-numeric UserId makes parseInt throw. Otherwise the value is only logged
				// afterwards.
				UserId = Integer.parseInt(getIntent().getStringExtra("UserId"));
			}
			Log.d("TAG6", "onCreate "+UserId);
		}
		super.onCreate( savedInstanceState );
	}

	@Override
	protected void initTitle()
	{
		titleBar.setTitle( R.string.personal_data );
	}

	@Override
	public void initView()
	{
		setContentViewMy( R.layout.activity_mycompany_phonebook_persondmessage );
		agreeadd=(Button) findViewById( R.id.agreeadd );
		// The accept button appears only for a pending contact ("★") and only when
		// changeCompanyMessage is 1. Without an Entity from the bundle it stays hidden.
		if (Entity != null && Entity.getLetter().equals("★") && changeCompanyMessage==1)
		{
			agreeadd.setVisibility( View.VISIBLE );
		}
		else {
			agreeadd.setVisibility( View.GONE );
		}
		headurl=(CircleImageView) findViewById( R.id.ci_headurl );
		name=(TextView) findViewById( R.id.tv_person_name );
		sex=(TextView) findViewById( R.id.tv_person_sex );
		bumen=(TextView) findViewById( R.id.tv_person_bumen );
		zhiwei=(TextView) findViewById( R.id.tv_person_zhiwei );
		tel=(TextView) findViewById( R.id.tv_person_tel );
		call=(TextView) findViewById( R.id.tv_person_call );
		email=(TextView) findViewById( R.id.tv_person_mail );
	}

	@Override
	public void initData()
	{
		getPhonebookMessage();
	}

	@Override
	public void initListener()
	{
		call.setOnClickListener(this);
		agreeadd.setOnClickListener(this);
	}

	@Override
	public void onClick( View v )
	{
		switch( v.getId() )
		{
		case R.id.tv_person_call:
			// The dialog shows the number as its message, and only its confirming button places
			// the call.
			showDialog(null, false, tel.getText().toString(), 
					getString(R.string.cancel), getString(R.string.call),  new CommonDialog.onDialogBtnClick()
					{
						@Override
						public void onClick()
						{

							final String forPhoneNum=tel.getText().toString();

							Intent intent =new Intent();

							// ACTION_CALL dials immediately, with no dialer step, and Android
							// allows that only with the CALL_PHONE permission. The number is read
							// again from tel at confirmation time.
							intent.setAction("android.intent.action.CALL");

							intent.setData(Uri.parse("tel:"+forPhoneNum));

							startActivity(intent);
						}
					});
			break;
		case R. id.agreeadd:
			Log.d("TAGL", "开始");
			agreeadd();
			break;

		}
	}

	//同意添加通讯录好友
	private void agreeadd() {
		// Sends the requestor user id and name of the contact. Entity is non-null here, because
		// the button is visible only when the bundle supplied a contact.
		NetAPI.agreePersonIn(Entity.getRequestorUserId(), Entity.getRequestor(), new OkHttpHelper.DefaultCallBack()
			{
				@Override
				public void start()
				{

					Log.d("TAGL", "开始");	
				}

				@Override
				public void onSuccess( String successValue )
				{
					TostUtil.show("同意成功！");
					// The button is hidden before finish so it cannot be tapped again while the
					// activity closes. PhoneBookActivity then fetches its list again in onRestart.
					agreeadd.setVisibility( View.GONE );
					finish();
				}

				@Override
				public void onErro( String msg, Exception e )
				{
					// A failed request is only logged, and the button stays visible so the user
					// can try again.
					Log.d("TAGL", "错误");	
				}

				@Override
				public void complite()
				{
				}
			}, TAG);

	}

	//获取通讯录中人物信息
	public void getPhonebookMessage()
	{
		NetAPI.getMyCompanyPhonebook(new OkHttpHelper.DefaultCallBack()
			{

				@Override
				public void start()
				{
					showProgress();
				}

				@Override
				public void onSuccess( String successValue )
				{
					// The response body is not read: every field comes from Entity, and without a
					// contact the views keep their layout defaults.
					if (Entity == null) {
						return;
					}
					AttachmentsEntity attentity = null;
					try {
						// The photograph field holds JSON for an AttachmentsEntity. Malformed JSON
						// is caught and treated as no photo, which leaves the image view
						// untouched.
						attentity = new Gson().fromJson(Entity.getPhotoGraph(),
								AttachmentsEntity.class);
					} catch (JsonSyntaxException e) {
						attentity = null;
					}
					if (attentity!=null) {
						if (attentity.getFilepath() != null) {
							String imageUrl = attentity.getFilepath();
							// The same placeholder covers both loading and failure. RGB_565 uses 2
							// bytes per pixel instead of the 4 bytes of ARGB_8888.
							DisplayImageOptions options = new DisplayImageOptions.Builder()
								// 设置图片在下载期间显示的图片
								.showImageOnLoading(R.mipmap.headhumlr)
								// 设置图片Uri为空或是错误的时候显示的图片
								.showImageOnFail(R.mipmap.headhumlr)
								.cacheInMemory(true)
								.cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.build();
							ImageLoader.getInstance().displayImage(imageUrl, headurl, options);
						}
					}


					name.setText(Entity.getRequestor());//名字
					// Gender 0 shows 男, and any other value shows 女.
					if (Entity.getGender()==0 ) {
						sex.setText("男");//性别
					}else {
						sex.setText("女");
					}

					bumen.setText(Entity.getRequestorDept());//部门
					zhiwei.setText(Entity.getJobTitle());//职位
					// A null or empty contact clears the number and hides the call row, so the
					// dial dialog cannot open without a number.
					if (Entity.getContact()!=null && !Entity.getContact().equals("") ) {
						tel.setText(Entity.getContact());//电话
						call.setVisibility( View.VISIBLE);
					}else {
						tel.setText("");
						call.setVisibility( View.GONE);
					}
					email.setText(Entity.getEmail());//邮箱
				}

				@Override
				public void onErro( String msg, Exception e )
				{
					TostUtil.show(msg);
				}

				@Override
				public void complite()
				{
					dissmisProgress();
				}
			}, TAG);
	}

}
