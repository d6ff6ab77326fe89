package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ChooseOperatorUserEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.PurchaseEntity;
import com.welmelin.telmevel.entity.ReimbursableSupper;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DailyExpenseActivity extends BaseActivity {
    private TitleTextView mBorrowAmount;
    private TitleTextView mProject;
    private VoiceEditText mReason;
    private ResevedMainView mReserved;
    private TextView mSelectAll;
    private ListView mListView;
    private VoiceEditText mVioceEt;
    private ApproverView mapprover;

    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    //报销明细
    private TravelExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> erEntities;
    //选择的报销明细
    private List<ExpenseRecordEntity> chooseEntities;
    private ExpenseRecordEntity item_choose;

    TitleTextView ttvClient;
    TitleTextView ttvTypeclass;

    /**
     * 人车费申请单
     */
    TitleListView tlvFeeform;
    /**
     * 出差申请单
     */
    TitleListView tlvStaffOut;
    /**
     * 采购申请单
     */
    TitleListView tlvPurchase;
    /**
     * 特殊需求申请单
     */
    TitleListView tlvSpecialRequirement;
    /**
     * 员工培训申请单
     */
    TitleListView tlvEmployeeTraining;
    /**
     * 招待申请单
     */
    TitleListView tlvEntertain;
    /**
     * 车辆申请单
     */
    TitleListView tlvVehicle;
    TitleListView tlvCar;

    FormUserInfoView fuivData;
    TitleTextView ttvCc;

    TitleTextView ttvEsamount;
    /**
     * 暂借款选择数据
     */
    private TitleListView mLoanForm;

    TitleTextView ttvBnf;
    TitleTextView ttvInvLoanAmount;
    TitleTextView ttvSupplier;
    private TitleTextView ttvPayee;
    TitleTextView ttvBankName;
    TitleTextView ttvClearingBank;
    TitleTextView ttvProvince;
    TitleTextView ttvRoutingNumber;
    TitleTextView ttvSwiftCode;

    TitleEditText tetBankAccount;
    TitleEditText tetSupplierBankAccount;
    TitleEditText tetSupplierBankName;
    VoiceEditText vetOverreason;
    PhotoPickerAndFileView ppfvView;
    private boolean approvalShow = false;
    private List<View> viewList = new ArrayList<View>();
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();


    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<? extends ReimbursableSupper> reimbursables;
            BeneficiaryEntity beneficiaryEntity;
            OperatorUserEntity oue;
            switch (requestCode) {
                case 1:
                    reimbursables = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Each chosen loan form is shown as "serialNo/reason". Its task ids are stored
                    // in reserve1 through formTaskIdAppend, and that value, not the displayed
                    // text, identifies the linked forms.
                    List<String> loans = Stream.of(reimbursables).map(d -> StringUtil.addStr("" + d.getSerialNo(), d.getReason(), "/")).toList();
                    mLoanForm.setText(loans);
                    mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    // The borrowed total is the sum of every chosen form's amount. For example,
                    // 100 and 50.5 give 150.5 before formatting, and choosing nothing gives the
                    // sum of an empty list.
                    List<BigDecimal> amount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getAmount())).toList();
                    mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(amount)));

                    // The original-currency loan total is summed separately from the local amount,
                    // so the two totals can differ for foreign-currency loans.
                    List<BigDecimal> invloanamount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getOriginalCurrencyAmt())).toList();
                    ttvInvLoanAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(invloanamount)));
                    // The claim amount is worked out again because the loan total just changed.
                    setAmount();
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    // The project shows as "number/name", separated by StringUtil.SLASH, and the
                    // chosen entity is kept in item_projs.
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 4:
                    beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    // The supplier shows as "code/name", and its id is kept in reserve1. The bank
                    // account field is filled from getDepositBank and the bank name field from
                    // getBankAccount.
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    tetSupplierBankAccount.setText(beneficiaryEntity.getDepositBank());
                    tetSupplierBankName.setText(beneficiaryEntity.getBankAccount());
                    break;
                case 5:
                    oue = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The first handler's user id is stored as a string in saveHelp, and the
                    // approver view shows the same person's name, photo and gender.
                    saveHelp.setFirstHandlerUserId(oue.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(oue.getRequestor());
                    mapprover.setApproveNameAndHead(oue.getRequestor(), oue.getPhotoGraph(), oue.getGender());
                    break;
                case 7:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                case 8:
                    //人车费申请单
                    reimbursables = data.getParcelableArrayListExtra("CHOOSEITEM");
                    List<String> appendreason = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvFeeform.setText(appendreason);
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    // The estimate field takes the summed estimated amounts here. Cases 13 and 14
                    // write the same field from local-currency amounts, so whichever picker
                    // returned last decides the value shown.
                    List<BigDecimal> amountlist = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getEstimatedAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(amountlist));
                    break;
                case 9:
                    ArrayList<ChooseOperatorUserEntity> chosenUsers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // Several users can be chosen here. Their names are shown in the field, and
                    // their ids are kept in reserve1.
                    ttvBnf.setText(GetNameIdUtil.getUserName(chosenUsers));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(chosenUsers));
                    break;
                case 10:
                    //添加报销明细
                    ExpenseRecordEntity expenseRecordEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // A new record goes to the front of the list, so the latest entry shows first.
                    // It is also counted as chosen right away, so it is included in the total
                    // worked out by setAmount.
                    erEntities.add(0, expenseRecordEntity);
                    adapter.notifyDataSetChanged();
                    // The list height is measured again after the data changes, so that the extra
                    // row is reflected in the view's size.
                    ListViewHeightUtils.setListViewHeight(mListView);

                    chooseEntities.add(expenseRecordEntity);
                    // If every record is now chosen, Select All is switched on to match. The check
                    // only ever turns it on and never turns it off.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 11:
                    //编辑报销明细
                    ExpenseRecordEntity expenseRecordResultEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // item_choose must still point at the record that was opened for editing. It
                    // is removed from both lists by equality and the edited copy takes its place
                    // at the front. If item_choose is stale, nothing is removed, and the edited
                    // record is added next to the old one.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, expenseRecordResultEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);

                    chooseEntities.remove(item_choose);
                    // The edited record is always marked as chosen, even if the original was not,
                    // so its amount counts in setAmount.
                    chooseEntities.add(expenseRecordResultEntity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 12:
                    //费用类型
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    // When approvalShow is false, the approver picker's visibility follows the
                    // chosen claim type: a setApprover value of 1 shows it and any other value
                    // hides it. The viewList change goes with it, so the approver view is only in
                    // viewList while it is shown.
                    if (!approvalShow) {
                        if (claimTypeEntity.getSetApprover() == 1) {
                            mapprover.setVisibility(View.VISIBLE);
                            viewList.add(mapprover);
                        } else {
                            mapprover.setVisibility(View.GONE);
                            if (viewList.contains(mapprover)) {
                                viewList.remove(mapprover);
                            }
                        }
                    }
                    break;
                case 13:
                    //招待申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> entertain = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvEntertain.setText(entertain);
                    tlvEntertain.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> entertainAmount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getLocalCyAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(entertainAmount));
                    break;
                case 14:
                    //车辆申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> vehicle = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvVehicle.setText(vehicle);
                    tlvVehicle.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));

                    List<BigDecimal> vehicleAmount = Stream.of(reimbursables).map(d -> BigDecimalUtil.newBigdecimal(d.getLocalCyAmount())).toList();
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(vehicleAmount));
                    break;
                case 15:
                    ArrayList<OperatorUserEntity> dataList = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(dataList));
                    ttvCc.setReserve1(IdNameUtil.getUserId(dataList));
                    break;
                case 16:
                    String description = data.getStringExtra("result");
                    // Speech-input results are appended to the text already typed instead of
                    // replacing it. The same applies in cases 17 and 18 for the over-limit reason
                    // and the main reason.
                    mVioceEt.setText(mVioceEt.getText() + description);
                    break;
                case 17:
                    String overreason = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + overreason);
                    break;
                case 18:
                    String reason = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + reason);
                    break;
                case 20:
                    //出差申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> outList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvStaffOut.setText(outList);
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 21:
                    //采购申请单
                    ArrayList<PurchaseEntity> purchaseEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Purchase entries are shown as "serialNo/reason". The "" + prefix turns the
                    // serial number into a String whatever its type.
                    List<String> strings = Stream.of(purchaseEntities).map(new Function<PurchaseEntity, String>() {
                        @Override
                        public String apply(PurchaseEntity purchaseEntity) {
                            return StringUtil.addStr("" + purchaseEntity.getSerialNo(), purchaseEntity.getReason(), "/");
                        }
                    }).toList();
                    tlvPurchase.setText(strings);
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(purchaseEntities).map(d -> d.getTaskId()).toList()));
                    break;
                case 22:
                    //特殊需求申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> specialDemandList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvSpecialRequirement.setText(specialDemandList);
                    tlvSpecialRequirement.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 23:
                    //员工培训申请单
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> trainList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvEmployeeTraining.setText(trainList);
                    tlvEmployeeTraining.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 24:
                    //收款人银行信息
                    UserBankEntity userBankEntity = data.getParcelableExtra("DATA");
                    // When ttvPayee carries a DetailsItemView as its tag, the bank data was asked
                    // for by that detail row and is handed to it. The form-level payee and bank
                    // fields stay untouched in that case.
                    if (ttvPayee != null && ttvPayee.getTag() != null && ttvPayee.getTag() instanceof DetailsItemView) {
                        DetailsItemView detailsItemView = (DetailsItemView) ttvPayee.getTag();
                        detailsItemView.setItemData(userBankEntity);
                    } else {
                        // All bank details are copied into bankInfoEntity as well as onto the
                        // screen, so that entity holds the codes (CNAPS, province, city, clearing
                        // bank) that the text views only show as names.
                        ttvPayee.setText(userBankEntity.getPayee());
                        tetBankAccount.setText(userBankEntity.getBankAccount());
                        bankInfoEntity.setBankName(userBankEntity.getBankOutlets());
                        bankInfoEntity.setBankNo(userBankEntity.getCnaps());
                        bankInfoEntity.setClearingBank(userBankEntity.getDepositBank());
                        bankInfoEntity.setClearingBankNo(userBankEntity.getBankNo());
                        bankInfoEntity.setClearingBankCode(userBankEntity.getBankCode());
                        bankInfoEntity.setProvinceName(userBankEntity.getBankProvince());
                        bankInfoEntity.setProvinceCode(userBankEntity.getBankProvinceCode());
                        bankInfoEntity.setCityName(userBankEntity.getBankCity());
                        bankInfoEntity.setCityCode(userBankEntity.getBankCityCode());
                        bankInfoEntity.setDepositBank(userBankEntity.getDepositBank());
                        bankInfoEntity.setRoutingNumber(userBankEntity.getRoutingNumber());
                        bankInfoEntity.setSwiftCode(userBankEntity.getSwiftCode());
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        // Province and city are shown together as "province/city".
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                        ttvRoutingNumber.setText(userBankEntity.getRoutingNumber());
                        ttvSwiftCode.setText(userBankEntity.getSwiftCode());
                    }
                    break;
                case 25:
                    reimbursables = data.getParcelableArrayListExtra("DATA");
                    List<String> tlvCarDemandList = Stream.of(reimbursables).map(d -> StringUtil.addStr(d.getSerialNo(), d.getReason(), "/")).toList();
                    tlvCar.setText(tlvCarDemandList);
                    tlvCar.setReserve1(StringUtil.formTaskIdAppend(Stream.of(reimbursables).map(d -> d.getTaskId()).toList()));
                    break;
                case 28:
                    //银行信息
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                // A reserved field's picker returns the tag of the view it belongs to, so
                // mReserved can put the chosen name into the right field.
                case 187:
                    String tag = data.getStringExtra("VIEW");
                    String name = data.getStringExtra("NAME");
                    mReserved.setChooseText(tag, name);
                    break;
                //成本中心
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                //地点
                case 991:
                    AreaOfficeEntity areaOfficeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity);
                    break;
                //添加申请人
                case 992:
                    oue = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The applicant is changed using only the chosen user's id, which is passed on
                    // as a string.
                    setNewApplicant(oue.getRequestorUserId() + "");
                    break;
                //业务地点
                case 993:
                    // data was already checked for null above, so this inner check never fails.
                    // The same applies in cases 997 and 998.
                    if (data != null) {
                        AreaOfficeEntity officeEntity = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(officeEntity);
                    }
                    break;
                //拍照
                case 994:
                    ArrayList<String> beans = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(beans);
                    break;
                //联系方式
                case 995:
                    // The contact number arrives as a plain extra in the bundle under "CONTACT",
                    // not as a parcelable.
                    Bundle bundle = data.getExtras();
                    String phone = bundle.getString("CONTACT");
                    fuivData.setPhone(phone);
                    break;
                //组织单位
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                //事业部
                case 997:
                    if (data != null) {
                        BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDeptEntity);
                    }
                    break;
                //部门
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Form info is loaded only on the first onResume. Returning from any picker resumes the
     * activity again, and the flag stops a reload over what the user has chosen.
     */
    boolean isResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            getFormInfo();
        }
        // The flag is cleared after the first check, so later resumes skip getFormInfo.
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
