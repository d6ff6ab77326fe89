package com.welmelin.telmevel.ui.work;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.UserReservedView;
import com.welmelin.telmevel.widget.VoiceEditText;

public class PaymentInfoEditActivity extends BaseActivity {
    public static String budgetInfo;
    private BeneficiaryEntity beneficiaryEntity;
    private String cat;
    private String catcode;
    private String currencyCode;
    private TitleTextView date;
    private String imgentitylist;
    private TitleTextView mType;
    private TitleEditTextFuAmount money;
    private OperatorUserEntity operatorUser;
    TitleTextView paymentCurrency;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;
    private PaymentTypeEntity paymentTypeEntity;
    private String projbuddata;
    private String projbudinfo;
    private TitleTextView projectName;
    private ProjsEntity projsEntity;
    private VoiceEditText reason;
    private ResevedMainView reserved;
    private FormSaveHelpEntity saveHelp;
    TitleListView tlvFeeform;
    TitleTextView ttvBudDate;
    TitleTextView ttvBusdept;
    TitleTextView ttvEsamount;
    TitleTextView ttvExpenseBranchId;
    TitleTextView ttvExpenseHrid;
    TitleTextView ttvHeTongform;
    TitleTextView ttvHeadOffice;
    TitleTextView ttvNoshuie;
    TitleEditText ttvShuie;
    private String typeIcon;
    UserReservedView urvReserved;
    VoiceEditText vetOverreason;
    private String typeName;
    private String typeCode;
    private ContractEntity item_contract;

    /**
     * Maps one form field key to the value sent for that field. A null or empty key skips the
     * switch and returns null. Keys not listed here go to the reserved view.
     */
    private Object getValuesFromKey(String key) {
        Object returnValue = null;
        if (!StringUtil.getInstance().isNullStr(key)) {
            switch (key) {
                case "BudgetSubDate":
                    returnValue = ttvBudDate.getText();
                    break;
                case "Reason":
                    returnValue = reason.getText();
                    break;
                case "RequestorBusDeptId":
                    // When no department has been picked the tag is null, so "0" is sent as the id
                    // instead of null.
                    returnValue = ttvBusdept.getTag() != null ? ttvBusdept.getTag() : "0";
                    break;
                case "RequestorBusDept":
                    returnValue = ttvBusdept.getText();
                    break;
                case "FeeAppNumber":
                    returnValue = tlvFeeform.getReserve1();
                    break;
                case "FeeAppInfo":
                    returnValue = tlvFeeform.getText();
                    break;
                case "EstimatedAmount":
                    // Strips thousands separators so the amount is sent as a plain number, e.g.
                    // "1,234.50" becomes "1234.50". Blank text gives null rather than an empty
                    // string.
                    returnValue = StringUtil.isBlank(ttvEsamount.getText()) ? null : ttvEsamount.getText().replace(",", "");
                    break;
                case "OverBudReason":
                    returnValue = vetOverreason.getText();
                    break;
                case "ContractName":
                    returnValue = ttvHeTongform.getText();
                    break;
                case "ContractNo":
                    // Needs item_contract to be set. Asking for ContractNo or ContractAppNumber
                    // before a contract is chosen throws a NullPointerException.
                    returnValue = item_contract.getSerialNo();
                    break;
                case "ContractAppNumber":
                    returnValue = item_contract.getTaskId();
                    break;
                case "TotalAmount":
                    // TotalAmount is taken from the local-amount view, and LocalCyAmount below
                    // from the money field. Both are returned without commas, or null when empty.
                    returnValue = StringUtil.getInstance().isNullStr(paymentLocalAmount.getText()) ? null : paymentLocalAmount.getText().replace(",", "");
                    break;
                case "CurrencyCode":
                    returnValue = currencyCode;
                    break;
                case "Currency":
                    returnValue = paymentCurrency.getText();
                    break;
                case "ExchangeRate":
                    // Only an exactly empty string becomes null here, unlike the isBlank and
                    // isNullStr checks above, so text made of spaces is still returned after comma
                    // removal.
                    returnValue = !paymentExchange.getText().equals("") ? paymentExchange.getText().replace(",", ""):null;
                    break;
                case "LocalCyAmount":
                    returnValue = !money.getText().equals("") ? money.getText().replace(",", ""):null;
                    break;
                case "Tax":
                    returnValue = !ttvShuie.getText().equals("") ? ttvShuie.getText().replace(",", ""):null;
                    break;
                case "ExclTax":
                    returnValue = !ttvNoshuie.getText().equals("") ? ttvNoshuie.getText().replace(",", ""):null;
                    break;
                case "PayMode":
                    returnValue = mType.getText();
                    break;
                case "PayCode":
                    // Same rule for paymentTypeEntity: it must be non-null before PayCode is asked
                    // for.
                    returnValue = paymentTypeEntity.getPayCode();
                    break;
                case "PaymentDate":
                    returnValue = StringUtil.getInstance().isNullStr(date.getText()) ? null : date.getText();
                    break;
                case "Beneficiary":
                    // beneficiaryEntity must be non-null for both Beneficiary and BeneficiaryId.
                    returnValue = beneficiaryEntity.getName();
                    break;
                case "BeneficiaryId":
                    returnValue = beneficiaryEntity.getId();
                    break;
                case "BankHeadOffice":
                    returnValue = ttvHeadOffice.getText();
                    break;
                case "HasInvoice":
                    // falls through: shares the attachments value
                case "Attachments":
                    returnValue = imgentitylist;
                    break;
                case "FirstHandlerUserId":
                    // Every handler, requestor and company value reads from saveHelp, so saveHelp
                    // must be loaded before any of these keys is asked for.
                    returnValue = saveHelp.getFirstHandlerUserId();
                    break;
                case "FirstHandlerUserName":
                    returnValue = saveHelp.getFirstHandlerUserName();
                    break;
                case "JobTitleCode":
                    returnValue = saveHelp.getJobTitleCode();
                    break;
                case "JobTitle":
                    returnValue = saveHelp.getJobTitle();
                    break;
                case "RequestorAccount":
                    returnValue = saveHelp.getRequestorAccount();
                    break;
                case "Requestor":
                    returnValue = saveHelp.getRequestor();
                    break;
                case "RequestorHRID":
                    returnValue = saveHelp.getRequestorHRID();
                    break;
                case "RequestorDeptId":
                    returnValue = saveHelp.getRequestorDeptId();
                    break;
                case "RequestorDept":
                    returnValue = saveHelp.getRequestorDept();
                    break;
                case "RequestorDate":
                    returnValue = saveHelp.getRequestorDate();
                    break;
                case "CompanyId":
                    returnValue = saveHelp.getCompanyId();
                    break;
                case "RequestorUserId":
                    // operatorUser must be non-null here.
                    returnValue = operatorUser.getRequestorUserId();
                    break;
                // These two keys always return an empty string. No view or field is read for them.
                case "TwohandlerUserId":
                case "TwohandlerUserName":
                    returnValue = "";
                    break;
                case "ProjId":
                    // projsEntity must be non-null for ProjId, ProjMgrUserId and ProjMgr. ProjName
                    // reads the text view instead and needs no entity.
                    returnValue = projsEntity.getId();
                    break;
                case "ProjName":
                    returnValue = projectName.getText();
                    break;
                case "ProjMgrUserId":
                    returnValue = projsEntity.getProjMgrUserId();
                    break;
                case "ProjMgr":
                    returnValue = projsEntity.getProjMgr();
                    break;
                case "ExpenseCatCode":
                    returnValue = catcode;
                    break;
                case "ExpenseCat":
                    returnValue = cat;
                    break;
                case "ExpenseCode":
                    returnValue = typeCode;
                    break;
                case "ExpenseType":
                    returnValue = typeName;
                    break;
                case "ExpenseIcon":
                    returnValue = typeIcon;
                    break;
                case "BudgetInfo":
                    // budgetInfo is static, so the value is whatever was last assigned by any
                    // instance, not just this screen.
                    returnValue = budgetInfo;
                    break;
                case "projbudinfo":
                    // A blank project budget info is sent as an empty string, never null.
                    returnValue = !StringUtil.isBlank(projbudinfo) ? projbudinfo : "";
                    break;
                case "projbuddata":
                    // A blank project budget amount is sent as "0", so the receiver always gets a
                    // number.
                    returnValue = !StringUtil.isBlank(projbuddata) ? projbuddata : "0";
                    break;
                case "HRID":
                    returnValue = ttvExpenseHrid.getText();
                    break;
                case "BranchId":
                    // The tag is returned as it is and may be null if no branch is set, unlike the
                    // department id, which falls back to "0".
                    returnValue = ttvExpenseBranchId.getTag();
                    break;
                case "Branch":
                    returnValue = ttvExpenseBranchId.getText();
                    break;
                case "UserReserved1":
                case "UserReserved2":
                case "UserReserved3":
                case "UserReserved4":
                case "UserReserved5":
                    // All five user-reserved keys go to urvReserved, which looks up the value by
                    // the key itself.
                    returnValue = urvReserved.getTextByKey(key);
                    break;
                default:
                    // Any unmatched key, including keys this screen does not name, is answered by
                    // the reserved main view.
                    returnValue = reserved.getValuesFromKey(key);
                    break;
            }

        }
        return returnValue;
    }
}
