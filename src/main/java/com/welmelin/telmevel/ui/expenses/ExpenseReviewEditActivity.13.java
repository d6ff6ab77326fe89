package com.welmelin.telmevel.ui.expenses;

import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.PhotoInvoiceView;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleEditTextFuAmount;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;

/**
 * Edit screen for one expense line; its form fields are read back one key at a time through
 * getValues, and intToString turns a numeric expense kind into its display label.
 */
public class ExpenseReviewEditActivity extends BaseActivity{


    PhotoInvoiceView ppfvView;
    private TraCostCenterEntity item_tcCenter;
    private ProjsEntity item_projs;
    private ClientEntity.ClientMain item_client;
    private CityInfoEntity cityInfoEntity;
    private ExpenseStdEntity stdEntity;

    private String catcode;//费用类型编码
    private String cat;//费用大类

    private String expensetag="";//标签
    private String overStd="";
    private int spaceNo=0;
    private int dataSource=1;

    private String typeCode;//费用小类编码
    private String typeName;//费用小类名
    private String typeIcon;//图标


    private int fP_ActTyp;//发票行为类型
    private String fp_dm;
    private String fp_hm;
    private String spsqm;
    private String bxrq;
    private String bxdh;
    private String accountNO;
    private String bxsqm;


    private ResevedMainView mReserved;

    TitleEditTextFuAmount tetAmount;
    TitleEditText tetBtDaynum;
    TitleEditText tetCateringco;
    TitleEditText tetDaynum;
    TitleEditText tetDiscount;
    TitleEditTextAmount tetExclTax;
    TitleEditText tetFend;
    TitleEditText tetFreetext;
    TitleEditText tetFstart;
    TitleTextView tetHotelprice;
    TitleEditText tetHuilv;
    TitleEditText tetInvoicenum;
    TitleEditText tetLength;
    TitleEditText tetNoinvoiceReason;
    TitleEditText tetPark;
    TitleEditText tetRoad;
    TitleEditText tetSend;
    TitleEditText tetSstart;
    TitleEditTextAmount tetTax;
    TitleEditText tetTend;
    TitleEditText tetTstart;
    TitleEditTextAmount tetWancan;
    TitleEditTextAmount tetWucan;
    TitleEditTextAmount tetZaocan;
    TitleEditText tetZend;
    TitleEditText tetZlengthEnd;
    TitleEditText tetZlengthStart;
    TitleEditText tetZstart;
    TitleTextView ttvBamount;
    TitleTextView ttvCenter;
    TitleTextView ttvClient;
    TitleTextView ttvCurrency;
    TitleTextView ttvDate;
    TitleTextView ttvHasinvoice;
    TitleTextView ttvHendtime;
    TitleTextView ttvHstarttime;
    TitleTextView ttvInvoiceType;
    TitleTextView ttvProj;
    TitleTextView ttvReplExpense;
    TitleTextView ttvSeat;
    TitleTextView ttvSendtime;
    TitleTextView ttvSstarttime;
    TitleTextView ttvTaxRate;
    TitleTextView ttvTraveler;
    TitleTextView ttvYou;
    TitleTextView ttvtandard;
    VoiceEditText vetRemark;


    /**
     * Maps a field key to the text to submit. An unknown key falls through the switch and returns
     * null, so callers must expect null for any key not listed here.
     */
    public String getValues(String key){
        String values = null;
        switch (key) {

            case "Amount":
                values= MoneyUtils.deleteFirstZero(tetAmount.getText().toString());
                break;
            case "CurrencyCode":
                values=ttvCurrency.getReserve1();
                break;
            case "Currency":
                values=ttvCurrency.getText();
                break;

            case "ExchangeRate":
                values=tetHuilv.getText();
                break;

            case "LocalCyAmount":
                // Thousands separators are stripped so the value parses as a plain number, e.g.
                // "1,234.50" becomes "1234.50". ExclTax below does the same.
                values=ttvBamount.getText().replace(",","");
                break;

            // Code "0" is sent both when no invoice type is chosen and when the type row is
            // hidden, so a hidden row counts as no invoice even if it still holds text.
            case "InvoiceType":
                if(StringUtil.isBlank(ttvInvoiceType.getText())||ttvInvoiceType.getVisibility()==View.GONE){
                    //无发票类型
                    values="0";
                }else{
                    // The type is found by comparing the shown text with localized resource
                    // strings, so both strings must match the labels put into ttvInvoiceType
                    // exactly, in every locale.
                    if (ttvInvoiceType.getText().equals(getString(R.string.zengzhishuizhuanpiao))){
                        values="1";//增值税专用发票
                    }else if(ttvInvoiceType.getText().equals(getString(R.string.zengzhishuipupiao))){
                        values="2";//增值税普通发票
                    }else{
                        // For any other invoice type the tax rate text is sent in place of a type
                        // code.
                        values=ttvTaxRate.getText();
                    }
                }
                break;
            case "TaxRate":
                values=ttvTaxRate.getText();

                break;

            case "Tax":
                // Unlike LocalCyAmount and ExclTax, no commas are removed here.
                values=tetTax.getText()+"";
                break;
            case "ExclTax":
                values=tetExclTax.getText().replace(",","");
                break;
            case "ExpenseCatCode":
                values=catcode;
                break;
            case "ExpenseCat":
                values=cat;
                break;
            case "ExpenseCode":
                values=typeCode;
                break;
            case "ExpenseType":
                values=typeName;
                break;
            case "ExpenseIcon":
                values=typeIcon;
                break;
            case "ExpenseDate":
                values=ttvDate.getText();
                break;
            case "InvoiceNo":
                values=tetInvoicenum.getText();
                break;
            case "HasInvoice":
                values=ttvHasinvoice.getReserve1();
                break;
            case "NoInvReason":
                values=tetNoinvoiceReason.getText();
                break;
            case "ReplExpenseCode":
                values = ttvReplExpense.getReserve1();
                break;
            case "ReplExpenseType":
                values = ttvReplExpense.getText();
                break;
            case "Attachments":
                values= ppfvView.getAttachments();
                break;
            case "CostCenterId":
                // The entity is read with no null check, so it must be set before this key is
                // asked for. The same holds for item_projs, item_client and cityInfoEntity below.
                values=""+item_tcCenter.getId();
                break;
            case "CostCenter":
                values=ttvCenter.getText();
                break;
            case "ProjId":
                values=""+item_projs.getId();
                break;
            case "ProjName":
                values=ttvProj.getText();
                break;
            case "ProjMgrUserId":
                values=item_projs.getProjMgrUserId();
                break;
            case "ProjMgr":
                values=item_projs.getProjMgr();
                break;
            case "ClientId":
                values=""+item_client.getId();
                break;
            case "ClientName":
                values=ttvClient.getText();
                break;
            case "ExpenseDesc":
                values=tetFreetext.getText();
                break;



            case "Remark":
                values=vetRemark.getText();
                break;

            case "CityCode":
                values=cityInfoEntity.getCityCode();break;
            case "CityName":
                values=cityInfoEntity.getCityName();break;
            case "CityType":
                values=""+cityInfoEntity.getCityType();break;
            // Only the Hotel and Allowance tags have a day count, each from its own field. A blank
            // or other tag gives "0".
            case "TotalDays":
                if(StringUtil.isBlank(expensetag)){
                    values="0";
                }else{
                    if(expensetag.equals("Hotel")){
                        values=tetDaynum.getText();
                    }else if(expensetag.equals("Allowance")){
                        values=tetBtDaynum.getText();
                    }else{
                        values="0";
                    }
                }
                break;
            case "CheckInDate":
                values=ttvHstarttime.getText();break;
            case "CheckOutDate":
                values=ttvHendtime.getText();break;
            case "HotelPrice":
                values=tetHotelprice.getText();break;

            case "FellowOfficersId":
                values=ttvTraveler.getReserve1();break;
            case "FellowOfficers":
                values=ttvTraveler.getText();break;
            case "CateringCo":
                values=tetCateringco.getText();break;
            case "Breakfast":
                values=tetZaocan.getText();break;
            case "Lunch":
                values=tetWucan.getText();break;
            case "Supper":
                values=tetWancan.getText();break;
            case "FDCityName":
                values=tetFstart.getText();break;
            case "FACityName":
                values=tetFend.getText();break;
            case "ClassName":
                // spaceNo is sent under this key as its number, e.g. 0 becomes "0".
                values=""+spaceNo;break;
            case "Discount":
                values=tetDiscount.getText();break;
            case "TDCityName":
                values=tetTstart.getText();break;
            case "TACityName":
                values=tetTend.getText();break;
            case "SeatName":
                values=ttvSeat.getText();break;
            case "SDCityName":
                values=tetZstart.getText();break;
            case "SACityName":
                values=tetZend.getText();break;
            case "StartMeter":
                values=tetZlengthStart.getText();break;
            case "EndMeter":
                values=tetZlengthEnd.getText();break;
            case "Mileage":
                values=tetLength.getText();break;
            case "CarStd":
                values=ttvtandard.getText();break;
            case "FuelBills":
                values=ttvYou.getText();break;
            case "Pontage":
                values=tetRoad.getText();break;
            case "ParkingFee":
                values=tetPark.getText();break;
            case "AllowanceAmount":
                // The standard amount and unit are sent only for the Allowance tag once a standard
                // is loaded. Otherwise they are empty, not null.
                if(expensetag!=null&&expensetag.equals("Allowance")&&stdEntity!=null){
                    values=stdEntity.getAmount().toString();
                }else{
                    values="";
                }
                break;
            case "AllowanceUnit":
                if(expensetag!=null&&expensetag.equals("Allowance")&&stdEntity!=null){
                    values=stdEntity.getUnit();
                }else{
                    values="";
                }
                break;
            case "OverStd":
                values=overStd;break;
            // A blank date stays null rather than becoming an empty string, so callers can tell
            // that no date was entered. TransToDate works the same way.
            case "TransFromDate":
                if(!StringUtil.isBlank(ttvSstarttime.getText())){
                    values=ttvSstarttime.getText();
                }
                break;
            case "TransToDate":
                if(!StringUtil.isBlank(ttvSendtime.getText())){
                    values=ttvSendtime.getText();
                }
                break;


            case "TransDCityName":
                values=tetSstart.getText();break;
            case "TransACityName":
                values=tetSend.getText();break;

            case "Tag":
                values=expensetag;break;

            case "DataSource":
                // dataSource starts at 1 and is sent as its decimal text.
                values=""+dataSource;break;

            case "FP_DM":
                values=fp_dm;break;
            case "FP_HM":
                values=fp_hm;break;
            case "SPSQM":
                values=spsqm;break;
            case "FP_ActTyp":
                // fP_ActTyp is sent as its decimal text and, as an unset int field, starts at 0.
                values=""+fP_ActTyp;break;


            case "BXDH":
                values=bxdh;
                break;
            case "BX_RQ":
                values=bxrq;
                break;
            case "AccountNo":
                values=accountNO;
                break;

            case "BXSQM":
                values=bxsqm;
                break;
            // The cast assumes mReserved stores these values as String. Any other stored type
            // throws ClassCastException here.
            case "Reserved1":
                values=(String)mReserved.getValuesFromKey("reserved1");
                break;
            case "Reserved2":
                values=(String)mReserved.getValuesFromKey("reserved2");
                break;
            case "Reserved3":
                values=(String)mReserved.getValuesFromKey("reserved3");
                break;
            case "Reserved4":
                values=(String)mReserved.getValuesFromKey("reserved4");
                break;
            case "Reserved5":
                values=(String)mReserved.getValuesFromKey("reserved5");
                break;
            case "Reserved6":
                values=(String)mReserved.getValuesFromKey("reserved6");
                break;
            case "Reserved7":
                values=(String)mReserved.getValuesFromKey("reserved7");
                break;
            case "Reserved8":
                values=(String)mReserved.getValuesFromKey("reserved8");
                break;
            case "Reserved9":
                values=(String)mReserved.getValuesFromKey("reserved9");
                break;
            case "Reserved10":
                values=(String)mReserved.getValuesFromKey("reserved10");
                break;




        }


        return values;
    }

    /**
     * Values 1, 2 and 3 map to the three expense kinds. Any other value gives an empty string.
     */
    public String intToString(int i) {
        String string = "";
        switch (i) {
            case 1:
                string = getString(R.string.expense_travel2);
                break;
            case 2:
                string = getString(R.string.expense_daily2);
                break;
            case 3:
                string = getString(R.string.expense_independent);
                break;
        }
        return string;
    }


}
