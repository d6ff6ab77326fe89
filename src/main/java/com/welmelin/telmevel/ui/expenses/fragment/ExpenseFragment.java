/*
 * Runs the expense home tab. A list of permitted processes comes from the local FinalDb, and above
 * it sits an inflated header showing the total expense amount and the latest expense record, both
 * refreshed from the server on every resume. Tapping a process row opens a new form through
 * ProcessUtil.processNextTo. The title-bar scan button opens a camera scanner. Scan results reach
 * onActivityResult, which either opens an invoice web page or resolves a form QR code through
 * getScan, canRecall and dealdata to an edit or detail page. initListenes needs the header views
 * from initView and the adapter from initiData, so those must run first.
 */
package com.welmelin.telmevel.ui.expenses.fragment;

import com.welmelin.telmevel.config.ApiConfig;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.ScanEntity;
import com.welmelin.telmevel.entity.TotalAmountEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.H5BrowserActivity;
import com.welmelin.telmevel.ui.Commom.InnerGuideActivity;
import com.welmelin.telmevel.ui.Commom.webview.FlowWebViewActivity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.expenses.ChooseTypeActivity;
import com.welmelin.telmevel.ui.expenses.ExpenseRecordsActivity;
import com.welmelin.telmevel.ui.expenses.NewExpenseActivity;
import com.welmelin.telmevel.ui.expenses.adapter.ProcessAdapter;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.MoreWindow;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 费用主界面
 */

public class ExpenseFragment extends BaseTitleMenuFragment {

    private ImageView add;
    RecyclerView rvProcess;
    private View head;
    private TextView sum_amount, cost_type, cost_date, cost_amount;
    private TextView cost_currency;
    /**
     * Process rows read in initiData; the adapter shows them and the item click listener indexes
     * into the same list by position.
     */
    private List<ProcessEntity> list;
    private LinearLayout llAmount;
    /**
     * Latest expense record from the last successful getExpsSum response that had one; while it is
     * null, tapping cl_last does nothing.
     */
    ExpenseRecordEntity entity;
    private ProcessAdapter adapter;
    private ConstraintLayout clLast;
    private LinearLayout llCreate;

    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    private MoreWindow mMoreWindow;

    @Override
    protected void initView() {
        inittitle();
        mysetContentView(R.layout.fragment_expense);
        rvProcess = (RecyclerView) findViewByID(R.id.rv_process);
        add = (ImageView) findViewByID(R.id.btn_add);

        // The header is inflated without a parent because initiData attaches it to the adapter as
        // a header view rather than to the layout.
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_fragment_expense_head, null);
        head = view;
        sum_amount = (TextView) head.findViewById(R.id.tv_amount);
        cost_type = head.findViewById(R.id.tv_type);
        cost_date = head.findViewById(R.id.tv_date);
        cost_amount = head.findViewById(R.id.tv_lastamount);
        cost_currency = head.findViewById(R.id.tv_currency);
        llAmount = (LinearLayout) head.findViewById(R.id.ll_records);
        llCreate = (LinearLayout) head.findViewById(R.id.ll_create);
        clLast = (ConstraintLayout) head.findViewById(R.id.cl_last);
    }


    private void inittitle() {
        titlebar.setTitle(getString(R.string.main_meun_cost));
        // Agent users get the white scan icon; everyone else gets the default one.
        if (Application.getApplication().isAgent())
            titlebar.setRigthViewDraw(R.mipmap.expense_scan_white);
        else titlebar.setRigthViewDraw(R.mipmap.expense_scan);
        titlebar.getRigthView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner opens only after PermissionUtil reports that camera and both storage
                // permissions are granted.
                PermissionUtil.permission(getActivityContext(), new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        CaptureActivity.launchForResult(ExpenseFragment.this.getActivity(), 1, getString(R.string.scan_hint));
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });


    }

    @Override
    protected void initiData() {
        // Only processes with flowType=1 that the user is permitted to use are listed; the result
        // may be empty or null, which is handled below.
        list = FinalDb.create(Application.getApplication()).findAllByWhere(ProcessEntity.class, "flowType=1 and isPermission=1");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvProcess.setLayoutManager(layoutmanager);
        //list 所有类型
        adapter = new ProcessAdapter(getActivityContext(), R.layout.layout_specialexpenseview, list);
        rvProcess.setAdapter(adapter);
        // The header must exist before this call, so initView has to run before initiData.
        adapter.addHeaderView(head);
        // With no processes to start, the header's create section is hidden instead of showing an
        // empty heading.
        if (list == null || list.size() == 0)
            llCreate.setVisibility(View.GONE);

    }

    @Override
    protected void initListenes() {
        add.setOnClickListener(this);
        llAmount.setOnClickListener(this);
        clLast.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The process is looked up by position in the same list the adapter was built
                // from.
                final ProcessEntity e = list.get(position);
                // For flow F0010 with no preset expense type, the user first picks a type in
                // ChooseTypeActivity, which receives only the flow GUID. Otherwise the process's
                // stored expense fields are copied into the bundle.
                if (e.getFlowCode().equals("F0010")) {
                    if (StringUtil.isBlank(e.getExpenseType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("FLOWGUID", e.getFlowGuid());
                        startActivity(ChooseTypeActivity.class, bundle);
                        return;
                    }
                    //启动费用报销新建
                    ExpenseTypeEntity expenseTypeEntity = new ExpenseTypeEntity();
                    expenseTypeEntity.setExpenseIcon(e.getExpenseIcon());
                    expenseTypeEntity.setExpenseType(e.getExpenseType());
                    expenseTypeEntity.setExpenseCode(e.getExpenseCode());
                    expenseTypeEntity.setExpenseCat(e.getExpenseCat());
                    expenseTypeEntity.setExpenseCatCode(e.getExpenseCatCode());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXPENSE", expenseTypeEntity);
                    // PAGETYPE 11 with TASKID 0 and mode 1 opens a blank new form not tied to an
                    // existing task; the other branch below uses the same values.
                    bundle.putInt("PAGETYPE", 11);
                    bundle.putString("FLOWGUID", e.getFlowGuid());
                    bundle.putInt("TASKID", 0);
                    bundle.putString("name", e.getExpenseType());
                    ProcessUtil.processNextTo((BaseActivity) getActivityContext(), e.getFlowCode(), 1, bundle);
                } else {

                    // Every other flow code opens a new form directly, with no expense type
                    // attached.
                    Bundle bundle = new Bundle();
                    bundle.putInt("PAGETYPE", 11);
                    bundle.putInt("TASKID", 0);
                    bundle.putString("FLOWGUID", list.get(position).getFlowGuid());
                    ProcessUtil.processNextTo((BaseActivity) getActivityContext(), list.get(position).getFlowCode(), 1, bundle);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on each resume keeps the header totals current after the user returns from
        // creating or editing an expense.
        getExpsSum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_records:
                startActivity(ExpenseRecordsActivity.class);
                break;
            case R.id.btn_add:
                // The add button delegates to whatever the host registered through setAddCallBack;
                // with no callback the tap is ignored.
                if (addCallBack != null)
                    addCallBack.onClickAdd();
                break;

            case R.id.cl_last:
                // Opens the latest record in NewExpenseActivity with ACTION 2 and FROMTYPE 10; the
                // record's type string must be a decimal integer, because parseInt throws on
                // anything else.
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ACTION", 2);
                    bundle.putInt("FROMTYPE", 10);
                    bundle.putInt("ID", entity.getId());
                    bundle.putInt("COSTTYPE", Integer.parseInt(entity.getType()));
                    startActivity(NewExpenseActivity.class, bundle);
                }
                break;


        }
    }


    /**
     * Host-supplied listener for the add button; it stays null until setAddCallBack is called.
     */
    private AddCallBack addCallBack;

    public interface AddCallBack {
        void onClickAdd();
    }


    /**
     * Toggles the add button: message 1 hides it while the guide is shown, and message 2 shows it;
     * showGuide posts both.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1)
                add.setVisibility(View.GONE);
            else if (msg.what == 2) add.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Fetches the expense summary from the server and fills the header; the callback writes to the
     * header views, so initView must have run first.
     */
    public void getExpsSum() {
        NetAPI.getExpsSum(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.E("TAG", result);
                // The response is parsed into TotalAmountEntity, and the total is formatted
                // through MoneyUtils for the header.
                TotalAmountEntity entityAmount = new Gson().fromJson(result, TotalAmountEntity.class);
                sum_amount.setText(MoneyUtils.defaultformatMoney(entityAmount.getTotalAmount().toString()));
                if (entityAmount.getExpUser() != null) {
                    // Keeps the record so a tap on cl_last can open it for editing.
                    entity = entityAmount.getExpUser();
                    cost_type.setText(entityAmount.getExpUser().getExpenseType());
                    cost_date.setText(entityAmount.getExpUser().getExpenseDate());
                    cost_amount.setText(MoneyUtils.defaultformatMoney(entityAmount.getExpUser().getAmount().toString()));
                    cost_date.setVisibility(View.VISIBLE);
                    cost_currency.setVisibility(View.VISIBLE);
                    // The currency code is shown only for non-CNY records. For example, "USD"
                    // appears next to the amount, while "CNY" leaves the label blank.
                    if (!entityAmount.getExpUser().getCurrencyCode().equals("CNY"))
                        cost_currency.setText(entityAmount.getExpUser().getCurrencyCode());
                    else cost_currency.setText("");

                } else {
                    // getString needs an attached fragment, so the "no consumption" label is set
                    // only while the fragment is added.
                    if (isAdded())
                        cost_type.setText(getString(R.string.no_consumption));
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
                    // With no latest record, the date and currency are hidden and the amount reads
                    // 0.00.
                    cost_date.setVisibility(View.GONE);
                    cost_amount.setText("0.00");
                    cost_currency.setText("");
                    cost_currency.setVisibility(View.GONE);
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
     * Shows the inner guide the first time. The flag is read from the "Guide" preferences under
     * key "expense" with default 0, and 0 means the guide has not been seen.
     */
    public void showGuide() {
        //引导
        int isShow = (int) SharedpreferenceUtil.getParam(getActivityContext(), "Guide", "expense", 0);
        // First visit: opens InnerGuideActivity with type 1 and hides the add button. On later
        // visits the add button is shown.
        if (isShow == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(InnerGuideActivity.class, bundle);
            handler.sendEmptyMessage(1);
        } else handler.sendEmptyMessage(2);

    }

    /**
     * The host registers the add-button callback here; passing null disables the button's action.
     */
    public void setAddCallBack(AddCallBack addCallBack) {
        this.addCallBack = addCallBack;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 999 carries a scan result, with TYPE 1 meaning a business-form code and TYPE 2
        // an invoice. Request 990 carries selected photos.
        switch (requestCode) {
            case 999:
                //扫描结果
                if (data != null) {
                    // The scanner's result bundle decides the route. A form code goes to getScan
                    // as raw text; an invoice code opens a web page built from the current user's
                    // id, company id, token and H5 language.
                    if (data.getExtras().getInt("TYPE") == 1) {
                        //业务单扫描
                        getScan(data.getExtras().getString("result"));
                    } else if (data.getExtras().getInt("TYPE") == 2) {
                        //发票扫描
                        if (data.getExtras().getBoolean("ISBYUSER")) {
                            FlowWebViewActivity.launch(getActivityContext(),
                                    ApiConfig.PAGE_SERVER_IP + "home/note/InvoicePhoto/Check?uid=" + UserHelper.getInstance().getUserInfoEntity().getUserId() +
                                            "&cid=" + UserHelper.getInstance().getUserInfoEntity().getCompanyId() + "&token=" + UserHelper.getInstance().getUserInfoEntity().getToken() + "&language=" + UserHelper.getInstance().getUserInfoEntity().getH5Language());

                        } else {
                            // The scanned text is run through Uri.encode so characters such as &
                            // or = in it cannot break the query string.
                            FlowWebViewActivity.launch(getActivityContext(), ApiConfig.PAGE_SERVER_IP + "home/note/invoice?uid="
                                    + UserHelper.getInstance().getUserInfoEntity().getUserId() + "&cid=" + UserHelper.getInstance().getUserInfoEntity().getCompanyId() + "&token=" + UserHelper.getInstance().getUserInfoEntity().getToken() + "&source=InvoiceScan&data=" + Uri.encode(data.getExtras().getString("result")) + "&language=" + UserHelper.getInstance().getUserInfoEntity().getH5Language());

                        }
                    }
                }

                break;
            case 990:
                //发票识别结果
                if (data != null) {
                    // Only the first selected photo is opened in the H5 browser.
                    H5BrowserActivity.launch(getActivityContext(), data.getStringArrayListExtra("SELECTED_PHOTOS").get(0));
                }
                break;
        }
    }

    /**
     * Resolves a scanned form code to its task and routes it. The scanned text is used as the task
     * id and must be a decimal integer for parseInt to succeed.
     */
    public void getScan(final String taskid) {//解析扫码数据
        // An empty or blank scan shows the QR-error toast and makes no request.
        if (StringUtil.isBlank(taskid)) {
            TostUtil.show(getString(R.string.erweimacuowu));
            return;
        }
        // start and complite cast the host to MainActivity to show and dismiss progress, so this
        // fragment must live in a MainActivity.
        NetAPI.openFormByQRCode(taskid, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                ((MainActivity) getActivity()).showProgress();
            }

            @Override
            public void onSuccess(String result) {
                ScanEntity scanEntity = new Gson().fromJson(result, ScanEntity.class);
                if (scanEntity != null) {
                    scanEntity.setTaskId(Integer.parseInt(taskid));
                    // For a finished task that is suspended (status 1) and owned by the current
                    // user, the server is asked whether it can be recalled. A suspended task owned
                    // by someone else is treated as archived (status 4). An unfinished task keeps
                    // its server status.
                    if (scanEntity.getFinished() == 1) {
                        if (scanEntity.getStatus() == 1/*挂起*/ && scanEntity.getWnerUserId() == Application.getApplication().getUserInfoEntity().getUserId())
                            //可以撤回的
                            canRecall(scanEntity);
                        else {
                            scanEntity.setStatus(4);//别人的挂起当做归档类型
                            dealdata(scanEntity);
                        }
                    } else dealdata(scanEntity);
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                // A failed lookup only shows the server message as a toast; nothing else changes.
                TostUtil.show(msg);


            }

            @Override
            public void complite() {
                ((MainActivity) getActivity()).dissmisProgress();
            }
        }, TAG);
    }


    /**
     * Routes a scanned task by status. Status 6 shows "already withdrawn" and stays here. Statuses
     * 1 and 100 may check editability, 2 opens a form page, and any other status, including the 4
     * set by the callers, opens the detail view with TYPE 0.
     */
    public void dealdata(ScanEntity scanEntity) {
        if (scanEntity.getStatus() == 6) {
            //撤回。不跳走
            TostUtil.show(getString(R.string.had_withdrawed));
            return;
        }
        int type = scanEntity.getStatus();
        final int taskId = scanEntity.getTaskId();
        final int ptocId = scanEntity.getProcId();
        // TASKID and PROCID go into every route. The bundle is final so the async callbacks below
        // can add to it.
        final Bundle bundle = new Bundle();
        bundle.putInt("TASKID", scanEntity.getTaskId());
        bundle.putInt("PROCID", scanEntity.getProcId());
        if (type == 1) {
            String flowCode = scanEntity.getFlowCode();
            // typeFlow is used only to test whether the flow code is one of the four listed; any
            // other code leaves it at -1.
            int typeFlow = -1;
            switch (flowCode) {
                case "F0002":
                    typeFlow = 0;
                    break;
                case "F0003":
                    typeFlow = 1;
                    break;
                case "F0009":
                    typeFlow = 2;
                    break;
                case "F0010":
                    typeFlow = 3;
                    break;
            }
            // For the four listed flows, the server decides whether the suspended task is editable
            // before navigation.
            if (typeFlow == 0 || typeFlow == 1 || typeFlow == 2 || typeFlow == 3) {
                //挂起状态，需要请求是不是可以编辑
                NetAPI.taskIsEdit("" + taskId, "" + ptocId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response is read as an int with StringUtil.getInt. A positive value
                        // opens the edit page (mode 3) and is passed on as ISEDIT; zero or below
                        // opens the detail page (mode 2).
                        int isEidt = StringUtil.getInt(result);
                        if (isEidt > 0) {
                            bundle.putInt("TYPE", 2);
                            bundle.putInt("ISEDIT", isEidt);
                            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 3, bundle);
                        } else//不能编辑，跳 详情
                        {
                            bundle.putInt("TYPE", 2);
                            bundle.putInt("ISEDIT", isEidt);
                            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);

                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
            } else {//其他流程,详情
                bundle.putInt("TYPE", 2);
                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);
            }
        } else if (type == 2) {
            // Status 2 opens the form page in mode 1 with PAGETYPE 33 instead of a detail view.
            bundle.putInt("PAGETYPE", 33);
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 1, bundle);
        } else if (type == 100) {
            String flowCode = scanEntity.getFlowCode();
            int typeFlow = -1;
            switch (flowCode) {
                case "F0002":
                    typeFlow = 0;
                    break;
                case "F0003":
                    typeFlow = 1;
                    break;
                case "F0009":
                    typeFlow = 2;
                    break;
                case "F0010":
                    typeFlow = 3;
                    break;
            }
            if (typeFlow == 0 || typeFlow == 1 || typeFlow == 2 || typeFlow == 3) {
                //需要请求是不是可以编辑
                NetAPI.taskIsEdit("" + taskId, "" + ptocId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // Same rule as for status 1: a positive count means edit (mode 3),
                        // otherwise detail (mode 2).
                        int isEidt = StringUtil.getInt(result);
                        if (isEidt > 0) {
                            bundle.putInt("TYPE", 3);
                            bundle.putInt("ISEDIT", isEidt);
                            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 3, bundle);
                        } else//不能编辑，跳 详情
                        {
                            bundle.putInt("TYPE", 3);
                            bundle.putInt("ISEDIT", isEidt);
                            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);
                        }
                    }

                    @Override
                    public void onErro(String msg, Exception e) {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
            } else {//其他流程,详情
                bundle.putInt("TYPE", 3);
                ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);
            }
        } else {
            // Every remaining status lands here. For example, status 4 on flow F0003 skips the
            // editability check and opens the detail view with TYPE 0.
            bundle.putInt("TYPE", 0);
            ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);
        }
    }

    /**
     * Asks the server whether the current user can recall their own suspended task. Only the exact
     * response "true" counts as yes.
     */
    public void canRecall(final ScanEntity scanEntity) {
        final Bundle bundle = new Bundle();
        bundle.putInt("TASKID", scanEntity.getTaskId());
        bundle.putInt("PROCID", scanEntity.getProcId());
        NetAPI.canRecall(scanEntity.getFlowCode(), scanEntity.getTaskId(), 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // Recallable tasks open the detail view with TYPE 1. Any other response downgrades
                // the task to status 4, so dealdata opens the plain detail view with TYPE 0.
                if (result.equals("true")) {
                    //可以撤回，进入详情
                    bundle.putInt("TYPE", 1);
                    ProcessUtil.processNextTo((BaseActivity) getActivityContext(), scanEntity.getFlowCode(), 2, bundle);
                } else {
                    //归档
                    scanEntity.setStatus(4);//别人的挂起当做归档类型
                    dealdata(scanEntity);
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


}
