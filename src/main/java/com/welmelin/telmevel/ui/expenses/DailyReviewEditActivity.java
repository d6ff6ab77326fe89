/*
 * Shows a saved daily-expense claim for review or payment, and submits the decision. onCreate
 * reads the task, process, mode and edit type from the intent. The first onResume calls
 * getFormData, and dealOpenForm turns the server response into screen state in a fixed order:
 * initshowView lays out the views, initAmount sums the rows, and initDefultData writes the stored
 * values. Child screens send changes back through onActivityResult and EventBus events. These edit
 * erEntities, the list the row adapter holds, along with chooseEntities and item_choose, and then
 * call setAmount to recompute the totals. Approve and pay run onClick checks, then bpmJudgebudget,
 * then dealJudge, then nextStep, which opens AgreeFormActivity, opens BatchPayActivity or calls
 * pay.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BudGetSettingEntity;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CommonFieldEntity;
import com.welmelin.telmevel.entity.CostCbudEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormRuleEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjBudEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SaveHelperEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.ViewTraMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.BudActivity;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.ExpenseDetailsActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.adapter.MainDetailsAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ExpenseRecordSumAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraDaiRecordsAdapter;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.ui.work.TypeChooseActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.EditInputFilter;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.ChooseNewApprovalDialog;
import com.welmelin.telmevel.widget.ClaimPolicyView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.ListViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyReviewEditActivity extends BaseActivity {

    ClaimPolicyView cpvTop;
    CostShareView csvDetails;
    ClaimPolicyView cpvBottom;
    TitleTextView ttvIsRece;
    RecyclerView rvSum;
    TitleTextView ttvClient;
    ListView lvPayeeDetails;
    /**
     * Payment methods taken from the server response. They are handed to TypeChooseActivity when
     * the payment-method row is tapped, and the chosen one comes back under request code 12.
     */
    private List<PaymentTypeEntity> paymentTyps;
    private TitleTextView mRealAmount;
    private TitleTextView mBorrowAmount;
    private TitleTextView mAmount;
    private TitleEditText mDocNum;
    /**
     * Payee rows and their field definitions. mdAdapter is built on these same list objects, so
     * dealOpenForm fills them with addAll instead of assigning new lists.
     */
    private List<DetailEntity> formDetails = new ArrayList<>();
    private List<ViewInfoEntity> detailslists = new ArrayList<>();
    private ListViewInScrollView mListView;
    private TitleTextView mAmountInfo;
    private TitleTextView mCostCenter;
    private TitleTextView mProject;
    TitleTextView ttvPmtMethod;
    TitleEditText ttvExchangeRate;
    private LinearLayout mLLAmount;
    private TitleTextView mOriginalActualAmount;
    private TravelFormsEntity item_tfForm;
    /**
     * The operator user from the response. initDefultData and getValuesFromKey read the requestor,
     * account, company and job title from it, so it must be set before they run, as dealOpenForm
     * ensures.
     */
    private OperatorUserEntity operatorUser;
    private BudGetSettingEntity budGetSettingEntity;
    private List<GroupEntity> groupEntities;
    /**
     * Rows counted as chosen. initAmount fills it from the checked rows, and results 10 and 11
     * keep it in step with erEntities. getExpId, checkDate and mathSumOriginalActual read it.
     */
    private List<ExpenseRecordEntity> chooseEntities;
    /**
     * Earliest expense date allowed, as sent by the server. checkDate treats "0" as no limit.
     */
    private String expirationTime;
    TextView tvMore;
    LinearLayout llYusuan;
    TitleTextView ttvInvTotalAmount;
    TitleTextView ttvInvLoanAmount;
    TitleTextView ttvInvActualAmount;
    TitleTextView ttvEsamount;
    TitleEditText ttvExchangeRateAmount;
    private VoiceEditText mVioceEt;
    VoiceEditText vetOverreason;
    private String lastAmount;
    /**
     * Screen mode from the launching intent. 2 shows the approve, refuse and back button row, and
     * 3 shows the withdraw button relabelled for confirming payment. Other values show neither.
     */
    private int type = 0;
    TitleTextView ttvBudDate;
    /**
     * Expense rows shown in mListView. The adapter is built on this exact list object, so every
     * change must be made to it in place and followed by notifyDataSetChanged, and by setAmount
     * when totals can change.
     */
    private List<ExpenseRecordEntity> erEntities;
    FormUserInfoView fuirvData;
    /**
     * When this is 0, bpmJudgebudget requires the cost-share total to equal the claim total before
     * it submits.
     */
    private int isSameShareAMT;
    /**
     * The row opened for editing from the list. Result 11 and the edited-row EventBus event both
     * replace this exact object in erEntities.
     */
    private ExpenseRecordEntity item_choose;
    /**
     * Field metadata and values for the main form. initshowView uses them for layout and
     * initDefultData for content, so this must be set before either runs.
     */
    private List<ViewInfoEntity> mainFld;
    PhotoPickerAndFileView ppfvView;
    TitleEditText tetBankAccount;
    TitleEditTextAmount tetNoinvoiceAmount;
    TitleEditText tetPayee;
    private List<TravelFormsEntity> tfEntities;
    TitleListView tlvEmployeeTraining;
    TitleListView tlvEntertain;
    TitleListView tlvFeeform;
    TitleListView tlvPurchase;
    TitleListView tlvRelationForm;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvStaffOut;
    TitleListView tlvVehicle;
    TitleTextView ttvBankName;
    TitleTextView ttvBnf;
    TitleTextView ttvCapAmount;
    TitleTextView ttvCc;
    TitleTextView ttvClearingBank;
    TitleTextView ttvCurrency;
    TitleTextView ttvProvince;
    TitleTextView ttvRoutingNumber;
    TitleTextView ttvSupplier;
    TitleTextView ttvSupplierBankAccount;
    TitleTextView ttvSupplierBankName;
    TitleTextView ttvSwiftCode;
    TitleTextView ttvTypeclass;
    TextView tvSumTitle;
    /**
     * Views marked required while laying out. checkView looks up the payment-method view here to
     * decide whether a blank choice blocks submission.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Receives the first handler's id as an int and the job title code in initDefultData. The
     * payload sent by approve, pay and save is built from saveHelp instead.
     */
    private SaveHelperEntity saveHelperEntity = new SaveHelperEntity();
    /**
     * Holds the first handler's id, name and photo, either from the loaded fields or from request
     * 5. getFromMainDate and getValuesFromKey read the id and name back when the form is sent.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    /**
     * Lower-case main-table keys. getValuesFromKey answers for most of them and returns null for
     * keys it has no case for, such as jobtitlecode.
     */
    private final String[] fieldNames = {"jobtitlecode", "jobtitle", "contact", "RequestorBusDeptId",
            "RequestorBusDept", "reason", "numberofdocuments", "totalamount", "capitalizedamount", "AdvanceNumber",
            "AdvanceInfo", "loanamount", "OriginalActualAmount", "actualamount", "remark", "Attachments",
            "firsthandleruserid", "firsthandlerusername", "twohandleruserid", "twohandlerusername", "requestoruserid",
            "requestoraccount", "requestor", "requestorhrid", "requestordeptid", "requestordept", "requestordate",
            "companyid", "reserved1", "reserved2", "reserved3", "reserved4", "reserved5", "reserved6", "reserved7",
            "reserved8", "reserved9", "reserved10", "currency", "BudgetInfo", "ProjId", "CostCenterId", "CostCenter",
            "ProjName", "ProjMgrUserId", "ProjMgr", "ClientId", "ClientName", "projbudinfo", "projbuddata", "overlimit",
            "HRID", "BranchId", "Branch", "UserReserved1", "UserReserved2", "UserReserved3", "UserReserved4",
            "UserReserved5", "FeeAppNumber", "EstimatedAmount", "OverBudReason", "FeeAppInfo"};
    /**
     * Bank details assembled from several separate fields in initshowView. ttvProvince shows the
     * province and city from it, joined by a slash.
     */
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    /**
     * Budget holders from the server, forwarded as lists to BudActivity by the more-budget link.
     * They stay empty objects until dealOpenForm replaces them, and dealOpenForm uses them to
     * decide whether the budget section is visible.
     */
    private CostCbudEntity cbudEntity = new CostCbudEntity();
    private CostCbudEntity actItemBud = new CostCbudEntity();

	/**
	 * Walks every main field and, for each name it recognises, sets the visibility, title and
	 * value of the matching view, or stores extra data in a helper object. Entries with a blank
	 * field name are skipped, and unknown names change nothing. Id/name pairs such as SupplierId
	 * and SupplierName are split: the id goes into the view's reserve slot and the name into its
	 * text, so the pair works whichever order the fields arrive in.
	 */
	public void initshowView(){
		for(ViewInfoEntity entity : mainFld){
			if(StringUtil.getInstance().isNullStr(entity.getFieldName()))continue;
			switch (entity.getFieldName()){
				case "IsReceiptOfInv":
					setViewShow(entity,ttvIsRece);
					setViewHintAndTitle(entity,ttvIsRece);
					// A blank value or "1" shows received, and any other value, such as "0", shows
					// not received. getFromMainDate maps the label back to "0" or "1".
					if(!StringUtil.isBlank(entity.getFieldValue()) && !entity.getFieldValue().equals("1")){
						ttvIsRece.setText(getString(R.string.weishoudao));
					}else{
						ttvIsRece.setText(getString(R.string.shoudao));
					}
					break;
				case "PmtMethod":
					setViewShow(entity,ttvPmtMethod);
					setViewHintAndTitle(entity,ttvPmtMethod);
					// The row can be selected only when the edit type allows changing the payment
					// method. setViewHintAndTitle never adds TitleTextView rows to viewList, so a
					// payment method that is visible, required and editable is added here so that
					// checkView can enforce it.
					ttvPmtMethod.setIsNotSelect(EditTypeUtil.getPmtMethodEdit(isEditType)?0:1);
					if(entity.getIsShow()==1&&entity.getIsRequired()==1&& EditTypeUtil.getPmtMethodEdit(isEditType)){
						viewList.add(ttvPmtMethod);
					}
					break;
				case "PmtMethodId":
					ttvPmtMethod.setReserve1(entity.getFieldValue());
					break;
				case "BudgetSubDate":
					setViewShow(entity,ttvBudDate);
					setViewHintAndTitle(entity,ttvBudDate);
					// The loaded date is kept in reserve1 so that getCommonField can tell whether
					// the user picked a different one.
					ttvBudDate.setReserve1(entity.getFieldValue());
					break;
				case "ApprovalMode":
					setViewShow(entity,mapprover);
					setViewHintAndTitle(entity,mapprover);
					break;
				case "RelationFormFlowCodes":
					tlvRelationForm.setReserve2(entity.getFieldValue());
					break; 
				case "RelationFormTaskIds":
					tlvRelationForm.setReserve1(entity.getFieldValue());
					break;
				case "RelationFormInfo":
					setViewShow(entity,tlvRelationForm);
					tlvRelationForm.setTitle(entity.getDescription());
					tlvRelationForm.setText(entity.getFieldValue());
					break;
				case "ClaimType":
					setViewShow(entity,ttvTypeclass);
					setViewHintAndTitle(entity,ttvTypeclass);
					break;
				case "Reason":
					setViewShow(entity,mReason);
					setViewHintAndTitle(entity,mReason);
					break;
				case "EntertainAppNumber":
					setViewShow(entity,tlvEntertain);
					setViewHintAndTitle(entity,tlvEntertain);
					tlvEntertain.setReserve1(entity.getFieldValue());
					break;
				case "EntertainAppInfo":
					tlvEntertain.setText(entity.getFieldValue());
					break;
				case "VehicleSvcAppNumber":
					setViewShow(entity,tlvVehicle);
					setViewHintAndTitle(entity,tlvVehicle);
					tlvVehicle.setReserve1(entity.getFieldValue());
					break;
				case "VehicleSvcAppInfo":
					tlvVehicle.setText(entity.getFieldValue());
					break;
				case "FeeAppNumber":
					setViewShow(entity,tlvFeeform);
					setViewHintAndTitle(entity,tlvFeeform);
					break;
				case "EstimatedAmount":
					setViewShow(entity,ttvEsamount);
					setViewHintAndTitle(entity,ttvEsamount);
					break;
				case "OverBudReason":
					// The reason is shown only when the field is visible and already holds text.
					// Otherwise the view keeps the visibility it already has.
					if(entity.getIsShow()==1 && !StringUtil.isBlank(entity.getFieldValue())){
						setViewShow(entity,vetOverreason);
						setViewHintAndTitle(entity,vetOverreason);
					}
					break;
				case "VehicleNumber":
					setViewShow(entity,tlvCar);
					setViewHintAndTitle(entity,tlvCar);
					tlvCar.setReserve1(entity.getFieldValue());
					break;
				case "VehicleInfo":
					tlvCar.setText(entity.getFieldValue());
					break;
				case "PurchaseNumber":
					setViewShow(entity,tlvPurchase);
					setViewHintAndTitle(entity,tlvPurchase);
					tlvPurchase.setReserve1(entity.getFieldValue());
					break;
				case "PurchaseInfo":
					tlvPurchase.setText(entity.getFieldValue());
					break;
				case "SpecialRequirementsNumber":
					setViewShow(entity,tlvSpecialRequirement);
					setViewHintAndTitle(entity,tlvSpecialRequirement);
					tlvSpecialRequirement.setReserve1(entity.getFieldValue());
					break;
				case "SpecialRequirementsInfo":
					tlvSpecialRequirement.setText(entity.getFieldValue());
					break;
				case "EmployeeTrainingNumber":
					setViewShow(entity,tlvEmployeeTraining);
					setViewHintAndTitle(entity,tlvEmployeeTraining);
					tlvEmployeeTraining.setReserve1(entity.getFieldValue());
					break;
				case "EmployeeTrainingInfo":
					tlvEmployeeTraining.setText(entity.getFieldValue());
					break;
				case "StaffOutNumber":
					setViewShow(entity,tlvStaffOut);
					setViewHintAndTitle(entity,tlvStaffOut);
					tlvStaffOut.setReserve1(entity.getFieldValue());
					break;
				case "StaffOutInfo":
					tlvStaffOut.setText(entity.getFieldValue());
					break;
				case "AdvanceNumber":
					setViewShow(entity,mLoanForm);
					setViewHintAndTitle(entity,mLoanForm);
					mLoanForm.setReserve1(entity.getFieldValue());
					break;
				case "TotalAmount":
					setViewShow(entity,mAmount);
					setViewHintAndTitle(entity,mAmount);
					break;
				case "CapitalizedAmount":
					setViewShow(entity,ttvCapAmount);
					setViewHintAndTitle(entity,ttvCapAmount);
					break;
				case "LoanAmount":
					setViewShow(entity,mBorrowAmount);
					setViewHintAndTitle(entity,mBorrowAmount);
					break;
				case "OriginalActualAmount":
					setViewShow(entity,mOriginalActualAmount);
					setViewHintAndTitle(entity,mOriginalActualAmount);
					break;
				case "ActualAmount":
					setViewShow(entity,mRealAmount);
					setViewHintAndTitle(entity,mRealAmount);
					break;
				case "NumberOfDocuments":
					setViewShow(entity,mDocNum);
					setViewHintAndTitle(entity,mDocNum);
					break;
				case "NoInvAmount":
					setViewShow(entity,tetNoinvoiceAmount);
					setViewHintAndTitle(entity,tetNoinvoiceAmount);
					break;
				case "CurrencyCode":
					setViewShow(entity,ttvCurrency);
					setViewHintAndTitle(entity,ttvCurrency);
					ttvCurrency.setReserve1(entity.getFieldValue());
					break;
				case "Currency":
					ttvCurrency.setText(entity.getFieldValue());
					break;
				case "ExchangeRate":
					//汇率和汇率金额
					setViewShow(entity,ttvExchangeRate);
					setViewHintAndTitle(entity,ttvExchangeRate);
					ttvExchangeRate.setText(entity.getFieldValue());
					break;
				case "ExchangeRateAmount":
					setViewShow(entity,ttvExchangeRateAmount);
					setViewHintAndTitle(entity,ttvExchangeRateAmount);
					ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(entity.getFieldValue()));
					break;
				case "InvLoanAmount":
					setViewShow(entity,ttvInvLoanAmount);
					setViewHintAndTitle(entity,ttvInvLoanAmount);
					break;
				case "InvTotalAmount":
					setViewShow(entity,ttvInvTotalAmount);
					setViewHintAndTitle(entity,ttvInvTotalAmount);
					break;
				case "InvActualAmount":
					setViewShow(entity,ttvInvActualAmount);
					setViewHintAndTitle(entity,ttvInvActualAmount);
					break;
				case "IsDeptBearExps":
					setViewShow(entity,ttvIsDeptBearExps);
					setViewHintAndTitle(entity,ttvIsDeptBearExps);
					// A visible field with any value other than "0" reads yes, and a visible "0"
					// reads no. A hidden field defaults to yes.
					if(entity.getIsShow()==1&&!"0".equals(entity.getFieldValue())){
						ttvIsDeptBearExps.setText(getString(R.string.yes));
					}else if(entity.getIsShow()==1){
						ttvIsDeptBearExps.setText(getString(R.string.no));
					}else{
						ttvIsDeptBearExps.setText(getString(R.string.yes));
					}
					break;
				case "ShareDeptIds":
					// Kept exactly as received and sent back as ShareDeptIds in getFromMainDate.
					shareDeptIds = entity.getFieldValue();
					break;
				case "Remark":
					setViewShow(entity,mVioceEt);
					setViewHintAndTitle(entity,mVioceEt);
					break;
				case "Attachments":
					setViewShow(entity,ppfvView);
					setViewHintAndTitle(entity,ppfvView);
					ppfvView.setTitle(entity.getDescription());
					ppfvView.setData(entity.getFieldValue());
					break;
				case "FirstHandlerUserId":
					if(!StringUtil.getInstance().isNullStr(entity.getFieldValue())) saveHelp.setFirstHandlerUserId(entity.getFieldValue());
					break;
				case "FirstHandlerUserName":
					if(!StringUtil.isBlank(entity.getFieldValue())) {
						saveHelp.setFirstHandlerUserName(entity.getFieldValue());
						mapprover.setApproverName(entity.getFieldValue());
					}
					break;
				case "FirstHandlerPhotoGraph":
					if(!StringUtil.isBlank(entity.getFieldValue())) {
						saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
					}
					mapprover.setApproverHead(entity);
					break;
				case "FirstHandlerGender":
					mapprover.setGender(entity);
					break;
				case "Reserved1":
					mReserved.setReserved(entity);
					// falls through: Reserved1 is applied twice
				case "Reserved2":
				case "Reserved3":
				case "Reserved4":
				case "Reserved5":
				case "Reserved6":
				case "Reserved7":
				case "Reserved8":
				case "Reserved9":
				case "Reserved10":
					mReserved.setReserved(entity);
					break;
				case "ProjId":
					setViewShow(entity,mProject);
					setViewHintAndTitle(entity,mProject);
					break;
				case "ClientId":
					setViewShow(entity,ttvClient);
					setViewHintAndTitle(entity,ttvClient);
					break;
				case "BnfId":
					setViewShow(entity,ttvBnf);
					setViewHintAndTitle(entity,ttvBnf);
					ttvBnf.setReserve1(entity.getFieldValue());
					break;
				case "BnfName":
					ttvBnf.setText(entity.getFieldValue());
					break;
				case "CostCenterId":
					setViewShow(entity,mCostCenter);
					setViewHintAndTitle(entity,mCostCenter);
					break;
				case "SupplierId":
					setViewShow(entity,ttvSupplier);
					setViewHintAndTitle(entity,ttvSupplier);
					ttvSupplier.setReserve1(entity.getFieldValue());
					break;
				case "SupplierName":
					ttvSupplier.setText(entity.getFieldValue());
					break;
				case "SupplierBankAccount":
					setViewShow(entity,ttvSupplierBankAccount);
					setViewHintAndTitle(entity,ttvSupplierBankAccount);
					break;
				case "SupplierBankName":
					setViewShow(entity,ttvSupplierBankName);
					setViewHintAndTitle(entity,ttvSupplierBankName);
					break;
				case "Payee":
					setViewShow(entity,tetPayee);
					setViewHintAndTitle(entity,tetPayee);
					break;
				case "BankAccount":
					setViewShow(entity,tetBankAccount);
					setViewHintAndTitle(entity,tetBankAccount);
					break;
				case "BankName":
					setViewShow(entity,ttvClearingBank);
					setViewHintAndTitle(entity,ttvClearingBank);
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
					setViewHintAndTitle(entity,ttvProvince);
					bankInfoEntity.setCityName(entity.getFieldValue());
					// BankCity and BankProvince both rebuild the joined label, so it ends up
					// complete whichever of the two arrives last. Province P and then city C show
					// P/C.
					ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
					break;
				case "RoutingNumber":
					setViewShow(entity,ttvRoutingNumber);
					setViewHintAndTitle(entity,ttvRoutingNumber);
					bankInfoEntity.setBankName(entity.getFieldValue());
					break;
				case "SwiftCode":
					setViewShow(entity,ttvSwiftCode);
					setViewHintAndTitle(entity,ttvSwiftCode);
					bankInfoEntity.setBankName(entity.getFieldValue());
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
					setViewShow(entity,ttvBankName);
					setViewHintAndTitle(entity,ttvBankName);
					bankInfoEntity.setBankName(entity.getFieldValue());
					break;
				case "CNAPS":
					bankInfoEntity.setBankNo(entity.getFieldValue());
					break;
				case "CcUsersId":
					ttvCc.setReserve1(entity.getFieldValue());
					break;
				case "CcUsersName":
					setViewShow(entity,ttvCc);
					setViewHintAndTitle(entity,ttvCc);
					break;
			}
		}
	}

    /**
     * Maps isShow 0 to GONE and 1 to VISIBLE. Any other value, or a null entity or view, leaves
     * the current visibility as it is.
     */
    private void setViewShow(ViewInfoEntity entity,View view){
        if(entity==null || view==null)return;
        switch (entity.getIsShow()){
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

	/**
	 * A blank description or value keeps whatever title or text the view already has. Edit widgets
	 * have their inputs disabled, because this screen only displays those fields. Every branch
	 * except TitleTextView adds the view to viewList when the field is required.
	 */
	private void setViewHintAndTitle(ViewInfoEntity entity,View view){
		if(view instanceof TitleTextView){
			if(!StringUtil.isBlank(entity.getDescription()))((TitleTextView) view).setTitle(entity.getDescription());
			if(!StringUtil.isBlank(entity.getFieldValue()))((TitleTextView) view).setText(entity.getFieldValue());
		}else if(view instanceof TitleListView){
			if(!StringUtil.isBlank(entity.getDescription()))((TitleListView) view).setTitle(entity.getDescription());
			if(!StringUtil.isBlank(entity.getFieldValue()))((TitleListView) view).setText(entity.getFieldValue());
			if(entity.getIsRequired()==1)viewList.add(view);
		}else if(view instanceof TitleEditText){
			if(!StringUtil.isBlank(entity.getDescription()))((TitleEditText) view).setTitle(entity.getDescription());
			if(!StringUtil.isBlank(entity.getFieldValue()))((TitleEditText) view).setText(entity.getFieldValue());
			if(entity.getIsRequired()==1)viewList.add(view);
			((TitleEditText) view).getContent().setEnabled(false);
		}else if(view instanceof TitleEditTextAmount){
			if(!StringUtil.isBlank(entity.getDescription()))((TitleEditTextAmount) view).setTitle(entity.getDescription());
			if(!StringUtil.isBlank(entity.getFieldValue()))((TitleEditTextAmount) view).setText(entity.getFieldValue());
			if(entity.getIsRequired()==1)viewList.add(view);
			((TitleEditTextAmount) view).getContent().setEnabled(false);
		}else if(view instanceof VoiceEditText){
			if(!StringUtil.isBlank(entity.getDescription()))((VoiceEditText) view).setTitle(entity.getDescription());
			if(!StringUtil.isBlank(entity.getFieldValue()))((VoiceEditText) view).setText(entity.getFieldValue());
			if(entity.getIsRequired()==1)viewList.add(view);
			((VoiceEditText) view).getInput().getContent().setEnabled(false);
		}else{
			if(entity.getIsRequired()==1)viewList.add(view);
		}
    }

    /**
     * True until the first onResume. It stops the form being fetched again when the user comes
     * back from a child screen; dealOpenForm appends rows with addAll, so a second load would list
     * every row twice.
     */
    boolean isResume = true;

    /**
     * Applies what child screens return, keyed by the request code each launcher used. The first
     * switch needs RESULT_OK and a data intent. The second needs only RESULT_OK, so request 171
     * (refusal) or 172 closes this screen even when no data comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    item_adform = data.getParcelableExtra("CHOOSE_ITEM");
                    // An advance with task id 0 means none was chosen: the borrowed amount resets
                    // to 0.00 and the link text is cleared. Otherwise both come from the chosen
                    // advance, and setAmount then recomputes the payable amount against the new
                    // borrowing.
                    if (item_adform.getTaskId() == 0) {
                        mBorrowAmount.setText("0.00");
                        mLoanForm.setText("");
                    } else {
                        mLoanForm.setText(item_adform.getSerialNo() + "-" + item_adform.getReason());
                        mBorrowAmount.setText(MoneyUtils.defaultformatMoney(item_adform.getAdvanceAmount().toString()));
                    }

                    setAmount();
                    break;
                case 2:
                    item_tcCenter = data.getParcelableExtra("CHOOSE_ITEM");
                    mCostCenter.setText(item_tcCenter.getCostCenter());
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSE_ITEM");
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 4:
                    data.getExtras().getString("CONTACT");
                    break;
                case 5:
                    OperatorUserEntity choose_offcer = data.getParcelableExtra("CHOOSE_OFFICER");
                    saveHelp.setFirstHandlerUserId("" + choose_offcer.getRequestorUserId());
                    saveHelp.setFirstHandlerUserName(choose_offcer.getRequestor());
                    mapprover.setApproveNameAndHead(choose_offcer.getRequestor(), choose_offcer.getPhotoGraph(), choose_offcer.getGender());
                    break;
                case 6:
                    item_group = data.getParcelableExtra("CHOOSE_ITEM");
                    break;
                case 8:
                    break;
                case 11:
                    ExpenseRecordEntity entity2 = data.getParcelableExtra("EXPENSE_RESULT");

                    // Result 11 follows editing an existing row. The old object is removed, the
                    // returned one goes to the top, and chooseEntities swaps the same pair, so
                    // totals built from either list agree.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();

                    erEntities.add(0, entity2);
                    adapter.notifyDataSetChanged();

                    // The list is resized to fit its new row count.
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(entity2);

                    setAmount();
                    break;
                case 10:
                    ExpenseRecordEntity entity = data.getParcelableExtra("EXPENSE_RESULT");
                    // Result 10 adds a new row to the top of both the shown list and the chosen
                    // set, then recomputes totals.
                    erEntities.add(0, entity);
                    adapter.notifyDataSetChanged();

                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(entity);
                    setAmount();
                    break;
                case 187:
                    String view_id = data.getStringExtra("VIEW");
                    String canshu = data.getStringExtra("NAME");
                    mReserved.setChooseText(view_id, canshu);
                    break;
                case 16:
                    String content2 = data.getStringExtra("result");
                    // Requests 16, 17 and 18 return text for the remark, the over-budget reason
                    // and the reason. The text is appended to what the field already holds rather
                    // than replacing it.
                    mVioceEt.setText(mVioceEt.getText() + content2);
                    break;
                case 17:
                    String content = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + content);
                    break;
                case 18:
                    String content1 = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + content1);
                    break;
                case 12:
                    PaymentTypeEntity entity1 = data.getParcelableExtra("type");
                    ttvPmtMethod.setText(entity1.getPayMode());
                    ttvPmtMethod.setReserve1(entity1.getPayCode());
                    break;
                case 994:
                    ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
                case 998:
                    BranchOfficeEntity branchofficeentity = data.getExtras().getParcelable("CHOOSE_ITEM");
                    break;
                case 7:
                    item_client = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                default:
                    break;
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 172:
                case 171:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void initView() {
        // Binds views from the layout and sets input limits. It reads type to choose which action
        // buttons to show, so type must already be set; onCreate does this.
        setContentViewMy(R.layout.activity_daily_review_edit);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        mListView = (ListViewInScrollView) findViewById(R.id.lv_costlist);
        mAmount = (TitleTextView) findViewById(R.id.ttv_expense_amount);
        mAmountInfo = (TitleTextView) findViewById(R.id.ttv_expense_info);
        setDrawRight(true);
        mReason = (VoiceEditText) findViewById(R.id.tet_expenses_reason);
        // Under this CompanyUtil switch, the reason field accepts at most 15 characters.
        if (CompanyUtil.JinShengYang()) {
            mReason.getInput().getContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        mCostCenter = (TitleTextView) findViewById(R.id.ttv_costcenter);
        mLoanForm = (TitleListView) findViewById(R.id.tlv_travel_application);
        mBorrowAmount = (TitleTextView) findViewById(R.id.ttv_less_borrowing);
        mOriginalActualAmount = (TitleTextView) findViewById(R.id.ttv_amount_OriginalActual);
        mRealAmount = (TitleTextView) findViewById(R.id.ttv_amount_payable);
        mProject = (TitleTextView) findViewById(R.id.ttv_projectname);
        mReserved = (ResevedMainView) findViewById(R.id.reserved);
        mDocNum = (TitleEditText) findViewById(R.id.tet_number_of_documents);
        mVioceEt = (VoiceEditText) findViewById(R.id.travelexpenses_remark);
        mapprover = (ApproverView) findViewById(R.id.approver);
        procList = (ProcListView) findViewById(R.id.list);
        mLLAmount = (LinearLayout) findViewById(R.id.ll_expense_info);
        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        withdraw = (Button) findViewById(R.id.btn_withdraw);
        back = (Button) findViewById(R.id.btn_back);
        refuse = (Button) findViewById(R.id.btn_refuse);
        agree = (Button) findViewById(R.id.btn_agree);
        if (type == 2) {
            ll_button.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            withdraw.setVisibility(View.VISIBLE);
            withdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
        }



        // The over-budget reason, payee and bank account fields are read-only here, and the user
        // info view is told to ignore taps.
        vetOverreason.getInput().getContent().setEnabled(false);
        fuirvData.setHasClick(false);

        tetPayee.getContent().setEnabled(false);
        tetBankAccount.getContent().setEnabled(false);
        // The rate accepts up to 9999.99999 with 5 decimals. The converted amount accepts up to
        // 999999999.99 with 2 decimals and takes no thousands separators, so it is shown without them.
        InputFilter[] emojiFilters = {new EditInputFilter(9999.99999, 5)};
        ttvExchangeRate.getContent().setFilters(emojiFilters);
        InputFilter[] emojiFilters1 = {new EditInputFilter(999999999.99, 2)};
        ttvExchangeRateAmount.getContent().setFilters(emojiFilters1);

		// Under this CompanyUtil switch, the rate and converted amount fields are also passed "1"
		// through setContentEnable.
		if(CompanyUtil.KeXing())
		{
			ttvExchangeRate.setContentEnable("1");
			ttvExchangeRateAmount.setContentEnable("1");
		}
    }

    private TraDaiRecordsAdapter adapter;
    private MainDetailsAdapter mdAdapter;
    private GroupEntity item_group;
    private AdvanceFormsEntity item_adform;
    private ClientEntity.ClientMain item_client;
    private List<AdvanceFormsEntity> adformentities;
    private LinearLayout ll_button;
    private Button withdraw;
    private Button back;
    private Button agree;
    private Button refuse;
    private ProcListView procList;
    private ResevedMainView mReserved;
    private VoiceEditText mReason;
    private ApproverView mapprover;
    private RelativeLayout rl_main;

    @Override
    public void initData() {
        // Empty placeholders let getters such as item_adform.getTaskId() and item_projs.getId()
        // answer before the server response arrives. For example, they do so if the advance or
        // project picker is opened early.
        item_client = new ClientEntity.ClientMain();

        erEntities = new ArrayList<>();
        chooseEntities = new ArrayList<>();

        tfEntities = new ArrayList<>();
        item_tfForm = new TravelFormsEntity();

        tccEntities = new ArrayList<>();
        item_tcCenter = new TraCostCenterEntity();


        pjsEntities = new ArrayList<>();
        item_projs = new ProjsEntity();

        this.item_group = new GroupEntity();
        this.item_adform = new AdvanceFormsEntity();


        groupEntities = new ArrayList<GroupEntity>();


        // The adapter renders erEntities by reference, so later code changes that list in place
        // rather than assigning a new one.
        adapter = new TraDaiRecordsAdapter(this, 2, erEntities);
        mListView.setAdapter(adapter);

        // The payee adapter shares formDetails and detailslists with this activity and is bound to
        // lvPayeeDetails before it is set as that list's adapter.
        mdAdapter = new MainDetailsAdapter(this, getString(R.string.shoukuanren1), formDetails, detailslists);
        mdAdapter.bindListView(lvPayeeDetails);
        lvPayeeDetails.setAdapter(mdAdapter);
    }

    @Override
    public void initListener() {

        tvMore.setOnClickListener(this);
        ttvBudDate.setOnClickListener(this);
        ttvPmtMethod.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        refuse.setOnClickListener(this);
        agree.setOnClickListener(this);
        ttvExchangeRate.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the rate is non-zero and the CompanyUtil switch is off, the converted
                // amount is total ÷ rate to 2 decimals; 100.00 at rate 5 gives 20.00. Otherwise it
                // is total × rate, so a zero rate with the switch off produces a product instead
                // of a division by zero.
                if (!StringUtil.isZero(s.toString()) && !CompanyUtil.KeXing1()) {
                    String s1 = BigDecimalUtil.divide(mAmount.getText(), s.toString(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s1));
                } else {
                    String s1 = BigDecimalUtil.multiply(mAmount.getText(), s.toString());
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s1));
                }

            }
        });
        mVioceEt.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });
        vetOverreason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });
        mReason.setVioceOnClickListener(new VoiceEditText.VioceOnClickListener() {
            @Override
            public void vioceOnClickListener() {

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows open for editing only when the edit type allows changing amounts or account
                // items. The row is remembered in item_choose, so that request 11 or the EventBus
                // edit event can replace it later.
                if (EditTypeUtil.getAmountEdit(isEditType) || EditTypeUtil.getAccountItemEdit(isEditType)) {
                    ExpenseRecordEntity data = adapter.getItem(position);
                    item_choose = data;
                    Bundle bundle = new Bundle();
                    bundle.putString("USERID", fuirvData.getRequestorUserId());
                    bundle.putInt("ACTION", 2);
                    bundle.putInt("COSTTYPE", 2);
                    bundle.putInt("FROMTYPE", 12);
                    bundle.putInt("ID", data.getId());
                    bundle.putInt("TASKID", taskId);
                    bundle.putInt("PROCID", procId);
                    bundle.putInt("GRIDORDER", data.getGridOrder());
                    bundle.putInt("EDITTYPE", isEditType);
                    bundle.putInt("EDITCOSTCENTEREXPENSETYPE", isAllowModCostCgyOrInvAmt);

                    bundle.putString("FLOWGUID", DailyReviewEditActivity.this.flowGuid);
                    bundle.putParcelable("DATA", data);

                    startActivityForResult(ExpenseReviewEditActivity.class, bundle, 11);
                }

            }
        });

        // 审核人
        mapprover.getHead().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                OperatorUserEntity user = new OperatorUserEntity();
                user.setRequestor(saveHelp.getFirstHandlerUserName());
                if (!StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())) {
                    user.setRequestorUserId(Integer.parseInt(saveHelp.getFirstHandlerUserId()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", user);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 3);
                bundle.putInt("KEY_TITLE", 1);
            }
        });


        adapter.setTvSureOnClickListener(new TraDaiRecordsAdapter.TvSureOnClickListener() {
            @Override
            public void isOnClick(int position) {
                // Confirms an over-standard row. checkClaim refuses to submit while a row above
                // standard is unconfirmed and the form rule asks for confirmation.
                erEntities.get(position).setSure(true);
                adapter.notifyDataSetChanged();
            }
        });
        procList.setFirstItemClick(new ProcListView.FirstItemClick() {
            @Override
            public void isFistItem() {
                Bundle bundle = new Bundle();
                // Tapping the first step of the approval line opens the process diagram for this
                // task.
                bundle.putInt("ID", taskId);
                startActivity(ProcesspicActivity.class, bundle);
            }
        });
    }

    TitleTextView ttvIsDeptBearExps;
    private List<BranchOfficeEntity> brachlist = new ArrayList<>();

    public static String budgetInfo;
    private String projbuddata;
    private String projbudinfo;
    private String overlimit;
    private int isOverBud = 0;
    private String noUpdateAmount;

    /**
     * Dispatches taps. Approve and withdraw share one guarded path: a fast-click filter, the
     * consecutive-invoice warning, the required payment method and the over-standard confirmation,
     * then the budget check with type 1 (approve) or 2 (pay).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //单据编号相连判断
                if (checkLianHao()) {
                    // When a consecutive invoice is flagged, the dialog takes over. Confirming
                    // reruns the remaining checks and continues; cancelling stops here.
                    isConsecutiveNumbersTipPop(1);
                    return;
                }
                if (!checkView() || !checkClaim()) return;
                bpmJudgebudget(1);
                break;
            case R.id.tlv_feeform://费用申请表
                if (StringUtil.isBlank(tlvFeeform.getReserve1()))
                    return;
                // Related request forms open only when reserve1 holds a non-zero task id, and a
                // blank id returns early. parseInt expects reserve1 to hold a whole number.
                if (Integer.parseInt(tlvFeeform.getReserve1()) != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(tlvFeeform.getReserve1()));
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0012", 2, bundle);
                }
                break;
            case R.id.tlv_vehicle://用车申请单
                if (StringUtil.isBlank(tlvVehicle.getReserve1()))
                    return;
                if (Integer.parseInt(tlvVehicle.getReserve1()) != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(tlvVehicle.getReserve1()));
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0024", 2, bundle);
                }
                break;
            case R.id.tlv_entertain://招待申请单
                if (StringUtil.isBlank(tlvEntertain.getReserve1()))
                    return;
                if (Integer.parseInt(tlvEntertain.getReserve1()) != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TASKID", Integer.parseInt(tlvEntertain.getReserve1()));
                    bundle.putInt("TYPE", 0);
                    ProcessUtil.processNextTo(this, "F0023", 2, bundle);
                }
                break;
            case R.id.btn_back:
                Bundle bundleback = new Bundle();

                bundleback.putString(AddApprovalerActivity.PROCID, procId + "");

                // Request code 170 has no case in onActivityResult, so this screen stays open
                // after the add-approver screen returns.
                startActivityForResult(AddApprovalerActivity.class, bundleback, 170);
                break;
            case R.id.btn_refuse:
                Bundle bundlered = new Bundle();
                bundlered.putString(BackFormActivity.TASKID, taskId + "");
                bundlered.putString(BackFormActivity.PROCID, procId + "");
                bundlered.putString(BackFormActivity.FLOWCODE, "F0003");
                // Refusal comes back as request 171, which closes this screen in onActivityResult.
                startActivityForResult(BackFormActivity.class, bundlered, 171);
                break;
            case R.id.btn_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //单据编号相连判断
                if (checkLianHao()) {
                    isConsecutiveNumbersTipPop(2);
                    return;
                }
                if (!checkView() || !checkClaim()) return;
                bpmJudgebudget(2);
                break;
            case R.id.ttv_travel_application:

                Bundle bundle10 = new Bundle();
                bundle10.putInt("TYPE", 6);
                // The current advance's task id goes in as CHOOSE_ITEM, together with the advances
                // from the response. The pick returns as request 1.
                bundle10.putInt("CHOOSE_ITEM", item_adform.getTaskId());
                bundle10.putParcelableArrayList("ENTITY_LIST", (ArrayList) adformentities);
                startActivityForResult(TravelChooseActivity.class, bundle10, 1);
                break;
            case R.id.ttv_client:
                ClientChooseActivity.launchForResult(this, item_client.getId() + "", 7);
                break;
            case R.id.ttv_costcenter:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("TYPE", 2);
                bundle1.putInt("CHOOSE_ITEM", item_tcCenter.getId());
                bundle1.putParcelableArrayList("ENTITY_LIST", (ArrayList) tccEntities);
                startActivityForResult(TravelChooseActivity.class, bundle1, 2);

                break;
            case R.id.ttv_projectname:
                Bundle bundle20 = new Bundle();
                bundle20.putInt("TYPE", 3);
                bundle20.putInt("ID", this.item_projs.getId());
                startActivityForResult(ProjectChooseActivity.class, bundle20, 3);
                break;
            case R.id.ttv_bud_date:
                // The picked date changes only the visible text. getCommonField compares that text
                // with the loaded date kept in reserve1.
                new DateTimePickerTools(this, ttvBudDate.getTitle(), ttvBudDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String data) {
                        ttvBudDate.setText(data);
                    }
                });
                break;
            case R.id.ttv_pmt_method:
                Bundle bundle13 = new Bundle();
                bundle13.putParcelableArrayList("type_entity", (ArrayList) paymentTyps);
                bundle13.putInt("choose_type", 3);
                bundle13.putString("choose", StringUtil.getIntString(ttvPmtMethod.getReserve1()));
                startActivityForResult(TypeChooseActivity.class, bundle13, 12);
                break;
            case R.id.ttv_expense_info:
                if (mLLAmount.getVisibility() == View.VISIBLE) {
                    mLLAmount.setVisibility(View.GONE);
                    setDrawRight(false);
                } else {
                    mLLAmount.setVisibility(View.VISIBLE);
                    setDrawRight(true);
                }
                break;
            case R.id.tv_more:
                Bundle bundle116 = new Bundle();
                // Each budget list is added only when its holder is non-null, so BudActivity can
                // receive any subset of DATA1 to DATA3.
                if (cbudEntity != null)
                    bundle116.putParcelableArrayList("DATA1", (ArrayList<? extends Parcelable>) cbudEntity.getCostCBud());
                if (projBudEntity != null)
                    bundle116.putParcelableArrayList("DATA2", (ArrayList<? extends Parcelable>) projBudEntity.getProjBud());
                if (actItemBud != null)
                    bundle116.putParcelableArrayList("DATA3", (ArrayList<? extends Parcelable>) actItemBud.getActItemBud());
                startActivity(BudActivity.class, bundle116);
                break;
            case R.id.ttv_isRece:
                // The two options use the same labels that initshowView shows, so getFromMainDate
                // can map the choice back to "0" or "1".
                final List<String> invoicelist = new ArrayList<>();
                invoicelist.add(getString(R.string.shoudao));
                invoicelist.add(getString(R.string.weishoudao));
                OptionsPickerView invoicePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ttvIsRece.setText(invoicelist.get(options1));
                    }
                }).setTitleText(ttvIsRece.getTitle()).build();
                invoicePickerView.setPicker(invoicelist, null, null);
                invoicePickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the form for taskId and procId. On success it builds the screen in dealOpenForm and
     * then loads the approval line, whose completion hides the progress indicator. On failure the
     * indicator is hidden here instead.
     */
    public void getFormData() {
		NetAPI.getdailyformdata(taskId, procId, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String res) {
				Gson gson = new Gson();
				ViewTraMainEntity travelMainEntity = gson.fromJson(res, ViewTraMainEntity.class);
				// A null parse result, which Gson gives for an empty body, leaves the screen
				// unbuilt, and the progress indicator started in start stays up.
				if (travelMainEntity != null) {
					dealOpenForm(travelMainEntity);
					getProcList();
				}
			}

			@Override
			public void onErro(String msg, Exception e) {
				TostUtil.show(msg);
				dissmisProgress();
			}

			@Override
			public void complite() {
			}
		}, TAG);
    }

    /**
     * Fills view contents and helper entities from the main fields after initshowView has laid
     * them out. It runs after initAmount, so the stored totals from the server replace the ones
     * just computed from the rows until the next setAmount.
     */
    public void initDefultData() {
        for (ViewInfoEntity entity : mainFld) {
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) continue;
            switch (entity.getFieldName()) {
                case "AdvanceNumber":
                    break;
                case "Reason":
                    mReason.setText(entity.getFieldValue());
                    break;
                case "EntertainAppInfo":
                    tlvEntertain.setText(entity.getFieldValue());
                    break;
                case "VehicleSvcAppInfo":
                    tlvVehicle.setText(entity.getFieldValue());
                    break;
                case "FeeAppInfo":
                    tlvFeeform.setText(entity.getFieldValue());
                    break;
                case "FeeAppNumber":
                    tlvFeeform.setReserve1(entity.getFieldValue());
                    break;
                case "Currency":
                    break;
                case "CurrencyCode":
                    break;
				case "ExchangeRate":
					// A null rate or converted amount shows "0".
					if (entity.getFieldValue() != null) {
						ttvExchangeRate.setText(entity.getFieldValue());
					} else {
						ttvExchangeRate.setText("0");
					}
					break;
				case "ExchangeRateAmount":
					if (entity.getFieldValue() != null) {
						ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(entity.getFieldValue()));
					} else {
						ttvExchangeRateAmount.setText("0");
					}
					break;
                case "NumberOfDocuments":
                    mDocNum.setText(entity.getFieldValue());
                    break;
				case "Reserved1":
					mReserved.setReserved(entity);
					mReserved.setClick(false);
					break;
                case "AdvanceInfo":
                    mLoanForm.setText(entity.getFieldValue());
                    break;
                case "TotalAmount":
					mAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
					// The stored total is kept unformatted in noUpdateAmount. bpmJudgebudget
					// compares the edited total with it and reports the difference.
					noUpdateAmount = entity.getFieldValue();
					break;
                case "CapitalizedAmount":
                    break;
                case "LoanAmount":
					mBorrowAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
					break;
                case "OriginalActualAmount":
					mOriginalActualAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
					break;
                case "ActualAmount":
					mRealAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
					break;
                case "Remark":
                    mVioceEt.setText(entity.getFieldValue());
                    break;
                case "ApprovalMode":
                    break;
                case "FirstHandlerUserName":
                    break;
                case "FirstHandlerUserId":
                    // A non-empty handler id goes through parseInt, so it must be a whole number.
                    if (entity.getFieldValue() != null && !entity.getFieldValue().equals("")) {
                        //目前仅获取ID
                        saveHelperEntity.setFirstHandlerUserId(Integer.parseInt(entity.getFieldValue()));

                    } else {
                        mReserved.setReserved(entity);
                    }
                    break;
                case "TwoHandlerUserId":
                    break;
                case "TwoHandlerUserName":
                    break;
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                case "Reserved6":
                case "Reserved7":
                case "Reserved8":
                case "Reserved9":
                    mReserved.setReserved(entity);
                    break;
                case "Reserved10":
                    mReserved.setReserved(entity);
                    break;
                case "JobTitleCode":
                    // A blank job title code falls back to the operator user's, so operatorUser
                    // must already be set; dealOpenForm assigns it before calling this.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        saveHelperEntity.setJobTitleCode(operatorUser.getJobTitleCode());
                    } else {
                        saveHelperEntity.setJobTitleCode(entity.getFieldValue());
                    }
                    break;
                case "RequestorDeptId":
                    break;
                case "CompanyId":
                    break;
                case "TravelNumber":
                    // Ids are parsed only when non-blank, so the placeholder ids from initData
                    // remain when the server sends none.
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_tfForm.setTaskId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "CostCenter":
                    mCostCenter.setText(entity.getFieldValue());
                    item_tcCenter.setCostCenter(entity.getFieldValue());
                    break;
                case "CostCenterId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_tcCenter.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    mProject.setText(entity.getFieldValue());
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "ProjId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ClientName":
                    ttvClient.setText(entity.getFieldValue());
                    item_client.setName(entity.getFieldValue());
                    break;
                case "ClientId":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_client.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
				case "RequestorAccount":
					break;
				case "RequestorHRID":
					break;
            }
        }
    }

    private String shareDeptIds = "";

    private ProjBudEntity projBudEntity = new ProjBudEntity();

    /**
     * Returns the sum of all row amounts. When the no-invoice field is visible, it also writes
     * there the sum of rows whose hasInvoice is 0. Rows of 100.00 with an invoice and 50.00
     * without return 150.00 and show 50.00.
     */
    public BigDecimal MathSum(List<ExpenseRecordEntity> rentities) {
        BigDecimal sum = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal sum2 = BigDecimalUtil.newBigdecimal("0.00");
        for (ExpenseRecordEntity entity : rentities) {
            sum = sum.add(entity.getAmount());
            if (entity.getHasInvoice() == 0) {
                sum2 = sum2.add(entity.getAmount());
            }
        }
        if (tetNoinvoiceAmount.getVisibility() == View.VISIBLE) {
            tetNoinvoiceAmount.setText(sum2.toString());
        }
        return sum;
    }

    /**
     * Sums each row's invoice payment amount into the invoice total, then subtracts the invoice
     * loan amount, with commas removed, to get the invoice actual amount. A negative result is
     * spotted by its minus sign and shown as 0: 300 − 500 gives -200, which shows 0.
     */
    public void mathInvSum(List<ExpenseRecordEntity> rentities) {
        String invSumStr = "0";
        for (ExpenseRecordEntity entity1 : rentities) {
            invSumStr = BigDecimalUtil.add(invSumStr, entity1.getInvPmtAmount());
        }
        ttvInvTotalAmount.setText(invSumStr);
        invSumStr = BigDecimalUtil.subtract(invSumStr, ttvInvLoanAmount.getText().replace(",", ""));
        if (!invSumStr.contains("-")) {
            ttvInvActualAmount.setText(invSumStr);
        } else {
            ttvInvActualAmount.setText("0");
        }
    }

	/**
	 * Under this CompanyUtil switch, the original actual amount becomes the sum of the chosen
	 * rows' amounts. Otherwise the loaded value stays.
	 */
	public void mathSumOriginalActual() {
		if (CompanyUtil.isAnMeiTe()) {
			String invSumStr = "0";
			for (ExpenseRecordEntity entity1 : chooseEntities) {
				invSumStr = BigDecimalUtil.add(invSumStr, entity1.getAmount().toString());
			}
			mOriginalActualAmount.setText(invSumStr);
		}
	}

    /**
     * Recomputes every derived amount after the rows or the borrowing change: invoice totals,
     * original actual amount, total, capitalised total, payable amount and converted amount.
     * Callers update erEntities and chooseEntities first, because all of these read from them.
     */
    public void setAmount() {
        mathInvSum(erEntities);
        mathSumOriginalActual();
        BigDecimal sum = MathSum(erEntities);
        // A blank borrowed amount counts as zero. Thousands separators are removed before parsing.
        BigDecimal borrow = StringUtil.isBlank(mBorrowAmount.getText().replace(",", "")) ? BigDecimalUtil.newBigdecimal("0") : BigDecimalUtil.newBigdecimal(mBorrowAmount.getText().replace(",", ""));
        BigDecimal total = BigDecimalUtil.newBigdecimal("0.00");
        BigDecimal realAmount;
        try {
            // Payable is total minus borrowing, floored at zero, and both are cut rather than
            // rounded to 2 decimals. A total of 1234.567 with borrowing of 200 becomes 1234.56 and
            // 1034.56 before formatting. Borrowing of 2000 gives a payable of 0.00.
            realAmount = borrow.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(borrow);
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN) + ""));
            // The capitalised amount is derived from the formatted total text, so it follows the
            // truncated value.
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN) + ""));
            // The converted amount follows the same rule as the rate field's watcher: with the
            // switch off it divides by a non-zero rate, and with the switch on it multiplies. With
            // the switch off and a zero rate, the converted amount is left as it was.
            if (!CompanyUtil.KeXing1()) {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String s = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s));
                }
            } else {
                String s = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s));
            }
        } catch (java.lang.ArithmeticException e) {
            realAmount = borrow.compareTo(sum) == 1 ? BigDecimalUtil.newBigdecimal("0.00") : sum.subtract(borrow);
            mAmount.setText(MoneyUtils.defaultformatMoney(sum.setScale(2, RoundingMode.DOWN) + ""));
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText(MoneyUtils.defaultformatMoney(realAmount.setScale(2, RoundingMode.DOWN) + ""));
            if (!CompanyUtil.KeXing1()) {
                if (!StringUtil.isZero(ttvExchangeRate.getText())) {
                    String s = BigDecimalUtil.divide(mAmount.getText(), ttvExchangeRate.getText().trim(), 2);
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s));
                }
            } else {
                String s = BigDecimalUtil.multiply(mAmount.getText(), ttvExchangeRate.getText());
                ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney2(s));
            }
        }
    }

    /**
     * With no rows, the totals show 0.0 and no chosen set is built. Otherwise checked rows are
     * appended to chooseEntities and setAmount runs. Nothing is cleared first, so chooseEntities
     * is expected to start empty.
     */
    public void initAmount() {
        if (erEntities.size() < 1) {
            mAmount.setText("0.0");
            ttvCapAmount.setText(Amount2RMB.convert(mAmount.getText()));
            mRealAmount.setText("0.0");
        } else {
            for (ExpenseRecordEntity entity : erEntities) {
                if (entity.isChecked()) {
                    chooseEntities.add(entity);
                }
            }
            setAmount();
        }
    }

    /**
     * True only when the CompanyUtil switch is on, the server's consecutive-number flag is 1, and
     * some row's tag id contains "23" or "24" as a substring. A tag id of 1234 would match as
     * well.
     */
    public boolean checkLianHao() {
        if (CompanyUtil.isAnMeiTe() && isConsecutiveNumbersTip == 1) {
            for (ExpenseRecordEntity entity : erEntities) {
                if (entity.getTagId().contains("23") || entity.getTagId().contains("24")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The confirm callback repeats the checks from the button path, so confirming the warning
     * still cannot skip them. The type argument is passed through to bpmJudgebudget.
     */
    public void isConsecutiveNumbersTipPop(final int type) {
        new CommonDialog(this, "发票稽核提示", "该发票与其他发票存在连号，请确认该发票具备真实的业务背景，并且您已经对此发票进行了支付", getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {

            @Override
            public void onClick() {
                if (!checkView() || !checkClaim()) return;
                bpmJudgebudget(type);
            }
        }).show();
    }

    /**
     * Validates the edited claim, builds the review entity from the views and rows, and asks the
     * server for a budget judgement. dealJudge uses the reply to decide whether to go on to
     * nextStep.
     */
    public void bpmJudgebudget(final int type) {
        // When expansion is not allowed, the total may only go down. A stored 500 edited to 600
        // gives −100 and blocks submission, while 450 gives 50 and passes. noUpdateAmount must
        // hold a number here, which initDefultData supplies from TotalAmount.
        if(isAllowExpand==0 && BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""))).compareTo(BigDecimalUtil.newBigdecimal("0"))==-1) {
			TostUtil.show("总金额只能改小");
			return;
		}
		// The share check applies only when the cost-share view is visible, isSameShareAMT is 0
		// and a share total exists. A claim total of 300.00 against shares of 250.00 stops here.
		if(csvDetails.getVisibility()==View.VISIBLE&&isSameShareAMT==0&&!StringUtil.isBlank(csvDetails.getTotalAmount())&&BigDecimalUtil.compareTo(mAmount.getText().replace(",", ""),csvDetails.getTotalAmount())!=0) {
			TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
			return;
		}
        final TravelReviewEditEntity entity = new TravelReviewEditEntity();
        entity.setCostCenter(fuirvData.getCostCenter());
        entity.setCostCenterId(fuirvData.getCostCenterId() + "");
        entity.setProjId(item_projs.getId() + "");
        entity.setProjName(item_projs.getProjName());
        entity.setTaskId(taskId + "");
        entity.setFlowCode("F0003");
        entity.setTotalAmount(mAmount.getText());
		entity.setAmountPayable(mRealAmount.getText().replace(",", ""));
		// Amount carries the reduction from the stored total, so 500 edited to 450 sends 50.
		entity.setAmount(BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(mAmount.getText().replace(",", ""))).toString());
        entity.setCapitalizedAmount(ttvCapAmount.getText());
        entity.setInvTotalAmount(ttvInvTotalAmount.getText().replace(",", ""));
        entity.setInvLoanAmount(ttvInvLoanAmount.getText().replace(",", ""));
        entity.setInvActualAmount(ttvInvActualAmount.getText().replace(",", ""));
        List<TravelReviewEditEntity.DetailForms> detailFormsList = new ArrayList<>();
        for (ExpenseRecordEntity item : erEntities) {
            TravelReviewEditEntity.DetailForms detailForms = new TravelReviewEditEntity.DetailForms();
            detailForms.setGridOrder(item.getGridOrder() + "");
            detailForms.setExchangeRate(item.getExchangeRate() + "");
            detailForms.setAmount(item.getAmount().toString());
            detailForms.setLocalCyAmount(item.getLocalCyAmount() + "");
            detailForms.setTax(item.getTax() + "");
            detailForms.setExclTax(item.getExclTax() + "");
            detailForms.setTaxRate(item.getTaxRate() + "");
            detailForms.setIsEdit(item.getIsEdit());
            detailForms.setHotelPrice(item.getHotelPrice());
            detailForms.setOverStd(StringUtil.isBlank(item.getOverStd()) ? "0" : item.getOverStd());
            detailForms.setOverStdAmt(StringUtil.isBlank(item.getOverStdAmt()) ? "0" : item.getOverStdAmt());
            detailForms.setOverStd2(StringUtil.isBlank(item.getOverStd2()) ? "0" : item.getOverStd2());
            detailForms.setAccountItemCode(item.getAccountItemCode());
            detailForms.setAccountItem(item.getAccountItem());
            detailForms.setInvCyPmtExchangeRate(item.getInvCyPmtExchangeRate());
            detailForms.setInvoiceNo(item.getInvoiceNo());
            detailForms.setInvPmtAmount(item.getInvPmtAmount());
            detailForms.setInvPmtTax(item.getInvPmtTax());
            detailForms.setInvPmtAmountExclTax(item.getInvPmtAmountExclTax());
            detailForms.setCostCenter(item.getCostCenter());
            detailForms.setCostCenterId(item.getCostCenterId());
            detailForms.setExpenseCat(item.getExpenseCat());
            detailForms.setExpenseCatCode(item.getExpenseCatCode());
            detailForms.setExpenseCode(item.getExpenseCode());
            detailForms.setExpenseIcon(item.getExpenseIcon());
            detailForms.setExpenseType(item.getExpenseType());
            detailForms.setExpenseItemCat(item.getExpenseItemCat());
            detailForms.setExpenseItemCatCode(item.getExpenseItemCatCode());
            detailForms.setExpenseItemCode(item.getExpenseItemCode());
            detailForms.setExpenseItemType(item.getExpenseItemType());
            detailForms.setInvoiceType(item.getInvoiceType());
            detailForms.setInvoiceTypeCode(item.getInvoiceTypeCode());
            detailForms.setInvoiceTypeName(item.getInvoiceTypeName());
            detailForms.setAirlineFuelFee(item.getAirlineFuelFee());
            detailForms.setAirTicketPrice(item.getAirTicketPrice());
            detailForms.setDevelopmentFund(item.getDevelopmentFund());
            detailForms.setOtherTaxes(item.getOtherTaxes());
            detailForms.setFuelSurcharge(item.getFuelSurcharge());
            detailForms.setStartMeter(item.getStartMeter());
            detailForms.setEndMeter(item.getEndMeter());
            detailForms.setMileage(item.getMileage());
            detailForms.setFuelBills(item.getFuelBills());
            detailForms.setPontage(item.getPontage());
            detailForms.setParkingFee(item.getParkingFee());
            detailFormsList.add(detailForms);
            // IsOverStd follows each row until some row reports 1. From then on it stays 1 for the
            // rest of the loop.
            if (entity.getIsOverStd() != 1) {
                entity.setIsOverStd(item.getIsOverStd());
            }
        }
		// Here a row counts as lacking an invoice when its attachments are blank or the empty JSON
		// array "[]". This differs from the hasInvoice rule in MathSum.
		BigDecimal noInvAmount = BigDecimalUtil.newBigdecimal("0.00");
		for (ExpenseRecordEntity erEntity : erEntities) {
			if (StringUtil.isBlank(erEntity.getAttachments()) || "[]".equals(erEntity.getAttachments())) {
				//没有上传发票，未传发票总金额+
				noInvAmount = noInvAmount.add(erEntity.getAmount());
			}
		}
		entity.setNoInvAmount(noInvAmount.toString());

        entity.setDetailForms(detailFormsList);
        entity.setExpenseShare(csvDetails.getListData());

        // The whole review entity, rows and cost shares included, goes to the server as JSON. The
        // same entity object is later serialised again for nextStep, so flags set on it in
        // dealJudge travel on.
        NetAPI.bpmJudgebudget(entity.toJson(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();

                ClaimLimitEntity claimLimitEntity = gson.fromJson(res, ClaimLimitEntity.class);

                // Each reply resets isOverBud before judging, so a flag from an earlier attempt
                // does not carry into this one. A null parse result continues straight to nextStep
                // with IsOverBud 0.
                if (claimLimitEntity != null) {
                    isOverBud = 0;
                    dealJudge(claimLimitEntity, type, entity);
                } else {
                    isOverBud = 0;
                    entity.setIsOverBud(0);
                    nextStep(type, entity.toJson());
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
     * Type 0 is a warning: any over-limit, project or budget detail is recorded for the form and
     * marks the claim over budget, and then submission continues. Types 1, 2 and 3 stop submission
     * and show the reasons in a dialog.
     */
    private void dealJudge(ClaimLimitEntity claimLimitEntity, int type, TravelReviewEditEntity entity) {
        if (claimLimitEntity != null) {
            String info = "";
            switch (claimLimitEntity.getType()) {
                case 0:
                    if (claimLimitEntity.getClaimLimitJudge() != null) {
                        overlimit = claimLimitEntity.getClaimLimitJudge().getAmount().toString();
                        entity.setIsOverBud(1);
                        isOverBud=1;
                    } else {
                        overlimit = "";
                    }
                    // Each project detail is joined as name/type plus amount and ends with a
                    // semicolon, and the amounts are summed into projbuddata.
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null && claimLimitEntity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                            projbudinfo += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元;";
                        }
                        entity.setIsOverBud(1);
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (claimLimitEntity.getBudgetLimitJudge() != null && claimLimitEntity.getBudgetLimitJudge().getDetails() != null && claimLimitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                            // Each budget line ends with a newline. budgetInfo is a static field,
                            // so this text is shared by every instance of the class and outlives
                            // this screen.
                            info += detail.getCostCenter() + "-" + detail.getExpenseType() + "超出预算" + detail.getAmount() + "元\n";
                        }
                        budgetInfo = info;
                        entity.setIsOverBud(1);
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }
                    // Only type 0 reaches nextStep. The entity is serialised after the flags above
                    // are set, so the server receives IsOverBud as judged.
                    nextStep(type, entity.toJson());
                    break;
                case 1:
					showDialog("超出本月报销额度" + claimLimitEntity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2:
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                        info += detail.getCostCenter() + "-" + detail.getExpenseType() + "超出预算" + detail.getAmount() + "元\n";
                    }
					// The trailing newline is trimmed, so two details show as two lines with no
					// empty line after them.
					showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                case 3:
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元\n";
                        }
                    }
					showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
            }
        }
    }

    /**
     * Type 1 hands the approval screen the main-table data, the flow guid, the review entity and
     * the common fields. Type 2 either opens batch payment and closes, for users with online
     * payment, or pays directly.
     */
    public void nextStep(int type, String entityjson) {
        switch (type) {
            case 1:
                AgreeFormActivity.launchForResult(this, "F0003", taskId, procId, getDateFromLocal().toJson(), this.flowGuid, entityjson, getCommonField());
                break;
            case 2:
                if (UserHelper.getInstance().getUserInfoEntity().isOnlinePay()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", "" + taskId);
                    startActivity(BatchPayActivity.class, bundle);
                    finish();
                } else {
                    pay(entityjson);
                }
                break;
        }
    }

    /**
     * Sends the payment approval for flow F0003 with the current main-table data. Success shows
     * the server message and closes. The error message 1001 opens ChooseNewApprovalDialog, and any
     * other error is shown as a toast.
     */
    public void pay(String entityjson) {
        String formDate = getDateFromLocal().toJson();

        NetAPI.bpmpay("同意", "F0003", "", taskId, procId, formDate, "", entityjson, new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msgbean) {
                TostUtil.show(msgbean.getMsg());
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                if (msg.equals("1001")) {
                    ChooseNewApprovalDialog dialog = new ChooseNewApprovalDialog(DailyReviewEditActivity.this, flowGuid, procId + "");
                    dialog.show();
                } else {
                    TostUtil.show(msg);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Wraps the single main-table entity that approve, pay and save all send.
     */
    public FormDataEntity getDateFromLocal() {
        FormDataEntity formData = new FormDataEntity();
        formData.addFormMainEntity(getFromMainDate());
        return formData;
    }

	/**
	 * Builds parallel name and value lists for table Sa_DailyExpense; the value at index i belongs
	 * to the name at index i, so both must be added in pairs. BudgetSubDate is included only while
	 * its view is visible.
	 */
	public FormMainDateEntity getFromMainDate() {
		FormMainDateEntity mainDateEntity = new FormMainDateEntity();
		mainDateEntity.setTableName("Sa_DailyExpense");
		List<String> fieldNames = new ArrayList<>();
		List<String> values = new ArrayList<>();
		fieldNames.add("firsthandleruserid");
		values.add(saveHelp.getFirstHandlerUserId());
		fieldNames.add("firsthandlerusername");
		values.add(saveHelp.getFirstHandlerUserName());
		// A hidden budget date is left out of the lists entirely rather than being sent as blank.
		if (ttvBudDate.getVisibility() == View.VISIBLE) {
			fieldNames.add("BudgetSubDate");
			values.add(ttvBudDate.getText());
		}
		fieldNames.add("PmtMethod");
		values.add(ttvPmtMethod.getText());
		fieldNames.add("PmtMethodId");
		values.add(StringUtil.getIntString(ttvPmtMethod.getReserve1()));

		fieldNames.add("IsReceiptOfInv");
		// Only the not-received label maps to "0". Any other text, including an empty one, maps to
		// "1".
		values.add(ttvIsRece.getText().equals(getString(R.string.weishoudao)) ? "0" : "1");

		fieldNames.add("ShareDeptIds");
		values.add(shareDeptIds);
		fieldNames.add("IsOverStd");
		values.add(getIsOverStd() + "");
		fieldNames.add("IsOverBud");
		values.add(isOverBud + "");
		fieldNames.add("IsOverStd2");
		values.add(getOverStd2Expense() ? "1" : "0");
		fieldNames.add("ExchangeRate");
		values.add(StringUtil.getIntString(this.ttvExchangeRate.getText()));
		fieldNames.add("ExchangeRateAmount");
		values.add(StringUtil.getIntString(this.ttvExchangeRateAmount.getText().replace(",", "")));
		mainDateEntity.setFieldNames(fieldNames);
		mainDateEntity.setFieldValues(values);
		return mainDateEntity;
	}

	/**
	 * Returns the current value for one main-table key, taken from the views or helper entities. A
	 * blank or unknown key gives null. Amount texts come back with thousands separators removed.
	 */
	private Object getValuesFromKey(String key) {
		if (StringUtil.getInstance().isNullStr(key)) return null;
		switch (key) {
			case "reason":
				return mReason.getText();
			case "currencycode":
			case "currency":
				return null;
			case "numberofdocuments":
				// parseInt needs the document count to be a whole number. A blank count gives
				// null.
				if (!mDocNum.getText().trim().equals("") && mDocNum.getText() != null) {
					return Integer.parseInt(mDocNum.getText());
				} else {
					return null;
				}
			case "totalamount":
				// A blank total returns the Integer 0; otherwise the result is a String.
				if (!mAmount.getText().trim().equals("") && mAmount.getText() != null) {
					return mAmount.getText().replace(",", "");
				} else {
					return 0;
				}
			case "capitalizedamount":
				return "";
			case "FeeAppInfo":
				return tlvFeeform.getText();
			case "FeeAppNumber":
				return tlvFeeform.getReserve1();
			case "EstimatedAmount":
				return StringUtil.isBlank(ttvEsamount.getText()) ? null : ttvEsamount.getText().replace(",", "");
			case "OverBudReason":
				return vetOverreason.getText();
			case "AdvanceNumber":
				return item_adform.getTaskId();
			case "AdvanceInfo":
				return mLoanForm.getText();
			case "loanamount":
				if (!mBorrowAmount.getText().trim().equals("") && mBorrowAmount.getText() != null) {
					return mBorrowAmount.getText().replace(",", "");
				} else {
					return null;
				}
			case "OriginalActualAmount":
				if (!mOriginalActualAmount.getText().trim().equals("") && mOriginalActualAmount.getText() != null) {
					return mOriginalActualAmount.getText().replace(",", "");
				} else {
					return null;
				}
			case "actualamount":
				// When the payable amount is hidden or empty, the total is returned as the actual
				// amount.
				if (mRealAmount.getVisibility() != View.GONE && !mRealAmount.getText().equals("") && mRealAmount.getText() != null) {
					return mRealAmount.getText().replace(",", "");
				} else {
					return mAmount.getText().replace(",", "");
				}
			case "remark":
				return mVioceEt.getText();
			case "Attachments":
				return ppfvView.getAttachments();
			case "firsthandleruserid":
				return saveHelp.getFirstHandlerUserId();
			case "firsthandlerusername":
				return saveHelp.getFirstHandlerUserName();
			case "twohandleruserid":
			case "twohandlerusername":
				return "";
			case "requestoruserid":
				return operatorUser.getRequestorUserId();
			case "requestoraccount":
				return operatorUser.getRequestorAccount();
			case "requestor":
			case "requestorhrid":
				return operatorUser.getRequestorHRID();
			case "reserved1":
			case "reserved2":
			case "reserved3":
			case "reserved4":
			case "reserved5":
			case "reserved6":
			case "reserved7":
			case "reserved8":
			case "reserved9":
			case "reserved10":
				// Reserved keys are answered by the reserved-fields view.
				return mReserved.getValuesFromKey(key);
			case "requestordeptid":
				return item_group.getGroupId();
			case "requestordept":
				return item_group.getGroupName();
			case "companyid":
				return operatorUser.getCompanyId();
			case "BudgetInfo":
				return budgetInfo;
			case "projbudinfo":
				return projbudinfo;
			case "projbuddata":
				return projbuddata;
			case "overlimit":
				return overlimit;
			case "ProjId":
				return item_projs.getId();
			case "ProjName":
				return mProject.getText();
			case "ProjMgrUserId":
				return item_projs.getProjMgrUserId();
			case "ProjMgr":
				return item_projs.getProjMgr();
			case "CostCenter":
				return item_tcCenter.getCostCenter();
			case "CostCenterId":
				return item_tcCenter.getId();
			case "ClientId":
				return item_client.getId() + "";
			case "ClientName":
				return ttvClient.getText();
		}
		return null;
	}

    /**
     * Joins the chosen row ids with commas: ids 3, 7 and 9 give "3,7,9", and an empty list gives
     * an empty string.
     */
    public String getExpId(List<ExpenseRecordEntity> chooseEntities) {
        StringBuffer expids = new StringBuffer();
        for (int i = 0; i < chooseEntities.size(); i++) {
            if (chooseEntities != null) {
                if (i == 0) {
                    expids.append(chooseEntities.get(i).getId());
                } else {
                    expids.append(",");
                    expids.append(chooseEntities.get(i).getId());
                }
            }
        }

        return expids.toString();
    }

    /**
     * Saves the form without submitting it, together with the chosen row ids. On success it opens
     * the applications list with ISNOTSUBMIT set and closes this screen; on failure the message is
     * shown and the screen stays.
     */
    public void bpmSave() {
        final FormDataEntity formDate = getDateFromLocal();
        NetAPI.bpmsave(fuirvData.getRequestorUserId2(), this.flowGuid, "F0003", "", taskId, formDate.toJson(), getExpId(chooseEntities), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msgbean) {
                TostUtil.show(msgbean.getMsg());
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
                finish();
            }

            @Override
            public void onErro(String msg, Exception e) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    /**
     * Second loader, which also passes the logged-in user's id. It builds the screen through
     * dealOpenForm as getFormData does but does not fetch the approval line.
     */
    public void travelexp() {
        NetAPI.getdailytravelData(taskId, procId, Application.getApplication().getUserInfoEntity().getUserId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                ViewTraMainEntity travelMainEntity = gson.fromJson(res, ViewTraMainEntity.class);
                if (travelMainEntity != null) {
                    dealOpenForm(travelMainEntity);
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
        }, TAG);
    }

    /**
     * Turns one server response into screen state, in an order that matters. Lists and flags are
     * stored first, then initshowView lays out the fields, initAmount computes totals and
     * initDefultData writes stored values over them. Payee details, cost shares and claim policies
     * follow, and the root layout is made visible last.
     */
    public void dealOpenForm(ViewTraMainEntity travelMainEntity) {
        mainFld = travelMainEntity.getFormFields().getMainFld();

        flowGuid = travelMainEntity.getFlowGuid();
        titleBar.setTitle(ProcessUtil.getFlowName(this.flowGuid));
        operatorUser = travelMainEntity.getOperatorUser();
        // Rows are appended to the adapter's list instead of replacing it, which is why onResume
        // loads the form only once.
        erEntities.addAll(travelMainEntity.getFormData().getDetail().getSa_dailyexpensedetail());
        tfEntities = travelMainEntity.getTravelForms();
        budGetSettingEntity = travelMainEntity.getBudgetSetting();
        groupEntities = travelMainEntity.getGroupList();
        tccEntities = travelMainEntity.getCostCenter();
        pjsEntities = travelMainEntity.getProjs();
        adformentities = travelMainEntity.getAdvanceForms();
        expirationTime = travelMainEntity.getExpirationTime();
        isSameShareAMT = travelMainEntity.getIsSameShareAMT();
        paymentTyps = travelMainEntity.getPaymentTyps();
        isAllowExpand = travelMainEntity.getIsAllowExpand();
        isAllowModCostCgyOrInvAmt = travelMainEntity.getIsAllowModCostCgyOrInvAmt();//是否改费用类别，发票以及发票金额
        isConsecutiveNumbersTip = travelMainEntity.getIsConsecutiveNumbersTip();
        // The adapter is told which detail fields and expense codes to show before it is redrawn
        // and resized.
        adapter.setShowInList(travelMainEntity.getDetailShowFields(), travelMainEntity.getExpenseCodeList());
        adapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(mListView);
        rvSum.setVisibility(View.VISIBLE);
        tvSumTitle.setVisibility(View.VISIBLE);
        rvSum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final ExpenseRecordSumAdapter sumAdapter = new ExpenseRecordSumAdapter(R.layout.item_expense_sum, travelMainEntity.getFormData().getDetail().getSa_dailyexpenseSummary());
        sumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A summary row opens its details with the plain amount, or with the invoice
                // payment amount when the user's multi-currency payment setting is not 0.
                ExpenseDetailsActivity.launch(DailyReviewEditActivity.this, taskId, sumAdapter.getData().get(position).getExpenseType(),
                        sumAdapter.getData().get(position).getExpenseCat(),
                        "F0003",
                        UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() == 0 ? sumAdapter.getData().get(position).getAmount().toString() : sumAdapter.getData().get(position).getInvPmtAmount(),
                        procId + "", flowGuid);
            }
        });
        rvSum.setAdapter(sumAdapter);

		// Layout runs before initAmount, so the no-invoice field's visibility is already decided
		// when MathSum checks it.
		initshowView();
		initAmount();
		fuirvData.setViewData(mainFld);
		fuirvData.setUserReservedData(travelMainEntity.getCustoms());
		
        cbudEntity = travelMainEntity.getCostCBud();
        actItemBud = travelMainEntity.getActItemBud();
        projBudEntity = travelMainEntity.getProjBud();

        // The budget section is hidden only when all three budget lists are missing or empty.
        if ((cbudEntity == null || cbudEntity.getCostCBud() == null || cbudEntity.getCostCBud().size() == 0) && (actItemBud == null || actItemBud.getActItemBud() == null || actItemBud.getActItemBud().size() == 0) && (projBudEntity == null || projBudEntity.getProjBud() == null || projBudEntity.getProjBud().size() == 0)) {
            llYusuan.setVisibility(View.GONE);
        } else {
            llYusuan.setVisibility(View.VISIBLE);
        }

        initDefultData();

        // Payee rows and their field definitions are added only when every level of the response
        // holding them is present.
        if (travelMainEntity.getFormData() != null && travelMainEntity.getFormData().getTravelExpensePayeeDetailData() != null && travelMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail() != null) {
            formDetails.addAll(travelMainEntity.getFormData().getTravelExpensePayeeDetailData().getSa_TravelExpensePayeeDetail());
        }
        if (travelMainEntity.getFormFields() != null && travelMainEntity.getFormFields().getTravelExpensePayeeDetailFields() != null) {
            detailslists.addAll(travelMainEntity.getFormFields().getTravelExpensePayeeDetailFields());
        }
        mdAdapter.notifyDataSetChanged();
        ListViewHeightUtils.setListViewHeight(lvPayeeDetails, 1);

        // Saved share lines are passed only when the form data holds them. Otherwise the share
        // view gets null for its existing lines.
        if (travelMainEntity.getFormData() != null && travelMainEntity.getFormData().getExpenseShareData() != null) {
            csvDetails.setData(travelMainEntity.getExpenseShare(), travelMainEntity.getExpenseShareFields(), travelMainEntity.getFormData().getExpenseShareData().getSa_DailyExpenseShare());
        } else {
            csvDetails.setData(travelMainEntity.getExpenseShare(), travelMainEntity.getExpenseShareFields(), null);
        }
        if (travelMainEntity.getFormRule() != null) {
            cpvTop.setData(travelMainEntity.getFormRule().getClaimPolicy(), true);
            cpvBottom.setData(travelMainEntity.getFormRule().getClaimPolicy(), false);
        }
        formRuleEntity = travelMainEntity.getFormRule();
        if (formRuleEntity != null) {
            adapter.setIsCheck(formRuleEntity.getCostConfirm());
            // When a form rule exists, its isAllowExpand replaces the value taken from the
            // response root above.
            isAllowExpand = formRuleEntity.getIsAllowExpand();
        }
        setTaskMenuView(this, 2, taskId, procId, fuirvData.getApplicationName());
        if (!travelMainEntity.isPrint()) {
            setMenuGone(2);
        }

		// The receipt row becomes tappable only when the server allows changing it. Otherwise its
		// right-hand icon is removed.
		if (travelMainEntity.getIsReceiptOfInv() == 1) {
			ttvIsRece.setOnClickListener(this);
		} else {
			//设置右侧图标
			ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
		}
		if (travelMainEntity.getIsReceiptOfInv() == 1) {
			ttvIsRece.setOnClickListener(this);
		} else {
			//设置右侧图标
			ttvIsRece.getTv_type2().setCompoundDrawables(null, null, null, null);
		}
		// The back button, which opens the add-approver screen, appears only when endorsing is
		// allowed.
		if (travelMainEntity.isCanEndorse()) {
			back.setVisibility(View.VISIBLE);
		}
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves procId for taskId and then loads the form through travelexp. An empty reply does
     * nothing further, and a reply that is not a number makes parseInt throw.
     */
    public void getProcId() {
        NetAPI.getProcId(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                if (!StringUtil.getInstance().isNullStr(res)) {
                    procId = Integer.parseInt(res);
                    travelexp();
                }

            }

            @Override
            public void onErro(String msg, Exception e) {
                dissmisProgress();
            }

            @Override
            public void complite() {
            }
        }, TAG);
    }

    /**
     * Only the payment method is checked: when it was registered as required and its text is
     * blank, a toast names the field and submission stops.
     */
    public boolean checkView() {
        if (viewList.contains(ttvPmtMethod) && StringUtil.isBlank(ttvPmtMethod.getText())) {
            TostUtil.show(getString(R.string.approve_please_choose) + ttvPmtMethod.getTitle());
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Switches the arrow beside the amount details: down while expanded, right while collapsed.
     * Bounds are set first because setCompoundDrawables draws a drawable using the bounds already
     * set on it.
     */
    public void setDrawRight(boolean drawable1) {
        if (drawable1) {
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAmountInfo.getTv_type2().setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * EventBus delivery of an edited row. The row is flagged as edited and put in item_choose's
     * position, so item_choose must still be in erEntities when the event arrives. Totals are then
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultData(ExpenseRecordEntity entity) {
        entity.setIsEdit(1);
        erEntities.set(erEntities.indexOf(item_choose), entity);
        adapter.notifyDataSetChanged();
        setAmount();
    }

    /**
     * EventBus delivery of a cost-share line, which is added to the share view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity entity) {
        csvDetails.addData(entity);
    }

    //生成审批流程线
    private void getProcList() {
        // Shows the approval line when the reply is non-empty. The progress indicator is hidden
        // when the call completes, which ends the loading begun in getFormData.
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String res) {
                // The reply is parsed only when non-empty, so an empty reply leaves the approval
                // line hidden.
                if (!StringUtil.getInstance().isNullStr(res)) {
                    ProcListEntity list = new Gson().fromJson(res, ProcListEntity.class);
                    procList.setData(list.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG
        );
    }

    /**
     * Cost-center and project choices. The lists come from dealOpenForm, and the chosen items feed
     * the pickers and getValuesFromKey.
     */
    private List<TraCostCenterEntity> tccEntities;
    private TraCostCenterEntity item_tcCenter;

    private List<ProjsEntity> pjsEntities;
    private ProjsEntity item_projs;

    private TitleListView mLoanForm;
    TitleListView tlvCar;

    /**
     * Server flags. isAllowExpand 0 forbids raising the total, isAllowModCostCgyOrInvAmt is passed
     * to the row editor, and isConsecutiveNumbersTip 1 turns on the consecutive-invoice warning.
     */
    private int isAllowExpand;
    private int isAllowModCostCgyOrInvAmt;
    private int isConsecutiveNumbersTip;
    private FormRuleEntity formRuleEntity;

    private String flowGuid;
    /**
     * Task and process ids from the intent; getProcId can replace procId. isEditType defaults to 1
     * and decides which edits EditTypeUtil allows.
     */
    private int taskId = 0;
    private int procId;
    private int isEditType = 1;

    @Override
    protected void initTitle() {
    }

    /**
     * Extras are read before super.onCreate, so these fields hold their values before the base
     * class's setup runs. Missing keys leave TASKID, PROCID and TYPE at 0 and ISEDIT at 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("TASKID", 0);
            procId = bundle.getInt("PROCID", 0);
            type = bundle.getInt("TYPE", 0);
            isEditType = bundle.getInt("ISEDIT", 1);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Starts this screen for a task. ISEDIT is not passed, so the edit type stays at its default
     * of 1.
     */
    public static void launch(Context context, int type, int taskId,
                              int procId) {
        Bundle bundle = new Bundle();
        bundle.putInt("TASKID", taskId);
        bundle.putInt("PROCID", procId);
        bundle.putInt("TYPE", type);
        Intent intent = new Intent(context, DailyReviewEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads the form, so returning from child screens keeps the edits
        // made so far.
        if (isResume) {
            getFormData();
            isResume = false;
        }
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    /**
     * Returns true when expirationTime is "0", or when every chosen row with a date passes
     * TimeUtile.isBig against it. The first failing row shows a message in English or Chinese,
     * depending on the user's language, and returns false.
     */
    private boolean checkDate() {
        if (expirationTime.equals("0")) {
            return true;
        }
        for (ExpenseRecordEntity item : chooseEntities) {
            if (!StringUtil.isBlank(item.getExpenseDate()) && !TimeUtile.isBig(item.getExpenseDate(), expirationTime)) {
                if (UserHelper.getInstance().getUserInfoEntity().getLanguage().equals("en")) {
                    TostUtil.show("Can only reimburse the cost after " + expirationTime);
                } else {
                    TostUtil.show("只能报销" + expirationTime + "之后的费用");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * When the form rule asks for cost confirmation, every row with an over-standard amount above
     * zero must be confirmed. OverStd 12.5 unconfirmed blocks submission, while 0 or blank passes.
     */
    public boolean checkClaim() {
        if (formRuleEntity != null && formRuleEntity.getCostConfirm() == 1) {
            for (ExpenseRecordEntity item : erEntities) {
                if (!StringUtil.isBlank(item.getOverStd()) && BigDecimalUtil.compareTo("0", item.getOverStd()) < 0) {
                    if (!item.isSure()) {
                        TostUtil.show(getString(R.string.qingquerenchaobiaofeiyong));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Variant that records the same type-0 results but neither marks the claim over budget nor
     * continues, and it joins budget lines with semicolons. Types 1 to 3 show the reasons in a
     * dialog.
     */
    private void dealJudge(ClaimLimitEntity claimLimitEntity, int type) {
        if (claimLimitEntity != null) {
            String info = "";
            switch (claimLimitEntity.getType()) {
                case 0:
                    if (claimLimitEntity.getClaimLimitJudge() != null) {
                        overlimit = claimLimitEntity.getClaimLimitJudge().getAmount().toString();
                    } else {
                        overlimit = "";
                    }
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null && claimLimitEntity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                            projbudinfo += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元;";
                        }
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (claimLimitEntity.getBudgetLimitJudge() != null && claimLimitEntity.getBudgetLimitJudge().getDetails() != null && claimLimitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                            info += detail.getCostCenter() + "-" + detail.getExpenseType() + "超出预算" + detail.getAmount() + "元;";
                        }
                        budgetInfo = info;
                    } else {
                        budgetInfo = "";
                    }
                    break;
                case 1:
                    ClaimLimitEntity.ClaimLimitJudgeEntity claimLimitJudge = claimLimitEntity.getClaimLimitJudge();
                    showDialog(getString(R.string.chaochubenyuebaoixaoedu) + claimLimitJudge.getAmount().toString() + "元");
                    break;
                case 2:
                    ClaimLimitEntity.BudgetLimitJudgeEntity budgetLimitJudgeEntity = claimLimitEntity.getBudgetLimitJudge();
                    if (budgetLimitJudgeEntity != null && budgetLimitJudgeEntity.getDetails() != null) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : budgetLimitJudgeEntity.getDetails()) {
                            info += detail.getCostCenter() + "-" + detail.getExpenseType() + "超出预算" + detail.getAmount() + "元\n";
                        }
                    }
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                case 3:
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getProjName(), detail.getExpenseType(), "/") + detail.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);

                    break;
            }
        }
    }

    /**
     * A blank message shows no dialog. Either way the progress indicator is hidden.
     */
    public void showDialog(String info) {
        if (StringUtil.isBlank(info)) {
            dissmisProgress();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, getString(R.string.chaobiaozhuntishi), info, getString(R.string.cancel));
        dialog.show();
        dissmisProgress();
    }

    /**
     * Sends the entertainment and vehicle request ids and an IsEdit flag. IsEdit is 1 when the
     * budget date text differs from the loaded date kept in reserve1; 2024-01-05 against a loaded
     * 2024-01-01 gives 1.
     */
    public String getCommonField() {
        CommonFieldEntity entity = new CommonFieldEntity();
        entity.setEntertainAppNumber(StringUtil.getIntString(tlvEntertain.getReserve1()));
        entity.setVehicleSvcAppNumber(StringUtil.getIntString(tlvVehicle.getReserve1()));
        entity.setIsEdit(ttvBudDate.getText().equals(ttvBudDate.getReserve1()) ? 0 : 1);
        return new Gson().toJson(entity);
    }

    /**
     * True when some row's OverStd2 compares above zero. Null values are skipped.
     */
    private boolean getOverStd2Expense() {
        for (ExpenseRecordEntity item : erEntities) {
            if (item.getOverStd2() != null && BigDecimalUtil.compareTo(item.getOverStd2(), "0") == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 when some row's OverStd is non-blank, numeric and above zero, and 0 otherwise.
     * getFromMainDate sends this as IsOverStd.
     */
    private int getIsOverStd() {
        for (ExpenseRecordEntity item : erEntities) {
            if (!StringUtil.isBlank(item.getOverStd()) && StringUtil.isNumeric(item.getOverStd()) && BigDecimalUtil.compareTo(item.getOverStd(), "0") == 1) {
                return 1;
            }
        }
        return 0;
    }

    public void bpmDirect() {

    }
}
