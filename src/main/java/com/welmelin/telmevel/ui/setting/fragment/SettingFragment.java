/*
 * Builds the settings screen shown inside MainActivity. initView inflates the layout and hides the
 * change-password and exit rows for one stored login type, initiData prefetches share content, and
 * initListenes sends every row's click to onClick. Rows that need the server first check
 * connectivity, then call a NetAPI request whose callback shows a progress indicator in start,
 * parses the JSON reply with Gson in onSuccess, and hides the indicator in complite. Sharing sets
 * up the Umeng social controller for WeChat, WeChat Moments, QQ and Sina, fills each platform's
 * content from the fetched entity and opens the share panel. Logging out resets the stored
 * credentials and user info, then finishes the host activity.
 */
package com.welmelin.telmevel.ui.setting.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.MessageSetEntity;
import com.welmelin.telmevel.entity.ShareContentEntity;
import com.welmelin.telmevel.entity.UpdatePasswordEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.setting.AboutUsActivity;
import com.welmelin.telmevel.ui.setting.FeedBackActivity;
import com.welmelin.telmevel.ui.setting.MessageSettingActivity;
import com.welmelin.telmevel.ui.setting.SettingPassWord;
import com.welmelin.telmevel.ui.setting.VersionActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.uitle.UmengUitle;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Description: 设置fragment
 */
@SuppressWarnings("deprecation")
public class SettingFragment extends BaseTitleMenuFragment {

	// 定义文本框控件
	private TextView changepass;//修改密码

	private TextView messagesetting;
	private TextView share;

	private TextView feedback;
	private TextView version;
	private TextView aboutus;
	private TextView language;
	private TextView exit;

	// 定义主页面
	private View main;
	//偏好设置 存储登陆类型
	private SharedPreferences logintype;
	//偏好设置 存储登陆数据
	SharedPreferences sp;
	//偏好设置 存储 用户信息
	private SharedPreferences userInfo;
	//定义SharedPreferences.Editor
	SharedPreferences.Editor usereditor;
	// 友盟分享控制器
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	//分享实体
	private ShareContentEntity entity;
	/**
	 * Set only by the one-argument constructor. Inside initView a local variable with the same
	 * name, read from preferences, hides this field.
	 */
	private int type;

	public SettingFragment() {
		super();
	}

	public SettingFragment(int type) {
		this.type=type;
		Log.d("TAGL",type+"sdfsdf");
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void initView() {
		mysetContentView(R.layout.fragment_setting);
		initTitle();

		// Mode 0 is Context.MODE_PRIVATE, so the "LoginFlag" file is private to this app.
		logintype = getActivity().getSharedPreferences("LoginFlag", 0);

		changepass = (TextView) findViewByID(R.id.tv_setting_changepassword);
		exit = (TextView) findViewByID(R.id.exit);
		// A missing key reads as 0. Only the value 3 hides the change-password and exit rows;
		// every other value, including the missing case, shows them.
		int type = logintype.getInt("logintype", 0);
		Log.d("TAGK", type + "");
		if (type == 3) {
			changepass.setVisibility(View.GONE);
			exit.setVisibility(View.GONE);
		} else {
			changepass.setVisibility(View.VISIBLE);
			exit.setVisibility(View.VISIBLE);
		}
		messagesetting = (TextView) findViewByID(R.id.tv_setting_message);
		feedback = (TextView) findViewByID(R.id.tv_setting_feedback);
		share = (TextView) findViewByID(R.id.tv_setting_share);
		version = (TextView) findViewByID(R.id.tv_setting_version);
		aboutus = (TextView) findViewByID(R.id.tv_setting_aboutus);

	}

	@Override
	protected void initiData() {
		//分享相关数据实体
		NetAPI.getShareContent(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String result) {
				Log.d("TAGD",result+"");
				// Each successful reply replaces entity. Until a request succeeds, entity stays
				// null, and setShareInfo then skips the title, text and link.
				entity=new Gson().fromJson(result,ShareContentEntity.class);
			}

			@Override
			public void onErro(String request, Exception e) {

			}

			@Override
			public void complite() {

			}
		},"TELMEVEL");
	}

	@Override
	protected void initListenes() {
		changepass.setOnClickListener(this);
		messagesetting.setOnClickListener(this);
		feedback.setOnClickListener(this);
		share.setOnClickListener(this);
		version.setOnClickListener(this);
		aboutus.setOnClickListener(this);
		changepass.setOnClickListener(this);
		exit.setOnClickListener(this);
	}

	private void initTitle() {
		titlebar.setTitle(getString(R.string.setting));
		titlebar.setLeftViewDraw(R.mipmap.ic_menu);
		titlebar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showMenu exists only on MainActivity, so the check also covers a fragment that
				// is detached or hosted elsewhere.
				if (getActivity() != null && getActivity() instanceof MainActivity) {
					((MainActivity) getActivity()).showMenu();
				}
			}
		});
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_setting_changepassword:
					//修改密码
					if(!NetWorkUtil.isConnected(getActivity().getApplication())){
						TostUtil.show("当前网络不可用，请检查您的网络设置");
						break;
					}
					// start checks connectivity again, because the network can drop between the
					// click and the request. When connected it shows progress, and complite hides
					// it after success or error.
					NetAPI.getPasswordGuiZe(new OkHttpHelper.DefaultCallBack() {
						@Override
						public void start() {
							if(!NetWorkUtil.isConnected(getActivity().getApplication())){
								TostUtil.show("当前网络不可用，请检查您的网络设置");
							}else {
								activity.showProgress();
							}
						}

						@Override
						public void onSuccess(String result) {
							//成功 result 为实体
							UpdatePasswordEntity updatePasswordEntity = new Gson().fromJson(result, UpdatePasswordEntity.class);
							// Gson returns null for empty input, so an empty reply opens nothing.
							if (updatePasswordEntity != null) {
								Bundle bundle = new Bundle();
								// SettingPassWord receives the parsed password rules under the key
								// "PWD". putParcelable requires the entity to be Parcelable.
								bundle.putParcelable("PWD", updatePasswordEntity);
								startActivity(SettingPassWord.class, bundle);
							}
						}

						@Override
						public void onErro(String request, Exception e) {
							if(!NetWorkUtil.isConnected(getActivity().getApplication())){
								TostUtil.show("当前网络不可用，请检查您的网络设置");
							}else {
								TostUtil.show(request);
							}
						}

						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					},"TELMEVEL");
				break;
			case R.id.tv_setting_message:
					//消息设置
					if(!NetWorkUtil.isConnected(getActivity().getApplication())){
						TostUtil.show("当前网络不可用，请检查您的网络设置");
						break;
					}
					NetAPI.getMessageSet(new OkHttpHelper.DefaultCallBack() {
						@Override
						public void start() {
							if(!NetWorkUtil.isConnected(getActivity().getApplication())){
								TostUtil.show("当前网络不可用，请检查您的网络设置");
							}else {
								activity.showProgress();
							}

						}

						@Override
						public void onSuccess(String result) {
							//成功 result 为实体
							MessageSetEntity messageSetEntity = new Gson().fromJson(result, MessageSetEntity.class);
							// Unlike the password row, message settings opens even when parsing
							// gives null, just without the "MESSAGE" extra.
							if (messageSetEntity != null) {
								Bundle bundle = new Bundle();
								bundle.putParcelable("MESSAGE", messageSetEntity);
								startActivity(MessageSettingActivity.class, bundle);
							} else {
								startActivity(MessageSettingActivity.class);
							}

						}

						@Override
						public void onErro(String request, Exception e) {
							if(!NetWorkUtil.isConnected(getActivity().getApplication())){
								TostUtil.show("当前网络不可用，请检查您的网络设置");
							}else {
								TostUtil.show(request);
							}
						}
						@Override
						public void complite() {
							activity.dissmisProgress();
						}
					},"TELMEVEL");
				break;
			case R.id.tv_setting_feedback:
				//意见反馈
					((MainActivity) getActivity()).startActivity(FeedBackActivity.class);
				break;
			case R.id.tv_setting_share:
				//分享
				if(!NetWorkUtil.isConnected(getActivity().getApplication())){
					TostUtil.show("当前网络不可用，请检查您的网络设置");
					break;
				}
				NetAPI.getShareContent(new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {
						if(!NetWorkUtil.isConnected(getActivity().getApplication())){
							TostUtil.show("当前网络不可用，请检查您的网络设置");
						}else {
							activity.showProgress();
						}
					}

					@Override
					public void onSuccess(String result) {
						//成功 result 为实体
						Log.d("TAGD",result+"");
						// Share content is fetched again on each tap, so shareMain always builds
						// from the latest reply instead of the prefetched one.
						entity=new Gson().fromJson(result,ShareContentEntity.class);
						// Runs inside onSuccess, so the share panel opens only after content has
						// arrived; on error only a toast is shown.
						shareMain();
					}

					@Override
					public void onErro(String request, Exception e) {
						if(!NetWorkUtil.isConnected(getActivity().getApplication())){
							TostUtil.show("当前网络不可用，请检查您的网络设置");
						}else {
							TostUtil.show(request);
						}
					}

					@Override
					public void complite() {
						activity.dissmisProgress();
					}

				},"TELMEVEL");
				break;
			case R.id.tv_setting_version:
				//版本号
				((MainActivity) getActivity()).startActivity(VersionActivity.class);
				break;
			case R.id.tv_setting_aboutus:
				//关于我们
				if(!NetWorkUtil.isConnected(getActivity().getApplication())){
					TostUtil.show("当前网络不可用，请检查您的网络设置");
					break;
				}
				((MainActivity) getActivity()).startActivity(AboutUsActivity.class);
				break;
			case R.id.exit:
				//退出
				((MainActivity) getActivity()).showDialog(null, false, getString(R.string.xunwen), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
					@Override
					public void onClick() {
						UmengUitle.initUmengMessage(getActivity(), false);
						startActivity(LoginActivity.class);
						//修改登陆方式并清空密码
						sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						// In the "data" file, the login type becomes 2 and the saved password
						// becomes empty, so the next login screen cannot reuse the old
						// credentials.
						editor.putInt("type", 2);
						editor.putString("password", "");
						editor.commit();

						//偏好设置
						userInfo = getActivity().getSharedPreferences("userinfo",Context.MODE_PRIVATE);
						//实例化SharedPreferences.Editor对象
						usereditor = userInfo.edit();
						//清除
						usereditor.clear();
						// commit writes synchronously, so the user info is cleared before the
						// activity finishes below.
						usereditor.commit();
						// The in-memory user entity is replaced with an empty one, so screens that
						// read Application no longer see the previous user.
						Application.getApplication().setUserInfoEntity(new UserInfoEntity());

						// LoginActivity has already been started above, so finishing the host
						// leaves the login screen on top.
						getActivity().finish();
					}
				});

				break;
		}
	}

	/**
	 * 分享功能
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void shareMain() {
		// 设置分享内容
		mController.setShareContent(getResources().getString(R.string.share_maincontext) + getResources().getString(R.string.share_url));
		// The launcher icon is set as default media before the per-platform content objects
		// replace it through setShareInfo.
		mController.setShareMedia(new UMImage(getActivity(), R.mipmap.ic_launcher));

		// 添加微信平台
		String appId = getResources().getString(R.string.weixin_appId);
		String appSecret = getResources().getString(R.string.weixin_appSecret);
		// Registers the WeChat friend target with app credentials read from string resources.
		UMWXHandler wxHandler = new UMWXHandler(getActivity(), appId, appSecret);
		wxHandler.addToSocialSDK();
		// 设置微信好友分享内容
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		setShareInfo(weiXinShareContent);

		//点击分享到朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), appId, appSecret);
		// A second handler with the same credentials becomes the Moments target only through
		// setToCircle(true).
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		// 支持微信朋友圈
		CircleShareContent wxCircleShareContent = new CircleShareContent();
		setShareInfo(wxCircleShareContent);

		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(), getResources().getString(R.string.qq_appId), getResources().getString(R.string.qq_appSecret));
		qqSsoHandler.addToSocialSDK();
		//设置qq分享内容
		QQShareContent qqShareContent = new QQShareContent();
		setShareInfo(qqShareContent);

		// Removes QZone and Tencent Weibo from the panel, leaving the four platforms that are
		// ordered next.
		mController.getConfig().removePlatform(SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);

		//设置平台优先级
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);

		//集成新浪授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());//集成新浪微博分享

		// Sina content is filled last, after the SSO handler is attached to the config.
		SinaShareContent sinaShareContent = new SinaShareContent();
		setShareInfo(sinaShareContent);
		// Shows the share panel for the platforms configured above.
		mController.openShare(getActivity(), false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Returns the handler whose authorization started this result, or null for request codes
		// Umeng did not issue, so unrelated results are ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 设置分享的内容
	 */
	public void setShareInfo(BaseShareContent shareContent) {
		//分享显示的缩略图
		if (shareContent instanceof SinaShareContent) {
			shareContent.setShareImage(new UMImage(getActivityContext(), R.mipmap.ic_launcher));
		} else {
			shareContent.setShareImage(new UMImage(getActivityContext(), R.mipmap.ic_launcher));
		}

		//分享内容
		initiData();
		// The initiData call above only starts another asynchronous fetch. The fields below use
		// whatever entity already holds, so on a first share they come from the reply that
		// triggered shareMain.
		if(entity!=null){
		shareContent.setTitle(entity.getShareTitle());
		shareContent.setShareContent(entity.getShareContent());
		shareContent.setTargetUrl(entity.getShareTargetUrl());
		//分享内容 设置
		mController.setShareMedia(shareContent);
		}


	}

}
