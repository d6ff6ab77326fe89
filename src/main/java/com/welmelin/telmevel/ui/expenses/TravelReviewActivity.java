package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordCurrencySumAdapter;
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

import butterknife.BindView;

public class TravelReviewActivity extends BaseActivity {

	private int taskId;

	private int type;

	private int procId;

	private String flowGuid;

	private ScrollView mainView;

	@BindView(R.id.lv_payee_details)
	ListView lvPayeeDetails;

	private FormCheckHeadView mheadView;

	private TitleListView	 mTravel;
	private TitleListView	 mAdvance;
	private TitleTextView mdocNum;
	private TitleTextView mproj;

	private FormCheckHeadView mReserved;

	private ProcListView procList;

	private ApproverView mapprover;
	private LinearLayout ll_button;
	private Button withdraw;
	private Button back;
	private Button refuse;
	private Button agree;

	private List<ViewInfoEntity> vIEntities;

	private List<ExpenseRecordEntity> eREntities;
	private TraDaiRecordsAdapter eAdapter;

	private ListViewInScrollView mlistview;

	private TextView mdetails;

	private boolean loadmore = true;

	private boolean isload = true;

	private TitleTextView mResaon;

	private ProcListEntity procListEntity;

	private FormSaveHelpEntity saveHelpEntity = new FormSaveHelpEntity();

	private String overInfo = "";
	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	private int isConsecutiveNumbersTip;
	private OperatorUserEntity operatorUser;

	private FormRuleEntity formRuleEntity;

	private CostCbudEntity cbudEntity = new CostCbudEntity();
	private CostCbudEntity actItemBud = new CostCbudEntity();
	private ProjBudEntity projBudEntity = new ProjBudEntity();
	private String shareDeptIds = "";

	@BindView(R.id.btn_urge)
	Button btnUrge;
	@BindView(R.id.fuirv_data)
	FormUserInfoReView fuirvData;
	@BindView(R.id.ll_yusuan)
	LinearLayout llYusuan;
	@BindView(R.id.a_sum_amount)
	TitleTextView ttvMainTotalAmount;
	@BindView(R.id.ll_leave_choosetime)
	LinearLayout leaveChooseTime;
	@BindView(R.id.pfv_view)
	PhotoPickerAndFileView ppfvView;
	@BindView(R.id.csv_details)
	CostShareView csvDetails;
	@BindView(R.id.capital_amount)
	TitleTextView ttvCapAmount;
	@BindView(R.id.loan_amount)
	TitleTextView ttvLoanAmount;
	@BindView(R.id.siv_info)
	SignInfoView sivInfo;
	@BindView(R.id.vet_remark)
	VoiceEditText vetRemark;
	@BindView(R.id.ttv_travel_class)
	TitleTextView ttvClass;
	@BindView(R.id.ttv_formcity)
	TitleTextView ttvFormcity;
	@BindView(R.id.ttv_end_time)
	TitleTextView ttvEndTime;
	@BindView(R.id.ttv_isRece)
	TitleTextView ttvIsRece;
	@BindView(R.id.ttv_tocity)
	TitleTextView ttvTocity;
	@BindView(R.id.ttv_start_time)
	TitleTextView ttvStartTime;
	@BindView(R.id.ttv_review_traveler)
	TitleTextView ttvReviewTraveler;
	@BindView(R.id.tlv_carInfo)
	TitleListView tlvCar;
	@BindView(R.id.tlv_staffOut)
	TitleListView ttvStaffOut;
	@BindView(R.id.ttv_actual_amount)
	TitleTextView ttvActualAmount;
	@BindView(R.id.ttv_original_actual_amount)
	TitleTextView ttvOriginalActualAmount;
	@BindView(R.id.ttv_crop_amount)
	TitleTextView ttvCropAmount;
	@BindView(R.id.ttv_invoice_amount)
	TitleTextView ttvNoInvoiceAmount;
	@BindView(R.id.ttv_personal_amount)
	TitleTextView ttvPersonAmount;
	@BindView(R.id.ttv_currency)
	TitleTextView ttvCurrency;
	@BindView(R.id.ttv_exchangeRate)
	TitleTextView ttvExchangeRate;
	@BindView(R.id.ttv_exchangeRateAmount)
	TitleTextView ttvExchangeRateAmount;
	@BindView(R.id.ttv_invLoanAmount)
	TitleTextView ttvInvLoanAmount;
	@BindView(R.id.ttv_invTotalAmount)
	TitleTextView ttvInvTotalAmount;
	@BindView(R.id.ttv_invActualAmount)
	TitleTextView ttvInvActualAmount;
	@BindView(R.id.claimPolicyView_top)
	ClaimPolicyView cpvTop;
	@BindView(R.id.claimPolicyView_bottom)
	ClaimPolicyView cpvBottom;
	@BindView(R.id.lv_details)
	ListView lvDetails;
	@BindView(R.id.tv_more)
	TextView tvMore;
	@BindView(R.id.rv_sum)
	RecyclerView rvSum;
	@BindView(R.id.rv_currency_sum)
	RecyclerView rvCurrencySum;
	@BindView(R.id.rl_currency_sum)
	RelativeLayout rlCurrencySum;


	@BindView(R.id.ttv_bnf)
	TitleTextView ttvBnf;
	@BindView(R.id.ttv_supplier)
	TitleTextView ttvSupplier;
	@BindView(R.id.ttv_client)
	TitleTextView ttvClient;
	@BindView(R.id.ttv_payee)
	TitleTextView ttvPayee;
	@BindView(R.id.ttv_bank_account)
	TitleTextView ttvBankAccount;
	@BindView(R.id.ttv_clearing_bank)
	TitleTextView ttvClearingBank;
	@BindView(R.id.ttv_province)
	TitleTextView ttvProvince;
	@BindView(R.id.ttv_pmt_method)
	TitleTextView ttvPmtMethod;
	@BindView(R.id.ttv_review_claimtype)
	TitleTextView ttvReviewClaimtype;
	@BindView(R.id.ttv_relevant_dept)
	TitleTextView ttvRelevantDept;
	@BindView(R.id.ttv_financial_source)
	TitleTextView ttvFinancialSource;
	@BindView(R.id.ttv_yujiamount)
	TitleTextView ttvYujiamount;
	@BindView(R.id.ttv_overreason)
	TitleTextView ttvOverreason;
	@BindView(R.id.ttv_cc)
	TitleTextView ttvCc;
	@BindView(R.id.ttv_routing_number)
	TitleTextView ttvRoutingNumber;
	@BindView(R.id.ttv_bank_name)
	TitleTextView ttvBankNamme;
	@BindView(R.id.ttv_swift_code)
	TitleTextView ttvSwiftCode;
	@BindView(R.id.ttv_isDeptBearExps)
	TitleTextView ttvIsDeptBearExps;

	private List<DetailEntity> formDetails = new ArrayList<>();
	private MainDetailsAdapter adapter;
	private List<ViewInfoEntity> detailslists = new ArrayList<>();
	private BankInfoEntity bankInfoEntity = new BankInfoEntity();


	@Override
	protected void onCreate(Bundle bundle) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			taskId = extras.getInt("TASKID", 0);
			procId = extras.getInt("PROCID", 0);
			type = extras.getInt("TYPE", 0);
		}
		// The extras are read before super.onCreate so that taskId, procId and type are already
		// set if super.onCreate triggers the init callbacks that read them. A missing bundle or
		// key leaves each value at 0.
		super.onCreate(bundle);
	}

	@Override
	protected void initTitle() {
		}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_travel_review);

		mainView = (ScrollView) findViewById(R.id.sv_main);

		mheadView = (FormCheckHeadView) findViewById(R.id.form_head);

		mAmountInfo = (TextView) findViewById(R.id.tv_amountinfo);

		mlistview = (ListViewInScrollView) findViewById(R.id.lv_expenselist);

		mdetails = (TextView) findViewById(R.id.iv_show_details);

		mResaon = (TitleTextView) findViewById(R.id.ttv_review_reason);
		mTravel = (TitleListView) findViewById(R.id.tlv_review_travel);
		mAdvance = (TitleListView) findViewById(R.id.tlv_review_advance);

		mdocNum = (TitleTextView) findViewById(R.id.ttv_review_docnum);

		mproj = (TitleTextView) findViewById(R.id.ttv_review_proj);

		mReserved = (FormCheckHeadView) findViewById(R.id.reserved);

		procList = (ProcListView) findViewById(R.id.list);

		mapprover = (ApproverView) findViewById(R.id.approver);

		ll_button = (LinearLayout) findViewById(R.id.ll_button);

		withdraw = (Button) findViewById(R.id.btn_withdraw);

		back = (Button) findViewById(R.id.btn_back);

		refuse = (Button) findViewById(R.id.btn_refuse);

		agree = (Button) findViewById(R.id.btn_agree);

		// The action buttons are shown only for type 2. Type 3 shows the withdraw button
		// relabelled for payment confirmation.
		if (type == 2) {
			ll_button.setVisibility(View.VISIBLE);
		}

		if (type == 3) {
			withdraw.setVisibility(View.VISIBLE);
			withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
		}

		mheadView.setDetailsPaddingBottom(15);
		mReserved.setDetailsPaddingBottom(15);
	}

	@Override
	public void initData() {
		vIEntities = new ArrayList<ViewInfoEntity>();
		eREntities = new ArrayList<ExpenseRecordEntity>();
		eAdapter = new TraDaiRecordsAdapter(this, 1, eREntities);


		mlistview.setAdapter(eAdapter);

		adapter = new MainDetailsAdapter(this,getString(R.string.shoukuanren1),formDetails,detailslists);
		adapter.bindListView(lvPayeeDetails);
		lvPayeeDetails.setAdapter(adapter);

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
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				OperatorUserEntity entity = new OperatorUserEntity();
				entity.setRequestor(saveHelpEntity.getFirstHandlerUserName());
				// The id is parsed only when present. A non-numeric id would make parseInt throw.
				if (!StringUtil.getInstance().isNullStr(saveHelpEntity.getFirstHandlerUserId())) {
					entity.setRequestorUserId(Integer.parseInt(saveHelpEntity.getFirstHandlerUserId()));
				}
				bundle.putParcelable("CHOOSE_OFFICER", entity);
				bundle.putInt("TYPE", 2);
				bundle.putInt("OFTENUSER_TYPE", 5);
				bundle.putInt("KEY_TITLE", 1);
				startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
			}
		});

		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the full record list. It matches the displayed rows because
				// the collapsed view shows its first four records.
				ExpenseRecordEntity entity  = eREntities.get(position);
				Bundle bundle = new Bundle();
				bundle.putInt("TYPE", 1);
				bundle.putParcelable("DATA", entity);
				bundle.putString("PROCID", ""+procId);
				bundle.putString("FLOWGUID", flowGuid);
				startActivity(ExpenseReviewActivity.class, bundle);
			}
		});

		procList.setFirstItemClick(new ProcListView.FirstItemClick() {
			@Override
			public void isFistItem() {
				Bundle bundle = new Bundle();
				bundle.putInt("ID", taskId);
				startActivity(ProcesspicActivity.class,bundle);
			}
		});

		eAdapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
			@Override
			public void isOnClick(int index) {
				// Confirming a record marks it sure, which checkClaim later requires for
				// over-standard records.
				eREntities.get(index).setSure(true);
				eAdapter.notifyDataSetChanged();
			}
		});
	}

	public static final int CHOOSE_APPROVER = 0;
	private TextView mAmountInfo;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.iv_show_details:

				// loadmore being true means the list is collapsed. This branch expands it to every
				// record and flips the icon.
				if (loadmore) {
					ListViewHeightUtils.setListViewHeight(mlistview, eREntities.size());
					eAdapter.setList(eREntities);
					loadmore = false;
					mdetails.setText(R.string.shouqi);
					Drawable nav_up = getResources().getDrawable(R.mipmap.details_close);
					// setCompoundDrawables draws nothing unless bounds are set, so a fixed 36 by
					// 36 size is applied.
					nav_up.setBounds(0, 0, 36, 36);
					mdetails.setCompoundDrawables(null, null, nav_up, null);
				} else {
					ListViewHeightUtils.setListViewHeight(mlistview, 4);
					// This collapses back to the first four records, or to all of them when there
					// are four or fewer.
					eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
					loadmore = true;
					mdetails.setText(getString(R.string.zhankai));
					Drawable nav_up = getResources().getDrawable(R.mipmap.details_open);
					nav_up.setBounds(0, 0, 36, 36);
					mdetails.setCompoundDrawables(null, null, nav_up, null);
				}

				break;

			case R.id.btn_withdraw:
				// Repeated fast taps are ignored so the recall or payment request is not sent
				// twice.
				if (ClickUtil.isFastClick()) {
					return;
				}
				// Types 1 and 4 use this button as withdraw. Type 3 uses it as confirm payment,
				// with its text set in initView.
				if (type == 1 || type == 4) {
					rebackForm();
				} else if (type == 3) {
					// For type 3 the over-standard check runs before the consecutive-invoice tip.
					// stepTopay repeats it on the offline payment path.
					if (this.checkClaim()) {
						if (checkLianHao()) {
							new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel),getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
								@Override
								public void onClick() {
									stepTopay();
								}
							}).show();
						}else {
							stepTopay();
						}
					}
				}
				break;
			case R.id.btn_back:
				Bundle bundle = new Bundle();
				bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
				startActivityForResult(AddApprovalerActivity.class, bundle, 170);
				break;

				case R.id.btn_refuse:
					bundle = new Bundle();
					bundle.putString(BackFormActivity.TASKID, "" + taskId);
					bundle.putString(BackFormActivity.PROCID, "" + procId);
					bundle.putString(BackFormActivity.FLOWCODE, "F0002");
					startActivityForResult(BackFormActivity.class, bundle, 171);
					break;

				case R.id.btn_agree:
					if (checkLianHao()) {
						new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel),getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
							@Override
							public void onClick() {
								stepToAgree();
							}
						}).show();
					}else {
						stepToAgree();
					}

					break;

				case R.id.btn_urge:
					UrgeActivity.launchForResult(this, taskId, "F0002");
					break;
			case R.id.ttv_isRece:
				List<String> invoicelist = new ArrayList<>();
				invoicelist.add(getString(R.string.shoudao));
				invoicelist.add(getString(R.string.weishoudao));
				OptionsPickerView	pickerView = new OptionsPickerView.Builder(this,  new OptionsPickerView.OnOptionsSelectListener() {
						@Override
						   public void onOptionsSelect(int options1, int option2, int options3, View v) {
								ttvIsRece.setText(invoicelist.get(options1));
						}
				})
						.setTitleText(ttvIsRece.getTitle())
						.build();
				pickerView.setPicker(invoicelist,null,null);
			pickerView.show();
				break;
			case R.id.tv_more:
				bundle = new Bundle();
				if (cbudEntity != null) {
					bundle.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
				}
				if (projBudEntity != null) {
					bundle.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
				}
				if (actItemBud != null) {
					bundle.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
				}
				startActivity(BudActivity.class, bundle);
				break;
		}

	}
public void stepToAgree() {

	if (this.checkClaim()) {
			AgreeFormActivity.launchForResult(this, "F0002", taskId, procId, this.getDateFromLocal(),flowGuid);
		}
}
	public void stepTopay() {
		// With online payment the user goes to batch pay and this screen closes. That path does
		// not run checkClaim here, although the button handler may already have run it.
		if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
			Bundle bundle = new Bundle();
			bundle.putString("ID", "" + taskId);
			startActivity(BatchPayActivity.class, bundle);
			finish();
		} else {
			if (this.checkClaim()) {
				this.pay();
			}
		}
	}

	public boolean checkLianHao() {
		if (CompanyUtil.isAnMeiTe()) {
			if (isConsecutiveNumbersTip == 1) {
				for (ExpenseRecordEntity entity : eREntities) {
					// contains() matches substrings, so any tag id that includes "23" or "24"
					// anywhere counts. The tip is shown only for that company and only when the
					// form sets isConsecutiveNumbersTip to 1.
					if (entity.getTagId().contains("23") || entity.getTagId().contains("24")) {
						return true;
					}
				}
			}
		}
		return false;
	}

    public void initShowView() {
		for (ViewInfoEntity entity : vIEntities) {
    		
        	if (StringUtil.isBlank(entity.getFieldName())) {
        		continue;
        	}
        	
        	switch (entity.getFieldName()) {
			case "IsReceiptOfInv":
				setViewShow(entity,ttvIsRece);
				ttvIsRece.setTitle(entity.getDescription());
				// A blank value, or "1", counts as received. Any other value shows as not
				// received.
				if (StringUtil.isBlank(entity.getFieldValue()) || entity.getFieldValue().equals("1")) {
					ttvIsRece.setText(getString(R.string.shoudao));
				} else {
					ttvIsRece.setText(getString(R.string.weishoudao));
				}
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
			case "TravelInfo":
				mTravel.setText(entity.getFieldValue());
				break;
			case "AdvanceInfo":
				mAdvance.setText(entity.getFieldValue());
				break;
			case "TravelNumber":
				mTravel.setTitle(entity.getDescription());
				mTravel.setReserve1(entity.getFieldValue());
				setViewShow(entity,mTravel);
				break;
				case "TravelType":
				setViewShow(entity,ttvClass);
				ttvClass.setTitle( entity.getDescription());
				ttvClass.setText( entity.getFieldValue());
				break;
			case "TravelTypeId":
				ttvClass.setReserve1( entity.getFieldValue());
				break;
				case "RelevantDeptId":
					ttvRelevantDept.setReserve1( entity.getFieldValue());
					break;
			case "RelevantDept":
				setViewShow(entity,ttvRelevantDept);
				ttvRelevantDept.setTitle( entity.getDescription());
				ttvRelevantDept.setText(entity.getFieldValue());
				ttvRelevantDept.setNum(entity.getMasterId());
				break;
			case "FinancialSourceId":
				ttvFinancialSource.setReserve1( entity.getFieldValue());
				break;
			case "FinancialSource":
				setViewShow(entity,ttvFinancialSource);
				ttvFinancialSource.setTitle( entity.getDescription());
				ttvFinancialSource.setText( entity.getFieldValue());
				ttvFinancialSource.setNum(entity.getMasterId());
				break;
			// The whole date range row is shown only when FromDate has isShow 1. ToDate does not
			// affect it.
			case "FromDate":
				if (entity.getIsShow() == 1) {
					leaveChooseTime.setVisibility(View.VISIBLE);
				}
				ttvStartTime.setText( entity.getFieldValue());
				break;
			case "ToDate":
				ttvEndTime.setText( entity.getFieldValue());
				break;
			case "FromCityCode":
				setViewShow(entity,ttvFormcity);
				ttvFormcity.setReserve1(entity.getFieldValue());
				break;
			case "FromCity":
				ttvFormcity.setTitle(entity.getDescription());
				ttvFormcity.setText( entity.getFieldValue());
				break;
			case "ToCityCode":
				setViewShow(entity,ttvTocity);
				ttvTocity.setReserve1(entity.getFieldValue());
				break;
			case "ToCity":
				ttvTocity.setTitle( entity.getDescription());
				ttvTocity.setText( entity.getFieldValue());
				break;
				case "FellowOfficers":
				setViewShow(entity,ttvReviewTraveler);
				ttvReviewTraveler.setTitle( entity.getDescription());
				ttvReviewTraveler.setText( entity.getFieldValue());
				break;
			case "FellowOfficersId":
				ttvReviewTraveler.setReserve1(entity.getFieldValue());
				break;
			case "StaffOutNumber":
				setViewShow(entity,ttvStaffOut);
				ttvStaffOut.setTitle( entity.getDescription());
				ttvStaffOut.setReserve1(entity.getFieldValue());
				break;
			case "StaffOutInfo":
				ttvStaffOut.setText( entity.getFieldValue());
				break;
			case "VehicleNumber":
				setViewShow(entity,tlvCar);
				tlvCar.setTitle( entity.getDescription());
				tlvCar.setReserve1(entity.getFieldValue());
				break;
			case "VehicleInfo":
				tlvCar.setText(entity.getFieldValue());
				break;
				case "AdvanceNumber":
				mAdvance.setTitle( entity.getDescription());
				mAdvance.setReserve1(entity.getFieldValue());
				setViewShow(entity,mAdvance);
				break;
			case "EstimatedAmount":
				ttvYujiamount.setTitle(entity.getDescription());
				ttvYujiamount.setText(entity.getFieldValue());
				setViewShow(entity,ttvYujiamount);
				break;
				case "OverBudReason":
					ttvOverreason.setTitle(entity.getDescription());
					ttvOverreason.setText(entity.getFieldValue());
					setViewShow(entity,ttvOverreason);
					break;
					case "ClaimType":
					ttvReviewClaimtype.setTitle(entity.getDescription());
					ttvReviewClaimtype.setText(entity.getFieldValue());
					setViewShow(entity,ttvReviewClaimtype);
					break;
					case "Reason":
					mResaon.setTitleAndText(entity);
					setViewShow(entity,mResaon);
					break;
			case "NumberOfDocuments":
				mdocNum.setTitleAndText(entity);
				setViewShow(entity,mdocNum);
				break;
			case "TotalAmount":
				ttvMainTotalAmount.setTitleAndText(entity);
				setViewShow(entity,ttvMainTotalAmount);
				break;
			case "CapitalizedAmount":
				ttvCapAmount.setTitleAndText(entity);
				setViewShow(entity,ttvCapAmount);
				break;
			case "LoanAmount":
				ttvLoanAmount.setTitleAndText(entity);
				setViewShow(entity,ttvLoanAmount);
				break;
			case "OriginalActualAmount":
				ttvOriginalActualAmount.setTitleAndText(entity);
				setViewShow(entity,ttvOriginalActualAmount);
				break;
			case "ActualAmount":
				ttvActualAmount.setTitleAndText(entity);
				setViewShow(entity,ttvActualAmount);
				break;
			case "CorpPayAmount":
				ttvCropAmount.setTitleAndText(entity);
				setViewShow(entity,ttvCropAmount);
				break;
			case "NoInvAmount":
				ttvNoInvoiceAmount.setTitleAndText(entity);
				setViewShow(entity,ttvNoInvoiceAmount);
				break;
			case "SumAmount":
				ttvPersonAmount.setTitleAndText(entity);
				setViewShow(entity,ttvPersonAmount);
				break;
			case "CurrencyCode":
				setViewShow(entity,ttvCurrency);
				ttvCurrency.setTitleAndText(entity);
				ttvCurrency.setReserve1( entity.getFieldValue());
				break;
			case "Currency":
				ttvCurrency.setText( entity.getFieldValue());
				break;
			case "ExchangeRate":
				setViewShow(entity,ttvExchangeRate);
				ttvExchangeRate.setTitle(entity.getDescription());
				ttvExchangeRate.setText(entity.getFieldValue());
				break;
			case "ExchangeRateAmount":
				setViewShow(entity,ttvExchangeRateAmount);
				ttvExchangeRateAmount.setTitle(entity.getDescription());
				ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
				break;
			case "InvLoanAmount":
				setViewShow(entity,ttvInvLoanAmount);
				ttvInvLoanAmount.setTitleAndText(entity);
				break;
			case "InvTotalAmount":
				setViewShow(entity,ttvInvTotalAmount);
				ttvInvTotalAmount.setTitleAndText(entity);
				break;
			case "InvActualAmount":
				setViewShow(entity,ttvInvActualAmount);
				ttvInvActualAmount.setTitleAndText(entity);
				break;
			case "Attachments":
				ppfvView.setData(entity);
				break;
			case "FirstHandlerUserName":
				break;
				case "ApprovalMode":
					// The approver chooser follows the form's ApprovalMode visibility only in type
					// 2. For other types it keeps its layout visibility.
					if (type == 2) {
						setViewShow(entity, mapprover);
					}
				break;
				case "IsDeptBearExps":
					setViewShow(entity,ttvIsDeptBearExps);
					ttvIsDeptBearExps.setTitle(entity.getDescription());
					if ("1".equals(entity.getFieldValue())) {
						ttvIsDeptBearExps.setText(getString(R.string.yes));
					}else {
						ttvIsDeptBearExps.setText(getString(R.string.no));
					}
					break;
				case "Remark":
				setViewShow(entity,vetRemark);
				vetRemark.setTitle(entity.getDescription());
				vetRemark.setText(entity.getFieldValue());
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
				// The reserved block becomes visible once any reserved field has isShow 1, and it
				// is never hidden again here. Every reserved field is still added as an entry.
				if (mReserved.getVisibility() == View.GONE) {
					if (entity.getIsShow() == 1) {
						mReserved.setVisibility(View.VISIBLE);
					}
				}
				mReserved.addEntry(entity);
				break;
			case "BnfId":
				setViewShow(entity,ttvBnf);
				ttvBnf.setTitle(entity.getDescription());
				ttvBnf.setReserve1(entity.getFieldValue());
				break;
			case "BnfName":
				ttvBnf.setText( entity.getFieldValue());
				break;
			case "ProjName":
				mproj.setText(entity.getFieldValue());
				break;
			case "ProjId":
				mproj.setTitle( entity.getDescription());
				setViewShow(entity,mproj);
				break;
				case "ClientId":
				ttvClient.setTitle(entity.getDescription());
				setViewShow(entity,ttvClient);
				break;
			case "ClientName":
				ttvClient.setText( entity.getFieldValue());
				break;
			case "SupplierId":
				setViewShow(entity,ttvSupplier);
				ttvSupplier.setTitle( entity.getDescription());
				ttvSupplier.setReserve1(entity.getFieldValue());
				break;
			case "SupplierName":
				ttvSupplier.setText(entity.getFieldValue());
				break;
				case "Payee":
				setViewShow(entity,ttvPayee);
				ttvPayee.setTitle( entity.getDescription());
				ttvPayee.setText( entity.getFieldValue());
				break;
			case "BankAccount":
				setViewShow(entity,ttvBankAccount);
				ttvBankAccount.setTitle( entity.getDescription());
				ttvBankAccount.setText(StringUtil.bankAccountStr(entity.getFieldValue()));
				break;
			case "BankName":
				setViewShow(entity,ttvClearingBank);
				ttvClearingBank.setTitle( entity.getDescription());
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
				setViewShow(entity,ttvProvince);
				ttvProvince.setTitle( entity.getDescription());
				ttvProvince.setText(entity.getFieldValue());
				bankInfoEntity.setCityName(entity.getFieldValue());
				// Province and city are joined with "/" by whichever of the two fields arrives
				// second, so the combined text is correct in either order.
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
				setViewShow(entity,ttvBankNamme);
				ttvBankNamme.setTitle( entity.getDescription());
				ttvBankNamme.setText( entity.getFieldValue());
				bankInfoEntity.setBankName(entity.getFieldValue());
				break;
			case "RoutingNumber":
				setViewShow(entity,ttvRoutingNumber);
				ttvRoutingNumber.setTitle( entity.getDescription());
				ttvRoutingNumber.setText( entity.getFieldValue());
				bankInfoEntity.setBankName(entity.getFieldValue());
				break;
				case "SwiftCode":
				setViewShow(entity,ttvSwiftCode);
				ttvSwiftCode.setTitle( entity.getDescription());
				ttvSwiftCode.setText( entity.getFieldValue());
				bankInfoEntity.setBankName(entity.getFieldValue());
				break;
			case "CNAPS":
				bankInfoEntity.setBankNo(entity.getFieldValue());
				break;
				case "PmtMethod":
				setViewShow(entity,ttvPmtMethod);
				ttvPmtMethod.setTitle( entity.getDescription());
				ttvPmtMethod.setText( entity.getFieldValue());
					ttvPmtMethod.setIsNotSelect(1);
				break;
				case "PmtMethodId":
				ttvPmtMethod.setReserve1( entity.getFieldValue());
				break;
				case "ShareDeptIds":
				shareDeptIds = entity.getFieldValue();
				break;
			case "CcUsersId":
				ttvCc.setReserve1( entity.getFieldValue());
				break;
			case "CcUsersName":
				setViewShow(entity,ttvCc);
				ttvCc.setTitle( entity.getDescription());
				ttvCc.setText(entity.getFieldValue());
				break;
			}
		}
    }

	/**
	 * 设置显示隐藏
	 * @param entity
	 * @param view
	 */
	private void setViewShow(ViewInfoEntity entity,View view) {
		if (entity == null || view == null) {
			return;
		}
		// Only 0 hides the view and 1 shows it. Any other value leaves the visibility unchanged.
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
		// The form is loaded only on the first resume. Coming back from the screens this activity
		// opens does not reload it, so the lists are filled only once.
		if (isload) {
			canrecall();
			isload = false;
		}
	}
	
	
	 public void canrecall(){
	    	// The recall mode is 1 for type 1 and 2 for every other type. The same mapping is used
	    	// in rebackForm.
	    	NetAPI.canRecall("F0002", taskId, type==1?1:2, new OkHttpHelper.DefaultCallBack() {
				
				@Override
				public void start() {
					TravelReviewActivity.this.showProgress();
				}
				
				@Override
				public void onSuccess(String reslut) {
					/* 设置撤回按钮显示 */
					boolean caro = reslut.equals("true");
					if (type==1||type==4) {
						// The withdraw button is shown only for types 1 and 4, and only when the
						// server answers exactly "true".
						if (caro)
						withdraw.setVisibility(View.VISIBLE);
					}
					// The form loads after the recall check. If it fails, the message is shown
					// and the form data is still requested.
					getFormData();
				}
				
				@Override
				public void onErro(String error, Exception e) {
					dissmisProgress();
					TostUtil.show(error);
					getFormData();
				}
				
				@Override
				public void complite() {
				}
			},TAG);
	    }
	
	/**
     * 获取表单信息
     */
    public void getFormData(){
        NetAPI.getformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                TravelReviewActivity.this.showProgress();
            }

			@Override
            public void onSuccess(String reslut) {
            	if (TravelReviewActivity.this.isDestroy()) {
            		TravelReviewActivity.this.finish();
            		return;
                }
            	
            	// If Gson returns null, nothing is shown and the process list is not requested.
            	ViewTraMainEntity entity = new Gson().fromJson(reslut, ViewTraMainEntity.class);
            	if (entity != null) {
            		dealData(entity);
            		getProcList();
            		// dealData has already set flowGuid from the same entity, so this reassigns
            		// the same value.
            		flowGuid = entity.getFlowGuid();
            	}
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(error);
                TravelReviewActivity.this.dissmisProgress();
            }

            @Override
            public void complite() {
                
            }
            
        },TAG);
    }
	
	/**
     * 获取流程图
     */
    private void getProcList () {
		NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				TravelReviewActivity.this.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// A late response after the activity is destroyed is ignored.
				if (TravelReviewActivity.this.isDestroy()) {
					return;
                }
                if (!StringUtil.getInstance().isNullStr(result)) {
                    procListEntity = new Gson().fromJson(result, ProcListEntity.class);

                    procList.setData(procListEntity.getTaskProcListEntity());

                    int status = procListEntity.getStatusCode();
                    mheadView.setStatus(status);
                    /* 设置催办按钮显示 */
                    boolean isUrge = (type==1) && (status!=4) && (status!=6) && Application.getApplication().getIsUrge() == 1;
                    if (isUrge) {
                        btnUrge.setVisibility(View.VISIBLE);
                    }
                }
                // This scrolls back to the top after the asynchronous views have changed the
                // content height.
                mainView.scrollTo(0, 0);
			}

			@Override
			public void onErro(String error, Exception e) {
				
			}

			@Override
			public void complite() {
				// Progress is dismissed here for this call. The form-data call dismisses it only
				// on error, leaving this call to close it on success.
				dissmisProgress();
			}

		},TAG);
	}
    
    public void dealData(ViewTraMainEntity entity){
    	flowGuid = entity.getFlowGuid();
    	titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
    	mheadView.setFormNumber(entity.getSerialNo());

		vIEntities = entity.getFormFields().getMainFld();
    	eREntities = entity.getFormData().getDetail().getSa_travelexpensedetail();
		operatorUser = entity.getOperatorUser();
		eAdapter.setShowInList(entity.getDetailShowFields(),entity.getExpenseCodeList());
		// At most the first four records are shown. The details toggle switches between these four
		// and the full list.
		eAdapter.setList(eREntities.size() > 4 ? eREntities.subList(0, 4) : eREntities);
        formRuleEntity = entity.getFormRule();

		isConsecutiveNumbersTip = entity.getIsConsecutiveNumbersTip();

    	// Up to four records all fit, so the expand toggle is hidden when there are fewer than
    	// five.
    	if (eREntities != null && eREntities.size() < 5) {
            mdetails.setVisibility(View.GONE);
        }

        // The list is sized for four rows whatever the record count.
        ListViewHeightUtils.setListViewHeight(mlistview, 4);
        if (eREntities != null && eREntities.size() > 1) {
            // The count is added only when there are two or more records.
            mAmountInfo.setText(getString(R.string.expenses_info) + "(" + eREntities.size() + ")");
		} else {
			mAmountInfo.setText(getString(R.string.expenses_info));
		}
		if (entity.getIsShowCurrencySum() == 1) {
			rlCurrencySum.setVisibility(View.VISIBLE);
			rvCurrencySum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			// The per-currency summary is built only when the form asks for it. Otherwise its
			// container keeps its layout visibility.
			ExpenseRecordCurrencySumAdapter adapter = new ExpenseRecordCurrencySumAdapter(R.layout.item_currency_sum, entity.getExpUserCurrencySum());
			rvCurrencySum.setAdapter(adapter);
		}
		rvSum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		ExpenseRecordSumAdapter sumAdapter = new ExpenseRecordSumAdapter(R.layout.item_expense_sum, entity.getFormData().getDetail().getSa_travelexpenseSummary());
		sumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The amount passed depends on MultiCyPayment. When it is 0 the amount field is
				// used, otherwise the invoice payment amount is used.
				ExpenseDetailsActivity.launch(TravelReviewActivity.this, taskId, sumAdapter.getData().get(position).getExpenseType(), sumAdapter.getData().get(position).getExpenseCat(), "F0002", UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? sumAdapter.getData().get(position).getAmount().toString() : sumAdapter.getData().get(position).getInvPmtAmount(), procId + "", flowGuid);
			}
		});
		rvSum.setAdapter(sumAdapter);
		sivInfo.setData(entity.getSignInfo());
		initShowView();
		//初始化控件
		fuirvData.setViewData(vIEntities);
		//由后台给的的自定义信息
		fuirvData.setUserReservedData(entity.getCustoms());
		//部门费用预算
		cbudEntity = entity.getCostCBud();
		//活动类型预算
		actItemBud = entity.getActItemBud();
		//项目预算
		projBudEntity = entity.getProjBud();
		// The budget section is shown when any one of the three budget lists is non-empty, and
		// hidden otherwise.
		if ((cbudEntity != null && cbudEntity.getCostCBud() != null && cbudEntity.getCostCBud().size() != 0)
				|| (actItemBud != null && actItemBud.getActItemBud() != null && actItemBud.getActItemBud().size() != 0)
				|| (projBudEntity != null && projBudEntity.getProjBud() != null && projBudEntity.getProjBud().size() != 0)) {
			llYusuan.setVisibility(View.VISIBLE);
		} else {
			llYusuan.setVisibility(View.GONE);
		}
		if (entity.isCanEndorse()) {
			back.setVisibility(View.VISIBLE);
		}
		if (entity.getFormData() != null && entity.getFormData().getExpenseShareData() != null) {
			csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), entity.getFormData().getExpenseShareData().getSa_TravelExpenseShare());
		} else {
			csvDetails.setData(entity.getExpenseShare(), entity.getExpenseShareFields(), null);
		}
		/*付款明细*/
		if (entity.getFormData() != null && entity.getFormData().getTravelExpensePayeeDetailData() != null && entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null) {
			// This appends rather than replaces. It relies on dealData running only once per
			// activity instance, which the isload guard in onResume provides.
			formDetails.addAll(entity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
		}

		if (entity.getFormFields() != null && entity.getFormFields().getTravelExpensePayeeDetailFields() != null) {
			// This is appended for the same reason as the payee rows, so it also relies on
			// dealData running only once.
			detailslists.addAll(entity.getFormFields().getTravelExpensePayeeDetailFields());
		}

		adapter.notifyDataSetChanged();

		// The height is computed for one row, matching the single-block layout this adapter is
		// bound to.
		ListViewHeightUtils.setListViewHeight(lvPayeeDetails,1);

		if (entity.getFormRule() != null) {
			cpvTop.setData(entity.getFormRule().getClaimPolicy(), true);
			cpvBottom.setData(entity.getFormRule().getClaimPolicy(), false);
		}

		if (formRuleEntity != null) {
			// Confirmation check boxes on records are enabled only for types 2 and 3, the views
			// that can approve or pay.
			if (type == 2 || type == 3) {
				eAdapter.setIsCheck(formRuleEntity.getCostConfirm());
			}
		}
		// The received-invoice picker is active only for type 2 when the form enables
		// IsReceiptOfInv. Otherwise the arrow drawable is removed so the field looks read-only.
		if (entity.getIsReceiptOfInv() == 1 && type == 2) {
			ttvIsRece.setOnClickListener(this);
		} else {
			ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
		}
		if (entity.getExpenseSettle() == 1) {
			List<ViewInfoEntity> lsitItemTitle = null;
			if (entity.getFormFields() != null && entity.getFormFields().getExpenseSettleFields() != null) {
				lsitItemTitle = entity.getFormFields().getExpenseSettleFields();
			}
			List<DetailEntity> detailEntityList = null;
			if (entity.getFormData() != null && entity.getFormData().getDetail() != null && entity.getFormData().getDetail().getSa_TravelExpenseSettle() != null) {
				detailEntityList = entity.getFormData().getDetail().getSa_TravelExpenseSettle();
			}
			// The settle list is shown only when both the field titles and the rows are present.
			if (lsitItemTitle != null && detailEntityList != null) {
				lvDetails.setVisibility(View.VISIBLE);
				MainDetailsAdapter adapter = new MainDetailsAdapter(this, getString(R.string.jiesuanxinxi), detailEntityList, lsitItemTitle);
				lvDetails.setAdapter(adapter);
				adapter.bindListView(lvDetails);
				ListViewHeightUtils.setListViewHeight(lvDetails,1);
			}
		}
		mainView.setVisibility(View.VISIBLE);

		setTaskMenuView(this,type,taskId,procId, mheadView.getApproveName());
		// Menu item 2 is hidden when the form does not allow printing.
		if (!entity.isPrint()) {
			setMenuGone(2);
		}
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Only successful results that carry data are handled, so the approver branch can read the
    	// extra directly.
    	if (resultCode != RESULT_OK || data == null) {
            return;
        }
        
        switch (requestCode) {
				case CHOOSE_APPROVER: {
					OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
					// The user id is stored as a string because getValuesFromKey and the form
					// fields are string based.
					saveHelpEntity.setFirstHandlerUserId(entity.getRequestorUserId() + "");
					saveHelpEntity.setFirstHandlerUserName(entity.getRequestor());
					mapprover.setApproveNameAndHead(entity.getRequestor(), entity.getPhotoGraph(), entity.getGender());
				}
				break;
	        // The screens started with these request codes end the task, so this view is closed.
	        case 171:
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
    
    /**
     * When the form rule has CostConfirm == 1, every record whose OverStd is greater than zero
     * must have been confirmed first. For example, an unconfirmed record with "12.50" blocks the
     * action, while a blank value or "0" lets it through. The check always passes when there is no
     * form rule or CostConfirm is not 1.
     */
    public boolean checkClaim() {
		if (formRuleEntity != null && formRuleEntity.getCostConfirm() == 1) {
			for (ExpenseRecordEntity entity : eREntities) {
				if (!StringUtil.isBlank(entity.getOverStd())) {
					// compareTo("0", x) < 0 means x is greater than zero, so only a positive
					// over-standard amount needs confirming.
					if (BigDecimalUtil.compareTo("0", entity.getOverStd()) < 0) {
						if (!entity.isSure()) {
							TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
							return false;
						}
					}
				}
			}
    	}
		return true;
	}
    
    /**
	 * 获取表单数据
	 * @return
	 */
	public String getDateFromLocal() {
		FormDataEntity dataEntity = new FormDataEntity();
		dataEntity.addFormMainEntity(getFromMainDate());
		return dataEntity.toJson();
	}
	
	/**
	 * 获取表单主表数据
	 * @return
     */
	public FormMainDateEntity getFromMainDate() {
		FormMainDateEntity formMain = new FormMainDateEntity();
		formMain.setTableName("Sa_TravelExpense");

		List<String> names = new ArrayList<String>();
		names.add("FirstHandlerUserId");
		names.add("FirstHandlerUserName");

		List<String> values = new ArrayList<String>();
		for (String key : names) {
			// A null is added as a null entry rather than skipped, so names and values stay
			// aligned by index.
			if (getValuesFromKey(key) != null) {
				values.add(getValuesFromKey(key) + "");
			} else {
				values.add(null);
			}
		}

		// These two fields are appended after the loop, so they are never looked up through
		// getValuesFromKey.
		names.add("IsReceiptOfInv");
		// The value comes from the displayed text. It is "0" only when the text equals the
		// not-received string, and "1" otherwise.
		values.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

		names.add("ShareDeptIds");
		values.add(shareDeptIds);

		formMain.setFieldNames(names);
		formMain.setFieldValues(values);
		return formMain;
	}
	
	/**
	 * Only the two first-handler keys have values. Any other key, or a blank key, gives null.
	 */
	private Object getValuesFromKey(String key) {
		if (StringUtil.getInstance().isNullStr(key)) {
			return null;
		}
		
		switch (key) {
			case "FirstHandlerUserId":
				return saveHelpEntity.getFirstHandlerUserId();
				
			case "FirstHandlerUserName":
				return saveHelpEntity.getFirstHandlerUserName();
		}
		return null;
	}
	
	public void rebackForm() {
		NetAPI.recall("F0002", taskId, type==1?1:2, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				TravelReviewActivity.this.showProgress();
			}
			
			@Override
			public void onSuccess(String reslut) {
				/* 跳转到结果页面 */
				if (StringUtil.getInstance().isNullStr(reslut)) {
					finish();
				} else {
                    if (type == 4) {
                        finish();
                    } else {
                        // parseInt throws if the result is not an integer.
                        int procid = Integer.parseInt(reslut);

                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", taskId);
                        bundle.putInt("PROCID", procid);
                        bundle.putInt("PAGETYPE", 44);
                        startActivity(TravelExpenseActivity.class, bundle);
                        finish();
                    }
				}
			}
			
			@Override
			public void onErro(String error, Exception e) {
				TostUtil.show(error);
			}
			
			@Override
			public void complite() {
				dissmisProgress();
			}
		},TAG);
	}
	
	public void pay() {

		String FormData = getDateFromLocal();

		// The form data sent here carries only the main-table fields built by getFromMainDate.
		NetAPI.bpmpay("同意", "F0002", "", taskId, procId, FormData,"","", new OkHttpHelper.MsgCallBack() {
			@Override
			public void start() {
				TravelReviewActivity.this.showProgress();
			}
			@Override
			public void onSuccess(RequestMsgBean bean) {
				TostUtil.show(bean.getMsg());
				finish();
			}
			@Override
			public void onErro(String error, Exception e) {
				// The error "1001" opens the approver-choice dialog instead of a toast, and the
				// screen stays open.
				if ("1001".equals(error)) {
					new ChooseNewApprovalDialog(TravelReviewActivity.this, flowGuid, procId + "").show();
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
}
