package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.LoanFormEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.SignTheFreeSign;
import com.welmelin.telmevel.entity.SpecialEntertain;
import com.welmelin.telmevel.entity.SpecialOutBusinessTrip;
import com.welmelin.telmevel.entity.SpecialRequest;
import com.welmelin.telmevel.entity.SpecialRequire;
import com.welmelin.telmevel.entity.SpecialTraining;
import com.welmelin.telmevel.entity.SpecialVehicle;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.ui.expenses.adapter.DailyExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsItemView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expense-claim form screen. Each picker screen reports back through onActivityResult, and the
 * request code decides which field or list takes the returned data.
 */
public class SpecialExpenseActivity extends BaseActivity {
    boolean isResume = true;
    private ApproverView mapprover;
    TitleTextView ttvTypeclass;
    private TitleTextView ttvPayee;
    TitleEditText tetBankAccount;
    TitleTextView ttvBankName;
    TitleTextView ttvClearingBank;
    TitleTextView ttvProvince;
    private VoiceEditText mReason;
    private ResevedMainView mReserved;
    private VoiceEditText mVioceEt;
    VoiceEditText vetOverreason;
    private TitleListView mLoanForm;
    private TitleTextView mProject;
    private TitleTextView mBorrowAmount;
    private ListView mListView;
    private TextView mSelectAll;
    TitleTextView ttvSupplier;
    TitleTextView ttvClient;
    TitleTextView ttvCc;
    TitleListView tlvFeeform;
    TitleListView tlvEntertain;
    TitleTextView ttvEsamount;
    TitleListView tlvVehicle;
    TitleListView tlvStaffOut;
    CostShareView csvDetails;
    TitleListView tlvPurchase;
    TitleListView tlvSpecialRequirement;
    TitleListView tlvEmployeeTraining;
    TitleTextView ttvBnf;
    FormUserInfoView fuivData;
    PhotoPickerAndFileView ppfvView;
    private boolean approvalShow = false;
    private List<View> viewList = new ArrayList<>();
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClientEntity.ClientMain item_client;
    private ProjsEntity item_projs;
    private ExpenseRecordEntity item_choose;
    private List<ExpenseRecordEntity> erEntities;
    private DailyExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> chooseEntities;
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a null result Intent changes nothing, so every case below can read
        // extras from data without checking it.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 989:
                    TraCostCenterEntity traCostCenterEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(traCostCenterEntity);
                    break;
                case 187:  // 自定义字段选择结果
                    String viewName = data.getStringExtra("VIEW");
                    String chooseName = data.getStringExtra("NAME");
                    mReserved.setChooseText(viewName, chooseName);
                    break;
                case 991:  // 获取厂区地址
                    AreaOfficeEntity areaOfficeEntity_location = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(areaOfficeEntity_location);
                    break;
                case 992:  // 新增请款下联动申请人
                    OperatorUserEntity entitys = data.getParcelableExtra("CHOOSE_OFFICER");
                    setNewApplicant(String.valueOf(entitys.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null) {
                        AreaOfficeEntity areaOffice = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(areaOffice);
                    }
                    break;
                case 994:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(selectedPhotos);
                    break;
                case 995:
                    Bundle contents = data.getExtras();
                    String contact = contents.getString("CONTACT");
                    fuivData.setPhone(contact);
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 997:
                    BusDeptEntity busDeptEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(busDeptEntity);
                    break;
                case 998:
                    if (data != null) {
                        BranchOfficeEntity branchOffice = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOffice);
                    }
                    break;
                case 28:   //费用清单
                    ArrayList<ExpenseRecordEntity> tactics_traveling = data.getParcelableArrayListExtra("DATA");
                    // Records come back from the expense list picker and go in at the head of the
                    // list, so they show above the existing rows. Every added record is also
                    // marked as chosen.
                    erEntities.addAll(0, tactics_traveling);
                    adapter.notifyDataSetChanged();
                    // After the data set changes, the list height has to be measured again, or the
                    // new rows will not all be shown.
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.addAll(tactics_traveling);
                    // Select-all lights up only when every row is chosen. It is never cleared
                    // here, because adding chosen rows cannot leave a row unchosen.
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    // The total is computed again from the chosen records, so it has to run after
                    // chooseEntities has been updated.
                    setAmount();
                    break;
                case 1:   //借款单
                    ArrayList<LoanFormEntity> loanFormEntities = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Each loan form is shown as "serialNo/reason". The serial number is joined to
                    // an empty string first, so a non-string value becomes text.
                    mLoanForm.setText(Stream.of(loanFormEntities).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getReason(), "/")).toList());
                    // The task ids of the chosen loan forms are kept in reserve1 as one joined
                    // string. The visible text is only for display.
                    mLoanForm.setReserve1(StringUtil.formTaskIdAppend(Stream.of(loanFormEntities).map(LoanFormEntity::getTaskId).toList()));
                    // The borrowed amount is the sum of all chosen loan amounts. For example,
                    // 100.50 and 200 give 300.50 before formatting. The total is recomputed
                    // afterwards because it depends on this field.
                    mBorrowAmount.setText(MoneyUtils.defaultformatMoney(BigDecimalUtil.addDecimals(Stream.of(loanFormEntities).map(entity -> BigDecimalUtil.newBigdecimal(entity.getAmount())).toList())));
                    setAmount();
                    break;
                case 8://预估金额
                    ArrayList<SpecialRequest> request = data.getParcelableArrayListExtra("CHOOSEITEM");
                    // Picking from request code 8 replaces any earlier selection. Text and task
                    // ids are both overwritten, not appended.
                    tlvFeeform.setText(Stream.of(request).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvFeeform.setReserve1(StringUtil.formTaskIdAppend(Stream.of(request).map(SpecialRequest::getTaskId).toList()));
                    // Request codes 8, 13 and 14 all write their sum to the same estimated-amount
                    // field, so the most recent picker wins.
                    ttvEsamount.setText(BigDecimalUtil.addDecimals(Stream.of(request).map(entity -> BigDecimalUtil.newBigdecimal(entity.getEstimatedAmount())).toList()));
                    break;
                case 13: //业务招待
                    ArrayList<SpecialEntertain> specialEntertainList = data.getParcelableArrayListExtra("DATA");
                    tlvEntertain
                            .setText(Stream.of(specialEntertainList)
                                    .map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"))
                                    .toList());
                    tlvEntertain.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialEntertainList).map(SpecialEntertain::getTaskId).toList()));
                    ttvEsamount.setText(BigDecimalUtil
                            .addDecimals(Stream.of(specialEntertainList)
                                    .map(entity -> BigDecimalUtil.newBigdecimal(entity.getLocalCyAmount())).toList()));
                    break;
                case 14: //车务行政费
                    ArrayList<SpecialVehicle> specialVehicleList = data.getParcelableArrayListExtra("DATA");
                    tlvVehicle
                            .setText(Stream.of(specialVehicleList)
                                    .map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/"))
                                    .toList());
                    tlvVehicle.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialVehicleList).map(SpecialVehicle::getTaskId).toList()));
                    ttvEsamount.setText(BigDecimalUtil
                            .addDecimals(Stream.of(specialVehicleList).map(entity -> BigDecimalUtil.newBigdecimal(entity.getLocalCyAmount())).toList()));
                    break;
                case 20: //外出出差
                    ArrayList<SpecialOutBusinessTrip> specialOutBusinessTripList = data.getParcelableArrayListExtra("DATA");
                    tlvStaffOut.setText(Stream.of(specialOutBusinessTripList).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialOutBusinessTripList).map(SpecialOutBusinessTrip::getTaskId).toList()));
                    // Codes 20 to 23 only record the linked forms and their task ids. None of them
                    // changes an amount.
                    break;
                case 21:
                    ArrayList<SignTheFreeSign> freeSigns = data.getParcelableArrayListExtra("CHOOSEITEM");
                    tlvPurchase.setText(Stream.of(freeSigns).map(entity -> StringUtil.addStr(entity.getSerialNo() + "", entity.getReason(), "/")).toList());
                    tlvPurchase.setReserve1(StringUtil.formTaskIdAppend(Stream.of(freeSigns).map(SignTheFreeSign::getTaskId).toList()));
                    break;
                case 22://特殊要求申请
                    ArrayList<SpecialRequire> specialRequires = data.getParcelableArrayListExtra("DATA");
                    tlvSpecialRequirement.setText(Stream.of(specialRequires).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvSpecialRequirement.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialRequires).map(SpecialRequire::getTaskId).toList()));
                    break;
                case 23://人员培训申请
                    ArrayList<SpecialTraining> specialTrainings = data.getParcelableArrayListExtra("DATA");
                    tlvEmployeeTraining.setText(Stream.of(specialTrainings).map(entity -> StringUtil.addStr(entity.getSerialNo(), entity.getReason(), "/")).toList());
                    tlvEmployeeTraining.setReserve1(StringUtil.formTaskIdAppend(Stream.of(specialTrainings).map(SpecialTraining::getTaskId).toList()));
                    break;
                case 16:  //通用部分申请事由
                    String storageLocation = data.getStringExtra("result");
                    // The result text is appended to what is already typed instead of replacing
                    // it. The same holds for cases 17 and 18.
                    mVioceEt.setText(mVioceEt.getText() + storageLocation);
                    break;
                case 17:  //通用部分超标事由
                    String overReason = data.getStringExtra("result");
                    vetOverreason.setText(vetOverreason.getText() + overReason);
                    break;
                case 18:  //通用部分给到控制事由
                    String reason = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + reason);
                    break;
                case 7:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    // Client shown as "code/name". The chosen entity is kept in item_client for
                    // later use by the form.
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));//客户
                    break;
                case 15:
                    ArrayList emps = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    // CC names go into the visible text and the matching user ids go into
                    // reserve1. Both come from the same list, so they line up in order.
                    ttvCc.setText(IdNameUtil.getUserName(emps));
                    ttvCc.setReserve1(IdNameUtil.getUserId(emps));
                    break;
                case 4://供应商
                    BeneficiaryEntity beneficiaryEntity = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiaryEntity.getCode(), beneficiaryEntity.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiaryEntity.getId());
                    break;
                case 9:
                    ArrayList bnfs = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(bnfs));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(bnfs));
                    break;
                case 3:
                    // 项目
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 5:
                    OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
                    // The first handler's id is stored as a string by joining it to "". Both the
                    // id and the name go into saveHelp as well as the approver view.
                    saveHelp.setFirstHandlerUserId(operatorUserEntity.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(operatorUserEntity.getRequestor());
                    mapprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender()
                    );
                    break;
                case 12:
                    // The claim type decides whether an approver has to be chosen by hand. That
                    // only applies when approvalShow is false.
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    if (!approvalShow) {
                        if (claimTypeEntity.getSetApprover() == 1) {
                            mapprover.setVisibility(View.VISIBLE);
                            // When an approver is required, the approver view joins viewList. This
                            // can add the same view again if the claim type is picked more than
                            // once.
                            viewList.add(mapprover);
                        } else {
                            mapprover.setVisibility(View.GONE);
                            // The approver view is only removed from viewList when it is there, so
                            // switching to a type with no approver leaves the list consistent.
                            if (viewList.contains(mapprover)) {
                                viewList.remove(mapprover);
                            }
                        }
                    }
                    break;
                case 10://请款——添加费用清单
                    ExpenseRecordEntity entity = data.getParcelableExtra("EXPENSE_RESULT");
                    // A new record from the add-record screen goes first in the list and starts
                    // out chosen, the same as in case 28.
                    erEntities.add(0, entity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(entity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 30: //付款账户
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    break;
                case 11://请款——编辑费用清单
                    ExpenseRecordEntity erEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // An edit is done as remove-then-insert at the head. The old record is found
                    // through item_choose, the row that was opened for editing. An edited row
                    // therefore moves to the top and stays chosen.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    erEntities.add(0, erEntity);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    // The old entry is swapped for the edited one in the chosen list too, so the
                    // total reflects the edited amount.
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(erEntity);
                    if (chooseEntities.size() == erEntities.size()) {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 24://常用联系人
                    UserBankEntity userBankEntity = data.getParcelableExtra("DATA");
                    // The payee picker serves two targets. When the payee field carries a
                    // DetailsItemView tag, the result goes to that detail item. Otherwise it fills
                    // this form's own bank fields.
                    if (ttvPayee != null && ttvPayee.getTag() != null
                            && ttvPayee.getTag() instanceof DetailsItemView) {
                        ((DetailsItemView) ttvPayee.getTag()).setItemData(userBankEntity);
                    } else {
                        ttvPayee.setText(userBankEntity.getPayee());
                        tetBankAccount.setText(userBankEntity.getBankAccount());
                        // The bank fields from the contact are copied into bankInfoEntity field by
                        // field. Later reads of the bank name, clearing bank and region come from
                        // bankInfoEntity, not from the contact.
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
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(), bankInfoEntity.getCityName(), "/"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Form info is loaded only on the first resume. Returning from a picker resumes the
        // activity again, and reloading then would overwrite the data the picker just returned.
        if (isResume) {
            getFormInfo();
            isResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cost-share lines arrive through EventBus and are delivered on the main thread, because they
     * touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity costShareEntity) {
        csvDetails.addData(costShareEntity);
    }
}
