package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.PaymentTypeEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TravelReviewEditEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.entity.XueQiuDataEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.ApproverView;
import com.welmelin.telmevel.widget.CostShareView;
import com.welmelin.telmevel.widget.DateAndTimeView;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ReservedChildView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing the payment info of a form. It shows or hides the tax fields for the chosen
 * expense type, checks required inputs, and packs the edited values into a TravelReviewEditEntity
 * for the budget check.
 */
public class PaymentInfoEditActivity extends BaseActivity {


    TitleTextView ttvInvoiceType;//发票类型
    TitleEditText tetShuilv;//税率
    TitleEditText ttvShuie;//税额
    LinearLayout llShuie;//税额ll
    TitleTextView ttvNoshuie;//不含税金额
    TitleEditText tetAirlineFuelFee;//航空燃油费
    TitleEditTextAmount tetFuelSurcharge;//燃油附加费
    TitleEditTextAmount tetAirTicketPrice;//机票票面价格
    TitleEditTextAmount tetDevelopmentFund;//民航机场建设基金
    TitleEditTextAmount tetOtherTaxes;//其它税费
    PhotoPickerAndFileView ppfvView1;
    VoiceEditText vetOverreason;
    TitleTextView ttvCapAmount;
    TitleTextView ttvEsamount;
    TitleTextView ttvPayType;
    TitleTextView ttvRefInvoiceType;
    TitleEditText paymentExchange;
    TitleTextView paymentLocalAmount;
    TitleTextView ttvAcceconclusion;
    TitleTextView ttvAccountItem;
    FormUserInfoView fuivData;
    CostShareView csvDetails;
    List<DetailEntity> paymentExpDetails;
    private TitleEditTextFuAmount money;
    private ResevedMainView reserved;
    private List<ExpenseTypeEntity> expenseCodetities;
    private PaymentTypeEntity paymentTypeEntity;
    private ProjsEntity projsEntity;
    private String catcode;
    private String typeCode;
    private String invoiceTypeCode;
    private String typeName;
    private int projectActivityLv1;
    private int projectActivityLv2;
    private int specificexaminer;//是否是雪球
    private int isOverBud;//是否需要预算预警
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    private int isAllowExpand;//是否允许扩展总金额
    private int isSameShareAMT;
    private int taskID;
    private FormSaveHelpEntity saveHelp;
    private List<View> viewList;
    private String noUpdateAmount;
    private ApproverView approver;
    private FormCreateEntity entity;

    /**
     * Only isShow values 0 and 1 change visibility. Any other value leaves the view's current
     * visibility as it is, and a null entity or view does nothing.
     */
    private void setViewShow(ViewInfoEntity entity, View ttvAmount) {
        if (entity == null || ttvAmount == null) {
            return;
        }
        // A switch on an int; getIsShow must not return a null boxed value, or this line throws.
        switch (entity.getIsShow()) {
            case 0:
                ttvAmount.setVisibility(View.GONE);
                break;
            case 1:
                ttvAmount.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A blank description or field value never overwrites the title or text the view already has.
     * Since entity is not null-checked here, callers must pass a non-null entity.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View ttvAmount) {
        // Order matters: the specific title widgets must be tested before the plain TextView
        // branch. A subclass of TextView that matched earlier would lose its title handling.
        if (ttvAmount instanceof TitleTextView) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleTextView) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleTextView) ttvAmount).setText(entity.getFieldValue());
            }
        } else if (ttvAmount instanceof TitleListView) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleListView) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleListView) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditText) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditText) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditText) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditTextAmount) {

            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextAmount) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextAmount) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((TitleEditTextFuAmount) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TitleEditTextFuAmount) ttvAmount).setText(entity.getFieldValue());
            }

        } else if (ttvAmount instanceof DateAndTimeView) {

            // Of the handled widget types, only DateAndTimeView and unmatched views are added to
            // viewList when required. Other required fields must be registered elsewhere.
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((DateAndTimeView) ttvAmount).setTitle(entity.getDescription());
            }
            if (entity.getIsRequired() == 1) {
                viewList.add(ttvAmount);
            }
        } else if (ttvAmount instanceof TextView) {

            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((TextView) ttvAmount).setText(entity.getFieldValue());
            }
        } else if (ttvAmount instanceof VoiceEditText) {
            if (!StringUtil.isBlank(entity.getDescription())) {
                ((VoiceEditText) ttvAmount).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())) {
                ((VoiceEditText) ttvAmount).setText(entity.getFieldValue());
            }
        } else {
            // Views of any unlisted type are only recorded as required. Their title and text are
            // left unchanged.
            if (entity.getIsRequired() == 1) {
                viewList.add(ttvAmount);
            }
        }
    }

    /**
     * 显示税相关
     */
    public void showTax() {

        // With no expense list or no selected type code, every tax field is cleared and hidden.
        // The invoice type number is reset to 0, so a later check of getNum() == 1 fails until it
        // is set again.
        if (expenseCodetities == null || expenseCodetities.size() <= 0 || StringUtil.isBlank(typeCode)) {
            tetShuilv.setText("");
            ttvInvoiceType.setVisibility(View.GONE);
            ttvRefInvoiceType.setText("");
            ttvRefInvoiceType.setNum(0);
            invoiceTypeCode = "";
            tetShuilv.setVisibility(View.GONE);
            llShuie.setVisibility(View.GONE);
            ttvNoshuie.setVisibility(View.GONE);
        } else {
            // Once a code matches, the loop breaks. Non-matching items that come before it hide
            // the fields first, and the match then reveals them again.
            for (ExpenseTypeEntity item : expenseCodetities) {
                // getExpenseCode() must be non-null for every item, because it is the receiver of
                // equals.
                if (item.getExpenseCode().equals(typeCode)) {

                    // An invoice number of 1 is the VAT case. Each tax field shows only when its
                    // reserve flag is the string "1".
                    if (ttvInvoiceType.getNum() == 1) {//增值税发票
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        if (tetShuilv.getReserved1() != null && tetShuilv.getReserved1().equals("1")) {
                            tetShuilv.setVisibility(View.VISIBLE);
                        }
                        if (ttvShuie.getReserved1() != null && ttvShuie.getReserved1().equals("1")) {
                            llShuie.setVisibility(View.VISIBLE);
                        }
                        if (ttvNoshuie.getReserve1() != null && ttvNoshuie.getReserve1().equals("1")) {
                            ttvNoshuie.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For non-VAT invoices, the rate and tax text are cleared so stale tax
                        // values are not sent with the form.
                        if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1")) {
                            ttvInvoiceType.setVisibility(View.VISIBLE);
                        }
                        tetShuilv.setText("");
                        ttvShuie.setText("");
                        tetShuilv.setVisibility(View.GONE);
                        llShuie.setVisibility(View.GONE);
                        ttvNoshuie.setVisibility(View.GONE);
                    }
                    break;
                } else {
                    ttvInvoiceType.setVisibility(View.GONE);
                    tetShuilv.setVisibility(View.GONE);
                    llShuie.setVisibility(View.GONE);
                    ttvNoshuie.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 检查数据
     *
     * @param viewList
     * @return 都填了钰数据返回true
     */
    public boolean checkText(List<View> viewList) {
        // The over-estimate reason is checked only when an estimate is visible and non-zero. The
        // comparison is estimate < money, so a reason is required only when the actual amount
        // exceeds the estimate. For example, estimate 100 and money 120 requires a reason, while
        // 120 against 120 does not.
        if (ttvEsamount.getVisibility() == View.VISIBLE &&
                !StringUtil.isBlank(ttvEsamount.getText()) &&
                !StringUtil.isZero(ttvEsamount.getText())) {
            // money.getText() is passed without removing commas, unlike the other amount parsers
            // in this class.
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(BigDecimalUtil.newBigdecimal(money.getText())) == -1) {
                //实际金额超出预估金额
                if (vetOverreason.getVisibility() == View.VISIBLE && StringUtil.isBlank(vetOverreason.getText())) {

                    TostUtil.show(getString(R.string.approve_please_hint) + vetOverreason.getTitle());
                    return false;
                }
            }
        }

        // This appends to the field viewList, but the loop below walks the parameter. The reserved
        // fields are checked only when the caller passes this.viewList itself. Each call appends
        // them again, so repeated checks accumulate duplicates.
        this.viewList.addAll(reserved.getIsRequired());

        // Validation stops at the first empty field and shows one toast, so list order decides
        // which field the user is told about first.
        for (View v : viewList) {
            if (v instanceof TitleTextView) {
                TitleTextView view = (TitleTextView) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose) + view.getTitle());
                    return false;
                }
            } else if (v instanceof TitleEditText) {
                TitleEditText view = (TitleEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            } else if (v instanceof ReservedChildView) {
                ReservedChildView rcvTime = (ReservedChildView) v;
                if (StringUtil.isBlank(rcvTime.getText())) {
                    TostUtil.show(rcvTime.getToastHint());
                    return false;
                }
            } else if (v instanceof PhotoPickerAndFileView) {
                PhotoPickerAndFileView ppfv = (PhotoPickerAndFileView) v;
                if (ppfv.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose) + ppfv.getTitle());
                    return false;
                }
            } else if (v == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId())
                        || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText view = (VoiceEditText) v;
                if (view.getText() == null || view.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint) + view.getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        return dataEntity;
    }

    /**
     * Validates the edited totals and, if they pass, builds the edit payload and hands it to
     * bpmJudgebudgetData. On any failed check it returns after a toast without calling it.
     */
    public void bpmJudgebudget(int type) {
        // Reset before each check.
        isOverBud = 0;
        // When expansion is not allowed, the new total may not exceed the original. For example,
        // original 500 and new 520 gives -20 < 0, which is rejected, while 480 passes.
        if (isAllowExpand == 0) {
            if (BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(money.getText().replace(",", ""))).compareTo(BigDecimalUtil.newBigdecimal("0")) == -1) {
                TostUtil.show("总金额只能改小");
                return;
            }
        }
        // When a cost share is shown with rows and isSameShareAMT is 0, its total must equal the
        // payable amount exactly. A blank share total skips this check.
        if (csvDetails.getVisibility() == View.VISIBLE && csvDetails.getDataSize() > 0 && isSameShareAMT == 0) {
            if (!StringUtil.isBlank(csvDetails.getTotalAmount()) &&
                    BigDecimalUtil.compareTo(money.getText().replace(",", ""), csvDetails.getTotalAmount()) != 0) {
                TostUtil.show(getString(R.string.feiyongfentanjineyubaoxiaojinexiangtong));
                return;
            }
        }
        TravelReviewEditEntity editEntity = new TravelReviewEditEntity();

        editEntity.setAccountItem(ttvAccountItem.getText());
        editEntity.setAccountItemCode(ttvAccountItem.getReserve1());
        editEntity.setCostCenter(fuivData.getCostCenter());
        editEntity.setCostCenterId(fuivData.getCostCenterId() + "");
        // projsEntity must be set before this call, or this line throws.
        editEntity.setProjId(projsEntity.getId() + "");
        editEntity.setProjName(projsEntity.getProjName());
        editEntity.setTaskId(taskID + "");
        editEntity.setFlowCode("F0009");
        editEntity.setTotalAmount(StringUtil.getIntString(paymentLocalAmount.getText().replace(",", "")));
        editEntity.setCapitalizedAmount(ttvCapAmount.getText());
        editEntity.setAmountPayable(StringUtil.getIntString(money.getText().replace(",", "")));
        editEntity.setExchangeRate(paymentExchange.getText());
        editEntity.setTaxRate(tetShuilv.getText());
        editEntity.setTax(ttvShuie.getText());
        editEntity.setExclTax(ttvNoshuie.getText().replace(",", ""));

        // Amount holds the reduction, not the new total. For example, 500 - 480 gives "20".
        editEntity.setAmount(BigDecimalUtil.newBigdecimal(noUpdateAmount).subtract(BigDecimalUtil.newBigdecimal(money.getText().replace(",", ""))).toString());
        // Cleared here and replaced after the detail list is built below.
        editEntity.setDetailForms(null);

        //费用分摊
        editEntity.setExpenseShare(csvDetails.getListData());

        editEntity.setExpenseCatCode(catcode);
        editEntity.setExpenseCode(typeCode);
        editEntity.setExpenseType(typeName);
        editEntity.setProjectActivityLv1(projectActivityLv1 + "");
        editEntity.setProjectActivityLv1Name(projectActivityLv1Name);
        editEntity.setProjectActivityLv2(projectActivityLv2 + "");
        editEntity.setProjectActivityLv2Name(projectActivityLv2Name);
        // Gson serializes a null list as the string "null", and the loop below needs a non-null
        // list anyway.
        editEntity.setPaymentExpDetails(new Gson().toJson(paymentExpDetails));
        editEntity.setPaymentTyp(ttvPayType.getText());
        editEntity.setPaymentTypId(StringUtil.getIntString(ttvPayType.getReserve1()));
        editEntity.setInvoiceType(ttvInvoiceType.getNum() + "");
        editEntity.setInvoiceTypeCode(StringUtil.getNullString(invoiceTypeCode));
        editEntity.setInvoiceTypeName(ttvInvoiceType.getText());
        editEntity.setAirlineFuelFee(StringUtil.getNullString(tetAirlineFuelFee.getText()));
        editEntity.setAirTicketPrice(StringUtil.getNullString(tetAirTicketPrice.getText()));
        editEntity.setDevelopmentFund(StringUtil.getNullString(tetDevelopmentFund.getText()));
        editEntity.setFuelSurcharge(StringUtil.getNullString(tetFuelSurcharge.getText()));
        editEntity.setOtherTaxes(StringUtil.getNullString(tetOtherTaxes.getText()));

        //编辑明细
        List<TravelReviewEditEntity.DetailForms> detailForms = new ArrayList<>();
        // Each detail is copied field by field into a DetailForms. A new field on DetailEntity
        // will not reach the server unless it is added here.
        for (DetailEntity item : paymentExpDetails) {
            TravelReviewEditEntity.DetailForms forms = new TravelReviewEditEntity.DetailForms();
            forms.setGridOrder(item.getGridOrder() + "");
            forms.setExchangeRate(item.getExchangeRate() + "");
            // getAmount() must be non-null here, unlike the other numeric fields, which are joined
            // with "" and so become "null".
            forms.setAmount(item.getAmount().toString());
            forms.setLocalCyAmount(item.getLocalCyAmount() + "");
            forms.setTax(item.getTax() + "");
            forms.setExclTax(item.getExclTax() + "");
            forms.setTaxRate(item.getTaxRate() + "");
            forms.setInvCyPmtExchangeRate(item.getInvCyPmtExchangeRate());
            forms.setInvPmtAmount(item.getInvPmtAmount());
            forms.setInvPmtTax(item.getInvPmtTax());
            forms.setInvPmtAmountExclTax(item.getInvPmtAmountExclTax());
            forms.setExpenseCat(item.getExpenseCat());
            forms.setExpenseCatCode(item.getExpenseCatCode());
            forms.setExpenseCode(item.getExpenseCode());
            forms.setExpenseIcon(item.getExpenseIcon());
            forms.setExpenseType(item.getExpenseType());
            forms.setInvoiceType(item.getInvoiceType());
            forms.setInvoiceTypeCode(item.getInvoiceTypeCode());
            forms.setInvoiceTypeName(item.getInvoiceTypeName());
            forms.setAirlineFuelFee(item.getAirlineFuelFee());
            forms.setAirTicketPrice(item.getAirTicketPrice());
            forms.setDevelopmentFund(item.getDevelopmentFund());
            forms.setOtherTaxes(item.getOtherTaxes());
            forms.setFuelSurcharge(item.getFuelSurcharge());
            forms.setAccountItem(item.getAccountItem());
            forms.setAccountItemCode(item.getAccountItemCode());
            forms.setAccountItemAmount(item.getAccountItemAmount());
            forms.setAccountItem2(item.getAccountItem2());
            forms.setAccountItemCode2(item.getAccountItemCode2());
            forms.setAccountItemAmount2(item.getAccountItemAmount2());
            forms.setAccountItem3(item.getAccountItem3());
            forms.setAccountItemCode3(item.getAccountItemCode3());
            forms.setAccountItemAmount3(item.getAccountItemAmount3());
            detailForms.add(forms);
        }

        editEntity.setDetailForms(detailForms);
        //雪球
        if (specificexaminer == 1) {
            XueQiuDataEntity xueQiuDataEntity = new XueQiuDataEntity();
            xueQiuDataEntity.setPayCode(paymentTypeEntity.getPayCode());
            xueQiuDataEntity.setPayMode(paymentTypeEntity.getPayMode());
            xueQiuDataEntity.setAcceconclusionId(ttvAcceconclusion.getReserve1());
            xueQiuDataEntity.setAcceconclusionName(ttvAcceconclusion.getText());
            ppfvView1.getUploadImages(list -> {
                xueQiuDataEntity.setFiles(list);
                String xueqiuData = new Gson().toJson(xueQiuDataEntity);
                editEntity.setXueqiudata(xueqiuData);
                bpmJudgebudgetData(editEntity, type);
            });
        } else {
            // An explicit null, so the non-雪球 path sends no 雪球 data.
            editEntity.setXueqiudata(null);
            bpmJudgebudgetData(editEntity, type);
        }

    }
}
