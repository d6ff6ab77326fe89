package com.welmelin.telmevel.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormMainDateEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AddApprovalerActivity;
import com.welmelin.telmevel.ui.Commom.AgreeFormActivity;
import com.welmelin.telmevel.ui.Commom.BackFormActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.ui.Commom.ProcesspicActivity;
import com.welmelin.telmevel.ui.Commom.UrgeActivity;
import com.welmelin.telmevel.utils.ClickUtil;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormCheckHeadView;
import com.welmelin.telmevel.widget.FormUserInfoReView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 外出登记单表单
 */
public class StaffOutInfoActivity extends BaseActivity {

	//审批者
	public static final int CHOOSE_APPROVER = 0;

	private String flowGuid;
	@BindView(R.id.fchv_reseved)
	FormCheckHeadView fchvReseved;
	@BindView(R.id.ppfv_view)
	PhotoPickerAndFileView ppfvView;
	@BindView(R.id.av_approver)
	ApproverView avApprover;
	@BindView(R.id.btn_urge)
	Button btnUrge;
	@BindView(R.id.btn_back)
	Button btnBack;
	@BindView(R.id.btn_withdraw)
	Button btnWithdraw;
	@BindView(R.id.btn_agree)
	Button btnAgree;
	@BindView(R.id.btn_refuse)
	Button btnRefuse;
	@BindView(R.id.ll_button)
	LinearLayout llButton;
	@BindView(R.id.fuirv_data)
	FormUserInfoReView fuirvData;
	@BindView(R.id.plv_list)
	ProcListView plvList;
	@BindView(R.id.ttv_reason)
	TitleTextView ttvReason;
	@BindView(R.id.ttv_out_type)
	TitleTextView ttvOutType;
	@BindView(R.id.ttv_start_time)
	TitleTextView ttvStartTime;
	@BindView(R.id.ttv_end_time)
	TitleTextView ttvEndTime;
	@BindView(R.id.ttv_out_time)
	TitleTextView ttvOutTime;
	@BindView(R.id.ttv_actual_start_time)
	TitleTextView ttvActualStartTime;
	@BindView(R.id.ttv_actual_end_time)
	TitleTextView ttvActualEndTime;
	@BindView(R.id.ttv_actual_out_time)
	TitleTextView ttvActualOutTime;
	@BindView(R.id.ttv_out_location)
	TitleTextView ttvOutLocation;
	@BindView(R.id.ttv_out_client)
	TitleTextView ttvOutClient;
	@BindView(R.id.ttv_client)
	TitleTextView ttvClient;
	@BindView(R.id.ttv_supplier)
	TitleTextView ttvSupplier;
	@BindView(R.id.ttv_proj)
	TitleTextView ttvProj;
	@BindView(R.id.ttv_outer)
	TitleTextView ttvOuter;
	@BindView(R.id.ttv_city_trans_fee)
	TitleTextView ttvCityTransFee;
	@BindView(R.id.ttv_entertainment_fee)
	TitleTextView ttvEntertainmentFee;
	@BindView(R.id.ttv_meal_fee)
	TitleTextView ttvMealFee;
	@BindView(R.id.ttv_other_fee)
	TitleTextView ttvOtherFee;
	@BindView(R.id.ttv_total_budget)
	TitleTextView ttvTotalBudget;
	@BindView(R.id.ttv_remark)
	TitleTextView ttvRemark;
	@BindView(R.id.ttv_cc)
	TitleTextView ttvCc;
	private int taskId;
	private int procId;

	private int type;

	@Override
	protected void initTitle() {

	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate because the base class builds the screen from
		// there, and initView/initData read type, taskId and procId. A missing bundle leaves all
		// three at 0, which matches none of the type branches.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			taskId = extras.getInt("TASKID", 0);
			procId = extras.getInt("PROCID", 0);
			type = extras.getInt("TYPE", 0);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_staff_out_info);

		if (type == 2) {
			//审批按钮
			llButton.setVisibility(View.VISIBLE);
		}
		if (type == 3) {
			btnWithdraw.setVisibility(View.VISIBLE);
			btnWithdraw.setText(getString(R.string.apply_filter_approve_confirm_payment));
		}
	}

	@Override
	public void initData() {
		getProcList();
	}

	@Override
	public void initListener() {
		btnUrge.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnAgree.setOnClickListener(this);
		btnRefuse.setOnClickListener(this);
		btnWithdraw.setOnClickListener(this);
		avApprover.getHead().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				OperatorUserEntity operatorUserEntity = new OperatorUserEntity();
				operatorUserEntity.setRequestor(avApprover.getUserName());
				// The parse runs only on a non-empty id. A non-numeric id still throws here.
				if (!StringUtil.getInstance().isNullStr(avApprover.getUsetId())) {
					operatorUserEntity.setRequestorUserId(Integer.parseInt(avApprover.getUsetId()));
				}
				bundle.putParcelable("CHOOSE_OFFICER", operatorUserEntity);
				// The chosen officer comes back through onActivityResult under CHOOSE_APPROVER.
				bundle.putInt("TYPE", 4);
				bundle.putInt("OFTENUSER_TYPE", 5);
				bundle.putInt("KEY_TITLE", 1);
				startActivityForResult(OfficerChooseActivity.class, bundle, CHOOSE_APPROVER);
			}
		});
		plvList.setFirstItemClick(new ProcListView.FirstItemClick() {
			@Override
			public void isFistItem() {
				Bundle bundle = new Bundle();
				bundle.putInt("ID", taskId);
				startActivity(ProcesspicActivity.class, bundle);
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_urge://催办
				UrgeActivity.launchForResult(this, taskId, "F0016");
				break;
			case R.id.btn_back://加签
				Bundle bundle = new Bundle();
				bundle.putString(AddApprovalerActivity.PROCID, "" + procId);
				// Request code 170 is not handled in onActivityResult, so returning from adding an
				// approver leaves this screen open.
				startActivityForResult(AddApprovalerActivity.class, bundle, 170);
				break;
			case R.id.btn_withdraw://撤回 新建平修改
				// Guards against repeated taps that would send the recall request twice.
				if (ClickUtil.isFastClick()) {
					return;
				}
				int t = 2;
				if (type == 1) {
					t = 1;
				}
				// The third argument is 1 only when type is 1, and 2 otherwise.
				NetAPI.recall("F0016", taskId, t, new OkHttpHelper.DefaultCallBack() {
					@Override
					public void start() {
						showProgress();
					}

					@Override
					public void onSuccess(String data) {
						// A non-empty response must be an integer, because it is parsed as the new
						// PROCID for StaffOutActivity. Any other text throws
						// NumberFormatException. For type 4 the value is not parsed and the screen
						// just closes.
						if (!StringUtil.getInstance().isNullStr(data)) {
							if (type == 4) {
								StaffOutInfoActivity.this.finish();
								return;
							}
							// Example: data "57" opens StaffOutActivity with TASKID set to this
							// taskId, PROCID 57 and PAGETYPE 44.
							int No = Integer.parseInt(data);
							Bundle bundle = new Bundle();
							bundle.putInt("TASKID", taskId);
							bundle.putInt("PROCID", No);
							bundle.putInt("PAGETYPE", 44);
							startActivity(StaffOutActivity.class, bundle);
							StaffOutInfoActivity.this.finish();
						} else {
							StaffOutInfoActivity.this.finish();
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
				break;
			case R.id.btn_agree:
				// The approval payload holds only the first handler chosen in avApprover, through
				// getDateFormLocal. It also needs flowGuid, which stays null until getFormData
				// succeeds.
				AgreeFormActivity.launchForResult(this, "F0016", taskId, procId, getDateFormLocal().toJson(), flowGuid);
				break;
			case R.id.btn_refuse:
				Bundle bundle2 = new Bundle();
				bundle2.putString(BackFormActivity.TASKID, "" + taskId);
				bundle2.putString(BackFormActivity.PROCID, "" + procId);
				bundle2.putString(BackFormActivity.FLOWCODE, "F0016");
				// Request code 171 is handled in onActivityResult: a RESULT_OK return from sending
				// the form back closes this screen.
				startActivityForResult(BackFormActivity.class, bundle2, 171);
				break;
		}
	}

	/**
	 * Load chain: the process list first, then canrecall only when type is 1, then getFormData.
	 * The form fields and the flow title appear only after the process list succeeds.
	 */
	private void getProcList() {
		NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String data) {
				if (!StringUtil.getInstance().isNullStr(data)) {
					Gson gson = new Gson();
					ProcListEntity procListEntity = gson.fromJson(data, ProcListEntity.class);
					plvList.setData(procListEntity.getTaskProcListEntity());
					int statusCode = procListEntity.getStatusCode();
					fuirvData.setStatus(statusCode);
					// The urge button appears only when type is 1, the status code is neither 4
					// nor 6, and the application flag getIsUrge() equals 1.
					boolean urge = type == 1 && statusCode != 4 && statusCode != 6 && Application.getApplication().getIsUrge() == 1;
					if (urge) {
						btnUrge.setVisibility(View.VISIBLE);
					}
				}
				// This branch runs even when data is empty, so the form still loads without a
				// process list.
				if (type == 1) {
					canrecall();
				} else {
					getFormData();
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

	public void canrecall() {
		// Inside this request type is always 1, because only type 1 calls canrecall, so the second
		// argument is always 1 here.
		NetAPI.canRecall("F0016", taskId, type == 1 ? 1 : 2, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String data) {
				// Only the exact string "true" enables recall. Any other text, including "True",
				// counts as false.
				boolean canRecall = data.equals("true");
				if (type == 1 || type == 4) {
					if (canRecall) {
						//可以撤回
						btnWithdraw.setVisibility(View.VISIBLE);
					}
				}
				getFormData();
			}

			// If this request fails, the message is shown and getFormData still runs.
			@Override
			public void onErro(String msg, Exception e) {
				dissmisProgress();
				TostUtil.show(msg);
				getFormData();
			}

			@Override
			public void complite() {
			}
		}, TAG);
	}

	public void getFormData() {
		NetAPI.getStaffOutFormData("" + taskId, "" + procId, new OkHttpHelper.DefaultCallBack() {
			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				// initViewShow must run before fuirvData.setViewData, because both read the same
				// main field list. getFormFields() is dereferenced without a null check.
				FormCreateEntity formCreateEntity = gson.fromJson(data, FormCreateEntity.class);
				//初始化
				initViewShow(formCreateEntity.getFormFields().getMainFld());
				//拿到flowGuid
				flowGuid = formCreateEntity.getFlowGuid();
				titleBar.setTitle(ProcessUtil.getFlowName(flowGuid));
				//初始化顶部数据
				fuirvData.setViewData(formCreateEntity.getFormFields().getMainFld());


				fuirvData.setUserReservedData(formCreateEntity.getCustoms());
				fuirvData.setFormNumber(formCreateEntity.getSerialNo());
				//顶部view设置
				setTaskMenuView(StaffOutInfoActivity.this, type, taskId, procId, fuirvData.getApproveName());
				//如果formCreateEntity 设置无权限打印，隐藏打印按钮
				if (!formCreateEntity.isPrint()) {
					setMenuGone(2);
				}
				//是否有加签权限
				boolean back = formCreateEntity.isCanEndorse();
				if (back) {
					btnBack.setVisibility(View.VISIBLE);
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
	 * Maps each server field to a view by its name. Unknown names are ignored, and an empty or
	 * null list changes nothing.
	 */
	public void initViewShow(List<ViewInfoEntity> mainFld) {
		if (mainFld == null || mainFld.size() == 0) {
			return;
		}
		for (ViewInfoEntity viewInfoEntity : mainFld) {
			String fieldName = viewInfoEntity.getFieldName();
			switch (fieldName) {
				case "Reason":
					setViewShow(viewInfoEntity, ttvReason);
					setViewHintAndTitle(viewInfoEntity, ttvReason);
					break;
				case "OutTypeId":
					setViewShow(viewInfoEntity, ttvOutType);
					setViewHintAndTitle(viewInfoEntity, ttvOutType);
					break;
				// The "...Id" cases control visibility and title, while the paired name field only
				// fills in the displayed text. If the name entry comes first, its text can be
				// overwritten by a non-blank Id value.
				case "OutType":
					ttvOutType.setText(viewInfoEntity.getFieldValue());
					break;
				case "FromDate":
					setViewShow(viewInfoEntity, ttvStartTime);
					setViewHintAndTitle(viewInfoEntity, ttvStartTime);
					break;
				case "ToDate":
					setViewShow(viewInfoEntity, ttvEndTime);
					setViewHintAndTitle(viewInfoEntity, ttvEndTime);
					break;
				case "OutTime":
					setViewShow(viewInfoEntity, ttvOutTime);
					setViewHintAndTitle(viewInfoEntity, ttvOutTime);
					break;
				case "ActualFromDate":
					setViewShow(viewInfoEntity, ttvActualStartTime);
					setViewHintAndTitle(viewInfoEntity, ttvActualStartTime);
					break;
				case "ActualToDate":
					setViewShow(viewInfoEntity, ttvActualEndTime);
					setViewHintAndTitle(viewInfoEntity, ttvActualEndTime);
					break;
				case "ActualOutTime":
					setViewShow(viewInfoEntity, ttvActualOutTime);
					setViewHintAndTitle(viewInfoEntity, ttvActualOutTime);
					break;
				case "OutLocation":
					setViewShow(viewInfoEntity, ttvOutLocation);
					setViewHintAndTitle(viewInfoEntity, ttvOutLocation);
					break;
				case "VisitObject":
					setViewShow(viewInfoEntity, ttvOutClient);
					setViewHintAndTitle(viewInfoEntity, ttvOutClient);
					break;
				case "ClientId":
					setViewShow(viewInfoEntity, ttvClient);
					setViewHintAndTitle(viewInfoEntity, ttvClient);
					break;
				case "ClientName":
					ttvClient.setText(viewInfoEntity.getFieldValue());
					break;
				case "SupplierId":
					setViewShow(viewInfoEntity, ttvSupplier);
					setViewHintAndTitle(viewInfoEntity, ttvSupplier);
					break;
				case "SupplierName":
					ttvSupplier.setText(viewInfoEntity.getFieldValue());
					break;
				case "ProjId":
					setViewShow(viewInfoEntity, ttvProj);
					setViewHintAndTitle(viewInfoEntity, ttvProj);
					break;
				case "ProjName":
					ttvProj.setText(viewInfoEntity.getFieldValue());
					break;
				case "EntourageId":
					setViewShow(viewInfoEntity, ttvOuter);
					setViewHintAndTitle(viewInfoEntity, ttvOuter);
					break;
				case "Entourage":
					ttvOuter.setText(viewInfoEntity.getFieldValue());
					break;
				case "CityTransFee":
					setViewShow(viewInfoEntity, ttvCityTransFee);
					setViewHintAndTitle(viewInfoEntity, ttvCityTransFee);
					break;
				case "EntertainmentFee":
					setViewShow(viewInfoEntity, ttvEntertainmentFee);
					setViewHintAndTitle(viewInfoEntity, ttvEntertainmentFee);
					break;
				case "MealFee":
					setViewShow(viewInfoEntity, ttvMealFee);
					setViewHintAndTitle(viewInfoEntity, ttvMealFee);
					break;
				case "OtherFee":
					setViewShow(viewInfoEntity, ttvOtherFee);
					setViewHintAndTitle(viewInfoEntity, ttvOtherFee);
					break;
				case "TotalBudget":
					setViewShow(viewInfoEntity, ttvTotalBudget);
					setViewHintAndTitle(viewInfoEntity, ttvTotalBudget);
					break;
				case "Remark":
					setViewShow(viewInfoEntity, ttvRemark);
					setViewHintAndTitle(viewInfoEntity, ttvRemark);
					break;
				case "Attachments":
					ppfvView.setData(viewInfoEntity);
					break;

				// Only Reserved1 makes the reserved header visible. Entries from Reserved2 to
				// Reserved10 are still added, but they stay hidden if Reserved1 is absent.
				case "Reserved1":
					fchvReseved.setVisibility(View.VISIBLE);
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved2":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved3":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved4":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved5":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved6":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved7":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved8":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved9":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				case "Reserved10":
					fchvReseved.addEntry(viewInfoEntity);
					break;
				// The approver picker follows isShow only when type is 2. For other types its
				// visibility is left unchanged.
				case "ApprovalMode":
					if (type == 2) {
						if (viewInfoEntity.getIsShow() == 1) {
							avApprover.setVisibility(View.VISIBLE);
						} else {
							avApprover.setVisibility(View.GONE);
						}
					}
					break;
				case "CcUsersId":
					// Stores the CC user ids on the view. The names case sets the title and text
					// directly, so blank values overwrite them.
					ttvCc.setReserve1(viewInfoEntity.getFieldValue());
					break;
				case "CcUsersName":
					setViewShow(viewInfoEntity, ttvCc);
					ttvCc.setTitle(viewInfoEntity.getDescription());
					ttvCc.setText(viewInfoEntity.getFieldValue());
					break;
			}
		}
	}


	/**
	 * 设置是否显示
	 *
	 * @param viewInfoEntity
	 * @param view
	 */
	private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
		if (viewInfoEntity == null || view == null) {
			return;
		}
		int isShow = viewInfoEntity.getIsShow();
		//是否隐藏
		switch (isShow) {
			// Only 0 and 1 are acted on. Any other isShow value leaves the current visibility as
			// it is.
			case 0:
				view.setVisibility(View.GONE);
				break;

			case 1:
				view.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 设置标题和hint
	 *
	 * @param viewInfoEntity
	 * @param view
	 */
	private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
		// A blank description or value keeps whatever title or text the view already has, so
		// server blanks never clear the layout defaults.
		if (view instanceof TitleTextView) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
			}
			//如果默认值会空
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
			}
		} else if (view instanceof TitleEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			//如果默认值会空
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
			}

		} else if (view instanceof VoiceEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			//如果默认值会空
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
			}
		}
	}

	/**
	 * 获取结果，如果是返回或者同意页面回来直接退出本页面
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result or a null intent is ignored for every request code.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				case CHOOSE_APPROVER:
					OperatorUserEntity operatorUserEntity = data.getParcelableExtra("CHOOSE_OFFICER");
					// A missing user id becomes the text "0", because the primitive getter
					// defaults to 0. Example: id 0 gives "0".
					avApprover.setUsetId("" + operatorUserEntity.getRequestorUserId());
					avApprover.setUserName(operatorUserEntity.getRequestor());
					avApprover.setApproveNameAndHead(operatorUserEntity.getRequestor(), operatorUserEntity.getPhotoGraph(), operatorUserEntity.getGender());
					break;
				// Codes 171, 172, 174 and 175 all close the screen after a RESULT_OK return.
				case 171:
				case 172:
				case 174:
				case 175:
					finish();
					break;
			}
		}
	}

	/**
	 * 获取提交的表单信息
	 */
	public FormDataEntity getDateFormLocal() {
		FormDataEntity formDataEntity = new FormDataEntity();
		formDataEntity.addFormMainEntity(getFromMainDate());
		return formDataEntity;
	}

	/**
	 * Field names and values are parallel lists and must stay the same length, in the same order.
	 */
	public FormMainDateEntity getFromMainDate() {
		FormMainDateEntity formMainDateEntity = new FormMainDateEntity();
		formMainDateEntity.setTableName("Sa_StaffOutApp");
		List<String> fieldNames = new ArrayList<>();
		List<String> fieldValues = new ArrayList<>();
		fieldNames.add("FirstHandlerUserId");
		fieldValues.add(avApprover.getUsetId());
		fieldNames.add("FirstHandlerUserName");
		fieldValues.add(avApprover.getUserName());
		formMainDateEntity.setFieldNames(fieldNames);
		formMainDateEntity.setFieldValues(fieldValues);
		return formMainDateEntity;
	}
}
