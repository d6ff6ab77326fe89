/*
 * Builds the account tab. A header shows the signed-in user's photo, name, company and department,
 * and below it is a list of menu rows that open other screens. initView finds every view and
 * applies the agent look. initiData fills the header and picks which rows show, using stored role
 * ids, the agent flag and a saved source value. initListenes routes every click to onClick. Some
 * rows ask the server first and choose the next screen from the reply. There are two log-out
 * paths: a normal one that clears the stored login, and an agent one that logs in again with the
 * saved account.
 */
package com.welmelin.telmevel.ui.my.fragment;

import com.welmelin.telmevel.config.ApiConfig;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MessageSetEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.ShareContentEntity;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.ui.loginandregist.StartPageActivity;
import com.welmelin.telmevel.ui.my.about.AboutActivity;
import com.welmelin.telmevel.ui.my.accountandsecurity.AccountSecurityActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddressbookSettingsActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.InviteColleaguesActivity;
import com.welmelin.telmevel.ui.my.companyaddressbook.InvoiceListActivity;
import com.welmelin.telmevel.ui.my.financialsetting.FinancialSettingsActivity;
import com.welmelin.telmevel.ui.my.helpandfeedback.HelpActivity;
import com.welmelin.telmevel.ui.my.invoice.CompanyInfoActivity;
import com.welmelin.telmevel.ui.setting.MessageSettingActivity;
import com.welmelin.telmevel.ui.my.personaldata.PersonalDetailsActivity;
import com.welmelin.telmevel.ui.my.travelpolicysettings.ExpenseTypeStandardActivity;
import com.welmelin.telmevel.utils.NetWorkUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CustomShareBoard;
import com.google.gson.Gson;

import java.util.List;

public class MyFragment extends BaseTitleMenuFragment {
    private CircleImageView headurl;
    /**
     * Menu rows; initView shows or hides some of them for agents, and setRoot does the same from
     * the role ids.
     */
    private LinearLayout addressbook, invite_colleagues, share_with_friends, help_and_feedback, about_xibao, invoice, account_and_security, new_alerts,anquan,creditScore;
    private TextView log_out,log_outagent;
    private TextView cpname, cpnumber, names, departmentinfos;
    /**
     * Taken from the Application's user entity in initiData, after the header has been filled from
     * UserHelper.
     */
    int userId;
    /**
     * Company id copied from the user entity every time getUserInfo runs.
     */
    int companyCode;
    int Value1;
    int Value2;
    private LinearLayout subsidystandards,invoiceInfo,root;
    private LinearLayout financial_settings;
    /**
     * Read once in onCreate; when true, the account and security row only shows a toast.
     */
    private boolean isExperience=false;
    private View v4,v5;
    private LinearLayout ll_lines;
    private View line;
    private ConstraintLayout bg;

    private CustomShareBoard shareBoard;
    /**
     * Share content from the last successful request. shareMain reads it, and it stays null if
     * Gson returns null for the reply.
     */
    private ShareContentEntity entity;
    private ScrollView sc;

    /**
     * The experience flag is read before super.onCreate, so it is already set for any code the
     * base call runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isExperience= Application.getApplication().isExperience();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        // The layout must be set before any findViewByID below, or the lookups have nothing to
        // search.
        mysetContentView(R.layout.fragment_my);
        hintTitle();

        sc = (ScrollView) findViewByID(R.id.sc);
        bg = (ConstraintLayout)findViewByID(R.id.iv_bg);
        names = (TextView) findViewByID(R.id.tv_names);
        headurl = (CircleImageView) findViewByID(R.id.img_head);
        departmentinfos = (TextView) findViewByID(R.id.tv_departmentinfos);
        cpname = (TextView) findViewByID(R.id.tv_cpname);
        cpnumber = (TextView) findViewByID(R.id.tv_cpnumber);
        root=(LinearLayout)findViewByID(R.id.ll_root);
        addressbook = (LinearLayout) findViewByID(R.id.ll_addressbook_settings);
        invoice = (LinearLayout) findViewByID(R.id.ll_invoice);
        invoiceInfo = (LinearLayout) findViewByID(R.id.ll_invoiceinfo);
        subsidystandards = (LinearLayout) findViewByID(R.id.ll_subsidystandards);
        financial_settings = (LinearLayout) findViewByID(R.id.ll_financial_settings);
        account_and_security = (LinearLayout) findViewByID(R.id.ll_account_and_security);
        anquan= (LinearLayout) findViewByID(R.id.ll_anquan);
        new_alerts = (LinearLayout) findViewByID(R.id.ll_new_alerts);
        invite_colleagues = (LinearLayout) findViewByID(R.id.ll_invite_colleagues);
        creditScore= (LinearLayout) findViewByID(R.id.ll_credit_score);
        share_with_friends = (LinearLayout) findViewByID(R.id.ll_share_with_friends);
        help_and_feedback = (LinearLayout) findViewByID(R.id.ll_help_and_feedback);
        about_xibao = (LinearLayout) findViewByID(R.id.ll_about_xibao);
        log_out = (TextView) findViewByID(R.id.btn_log_out);
        log_outagent=(TextView)findViewByID(R.id.btn_log_outagent);
        v4 = findViewByID(R.id.v4);
        v5= findViewByID(R.id.v5);
        ll_lines = (LinearLayout) findViewByID(R.id.ll_line);
        line = findViewByID(R.id.line);
        // Agent look: the agent log-out button and its divider replace the normal ones, the anquan
        // row is hidden, the invoice row is shown and the header turns yellow. setRoot later
        // repeats the invoice and root choices for agents.
        if (Application.getApplication().isAgent()){
            log_out.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            log_outagent.setVisibility(View.VISIBLE);
            v5.setVisibility(View.VISIBLE);
            anquan.setVisibility(View.GONE);
            invoice.setVisibility(View.VISIBLE);
            bg.setBackgroundColor(getResources().getColor(R.color.subsidiary_yellow));
        }
    }

    @Override
    protected void initiData() {
        // The header is filled before the row visibility is set. Both read stored data only, with
        // no network call.
        getUserInfo();//个人信息
        setRoot();
        userId = Application.getApplication().getUserInfoEntity().getUserId();

    }

    /**
     * Every view used here must already be set by initView, or these calls throw
     * NullPointerException.
     */
    @Override
    protected void initListenes() {
        headurl.setOnClickListener(this);
        addressbook.setOnClickListener(this);
        invoice.setOnClickListener(this);
        invoiceInfo.setOnClickListener(this);
        subsidystandards.setOnClickListener(this);
        financial_settings.setOnClickListener(this);
        account_and_security.setOnClickListener(this);
        new_alerts.setOnClickListener(this);
        invite_colleagues.setOnClickListener(this);
        creditScore.setOnClickListener(this);
        share_with_friends.setOnClickListener(this);
        help_and_feedback.setOnClickListener(this);
        about_xibao.setOnClickListener(this);
        log_out.setOnClickListener(this);
        log_outagent.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Normal log-out, after the user confirms in a dialog. It stores the account with an
            // empty password and clears the saved user info. It removes all notifications, closes
            // the host activity, then opens the start page for experience accounts or the login
            // screen for the rest.
            case R.id.btn_log_out:
                new CommonDialog(getActivity(), getString(R.string.xunwen), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        ((BaseActivity) getActivity()).deleteAlias();
                        UserHelper.getInstance().setLoginInfo(2, UserHelper.getInstance().getUserAccount(), "");
                        UserHelper.getInstance().setUserInfo("");
                        //取消通知栏的所有通知
                        NotificationManager nm = (NotificationManager) getActivityContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        nm.cancelAll();
                        getActivity().finish();
                        // The flag is read again here rather than from the isExperience field, so
                        // it reflects the Application state at the moment of confirming.
                        if(Application.getApplication().isExperience()){
                            startActivity(StartPageActivity.class);
                        }else {
                            startActivity(LoginActivity.class);
                        }

                    }
                }).show();
                break;
            // Agent log-out also needs confirmation, then hands off to login(), which signs the
            // saved account back in as a normal user.
            case R.id.btn_log_outagent:
                new CommonDialog(getActivity(), getString(R.string.log_outagent), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        login();

                    }
                }).show();
                break;
            case R.id.img_head:
                startActivity(PersonalDetailsActivity.class);
                break;
            case R.id.ll_subsidystandards:
                // The server reply decides the screen. "1" opens the branch chooser with arguments
                // 0 and 1, and any other text opens the expense type standard screen. The error,
                // start and completion callbacks do nothing, so a failed request opens no screen.
                NetAPI.getBranchStdSet(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        if (("1").equals(s)){
                            BranchChooseActivity.launch(getActivityContext(),0,1);
                        }else {
                            startActivity(ExpenseTypeStandardActivity.class);
                        }
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void start() {

                    }
                },TAG);
                break;
            case R.id.ll_addressbook_settings:
                startActivity(AddressbookSettingsActivity.class);
                break;
            case R.id.ll_invoice:
                startActivity(CompanyInfoActivity.class);
                break;
            case R.id.ll_invoiceinfo:
                // The invoice list screen receives TYPE 2 in its bundle.
                Bundle data1 = new Bundle();
                int i=2;
                data1.putInt("TYPE",i);
                startActivity(InvoiceListActivity.class,data1);
                break;
            case R.id.ll_financial_settings:
                startActivity(FinancialSettingsActivity.class);
                break;
            case R.id.ll_account_and_security:
                if(isExperience){
                    TostUtil.show(getString(R.string.experience_account_can_not_be_modified));
                }else{
                    startActivity(AccountSecurityActivity.class);
                }
                break;
            case R.id.ll_new_alerts:
                // Checking the connection before the request means an offline tap only shows a
                // toast and sends nothing.
                if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }
                NetAPI.getMessageSet(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        // Repeats the connection check at request start, but the return only
                        // leaves this callback and does not stop the request.
                        if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // If Gson returns null, for example on an empty body, the settings screen
                        // still opens, just without the MESSAGE parcel.
                        MessageSetEntity entity = new Gson().fromJson(s, MessageSetEntity.class);
                        if (entity != null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("MESSAGE", entity);
                            startActivity(MessageSettingActivity.class, mBundle);
                        } else {
                            startActivity(MessageSettingActivity.class);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // A lost connection shows the generic no-connection toast; otherwise the
                        // server's message is shown.
                        if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);

                break;
            case R.id.ll_invite_colleagues:
                startActivity(InviteColleaguesActivity.class);
                break;
            case R.id.ll_credit_score:
                // The credit score page is a web view. Its URL is the page server base with the
                // user id, company id, token and H5 language added as query parameters, all read
                // from UserHelper's user entity.
                FlowWebViewActivity.launch(getActivityContext(), ApiConfig.PAGE_SERVER_IP + "me/CreditScore?uid="+UserHelper.getInstance().getUserInfoEntity().getUserId()+"&cid="+UserHelper.getInstance().getUserInfoEntity().getCompanyId()+"&token="+UserHelper.getInstance().getUserInfoEntity().getToken()+"&language="+UserHelper.getInstance().getUserInfoEntity().getH5Language());
                break;
            case R.id.ll_share_with_friends:
                // Same offline guard as the new alerts row, so no share request is made without a
                // connection.
                if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                    TostUtil.show(getString(R.string.noconnect));
                    return;
                }


                NetAPI.getShareContent(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                    }
                    @Override
                    public void onSuccess(String s) {
                        // The parsed reply is kept in the entity field because shareMain reads it
                        // from there rather than taking a parameter.
                        entity =new Gson().fromJson(s, ShareContentEntity.class);
                        shareMain();

                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // The error path is the same as for message settings: the no-connection
                        // toast if offline, else the server message.
                        if (!NetWorkUtil.isConnected(getActivity().getApplication())) {
                            TostUtil.show(getString(R.string.noconnect));
                            return;
                        }
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
                break;
            case R.id.ll_help_and_feedback:
                startActivity(HelpActivity.class);
                break;
            case R.id.ll_about_xibao:
                startActivity(AboutActivity.class);
                break;
        }
    }


    /**
     * Creates a new share board on each call and dims the host window before showing it at the
     * bottom of the decor view. Share data is passed only when entity is not null, so a null reply
     * still opens the board without that data. The dismiss listener restores full opacity.
     */
    public void shareMain() {
        shareBoard = new CustomShareBoard(getActivity());
        startAlphAnimotion();
        if (entity!=null) {
            shareBoard.setShareData(entity.getShareTargetUrl(),entity.getShareTitle(),entity.getShareContent() );
        }
        shareBoard.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shareBoard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // By the time the board is dismissed the fragment may have left its activity, so
                // the window is only touched when both the activity and its window still exist.
                if (getActivity() != null && getActivity().getWindow() != null) {
                    endAlphAnimotion();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sets the host window alpha to 0.7 and adds FLAG_DIM_BEHIND while the share board is shown.
     */
    public void  startAlphAnimotion() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Restores window alpha to 1.0; it does not clear FLAG_DIM_BEHIND.
     */
    public void endAlphAnimotion() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Fills the header from UserHelper's stored user entity. It runs from initiData and again on
     * every onResume, so the header is reread each time the fragment comes back.
     */
    public void getUserInfo(){
        UserInfoEntity entity = UserHelper.getInstance().getUserInfoEntity();
        // The photo field holds a JSON string. When it is not blank, it is parsed into
        // PhotoGraphEntity and the image is loaded from its file path. Otherwise a default picture
        // is chosen by gender: 0 gets the m icon and any other value gets the w icon.
        if(!StringUtil.isBlank(entity.getPhotoGraph())){
            PhotoGraphEntity photoEntity = new Gson().fromJson(entity.getPhotoGraph(),PhotoGraphEntity.class);
            MyImageLoader.getInstance().load(photoEntity.getFilepath()).into(headurl);
        }else{
            if(entity.getGender()==0){
                headurl.setImageResource(R.mipmap.message_chat_default_m);
            }else{
                headurl.setImageResource(R.mipmap.message_chat_default_w);
            }
        }
        // Blank names and company names are shown as empty text instead of the raw value.
        if (StringUtil.isBlank(entity.getUserDspName())) {
            names.setText("");
        } else {
            names.setText(entity.getUserDspName());
        }
        if (StringUtil.isBlank(entity.getCoName())){
            cpname.setText("");
        }else {
            cpname.setText(entity.getCoName());
        }
        // The company number label is the string resource followed by the company code, with
        // nothing in between.
        cpnumber.setText(getActivityContext().getString(R.string.company_number)+entity.getCoCode());
        companyCode = entity.getCompanyId();
        departmentinfos.setText(entity.getDepartment());
    }
    /**
     * Picks row visibility from three sources: role ids stored in FinalDb, the agent flag, and the
     * saved source value.
     */
    public void setRoot(){
        List<UserRoleEntity> entities = FinalDb.create(Application.getApplication()).findAll(UserRoleEntity.class);
        String role = "";
        if(entities.size()>0){
            // Each role id is wrapped in pipes, so ids 2 and 4 give "|2||4|". Searching for "|2|"
            // then cannot match an id such as 12.
            for(int i=0;i<entities.size();i++){
                role += "|"+entities.get(i).getRoleId()+"|";
            }
        }
        // Agents always hide root and show invoice, whatever their roles are.
        if(Application.getApplication().isAgent()){
            root.setVisibility(View.GONE);
            invoice.setVisibility(View.VISIBLE);
        }else{
            // Role 2 is checked first, so a user with both 2 and 4 gets this branch: root and
            // addressbook shown, invite and invoice hidden. Role 4 alone shows root, invite and
            // invoice and hides addressbook. Any other roles hide root and addressbook and show
            // invite and invoice.
            if(role.contains("|2|")){
                root.setVisibility(View.VISIBLE);
                addressbook.setVisibility(View.VISIBLE);
                invite_colleagues.setVisibility(View.GONE);
                invoice.setVisibility(View.GONE);
            }else if(role.contains("|4|")){
                root.setVisibility(View.VISIBLE);
                addressbook.setVisibility(View.GONE);
                invite_colleagues.setVisibility(View.VISIBLE);
                invoice.setVisibility(View.VISIBLE);
            }else{
                root.setVisibility(View.GONE);
                addressbook.setVisibility(View.GONE);
                invite_colleagues.setVisibility(View.VISIBLE);
                invoice.setVisibility(View.VISIBLE);
            }
        }
        // source defaults to 1 when it was never saved. Any value of 11 or more overrides the role
        // result, hiding root and showing invoice, so this check must stay after the role
        // branches.
        int source = (int)SharedpreferenceUtil.getParam(getActivityContext(), "userinfo", "source", 1);
        if(source>=11){
            root.setVisibility(View.GONE);
            invoice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Logs in again with the saved account and password, using language "ch" and type 1.
     */
    public void login() {
        final String account = UserHelper.getInstance().getUserAccount();
        final String pwd = UserHelper.getInstance().getUserPwd();
        String language = "ch";
        int type = 1;
        NetAPI.Login(account, pwd, language, type, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                // The whole reply string is stored as the user info, and the login info is saved
                // with state 1. The agent flag is then cleared and the host activity is replaced
                // by MainActivity. Nothing happens if Gson returns null.
                final UserInfoEntity info = new Gson().fromJson(s, UserInfoEntity.class);
                if (info != null) {
                    UserHelper.getInstance().setUserInfo(s);
                    UserHelper.getInstance().setLoginInfo(1, account, pwd);
                    ((BaseActivity) getActivity()).deleteAlias();
                    Application.getApplication().setIsAgent(false);
                    getActivity().finish();
                    startActivity(MainActivity.class);
                    // This changes only the local parsed object, after the raw reply string has
                    // already been stored.
                    info.setIsManualLogin(false);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Any failure shows the no-connection toast and sends the user to the login
                // screen, closing the current activity.
                TostUtil.show(getString(R.string.noconnect));
                startActivity(LoginActivity.class,null);
                getActivity().finish();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }
  @Override
    public void onResume() {
      // The header is refreshed before the base onResume runs, using whatever user info UserHelper
      // holds at that time.
      getUserInfo();
      super.onResume();
    }




}
