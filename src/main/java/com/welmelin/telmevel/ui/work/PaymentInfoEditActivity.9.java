package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.widget.SimpleAdapter;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AccountItemEntity;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.PaymenyBankEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.PaymentDetailsAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日常付款新建
 */

public class PaymentInfoEditActivity extends
		BaseActivity {
	private int typeShow;
	private GridViewInScrollView mGridView;
	private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities;
	private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;
	private ArrayList<String> leftData;
	private ArrayList<ParentTypeEntity> leftbackData;
	private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData;
	private ArrayList<Map<String, Object>> data_list;
	private SimpleAdapter sim_adapter;


	private ResevedMainView reserved;
	private TitleTextView dept;
	private TitleTextView projectName;
	private TitleTextView company;
	private TitleEditText account;
	private TitleEditTextFuAmount money;
	TitleTextView ttvPaymentBank;
	VoiceEditText vetOverreason;
	TitleTextView ttvProvince;
	TitleTextView ttvBankName;
	TitleTextView ttvClearingBank;
	TitleTextView ttvExpenseBranchId;//费用归属公司
	TitleTextView ttvHeadOffice;
	TitleTextView ttvAccountItem;



	TitleTextView paymentCurrency;

	TitleEditText paymentExchange;

	TitleTextView paymentLocalAmount;
	private TitleTextView mType;
	private VoiceEditText reason;
	private ApproverView approver;
	TitleTextView ttvAcceconclusion;
	FormUserInfoView fuivData;
	TitleTextView ttvPayType;
	// 填充的公共参数实体类
	private FormCreateEntity entity;// 校验的实体类
	private FormSaveHelpEntity saveHelp;

	private PaymentTypeEntity paymentTypeEntity;//保存选择的付款方式
	private BankInfoEntity bankInfoEntity;//收款银行
	PaymentDetailsAdapter paymentDetailsAdapter;
	//明细
	CostShareView csvDetails;
	//附件
	PhotoPickerAndFileView ppfvView1;
	List<DetailEntity> paymentExpDetails;
	TitleTextView ttvHeTongform;//合同

	private ProjsEntity projsEntity;
	private String currencyCode; // 币种ID
	private String bankName; // 付款银行--银行名称
	private String bankAccount;// 付款银行--银行账号
	private String accountName;// 付款银行--公司名称
	private ContractEntity item_contract;//合同
	private TypeHelper typehelper;

	private BeneficiaryEntity beneficiaryEntity; // 收款单位
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every case below reads from the Intent, so only successful results that carry data are
		// handled here.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			// 审批官
			case 1:
				// Stores the chosen approver both in the save helper, which is submitted with the
				// form, and in the approver view, which only displays it.
				OperatorUserEntity choosedOfficer = data.getParcelableExtra("CHOOSE_OFFICER");
				saveHelp.setFirstHandlerUserId(choosedOfficer.getRequestorUserId() + "");// 审核人
				saveHelp.setFirstHandlerUserName(choosedOfficer.getRequestor());// 审核人
				approver.setApproveNameAndHead(choosedOfficer.getRequestor(), choosedOfficer
						.getPhotoGraph(), choosedOfficer.getGender());
				break;
			case 0:
				// The selected payment mode is kept in a field so it can be used later, not only
				// shown.
				paymentTypeEntity = data.getParcelableExtra("type");
				mType.setText(paymentTypeEntity.getPayMode());
				break;
			// 费用归属公司
			case 998:
				if (data != null) {
					BranchOfficeEntity item = data.getExtras().getParcelable("CHOOSE_ITEM");
					ttvExpenseBranchId.setText(item.getGroupName());
					ttvExpenseBranchId.setTag(item.getGroupId());
				}
				break;
			// 申请人部门
			case 2:
				GroupEntity item_dept = (GroupEntity) data.getParcelableExtra("CHOOSE_ITEM");
				dept.setText(item_dept.getGroupName());
				saveHelp.setRequestorDept(item_dept.getGroupName());
				saveHelp.setRequestorDeptId(item_dept.getGroupId());
				saveHelp.setJobTitle(item_dept.getJobTitle());
				saveHelp.setJobTitleCode(item_dept.getJobTitle());
				break;
			// 费用归属项目
			case 4:
				projsEntity = data.getParcelableExtra("CHOOSE_ITEM");
				projectName.setText(StringUtil.splitStr(StringUtil.SLASH, projsEntity.getNo(),projsEntity.getProjName()));
				break;
			// 收款单位
			case 5:
				// Choosing a beneficiary also fills in its deposit bank and account, overwriting
				// any bank values set earlier.
				beneficiaryEntity = data.getParcelableExtra("chooseItemId");
				company.setText(beneficiaryEntity.getName());
				ttvClearingBank.setText(beneficiaryEntity.getDepositBank());
				account.setText(beneficiaryEntity.getBankAccount());
				break;
			case 187:
				String limitType = data.getStringExtra("VIEW");
				String limitGuid = data.getStringExtra("NAME");
				reserved.setChooseText(limitType, limitGuid);
				break;
			case 21://付款银行
				// The name, account and account holder of the paying bank are kept in fields; the
				// view only shows the bank name.
				PaymenyBankEntity paymenyBank_item = (PaymenyBankEntity) data.getParcelableExtra("DATA");
				ttvPaymentBank.setText(paymenyBank_item.getBankName());
				//支付行名称
				bankName = paymenyBank_item.getBankName();
				bankAccount = paymenyBank_item.getBankAccount();
				accountName = paymenyBank_item.getAccountName();
				break;
			case 8:
				break;
			case 11:
				NewExpenseHintEntity.CurrencysEntity paymentCurrencyList_item = (NewExpenseHintEntity.CurrencysEntity) data.getParcelableExtra("type");
				if (StringUtil.isBlank(paymentCurrencyList_item.getExchangeRate())) {
					paymentCurrencyList_item.setExchangeRate("0.0000");
				}
				paymentCurrency.setText(paymentCurrencyList_item.getCurrency());// 币种
				currencyCode = paymentCurrencyList_item.getCurrencyCode();// 币种ID
				paymentExchange.setText(paymentCurrencyList_item.getExchangeRate().trim());// 汇率
				// 根据汇率计算本位币金额
				if (StringUtil.isBlank(money.getText() + "")) {
					paymentLocalAmount.setText("");
				}else {
					try {
						BigDecimal factorBigDecimal = BigDecimalUtil.newBigdecimal(money
								.getText().toString());
						// Local amount = entered amount × exchange rate, truncated (ROUND_DOWN) to
						// 2 decimals, e.g. 100.00 × 6.8765 = 687.6500 → 687.65, and 1.555 × 1 =
						// 1.555 → 1.55.
						BigDecimal multiply1 = factorBigDecimal.multiply(BigDecimalUtil
								.newBigdecimal(paymentCurrencyList_item.getExchangeRate()
										.trim()));
						paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(multiply1
								.setScale(2, BigDecimal.ROUND_DOWN).toString()));
					} catch (ArithmeticException e) {
						BigDecimal factorBigDecimal = BigDecimalUtil.newBigdecimal(money
								.getText().toString());
						BigDecimal multiply1 = factorBigDecimal.multiply(BigDecimalUtil
								.newBigdecimal(paymentCurrencyList_item.getExchangeRate()
										.trim()));
						paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(multiply1
								.setScale(2, BigDecimal.ROUND_DOWN).toString()));
					}
				}

				break;
			case 16:
				if (data != null) {
					String text = data.getStringExtra("result");
					// Dictated or picked text is appended to what is already in the reason field,
					// not substituted for it.
					reason.setText(reason.getText() + text);
				}
				break;
			case 17:
				if (data != null) {
					String text = data.getStringExtra("result");
					vetOverreason.setText(vetOverreason.getText() + text);
				}
				break;
			case 10:
				ttvHeadOffice.setText(data.getExtras().getString("NAME"));
				ttvHeadOffice.setReserve1(data.getExtras().getString("NO"));
				break;
			case 9:
				item_contract = data.getParcelableExtra("CHOOSE_ITEM");
				ttvHeTongform.setText(item_contract.getContractName());
				break;
			case 18:
				AccountItemEntity accountItem_item = (AccountItemEntity) data.getParcelableExtra("DATA");
				// The view shows "code/name" while reserve1 holds only the code, which is the
				// value read later.
				ttvAccountItem.setText(StringUtil.addStr(accountItem_item.getAccountItemCode(),accountItem_item.getAccountItem(),"/"));
				ttvAccountItem.setReserve1(accountItem_item.getAccountItemCode());
				break;
			case 31:
				DetailEntity item_detail = data.getParcelableExtra("DATA");
				// Replaces the edited detail in place: the item carries its own index, so removing
				// and re-adding at that position keeps the list order; the position must still be
				// within the list.
				paymentExpDetails.remove(item_detail.getPosition());
				paymentExpDetails.add(item_detail.getPosition(),item_detail);
				paymentDetailsAdapter.notifyDataSetChanged();
				// The payment total depends on every detail row, so it is recomputed after each
				// edit.
				setPayAmount();
				break;
			case 32:
				int nameId = data.getExtras().getInt("NAMEID", 0);
				String name = data.getStringExtra("NAME");
				ttvAcceconclusion.setText(name);
				ttvAcceconclusion.setReserve1(nameId + "");
				break;
			case 188://选择付款方式
				int accountGuid2 = data.getIntExtra("NAMEID",0);
				String accountName2 = data.getStringExtra("NAME");
				ttvPayType.setText(accountName2);
				ttvPayType.setReserve1(accountGuid2+"");
				break;
			case 30://收款银行
				bankInfoEntity = data.getParcelableExtra("DATA");
				ttvBankName.setText(bankInfoEntity.getBankName());
				// Choosing a receiving bank overwrites the clearing bank that a beneficiary choice
				// may have filled in, so whichever was picked last wins.
				ttvClearingBank.setText(bankInfoEntity.getClearingBank());
				ttvProvince.setText(StringUtil.addStr(bankInfoEntity.getProvinceName(),bankInfoEntity.getCityName(),"/"));
				break;
			case 989:
				TraCostCenterEntity entity = data.getParcelableExtra("CHOOSE_ITEM");
				fuivData.setData(entity);
				break;
			case 33:
				ppfvView1.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
				break;
			default:
				break;

			}

		}


		// The finishing codes are handled in a separate check from the one above, so 171 and 172
		// close the screen even when no result Intent is returned.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 171:
			case 172:
				finish();
				break;

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Receives cost share rows posted on the event bus; delivered on the main thread because it
	 * updates the view.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getCostShareDetails(CostShareEntity entity){
		csvDetails.addData(entity);

	}




	/**
	 * Builds the cost type grid, then loads the types for category "4". The result code decides
	 * the layout: 1 fills a flat grid of icons, 2 fills a parent list with a child list under each
	 * parent's name.
	 */
	public void initCostType() {
		data_list = new ArrayList<Map<String, Object>>();
		String[] from = { "image", "text" };
		int[] to = { R.id.image, R.id.text };
		// The adapter is bound to data_list itself, so rows added to that list show up after
		// notifyDataSetChanged.
		sim_adapter = new SimpleAdapter(this, data_list, R.layout.item_expense_gvcosttype, from, to);
		mGridView.setAdapter(sim_adapter);
		NetAPI.getExpenseType("4", new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onErro(String error, Exception e) {

			}

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String info) {
				NewTypesEntity newTypesEntity = new Gson().fromJson(info, NewTypesEntity.class);
				// The result is kept in typeShow even when it is neither 1 nor 2, in which case
				// nothing is loaded.
				typeShow = newTypesEntity.getResult();
				if (newTypesEntity.getResult() == 1) {
					boxEntities = newTypesEntity.getExpTypBoxOutputs();
					if (boxEntities == null) {
						return;
					}
					for (int i = 0; i < boxEntities.size(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
						map.put("text", boxEntities.get(i).getExpenseType());
						map.put("code",boxEntities.get(i).getExpenseCode());
						map.put("icon",boxEntities.get(i).getExpenseIcon());
						map.put("pcode",boxEntities.get(i).getParentCode());
						map.put("catcode",boxEntities.get(i).getExpenseCatCode());
						map.put("cat",boxEntities.get(i).getExpenseCat());
						data_list.add(map);
					}
					sim_adapter.notifyDataSetChanged();
					// The grid sits inside a scroll view, so its height is set from its children
					// after each data change; otherwise it would not show every row.
					ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);
				} else if (newTypesEntity.getResult() == 2) {
					listEntities = newTypesEntity.getExpTypListOutputs();
					// The three collections are cleared together so that index i in leftData and
					// leftbackData refers to the same parent across repeated loads.
					leftData.clear();
					leftbackData.clear();
					rightData.clear();
					for (NewTypesEntity.ExpTypListOutputsEntity item : listEntities) {
						ParentTypeEntity item1 = new ParentTypeEntity();
						item1.setId(item.getId());
						item1.setExpenseCode(item.getExpenseCode());
						item1.setExpenseType(item.getExpenseType());
						item1.setExpenseIcon(item.getExpenseIcon());
						item1.setIsTravel(item.getIsTravel());
						item1.setIsDaily(item.getIsDaily());
						item1.setIsApproval(item.getIsApproval());

						leftData.add(item.getExpenseType());
						leftbackData.add(item1);
						ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> child = new ArrayList<>();
						for (int i = 0; i < item.getGetExpTypeList().size(); i++) {
							child.add(item.getGetExpTypeList().get(i));
						}
						// Children are keyed by expense type name, so two parents with the same
						// name share one entry and the later one replaces the earlier.
						rightData.put(item.getExpenseType(), child);
					}
				}
			}

			@Override
			public void complite() {
				// The progress dialog is dismissed when the request completes, whether it
				// succeeded or failed.
				dissmisProgress();
			}
		}, TAG);
	}
}
