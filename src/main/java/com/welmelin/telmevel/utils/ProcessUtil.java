/*
 * Maps a form's flow code to its screens and display traits. processNextTo starts the new, detail
 * or approval-edit screen for a code; getFlowType, flowIcon and getFlowHint sort a flow into the
 * expense or work tab and pick its art and hint; getFlowName and getFlowHint find the flow by guid
 * among the process rows stored in FinalDb, through findByGuid; getSqlStr gives the where text
 * that filters those rows by kind. Codes are matched by exact string equality, case included.
 */
package com.welmelin.telmevel.utils;

import android.os.Bundle;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.ui.expenses.DailyExpenseActivity;
import com.welmelin.telmevel.ui.expenses.DailyReviewActivity;
import com.welmelin.telmevel.ui.expenses.DailyReviewEditActivity;
import com.welmelin.telmevel.ui.expenses.FeeActivity;
import com.welmelin.telmevel.ui.expenses.FeeinfoActivity;
import com.welmelin.telmevel.ui.expenses.ReAdvanceActivity;
import com.welmelin.telmevel.ui.expenses.ReAdvanceInfoActivity;
import com.welmelin.telmevel.ui.expenses.SpecialExpenseActivity;
import com.welmelin.telmevel.ui.expenses.SpecialReviewActivity;
import com.welmelin.telmevel.ui.expenses.SpecialReviewEditActivity;
import com.welmelin.telmevel.ui.expenses.TravelExpenseActivity;
import com.welmelin.telmevel.ui.expenses.TravelReviewActivity;
import com.welmelin.telmevel.ui.expenses.TravelReviewEditActivity;
import com.welmelin.telmevel.ui.travel.TravelFormActivity;
import com.welmelin.telmevel.ui.travel.TravelFormReviewActivity;
import com.welmelin.telmevel.ui.work.AccruedActivity;
import com.welmelin.telmevel.ui.work.AccruedInfoActivity;
import com.welmelin.telmevel.ui.work.AdvanceActivity;
import com.welmelin.telmevel.ui.work.AdvanceInfoActivity;
import com.welmelin.telmevel.ui.work.CanCellationActivity;
import com.welmelin.telmevel.ui.work.CanCellationInfoActivity;
import com.welmelin.telmevel.ui.work.CarActivity;
import com.welmelin.telmevel.ui.work.CarInfoActivity;
import com.welmelin.telmevel.ui.work.CarInfoEditActivity;
import com.welmelin.telmevel.ui.work.ContractActivity;
import com.welmelin.telmevel.ui.work.ContractInfoActivity;
import com.welmelin.telmevel.ui.work.ContractInfoEditActivity;
import com.welmelin.telmevel.ui.work.EmployeeTrainActivity;
import com.welmelin.telmevel.ui.work.EmployeeTrainInfoActivity;
import com.welmelin.telmevel.ui.work.EntertainmentActivity;
import com.welmelin.telmevel.ui.work.EntertainmentInfoActivity;
import com.welmelin.telmevel.ui.work.InvoiceOutActivity;
import com.welmelin.telmevel.ui.work.InvoiceOutInfoActivity;
import com.welmelin.telmevel.ui.work.InvoiceRegActivity;
import com.welmelin.telmevel.ui.work.InvoiceRegInfoActivity;
import com.welmelin.telmevel.ui.work.InvoiceRegInfoEditActivity;
import com.welmelin.telmevel.ui.work.MeetingActivity;
import com.welmelin.telmevel.ui.work.MeetingInfoActivity;
import com.welmelin.telmevel.ui.work.MyLeaveActivity;
import com.welmelin.telmevel.ui.work.MyLeaveInfoActivity;
import com.welmelin.telmevel.ui.work.OverTimeActivity;
import com.welmelin.telmevel.ui.work.OverTimeInfoActivity;
import com.welmelin.telmevel.ui.work.OverTimeInfoEditActivity;
import com.welmelin.telmevel.ui.work.PaymentActivity;
import com.welmelin.telmevel.ui.work.PaymentInfoActivity;
import com.welmelin.telmevel.ui.work.PaymentInfoEditActivity;
import com.welmelin.telmevel.ui.work.PerformanceActivity;
import com.welmelin.telmevel.ui.work.PerformanceInfoActivity;
import com.welmelin.telmevel.ui.work.PerformanceTypeActivity;
import com.welmelin.telmevel.ui.work.PurchaseActivity;
import com.welmelin.telmevel.ui.work.PurchaseInfoActivity;
import com.welmelin.telmevel.ui.work.ReceiveBillActivity;
import com.welmelin.telmevel.ui.work.ReceiveBillInfoActivity;
import com.welmelin.telmevel.ui.work.RemittanceActivity;
import com.welmelin.telmevel.ui.work.RemittanceInfoActivity;
import com.welmelin.telmevel.ui.work.RemittanceInfoEditActivity;
import com.welmelin.telmevel.ui.work.SealActivity;
import com.welmelin.telmevel.ui.work.SealInfoActivity;
import com.welmelin.telmevel.ui.work.SettlementActivity;
import com.welmelin.telmevel.ui.work.SettlementInfoActivity;
import com.welmelin.telmevel.ui.work.SettlementInfoEditActivity;
import com.welmelin.telmevel.ui.work.SpecialRequirementActivity;
import com.welmelin.telmevel.ui.work.SpecialRequirementInfoActivity;
import com.welmelin.telmevel.ui.work.StaffOutActivity;
import com.welmelin.telmevel.ui.work.StaffOutInfoActivity;
import com.welmelin.telmevel.ui.work.StaffOutInfoEditActivity;
import com.welmelin.telmevel.ui.work.StoreActivity;
import com.welmelin.telmevel.ui.work.StoreInfoActivity;
import com.welmelin.telmevel.ui.work.StoreInfoEditActivity;
import com.welmelin.telmevel.ui.work.SupplierActivity;
import com.welmelin.telmevel.ui.work.SupplierInfoActivity;
import com.welmelin.telmevel.ui.work.VehicleSvcActivity;
import com.welmelin.telmevel.ui.work.VehicleSvcInfoActivity;
import com.welmelin.telmevel.ui.work.WorkCardActivity;
import com.welmelin.telmevel.ui.work.WorkCardInfoActivity;
import com.welmelin.telmevel.utils.enumeration.FlowCode;

import java.util.List;

/**
 * 流程工具: opens a form's screen by its flow code, and gives the name, type, icon and hint of a
 * flow. Each flow code is the one its form screens save and submit with.
 */
public class ProcessUtil {

    /**
     * type 1: new, draft or resubmit (the bundle's PAGETYPE tells which); 2: detail; 3: edit while
     * approving (ISEDIT). A flow with no edit screen edits on its detail screen; an unknown flow
     * code opens nothing.
     */
    public static void processNextTo(BaseActivity activity, String flowCode, int type, Bundle bundle) {
        // Stays null for a code that has no case below, which makes the call do nothing.
        Class<?> cls = null;
        // Switching on a null String throws NullPointerException, so flowCode must not be null.
        switch (flowCode) {
            case FlowCode.F0001://出差申请
                // The travel request has no edit screen: type 2 and type 3 both open its review
                // screen.
                cls = type == 1 ? TravelFormActivity.class : TravelFormReviewActivity.class;
                break;
            case FlowCode.F0002://差旅报销
                // Three-way choice: 1 opens the new form, 3 the approval editor, and any other
                // value, 2 or even 0, the review screen.
                cls = type == 1 ? TravelExpenseActivity.class : type == 3 ? TravelReviewEditActivity.class : TravelReviewActivity.class;
                break;
            case FlowCode.F0003://日常报销
                // Same three-way pattern as the travel claim, with the daily claim's screens.
                cls = type == 1 ? DailyExpenseActivity.class : type == 3 ? DailyReviewEditActivity.class : DailyReviewActivity.class;
                break;
            case FlowCode.F0004://请假
                // Leave, purchase and advance have only two screens, so type 3 reaches their
                // detail screens.
                cls = type == 1 ? MyLeaveActivity.class : MyLeaveInfoActivity.class;
                break;
            case FlowCode.F0005://采购
                cls = type == 1 ? PurchaseActivity.class : PurchaseInfoActivity.class;
                break;
            case FlowCode.F0006://借款
                cls = type == 1 ? AdvanceActivity.class : AdvanceInfoActivity.class;
                break;
            case FlowCode.F0009://付款
                // Payment has its own approval editor, like the claims above.
                cls = type == 1 ? PaymentActivity.class : type == 3 ? PaymentInfoEditActivity.class : PaymentInfoActivity.class;
                break;
            case FlowCode.F0010://其他报销
                // The other-expense claim follows the same three-way pattern as the travel and
                // daily claims.
                cls = type == 1 ? SpecialExpenseActivity.class : type == 3 ? SpecialReviewEditActivity.class : SpecialReviewActivity.class;
                break;
            case FlowCode.F0011://还款
                // Repayment and fee request count as expense claims in getFlowType but have no
                // approval editor, so type 3 opens their detail screens.
                cls = type == 1 ? ReAdvanceActivity.class : ReAdvanceInfoActivity.class;
                break;
            case FlowCode.F0012://费用申请
                cls = type == 1 ? FeeActivity.class : FeeinfoActivity.class;
                break;
            case FlowCode.F0013://合同
                // Contract, car use, staff out and overtime each keep a separate approval editor.
                cls = type == 1 ? ContractActivity.class : type == 3 ? ContractInfoEditActivity.class : ContractInfoActivity.class;
                break;
            case FlowCode.F0014://用车
                cls = type == 1 ? CarActivity.class : type == 3 ? CarInfoEditActivity.class : CarInfoActivity.class;
                break;
            case FlowCode.F0015://用印
                // Seal, and the codes F0018 to F0021 and F0023 to F0028 below, open their detail
                // screen for any type other than 1.
                cls = type == 1 ? SealActivity.class : SealInfoActivity.class;
                break;
            case FlowCode.F0016://外出
                cls = type == 1 ? StaffOutActivity.class : type == 3 ? StaffOutInfoEditActivity.class : StaffOutInfoActivity.class;
                break;
            case FlowCode.F0017://加班
                cls = type == 1 ? OverTimeActivity.class : type == 3 ? OverTimeInfoEditActivity.class : OverTimeInfoActivity.class;
                break;
            case FlowCode.F0018://会议
                cls = type == 1 ? MeetingActivity.class : MeetingInfoActivity.class;
                break;
            case FlowCode.F0019://开票
                cls = type == 1 ? InvoiceOutActivity.class : InvoiceOutInfoActivity.class;
                break;
            case FlowCode.F0020://核销
                cls = type == 1 ? CanCellationActivity.class : CanCellationInfoActivity.class;
                break;
            case FlowCode.F0021://补卡
                cls = type == 1 ? WorkCardActivity.class : WorkCardInfoActivity.class;
                break;
            case FlowCode.F0022://绩效 (a new form first takes its type from PerformanceTypeActivity)
                // getInt returns 0 when PAGETYPE is absent, so only an explicit 11 goes through
                // the type picker; the bundle must be non-null here when type is 1.
                cls = type == 1 ? (bundle.getInt("PAGETYPE") == 11 ? PerformanceTypeActivity.class : PerformanceActivity.class) : PerformanceInfoActivity.class;
                break;
            case FlowCode.F0023://业务招待
                cls = type == 1 ? EntertainmentActivity.class : EntertainmentInfoActivity.class;
                break;
            case FlowCode.F0024://公务用车
                cls = type == 1 ? VehicleSvcActivity.class : VehicleSvcInfoActivity.class;
                break;
            case FlowCode.F0025://收款
                cls = type == 1 ? ReceiveBillActivity.class : ReceiveBillInfoActivity.class;
                break;
            case FlowCode.F0026://供应商
                cls = type == 1 ? SupplierActivity.class : SupplierInfoActivity.class;
                break;
            case FlowCode.F0027://特殊事项
                cls = type == 1 ? SpecialRequirementActivity.class : SpecialRequirementInfoActivity.class;
                break;
            case FlowCode.F0028://员工培训
                cls = type == 1 ? EmployeeTrainActivity.class : EmployeeTrainInfoActivity.class;
                break;
            // These last five codes are written as literals instead of FlowCode constants and are
            // compared the same way, so the text must match exactly.
            case "F0029"://入库
                // Store-in, invoice registration, settlement and remittance all have approval
                // editors.
                cls = type == 1 ? StoreActivity.class : type == 3 ? StoreInfoEditActivity.class : StoreInfoActivity.class;
                break;
            case "F0030"://收票登记
                cls = type == 1 ? InvoiceRegActivity.class : type == 3 ? InvoiceRegInfoEditActivity.class : InvoiceRegInfoActivity.class;
                break;
            case "F0031"://结算
                cls = type == 1 ? SettlementActivity.class : type == 3 ? SettlementInfoEditActivity.class : SettlementInfoActivity.class;
                break;
            case "F0032"://汇款
                cls = type == 1 ? RemittanceActivity.class : type == 3 ? RemittanceInfoEditActivity.class : RemittanceInfoActivity.class;
                break;
            case "F0039"://预提
                // Accrual has only new and detail screens.
                cls = type == 1 ? AccruedActivity.class : AccruedInfoActivity.class;
                break;
        }
        if (cls != null) {
            // The bundle is passed on as given, PAGETYPE and any other keys included.
            activity.startActivity(cls, bundle);
        }
    }

    /**
     * The flow's name in the app language, from the stored process list; "" for a guid not in it.
     */
    public static String getFlowName(String flowGuid) {
        // Each call reloads all stored process rows through findByGuid.
        ProcessEntity entity = findByGuid(flowGuid);
        if (entity == null) {
            // An unknown or null guid gives an empty name.
            return "";
        }
        // isZh picks the Chinese or the English name; the other one is not consulted, even if the
        // chosen one is blank.
        return Application.getApplication().isZh() ? entity.getFlowChName() : entity.getFlowEnName();
    }

    /**
     * 1: an expense claim, listed on the expense tab (its screens are the expense screens);
     * 2: any other form, listed on the work tab.
     */
    public static int getFlowType(String flowCode) {
        // Needs a non-null code for the String switch. Only the five codes listed give 1; every
        // other code, known or not, gives 2, e.g. F0011 gives 1 and F0004 gives 2.
        switch (flowCode) {
            case FlowCode.F0002:
            case FlowCode.F0003:
            case FlowCode.F0010:
            case FlowCode.F0011:
            case FlowCode.F0012:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Icon of a flow; type 1 for the grids (expense and work tabs), 2 for the form lists, which
     * show the same art.
     */
    public static int flowIcon(String flowCode, int type) {
        // Only codes F0001 to F0010, without F0008, have an icon of their own; every other code,
        // F0011 onward included, gets the general icon.
        switch (flowCode) {
            case FlowCode.F0001:
                return R.mipmap.icon_travel_applicationl;
            case FlowCode.F0002:
                return R.mipmap.icon_travel;
            case FlowCode.F0003:
                return R.mipmap.icon_daily;
            case FlowCode.F0004:
                return R.mipmap.icon_leave;
            case FlowCode.F0005:
                return R.mipmap.icon_purchase;
            case FlowCode.F0006:
                return R.mipmap.icon_advance;
            case FlowCode.F0007:
                return R.mipmap.icon_goods_collar;
            case FlowCode.F0009:
                return R.mipmap.icon_payment;
            case FlowCode.F0010:
                return R.mipmap.icon_special;
            default:
                return R.mipmap.icon_general;
        }
    }

    /**
     * Hint under a claim on the expense tab that has no expense type of its own.
     */
    public static String getFlowHint(String flowGuid) {
        // An unknown guid returns "" before the flow code is read.
        ProcessEntity entity = findByGuid(flowGuid);
        if (entity == null) {
            return "";
        }
        // Only the travel, daily and other-expense claims have hints; repayment and fee request,
        // though claims in getFlowType, fall to "".
        switch (entity.getFlowCode()) {
            case FlowCode.F0002:
                return Application.getApplication().getString(R.string.flow_hint_travel);
            case FlowCode.F0003:
                return Application.getApplication().getString(R.string.flow_hint_daily);
            case FlowCode.F0010:
                return Application.getApplication().getString(R.string.flow_hint_special);
            default:
                return "";
        }
    }

    /**
     * Where text for ProcessFilterView's filterType (1 lists every flow without one): 2 the expense
     * claims, any other the other forms.
     */
    public static String getSqlStr(int filterType) {
        // The numbering is shifted: filter 2 selects stored flowType 1, while 0, 1, 3 or any other
        // value all give flowType=2.
        if (filterType == 2) {
            return "flowType=1";
        }
        return "flowType=2";
    }

    /**
     * Creates a FinalDb handle on the application context and scans every ProcessEntity row in the
     * order findAll returns them; with duplicate guids the first of those wins, and a null
     * flowGuid argument never matches because equals(null) is false.
     */
    private static ProcessEntity findByGuid(String flowGuid) {
        List<ProcessEntity> list = FinalDb.create(Application.getApplication()).findAll(ProcessEntity.class);
        // A null result is treated like an empty table and ends in null.
        if (list != null) {
            for (ProcessEntity entity : list) {
                if (entity.getFlowGuid() != null && entity.getFlowGuid().equals(flowGuid)) {
                    return entity;
                }
            }
        }
        return null;
    }
}
