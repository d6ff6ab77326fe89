package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ExpenseStdEntity;
import com.welmelin.telmevel.entity.StdTypeEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.Arrayutils;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ExpenseReviewEditActivity extends BaseActivity {

    private int costType = 1;    //成本类型
    private String stdAmount;
    private ExpenseStdEntity stdEntity;
    private int action = 1;
    private String requestUserId;   //请求netAPI的userId
    private int id = 0;

    TitleEditText tetInvoicenum;   //发票号码
    TitleTextView ttvCurrency;
    TitleEditText tetHuilv;
    TitleEditText tetDaynum;


    private String oldInvoceNum = "";   //旧发票号码
    private int fromType = 0;
    private int newAgain = 1;
    private int dataSource = 1;
    private int beftType;  //修改之前的成本类型

    private String orderId;   //申请单或订单的Id
    private String otherId;  //订单的id、驾车记录的Id或滴滴订单的Id

    /**
     * 按日期获取住宿标准，并计算标准金额
     */
    public void getHotelStdType(String startDate, String endDate) {
        NetAPI.getStdType(requestUserId, startDate, endDate, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtil.isBlank(response)) {
                    Gson gson = new Gson();
                    StdTypeEntity typeEntity = gson.fromJson(response, StdTypeEntity.class);
                    // Basis 1 scales the standard's own amount by the day count when the day field
                    // is shown. For example, an amount of 300 with 3 days gives "900". When the
                    // field is hidden, the amount is used once.
                    if (typeEntity.getBasis() == 1) {
                        if (tetDaynum.getVisibility() == View.GONE) {
                            stdAmount = stdEntity.getAmount().toString();
                        } else {
                            stdAmount = stdEntity.getAmount().multiply(BigDecimalUtil.newBigdecimal("" + tetDaynum.getText())).toString();
                        }
                    } else if (typeEntity.getBasis() == 2) {
                        if (tetDaynum.getVisibility() == View.GONE) {
                            if (stdEntity.getStdOutput().getCurrency() != null) {
                                // When the standard's currency matches the currency chosen on
                                // screen, the exchange rate typed by the user is used. Otherwise
                                // the standard's own exchange rate is used.
                                if (stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())) {
                                    stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetHuilv.getText());
                                } else {
                                    stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), stdEntity.getStdOutput().getExchangeRate());
                                }
                            } else {
                                stdAmount = stdEntity.getStdOutput().getAmount();
                            }
                        } else {
                            if (stdEntity.getStdOutput().getCurrency() != null) {
                                if (stdEntity.getStdOutput().getCurrency().equals(ttvCurrency.getText())) {
                                    // The conversion happens first, then the day multiplication.
                                    // For example, amount 100, rate 6.5 and 2 days gives 100 × 6.5
                                    // = 650, then 650 × 2 = 1300.
                                    stdAmount = BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetHuilv.getText()), tetDaynum.getText());
                                } else {
                                    stdAmount = BigDecimalUtil.multiply(BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), stdEntity.getStdOutput().getExchangeRate()), tetDaynum.getText());
                                }
                            } else {
                                stdAmount = BigDecimalUtil.multiply(stdEntity.getStdOutput().getAmount(), tetDaynum.getText());
                            }
                        }

                    }

                }
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }




    /**
     * 保存记录的form
     */
    public void saveForm() {
        showProgress();
        // A new record has no server id and no earlier invoice number. Clearing both makes the
        // duplicate check treat any entered number as new and send id 0.
        if (action == 1) {  //新建时清空id和旧发票号码
            id = 0;
            oldInvoceNum = "";
        }
        //这里判断一下是否重复报销发票
        if (tetInvoicenum.getVisibility() == View.VISIBLE && !StringUtil.isBlank(tetInvoicenum.getText()) &&
                !tetInvoicenum.getText().equals(oldInvoceNum)) {
            // The check runs only when the invoice field is visible, is not blank and differs from
            // the number the record already had. Re-saving an unchanged number skips the server
            // call.
            NetAPI.checkInvoiceNo(costType + "", id + "", tetInvoicenum.getText(), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String response) {
                }

                // An error from the check is read as a duplicate invoice number, whatever the
                // cause. This is the only branch here that dismisses the progress dialog.
                @Override
                public void onErro(String erro, Exception e) {
                    TostUtil.show("同一个发票号码不能重复报销");
                    dissmisProgress();
                }

                @Override
                public void complite() {

                }
            }, TAG);


        }
    }



    private void saveFormInfo() {
        // The parameters are sent for every cost type. Fields that do not apply to this type are
        // sent with whatever getValues returns for them.
        Param[] params = new Param[]{//通用费用
                new Param("Type", costType + ""),
                new Param("Amount", getValues("Amount")),
                new Param("CurrencyCode", getValues("CurrencyCode")),
                new Param("Currency", getValues("Currency")),
                new Param("ExchangeRate", getValues("ExchangeRate")),
                new Param("LocalCyAmount", getValues("LocalCyAmount")),
                new Param("InvoiceType", getValues("InvoiceType")),
                new Param("TaxRate", getValues("TaxRate")),
                new Param("Tax", getValues("Tax")),
                new Param("ExclTax", getValues("ExclTax")),
                new Param("Tag", getValues("Tag")),
                new Param("ExpenseCode", getValues("ExpenseCode")),
                new Param("ExpenseType", getValues("ExpenseType")),
                new Param("ExpenseIcon", getValues("ExpenseIcon")),
                new Param("ExpenseCatCode", getValues("ExpenseCatCode")),
                new Param("ExpenseCat", getValues("ExpenseCat")),
                new Param("ExpenseDate", getValues("ExpenseDate")),
                new Param("InvoiceNo", getValues("InvoiceNo")),
                new Param("HasInvoice", getValues("HasInvoice")),
                new Param("NoInvReason", getValues("NoInvReason")),
                new Param("ReplExpenseCode", getValues("ReplExpenseCode")),
                new Param("ReplExpenseType", getValues("ReplExpenseType")),
                new Param("Attachments", getValues("Attachments")),
                new Param("CostCenterId", getValues("CostCenterId")),
                new Param("CostCenter", getValues("CostCenter")),
                new Param("ProjId", getValues("ProjId")),
                new Param("ProjName", getValues("ProjName")),
                new Param("ProjMgrUserId", getValues("ProjMgrUserId")),
                new Param("ProjMgr", getValues("ProjMgr")),
                new Param("ClientId", getValues("ClientId")),
                new Param("ClientName", getValues("ClientName")),
                new Param("ExpenseDesc", getValues("ExpenseDesc")),
                new Param("Remark", getValues("Remark")),
                new Param("Reserved1", getValues("Reserved1")),
                new Param("Reserved2", getValues("Reserved2")),
                new Param("Reserved3", getValues("Reserved3")),
                new Param("Reserved4", getValues("Reserved4")),
                new Param("Reserved5", getValues("Reserved5")),
                new Param("Reserved6", getValues("Reserved6")),
                new Param("Reserved7", getValues("Reserved7")),
                new Param("Reserved8", getValues("Reserved8")),
                new Param("Reserved9", getValues("Reserved9")),
                new Param("Reserved10", getValues("Reserved10")),
                //差旅费
                new Param("CityCode", getValues("CityCode")),
                new Param("CityName", getValues("CityName")),
                new Param("CityType", getValues("CityType")),
                new Param("TotalDays", getValues("TotalDays")),
                new Param("CheckInDate", getValues("CheckInDate")),
                new Param("CheckOutDate", getValues("CheckOutDate")),
                new Param("HotelPrice", getValues("HotelPrice")),
                new Param("FellowOfficersId", getValues("FellowOfficersId")),
                new Param("FellowOfficers", getValues("FellowOfficers")),
                new Param("CateringCo", getValues("CateringCo")),
                new Param("Breakfast", getValues("Breakfast")),
                new Param("Lunch", getValues("Lunch")),
                new Param("Supper", getValues("Supper")),

                //飞机船车火车
                new Param("FDCityName", getValues("FDCityName")),
                new Param("FACityName", getValues("FACityName")),
                new Param("ClassName", getValues("ClassName")),//飞机火车舱等
                new Param("Discount", getValues("Discount")),//折扣
                new Param("TDCityName", getValues("TDCityName")),//火车起始城市
                new Param("TACityName", getValues("TACityName")),
                new Param("SeatName", getValues("SeatName")),//座位
                new Param("SDCityName", getValues("SDCityName")),//出发码头
                new Param("SACityName", getValues("SACityName")),
                //私家车
                new Param("Mileage", getValues("Mileage")),
                new Param("CarStd", getValues("CarStd")),
                new Param("FuelBills", getValues("FuelBills")),
                new Param("Pontage", getValues("Pontage")),

                new Param("ParkingFee", getValues("ParkingFee")),
                new Param("StartMeter", getValues("StartMeter")),
                new Param("EndMeter", getValues("EndMeter")),
                //补助
                new Param("AllowanceAmount", getValues("AllowanceAmount")),
                new Param("AllowanceUnit", getValues("AllowanceUnit")),
                new Param("OverStd", getValues("OverStd")),
                new Param("TransDCityName", getValues("TransDCityName")),
                new Param("TransACityName", getValues("TransACityName")),
                new Param("TransFromDate", getValues("TransFromDate")),
                new Param("TransToDate", getValues("TransToDate"))
        };
        //按数据来源追加参数
        if (dataSource == 11 || dataSource == 12) {
            // Records brought in from an order (source 11 or 12) send the order id and the linked
            // record id. Source 13 sends the drive record id as DriveCarId, and source 14 sends
            // the Didi order id as DidiOrderId. Any other source adds no extra fields.
            params = Arrayutils.addArray(params, new Param[]{new Param("OrderId", orderId), new Param("DataSource", dataSource + ""), new Param("Id", otherId + "")});
        } else if (dataSource == 13) {  //驾车记录带入
            params = Arrayutils.addArray(params, new Param[]{new Param("DataSource", dataSource + ""), new Param("DriveCarId", otherId + "")});
        } else if (dataSource == 14) {
            params = Arrayutils.addArray(params, new Param[]{new Param("DataSource", dataSource + ""), new Param("DidiOrderId", otherId + "")});

        }

        if (action == 1) {  //新建接口
            // From-types 4 and 5 save through a separate endpoint. They return RESULT_OK with an
            // empty intent and skip dealSave, so the "save again" choice in newAgain is not
            // applied for them.
            if (fromType == 4 || fromType == 5) {
                NetAPI.expuserpostThree(params, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        TostUtil.show(getString(R.string.save_success));
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);
                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);

            } else {
                NetAPI.expensepostNew(params, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // The last used cost type is remembered only for entries started from
                        // from-type 0.
                        if (fromType == 0) {
                            SharedpreferenceUtil.setParam(ExpenseReviewEditActivity.this, "data", "lasttype", costType);
                        }
                        // From-types 6 and 7 report the save through EventBus instead of an
                        // activity result, then close without running dealSave.
                        if (fromType == 6 || fromType == 7) {
                            EventBus.getDefault().post(new ResultOkEvent());
                            finish();
                        } else {
                            // The response body must be the numeric id of the saved record. Any
                            // other body makes parseInt throw a NumberFormatException.
                            dealSave(Integer.parseInt(response));
                        }
                    }

                    @Override
                    public void onErro(String erro, Exception e) {
                        TostUtil.show(erro);

                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);
            }

        } else {  //更新接口

            // An update sends the cost type from before the edit together with the record id, so
            // the server can match the record even when its type was changed.
            Param[] params1 = Arrayutils.addArray(params, new Param[]{new Param("BeforeType", "" + beftType), new Param("Id", id + "")});
            NetAPI.expensepostUpdateNew(params1
                    , new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            // As with creation, the update response must parse as an integer id.
                            dealSave(Integer.parseInt(response));
                        }

                        @Override
                        public void onErro(String erro, Exception e) {
                            TostUtil.show(erro);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
        }


    }

    /**
     * 保存完成之后看是否还有其他操作
     *
     * @param id 保存后的记录id
     */
    public void dealSave(int id) {
        // This repeats the last-type store for from-type 0, so dealSave keeps it even when called
        // from the update path.
        if (fromType == 0) {
            SharedpreferenceUtil.setParam(ExpenseReviewEditActivity.this, "data", "lasttype", costType);
        }
        // newAgain picks what happens after a save. Value 3 opens a new entry with the saved id.
        // Value 2 opens an empty new entry. Value 1 returns the saved record to the caller. Any
        // other value does nothing, and the activity stays open.
        switch (newAgain) {
            case 3:
                TostUtil.show(showToast());
                Bundle bundle = new Bundle();
                bundle.putInt("ACTION", 1);
                bundle.putInt("FROMTYPE", 0);
                bundle.putInt("COSTTYPE", 1);
                // This uses the method parameter, which hides the field of the same name and holds
                // the id returned by the server.
                bundle.putInt("ID", id);
                startActivityForResult(NewExpenseActivity.class, bundle, 0);
                finish();
                break;
            case 2:
                TostUtil.show(showToast());
                Bundle bundle1 = new Bundle();
                bundle1.putInt("ACTION", 1);
                bundle1.putInt("FROMTYPE", 0);
                bundle1.putInt("COSTTYPE", 1);
                startActivityForResult(NewExpenseActivity.class, bundle1, 0);
                finish();
                break;
            case 1:
                // The saved record is fetched again so the caller receives the full entity, not
                // just its id.
                NetAPI.getExpuserById(id, costType, requestUserId, new OkHttpHelper.DefaultCallBack() {
                    @Override
                    public void start() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        TostUtil.show(showToast());
                        Gson gson = new Gson();
                        ExpenseRecordEntity expenseRecordEntity = gson.fromJson(response, ExpenseRecordEntity.class);
                        Bundle bundle2 = new Bundle();
                        // The returned record is marked as selected so the caller shows it
                        // checked.
                        expenseRecordEntity.setChecked(true);  //默认选中
                        bundle2.putParcelable("EXPENSE_RESULT", expenseRecordEntity);
                        Intent i = new Intent();
                        i.putExtras(bundle2);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }

                    // If the fetch fails, nothing is shown and the activity stays open. The
                    // progress dialog is still dismissed in complite.
                    @Override
                    public void onErro(String erro, Exception e) {
                    }

                    @Override
                    public void complite() {
                        dissmisProgress();
                    }
                }, TAG);


                break;
        }

    }

    /**
     * Picks the success message by action: 1 means created and 2 means updated. Any other action
     * gives an empty string.
     */
    public String showToast() {
        String toast = "";
        if (action == 1) {
            toast = getString(R.string.save_succeed);
        } else if (action == 2) {
            toast = getString(R.string.update_succeed);
        }
        return toast;
    }
}
