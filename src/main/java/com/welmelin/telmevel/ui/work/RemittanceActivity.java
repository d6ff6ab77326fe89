/*
 * Drives a remittance form screen: it loads the form from the server, lets the user fill in and
 * pick values, checks required fields, and sends the form to be saved, submitted, approved or sent
 * directly. Launch extras set taskId, procId, flowGuid and pageType, and pageType decides which
 * buttons show and which request a commit makes (33 and 44 go to approveForm, any other value to
 * submitForm). getFormData passes the server's field list to initViewShow, which sets visibility,
 * titles, hints and first values and records required views in viewList for checkText. Pickers
 * return through onActivityResult by request code, and getFormMainDate reads every widget back
 * into name/value lists for saveForm, submitForm, approveForm and bpmDirect.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.ContractInvoiceEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.Commom.CommonContractChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.ProjectChooseActivity;
import com.welmelin.telmevel.ui.Commom.SupplierChooseActivity;
import com.welmelin.telmevel.ui.Commom.VioceSpeechActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.IdNameUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the form widgets as fields and fills them from two sources: the server's field list on
 * load and the picker screens on return. item_projs, companyId and flowGuid carry values that have
 * no widget of their own back into getFormMainDate.
 */
public class RemittanceActivity extends BaseActivity {
	
	/**
	 * Request code for the approver picker opened from avApprover's head; its result arrives in
	 * onActivityResult as case 1.
	 */
	public static final int CHOOSE_APPROVER = 0x1;
	/**
	 * Flow code sent with every save, submit, approve and applicant-info request, and passed to
	 * BackReasonActivity for the approval and direct paths.
	 */
	private final String flowcode = "F0032";
	/**
	 * Both ids come from the launch extras and stay 0 when the activity starts without extras;
	 * taskId also keys the approval record request and the process picture screen.
	 */
	private int procId;
	private int taskId;
	/**
	 * Starts as the FLOWGUID extra for the form request, then getFormData replaces it with the
	 * server's value, which save, submit and direct send.
	 */
	private String flowGuid;
	/**
	 * Defaults to 11 when the extra is missing; 33 marks an approval page, and both 33 and 44
	 * route the commit button to approveForm instead of submitForm.
	 */
	private int pageType;
	/**
	 * Taken from the server's CompanyId field and written back unchanged under the same name when
	 * the form is built.
	 */
	private String companyId;
	/**
	 * Holds the chosen project. The ProjId, ProjName, ProjMgrUserId and ProjMgr fields fill it on
	 * load, the project picker replaces it, and a chosen contract updates it; getFormMainDate
	 * reads the id, manager id and manager from it.
	 */
	private ProjsEntity item_projs = new ProjsEntity();
	FormUserInfoView fuivData;				// 填单人
	TitleEditText tetReason;				// 事由
	TitleTextView ttvContract;				// 关联合同
	TitleEditText tetContractAmount;		// 合同金额
	TitleTextView ttvProj;					// 所属项目
	TitleTextView ttvSupplier;				// 供应商
	TitleEditText tetBankName;				// 开户行名称
	TitleEditText tetBankAccount;			// 开户行账号
	TitleEditText tetProjectProcess;		// 项目进展情况
	TitleEditText tetSettlementStatus;		// 合同结算情况
	TitleEditText tetClaimAmount;			// 申请索赔金额
	TitleTextView ttvClaimCapitalizedAmount;// 申请索赔金额大写
	TitleEditText tetTotalReceivables;		// 应收总额
	TitleEditText tetTotalDeduction;		// 累计扣款总额合计
	TitleEditText tetAccumulativeInvoice;	// 累计申请收票金额
	TitleEditText tetFormalityCompliance;	// 手续符合性
	TitleEditText tetApprovalAmount;		// 审批金额
	TitleTextView ttvApprovalCapitalizedAmount;//审批金额大写
	TitleEditText tetPaymentAmount;			// 拟申请打款金额
	TitleTextView ttvPaymentCapitalizedAmount;//拟申请打款金额大写
	VoiceEditText vetRemark;				// 备注
	PhotoPickerAndFileView ppfvView;		// 附件
	/**
	 * Holds the custom Reserved1 to Reserved10 fields; getFormMainDate reads their values back by
	 * key.
	 */
	ResevedMainView rvReserved;
	TitleTextView ttvCc;
	ApproverView avApprover;
	LinearLayout llButton;
	Button btnSave;
	Button btnDirect;
	Button btnCommit;
	ProcListView plvList;
	
	/**
	 * Required views collected by setViewHintAndTitle and the ApprovalMode case; checkText walks
	 * the list in order and stops at the first empty one.
	 */
	private List<View> viewList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate so these fields already hold their values
		// during anything that call runs. Without extras the ids stay 0, flowGuid stays null and
		// pageType stays 0, not 11.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			taskId = bundle.getInt("TASKID");
			procId = bundle.getInt("PROCID");
			pageType = bundle.getInt("PAGETYPE", 11);

			flowGuid = bundle.getString("FLOWGUID");
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_remittance);
		// pageType 33 hides save and loads the approval records into plvList, 44 only hides save,
		// and any other value, such as the default 11, keeps save visible.
		if (pageType == 33) { // 审批页面
			btnSave.setVisibility(View.GONE);
			getProcList();// 审批记录
		}
		if (pageType == 44) {
			btnSave.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initTitle() {}

	@Override
	public void initData() {
		// The list must exist before getFormData, because the response adds required views to it
		// through initViewShow.
		viewList = new ArrayList<View>();
		getFormData();
	}
	
	@Override
	public void initListener() {
		fuivData.setmApplicantListener(true);
		// Each amount field rewrites its capitalized label after every change by passing the whole
		// current text to Amount2RMB.convert, so the label follows typing and pasting alike.
		tetClaimAmount.getContent().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				ttvClaimCapitalizedAmount.setText(Amount2RMB.convert(editable.toString()));
			}
		});

		tetApprovalAmount.getContent().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				ttvApprovalCapitalizedAmount.setText(Amount2RMB.convert(editable.toString()));
			}
		});

		tetPaymentAmount.getContent().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				ttvPaymentCapitalizedAmount.setText(Amount2RMB.convert(editable.toString()));
			}
		});

		// Voice input returns as request 17, where the recognized words are appended to the remark
		// text.
		vetRemark.setVioceOnClickListener(() -> startActivityForResult(VioceSpeechActivity.class, null, 17));

		// Opens the approver picker with the current approver as the chosen officer; the user id
		// is parsed to an int only when avApprover holds a non-empty one.
		avApprover.getHead().setOnClickListener(v -> {
			Bundle bundle = new Bundle();
			OperatorUserEntity userEntity = new OperatorUserEntity();
			userEntity.setRequestor(avApprover.getUserName());
			if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
				userEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
			}
			bundle.putParcelable("CHOOSE_OFFICER", userEntity);
			bundle.putInt("TYPE", 3);
			bundle.putInt("OFTENUSER_TYPE", 4);
			bundle.putInt("KEY_TITLE", 1);
			startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
		});
		// Tapping the first approval record opens the process picture for this taskId.
		plvList.setFirstItemClick(() -> {
			Bundle bundle = new Bundle();
			bundle.putInt("ID", taskId);
			startActivity(ProcesspicActivity.class, bundle);
		});
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Request codes 13 to 16 tell onActivityResult which picker a result belongs to; the
		// contract picker gets the current contract number kept in reserve1.
		case R.id.ttv_contract: // 选择合同
			CommonContractChooseActivity.launchForResult(this,ttvContract.getReserve1(),0,13);
			break;
		case R.id.ttv_proj: // 所属项目
			ProjectChooseActivity.launchForResult(this,item_projs.getId(),14);
			break;
		case R.id.ttv_supplier: // 供应商名称
			Bundle bundle = new Bundle();
			// The supplier id lives in reserve1 as a string and is turned into an int with
			// StringUtil.getInt for the picker.
			bundle.putInt("ID", StringUtil.getInt(ttvSupplier.getReserve1()));
			startActivityForResult(SupplierChooseActivity.class, bundle, 16);
			break;
		case R.id.ttv_cc: // 抄送人
			Bundle bundleCC = new Bundle();
			bundleCC.putInt("CHOOSE_TYPE", 1);
			bundleCC.putInt("OFTENUSER_TYPE", 1);
			bundleCC.putInt("TYPE", 2);
			bundleCC.putInt("KEY_TITLE", 10);
			// Passes null for CHOOSE_OFFICERS rather than the current cc ids held in ttvCc.
			bundleCC.putParcelableArrayList("CHOOSE_OFFICERS", null);
			startActivityForResult(OfficerChooseActivity.class, bundleCC, 15);
			break;
		case R.id.btn_commit: // 发起
			// Commit validates first, then uploads attachments. Only in the upload callback, after
			// setAttachments stores the returned list, is the form sent, so the attachment value
			// read by getFormMainDate is current.
			if (ClickUtil.isFastClick()) {
				return;
			}
			if (checkText(viewList)) {
				ppfvView.getUploadImages(list -> {
					ppfvView.setAttachments(list);
					if (pageType == 33 || pageType == 44) {
						approveForm();
					} else {
						submitForm();
					}
				});
			}
			break;
		case R.id.btn_save: // 保存
			// Saving a draft skips checkText, so an incomplete form can be kept; attachments are
			// still uploaded before saveForm runs.
			if (ClickUtil.isFastClick()) {
				return;
			}
			ppfvView.getUploadImages(list -> {
				ppfvView.setAttachments(list);
				saveForm();
			});
			
			break;
		case R.id.btn_direct:
			// Direct send also requires checkText to pass and the upload to finish before
			// bpmDirect is called.
			if (ClickUtil.isFastClick()) {
				return;
			}
			if (checkText(viewList)) {
				ppfvView.getUploadImages(list -> {
					ppfvView.setAttachments(list);
					bpmDirect();
				});
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled only for RESULT_OK with data, so a cancelled picker leaves the form
		// unchanged.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			// The supplier shows as code and name joined by StringUtil.addStr with a slash. Its id
			// goes to reserve1, and its bank name and account overwrite the two bank fields.
			case 16: // 供应商
				BeneficiaryEntity beneficiary = data.getParcelableExtra("CHOOSE_ITEM");
				ttvSupplier.setText(StringUtil.addStr(beneficiary.getCode(), beneficiary.getName(), "/"));
				ttvSupplier.setReserve1(beneficiary.getId());
				tetBankName.setText(beneficiary.getDepositBank());
				tetBankAccount.setText(beneficiary.getBankAccount());
				break;
			case 15: // 抄送人
				// Cc names are shown and the matching ids kept in reserve1; both come from the
				// same officerList, so they stay in step.
				ArrayList<OperatorUserEntity> officerList = data.getParcelableArrayListExtra("CHOOSE_OFFICERS");
				ttvCc.setText(IdNameUtil.getUserName(officerList));
				ttvCc.setReserve1(IdNameUtil.getUserId(officerList));
				break;
			case 14:
				// The project picker replaces item_projs entirely, so manager values copied
				// earlier from a contract give way to what the picked entity carries. The label is
				// the number and name joined by SLASH.
				item_projs=(ProjsEntity)data.getParcelableExtra("CHOOSEITEM");
				ttvProj.setText(StringUtil.splitStr(StringUtil.SLASH,item_projs.getNo(),item_projs.getProjName()));
				break;
			case 13:
				// A contract sets its name, number (reserve1) and task id (num), and copies its
				// total into the amount field. It also sets the project label, its reserve1 and
				// the id, name and manager fields of item_projs, so picking a contract overrides
				// an earlier project choice.
				ContractInvoiceEntity contract = data.getParcelableExtra("DATA");
				ttvContract.setText(contract.getContractName());
				ttvContract.setReserve1(contract.getContractNo());
				ttvContract.setNum(contract.getTaskId());

				tetContractAmount.setText(contract.getTotalAmount());

				ttvProj.setText(contract.getProjName());
				ttvProj.setReserve1(contract.getProjId() + "");
				item_projs.setProjName(contract.getProjName());
				item_projs.setId(contract.getProjId());
				item_projs.setProjMgr(contract.getProjMgr());
				item_projs.setProjMgrUserId(contract.getProjMgrUserId() + "");
				break;
			case CHOOSE_APPROVER:
				// The approver's id and name are stored for getFormMainDate and checkText, while
				// the name, photo and gender drive the displayed head.
				OperatorUserEntity officerEntity = data.getParcelableExtra("CHOOSE_OFFICER");
				avApprover.setUsetId(officerEntity.getRequestorUserId() + "");
				avApprover.setUserName(officerEntity.getRequestor());

				avApprover.setApproveNameAndHead(officerEntity.getRequestor(),officerEntity.getPhotoGraph(),officerEntity.getGender());
				break;
			case 17: // 语音输入
				// Appends the recognized words to the remark text already there instead of
				// replacing it.
				if (data != null) {
					String strWords = data.getStringExtra("result"); // 录入的内容
					vetRemark.setText(vetRemark.getText() + strWords);
				}
				break;
			// No code in this class requests codes 989 to 998; each result is passed on to
			// ppfvView or fuivData, whose setData takes the entity type that picker returns.
			case 994:
				ppfvView.setPics(data.getStringArrayListExtra("SELECTED_PHOTOS"));
				break;
			case 998:
				if(data!=null){
					BranchOfficeEntity bo = data.getParcelableExtra("CHOOSEITEM");
					fuivData.setData(bo);
				}
				break;
			case 993:
				if(data!=null){
					AreaOfficeEntity item = data.getParcelableExtra("CHOOSE_ITEM");
					fuivData.setData(item);
				}
				break;
			case 997:
				if(data!=null){
					BusDeptEntity item = data.getParcelableExtra("CHOOSEITEM");
					fuivData.setData(item);
				}
				break;
			case 996:
				GroupEntity group = data.getParcelableExtra("CHOOSEITEM");
				fuivData.setData(group);
				break;
			case 991:
				AreaOfficeEntity placeOfWorkEntity = data.getParcelableExtra("CHOOSE_ITEM");
				fuivData.setLocationData(placeOfWorkEntity);
				break;
			case 992:
				// Choosing a new applicant reloads that user's info from the server through
				// setNewApplicant, using only the returned user id.
				OperatorUserEntity uEntity=data.getParcelableExtra("CHOOSE_OFFICER");
				setNewApplicant(String.valueOf(uEntity.getRequestorUserId()));
				break;
			case 989:
				if(data!=null){
					TraCostCenterEntity selectedEntity = data.getParcelableExtra("CHOOSEITEM");
					fuivData.setData(selectedEntity);
				}
				break;
			// A reserved-field choice comes back as the field key in VIEW and the chosen text in
			// NAME, and rvReserved puts the text on that key.
			case 187: // 自定义字段选择
				String key = data.getStringExtra("VIEW");
				String value = data.getStringExtra("NAME");
				rvReserved.setChooseText(key, value);
				break;
			default:
				break;
			}
		}
	}
	


	/**
	 * 保存成功后finish页面
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishEvent(FinishEvent event) {
		// Closes this screen whenever a FinishEvent is delivered on the main thread.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 获取表单信息
	 */
	public void getFormData() {

		// Loads the form definition for this taskId, procId and flowGuid; the page's visibility,
		// titles, values and required-field rules all come from this response. Errors are ignored,
		// so the layout's defaults remain.
		NetAPI.getRemittanceData(taskId, procId, flowGuid, new OkHttpHelper.DefaultCallBack() {
			
			@Override
			public void start() {
			}
			
			@Override
			public void onSuccess(String result) {
				// A response that arrives after the activity began finishing is dropped, so no
				// views are filled on a closing screen.
				if (isFinishing()) {
					return;
				}

				Gson gson = new Gson();
				FormCreateEntity entity = gson.fromJson(result, FormCreateEntity.class);
				// initViewShow runs before fuivData gets the same main field list. Each registers
				// its own required views, and checkText combines the two lists.
				initViewShow(entity.getFormFields().getMainFld());
				fuivData.setViewData(entity.getFormFields().getMainFld());// FormUserInfoView赋值

				fuivData.setUserReservedData(entity.getCustoms());
				// The server's flowGuid replaces the launch extra and is used for the title and
				// for every later save, submit and direct send.
				flowGuid = entity.getFlowGuid();
				titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
				// directType 0 always hides direct send. Any other value shows it only on page 33
				// and otherwise leaves its visibility as it was.
				if(entity.getDirectType()==0){
					btnDirect.setVisibility(View.GONE);
				}else{
					if(pageType==33){
						btnDirect.setVisibility(View.VISIBLE);
					}
				}
			}
			
			@Override
			public void onErro(String error, Exception e) {
				
			}
			
			@Override
			public void complite() {
				
			}
		}, TAG);
		
	}
	
	// 根据从服务器拿到的参数设置View是否显示
		public void initViewShow(List<ViewInfoEntity> list) {
			// A null or empty list leaves every widget as the layout defined it.
			if (list == null || list.size() == 0) {
				return;
			}
			// Each server field is matched by name, and unknown names are ignored. Some names only
			// store a hidden value: ContractAppNumber in the contract's num, ContractNo and
			// SupplierId in reserve1, and CcUsersId in ttvCc's reserve1.
			for (ViewInfoEntity entity : list) {
				String str = entity.getFieldName();
				switch (str) {
				case "Reason":
					setViewShow(entity, tetReason);
					setViewHintAndTitle(entity, tetReason);
					break;
				case "ContractName":
					setViewShow(entity, ttvContract);
					setViewHintAndTitle(entity, ttvContract);
					break;
				case "ContractAppNumber":
					ttvContract.setNum(StringUtil.getInt(entity.getFieldValue()));
					break;
				case "ContractNo":
					ttvContract.setReserve1(entity.getFieldValue());
					break;
				case "ContractAmount":
					setViewShow(entity, tetContractAmount);
					setViewHintAndTitle(entity, tetContractAmount);
					break;
				// ProjId configures ttvProj and, through setViewHintAndTitle, writes the id into
				// its text when non-blank. A later ProjName entry overwrites that text, so ProjId
				// 25 followed by ProjName Bridge leaves the label as Bridge. The id is parsed into
				// item_projs only when non-blank.
				case "ProjId":
					setViewShow(entity, ttvProj);
					setViewHintAndTitle(entity, ttvProj);
					if (!StringUtil.isBlank(entity.getFieldValue())) {
						item_projs.setId(Integer.parseInt(entity.getFieldValue()));
					}
					break;
				case "ProjName":
					ttvProj.setText(entity.getFieldValue());
					item_projs.setProjName(entity.getFieldValue());
					break;
				case "ProjMgrUserId":
					if (!StringUtil.isBlank(entity.getFieldValue())) {
						item_projs.setProjMgrUserId(entity.getFieldValue());
					}
					break;
				case "ProjMgr":
					if (!StringUtil.isBlank(entity.getFieldValue())) {
						item_projs.setProjMgr(entity.getFieldValue());
					}
					break;
				case "SupplierId":
					ttvSupplier.setReserve1(entity.getFieldValue());
					break;
				case "SupplierName":
					setViewShow(entity, ttvSupplier);
					setViewHintAndTitle(entity, ttvSupplier);
					// setViewHintAndTitle writes only a non-blank value, but this line writes the
					// value even when blank, so a blank SupplierName clears the label.
					ttvSupplier.setText(entity.getFieldValue());
					break;
				case "BankName":
					setViewShow(entity, tetBankName);
					setViewHintAndTitle(entity, tetBankName);
					break;
				case "BankAccount":
					setViewShow(entity, tetBankAccount);
					setViewHintAndTitle(entity, tetBankAccount);
					break;
				case "ProjectProgress":
					setViewShow(entity, tetProjectProcess);
					setViewHintAndTitle(entity, tetProjectProcess);
					break;
				case "SettlementStatus":
					setViewShow(entity, tetSettlementStatus);
					setViewHintAndTitle(entity, tetSettlementStatus);
					break;
				case "ClaimAmount":
					setViewShow(entity, tetClaimAmount);
					setViewHintAndTitle(entity, tetClaimAmount);
					break;
				case "CapitalizedAmount":
					setViewShow(entity, ttvClaimCapitalizedAmount);
					setViewHintAndTitle(entity, ttvClaimCapitalizedAmount);
					break;
				case "TotalReceivables":
					setViewShow(entity, tetTotalReceivables);
					setViewHintAndTitle(entity, tetTotalReceivables);
					break;
				case "TotalDeduction":
					setViewShow(entity, tetTotalDeduction);
					setViewHintAndTitle(entity, tetTotalDeduction);
					break;
				case "AccumulativeInvoice":
					setViewShow(entity, tetAccumulativeInvoice);
					setViewHintAndTitle(entity, tetAccumulativeInvoice);
					break;
				case "FormalityCompliance":
					setViewShow(entity, tetFormalityCompliance);
					setViewHintAndTitle(entity, tetFormalityCompliance);
					break;
				case "ApprovalAmount":
					setViewShow(entity, tetApprovalAmount);
					setViewHintAndTitle(entity, tetApprovalAmount);
					break;
				case "ApprovalCapitalizedAmount":
					setViewShow(entity, ttvApprovalCapitalizedAmount);
					setViewHintAndTitle(entity, ttvApprovalCapitalizedAmount);
					break;
				case "PaymentAmount":
					setViewShow(entity, tetPaymentAmount);
					setViewHintAndTitle(entity, tetPaymentAmount);
					break;
				case "PaymentCapitalizedAmount":
					setViewShow(entity, ttvPaymentCapitalizedAmount);
					setViewHintAndTitle(entity, ttvPaymentCapitalizedAmount);
					break;
				case "Remark":
					setViewShow(entity, vetRemark);
					setViewHintAndTitle(entity, vetRemark);
					break;
				case "Attachments":
					setViewShow(entity, ppfvView);
					setViewHintAndTitle(entity, ppfvView);
					ppfvView.setTitle(entity.getDescription());
					ppfvView.setData(entity.getFieldValue());
					break;
				// Only Reserved1 makes rvReserved visible; Reserved2 to Reserved10 are handed over
				// without touching visibility.
				case "Reserved1":
					rvReserved.setVisibility(View.VISIBLE);
					rvReserved.setReserved(entity);
					break;
				case "Reserved2":
					rvReserved.setReserved(entity);
					break;
				case "Reserved3":
					rvReserved.setReserved(entity);
					break;
				case "Reserved4":
					rvReserved.setReserved(entity);
					break;
				case "Reserved5":
					rvReserved.setReserved(entity);
					break;
				case "Reserved6":
					rvReserved.setReserved(entity);
					break;
				case "Reserved7":
					rvReserved.setReserved(entity);
					break;
				case "Reserved8":
					rvReserved.setReserved(entity);
					break;
				case "Reserved9":
					rvReserved.setReserved(entity);
					break;
				case "Reserved10":
					rvReserved.setReserved(entity);
					break;
				// The approver id and name are applied only when the server sends a non-empty
				// value, so a missing handler leaves avApprover as it was.
				case "FirstHandlerUserId":
					if(!StringUtil.getInstance().isNullStr(entity.getFieldValue())){
						avApprover.setUsetId(entity.getFieldValue());
					}
					break;
				case "FirstHandlerUserName":
					if(!StringUtil.isBlank(entity.getFieldValue())){
						avApprover.setUserName(entity.getFieldValue());
						avApprover.setApproverName(entity.getFieldValue());
					}
					break;
				case "FirstHandlerPhotoGraph":
					avApprover.setApproverHead(entity);
					break;
				case "FirstHandlerGender":
					avApprover.setGender(entity);
					break;
				case "CcUsersId":
					ttvCc.setReserve1(entity.getFieldValue());
					break;
				case "CcUsersName":
					setViewShow(entity, ttvCc);
					setViewHintAndTitle(entity, ttvCc);
					break;
				// ApprovalMode decides whether the approver block shows. When it is shown, the
				// block is added to viewList so checkText demands a chosen approver, although
				// setViewHintAndTitle is never called for it.
				case "ApprovalMode":
					setViewShow(entity, avApprover);
					if (entity.getIsShow() == 1) {
						viewList.add(avApprover);
					}
					break;
				case "CompanyId":
					companyId=entity.getFieldValue();
					break;
				default:
					break;
				}
			}
			
		}
		
		/**
		 * isShow 0 hides the view with GONE and 1 shows it; any other value leaves visibility as
		 * it was, and a null entity or view is ignored.
		 */
		private void setViewShow(ViewInfoEntity entity, View view){
			if (entity == null || view == null) {
				return;
			}
			switch (entity.getIsShow()) {
			case 0:
				view.setVisibility(View.GONE);
				break;
			case 1:
				view.setVisibility(View.VISIBLE);
				break;
			}
		}
		
		/**
		 * For each widget type it sets the title from the description and the content from
		 * fieldValue, but only when they are non-blank, so blank server values keep the layout's
		 * text. isRequired 1 adds the view to viewList and appends a required suffix to the hint
		 * (the choose wording for TitleTextView, the plain one for editable types); isRequired 0
		 * uses the tips alone.
		 */
		private void setViewHintAndTitle(ViewInfoEntity entity, View view){
			if (view instanceof TitleTextView) {
				if (!StringUtil.isBlank(entity.getDescription())) {
					((TitleTextView) view).setTitle(entity.getDescription());
				}
				if (!StringUtil.isBlank(entity.getFieldValue())) {
					((TitleTextView) view).setText(entity.getFieldValue());
				}
				
				switch (entity.getIsRequired()) {
				case 0:
					if (!StringUtil.isBlank(entity.getTips())) {
						((TitleTextView) view).setHint(entity.getTips());
					}
					break;
				case 1:
					viewList.add(view);
					if (!StringUtil.isBlank(entity.getTips())) {
						((TitleTextView) view).setHint(entity.getTips() + getString(R.string.approve_required_choose));
					}else {
						((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
					}
					break;
				}
			} else if (view instanceof TitleEditText) {
				if (!StringUtil.isBlank(entity.getDescription())) {
					((TitleEditText) view).setTitle(entity.getDescription());
				}
				if (!StringUtil.isBlank(entity.getFieldValue())) {
					((TitleEditText) view).setText(entity.getFieldValue());
				}
				
				switch (entity.getIsRequired()) {
				case 0:
					if (!StringUtil.isBlank(entity.getTips())) {
						((TitleEditText) view).setContentHint(entity.getTips());
					}
					break;
				case 1:
					viewList.add(view);
					if (!StringUtil.isBlank(entity.getTips())) {
						((TitleEditText) view).setContentHint(entity.getTips() + getString(R.string.approve_required));
					}else {
						((TitleEditText) view).setContentHint(getString(R.string.approve_required));
					}
					break;
				}
			} else if (view instanceof DateAndTimeView) {
				if (!StringUtil.isBlank(entity.getDescription())) {
					((DateAndTimeView) view).setTitle(entity.getDescription());
				}
				if (!StringUtil.isBlank(entity.getFieldValue())) {
					((DateAndTimeView) view).setDateAndTime(entity.getFieldValue());
				}
				// Date views get no hint; they are only registered when required.
				if (entity.getIsRequired() == 1) {
					viewList.add(view);
				}
			} else if (view instanceof VoiceEditText) {
				if (!StringUtil.isBlank(entity.getDescription())) {
					((VoiceEditText) view).setTitle(entity.getDescription());
				}
				if (!StringUtil.isBlank(entity.getFieldValue())) {
					((VoiceEditText) view).setText(entity.getFieldValue());
				}
				switch (entity.getIsRequired()) {
				case 0:
					if (!StringUtil.isBlank(entity.getTips())) {
						((VoiceEditText) view).setHint(entity.getTips());
					}
					break;
				case 1:
					viewList.add(view);
					if (!StringUtil.isBlank(entity.getTips())) {
						((VoiceEditText) view).setHint(entity.getTips() + getString(R.string.approve_required));
					}else {
						((VoiceEditText) view).setHint(getString(R.string.approve_required));
					}
					break;
				}
			} else {
				// Views with no title or hint, such as the attachment picker, are only registered
				// as required. checkText checks the attachment picker by its file count.
				if (entity.getIsRequired() == 1) {
					viewList.add(view);
				}
			}
		}
		
		private void getProcList() {
			// Loads the approval records for taskId with progress shown from start until complite,
			// and reveals plvList only when the response is non-empty.
			NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

				@Override
				public void start() {
					showProgress();
				}

				@Override
				public void onSuccess(String result) {
					if (!StringUtil.getInstance().isNullStr(result)) {
						ProcListEntity entity = new Gson().fromJson(result, ProcListEntity.class);
						plvList.setData(entity.getTaskProcListEntity());
						plvList.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onErro(String error, Exception e) {

				}

				@Override
				public void complite() {
					dissmisProgress();
				}
			}, TAG);
		}

		/**
		 * 判断是否全部填写
		 */
		public boolean checkText(List<View> viewList) {
			// fuivData's required views go first and rvReserved's are appended, so the applicant
			// section is checked before form and reserved fields. Every caller passes
			// this.viewList, so both lines grow the same list.
			viewList.addAll(0, fuivData.getViewList());
			this.viewList.addAll(rvReserved.getIsRequired());
			// Views are checked in list order. The first empty one shows a toast naming its title
			// and ends the check with false; true means every listed view passed. For the text
			// views, empty means null or exactly the empty string.
			for (View view : viewList) {
				if (view instanceof TitleTextView) {
					TitleTextView ttv = (TitleTextView) view;
					if (ttv.getText() != null && !ttv.getText().equals("")) {

					} else {
						TostUtil.show(getString(R.string.approve_please_choose) + ttv.getTitle());
						return false;
					}
				} else if (view instanceof TitleEditText) {
					TitleEditText editText = ((TitleEditText) view);
					if (editText.getText() != null && !editText.getText().equals("")) {

					} else {
						TostUtil.show(getString(R.string.approve_please_hint) + editText.getTitle());
						return false;
					}
				} else if (view instanceof ReservedChildView) {
					ReservedChildView reservedChildView = (ReservedChildView) view;
					if (StringUtil.isBlank(reservedChildView.getText())) {
						TostUtil.show(reservedChildView.getToastHint());
						return false;

					}
				} else if (view instanceof PhotoPickerAndFileView) {
					// The attachment picker counts as filled when getAllFileSize returns non-zero.
					if (((PhotoPickerAndFileView) view).getAllFileSize() == 0) {
						TostUtil.show(getString(R.string.approve_please_choose) + ((PhotoPickerAndFileView) view).getTitle());
						return false;
					}
				}
				else if (view == avApprover) {
					// avApprover needs both a non-empty id and a non-blank name, since
					// getFormMainDate sends both as FirstHandlerUserId and FirstHandlerUserName.
					if (StringUtil.getInstance().isNullStr(avApprover.getUsetId()) || StringUtil.isBlank(avApprover.getUserName())) {
						TostUtil.show(getString(R.string.please_choose_approver));
						return false;
					}
				}else if (view instanceof VoiceEditText) {
					VoiceEditText vEditText = (VoiceEditText) view;
					if (vEditText.getText() != null && !vEditText.getText().equals("")) {
						
					} else {
						TostUtil.show(getString(R.string.approve_please_hint) + vEditText.getTitle());
						return false;
					}
				}
			}
			return true;
		}
		
		/**
		 * Wraps the single main-table entity from getFormMainDate; save, submit, approve and
		 * direct each serialize this with toJson.
		 */
		public FormDataEntity getDataFormLocal() {
			FormDataEntity formData = new FormDataEntity();
			formData.addFormMainEntity(getFormMainDate());
			return formData;
		}
		
		/**
		 * 获取保存的信息
		 */
		public FormMainDateEntity getFormMainDate() {
			// Builds two parallel lists in which index i of nameList names the column whose value
			// sits at index i of valueList, so any new field must be added to both in the same
			// step. The names match those read in initViewShow, so loaded values go back under the
			// same keys.
			FormMainDateEntity mainEntity = new FormMainDateEntity();
			mainEntity.setTableName("Sa_RemittanceApp");
			List<String> nameList = new ArrayList<String>();
			List<String> valueList = new ArrayList<String>();
			nameList.add("Reason");
			valueList.add(tetReason.getText());
			nameList.add("ContractName");
			valueList.add(ttvContract.getText());
			nameList.add("ContractAppNumber");
			valueList.add(ttvContract.getNum() + "");
			nameList.add("ContractNo");
			valueList.add(ttvContract.getReserve1());
			nameList.add("ContractAmount");
			// Amount and id fields pass through StringUtil.getIntString before sending, while text
			// fields go as typed.
			valueList.add(StringUtil.getIntString(tetContractAmount.getText()));
			nameList.add("ProjId");
			// ProjId and the project manager come from item_projs, not from widgets, so they hold
			// whatever the load, the project picker or the contract picker set last.
			valueList.add(StringUtil.getIntString(item_projs.getId() + ""));
            nameList.add("ProjName");
            valueList.add(ttvProj.getText());
			nameList.add("ProjMgrUserId");
			valueList.add(StringUtil.getIntString(item_projs.getProjMgrUserId()));
			nameList.add("ProjMgr");
			valueList.add(item_projs.getProjMgr());
			nameList.add("SupplierId");
			valueList.add(StringUtil.getIntString(ttvSupplier.getReserve1()));
			nameList.add("SupplierName");
			valueList.add(ttvSupplier.getText());
			nameList.add("BankName");
			valueList.add(tetBankName.getText());
			nameList.add("BankAccount");
			valueList.add(tetBankAccount.getText());
			nameList.add("ProjectProgress");
			valueList.add(tetProjectProcess.getText());
			nameList.add("SettlementStatus");
			valueList.add(tetSettlementStatus.getText());
			nameList.add("ClaimAmount");
			valueList.add(StringUtil.getIntString(tetClaimAmount.getText()));
			nameList.add("CapitalizedAmount");
			valueList.add(ttvClaimCapitalizedAmount.getText());
			nameList.add("TotalReceivables");
			valueList.add(StringUtil.getIntString(tetTotalReceivables.getText()));
			nameList.add("TotalDeduction");
			valueList.add(StringUtil.getIntString(tetTotalDeduction.getText()));
			nameList.add("AccumulativeInvoice");
			valueList.add(StringUtil.getIntString(tetAccumulativeInvoice.getText()));
			nameList.add("FormalityCompliance");
			valueList.add(tetFormalityCompliance.getText());
			nameList.add("ApprovalAmount");
			valueList.add(StringUtil.getIntString(tetApprovalAmount.getText()));
			nameList.add("ApprovalCapitalizedAmount");
			valueList.add(ttvApprovalCapitalizedAmount.getText());
			nameList.add("PaymentAmount");
			valueList.add(StringUtil.getIntString(tetPaymentAmount.getText()));
			nameList.add("PaymentCapitalizedAmount");
			valueList.add(ttvPaymentCapitalizedAmount.getText());
			nameList.add("Remark");
			valueList.add(vetRemark.getText());
			nameList.add("Attachments");
			// The attachment value is what ppfvView stored last; the commit, save and direct paths
			// refresh it in their upload callback before this runs.
			valueList.add(ppfvView.getAttachments());
			nameList.add("CompanyId");
			valueList.add(companyId);
			
			// Reserved values are read by key from rvReserved and cast to String.
			nameList.add("Reserved1");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved1"));
			nameList.add("Reserved2");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved2"));
			nameList.add("Reserved3");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved3"));
			nameList.add("Reserved4");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved4"));
			nameList.add("Reserved5");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved5"));
			nameList.add("Reserved6");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved6"));
			nameList.add("Reserved7");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved7"));
			nameList.add("Reserved8");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved8"));
			nameList.add("Reserved9");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved9"));
			nameList.add("Reserved10");
			valueList.add((String) rvReserved.getValuesFromKey("Reserved10"));
			
			nameList.add("FirstHandlerUserId");
			valueList.add(avApprover.getUsetId());
			nameList.add("FirstHandlerUserName");
			valueList.add(avApprover.getUserName());
			
			nameList.add("CcUsersId");
			valueList.add(ttvCc.getReserve1());
			nameList.add("CcUsersName");
			valueList.add(ttvCc.getText());
			mainEntity.setFieldNames(nameList);
			mainEntity.setFieldValues(valueList);
			fuivData.getValuesByKey(mainEntity, 0x20);
			return mainEntity;
		}
		
		/**
		 * 保存草稿
		 */
		private void saveForm() {
			// Saves a draft under the applicant id from fuivData, with flowGuid, flowcode and
			// taskId. On success it shows the server message, closes this screen and opens
			// MyApplyActivity with ISNOTSUBMIT true; a failure only shows the error and keeps the
			// form open.
			FormDataEntity formData = getDataFormLocal();
			NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId, formData.toJson(), "", new OkHttpHelper.MsgCallBack() {

				@Override
				public void start() {
					
				}

				@Override
				public void onSuccess(RequestMsgBean msgBean) {
					TostUtil.show(msgBean.getMsg());
					finish();
					Bundle bundle = new Bundle();
					bundle.putBoolean("ISNOTSUBMIT", true);
					startActivity(MyApplyActivity.class, bundle);
				}

				@Override
				public void onErro(String error, Exception e) {
					TostUtil.show(error);
				}

				@Override
				public void complite() {
					dissmisProgress();
				}
			}, TAG);
		}
		
		/**
		 * 流程发起提交
		 */
		private void submitForm() {
			FormDataEntity formData = getDataFormLocal();
			// Starts the flow with the same arguments as saveForm. On success the response's task
			// id is parsed to an int and that task opens in RemittanceInfoActivity with TYPE 0.
			NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowcode, "", taskId, formData.toJson(), "", new OkHttpHelper.MsgCallBack() {

				@Override
				public void start() {
					
				}

				@Override
				public void onSuccess(RequestMsgBean msgBean) {
					TostUtil.show(msgBean.getMsg());
					finish();
					Bundle bundle = new Bundle();
					bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
					bundle.putInt("TYPE", 0);
					startActivity(RemittanceInfoActivity.class, bundle);
				}

				@Override
				public void onErro(String error, Exception e) {
					TostUtil.show(error);
				}

				@Override
				public void complite() {
					dissmisProgress();
				}
			}, TAG);
		}

		private void approveForm() {
			// Only reached from commit on pages 33 and 44. Page 44 sends the form at once through
			// bpmapprove with taskId and procId. Page 33 sends nothing itself and passes the
			// serialized form to BackReasonActivity.launch along with taskId, procId and flowcode.
			if (pageType == 44) {
				FormDataEntity formData = getDataFormLocal();
				NetAPI.bpmapprove("提交", "", taskId, procId, flowcode, formData.toJson(), "", new OkHttpHelper.MsgCallBack() {

					@Override
					public void start() {

					}

					@Override
					public void onSuccess(RequestMsgBean msgBean) {
						TostUtil.show(msgBean.getMsg());
						finish();
						Bundle bundle = new Bundle();
						bundle.putInt("TASKID", Integer.parseInt(msgBean.getTaskId()));
						bundle.putInt("TYPE", 0);
						startActivity(RemittanceInfoActivity.class, bundle);
					}

					@Override
					public void onErro(String error, Exception e) {
						TostUtil.show(error);
					}

					@Override
					public void complite() {
						dissmisProgress();
					}
				}, TAG);
			} else if (pageType == 33) {
				dissmisProgress();
				BackReasonActivity
						.launch(this, taskId, procId, flowcode, getDataFormLocal().toJson(), "", "", "");
			}
		}

		/**
		 * bpm直送
		 */
		public void bpmDirect() {
			// Sends nothing itself: the form json, flowGuid, flowcode, taskId and procId go to
			// BackReasonActivity.launch2.
			dissmisProgress();
			BackReasonActivity.launch2(this, flowcode, flowGuid, taskId, procId, getDataFormLocal()
					.toJson(), "", "");
		}
		
		/**
		 * 切换填单人后重新获取信息
		 */
		public void setNewApplicant(String masterpaltId) {
			// Fetches the chosen user's info for this flow code and replaces only the applicant
			// section through fuivData.setUserData. Other form fields keep their values, and on
			// error the previous applicant stays shown.
			NetAPI.getPerformanceUserInfo(masterpaltId, flowcode, new OkHttpHelper.DefaultCallBack() {

				@Override
				public void start() {
					
				}

				@Override
				public void onSuccess(String result) {
					Gson gson = new Gson();
					FormCreateEntity entity = gson.fromJson(result, FormCreateEntity.class);
					fuivData.setUserData(entity.getOperatorUser());
				}

				@Override
				public void onErro(String error, Exception e) {
					
				}

				@Override
				public void complite() {
					
				}
			}, TAG);
		}
}
