/*
 * Shows one colleague's profile, fetched from the server by the "UserId" extra. The success
 * callback parses the response into a PhoneBookEntity and fills the name, gender, department, job
 * title, phone and email views. It then parses the photo field again, as JSON of its own, to find
 * the avatar path that the image loader shows. A call button appears only when a phone number
 * exists. Tapping it opens a confirmation dialog, and confirming starts a direct call to the
 * number shown.
 */
package com.welmelin.telmevel.ui.coststatistics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 同事信息页面
 * 
 */
public class EmployeeInfoActivity extends BaseActivity {

	private int userId;
	private TextView name;
	private TextView sex;
	private TextView bumen;
	private TextView zhiwei;
	private TextView tel;
	private TextView email;
	private TextView call;
	private CircleImageView headurl;
	private PhoneBookEntity entity;

	@Override
	protected void initTitle() {
		Intent in = getIntent();
		Log.d("TAG6", "initTitle " + in.getStringExtra("UserId"));
		// The id arrives as a string extra and is parsed here. A missing or non-numeric value
		// throws NumberFormatException before the view is built.
		userId = Integer.parseInt(in.getStringExtra("UserId"));
		titleBar.setTitle(R.string.personal_data);
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_mycompany_phonebook_persondmessage);
		headurl = (CircleImageView) findViewById(R.id.ci_headurl);
		name = (TextView) findViewById(R.id.tv_person_name);
		sex = (TextView) findViewById(R.id.tv_person_sex);
		bumen = (TextView) findViewById(R.id.tv_person_bumen);
		zhiwei = (TextView) findViewById(R.id.tv_person_zhiwei);
		tel = (TextView) findViewById(R.id.tv_person_tel);
		call = (TextView) findViewById(R.id.tv_person_call);
		email = (TextView) findViewById(R.id.tv_person_mail);
	}

	@Override
	public void initData() {
		NetAPI.geteEployeeinfo(userId, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {                  //请求服务器开始
				showProgress();                    //显示加载对话
			}

			@Override
			public void onSuccess(String result) {    //解析json
				entity = new Gson().fromJson(result, PhoneBookEntity.class);
				if (entity != null) {
					String imageUrl = null;
					// The photo field holds a JSON string in turn, so it is parsed a second time
					// to read the file path of the attachment.
					AttachmentsEntity attentity = new Gson().fromJson(
							entity.getPhotoGraph(), AttachmentsEntity.class);
					if (attentity != null && attentity.getFilepath() != null) {
						imageUrl = attentity.getFilepath();
					}
					Log.d("TAG6", "onSuccess " + imageUrl);
					// With no path the placeholder is set at once. displayImage is still called
					// afterwards, with the same options that show the placeholder.
					if (imageUrl==null||imageUrl.equals("")) {
						headurl.setImageResource(R.mipmap.headhumlr);
					}
				// Shows the placeholder while loading and after a failure, and caches in memory
				// and on disk. RGB_565 uses two bytes per pixel and no alpha.
				DisplayImageOptions	options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.mipmap.headhumlr) // 设置图片在下载期间显示的图片
							.showImageOnFail(R.mipmap.headhumlr) // 设置图片加载/解码过程中错误时候显示的图片
							.cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.RGB_565).build();
					ImageLoader.getInstance().displayImage(imageUrl, headurl,
							options);
				}
				// A null entity returns before any text is set, so the profile views keep their
				// layout defaults.
				if (entity == null) {
					return;
				}
				name.setText(entity.getRequestor());
				// Gender 0 shows "男"; any other value, 1 included, shows "女".
				if (entity.getGender() == 0) {
					sex.setText("男");
				} else {
					sex.setText("女");
				}
				bumen.setText(entity.getRequestorDept());
				zhiwei.setText(entity.getJobTitle());
				// For example, a null or "" contact clears the phone text and removes the call
				// button with GONE; any other value shows both.
				if (entity.getContact()!=null&&!entity.getContact().equals("")) {
					tel.setText(entity.getContact());
					call.setVisibility(View.VISIBLE);
				}else{
					tel.setText("");	
					call.setVisibility(View.GONE);
				}
				email.setText(entity.getEmail());
			}

			@Override
			public void onErro(String request, Exception e) {
				TostUtil.show(request);
			}

			@Override
			public void complite() {
				dissmisProgress();
			}
		}, TAG);
	}

	@Override
	public void initListener() {
		// Only the call button is wired; onClick handles that id alone.
		call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_person_call:
				// The dialog shows the number as its message. The action passed here runs only
				// when the call button of the dialog is pressed, not on cancel.
				showDialog(null, false, tel.getText().toString(),
						getString(R.string.cancel), getString(R.string.call), new CommonDialog.onDialogBtnClick() {
							@Override
							public void onClick() {
								// The number is read again from the view at the moment of the
								// press, so it matches what the dialog showed.
								String forPhoneNum = tel.getText().toString();
								Intent intent = new Intent();
								// ACTION_CALL dials straight away rather than opening the dialer,
								// and on Android this needs the CALL_PHONE permission.
								intent.setAction("android.intent.action.CALL");
								intent.setData(Uri.parse("tel:" + forPhoneNum));
								startActivity(intent);


							}
						});

				break;
		}
	}
}
