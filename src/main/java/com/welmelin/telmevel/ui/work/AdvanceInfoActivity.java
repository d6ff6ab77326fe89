/*
 * Shows one loan-advance approval form and lets the current user act on it by approving,
 * returning, endorsing, recalling or paying. Loading is a chain of callbacks: initData calls
 * getProcList; its success calls canrecall (type 1 or 4) or getFormData directly; getFormData then
 * fills the widgets through initViewShow. The integer type from the launching intent decides which
 * buttons appear and which server calls run. Values the user can change (first approver, budget
 * date, payment method) are held in saveHelpEntity and the widgets' reserve slots. getFromMainDate
 * turns them into the JSON report sent by agree and pay.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.expenses.BatchPayActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.BudgetInfoView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one advance form task. It keeps the task and process ids from the intent and hands
 * them to every NetAPI call and child activity it starts.
 */
public class AdvanceInfoActivity extends BaseActivity {

    /**
     * Task id from the TASKID extra. It is used for the process list, recall, urge and the process
     * picture screen.
     */
    private int     taskID;
    /**
     * Process id from the PROCID extra. It is sent with form loading, approve, return and pay.
     */
    private int     proID;

    /**
     * Page mode from the TYPE extra. Type 2 shows the approve/refuse/return bar. Type 3 turns the
     * withdraw button into a payment button. Types 1 and 4 ask the server whether recall is
     * allowed.
     */
    private int     type;
    /**
     * ISEDIT extra. When it is 1 and type is 2 or 3, the budget date and the payment method become
     * editable.
     */
    private int     isEdit;

    //流程编码
    private String  flowCode = "F0006";

    //任务节点
    private ProcListEntity      procListEntity;
    //流程查询数据
    private FormCreateEntity    entity;
    //流程数据
    private List<ViewInfoEntity>   lists;
    /**
     * Set from the loaded form. It is used for the title bar, the agree screen and the
     * new-approver dialog.
     */
    private String  flowGuid;
    //保存参数
    private FormSaveHelpEntity  saveHelpEntity = new FormSaveHelpEntity();
    //支付方式
    private List<PaymentTypeEntity> paymentTyps;

    /**
     * Request code for OfficerChooseActivity. The result is handled in onActivityResult.
     */
    public static final int CHOOSE_APPROVER = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so taskID, type and the others are already set if
        // the base class runs initView, initData or initListener from onCreate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskID = bundle.getInt("TASKID");
            proID = bundle.getInt("PROCID");
            type = bundle.getInt("TYPE");
            isEdit = bundle.getInt("ISEDIT");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {

    }


    @Override
    public void initView() {
        // Binds the shared form layout. The buttons and containers below are looked up in it and
        // start at their layout-defined visibility.
        setContentViewMy(R.layout.activity_base_info);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ll_button  = (LinearLayout) findViewById(R.id.ll_button);
        withdraw  = (Button) this.findViewById(R.id.btn_withdraw);
        back      = (Button) this.findViewById(R.id.btn_back);
        refuse    = (Button) this.findViewById(R.id.btn_refuse);
        agree     = (Button) this.findViewById(R.id.btn_agree);


        procList = (ProcListView) this.findViewById(R.id.list);
        reserved = (FormCheckHeadView) this.findViewById(R.id.reserved);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        approver = (ApproverView) findViewById(R.id.approver);
        budgetInfoView = (BudgetInfoView) findViewById(R.id.budgetinfo);


    }

    @Override
    public void initData() {

        // Type 3 reuses the withdraw button as a confirm-payment button. onClick then sends it to
        // payment rather than recall. Type 2 reveals the approval button bar.
        if(type == 3){
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(R.string.apply_filter_approve_confirm_payment);
        }
        else if(type == 2){
            ll_button.setVisibility(View.VISIBLE);
        }

        // Starts the loading chain. The form itself is only fetched after the process list
        // returns.
        getProcList();
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        ttvPmtMethod.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        // Opens the officer chooser preset with the currently chosen first approver. TYPE 4 and
        // OFTENUSER_TYPE 6 select the chooser's mode. The pick comes back under CHOOSE_APPROVER.
        approver.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity user = new OperatorUserEntity();
                user.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                // The id is stored as a string in saveHelpEntity, so it is parsed back to int only
                // when one has been chosen. For example, a stored "37" becomes 37.
                if(!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())){
                    user.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", user);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 6);
                startActivityForResult(OfficerChooseActivity.class, bundle,
                        CHOOSE_APPROVER);
            }
        });

        // Tapping the first process step opens the flow diagram for this task id.
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskID);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }

    /**
    * 点击事件
    */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_withdraw:
                // Debounces repeated taps so that payment or recall is not fired twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // getNum()==1 is the required-payment-method flag set in initViewShow. An empty
                // choice stops the action with a prompt built from the field's title.
                if(ttvPmtMethod.getNum()==1){
                    if (StringUtil.isBlank(ttvPmtMethod.getText())) {
                        TostUtil.show(getString(R.string.approve_please_choose) + ttvPmtMethod.getTitle());
                        return;
                    }
                }
                // In payment mode, users whose profile has online pay go to the batch payment
                // screen and this screen closes. Otherwise pay() is called directly. In every
                // other mode this button recalls.
                if(type==3){
                    if(UserHelper.getInstance().getUserInfoEntity().isOnlinePay()){
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", taskID+"");
                        startActivity(BatchPayActivity.class, bundle);
                        finish();
                    }else {
                        pay();
                    }
                }else{
                    recall();
                }
                break;

            // The return/endorse button goes to AddApprovalerActivity with request code 170.
            // onActivityResult has no case for 170.
            case R.id.btn_back: {
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, proID+"");
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;
            }
            // Refuse opens BackFormActivity with request 171. A successful result closes this
            // screen.
            case R.id.btn_refuse: {
                Bundle bundle = new Bundle();
                bundle.putString(BackFormActivity.TASKID, taskID+"");
                bundle.putString(BackFormActivity.PROCID, proID+"");
                bundle.putString(BackFormActivity.FLOWCODE, flowCode);
                startActivityForResult(BackFormActivity.class, bundle, 171);
                break;
            }
            case R.id.btn_agree:
                if(ttvPmtMethod.getNum()==1){
                    if (StringUtil.isBlank(ttvPmtMethod.getText())) {
                        TostUtil.show(getString(R.string.approve_please_choose) + ttvPmtMethod.getTitle());
                        return;
                    }
                }
                // The last argument flags whether the budget date was changed. reserve1 keeps the
                // value loaded from the server, so an untouched date sends 0 and a newly picked
                // one sends 1. The report JSON comes from getDateFormLocal.
                AgreeFormActivity.launchForResult(this, flowCode, taskID, proID, getDateFormLocal().toJson(), flowGuid, "", new Gson().toJson(new CommonFieldEntity(ttvBudDate.getText().equals(ttvBudDate.getReserve1())?0:1)));
                break;

            // Urge is only made visible in getProcList, for type 1 with a status other than 4 or
            // 6.
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskID, flowCode);
                break;


            // Choose type 3 asks the chooser for a payment method. The current code from reserve1
            // is passed as the preselected choice. The result returns under request 12.
            case R.id.ttv_pmt_method: {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("type_entity", (ArrayList) paymentTyps);
                bundle.putInt("choose_type", 3);
                bundle.putString("choose", StringUtil.getIntString(ttvPmtMethod.getReserve1()));
                startActivityForResult(TypeChooseActivity.class, bundle, 12);
                break;
            }

            case R.id.tv_more: {
                Bundle bundle = new Bundle();
                // The budget wrappers come from the server response and may be null. Each list is
                // added only when its wrapper exists, though the inner list can still be null.
                if(cbudEntity!=null){
                    bundle.putParcelableArrayList("DATA1", (ArrayList) cbudEntity.getCostCBud());
                }
                if(projBudEntity!=null){
                    bundle.putParcelableArrayList("DATA2", (ArrayList) projBudEntity.getProjBud());
                }
                if(actItemBud!=null){
                    bundle.putParcelableArrayList("DATA3", (ArrayList) actItemBud.getActItemBud());
                }

                startActivity(BudActivity.class, bundle);
                break;
            }

            default:
                break;
        }
    }


    private void recall() {
        // The third argument is 1 for type 1 and 2 for every other type. canrecall uses the same
        // mapping.
        NetAPI.recall(flowCode, taskID,(type!=1?2:1),new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // A non-empty body carries the new process id. For type 4 the screen simply
                // closes. For other types the screen reopens AdvanceActivity with that id and
                // PAGETYPE 44, so a body of "5021" opens process 5021.
                if (!StringUtil.getInstance().isNullStr(data)) {
                    if(type==4){
                        finish();
                    }else{
                        int recallID = Integer.parseInt(data);
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", taskID);
                        bundle.putInt("PROCID", recallID);
                        bundle.putInt("PAGETYPE", 44);
                        startActivity(AdvanceActivity.class, bundle);
                        finish();
                    }
                }else{
                    finish();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }



    /**
    * 支付接口
    */
    public void pay(){
        // The report carries only the main-table fields from getFromMainDate. The opinion text is
        // the fixed string "同意", and the delete list and attachment ids are sent empty.
        String report = getDateFormLocal().toJson();
        String  deleteJson= "";
        String gids = "";
        NetAPI.bpmpay("同意", flowCode, deleteJson, taskID,
                proID,  report,gids,"",new OkHttpHelper.MsgCallBack() {

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(RequestMsgBean data) {
                        TostUtil.show(data.getMsg());
                        finish();
                    }

                    @Override
                    public void onErro(String  errorCode, Exception e) {
                        // Error code "1001" opens a dialog for choosing a new approver on this
                        // flow and process. Any other code is shown as the toast text.
                        if(errorCode.equals("1001")){
                            new ChooseNewApprovalDialog(AdvanceInfoActivity.this, flowGuid, "" + proID).show();
                        }else {
                            TostUtil.show(errorCode);
                        }
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);

    }


    /**
     * 获取一般的表单信息
     */
    private void getFormData() {
        NetAPI.getAdvanceFormData( taskID, proID, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // The response can arrive after the activity is gone, and touching its views then
                // is skipped.
                if(isDestroy()){
                    return;
                }

                if (!StringUtil.getInstance().isNullStr(data)) {

                    // The same FormCreateEntity holds the main fields, serial number, payment
                    // types, flow guid, signatures and budget lists.
                    entity = new Gson().fromJson(data, FormCreateEntity.class);
                    lists = entity.getFormFields().getMainFld();
                    fuirvData.setFormNumber(entity.getSerialNo());
                    paymentTyps=entity.getPaymentTyps();
                    flowGuid = entity.getFlowGuid();

                    // flowGuid must be set before initViewShow and the agree button use it. The
                    // title is derived from it through ProcessUtil.
                    titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                    initViewShow();
                    sivInfo.setData(entity.getSignInfo());

                    fuirvData.setViewData(lists);
                    fuirvData.setUserReservedData(entity.getCustoms());
                    // The return/endorse button is shown only when the server allows endorsement.
                    if (entity.isCanEndorse()) {
                        back.setVisibility(View.VISIBLE);
                    }
                    // These replace the empty instances created at field initialisation with the
                    // server's values, which may be null.
                    cbudEntity = entity.getCostCBud();
                    actItemBud = entity.getActItemBud();
                    projBudEntity = entity.getProjBud();

                    // The budget section shows when at least one of the three budget lists is
                    // non-null and non-empty. It is hidden otherwise.
                    if ((cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0)
                            || (actItemBud != null && actItemBud.getActItemBud() != null
                            && actItemBud.getActItemBud().size() != 0)
                            || (projBudEntity != null && projBudEntity.getProjBud() != null
                            && projBudEntity.getProjBud().size() != 0)) {
                        llYusuan.setVisibility(View.VISIBLE);
                    }else{
                        llYusuan.setVisibility(View.GONE);
                    }


                    // Menu mode 2 is for type 2 pages and mode 1 for all others. setMenuGone(2)
                    // then removes the menu's print entry when the form is not printable.
                    if(type==2){
                        setTaskMenuView(AdvanceInfoActivity.this, 2, taskID, proID, fuirvData.getApproveName());
                    }else{
                        setTaskMenuView(AdvanceInfoActivity.this, 1, taskID, proID, fuirvData.getApproveName());
                    }
                    if(! entity.isPrint()) {
                        setMenuGone(2);
                    }
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }


    /**
     * 获取流程步骤
     */
    private void getProcList() {
        NetAPI.getProcList( taskID, new OkHttpHelper.DefaultCallBack() {

            // No progress is shown here, but complite still dismisses it. getFormData or canrecall
            // shows their own progress.
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    procListEntity = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    scrollView.setVisibility(View.VISIBLE);

                    // Status 4 and 6 suppress the urge button. Urge also requires type 1 and the
                    // application-wide isUrge flag equal to 1.
                    int statusCode = procListEntity.getStatusCode();
                    fuirvData.setStatus(statusCode);
                    boolean isUrgeIsVisible = (type == 1 && statusCode != 4 && statusCode != 6
                            && Application.getApplication().getIsUrge() == 1);
                    if (isUrgeIsVisible) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // The scroll reset and the next load step run even when the body was empty.
                scrollView.scrollTo(0, 0);
                if(type==1||type==4) {
                    canrecall();
                }else{
                    getFormData();
                }
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }


    /**
     * 处理各页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case CHOOSE_APPROVER:
                    OperatorUserEntity user = (OperatorUserEntity) data.getParcelableExtra("CHOOSE_OFFICER");
                    // The approver id is stored as a string, for example 37 becomes "37".
                    // getFromMainDate later sends it with the name under the FirstHandler keys.
                    saveHelpEntity.setFirstHandlerUserId(user.getRequestorUserId()+"");
                    saveHelpEntity.setFirstHandlerUserName(user.getRequestor());
                    approver.setApproveNameAndHead(user.getRequestor(),user.getPhotoGraph(),user.getGender());
                    break;

                // Refuse (171) and the other child screens that return these codes end the task,
                // so this screen closes.
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;


                // The chosen payment type fills the visible text with its mode name and reserve1
                // with its code. getFromMainDate sends both.
                case 12:
                    PaymentTypeEntity pt = data.getParcelableExtra("type");
                    ttvPmtMethod.setText(pt.getPayMode());
                    ttvPmtMethod.setReserve1(pt.getPayCode());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Form widgets keyed to server field names in initViewShow. The TitleTextView reserve1 slot
     * holds the id or code behind the displayed text.
     */
    TitleListView tlvTravelForm;    //出差申请单号
    TitleTextView ttvCc;    //抄送给
    TitleListView tlvFeeForm;   //费用申请单号
    TitleTextView ttvAdvanceType;   //借款种类
    TitleTextView ttvCategory;  //费用类别
    TitleTextView ttvAdvanceAmount; //暂借款金额
    TitleTextView ttvCurrency;  //币种
    TitleTextView ttvCapAmount; //资金化金额
    TitleTextView ttvHuilv; //汇率
    TitleTextView ttvBamount;   //本位币金额
    /**
     * Besides text, reserve1 holds the payment code, and num 1 marks the method as required before
     * approve or pay.
     */
    TitleTextView ttvPmtMethod; //支付方式
    TitleTextView ttvBackDate;  //还款期限
    TitleTextView ttvBankAccount;   //银行账户
    TitleTextView ttvDepositBank;   //开户行
    TitleTextView ttvProvince;  //地区
    TitleTextView ttvBankOutlets;   //银行网点
    TitleTextView ttvRoutingNumber; //寻路编码
    TitleTextView ttvSwiftCode; //SWIFT码
    TitleTextView ttvCnaps; //联行号
    /**
     * reserve1 keeps the date loaded from the server, so the agree button can tell whether the
     * user changed it.
     */
    TitleTextView ttvBudDate;   //预计执行时间
    TextView tvMore;    //预算执行情况
    TitleTextView ttvRemark;    //备注
    TitleTextView ttvAdvanceReason; // 借款原因
    //供应商
    TitleTextView ttvSupplier;
    //供应商账户
    TitleTextView ttvPayee;
    TitleTextView ttvProj;

    private ScrollView scrollView;
    private ApproverView approver;
    private ImageView iv_status;
    private LinearLayout ll_button;
    private Button   withdraw;
    private Button   back;
    private Button   refuse;
    private Button   agree;
    Button btnUrge;             //催办

    /**
     * 人信息
     */
    FormUserInfoReView fuirvData;

    private ProcListView                procList;

    private FormCheckHeadView           reserved;
    PhotoPickerAndFileView                  ppfvView;
    LinearLayout llYusuan;
    SignInfoView sivInfo;

    /**
     * Defaults to empty instances. getFormData overwrites them with the server's budget data,
     * which may be null.
     */
    private CostCbudEntity  cbudEntity = new CostCbudEntity();
    private CostCbudEntity  actItemBud = new CostCbudEntity();
    private ProjBudEntity   projBudEntity = new ProjBudEntity();
    private BudgetInfoView              budgetInfoView;
    /**
     * Collects clearing bank, province, city, bank name and code values from the form fields as
     * they are read.
     */
    private BankInfoEntity              bankInfoEntity = new BankInfoEntity();


    /**
     * 界面控件赋值
     */
    private void initViewShow() {
        // The surplus panel is shown up front. A LastAdvanceAmount field later hides it or
        // replaces its text.
        budgetInfoView.setVisibility(View.VISIBLE);//上次借款未使用

        String surplusAmount = getString(R.string.shangcijiekuanhaiweishiyong);
        surplusAmount = String.format(surplusAmount,"10000");
        budgetInfoView.setString(surplusAmount);


        // Without a field list, only the panel above is set and every widget keeps its layout
        // state.
        if(lists==null){
            return;
        }

        for (int i =0; i<lists.size();i++ ) {
            ViewInfoEntity vie = lists.get(i);
            // Switching on a null String would throw, so fields without a name are skipped.
            if(!StringUtil.getInstance().isNullStr(vie.getFieldName())){
                switch (vie.getFieldName()) {
                    // The budget date is filled only when editable (type 2 or 3 with isEdit 1).
                    // The date picker writes back through the closure. Otherwise the widget keeps
                    // its layout visibility, and getFromMainDate sends it only if visible.
                    case "BudgetSubDate":   //预计执行时间
                        if(type==2||type==3){
                            if(isEdit==1) {
                                if (vie.getIsShow() == 1) {
                                    ttvBudDate.setVisibility(View.VISIBLE);
                                }
                                ttvBudDate.setTitle(vie.getDescription());
                                ttvBudDate.setText(vie.getFieldValue());
                                ttvBudDate.setReserve1(vie.getFieldValue());
                                ttvBudDate.setOnClickListener(view -> new DateTimePickerTools(AdvanceInfoActivity.this, ttvBudDate.getTitle(), ttvBudDate.getText(), new AdvanceInfoActivityClosure7(AdvanceInfoActivity.this)));
                            }
                        }
                        break;
                    // Each case of this kind applies the field's isShow flag, then fills the title
                    // and value when they are non-blank.
                    case "RepayDate":   //还款期限
                        setViewShow(vie,ttvBackDate);
                        setViewHintAndTitle(vie,ttvBackDate);
                        break;
                    case "Type":    //借款种类
                        setViewShow(vie,ttvAdvanceType);
                        setViewHintAndTitle(vie,ttvAdvanceType);
                        break;
                    case "LocalCyAmount":   //暂借款金额
                        setViewShow(vie,ttvAdvanceAmount);
                        setViewHintAndTitle(vie,ttvAdvanceAmount);
                        break;
                    case "CapitalizedAmount":   //资金化金额
                        setViewShow(vie,ttvCapAmount);
                        setViewHintAndTitle(vie,ttvCapAmount);
                        break;
                    case "Attachments":   //附件
                        ppfvView.setData(vie);
                        break;
                    // Code fields (CurrencyCode, ProjId, ExpenseCode, TravelNumber, FeeAppNumber)
                    // set visibility and title, and store their value in reserve1. The matching
                    // name field sets the text. When the code field comes later in the list, its
                    // value overwrites the name text.
                    case "CurrencyCode":    //币种
                        setViewShow(vie,ttvCurrency);
                        setViewHintAndTitle(vie,ttvCurrency);
                        ttvCurrency.setReserve1(vie.getFieldValue());
                        break;
                    case "Currency":
                        ttvCurrency.setText(vie.getFieldValue());
                        break;
                    case "ExchangeRate":    //汇率
                        setViewShow(vie,ttvHuilv);
                        setViewHintAndTitle(vie,ttvHuilv);
                        break;
                    case "Amount":  //本位币金额
                        setViewShow(vie,ttvBamount);
                        setViewHintAndTitle(vie,ttvBamount);
                        break;
                    // The selector is clickable only in editable type 2/3 pages. setIsNotSelect
                    // takes 0 for selectable and 1 for locked. Required status (num 1) is set only
                    // when editable and the server marks the field required.
                    case "PmtMethod":   //支付方式
                        setViewShow(vie,ttvPmtMethod);
                        setViewHintAndTitle(vie,ttvPmtMethod);
                        if(type==2||type==3){
                            ttvPmtMethod.setIsNotSelect(isEdit==1?0:1);
                            if(isEdit==1&&vie.getIsRequired()==1){
                                ttvPmtMethod.setNum(1);
                            }
                        }else {
                            ttvPmtMethod.setIsNotSelect(1);
                        }
                        break;
                    case "PmtMethodId":
                        ttvPmtMethod.setReserve1(vie.getFieldValue());
                        break;
                    case "Reason":  //借款原因
                        setViewShow(vie,ttvAdvanceReason);
                        setViewHintAndTitle(vie,ttvAdvanceReason);
                        break;
                    case "BankAccount": //银行账户信息
                        setViewShow(vie,ttvBankAccount);
                        setViewHintAndTitle(vie,ttvBankAccount);
                        break;
                    case "DepositBank": //银行账户信息
                        setViewShow(vie,ttvDepositBank);
                        setViewHintAndTitle(vie,ttvDepositBank);
                        bankInfoEntity.setClearingBank(vie.getFieldValue());
                        break;
                    // Province and city both rebuild the combined text from bankInfoEntity, so the
                    // result holds both parts whichever field arrives second. For example,
                    // province "A" then city "B" gives A and B joined by "/".
                    case "BankProvince":    //银行账户信息
                        bankInfoEntity.setProvinceName(vie.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                        break;
                    case "BankCity":    //银行账户信息
                        setViewShow(vie,ttvProvince);
                        setViewHintAndTitle(vie,ttvProvince);
                        bankInfoEntity.setCityName(vie.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                        break;

                    case "BankOutlets": //银行网点
                        setViewShow(vie,ttvBankOutlets);
                        setViewHintAndTitle(vie,ttvBankOutlets);
                        bankInfoEntity.setBankName(vie.getFieldValue());
                        break;
                    case "RoutingNumber":   //寻路编码
                        setViewShow(vie,ttvRoutingNumber);
                        setViewHintAndTitle(vie,ttvRoutingNumber);
                        break;
                    case "SwiftCode":   //SWITF码
                        setViewShow(vie,ttvSwiftCode);
                        setViewHintAndTitle(vie,ttvSwiftCode);
                        break;

                    case "Remark":  //备注
                        setViewShow(vie,ttvRemark);
                        setViewHintAndTitle(vie,ttvRemark);
                        break;


                    case "CNAPS": //联行号
                        setViewShow(vie,ttvCnaps);
                        setViewHintAndTitle(vie,ttvCnaps);
                        bankInfoEntity.setBankNo(vie.getFieldValue());
                        break;

                    case "BankNo":
                        bankInfoEntity.setClearingBankNo(vie.getFieldValue());
                        break;

                    case "BankCode":
                        bankInfoEntity.setClearingBankCode(vie.getFieldValue());
                        break;

                    case "BankProvinceCode":
                        bankInfoEntity.setProvinceCode(vie.getFieldValue());
                        break;

                    case "BankCityCode":
                        bankInfoEntity.setCityCode(vie.getFieldValue());
                        break;

                    case "SupplierId":
                        ttvSupplier.setReserve1(vie.getFieldValue());
                        break;

                    case "SupplierName":
                        setViewShow(vie,ttvSupplier);
                        setViewHintAndTitle(vie,ttvSupplier);
                        break;

                    case "Payee":
                        setViewShow(vie,ttvPayee);
                        setViewHintAndTitle(vie,ttvPayee);
                        break;


                    case "ProjName":
                        ttvProj.setText(vie.getFieldValue());
                        break;

                    case "ProjId":
                        setViewShow(vie,ttvProj);
                        setViewHintAndTitle(vie,ttvProj);
                        ttvProj.setReserve1(vie.getFieldValue());
                        break;

                    case "TravelNumber":
                        setViewShow(vie,tlvTravelForm);
                        setViewHintAndTitle(vie,tlvTravelForm);
                        tlvTravelForm.setReserve1(vie.getFieldValue());
                        break;

                    case "TravelInfo":
                        tlvTravelForm.setText(vie.getFieldValue());
                        break;


                    case "FeeAppInfo":
                        tlvFeeForm.setText(vie.getFieldValue());
                        break;

                    case "FeeAppNumber":
                        setViewShow(vie,tlvFeeForm);
                        setViewHintAndTitle(vie,tlvFeeForm);
                        tlvFeeForm.setReserve1(vie.getFieldValue());
                        break;

                    case "ExpenseCode":
                        setViewShow(vie,ttvCategory);
                        setViewHintAndTitle(vie,ttvCategory);
                        ttvCategory.setReserve1(vie.getFieldValue());
                        break;

                    case "ExpenseType":
                        ttvCategory.setText(vie.getFieldValue());
                        break;


                    case "CcUsersName":
                        setViewShow(vie,ttvCc);
                        ttvCc.setTitle(vie.getDescription());
                        ttvCc.setText(vie.getFieldValue());
                        break;

                    case "CcUsersId":
                        ttvCc.setReserve1(vie.getFieldValue());
                        break;

                    // Reserved1 alone makes the reserved block visible; the other reserved fields
                    // only add entries, so without Reserved1 they stay hidden.
                    case "Reserved1":
                        reserved.setVisibility(View.VISIBLE);
                        reserved.addEntry(vie);
                        break;

                    case "Reserved2":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved3":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved4":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved5":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved6":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved7":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved8":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved9":
                        reserved.addEntry(vie);
                        break;

                    case "Reserved10":
                        reserved.addEntry(vie);
                        break;

                    // Only type 2 pages let the server show or hide the approver picker.
                    case "ApprovalMode":
                        if (type == 2) {
                            if (vie.getIsShow() == 1) {
                                approver.setVisibility(View.VISIBLE);
                            } else {
                                approver.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // An empty value or one numerically equal to zero hides the panel.
                    // BigDecimal.compareTo ignores scale, so "0.00" hides it too. Any other amount
                    // is money-formatted into the surplus message.
                    case "LastAdvanceAmount":
                        if (StringUtil.getInstance().isNullStr(vie.getFieldValue())) {
                            budgetInfoView.setVisibility(View.GONE);
                        }else{
                            BigDecimal surplusAmounts = BigDecimalUtil.newBigdecimal(vie.getFieldValue());
                            if (surplusAmounts.compareTo(BigDecimal.ZERO) == 0) {
                                budgetInfoView.setVisibility(View.GONE);
                            }else {
                                budgetInfoView.setVisibility(View.VISIBLE);
                                String
                                        surplusAmount2 = getString(R.string.shangcijiekuanhaiweishiyong);
                                surplusAmount2 = String.format(surplusAmount2,MoneyUtils.defaultformatMoneyMyBigDecimal(vie.getFieldValue()));
                                budgetInfoView.setString(surplusAmount2);
                            }
                        }
                        break;



                }
            }

        }
    }


    /**
     * isShow 1 shows the view, 0 hides it with GONE, and any other value leaves the current
     * visibility. Null arguments do nothing.
     */
    private void setViewShow(ViewInfoEntity vie, View view) {
        if (vie != null && view != null) {
            int isShow = vie.getIsShow();
            switch (isShow) {
                case 1:
                    view.setVisibility(View.VISIBLE);
                    break;

                case 0:
                    view.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Dispatches on the widget class, since each has its own setTitle and setText. Views of other
     * classes are left untouched.
     */
    private void setViewHintAndTitle(ViewInfoEntity vie, View view){
        if (view instanceof TitleTextView) {
            // Blank descriptions or values keep whatever title or text the widget already has, so
            // layout defaults survive missing data.
            if (!StringUtil.isBlank(vie.getDescription())) {
                ((TitleTextView)view).setTitle(vie.getDescription());
            }

            if (!StringUtil.isBlank(vie.getFieldValue())) {
                ((TitleTextView)view).setText(vie.getFieldValue());

            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(vie.getDescription())) {
                ((TitleListView)view).setTitle(vie.getDescription());
            }
            if (!StringUtil.isBlank(vie.getFieldValue())) {
                ((TitleListView)view).setText(vie.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(vie.getDescription())) {
                ((TitleEditText) view).setTitle(vie.getDescription());
            }
            if (!StringUtil.isBlank(vie.getFieldValue())) {
                ((TitleEditText) view).setText(vie.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(vie.getDescription())) {
                ((VoiceEditText) view).setTitle(vie.getDescription());
            }
            if (!StringUtil.isBlank(vie.getFieldValue())) {
                ((VoiceEditText) view).setText(vie.getFieldValue());
            }
        }
    }


    /**
     * 是否允许撤回
     */
    public void canrecall(){
        // On success, getFormData runs after the permission check. onErro dismisses progress
        // itself because it does not pass through getFormData's start/complite pair.
        NetAPI.canRecall(flowCode, taskID,(type!=1?2:1), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            // Only the exact string "true" counts as permission; any other payload leaves the
            // withdraw button hidden. getFormData is chained here so the form loads after the
            // recall check; on error the message is shown and it is called too.
            @Override
            public void onSuccess(String data) {
                boolean result = (data.equals("true"));
                if((type==1||type==4)&&result){
                    withdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
                TostUtil.show(msg);
                getFormData();
            }

            // Left empty, so the progress from start stays up until getFormData's complite
            // dismisses it.
            @Override
            public void complite() {

            }
        },TAG);

    }

    /**
     * Wraps only the main-table entity. agree and pay both serialise this as the form report.
     */
    public FormDataEntity getDateFormLocal() {

        FormDataEntity entity = new FormDataEntity();
        entity.addFormMainEntity(getFromMainDate());
        return entity;
    }

    /**
     * Builds parallel name and value lists, where index i of values belongs to index i of names.
     * The two FirstHandler entries are always present. The budget date and the payment method
     * follow only when their widgets are visible.
     */
    public FormMainDateEntity getFromMainDate() {

        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_ExpAdvance");
        List<String> names= new ArrayList<>();
        names.add("FirstHandlerUserId");
        names.add("FirstHandlerUserName");
        List<String> values= new ArrayList<>();
        // A missing value stays null rather than the text "null". A chosen approver's id and name
        // go in as strings.
        for(String each : names){
            Object value = getValuesFromKey(each);
            values.add(value==null?null:""+value);
        }

        //预算执行时间
        if(ttvBudDate.getVisibility() == View.VISIBLE) {
            names.add("BudgetSubDate");
            values.add(ttvBudDate.getText());
        }

        //支付方式
        if(ttvPmtMethod.getVisibility() == View.VISIBLE) {
            names.add("PmtMethod");
            values.add(ttvPmtMethod.getText());
            names.add("PmtMethodId");
            values.add(StringUtil.getIntString(ttvPmtMethod.getReserve1()));
        }


        mainDateEntity.setFieldNames(names);
        mainDateEntity.setFieldValues(values);
        return mainDateEntity;


    }

    /**
     * Resolves the fixed field names to saveHelpEntity values. Any other key, or a null or empty
     * key, yields null.
     */
    private Object getValuesFromKey(String key) {

        if(StringUtil.getInstance().isNullStr(key)){
            return null;
        }

        switch (key) {
            case "FirstHandlerUserId":
                return saveHelpEntity.getFirstHandlerUserId();

            case "FirstHandlerUserName":
                return saveHelpEntity.getFirstHandlerUserName();

            default:
                return null;

        }
    }
}
