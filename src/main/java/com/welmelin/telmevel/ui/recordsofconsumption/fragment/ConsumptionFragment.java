/*
 * Shows the user's consumption records in a pull-to-refresh list and lets the user edit, delete,
 * filter and create records. getcostrecodes fetches the full list from the server on every resume
 * and on each pull, and hands it to the adapter; datas is the working list the adapter is reset
 * with after each change. Screens opened with request codes 0 (new record), 10 (edited record) and
 * 1 (filter) report back through onActivityResult, which rebuilds datas through the scratch list
 * listAssist. A filter result can set isresume to 1 so that the next onResume skips the reload and
 * keeps the filtered list. The bottom action popup is built once and reused, and it dims the
 * window while it is open.
 */
package com.welmelin.telmevel.ui.recordsofconsumption.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.ConsumptionEntity;
import com.welmelin.telmevel.entity.ExpTYpsEntity;
import com.welmelin.telmevel.entity.NewARecordEntity;
import com.welmelin.telmevel.entity.TravelApplViewControllerEntity;
import com.welmelin.telmevel.entity.ViewConMainEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.BookingActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.BusinesstravelApplyAcitivity;
import com.welmelin.telmevel.ui.recordsofconsumption.ConditionalSelectionActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.CreatBillActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.DailyEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.TravelEAActivity;
import com.welmelin.telmevel.ui.recordsofconsumption.fragment.adapter.ConsumpitionMainListAdappter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshBase;
import com.welmelin.telmevel.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 描述：消费记录
 */
public class ConsumptionFragment extends BaseTitleMenuFragment {

    /**
     * Pull-to-refresh list whose first row is the library's header, so adapter positions are the
     * click position minus one.
     */
    private PullToRefreshListView lv;
    private ImageView menu;
    private ConsumpitionMainListAdappter adappter;
    /**
     * Working copy of the displayed records; insertions, removals and filter results are applied
     * here and then pushed to the adapter with resetData.
     */
    private List<ConsumptionEntity> datas;
    /**
     * Scratch list used to rebuild datas in a new order; its contents matter only inside a single
     * rebuild.
     */
    private List<ConsumptionEntity> listAssist = new ArrayList<>();
    /**
     * Expense types from the last type request, with a synthetic "all" entry at index 0, sent to
     * the filter screen.
     */
    List<ExpTYpsEntity> expTYpsEntity = new ArrayList<>();
    /**
     * Current filter choices, sent to the filter screen and written back from its result; both
     * start as the "all" string.
     */
    private String ischoose;
    private TypeHelper helper;
    private String ischooseType;
    /**
     * Set to 1 by a filter result so that one onResume skips the reload; onResume always resets it
     * to 0.
     */
    private int isresume = 0;
    /**
     * Created on the first showActionPop call and kept for reuse afterwards.
     */
    private PopupWindow actionpop = null;

    @Override
    protected void initView() {
        // The layout must be set before the views are looked up; initTitle relies on the title bar
        // that the base class provides.
        mysetContentView(R.layout.fragment_consumption);
        lv = (PullToRefreshListView) findViewByID(R.id.lv_info_consumption);
        menu = (ImageView) findViewByID(R.id.img_action_consumption);
        initTitle();

    }

    @Override
    protected void initiData() {
        ischoose = getString(R.string.all);
        ischooseType = getString(R.string.all);
        // The helper is prepared before the adapter receives it, so rows can resolve types from
        // their first bind.
        helper = new TypeHelper(getContext());
        helper.prepare();
        datas = new ArrayList<>();
        adappter = new ConsumpitionMainListAdappter(getActivityContext(), datas, helper);
        lv.setAdapter(adappter);
        // Installs the placeholder that the list shows while the adapter has no rows.
        setEmptyView(getActivity(), lv, "您还没有添加消费记录");
        // A pull gesture runs the same full reload as onResume; the callback's complite ends the
        // refresh animation.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                getcostrecodes();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsumptionEntity consumptionEntity = adappter.getItem(position - 1);// 考虑到pulltorefresh多加了一行文字，所有-1
                // Kept so that a request 10 result can remove this entry before putting the edited
                // copy at the top.
                selectConn = consumptionEntity;
                Bundle bundle = new Bundle();
                bundle.putInt("CREATE", 1);
                bundle.putInt("result", 10);
                bundle.putParcelable("data", consumptionEntity);
                // Request code 10 is handled by the matching case in onActivityResult.
                startActivityForResult(CreatBillActivity.class, bundle, 10);

            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ConsumptionEntity entity = adappter.getItem(position - 1);
                // The record type is a string that must parse as an integer; a non-numeric value
                // throws NumberFormatException before the dialog opens.
                final int type = Integer.parseInt(adappter.getItem(position - 1).getType());
                // Nothing is sent until the user confirms in the dialog.
                CommonDialog commonDialog = new CommonDialog(getActivityContext(), "确认删除", null, "取消", "确认", new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        if (entity != null) {
                            // Deletes on the server first; the local list changes only in
                            // onSuccess, so a failed call leaves the row shown.
                            NetAPI.expuserDelete(entity.getId(), type, 0, "", "", 0, new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    TostUtil.show("删除成功");
                                    // List.remove(Object) matches by equals; the copy out to
                                    // listAssist and back keeps the same elements in the same
                                    // order before the adapter reset.
                                    datas.remove(entity);
                                    listAssist.clear();
                                    listAssist.addAll(datas);
                                    datas.clear();
                                    datas.addAll(listAssist);
                                    adappter.resetData(datas);
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    // The toast joins the request text and the exception message.
                                    TostUtil.show("删除失败" + request + e.getMessage());
                                }

                                @Override
                                public void complite() {

                                }
                            }, getClass().getName());
                        }

                    }
                });
                commonDialog.show();
                return true;
            }
        });
    }

    @Override
    protected void initListenes() {
        menu.setOnClickListener(this);
    }

    private void initTitle() {
        titlebar.setLeftViewDraw(R.mipmap.ic_menu);
        titlebar.setRigthViewDraw(R.mipmap.ic_screening);
        titlebar.setTitle(getString(R.string.meun_recordsofconsumption));
        titlebar.setLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side menu opens only when the host is MainActivity; for any other host the
                // click does nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showMenu();
                }
            }
        });
        titlebar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the filter icon fetches the expense types again, with the progress
                // indicator shown between start and complite.
                NetAPI.exptypget(new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        activity.showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.E("返回的消息类别", result);
                        expTYpsEntity = new Gson().fromJson(result, new TypeToken<List<ExpTYpsEntity>>() {
                        }.getType());
                        // Prepends a checked "all" entry with an empty code, so the filter screen
                        // offers "all" first; for example, a response of 3 types yields a 4-entry
                        // list.
                        ExpTYpsEntity entity = new ExpTYpsEntity();
                        entity.setChecked(true);
                        entity.setExpenseType("全部");
                        entity.setExpenseCode("");
                        expTYpsEntity.add(0, entity);
                        Bundle bundle = new Bundle();
                        bundle.putString("ischoose", ischoose);
                        bundle.putString("ischooseType", ischooseType);
                        // The cast holds because Gson builds an ArrayList for a List target type.
                        bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) expTYpsEntity);
                        // Request code 1 routes the selection back to case 1 in onActivityResult.
                        startActivityForResult(ConditionalSelectionActivity.class, bundle, 1);
                    }

                    @Override
                    public void onErro(String request, Exception e) {

                    }

                    @Override
                    public void complite() {
                        activity.dissmisProgress();
                    }
                }, "TELMEVEL");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no Intent, leaves the list untouched.
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case 0:
                    Bundle bundle = data.getExtras();
                    // CreatBillActivity returns the saved record under its CREATE_RESULT key; any
                    // other value is ignored.
                    Parcelable parcelable = bundle.getParcelable(CreatBillActivity.CREATE_RESULT);
                    if (parcelable != null && parcelable instanceof ConsumptionEntity) {
                        ConsumptionEntity back = (ConsumptionEntity) parcelable;
                        LogUtil.E("back", back.toString());
                        // Copies datas into listAssist so that the new record can go in front; for
                        // example, [A, B] becomes [N, A, B].
                        exchangelist(datas, listAssist);
                        listAssist.add(0, back);
                        datas.clear();
                        datas.addAll(listAssist);
                        adappter.resetData(datas);
                    }
                    break;
                case 10:
                    Bundle bundle1 = data.getExtras();
                    Parcelable parcelable2 = bundle1.getParcelable(CreatBillActivity.CREATE_RESULT);
                    if (parcelable2 != null && parcelable2 instanceof ConsumptionEntity) {
                        ConsumptionEntity back = (ConsumptionEntity) parcelable2;
                        listAssist.clear();
                        // Drops the record that was opened and puts its edited copy first; for
                        // example, [A, B, C] with B edited becomes [B', A, C]. If selectConn is
                        // not found, nothing is removed.
                        datas.remove(selectConn);
                        listAssist.add(0, back);
                        listAssist.addAll(datas);
                        datas.clear();
                        datas.addAll(listAssist);
                        adappter.resetData(datas);
                    }
                    break;
                case 1:
                    Bundle b = data.getExtras();
                    if (b != null) {
                        ischoose = b.getString("ischoose");
                        ischooseType = b.getString("ischooseType");
                        // The filter screen returns the already filtered records under "type", and
                        // they replace datas outright.
                        datas = b.getParcelableArrayList("type");
                        // A missing "isonresume" key reads as 0, so the next onResume reloads and
                        // discards the filter.
                        isresume = b.getInt("isonresume");
                        adappter.resetData(datas);
                    }


                    break;
            }
        }
    }

    /**
     * Record last opened from a list click; read only by the request 10 result.
     */
    private ConsumptionEntity selectConn;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_consumption:
                showActionPop();
        }
    }

    private void showActionPop() {
        // The window is dimmed on every show, and the popup's dismiss listener restores it.
        startAlphAnimotion();
        // The views, adapter and listeners are built only on the first call; later calls only show
        // the same popup again.
        if (actionpop == null) {
            // The icons pair with R.array.action_menu by index, and the array needs at least five
            // entries or the loop below goes out of bounds.
            final int[] icid = new int[]{R.mipmap.ic_action_creat_ea, R.mipmap.ic_acion_booking, R.mipmap.ic_action_businesstravel, R.mipmap.ic_action_travel_ea, R.mipmap.ic_action_daily_ea};
            String[] array = getResources().getStringArray(R.array.action_menu);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            ListView actionlv = new ListView(getActivityContext());
            actionlv.setFooterDividersEnabled(true);
            actionlv.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            actionlv.setPadding(AppInfoUtil.dptopx(getActivityContext(), 15), 0, AppInfoUtil.dptopx(getActivityContext(), 15), 0);
            List<Map<String, Object>> menus = new ArrayList<>();
            // Builds one map per action, whose "ic" and "title" keys match the from-keys of the
            // SimpleAdapter below.
            for (int index = 0; index < icid.length; index++) {
                Map<String, Object> data = new HashMap<>();
                data.put("ic", icid[index]);
                data.put("title", array[index]);
                menus.add(data);
            }
            // Measuring with unspecified specs gives the list a size before the popup wraps its
            // content.
            actionlv.measure(0, 0);
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.mipmap.consumption_action_down);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionpop.dismiss();
                }
            });
            layout.addView(actionlv);
            layout.addView(imageView);
            SimpleAdapter adapter = new SimpleAdapter(getActivityContext(), menus, R.layout.item_actionpop, new String[]{"ic", "title"}, new int[]{R.id.img_actionpop_ic, R.id.tv_actionpop_title});
            actionlv.setAdapter(adapter);
            actionlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The progress indicator is shown before the switch. Case 1 and the
                    // fast-click paths never reach a complite() callback, so they dismiss it
                    // directly.
                    activity.showProgress();
                    // Positions 0 to 4 follow the icon order: create record, booking, travel
                    // application, travel expense and daily expense.
                    switch (position) {

                        case 0:
                            if (ClickUtil.isFastClick()) {
                                activity.dissmisProgress();
                                break;
                            }
                            // Fetches the field layout for a new record; the form opens only if
                            // the response parses to a non-null entity.
                            NetAPI.getexpuserfldv(1, new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {

                                    NewARecordEntity aRecordEntity = new Gson().fromJson(result, NewARecordEntity.class);
                                    if (aRecordEntity != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("CREATE", 0);
                                        bundle.putInt("result", 0);
                                        bundle.putParcelable("ViewData", aRecordEntity);
                                        // Request code 0 sends the saved record back to case 0,
                                        // which inserts it at the top.
                                        startActivityForResult(CreatBillActivity.class, bundle, 0);
                                    }
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                    activity.dissmisProgress();
                                }
                            }, "TELMEVEL");
                            break;
                        case 1:
                            activity.dissmisProgress();
                            ((MainActivity) getActivity()).startActivity(BookingActivity.class);
                            break;
                        case 2:
                            if (ClickUtil.isFastClick()) {
                                activity.dissmisProgress();
                                break;
                            }
                            // Loads the travel application data for the logged-in user's id, which
                            // is read from the application-wide user info.
                            NetAPI.gettravelapp(0, 0, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    TravelApplViewControllerEntity viewcontor = new Gson().fromJson(result, TravelApplViewControllerEntity.class);
                                    if (viewcontor != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("TRAVELAPP", viewcontor);
                                        ((MainActivity) getActivity()).startActivity(BusinesstravelApplyAcitivity.class, bundle);
                                    }
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                    activity.dissmisProgress();
                                }
                            }, "TELMEVEL");
                            break;
                        case 3:
                            if (ClickUtil.isFastClick()) {
                                activity.dissmisProgress();
                                break;
                            }
                            // Started without a result, so this screen and the daily expense one
                            // change the list only through the reload in onResume.
                            NetAPI.firsttravelexp("", new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                    if (viewConMainEntity != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("TRAVELEAA", viewConMainEntity);
                                        bundle.putInt("PageType", 100);
                                        bundle.putInt("TaskId", 0);
                                        // PageType and TaskId are passed as fixed values to the
                                        // target screen, alongside the parsed entity.
                                        Intent intent = new Intent(getActivity(), TravelEAActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                    activity.dissmisProgress();
                                }
                            }, "TELMEVEL");
                            break;
                        case 4:
                            if (ClickUtil.isFastClick()) {
                                activity.dissmisProgress();
                                break;
                            }
                            NetAPI.getfirstdailytravelData("", new OkHttpHelper.DefaultCallBack() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void onSuccess(String result) {
                                    ViewConMainEntity viewConMainEntity = new Gson().fromJson(result, ViewConMainEntity.class);
                                    if (viewConMainEntity != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("DAILYLEAA", viewConMainEntity);
                                        bundle.putInt("PageType", 100);
                                        bundle.putInt("TaskId", 0);
                                        Intent intent = new Intent(getActivity(), DailyEAActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onErro(String request, Exception e) {
                                    TostUtil.show(request);
                                }

                                @Override
                                public void complite() {
                                    activity.dissmisProgress();
                                }
                            }, "TELMEVEL");
                            break;
                    }
                    // The popup closes right after a tap, even while a request started above is
                    // still running.
                    actionpop.dismiss();

                }
            });
            // Full width, height wrapping the menu list and its close arrow.
            actionpop = new PopupWindow(layout, MATCH_PARENT, WRAP_CONTENT);
            actionpop.setAnimationStyle(R.style.acionmenu_anim);
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            actionpop.setBackgroundDrawable(colorDrawable);
            // A focusable popup with a background and outside touch enabled closes on a tap
            // outside it or on back, and either way the dismiss listener brings the brightness
            // back.
            actionpop.setFocusable(true);
            actionpop.setOutsideTouchable(true);
            actionpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    endAlphAnimotion();
                }
            });
        }
        // The anchor view only supplies the window token; the popup sits at the bottom of the
        // screen.
        actionpop.showAtLocation((View) findViewByID(R.id.img_action_consumption), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Replaces the contents of listassist with the elements of list, so both lists then hold the
     * same record references in the same order.
     */
    public void exchangelist(List<ConsumptionEntity> list, List<ConsumptionEntity> listassist) {
        listassist.clear();
        listassist.addAll(list);


    }

    public void startAlphAnimotion() {
        WindowManager.LayoutParams ll = getActivity().getWindow().getAttributes();
        // An alpha of 0.7 dims the whole activity window behind the popup.
        ll.alpha = 0.7f;
        getActivity().getWindow().setAttributes(ll);
    }

    public void endAlphAnimotion() {
        WindowManager.LayoutParams ll = getActivity().getWindow().getAttributes();
        // Puts the window back to full opacity; it runs from the popup's dismiss listener.
        ll.alpha = 1.0f;
        getActivity().getWindow().setAttributes(ll);
    }

    /**
     * 获取消费记录
     */
    List<ConsumptionEntity> data;

    public void getcostrecodes() {
        // Both empty arguments request the unfiltered records.
        NetAPI.expuserget("", "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                activity.showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // The response is parsed as a JSON array of records; a null result leaves the
                // current list as it is.
                data = new Gson().fromJson(result, new TypeToken<ArrayList<ConsumptionEntity>>() {
                }.getType());
                if (data != null) {
                    // datas now refers to the parsed list, so later inserts and deletes work on
                    // the latest server data.
                    datas = data;
                    adappter.resetData(data);
                }
            }

            @Override
            public void onErro(String request, Exception e) {
                LogUtil.E("错误信息", "request:" + request + "=====e" + e.toString());
                // Errors whose text contains "IOException" are only logged, and any other error
                // shows the request text in a toast.
                if (!e.toString().contains("IOException")) {
                    TostUtil.show(request);
                }
            }

            @Override
            public void complite() {
                // The progress dialog and the pull animation are both stopped here, whichever way
                // the request ended.
                activity.dissmisProgress();
                lv.onRefreshComplete();
            }
        }, "TELMEVEL");
    }

    @Override
    public void onResume() {
        // A filter result arrives before the fragment resumes, so the flag it sets skips exactly
        // one reload.
        if (isresume != 1) {
            getcostrecodes();
        }
        // Cleared on every resume, so only one reload is ever skipped.
        isresume = 0;
        super.onResume();

    }
    public View emptyView(){
        // Inflated without a parent, so the layout params are set by hand; the view starts hidden.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_empty,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,MATCH_PARENT));
        view.setVisibility(View.GONE);
       return view;
    }
    /**
     * Builds a centered text placeholder with an icon above it and registers it as the list's
     * empty view.
     */
    public static void setEmptyView(Context context,PullToRefreshListView listView,String msg){
        TextView emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setText(msg);
        emptyView.setTextColor(context.getResources().getColor(R.color.gray));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size first.
        Drawable drawable=context.getResources().getDrawable(R.drawable.homecost);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        emptyView.setCompoundDrawables(null,drawable,null,null);
        // The drawable padding and top padding are raw pixel values, not dp.
        emptyView.setCompoundDrawablePadding(50);
        emptyView.setPadding(0,100,0,0);
        emptyView.setVisibility(View.VISIBLE);
        ((ViewGroup) listView.getParent()).addView(emptyView,new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The placeholder is first added to the list's parent, which must be a ViewGroup, and then
        // the list shows it whenever it has no rows.
        listView.setEmptyView( emptyView );
    }

}
