/*
 * Builds a travel screen whose sections appear only when a matching app code is stored in the
 * local FinalDb table, and sends each button to a web page, a dial intent or another activity.
 * initView looks up the views that initiData and initListenes then use. initiData fills the banner
 * and reveals sections, initListenes routes every button to onClick, and onResume restarts banner
 * paging and refreshes the travel-requirement link. Most actions first fetch a login payload
 * through NetAPI and open MainWebViewActivity from the success callback, with progress shown in
 * start and dismissed in the later callbacks. The shared tmcEntities list, filled asynchronously
 * by getTmcList, decides whether TMC buttons show a picker, act directly or do nothing.
 */
package com.welmelin.telmevel.ui.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.entity.CtripEntity;
import com.welmelin.telmevel.entity.CtripSettingEntity;
import com.welmelin.telmevel.entity.HzUserEntity;
import com.welmelin.telmevel.entity.TmcEntity;
import com.welmelin.telmevel.entity.TmcTicketEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.travel.CtripFormListActivity;
import com.welmelin.telmevel.ui.travel.CtripHelpActivity;
import com.welmelin.telmevel.ui.travel.TravelCarListActivity;
import com.welmelin.telmevel.ui.travel.TravelRequirementsActivity;
import com.welmelin.telmevel.utils.HuaZhuUtil;
import com.welmelin.telmevel.utils.Tmcutil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.TmcListDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 差旅
 */
public class TravelHideFragment extends BaseTitleMenuFragment implements OnItemClickListener {
    private ConvenientBanner convenientBanner;
    /**
     * Drawable ids for the banner pages; their order fixes which page index the banner click
     * listener in initiData receives.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    private Button plane2, hotel2, train2;
    Button btnUsecar, btnHelp, btnCustomer, btnCustomer2, btnHide;
    private Button huazhu;
    private Button jd_com, jd_work, jd_jiadian, jd_phone, jd_book, jd_more;
    private TextView orderInfo, travelRequire;
    private Button btnDidi;
    private TextView tvDidiOrder;
    private LinearLayout llDidi, llCtrip, llHuaZhu, llJd;
    private Button btnCar, btnTmcFlight, btnTmcHotel, btnTmcTrain;
    private View line;
    private TextView tvCarOrder;
    /**
     * Starts empty, so TMC actions do nothing until getTmcList replaces it from a response;
     * callers check for null as well as size because Gson assigns whatever it parses here.
     */
    private List<TmcEntity> tmcEntities = new ArrayList<>();

    @Override
    protected String getFragmentTag() {
        // Uses the runtime class name, so a subclass would get its own tag.
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        initTitleBar();
        mysetContentView(R.layout.fragment_travelhide);
        convenientBanner = (ConvenientBanner) findViewByID(R.id.convenientBanner);
        plane2 = (Button) findViewByID(R.id.btn_plane2);
        hotel2 = (Button) findViewByID(R.id.btn_hotel2);
        train2 = (Button) findViewByID(R.id.btn_train2);
        btnUsecar = (Button) findViewByID(R.id.btn_usecar);
        btnHelp = (Button) findViewByID(R.id.btn_help);
        btnCustomer = (Button) findViewByID(R.id.btn_customer);
        btnCustomer2 = (Button) findViewByID(R.id.btn_customer2);
        btnHide = (Button) findViewByID(R.id.btn_hide);
        huazhu = (Button) findViewByID(R.id.btn_huazhu);
        btnDidi = (Button) findViewByID(R.id.btn_didi);
        tvDidiOrder = (TextView) findViewByID(R.id.tv_didi_order);
        llDidi = (LinearLayout) findViewByID(R.id.ll_didi);
        btnTmcFlight = (Button) findViewByID(R.id.btn_tmc_flight);
        btnTmcTrain = (Button) findViewByID(R.id.btn_tmc_train);
        btnTmcHotel = (Button) findViewByID(R.id.btn_tmc_hotel);
        btnCar = (Button) findViewByID(R.id.btn_car);
        tvCarOrder = (TextView) findViewByID(R.id.tv_car_order);
        jd_com = (Button) findViewByID(R.id.btn_computer);
        jd_work = (Button) findViewByID(R.id.btn_work);
        jd_jiadian = (Button) findViewByID(R.id.btn_homedian);
        jd_phone = (Button) findViewByID(R.id.btn_phone);
        jd_book = (Button) findViewByID(R.id.btn_book);
        jd_more = (Button) findViewByID(R.id.btn_more);
        orderInfo = (TextView) findViewByID(R.id.tv_orderinfo);
        travelRequire = (TextView) findViewByID(R.id.tv_travel_require);
        llCtrip = (LinearLayout) findViewByID(R.id.ll_ctrip);
        llHuaZhu = (LinearLayout) findViewByID(R.id.ll_huazhu);
        llJd = (LinearLayout) findViewByID(R.id.ll_jd);
        // Divider that getCtripSetting shows and hides together with travelRequire.
        line = findViewByID(R.id.v_line);
    }

    public void initTitleBar() {
        titlebar.setTitle(getString(R.string.main_menu_travel));
    }


    @Override
    protected void initiData() {
        // Added in this order: page 0 opens flight search, page 1 hotel search and page 2 runs
        // getUserInfo.
        localImages.add(R.mipmap.travel_banner2);
        localImages.add(R.mipmap.travel_banner1);
        localImages.add(R.mipmap.travel_banner);

        // A new LocalImageHolderView is created per page; the indicator takes the unselected
        // drawable first and the selected one second.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages).setPageIndicator(new int[]{R.mipmap.vp_unselect, R.mipmap.vp_select}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside 0 to 2 match no case and do nothing.
                switch (position) {
                    case 0:
                        getCtripLogin("FlightSearch");
                        break;
                    case 1:
                        getCtripLogin("HotelSearch");
                        break;
                    case 2:
                        getUserInfo();
                        break;
                }
            }
        });

        // Each query below selects AppsEntity rows by code; a non-empty result makes the section
        // visible, while a null or empty result leaves the visibility set by the layout.
        FinalDb db = FinalDb.create(Application.getApplication());

        List<AppsEntity> ctripList = db.findAllByWhere(AppsEntity.class, "code= 'Ctrip'");
        if (ctripList != null && ctripList.size() > 0) {
            llCtrip.setVisibility(View.VISIBLE);
            // Managers see btnHelp and btnHide is GONE, freeing its space; other users get btnHide
            // INVISIBLE, which keeps its space in the row while btnHelp is removed.
            if (UserHelper.getInstance().isManger()) {
                btnHelp.setVisibility(View.VISIBLE);
                btnHide.setVisibility(View.GONE);
            } else {
                btnHelp.setVisibility(View.GONE);
                btnHide.setVisibility(View.INVISIBLE);
            }
        }
        List<AppsEntity> huaZhuList = db.findAllByWhere(AppsEntity.class, "code= 'HuaZhu'");
        if (huaZhuList != null && huaZhuList.size() > 0) {
            llHuaZhu.setVisibility(View.VISIBLE);
        }
        List<AppsEntity> jdList = db.findAllByWhere(AppsEntity.class, "code= 'JD'");
        if (jdList != null && jdList.size() > 0) {
            llJd.setVisibility(View.VISIBLE);
        }
        // The TMC list is requested only when the BusinessTravel code is present; otherwise
        // tmcEntities stays empty and every TMC button does nothing.
        List<AppsEntity> tmcList = db.findAllByWhere(AppsEntity.class, "code= 'BusinessTravel'");
        if (tmcList != null && tmcList.size() > 0) {
            findViewByID(R.id.ll_tmc_travel).setVisibility(View.VISIBLE);
            getTmcList();
        }

        List<AppsEntity> carList = db.findAllByWhere(AppsEntity.class, "code= 'UseTheCar'");
        if (carList != null && carList.size() > 0) {
            findViewByID(R.id.ll_tmc_car).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding must happen on that root so the fields
        // declared near getTmcList are set before use.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    protected void initListenes() {
        // All these clicks reach onClick, which dispatches on the view id.
        plane2.setOnClickListener(this);
        train2.setOnClickListener(this);
        hotel2.setOnClickListener(this);
        btnUsecar.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btnCustomer.setOnClickListener(this);
        btnCustomer2.setOnClickListener(this);
        huazhu.setOnClickListener(this);
        jd_com.setOnClickListener(this);
        jd_work.setOnClickListener(this);
        jd_jiadian.setOnClickListener(this);
        jd_phone.setOnClickListener(this);
        jd_book.setOnClickListener(this);
        jd_more.setOnClickListener(this);
        travelRequire.setOnClickListener(this);
        orderInfo.setOnClickListener(this);
        btnDidi.setOnClickListener(this);
        tvDidiOrder.setOnClickListener(this);
        btnCar.setOnClickListener(this);
        tvCarOrder.setOnClickListener(this);
        btnTmcFlight.setOnClickListener(this);
        btnTmcHotel.setOnClickListener(this);
        btnTmcTrain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids with no case below do nothing.
        switch (view.getId()) {
            case R.id.btn_customer:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008306666"));
                startActivity(intent);
                break;
            case R.id.btn_customer2:
                // With more than one TMC the user picks one in a dialog. With exactly one, it is
                // dialed directly. Only the codes LA517 and YeeGo map to a number; any other code
                // leaves intent null and nothing is dialed.
                if (tmcEntities != null && tmcEntities.size() > 1) {
                    new TmcListDialog(getActivityContext(), tmcEntities, new TmcListDialog.ResultCallBack() {
                        @Override
                        public void result(String code) {
                            Intent intent = null;
                            if (code.equals("LA517")) {
                                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000517092"));
                            } else if (code.equals("YeeGo")) {
                                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4006164408"));
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }).show();
                } else if (tmcEntities != null && tmcEntities.size() == 1) {
                    intent = null;
                    if (tmcEntities.get(0).getCode().equals("LA517")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000517092"));
                    } else if (tmcEntities.get(0).getCode().equals("YeeGo")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4006164408"));
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else {
                    // Reached when no TMC has been loaded, either before getTmcList answers or
                    // when it returned nothing.
                    TostUtil.show("未开通相关服务");
                }

                break;
            case R.id.btn_huazhu:
                // Same path as banner page 2: fetch the user, then open the hotel booking page.
                getUserInfo();
                break;
            case R.id.btn_help:
                startActivity(CtripHelpActivity.class);
                break;
            case R.id.btn_plane2:
                getCtripLogin("FlightSearch");
                break;
            case R.id.btn_hotel2:
                getCtripLogin("HotelSearch");
                break;
            case R.id.btn_train2:
                getCtripLogin("TrainSearch");
                break;
            case R.id.btn_usecar:
                getCtripLogin("CarSearch");
                break;
            case R.id.btn_computer:
            // These five category buttons share one category URL; btn_more opens the mobile home
            // page instead.
            case R.id.btn_work:
            case R.id.btn_homedian:
            case R.id.btn_phone:
            case R.id.btn_book:
                MainWebViewActivity.launch(getActivityContext(), getString(R.string.jingdong), "http://so.m.jd.com/category/all.html");
                break;
            case R.id.btn_more:
                MainWebViewActivity.launch(getActivityContext(), "京东商城", "http://m.jd.com");
                break;
            case R.id.tv_orderinfo:
                startActivity(CtripFormListActivity.class);
                break;
            case R.id.tv_travel_require:
                startActivity(TravelRequirementsActivity.class);
                break;
            case R.id.btn_didi:
                // A fixed login URL; no user data is added to it here.
                String url = "https://open.es.xiaojukeji.com/webapp/feESWebappLogin/index?scene_id=1";
                MainWebViewActivity.launch(getActivityContext(), getString(R.string.didi), url);
                break;
            case R.id.tv_didi_order:
                TravelCarListActivity.launch(getActivityContext());
                break;
            case R.id.btn_car:
                // The int tells Tmcutil which page to build: 1 flight, 2 hotel and 3 train from
                // the buttons below, 4 car here.
                chooseTmc(4);
                break;
            case R.id.tv_car_order:
                // Same list activity as tv_didi_order, launched with the extra argument 1.
                TravelCarListActivity.launch(getActivityContext(), 1);
                break;
            case R.id.btn_tmc_flight:
                chooseTmc(1);
                break;
            case R.id.btn_tmc_hotel:
                chooseTmc(2);
                break;
            case R.id.btn_tmc_train:
                chooseTmc(3);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 4000 ms; getCtripSetting is requested on every resume, so the
        // requirement link follows the latest server setting.
        convenientBanner.startTurning(4000);
        getCtripSetting();
    }

    /**
     * Holds one ImageView per page; createView must run before UpdateUI, which writes into the
     * field it creates.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            // data is a drawable id taken from localImages.
            imageView.setImageResource(data);
        }
    }

    /**
     * Banner clicks go to the anonymous listener set in initiData, so this interface method has no
     * work to do.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Fetches the hotel user record, builds a booking URL from its id card and unique id, and
     * opens it in MainWebViewActivity; a null parse result opens nothing.
     */
    public void getUserInfo() {
        NetAPI.getHzUserInfo(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                ((BaseActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String json) {
                HzUserEntity user = new Gson().fromJson(json, HzUserEntity.class);
                if (user != null) {
                    // The unique id is converted with String.valueOf because getHotelUrl takes it
                    // as a string.
                    String url = HuaZhuUtil.getHotelUrl("HUAZHUOA", "YOUR_HUAZHU_MEMBER_ID", "YOUR_HUAZHU_KEY", user.getIdCard(), String.valueOf(user.getUniqueId()));
                    MainWebViewActivity.launch(getActivityContext(), getString(R.string.hotel_booking), url);
                }
                ((BaseActivity) getActivity()).dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                ((BaseActivity) getActivity()).dissmisProgress();
            }

            @Override
            public void complite() {
                ((BaseActivity) getActivity()).dissmisProgress();
            }
        }, TAG);
    }

    /**
     * to becomes the InitPage value in getData, for example FlightSearch or CarSearch from
     * onClick.
     */
    public void getCtripLogin(final String to) {
        NetAPI.getCtripLogin(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                ((BaseActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String json) {
                CtripEntity ctrip = new Gson().fromJson(json, CtripEntity.class);
                // The base URL and the form data from getData are passed to launch as separate
                // arguments.
                String url = "https://ct.ctrip.com/m/SingleSignOn/H5SignInfo?";
                if (ctrip != null) {
                    MainWebViewActivity.launch(getActivityContext(), getString(R.string.ciechengctrip),
                            url, getData(ctrip, to));
                }
                ((BaseActivity) getActivity()).dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                activity.dissmisProgress();
            }

            @Override
            public void complite() {
                // getActivity() returns null once the fragment is detached, so the cast is skipped
                // in that case.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).dissmisProgress();
                }
            }
        }, TAG);
    }

    public String getData(CtripEntity ctrip, String type) {
        String data = "";
        // EndorsementId is always sent empty, in both branches.
        if (ctrip.getCtripCorpType() == 0) {
            data = "AccessUserId=" + ctrip.getAccessUserId() + "&EmployeeId=" + ctrip.getEmployeeId()
                    + "&Token=" + ctrip.getToken() + "&Appid=" + ctrip.getAppid() + "&EndorsementId=" + ""
                    + "&InitPage=" + type + "&Callback=http://ct.ctrip.com/m&CostCenter1=&OnError=ErrorCode";
        } else if (ctrip.getCtripCorpType() == 1) {
            data = "AccessUserId=" + ctrip.getAccessUserId() + "&EmployeeId=" + ctrip.getEmployeeId()
                    + "&Token=" + ctrip.getToken() + "&Signature=" + ctrip.getSignature() + "&Appid=" + ctrip.getAppid() + "&EndorsementId="
                    + "&InitPage=" + type + "&Callback=http://ct.ctrip.com/m&CostCenter1=&OnError=ErrorCode";
        }
        return data;
    }

    /**
     * 获取携程管理设置
     */
    private void getCtripSetting() {
        // Shows the travel-requirement link and its divider only when relateTravelForm is 1; any
        // other value, or a null parse result, hides both. On error a toast shows the message and
        // visibility stays as it was.
        NetAPI.getCtripSetting(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String json) {
                CtripSettingEntity ctrip = new Gson().fromJson(json, CtripSettingEntity.class);
                if (ctrip != null && ctrip.getRelateTravelForm() == 1) {
                    travelRequire.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    travelRequire.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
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
     * Set by TravelHideFragment_ViewBinding during onCreateView rather than by initView, and reset
     * to null when unbinder.unbind() runs.
     */
    TextView tvTmcTravelRequire;
    View vTmcLine;
    TextView tvTmcOrderinfo;
    LinearLayout llTmcTravel;
    LinearLayout llTmcCar;
    Unbinder unbinder;

    /**
     * Replaces tmcEntities with the parsed response. On error the previous list is kept, so taps
     * made before any response still see an empty list.
     */
    private void getTmcList() {
        NetAPI.getTmcList(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // TypeToken keeps the element type TmcEntity at runtime; a plain List class would
                // make Gson fill the list with generic maps.
                tmcEntities = new Gson().fromJson(json, new TypeToken<List<TmcEntity>>() {
                }.getType());
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * With more than one TMC the user picks a code in a dialog, with exactly one it is used
     * directly, and with none nothing happens and no toast is shown.
     */
    private void chooseTmc(final int xbType) {
        if (tmcEntities != null && tmcEntities.size() > 1) {
            new TmcListDialog(getActivityContext(), tmcEntities, new TmcListDialog.ResultCallBack() {
                @Override
                public void result(String code) {
                    loginTmc(xbType, code);
                }
            }).show();
        } else if (tmcEntities != null && tmcEntities.size() == 1) {
            loginTmc(xbType, tmcEntities.get(0).getCode());
        }
    }

    /**
     * Fetches a ticket for tmcCode and opens the login URL that Tmcutil builds from the ticket and
     * xbType. The last launch argument is false only for "YeeGo"; any other code, including null,
     * gives true.
     */
    private void loginTmc(final int xbType, final String tmcCode) {
        NetAPI.getTmcTicket(tmcCode, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(String json) {
                TmcTicketEntity ticketEntity = new Gson().fromJson(json, TmcTicketEntity.class);

                if (ticketEntity != null) {
                    MainWebViewActivity.launch(getActivityContext(), Tmcutil.getTmcTitleString(getActivityContext(), xbType),
                            Tmcutil.getLoginUrl(ticketEntity, xbType, tmcCode), !"YeeGo".equals(tmcCode));
                }
                // Dismissed after launch; complite dismisses again in case onSuccess is not
                // reached.
                activity.dissmisProgress();
            }

            @Override
            public void onErro(String msg, Exception e) {
                activity.dissmisProgress();
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                activity.dissmisProgress();
            }
        }, TAG);
    }

}
