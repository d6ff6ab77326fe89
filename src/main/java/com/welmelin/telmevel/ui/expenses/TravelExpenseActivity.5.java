package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.CarLogEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.StaffOutChooseEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.ui.expenses.adapter.TravelExpenseRecordsAdapter;
import com.welmelin.telmevel.utils.GetNameIdUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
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
 * 差旅费用界面
 */
public class TravelExpenseActivity extends BaseActivity
{
    FormUserInfoView fuivData;
    TitleTextView ttvSupplier;
    TitleTextView ttvClient;
    TitleEditText tetBankAccount;
    TitleTextView ttvBankName;
    TitleTextView ttvClearingBank;
    TitleTextView ttvRoutingNumber;
    TitleTextView ttvSwiftCode;
    TitleListView tlvStaffOut;
    TitleListView tlvCar;
    TitleTextView ttvFormcity;
    TitleTextView ttvTocity;
    TitleTextView ttvClass;
    TitleTextView ttvTypeclass;
    TitleTextView ttvTravelpeople;
    TitleTextView ttvBnf;
    TitleTextView ttvRelevantDept;
    TitleTextView ttvFinancialSource;
    TitleTextView ttvProvince;
    VoiceEditText tetOverReason;
    TitleTextView ttvCc;
    CostShareView csvDetails;
    private List<View> viewList = new ArrayList<>();
    //审批人
    private ApproverView mapprover;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private List<ExpenseRecordEntity> erEntities;
    private ExpenseRecordEntity item_choose;
    private ListView mListView;
    private TravelExpenseRecordsAdapter adapter;
    private List<ExpenseRecordEntity> chooseEntities;
    private TextView mSelectAll;
    //原因
    private VoiceEditText mReason;
    private VoiceEditText mVioceEt;
    private TitleTextView mProject;
    //关联项目
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;

    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private ResevedMainView mReserved;
    //收款账户信息
    private BankInfoEntity bankInfoEntity = new BankInfoEntity();
    PhotoPickerAndFileView ppfvView;

    private boolean approvalShow = false;
    private String reversalType;//字符串类型的冲销类型
    boolean isResume = true;
    private ArrayList<TravelFormsEntity> travelFormList;
    private ArrayList<AdvanceFormsEntity> advanceFormList;
    private TitleTextView ttvPayee;

    /**
     * Dispatches the result of every picker this screen launches, keyed by request code. Results
     * that were cancelled or carry no Intent are dropped here, so no case below runs with a null
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            switch (requestCode)
            {
                case 1:
                    travelFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    dealTravelFormList(travelFormList);
                    break;
                case 20:
                    List<StaffOutChooseEntity> soutEntities=data.getParcelableArrayListExtra("DATA");
                    tlvStaffOut.setText(Stream.of(soutEntities).map(entity->StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/")).toList());
                    tlvStaffOut.setReserve1(StringUtil.formTaskIdAppend(Stream.of(soutEntities).map(entity->entity.getTaskId()).toList()));
                    break;
                case 25:
                    List<CarLogEntity> carLogEntities=data.getParcelableArrayListExtra("DATA");
                    tlvCar.setText(Stream.of(carLogEntities).map(entity->StringUtil.addStr(entity.getSerialNo(),entity.getReason(),"/")).toList());
                    tlvCar.setReserve1(StringUtil.formTaskIdAppend(Stream.of(carLogEntities).map(entity->entity.getTaskId()).toList()));
                    break;
                //带回数据后界面刷新
                case 7:
                    advanceFormList = data.getParcelableArrayListExtra("CHOOSEITEM");
                    reversalType = data.getStringExtra("ReversalType");
                    dealAdvanceFormList(advanceFormList);
                    break;
                case 10:
                    ExpenseRecordEntity expenseRecordEntity = data.getParcelableExtra("EXPENSE_RESULT");
                    // A newly created record goes to the top of the list. It is also added to the
                    // chosen set, so new records count toward the amount by default.
                    erEntities.add(0, expenseRecordEntity);
                    adapter.notifyDataSetChanged();
                    // The list sits inside a scroll container, so its height is recomputed after
                    // every change to erEntities. Without this, added rows would be clipped.
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.add(expenseRecordEntity);
                    // Select-all is only switched on here, never off. Adding a chosen record can
                    // complete the selection, but it cannot break a selection that was already
                    // full.
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 11://修改时
                    ExpenseRecordEntity changeRecord = data.getParcelableExtra("EXPENSE_RESULT");
                    // The edited record replaces the one the user tapped. item_choose must still
                    // be the exact instance held in both lists, or remove() finds nothing and the
                    // old row stays beside the new one.
                    erEntities.remove(item_choose);
                    adapter.notifyDataSetChanged();
                    // The replacement is put at index 0, not at the old position, so an edited
                    // record moves to the top.
                    erEntities.add(0, changeRecord);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.remove(item_choose);
                    chooseEntities.add(changeRecord);
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    setAmount();
                    break;
                case 28://费用记录返回
                    List<ExpenseRecordEntity> ers = data.getParcelableArrayListExtra("DATA");
                    // Imported records are inserted as a block at the top, keeping their returned
                    // order. They are all marked as chosen, which matches the single-add case.
                    erEntities.addAll(0,ers);
                    adapter.notifyDataSetChanged();
                    ListViewHeightUtils.setListViewHeight(mListView);
                    chooseEntities.addAll(ers);
                    if (chooseEntities.size() == erEntities.size())
                    {
                        mSelectAll.setSelected(true);
                    }
                    // The total is recomputed from chooseEntities after each change to the record
                    // lists. Every branch that touches those lists ends with this call.
                    setAmount();
                    break;
                case 26:
                    TravelTypeEntity travelType = data.getParcelableExtra("DATA");
                    ttvClass.setText(travelType.getTravelType());
                    // The type id is kept as a string in reserve1 beside the shown name. The ""
                    // concatenation turns a numeric id into text; for example, id 3 becomes "3".
                    ttvClass.setReserve1(travelType.getId() + "");
                    break;
                case 13:
                    List<OperatorUserEntity> operatorUserEntities = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvTravelpeople.setText(GetNameIdUtil.getUserName(operatorUserEntities));
                    ttvTravelpeople.setReserve1(GetNameIdUtil.getUserId(operatorUserEntities));
                    break;
                case 9:
                    List<OperatorUserEntity> bnfs = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvBnf.setText(GetNameIdUtil.getUserName(bnfs));
                    ttvBnf.setReserve1(GetNameIdUtil.getUserId(bnfs));
                    break;
                case 17:
                    String string = data.getStringExtra("result");
                    // Text from the returned voice input is appended to what is already typed, not
                    // substituted for it. The same pattern applies to the other two reason fields
                    // below.
                    tetOverReason.setText(tetOverReason.getText() + string);
                    break;
                case 16:
                    String voiceString = data.getStringExtra("result");
                    mVioceEt.setText(mVioceEt.getText() + voiceString);
                    break;
                case 187:
                    String vstr = data.getStringExtra("VIEW");
                    String vname = data.getStringExtra("NAME");
                    mReserved.setChooseText(vstr, vname);
                    break;
                case 8:
                    item_client = data.getParcelableExtra("CHOOSEITEM");
                    ttvClient.setText(StringUtil.addStr(item_client.getCode(), item_client.getName(), "/"));
                    break;
                case 3:
                    item_projs = data.getParcelableExtra("CHOOSEITEM");
                    mProject.setText(StringUtil.splitStr(StringUtil.SLASH, item_projs.getNo(), item_projs.getProjName()));
                    break;
                case 15:
                    List<OperatorUserEntity> officers = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
                    ttvCc.setText(IdNameUtil.getUserName(officers));
                    ttvCc.setReserve1(IdNameUtil.getUserId(officers));
                    break;
                case 18:
                    String labour_reason_string = data.getStringExtra("result");
                    mReason.setText(mReason.getText() + labour_reason_string);
                    break;
                case 27:
                    String deptId = data.getStringExtra("NAMEID");
                    String deptName = data.getStringExtra("NAME");
                    ttvRelevantDept.setText(deptName);
                    ttvRelevantDept.setReserve1(deptId);
                    break;
                case 989:
                    TraCostCenterEntity costCenter = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(costCenter);
                    break;
                case 998:
                    // data was already checked non-null above, so this test always passes.
                    if (data != null)
                    {
                        BranchOfficeEntity branchOfficeEntity = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(branchOfficeEntity);
                    }
                    break;
                case 996:
                    GroupEntity groupEntity = data.getParcelableExtra("CHOOSEITEM");
                    fuivData.setData(groupEntity);
                    break;
                case 30:
                    CityInfoEntity cvity = data.getParcelableExtra("CHOOSE_CITY");
                    ttvFormcity.setText(cvity.getCityName());
                    ttvFormcity.setReserve1(cvity.getCityCode());
                    break;
                case 31:
                    List<CityInfoEntity> cityInfoEntities = data.getParcelableArrayListExtra("CHOOSE_CITIES");
                    ttvTocity.setText(IdNameUtil.getCityName(cityInfoEntities));
                    ttvTocity.setReserve1(IdNameUtil.getCityCode(cityInfoEntities));
                    break;
                case 997:
                    if (data != null)
                    {
                        BusDeptEntity busDept = data.getParcelableExtra("CHOOSEITEM");
                        fuivData.setData(busDept);
                    }
                    break;
                case 12:
                    claimTypeEntity = data.getParcelableExtra("DATA");
                    ttvTypeclass.setText(claimTypeEntity.getClaimType());
                    // The claim type decides whether the approver picker is shown, but only while
                    // approvalShow is false. When it is true, the approver view is left as it is.
                    if (!approvalShow)
                    {
                        //根据判断是否可选审批人
                        if (claimTypeEntity.getSetApprover() == 1)
                        {
                            mapprover.setVisibility(View.VISIBLE);
                            // viewList is only appended to here, with no contains check. Choosing
                            // a claim type that allows approvers several times can therefore add
                            // mapprover more than once.
                            viewList.add(mapprover);
                        }
                        else
                        {
                            mapprover.setVisibility(View.GONE);
                            // The contains guard only matters for clarity; List.remove(Object) is
                            // already a no-op when the element is absent. It removes just one
                            // occurrence, though, so any duplicates added above would stay.
                            if (viewList.contains(mapprover))
                            {
                                viewList.remove(mapprover);
                            }
                        }
                    }
                    break;
                case 994:
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ppfvView.setPics(stringArrayListExtra);
                    break;
                case 4:
                    BeneficiaryEntity beneficiary = (BeneficiaryEntity) data.getParcelableExtra("CHOOSE_ITEM");
                    ttvSupplier.setText(StringUtil.addStr(beneficiary.getCode(), beneficiary.getName(), "/"));
                    ttvSupplier.setReserve1(beneficiary.getId());
                    break;
                case 5:
                    OperatorUserEntity approvalLeader = data.getParcelableExtra("CHOOSE_OFFICER");
                    //审批人
                    saveHelp.setFirstHandlerUserId(approvalLeader.getRequestorUserId() + "");
                    saveHelp.setFirstHandlerUserName(approvalLeader.getRequestor());
                    mapprover.setApproveNameAndHead(approvalLeader.getRequestor(), approvalLeader.getPhotoGraph(), approvalLeader.getGender());
                    break;
                case 991:
                    AreaOfficeEntity location = data.getParcelableExtra("CHOOSE_ITEM");
                    fuivData.setLocationData(location);
                    break;
                case 992:
                    OperatorUserEntity applicant = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Changing the applicant passes only the id onward. Everything else about the
                    // new applicant is resolved by setNewApplicant.
                    setNewApplicant(String.valueOf(applicant.getRequestorUserId()));
                    break;
                case 993:
                    if (data != null)
                    {
                        AreaOfficeEntity location_pic = data.getParcelableExtra("CHOOSE_ITEM");
                        fuivData.setData(location_pic);
                    }

                    break;
                case 995://读取联系人
                    Bundle bundle = data.getExtras();
                    // getExtras() returns the bundle the contact picker filled. The phone is read
                    // under the "CONTACT" key.
                    String phone = bundle.getString("CONTACT");
                    fuivData.setPhone(phone);
                    break;
                case 29:
                    // If "NAMEID" is absent, 0 is used, so the field then holds "0" rather than
                    // being left empty.
                    int formId = data.getIntExtra("NAMEID", 0);
                    String formName2 = data.getStringExtra("NAME");
                    ttvFinancialSource.setText(formName2);
                    ttvFinancialSource.setReserve1(formId + "");
                    break;
                case 32:
                    // The chosen bank object replaces bankInfoEntity as a whole. Fields it lacks
                    // are not carried over from the previous selection.
                    bankInfoEntity = data.getParcelableExtra("DATA");
                    ttvBankName.setText(bankInfoEntity.getBankName());
                    ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                    ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),
                            bankInfoEntity.getCityName(), "/"));
                    break;
                case 24:
                    UserBankEntity dataNullUserbank = data.getParcelableExtra("DATA");

                    // When ttvPayee carries a DetailsItemView as its tag, the returned account
                    // fills that detail row instead of the form-level payee fields.
                    if (this.ttvPayee != null && this.ttvPayee.getTag() != null &&
                            this.ttvPayee.getTag() instanceof DetailsItemView)
                    {
                        ((DetailsItemView) this.ttvPayee.getTag()).setItemData(dataNullUserbank);
                    }
                    else
                    {
                        // The form-level branch maps the account's fields onto bankInfoEntity one
                        // by one, under different names. For example, branch outlets become
                        // bankName, and cnaps becomes bankNo. depositBank feeds both clearingBank
                        // and depositBank.
                        this.ttvPayee.setText(dataNullUserbank.getPayee());
                        tetBankAccount.setText(dataNullUserbank.getBankAccount());
                        bankInfoEntity.setBankName(dataNullUserbank.getBankOutlets());
                        bankInfoEntity.setBankNo(dataNullUserbank.getCnaps());
                        bankInfoEntity.setClearingBank(dataNullUserbank.getDepositBank());
                        bankInfoEntity.setClearingBankNo(dataNullUserbank.getBankNo());
                        bankInfoEntity.setClearingBankCode(dataNullUserbank.getBankCode());
                        bankInfoEntity.setProvinceName(dataNullUserbank.getBankProvince());
                        bankInfoEntity.setProvinceCode(dataNullUserbank.getBankProvinceCode());
                        bankInfoEntity.setCityName(dataNullUserbank.getBankCity());
                        bankInfoEntity.setCityCode(dataNullUserbank.getBankCityCode());
                        bankInfoEntity.setDepositBank(dataNullUserbank.getDepositBank());
                        bankInfoEntity.setRoutingNumber(dataNullUserbank.getRoutingNumber());
                        bankInfoEntity.setSwiftCode(dataNullUserbank.getSwiftCode());
                        // Bank name, clearing bank and province/city are shown from bankInfoEntity
                        // after it is filled. Routing and SWIFT are shown straight from the
                        // returned account.
                        ttvBankName.setText(bankInfoEntity.getBankName());
                        ttvClearingBank.setText(bankInfoEntity.getClearingBank());
                        ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),
                                bankInfoEntity.getCityName(), "/"));
                        ttvRoutingNumber.setText(dataNullUserbank.getRoutingNumber());
                        ttvSwiftCode.setText(dataNullUserbank.getSwiftCode());
                    }

                    break;
            }
        }
    }

    /**
     * This receives cost share lines posted on the event bus. It runs on the main thread because
     * it updates csvDetails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity costShareEntity)
    {
        csvDetails.addData(costShareEntity);
    }

    /**
     * Any FinishEvent posted to the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event)
    {
        this.finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //首次进入时加载表单信息
        if (isResume)
        {
            getFormInfo();
            isResume = false;
        }
    }
}
