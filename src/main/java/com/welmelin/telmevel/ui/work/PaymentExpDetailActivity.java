/*
 * Shows one expense line read-only. launch packs a list of field settings, a DetailEntity and an
 * int flag into an Intent, and onCreate unpacks them into fields. initView walks the settings to
 * show, hide and retitle each row by field name. initData copies the entity's values into the rows
 * and applies its own visibility rules from invoice type, invoice type code, expense date,
 * overseas, cost type, prepay and accrual values, so its rules decide the final state of any row
 * both methods touch. Some rows carry extra per-row values (setObject, setNum, setReserve1) that
 * initView writes and initData reads or replaces.
 */
package com.welmelin.telmevel.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细页面
 */
public class PaymentExpDetailActivity extends BaseActivity {
    TitleTextView ttvDate;
    TitleTextView ttvInvoiceNumber;
    TitleTextView ttvExpenseType;
    TitleTextView ttvAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvExchangerate;
    TitleTextView ttvBAmount;
    TitleTextView ttvInvoiceType;
    /**
     * This row and the next four have no case in initView; initData alone shows them, for invoice
     * type code 1004, and may hide the fuel fee row again after the expense date check.
     */
    TitleTextView ttvAirlineFuelFee;
    TitleTextView ttvAirTicketPrice;
    TitleTextView ttvDevelopmentFund;
    TitleTextView ttvFuelSurcharge;
    TitleTextView ttvOtherTaxes;
    TitleTextView ttvTaxRate;
    TitleTextView ttvTax;
    TitleTextView ttvExclTac;
    TitleTextView ttvInvCyPmtExchangeRate;
    TitleTextView ttvInvPmtAmount;
    TitleTextView ttvInvPmtAmountExclTax;
    TitleTextView ttvInvPmtTax;
    TitleTextView ttvCostType;
    TitleTextView ttvIsStorage;
    TitleTextView ttvIsPrepay;
    /**
     * Both prepay date rows get their titles in the IsPrepay case, but only initData makes them
     * visible, and only when the entity's isPrepay is "1".
     */
    TitleTextView ttvPrepayDateStart;
    TitleTextView ttvPrepayDateEnd;
    TitleTextView ttvIsAccruedaccount;
    /**
     * Has no case in initView; initData shows it only when IsAccruedaccount is "1" and fills it
     * from the entity's accrued JSON list.
     */
    TitleTextView ttvAccrued;
    TitleTextView ttvCostCenter;
    TitleTextView ttvFeeApp;
    TitleTextView ttvIsSettlement;
    TitleTextView ttvGovernment;
    TitleTextView ttvContract;
    TitleTextView ttvProj;
    TitleTextView ttvProjActivity;
    TitleTextView ttvOverseas;
    TitleTextView ttvNationality;
    TitleTextView ttvTransactionCode;
    TitleTextView ttvHandmadePaper;
    TitleTextView ttvDesc;
    TitleTextView ttvRemark;
    PhotoPickerAndFileView ppfvView;
    /**
     * Receives every Reserved1 to Reserved5 setting in initView and the matching values under the
     * same key names in initData.
     */
    ResevedMainView mReserved;
    TitleTextView ttvAccountItem1;
    TitleTextView ttvAccountItem1Amount;
    TitleTextView ttvAccountItem2;
    TitleTextView ttvAccountItem2Amount;
    TitleTextView ttvAccountItem3;
    TitleTextView ttvAccountItem3Amount;

    /**
     * Read from the VIEW extra; each entry's field name selects the row it configures in initView.
     */
    List<ViewInfoEntity> viewInfoEntities;
    DetailEntity detailEntity;
    /**
     * Read from the ISHASINVOICE extra, taking 0 when the Intent has no such extra.
     */
    private int isHasInvoice;

    /**
     * Starts this screen with its three inputs under the keys VIEW, DATA and ISHASINVOICE, which
     * onCreate reads back.
     */
    public static void launch(Context context, List<ViewInfoEntity> viewInfoEntities,
                              DetailEntity data, int isHasInvoice) {
        Intent intent = new Intent(context, PaymentExpDetailActivity.class);
        intent.putExtra("ISHASINVOICE",isHasInvoice);
        intent.putExtra("DATA",data);
        // The cast requires the caller's list to actually be an ArrayList, because
        // putParcelableArrayListExtra takes only that type; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("VIEW", (ArrayList<ViewInfoEntity>) viewInfoEntities);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three fields are filled before super.onCreate, so they are already set if the base
        // class runs initView or initData during that call.
        viewInfoEntities = getIntent().getParcelableArrayListExtra("VIEW");
        detailEntity = getIntent().getParcelableExtra("DATA");
        isHasInvoice = getIntent().getIntExtra("ISHASINVOICE",0);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.feiyongmingxi));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_payment_exp_detail);
        // Entries apply in list order. A field name with no case is skipped, and if a name appears
        // twice, the later entry's visibility and title win.
        for (ViewInfoEntity info : viewInfoEntities) {
            switch (info.getFieldName()) {
                case "ExpenseDate":

                    setViewShow(info, ttvDate); setViewHintAndTitle(info, ttvDate);
                    break;
                case "InvoiceNo":

                    setViewShow(info, ttvInvoiceNumber); setViewHintAndTitle(info, ttvInvoiceNumber);
                    break;
                case "ExpenseCode":

                    setViewShow(info, ttvExpenseType); setViewHintAndTitle(info, ttvExpenseType);
                    break;
                case "Amount":

                    // For company id 9676 the title is replaced after setViewHintAndTitle, so this
                    // fixed title beats any description. The same override follows on the next
                    // three cases.
                    setViewShow(info, ttvAmount); setViewHintAndTitle(info, ttvAmount); if(UserHelper.getInstance().getUserInfoEntity().getCompanyId()==9676){ttvAmount.setTitle(getString(R.string.fapiaojine));}
                    break;
                case "CurrencyCode":

                    setViewShow(info, ttvCurrency); setViewHintAndTitle(info, ttvCurrency); if(UserHelper.getInstance().getUserInfoEntity().getCompanyId()==9676){ttvCurrency.setTitle(getString(R.string.fapiaobizhong));}
                    break;
                case "ExchangeRate":

                    setViewShow(info, ttvExchangerate); setViewHintAndTitle(info, ttvExchangerate); if(UserHelper.getInstance().getUserInfoEntity().getCompanyId()==9676){ttvExchangerate.setTitle("付款汇率");}
                    break;
                case "LocalCyAmount":

                    setViewShow(info, ttvBAmount); setViewHintAndTitle(info, ttvBAmount); if(UserHelper.getInstance().getUserInfoEntity().getCompanyId()==9676){ttvBAmount.setTitle("报销金额");}
                    break;
                case "InvoiceType":

                    setViewShow(info, ttvInvoiceType); setViewHintAndTitle(info, ttvInvoiceType);
                    break;

                case "TaxRate":

                    setViewShow(info, ttvTaxRate); setViewHintAndTitle(info, ttvTaxRate);
                    break;
                case "Tax":

                    setViewShow(info, ttvTax); setViewHintAndTitle(info, ttvTax);
                    break;
                case "ExclTax":

                    setViewShow(info, ttvExclTac); setViewHintAndTitle(info, ttvExclTac);
                    break;

                case "InvCyPmtExchangeRate":
                    setViewShow(info, ttvInvCyPmtExchangeRate); setViewHintAndTitle(info, ttvInvCyPmtExchangeRate);
                    break;
                case "InvPmtAmount":
                    setViewShow(info, ttvInvPmtAmount); setViewHintAndTitle(info, ttvInvPmtAmount);
                    break;
                case "InvPmtAmountExclTax":
                    setViewShow(info, ttvInvPmtAmountExclTax); setViewHintAndTitle(info, ttvInvPmtAmountExclTax);
                    break;
                case "InvPmtTax":
                    setViewShow(info, ttvInvPmtTax); setViewHintAndTitle(info, ttvInvPmtTax);
                    break;
                case "CostType":

                    setViewShow(info, ttvCostType); setViewHintAndTitle(info, ttvCostType);
                    break;
                case "IsStorage":

                    // Here isShow is stored with setNum rather than applied as visibility. This
                    // row is made visible only in initData, when costType is "0".
                    ttvIsStorage.setNum(info.getIsShow());
                    setViewHintAndTitle(info, ttvIsStorage);
                    break;
                case "IsPrepay":

                    // Sets the two prepay date titles whenever an IsPrepay entry is present,
                    // whatever its isShow value.
                    setViewShow(info, ttvIsPrepay); setViewHintAndTitle(info, ttvIsPrepay);ttvPrepayDateStart.setTitle("预付开始日期");ttvPrepayDateEnd.setTitle("预付结束日期");
                    break;
                case "IsAccruedaccount":

                    setViewShow(info, ttvIsAccruedaccount); setViewHintAndTitle(info, ttvIsAccruedaccount);
                    break;
                case "Government":

                    setViewShow(info, ttvGovernment); setViewHintAndTitle(info, ttvGovernment);
                    break;
                case "CostCenterId":

                    setViewShow(info, ttvCostCenter); setViewHintAndTitle(info, ttvCostCenter);
                    break;
                case "FeeAppNumber":

                    setViewShow(info, ttvFeeApp); setViewHintAndTitle(info, ttvFeeApp);
                    break;
                case "IsSettlement":

                    setViewShow(info, ttvIsSettlement); setViewHintAndTitle(info, ttvIsSettlement);
                    break;
                case "ContractName":

                    setViewShow(info, ttvContract); setViewHintAndTitle(info, ttvContract);
                    break;
                case "ProjId":

                    setViewShow(info, ttvProj); setViewHintAndTitle(info, ttvProj);
                    break;
                case "ProjectActivityLv1Name":

                    setViewShow(info, ttvProjActivity); setViewHintAndTitle(info, ttvProjActivity);
                    break;
                case "Overseas":

                    setViewShow(info, ttvOverseas); setViewHintAndTitle(info, ttvOverseas);
                    break;
                case "Nationality":

                    setViewShow(info, ttvNationality); setViewHintAndTitle(info, ttvNationality);
                    // Besides text and number, the raw isShow value is kept with setObject;
                    // initData's overseas block reads it to decide whether to show this row.
                    ttvNationality.setText(info.getFieldValue());
                    ttvNationality.setNum(info.getMasterId());
                    ttvNationality.setObject(info.getIsShow());
                    break;
                case "NationalityId":

                    // Stores the id from the settings list as reserve1. If initData runs
                    // afterwards with a non-null entity, it overwrites this with the entity's
                    // nationality id.
                    ttvNationality.setReserve1(info.getFieldValue());
                    break;
                case "TransactionCode":

                    setViewShow(info, ttvTransactionCode); setViewHintAndTitle(info, ttvTransactionCode);
                    // The isShow value kept here is checked in initData's overseas block, as for
                    // the nationality row.
                    ttvTransactionCode.setText(info.getFieldValue());
                    ttvTransactionCode.setObject(info.getIsShow());
                    break;
                case "TransactionCodeId":
                    ttvTransactionCode.setReserve1(info.getFieldValue());
                    break;
                case "HandmadePaper":

                    setViewShow(info, ttvHandmadePaper); setViewHintAndTitle(info, ttvHandmadePaper);
                    // Keeps isShow for the overseas check in initData; this row gets its text only
                    // there.
                    ttvHandmadePaper.setObject(info.getIsShow());
                    break;
                case "ExpenseDesc":

                    setViewShow(info, ttvDesc); setViewHintAndTitle(info, ttvDesc);
                    break;
                case "Remark":

                    setViewShow(info, ttvRemark); setViewHintAndTitle(info, ttvRemark);
                    break;
                case "Attachments":

                    // setViewHintAndTitle only sets the title when the description is not blank,
                    // while this call passes the description on even when it is blank.
                    setViewShow(info, ppfvView); setViewHintAndTitle(info, ppfvView); ppfvView.setTitle(info.getDescription());
                    break;
                case "AccountItem":
                    setViewShow(info, ttvAccountItem1); setViewHintAndTitle(info, ttvAccountItem1);
                    break;
                case "AccountItem2":
                    setViewShow(info, ttvAccountItem2); setViewHintAndTitle(info, ttvAccountItem2);
                    break;
                case "AccountItem3":
                    setViewShow(info, ttvAccountItem3); setViewHintAndTitle(info, ttvAccountItem3);
                    break;
                case "AccountItemAmount":
                    setViewShow(info, ttvAccountItem1Amount); setViewHintAndTitle(info, ttvAccountItem1Amount);
                    break;
                case "AccountItemAmount2":
                    setViewShow(info, ttvAccountItem2Amount); setViewHintAndTitle(info, ttvAccountItem2Amount);
                    break;
                case "AccountItemAmount3":
                    setViewShow(info, ttvAccountItem3Amount); setViewHintAndTitle(info, ttvAccountItem3Amount);
                    break;
                // All five reserved keys go to the one composite view, which sorts them out
                // itself.
                case "Reserved1":
                case "Reserved2":
                case "Reserved3":
                case "Reserved4":
                case "Reserved5":
                    mReserved.setReserved(info);
                    break;
            }
        }
        // Called once, after the loop has passed every reserved setting to mReserved.
        mReserved.setClick(false,null);
        reganRule();
    }

    @Override
    public void initData() {
        // With no entity, no row gets a value and only the settings from initView apply.
        if (detailEntity != null) {
            ttvDate.setText(detailEntity.getExpenseDate());
            ttvInvoiceNumber.setText(detailEntity.getInvoiceNo());
            // Category and type are passed to StringUtil.addStr with "/" as the separator
            // argument. The project activity row does the same with its two level names.
            ttvExpenseType.setText(StringUtil.addStr(detailEntity.getExpenseCat(),detailEntity.getExpenseType(),"/"));
            ttvAmount.setText(detailEntity.getAmount().toString());
            ttvCurrency.setText(detailEntity.getCurrency());
            ttvExchangerate.setText(detailEntity.getExchangeRate());
            ttvBAmount.setText(detailEntity.getLocalCyAmount());
            ttvInvoiceType.setText(detailEntity.getInvoiceTypeName());
            // Any invoice type other than the string "1", including null, hides the five tax rows.
            // For example, type "2" with code "1004" hides the tax rows but shows the airline rows
            // below.
            if(!"1".equals(detailEntity.getInvoiceType())){
                ttvTaxRate.setVisibility(View.GONE);
                ttvTax.setVisibility(View.GONE);
                ttvExclTac.setVisibility(View.GONE);
                ttvInvPmtAmountExclTax.setVisibility(View.GONE);
                ttvInvPmtTax.setVisibility(View.GONE);
            }
            // Airline rows are shown only for this code. The expense date check further down can
            // hide the fuel fee row again but leaves the other four visible.
            if("1004".equals(detailEntity.getInvoiceTypeCode())){
                ttvAirlineFuelFee.setText(detailEntity.getAirlineFuelFee());
                ttvAirlineFuelFee.setVisibility(View.VISIBLE);
                ttvAirTicketPrice.setText(detailEntity.getAirTicketPrice());
                ttvAirTicketPrice.setVisibility(View.VISIBLE);
                ttvDevelopmentFund.setText(detailEntity.getDevelopmentFund());
                ttvDevelopmentFund.setVisibility(View.VISIBLE);
                ttvFuelSurcharge.setText(detailEntity.getFuelSurcharge());
                ttvFuelSurcharge.setVisibility(View.VISIBLE);
                ttvOtherTaxes.setText(detailEntity.getOtherTaxes());
                ttvOtherTaxes.setVisibility(View.VISIBLE);
            }
            ttvTaxRate.setText(detailEntity.getTaxRate());
            ttvTax.setText(detailEntity.getTax());
            ttvExclTac.setText(detailEntity.getExclTax());
            ttvContract.setText(detailEntity.getContractName());
            ttvProj.setText(detailEntity.getProjName());
            ttvProjActivity.setText(StringUtil.addStr(detailEntity.getProjectActivityLv1Name(),detailEntity.getProjectActivityLv2Name(),"/"));
            mReserved.setChooseText("Reserved1",detailEntity.getReserved1());
            mReserved.setChooseText("Reserved2",detailEntity.getReserved2());
            mReserved.setChooseText("Reserved3",detailEntity.getReserved3());
            mReserved.setChooseText("Reserved4",detailEntity.getReserved4());
            mReserved.setChooseText("Reserved5",detailEntity.getReserved5());
            // Only 1 reads as yes; 0 or any other number shows no. The raw number is also kept
            // with setNum.
            ttvOverseas.setText(detailEntity.getOverseas() == 1 ? getString(R.string.yes) : getString(R.string.no));
            ttvOverseas.setNum(detailEntity.getOverseas());
            ttvNationality.setText(detailEntity.getNationality());
            // Appending "" turns the id into a string, so a null id becomes the text "null".
            ttvNationality.setReserve1(detailEntity.getNationalityId()+"");
            ttvTransactionCode.setText(detailEntity.getTransactionCode());
            ttvTransactionCode.setReserve1(detailEntity.getTransactionCodeId()+"");
            ttvHandmadePaper.setText(detailEntity.getHandmadePaper() == 1 ? getString(R.string.yes) : getString(R.string.no));
            // When overseas is 1, each of the three rows is shown only if its stored isShow is 1;
            // otherwise it keeps whatever visibility it already had.
            if(detailEntity.getOverseas()==1){
                // getObject holds the raw isShow value stored in initView. A row whose
                // "Nationality", "TransactionCode" or "HandmadePaper" entry was absent from the
                // view list has no value there and stays hidden.
                if(Integer.valueOf(1).equals(ttvNationality.getObject())){
                    ttvNationality.setVisibility(View.VISIBLE);
                }
                if(Integer.valueOf(1).equals(ttvTransactionCode.getObject())){
                    ttvTransactionCode.setVisibility(View.VISIBLE);
                }
                if(Integer.valueOf(1).equals(ttvHandmadePaper.getObject())){
                    ttvHandmadePaper.setVisibility(View.VISIBLE);
                }
            }else{
                // Any overseas value other than 1 hides all three rows, whatever the settings list
                // said.
                ttvNationality.setVisibility(View.GONE);
                ttvTransactionCode.setVisibility(View.GONE);
                ttvHandmadePaper.setVisibility(View.GONE);
            }
            ttvDesc.setText(detailEntity.getExpenseDesc());
            ttvRemark.setText(detailEntity.getRemark());
            ppfvView.setData(detailEntity.getAttachments());
            ttvInvCyPmtExchangeRate.setText(detailEntity.getInvCyPmtExchangeRate());
            ttvInvPmtAmount.setText(detailEntity.getInvPmtAmount());
            ttvInvPmtAmountExclTax.setText(detailEntity.getInvPmtAmountExclTax());
            ttvInvPmtTax.setText(detailEntity.getInvPmtTax());
            // Applies to invoice type codes 1003, 1004 and 1005. It reads the date back from
            // ttvDate, so ttvDate must already hold the expense date, as set at the top of this
            // method.
            if ("1003".equals(detailEntity.getInvoiceTypeCode())
                    || "1004".equals(detailEntity.getInvoiceTypeCode())
                    || "1005".equals(detailEntity.getInvoiceTypeCode())) {//2019/04/01之前的此类发票不显示税相关字段
                // The pattern expects slash-separated year, month and day. Text that does not
                // start in that form throws ParseException.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    // If the expense date falls before the cutoff, the fuel fee row and all tax
                    // rows are hidden. Dates on or after it leave them as already set.
                    if (sdf.parse(ttvDate.getText()).before(sdf.parse("2019/04/01"))) {
                        ttvAirlineFuelFee.setVisibility(View.GONE);
                        ttvTaxRate.setVisibility(View.GONE);
                        ttvTax.setVisibility(View.GONE);
                        ttvExclTac.setVisibility(View.GONE);
                        ttvInvPmtTax.setVisibility(View.GONE);
                        ttvInvPmtAmountExclTax.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    // On a parse failure the rows keep the visibility set above, and the screen
                    // still opens.
                    e.printStackTrace();
                }

            }
            // Only "1" gets the feiyong label; "0", null or any other value gets the other label.
            ttvCostType.setText(getString("1".equals(detailEntity.getCostType()) ? R.string.feiyong : R.string.zibenxingzhichu));
            // The storage row is shown only for exactly "0", so a value such as "2" gets the
            // second label above but no storage row.
            if("0".equals(detailEntity.getCostType())){
                ttvIsStorage.setVisibility(View.VISIBLE);
            }
            ttvIsStorage.setText("1".equals(detailEntity.getIsStorage()) ? getString(R.string.yes) : getString(R.string.no));
            ttvIsPrepay.setText("1".equals(detailEntity.getIsPrepay()) ? getString(R.string.yes) : getString(R.string.no));
            if("1".equals(detailEntity.getIsPrepay())){
                ttvPrepayDateStart.setVisibility(View.VISIBLE);
                ttvPrepayDateEnd.setVisibility(View.VISIBLE);
            }
            // Blank dates show empty text. Otherwise only the first seven characters are kept,
            // which requires the stored value to be at least that long.
            ttvPrepayDateStart.setText(StringUtil.isBlank(detailEntity.getPrepayStartDate())?"":detailEntity.getPrepayStartDate().substring(0, 7));
            ttvPrepayDateEnd.setText(StringUtil.isBlank(detailEntity.getPrepayEndDate())?"":detailEntity.getPrepayEndDate().substring(0, 7));
            ttvIsAccruedaccount.setText("1".equals(detailEntity.getIsAccruedaccount()) ? getString(R.string.yes) : getString(R.string.no));
            if("1".equals(detailEntity.getIsAccruedaccount())){
                ttvAccrued.setVisibility(View.VISIBLE);
                String gsonStr = detailEntity.getAccruedList();
                Gson gson = new Gson();
                Type type = new TypeToken<List<DetailEntity>>(){}.getType();
                // Parses the accrued JSON into DetailEntity objects, of which only
                // getAccruedDetailInfo is used.
                List<DetailEntity> accruedList = gson.fromJson(gsonStr,type);
                String accStr = "";
                // Starts from an empty string and adds each detail through StringUtil.addStr with
                // a newline separator, one item per line.
                for(DetailEntity accruedEntity : accruedList){
                    accStr = StringUtil.addStr(accStr,accruedEntity.getAccruedDetailInfo(),"\n");
                }
                ttvAccrued.setText(accStr);
            }
            ttvCostCenter.setText(detailEntity.getCostCenter());
            // The cost center and fee app rows keep their ids with setReserve1, beside the
            // displayed text.
            ttvCostCenter.setReserve1(detailEntity.getCostCenterId());
            ttvFeeApp.setText(detailEntity.getFeeAppInfo());
            ttvFeeApp.setReserve1(detailEntity.getFeeAppNumber());
            ttvIsSettlement.setText("1".equals(detailEntity.getIsSettlement()) ? getString(R.string.yes) : getString(R.string.no));
            ttvGovernment.setText("1".equals(detailEntity.getGovernment()) ? getString(R.string.yes) : getString(R.string.no));
            ttvAccountItem1.setText(detailEntity.getAccountItem());
            ttvAccountItem1Amount.setText(detailEntity.getAccountItemAmount());
            ttvAccountItem2.setText(detailEntity.getAccountItem2());
            ttvAccountItem2Amount.setText(detailEntity.getAccountItemAmount2());
            ttvAccountItem3.setText(detailEntity.getAccountItem3());
            ttvAccountItem3Amount.setText(detailEntity.getAccountItemAmount3());

        }

    }

    /**
     * Maps isShow 0 to GONE and 1 to VISIBLE. Any other value, or a null argument, leaves the
     * row's visibility unchanged.
     */
    private void setViewShow(ViewInfoEntity info, View view) {
        if (info == null || view == null) {
            return;
        }
        switch (info.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only TitleTextView and PhotoPickerAndFileView get a title; other view types are ignored. A
     * blank description keeps the title already on the view.
     */
    private void setViewHintAndTitle(ViewInfoEntity info, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((TitleTextView) view).setTitle(info.getDescription());
            }
        } else if (view instanceof PhotoPickerAndFileView) {
            if (!StringUtil.isBlank(info.getDescription())) {
                ((PhotoPickerAndFileView) view).setTitle(info.getDescription());
            }
        }
    }

    private void reganRule() {
    }
}
