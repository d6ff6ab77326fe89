/*
 * Drives a settings screen whose rows lead to password change, message settings, feedback,
 * sharing, version info, about-us and logout. initView inflates the layout and finds the views,
 * and initListenes then routes every row to onClick, so it must run after initView. Rows that need
 * server data check connectivity, call a NetAPI endpoint, parse the JSON with Gson in onSuccess,
 * and open the next activity with the parsed object as a Parcelable extra, with a progress
 * indicator wrapped around the request. Sharing refetches content into the shared entity field,
 * then shareMain registers the Umeng platform handlers, fills each share content through
 * setShareInfo and shows a CustomShareBoard over a dimmed window. Logout clears the stored
 * password and user info and finishes the host activity.
 */
package com.welmelin.telmevel.ui.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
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
import com.welmelin.telmevel.widget.CustomShareBoard;
import com.google.gson.Gson;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Acts as the click listener for every settings row, and the single onClick switch dispatches on
 * the view id.
 */
public class SettingFragment2 extends BaseTitleMenuFragment {
    private TextView changepass;
    private TextView messagesetting;
    private TextView feedback;
    private TextView share;
    private TextView version;
    private TextView aboutus;
    private TextView language;
    private TextView exit;
    /**
     * Last share content parsed from the server, or null until a fetch succeeds; written by both
     * initiData and the share row's callback, and read by setShareInfo.
     */
    private ShareContentEntity entity;
    private SharedPreferences logintype;
    /**
     * sp, userInfo and usereditor are only assigned inside the logout confirmation callback.
     */
    SharedPreferences sp;
    private SharedPreferences userInfo;
    SharedPreferences.Editor usereditor;

    private CustomShareBoard shareBoard;
    /**
     * One Umeng social service, shared by shareMain, which sets the share media on it, and
     * onActivityResult, which looks up SSO handlers from it.
     */
    final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    /**
     * Set only by the one-argument constructor; initView declares a local of the same name read
     * from preferences, which shadows this field there.
     */
    private int type;

    public SettingFragment2(int type) {
        this.type = type;
        Log.d("TAGL", type + "sdfsdf");
    }

    /**
     * Leaves type at its default of 0.
     */
    public SettingFragment2() {
    }

    @Override
    protected void initView() {
        // The content view must be set before any findViewByID call below can find the rows.
        mysetContentView(R.layout.fragment_setting);
        initTitle();

        // Login state is read from the "LoginFlag" file under key "logintype", which defaults to 0
        // when the key is absent.
        logintype =  getActivity().getSharedPreferences("LoginFlag", Context.MODE_PRIVATE);
        changepass = (TextView) findViewByID(R.id.tv_setting_changepassword);
        exit = (TextView) findViewByID(R.id.exit);
        int type = logintype.getInt("logintype", 0);
        Log.d("TAGK", type + "");
        // A stored value of 3 removes the password and logout rows with GONE, so they take no
        // space; any other value, including the default 0, keeps them VISIBLE.
        if (type == 3) {
            changepass.setVisibility(View.GONE);
            exit.setVisibility(View.GONE);

        } else {
            changepass.setVisibility(View.VISIBLE);
            exit.setVisibility(View.VISIBLE);
        }

        // These rows are always shown; initListenes needs them assigned before it attaches
        // listeners.
        messagesetting = (TextView) findViewByID(R.id.tv_setting_message);
        feedback = (TextView) findViewByID(R.id.tv_setting_feedback);
        share = (TextView) findViewByID(R.id.tv_setting_share);
        version = (TextView) findViewByID(R.id.tv_setting_version);
        aboutus = (TextView) findViewByID(R.id.tv_setting_aboutus);
    }

    /**
     * Starts an asynchronous fetch of share content with the "TELMEVEL" argument; only onSuccess
     * does any work, so a failed request leaves entity as it was. setShareInfo also calls this
     * method.
     */
    @Override
    protected void initiData() {
        //获取分享的数据
        NetAPI.getShareContent(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAGD", "" + result);
                Gson gson = new Gson();
                // Gson returns null for an empty response, which resets entity to null and makes
                // setShareInfo skip the share text.
                entity = gson.fromJson(result,
                        ShareContentEntity.class);

            }

            @Override
            public void onErro(String request, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, "TELMEVEL");


    }

    /**
     * Routes every row to this fragment's onClick; the views must already be assigned by initView
     * or these calls throw.
     */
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

    /**
     * Sets the title text and menu icon; a click anywhere on the title bar opens the side menu.
     */
    private void initTitle() {

        titlebar.setTitle( getString(R.string.setting));
        titlebar.setLeftViewDraw(R.mipmap.ic_menu);
        titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may be detached or hosted elsewhere when the click arrives, and in
                // either case the click is ignored.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMenu();
                }
            }
        });

    }

    /**
     * Network rows check connectivity before sending and again in start(), and show a
     * network-unavailable toast when offline.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改密码
            case R.id.tv_setting_changepassword:

                // Returning early here sends no request, so no progress indicator is shown and no
                // callback runs.
                if (!NetWorkUtil.isConnected(getActivity()
                        .getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }
                // Fetches the password rules; a parsed UpdatePasswordEntity goes to
                // SettingPassWord under key "PWD", and if parsing yields null nothing opens.
                NetAPI.getPasswordGuiZe(new OkHttpHelper.DefaultCallBack() {
                                            @Override
                                            public void start() {
                                                //网络检测
                                                if (!NetWorkUtil.isConnected(getActivity()
                                                        .getApplication())) {
                                                    TostUtil.show("当前网络不可用，请检查您的网络设置");

                                                } else {
                                                    // Progress shown here is dismissed in complite();
                                                    // when start() finds no network, no progress is
                                                    // shown.
                                                    activity.showProgress();

                                                }
                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                Gson gson = new Gson();
                                                UpdatePasswordEntity passwordGuiZeList = gson.fromJson(result, UpdatePasswordEntity.class);
                                                if (passwordGuiZeList != null) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("PWD", passwordGuiZeList);
                                                    startActivity(SettingPassWord.class, bundle);
                                                }
                                            }

                                            @Override
                                            public void onErro(String request, Exception e) {
                                                // Tells an offline failure apart from any other
                                                // error, showing the request string as the toast
                                                // text for the latter.
                                                if (!NetWorkUtil.isConnected(getActivity()
                                                        .getApplication())) {
                                                    TostUtil.show("当前网络不可用，请检查您的网络设置");

                                                } else {
                                                    TostUtil.show(request);
                                                }
                                            }

                                            @Override
                                            public void complite() {
                                                activity.dissmisProgress();
                                            }
                                        }

                        , "TELMEVEL");

                break;
            //消息设置
            case R.id.tv_setting_message:
                if (!NetWorkUtil.isConnected(getActivity()
                        .getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }
                // Fetches the current message settings and passes them as "MESSAGE"; unlike the
                // password row, a null parse still opens MessageSettingActivity, just without the
                // extra.
                NetAPI.getMessageSet(new OkHttpHelper.DefaultCallBack() {
                                         @Override
                                         public void start() {

                                             //网络检测
                                             if (!NetWorkUtil.isConnected(getActivity()
                                                     .getApplication())) {
                                                 TostUtil.show("当前网络不可用，请检查您的网络设置");

                                             } else {
                                                 activity.showProgress();

                                             }


                                         }

                                         @Override
                                         public void onSuccess(String result) {
                                             Gson gson = new Gson();
                                             MessageSetEntity messageSetEntity = gson.fromJson(result, MessageSetEntity.class);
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
                                             if (!NetWorkUtil.isConnected(getActivity()
                                                     .getApplication())) {
                                                 TostUtil.show("当前网络不可用，请检查您的网络设置");

                                             } else {
                                                 TostUtil.show(request);
                                             }
                                         }

                                         @Override
                                         public void complite() {
                                             activity.dissmisProgress();
                                         }
                                     }

                        , "TELMEVEL");
                break;
            //意见反馈
            case R.id.tv_setting_feedback:
                ((MainActivity) getActivity()).startActivity(FeedBackActivity.class);
                break;
            //分享
            case R.id.tv_setting_share:

                // The share row refetches content on every tap, so the board always shows the
                // latest server values rather than the copy from initiData.
                if (!NetWorkUtil.isConnected(getActivity()
                        .getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }
                //每次都重新获取分享的数据
                NetAPI.getShareContent(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                        //网络检测
                        if (!NetWorkUtil.isConnected(getActivity()
                                .getApplication())) {
                            TostUtil.show("当前网络不可用，请检查您的网络设置");

                        } else {
                            activity.showProgress();

                        }

                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.d("TAGD", "" + result);
                        Gson gson = new Gson();
                        // Entity must be replaced before shareMain runs, because setShareInfo
                        // reads this field for every platform.
                        entity = gson.fromJson(result,
                                ShareContentEntity.class);
                        //分享界面
                        shareMain();
                    }

                    @Override
                    public void onErro(String request, Exception e) {
                        if (!NetWorkUtil.isConnected(getActivity()
                                .getApplication())) {
                            TostUtil.show("当前网络不可用，请检查您的网络设置");

                        } else {
                            TostUtil.show(request);
                        }
                    }

                    @Override
                    public void complite() {
                        activity.dissmisProgress();
                    }
                }, "TELMEVEL");
                break;
            //版本介绍
            case R.id.tv_setting_version:
                ((MainActivity) getActivity()).startActivity(VersionActivity.class);
                break;
            //关于我们
            case R.id.tv_setting_aboutus:
                // The about-us row also requires connectivity, even though it only opens an
                // activity.
                if (!NetWorkUtil.isConnected(getActivity()
                        .getApplication())) {
                    TostUtil.show("当前网络不可用，请检查您的网络设置");
                    return;
                }

                ((MainActivity) getActivity()).startActivity(AboutUsActivity.class);
                break;
            // Logout asks for confirmation first, and the callback below holds the whole logout
            // sequence.
            case R.id.exit:
                ((MainActivity) getActivity()).showDialog(null, false, getString(R.string.xunwen), getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        //在这里做退出登录后的操作
                        //友盟消息推送
                        UmengUitle.initUmengMessage(getActivity(),false);
                        // The login screen is started before the stored data is cleared, and the
                        // host is finished last, so getActivity() stays usable for the preference
                        // calls in between.
                        startActivity(LoginActivity.class);
                        //将密码置空
                        sp = getActivity().getSharedPreferences("data",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // In the "data" file only "type" (set to 2) and "password" (emptied)
                        // change; other keys stay. commit() writes synchronously before finish().
                        editor.putInt("type", 2);
                        editor.putString("password", "");
                        editor.commit();
                        //将全局的UserInfoEntity和SharedPrefences置空

                        userInfo = getActivity().getSharedPreferences("userinfo",
                                Context.MODE_PRIVATE);
                        usereditor = userInfo.edit();
                        // clear() removes every key in the "userinfo" file, not just the login
                        // fields.
                        usereditor.clear();
                        usereditor.commit();
                        // Replaces the in-memory user with an empty entity so later reads do not
                        // see the logged-out user.
                        Application.getApplication().setUserInfoEntity(new UserInfoEntity());
                        getActivity().finish();
                    }
                });
                break;

        }
    }

    //分享
    public void shareMain() {


        mController.getConfig().closeToast();
        // 配置需要分享的相关平台
        String appId = getResources().getString(R.string.weixin_appId);
        // The same app id and secret serve both WeChat handlers; the friend and Moments targets
        // differ only by setToCircle.
        String appSecret = getResources().getString(R.string.weixin_appSecret);


        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(getActivity(), appId, appSecret);
        // Registers the friend-chat handler with the SDK and turns off its compression toast.
        wxHandler.showCompressToast(false);
        wxHandler.addToSocialSDK();

        // 设置微信好友分享内容
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        setShareInfo(weiXinShareContent);

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), appId, appSecret);
        // Marks this second handler as the Moments target.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.showCompressToast(false);
        wxCircleHandler.addToSocialSDK();

        //设置微信朋友圈分享内容
        CircleShareContent wxCircleShareContent = new CircleShareContent();
        // Every content object goes through setShareInfo, which fills it from entity and sets it
        // as the share media.
        setShareInfo(wxCircleShareContent);

        //qq
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(),
                getResources().getString(R.string.qq_appId), getResources().getString(R.string.qq_appSecret));
        // QQ is registered with its own app id and secret from resources.
        qqSsoHandler.addToSocialSDK();

        QQShareContent qqShareContent = new QQShareContent();
        setShareInfo(qqShareContent);

        // Sina content is filled here, but no Sina handler is registered in this method.
        SinaShareContent sinaShareContent= new SinaShareContent();
        setShareInfo(sinaShareContent);


        // A new board is built on each call and shown at the bottom of the window's decor view.
        shareBoard = new CustomShareBoard(getActivity());
        // The window is dimmed before the board appears, and the dismiss listener restores full
        // opacity.
        startAlphAnimotion();
        shareBoard.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shareBoard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                endAlphAnimotion();
            }
        });

    }

    /**
     * Forwards SSO authorization results to the Umeng handler registered for this request code;
     * results from other requests get a null handler and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * 设置分享信息
     */

    public void setShareInfo(BaseShareContent shareContent) {
        // Both branches attach the same R.mipmap.ic_share image, so every platform shares one
        // picture.
        if(shareContent instanceof SinaShareContent) {
            shareContent.setShareImage(new UMImage(getActivityContext(), R.mipmap.ic_share));
        }
        else
            shareContent.setShareImage(new UMImage(getActivityContext(),R.mipmap.ic_share));
        // Starts a new asynchronous fetch that is not waited for; the fields below use whatever
        // entity holds at this moment, and the fetch may replace it later.
        initiData();
        // With a null entity this content gets only its image and is not set as the share media.
        if (entity != null) {
            shareContent.setTitle(entity.getShareTitle());
            // The share text, title and target URL are each used once.
            shareContent.setShareContent(entity.getShareContent());
            shareContent.setTargetUrl(entity.getShareTargetUrl());
            // Called once per content type, so each platform gets the media built for it.
            mController.setShareMedia(shareContent);
        }
    }

    /**
     * 渐入
     */
    public void startAlphAnimotion() {
        // Sets window alpha to 0.7 and adds FLAG_DIM_BEHIND while the share board is open.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 渐退
     */
    public void endAlphAnimotion() {
        // Restores alpha to 1; FLAG_DIM_BEHIND stays set on the window.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
    }

}
