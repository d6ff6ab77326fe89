/*
 * Builds the work tab from three sources. Approval shortcuts come from locally stored process
 * rows. Daily-office tiles come from locally stored app rows plus a built-in report tile, and
 * micro apps fetched from the server are appended to the same tile list. Tapping a local tile
 * opens a screen chosen by its code, while other tiles first request a code from the server and
 * then open the micro app's URL in a web view. The pending-approval badge is refreshed on each
 * resume and on each ApproveNumEntity event. Agent sessions get different icons and cannot open
 * local tiles, nor the approval screen when task approval is 0.
 */
package com.welmelin.telmevel.ui.work.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApproveNumEntity;
import com.welmelin.telmevel.entity.AppsEntity;
import com.welmelin.telmevel.entity.DailyOfficeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.WorkApproverEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.webview.MainWebViewActivity;
import com.welmelin.telmevel.ui.my.financialsetting.EmployeeLoanQueryActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.ui.work.MyApproveActivity;
import com.welmelin.telmevel.ui.work.RemiPaymentActivity;
import com.welmelin.telmevel.ui.work.adapter.DailyOfficeAdapter;
import com.welmelin.telmevel.ui.work.adapter.WorkApproveAdapter;
import com.welmelin.telmevel.ui.work.attendance.AttendanceMainActivity;
import com.welmelin.telmevel.ui.work.invoicemanager.InvoiceMainActivity;
import com.welmelin.telmevel.ui.work.notices.NoticesActivity;
import com.welmelin.telmevel.ui.work.report.ReportFormActivity;
import com.welmelin.telmevel.ui.work.schedule.ScheduleActivity;
import com.welmelin.telmevel.utils.AppManagementUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.MyLineGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日常办公
 */
public class WorkFragment extends BaseTitleMenuFragment implements AdapterView.OnItemClickListener {

    private WorkApproveAdapter approveAdapter;
    private LinearLayout my_approve;
    private ImageView ivMyApproval;
    private LinearLayout my_apply, approve;
    private MyLineGridView gridView_approve, gridView;
    /**
     * Comma-separated hidden menu ids read from preferences; only the id "4" is checked, and it
     * hides the report tile.
     */
    private String menuHIde;
    /**
     * Backs the approval grid; a position in gridView_approve indexes straight into this list.
     */
    private List<WorkApproverEntity> approves;
    private ScrollView scrollView;
    /**
     * Language of the logged-in user, compared with "en" when building micro-app URLs.
     */
    private String localel;
    /**
     * Read once in initiData; it picks icons and adapter style and gates tile and approval clicks.
     */
    private boolean isAgent = false;

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.main_menu_work));
        mysetContentView(R.layout.fragment_work);
        scrollView = (ScrollView) findViewByID(R.id.scrollView);
        gridView = (MyLineGridView) findViewByID(R.id.gridview);
        my_approve = (LinearLayout) findViewByID(R.id.my_approve);
        ivMyApproval = (ImageView) findViewByID(R.id.iv_my_approval);
        tvNum = (TextView) findViewByID(R.id.tv_num);
        my_apply = (LinearLayout) findViewByID(R.id.my_apply);
        approve = (LinearLayout) findViewByID(R.id.approve);
        gridView_approve = (MyLineGridView) findViewByID(R.id.gridview_approve);
        // Keeps both grids from taking focus inside the ScrollView.
        gridView.setFocusable(false);
        gridView_approve.setFocusable(false);
    }

    @Override
    protected void initiData() {

        // Must be read before the adapter and tiles below are created, since both use it to pick
        // icons.
        isAgent = Application.getApplication().isAgent();

        // Agents without task approval see a grayed approval entry, matching the toast onClick
        // shows them.
        if (isAgent && Application.getApplication().getUserInfoEntity().getTaskApproval() == 0) {
            ivMyApproval.setImageResource(R.mipmap.work_my_approve_agaent);
            tvNum.setBackgroundResource(R.drawable.shape_oval_gray_bg);
        }

        menuHIde = (String) SharedpreferenceUtil
                .getParam(getActivityContext(), "userinfo", "menuHide", "");
        localel = UserHelper.getInstance().getUserInfoEntity().getLanguage();

        // Each list is created before getMenuHint or setDailyOfficeItem fills it and notifies its
        // adapter.
        approves = new ArrayList<>();
        approveAdapter = new WorkApproveAdapter(approves, getActivityContext());
        gridView_approve.setAdapter(approveAdapter);
        getMenuHint();


        dailyOfficeEntities = new ArrayList<>();
        adapter = new DailyOfficeAdapter(dailyOfficeEntities, getActivityContext(), isAgent);
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);

        // setDailyOfficeItem also starts the micro-app request, whose results arrive after the
        // local tiles are in place.
        setMyApprovalAndApply();
        setDailyOfficeItem();
    }


    @Override
    protected void initListenes() {
        my_approve.setOnClickListener(this);
        my_apply.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        gridView_approve.
                setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens the chosen approval flow by its guid; the position indexes
                        // approves directly, so its order must match what the adapter shows.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PAGETYPE", 11);
                        bundle.putString("FLOWGUID", approves.get(position).getFlowGuid());
                        ProcessUtil
                                .processNextTo((BaseActivity) getActivityContext(),
                                        approves.get(position).getFlowCode(),
                                        1, bundle);
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_apply:
                startActivity(MyApplyActivity.class);
                break;
            case R.id.my_approve:
                // Same agent condition as in initiData; the approval screen is not opened.
                if (isAgent
                        && Application.getApplication().getUserInfoEntity().getTaskApproval() == 0) {
                    TostUtil.show(getString(R.string.agent_unlogin));
                    return;
                }
                startActivity(MyApproveActivity.class);
                break;
            default:
                break;
        }
    }

    private DailyOfficeAdapter adapter;
    private List<DailyOfficeEntity> dailyOfficeEntities;
    TextView tvNum;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight into dailyOfficeEntities, ordered as local app tiles, then the
        // report tile, then remote micro apps.
        DailyOfficeEntity entity = dailyOfficeEntities.get(position);
        if (entity.isLocal()) {

            // Agents cannot open any local tile, whatever its code.
            if (isAgent) {
                TostUtil.show(getString(R.string.agent_unlogin));
                return;
            }

            // A local code with no case here does nothing on tap.
            switch (entity.getCode()) {
                case "Announcement":
                    startActivity(NoticesActivity.class);
                    break;
                case "CashAdvance":
                    startActivity(EmployeeLoanQueryActivity.class);
                    break;
                case "Pay":
                    startActivity(RemiPaymentActivity.class);
                    break;
                case "Schedule":
                    startActivity(ScheduleActivity.class);
                    break;
                case "InvoiceMgr":
                    InvoiceMainActivity.launch(getActivityContext());
                    break;
                case "Attendance":
                    startActivity(AttendanceMainActivity.class);
                    break;
                case "Report":
                    startActivity(ReportFormActivity.class);
                    break;
            }
        } else {
            // Tiles whose isLocal is false are opened as micro apps after fetching a code from the
            // server.
            getAppCode(dailyOfficeEntities.get(position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the badge picks up approvals handled on other
        // screens.
        getApproveNum();
    }

    private void getMenuHint() {

        // Only rows with flowType 2 and isPermission 1 become shortcuts; an empty or null result
        // leaves the grid empty without notifying the adapter.
        List<ProcessEntity> entityList = FinalDb.create(Application.getApplication())
                .findAllByWhere(ProcessEntity.class, "flowType=2 and isPermission=1");

        if (entityList == null || entityList.size() == 0) {
            return;
        }
        Stream.of(entityList)
                .forEach(entity -> approves.add(new WorkApproverEntity(
                        ProcessUtil.flowIcon(entity.getFlowCode(), 1),
                        entity.getFlowCode(),
                        entity.getFlowGuid(),
                        isZh() ? entity.getFlowChName() : entity.getFlowEnName())));

        approveAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the whole approval section only when there are no process rows at all, whatever their
     * flowType or permission.
     */
    public void setMyApprovalAndApply() {

        List<ProcessEntity> entityList = FinalDb.create(Application.getApplication())
                .findAll(ProcessEntity.class);
        if (entityList == null || entityList.size() == 0) {
            approve.setVisibility(View.GONE);
        }

    }

    private void setDailyOfficeItem() {


        // The row filter comes from AppManagementUtil.getSqlInTab(3); tiles keep the order the
        // database returns.
        List<AppsEntity> appsEntities = FinalDb.create(Application.getApplication())
                .findAllByWhere(AppsEntity.class,
                        AppManagementUtil.getSqlInTab(3));


        Stream.of(appsEntities).forEach(entity -> {

            // CashAdvance and Pay appear only when isCasher is true; the return ends this lambda
            // call, so these codes never reach the general branch below.
            if (entity.getCode().equals("CashAdvance") || entity.getCode().equals("Pay")) {
                if (UserHelper.getInstance().isCasher()) {
                    DailyOfficeEntity officeEntity = new DailyOfficeEntity();
                    officeEntity.setIcon(BitmapFactory
                            .decodeResource(getResources(),
                                    AppManagementUtil.getICon(entity.getCode(), isAgent)));
                    officeEntity.setAppName(isZh() ? entity.getNameCh() : entity.getNameEn());
                    officeEntity.setLocal(true);
                    officeEntity.setCode(entity.getCode());

                    dailyOfficeEntities.add(officeEntity);
                }

                return;
            }


            DailyOfficeEntity officeEntity = new DailyOfficeEntity();
            officeEntity
                    .setIcon(BitmapFactory
                            .decodeResource(getResources(),
                                    AppManagementUtil.getICon(entity.getCode(), isAgent)));
            officeEntity.setAppName(isZh() ? entity.getNameCh() : entity.getNameEn());
            officeEntity.setLocal(true);
            officeEntity.setCode(entity.getCode());


            dailyOfficeEntities.add(officeEntity);
        });

        // Matching is on whole items: "2,4" splits into "2" and "4" and hides the report tile,
        // while "24" does not.
        List<String> menus = Arrays.asList(menuHIde.split(","));
        boolean reportHide = menus.contains("4");

        if (!reportHide) {
            DailyOfficeEntity entity = new DailyOfficeEntity();
            entity.setIcon(
                    BitmapFactory.decodeResource(getResources(),
                            AppManagementUtil.getICon("Report", isAgent)));
            entity.setAppName(getString(R.string.work_statements));
            entity.setLocal(true);
            entity.setCode("Report");

            dailyOfficeEntities.add(entity);
        }

        // Called last so remote tiles land after every local tile.
        getAllMicroApp();


    }

    /**
     * 获取外部app
     */
    private void getAllMicroApp() {
        NetAPI.getAllMicroApp(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }

                List<DailyOfficeEntity> list = new Gson()
                        .fromJson(result, new TypeToken<List<DailyOfficeEntity>>() {
                        }.getType());
                // A null parse leaves only the local tiles, and the adapter is still notified.
                if (list != null) {
                    dailyOfficeEntities.addAll(list);
                }

                adapter.notifyDataSetChanged();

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
     * 获取微应用code
     */
    private void getAppCode(DailyOfficeEntity officeEntity) {
        NetAPI.getMicroAppCode(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("result");
                    // Example: code C with localel "en" gives appUrl +
                    // "?code=C&lan=en&deviceType=android"; any other value, including null, gives
                    // "&lan=ch".
                    String lan = "en".equals(localel) ? "&lan=en" : "&lan=ch";
                    String url = officeEntity.getAppUrl() + "?code=" + code + lan + "&deviceType=android";

                    MainWebViewActivity
                            .launch(getActivityContext(), officeEntity.getAppName(), url);

                } catch (JSONException e) {
                    // A malformed body or missing "result" field is only logged, and no web view
                    // opens.
                    e.printStackTrace();
                }

            }

            // Request errors are ignored, so a failed tap shows nothing.
            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {

            }

        }, TAG);
    }

    private void getApproveNum() {
        NetAPI.getApproveNumWk(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                if (StringUtil.getInstance().isNullStr(result)) {
                    return;
                }
                ApproveNumEntity entity = new Gson().fromJson(result, ApproveNumEntity.class);

                // Counts 1 to 99 show as digits and higher ones as "99+", e.g. 150 gives "99+"; 0
                // hides the badge, and a negative count leaves it unchanged. The null check skips
                // updates when tvNum is not bound.
                if (entity.getMyToDoNum() > 0 && tvNum != null) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText((entity.getMyToDoNum() > 99 ? "99+" : entity.getMyToDoNum() + ""));
                } else if (entity.getMyToDoNum() == 0 && tvNum != null) {
                    tvNum.setVisibility(View.GONE);
                }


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
     * event 刷新审批数量
     *
     * @param entity 审批数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAPProveNum(ApproveNumEntity entity) {
        // EventBus delivers this on the main thread, so tvNum can be updated directly; the display
        // rules are the same as in getApproveNum.
        if (entity.getMyToDoNum() > 0 && tvNum != null) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText((entity.getMyToDoNum() > 99 ? "99+" : entity.getMyToDoNum() + ""));
        } else if (entity.getMyToDoNum() == 0 && tvNum != null) {
            tvNum.setVisibility(View.GONE);
        }
    }

}
