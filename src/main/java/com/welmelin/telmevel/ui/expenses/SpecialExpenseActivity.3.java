package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

/**
 * @SpecialExpenseActivity 因公报销页面
 */
public class SpecialExpenseActivity extends BaseActivity {
    /**
     * 初始化显示view
     */
    public void initshowView() {
        // 判断view是否显示
        for (ViewInfoEntity vInfoEntity : mainFld) {
            // Entries with no field name are skipped, because the switch below cannot take a null
            // string.
            if (StringUtil.getInstance().isNullStr(vInfoEntity.getFieldName())) continue;

            switch (vInfoEntity.getFieldName()) {
                case "ClaimTypeId":
                    // Integer.parseInt throws NumberFormatException on non-numeric text, so a
                    // ClaimTypeId that is neither blank nor a plain integer stops this loop and
                    // leaves the remaining fields unapplied.
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue()))
                        claimTypeEntity.setId(Integer.parseInt(vInfoEntity.getFieldValue()));
                    break;
                case "ClaimType":
                    setViewShow(vInfoEntity, ttvTypeclass);
                    setViewHintAndTitle(vInfoEntity, ttvTypeclass);

                    // The claim type name is kept even when the view is hidden, so the entity
                    // still carries it after the form is set up.
                    claimTypeEntity.setClaimType(vInfoEntity.getFieldValue());
                    break;
                //报销理由
                case "Reason":
                    setViewShow(vInfoEntity, mReason);
                    setViewHintAndTitle(vInfoEntity, mReason);
                    break;
                case "FeeAppNumber":
                    setViewShow(vInfoEntity, tlvFeeform);
                    setViewHintAndTitle(vInfoEntity, tlvFeeform);
                    // The list field's number is kept in reserve1, while the matching *Info entry
                    // fills its display text; the two entries may come in either order because
                    // each touches a different property.
                    tlvFeeform.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "EntertainAppNumber":
                    setViewShow(vInfoEntity, tlvEntertain);
                    setViewHintAndTitle(vInfoEntity, tlvEntertain);
                    tlvEntertain.setReserve1(vInfoEntity.getFieldValue());
                    break;
                // The *Info entries set text only and never change visibility, which stays under
                // the control of the matching *Number entry.
                case "EntertainAppInfo":
                    tlvEntertain.setText(vInfoEntity.getFieldValue());
                    break;
                case "VehicleSvcAppNumber":
                    setViewShow(vInfoEntity, tlvVehicle);
                    setViewHintAndTitle(vInfoEntity, tlvVehicle);
                    tlvVehicle.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "VehicleSvcAppInfo":
                    tlvVehicle.setText(vInfoEntity.getFieldValue());
                    break;
                case "EstimatedAmount":
                    setViewShow(vInfoEntity, ttvEsamount);
                    setViewHintAndTitle(vInfoEntity, ttvEsamount);
                    break;
                case "OverBudReason":
                    setViewShow(vInfoEntity, vetOverreason);
                    setViewHintAndTitle(vInfoEntity, vetOverreason);
                    break;
                case "StaffOutNumber":
                    setViewShow(vInfoEntity, tlvStaffOut);
                    setViewHintAndTitle(vInfoEntity, tlvStaffOut);
                    tlvStaffOut.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "StaffOutInfo":
                    tlvStaffOut.setText(vInfoEntity.getFieldValue());
                    break;
                case "PurchaseNumber":
                    setViewShow(vInfoEntity, tlvPurchase);
                    setViewHintAndTitle(vInfoEntity, tlvPurchase);
                    tlvPurchase.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "PurchaseInfo":
                    tlvPurchase.setText(vInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsNumber":
                    setViewShow(vInfoEntity, tlvSpecialRequirement);
                    setViewHintAndTitle(vInfoEntity, tlvSpecialRequirement);
                    tlvSpecialRequirement.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "SpecialRequirementsInfo":
                    tlvSpecialRequirement.setText(vInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingNumber":
                    setViewShow(vInfoEntity, tlvEmployeeTraining);
                    setViewHintAndTitle(vInfoEntity, tlvEmployeeTraining);
                    tlvEmployeeTraining.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "EmployeeTrainingInfo":
                    tlvEmployeeTraining.setText(vInfoEntity.getFieldValue());
                    break;
                case "AdvanceNumber":
                    setViewShow(vInfoEntity, mLoanForm);
                    setViewHintAndTitle(vInfoEntity, mLoanForm);
                    break;
                case "TotalAmount":
                    setViewShow(vInfoEntity, mAmount);
                    setViewHintAndTitle(vInfoEntity, mAmount);
                    break;
                case "CapitalizedAmount":
                    setViewShow(vInfoEntity, ttvCapAmount);
                    setViewHintAndTitle(vInfoEntity, ttvCapAmount);
                    break;
                case "LoanAmount":
                    setViewShow(vInfoEntity, mBorrowAmount);
                    setViewHintAndTitle(vInfoEntity, mBorrowAmount);
                    break;
                case "ActualAmount":
                    setViewShow(vInfoEntity, mRealAmount);
                    setViewHintAndTitle(vInfoEntity, mRealAmount);
                    break;
                case "NoInvAmount":
                    setViewShow(vInfoEntity, tetNoinvoiceAmount);
                    setViewHintAndTitle(vInfoEntity, tetNoinvoiceAmount);
                    break;
                case "NumberOfDocuments":
                    setViewShow(vInfoEntity, mDocNum);
                    setViewHintAndTitle(vInfoEntity, mDocNum);
                    break;
                case"IsDeptBearExps":
                    setViewShow(vInfoEntity, ttvIsDeptBearExps);
                    setViewHintAndTitle(vInfoEntity, ttvIsDeptBearExps);
                    // IsDeptBearExps displays "no" only when the field is shown and its value is
                    // exactly "0"; any other value, including null or empty, displays "yes". When
                    // the field is hidden the text is forced to "yes" regardless of the stored
                    // value.
                    if (vInfoEntity.getIsShow() == 1) {
                        String flag = vInfoEntity.getFieldValue();
                        if ("0".equals(flag)) {
                            ttvIsDeptBearExps.setText(getString(R.string.no));
                        } else {
                            ttvIsDeptBearExps.setText(getString(R.string.yes));
                        }
                    }else {
                        ttvIsDeptBearExps.setText(getString(R.string.yes));
                    }
                    break;
                case "Remark":
                    setViewShow(vInfoEntity, mVioceEt);
                    setViewHintAndTitle(vInfoEntity, mVioceEt);
                    break;
                case "Attachments":
                    setViewShow(vInfoEntity, ppfvView);
                    setViewHintAndTitle(vInfoEntity, ppfvView);
                    // For attachments the title comes from the entry description, which overrides
                    // anything the hint-and-title step above set as the title.
                    ppfvView.setTitle(vInfoEntity.getDescription());
                    ppfvView.setData(vInfoEntity.getFieldValue());
                    break;
                case "ApprovalMode":
                    setViewShow(vInfoEntity, mapprover);
                    setViewHintAndTitle(vInfoEntity, mapprover);
                    // Records whether the approver section is shown; any isShow value other than 1
                    // counts as hidden.
                    approvalShow = (vInfoEntity.getIsShow() == 1 ? true : false);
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
                    // All ten reserved fields go to the one reserved-field container, which is
                    // passed the entity and handles each slot by the entity's field name.
                    mReserved.setReserved(vInfoEntity);
                    break;
                case "ProjId":
                    setViewShow(vInfoEntity, mProject);
                    setViewHintAndTitle(vInfoEntity, mProject);
                    break;
                case "ClientId":
                    setViewShow(vInfoEntity, ttvClient);
                    setViewHintAndTitle(vInfoEntity, ttvClient);
                    break;
                case "BnfId":
                    setViewShow(vInfoEntity, ttvBnf);
                    setViewHintAndTitle(vInfoEntity, ttvBnf);
                    ttvBnf.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "BnfName":
                    ttvBnf.setText(vInfoEntity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(vInfoEntity, ttvSupplier);
                    setViewHintAndTitle(vInfoEntity, ttvSupplier);
                    ttvSupplier.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "SupplierName":
                    ttvSupplier.setText(vInfoEntity.getFieldValue());
                    break;
                case "Payee":
                    setViewShow(vInfoEntity, ttvMainPayee);
                    setViewHintAndTitle(vInfoEntity, ttvMainPayee);
                    break;
                case "BankAccount":
                    setViewShow(vInfoEntity, tetBankAccount);
                    setViewHintAndTitle(vInfoEntity, tetBankAccount);
                    break;
                case "BankName":
                    setViewShow(vInfoEntity, ttvClearingBank);
                    setViewHintAndTitle(vInfoEntity, ttvClearingBank);
                    // Bank values are gathered in bankInfoEntity whether or not their views are
                    // shown; only BankName, BankCity and BankOutlets have a visible field.
                    bankInfoEntity.setClearingBank(vInfoEntity.getFieldValue());
                    break;
                case "BankNo":
                    bankInfoEntity.setClearingBankNo(vInfoEntity.getFieldValue());
                    break;
                case "BankCode":
                    bankInfoEntity.setClearingBankCode(vInfoEntity.getFieldValue());
                    break;
                case "BankCity":
                    setViewShow(vInfoEntity, ttvProvince);
                    setViewHintAndTitle(vInfoEntity, ttvProvince);
                    bankInfoEntity.setCityName(vInfoEntity.getFieldValue());
                    // BankCity and BankProvince both rebuild the combined "province/city" label,
                    // so the text is correct whichever of the two entries arrives last; the first
                    // one to arrive writes a label with only half filled in.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankProvinceCode":
                    bankInfoEntity.setProvinceCode(vInfoEntity.getFieldValue());
                    break;
                case "BankProvince":
                    bankInfoEntity.setProvinceName(vInfoEntity.getFieldValue());
                    // Same combined label as for BankCity; it is rewritten here because the
                    // province may be set after the city.
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case "BankCityCode":
                    bankInfoEntity.setCityCode(vInfoEntity.getFieldValue());
                    break;
                case "BankOutlets":
                    setViewShow(vInfoEntity, ttvBankName);
                    setViewHintAndTitle(vInfoEntity, ttvBankName);
                    bankInfoEntity.setBankName(vInfoEntity.getFieldValue());
                    break;
                case "CNAPS":
                    bankInfoEntity.setBankNo(vInfoEntity.getFieldValue());
                    break;
                case "DepositBank":
                    bankInfoEntity.setDepositBank(vInfoEntity.getFieldValue());
                    break;
                case "FirstHandlerUserId":
                    // FirstHandlerUserId is tested with isNullStr while the name and photo entries
                    // below use isBlank; a value that passes only one of these checks is treated
                    // differently here than in those cases.
                    if (!StringUtil.getInstance().isNullStr(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserId(vInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerUserName":
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerUserName(vInfoEntity.getFieldValue());
                        // A non-blank handler name goes both to the save helper and to the
                        // approver view.
                        mapprover.setApproverName(vInfoEntity.getFieldValue());
                    }
                    break;
                case "FirstHandlerPhotoGraph":
                    // The photo entry is stored only when not blank, but the approver head is
                    // always updated from the whole entity, so an empty photo still reaches the
                    // view.
                    if (!StringUtil.isBlank(vInfoEntity.getFieldValue())) {
                        saveHelp.setFirstHandlerPhotoGraph(vInfoEntity.getFieldValue());
                    }
                    mapprover.setApproverHead(vInfoEntity);
                    break;
                case "FirstHandlerGender":
                    mapprover.setGender(vInfoEntity);
                    break;
                case "CcUsersId":
                    // Cc user ids are held in reserve1 on the cc view, while the CcUsersName entry
                    // controls its visibility and title.
                    ttvCc.setReserve1(vInfoEntity.getFieldValue());
                    break;
                case "CcUsersName":
                    setViewShow(vInfoEntity, ttvCc);
                    setViewHintAndTitle(vInfoEntity, ttvCc);
                    break;

            }
        }
    }

    /**
     * 根据isShow设置view的显示或隐藏
     */
    private void setViewShow(ViewInfoEntity entity, View view) {
        // isShow 0 hides the view with GONE and 1 shows it; any other value leaves the visibility
        // as it was in the layout, so an unexpected code neither hides nor reveals the field.
        if (entity != null && view != null) {
            int isShow = entity.getIsShow();
            if (isShow != 0) {
                if (isShow == 1) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Field configuration from the form definition; each entry names a field and gives its value,
     * description and isShow flag, and initshowView applies every entry in list order.
     */
    private List<ViewInfoEntity> mainFld;
    private TitleTextView mProject;
    private ApproverView mapprover;
    private TitleTextView mAmount;
    private TitleTextView mBorrowAmount;
    private TitleTextView mRealAmount;
    private TitleEditText mDocNum;
    private VoiceEditText mVioceEt;
    private ResevedMainView mReserved;
    private VoiceEditText mReason;
    /**
     * False until an ApprovalMode entry with isShow 1 is applied.
     */
    private boolean approvalShow = false;
    /**
     * These entities are created up front so that initshowView can fill them in whatever order the
     * field entries arrive.
     */
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    TitleEditText tetBankAccount;
    TitleEditTextAmount tetNoinvoiceAmount;
    PhotoPickerAndFileView ppfvView;
    TitleTextView ttvMainPayee;
    TitleTextView ttvTypeclass;
    TitleListView tlvFeeform;
    TitleListView tlvEntertain;
    TitleListView tlvVehicle;
    TitleTextView ttvEsamount;
    TitleListView tlvStaffOut;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvEmployeeTraining;
    TitleTextView ttvCapAmount;
    TitleTextView ttvClient;
    TitleTextView ttvBnf;
    TitleTextView ttvSupplier;
    TitleTextView ttvClearingBank;
    TitleTextView ttvProvince;
    TitleTextView ttvBankName;
    VoiceEditText vetOverreason;
    private TitleListView mLoanForm;
    TitleTextView ttvCc;
    TitleTextView ttvIsDeptBearExps;
}
