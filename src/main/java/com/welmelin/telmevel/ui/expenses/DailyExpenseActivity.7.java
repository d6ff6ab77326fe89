package com.welmelin.telmevel.ui.expenses;
import android.view.View;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DailyExpenseActivity extends BaseActivity {
	public static String budgetInfo;
	private TitleListView mLoanForm;//借款单
	private TitleTextView mAmount;//总金额
	private TitleTextView mBorrowAmount;//借款金额
	private TitleTextView mOriginalActualAmount;//实际金额
	private TitleTextView mRealAmount;//申请金额，对应表单中的actualamount，隐藏时取总金额
	private TitleEditText mDocNum;//单据数量
	private VoiceEditText mReason;//申请事由
	private VoiceEditText mVioceEt;//备注
	private TitleTextView mProject;//项目
	FormUserInfoView fuivData;
	private ResevedMainView mReserved;//预留字段
	PhotoPickerAndFileView ppfvView;//附件

	private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();//审批流程传递类
	private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();

	TitleTextView ttvTypeclass;// 报销类型
	VoiceEditText vetOverreason;// 超预算原因
	TitleEditTextAmount tetNoinvoiceAmount;// 无票差异
	TitleListView tlvFeeform;// 费用申请表单
	TitleListView tlvVehicle;// 车辆服务申请表单
	TitleListView tlvCar;// 用车表单
	TitleTextView ttvCc;// 抄送人
	TitleTextView ttvCapAmount;// 资本化金额
	TitleTextView ttvEsamount;// 费用申请表单金额
	TitleListView tlvEntertain;// 招待申请表单
	TitleTextView ttvBnf;// 受益人
	TitleTextView ttvClient;// 客户名称
	TitleListView tlvRelationForm;// 关联表单
	TitleTextView ttvSupplier;// 供应商名称
	TitleTextView ttvClearingBank;// 开户行
	TitleEditText ttvExchangeRate;// 汇率
	TitleEditText ttvExchangeRateAmount;// 汇兑金额
	TitleTextView ttvCurrency;// 币种
	TitleListView tlvStaffOut;// 外勤表单
	TitleListView tlvPurchase;// 采购申请表单
	TitleListView tlvEmployeeTraining;// 员工培训申请表单
	TitleListView tlvSpecialRequirement;// 特殊需求申请表单
	TitleTextView ttvInvLoanAmount;// 发票借款金额
	TitleTextView ttvInvTotalAmount;// 发票总金额
	TitleTextView ttvInvActualAmount;// 发票实际金额
	TitleEditText tetSupplierBankAccount;// 供应商银行账户
	TitleEditText tetSupplierBankName;// 供应商开户行
	TitleTextView ttvIsDeptBearExps;// 是否由本部门承担费用
	TitleTextView ttvMainPayee;// 收款人
	TitleTextView ttvRoutingNumber;// 路由号
	TitleTextView ttvSwiftCode;// swiftcode
	TitleEditText tetBankAccount;// 银行账户
	private ProjsEntity item_projs;
	private ClientEntity.ClientMain item_client;

	private OperatorUserEntity operatorUser;

	private int isOverBud = 0;
	private String projbudinfo;
	private String projbuddata;
	private String overlimit;

	private String shareProjIds = "";
	private String shareProjMgrIds = "";
	private String shareDeptIds = "";
	private String expenseCodes = "";
	private String expenseTypes = "";
	private String expenseCatCodes = "";
	private String expenseCats = "";
	private String costShareApproval1 = "";
	private String costShareApproval2 = "";
	private String costShareApproval3 = "";

	// Builds the payload saved to table Sa_DailyExpense. Names and values are parallel lists: the
	// value at index i belongs to the name at index i, so every add to one list must be matched by
	// an add to the other, in the same order.
	public FormMainDateEntity getFromMainDate() {
		FormMainDateEntity fromMainDataEntity = new FormMainDateEntity();
		fromMainDataEntity.setTableName("Sa_DailyExpense");
		List<String> lFiedNames = new ArrayList<>();
		for (int i = 0; i < fieldNames.length; i++) {
			lFiedNames.add(fieldNames[i]);
		}
		// A non-null value from getValuesFromKey is turned into a String by concatenation, so the
		// Integer document count and the int flags reach the list as text. A null stays null
		// rather than becoming the text "null".
		List lFiedValues = new ArrayList<>();
		for (String item : lFiedNames) {
			if(getValuesFromKey(item)!=null) {
				lFiedValues.add(""+getValuesFromKey(item));
			}else{
				lFiedValues.add(null);
			}
		}

		// 选填
		lFiedNames.add("CcUsersId");
		lFiedValues.add(ttvCc.getReserve1());
		lFiedNames.add("CcUsersName");
		lFiedValues.add(ttvCc.getText());
		lFiedNames.add("StaffOutNumber");
		lFiedValues.add(tlvStaffOut.getReserve1());
		lFiedNames.add("StaffOutInfo");
		lFiedValues.add(tlvStaffOut.getText());
		lFiedNames.add("VehicleNumber");
		lFiedValues.add(tlvCar.getReserve1());
		lFiedNames.add("VehicleInfo");
		lFiedValues.add(tlvCar.getText());
		lFiedNames.add("PurchaseNumber");
		lFiedValues.add(StringUtil.getIntString(tlvPurchase.getReserve1()));
		lFiedNames.add("PurchaseInfo");
		lFiedValues.add(tlvPurchase.getText());
		lFiedNames.add("SpecialRequirementsNumber");
		lFiedValues.add(StringUtil.getIntString(tlvSpecialRequirement.getReserve1()));
		lFiedNames.add("SpecialRequirementsInfo");
		lFiedValues.add(tlvSpecialRequirement.getText());
		lFiedNames.add("EmployeeTrainingNumber");
		lFiedValues.add(StringUtil.getIntString(tlvEmployeeTraining.getReserve1()));
		lFiedNames.add("EmployeeTrainingInfo");
		lFiedValues.add(tlvEmployeeTraining.getText());


		// 超期、超标准
		lFiedNames.add("isexpexpired");//超期报销
		// Written as "1" when getOverDateExpense returns a non-blank string, "0" when it is blank.
		lFiedValues.add(StringUtil.isBlank(getOverDateExpense())?"0":"1");
		lFiedNames.add("IsOverStd2");
		lFiedValues.add(getOverStd2Expense()?"1":"0");
		// 是否由本部门承担费用
		lFiedNames.add("IsDeptBearExps");
		// Both the Chinese and the English label for "yes" are matched, so the flag is set
		// whichever language the view shows; any other text, including an empty one, gives "0".
		if (ttvIsDeptBearExps.getText().equals("是")||ttvIsDeptBearExps.getText().equals("yes")) {
			lFiedValues.add("1");
		} else {
			lFiedValues.add("0");
		}

		// 费用
		lFiedNames.add("ShareDeptIds");
		// The share and expense accumulators start as empty strings and are passed through
		// StringUtil.distinct before saving.
		lFiedValues.add(StringUtil.distinct(shareDeptIds));
		lFiedNames.add("ShareProjIds");
		lFiedValues.add(StringUtil.distinct(shareProjIds));
		// 项目经理
		lFiedNames.add("ShareProjMgrIds");
		lFiedValues.add(StringUtil.distinct(shareProjMgrIds));
		lFiedNames.add("ExpenseCodes");
		lFiedValues.add(StringUtil.distinct(expenseCodes));
		lFiedNames.add("ExpenseTypes");
		lFiedValues.add(StringUtil.distinct(expenseTypes));
		lFiedNames.add("ExpenseCats");
		lFiedValues.add(StringUtil.distinct(expenseCats));
		lFiedNames.add("ExpenseCatCodes");
		lFiedValues.add(StringUtil.distinct(expenseCatCodes));
		// 银行
		lFiedNames.add("BankName");
		lFiedValues.add(ttvClearingBank.getText());
		lFiedNames.add("BankNo");
		lFiedValues.add(bankInfoEntity.getClearingBankNo());
		lFiedNames.add("BankCode");
		lFiedValues.add(bankInfoEntity.getClearingBankCode());
		lFiedNames.add("CNAPS");
		lFiedValues.add(bankInfoEntity.getBankNo());
		lFiedNames.add("BankOutlets");
		lFiedValues.add(bankInfoEntity.getBankName());
		lFiedNames.add("BankProvinceCode");
		lFiedValues.add(bankInfoEntity.getProvinceCode());
		lFiedNames.add("BankProvince");
		lFiedValues.add(bankInfoEntity.getProvinceName());
		lFiedNames.add("BankCityCode");
		lFiedValues.add(bankInfoEntity.getCityCode());
		lFiedNames.add("BankCity");
		lFiedValues.add(bankInfoEntity.getCityName());
		// 汇率
		lFiedNames.add("ExchangeRate");
		lFiedValues.add(StringUtil.getIntString(ttvExchangeRate.getText()));
		lFiedNames.add("ExchangeRateAmount");
		// Thousands separators are removed before StringUtil.getIntString, e.g. "1,234.50" becomes
		// "1234.50".
		lFiedValues.add(StringUtil.getIntString(ttvExchangeRateAmount.getText().replace(",", "")));
		lFiedNames.add("CurrencyCode");
		lFiedValues.add(ttvCurrency.getReserve1());
		lFiedNames.add("Currency");
		lFiedValues.add(ttvCurrency.getText());
		// 发票金额
		lFiedNames.add("InvLoanAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvLoanAmount.getText().replace(",", "")));
		lFiedNames.add("InvTotalAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvTotalAmount.getText().replace(",", "")));
		lFiedNames.add("InvActualAmount");
		lFiedValues.add(StringUtil.getIntString(ttvInvActualAmount.getText().replace(",", "")));
		// 成本分摊审批
		lFiedNames.add("IsCostCenterMgr");// 是否成本中心经理申请
		lFiedValues.add(fuivData.isCostCenterMgr());
		lFiedNames.add("IsProjMgr");// 是否项目经理申请
		// item_projs is dereferenced without a null check, so a project entity must be set before
		// this method is called.
		lFiedValues.add(fuivData.isProjMgr(item_projs.getProjMgrUserId()));
		lFiedNames.add("CostShareApproval1");// 成本分摊审批,一级
		lFiedValues.add(costShareApproval1);
		lFiedNames.add("CostShareApproval2");// 成本分摊审批,二级
		lFiedValues.add(costShareApproval2);
		lFiedNames.add("CostShareApproval3");// 成本分摊审批,三级
		lFiedValues.add(costShareApproval3);

		lFiedNames.add("SupplierBankAccount");// 供应商银行账号
		lFiedValues.add(tetSupplierBankAccount.getText());
		lFiedNames.add("SupplierBankName");// 供应商开户行
		lFiedValues.add(tetSupplierBankName.getText());


		lFiedNames.add("SubstituteInvoice");// 是否替代发票
		// Saved as the text form of the substituteInvoice() result.
		lFiedValues.add(String.valueOf(substituteInvoice()));

		// 成本中心、项目经理及关联表单
		lFiedNames.add("CostCenterMgrUserIds");
		lFiedValues.add(getCostCenterMgrUserIds());
		lFiedNames.add("CostCenterIds");
		lFiedValues.add(getCostCenterIds());
		lFiedNames.add("CostCenterNames");
		lFiedValues.add(getCostCenterNames());
		lFiedNames.add("ProjMgrIds");
		lFiedValues.add(getProjMgrUserIds());
		lFiedNames.add("ProjMgrs");
		lFiedValues.add(getProjMgrs());
		lFiedNames.add("RelationFormInfo");
		lFiedValues.add(tlvRelationForm.getText());
		lFiedNames.add("RelationFormTaskIds");
		lFiedValues.add(tlvRelationForm.getReserve1());
		lFiedNames.add("RelationFormFlowCodes");
		lFiedValues.add(tlvRelationForm.getReserve2());

		fromMainDataEntity.setFieldNames(lFiedNames);
		fromMainDataEntity.setFieldValues(lFiedValues);

		// Runs after both lists are filled and hands the entity to fuivData with the argument 3.
		fuivData.getValuesByKey(fromMainDataEntity, 3);
		return fromMainDataEntity;
	}

	// Maps one field name from fieldNames to its current value. A null or empty key, or a name
	// with no case, returns null, which the caller saves as a null value.
	private Object getValuesFromKey(String items) {
		if (!StringUtil.getInstance().isNullStr(items)) {
			switch (items) {
				case "ClaimTypeId":
					return claimTypeEntity.getId();
				case "ClaimType":
					return ttvTypeclass.getText();
				case "reason":
					return mReason.getText();
				case "numberofdocuments":
					// The trim() call runs before the null check, so a null text would throw
					// before that check is reached. A non-numeric count makes Integer.parseInt
					// throw NumberFormatException.
					if (mDocNum.getText().trim().equals("") || mDocNum.getText() == null) {
						return null;
					} else {
						return Integer.parseInt(mDocNum.getText());
					}
				case "totalamount":
					// A blank total gives the Integer 0, while the other amount fields give null
					// when blank. Otherwise commas are removed, e.g. "2,000.00" becomes "2000.00".
					if (mAmount.getText().trim().equals("") || mAmount.getText() == null) {
						return 0;
					} else {
						return mAmount.getText().replace(",", "");
					}
				case "CapitalizedAmount":
					return ttvCapAmount.getText();
				case "FeeAppInfo":
					return tlvFeeform.getText();
				case "FeeAppNumber":
					return tlvFeeform.getReserve1();
				case "EntertainAppNumber":
					return StringUtil.getIntString(tlvEntertain.getReserve1());
				case "EntertainAppInfo":
					return tlvEntertain.getText();
				case "VehicleSvcAppNumber":
					return StringUtil.getIntString(tlvVehicle.getReserve1());
				case "VehicleSvcAppInfo":
					return tlvVehicle.getText();
				// Blank gives null, so no empty string is saved for the estimate. Commas are
				// removed otherwise.
				case "EstimatedAmount":
					if (StringUtil.isBlank(ttvEsamount.getText()))
						return null;
					return ttvEsamount.getText().replace(",", "");
				case "OverBudReason":
					return vetOverreason.getText();
				case "AdvanceNumber":
					return mLoanForm.getReserve1();
				case "AdvanceInfo":
					return mLoanForm.getText();
				case "loanamount":
					if (mBorrowAmount.getText().trim().equals("") || mBorrowAmount.getText() == null) {
						return null;
					} else {
						return mBorrowAmount.getText().replace(",", "");
					}
				case "OriginalActualAmount":
					if (mOriginalActualAmount.getText().trim().equals("") || mOriginalActualAmount.getText() == null) {
						return null;
					} else {
						return mOriginalActualAmount.getText().replace(",", "");
					}
				case "actualamount":
					// The applied amount is used only while its view is not GONE and its text is
					// non-empty; otherwise the total amount, without commas, is saved as
					// actualamount.
					if (mRealAmount.getVisibility() != View.GONE && !mRealAmount.getText().equals("") && mRealAmount.getText() != null) {
						return mRealAmount.getText().replace(",", "");
					} else {
						return mAmount.getText().replace(",", "");
					}
				case "NoInvAmount":
					if (StringUtil.isBlank(tetNoinvoiceAmount.getText()))
						return null;
					// Returned as typed, without removing commas, unlike the other amount fields.
					return tetNoinvoiceAmount.getText();
				case "remark":
					return mVioceEt.getText();
				case "Attachments":
					return ppfvView.getAttachments();
				case "firsthandleruserid":
					return saveHelp.getFirstHandlerUserId();
				// The second handler's id and name are always saved as empty strings.
				case "twohandleruserid":
					return "";
				case "firsthandlerusername":
					return saveHelp.getFirstHandlerUserName();
				case "twohandlerusername":
					return "";
				case "requestoraccount":
					return operatorUser.getRequestorAccount();
				case "requestorhrid":
					return operatorUser.getRequestorHRID();
				case "companyid":
					return operatorUser.getCompanyId();
				// All ten reserved keys are resolved by mReserved using the same key.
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
					return mReserved.getValuesFromKey(items);
				case "BudgetInfo":
					// budgetInfo is a static field, so its value is shared by every instance of
					// this activity.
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

				// 受益人
				case "BnfId":
					return ttvBnf.getReserve1();
				case "BnfName":
					return ttvBnf.getText();

					// 客户
				case "ClientId":
					// Concatenation turns the id into a String. item_client must not be null here.
					return item_client.getId() + "";
				case "ClientName":
					return ttvClient.getText();

					// 供应商
				case "SupplierId":
					return StringUtil.getIntString(ttvSupplier.getReserve1());
				case "SupplierName":
					return ttvSupplier.getText();

					// others
				case "Payee":
					return ttvMainPayee.getText();
				case "RoutingNumber":
					return ttvRoutingNumber.getText();
				case "SwiftCode":
					return ttvSwiftCode.getText();
				case "BankAccount":
					return tetBankAccount.getText();

					// 超预算、超标准
				case "IsOverBud":
					// Stays at its initial value 0 unless something else assigns isOverBud.
					return isOverBud;
				case "IsOverStd":
					return getIsOverStd();
				default:
					break;
			}
		}
		return null;
	}

	// Returns 1 as soon as any chosen record has a numeric overStd greater than zero, otherwise 0.
	// For example, overStd values "", "abc" and "0" give 0, while "12.5" gives 1. chooseEntities
	// must not be null when this runs.
	private int getIsOverStd() {
		for (ExpenseRecordEntity e : chooseEntities) {
			if (!StringUtil.isBlank(e.getOverStd())
					&& StringUtil.isNumeric(e.getOverStd())
					&& BigDecimalUtil.compareTo(e.getOverStd(), "0") == 1)
				return 1;
		}
		return 0;
	}

	private BankInfoEntity bankInfoEntity = new BankInfoEntity();
	private List<ExpenseRecordEntity> chooseEntities;

	// Joins the ids of the records with commas and no trailing comma, e.g. ids 3, 7 and 9 give
	// "3,7,9". A null or empty list gives "".
	public  String getExpId(List<ExpenseRecordEntity> list) {
		StringBuffer expIdsBuff = new StringBuffer();
		if(null != list)
		{
			for (int i = 0; i < list.size(); i++) {
				if (i == 0)
					expIdsBuff.append(list.get(i).getId());
				else
				{
					expIdsBuff.append(",");
					expIdsBuff.append(list.get(i).getId());
				}
			}
		}
		return expIdsBuff.toString();
	}
}
