package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import android.widget.LinearLayout;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

// Handles the form's incoming field entities: each field name is matched to
// its view, then the view is shown, titled and filled.
public class TravelExpenseActivity extends BaseActivity {
	LinearLayout leaveChooseTime;

    TitleTextView ttvTypeclass,
    ttvClass, ttvRelevantDept,ttvFinancialSource, ttvTravelpeople, ttvFormcity,
            ttvTocity, ttvEsamount, ttvTotalAmount,
            ttvCorpPayAmount, ttvBnf, ttvSupplier, ttvClient,
            ttvMainPayee, ttvClearingBank, ttvBankName, ttvProvince,
            ttvIsDeptBearExps, ttvPersonAmount, ttvStartTime, ttvEndTime, ttvCapAmount,
            ttvInvLoanAmount, ttvInvTotalAmount, ttvInvActualAmount, ttvRoutingNumber, ttvSwiftCode;
    TitleEditText tetBankAccount;
    TitleEditTextAmount   tetNoinvoiceAmount;
    TitleTextView  ttvCurrency, ttvCc;
    TitleEditText  ttvExchangeRate,ttvExchangeRateAmount;
    TitleListView tlvTravelForm, tlvAdvanceForm, tlvStaffOut, tlvCar;
    private ApproverView mapprover;
    private ResevedMainView mReserved;
    VoiceEditText tetOverReason,mVioceEt,mReason;
    PhotoPickerAndFileView ppfvView;
    private int isTravelEdit;

    private List<ViewInfoEntity> mainFld;
    private boolean approvalShow = false;
    private String reversalType;

    private List<View> viewList = new ArrayList<View>();
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private TitleTextView mProject;
    private TitleTextView mRealAmount, mBorrowAmount, mOriginalActualAmount;
    private TitleEditText mDocNum;

    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

    /**
     * Applies each field entity in mainFld to its view, in list order. The loop throws if mainFld
     * is null, so it must be loaded before this runs. Most cases are independent of order. The
     * bank province and city label is the exception, since it is rebuilt from whatever has arrived
     * so far.
     */
    public void initshowView() {
        for (ViewInfoEntity entity : mainFld){

            // A null or empty field name is skipped here. Switching on a null String would throw a
            // NullPointerException, and an empty name matches no case anyway.
            if (StringUtil.getInstance().isNullStr(entity.getFieldName())) {
                continue;
            }

            switch (entity.getFieldName()) {
                case "ClaimTypeId":
                    if(!StringUtil.isBlank(entity.getFieldValue())) {
                        // Blank values leave the claim type id unset. A non-blank value that is
                        // not an integer makes parseInt throw a NumberFormatException and aborts
                        // the rest of the loop.
                        claimTypeEntity.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ClaimType":
                    setViewShow(entity, ttvTypeclass);
                    setViewHintAndTitle(entity, ttvTypeclass);
                    claimTypeEntity.setClaimType(entity.getFieldValue());
                    break;
                case "Reason":
                    setViewShow(entity, mReason);
                    setViewHintAndTitle(entity, mReason);
                    break;
                case "TravelNumber":
                    setViewShow(entity, tlvTravelForm);
                    setViewHintAndTitle(entity, tlvTravelForm);
                    break;
                case "TravelType":
                    setViewShow(entity, ttvClass);

                    setViewHintAndTitle(entity, ttvClass);
                    ttvClass.setText(entity.getFieldValue());
                    // An isTravelEdit of 0 marks the view as not selectable, so the value loaded
                    // from the form stays fixed. Any other value leaves it selectable. The same
                    // rule applies to every setIsNotSelect(1) below.
                    if (isTravelEdit == 0) {
                        ttvClass.setIsNotSelect(1);
                    }
                    break;
                case "TravelTypeId":
                    // Id-style entries only store the id in reserve1 and never touch visibility.
                    // The view is shown or hidden by its paired name entry, so the two can arrive
                    // in either order.
                    ttvClass.setReserve1(entity.getFieldValue());
                    break;
                case "RelevantDeptId":
                    ttvRelevantDept.setReserve1(entity.getFieldValue());
                    break;
                case "RelevantDept":
                    setViewShow(entity, ttvRelevantDept);
                    setViewHintAndTitle(entity, ttvRelevantDept);
                    ttvRelevantDept.setText(entity.getFieldValue());
                    ttvRelevantDept.setNum(entity.getMasterId());
                    if (isTravelEdit == 0) {
                        ttvRelevantDept.setIsNotSelect(1);
                    }

                    break;

                case "FinancialSourceId":
                    ttvFinancialSource.setReserve1(entity.getFieldValue());
                    break;
                case "FinancialSource":
                    setViewShow(entity, ttvFinancialSource);
                    setViewHintAndTitle(entity, ttvFinancialSource);
                    ttvFinancialSource.setText(entity.getFieldValue());
                    ttvFinancialSource.setNum(entity.getMasterId());
                    if (isTravelEdit == 0) {
                        ttvFinancialSource.setIsNotSelect(1);
                    }

                    break;


                // FromDate alone decides whether the shared date layout is shown and whether both
                // date views are required. ToDate's show and required flags are never read.
                case "FromDate":
                    if (entity.getIsShow() == 1) {
                        leaveChooseTime.setVisibility(View.VISIBLE);
                    }
                    if(entity.getIsRequired()==1){
                        // Both date views are added once per FromDate entry. A repeated FromDate
                        // entry would add them to viewList again.
                        viewList.add(ttvStartTime);
                        viewList.add(ttvEndTime);
                    }

                    ttvStartTime.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvStartTime.setIsNotSelect(1);
                    }

                    break;
                case "ToDate":
                    ttvEndTime.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvEndTime.setIsNotSelect(1);
                    }

                    break;

                case "FellowOfficersId":
                    ttvTravelpeople.setReserve1(entity.getFieldValue());
                    break;
                case "FellowOfficers":
                    setViewShow(entity, ttvTravelpeople);
                    setViewHintAndTitle(entity, ttvTravelpeople);
                    ttvTravelpeople.setText(entity.getFieldValue());
                    if (isTravelEdit == 0) {
                        ttvTravelpeople.setIsNotSelect(1);
                    }

                    break;
                case "FromCityCode":
                    ttvFormcity.setReserve1(entity.getFieldValue());
                    break;
                case "FromCity":
                    setViewShow(entity, ttvFormcity);
                    setViewHintAndTitle(entity, ttvFormcity);
                    ttvFormcity.setText(entity.getFieldValue());

                    break;
                case "ToCityCode":
                    ttvTocity.setReserve1(entity.getFieldValue());
                    break;

                case "ToCity":
                    setViewShow(entity, ttvTocity);
                    setViewHintAndTitle(entity, ttvTocity);
                    ttvTocity.setText(entity.getFieldValue());

                    break;
                case "EstimatedAmount":
                    setViewShow(entity, ttvEsamount);
                    setViewHintAndTitle(entity, ttvEsamount);
                    break;
                case "OverBudReason":
                    setViewShow(entity, tetOverReason);
                    setViewHintAndTitle(entity, tetOverReason);
                    break;
                case "AdvanceNumber":
                    setViewShow(entity, tlvAdvanceForm);
                    setViewHintAndTitle(entity, tlvAdvanceForm);
                    break;

                case "ReversalType":
                    // Only stored; no view is driven by this field.
                    reversalType = entity.getFieldValue();
                    break;

                case "StaffOutNumber":
                    setViewShow(entity, tlvStaffOut);
                    setViewHintAndTitle(entity, tlvStaffOut);
                    // For linked lists such as staff-out and vehicle, the number entry controls
                    // visibility and the id in reserve1. The matching info entry supplies only the
                    // display text.
                    tlvStaffOut.setReserve1(entity.getFieldValue());
                    break;
                case "StaffOutInfo":
                    tlvStaffOut.setText(entity.getFieldValue());
                    break;
                case "VehicleNumber":
                    setViewShow(entity, tlvCar);
                    setViewHintAndTitle(entity, tlvCar);
                    tlvCar.setReserve1(entity.getFieldValue());
                    break;
                case "VehicleInfo":
                    tlvCar.setText(entity.getFieldValue());
                    break;
                case "TotalAmount":
                    setViewShow(entity, ttvTotalAmount);
                    setViewHintAndTitle(entity, ttvTotalAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(entity, ttvCapAmount);
                    setViewHintAndTitle(entity, ttvCapAmount);
                    break;
                case "LoanAmount":
                    setViewShow(entity, mBorrowAmount);
                    setViewHintAndTitle(entity, mBorrowAmount);
                    break;
                case "OriginalActualAmount":
                    setViewShow(entity, mOriginalActualAmount);
                    setViewHintAndTitle(entity, mOriginalActualAmount);
                    break;
                case "ActualAmount":
                    setViewShow(entity, mRealAmount);
                    setViewHintAndTitle(entity, mRealAmount);
                    break;
                case "NoInvAmount":
                    setViewShow(entity, tetNoinvoiceAmount);
                    setViewHintAndTitle(entity, tetNoinvoiceAmount);
                    break;
                case "SumAmount":
                    setViewShow(entity, ttvPersonAmount);
                    setViewHintAndTitle(entity, ttvPersonAmount);
                    break;
                case "CorpPayAmount":
                    setViewShow(entity, ttvCorpPayAmount);
                    setViewHintAndTitle(entity, ttvCorpPayAmount);
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    ttvCurrency.setReserve1(entity.getFieldValue());
                    break;
                case "Currency":
                    ttvCurrency.setText(entity.getFieldValue());
                    break;
                case "ExchangeRate":
                    setViewShow(entity, ttvExchangeRate);
                    setViewHintAndTitle(entity, ttvExchangeRate);
                    ttvExchangeRate.setText(entity.getFieldValue());
                    break;
                case "ExchangeRateAmount":
                    setViewShow(entity, ttvExchangeRateAmount);
                    setViewHintAndTitle(entity, ttvExchangeRateAmount);
                    // The amount is passed through MoneyUtils formatting before display, while the
                    // exchange rate above is shown exactly as received.
                    ttvExchangeRateAmount.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "InvLoanAmount":
                    setViewShow(entity, ttvInvLoanAmount);
                    setViewHintAndTitle(entity, ttvInvLoanAmount);
                    break;
                case "InvTotalAmount":
                    setViewShow(entity, ttvInvTotalAmount);
                    setViewHintAndTitle(entity, ttvInvTotalAmount);
                    break;
                case "InvActualAmount":
                    setViewShow(entity, ttvInvActualAmount);
                    setViewHintAndTitle(entity, ttvInvActualAmount);
                    break;
                case "NumberOfDocuments":
                    setViewShow(entity, mDocNum);
                    setViewHintAndTitle(entity, mDocNum);
                    break;
                case "IsDeptBearExps":
                    setViewShow(entity, ttvIsDeptBearExps);
                    setViewHintAndTitle(entity, ttvIsDeptBearExps);
                    // When shown, only the exact value "0" displays "no". Any other value,
                    // including null or blank, displays "yes". When hidden, the text is always
                    // "yes".
                    if (entity.getIsShow() == 1) {
                        if ("0".equals(entity.getFieldValue())) {
                            ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.no));
                        } else {
                            ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.yes));
                        }
                    } else {
                        ttvIsDeptBearExps.setText(getString(com.welmelin.telmevel.R.string.yes));
                    }
                    break;
                case "Remark":
                    setViewShow(entity, mVioceEt);
                    setViewHintAndTitle(entity, mVioceEt);
                    break;
                case "Attachments":
                    setViewShow(entity, ppfvView);
                    setViewHintAndTitle(entity, ppfvView);
                    // The attachment view's title is replaced with the entity description after
                    // the generic title step.
                    ppfvView.setTitle(entity.getDescription());
                    ppfvView.setData(entity.getFieldValue());
                    break;
                case "ApprovalMode":
                    setViewShow(entity, mapprover);
                    setViewHintAndTitle(entity, mapprover);
                    // Remembers whether the approver section is visible, so later code can depend
                    // on it without looking up the entity again.
                    approvalShow = entity.getIsShow() == 1;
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
                    // All ten reserved slots go to one view, which uses the entity itself to tell
                    // them apart.
                    mReserved.setReserved(entity);
                    break;
                case "ProjId":
                    setViewShow(entity, mProject);
                    setViewHintAndTitle(entity, mProject);
                    break;
                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    ttvSupplier.setReserve1(entity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(entity.getFieldValue());
                    break;
                case "BnfId":
                    setViewShow(entity, ttvBnf);
                    setViewHintAndTitle(entity, ttvBnf);
                    ttvBnf.setReserve1(entity.getFieldValue());
                    break;
                case "BnfName":
                    ttvBnf.setText(entity.getFieldValue());
                    break;
                case "Payee":
                    setViewShow(entity, ttvMainPayee);
                    setViewHintAndTitle(entity, ttvMainPayee);
                    break;
                case "BankAccount": {
                    setViewShow(entity, tetBankAccount);
                    setViewHintAndTitle(entity, tetBankAccount);
                    // For the company matched by this check, the account text stays visible but
                    // cannot be edited.
                    if (CompanyUtil.JinShengYang()) {
                        tetBankAccount.getContent().setEnabled(false);
                    }

                    break;
                }
                case "BankName": {
                    setViewShow(entity, ttvClearingBank);
                    setViewHintAndTitle(entity, ttvClearingBank);
                    // Bank details are gathered into bankInfoEntity as they arrive. Only a few of
                    // them drive a visible view.
                    bankInfoEntity.setClearingBank(entity.getFieldValue());
                    break;
                }
                case "BankNo": {

                    bankInfoEntity.setClearingBankNo(entity.getFieldValue());
                    break;
                }
                case "BankCode": {
                    bankInfoEntity.setClearingBankCode(entity.getFieldValue());
                    break;
                }
                case "BankCity": {
                    setViewShow(entity, ttvProvince);
                    setViewHintAndTitle(entity, ttvProvince);
                    bankInfoEntity.setCityName(entity.getFieldValue());
                    // The combined province/city label is rebuilt both here and in BankProvince.
                    // Whichever of the two entries comes second therefore completes the text. The
                    // one that comes first shows only the part known at that point.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                    break;
                }
                case "BankProvinceCode": {
                    bankInfoEntity.setProvinceCode(entity.getFieldValue());
                    break;
                }
                case "BankProvince": {
                    bankInfoEntity.setProvinceName(entity.getFieldValue());
                    // Same rebuild as in BankCity, so the label is right whatever order the two
                    // entries arrive in.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
                    break;
                }
                case "BankCityCode": {
                    bankInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                }
                case "BankOutlets": {
                    setViewShow(entity, ttvBankName);
                    setViewHintAndTitle(entity, ttvBankName);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                }
                case "RoutingNumber":
                    setViewShow(entity, ttvRoutingNumber);
                    setViewHintAndTitle(entity, ttvRoutingNumber);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                case "SwiftCode":
                    setViewShow(entity, ttvSwiftCode);
                    setViewHintAndTitle(entity, ttvSwiftCode);
                    bankInfoEntity.setBankName(entity.getFieldValue());
                    break;
                case "CNAPS": {

                    bankInfoEntity.setBankNo(entity.getFieldValue());
                    break;
                }
                case "DepositBank": {
                    bankInfoEntity.setDepositBank(entity.getFieldValue());
                    break;
                }
                case "FirstHandlerUserId": {
                    // A null or empty user id is not stored, so any id saveHelp already holds is
                    // kept.
                    if (!StringUtil.getInstance().isNullStr(entity.getFieldValue()))
                        saveHelp.setFirstHandlerUserId(entity.getFieldValue());
                    break;
                }
                case "FirstHandlerUserName": {
                    // A blank name neither overwrites saveHelp nor the approver view.
                    if (!StringUtil.isBlank(entity.getFieldValue())){
                        saveHelp.setFirstHandlerUserName(entity.getFieldValue());
                        mapprover.setApproverName(entity.getFieldValue());
                    }
                    break;
                }
                case "FirstHandlerPhotoGraph": {
                    // Only the stored photo value is skipped when blank. The approver view still
                    // receives the entity and handles a blank value itself.
                    if (!StringUtil.isBlank(entity.getFieldValue()))
                        saveHelp.setFirstHandlerPhotoGraph(entity.getFieldValue());
                    mapprover.setApproverHead(entity);
                    break;
                }
                case "FirstHandlerGender": {
                    mapprover.setGender(entity);
                    break;
                }
                // The cc ids go to reserve1 only. Visibility comes from the CcUsersName entry.
                case "CcUsersId": {
                    ttvCc.setReserve1(entity.getFieldValue());
                    break;
                }
                case "CcUsersName": {
                    setViewShow(entity, ttvCc);
                    setViewHintAndTitle(entity, ttvCc);
                    break;
                }
                // Field names with no matching case are ignored, so new server fields do nothing
                // here until a case is added.
                default:
                    break;
            }
        }
    }



}
