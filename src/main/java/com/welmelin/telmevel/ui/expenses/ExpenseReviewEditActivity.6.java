package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.event.ExpenseInvSettingDtosEntity;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.EditTypeUtil;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import java.util.List;

/**
 * Edit screen for one expense line. initViewShow fills its widgets from the server's form field
 * list, and it holds the values that the list carries outside any widget.
 */
public class ExpenseReviewEditActivity extends BaseActivity {
    private String lastAmount;
    private List<ViewInfoEntity> formFields;
    private int isAllowModCostCgyOrInvAmt;
    private List<ExpenseInvSettingDtosEntity> invSettingDtosEntities;
    private CityInfoEntity cityInfoEntity;
    private int projectActivityLv1;

    /**
     * Walks formFields in list order and binds each entry by its field name. Several cases read
     * state left by earlier entries, so the result depends on the server's order. For example,
     * ExpenseIcon needs typeIcon, InvoiceNo checks ttvHasinvoice, and Nationality reads
     * ttvOverseas. Entries with a null or empty name are skipped. Unknown names fall through the
     * switch and are ignored.
     */
    public void initViewShow() {
        for (int i = 0; i < formFields.size(); i++) {
            final ViewInfoEntity entity = formFields.get(i);
            // A null field name would make the string switch throw a NullPointerException, so such
            // entries are skipped before the switch.
            if (StringUtil.getInstance().isNullStr(entity.getFieldName()))
                continue;

            switch (entity.getFieldName()) {
                case "ClaimType":
                    setViewShow(entity, ttvBxtype);
                    setViewHintAndTitle(entity, ttvBxtype);
                    break;
                case "Amount":
                    setViewShow(entity, tetAmount);
                    setViewHintAndTitle(entity, tetAmount);
                    // Keeps the amount as the server first sent it. Code elsewhere in the class
                    // can compare later edits against it.
                    lastAmount = entity.getFieldValue();
                    // Company id 9676 gets its own set of titles for the amount, currency,
                    // exchange rate and local amount fields. Every other company keeps the
                    // description sent with the field.
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetAmount.setTitle(getString(R.string.fapiaojine));
                    }
                    break;
                case "CurrencyCode":
                    setViewShow(entity, ttvCurrency);
                    setViewHintAndTitle(entity, ttvCurrency);
                    currencyCode = entity.getFieldValue();
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        ttvCurrency.setTitle(getString(R.string.fapiaobizhong));
                    }
                    break;
                case "Currency":
                    setfieldValue(entity, ttvCurrency);
                    break;
                case "ExchangeRate":
                    setViewShow(entity, tetHuilv);
                    setViewHintAndTitle(entity, tetHuilv);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {
                        tetHuilv.setTitle("付款汇率");
                    }
                    break;
                case "LocalCyAmount":
                    setViewShow(entity, ttvBamount);
                    setViewHintAndTitle(entity, ttvBamount);
                    if (UserHelper.getInstance().getUserInfoEntity().getCompanyId() == 9676) {

                        ttvBamount.setTitle("报销金额");
                    }
                    break;
                case "InvoiceType":
                    setViewHintAndTitle(entity, ttvInvoiceType);
                    // The isShow flag is stored as a string in reserve1 instead of being applied
                    // with setViewShow, so visibility for this field is decided elsewhere.
                    ttvInvoiceType.setReserve1(entity.getIsShow() + "");
                    // The type code is parsed only when it is non-blank and numeric. Any other
                    // value leaves the view's num unchanged rather than throwing.
                    if (!StringUtil.isBlank(entity.getFieldValue()) && StringUtil.isNumeric(entity.getFieldValue())) {
                        ttvInvoiceType.setNum(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "InvoiceTypeName":
                    ttvInvoiceType.setText(entity.getFieldValue());
                    break;
                case "AirlineFuelFee":
                    ttvAirlineFuelFee.setText(entity.getFieldValue());
                    break;
                case "AirTicketPrice":
                    tetAirTicketPrice.setText(entity.getFieldValue());
                    break;
                case "DevelopmentFund":
                    tetDevelopmentFund.setText(entity.getFieldValue());
                    break;
                case "FuelSurcharge":
                    tetFuelSurcharge.setText(entity.getFieldValue());
                    break;
                case "OtherTaxes":
                    tetOtherTaxes.setText(entity.getFieldValue());
                    break;
                case "TaxRate":
                    setViewHintAndTitle(entity, ttvTaxRate);
                    ttvTaxRate.setReserve1(entity.getIsShow() + "");
                    break;
                case "Tax":
                    setViewHintAndTitle(entity, tetTax);
                    tetTax.setReserved(entity.getIsShow() + "");
                    break;
                case "ExclTax":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        // Every comma in the value is replaced with the digit 0, not removed. For
                        // example, "1,234" becomes "10234".
                        entity.setFieldValue(entity.getFieldValue().replace(",", "0"));
                    }
                    tetExclTax.setReserved(entity.getIsShow() + "");
                    setViewHintAndTitle(entity, tetExclTax);
                    setfieldValue(entity, tetExclTax);
                    break;
                case "InvCyPmtExchangeRate":
                    setViewShow(entity, tetInvCyPmtExchangeRate);
                    setViewHintAndTitle(entity, tetInvCyPmtExchangeRate);
                    break;
                case "InvPmtAmount":
                    setViewShow(entity, ttvInvPmtAmount);
                    setViewHintAndTitle(entity, ttvInvPmtAmount);
                    break;
                case "InvPmtTax":
                    setViewShow(entity, tetInvPmtTax);
                    setViewHintAndTitle(entity, tetInvPmtTax);
                    tetInvPmtTax.setReserved(entity.getIsShow() + "");
                    break;
                case "InvPmtAmountExclTax":
                    setViewShow(entity, tetInvPmtAmountExclTax);
                    setViewHintAndTitle(entity, tetInvPmtAmountExclTax);
                    tetInvPmtAmountExclTax.setReserved(entity.getIsShow() + "");
                    break;
                case "ExpenseCode":
                    setViewShow(entity, ttvCategory);
                    setViewHintAndTitle(entity, ttvCategory);
                    // When fromType is 3, the expense code from the form does not overwrite
                    // typeCode, so a code set before this method runs is kept.
                    if (fromType != 3) {
                        typeCode = entity.getFieldValue();
                    }
                    break;
                case "ExpenseType":
                    typeName = entity.getFieldValue();
                    // ExpenseType and ExpenseCat both rebuild the category text as cat/typeName.
                    // Whichever arrives second produces the full label, and the first shows only
                    // half of it.
                    ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "ExpenseIcon":
                    typeIcon = entity.getFieldValue();
                    // The icon drawable is looked up from the stored icon code. setBounds is
                    // required because setCompoundDrawables draws nothing for a drawable with
                    // empty bounds. The icon is drawn at 60 by 60 pixels.
                    Drawable drawable = getResources().getDrawable(
                            typehelper.getIcByCode(typeIcon, 2));
                    drawable.setBounds(0, 0, 60, 60);
                    ttvCategory.getTv_type2().setCompoundDrawables(null, null, drawable, null);
                    break;

                case "ExpenseCatCode":
                    catcode = entity.getFieldValue();
                    break;
                case "ExpenseCat":
                    cat = entity.getFieldValue();
                    ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                    break;
                case "Tag":
                    expensetag = entity.getFieldValue();
                    // The expense tag decides which groups of detail views are shown. Passing
                    // false to showExpenseHideView is a flag whose meaning is defined in that
                    // method.
                    showExpenseHideView(expensetag, false);
                    break;
                case "ExpenseItemCode":
                    setViewHintAndTitle(entity, ttvCategoryItem);
                    // The item view's num holds the isShow flag. ExpenseItemCat reads it later, so
                    // ExpenseItemCode must come first in the list.
                    ttvCategoryItem.setNum(entity.getIsShow());
                    expenseItemCode = entity.getFieldValue();
                    break;
                case "ExpenseItemType":
                    expenseItemType = entity.getFieldValue();
                    break;
                case "ExpenseItemCatCode":
                    expenseItemCatCode = entity.getFieldValue();
                    break;
                case "ExpenseItemCat":
                    expenseItemCat = entity.getFieldValue();
                    // The item row is shown only when its isShow flag is 1 and at least one of the
                    // cat and type parts is non-blank. ExpenseItemType must already have been read
                    // when this runs, or its part is missing from the label.
                    if (ttvCategoryItem.getNum() == 1) {
                        if (!StringUtil.isBlank(expenseItemType) || !StringUtil.isBlank(expenseItemCat)) {
                            ttvCategoryItem.setVisibility(View.VISIBLE);
                            ttvCategoryItem.setText(StringUtil.addStr(expenseItemCat, expenseItemType, "/"));
                        }
                    }

                    break;
                case "ExpenseDate":
                    setViewShow(entity, ttvDate);
                    setViewHintAndTitle(entity, ttvDate);
                    setfieldValue(entity, ttvDate);
                    break;
                case "PayTypeId":
                    setViewShow(entity, ttvPayway);
                    setViewHintAndTitle(entity, ttvPayway);
                    break;
                case "PayType":
                    ttvPayway.setText(entity.getFieldValue());
                    break;
                case "InvoiceNo":
                    setViewShow(entity, tetInvoicenum);
                    setViewHintAndTitle(entity, tetInvoicenum);
                    oldInvoceNum = entity.getFieldValue();
                    // The invoice number is hidden when HasInvoice, read earlier, was "0". If
                    // HasInvoice comes later in the list, that case hides the number itself.
                    if ("0".equals(ttvHasinvoice.getReserve1())) {
                        tetInvoicenum.setVisibility(View.GONE);
                    }
                    // When cost category or invoice amount changes are allowed and
                    // CompanyUtil.isAnMeiTe() holds, the invoice number field is switched off for
                    // editing.
                    if (isAllowModCostCgyOrInvAmt == 1 && CompanyUtil.isAnMeiTe()) {
                        tetInvoicenum.setContentEnable("");
                    }
                    break;
                case "HasInvoice":
                    setViewShow(entity, ttvHasinvoice);
                    setViewHintAndTitle(entity, ttvHasinvoice);
                    // A blank HasInvoice value falls back to the setting whose type is 1 and
                    // stores "1". With several matching settings, the last one's name wins.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        // invSettingDtosEntities must be non-null here. An empty list leaves the
                        // text unset, but reserve1 is still stored.
                        for (ExpenseInvSettingDtosEntity setInvEntity : invSettingDtosEntities) {
                            if (setInvEntity.getType() == 1) {
                                ttvHasinvoice.setText(setInvEntity.getName());
                            }
                        }
                        ttvHasinvoice.setReserve1("1");
                    } else {
                        ttvHasinvoice.setReserve1(entity.getFieldValue());
                        if ("0".equals(ttvHasinvoice.getReserve1())) {
                            tetInvoicenum.setVisibility(View.GONE);
                        }
                        for (ExpenseInvSettingDtosEntity setInvEntity : invSettingDtosEntities) {
                            // The setting is matched by comparing the string form of its int type
                            // with the raw field value. For example, type 2 matches "2" but not "
                            // 2" or "02".
                            if (String.valueOf(setInvEntity.getType()).equals(entity.getFieldValue())) {
                                ttvHasinvoice.setText(setInvEntity.getName());
                            }
                        }
                    }

                    break;
                case "NoInvReason":
                    tetNoinvoiceReason.setText(entity.getFieldValue());
                    tetNoinvoiceReason.getContent().setHint(entity.getTips());
                    tetNoinvoiceReason.setTitle(entity.getDescription());
                    tetNoinvoiceReason.setIsNotNull(entity.getIsRequired());
                    tetNoinvoiceReason.setReserved1(entity.getIsShow() + "");
                    // The reason view is shown only for HasInvoice "0" when its own isShow is 1.
                    // This case needs HasInvoice to have come earlier, or reserve1 may still be
                    // null and equals will throw.
                    if (ttvHasinvoice.getReserve1().equals("0") && tetNoinvoiceReason.getReserved1().equals("1")) {
                        tetNoinvoiceReason.setVisibility(View.VISIBLE);
                    }
                    break;

                case "ReplExpenseCode"://替代类型Code
                    ttvReplExpense.setIsNotNull(entity.getIsRequired());
                    ttvReplExpense.setReserve1(entity.getFieldValue());
                    ttvReplExpense.setTitle(entity.getDescription());
                    ttvReplExpense.setHint(entity.getTips());
                    ttvReplExpense.setNum(entity.getIsShow());
                    // A replacement expense type applies when HasInvoice is "2". Its row is shown
                    // only if the field's isShow is 1.
                    if (ttvHasinvoice.getReserve1().equals("2"))
                        if (ttvReplExpense.getNum() == 1) {
                            ttvReplExpense.setVisibility(View.VISIBLE);
                        }


                    // With HasInvoice "2", the no-invoice reason is also shown if its isShow is 1.
                    // This reads reserved1, which NoInvReason sets, so a null there throws.
                    if (ttvHasinvoice.getReserve1().equals("2"))
                        if (tetNoinvoiceReason.getReserved1().equals("1")) {
                            tetNoinvoiceReason.setVisibility(View.VISIBLE);
                        }
                    break;
                case "ReplExpenseType"://替代类型Type
                    ttvReplExpense.setText(entity.getFieldValue());
                    break;

                case "Attachments":
                    ppfvView.setData(entity);
                    if (!StringUtil.isBlank(entity.getTips())) {
                        tetAttachmentsTips.setVisibility(View.VISIBLE);
                        tetAttachmentsTips.setText(entity.getTips());
                    }
                    break;
                case "Files":
                    ppfvView1.setData(entity);

                    if (!StringUtil.isBlank(entity.getTips())) {
                        tetFilesTips.setVisibility(View.VISIBLE);
                        tetFilesTips.setText(entity.getTips());
                    }
                    break;
                case "CostCenterId":
                    setViewShow(entity, ttvCenter);
                    setViewHintAndTitle(entity, ttvCenter);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        // A non-blank value that is not an integer makes Integer.parseInt throw
                        // NumberFormatException. The same holds for ProjId, ClientId, CityType,
                        // DataSource and FP_ActTyp.
                        item_tcCenter.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "CostCenter":
                    setfieldValue(entity, ttvCenter);
                    item_tcCenter.setCostCenter(entity.getFieldValue());
                    break;
                case "ProjId":
                    setViewShow(entity, ttvProj);
                    setViewHintAndTitle(entity, ttvProj);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_projs.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ProjName":
                    setfieldValue(entity, ttvProj);
                    item_projs.setProjName(entity.getFieldValue());
                    break;
                case "ProjMgrUserId":
                    item_projs.setProjMgrUserId(entity.getFieldValue());
                    break;
                case "ProjMgr":
                    item_projs.setProjMgr(entity.getFieldValue());
                    break;
                case "ProjectActivityLv1":
                    // StringUtil.getInt is used here instead of Integer.parseInt, as for
                    // ProjectActivityLv2.
                    projectActivityLv1 = StringUtil.getInt(entity.getFieldValue());
                    break;
                case "ProjectActivityLv1Name":
                    setViewShow(entity, ttvProjActivity);
                    setViewHintAndTitle(entity, ttvProjActivity);
                    projectActivityLv1Name = entity.getFieldValue();
                    break;
                case "ProjectActivityLv2":
                    projectActivityLv2 = StringUtil.getInt(entity.getFieldValue());
                    break;
                case "ProjectActivityLv2Name":
                    projectActivityLv2Name = entity.getFieldValue();
                    // The activity label is built as lv1Name/lv2Name, so ProjectActivityLv1Name
                    // must come before ProjectActivityLv2Name.
                    ttvProjActivity.setText(StringUtil.addStr(projectActivityLv1Name,
                            projectActivityLv2Name, "/"));
                    break;

                case "ClientId":
                    setViewShow(entity, ttvClient);
                    setViewHintAndTitle(entity, ttvClient);
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        item_client.setId(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "ClientName":
                    setfieldValue(entity, ttvClient);
                    item_client.setName(entity.getFieldValue());
                    break;
                case "SupplierId":
                    setViewShow(entity, ttvSupplier);
                    setViewHintAndTitle(entity, ttvSupplier);
                    break;
                case "SupplierName":
                    setfieldValue(entity, ttvSupplier);
                    break;
                case "Overseas":
                    setViewShow(entity, ttvOverseas);
                    setViewHintAndTitle(entity, ttvOverseas);
                    ttvOverseas.setText(getString("1".equals(entity.getFieldValue()) ? R.string.yes
                            : R.string.no));
                    // The overseas flag is stored as num 1 or 0. Nationality, TransactionCode and
                    // HandmadePaper read it, so Overseas must come before them in the list.
                    ttvOverseas.setNum("1".equals(entity.getFieldValue()) ? 1 : 0);
                    break;
                case "Nationality":
                    setViewShow(entity, ttvNationality);
                    setViewHintAndTitle(entity, ttvNationality);
                    ttvNationality.setText(entity.getFieldValue());
                    // num holds the master id and object holds isShow. The view stays visible only
                    // when the expense is overseas and the field's isShow is 1.
                    ttvNationality.setNum(entity.getMasterId());
                    ttvNationality.setObject(entity.getIsShow());
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvNationality.setVisibility(View.GONE);
                    }
                    break;
                case "NationalityId":
                    ttvNationality.setReserve1(entity.getFieldValue());
                    break;
                case "TransactionCode":
                    setViewShow(entity, ttvTransactionCode);
                    setViewHintAndTitle(entity, ttvTransactionCode);
                    ttvTransactionCode.setText(entity.getFieldValue());
                    ttvTransactionCode.setObject(entity.getIsShow());
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvTransactionCode.setVisibility(View.GONE);
                    }
                    break;
                case "TransactionCodeId":
                    ttvTransactionCode.setReserve1(entity.getFieldValue());
                    break;
                case "HandmadePaper":
                    setViewShow(entity, ttvHandmadePaper);
                    setViewHintAndTitle(entity, ttvHandmadePaper);
                    ttvHandmadePaper.setObject(entity.getIsShow());
                    ttvHandmadePaper.setText(getString("1".equals(entity.getFieldValue()) ? (R.string.yes)
                            : (R.string.no)));
                    if (ttvOverseas.getNum() == 1 && entity.getIsShow() == 1) {

                    } else {
                        ttvHandmadePaper.setVisibility(View.GONE);
                    }
                    break;

                case "ExpenseDesc":
                    setViewShow(entity, tetFreetext);
                    setViewHintAndTitle(entity, tetFreetext);
                    break;
                case "AccountItemCode":
                    ttvAccountItem.setReserve1(entity.getFieldValue());
                    break;
                case "AccountItem":
                    setViewShow(entity, ttvAccountItem);
                    setViewHintAndTitle(entity, ttvAccountItem);
                    // When the edit type disallows changing the account item, the content is
                    // disabled. Otherwise this activity handles clicks on the item.
                    if (!EditTypeUtil.getAccountItemEdit(isEditType)) {
                        ttvAccountItem.setContentEnable("1");
                    } else
                        ttvAccountItem.setOnClickListener(this);
                    break;
                case "Remark":
                    setViewShow(entity, vetRemark);
                    setViewHintAndTitle(entity, vetRemark);
                    break;

                case "CityCode":
                    // cityInfoEntity must already exist. The city setters fail with a
                    // NullPointerException when it is null.
                    cityInfoEntity.setCityCode(entity.getFieldValue());
                    break;
                case "CityName":
                    cityInfoEntity.setCityName(entity.getFieldValue());
                    ttvCity.setText(entity.getFieldValue());
                    break;
                case "CityType":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        cityInfoEntity.setCityType(Integer.parseInt(entity.getFieldValue()));
                    }
                    break;
                case "CheckInDate":
                    ttvHstarttime.setText(entity.getFieldValue());
                    break;
                case "CheckOutDate":
                    ttvHendtime.setText(entity.getFieldValue());
                    break;
                case "TotalDays":
                    tetDaynum.setText(entity.getFieldValue());
                    tetBtDaynum.setText(entity.getFieldValue());
                    // Day counts come from the server and are not editable on this screen.
                    tetDaynum.getContent().setEnabled(false);
                    tetBtDaynum.getContent().setEnabled(false);

                    break;
                case "AllowanceAmount":
                    setViewHintAndTitle(entity, ttvBtStd);
                    ttvBtStd.setText(MoneyUtils.defaultformatMoney(entity.getFieldValue()));
                    break;
                case "AllowanceFromDate":
                    ttvAllowanceFromDate.setReserve1(entity.getIsShow() + "");
                    // The control type "day" means date-only values, stored as num 1. A blank or
                    // any other control type gives num 2, and the time part is kept.
                    if (StringUtil.isBlank(entity.getCtrlTyp())) {
                        ttvAllowanceFromDate.setNum(2);
                    } else {
                        ttvAllowanceFromDate.setNum(entity.getCtrlTyp().equals("day") ? 1 : 2);
                    }
                    if (ttvAllowanceFromDate.getNum() == 1) {
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            // Splitting on a space keeps only the date part. For example,
                            // "2020-01-05 08:00" becomes "2020-01-05".
                            entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                        }
                    }
                    ttvAllowanceFromDate.setText(entity.getFieldValue());
                    break;
                case "AllowanceToDate":
                    // The to-date uses the from-date view's mode, so AllowanceFromDate must come
                    // first in the list.
                    if (ttvAllowanceFromDate.getNum() == 1) {
                        if (!StringUtil.isBlank(entity.getFieldValue())) {
                            entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                        }
                    }
                    ttvAllowanceToDate.setText(entity.getFieldValue());
                    break;
                case "HotelName":
                    tetHotelName.setText(entity.getFieldValue());
                    break;
                case "Rooms":
                    tetHotelNum.setText(entity.getFieldValue());
                    break;
                case "HotelPrice":
                    tetHotelprice.setText(entity.getFieldValue());
                    break;
                case "DiningStartDate":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                    } else {
                        // A blank dining date is normalised to "". This way the joined range below
                        // never contains "null".
                        entity.setFieldValue("");
                    }
                    ttvDinDate.setText(entity.getFieldValue());
                    break;
                case "DiningEndDate":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        entity.setFieldValue(entity.getFieldValue().split(" ")[0]);
                    } else {
                        entity.setFieldValue("");
                    }
                    // The end date is appended to the start date already shown, joined with "-".
                    // DiningStartDate must therefore come first.
                    ttvDinDate.setText(StringUtil.addStr(ttvDinDate.getText(), entity.getFieldValue(), "-"));
                    break;
                case "DiningNumber":
                    tetDinnum.setText(entity.getFieldValue());
                    break;
                case "FellowOfficersId":
                    ttvTraveler.setReserve1(entity.getFieldValue());
                    break;
                case "FellowOfficers":
                    ttvTraveler.setText(entity.getFieldValue());
                    break;
                case "TotalPeople":
                    tetTravelerNum.setText(entity.getFieldValue());
                    break;
                case "MealsTotalDays":
                    tetMealDaynum.setText(entity.getFieldValue());
                    break;
                case "CateringCo":
                    tetCateringco.setText(entity.getFieldValue());
                    break;
                case "Breakfast":
                    tetZaocan.setText(entity.getFieldValue());
                    break;
                case "Lunch":
                    tetWucan.setText(entity.getFieldValue());
                    break;
                case "Supper":
                    tetWancan.setText(entity.getFieldValue());
                    break;
                case "FDCityName":
                    tetFstart.setText(entity.getFieldValue());
                    break;
                case "FACityName":
                    tetFend.setText(entity.getFieldValue());
                    break;
                case "ClassName":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        String className = entity.getFieldValue();
                        switch (className) {
                            // Any class code other than 1, 2 or 3 leaves the seat class text and
                            // spaceNo unchanged.
                            case "1"://经济仓
                                ttvSpace.setText(getString(R.string.jingjicang));
                                spaceNo = 1;
                                break;
                            case "2"://商务仓
                                ttvSpace.setText(getString(R.string.shangwucang));
                                spaceNo = 2;
                                break;
                            case "3"://头等仓
                                ttvSpace.setText(getString(R.string.toudengcang));
                                spaceNo = 3;
                                break;
                        }
                    }
                    break;
                case "Discount":
                    tetDiscount.setText(entity.getFieldValue());
                    break;
                case "TDCityName":
                    tetTstart.setText(entity.getFieldValue());
                    break;
                case "TACityName":
                    tetTend.setText(entity.getFieldValue());
                    break;
                case "SeatName":
                    ttvSeat.setText(entity.getFieldValue());
                    break;
                case "SDCityName":
                    tetZstart.setText(entity.getFieldValue());
                    break;
                case "SACityName":
                    tetZend.setText(entity.getFieldValue());
                    break;
                case "Mileage":
                    tetLength.setText(entity.getFieldValue());
                    break;
                case "CarStd":
                    ttvtandard.setText(entity.getFieldValue());
                    break;
                case "OilPrice":
                    tetOilPrice.setText(entity.getFieldValue());
                    break;
                case "FuelBills":
                    ttvYou.setText(entity.getFieldValue());
                    break;
                case "Pontage":
                    tetRoad.setText(entity.getFieldValue());
                    break;
                case "ParkingFee":
                    tetPark.setText(entity.getFieldValue());
                    break;
                case "StartMeter":
                    tetZlengthStart.setText(entity.getFieldValue());
                    break;
                case "EndMeter":
                    tetZlengthEnd.setText(entity.getFieldValue());
                    break;
                case "SDepartureTime":
                    ttvSelfStartTime.setText(entity.getFieldValue());
                    break;
                case "SArrivalTime":
                    ttvSelfEndTime.setText(entity.getFieldValue());
                    break;
                case "OverStd":
                    overStd = entity.getFieldValue();
                    break;
                case "TransDCityName":
                    tetSstart.setText(entity.getFieldValue());
                    break;
                case "TransACityName":
                    tetSend.setText(entity.getFieldValue());
                    break;
                case "TransFromDate":
                    ttvSstarttime.setText(entity.getFieldValue());
                    break;
                case "TransToDate":
                    ttvSendtime.setText(entity.getFieldValue());
                    break;
                case "TransTotalDays":
                    tetTransDays.setText(entity.getFieldValue());
                    break;
                case "TransTypeId":
                    ttvTransType.setReserve1(entity.getFieldValue());
                    break;
                case "TransType":
                    ttvTransType.setText(entity.getFieldValue());
                    break;
                case "MealType":
                    ttvMealtype.setNum(entity.getIsShow());
                    setViewHintAndTitle(entity, ttvMealtype);
                    // A blank meal type falls back to the full-day label. Values other than "1" or
                    // "0" set no text.
                    if (StringUtil.isBlank(entity.getFieldValue())) {
                        ttvMealtype.setText(getString(R.string.yiitanbutie));
                    } else {
                        if (entity.getFieldValue().equals("1")) {
                            ttvMealtype.setText(getString(R.string.yiitanbutie));
                        } else if (entity.getFieldValue().equals("0")) {
                            ttvMealtype.setText(getString(R.string.bantianbutie));
                        }
                    }
                    break;
                case "CrspFromDate":
                    ttvCostTime.setText(entity.getFieldValue());
                    break;
                case "ReceptionClientId":
                    ttvReceptionClient.setReserve1(entity.getFieldValue());
                    break;
                case "ReceptionClientName":
                    ttvReceptionClient.setText(entity.getFieldValue());
                    break;
                case "EntertainAppNumber":
                    tetEntertainApp.setReserve1(entity.getFieldValue());
                    tetEntertainApp.setTitle(entity.getDescription());
                    break;
                case "EntertainAppInfo":
                    tetEntertainApp.setText(entity.getFieldValue());
                    break;
                case "EntertainmentType_Hospitality":
                    ttvEntertainTypeHospitality.setReserve1(entity.getFieldValue());
                    ttvEntertainTypeHospitality.setTitle(entity.getDescription());
                    break;
                case "EntertainmentTypeName_Hospitality":
                    ttvEntertainTypeHospitality.setText(entity.getFieldValue());
                    break;
                case "EntertainAppNumber_Hospitality":
                    tetEntertainAppHospitality.setReserve1(entity.getFieldValue());
                    tetEntertainAppHospitality.setTitle(entity.getDescription());
                    break;
                case "EntertainAppInfo_Hospitality":
                    tetEntertainAppHospitality.setText(entity.getFieldValue());
                    break;
                case "CustomerCode":
                    tetEntertainCustomerCode.setText(entity.getFieldValue());
                    break;
                case "ReceptionObject":
                    tetEntertainObject.setText(entity.getFieldValue());
                    break;
                case "ReceptionReason":
                    tetEntertainReason.setText(entity.getFieldValue());
                    break;
                case "ReceptionLocation":
                    tetEntertainLocation.setText(entity.getFieldValue());
                    break;
                case "Visitor":
                    tetVisitor.setText(entity.getFieldValue());
                    break;
                case "VisitorDate":
                    ttvEntertainEnd.setText(entity.getFieldValue());
                    break;

                case "LeaveDate":
                    ttvEntertainStart.setText(entity.getFieldValue());
                    break;
                case "ReceptionFellowOfficersId":
                    ttvEntertainTraveler.setReserve1(entity.getFieldValue());
                    break;
                case "ReceptionFellowOfficers":
                    ttvEntertainTraveler.setText(entity.getFieldValue());
                    break;
                case "ReceptionTotalPeople":
                    tetEntertainTravelerNum.setText(entity.getFieldValue());
                    break;
                case "ReceptionCateringCo":
                    tetEntertainCateringco.setText(entity.getFieldValue());
                    break;

                case "CorpCarDCityName":
                    tetCrStart.setText(entity.getFieldValue());
                    break;
                case "CorpCarACityName":
                    tetCrEnd.setText(entity.getFieldValue());
                    break;
                case "CorpCarMileage":
                    tetCrLength.setText(entity.getFieldValue());
                    break;
                case "CorpCarFuelBills":
                    tetCrYou.setText(entity.getFieldValue());
                    break;
                case "CorpCarPontage":
                    tetCrRoad.setText(entity.getFieldValue());
                    break;
                case "CorpCarParkingFee":
                    tetCrPark.setText(entity.getFieldValue());
                    break;
                case "CorpCarNo":
                    ttvCrCarNo.setText(entity.getFieldValue());
                    break;
                case "CorpCarFromDate":
                    ttvCrStartTime.setText(entity.getFieldValue());
                    break;
                case "CorpCarToDate":
                    ttvCrEndTime.setText(entity.getFieldValue());
                    break;
                case "DataSource":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        dataSource = Integer.parseInt((entity.getFieldValue()));
                    }
                    break;
                case "AccountNo":
                    accountNO = entity.getFieldValue();
                    break;
                case "SPSQM":
                    spsqm = entity.getFieldValue();
                    break;
                case "FP_DM":
                    fp_dm = entity.getFieldValue();
                    break;
                case "FP_HM":
                    fp_hm = entity.getFieldValue();
                    break;
                case "FP_ActTyp":
                    if (!StringUtil.isBlank(entity.getFieldValue())) {
                        fP_ActTyp = Integer.parseInt((entity.getFieldValue()));
                    }
                    break;
                case "BXDH":
                    bxdh = entity.getFieldValue();
                    break;
                case "BX_RQ":
                    bxrq = entity.getFieldValue();
                    break;

                case "BXSQM":
                    bxsqm = entity.getFieldValue();
                    break;
                case "Reserved1":
                    // All ten reserved fields go to the shared reserved view and are editable only
                    // when isEdit is 1.
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved2":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved3":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved4":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved5":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved6":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved7":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved8":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved9":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
                case "Reserved10":
                    mReserved.setReserved(entity, entity.getIsEdit() == 1, entity.getFieldName());
                    break;
            }
        }
    }

    private String projectActivityLv2Name;
    private String cat;
    private String catcode;
    private String expenseItemCode;
    private String expenseItemType;
    private String expenseItemCatCode;
    private String expenseItemCat;

    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private TraCostCenterEntity item_tcCenter;

    private int fP_ActTyp;
    private String bxdh;
    private String bxrq;
    private String currencyCode;

    private int projectActivityLv2;
    private String projectActivityLv1Name;
    private String accountNO;
    private String fp_dm;
    private String fp_hm;
    private String bxsqm;
    private String spsqm;
    TitleEditTextFuAmount tetAmount;
    TitleTextView ttvBxtype, ttvBamount, ttvCurrency;
    TitleEditText tetHuilv;
    TitleTextView ttvInvoiceType, ttvDate, ttvCategory, ttvAirlineFuelFee, ttvHasinvoice;
    TitleEditTextAmount tetAirTicketPrice, tetFuelSurcharge, tetDevelopmentFund, tetOtherTaxes;
    TitleTextView ttvInvPmtAmount, ttvAccountItem, ttvHandmadePaper, ttvNationality, ttvOverseas;
    TitleEditText tetInvoicenum, tetInvCyPmtExchangeRate, tetFreetext, tetNoinvoiceReason;
    TitleEditTextAmount tetTax, tetExclTax, tetInvPmtTax, tetInvPmtAmountExclTax;
    private ResevedMainView mReserved;
    //类型
    TitleTextView ttvCategoryItem;
    TitleTextView ttvCenter;
    TitleTextView ttvClient;
    TitleTextView ttvCity;
    //开始和结束时间
    TitleTextView ttvHstarttime, ttvHendtime;

    TitleEditText tetDaynum;//总天数
    TitleTextView ttvBtStd;//津贴标准
    TitleTextView ttvAllowanceFromDate;//开始时间
    TitleTextView ttvAllowanceToDate;//结束时间
    TitleEditText tetBtDaynum;//补贴天数

    TitleEditText tetHotelName;//酒店名称
    TitleEditText tetHotelNum;//间数
    TitleTextView tetHotelprice;//历史价格

    TitleTextView ttvDinDate;//用餐时间
    TitleEditText tetDinnum;//用餐人数

    TitleEditText tetTravelerNum;//总人数
    TitleEditText tetMealDaynum;//就餐补贴天数
    TitleEditText tetCateringco;//餐饮公司
    TitleEditTextAmount tetZaocan;//早餐费用
    TitleEditTextAmount tetWucan;//午餐费用
    TitleEditTextAmount tetWancan;//晚餐费用

    TitleEditText tetFstart;//起始地
    TitleEditText tetFend;//目的地

    //折扣
    TitleEditText tetDiscount;
    TitleEditText tetTstart, tetTend;

    TitleEditText tetZstart, tetZend, tetLength;
    //单价
    TitleEditText tetOilPrice;
    TitleEditText tetRoad;//路费
    TitleEditText tetPark;//停车费
    //开始和结束里程
    TitleEditText tetZlengthStart, tetZlengthEnd;

    TitleEditText tetSstart, tetSend;
    TitleEditText tetTransDays;
    TitleTextView ttvCostTime;
    //餐补类型：1一日1天，0半天
    TitleTextView ttvMealtype;
    //招待型
    TitleTextView ttvEntertainTypeHospitality;
    TitleEditText tetEntertainCustomerCode;
    //接待申请单
    TitleListView tetEntertainApp;
    //接待申请单
    TitleListView tetEntertainAppHospitality;
    TitleEditText tetEntertainObject;
    //接待事由
    TitleEditText tetEntertainReason;
    //接待地点
    TitleEditText tetEntertainLocation;
    TitleEditText tetVisitor;
    TitleTextView ttvEntertainStart;
    TitleTextView ttvEntertainEnd;
    //同行人
    TitleTextView ttvEntertainTraveler;
    //总人数
    TitleEditText tetEntertainTravelerNum;
    //餐饮单位
    TitleEditText tetEntertainCateringco;


    TitleEditText tetCrStart, tetCrEnd, tetCrLength;
    TitleEditText tetCrYou;
    TitleEditTextAmount tetCrRoad;
    TitleEditTextAmount tetCrPark;
    TitleTextView ttvCrCarNo;
    TitleTextView ttvCrStartTime, ttvCrEndTime;
    PhotoInvoiceView ppfvView;
    PhotoPickerAndFileView ppfvView1;
    //附件tips
    EditText tetAttachmentsTips, tetFilesTips;
}
