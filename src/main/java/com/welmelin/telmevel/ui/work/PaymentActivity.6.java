package com.welmelin.telmevel.ui.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.DetailEntity;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.FormCreateEntity;
import com.welmelin.telmevel.entity.FormDataEntity;
import com.welmelin.telmevel.entity.FormSaveHelpEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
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
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

public class PaymentActivity extends BaseActivity {


    private FormCreateEntity entity;
    private FormSaveHelpEntity saveHelp;
    private List<ExpenseTypeEntity> expenseCodetities;
    private String typeCode;
    private String currencyCode;
    private String invoiceTypeCode;
    private int isContractPaymentMethod;
    private ContractEntity item_contract;
    List<DetailEntity> paymentFeeList;
    private List<View> viewList;


    FormUserInfoView fuivData;
    private ResevedMainView reserved;
    CostShareView csvDetails;
    private ApproverView approver;
    PhotoPickerAndFileView ppfvView;
    PhotoPickerAndFileView ppfvView1;

    //子布局
    TitleTextView ttvEsamount;
    private TitleEditTextFuAmount money;
    VoiceEditText vetOverreason;
    TitleEditText tetForeignClient, tetForeignClientAddr, tetForeignBankName, tetForeignBankAccount, tetForeignBankAddr, tetForeignBankCode, tetForeignIbanNo, tetForeignIbanAddress;
    TitleEditText tetShuilv, ttvShuie;
    TitleTextView ttvNoshuie, ttvInvoiceType;
    TitleTextView ttvRefInvoiceType;
    TitleEditTextAmount tetAirTicketPrice, tetDevelopmentFund, tetFuelSurcharge, tetOtherTaxes;
    LinearLayout llForeign, llShuie;

    /**
     * Shows or hides the invoice type, tax and flight fields depending on whether the current
     * expense type is in expenseCodetities. Any path that hides the invoice type also clears the
     * chosen reference invoice type and invoiceTypeCode.
     */
    public void showTax() {
        // With no expense type list or no type code, the tax section is fully hidden and reset.
        if (expenseCodetities != null && expenseCodetities.size() > 0 && !StringUtil.isBlank(typeCode)) {
            boolean istrue = false;
            for (ExpenseTypeEntity entity : expenseCodetities) {
                // getExpenseCode() is dereferenced directly, so a null code in the list throws.
                if (entity.getExpenseCode().equals(typeCode))
                    istrue = true;
            }
            if (istrue) {
                // A num other than 1 is treated as not needing tax: the tax inputs are cleared and
                // hidden, and the invoice choice is reset.
                if (ttvInvoiceType.getNum() != 1) {
                    if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                        ttvInvoiceType.setVisibility(View.VISIBLE);
                    tetShuilv.setText("");
                    ttvShuie.setText("");
                    tetShuilv.setVisibility(View.GONE);
                    llShuie.setVisibility(View.GONE);
                    ttvNoshuie.setVisibility(View.GONE);
                    setFlightView(View.GONE);

                    ttvRefInvoiceType.setText("");
                    ttvRefInvoiceType.setNum(0);
                    invoiceTypeCode = "";

                } else {
                    // Each field is shown again only when its reserve flag is "1", so fields that
                    // the layout left hidden stay hidden.
                    if (ttvInvoiceType.getReserve1() != null && ttvInvoiceType.getReserve1().equals("1"))
                        ttvInvoiceType.setVisibility(View.VISIBLE);
                    if (tetShuilv.getReserved1() != null && tetShuilv.getReserved1().equals("1"))
                        tetShuilv.setVisibility(View.VISIBLE);
                    if (ttvShuie.getReserved1() != null && ttvShuie.getReserved1().equals("1"))
                        llShuie.setVisibility(View.VISIBLE);
                    if (ttvNoshuie.getReserve1() != null && ttvNoshuie.getReserve1().equals("1"))
                        ttvNoshuie.setVisibility(View.VISIBLE);
                    // The flight fields come back only for invoice type 1004.
                    if ("1004".equals(invoiceTypeCode)) {
                        setFlightView(View.VISIBLE);
                    }
                }
            } else {
                ttvInvoiceType.setVisibility(View.GONE);

                ttvRefInvoiceType.setText("");
                ttvRefInvoiceType.setNum(0);
                invoiceTypeCode = "";

                setFlightView(View.GONE);
                tetShuilv.setVisibility(View.GONE);
                llShuie.setVisibility(View.GONE);
                ttvNoshuie.setVisibility(View.GONE);
            }
        } else {
            tetShuilv.setText("");
            ttvInvoiceType.setVisibility(View.GONE);

            setFlightView(View.GONE);
            ttvRefInvoiceType.setText("");
            ttvRefInvoiceType.setNum(0);
            invoiceTypeCode = "";

            tetShuilv.setVisibility(View.GONE);
            llShuie.setVisibility(View.GONE);
            ttvNoshuie.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the form before submission and shows a toast for the first problem found; returns
     * false on that first failure and true only when every check passes. It adds views to the
     * given list as it goes, so the list is changed by the call.
     */
    public boolean checkText(List<View> viewList) {
        // Only non-CNY currencies are blocked from these invoice types; the codes are matched by
        // substring against one concatenated string, so any fragment of it (for example "0031")
        // also matches.
        if (!"CNY".equals(currencyCode) && !StringUtil.isBlank(invoiceTypeCode) && "1003100410051006".contains(invoiceTypeCode)) {
            TostUtil.show(getString(R.string.bizhongbushirenminbifapiaoleixing));
            return false;
        }
        // The over-standard reason is needed only when a visible, non-zero standard amount is less
        // than the entered amount and the reason field is shown and empty.
        if (ttvEsamount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(ttvEsamount.getText())
                && !StringUtil.isZero(ttvEsamount.getText())) {
            if (BigDecimalUtil.newBigdecimal(ttvEsamount.getText()).compareTo(
                    (BigDecimalUtil.newBigdecimal(money.getText()))) == -1 && vetOverreason.getVisibility() == View.VISIBLE
                    && StringUtil.isBlank(vetOverreason.getText())) {
                TostUtil.show(getString(R.string.approve_please_hint)
                        + vetOverreason.getTitle());
                return false;
            }
        }
        // Order matters: the user-info views are inserted at the front of the caller's list, so
        // their emptiness is reported before any other field.
        viewList.addAll(0, fuivData.getViewList());
        // This appends to the field viewList, not the parameter; when the caller passes a
        // different list, the reserved required views are never checked in this call.
        this.viewList.addAll(reserved.getIsRequired());
        // Foreign payee fields are dropped from the required list whenever their container is
        // hidden, even if they were marked required by the form layout.
        if (llForeign.getVisibility() == View.GONE) {
            viewList.remove(tetForeignClient);
            viewList.remove(tetForeignClientAddr);
            viewList.remove(tetForeignBankName);
            viewList.remove(tetForeignBankAccount);
            viewList.remove(tetForeignBankAddr);
            viewList.remove(tetForeignBankCode);
            viewList.remove(tetForeignIbanNo);
            viewList.remove(tetForeignIbanAddress);
        }
        // The four flight amount fields become required only while the flight section is visible;
        // they are added on every call, so repeated calls with the same list add duplicates, and
        // the first empty one still stops the check.
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE) {
            viewList.add(tetAirTicketPrice);
            viewList.add(tetDevelopmentFund);
            viewList.add(tetFuelSurcharge);
            viewList.add(tetOtherTaxes);
        }
        // Tax rate and tax amount are exempt while their row is hidden; tetShuilv itself is tested
        // through llShuie, not its own visibility.
        if (llShuie.getVisibility() == View.GONE) {
            viewList.remove(tetShuilv);
            viewList.remove(ttvShuie);
        }
        // TitleListView and ReservedChildView entries are checked even when hidden; the other
        // widget types are checked only while visible.
        for (final View v : viewList) {
            if (v instanceof TitleTextView && v.getVisibility() == View.VISIBLE) {
                TitleTextView textView = (TitleTextView) v;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + textView.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleListView) {
                TitleListView textView = (TitleListView) v;
                if (textView.getText() == null || textView.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + textView.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditText && v.getVisibility() == View.VISIBLE) {
                TitleEditText editText = (TitleEditText) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditTextAmount && v.getVisibility() == View.VISIBLE) {
                TitleEditTextAmount editText = (TitleEditTextAmount) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
            if (v instanceof TitleEditTextFuAmount && v.getVisibility() == View.VISIBLE) {
                TitleEditTextFuAmount editText = (TitleEditTextFuAmount) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }

            if (v instanceof ReservedChildView) {
                ReservedChildView childView = (ReservedChildView) v;
                if (StringUtil.isBlank(childView.getText())) {
                    TostUtil.show(childView.getToastHint());
                    return false;
                }
            } else if (v == ppfvView) {
                if (ppfvView.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + ppfvView.getTitle());
                    return false;
                }
            } else if (v == ppfvView1) {
                if (ppfvView1.getAllFileSize() == 0) {
                    TostUtil.show(getString(R.string.approve_please_choose)
                            + ppfvView1.getTitle());
                    return false;
                }
            } else if (v == approver) {
                if (StringUtil.getInstance().isNullStr(saveHelp.getFirstHandlerUserId()) || StringUtil.isBlank(saveHelp.getFirstHandlerUserName())) {
                    TostUtil.show(getString(R.string.please_choose_approver));
                    return false;
                }
            } else if (v instanceof VoiceEditText) {
                VoiceEditText editText = (VoiceEditText) v;
                if (editText.getText() == null || editText.getText().equals("")) {
                    TostUtil.show(getString(R.string.approve_please_hint)
                            + editText.getTitle());
                    return false;
                }
            }
        }
        // When the flight section is shown, its four parts must add up to the entered amount
        // exactly, for example 800 + 50 + 100 + 50 = 1000 against a total of 1000; any difference
        // fails the check.
        if(tetAirTicketPrice.getVisibility()==View.VISIBLE) {
            String sub=BigDecimalUtil.add(new String[]{tetAirTicketPrice.getText(),tetDevelopmentFund.getText(),tetFuelSurcharge.getText(),tetOtherTaxes.getText()});
            if(BigDecimalUtil.compareTo(money.getText(),sub)!=0){
                TostUtil.show(getString(R.string.jipiaojinejiaoyan));
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the main form data and detail tables into one entity for local saving or
     * submission.
     */
    public FormDataEntity getDateFormLocal() {
        FormDataEntity dataEntity = new FormDataEntity();
        dataEntity.addFormMainEntity(getFormMainDate());
        dataEntity.addFormDetileEntity(csvDetails.getTableData("Sa_PaymentAppShare"));
        // The contract detail table is included only for contract payment mode 1 with a non-zero
        // task id.
        if (isContractPaymentMethod == 1 && item_contract != null && item_contract.getTaskId() != 0)
            dataEntity.addFormDetileEntity(getFormDetailData());
        // getOverDateExpense() runs only when payment fee lines exist; both branches then add the
        // same two detail tables.
        if (paymentFeeList != null && paymentFeeList.size() > 0) {
            getOverDateExpense();
            dataEntity.addFormDetileEntity(getPaymentFeeData());
            dataEntity.addFormDetileEntity(getAccruedDetail());
        } else {
            dataEntity.addFormDetileEntity(getPaymentFeeData());
            dataEntity.addFormDetileEntity(getAccruedDetail());
        }

        return dataEntity;
    }



    //设置控件显示的隐藏
    private void setViewShow(ViewInfoEntity infoEntity, View view) {
        if (infoEntity != null && view != null) {
            if (infoEntity.getIsShow() == 0) {
                //不显示
                view.setVisibility(View.GONE);
            }else if(infoEntity.getIsShow() == 1){
                view.setVisibility(View.VISIBLE);
            }
        }
    }


    //设置控件提示  是否必填 是否显示
    private void setViewHintAndTitle(ViewInfoEntity infoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleTextView) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleTextView) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleTextView) view).setHint(infoEntity.getTips() +getString(R.string.approve_required_choose));
                } else {
                    ((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleListView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleListView) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleListView) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleListView) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleListView) view).setHint(infoEntity.getTips() +getString(R.string.approve_required_choose));
                } else {
                    ((TitleListView) view).setHint(getString(R.string.approve_required_choose));
                }
            }
        } else if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditText) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);

                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditText) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditTextAmount) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextAmount) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((TitleEditTextFuAmount) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TitleEditTextFuAmount) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextFuAmount) view).setContentHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((TitleEditTextFuAmount) view).setContentHint(infoEntity.getTips() +getString(R.string.approve_required));
                } else {
                    ((TitleEditTextFuAmount) view).setContentHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof DateAndTimeView) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((DateAndTimeView) view).setTitle(infoEntity.getDescription());
            }
            if (infoEntity.getIsRequired() == 1) {
                //必填
                viewList.add(view);
            }
        } else if (view instanceof TextView) {
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((TextView) view).setText(infoEntity.getFieldValue());
            }
        } else if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(infoEntity.getDescription());
            }
            if (!StringUtil.isBlank(infoEntity.getFieldValue())) {
                ((VoiceEditText) view).setText(infoEntity.getFieldValue());
            }
            if (infoEntity.getIsRequired() == 0) {
                //非必填
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(infoEntity.getTips());
                }
            } else if (infoEntity.getIsRequired() == 1) {

                //必填
                viewList.add(view);
                if (!StringUtil.isBlank(infoEntity.getTips())) {
                    ((VoiceEditText) view).setHint(infoEntity.getTips() + getString(R.string.approve_required));
                } else {
                    ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                }
            }
        } else if (view instanceof SelectEditText) {
            if (!StringUtil.isBlank(infoEntity.getDescription())) {
                ((SelectEditText) view).setTitle(infoEntity.getDescription());
            }
        }
        else if (infoEntity.getIsRequired() == 1) {
            //必填
            viewList.add(view);

        }
    }

}
