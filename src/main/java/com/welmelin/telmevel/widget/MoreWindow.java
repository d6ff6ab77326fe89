/*
 * A popup the size of the screen that lists app entries in a three-column grid and opens the
 * feature behind the tapped entry. init must run first: it sizes the window from the display and
 * the status bar, builds the entry list from the local database with a fixed new-expense entry at
 * the front, and inflates the layout. showMoreWindow then binds a new adapter to that list, shows
 * the popup at the bottom of the activity's window, and handles clicks by entry code. Several
 * branches cast the activity to MainActivity to start screens and show progress. The Alipay
 * invoice flow finishes in the callback field.
 */
package com.welmelin.telmevel.widget;

import com.welmelin.telmevel.config.ApiConfig;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alipay.sdk.app.OpenAuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.entity.InvoiveOpenPermission;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.expenses.OtherExpenseActivity;
import com.welmelin.telmevel.ui.expenses.invoice.ChoosePersonOrCompanyActivity;
import com.welmelin.telmevel.ui.map.MapMain2Activity;
import com.welmelin.telmevel.utils.AppManagementUtil;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.utils.WXUtil;
import com.welmelin.telmevel.widget.adapter.MoreWindowAdapter;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * @ClassName MoreWindow
 * @Description 更多窗口
 */

public class MoreWindow extends PopupWindow {
    /**
     * The host activity. It supplies resources and window metrics and launches screens; several
     * branches cast it to MainActivity.
     */
    Activity mContext;
    private int statusBarHeight;
    private int mWidth;
    private int mHeight;
    private RecyclerView recyclerView;
    private MoreWindowAdapter adapter;
    /**
     * Entries shown in the grid, filled by init; click positions index directly into this list.
     */
    private List<AppsEntity> apps;
    /**
     * Passed as the last argument of each network request below.
     */
    private String TAG=MoreWindow.class.getSimpleName();

    public MoreWindow(Activity context) {
        this.mContext=context;
    }

    public void init(){
        Rect frame = new Rect();
        // The top of the visible frame is taken as the status-bar height, so the popup height set
        // below covers the display height plus that bar.
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        this.setWidth(mWidth);
        this.setHeight(mHeight + statusBarHeight);
        this.setClippingEnabled(true);

        // Loads the stored entries that match the condition from getSqlInTab(2). The new-expense
        // entry is then inserted at index 0 so it becomes the first tile.
        List<AppsEntity> appsEntities = FinalDb.create(Application.getApplication()).findAllByWhere(AppsEntity.class, AppManagementUtil.getSqlInTab(2));
        apps=new ArrayList<>();
        //先添加新建报销的显示
        AppsEntity appsEntity=new AppsEntity();
        appsEntity.setCode("NewExpense");
        appsEntity.setName(mContext.getResources().getString(R.string.expense_new_record));
        appsEntity.setNameCh(mContext.getResources().getString(R.string.expense_new_record));
        appsEntity.setNameEn(mContext.getResources().getString(R.string.expense_new_record));
        appsEntities.add(0,appsEntity);

        //暂时去掉自动驾驶功能
        for (AppsEntity e :appsEntities){
            // Entries are skipped by their name, not their code, and only when the name is exactly
            // Self-driving. All other entries keep their order. getName is called on every entry,
            // so each entry needs a name.
            if(e.getName().equals("Self-driving")){
                continue;
            }
            apps.add(e);
        }

        //加载布局文件
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_more_window, null);
        this.setContentView(layout);

        recyclerView = (RecyclerView) layout.findViewById(R.id.rv_apps);
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // A tap that reaches the root layout rather than a tile closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MoreWindow.this.isShowing()) {
                    MoreWindow.this.dismiss();
                }
            }
        });

        // With no background, outside touch off and focus off, the popup does not handle the back
        // key. It is closed by the root-layout tap and by the item branches.
        this.setBackgroundDrawable(null);
        this.setOutsideTouchable(false);
        //不获取焦点
        this.setFocusable(false);
    }


    /**
     * Creates a new adapter on every call, so the entry animation plays again each time the window
     * opens. apps must already be filled by init.
     */
    public void showMoreWindow(View view, final int pos){

        adapter=new MoreWindowAdapter(R.layout.item_more_window,apps);
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                // Each tile rises 400 pixels into place while fading from transparent to opaque.
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "translationY", 400f, 0),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                };
            }
        });
        recyclerView.setAdapter(adapter);
        this.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // apps is the list the adapter was built from, so the position maps directly to
                // the tapped entry. Codes with no case here do nothing.
                AppsEntity app=apps.get(position);
                switch (app.getCode()){
                    case "InvoiceOCR":
                        // Requests the camera and storage permissions first. The server check runs
                        // only after PermissionUtil reports them granted.
                        PermissionUtil.permission(mContext, new PermissionUtil.OnPermissionOk() {
                            @Override
                            public void permissionOk() {
                                // Passes request type 3 for this flow; the baiwang flow below
                                // passes 4 and handles the response the same way.
                                NetAPI.getInvoiceOpenPermission(3, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        // When the request starts, the popup closes and
                                        // MainActivity shows its progress indicator; complite
                                        // hides the indicator again.
                                        MoreWindow.this.dismiss();
                                        ((MainActivity)mContext).showProgress();
                                    }
                                    @Override
                                    public void onSuccess(String jsonObject) {
                                        InvoiveOpenPermission invoiveOpenPermission = new Gson().fromJson(jsonObject, InvoiveOpenPermission.class);
                                        if (invoiveOpenPermission!=null){
                                            // Both flags must equal 1 to go on. The inner switch
                                            // checks the tapped entry's code again, so here only
                                            // the InvoiceOCR branch is reached.
                                            if (invoiveOpenPermission.getIsOpen()==1&&invoiveOpenPermission.getIsPermission()==1){
                                                switch (app.getCode()){
                                                    case "baiwang":
                                                        CaptureActivity.launchForResult(mContext, 2, mContext.getString(R.string.qingjiangerweimazhiyukuangnei));
                                                        break;
                                                    case "InvoiceOCR":
                                                        // Opens the picker with the camera started directly
                                                        // for a single photo. The result comes back to the
                                                        // activity under request code 990.
                                                        PhotoPicker.builder()
                                                                .setPhotoCount(1)
                                                                .setSelected(new ArrayList<String>())
                                                                .setShowCamera(true)
                                                                .setOpenCamera(true)
                                                                .setPreviewEnabled(false)
                                                                .start(mContext, 990);
                                                        break;

                                                }

                                            }else if (invoiveOpenPermission.getIsOpen()==1&&invoiveOpenPermission.getIsPermission()==3){
                                                // isPermission 3 shows the wuquanxian message and
                                                // isOpen 0 shows the qinglianxixibaokefu message.
                                                // Any other combination, or a null parse result,
                                                // shows nothing.
                                                new CommonDialog(mContext,"",mContext.getString(R.string.wuquanxian),mContext.getString(R.string.sure)).show();
                                            }else if (invoiveOpenPermission.getIsOpen()==0){
                                                new CommonDialog(mContext,"",mContext.getString(R.string.qinglianxixibaokefu),mContext.getString(R.string.sure)).show();
                                            }
                                        }

                                    }
                                    @Override
                                    public void onErro(String erro, Exception e) {
                                    }
                                    @Override
                                    public void complite() {
                                        ((MainActivity)mContext).dissmisProgress();
                                    }
                                },TAG);

                            }
                        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

                        break;
                    case "baiwang":
                        PermissionUtil.permission(mContext, new PermissionUtil.OnPermissionOk() {
                            @Override
                            public void permissionOk() {
                                NetAPI.getInvoiceOpenPermission(4, new OkHttpHelper.DefaultCallBack() {
                                    @Override
                                    public void start() {
                                        MoreWindow.this.dismiss();
                                        ((MainActivity)mContext).showProgress();
                                    }
                                    @Override
                                    public void onSuccess(String jsonObject) {
                                        InvoiveOpenPermission invoiveOpenPermission = new Gson().fromJson(jsonObject, InvoiveOpenPermission.class);
                                        if (invoiveOpenPermission!=null){
                                            // Same checks as the InvoiceOCR flow; here the inner
                                            // switch reaches only the baiwang branch.
                                            if (invoiveOpenPermission.getIsOpen()==1&&invoiveOpenPermission.getIsPermission()==1){
                                                switch (app.getCode()){
                                                    case "baiwang":
                                                        // Starts the QR scanner for a result under request
                                                        // code 2, with its prompt text taken from resources.
                                                        CaptureActivity.launchForResult(mContext, 2, mContext.getString(R.string.qingjiangerweimazhiyukuangnei));
                                                        break;
                                                    case "InvoiceOCR":
                                                        PhotoPicker.builder()
                                                                .setPhotoCount(1)
                                                                .setSelected(new ArrayList<String>())
                                                                .setShowCamera(true)
                                                                .setOpenCamera(true)
                                                                .setPreviewEnabled(false)
                                                                .start(mContext, 990);
                                                        break;

                                                }

                                            }else if (invoiveOpenPermission.getIsOpen()==1&&invoiveOpenPermission.getIsPermission()==3){
                                                new CommonDialog(mContext,"",mContext.getString(R.string.wuquanxian),mContext.getString(R.string.sure)).show();
                                            }else if (invoiveOpenPermission.getIsOpen()==0){
                                                new CommonDialog(mContext,"",mContext.getString(R.string.qinglianxixibaokefu),mContext.getString(R.string.sure)).show();
                                            }
                                        }

                                    }
                                    @Override
                                    public void onErro(String erro, Exception e) {
                                    }
                                    @Override
                                    public void complite() {
                                        ((MainActivity)mContext).dissmisProgress();
                                    }
                                },TAG);
                            }
                        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                        break;
                    case "fapiao":

                        // Opens ChoosePersonOrCompanyActivity with type 1 in the extras, then
                        // closes the popup.
                        Bundle bundle_ = new Bundle();
                        bundle_.putInt("type", 1);

                        ((MainActivity) mContext).startActivity(ChoosePersonOrCompanyActivity.class, bundle_);
                        MoreWindow.this.dismiss();
                        break;
                    case "NewExpense":
                        // Passes the extras ACTION 1, FROMTYPE 0 and COSTTYPE 1 to
                        // NewExpenseActivity. This is the entry that init puts first.
                        Bundle bundle = new Bundle();
                        bundle.putInt("ACTION", 1);
                        bundle.putInt("FROMTYPE", 0);
                        bundle.putInt("COSTTYPE", 1);
                        ((MainActivity) mContext).startActivity(NewExpenseActivity.class, bundle);
                        MoreWindow.this.dismiss();
                        break;

                    case "Email":
                        FlowWebViewActivity.launch(mContext,ApiConfig.PAGE_SERVER_IP + "home/form/InvoiceBox?token="+UserHelper.getInstance().getUserInfoEntity().getToken()+"&userId="+UserHelper.getInstance().getUserInfoEntity().getUserId()+"&companyId="+UserHelper.getInstance().getUserInfoEntity().getCompanyId());
                        break;

                    case "Order":
                        ((MainActivity) mContext).startActivity(OtherExpenseActivity.class);
                        MoreWindow.this.dismiss();
                        break;
                    case "AliPayInv":
                        // Starts the Alipay authorisation; the result arrives in
                        // mAuthTaskCallback.
                        openAuth();
                        break;
                    case "SmsInvoice":
                        // Opens the SMS invoice web page with the user id, company id, token and
                        // language in the query.
                        FlowWebViewActivity.launch(mContext,ApiConfig.PAGE_SERVER_IP + "home/SMSTicket?uid="+UserHelper.getInstance().getUserInfoEntity().getUserId()+"&cid="+UserHelper.getInstance().getUserInfoEntity().getCompanyId()+"&token="+UserHelper.getInstance().getUserInfoEntity().getToken()+"&language="+UserHelper.getInstance().getUserInfoEntity().getH5Language());
                        break;
                    case "WeiXinCard":
                        // Fetches a ticket from the server. On success the raw JSON is passed to
                        // wxChooseCard and the popup closes; on failure the error text is shown as
                        // a toast.
                        NetAPI.getWXApiTicket(new OkHttpHelper.DefaultCallBack() {
                            @Override
                            public void start() {

                            }

                            @Override
                            public void onSuccess(String jsonObject) {
                               WXUtil.getInstance(mContext).wxChooseCard(jsonObject);
                                MoreWindow.this.dismiss();
                            }

                            @Override
                            public void onErro(String erro, Exception e) {
                                TostUtil.show(erro);
                            }

                            @Override
                            public void complite() {

                            }
                        },TAG);
                        break;

                    case "WeiXinFaPiao":
                        // Calls WXUtil's openMiniProgram with no server call, then closes the
                        // popup.
                        WXUtil.getInstance(mContext).openMiniProgram();
                        MoreWindow.this.dismiss();
                        break;
                    case "SelfDriving":
                        // Only corpActTyp 4 opens the map screen. Any other value closes the popup
                        // and shows the kaitongzijiacheqinglianxigongsiguanliyuan message instead.
                        if (UserHelper.getInstance().getUserInfoEntity().getCorpActTyp() == 4){
                            MapMain2Activity.launch(mContext);
                            MoreWindow.this.dismiss();
                        }else{
                            MoreWindow.this.dismiss();
                            new CommonDialog(mContext, "", mContext.getString(R.string.kaitongzijiacheqinglianxigongsiguanliyuan),mContext.getString(R.string.sure)).show();
                        }
                        break;
                }
            }
        });
    }


    /**
     * 唤起支付宝发票授权
     */
    public void openAuth() {
        String targetId = "YOUR_ALIPAY_TARGET_ID";
        OpenAuthTask.BizType authType = OpenAuthTask.BizType.Invoice;
        Map<String,String> extParams = new HashMap<>();
        String url;
        try {
            // The redirect address is URL-encoded as UTF-8 and then appended as serverRedirectUrl.
            // If encoding throws, an empty url is put into extParams.
            url = "/www/invoiceSelect.htm?scene=INVOICE_EXPENSE&einvMerchantId=YOUR_EINV_MERCHANT_ID&serverRedirectUrl="
                    + URLEncoder.encode("https://portal.example/home/form/AlipayInvoice", "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = "";
        }
        extParams.put("url", url);
        // The task reports its result to mAuthTaskCallback.
        new OpenAuthTask(mContext).execute(
                targetId, authType, extParams, mAuthTaskCallback, true);
    }

    /**
     * 授权回调
     */
    private OpenAuthTask.Callback mAuthTaskCallback = (resultCode, resultMsg, bundle) -> {
        // On OK, a token from the result bundle that is not blank is sent as the data parameter of
        // the invoice web page, along with the user ids, token and language. The popup closes on
        // OK even when there is no token. Any other result code shows resultMsg as a toast and
        // leaves the popup open.
        switch ( resultCode) {
            case OpenAuthTask.OK:
                String token = bundle.getString("token");
                if (!StringUtil.isBlank(token)){
                    FlowWebViewActivity.launch(mContext,ApiConfig.PAGE_SERVER_IP + "home/note/invoice?data="+token+"&uid="+UserHelper.getInstance().getUserInfoEntity().getUserId()+"&cid="+UserHelper.getInstance().getUserInfoEntity().getCompanyId()+"&token="+UserHelper.getInstance().getUserInfoEntity().getToken()+"&source=Alipay&language="+UserHelper.getInstance().getUserInfoEntity().getH5Language());
                }
                dismiss();
                break;
            default:
                TostUtil.show(resultMsg);
                break;
        }
    };
}
