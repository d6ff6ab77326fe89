package com.welmelin.telmevel.ui.expenses;

import android.os.Bundle;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimTypeEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

public class SpecialExpenseActivity extends BaseActivity {
    /**
     * Flow code sent with every save, submit and approve call of this form.
     */
    private static String flowCode = "F0010";

    private TitleTextView mProject;
    /**
     * Static, so the value is shared by every instance of this screen and outlives a single one.
     */
    public static String budgetInfo;//费用构成（预算）
    /**
     * Sent unchanged under IsOverBud, 0 for within budget and 1 for over.
     */
    private int isOverBud = 0;// 是否超预算 0 否 1 是
    private String isApprovalAuthority;//报销人/申请人 是否有审批权限，（true为有，false为无）
    private String projbudinfo;//项目预算信息
    private String projbuddata;//投资预算明细
    private List<ExpenseRecordEntity> chooseEntities;
    private FormSaveHelpEntity saveHelp = new FormSaveHelpEntity();
    private ClaimTypeEntity claimTypeEntity = new ClaimTypeEntity();
    private VoiceEditText mReason;
    private VoiceEditText mVioceEt;
    VoiceEditText vetOverreason;
    PhotoPickerAndFileView ppfvView;
    private TitleEditText mDocNum;
    private TitleTextView mAmount;
    private TitleTextView mBorrowAmount;//借款金额
    private TitleTextView mRealAmount;//实付金额
    TitleTextView ttvCapAmount;
    private TitleListView mLoanForm;
    private ProjsEntity item_projs;//选择的项目
    private ClientEntity.ClientMain item_client;//选择的客户
    FormUserInfoView fuivData;
    TitleListView tlvFeeform;
    TitleListView tlvEntertain;
    TitleListView tlvVehicle;
    TitleEditText tetBankAccount;
    TitleTextView ttvEsamount;
    TitleTextView ttvSupplier;
    TitleTextView ttvMainPayee;
    TitleTextView ttvClient;
    TitleEditTextAmount tetNoinvoiceAmount;
    TitleTextView ttvTypeclass;
    private ResevedMainView mReserved;
    TitleTextView ttvBnf;
    private ExpenseTypeEntity expence;//费用类别
    private String flowGuid;
    /**
     * Stays 0 when the form is not opened from a workflow task; the save and submit calls send it
     * as given.
     */
    private int taskId = 0;//流程里进来的taskId
    private int pageType;
    private int procId;
    private OperatorUserEntity operatorUser;
    /**
     * Maps a form field key to the value currently shown on screen. The values are sent as the
     * form data. A blank key, or a key not listed here, returns null.
     */
    private Object getValuesFromKey(String key) {
        if (!StringUtil.getInstance().isNullStr(key))
        {
            switch (key) {
                case "ClaimTypeId":
                    return claimTypeEntity.getId();
                case "ClaimType":
                    return ttvTypeclass.getText();
                case "reason":
                    return mReason.getText();
                case "currencycode"://币别
                    return null;
                case "currency"://币别
                    return null;
                case "FeeAppInfo"://费用申请信息
                    return tlvFeeform.getText();
                case "FeeAppNumber"://费用申请编号
                    return tlvFeeform.getReserve1();
                case "EntertainAppNumber"://招待申请编号
                    return StringUtil.getIntString(tlvEntertain.getReserve1());
                case "EntertainAppInfo"://招待申请信息
                    return tlvEntertain.getText();
                case "VehicleSvcAppNumber"://车辆服务申请编号
                    return StringUtil.getIntString(tlvVehicle.getReserve1());
                case "VehicleSvcAppInfo"://车辆服务申请信息
                    return tlvVehicle.getText();
                case "EstimatedAmount"://预计金额
                    if (StringUtil.isBlank( ttvEsamount.getText())) return null;
                    // Removes thousands separators so the amount is sent as a plain number, e.g.
                    // "1,234.50" becomes "1234.50".
                    return ttvEsamount.getText().replace(",", "");
                case "OverBudReason"://超预算原因
                    return vetOverreason.getText();
                case "numberofdocuments"://单据张数
                    if (!mDocNum.getText().trim().equals("") && mDocNum.getText() != null) {
                        // The text must be a whole number; anything else, such as "2.5", makes
                        // parseInt throw NumberFormatException.
                        return Integer.parseInt(mDocNum.getText());
                    } else {
                        return null;
                    }
                case "totalamount"://报销金额
                    if (!mAmount.getText().trim().equals("") && mAmount.getText() != null) {
                        return mAmount.getText().replace(",", "");
                    } else {
                        // An empty total returns the integer 0, while the other empty amounts
                        // return null.
                        return 0;
                    }
                case "CapitalizedAmount":
                    return ttvCapAmount.getText();
                case "AdvanceNumber":
                    return mLoanForm.getReserve1();
                case "AdvanceInfo":
                    return mLoanForm.getText();
                case "loanamount":
                    if (!mBorrowAmount.getText().trim().equals("") && mBorrowAmount.getText() != null) {
                        return mBorrowAmount.getText().replace(",", "");
                    } else {
                        return null;
                    }
                case "actualamount":
                    if(!mRealAmount.getText().equals("") && mRealAmount.getText() != null){
                        return mRealAmount.getText().replace(",", "");
                    }
                    // When the paid amount is empty, the reimbursement amount without commas is
                    // used instead.
                    return mAmount.getText().replace(",","");
                case "NoInvAmount"://无发票金额
                    if (StringUtil.isBlank(tetNoinvoiceAmount.getText())) return null;
                    return tetNoinvoiceAmount.getText();
                case "Attachments"://附件
                    return ppfvView.getAttachments();
                case "remark"://备注
                    return mVioceEt.getText();
                case "firsthandleruserid":
                    return saveHelp.getFirstHandlerUserId();
                case "firsthandlerusername":
                    return saveHelp.getFirstHandlerUserName();
                case "twohandleruserid":
                    return "";
                case "twohandlerusername":
                    return "";

                case "requestoraccount":
                    return operatorUser.getRequestorAccount();
                case "companyid":
                    return operatorUser.getCompanyId();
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
                    // All ten reserved keys are answered by the reserved-fields view using the
                    // same key.
                    return  mReserved.getValuesFromKey(key);

                case "BudgetInfo"://费用构成（预算）
                    return  budgetInfo;
                case "projbudinfo"://项目预算信息
                    return projbudinfo;
                case "projbuddata"://投资预算明细
                    return projbuddata;
                case "ProjId"://项目ID
                    return item_projs.getId();
                case "ProjName"://项目名称
                    return mProject.getText();
                case "ProjMgrUserId"://项目经理用户ID
                    return item_projs.getProjMgrUserId();
                case "ProjMgr"://项目经理名称
                    return item_projs.getProjMgr();
                case "BnfId":
                    return ttvBnf.getReserve1();
                case "BnfName":
                    return ttvBnf.getText();
                case "ExpenseCode":
                    return expence.getExpenseCode();
                case "ParentCode":
                    return expence.getExpenseCatCode();
                case "ParentName":
                    return expence.getExpenseCat();
                case "ExpenseType":
                    return expence.getExpenseType();
                case "ExpenseIcon":
                    return expence.getExpenseIcon();
                case "IsApprovalAuthority"://是否可以终审
                    return  isApprovalAuthority;
                case "ClientId":
                    return item_client.getId()+"";//客户ID
                case "ClientName":
                    return ttvClient.getText();//客户名称
                case "SupplierId":
                    return StringUtil.getIntString( ttvSupplier.getReserve1());//供应商ID
                case "SupplierName":
                    return ttvSupplier.getText();//供应商名称
                case "Payee":
                    return ttvMainPayee.getText();//收款人
                case "BankAccount":
                    return tetBankAccount.getText();//银行账号
                case "IsOverBud"://是否超预算 0 否 1 是
                    return isOverBud;//是否超预算(0 否 1 是)
                case "IsOverStd"://是否超标准
                    return getIsOverStd();
            }

         }
        return null;
    }

    /**
     * Returns 1 as soon as any chosen expense record has a numeric OverStd greater than zero,
     * otherwise 0. For example, records "0", "abc" and "12.5" give 1, and only "0" and "abc" give
     * 0. Blank and non-numeric values are skipped.
     */
    private int getIsOverStd() {
        //超支标准，任何一条费用超过标准，该字段为1，没有超标的为0
        int isOverStd = 0;
        for (ExpenseRecordEntity entity : chooseEntities) {
            if (!StringUtil.isBlank(entity.getOverStd()) && StringUtil.isNumeric(entity.getOverStd())) {
                // A compareTo result of 1 is taken as greater than "0". Values equal to zero do
                // not count as over the standard.
                if (BigDecimalUtil.compareTo(entity.getOverStd(), "0") == 1) {
                    isOverStd = 1;
                    break;
                }

            }
        }
        return isOverStd;
    }

    /**
     * Joins the record ids with commas and no trailing separator, e.g. ids 3, 7 and 9 give
     * "3,7,9". An empty list gives "".
     */
    public String getExpId(List<ExpenseRecordEntity> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (null == list) {
                break;
            }
            if (i == 0) {
                sb.append(list.get(i).getId());
            } else {
                sb.append(",");
                sb.append(list.get(i).getId());
            }
        }
        return sb.toString();

    }
    /**
     * Saves the form as a draft without submitting it. On success it opens the application list
     * with ISNOTSUBMIT set to true and closes this screen. On error the message is shown and the
     * user stays here.
     */
    public void bpmSave() {
        FormDataEntity formDataEntity = getDateFromLocal();
        // The same form JSON, expense id list and common fields are sent by the save and all
        // submit paths, so their contents stay consistent.
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, flowCode,"", taskId, formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(RequestMsgBean msg) {
                TostUtil.show(msg.getMsg());
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISNOTSUBMIT", true);
                startActivity(MyApplyActivity.class, bundle);
                finish();
            }

            @Override
            public void onErro(String msg, Exception exception) {
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        },TAG);
    }

    /**
     * Chooses how to submit by pageType. 44 submits an edit made during approval through the
     * approve call, 33 hands the form to the back-reason screen, and any other value uses a normal
     * submit.
     */
    public void bpmsubmit() {
        if(pageType != 33 && pageType != 44){//非驳回的重新编辑提交
            FormDataEntity formDataEntity = getDateFromLocal();
            NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, flowCode, "", taskId, formDataEntity.toJson(), getExpId(chooseEntities), getCommonField(), new OkHttpHelper.MsgCallBack() {
                @Override
                public void start() {
                }
                @Override
                public void onSuccess(RequestMsgBean msg) {
                    TostUtil.show(msg.getMsg());
                    Bundle bundle = new Bundle();
                    // The task id from the response is parsed as an int for the review screen; a
                    // non-numeric id throws NumberFormatException.
                    bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                    bundle.putInt("TYPE", 0);
                    // TYPE 0 opens the review screen for the newly submitted task.
                    startActivity(SpecialReviewActivity.class, bundle);
                    finish();
                }
                @Override
                public void onErro(String msg, Exception exception) {
                    TostUtil.show(msg);
                }
                @Override
                public void complite() {
                    dissmisProgress();
                }
            }, TAG);
        }else if (pageType == 33 || pageType == 44) {
            if (pageType == 44) {//审批中修改后提交
                FormDataEntity formDataEntity = getDateFromLocal();
                // The action text "提交" together with taskId and procId ties this approval to the
                // current workflow step.
                NetAPI.bpmapprove("提交", "", taskId, procId, flowCode, formDataEntity.toJson(), getExpId(chooseEntities), "", getCommonField(), new OkHttpHelper.MsgCallBack() {
                    @Override
                    public void start() {
                    }
                    @Override
                    public void onSuccess(RequestMsgBean msg) {
                        TostUtil.show(msg.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putInt("TASKID", Integer.parseInt(msg.getTaskId()));
                        bundle.putInt("TYPE", 0);
                        startActivity(SpecialReviewActivity.class, bundle);
                        finish();
                    }
                    @Override
                    public void onErro(String msg, Exception exception) {
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                },TAG);
            } else if (pageType == 33) {
                // No network call is made in this branch, so the progress dialog is dismissed here
                // rather than in a callback.
                dissmisProgress();
                // The form JSON and expense ids are passed along, so the back-reason screen sends
                // the same data as the other paths.
                BackReasonActivity.launch(this, taskId, procId, flowCode, getDateFromLocal().toJson(), getExpId(chooseEntities), "", getCommonField());
            }
        }
    }
}
