package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClaimLimitEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.CostShareEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.event.FinishEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BackReasonActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.ListViewHeightUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity {

    public static String budgetInfo;

    private FormCreateEntity entity;
    private ProjsEntity projsEntity;

    private TypeHelper typehelper;
    private int taskID;
    private int procId;


    //报销金额/付款金额
    private TitleEditTextFuAmount money;


    //本位币金额
    TitleTextView paymentLocalAmount;

    //多方分摊
    CostShareView csvDetails;

    //付款明细
    List<DetailEntity> paymentFeeList;


    //项目活动
    private int projectActivityLv1;
    private String projectActivityLv1Name;
    private int projectActivityLv2;
    private String projectActivityLv2Name;

    //关联单据
    TitleListView tlvRelationForm;

    //科目
    TitleTextView ttvAccountItem;

    //付款方式
    TitleTextView ttvPayType;
    //关联合同
    TitleTextView ttvRelateContNo;
    private int isContractPaymentMethod;
    private ContractEntity item_contract;


    //是否超预算
    private int isOverBud;
    private String projbuddata, projbudinfo;

    /*****************费用类型选择******************/
    private ArrayList<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    private SelectPop pop;

    //费用类型选择
    private TitleTextView type;
    private int typeShow;//1是图标形式，2是list形式
    private int isShowExpenseDesc;//1是提示描述，其他不显示描述
    private String typeName;
    private String typeCode;
    private String typeIcon;
    private String catcode;
    private String cat;

    private List<NewTypesEntity.ExpTypBoxOutputsEntity> boxEntities;
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;

    private ArrayList<String> leftData;
    private ArrayList<ParentTypeEntity> leftbackData;
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData;


    /************添加自定义View的添加*******************/
    FormUserInfoView fuivData;

    //费用类型下边说明
    TextView ttvCategoryHint;
    private ProcListView procList; //流程步骤

    //流程id
    private String flowguid;

    private GridViewInScrollView mGridView;


    private TitleTextView costType;

    private String lastAmount; //原金额，用于判断是否可以直推

    private int directType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCostShareDetails(CostShareEntity event) {
        //数据更新
        csvDetails.addData(event);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        //销毁页面
        PaymentActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOtherForms(List<FormEntity> list) {
        //关联单据
        tlvRelationForm.setText(Stream.of(list)
                .map(v -> StringUtil.addStr("" + v.getSerialNo(), v.getTaskName(), "/")).toList());
        // Task ids and flow codes are stored in the same order as the displayed names.
        tlvRelationForm.setReserve1(StringUtil.getValueByMethod(list,"getTaskId"));
        tlvRelationForm.setReserve2(StringUtil.getValueByMethod(list,"getFlowCode"));
    }

    /**
     * 关闭页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * 费用类型选择
     */
    public void initCostType() {

        data_list = new ArrayList<>();
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        sim_adapter = new SimpleAdapter(this, data_list,
                R.layout.item_expense_gvcosttype, from, to);

        mGridView.setAdapter(sim_adapter);

        NetAPI.getExpenseType("4", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {

                NewTypesEntity entity = new Gson().fromJson(result, NewTypesEntity.class);

                typeShow = entity.getResult();
                isShowExpenseDesc = entity.getIsShowExpenseDesc();

                // result 1 fills the icon grid; results 2 and 3 fill the left/right lists used by
                // the selection popup. Any other value fills neither.
                if (entity.getResult() == 1) {//图标形式
                    boxEntities = entity.getExpTypBoxOutputs();
                    // With no box entries the grid stays empty and the grid height is not
                    // recalculated.
                    if (boxEntities == null)
                        return;
                    for (int i = 0; i < boxEntities.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        // The raw code and icon strings are also put in each map, so a grid click
                        // can read them back; only "image" and "text" are shown.
                        map.put("image", typehelper.getIcByCode(boxEntities.get(i).getExpenseIcon(), 2));
                        map.put("text", boxEntities.get(i).getExpenseType());
                        map.put("code", boxEntities.get(i).getExpenseCode());
                        map.put("icon", boxEntities.get(i).getExpenseIcon());
                        map.put("pcode", boxEntities.get(i).getParentCode());
                        map.put("catcode", boxEntities.get(i).getExpenseCatCode());
                        map.put("cat", boxEntities.get(i).getExpenseCat());
                        map.put("desc", boxEntities.get(i).getExpenseDesc());
                        map.put("item", boxEntities.get(i).getAccountItem());
                        map.put("itemCode", boxEntities.get(i).getAccountItemCode());
                        data_list.add(map);
                    }

                    sim_adapter.notifyDataSetChanged();

                    ListViewHeightUtils.setListViewHeightBasedOnChildren(mGridView);

                } else if (entity.getResult() == 2 || entity.getResult() == 3) {
                    listEntities = entity.getExpTypListOutputs();

                    // The lists are cleared before refilling so a repeated load does not duplicate
                    // categories.
                    leftData.clear();
                    leftbackData.clear();
                    rightData.clear();

                    for (NewTypesEntity.ExpTypListOutputsEntity costt : listEntities) {
                        ParentTypeEntity bean = new ParentTypeEntity();
                        bean.setId(costt.getId());
                        bean.setExpenseCode(costt.getExpenseCode());
                        bean.setExpenseType(costt.getExpenseType());
                        bean.setExpenseIcon(costt.getExpenseIcon());
                        bean.setIsTravel(costt.getIsTravel());
                        bean.setIsDaily(costt.getIsDaily());
                        bean.setIsApproval(costt.getIsApproval());
                        bean.setExpenseDesc(costt.getExpenseDesc());
                        leftData.add(costt.getExpenseType());
                        leftbackData.add(bean);
                        ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity> arraychild = new ArrayList<>();
                        // getGetExpTypeList must be non-null for every parent, or this loop
                        // throws.
                        for (int j = 0; j < costt.getGetExpTypeList().size(); j++) {
                            arraychild.add(costt.getGetExpTypeList().get(j));
                        }
                        // Children are keyed by parent type name, so two parents with the same
                        // name keep only the last one's children.
                        rightData.put(costt.getExpenseType(), arraychild);
                    }
                }
            }

            @Override
            public void onErro(String error, Exception e) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void showTypeView(){

        // Nothing is shown until the list-form data has loaded; before that, or for the icon form,
        // only a toast appears.
        if (leftData == null || leftData.size() == 0 || rightData == null || rightData.size() == 0) {
            TostUtil.show("无相关费用类别");
            return;
        }

        pop = new SelectPop(PaymentActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData,
                new SelectPop.OnSelectedFinish() {

                    @Override
                    public void onSelectedFinish(int itemid, String parentName, int position, String childName) {
                        // parentName comes from leftData, so it is always a key of rightData built
                        // in the same loop.
                        NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity bean = rightData.get(parentName).get(position);
                        catcode = bean.getExpenseCatCode();
                        cat = bean.getExpenseCat();
                        typeName = bean.getExpenseType();
                        typeCode = bean.getExpenseCode();
                        typeIcon = bean.getExpenseIcon();

                        ttvAccountItem.setText(bean.getAccountItem());
                        ttvAccountItem.setReserve1(bean.getAccountItemCode());

                        costType.setText(cat + "/" + typeName);

                        // The description is shown only when the company enables it (value 1) and
                        // the chosen type has a non-blank description; otherwise the hint is
                        // cleared and removed from layout.
                        if (isShowExpenseDesc==1&&!StringUtil.isBlank(bean.getExpenseDesc())) {
                            ttvCategoryHint.setText(bean.getExpenseDesc());
                            ttvCategoryHint.setVisibility(View.VISIBLE);
                        } else {
                            ttvCategoryHint.setText("");
                            ttvCategoryHint.setVisibility(View.GONE);
                        }

                        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                        // Compound drawables need explicit bounds to be drawn; the icon is drawn
                        // at a fixed 60x60 pixels.
                        drawable.setBounds(0, 0, 60, 60);
                        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

                        // The tax display depends on the chosen type, so it is refreshed after
                        // every selection.
                        showTax();

                        pop.dismiss();
                    }
                }, listEntities);

        pop.showAtLocation(findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);

    }
    /**
     * 费用类型图标形式回调
     *
     * @param usedinfoentity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity usedinfoentity) {
        //选中后处理
        costType.setText(usedinfoentity.getExpenseCat() + "/" + usedinfoentity.getExpenseType());

        catcode = usedinfoentity.getExpenseCatCode();
        cat = usedinfoentity.getExpenseCat();
        typeName = usedinfoentity.getExpenseType();
        typeCode = usedinfoentity.getExpenseCode();
        typeIcon = usedinfoentity.getExpenseIcon();

        ttvAccountItem.setText(usedinfoentity.getAccountItem());
        ttvAccountItem.setReserve1(usedinfoentity.getAccountItemCode());

        if (isShowExpenseDesc==1&&!StringUtil.isBlank(usedinfoentity.getExpenseDesc())) {
            ttvCategoryHint.setText(usedinfoentity.getExpenseDesc());
            ttvCategoryHint.setVisibility(View.VISIBLE);
        } else {
            ttvCategoryHint.setText("");
            ttvCategoryHint.setVisibility(View.GONE);
        }


        Drawable drawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
        drawable.setBounds(0, 0, 60, 60);
        costType.getTv_type2().setCompoundDrawables(null, null, drawable, null);

        showTax();
    }

    /*流程步骤*/
    private void getProcList() {
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String data) {
                // The step list is shown only for a non-empty response; otherwise it keeps its
                // current visibility.
                if (!StringUtil.getInstance().isNullStr(data)) {
                    ProcListEntity entity = new Gson().fromJson(data, ProcListEntity.class);
                    procList.setData(entity.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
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
     * Decides whether the edited form may be pushed straight on, by comparing the current amount
     * with lastAmount according to directType.
     */
    public boolean isDirect(){

        String num;
        // When the local-currency amount is shown it is the value compared, with thousands
        // separators removed so the decimal parse works; otherwise the entered amount is used as
        // is.
        if(paymentLocalAmount.getVisibility() == View.VISIBLE)
            num = paymentLocalAmount.getText().replace(",","");
        else
            num = money.getText();


        if (directType == 2) {
            if(StringUtil.isBlank(lastAmount)&& StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return false;
            else if(StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num)){
                // Direct push under directType 2 needs both amounts present and numerically equal;
                // "100" and "100.00" compare equal because compareTo ignores scale.
                int i = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(num));
                return i == 0;
            }
        } else if (directType == 3) {
            if(StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(num))
                return true;
            else if(StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num))
                return false;
            else if(!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(num)){
                // Under directType 3 the push is allowed when the current amount is equal to or
                // lower than the original; only an increase (compareTo returning -1) blocks it.
                int i = BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(num));
                return i != -1;
            }
        }
        // Any directType other than 2 or 3 always allows the direct push.
        return true;
    }

    //付款直推
    public void bpmDirect(){

        // Re-enables submitting and hides progress before leaving for the reason screen, so the
        // form is usable again if the user comes back.
        setCommitAbled();
        dissmisProgress();

        // The contract amount and grid order are sent only when isContractPaymentMethod is 1;
        // otherwise both are "0". item_contract must be non-null in that case.
        BackReasonActivity.launch2(this, "F0009",
                flowguid,
                taskID, procId, getDateFormLocal().toJson(),
                "", getOverDateExpense(),
                isContractPaymentMethod != 1 ? "0" : money.getText().replace(",", ""),
                isContractPaymentMethod == 1 ? item_contract.getGridOrder() + "" : "0");

    }


    /**
     * KeXing1 companies first check that the project belongs to the business department before the
     * limit check; others go straight to the limit check.
     */
    public void laimLimitOrProjDept(int type){

        if(CompanyUtil.KeXing1()){
            checkGetProjIsExistDepartment(type);
        }else{
            laimLimitJudge(type);
        }

    }

    /**
     * 报销上限判断
     */
    public void laimLimitJudge(int type) {

        // The amount sent for the limit check follows the same rule as isDirect: local-currency
        // amount without commas when visible, otherwise the entered amount.
        String amount = paymentLocalAmount.getVisibility()==View.VISIBLE ? paymentLocalAmount.getText().replace(",","") : money.getText();

        NetAPI.laimLimitJudge(taskID, catcode,
                typeCode, typeName,
                fuivData.getCostCenterId(), fuivData.getCostCenter(),
                amount,
                "",
                "F0009",
                projsEntity.getId(), projsEntity.getProjName(), "0", "0", "", fuivData.getRequestorUserId(),

                projectActivityLv1 + "", projectActivityLv1Name,
                projectActivityLv2 + "", projectActivityLv2Name,

                new Gson().toJson(paymentFeeList),

                ttvPayType.getText(),
                ttvRelateContNo.getNum() + "",
                fuivData.getRequestorDate(),

                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        ClaimLimitEntity entity = new Gson().fromJson(data, ClaimLimitEntity.class);
                        // With an empty response Gson returns null; the flow then continues as if
                        // no limit was hit, using the same type mapping as dealJudge.
                        if (entity != null) {
                            dealJudge(entity, type);
                        } else {
                            // type 1 continues with getContractInfo(2), type 2 with
                            // getContractInfo(4); any other type just re-enables submitting.
                            if (type == 1) {
                                getContractInfo(2);
                            } else if (type == 2) {
                                getContractInfo(4);
                            } else {
                                setCommitAbled();
                                dissmisProgress();
                            }
                        }
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        // On a failed request the submit button is re-enabled so the user can
                        // retry.
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    private void checkGetProjIsExistDepartment(int type) {
        NetAPI.getProjIsExistDepartment(fuivData.getBusDeptId(), projsEntity.getId(),
                new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The server answers either "1" or "true" for a match; any other text is
                        // shown to the user as the reason. data must not be null here.
                        if ("1".equals(data) || data.equals("true")) {
                            laimLimitJudge(type);
                        } else {
                            setCommitAbled();
                            dissmisProgress();
                            TostUtil.show(data);
                        }
                    }

                    @Override
                    public void onErro(String error, Exception e) {
                        setCommitAbled();
                        dissmisProgress();
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
    }

    /**
     * 处理额度判断结果：0 未超限（记录超预算信息），1 超出本月报销额度，2 超出预算，3 超出项目额度
     */
    private void dealJudge(ClaimLimitEntity entity, int type) {
        if (entity != null) {
            String info = "";
            switch (entity.getType()) {
                case 0:
                    // Project-limit details in a type-0 result are not blocking; they are summed
                    // into projbuddata and listed in projbudinfo, and the form is flagged over
                    // budget.
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null
                            && entity.getProjLimitJudge().getDetails().size() != 0) {
                        projbuddata = "";
                        projbudinfo = "";
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detailEntity :
                                entity.getProjLimitJudge().getDetails()) {

                            // BigDecimalUtil.add starts from the empty string, so the first detail
                            // amount becomes the running total.
                            projbuddata = BigDecimalUtil.add(projbuddata, detailEntity.getAmount());
                            projbudinfo += StringUtil.addStr(detailEntity.getProjName(), detailEntity.getExpenseType()) + detailEntity.getAmount() + "元;";
                        }
                        isOverBud = 1;
                    } else {
                        // Both project budget fields are reset when there are no details, so
                        // values from an earlier check are not carried over.
                        projbuddata = "";
                        projbudinfo = "";
                    }
                    if (entity.getBudgetLimitJudge() != null && entity.getBudgetLimitJudge().getDetails() != null) {
                        if (entity.getBudgetLimitJudge().getDetails().size() != 0) {
                            for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detailEntity :
                                    entity.getBudgetLimitJudge().getDetails()) {
                                info += StringUtil.addStr(detailEntity.getCostCenter(),
                                        detailEntity.getExpenseType(), "-") + "超出预算" +
                                        detailEntity.getAmount() + "元;";
                            }

                            // budgetInfo is static, so it is shared by every instance and is only
                            // overwritten when budget details are present.
                            budgetInfo = info;
                            isOverBud = 1;
                        }
                    }
                    if (type == 1) {
                        getContractInfo(2);
                    } else if (type == 2) {
                        getContractInfo(4);
                    } else {
                        setCommitAbled();
                    }
                    break;
                case 1:
                    // Result types 1 to 3 only show a dialog and do not re-enable submitting.
                    showDialog("超出本月报销额度" + entity.getClaimLimitJudge().getAmount().toString() + "元");
                    break;
                case 2:
                    // Type 2 expects the budget judge and its detail list to be present; unlike
                    // case 0 there is no null check here.
                    for (ClaimLimitEntity.BudgetLimitJudgeEntity.DetailsEntity detailEntity :
                            entity.getBudgetLimitJudge().getDetails()) {
                        info += StringUtil.addStr(detailEntity.getCostCenter(),
                                detailEntity.getExpenseType(), "-") + "超出预算" +
                                detailEntity.getAmount() + "元\n";
                    }
                    // The trailing newline is cut off so the dialog does not end with a blank
                    // line.
                    showDialog(info.endsWith("\n") ? info.substring(0, info.length() - 1) : info);
                    break;
                case 3:
                    String infoproj = "";
                    if (entity.getProjLimitJudge() != null && entity.getProjLimitJudge().getDetails() != null) {
                        for (ClaimLimitEntity.ProjLimitJudgeEntity.ProjLimitJudgeDetail detailEntity :
                                entity.getProjLimitJudge().getDetails()) {

                            infoproj += StringUtil.addStr(detailEntity.getProjName(),
                                    detailEntity.getExpenseType()) +
                                    detailEntity.getAmount().
                                            toString() + "元" + "\n";
                        }
                    }
                    showDialog(infoproj.endsWith("\n") ? infoproj.substring(0, infoproj.length() - 1) : infoproj);
                    break;
                default:
                    // Unknown result types re-enable submitting without any further check.
                    setCommitAbled();
                    break;
            }
        } else {
            setCommitAbled();
        }
    }
}
