/*
 * Maps app codes to their icon resources and builds the where-clause that selects which apps a
 * page shows. Codes compare exactly, case included, and any unknown code, including null, gets the
 * default icon.
 */
package com.welmelin.telmevel.utils;

import com.welmelin.telmevel.R;

/**
 * 应用管理：各应用的图标，各页面要显示的应用
 */
public class AppManagementUtil {

    /** 应用代码对应的图标（代理人模式用同一套图标） */
    public static int getICon(String code, boolean isAgent) {
        if (code == null) return R.mipmap.app_default;
        // isAgent does not change the result; several codes share one icon, such as the three that
        // map to app_invoice_scan.
        switch (code) {
            case "Announcement":
                return R.mipmap.app_announcement;
            case "CashAdvance":
                return R.mipmap.app_cash_advance;
            case "Pay":
                return R.mipmap.app_pay;
            case "Schedule":
                return R.mipmap.app_schedule;
            case "InvoiceMgr":
                return R.mipmap.app_invoice_mgr;
            case "Attendance":
                return R.mipmap.app_attendance;
            case "Report":
                return R.mipmap.app_report;
            case "NewExpense":
                return R.mipmap.app_new_expense;
            case "InvoiceOCR":
            case "baiwang":
            case "fapiao":
                return R.mipmap.app_invoice_scan;
            case "Email":
                return R.mipmap.app_email;
            case "Order":
                return R.mipmap.app_order;
            case "AliPayInv":
                return R.mipmap.app_alipay_inv;
            case "SmsInvoice":
                return R.mipmap.app_sms_invoice;
            case "WeiXinCard":
            case "WeiXinFaPiao":
                return R.mipmap.app_weixin_inv;
            case "SelfDriving":
                return R.mipmap.app_self_driving;
        }
        return R.mipmap.app_default;
    }

    /**
     * 某个页面要显示的应用（FinalDb 的 where 子句）：2 为 "+" 菜单，3 为工作页日常办公，5 为外勤打卡
     */
    public static String getSqlInTab(int tab) {
        switch (tab) {
            case 2:
                return "code in ('InvoiceOCR','baiwang','fapiao','Email','Order','AliPayInv','SmsInvoice','WeiXinCard','WeiXinFaPiao','SelfDriving')";
            case 3:
                return "code in ('Announcement','CashAdvance','Pay','Schedule','InvoiceMgr','Attendance','Report')";
            case 5:
                // OutAttendance has no case in getICon, so it gets the default icon.
                return "code in ('OutAttendance')";
        }
        // Any other tab gets a condition that no row satisfies, so the query returns no apps
        // rather than all of them.
        return "1 = 0";
    }
}
