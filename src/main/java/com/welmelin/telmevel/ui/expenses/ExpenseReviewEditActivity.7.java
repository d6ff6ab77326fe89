package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CtripOrderEntity;
import com.welmelin.telmevel.entity.DidiDetailsEntity;
import com.welmelin.telmevel.entity.MapRouteDetailsEntity;
import com.welmelin.telmevel.entity.NewExpenseHintEntity;
import com.welmelin.telmevel.entity.OtherExpenseEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.SelectEditText;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.List;

public class ExpenseReviewEditActivity extends BaseActivity {


    TitleTextView ttvBxtype;
    TitleTextView ttvCategory;
    TitleEditTextFuAmount tetAmount;
    TitleTextView ttvCurrency;
    TitleTextView ttvDate;
    TitleEditText tetHuilv;
    TextView tvFormfrom;
    VoiceEditText vetRemark;
    LinearLayout llMapRoute;
    TextView tvMileage;
    TextView tvOtherType;
    TextView tvOtherName;
    TextView tvStartaddress;
    TextView tvEndaddress;
    /**
     * setDefaultValues runs its steps in order: fill the standard currency, then amount, then
     * source-specific fields, then snapshot lastDate and lastExpense, and finally format the
     * amount with thousands separators.
     */
    TextView tvStarttime;
    TextView tvEndtime;
    TitleEditText tetInvCyPmtExchangeRate;//汇率
    TitleEditTextAmount tetInvPmtTax;//税额
    
    private String lastAmount;//上个界面金额
    private int id = 0;//费用ID部0为新建
    private List<View> viewList;//必填减控件集合
    private int fromType = 0;
    private String expensetag = "";
    private String lastDate;//上个日期
    private String lastExpense;//上个费用
    private int dataSource = 1;
    private String typeName;
    private String typeIcon;
    private String cat;
    private TypeHelper typehelper;
    private String currencyCode;
    private MapRouteDetailsEntity mapRouteDetailsEntity;
    private DidiDetailsEntity didiDetailsEntity;
    private String orderId;
    private String otherId;
    private OtherExpenseEntity.ItemsEntity oEntity;
    private CtripOrderEntity.ItemsEntity cEntity;
    private List<NewExpenseHintEntity.CurrencysEntity> currencies;
    /**
     * 根据viewInfo设置显示值
     */


    private void setViewShow(ViewInfoEntity viewInfoEntity, View view) {
        // isShow values other than 0 or 1 leave the current visibility unchanged.
        if (viewInfoEntity == null || view == null) return;
        switch (viewInfoEntity.getIsShow()) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies the title, hint, required flag and edit lock from viewInfoEntity according to the
     * widget type. viewInfoEntity must be non-null here, unlike in setViewShow. Each required view
     * is appended to viewList, so calling this twice for one view adds a duplicate entry.
     */
    private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
        if (view instanceof TitleTextView) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleTextView) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
                    }

                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                // A read-only TitleTextView is locked by dropping its click listener, so any
                // listener set later would make it tappable again.
                view.setOnClickListener(null);
            }
        } else

        if (view instanceof TitleEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditText) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditText) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                // The exchange rate and tax fields stay editable even when isEdit is 0. The tax
                // field is excluded again in the TitleEditTextAmount branch below.
                if (view != tetInvCyPmtExchangeRate && view != tetInvPmtTax) {
                    ((TitleEditText) view).getContent().setEnabled(false);
                }
            }
        } else
        if (view instanceof TitleEditTextFuAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditTextFuAmount) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextFuAmount) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditTextFuAmount) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextFuAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditTextFuAmount) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                ((TitleEditTextFuAmount) view).getContent().setEnabled(false);
            }
        } else

        if (view instanceof TitleEditTextAmount) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((TitleEditTextAmount) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                if (view != tetInvPmtTax) {
                    ((TitleEditTextAmount) view).getContent().setEnabled(false);
                }
            }
        } else

        if (view instanceof VoiceEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            switch (viewInfoEntity.getIsRequired()) {
                case 0:
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((VoiceEditText) view).setHint(viewInfoEntity.getTips());
                    }
                    break;
                case 1:
                    viewList.add(view); //添加到集合中
                    ((VoiceEditText) view).setIsNotNull(1);
                    if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
                        ((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
                    } else {
                        ((VoiceEditText) view).setHint(getString(R.string.approve_required));
                    }
                    break;
                default:

            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                ((VoiceEditText) view).getInput().getContent().setEnabled(false);
            }
        } else

        if (view instanceof SelectEditText) {
            if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
                ((SelectEditText) view).setTitle(viewInfoEntity.getDescription());
            }
            //是否可用
            if (viewInfoEntity.getIsEdit() == 0) {
                view.setEnabled(false);
            }
        } else {
            if (viewInfoEntity.getIsRequired() == 1) {
                viewList.add(view);
            }
        }
    }

    /**
     * 添加用户填写值
     */
    private void setfieldValue(ViewInfoEntity viewInfoEntity, View view) {
        // A blank field value returns early, so an existing value is never cleared. The checks use
        // separate ifs, so a view that matches more than one type is set once per match.
        if (StringUtil.isBlank(viewInfoEntity.getFieldValue())) return;
        if (view instanceof TitleTextView) {
            ((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditText) {
            ((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditTextAmount) {
            ((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
        }
        if (view instanceof TitleEditTextFuAmount) {
            ((TitleEditTextFuAmount) view).setText(viewInfoEntity.getFieldValue());
        }
    }

    /**
     * 具体数据填充
     */


    private void setDefaultValues() {

        //设置默认本位币种
        if (StringUtil.isBlank(ttvCurrency.getText())) {
            if (currencies != null && currencies.size() > 0) {
                // The loop does not break, so if several currencies have stdMoney 1, the last one
                // in the list sets the currency, currencyCode and exchange rate.
                for (NewExpenseHintEntity.CurrencysEntity currencysEntity : currencies) {
                    if (currencysEntity.getStdMoney() == 1) {
                        ttvCurrency.setText(currencysEntity.getCurrency());
                        currencyCode = currencysEntity.getCurrencyCode();
                        tetHuilv.setText(currencysEntity.getExchangeRate());
                    }
                }
            }
        }

        if (!StringUtil.isBlank(lastAmount)) { //上个界面过来金额
            tetAmount.setText(lastAmount);
        }
        if (fromType != 0) {
            // The reimbursement type row stays visible only for fromType 10 or 6; every other
            // non-zero source hides it.
            if ((fromType != 10 && fromType != 6)) {
                ttvBxtype.setVisibility(View.GONE);
            }
            // For fromType 3 or 13, typehelper must be non-null. The category shows cat and
            // typeName joined with "/", and its icon is drawn at a fixed 60 by 60 px bound.
            if (fromType == 3 || fromType == 13) {
                ttvCategory.setText(StringUtil.addStr(cat, typeName, "/"));
                Drawable icDrawable = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
                icDrawable.setBounds(0, 0, 60, 60);
                ttvCategory.getTv_type2().setCompoundDrawables(null, null, icDrawable, null);
                showExpenseHideView(expensetag, false);
                showTax();
            }
            // For fromType 4, oEntity must be non-null and its price non-null, or toString throws.
            // dataSource becomes 9 and the remark joins city, hotel and the check-in to check-out
            // range.
            if (fromType  == 4) {
                orderId = oEntity.getOrderNo();
                dataSource = 9;
                otherId = oEntity.getId() + "";
                tetAmount.setText(oEntity.getPrice().toString());
                ttvDate.setText(oEntity.getCheckInDate());
                vetRemark.setText(oEntity.getCityName() + " " + oEntity.getHotelName() + "\n" + oEntity.getCheckInDate() + "-" + oEntity.getCheckOutDate());
            }
            // For fromType 5, cEntity and its amount must be non-null. id is forced to 0 and
            // dataSource becomes 10.
            if (fromType  == 5) {
                orderId = cEntity.getOrderID();
                dataSource = 10;
                id = 0;
                tetAmount.setText(cEntity.getAmount().toString());
                ttvDate.setText(cEntity.getCreateTime());
                vetRemark.setText(cEntity.getName() + "\n" + cEntity.getOrderDate());
            }
        }
        // Route data fills the map section only when dataSource is 13 and fromType is not 6;
        // mapRouteDetailsEntity is then dereferenced without a null check, so it must be set
        // whenever dataSource is 13.
        if (dataSource == 13 && fromType != 6) {
            llMapRoute.setVisibility(View.VISIBLE);
            otherId = mapRouteDetailsEntity.getId() + "";
            ttvDate.setText(mapRouteDetailsEntity.getDepartureTime());
            tvMileage.setText(mapRouteDetailsEntity.getMileage());
            tvStartaddress.setText(mapRouteDetailsEntity.getDepartureName());
            tvEndaddress.setText(mapRouteDetailsEntity.getArrivalName());
            tvStarttime.setText(mapRouteDetailsEntity.getDepartureTimeStr());
            tvEndtime.setText(mapRouteDetailsEntity.getArrivalTimeStr());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.zijiache));
        }

        // The same rule holds for the ride order: dataSource 14 with fromType other than 7
        // requires didiDetailsEntity to be non-null. The mileage row is reused to show the amount,
        // with its label and unit text swapped.
        if (dataSource == 14 && fromType != 7) {

            dataSource = 14;
            llMapRoute.setVisibility(View.VISIBLE);
            tvOtherName.setText(R.string.jine);
            tvMileage.setText(didiDetailsEntity.getActual_price());
            tvOtherType.setText(getString(R.string.yuan));
            tvStartaddress.setText(didiDetailsEntity.getStart_name());
            tvEndaddress.setText(didiDetailsEntity.getEnd_name());
            tvStarttime.setText(didiDetailsEntity.getDeparture_time());
            tvEndtime.setText(didiDetailsEntity.getFinish_time());
            tvFormfrom.setText(getString(R.string.dingdanlaiyuan) + getString(R.string.didichuxing));
        }

        // The snapshot is taken after the source branches have written ttvDate, so lastDate holds
        // the date from the order or route rather than an earlier value.
        lastDate = ttvDate.getText();
        lastExpense = typeName;
        // Formatting runs last, so it applies to whichever amount won: lastAmount, the hotel price
        // (fromType 4) or the order amount (fromType 5). Any setText on tetAmount after this line
        // would skip the separators.
        tetAmount.setText(MoneyUtils.splitMoney(tetAmount.getText())); //加千分位符号
        // The date is cleared only for a plain edit (fromType 0) of an existing expense (id above
        // 0). Because this runs after lastDate was captured, lastDate keeps the value shown before
        // clearing.
        if (fromType == 0 && id > 0) { //编辑费用时 日期需要初始化
            ttvDate.setText("");
            ttvDate.setText("");
        }
    }

}
