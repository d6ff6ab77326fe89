package com.welmelin.telmevel.ui.work;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ApprovaldsEntity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractPmtTypsEntity;
import com.welmelin.telmevel.entity.CostShareApprovalIdEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.RecBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.ClientChooseActivity;
import com.welmelin.telmevel.ui.Commom.ContractPayWayChooseActivity;
import com.welmelin.telmevel.utils.Amount2RMB;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.DateTimePickerTools;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DetailsRecyclerview;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity {
    FormUserInfoView fuivData;//申请人组件
    CostShareView csvDetails;//成本分摊组件
    //  表单-费用明细
    DetailsRecyclerview drPaymentFee;
    List<DetailEntity> paymentFeeList;//付款-费用明细
    //  表单-金额明细

    TitleEditText tetAirlineFuelFee;  //航空运输电子客票行程单—燃油附加费合计, 航班
    TitleEditText ttvShuie;//税额
    TitleEditText tetShuilv;
    private TitleEditTextFuAmount money;//付款金额
    TitleTextView ttvCapAmount;//大写
    TitleTextView paymentLocalAmount;//付款本币金额
    TitleEditText paymentExchange;//付款汇率
    TitleEditTextAmount tetRefAmount;
    TitleTextView ttvRefShuilv;
    TitleEditTextAmount tetRefShuie;
    TitleEditTextAmount tetRefNoshuie;
    TitleTextView ttvHeadOffice;
    TitleEditTextAmount tetAirTicketPrice, tetDevelopmentFund, tetFuelSurcharge, tetOtherTaxes;//航班
    TitleTextView ttvClient;
    TitleTextView ttvContractOutDate, ttvContractOutDateEnd;
    TitleTextView ttvPayway;
    TitleTextView ttvNoshuie;
    PhotoPickerAndFileView ppfvView, ppfvView1;//图片、附件
    private FormCreateEntity entity;
    private String flowguid;
    private List<ContractEntity> contractEntityList;
    private List<ContractPmtTypsEntity> contractPmtTypsEntities;
    private ContractEntity item_contract;
    private String lastBankNo;
    private String costShareApproval1, costShareApproval2, costShareApproval3;//成本分摊控件获取值
    private int isDataIntegrity;//是否校验数据完整性 1：校验0：不校验
    private int isHasShowAllProject;//是否检查所选成本中心下的项目1：是，其他：否
    private int isContractPaymentMethod;
    private int taskID;
    public void showDialog(String object) {
        if(StringUtil.isBlank(object)){
            return;
        }
        new CommonDialog(this,getString(R.string.chaobiaozhuntishi), object
                ,getString(R.string.cancel)).show();
        // The commit button is enabled again and progress hidden only when a message is shown; a
        // blank message returns with neither.
        setCommitAbled();
        dissmisProgress();
    }

    private void matchBankNo(String bankno) {
        // The number is stored before the request so later code can tell which number was last
        // looked up.
        lastBankNo = bankno;
        NetAPI.matchingbankno(bankno, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // A blank reply clears the head-office name instead of leaving the previous bank's
                // name.
                if(!StringUtil.isBlank(result)){
                    RecBankEntity bank = new Gson().fromJson(result, RecBankEntity.class);
                    ttvHeadOffice.setText(bank.getRecBankName());
                }else{
                    ttvHeadOffice.setText("");
                }
            }

            @Override
            public void onErro(String msg,Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void getContractInfo(int types){
        if(isContractPaymentMethod == 1){
            // Only contracts with a non-zero task id are reloaded; a null contract skips the
            // request.
            if(item_contract == null?false:item_contract.getTaskId() != 0){
                NetAPI.getContractByTaskId(taskID, item_contract.getTaskId(), new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        contractEntityList = new Gson().fromJson(result, new TypeToken<List<ContractEntity>>() {
                        }.getType());
                        // The cost-share step runs only after the contract list has loaded; a
                        // failure shows the message and stops the chain.
                        getCostShareInfo(types);
                    }

                    @Override
                    public void onErro(String msg,Exception err) {
                        setCommitAbled();
                        TostUtil.show(msg);
                    }

                    @Override
                    public void complite() {

                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
            }else{
                getCostShareInfo(types);
            }
        }else{
            getCostShareInfo(types);
        }
    }

    /**
     * Images are uploaded first, then attachments, and only then is the action run: type 1 saves,
     * 2 and 3 submit, 4 goes direct; any other type just enables the commit button again.
     */
    public void saveImage(int types){
        ppfvView.getUploadImages(new PhotoPickerAndFileView.ImageUploadResultListener() {
            @Override
            public void uploadResult(String images) {
                ppfvView.setAttachments(images);
                ppfvView1.getUploadImages(images1 -> {
                    ppfvView1.setAttachments(images1);
                    switch (types){
                        case 1:
                            saveForm();
                            break;
                        case 2:
                        case 3:
                            bpmsubmit();
                            break;
                        case 4:
                            bpmDirect();
                            break;
                        default:
                            setCommitAbled();
                            break;
                    }
                });

            }
        });
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ttv_client:
                    ClientChooseActivity.launchForResult(this, ttvClient.getReserve1(), 20);
                break;
            case R.id.ttv_contract_out_date:
                new DateTimePickerTools(this, ttvContractOutDate.getTitle(), ttvContractOutDate.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                         ttvContractOutDate.setText(date);
                    }
                });
                break;
            case R.id.ttv_contract_out_date_end:
                new DateTimePickerTools(this, ttvContractOutDateEnd.getTitle(), ttvContractOutDateEnd.getText(), new DateTimePickerTools.SingleDatePickerListener() {
                    @Override
                    public void singleDatePicker(String date) {
                        ttvContractOutDateEnd.setText(date);
                    }
                });
                break;
            case R.id.ttv_payway:
                ContractPayWayChooseActivity.launchForResult(this, ttvPayway.getText(), contractPmtTypsEntities, 14);
                break;
        }
    }

    //根据新人员id获取申请人信息
    public void setNewApplicant(String userguid) {
        NetAPI.getPerformanceUserInfo(userguid, "F0009", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                FormCreateEntity form = new Gson().fromJson(result, FormCreateEntity.class);
                fuivData.setUserData(form.getOperatorUser());
            }

            @Override
            public void onErro(String msg,Exception e) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    public void setRefInvoiceAmount(int type) {
        String refAmount = tetRefAmount.getText();
        String ll = ttvRefShuilv.getText();
        String shuiE = tetRefShuie.getText();
        String noshuie = tetRefNoshuie.getText();
        // Types 1 and 2 recompute tax from the amount and rate; other types keep the typed tax and
        // only recompute the net figure.
        if (type == 1 || type == 2) { //重新计算税额
            shuiE = BigDecimalUtil.taxJs(refAmount,ll);
            tetRefShuie.setText(shuiE);
        }
        noshuie = BigDecimalUtil.subtract(refAmount,shuiE);
        tetRefNoshuie.setText(noshuie);
    }

    private void setInvoiceAmount() {
        // The local amount is shown formatted, so signs and thousands separators are removed
        // before the blank check and before it is used as a tax base.
        if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))) {
            ttvShuie.setText("");
            return;
        }
        if (StringUtil.isBlank(tetShuilv.getText().trim())) {
            // A blank tax rate gives a tax of exactly zero rather than an empty field.
            ttvShuie.setText("0.00");
        } else {
            String amount = "";
            // While the flight fields are shown, tax is charged on ticket price plus fuel
            // surcharge only, not on the whole payment.
            if (tetAirlineFuelFee.getVisibility() == View.VISIBLE) {
                amount = tetAirlineFuelFee.getText();
            } else {
                amount = paymentLocalAmount.getText().replace("-", "").replace(",", "");
            }
            ttvShuie.setText(BigDecimalUtil.taxJs(amount, tetShuilv.getText()));
        }
    }
    private void setFlightView(int visible) {
        tetAirlineFuelFee.setVisibility(visible);
        tetAirTicketPrice.setVisibility(visible);
        tetDevelopmentFund.setVisibility(visible);
        tetFuelSurcharge.setVisibility(visible);
        tetOtherTaxes.setVisibility(visible);
        // Hidden flight fields are cleared so that no stale values feed the tax base or get saved.
        if (visible == View.GONE) {
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }
    public void setEditListener() {
        money.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is only a minus sign counts as blank here, so a half-typed negative
                // clears the local amount instead of being parsed.
                if (StringUtil.isBlank(money.getText().replace("-", ""))) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        // With no exchange rate the local amount equals the entered amount, only
                        // reformatted; a blank rate is treated as a rate of 1.
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        // Local amount is amount times rate, rounded half-up to two places, e.g.
                        // 100.005 × 1 gives 100.01 and 250 × 6.4512 gives 1612.80.
                        BigDecimal b = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(b + ""));
                    }
                }
                // Tax is recomputed after the local amount is set, because setInvoiceAmount reads
                // the local amount.
                setInvoiceAmount();
                // The uppercase amount is built from the raw entered text, not from the converted
                // local amount.
                ttvCapAmount.setText(Amount2RMB.convert(editable.toString()));
            }
        });
        paymentExchange.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the amount watcher, a lone "-" is not stripped here, so it reaches the
                // parse step when the rate changes.
                if (StringUtil.isBlank(money.getText())) {
                    paymentLocalAmount.setText("");
                } else {
                    if (StringUtil.isBlank(paymentExchange.getText())) {
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(money.getText()));
                    } else {
                        BigDecimal b = BigDecimalUtil.newBigdecimal(money.getText().toString())
                                .multiply(BigDecimalUtil.newBigdecimal(paymentExchange.getText())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        paymentLocalAmount.setText(MoneyUtils.defaultformatMoney(b + ""));
                    }
                }
                // Setting these fields to their own text fires their watchers, so tax and the net
                // amount are recomputed for the new local amount.
                tetShuilv.setText(tetShuilv.getText());
                ttvShuie.setText(ttvShuie.getText());
            }
        });
        tetAirTicketPrice.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The airline subtotal is always ticket price plus fuel surcharge; development
                // fund and other taxes are not in it.
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetFuelSurcharge.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tetAirlineFuelFee.setText(BigDecimalUtil.add(tetAirTicketPrice.getText(), tetFuelSurcharge.getText()));
            }
        });
        tetAirlineFuelFee.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInvoiceAmount();
            }
        });
        tetShuilv.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInvoiceAmount();
            }
        });
        ttvShuie.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Net amount is the local amount minus tax, e.g. 1,000.00 with tax 60.00 gives
                // 940.00; commas are removed first so the value parses.
                if (!StringUtil.isBlank(paymentLocalAmount.getText().replace("-","").replace(",","")) && !StringUtil.isBlank(ttvShuie.getText())) {
                    BigDecimal b1 = BigDecimalUtil.newBigdecimal(paymentLocalAmount.getText().replace(",",""));
                    BigDecimal b2 = BigDecimalUtil.newBigdecimal(ttvShuie.getText());
                    BigDecimal b3 = b1.subtract(b2);
                    ttvNoshuie.setText(b3.toString());
                } else {
                    // Without tax, the net amount is the local amount with its separators removed.
                    ttvNoshuie.setText(paymentLocalAmount.getText().replace(",",""));
                }
            }
        });
    }

    /**
     * 计算付款明细发生额
     */
    final void setPayAmount() {
        // The JiHui sum is written first, and it is then replaced by the invoice payment sum when
        // multi-currency payment is on or for KeXing.
        setPayAmountJiHui();
        if(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() !=0 || CompanyUtil.KeXing()) {
            List<String> list = new ArrayList<>();
            //显示付款金额
            for (DetailEntity item : paymentFeeList) {
                if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                    list.add(item.getInvPmtAmount());
                }
            }
            money.setText(BigDecimalUtil.add(list));
        }
    }

    private void setPayAmountJiHui() {
        List<String> list = new ArrayList<>();
        //显示付款金额
        for (DetailEntity item : paymentFeeList) {
            if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                // Only rows with an invoice payment amount are counted, but their base amount is
                // what gets summed.
                list.add(item.getAmount().toString());
            }
        }
        money.setText(BigDecimalUtil.add(list));
    }

    /**
     * 检查付款金额合计、付款金额
     * @return 付款金额与费用明细汇总金额是否一致
     */
    private boolean checkPayAmount(){
        if(UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() !=0 && drPaymentFee.getVisibility() == View.VISIBLE){
            List<String> list = new ArrayList<>();
            //显示付款金额
            for (DetailEntity item : paymentFeeList) {
                if (!StringUtil.isBlank(item.getInvPmtAmount())) {
                    list.add(item.getInvPmtAmount());
                }
            }

            // In multi-currency mode the amount must exactly equal the sum of the detail rows'
            // invoice payment amounts.
            if(BigDecimalUtil.compareTo(money.getText(), BigDecimalUtil.add(list)) != 0){
                TostUtil.show("付款金额必须与费用明细汇总金额相同");
                return false;
            }
        }
        return true;
    }

    public void getCostShareInfo(int types) {
        // Cost-share approvers are only fetched when the view exists, is visible and has rows;
        // otherwise the upload runs straight away.
        if(csvDetails == null?true:((csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0)?false:true)){//成本分摊view不存在或者不显示提交时不校验
            saveImage(types);
        }else {//存在成本分摊时先获取成本分摊审批信息
            CostShareApprovalIdEntity entity = new CostShareApprovalIdEntity();
            entity.setFlowCode("F0009");
            entity.setExpIds("");
            entity.setCostShare(csvDetails.getListData());
            NetAPI.getCostShareApprovalIds(new Gson().toJson(entity), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void onSuccess(String result) {
                    ApprovaldsEntity sharegguid = new Gson().fromJson(result, ApprovaldsEntity.class);
                    costShareApproval1 = sharegguid.getCostShareApproval1();
                    costShareApproval2 = sharegguid.getCostShareApproval2();
                    costShareApproval3 = sharegguid.getCostShareApproval3();
                    // The upload starts only after the three approvers are stored, so the save or
                    // submit that follows can read them.
                    saveImage(types);
                }

                @Override
                public void onErro(String msg,Exception e) {
                    // On failure the commit button is enabled again and nothing is uploaded.
                    setCommitAbled();
                }

                @Override
                public void complite() {

                }

                @Override
                public void start() {

                }
            }, TAG);
        }
    }

    private String getExpIds() {
        String expIds = "";
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            for (DetailEntity entity : paymentFeeList) {
                if (entity.getExpId() > 0) {
                    // Each id is wrapped in slashes, e.g. 3 and 7 give "/3//7/"; ids of zero or
                    // below are left out.
                    expIds += "/" + entity.getExpId() + "/";
                }
            }
        }
        return expIds;
    }

    private String getCommitExpIds() {
        // Turns "/3//7/" into "3,7"; one id gives "5", and no ids give an empty string.
        return getExpIds().replace("//", ",").replace("/", "");
    }

    /**
     * 检查字段的完整性
     * @return 完整性检查结果true:完整，false：不完整
     */
    public boolean isDataIntegrity(){
        if(isDataIntegrity == 1){
            for (int i = 0; i < paymentFeeList.size(); i++) {
                // A flag of 1 marks a row as incomplete; the message counts rows from 1.
                if(paymentFeeList.get(i).getIsIntegrity() == 1){//数据不完整
                    TostUtil.show("你选择的第" + (i+1) + "条费用明细不完整,请补充信息后再提交");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 判断是否选中所有项目,当需要验证成本中心和所选项目的关系的时候判断，其他时候直接返回true
     * @return 是否选中所有项目true:选中所有项目，其他时候为真
     */
    public boolean isHasShowAllProj(){
        // This gives false only when the project check is on and a cost center is chosen, so the
        // caller must then check each project.
        return (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0)?false:true;
    }

    /**
     * 判断所选项目与成本中心是否匹配
     */
    public void checkCostCenterProj(int types){
        //写一个请求获取由所选成本中心获取的项目数据
        NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                List<ProjsEntity> entity = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                }.getType());
                // An empty or null project list skips the check, so every row passes.
                if(entity == null?false:entity.size() != 0) {
                    //验证每一项费用明细中的项目是否在这个项目list中
                    for (int i = 0; i < paymentFeeList.size(); i++) {
                        // Rows with no project, or project "0", are not checked.
                        if(paymentFeeList.get(i).getProjId() != null && !paymentFeeList.get(i).getProjId().equals("0")){//如果有设置项目id值,则需要判断是否在所选成本中心的下面
                            ProjsEntity p = new ProjsEntity();
                            p.setId(StringUtil.getInt(paymentFeeList.get(i).getProjId()));
                            // Matching relies on how ProjsEntity defines equality, since the probe
                            // object holds only an id.
                            if(!entity.contains(p)){
                                TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                // On a mismatch the chain stops and nothing further is called.
                                return;
                            }
                        }
                    }
                }
                laimLimitOrProjDept(types);
            }

            @Override
            public void onErro(String msg, Exception err) {

            }

            @Override
            public void complite() {

            }

            @Override
            public void start() {

            }
        },TAG);
    }

    public boolean kexingFormHaveFeeList() {
        if (CompanyUtil.KeXing()) {
           // For KeXing, except for the two listed flows, forms that need fee details must have at
           // least one row.
           if(!this.flowguid.equals("1C488D62-3B6D-47BA-9746-B3540E19C39D") && !this.flowguid.equals("86B03118-63AF-4911-92B8-AEC81FE22C96") && entity.getPaymentExpDetail() == 1 && paymentFeeList.size() <= 0){
               TostUtil.show("请填写费用明细");
               return false;
           }
        }
        return true;
    }

}
