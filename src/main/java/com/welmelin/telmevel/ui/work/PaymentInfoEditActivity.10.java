package com.welmelin.telmevel.ui.work;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.ProcListEntity;
import com.welmelin.telmevel.entity.RecBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.ProcListView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentInfoEditActivity extends BaseActivity {
    TitleTextView ttvHeadOffice;
    TitleEditText tetShuilv;
    TitleEditText ttvShuie;


    TitleTextView paymentLocalAmount;

    TitleEditText tetAirlineFuelFee;
    TitleEditTextAmount tetAirTicketPrice;
    TitleEditTextAmount tetDevelopmentFund;
    TitleEditTextAmount tetFuelSurcharge;
    TitleEditTextAmount tetOtherTaxes;
    List<DetailEntity> paymentExpDetails;


    private String typeCode;
    private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities;
    private ArrayList<String> leftData;
    private HashMap<String, ArrayList<NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity>> rightData;
    private SelectPop pop;
    private String catcode;
    private String cat;
    private String typeName;
    private String typeIcon;
    private String lastAmount;
    private int taskID;
    private int directType;
    private ProcListView procList;
    private TypeHelper typehelper;
    private FormCreateEntity entity;
    private TitleEditTextFuAmount money;
    private TitleTextView costType;
    private String lastBankNo;

    @Override
    protected void initTitle() {
    }


    public void showTypeView() {
        // The picker needs both category lists filled; otherwise a notice is shown instead of an
        // empty picker.
        if (leftData != null && leftData.size() != 0 && rightData != null && rightData.size() != 0) {
            pop = new SelectPop(this, getWindow(), "", rightData, leftData, new SelectPop.OnSelectedFinish() {

                @Override
                public void onSelectedFinish(int firstPos, String first, int secondPos, String second) {
                    // The selection is looked up by the category name, so leftData entries must be
                    // keys in rightData.
                    NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity = rightData.get(first).get(secondPos);
                    costType.setText(entity.getExpenseType());
                    catcode = entity.getExpenseCatCode();
                    cat = entity.getExpenseCat();
                    typeName = entity.getExpenseType();
                    typeCode = entity.getExpenseCode();
                    typeIcon = entity.getExpenseIcon();
                    costType.setText(typeName);
                    Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
// 这一步必须要做,否则不会显示.
                    nav_up.setBounds(0, 0, 60, 60);
                    costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
                    pop.dismiss();

                }
            }, listEntities);
            pop.showAtLocation(findViewById(R.id.activity_main), Gravity.BOTTOM, 0, 0);
        } else {
            TostUtil.show("无相关费用类别");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExpenseType(NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity entity) {
        // Types delivered through the event bus show "category/type", while types picked in the
        // pop show only the type name.
        costType.setText(entity.getExpenseCat() + "/" + entity.getExpenseType());
        catcode = entity.getExpenseCatCode();
        cat = entity.getExpenseCat();
        typeName = entity.getExpenseType();
        typeCode = entity.getExpenseCode();
        typeIcon = entity.getExpenseIcon();

        Drawable nav_up = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
// 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, 60, 60);
        costType.getTv_type2().setCompoundDrawables(null, null, nav_up, null);
        // Tax display is refreshed after every type change, since the type may alter which tax
        // fields apply.
        showTax();

    }

    //请求流程节点
    private void getProcList() {
        NetAPI.getProcList(taskID, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // A blank response leaves the process list hidden; only a parsed result makes it
                // visible.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    ProcListEntity procData = new Gson().fromJson(result, ProcListEntity.class);
                    procList.setData(procData.getTaskProcListEntity());
                    procList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String verrorString, Exception e) {

            }

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }

    //判断是否是直发基于旧单的，如果是旧单，如果需要校验金额，本行金额不允许大于上个页面的，判断
    public boolean isDirect() {
        String newAmount;
        // When the local-amount row is shown, its formatted text (thousand separators) is the
        // amount checked; otherwise the raw input of money is used.
        if (paymentLocalAmount.getVisibility() == View.VISIBLE) {
            newAmount = paymentLocalAmount.getText().replace(",", "");
        } else {
            newAmount=money.getText();
        }
        // directType 2 requires the row amount to equal the old form's amount; any blank side
        // fails. Other values than 2 and 3 always pass.
        if (directType == 2) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                //旧单本行金额，和当前本行金额不一致时报错
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(newAmount)) == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (directType == 3) {
            if (StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && StringUtil.isBlank(newAmount)) {
                return true;
            }
            if (StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                return false;
            }
            if (!StringUtil.isBlank(lastAmount) && !StringUtil.isBlank(newAmount)) {
                //当前本行金额大于旧单本行金额时报错
                if (BigDecimalUtil.newBigdecimal(lastAmount).compareTo(BigDecimalUtil.newBigdecimal(newAmount)) == -1) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        return true;
    }

    //有超标准提示内容时显示弹窗
    public void showDialog(String message) {
        // Nothing is shown for a blank message, and the progress indicator is then left as it is.
        if (StringUtil.isBlank(message)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this,getString(R.string.chaobiaozhuntishi), message, getString(R.string.cancel));
        dialog.show();
        dissmisProgress();
    }

    //匹配开户行
    private void matchBankNo(final String bankNo) {
        // The number is recorded before the request, so it reflects the last number sent, not the
        // last one matched.
        lastBankNo = bankNo;
        NetAPI.matchingbankno(bankNo, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty response clears the head office text so it never shows a bank from a
                // previous number; a failed request leaves the text unchanged.
                if (!StringUtil.isBlank(result)) {
                    RecBankEntity recBank = new Gson().fromJson(result, RecBankEntity.class);
                    ttvHeadOffice.setText(recBank.getRecBankName());
                } else {
                    ttvHeadOffice.setText("");
                }


            }

            @Override
            public void onErro(String verrorString, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    //算增值税金额
    private void setInvoiceAmount() {
        // The sign and separators are stripped first so that a text holding only "-" or "," counts
        // as blank and clears the tax field.
        if (StringUtil.isBlank(paymentLocalAmount.getText().replace("-", "").replace(",", ""))) {
            ttvShuie.setText("");
        } else if (StringUtil.isBlank(tetShuilv.getText().trim())) {
            ttvShuie.setText("0.00");
        } else {
            String invBaseAmount = "";
            //机票类算的是机票燃油费
            if (tetAirlineFuelFee.getVisibility() == View.VISIBLE) {
                invBaseAmount = tetAirlineFuelFee.getText();
            } else {
                invBaseAmount = paymentLocalAmount.getText().replace("-", "").replace(",", "");
            }
            // Tax is derived from the base and the rate text by BigDecimalUtil.taxJs; the base is
            // passed without sign, so the tax is never computed on a negative string here.
            String taxAmount = BigDecimalUtil.taxJs(invBaseAmount, tetShuilv.getText());
            ttvShuie.setText(taxAmount);
        }
    }

    //显示或隐藏机票附加字段，隐藏时清空
    private void setFlightView(int visibleFlag) {
        tetAirlineFuelFee.setVisibility(visibleFlag);
        tetAirTicketPrice.setVisibility(visibleFlag);
        tetDevelopmentFund.setVisibility(visibleFlag);
        tetFuelSurcharge.setVisibility(visibleFlag);
        tetOtherTaxes.setVisibility(visibleFlag);
        // Hidden flight fields are emptied so that stale values are not kept when the expense type
        // changes away from a flight type.
        if (visibleFlag == View.GONE) {
            tetAirlineFuelFee.setText("");
            tetAirTicketPrice.setText("");
            tetDevelopmentFund.setText("");
            tetFuelSurcharge.setText("");
            tetOtherTaxes.setText("");
        }
    }
    //多币种付款时，默认填入各明细付款金额之和
    private void setPayAmount() {
        // Only applies when multi-currency payment is enabled for the user; rows with a blank
        // payment amount are skipped, and the sum overwrites whatever is in money.
        if (UserHelper.getInstance().getUserInfoEntity().getMultiCyPayment() != 0) {
            List<String> paymenToLocalAmounts = new ArrayList<>();
            for (DetailEntity detailEntity : paymentExpDetails) {
                if (!StringUtil.isBlank(detailEntity.getInvPmtAmount())) {
                    paymenToLocalAmounts.add(detailEntity.getInvPmtAmount());
                }
            }
            money.setText(BigDecimalUtil.add(paymenToLocalAmounts));
        }
    }
}
