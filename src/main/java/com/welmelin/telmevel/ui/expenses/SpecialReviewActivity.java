package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraDaiRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.BudgetInfoView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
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

public class SpecialReviewActivity extends BaseActivity {
    private int taskId, procId;
    private TitleListView mTravel;
    TitleListView tlvReviewFeeform, tlvEntertain, tlvVehicle,
            tlvStaffOut, tlvPurchase, tlvSpecialRequirement,
            tlvEmployeeTraining;
    private TitleTextView mResaon, mdocNum, mproj;
    TitleTextView ttvClient, ttvSupplier, ttvPayee,
            ttvBankAccount, ttvClearingBank, ttvBankNamme, ttvProvince,
            ttvBnf, ttvCc;
    TitleTextView ttvReviewEsamount,ttvReviewOverreason, ttvPmtMethod,
            ttvIsRece, ttvIsDeptBearExps, ttvReviewClaimtype;
    VoiceEditText vetRemark;
    private List<ExpenseRecordEntity> eREntities;
    private ListViewInScrollView mlistview;
    private TraDaiRecordsAdapter eAdapter;
    private TextView mAmountInfo,mdetails;
    private List<ViewInfoEntity> vIEntities;
    TextView tvMore;
    private TitleTextView mDate;
    private ScrollView mainView;
    CostShareView csvDetails;
    private FormCheckHeadView mheadView,mReserved;
    SignInfoView sivInfo;
    private ImageView mStatus;
    private ProcListView procList;
    private ApproverView mapprover;
    private LinearLayout ll_button;
    private Button withdraw, back, refuse, agree;
    private boolean loadmore = true;
    private int type;
    private ProcListEntity procListEntity;
    private BudgetInfoView budgetInfoView;
    Button btnUrge;
    private boolean isload = true;
    private String flowGuid;
    private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();
    private String isApprovalAuthority;//是否有审批权限
    public static final int CHOOSE_APPROVER = 0;// 选择审批人
    private String expenseCode;
    private FormRuleEntity formRuleEntity;
    private String overInfo="";//超预算信息
    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();
    private ProjBudEntity projBudEntity = new ProjBudEntity();
    LinearLayout llYusuan;
    private String shareDeptIds = "";
    PhotoPickerAndFileView ppfvView;
    private List<DetailEntity> formDetails = new ArrayList<>();
    ListView lvPayeeDetails;
    private MainDetailsAdapter mdAdapter;
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    FormUserInfoReView fuirvData;
    private BankInfoEntity bankInfoEntity= new BankInfoEntity();
    //审批人
    private OperatorUserEntity operatorUser;

    @Override
    protected void initTitle() {
    }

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
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_daily_review);
        mainView = (ScrollView) findViewById(R.id.sv_main);
        mheadView = (FormCheckHeadView) findViewById(R.id.form_head);
        mAmountInfo = (TextView) findViewById(R.id.tv_amountinfo);
        mlistview = (ListViewInScrollView) findViewById(R.id.lv_expenselist);
        mStatus = (ImageView) findViewById(R.id.iv_status);
        mdetails = (TextView) findViewById(R.id.iv_show_details);
        mResaon = (TitleTextView) findViewById(R.id.ttv_review_reason);
        mTravel = (TitleListView) findViewById(R.id.tlv_review_travel);
        mdocNum = (TitleTextView) findViewById(R.id.ttv_review_docnum);
        mproj = (TitleTextView) findViewById(R.id.ttv_review_proj);
        budgetInfoView = (BudgetInfoView) findViewById(R.id.budgetinfo);
        mReserved = (FormCheckHeadView) findViewById(R.id.reserved);
        procList = (ProcListView) findViewById(R.id.list);
        mapprover = (ApproverView) findViewById(R.id.approver);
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
        eAdapter = new TraDaiRecordsAdapter(this, 3, eREntities);
        mlistview.setAdapter(eAdapter);

        mdAdapter = new MainDetailsAdapter(this,getString(R.string.shoukuanren1),formDetails,detailslists);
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
                Bundle oBundle = new Bundle();
                OperatorUserEntity tempEntity = new OperatorUserEntity();
                tempEntity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
                    tempEntity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
                }
                oBundle.putParcelable("CHOOSE_OFFICER", tempEntity);
                oBundle.putInt("TYPE", 4);
                oBundle.putInt("OFTENUSER_TYPE", 3);
                oBundle.putInt("KEY_TITLE", 1);
                startActivityForResult(OfficerChooseActivity.class, oBundle, CHOOSE_APPROVER);
            }
        });
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ExpenseRecordEntity eREntity = eREntities.get(position);
                eREntity.setLocalCyAmount(BigDecimalUtil.newBigdecimal("0"));
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putParcelable("DATA", eREntity);
                bundle.putString("PROCID", "" + procId);
                bundle.putString("FLOWGUID", flowGuid);
                startActivity(ExpenseReviewActivity.class, bundle);
            }
        });
        eAdapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
            @Override
            public void isOnClick(int postion) {
                eREntities.get(postion).setSure(true);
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
            case R.id.tlv_review_travel:
                if (StringUtil.isBlank(mTravel.getReserve1()) || Integer.parseInt(mTravel.getReserve1()) == 0) return;
                Bundle bundle0 = new Bundle();
                bundle0.putInt("TASKID", Integer.parseInt(mTravel.getReserve1()));
                bundle0.putInt("TYPE", 0);
                ProcessUtil.processNextTo(this, "F0006", 2, bundle0);
                break;
            case R.id.iv_show_details:
                if (loadmore) {
                    ListViewHeightUtils.setListViewHeight(mlistview, eREntities.size());
                    eAdapter.setList(eREntities);
                    loadmore = false;
                    mdetails.setText(R.string.shouqi);
                    Drawable drawable = getResources().getDrawable(R.mipmap.details_close);
                    drawable.setBounds(0, 0, 36, 36);
                    mdetails.setCompoundDrawables(null, null, drawable, null);
                } else {
                    ListViewHeightUtils.setListViewHeight(mlistview, 4);
                    eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
                    loadmore = true;
                    mdetails.setText(getString(R.string.zhankai));
                    Drawable drawable = getResources().getDrawable(R.mipmap.details_open);
                    drawable.setBounds(0, 0, 36, 36);
                    mdetails.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.btn_urge:
                UrgeActivity.launchForResult(this, taskId, "F0010");
                break;
            case R.id.btn_withdraw://支付
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (type == 1||type == 4) {//撤回
                    rebackForm();
                    return;
                }
                if (type == 3) {//支付
                    if (!checkClaim()) return;
                    getApprovalAuth("", 2);
                }
                break;
            case R.id.btn_back:
                Bundle bundleBack = new Bundle();
                bundleBack.putString(AddApprovalerActivity.PROCID, "" + procId);
                startActivityForResult(AddApprovalerActivity.class, bundleBack, 170);
                break;
            case R.id.btn_refuse:
                Bundle bundleR = new Bundle();
                bundleR.putString(BackFormActivity.TASKID, "" + taskId);
                bundleR.putString(BackFormActivity.PROCID, "" + procId);
                bundleR.putString(BackFormActivity.FLOWCODE, "F0010");
                bundleR.putString(BackFormActivity.ID1, tlvReviewFeeform.getReserve1());
                startActivityForResult(BackFormActivity.class, bundleR, 171);
                break;
            case R.id.btn_agree:
                if (checkClaim()) {
                    AgreeFormActivity.launchForResult(this, "F0010", taskId, procId, getDateFromLocal(), flowGuid);
                }
                break;
            case R.id.tlv_entertain:
                if (StringUtil.isBlank(tlvEntertain.getReserve1()) || Integer.parseInt(tlvEntertain.getReserve1()) == 0)
                    return;
                Bundle bundleEntertain = new Bundle();
                bundleEntertain.putInt("TASKID", Integer.parseInt(tlvEntertain.getReserve1()));
                bundleEntertain.putInt("TYPE", 0);
                ProcessUtil.processNextTo(this, "F0023", 2, bundleEntertain);
                break;
            case R.id.tlv_vehicle:
                if (StringUtil.isBlank(tlvVehicle.getReserve1()) || Integer.parseInt(tlvVehicle.getReserve1()) == 0)
                    return;
                Bundle bundleVehicle = new Bundle();
                bundleVehicle.putInt("TASKID", Integer.parseInt(tlvVehicle.getReserve1()));
                bundleVehicle.putInt("TYPE", 0);
                ProcessUtil.processNextTo(this, "F0024", 2, bundleVehicle);
                break;
            case R.id.tlv_review_feeform:
                if (StringUtil.isBlank(tlvReviewFeeform.getReserve1()) || Integer.parseInt(tlvReviewFeeform.getReserve1()) == 0)
                    return;
                Bundle bundleFeeform = new Bundle();
                bundleFeeform.putInt("TASKID", Integer.parseInt(tlvReviewFeeform.getReserve1()));
                bundleFeeform.putInt("TYPE", 0);
                ProcessUtil.processNextTo(this, "F0012", 2, bundleFeeform);
                break;
            case R.id.ttv_isRece://是否收到发票
                final List<String> invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));
                OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsRece.setText(invoicelist.get(options1));
                    }
                }).setTitleText(ttvIsRece.getTitle())
                        .build();
                pickerView.setPicker(invoicelist, null, null);
                pickerView.show();
                break;
            case R.id.tv_more://查看预算
                Bundle mbundle = new Bundle();
                if (cbudEntity != null) {
                    mbundle.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
                }
                if (projBudEntity != null) {
                    mbundle.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
                }
                if (actItemBud != null) {
                    mbundle.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
                }
                startActivity(BudActivity.class, mbundle);
                break;
        }

    }

    public void initShowView() {
        for (ViewInfoEntity entity : vIEntities) {
            if (!StringUtil.isBlank(entity.getFieldName())) {
                switch (entity.getFieldName()) {
                    case "IsReceiptOfInv":
                        setViewShow(entity, ttvIsRece);
                        ttvIsRece.setTitle(entity.getDescription());
                        if (StringUtil.isBlank(entity.getFieldValue()) || entity.getFieldValue().equals("1")) {
                            ttvIsRece.setText(getString(R.string.shoudao));
                        } else {
                            ttvIsRece.setText(getString(R.string.weishoudao));
                        }
                        break;
                    case "PmtMethod":
                        setViewShow(entity, ttvPmtMethod);
                        ttvPmtMethod.setTitle(entity.getDescription());
                        ttvPmtMethod.setText(entity.getFieldValue());
                        break;
                    case "PmtMethodId":
                        ttvPmtMethod.setReserve1(entity.getFieldValue());
                        break;
                    case "FeeAppNumber":
                        setViewShow(entity, tlvReviewFeeform);
                        tlvReviewFeeform.setTitle(entity.getDescription());
                        tlvReviewFeeform.setReserve1(entity.getFieldValue());
                        break;
                    case "FeeAppInfo":
                        tlvReviewFeeform.setText(entity.getFieldValue());
                        break;
                    case "EntertainAppNumber":
                        setViewShow(entity, tlvEntertain);
                        tlvEntertain.setTitle(entity.getDescription());
                        tlvEntertain.setReserve1(entity.getFieldValue());
                        break;
                    case "EntertainAppInfo":
                        tlvEntertain.setText(entity.getFieldValue());
                        break;
                    case "VehicleSvcAppNumber":
                        setViewShow(entity, tlvVehicle);
                        tlvVehicle.setTitle(entity.getDescription());
                        tlvVehicle.setReserve1(entity.getFieldValue());
                        break;
                    case "VehicleSvcAppInfo":
                        tlvVehicle.setText(entity.getFieldValue());
                        break;
                    case "EstimatedAmount":
                        ttvReviewEsamount.setText(entity.getFieldValue());
                        ttvReviewEsamount.setTitle(entity.getDescription());
                        setViewShow(entity, ttvReviewEsamount);
                        break;
                    case "OverBudReason":
                        ttvReviewOverreason.setText(entity.getFieldValue());
                        ttvReviewOverreason.setTitle(entity.getDescription());
                        setViewShow(entity, ttvReviewOverreason);
                        break;
                    case "Requestor":
                        mheadView.setApproverName(entity);
                        break;
                    case "RequestorPhotoGraph":
                        mheadView.setApproverHead(entity);
                        break;
                    case "RequestorGender":
                        mheadView.setGender(entity);
                        break;
                    case "StaffOutNumber":
                        setViewShow(entity, tlvStaffOut);
                        tlvStaffOut.setTitle(entity.getDescription());
                        tlvStaffOut.setReserve1(entity.getFieldValue());
                        break;
                    case "StaffOutInfo":
                        tlvStaffOut.setText(entity.getFieldValue());
                        break;
                    case "PurchaseNumber":
                        setViewShow(entity, tlvPurchase);
                        tlvPurchase.setTitle(entity.getDescription());
                        tlvPurchase.setReserve1(entity.getFieldValue());
                        break;
                    case "PurchaseInfo":
                        tlvPurchase.setText(entity.getFieldValue());
                        break;
                    case "SpecialRequirementsNumber":
                        setViewShow(entity, tlvSpecialRequirement);
                        tlvSpecialRequirement.setTitle(entity.getDescription());
                        tlvSpecialRequirement.setReserve1(entity.getFieldValue());
                        break;
                    case "SpecialRequirementsInfo":
                        tlvSpecialRequirement.setText(entity.getFieldValue());
                        break;
                    case "EmployeeTrainingNumber":
                        setViewShow(entity, tlvEmployeeTraining);
                        tlvEmployeeTraining.setTitle(entity.getDescription());
                        tlvEmployeeTraining.setReserve1(entity.getFieldValue());
                        break;
                    case "EmployeeTrainingInfo":
                        tlvEmployeeTraining.setText(entity.getFieldValue());
                        break;
                    case "AdvanceInfo":
                        mTravel.setText(entity.getFieldValue());
                        break;
                    case "AdvanceNumber":
                        mTravel.setTitle(entity.getDescription());
                        mTravel.setReserve1(entity.getFieldValue());
                        setViewShow(entity, mTravel);
                        break;
                    case "ClaimType":
                        ttvReviewClaimtype.setTitle(entity.getDescription());
                        ttvReviewClaimtype.setText(entity.getFieldValue());
                        setViewShow(entity, ttvReviewClaimtype);
                        break;
                    case "Reason":
                        mResaon.setTitleAndText(entity);
                        setViewShow(entity, mResaon);
                        break;
                    case "NumberOfDocuments":
                        mdocNum.setTitleAndText(entity);
                        setViewShow(entity, mdocNum);
                        break;
                    case "TotalAmount":
                        mheadView.addEntry(entity, true, 0);
                        break;
                    case "CapitalizedAmount":
                        mheadView.addEntry(entity, false);
                        break;
                    case "LoanAmount":
                        mheadView.addMoneyEntry(entity);
                        break;
                    case "ActualAmount":
                        mheadView.addMoneyEntry(entity);
                        realAmount = entity.getFieldValue();
                        break;
                    case "NoInvAmount":
                        mheadView.addMoneyEntry(entity);
                        break;
                    case "Attachments":
                        ppfvView.setData(entity);
                        break;
                    case "ApprovalMode":
                        if(type==2){
                            setViewShow(entity, mapprover);
                        }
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
                        mReserved.addEntry(entity);
                        if (mReserved.getDetails() != null && mReserved.getDetails().getChildCount() > 0) {
                            mReserved.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "IsDeptBearExps":
                        setViewShow(entity, ttvIsDeptBearExps);
                        ttvIsDeptBearExps.setTitle(entity.getDescription());
                        if ("1".equals(entity.getFieldValue())) {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        }
                        break;
                    case "Remark":
                        setViewShow(entity, vetRemark);
                        vetRemark.setTitle(entity.getDescription());
                        vetRemark.setText(entity.getFieldValue());
                        break;
                    case "BnfId":
                        setViewShow(entity, ttvBnf);
                        ttvBnf.setTitle(entity.getDescription());
                        ttvBnf.setReserve1(entity.getFieldValue());
                        break;
                    case "BnfName":
                        ttvBnf.setText(entity.getFieldValue());
                        break;
                    case "ProjName":
                        mproj.setText(entity.getFieldValue());
                        break;
                    case "ProjId":
                        mproj.setTitle(entity.getDescription());
                        setViewShow(entity, mproj);
                        break;
                    case "ClientId":
                        ttvClient.setTitle(entity.getDescription());
                        setViewShow(entity, ttvClient);
                        break;
                    case "ClientName":
                        ttvClient.setText(entity.getFieldValue());
                        break;
                    case "SupplierId":
                        setViewShow(entity, ttvSupplier);
                        ttvSupplier.setTitle(entity.getDescription());
                        ttvSupplier.setReserve1(entity.getFieldValue());
                        break;
                    case "SupplierName":
                        ttvSupplier.setText(entity.getFieldValue());
                        break;
                    case "Payee":
                        setViewShow(entity, ttvPayee);
                        ttvPayee.setTitle(entity.getDescription());
                        ttvPayee.setText(entity.getFieldValue());
                        break;
                    case "BankAccount":
                        setViewShow(entity, ttvBankAccount);
                        ttvBankAccount.setTitle(entity.getDescription());
                        ttvBankAccount.setText(StringUtil.bankAccountStr(entity.getFieldValue()));
                        break;
                    case "BankName":
                        setViewShow(entity, ttvClearingBank);
                        ttvClearingBank.setTitle(entity.getDescription());
                        ttvClearingBank.setText(entity.getFieldValue());
                        bankInfoEntity.setClearingBank(entity.getFieldValue());
                        break;
                    case "BankNo":
                        bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                        break;
                    case "BankCode":
                        bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                        break;
                    case "BankCity":
                        setViewShow(entity, ttvProvince);
                        ttvProvince.setTitle(entity.getDescription());
                        ttvProvince.setText(entity.getFieldValue());
                        bankInfoEntity.setCityName(entity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                        break;
                    case "BankProvinceCode":
                        bankInfoEntity.setProvinceCode(entity.getFieldValue());
                        break;
                    case "BankProvince":
                        bankInfoEntity.setProvinceName(entity.getFieldValue());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                        break;
                    case "BankCityCode":
                        bankInfoEntity.setCityCode(entity.getFieldValue());
                        break;
                    case "BankOutlets":
                        setViewShow(entity, ttvBankNamme);
                        ttvBankNamme.setTitle(entity.getDescription());
                        ttvBankNamme.setText(entity.getFieldValue());
                        bankInfoEntity.setBankName(entity.getFieldValue());
                        break;
                    case "CNAPS":
                        bankInfoEntity.setBankNo(entity.getFieldValue());
                        break;
                    case "ProjBudInfo":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            if(StringUtil.isBlank(overInfo)){
                                overInfo+=entity.getFieldValue();
                            }else {
                                overInfo+=";"+entity.getFieldValue();
                            }
                            budgetInfoView.setVisibility(View.VISIBLE);
                            budgetInfoView.setString(overInfo);
                        }
                        break;
                    case "BudgetInfo":
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            if(StringUtil.isBlank(overInfo)){
                                overInfo+=entity.getFieldValue();
                            }else {
                                overInfo+=";"+entity.getFieldValue();
                            }
                            budgetInfoView.setString(overInfo);
                            budgetInfoView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "ExpenseCode":
                        expenseCode = entity.getFieldValue();
                        break;
                    case "ShareDeptIds":
                        shareDeptIds = entity.getFieldValue();
                        break;
                    case "CcUsersId":
                        ttvCc.setReserve1(entity.getFieldValue());
                        break;
                    case "CcUsersName":
                        setViewShow(entity, ttvCc);
                        ttvCc.setTitle(entity.getDescription());
                        ttvCc.setText(entity.getFieldValue());
                        break;
                }
            }
        }
    }

    private void setViewShow(ViewInfoEntity entity, View view) {
        if (entity == null || view == null) return;
        switch (entity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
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

    public void canrecall() {
        NetAPI.canRecall("F0010", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String msg) {
                boolean b = msg.equals("true");
                if ((type == 1||type == 4) && b) {
                    withdraw.setVisibility(View.VISIBLE);
                }
                getFormData();
            }

            @Override
            public void onErro(String error, Exception exception) {
                dissmisProgress();
                TostUtil.show(error);
                getFormData();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void getFormData() {
        NetAPI.getOtherformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                ViewTraMainEntity tmEntity = gson.fromJson(msg, ViewTraMainEntity.class);
                if (tmEntity != null) {
                    dealData(tmEntity);
                    getProcList();
                }

            }

            @Override
            public void onErro(String error, Exception exception) {
                TostUtil.show(error);
                dissmisProgress();
            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String s) {
                if (!StringUtil.getInstance().isNullStr(s)) {
                    procListEntity = new Gson().fromJson(s, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    int statusCode = procListEntity.getStatusCode();
                    mheadView.setStatus(statusCode);
                    boolean b = type == 1 && statusCode != 4 && statusCode != 6 &&Application.getApplication().getIsUrge()==1;
                    if (b) btnUrge.setVisibility(View.VISIBLE);
                }
                mainView.scrollTo(0, 0);
            }

            @Override
            public void onErro(String s, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void dealData(ViewTraMainEntity entity) {
        titleBar.setTitle(entity.getExpenseTypeForTitle());
        flowGuid = entity.getFlowGuid();
        mheadView.setFormNumber(entity.getSerialNo());
        vIEntities = entity.getFormFields().getMainFld();
        eREntities = entity.getFormData().getDetail().getSa_dailyexpensedetail();
        if (eREntities == null) eREntities = new ArrayList<>();
        operatorUser = entity.getOperatorUser();
        eAdapter.setShowInList(entity.getDetailShowFields(), entity.getExpenseCodeList());
        eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
        if (eREntities != null && eREntities.size() < 5) {
            mdetails.setVisibility(View.GONE);
        }
        ListViewHeightUtils.setListViewHeight(mlistview, 4);
        if (eREntities != null && eREntities.size() > 1)
            mAmountInfo.setText(getString(R.string.expenses_info) + "(" + eREntities.size() + ")");
        else mAmountInfo.setText(getString(R.string.expenses_info));
        initShowView();
        sivInfo.setData(entity.getSignInfo());

        cbudEntity = entity.getCostCBud();
        actItemBud = entity.getActItemBud();
        projBudEntity = entity.getProjBud();
        if (cbudEntity == null || cbudEntity.getCostCBud() == null || cbudEntity.getCostCBud().size() == 0) {
            if (actItemBud == null || actItemBud.getActItemBud() == null || actItemBud.getActItemBud().size() == 0) {
                if (projBudEntity == null || projBudEntity.getProjBud() == null || projBudEntity.getProjBud().size() == 0) {
                    llYusuan.setVisibility(View.GONE);
                } else {
                    llYusuan.setVisibility(View.VISIBLE);
                }
            } else {
                llYusuan.setVisibility(View.VISIBLE);
            }
        } else {
            llYusuan.setVisibility(View.VISIBLE);
        }
        if (entity.isCanEndorse()) back.setVisibility(View.VISIBLE);
        if (entity.getFormData() != null && entity.getFormData().getTravelExpensePayeeDetailData() != null
                && entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null)
            formDetails.addAll(entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
        if (entity.getFormFields() != null && entity.getFormFields().getTravelExpensePayeeDetailFields() != null)
            detailslists.addAll(entity.getFormFields().getTravelExpensePayeeDetailFields());
        mdAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(lvPayeeDetails,1);
        if(entity.getFormData()!=null&&entity.getFormData().getExpenseShareData()!=null){
            csvDetails.setData(entity.getExpenseShare(),entity.getExpenseShareFields(),entity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        }else {
            csvDetails.setData(entity.getExpenseShare(),entity.getExpenseShareFields(),null);
        }
        fuirvData.setViewData(vIEntities);
        fuirvData.setUserReservedData(entity.getCustoms());
        formRuleEntity = entity.getFormRule();
        if(formRuleEntity!=null&&(type==2||type==3)){
            eAdapter.setIsCheck(formRuleEntity.getCostConfirm());
        }
        setTaskMenuView(this,type,taskId,procId,mheadView.getApproveName());
        if(!entity.isPrint())
            setMenuGone(2);
        if(entity.getIsReceiptOfInv()==1&&type==2){
            ttvIsRece.setOnClickListener(this);
        }else {
            ttvIsRece.getTv_type2().setCompoundDrawables(null,null,null,null);
        }
        mainView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    OperatorUserEntity tempEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelpEntity.setFirstHandlerUserId("" + tempEntity.getRequestorUserId());
                    saveHelpEntity.setFirstHandlerUserName(tempEntity.getRequestor());

                    mapprover.setApproveNameAndHead(tempEntity.getRequestor(), tempEntity.getPhotoGraph(), tempEntity.getGender());
                    break;
                case 171:
                case 172:
                case 174:
                case 175:
                    finish();
                    break;

            }

        }
    }

    public String getDateFromLocal() {
        FormDataEntity msgBean = new FormDataEntity();
        msgBean.addFormMainEntity(getFromMainDate());
        return msgBean.toJson();
    }

    public FormMainDateEntity getFromMainDate() {
        FormMainDateEntity mainDateEntity = new FormMainDateEntity();
        mainDateEntity.setTableName("Sa_DailyExpense");
        List<String> fildNames = new ArrayList<>();
        fildNames.add("FirstHandlerUserId");
        fildNames.add("FirstHandlerUserName");
        fildNames.add("IsApprovalAuthority");
        List<String> fildValues = new ArrayList<>();
        for (String name : fildNames) {
            if (getValuesFromKey(name) != null) {
                fildValues.add("" + getValuesFromKey(name));
            } else {
                fildValues.add(null);
            }
        }
        fildNames.add("IsReceiptOfInv");
        fildValues.add(ttvIsRece.getText().equals(getString(R.string.weishoudao))?"0":"1");

        fildNames.add("ShareDeptIds");
        fildValues.add(shareDeptIds);
        mainDateEntity.setFieldNames(fildNames);
        mainDateEntity.setFieldValues(fildValues);
        return mainDateEntity;
    }

    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "FirstHandlerUserId":
                    return saveHelpEntity.getFirstHandlerUserId();
                case "FirstHandlerUserName":
                    return saveHelpEntity.getFirstHandlerUserName();
                case "IsApprovalAuthority":
                    return isApprovalAuthority;
            }
        }
        return null;
    }

    public void rebackForm() {
        NetAPI.recall("F0010", taskId, tlvReviewFeeform.getReserve1(), 0, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String msg) {
                if (!StringUtil.getInstance().isNullStr(msg)) {
                    if(type==4){
                        finish();
                    }else {
                        int nProcId = Integer.parseInt(msg);
                        Bundle mbundle = new Bundle();
                        mbundle.putInt("TASKID", taskId);
                        mbundle.putInt("PROCID", nProcId);
                        mbundle.putInt("PAGETYPE", 33);
                        startActivity(SpecialExpenseActivity.class, mbundle);
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onErro(String error, Exception exception) {
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //获取是否有审批权限
    public void getApprovalAuth(String msg, int type) {
        NetAPI.getOtherapprovalauthority(expenseCode, operatorUser.getJobTitleCode() == null ? "" : operatorUser.getJobTitleCode(), realAmount, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String s) {
                isApprovalAuthority = s;
                if (type == 1) {
                    agreeForm(msg);
                } else if (type == 2) {
                    if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", "" + taskId);
                        startActivity(BatchPayActivity.class, bundle);
                        finish();
                    } else {
                        payForm();
                    }
                }
            }

            @Override
            public void onErro(String s, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    public void agreeForm(String msg) {
        String dataJosn = getDateFromLocal();
        NetAPI.bpmapprove("同意", msg, taskId, procId, "F0010", dataJosn, "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
            }

            @Override
            public void onErro(String error, Exception exception) {
                if (error.equals("1001")) {
                    new ChooseNewApprovalDialog(SpecialReviewActivity.this, flowGuid, procId + "").show();
                } else {
                    TostUtil.show(error);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    public void payForm() {
        String dateFromLocal = getDateFromLocal();
        NetAPI.bpmpay("同意", "F0010", "", taskId, procId, dateFromLocal, "", "", new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                finish();
            }

            @Override
            public void onErro(String error, Exception exception) {
                if (error.equals("1001")) {
                    new ChooseNewApprovalDialog(SpecialReviewActivity.this, flowGuid, procId + "").show();
                } else {
                    TostUtil.show(error);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
    private String realAmount = "0";

    //超标费用点击和判断
    public boolean checkClaim() {
        if (formRuleEntity != null && formRuleEntity.getCostConfirm() == 1) {
            for (ExpenseRecordEntity entity : eREntities) {
                if (!StringUtil.isBlank(entity.getOverStd()) && BigDecimalUtil.compareTo("0", entity.getOverStd()) < 0) {
                    if (!entity.isSure()) {
                        TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
