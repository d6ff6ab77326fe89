/*
 * Shows one vehicle-service request inside an approval workflow and lets the user act on it
 * according to the entry point held in type. Loading is chained: initData asks for the process
 * list, which for types 1 and 4 first checks whether recall is allowed, and then the form data is
 * fetched and spread over the title views, the detail list and the reserved-field header. Buttons
 * launch agree, transfer, return and urge screens, or send a recall, always under the flow code
 * F0024. The approver picker and the budget date editor feed back into getFromMainDate, whose
 * field names and values form the payload sent with an approval.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.work.adapter.EntertainFeeDetailsAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆服务明细
 */

public class VehicleSvcInfoActivity extends BaseActivity {
    /**
     * Request code for the approver picker; onActivityResult uses it to copy the chosen person
     * into avApprover.
     */
    public static final int CHOOSE_APPROVER = 0;

    ProcListView plvList;
    FormUserInfoReView fuirvData;
    Button btnUrge;
    Button btnAgree;
    Button btnBack;
    Button btnRefuse;
    Button btnWithdraw;
    LinearLayout llButton;
    ApproverView avApprover;
    FormCheckHeadView fchvReseved;

    TitleTextView ttvOperatorDept;
    TitleTextView ttvOperatorUser;
    TitleTextView ttvReason;
    TitleTextView ttvCarNo ;
    TitleTextView ttvCarSize ;
    TitleTextView ttvLoadcapacity;
    TitleTextView ttvMileage;

    TitleTextView ttvCategory;  //费列
    TitleTextView ttvExpenseDesc;  //描述
    TitleTextView ttvProj;  //项目
    TitleTextView ttvClient;  //客户
    TitleTextView ttvSupplier;  //供应商

    TitleTextView ttvAmount;  //预计费用
    TitleTextView ttvCurrency;  //币种
    TitleTextView ttvHuilv;  //汇率
    TitleTextView ttvBamount;  //本币金额
    TitleTextView ttvRemark;  //备注

    TitleTextView ttvBudDate;
    /**
     * Toggle for the detail list height: true means the next tap expands the list, false means it
     * collapses.
     */
    private boolean loadmore = true;

    ListView lvFeeDetails;  //明细
    private EntertainFeeDetailsAdapter adapter;

    /**
     * These two list instances are handed to the adapter in initData, so getFormData must append
     * to them rather than replace them, or the adapter would keep showing the old lists.
     */
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();

    PhotoPickerAndFileView ppfvView;  //附件
    TitleTextView ttvCc;

    /**
     * Filled from the form response; it sets the title and is passed along when the form is
     * approved.
     */
    private String flowGuid;
    /**
     * Both ids default to 0 when the extra is absent, and every request in this screen is keyed on
     * them.
     */
    private int taskId;
    private int procId;
    //用来区分是哪个界面进入此界面
    //1.待发，2.待审，3.待支付 4.待办发
    private int type; //0表示待办
    private boolean isEdit;//是否支付可编辑 如果 type==3表示支付界面

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so type, taskId, procId and isEdit are
        // already set if the base class runs initView or initData during its own onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
            // getBoolean without a default gives false when the extra is missing, which keeps the
            // budget date read-only.
            isEdit = bundle.getBoolean("ISEDIT");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_vehicle_svc_info);

        // Only the pending-review entry shows the agree/transfer/return bar; other types keep it
        // hidden.
        if (type == 2) {//待审查看
            llButton.setVisibility(View.VISIBLE);
        }
        // The payment entry reuses the withdraw button with a confirm-payment label; its click
        // still goes to NetAPI.recall, with mode 2 because type is not 1.
        if (type == 3) { //支付进入
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {

        //获取流程信息
        getProcList();

        adapter = new EntertainFeeDetailsAdapter(this, 1, formDetails, detailslists);
        lvFeeDetails.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        btnBack.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        // Tapping the approver head opens the officer picker prefilled with the current choice;
        // the result comes back under CHOOSE_APPROVER.
        avApprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择审批人
                //用户信息的构造
                Bundle bundle = new Bundle();
                OperatorUserEntity officer = new OperatorUserEntity();
                officer.setRequestor(avApprover.getUserName());
                // The user id is kept as a string in avApprover, so it is only parsed back to an
                // int when one is present; otherwise the picker gets a name only.
                if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
                    officer.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", officer);

                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 5);
                //Title显示的类型
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });

        // Each tap flips the list between full and one-row height. With 5 detail rows, the first
        // tap sets the height for 5 rows and clears loadmore, and the second sets it for 1 row and
        // sets loadmore again.
        adapter.setOocListener(() -> {
            if (loadmore) {
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, formDetails.size());
                loadmore = false;
            } else {
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, 1);
                loadmore = true;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree://同意
                // The last argument reports whether the budget date was edited: reserve1 holds the
                // value loaded from the server, so text equal to it sends 0, and any other picked
                // date sends 1.
                AgreeFormActivity.launchForResult(this, "F0024", taskId, procId,
                        getDateFormLocal().toJson(), flowGuid, "", new Gson().toJson(new CommonFieldEntity(ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1)));
                break;
            case R.id.btn_back://转审
                Bundle bundle4 = new Bundle();
                // Ids are sent as strings because the target screens read string extras; the
                // result of request 170 has no case in onActivityResult, so this screen stays open
                // after a transfer.
                bundle4.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle4, 170);
                break;
            case R.id.btn_refuse://退回
                Bundle bundle5 = new Bundle();
                bundle5.putString(BackFormActivity.TASKID, "" + taskId);
                bundle5.putString(BackFormActivity.PROCID, "" + procId);
                bundle5.putString(BackFormActivity.FLOWCODE, "F0024");
                startActivityForResult(BackFormActivity.class, bundle5, 171);
                break;
            case R.id.btn_urge://催办
                UrgeActivity.launchForResult(this, taskId, "F0024");
                break;
            case R.id.btn_withdraw: //待审查看-》支付   待发查看-》撤回
                // A tap that isFastClick reports as a rapid repeat is ignored, so a single recall
                // request goes out per deliberate tap.
                if (ClickUtil.isFastClick()) return;

                // Uses the same mode rule as canrecall: 1 for the sent entry, 2 for every other
                // type, the payment entry included.
                NetAPI.recall("F0024", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {


                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A non-empty reply is read as the id of a new process and opens the
                        // application page with page type 44 for it; type 4 and an empty reply
                        // just close this screen.
                        if (!StringUtil.getInstance().isNullStr(result)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            int id = Integer.parseInt(result);
                            Bundle b = new Bundle();
                            b.putInt("TASKID", taskId);
                            b.putInt("PROCID", id);
                            //去申请单界面
                            b.putInt("PAGETYPE", 44);
                            startActivity(VehicleSvcActivity.class, b);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String erroString, Exception e) {
                        TostUtil.show(erroString);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
                break;
        }
    }

    private void getProcList() {
        // The progress shown by canrecall is dismissed in this request's complite as well; on
        // error only a toast appears and the chain stops, so no form data is requested.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    //流程信息
                    plvList.setData(procListEntity.getTaskProcListEntity());
                    // The status goes both to the header view and into the urge test. For type 1
                    // with status 3 and the application urge flag at 1, the urge button appears; a
                    // status of 4 or 6 keeps it hidden.
                    int status = procListEntity.getStatusCode();
                    fuirvData.setStatus(status);
                    boolean isShow = type == 1 && status != 4 && status != 6 && Application.getApplication().getIsUrge() == 1;
                    if (isShow) {//待发催办
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // Reached even when the result is empty, so the form is still loaded without
                // process data.
                if (type == 1 || type == 4) {
                    canrecall();
                } else {
                    //获取表单信息
                    getFormData();
                }
            }

            @Override
            public void onErro(String erroString, Exception e) {
                TostUtil.show(erroString);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * 判断是否显示撤回
     */
    public void canrecall() {
        // The mode argument is 1 for sent entries and 2 for all other types.
        NetAPI.canRecall("F0024", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {

                // Only the exact string "true" enables recall; a null result would throw here. On
                // error the message is shown and the form data is still fetched.
                boolean recall = result.equals("true");
                // Only the sent and to-send entries can show the withdraw button from this check;
                // other types reach here only through a direct call.
                if (type == 1
                        || type == 4) {
                    if (recall) {
                        btnWithdraw.setVisibility(View.VISIBLE);
                    }
                }
                //获取表单信息
                getFormData();
            }

            @Override
            public void onErro(String erroString, Exception e) {
                dissmisProgress();
                TostUtil.show(erroString);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getFormData() {
        // No progress or error handling here: a failed request leaves the views as they were laid
        // out.
        NetAPI.getVehicleFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity entity = new Gson().fromJson(result, FormCreateEntity.class);

                //表单数据
                initViewShow(entity.getFormFields().getMainFld());
                flowGuid = entity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));

                if (entity.getFormData() != null && entity.getFormData().getSa_VehicleSvcDetail() != null) {
                    // Details are appended; a second call on the same screen would add the rows
                    // again to the lists the adapter shares.
                    formDetails.addAll(entity.getFormData().getSa_VehicleSvcDetail());
                }

                if (entity.getFormFields() != null && entity.getFormFields().getDetailFld() != null) {
                    detailslists.addAll(entity.getFormFields().getDetailFld());
                }
                adapter.notifyDataSetChanged();
                //是否转审
                if (entity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                // The same main field list that initViewShow went through is passed on, so money
                // values reformatted there reach the header view already formatted.
                fuirvData.setViewData(entity.getFormFields().getMainFld());
                fuirvData.setUserReservedData(entity.getCustoms());
                fuirvData.setFormNumber(entity.getSerialNo());
                // Runs after setViewData, so the approver name passed in comes from the data just
                // applied.
                setTaskMenuView(VehicleSvcInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());

                boolean print = entity.isPrint();
                if (!print) {
                    // A form that cannot be printed has menu entry 2 hidden; printable forms leave
                    // the menu as set up above.
                    setMenuGone(2);
                }

            }

            @Override
            public void onErro(String erroString, Exception e) {
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }


    /**
     * 根据字段设置界面项目的显示和数据
     */
    public void initViewShow(List<ViewInfoEntity> lists) {
        // Each entry is matched by field name; names with no case are skipped. Id entries such as
        // OperatorUserId set visibility and title and keep the id in reserve1, while name entries
        // such as Operator set the visible text. Because setViewHintAndTitle also writes a
        // non-blank field value as text, the text finally shown depends on which of the pair comes
        // later in the list.
        if (lists == null || lists.size() == 0) {
            return;
        }
        for (ViewInfoEntity entity : lists) {
            switch (entity.getFieldName()) {
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    // The currency code is stored apart from the text, which the Currency entry
                    // fills with the display name.
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "Currency":
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(entity, ttvHuilv);
                    setViewHintAndTitle(entity, ttvHuilv);
                    break;
                case "CarSize":
                    setViewShow(entity, ttvCarSize);
                    setViewHintAndTitle(entity, ttvCarSize);
                    break;
                case "CarNo":
                    setViewShow(entity, ttvCarNo);
                    setViewHintAndTitle(entity, ttvCarNo);
                    break;
                case "LoadCapacity":
                    setViewShow(entity, ttvLoadcapacity);
                    setViewHintAndTitle(entity, ttvLoadcapacity);
                    break;
                case "Reason":
                    setViewShow(entity, ttvReason);
                    setViewHintAndTitle(entity, ttvReason);
                    break;
                case "Mileage":
                    setViewShow(entity, ttvMileage);
                    setViewHintAndTitle(entity, ttvMileage);
                    break;
                case "LocalCyAmount":
                    // The value is reformatted in place on the entity before display, so anything
                    // that reads this list afterwards sees the formatted amount.
                    entity.setFieldValue(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    setViewShow(entity, ttvBamount);
                    setViewHintAndTitle(entity, ttvBamount);
                    break;
                case "EstimatedAmount":
                    entity.setFieldValue(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    setViewShow(entity, ttvAmount);
                    setViewHintAndTitle(entity, ttvAmount);
                    break;
                case "Remark":
                    setViewShow(entity, ttvRemark);
                    setViewHintAndTitle(entity, ttvRemark);
                    break;
                case "Attachments":
                    // The attachment view takes the whole entity and decides on its own display.
                    ppfvView.setData(entity);
                    break;
                case "Operator":
                    ttvOperatorUser.setText(entity.getFieldValue());
                    break;
                case "OperatorUserId":
                    setViewShow(entity, ttvOperatorUser);
                    setViewHintAndTitle(entity, ttvOperatorUser);
                    ttvOperatorUser.setReserve1(entity.getFieldValue());
                    break;
                case "OperatorDept":
                    ttvOperatorDept.setText(entity.getFieldValue());
                    break;
                case "OperatorDeptId":
                    setViewShow(entity, ttvOperatorDept);
                    setViewHintAndTitle(entity, ttvOperatorDept);
                    ttvOperatorDept.setReserve1(entity.getFieldValue());
                    break;
                case "ExpenseType":
                    ttvCategory.setText(entity.getFieldValue());
                    break;
                case "ExpenseCode":
                    setViewShow(entity, ttvCategory);
                    setViewHintAndTitle(entity, ttvCategory);
                    break;
                case "ExpenseDesc":
                    setViewShow(entity, ttvExpenseDesc);
                    setViewHintAndTitle(entity, ttvExpenseDesc);
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    // Unlike the client and supplier ids, a blank project id leaves the earlier
                    // reserve1 in place.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        ttvProj.setReserve1(entity.getFieldValue());
                    }
                    break;
                case "ProjName":
                    ttvProj.setText(entity.getFieldValue());
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    ttvClient.setReserve1(entity.getFieldValue());
                    break;
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    ttvSupplier.setReserve1(entity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;

                case "CcUsersName":
                    setViewShow(entity, ttvCc);
                    // Title and text are set without the blank checks of setViewHintAndTitle, so
                    // an empty description clears the title.
                    ttvCc.setTitle(entity.getDescription());
                    ttvCc.setText(entity.getFieldValue());
                    break;
                case "CcUsersId":
                    // Keeps the copied users' ids beside the names shown in ttvCc.
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                // Only Reserved1 makes the reserved header visible; Reserved2–10 are added but
                // stay hidden if Reserved1 is absent.
                case "Reserved1":
                    fchvReseved.setVisibility(View.VISIBLE);
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved2":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved3":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved4":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved5":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved6":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved7":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved8":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved9":
                    fchvReseved.addEntry(entity);
                    break;
                case "Reserved10":
                    fchvReseved.addEntry(entity);
                    break;

                case "ApprovalMode":  //是否显示选人
                    // Approver selection is only controlled on the pending-review entry; for other
                    // types avApprover keeps its layout visibility.
                    if (type == 2) { //待审
                        if (entity.getIsShow() == 1) {
                            //显示
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "BudgetSubDate":  //报销期
                    // The budget date is only set up when the screen is editable on the review or
                    // payment entry; otherwise the view keeps its layout state and getFromMainDate
                    // leaves the field out.
                    if ((type == 2 || type == 3) && isEdit) {
                        // An isShow other than 1 does not hide the view here; it only stays hidden
                        // if the layout hides it.
                        if (entity.getIsShow() == 1) {
                            ttvBudDate.setVisibility(View.VISIBLE);
                        }
                        ttvBudDate.setTitle(entity.getDescription());
                        ttvBudDate.setText(entity.getFieldValue());
                        // reserve1 keeps the loaded date so the agree action can tell whether the
                        // user changed it.
                        ttvBudDate.setReserve1(entity.getFieldValue());
                        // Each tap opens the picker on the current title and text; the picked
                        // value is handled by the VehicleSvcInfoActivityClosure6 instance bound to
                        // this activity.
                        ttvBudDate.setOnClickListener(v -> new DateTimePickerTools(VehicleSvcInfoActivity.this, ttvBudDate.getTitle(), ttvBudDate.getText(), new VehicleSvcInfoActivityClosure6(VehicleSvcInfoActivity.this)));
                    }
                    break;

            }
        }
    }

    /**
     * 根据isShow显示或隐藏相关的view
     */

    private void setViewShow(ViewInfoEntity entity, View view) {

        // isShow 0 hides the view and 1 shows it; any other value leaves visibility as it is.
        if (entity == null || view == null) return;
        switch (entity.getIsShow()) {
            case 0: {
                view.setVisibility(View.GONE);
            }
            break;
            case 1: {
                view.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * 设置view显示的hing和title
     */

    private void setViewHintAndTitle(ViewInfoEntity entity, View view) {

        // A blank description or value leaves the existing title or text untouched, so layout
        // defaults survive. Views of other types are left unchanged.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) view).setText(entity.getFieldValue());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no intent are ignored, so a cancelled picker keeps
        // the previous approver.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case CHOOSE_APPROVER:
                OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
                // The id is stored as a string, which the head click listener parses back before
                // reopening the picker.
                avApprover.setUsetId("" + entity.getRequestorUserId());
                avApprover.setUserName(entity.getRequestor());
                avApprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
                break;
            // A successful return and results 172, 174 and 175 close this screen; none of these
            // three codes is used by the startActivityForResult calls made here.
            case 171://退回成功
            case 172:
            case 174:
            case 175:
                finish();
                break;
        }
    }

    /**
     * 同意的表单数据
     */

    public FormDataEntity getDateFormLocal() {
        // The form holds a single main-table entry built from the current screen state.
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }

    public FormMainDateEntity getFromMainDate() {
        // Names and values are parallel lists: the value at each index belongs to the name at the
        // same index, so they must always be added in pairs.
        FormMainDateEntity mainEntity = new FormMainDateEntity();
        mainEntity.setTableName("Sa_VehicleSvcApp");  //表名

        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();

        //审查
        names.add("FirstHandlerUserId");
        // When no approver has been picked, whatever avApprover holds by default is sent as the
        // handler id and name.
        values.add(avApprover.getUsetId());
        names.add("FirstHandlerUserName");
        values.add(avApprover.getUserName());

        // The date is sent only when its view is visible, which happens only on the review or
        // payment entry with isEdit set and isShow at 1.
        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            names.add("BudgetSubDate");
            values.add(ttvBudDate.getText());
        }

        mainEntity.setFieldNames(names);
        mainEntity.setFieldValues(values);

        return mainEntity;

    }


}
