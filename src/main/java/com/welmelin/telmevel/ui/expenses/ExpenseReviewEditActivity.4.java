package com.welmelin.telmevel.ui.expenses;

import android.view.View;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.StdTaxiEntity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TimeUtile;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;

import java.math.BigDecimal;

public class ExpenseReviewEditActivity extends BaseActivity{

    TitleEditTextFuAmount tetAmount;

    TitleEditText tetDaynum;

    TitleEditText tetLocationDayNum;

	TitleEditText tetBranchDayNum;

    TitleEditText tetTravelerNum;

    TitleEditText tetMealDaynum;

    TitleEditText tetBtDaynum;

    TitleTextView ttvYou;
    TitleEditText tetRoad;
    TitleEditText tetPark;

    TitleEditText tetHotelNum;

    TitleEditText tetTransDays;

    TitleTextView ttvCurrency;
    TitleEditText tetHuilv;

    TitleEditText tetDiscount;

    TitleTextView ttvDate;

    TitleTextView ttvSeat;

    TitleTextView ttvSpace;

    TitleTextView ttvMealtype;

    TitleTextView ttvTaxiStarttime;

    private ExpenseStdEntity stdEntity;
    private String typeName;
    private String lastDate;
    private String lastExpense;

    private String overStd="";//公司标准
    private String overStdAmt="0";//公司标准差额
    private String overStd2="";//公司标准2
	private String expensetag="";
	private int spaceNo = 0;

    // 按费用类型校验金额是否超出公司标准：超标时弹出提示框，否则直接保存
    private void checkStd(){
        // The results are reset on every call, so a dialog never shows values from an earlier
        // check when this branch finds nothing over the standard.
        overStd="";
        overStdAmt="0";
        overStd2="";
        // With no standard, an inactive status or no expense tag, there is nothing to check
        // against, so the form is saved straight away.
        if(stdEntity==null || stdEntity.getStatus()==0 || StringUtil.isBlank(expensetag)){
            save();
            return;
        }

        BigDecimal amount =  StringUtil.isBlank(tetAmount.getText())?
                BigDecimalUtil.newBigdecimal("0"):BigDecimalUtil.newBigdecimal(""+tetAmount.getText());

        // When the currency row is visible, the entered amount is converted with the rate field
        // before any comparison. For example, 100 at rate 6.5 gives 650.00, rounded half-up to 2
        // places.
        if(ttvCurrency.getVisibility()==View.VISIBLE){
            amount=  amount.multiply(BigDecimalUtil.newBigdecimal(tetHuilv.getText().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Each branch ends in exactly one of three outcomes: showOverStdDialog with the fields
        // filled, save() or saveForm(), or a toast and return with nothing saved. A new branch
        // must keep to that.
        switch (expensetag) {
			case "Office"://办公费
				// A hidden or blank day count means the standard applies once.
				String locationDayNum=tetLocationDayNum.getVisibility() == View.VISIBLE ? tetLocationDayNum.getText() : "1";
				if (StringUtil.isBlank(locationDayNum))
					locationDayNum = "1";
				// The standard is only enforced when it is above zero. The excess is truncated,
				// not rounded, to 2 places. For example, standard 100 × 3 days against 350.456
				// gives 50.45.
				if (stdEntity.getAmount()!=null && stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))) == 1) {
					overStd = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt =amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(locationDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip = "金额大于标准金额" + overStd + "元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
				break;
			case "Overseas":
				// This follows the same rule as Office, using the branch day count.
				String branchDayNum=tetBranchDayNum.getVisibility() == View.VISIBLE ? tetBranchDayNum.getText() : "1";
				if (StringUtil.isBlank(branchDayNum))
					branchDayNum = "1";
				if (stdEntity.getAmount()!=null && stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))) == 1) {
					overStd = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(branchDayNum))).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip = "金额大于标准金额" + overStd + "元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
				break;
            case "Trans":
                if((stdEntity.getAmount()==null) || (stdEntity.getAmount()==null)){
                    save();
                }else if(stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0")) ==1){
                    // A per-day unit with the day field visible multiplies the standard by that
                    // day count. Otherwise the amount is compared with the standard as a single
                    // total.
                    if(stdEntity.getUnit().equals("天") && tetTransDays.getVisibility()==View.VISIBLE){
                        BigDecimal standardMonthAmount=stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal(tetTransDays.getText()));
                        if (amount.compareTo(standardMonthAmount) == 1) {
                            overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            String exceedtip = "金额大于标准金额" + overStd + "元";
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                    }else{
                        if (amount.compareTo(stdEntity.getAmount()) == 1) {
                            overStd = amount.subtract(stdEntity.getAmount()).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(stdEntity.getAmount()).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            String exceedtip = "金额大于标准金额" + overStd + "元";
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                    }
                }else{
                    save();
                }
                break;
            case "Medical":
                // The limit is taken from the staff-expense amount. The prompt shows the yearly
                // standard amount, not the excess.
                if(stdEntity.getStaffExpenses()!=null && amount.compareTo(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())) == 1){
                    overStd = amount.subtract(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(BigDecimalUtil.newBigdecimal(stdEntity.getStaffExpenses().getAmount())).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "您今年的报销标准"+stdEntity.getStaffExpenses().getStandardAmount()+"元,已经报销.";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
			case "Mobile":
            case "Correspondence":
			{

                // This blocks a repeat claim unless the same type and date as the last expense are
                // being edited again, or the standard marks the item as still claimable.
                if(!(lastExpense!=null && lastExpense.equals(typeName) &&
                        lastDate!=null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()){
                    TostUtil.show("此费用已报销过");
                    return;
                }
				// Null or zero means no limit, and the form is saved.
				BigDecimal standardMonthAmount = stdEntity.getAmount();
				if (standardMonthAmount!=null && standardMonthAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardMonthAmount) == 1) {
					overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
					String exceedtip= "金额大于标准金额"+overStd+"元";
					showOverStdDialog(exceedtip);
				}else{
					save();
				}
			}
			break;
            case "Taxi":
                // The check runs only when taxi rules exist and a start time was picked. The start
                // time text is split on a space and its second part is taken as the time of day.
                if (stdEntity.getStdTaxis()!=null && stdEntity.getStdTaxis().size()>0 && !StringUtil.isBlank(ttvTaxiStarttime.getText())){

                    boolean canSave=false;
                    // The first rule that matches decides the outcome. A limited rule whose window
                    // holds the start time goes to saveForm(), and an unlimited rule goes to
                    // save(). If no rule matches, the taxi is over the standard.
                    for (StdTaxiEntity stdTaxiEntity : stdEntity.getStdTaxis()) {
                        if (stdTaxiEntity.getIsLimit()== 1){
                            String res = ttvTaxiStarttime.getText().split(" ")[1];
                            if(TimeUtile.taxiInDateTime(res,stdTaxiEntity.getFromTime(),stdTaxiEntity.getToTime())){
                                saveForm();
                                canSave=true;
                                break;
                            }
                        }else if(stdTaxiEntity.getIsLimit()==0){
                            save();
                            canSave=true;
                            break;
                        }
                    }
                    if (!canSave) {

                        // Non-amount breaches set overStd to "1" and leave the difference at "0",
                        // which marks the over-standard case without a money difference.
                        overStd = "1";
                        overStdAmt = "0";
                        String exceedtip = "超出租车标准";
                        showOverStdDialog(exceedtip);
                    }
                }else{
                    save();
                }
                break;

            case "Train":
                String train_erro_str = "";

				// The chosen seat must be one of the allowed seat names. This is only enforced
				// when the seat row is shown and a list exists.
				if (ttvSeat.getVisibility() == View.VISIBLE && stdEntity.getTrainSeats() != null && stdEntity.getTrainSeats().size() > 0) {
					boolean result1 = false;
					result1 = Stream.of(stdEntity.getTrainSeats()).map(entity -> entity.getName()).toList().contains(ttvSeat.getText());
					if (!result1) {
						train_erro_str =  "座位超出限制";
					}
				}
                if(!train_erro_str.equals("")){
                    overStd = "1";
                    overStdAmt = "0";
                    String exceedtip = train_erro_str;
                    showOverStdDialog(exceedtip);
                }else{
                    overStd="";
                    overStdAmt="0";
                    save();
                }
                break;
			case "Flight":
				String erro_str = "";

				// A spaceNo larger than the class limit counts as a higher cabin than allowed.
				if (ttvSpace.getVisibility() == View.VISIBLE && spaceNo > stdEntity.getClassX()) {
					erro_str += "舱位超出限制";
				}

                // A discount above the standard discount counts as a breach. Both messages can be
                // joined into one prompt.
                if (tetDiscount.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tetDiscount.getText()) && stdEntity!=null) {
					if(!StringUtil.isBlank(stdEntity.getDiscount())) {
						if (new Double(tetDiscount.getText()).compareTo(new Double(stdEntity.getDiscount())) > 0) {
							erro_str += "折扣超出限制";
						}
					}
				}

				if(!erro_str.equals("")){
                    overStd = "1";
                    overStdAmt = "0";
                    String exceedtip = erro_str;
                    showOverStdDialog(exceedtip);
				}else{
                    overStd="";
                    overStdAmt="0";
					save();
				}
				break;
            case "Meals":
                // Missing meal parts count as zero.
                BigDecimal standardAmount = BigDecimalUtil.newBigdecimal("0");
                if(stdEntity.getAmount()!=null){
                    standardAmount = standardAmount.add(stdEntity.getAmount());
                }
                if(stdEntity.getAmount2()!=null){
                    standardAmount=standardAmount.add(stdEntity.getAmount2());
                }
                if(stdEntity.getAmount3()!=null){
                    standardAmount=standardAmount.add(stdEntity.getAmount3());
                }
                // The standard is the sum of the three meal amounts, times travellers, times days,
                // with a blank count taken as 1. For example, (30+20+10) × 2 × 3 = 360.
                standardAmount = BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply( BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(standardAmount.toString(), StringUtil.isBlank(tetTravelerNum.getText()) ? "1" :tetTravelerNum.getText())).toString(), StringUtil.isBlank(tetMealDaynum.getText()) ? "1" :tetMealDaynum.getText()));
                if (standardAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardAmount) == 1) {
                    overStd = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "超出餐费标准：" + overStd + "元";
                    // Approval is a percentage, so 150 means 1.5 times the standard.
                    // divide(...,2,0) uses rounding mode 0 (ROUND_UP). For example, 600 / 360
                    // gives 1.67, which is above 1.5, so overStd2 is flagged as well as overStd.
                    if(stdEntity.getApproval()>=100 && amount.divide(standardAmount,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                        overStd2="1";
                    }
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Allowance":
                // The repeat-claim guard applies only when the unit is not per day.
                if(!stdEntity.getUnit().equals("天")){
                    if(!(lastExpense!=null && lastExpense.equals(typeName) &&
                            lastDate!=null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()){
                        TostUtil.show("此费用已报销过");
                        return;
                    }
                }
                String standardAmount2;
                String daynum = tetBtDaynum.getVisibility() == View.VISIBLE ? tetBtDaynum.getText() : "1";
                String currency="1";
                // For basis 3, the rate is the rate field when the currencies match, and otherwise
                // the standard's own exchange rate.
                if(stdEntity.getBasis()==3 && stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                    currency = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?tetHuilv.getText():stdEntity.getStdOutput().getExchangeRate();
                }

                // For basis 3 without output data, the method returns and neither saves nor
                // prompts.
                if (stdEntity.getBasis() == 3 ){
                    if (stdEntity.getStdOutput()==null){
                        return;
                    }
                    // The selected meal type picks amount1 or amount, with amount1 used as the
                    // default.
                    if(ttvMealtype.getText().equals(getString(R.string.yiitanbutie))){
                        standardAmount2 = stdEntity.getStdOutput().getAmount1();
                    }else if(ttvMealtype.getText().equals(getString(R.string.bantianbutie))){
                        standardAmount2 = stdEntity.getStdOutput().getAmount();
                    }else{
                        standardAmount2 = stdEntity.getStdOutput().getAmount1();
                    }
                }else {
                    standardAmount2 = stdEntity.getAmount().toString();
                }
                // Standard × rate × days. For example, 100 × 6.5 × 2 = 1300.
                standardAmount = BigDecimalUtil.newBigdecimal( BigDecimalUtil.multiply( BigDecimalUtil.multiply(standardAmount2, currency), daynum)) ;

                // A zero base standard means no limit.
                if (amount.compareTo(standardAmount) == 1&& BigDecimalUtil.compareTo(standardAmount2,"0")!=0) {
                    overStd = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "超出补贴金额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Hotel":
               BigDecimal standardAmount4;
               // Basis 2 uses the output standard converted by currency. Bases 1 and 3 use the
               // plain amount. Any other basis neither saves nor prompts.
               switch (stdEntity.getBasis()){
                   case 2:
                       if (tetDaynum.getVisibility() == View.GONE){
                           if(stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                               // The rate field is used when the currencies match, and otherwise
                               // the standard's exchange rate.
                               standardAmount4 = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),tetHuilv.getText())):BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),stdEntity.getStdOutput().getExchangeRate()));
                           }else{
                               standardAmount4 =BigDecimalUtil.newBigdecimal(stdEntity.getStdOutput().getAmount());
                           }
                       }else{
                           if(stdEntity.getStdOutput()!=null && stdEntity.getStdOutput().getCurrency()!=null){
                               standardAmount4 = stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())?BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),tetHuilv.getText()), tetDaynum.getText())):BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(),stdEntity.getStdOutput().getExchangeRate()), tetDaynum.getText()));
                           }else{
                               standardAmount4 = BigDecimalUtil.newBigdecimal(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetDaynum.getText()));
                           }
                       }

                       if (tetHotelNum.getVisibility() == View.VISIBLE) {//入住人数为空时按1人计算
                           String hotelnum = StringUtil.isBlank(tetHotelNum.getText()) ? "1" : tetHotelNum.getText();
                           standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(hotelnum));
                       }

                       // A zero output amount means no limit.
                       if (amount.compareTo(standardAmount4) == 1&& stdEntity.getStdOutput()!=null && BigDecimalUtil.compareTo(stdEntity.getStdOutput().getAmount(),"0")!=0) {
                           overStd = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                           overStdAmt = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                           String exceedtip = "超出住宿标准：" + overStd + "元";
                           if(stdEntity.getApproval()>=100 && amount.divide(standardAmount4,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                               overStd2="1";
                           }
                           showOverStdDialog(exceedtip);
                       }else{
                           save();
                       }
                        break;
                    case 1:
                    case 3:
                        standardAmount4 = stdEntity.getAmount();
                        if (tetDaynum.getVisibility() == View.VISIBLE) {
                            // The nightly standard times nights, rounded half-up to 2 places. For
                            // example, 300 × 2 = 600.00, and 2 guests make it 1200.00.
                            standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(tetDaynum.getText() + "")).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                        if (tetHotelNum.getVisibility() == View.VISIBLE) {//入住人数为空时按1人计算
                            String hotelnum = StringUtil.isBlank(tetHotelNum.getText()) ? "1" : tetHotelNum.getText();
                            standardAmount4 = standardAmount4.multiply(BigDecimalUtil.newBigdecimal(hotelnum));
                        }
                        // A zero base amount means no limit, whatever the day and guest
                        // multipliers are.
                        if (amount.compareTo(standardAmount4) == 1&& stdEntity.getAmount().compareTo(BigDecimalUtil.newBigdecimal("0"))!=0) {
                            overStd = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            overStdAmt = amount.subtract(standardAmount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                             String exceedtip = "超出住宿标准：" + overStd + "元";
                            if(stdEntity.getApproval()>=100 && amount.divide(standardAmount4,2,0).compareTo( BigDecimalUtil.newBigdecimal(BigDecimalUtil.divide(stdEntity.getApproval()+"","100")))==1){
                                overStd2="1";
                            }
                            showOverStdDialog(exceedtip);
                        }else{
                            save();
                        }
                        break;
                }
                break;
            case "SelfDrive":
                // Here the ceiling is the sum of the fuel, road and parking entries, with blank
                // entries skipped.
                BigDecimal amount4 = BigDecimalUtil.newBigdecimal("0.00");
                if (!StringUtil.isBlank(ttvYou.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(ttvYou.getText()));
                }
                if (!StringUtil.isBlank(tetRoad.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(tetRoad.getText()));
                }
                if (!StringUtil.isBlank(tetPark.getText())) {
                    amount4 = amount4.add(BigDecimalUtil.newBigdecimal(tetPark.getText()));
                }

                if (amount.compareTo(amount4) == 1) {
                    overStd = amount.subtract(amount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(amount4).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "金额大于自驾车费用总额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                }else{
                    save();
                }
                break;
            case "Other":
                // Per-day, per-item and per-use units skip the repeat-claim guard. Other units are
                // treated as periodic claims and are blocked once already claimed.
                if (!stdEntity.getUnit().equals("天") &&
                        !stdEntity.getUnit().equals("个") &&
                        !stdEntity.getUnit().equals("次")) {
                    if (!(lastExpense != null && lastExpense.equals(typeName) &&
                            lastDate != null && lastDate.equals(ttvDate.getText())) && !stdEntity.isIsExpensed()) {
                        TostUtil.show("此费用已报销过");
                        return;
                    }
                }
                BigDecimal standardMonthAmount = stdEntity.getAmount();
                if (standardMonthAmount!=null && standardMonthAmount.compareTo(BigDecimalUtil.newBigdecimal("0")) ==1 && amount.compareTo(standardMonthAmount) == 1) {
                    overStd = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    overStdAmt = amount.subtract(standardMonthAmount).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    String exceedtip = "金额大于标准金额" + overStd + "元";
                    showOverStdDialog(exceedtip);
                } else {
                    save();
                }
                break;
            // Unknown tags are saved without a check.
            default:
                save();
                //其他类型都不算标准
        }
    }
}
