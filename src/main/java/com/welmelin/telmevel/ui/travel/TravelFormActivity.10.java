package com.welmelin.telmevel.ui.travel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.RequestMsgBean;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.ui.work.MyApplyActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelFormActivity extends BaseActivity implements TextWatcher {

    private RelativeLayout mainView;
    private TitleEditText mAmount;

    private int pageType = 11;
    private int taskId = 0;
    private int procId;//审批id
    private int directType;//1普通报销，2低于申请直接报，3定了大于申请不能大
    private String flowGuid;//流程id
    private String lastAmount;

    TitleTextView ttvExpensetype;
    private String catcode;//科目一级code
    private String cat;//科目一级所对对象

    FormUserInfoView fuivData;
    //出差事由 时间
    TitleEditText tetChuchai;
    TitleEditText tetChuchaiBt;


    private ResevedMainView mReserved;//预留字段控件
    private ProcListView procList;//审批流程列表
    private ApproverView mApprover;//审批人

    PhotoPickerAndFileView ppfvView;//图片附件View

    private ProjsEntity item_projs = new ProjsEntity();

    private SelectEditText mHotel;//酒店
    private SelectEditText mSupplier;//供应商
    private SelectEditText mDriving;//自驾车

    TitleEditText tetPiaowu;
    TitleEditText tetZhusu;
    TitleEditText tetJiaotong;
    TitleEditText tetEntertainmentFee;//交际
    TitleEditText tetQita;
    TitleTextView ttvAll;

    FormSaveHelpEntity saveHelp;//表单持久化

    //选择费用种类
    private SelectPop pop;
    private TypeHelper typehelper;

    private int travelTimeParams; //出差日期参数

    private String typeName;
    private String typeCode;
    private String overlimit;
    private String typeIcon;
    private int isOverBud;
    private String projbuddata;
    private String projbudinfo;
    public static String budgetInfo;

    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;
    private ArrayList<String> leftData;
    private ArrayList<ParentTypeEntity> leftbackData;
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData;

    /**
     * 必填项验证
     * */
    public boolean checkNullView(List<View> list){
        // A null list is allowed and treated as empty; the form user-info views are then placed in
        // front of the caller's views and the required reserved fields are appended at the end.
        if(list==null){
            list=new ArrayList<>();
        }
        list.addAll(0,fuivData.getViewList());
        list.addAll(mReserved.getIsRequired());
        // Views are checked in list order and only the first empty one is reported, so the order
        // of the list sets which prompt the user sees.
        for (View view : list) {
            if (view instanceof TitleTextView){
                if(((TitleTextView)view).getText()==null||((TitleTextView)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_choose)+((TitleTextView)view).getTitle());
                    return false;
                }
            }else if (view instanceof TitleEditText){
                if(((TitleEditText)view).getText()==null||((TitleEditText)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((TitleEditText)view).getTitle());
                    return false;
                }
            }else if (view instanceof TitleEditTextAmount){
                if(((TitleEditTextAmount)view).getText()==null||((TitleEditTextAmount)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((TitleEditTextAmount)view).getTitle());
                    return false;
                }
            }else if(view instanceof ReservedChildView){
                if (StringUtil.isBlank(((ReservedChildView) view).getText())) {
                    TostUtil.show(((ReservedChildView) view).getToastHint());
                    return false;
                }
            }else if(view instanceof VoiceEditText){
                if(((VoiceEditText)view).getText()==null||((VoiceEditText)view).getText().equals("")){
                    TostUtil.show(getString(R.string.approve_please_hint)+((VoiceEditText)view).getTitle());
                    return false;
                }
            }

        }
        // The hotel selector needs a reason when checkId is 0, but the supplier and self-drive
        // selectors need one when checkId is 1.
        if (mHotel.getCheckId() == 0 && StringUtil.isBlank(mHotel.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_buzhureason));
            return false;
        }
        if (mSupplier.getCheckId() == 1 && StringUtil.isBlank(mSupplier.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_pingjia));
            return false;
        }
        if (mDriving.getCheckId() == 1 && StringUtil.isBlank(mDriving.getReason())) {
            TostUtil.show(getString(R.string.please_enter_the_zijiareason));
            return false;
        }
        // The first approver is only checked while the approver view is visible; both its id and
        // its name must be present.
        if(mApprover.getVisibility()==View.VISIBLE){
            if(StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())||StringUtil.isBlank(saveHelp.getFirstHandlerUserName())){
                TostUtil.show(getString(R.string.please_choose_approver));
                return false;
            }
        }
        return true;
    }

    /**
     * 获取审批流程
     */
    private void getProcList() {
        NetAPI.getProcList(taskId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                // An empty result keeps the process list hidden.
                if(!StringUtil.getInstance().isNullStr(result)){
                    ProcListEntity procListEntity = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(procListEntity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onErro(String error, Exception errorInfo) {

            }
        }, TAG);
    }

    //估算总额
    private void estimateAmount() {
        String piaowu = tetPiaowu.getText();
        String zhusu = tetZhusu.getText();
        String jiaotong = tetJiaotong.getText();
        String chuchai = tetChuchai.getText();
        String chuchaibutie = tetChuchaiBt.getText();
        String jiaoji=tetEntertainmentFee.getText();
        String qita = tetQita.getText();
        // Blank fields count as "0" so one empty field does not stop the sum; for example 100 +
        // blank + 20.5 shows 120.5.
        piaowu = StringUtil.isBlank(piaowu) ? "0" : piaowu;
        zhusu = StringUtil.isBlank(zhusu) ? "0" : zhusu;
        jiaotong = StringUtil.isBlank(jiaotong) ? "0" : jiaotong;
        chuchai = StringUtil.isBlank(chuchai) ? "0" : chuchai;
        chuchaibutie = StringUtil.isBlank(chuchaibutie) ? "0" : chuchaibutie;
        jiaoji=StringUtil.isBlank(jiaoji)?"0":jiaoji;
        qita = StringUtil.isBlank(qita) ? "0" : qita;
        // BigDecimal addition keeps the widest scale of the inputs, so 1.5 + 2.25 shows "3.75"
        // with no float rounding.
        BigDecimal price = BigDecimalUtil.newBigdecimal(piaowu).add(BigDecimalUtil.newBigdecimal(zhusu))
                .add(BigDecimalUtil.newBigdecimal(jiaotong)).add(BigDecimalUtil.newBigdecimal(chuchai)).add(BigDecimalUtil.newBigdecimal(qita)).add(BigDecimalUtil.newBigdecimal(chuchaibutie)).add(BigDecimalUtil.newBigdecimal(jiaoji));
        ttvAll.setText(price.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        estimateAmount();
    }

    /**
     * 判断是直接报销还是不能变单报销
     */
    public boolean isDirect() {
        // Each of the three blank or non-blank combinations before the comparison returns false,
        // so directType 2 only reports true for two equal non-blank amounts.
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            // Only when both amounts are present are they compared; with directType 2 the result
            // is true only when they are numerically equal (compareTo ignores scale, so "100" and
            // "100.00" count as equal).
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                int flag = 0;
                flag = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText()));
                return flag == 0 ? true : false;
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            // With directType 3, a blank current amount against a non-blank lastAmount counts as
            // direct.
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(mAmount.getText())) {
                return true;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(mAmount.getText())) {
                int flag = 0;
                flag = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(mAmount.getText()));
                // With directType 3, false is returned only when lastAmount is below the current
                // amount; an equal or smaller current amount falls through to true.
                if (flag == -1) {
                    return false;
                }
            }
        }
        // Any directType other than 2 or 3 (including the default 0) always returns true.
        return true;
    }

    /**
     * 直接报销
     */
    public void bpmDirect() {
        // Progress is dismissed and the button enabled again before launching the reason screen,
        // since that screen finishes the flow.
        dissmisProgress();
        setCommitAbled();
        BackReasonActivity.launch2(this, "F0001"
                , flowGuid, taskId, procId, getDateFromLocal().toJson(), "", "");
    }

    private void saveForm() {
        FormDataEntity formDataEntity = getDateFromLocal();
        NetAPI.bpmsave(fuivData.getRequestorUserId2(), flowGuid, "F0001", "", taskId, formDataEntity.toJson(), "", new OkHttpHelper.MsgCallBack() {

            @Override
            public void start() {
                showProgress();
            }


            @Override
            public void onSuccess(RequestMsgBean result) {
                TostUtil.show(result.getMsg());
                // On success this screen closes and the apply list opens with ISNOTSUBMIT set,
                // marking the form as saved but not submitted.
                finish();
                Bundle bundle=new Bundle();
                bundle.putBoolean("ISNOTSUBMIT",true);
                startActivity(MyApplyActivity.class,bundle);
            }

            @Override
            public void onErro(String error, Exception errorInfo) {
                // Only a failure enables the commit button again; a success closes the page
                // instead.
                setCommitAbled();
                TostUtil.show(error);
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //根据参数时间改变
    public String changeDateTime(String dateTime) {
        if (travelTimeParams == 1) {
            // This cuts to the first 10 characters (a date such as "2020-01-01"); a string shorter
            // than 10 characters would throw here.
            return dateTime.substring(0, 10);
        } else {//时间和分
            // A value of 10 characters or fewer gets " 00:00" added, so a date-only value becomes
            // a date-time; longer values are kept as they are.
            return dateTime.length() > 10 ? dateTime : (dateTime + " 00:00");
        }
    }

    /**
     * 获取类别数据
     */
    public void initCostType() {
        NetAPI.getCostList(7, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                listEntities = new Gson().fromJson(result, new TypeToken<List<NewTypesEntity.ExpTypListOutputsEntity>>() {
                }.getType());
                //初始化数据
                leftData.clear();
                leftbackData.clear();
                rightData.clear();
                for (NewTypesEntity.ExpTypListOutputsEntity parentTypeEntity : listEntities) {
                    //一级类目
                    ParentTypeEntity parentTypeEntityNew = new ParentTypeEntity();
                    parentTypeEntityNew.setId(parentTypeEntity.getId());
                    parentTypeEntityNew.setExpenseCode(parentTypeEntity.getExpenseCode());
                    parentTypeEntityNew.setExpenseType(parentTypeEntity.getExpenseType());
                    parentTypeEntityNew.setExpenseIcon(parentTypeEntity.getExpenseIcon());
                    parentTypeEntityNew.setIsTravel(parentTypeEntity.getIsTravel());
                    parentTypeEntityNew.setIsDaily(parentTypeEntity.getIsDaily());
                    parentTypeEntityNew.setIsApproval(parentTypeEntity.getIsApproval());
                    // leftData and leftbackData are filled in the same order, so index i in one
                    // matches index i in the other.
                    leftData.add(parentTypeEntity.getExpenseType());
                    leftbackData.add(parentTypeEntityNew);
                    //二级类目
                    ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> secondTypeEntity = new ArrayList<>();
                    for (int j = 0; j < parentTypeEntity.getGetExpTypeList().size(); j++) {
                        secondTypeEntity.add(parentTypeEntity.getGetExpTypeList().get(j));
                    }
                    // rightData is keyed by the first-level type name, so two parents with the
                    // same name would leave only the later one's children.
                    rightData.put(parentTypeEntity.getExpenseType(), secondTypeEntity);
                }
            }

            @Override
            public void onErro(String erroInfo, Exception exception) {
                dissmisProgress();
            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    /**
     * 新的选择科目icon（参数三个）
     */
    public void showTypeView(final TitleTextView ttv) {
        // Without loaded category data the picker cannot be built, so the user only gets a toast.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }
        pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {
            @Override
            public void onSelectedFinish(int left, String leftStr, int right, String rightStr) {
                //设置数据
                NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(leftStr).get(right);
                ttv.setText(StringUtil.addStr(entity.getExpenseCat(), entity.getExpenseType(), "/"));

                //取出科目小icon
                Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(entity.getExpenseIcon(), 2));
                // The icon needs bounds set by hand because setCompoundDrawables draws nothing for
                // a drawable without bounds.
                drawable.setBounds(0, 0, 60, 60);
                ttv.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                //保存类别
                if (ttv == ttvExpensetype) {
                    catcode = entity.getExpenseCatCode();//科目的一级分类code
                    cat = entity.getExpenseCat();//科目的一级对象
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                }
                pop.dismiss();
            }
        }, listEntities);
        pop.showAtLocation(this.findViewById(R.id.mainView), Gravity.BOTTOM, 0, 0);
    }


    /**
     * This is the event-bus path for choosing a category; it sets the same fields as the picker,
     * and it runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        ttvExpensetype.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        this.catcode = entity.getExpenseCatCode();
        this.cat = entity.getExpenseCat();
        this.typeName = entity.getExpenseType();
        this.typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();
        //取出科目小icon
        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        ttvExpensetype.getTv_type2().setCompoundDrawables(null, null, drawable, null);
    }


    //判断报销金额超出限制
    public void laimLimitJudge(final int type) {

        NetAPI.laimLimitJudge(taskId, catcode, typeCode, typeName
                , fuivData.getCostCenterId(), fuivData.getCostCenter()
                , mAmount.getText().replace(",", ""), "", "F0001", item_projs.getId(), item_projs.getProjName()
                , "0", "0", "", fuivData.getRequestorUserId(), fuivData.getRequestorDate(), new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        ClaimLimitEntity claimLimitEntity = new Gson().fromJson(result, ClaimLimitEntity.class);
                        // A null parse result goes straight on to the next step without any limit
                        // checks.
                        if (claimLimitEntity != null) {
                            dealJudge(claimLimitEntity, type);
                        } else {
                            nextStep(type);
                        }
                    }

                    @Override
                    public void onErro(String erroInfo, Exception exception) {
                        // On a network error the commit button is enabled again so the user can
                        // retry.
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    private void dealJudge(ClaimLimitEntity claimLimitEntity, int type) {
        if (claimLimitEntity != null) {
            int err = claimLimitEntity.getType();
            String info = "";
            switch (err) {
                // Type 0 means no hard block: the over-limit details are only recorded, isOverBud
                // is set to 1 when any part is present, and then submission goes on.
                case 0:
                    if (claimLimitEntity.getClaimLimitJudge() != null) {
                        overlimit = claimLimitEntity.getClaimLimitJudge().getAmount().toString();
                        isOverBud = 1;
                    } else {
                        overlimit = "";
                    }
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null && claimLimitEntity.getProjLimitJudge().getDetails().size() != 0) {
                        // Project budget totals are reset before the details are added up, so the
                        // results of an earlier check do not carry over.
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            projbuddata = BigDecimalUtil.add(projbuddata, detail.getAmount());
                            projbudinfo += StringUtil.addStr(detail.getProjName(), detail.getExpenseType()) + detail.getAmount().toString() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (claimLimitEntity.getBudgetLimitJudge() != null && claimLimitEntity.getBudgetLimitJudge().getDetails() != null && claimLimitEntity.getBudgetLimitJudge().getDetails().size() != 0) {
                        for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-") + "超出预算" + detail.getAmount() + "元" + "\n";
                        }
                        // budgetInfo is static, so its value is shared by every instance of this
                        // activity.
                        budgetInfo = info;
                        isOverBud = 1;
                    } else {
                        budgetInfo = "";
                    }
                    nextStep(type);
                    break;
                // Types 1 to 3 only show a dialog and never call nextStep, so submission stops
                // here.
                case 1://1，超出个人报销月度报销限额；
                    showDialog("超出本月报销额度" + claimLimitEntity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2://超出预算
                    // In case 2 the budget details are read without a null check, unlike case 0
                    // and case 3.
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detail : claimLimitEntity.getBudgetLimitJudge().getDetails()) {
                        info += StringUtil.addStr(detail.getCostCenter(), detail.getExpenseType(), "-") + "超出预算" + detail.getAmount() + "元" + "\n";
                    }
                    // The trailing newline is cut off so the dialog does not end with an empty
                    // line.
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                case 3://超出项目类别预算
                    if (claimLimitEntity.getProjLimitJudge() != null && claimLimitEntity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detail : claimLimitEntity.getProjLimitJudge().getDetails()) {
                            info += StringUtil.addStr(detail.getProjName(), detail.getExpenseType()) + detail.getAmount().toString() + "元\n";
                        }
                    }
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                // Unknown result types enable the commit button again and go no further.
                default:
                    setCommitAbled();
                    break;
            }
        } else {
            setCommitAbled();
        }
    }


    /**
     * 超限后下一步操作
     */
    public void nextStep(int type) {
        // Type 1 submits normally and type 2 goes to direct reimbursement; any other value only
        // enables the commit button again.
        switch (type) {
            case 1:
                // Only type 1 shows progress here; for type 2 bpmDirect dismisses it.
                showProgress();
                saveImage(1);
                break;
            case 2:
                saveImage(2);
                break;
            default:
                setCommitAbled();
                break;
        }
    }


    private void saveImage(final int type) {
        // Images are uploaded first and the returned attachments are stored, so the form JSON
        // built afterwards includes them.
        ppfvView.getUploadImages(list -> {
            ppfvView.setAttachments(list);
            if (type == 1) {
                // pageType 44 re-approves an edited rejected form, 33 opens the reason screen for
                // a resubmission, and any other value submits a new form.
                if (pageType == 33 || pageType == 44) {
                    if (pageType == 44) {
                        //编辑保存驳回申请
                        NetAPI.bpmapprove(getString(R.string.commit), "", taskId, procId, "F0001", getDateFromLocal().toJson(), "", new TravelFormActivityClosure37(this), TAG);
                    } else if (pageType == 33) {
                        //驳回的重新申请
                        dissmisProgress();
                        // The button is enabled again before leaving for the reason screen,
                        // because no request is pending here.
                        setCommitAbled();
                        BackReasonActivity.launch(TravelFormActivity.this, taskId, procId, "F0001", getDateFromLocal().toJson(), "", "", "");
                    }
                } else {
                    NetAPI.bpmsubmit(fuivData.getRequestorUserId2(), flowGuid, "F0001", "", taskId, getDateFromLocal().toJson(), "", new TravelFormActivityClosure36(this), TAG);
                }
            } else if (type == 2) {
                bpmDirect();
            }
        });
    }

}
