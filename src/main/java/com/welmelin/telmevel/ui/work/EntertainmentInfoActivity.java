package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.work.adapter.EntertainFeeDetailsAdapter;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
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
 * [宴请]单据信息<br/>
 *
 * Class Directory:com.welmelin.telmevel.ui.work.EntertainmentInfoActivity<br/>
 */
public class EntertainmentInfoActivity extends BaseActivity {

    TextView tv_HideEntertainmentMessage;
    LinearLayout llButton;
    TitleTextView ttvOperatorDept;
    TitleTextView ttvOperatorUser;
    TitleTextView ttvBudDate;
    TitleTextView ttvEntertainReason;
    TitleTextView ttvEntertainCustomerCode;
    TitleTextView ttvEntertainObject;
    TitleTextView ttvEntertainStart;
    TitleTextView ttvEntertainEnd;
    TitleTextView ttvVisitor;
    TitleTextView ttvVisitDays;
    TitleTextView ttvEntourage;
    TitleTextView ttvEntourageCount;
    TitleTextView ttvProj;
    TitleTextView ttvClient;
    TitleTextView ttvSupplier;
    TitleTextView ttvUseCar;
    TitleTextView ttvCarAmount;
    TitleTextView ttvRoadAmount;
    TitleTextView ttvMealAmount;
    TitleTextView ttvHotelAmount;
    TitleTextView ttvGiftFee;
    TitleTextView ttvOtherAmount;
    TitleTextView ttvAmount;
    TitleTextView ttvPerCapitaAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvHuilv;
    TitleTextView ttvBamount;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    Button btnRefuse;
    Button btnBack;
    Button btnAgree;
    FormCheckHeadView fchvReseved;
    FormUserInfoReView fuirvData;
    ProcListView plvList;
    ListView lvVisitorDetails;
    TitleTextView ttvCategory;
    TitleTextView ttvExpenseDesc;
    TitleTextView ttvType;
    ListView lvFeeDetails;
    Button btnUrge;
    Button btnWithdraw;
    ApproverView avApprover;
    ListView lvPlanDetails;
    TitleTextView ttvCc;

    public static final int CHOOSE_APPROVER = 0;

    /**
     * taskId
     **/
    private int taskId;
    /**
     * procId
     **/
    private int procId;
    /**
     * 流程Guid
     **/
    private String flowGuid;
    private int type;
    /**
     * 申请单明细
     **/
    private List<DetailEntity> formDetails = new ArrayList<>();
    private EntertainFeeDetailsAdapter adapter;
    private List<ViewInfoEntity> detailslists = new ArrayList<>();

    private boolean isEdit;

    /**
     * 活动方案表明细
     **/
    private List<DetailEntity> planformDetails = new ArrayList<>();
    private EntertainFeeDetailsAdapter planadapter;
    private List<ViewInfoEntity> plandetailslists = new ArrayList<>();
    private boolean isHeGui;
    private boolean loadmore = true;
    private boolean planloadmore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because the base class appears to build the
        // layout and call initView from there, and initView already branches on type, so type must
        // be set first.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
            isEdit = bundle.getBoolean("ISEDIT");
        }
        // Keep this call after the extras are read; moving it earlier would run the view setup
        // while type, taskId and procId still hold their zero defaults.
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
        setContentViewMy(R.layout.activity_entertainment_info);
        // Type 2 shows the approval buttons. Type 3 reuses the withdraw button with a
        // confirm-payment label.
        if (type == 2) {
            llButton.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            btnWithdraw.setVisibility(View.VISIBLE);
            btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }
    }

    @Override
    public void initData() {
        getProcList();
        // The adapters share the lists that getFormData fills later, so those lists must be
        // changed in place and never reassigned. Mode 1 is for fee details and mode 2 for plan
        // details.
        adapter = new EntertainFeeDetailsAdapter(this, 1, formDetails, detailslists);
        lvFeeDetails.setAdapter(adapter);
        planadapter = new EntertainFeeDetailsAdapter(this, 2, planformDetails, plandetailslists);
        lvPlanDetails.setAdapter(planadapter);
    }

    @Override
    public void initListener() {
        btnUrge.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        avApprover.getHead().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            OperatorUserEntity oue = new OperatorUserEntity();
            oue.setRequestor(avApprover.getUserName());
            // The current approver id is passed only when it is not empty, and it must then parse
            // as an integer.
            if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId()))
                oue.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));

            bundle.putParcelable("CHOOSE_OFFICER", oue);
            bundle.putInt("TYPE", 4);
            bundle.putInt("OFTENUSER_TYPE", 5);
            bundle.putInt("KEY_TITLE", 1);
            startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
        });
        adapter.setOocListener(() -> {
            if(loadmore) {
                // The first tap expands the list to fit every row. The next tap collapses it back
                // to one row, and the two states keep alternating.
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, formDetails.size());
                loadmore = false;
            }else{
                ListViewHeightUtils.setListViewHeight(lvFeeDetails, 1);
                loadmore = true;
            }
        });
        planadapter.setOocListener(() -> {
            if(planloadmore) {
                // Same toggle for the plan list, tracked by its own flag so the two lists expand
                // independently.
                ListViewHeightUtils.setListViewHeight(lvPlanDetails, planformDetails.size());
                planloadmore = false;
            }else{
                ListViewHeightUtils.setListViewHeight(lvPlanDetails, 1);
                planloadmore = true;
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, "F0023");
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundle, 170);
                break;

            case R.id.btn_agree:
                // 申请日期未被修改时传0，修改过时传1
                AgreeFormActivity.launchForResult(this, "F0023", taskId, procId, getDateFormLocal().toJson(), flowGuid, "", new Gson().toJson(new CommonFieldEntity((ttvBudDate.getText().equals(ttvBudDate.getReserve1())) ? 0 : 1)));
                break;
            case R.id.btn_refuse:
                Bundle data = new Bundle();
                data.putString(BackFormActivity.TASKID, "" + taskId);
                data.putString(BackFormActivity.PROCID, "" + procId);
                data.putString(BackFormActivity.FLOWCODE, "F0023");
                startActivityForResult(BackFormActivity.class, data, 171);
                break;
            case R.id.btn_withdraw: {
                // Quick repeated taps are dropped, so only one recall request goes out.
                if (ClickUtil.isFastClick())
                    return;
                // The recall mode is 1 only for type 1. Every other type sends 2.
                NetAPI.recall("F0023", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty result just closes the screen. When type is 4, a non-empty
                        // result also only closes it. Otherwise the result must be the new process
                        // id as an integer, which reopens the form as page type 44.
                        if (!StringUtil.getInstance().isNullStr(result)) {
                            if (type == 4) {
                                finish();
                                return;
                            }
                            int procid = Integer.parseInt(result);
                            Bundle bundle = new Bundle();
                            bundle.putInt("TASKID", taskId);
                            bundle.putInt("PROCID", procid);
                            bundle.putInt("PAGETYPE", 44);
                            startActivity(EntertainmentActivity.class, bundle);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String message, Exception e) {
                        TostUtil.show(message);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);

                break;
            }
        }
    }

    /**
     * 获取审批流程
     **/
    private void getProcList() {
        // This request starts a chain that always runs in the same order: process list, then
        // canrecall when type is 1, then getIsApproveView, then getFormData. Each step starts the
        // next only from its own callbacks.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity p = new Gson().fromJson(result, ProcListEntity.class);
                    plvList.setData(p.getTaskProcListEntity());
                    int statusCode = p.getStatusCode();
                    fuirvData.setStatus(statusCode);
                    // The urge button is shown only when type is 1, the status code is neither 4
                    // nor 6, and the application-level urge flag equals 1. All three must hold.
                    boolean isShow = type == 1 && statusCode != 4
                            && statusCode != 6 && Application.getApplication().getIsUrge() == 1;
                    if (isShow)
                        btnUrge.setVisibility(View.VISIBLE);
                }
                //type为1时先检查能否撤回
                if (type == 1) {
                    canrecall();
                } else {
                    getIsApproveView();
                }
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void start() {
            }
        }, TAG);
    }

    public void canrecall() {
        // On an error this callback hides the progress and still calls getIsApproveView, so the
        // form data is loaded on this path too.
        NetAPI.canRecall("F0023", taskId, (type == 1) ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // The result is compared with the literal text "true". Any other text, including
                // "True", keeps the withdraw button hidden.
                boolean isShow = result.equals("true");
                if ((type == 1 || type == 4) && isShow) {
                    btnWithdraw.setVisibility(View.VISIBLE);
                }
                getIsApproveView();
            }

            @Override
            public void onErro(String message, Exception e) {
                dissmisProgress();
                getIsApproveView();
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {
                showProgress();
            }
        }, TAG);
    }

    public void getIsApproveView() {
        // When procId is 0 or the company check fails, the form loads straight away and isHeGui
        // keeps its default of false.
        if (procId == 0 || !CompanyUtil.isAnMeiTe()) {
            getFormData();
            return;
        }
        NetAPI.getEntertainmentIsApproveView(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only the exact result "1" sets isHeGui. Null or any other value clears it, and
                // an error still goes on to load the form. isHeGui has to be settled before
                // getFormData runs, because initViewShow reads it for HideEntertainmentMessage.
                if (result != null && result.equals("1")) {
                    isHeGui = true;
                } else {
                    isHeGui = false;
                }
                getFormData();
            }

            @Override
            public void start() {

            }

            @Override
            public void onErro(String message, Exception e) {
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getEntertainFormData(taskId, procId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                FormCreateEntity formCreateEntity = new Gson().fromJson(result, FormCreateEntity.class);
                // initViewShow runs before the detail lists are filled. It depends on isHeGui and
                // type, which were set earlier in the chain.
                List<ViewInfoEntity> infos = formCreateEntity.getFormFields() != null ? formCreateEntity.getFormFields().getMainFld() : null;
                initViewShow(infos);
                flowGuid = formCreateEntity.getFlowGuid();
                titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
                // The detail rows are appended, not replaced, so a second call of getFormData
                // would duplicate them in both adapters.
                if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_EntertainmentDetail() != null) {
                    formDetails.addAll(formCreateEntity.getFormData().getSa_EntertainmentDetail());
                }
                if (formCreateEntity.getFormFields() != null && formCreateEntity.getFormFields().getDetailFld() != null) {
                    detailslists.addAll(formCreateEntity.getFormFields().getDetailFld());
                }
                adapter.notifyDataSetChanged();

                if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_EntertainmentVisitor() != null) {
                    // This local adapter hides the fee-detail adapter field of the same name
                    // within this block.
                    MainDetailsAdapter adapter = new MainDetailsAdapter(EntertainmentInfoActivity.this, getString(R.string.laifangrenyuanxinxi),
                            formCreateEntity.getFormData().getSa_EntertainmentVisitor(), formCreateEntity.getFormFields().getEntertainmentVisitorFld());
                    adapter.bindListView(lvVisitorDetails);
                    lvVisitorDetails.setAdapter(adapter);
                }

                //添加活动方案明细数据
                if (formCreateEntity.getFormData() != null && formCreateEntity.getFormData().getSa_EntertainmentPlan() != null) {
                    planformDetails.addAll(formCreateEntity.getFormData().getSa_EntertainmentPlan());
                }
                if (formCreateEntity.getFormFields() != null && formCreateEntity.getFormFields().getDetailFilesFld() != null) {
                    plandetailslists.addAll(formCreateEntity.getFormFields().getDetailFilesFld());
                }
                planadapter.notifyDataSetChanged();
                if (formCreateEntity.isCanEndorse()) {
                    btnBack.setVisibility(View.VISIBLE);
                }
                if (fuirvData != null) {
                    fuirvData.setViewData(infos);
                    fuirvData.setUserReservedData(formCreateEntity.getCustoms());
                    fuirvData.setFormNumber(formCreateEntity.getSerialNo());
                    // The task menu is set up only when fuirvData exists, because it needs the
                    // approver name that fuirvData provides.
                    setTaskMenuView(EntertainmentInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
                }
                if (!formCreateEntity.isPrint()) {
                    setMenuGone(2);
                }
            }

            @Override
            public void onErro(String message, Exception e) {
                TostUtil.show(message);
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void initViewShow(List<ViewInfoEntity> list) {

        if (list == null || list.size() == 0)
            return;
        for (ViewInfoEntity viewInfoEntity : list) {
            View view = null;
            switch (viewInfoEntity.getFieldName()) {
                case "BudgetSubDate":     //申请日期
                    // By Java precedence this reads as (type not 2 and not 3) or not isEdit. The
                    // date field is configured only in edit mode and only for type 2 or 3;
                    // otherwise it stays in whatever state the layout gives it.
                    if (type != 2 && type != 3 || !isEdit) {
                        break;
                    }
                    if (viewInfoEntity.getIsShow() == 1) {
                        ttvBudDate.setVisibility(View.VISIBLE);
                    }
                    ttvBudDate.setTitle(viewInfoEntity.getDescription());
                    ttvBudDate.setText(viewInfoEntity.getFieldValue());
                    // The original date is stored in reserve1 so that onClick can tell whether the
                    // user changed it. Equal text sends 0 and any difference sends 1.
                    ttvBudDate.setReserve1(viewInfoEntity.getFieldValue());
                    ttvBudDate.setOnClickListener(v -> new DateTimePickerTools(EntertainmentInfoActivity.this, ttvBudDate.getTitle(), ttvBudDate.getText(),
                            (DateTimePickerTools.SingleDatePickerListener) str -> ttvBudDate.setText(str)));
                    break;
                case "Type":  //费用类型
                    view = ttvType;
                    break;
                case "Reason":   //申请事由
                    view = ttvEntertainReason;
                    break;
                case "CustomerCode":   //接待客户
                    view = ttvEntertainCustomerCode;
                    break;
                case "ReceptionObj":   //接待对象
                    view = ttvEntertainObject;
                    break;
                case "VisitDate":      //来访时间
                    view = ttvEntertainStart;
                    break;
                case "LeaveDate":     //离开时间
                    view = ttvEntertainEnd;
                    break;
                case "Visitor":      //来访代表
                    view = ttvVisitor;
                    break;
                case "VisitDays":   //来访天数
                    view = ttvVisitDays;
                    break;
                case "Entourage":   //随访人员
                    view = ttvEntourage;
                    break;
                case "EntourageCount":   //人数
                    view = ttvEntourageCount;
                    break;
                case "ExpenseCode":
                    view = ttvCategory;
                    break;
                // ExpenseType writes into the same view as ExpenseCode. Whichever field comes
                // later in the server list sets the final text, unless setViewHintAndTitle later
                // replaces it with a non-blank ExpenseCode value.
                case "ExpenseType": //报销分类1
                    ttvCategory.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ExpenseDesc": //报销分类2
                    view = ttvExpenseDesc;
                    break;
                case "ExpenseCatCode":
                    break;
                case "ProjId":        //项目id
                    view = ttvProj;
                    // The id goes into reserve1 and the display name comes from ProjName. When
                    // ProjId arrives after ProjName, a non-blank id is also written as the text by
                    // setViewHintAndTitle.
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        ttvProj.setReserve1(viewInfoEntity.getFieldValue());
                    }
                    break;
                case "ProjName":       //项目名称
                    ttvProj.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ClientId":       //客户Id
                    view = ttvClient;
                    ttvClient.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "ClientName":     //客户名称
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierId":     //供应商Id
                    view = ttvSupplier;
                    ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierName":   //供应商名称
                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                    break;
                case "HideEntertainmentMessage":   //合规时才显示的提示信息
                    // isShow is overwritten from isHeGui before setViewShow runs, so the server's
                    // own show flag for this field is ignored.
                    if (isHeGui) {
                        viewInfoEntity.setIsShow(1);
                    } else {
                        viewInfoEntity.setIsShow(0);
                    }
                    view = tv_HideEntertainmentMessage;
                    tv_HideEntertainmentMessage.setText(viewInfoEntity.getFieldValue());
                    break;
                case "IsUseCar":        //是否使用公务用车
                    // view stays null here because the text is mapped by hand. A non-blank value
                    // must parse as an integer or parseInt throws. 1 maps to yes; any other
                    // number, or a blank value, maps to no.
                    setViewShow(viewInfoEntity, ttvUseCar);
                    setViewHintAndTitle(viewInfoEntity, ttvUseCar);
                    if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                        ttvUseCar.setText((Integer.parseInt(viewInfoEntity.getFieldValue()) == 1) ? getString(R.string.yes) : getString(R.string.no));
                    } else {
                        ttvUseCar.setText(getString(R.string.no));
                    }
                    break;
                case "RentCarFee":      //车费
                    view = ttvCarAmount;
                    break;
                case "Pontage":     //路桥费
                    view = ttvRoadAmount;
                    break;
                case "MealFee":     //餐费
                    view = ttvMealAmount;
                    break;
                case "HotelFee":   //住宿费
                    view = ttvHotelAmount;
                    break;
                case "GiftFee":    //礼品费用
                    view = ttvGiftFee;
                    break;
                case "OtherFee":   //其他费用
                    view = ttvOtherAmount;
                    break;
                case "EstimatedAmount":   //预估总金额
                    // Money fields are reformatted in the entity itself before being shown, so the
                    // stored field value changes as well.
                    viewInfoEntity.setFieldValue(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    view = ttvAmount;
                    break;
                case "PerCapitaAmount":   //人均金额
                    viewInfoEntity.setFieldValue(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    view = ttvPerCapitaAmount;
                    break;
                case "CurrencyCode":   //币种Code
                    view = ttvCurrency;
                    ttvCurrency.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "Currency":   //币种
                    ttvCurrency.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ExchangeRate":   //汇率
                    view = ttvHuilv;
                    break;
                case "LocalCyAmount":   //本位币金额
                    viewInfoEntity.setFieldValue(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    view = ttvBamount;
                    break;
                case "Remark": //备注
                    view = ttvRemark;
                    break;
                case "Attachments":
                    ppfvView.setData(viewInfoEntity);
                    break;
                case "Reserved1":
                    // There is no break here on purpose. Reserved1 also shows the header view and
                    // then falls through to add its own entry.
                    fchvReseved.setVisibility(View.VISIBLE);
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    fchvReseved.addEntry(viewInfoEntity);
                    break;
                case "ApprovalMode":
                    // The approver picker is shown or hidden only for type 2. For other types it
                    // keeps its layout visibility.
                    if (type == 2) {
                        if (viewInfoEntity.getIsShow() == 1) {
                            avApprover.setVisibility(View.VISIBLE);
                        } else {
                            avApprover.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    // Title and text are set directly, so even a blank value replaces the text,
                    // before the shared handling runs again.
                    view = ttvCc;
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                default:
                    break;
            }
            // One shared exit point for fields mapped to a view. It applies the isShow flag first
            // and then the non-blank title and value.
            if (view != null) {
                setViewShow(viewInfoEntity, view);
                setViewHintAndTitle(viewInfoEntity, view);
            }
        }
    }

    /*
     * 设置单个控件的show状态
     */
    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        if (viewInfoEntity == null || view == null) {
            return;
        }
        // Only 0 and 1 change visibility. Any other value leaves the view as it was.
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
     * 设置单行文本控件的title与text
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        // Blank descriptions and blank values never overwrite what the view already shows.
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription()))
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());

            if (!StringUtil.isBlank(viewInfoEntity.getFieldValue()))
                ((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
        }
    }

    @Override
    protected void onActivityResult(int r, int result, Intent data) {
        super.onActivityResult(r, result, data);
        // Cancelled results or results without data are ignored for every request code, including
        // the approver picker.
        if (result != RESULT_OK || data == null) {
            return;
        }
        switch (r) {
            // Request codes 171 to 175 (except 173) close this screen after a successful
            // approval-related action, so the list is reloaded by the caller. 170, used by the
            // back button, is not handled here.
            case 171:
            case 172:
            case 174:
            case 175: {
                finish();
            }
            break;
            case CHOOSE_APPROVER:
                OperatorUserEntity oue = data.getParcelableExtra("CHOOSE_OFFICER");
                // The id is stored as text. It comes back out in getFromMainDate as
                // FirstHandlerUserId.
                avApprover.setUsetId("" + oue.getRequestorUserId());
                avApprover.setUserName(oue.getRequestor());
                avApprover.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
                break;

        }
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        formDataEntity.addFormMainEntity(getFromMainDate());
        return formDataEntity;
    }

    public FormMainDateEntity getFromMainDate() {

        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        // Only the first handler and, when visible, the application date are sent. The date is
        // included only if initViewShow made it visible, which happens in edit mode for type 2 or
        // 3.
        formMainDateEntity.setTableName("Sa_EntertainmentApp");
        ArrayList<String> fieldNames = new ArrayList<>();
        ArrayList<String> fieldValues = new ArrayList<>();

        fieldNames.add("FirstHandlerUserId");
        // This value may be null or empty when no approver was picked. It is added regardless, so
        // the names and values lists always stay the same length.
        fieldValues.add(avApprover.getUsetId());

        fieldNames.add("FirstHandlerUserName");
        fieldValues.add(avApprover.getUserName());

        if (ttvBudDate.getVisibility() == View.VISIBLE) {
            fieldNames.add("BudgetSubDate");
            fieldValues.add(ttvBudDate.getText());
        }

        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);

        return formMainDateEntity;
    }

}
