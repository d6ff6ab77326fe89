package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ExpenseDetailsActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordSumAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraDaiRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.ListViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.SignInfoView;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常费用报销单审核
 */
public class DailyReviewActivity extends BaseActivity {
    private FormCheckHeadView mheadView;
    LinearLayout llYusuan;
    private ScrollView mainView;
    /**
     * 报销信息，报销单明细
     */
    private TextView mAmountInfo, mdetails;
    /**
     * 费用报销单
     */
    private ListViewInScrollView mlistview;
    private boolean loadmore = true;
    private TraDaiRecordsAdapter eAdapter;
    private List<ExpenseRecordEntity> eREntities;

    /**
     * 流程信息
     */
    private ProcListEntity procListEntity;
    private ProcListView procList;
    private ApproverView mapprover;

    /**
     * 底部按钮
     */
    private Button refuse, back, agree, withdraw;

    /**
     * 审核意见
     */
    VoiceEditText vetRemark;
    /**
     * 流程id、任务id、menu
     */
    private int procId, taskId, type;

    CostShareView csvDetails;
    /**
     * 日常费用报销单
     */
    private List<ViewInfoEntity> vIEntities;

    /**
     * 是否提示发票连号
     */
    private int isConsecutiveNumbersTip;

    private LinearLayout ll_button;
    /**
     * 选择审批人
     */
    public static final int CHOOSE_APPROVER = 0;

    FormUserInfoReView fuirvData;
    SignInfoView sivInfo;
    private boolean isload = true;
    private String flowGuid;
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private String overInfo = "";
    Button btnUrge;
    private OperatorUserEntity operatorUser;
    ClaimPolicyView cpvTop, cpvBottom;
    private FormRuleEntity formRuleEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    private String shareDeptIds = "";
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    ListView lvPayeeDetails;
    private MainDetailsAdapter mdAdapter;

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_daily_review);
        mainView = (ScrollView) findViewById(R.id.sv_main);

        mheadView = (FormCheckHeadView) findViewById(R.id.form_head);
        // 初始化view
        mAmountInfo = (TextView) findViewById(R.id.tv_amountinfo);
        mlistview = (ListViewInScrollView) findViewById(R.id.lv_expenselist);
        mdetails = (TextView) findViewById(R.id.iv_show_details);
        mResaon = (TitleTextView) findViewById(R.id.ttv_review_reason);
        mTravel = (TitleListView) findViewById(R.id.tlv_review_travel);
        mdocNum = (TitleTextView) findViewById(R.id.ttv_review_docnum);
        mproj = (TitleTextView) findViewById(R.id.ttv_review_proj);

        mReserved = (FormCheckHeadView) findViewById(R.id.reserved);

        procList = (ProcListView) findViewById(R.id.list);
        mapprover = (ApproverView) findViewById(R.id.approver);

        /* 显示底部按钮 */
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);
        if (type == 2)
            ll_button.setVisibility(View.VISIBLE);

        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }

    }

    @Override
    public void initData() {
        vIEntities = new ArrayList<>();
        eREntities = new ArrayList<>();
        eAdapter = new TraDaiRecordsAdapter(this, 2, eREntities);
        mlistview.setAdapter(eAdapter);
        mdAdapter = new MainDetailsAdapter(this, getString(R.string.shoukuanren1), formDetails, detailslists);
        mdAdapter.bindListView(lvPayeeDetails);
        lvPayeeDetails.setAdapter(mdAdapter);
    }

    @Override
    public void initListener() {
        mdetails.setOnClickListener(this);
        btnUrge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        mapprover.getHead().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
                operatorUserEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                if (!StringUtil.getInstance()
                        .isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    operatorUserEntity.setRequestorUserId(
                            Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
                bundle.putInt("TYPE", 4);
                bundle.putInt("OFTENUSER_TYPE", 3);
                bundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
            }
        });


        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ExpenseRecordEntity expenseRecordEntity = eREntities.get(position);
                expenseRecordEntity.setLocalCyAmount(BigDecimalUtil.newBigdecimal("0"));
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 2);
                bundle.putParcelable("DATA", expenseRecordEntity);
                bundle.putString("PROCID", procId + "");
                bundle.putString("FLOWGUID", flowGuid);
                startActivity(ExpenseReviewActivity.class, bundle);
            }
        });

        eAdapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
            @Override
            public void isOnClick(int i) {
                eREntities.get(i).setSure(true);
                eAdapter.notifyDataSetChanged();
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 查看预算相关
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                if (cbudEntity != null) {
                    bundle.putParcelableArrayList("DATA1", (ArrayList) cbudEntity.getCostCBud());
                }
                if (projBudEntity != null) {
                    bundle.putParcelableArrayList("DATA2", (ArrayList) projBudEntity.getProjBud());
                }
                if (actItemBud != null) {
                    bundle.putParcelableArrayList("DATA3", (ArrayList) actItemBud.getActItemBud());
                }
                startActivity(BudActivity.class, bundle);
                break;
            case R.id.ttv_isRece:
                List<String> invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));
                OptionsPickerView pvOptions;

                pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                ttvIsRece.setText(invoicelist.get(options1));
                            }
                        }).setTitleText(ttvIsRece.getTitle()).build();
                pvOptions.setPicker(invoicelist, null, null);
                pvOptions.show();

                break;
            case R.id.iv_show_details:
                if (loadmore) {
                    ListViewHeightUtils.setListViewHeight(mlistview, eREntities.size());
                    eAdapter.setList(eREntities);
                    loadmore = false;

                    mdetails.setText(R.string.shouqi);
                    Drawable after = getResources().getDrawable(R.mipmap.details_close);
                    after.setBounds(0, 0, 36, 36);
                    mdetails.setCompoundDrawables(null, null, after, null);

                } else {
                    ListViewHeightUtils.setListViewHeight(mlistview, 4);
                    eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
                    loadmore = true;
                    mdetails.setText(getString(R.string.zhankai));
                    Drawable after = getResources().getDrawable(R.mipmap.details_open);
                    after.setBounds(0, 0, 36, 36);
                    mdetails.setCompoundDrawables(null, null, after, null);
                }
                break;
            case R.id.tlv_entertain:
                if (!StringUtil.isBlank(tlvEntertain.getReserve1()) && Integer.parseInt(tlvEntertain.getReserve1()) != 0) {
                    Bundle entertainReview = new Bundle();
                    entertainReview.putInt("TASKID", Integer.parseInt(tlvEntertain.getReserve1()));
                    entertainReview.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0023", 2, entertainReview);
                }
                break;
            case R.id.tlv_vehicle:
                if (!StringUtil.isBlank(tlvVehicle.getReserve1()) && Integer.parseInt(tlvVehicle.getReserve1()) != 0) {
                    Bundle vehicleReview = new Bundle();
                    vehicleReview.putInt("TASKID", Integer.parseInt(tlvVehicle.getReserve1()));
                    vehicleReview.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0024", 2, vehicleReview);
                }

                break;
            case R.id.tlv_review_feeform:
                if (!StringUtil.isBlank(tlvReviewFeeform.getReserve1()) && Integer.parseInt(tlvReviewFeeform.getReserve1()) != 0) {
                    Bundle feeformReview = new Bundle();
                    feeformReview.putInt("TASKID", Integer.parseInt(tlvReviewFeeform.getReserve1()));
                    feeformReview.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0012", 2, feeformReview);
                }

                break;
            case R.id.tlv_review_travel:
                if (!StringUtil.isBlank(mTravel.getReserve1()) && Integer.parseInt(mTravel.getReserve1()) != 0) {
                    Bundle travelReview = new Bundle();
                    travelReview.putInt("TASKID", Integer.parseInt(mTravel.getReserve1()));
                    travelReview.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0006", 2, travelReview);
                }

                break;

            case R.id.tlv_purchase:
                if (!StringUtil.isBlank(tlvPurchase.getReserve1()) && Integer.parseInt(tlvPurchase.getReserve1()) != 0) {
                    Bundle purchaseReview = new Bundle();
                    purchaseReview.putInt("TASKID", Integer.parseInt(tlvPurchase.getReserve1()));
                    purchaseReview.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0005", 2, purchaseReview);
                }

                break;
            case R.id.tlv_staff_out:
                if (!StringUtil.isBlank(tlvStaffOut.getReserve1()) && Integer.parseInt(tlvStaffOut.getReserve1()) != 0) {
                    Bundle staffOut = new Bundle();
                    staffOut.putInt("TASKID", Integer.parseInt(tlvStaffOut.getReserve1()));
                    staffOut.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0016", 2, staffOut);
                }

                break;
            case R.id.tlv_special_requirement:
                if (!StringUtil.isBlank(tlvSpecialRequirement.getReserve1()) && Integer.parseInt(tlvSpecialRequirement.getReserve1()) != 0) {
                    Bundle specialRequirement = new Bundle();
                    specialRequirement.putInt("TASKID", Integer.parseInt(tlvSpecialRequirement.getReserve1()));
                    specialRequirement.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0027", 2, specialRequirement);
                }
                break;

            case R.id.tlv_employee_training:
                if (!StringUtil.isBlank(tlvEmployeeTraining.getReserve1()) && Integer.parseInt(tlvEmployeeTraining.getReserve1()) != 0) {
                    Bundle training = new Bundle();
                    training.putInt("TASKID", Integer.parseInt(tlvEmployeeTraining.getReserve1()));
                    training.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0028", 2, training);
                }

                break;

            //同意,拒绝,弃审,批准
            case R.id.btn_agree:
                if (checkLianHao()) {
                    new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel),
                            getString(R.string.sure),

                            new CommonDialog.onDialogBtnClick() {
                                @Override
                                public void onClick() {
                                    stepToAgree();
                                }
                            }).show();
                } else {
                    stepToAgree();
                }

                break;
            case R.id.btn_refuse:
                Bundle bundleRefuse = new Bundle();
                bundleRefuse.putString(BackFormActivity.TASKID, "" + taskId);
                bundleRefuse.putString(BackFormActivity.PROCID, "" + procId);
                bundleRefuse.putString(BackFormActivity.FLOWCODE, "F0003");
                bundleRefuse.putString(BackFormActivity.ID1, tlvReviewFeeform.getReserve1());
                startActivityForResult(BackFormActivity.class, bundleRefuse, 171);
                break;
            case R.id.btn_back:
                Bundle bundleBack = new Bundle();
                bundleBack.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundleBack, 170);
                break;
            case R.id.btn_withdraw:

                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (type == 1 || type == 4) {
                    rebackForm();
                } else if (type == 3) {
                    if (!checkClaim()) return;
                    if (checkLianHao()) {
                        new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel),
                                getString(R.string.sure),

                                new CommonDialog.onDialogBtnClick() {
                                    @Override
                                    public void onClick() {
                                        stepToPay();
                                    }
                                }).show();
                    } else {
                        stepToPay();
                    }

                }
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, "F0003");
                break;
        }
    }


    public boolean checkLianHao() {
        if (CompanyUtil.isAnMeiTe() && isConsecutiveNumbersTip == 1) {
            for (ExpenseRecordEntity entity : eREntities) {
                if (entity.getTagId().contains("23") || entity.getTagId().contains("24")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void stepToAgree() {
        if (!checkClaim()) return;
        AgreeFormActivity.launchForResult(this, "F0003", taskId, procId, getDateFromLocal(), flowGuid);
    }

    public void stepToPay() {
        if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", taskId + "");
            startActivity(BatchPayActivity.class, bundle);
            finish();
        } else {
            if (!checkClaim()) return;
            pay();
        }
    }

    //隐藏无用控件，设值
    public void initShowView() {
        for (ViewInfoEntity viewInfoEntity : vIEntities) {
            if (StringUtil.isBlank(viewInfoEntity.getFieldName())) continue;
            switch (viewInfoEntity.getFieldName()) {
                case "IsReceiptOfInv":
                    setViewShow(viewInfoEntity, ttvIsRece);
                    ttvIsRece.setTitle(viewInfoEntity.getDescription());
                    if (StringUtil.isBlank(viewInfoEntity.getFieldValue()) || viewInfoEntity.getFieldValue().equals("1")) {
                        ttvIsRece.setText(getString(R.string.shoudao));
                    } else {
                        ttvIsRece.setText(getString(R.string.weishoudao));
                    }
                    break;
                case "PmtMethod":
                    setViewShow(viewInfoEntity, ttvPmtMethod);
                    ttvPmtMethod.setTitle(viewInfoEntity.getDescription());
                    ttvPmtMethod.setText(viewInfoEntity.getFieldValue());
                    break;
                case "PmtMethodId":
                    ttvPmtMethod.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "FeeAppNumber":
                    setViewShow(viewInfoEntity, tlvReviewFeeform);
                    tlvReviewFeeform.setTitle(viewInfoEntity.getDescription());
                    tlvReviewFeeform.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "FeeAppInfo":
                    tlvReviewFeeform.setText(viewInfoEntity.getFieldValue());
                    break;
                case "EntertainAppNumber":
                    setViewShow(viewInfoEntity, tlvEntertain);
                    tlvEntertain.setTitle(viewInfoEntity.getDescription());
                    tlvEntertain.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "EntertainAppInfo":
                    tlvEntertain.setText(viewInfoEntity.getFieldValue());
                    break;

                case "VehicleSvcAppNumber":
                    setViewShow(viewInfoEntity, tlvVehicle);
                    tlvVehicle.setTitle(viewInfoEntity.getDescription());
                    tlvVehicle.setReserve1(viewInfoEntity.getFieldValue());
                    break;

                case "VehicleSvcAppInfo":
                    tlvVehicle.setText(viewInfoEntity.getFieldValue());
                    break;
                case "EstimatedAmount":
                    ttvReviewEsamount.setText(viewInfoEntity.getFieldValue());
                    ttvReviewEsamount.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity, ttvReviewEsamount);
                    break;
                case "OverBudReason":
                    ttvReviewOverreason.setText(viewInfoEntity.getFieldValue());
                    ttvReviewOverreason.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity, ttvReviewOverreason);
                    break;
                case "Requestor":
                    mheadView.setApproverName(viewInfoEntity);
                    break;
                case "RequestorPhotoGraph":
                    mheadView.setApproverHead(viewInfoEntity);
                    break;
                case "RequestorGender":
                    mheadView.setGender(viewInfoEntity);
                    break;
                case "RelationFormInfo":
                    setViewShow(viewInfoEntity, tlvRelationForm);
                    tlvRelationForm.setTitle(viewInfoEntity.getDescription());

                    tlvRelationForm.setText(viewInfoEntity.getFieldValue());
                    break;
                case "RelationFormTaskIds":
                    tlvRelationForm.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "RelationFormFlowCodes":
                    tlvRelationForm.setReserve2(viewInfoEntity.getFieldValue());
                    break;
                case "StaffOutNumber":
                    setViewShow(viewInfoEntity, tlvStaffOut);
                    tlvStaffOut.setTitle(viewInfoEntity.getDescription());
                    tlvStaffOut.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "StaffOutInfo":
                    tlvStaffOut.setText(viewInfoEntity.getFieldValue());
                    break;
                case "VehicleNumber":
                    setViewShow(viewInfoEntity, tlvCar);
                    tlvCar.setTitle(viewInfoEntity.getDescription());
                    tlvCar.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "VehicleInfo":

                    tlvCar.setText(viewInfoEntity.getFieldValue());
                    break;
                case "PurchaseNumber":
                    setViewShow(viewInfoEntity, tlvPurchase);
                    tlvPurchase.setTitle(viewInfoEntity.getDescription());
                    tlvPurchase.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "PurchaseInfo":

                    tlvPurchase.setText(viewInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsNumber":
                    setViewShow(viewInfoEntity, tlvSpecialRequirement);
                    tlvSpecialRequirement.setTitle(viewInfoEntity.getDescription());
                    tlvSpecialRequirement.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsInfo":
                    tlvSpecialRequirement.setText(viewInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingNumber":
                    setViewShow(viewInfoEntity, tlvEmployeeTraining);
                    tlvEmployeeTraining.setTitle(viewInfoEntity.getDescription());
                    tlvEmployeeTraining.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingInfo":
                    tlvEmployeeTraining.setText(viewInfoEntity.getFieldValue());
                    break;
                case "AdvanceInfo": //借款信息挂载在出差登记表
                    mTravel.setText(viewInfoEntity.getFieldValue());
                    break;
                case "AdvanceNumber":
                    mTravel.setTitle(viewInfoEntity.getDescription());
                    mTravel.setReserve1(viewInfoEntity.getFieldValue());
                    setViewShow(viewInfoEntity, mTravel);
                    break;
                case "ClaimType":
                    ttvReviewClaimtype.setTitle(viewInfoEntity.getDescription());
                    ttvReviewClaimtype.setText(viewInfoEntity.getFieldValue());
                    setViewShow(viewInfoEntity, ttvReviewClaimtype);
                    break;
                case "Reason":
                    mResaon.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, mResaon);
                    break;
                case "NumberOfDocuments":
                    mdocNum.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, mdocNum);
                    break;
                case "TotalAmount":
                    ttvMainTotalAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvMainTotalAmount);
                    break;
                case "CapitalizedAmount":
                    ttvCapAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvCapAmount);
                    break;
                case "LoanAmount":
                    ttvLoanAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvLoanAmount);
                    break;
                case "OriginalActualAmount":
                    ttvOriginalActualAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvOriginalActualAmount);
                    break;
                case "ActualAmount":
                    ttvActualAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvActualAmount);
                    break;
                case "NoInvAmount":
                    ttvNoInvoiceAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvNoInvoiceAmount);
                    break;
                case "CurrencyCode":
                    ttvCurrency.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvCurrency);
                    break;
                case "Currency":
                    ttvCurrency.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(viewInfoEntity, ttvExchangeRate);
                    ttvExchangeRate.setTitle(viewInfoEntity.getDescription());
                    ttvExchangeRate.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ExchangeRateAmount":
                    setViewShow(viewInfoEntity, ttvExchangeRateAmount);
                    ttvExchangeRateAmount.setTitle(viewInfoEntity.getDescription());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(viewInfoEntity.getFieldValue()));
                    break;
                case "InvLoanAmount":
                    ttvInvLoanAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvInvLoanAmount);
                    break;
                case "InvTotalAmount":
                    ttvInvTotalAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvInvTotalAmount);
                    break;
                case "InvActualAmount":
                    ttvInvActualAmount.setTitleAndText(viewInfoEntity);
                    setViewShow(viewInfoEntity, ttvInvActualAmount);
                    break;
                case "Attachments":
                    ppfvView.setData(viewInfoEntity);
                    break;
                case "ApprovalMode":
                    if (type == 2) {
                        setViewShow(viewInfoEntity, mapprover);
                    }
                    break;
                case "FirstHandlerUserName":
                    break;
                case "IsDeptBearExps":
                    setViewShow(viewInfoEntity, ttvIsDeptBearExps);
                    ttvIsDeptBearExps.setTitle(viewInfoEntity.getDescription());
                    if ("1".equals(viewInfoEntity.getFieldValue())) {
                        ttvIsDeptBearExps.setText(getString(R.string.yes));
                    } else {
                        ttvIsDeptBearExps.setText(getString(R.string.no));
                    }
                    break;

                case "Remark":
                    setViewShow(viewInfoEntity, vetRemark);
                    vetRemark.setTitle(viewInfoEntity.getDescription());
                    vetRemark.setText(viewInfoEntity.getFieldValue());
                    break;
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                case "Reserved10":
                    mReserved.addEntry(viewInfoEntity);
                    if (mReserved.getDetails() != null)
                        if (mReserved.getDetails().getChildCount() > 0) {
                            mReserved.setVisibility(View.VISIBLE);
                        }
                    break;
                // 业务对象
                case "BnfId":
                    setViewShow(viewInfoEntity, ttvBnf);
                    ttvBnf.setTitle(viewInfoEntity.getDescription());
                    ttvBnf.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "BnfName":
                    ttvBnf.setText(viewInfoEntity.getFieldValue());
                    break;
                // 项目
                case "ProjName":
                    mproj.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ProjId":
                    mproj.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity, mproj);
                    break;
                // 客户
                case "ClientName":
                    ttvClient.setText(viewInfoEntity.getFieldValue());
                    break;
                case "ClientId":
                    ttvClient.setTitle(viewInfoEntity.getDescription());
                    setViewShow(viewInfoEntity, ttvClient);
                    break;
                // 供应商
                case "SupplierId":
                    setViewShow(viewInfoEntity, ttvSupplier);
                    ttvSupplier.setTitle(viewInfoEntity.getDescription());
                    ttvSupplier.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(viewInfoEntity.getFieldValue());
                    break;
                case "SupplierBankAccount":
                    setViewShow(viewInfoEntity, ttvSupplierBankAccount);
                    ttvSupplierBankAccount.setTitle(viewInfoEntity.getDescription());
                    ttvSupplierBankAccount.setText(StringUtil.bankAccountStr(viewInfoEntity.getFieldValue()));
                    break;
                case "SupplierBankName":
                    setViewShow(viewInfoEntity, ttvSupplierBankName);
                    ttvSupplierBankName.setTitle(viewInfoEntity.getDescription());
                    ttvSupplierBankName.setText(viewInfoEntity.getFieldValue());
                    break;
                case "Payee":
                    setViewShow(viewInfoEntity, ttvPayee);
                    ttvPayee.setTitle(viewInfoEntity.getDescription());
                    ttvPayee.setText(viewInfoEntity.getFieldValue());
                    break;
                case "BankAccount":
                    setViewShow(viewInfoEntity, ttvBankAccount);
                    ttvBankAccount.setTitle(viewInfoEntity.getDescription());
                    ttvBankAccount.setText(StringUtil.bankAccountStr(viewInfoEntity.getFieldValue()));
                    break;
                case "BankName":
                    setViewShow(viewInfoEntity, ttvClearingBank);
                    ttvClearingBank.setTitle(viewInfoEntity.getDescription());
                    ttvClearingBank.setText(viewInfoEntity.getFieldValue());
                    bankInfoEntity.setClearingBank(viewInfoEntity.getFieldValue());
                    break;
                case "BankNo":
                    bankInfoEntity.setClearingBankNo(viewInfoEntity.getFieldValue());
                    break;
                case "BankCode":
                    bankInfoEntity.setClearingBankCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankCity":
                    setViewShow(viewInfoEntity, ttvProvince);
                    ttvProvince.setTitle(viewInfoEntity.getDescription());
                    ttvProvince.setText(viewInfoEntity.getFieldValue());
                    bankInfoEntity.setCityName(viewInfoEntity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankProvinceCode":
                    bankInfoEntity.setProvinceCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankProvince":
                    bankInfoEntity.setProvinceName(viewInfoEntity.getFieldValue());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "RoutingNumber":
                    setViewShow(viewInfoEntity, ttvRoutingNumber);
                    ttvRoutingNumber.setTitle(viewInfoEntity.getDescription());
                    ttvRoutingNumber.setText(viewInfoEntity.getFieldValue());
                    bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                    break;
                case "SwiftCode":
                    setViewShow(viewInfoEntity, ttvSwiftCode);
                    ttvSwiftCode.setTitle(viewInfoEntity.getDescription());
                    ttvSwiftCode.setText(viewInfoEntity.getFieldValue());
                    bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                    break;
                case "BankCityCode":
                    bankInfoEntity.setCityCode(viewInfoEntity.getFieldValue());
                    break;
                case "BankOutlets":
                    setViewShow(viewInfoEntity, ttvBankNamme);
                    ttvBankNamme.setTitle(viewInfoEntity.getDescription());
                    ttvBankNamme.setText(viewInfoEntity.getFieldValue());
                    bankInfoEntity.setBankName(viewInfoEntity.getFieldValue());
                    break;
                case "CNAPS":
                    bankInfoEntity.setBankNo(viewInfoEntity.getFieldValue());
                    break;
                case "ShareDeptIds":
                    shareDeptIds = viewInfoEntity.getFieldValue();
                    break;
                case "CcUsersId":
                    ttvCc.setReserve1(viewInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(viewInfoEntity, ttvCc);
                    ttvCc.setTitle(viewInfoEntity.getDescription());
                    ttvCc.setText(viewInfoEntity.getFieldValue());
                    break;


            }

        }

    }

    private void setViewShow(ViewInfoEntity viewInfoEntity, View... views) {
        if (viewInfoEntity == null || views == null) return;
        int isShow = viewInfoEntity.getIsShow();
        switch (isShow) {
            case 1:
                for (View view : views) {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 0:
                for (View view : views) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isload) {
            canrecall();
            isload = false;
        }
    }

    /**
     * 判断是否能够撤回
     */
    public void canrecall() {
        NetAPI.canRecall("F0003", taskId, type != 1 ? 2 : 1,
                new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if ((type == 1 || type == 4) && data.equals("true")) {
                            withdraw.setVisibility(View.VISIBLE);
                        }
                        getFormData();
                    }

                    @Override
                    public void onErro(String errorMsg, Exception erro) {
                        dissmisProgress();
                        TostUtil.show(errorMsg);
                        getFormData();
                    }

                    @Override
                    public void complite() {

                    }


                }, TAG);
    }

    /**
     * 日常费用报销单数据
     */
    public void getFormData() {
        NetAPI.getdailyformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String data) {
                if (isDestroy()) {
                    return;
                }
                ViewTraMainEntity viewTraMainEntity = new Gson().fromJson(data, ViewTraMainEntity.class);
                if (viewTraMainEntity != null) {
                    dealData(viewTraMainEntity);
                    getProcList();
                }
            }

            @Override
            public void onErro(String errorMsg, Exception erro) {
                TostUtil.show(errorMsg);
                dissmisProgress();
            }
        }, TAG);
    }

    //流程信息
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (!StringUtil.getInstance().isNullStr(data)) {
                    procListEntity = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    int statusCode = procListEntity.getStatusCode();
                    mheadView.setStatus(statusCode);

                    // 催办按钮是否显示
                    boolean isShow = (type == 1 && statusCode != 4 && statusCode != 6
                            && Application.getApplication().getIsUrge() == 1);

                    if (isShow) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }

                mainView.scrollTo(0, 0);
            }

            @Override
            public void onErro(String errorMsg, Exception erro) {
            }
        }, TAG);

    }

    /**
     * 获取数据,并进行数据加载
     */

    public void dealData(ViewTraMainEntity viewTraMainEntity) {
        flowGuid = viewTraMainEntity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
        mheadView.setFormNumber(viewTraMainEntity.getSerialNo());
        // 费用报销单
        vIEntities = viewTraMainEntity.getFormFields().getMainFld();
        eREntities = viewTraMainEntity.getFormData().getDetail().getSa_dailyexpensedetail();
        operatorUser = viewTraMainEntity.getOperatorUser();
        eAdapter.setShowInList(viewTraMainEntity.getDetailShowFields(), viewTraMainEntity.getExpenseCodeList());
        eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
        isConsecutiveNumbersTip = viewTraMainEntity.getIsConsecutiveNumbersTip();

        if (eREntities != null && eREntities.size() < 5) {
            mdetails.setVisibility(View.GONE);
        }

        ListViewHeightUtils.setListViewHeight(mlistview, 4);

        if (eREntities != null && eREntities.size() > 1) {
            mAmountInfo.setText(getString(R.string.expenses_info) + "(" + eREntities.size() + ")");
        } else {
            mAmountInfo.setText(getString(R.string.expenses_info));
        }
        rvSum.setVisibility(View.VISIBLE);
        tvSumTitle.setVisibility(View.VISIBLE);
        rvSum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ExpenseRecordSumAdapter sumAdapter = new ExpenseRecordSumAdapter(R.layout.item_expense_sum,
                viewTraMainEntity.getFormData().getDetail().getSa_dailyexpenseSummary());
        sumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpenseDetailsActivity.launch(DailyReviewActivity.this, taskId,
                        ((ExpenseRecordEntity)adapter.getData().get(position)).getExpenseType(),
                        ((ExpenseRecordEntity)adapter.getData().get(position)).getExpenseCat(),"F0003",
                        UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0?
                                ((ExpenseRecordEntity)adapter.getData().get(position)).getAmount().
                                        toString() : ((ExpenseRecordEntity)adapter.getData().get(position)).getInvPmtAmount(),procId+"",flowGuid);
            }
        });
        rvSum.setAdapter(sumAdapter);
        initShowView();
        sivInfo.setData(viewTraMainEntity.getSignInfo());
        fuirvData.setViewData(vIEntities);
        fuirvData.setUserReservedData(viewTraMainEntity.getCustoms());
        cbudEntity = viewTraMainEntity.getCostCBud();
        actItemBud = viewTraMainEntity.getActItemBud();
        projBudEntity = viewTraMainEntity.getProjBud();
        if (cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0) {
            llYusuan.setVisibility(View.VISIBLE);
        } else if (actItemBud != null && actItemBud.getActItemBud() != null && actItemBud.getActItemBud().size() != 0) {
            llYusuan.setVisibility(View.VISIBLE);
        } else if (projBudEntity != null && projBudEntity.getProjBud() != null && projBudEntity.getProjBud().size() != 0) {
            llYusuan.setVisibility(View.VISIBLE);
        } else {
            llYusuan.setVisibility(View.GONE);
        }
        if (viewTraMainEntity.isCanEndorse())
            back.setVisibility(View.VISIBLE);
        if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().
                getTravelExpensePayeeDetailData() != null
                && viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().
                getSa_TravelExpensePayeeDetail() != null) {
            formDetails.addAll(viewTraMainEntity.getFormData().getTravelExpensePayeeDetailData().
                    getSa_TravelExpensePayeeDetail());
        }
        if (viewTraMainEntity.getFormFields() != null && viewTraMainEntity.getFormFields().
                getTravelExpensePayeeDetailFields() != null) {
            detailslists.addAll(viewTraMainEntity.getFormFields().
                    getTravelExpensePayeeDetailFields());
        }
        mdAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(lvPayeeDetails, 1);
        if (viewTraMainEntity.getFormData() != null && viewTraMainEntity.getFormData().getExpenseShareData() != null) {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), viewTraMainEntity.
                    getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        } else {
            csvDetails.setData(viewTraMainEntity.getExpenseShare(), viewTraMainEntity.getExpenseShareFields(), null);
        }
        if (viewTraMainEntity.getFormRule() != null) {
            cpvTop.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(viewTraMainEntity.getFormRule().getClaimPolicy(), false);
        }
        formRuleEntity = viewTraMainEntity.getFormRule();
        if (formRuleEntity != null)
        if (type == 2||type ==3) {
                eAdapter.setIsCheck(formRuleEntity.getCostConfirm());
            }

        //menu控制
        setTaskMenuView(this,type,taskId,procId,mheadView.getApproveName());
        if (!viewTraMainEntity.isPrint()) {
            setMenuGone(2);
        }

        //控制是否收到发票可选
        if (viewTraMainEntity.getIsReceiptOfInv() == 1 && type == 2) {
            ttvIsRece.setOnClickListener(this);
        } else {
            ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
        }
        mainView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 选择审批人
                case CHOOSE_APPROVER:
                    OperatorUserEntity operatorUserEntity = data
                            .getParcelableExtra("CHOOSE_OFFICER");
                    saveHelpEntity.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelpEntity.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    mapprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(),
                            operatorUserEntity.getGender());
                    break;
                case 171://退回费用申请
                    finish();
                    break;
                case 172:
                    finish();
                    break;
                case 174:
                case 175:
                    finish();
                    break;
            }
        }
    }

    public boolean checkClaim() {
        if (formRuleEntity != null && formRuleEntity.getCostConfirm() == 1)
            for (ExpenseRecordEntity expenseRecordEntity : eREntities) {
                if (!StringUtil.isBlank(expenseRecordEntity.getOverStd()) && BigDecimalUtil.compareTo("0", expenseRecordEntity.getOverStd()) < 0) {
                    if (!expenseRecordEntity.isSure()) {
                        TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
                        return false;
                    }
                }
            }
        return true;
    }

    /**
     * 同意和支付时提交的表单数据
     */
    public String getDateFromLocal() {
        FormDataEntity formDataEntity = new FormDataEntity();
        FormMainDateEntity formMainDateEntity = getFromMainDate();
        formDataEntity.addFormMainEntity(formMainDateEntity);
        return formDataEntity.toJson();
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
        formMainDateEntity.setTableName("Sa_DailyExpense");
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("FirstHandlerUserId");
        fieldNames.add("FirstHandlerUserName");
        List<String> fieldValues = new ArrayList<>();
        for (String field : fieldNames) {
            if (getValuesFromKey(field) != null) {
                fieldValues.add(getValuesFromKey(field) + "");
            } else {
                fieldValues.add(null);
            }

        }
        fieldNames.add("IsReceiptOfInv");
        fieldValues.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

        fieldNames.add("ShareDeptIds");
        fieldValues.add(shareDeptIds);
        formMainDateEntity.setFieldNames(fieldNames);
        formMainDateEntity.setFieldValues(fieldValues);
        return formMainDateEntity;
    }

    private Object getValuesFromKey(String field) {
        if (StringUtil.getInstance().isNullStr(field)) {
            return null;
        }
        switch (field) {

            case "FirstHandlerUserId":
                return saveHelpEntity.getFirstHandlerUserId();
            case "FirstHandlerUserName":
                return saveHelpEntity.getFirstHandlerUserName();
            default:
                return null;
        }
    }

    /**
     * 撤回
     */
    public void rebackForm() {
        NetAPI.recall("F0003", taskId, tlvReviewFeeform.getReserve1(), 0, type == 1 ?
                        1 : 2,
                new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!StringUtil.getInstance().isNullStr(data)) {
                            if (type == 4) {//直接关闭
                                finish();
                            } else {//跳转
                                int newProcId = Integer.parseInt(data);
                                Bundle toApply = new Bundle();
                                toApply.putInt("TASKID", taskId);
                                toApply.putInt("PROCID", newProcId);
                                toApply.putInt("PAGETYPE", 44);
                                startActivity(DailyExpenseActivity.class, toApply);
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onErro(String errorMsg, Exception erro) {

                    }

                }, TAG);

    }

    /**
     * 支付
     */
    public void pay() {
        String data = getDateFromLocal();
        NetAPI.bpmpay("同意", "F0003", "", taskId, procId, data, "", "",
                new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean data) {
                TostUtil.show(data.getMsg());
                finish();
            }

            @Override
            public void onErro(String errorMsg, Exception erro) {
                if ("1001".equals(errorMsg))
                    new ChooseNewApprovalDialog(DailyReviewActivity.this, flowGuid, procId + "").show();
                else
                    TostUtil.show(errorMsg);
            }


        }, TAG);

    }

    private FormCheckHeadView mReserved;
    private TitleListView mTravel;
    private TitleTextView mResaon;
    private TitleTextView mdocNum;
    private TitleTextView mproj;
    TitleListView  tlvReviewFeeform, tlvRelationForm, tlvStaffOut, tlvCar,
            tlvPurchase, tlvSpecialRequirement, tlvEmployeeTraining;
    TitleTextView ttvBnf, ttvSupplier, ttvClient, ttvSupplierBankAccount, ttvSupplierBankName,
            ttvPayee, ttvBankAccount, ttvClearingBank, ttvProvince, ttvRoutingNumber, ttvSwiftCode, ttvBankNamme,ttvCc;
    TitleTextView ttvMainTotalAmount, ttvCapAmount, ttvLoanAmount,
            ttvOriginalActualAmount, ttvActualAmount, ttvNoInvoiceAmount;
    TitleTextView  ttvCurrency, ttvExchangeRate, ttvExchangeRateAmount;
    TitleTextView ttvInvLoanAmount, ttvInvTotalAmount, ttvInvActualAmount,
            ttvIsDeptBearExps, ttvIsRece, ttvPmtMethod, ttvReviewClaimtype, ttvReviewOverreason, ttvReviewEsamount;
    TextView tvMore, tvSumTitle;
    TitleListView tlvEntertain, tlvVehicle;
    PhotoPickerAndFileView ppfvView;
    RecyclerView rvSum;
    private BankInfoEntity bankInfoEntity=new BankInfoEntity();
}
