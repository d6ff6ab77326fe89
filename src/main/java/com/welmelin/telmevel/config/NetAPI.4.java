package com.welmelin.telmevel.config;

import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.CommonMethodUtil;

/**
 * Static helpers that build request parameters for task, approval, recall, leave, advance,
 * purchase, item, common, payment and contact requests, then post them to the server.
 */
public class NetAPI {

    /**
     * Posts the search for tasks copied to the current user, with paging, sorting and filters.
     * Page and size are sent as decimal strings.
     */
    public static void getCCToMeSearch(int page, int size, String sortItem,
                                       String sortOrder, String flowCode, String flowGuid, String status, String requestor, String taskName,
                                       String serialNo, String requestDateFrom, String requestDateTo, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // The requestor key is sent lower-case while the rest are capitalized; keep each key's
        // spelling, because the keys are the field names the server gets.
        Param[] params = new Param[]{
                new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
                new Param("requestor", requestor),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("Status", status),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
                new Param("SerialNo", serialNo),
                new Param("TaskName", taskName),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/GetCcToMe", params, callback, requestTag);
    }
    /**
     * Posts a payment action for one task without a flow code or main form.
     */
    public static void bpmpay(String actionName, String comment,
                              int taskId, int procId, String formData, String expIds, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("ActionLinkName", actionName),
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("FormData", formData),
                new Param("ExpIds", expIds),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/payment", params, callback, requestTag);
    }
    /**
     * This overload adds the flow code and main form to the payment call. The flow code key is
     * spelled "FlowCOde" with a capital O, unlike "FlowCode" elsewhere.
     */
    public static void bpmpay(String actionName, String flowCode, String comment, int taskId, int procId, String formData, String expIds,String mainForm, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("ActionLinkName", actionName),
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("FormData", formData),
                new Param("ExpIds", expIds),
                new Param("FlowCOde", flowCode),
                new Param("MainForm", mainForm)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/payment", params, callback, requestTag);
    }
    //批量审批
    public static void bpmBatchapprove(String input, OkHttpHelper.MsgCallBack callback, String requestTag) {
        // The whole batch goes as one pre-built string in a single "input" field; it is not split
        // on this side.
        Param[] params = new Param[]{new Param("input", input)};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/batchapprove", params, callback, requestTag);
    }
    //批量支付
    public static void bpmBatchpay(String input, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("input", input)};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/batchpayment", params, callback, requestTag);
    }
    public static void getApproveNumWk(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Fetches the to-do count; the request carries no fields.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "tasknum/getmytodo_v3", new Param[]{}, callback, requestTag);
    }

    public static void getCreatedByMeWk(int page, int size, String sortItem, String sortOrder, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getcreatedbyme_v3", params, callback, requestTag);
    }

    public static void getMyDraftWk(int page, int size, String sortItem, String sortOrder, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getmydraft_v3", params, callback, requestTag);
    }

    public static void getApplyNumWk(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "tasknum/getmydraft_v3", new Param[]{}, callback, requestTag);
    }
    /**
     * Posts with the same path as getCreatedByMeWk, adding filters; paymentStatus is always sent,
     * even when it is zero.
     */
    public static void getCreatedByMeWkFilter(int page, int size, String sortItem, String sortOrder, String flowCode, String flowGuid, String status, int paymentStatus, String serialNo, String requestDateFrom, String requestDateTo, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("Status", status),
                new Param("SerialNo", serialNo),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
                new Param("PaymentStatus", paymentStatus+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getcreatedbyme_v3", params, callback, requestTag);
    }
    public static void getMyToDoFilter(int page, int size,
                                       String flowCode, String flowGuid, String requestor,String requestorDept,String serialNo, int branchId, String requestDateFrom, String requestDateTo,
                                       OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Sort order is fixed here: newest request date first, whatever the caller wants.
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", "RequestorDate"),
                new Param("IsAsc", "desc"),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("requestor", requestor),
                new Param("requestorDept", requestorDept),
                new Param("SerialNo", serialNo),
                new Param("BranchId", branchId + ""),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getmytodo_v3", params, callback, requestTag);
    }
    public static void deletedraft(int taskId, String flowCode, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/deletedraft", params, callback, requestTag);
    }
    //获取审批流
    public static void getProcList(int taskId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // This endpoint takes a lower-case "taskId" key, while getProcId sends "TaskId".
        Param[] params = new Param[]{new Param("taskId", taskId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getproclist", params, callback, requestTag);
    }
    public static void getProcId(int taskId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("TaskId", taskId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getprocidbyrecall", params, callback, requestTag);
    }
    public static void canRecall(String flowCode, int taskId, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Appending "" to flowCode turns a null code into the text "null" instead of passing null
        // on.
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/canrecall", params, callback, requestTag);
    }
    public static void recall(String flowCode, int taskId, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recall", params, callback, requestTag);
    }
    /**
     * Adds the fee number and contract number to the recall request; the contract number is sent
     * as a decimal string.
     */
    public static void recall(String flowCode, int taskId, String feeNumber, int contractNumber, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + ""), new Param("FeeNumber", feeNumber), new Param("ContractNumber", contractNumber + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recall", params, callback, requestTag);
    }
    //催办
    public static void bpmUrge(int taskId, String flowCode, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Urge", params, callback, requestTag);
    }

    //退回
    public static void bpmrecede(String comment,
                                 int taskId, String flowCode, int procId, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recede", params, callback, requestTag);

    }
    //拒绝
    public static void bpmreject(String comment, int taskId, int procId, OkHttpHelper.MsgCallBack callback, String requestTag) {
        // Reject sends no flow code, unlike recede.
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/reject", params, callback, requestTag);
    }
    //同意
    public static void bpmapprove(String actionName, String comment, int taskId, int procId, String flowCode, String formData, String expIds,
                                  OkHttpHelper.MsgCallBack callback, String requestTag, String... params) {
        // Without a main form or common field, the call forwards empty strings for both, so the
        // server still gets every one of the fourteen fields.
        bpmapprove(actionName, comment, taskId, procId, flowCode, formData, expIds, "", "", callback, requestTag, params);
    }
    //同意
    public static void bpmapprove(String actionName, String comment, int taskId,int procId, String flowCode, String formData, String expIds, String mainForm, String commonField,
                                  OkHttpHelper.MsgCallBack callback, String requestTag, String... params) {
        // Fourteen fields travel in a fixed order; growing the array without filling the new slot
        // leaves a null entry in what gets posted.
        Param[] params1 = new Param[14];
        params1[0] = new Param("ActionLinkName", actionName);
        params1[1] = new Param("Comment", comment);
        params1[2] = new Param("TaskId", taskId + "");
        params1[3] = new Param("ProcId", procId + "");
        params1[4] = new Param("FlowCode", flowCode);
        params1[5] = new Param("FormData", formData);
        params1[6] = new Param("ExpIds", expIds);
        params1[7] = new Param("CommonField", commonField);
        // FeeNumber, ContractNumber and AdvanceNumber are read out of formData itself, so callers
        // need not pass them, but formData must carry those fields for the values to be present.
        // ContractNumber is read from the ContractAppNumber field.
        params1[8] = new Param("FeeNumber", CommonMethodUtil.getFileValue(formData, "FeeNumber"));
        params1[9] = new Param("ContractNumber", CommonMethodUtil.getFileValue(formData, "ContractAppNumber"));
        params1[10] = new Param("AdvanceNumber", CommonMethodUtil.getFileValue(formData, "AdvanceNumber"));
        params1[11] = new Param("MainForm", mainForm);
        // Amount and ContGridOrder are set only when exactly two extra strings arrive, first as
        // amount and second as grid order; any other count, including one or three, sends both as
        // empty strings.
        params1[12] = new Param("Amount", params != null && params.length == 2 ? params[0] : "");
        params1[13] = new Param("ContGridOrder", params != null && params.length == 2 ? params[1] : "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/approve", params1, callback, requestTag);
    }

    //获取请假申请详情
    public static void getLeaveData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // The detail fetches use lower-case taskId and procId keys; only FlowGuid is capitalized.
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "leave/getleavedata", params, callback, requestTag);
    }

    //获取请假申请详情表单
    public static void getLeaveFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "leave/getformdata", params, callback, requestTag);
    }

    public static void getAdvanceData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/GetAdvanceData", params, callback, requestTag);
    }
    public static void getAdvanceFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/getformdata", params, callback, requestTag);
    }

    public static void getPurchaseData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetPurchaseData", params, callback, requestTag);
    }
    public static void getPurchaseFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetFormData", params, callback, requestTag);
    }

    public static void getItemData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Item/GetItemData", params, callback, requestTag);
    }
    public static void getItemFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Item/GetFormData", params, callback, requestTag);
    }

    public static void getCommonData(int taskId, int procId, String flowGuid,OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        // The path spelling "Commont" is the server's route and must stay as written.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Commont/GetCommontData", params, callback, requestTag);
    }

    public static void getCommonFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Commont/GetFormData", params, callback, requestTag);
    }

    public static void getPaymentData(int taskId, int procId, String flowGuid,OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetPaymentData", params, callback, requestTag);
    }

    public static void getPaymentAppFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetFormData", params, callback, requestTag);
    }
    //获取用户常用联系人
    public static void getMyCompanyPhonebook(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/contacts", new Param[]{}, callback, requestTag);

    }
    //获取所有联系人
    public static void getallUsers(int type, String companyId, int manager, int userType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // OperatorUserId is always sent as "0", and the manager argument travels as userId, not as
        // a manager field.
        Param[] params = new Param[]{new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId), new Param("type", userType + "")};
        String url = ApiConfig.SERVER_IP;
        // Only types 1 to 3 pick an endpoint; any other value leaves the URL as the bare server
        // address, which is posted as is with no path.
        switch (type) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";
                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);
    }
    //校验公司、成本中心与项目是否可用
    public static void isCompanyCostCenter(int branchId, int costCenterId, int projId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Note the key "CostcenterId" with a lower-case c in center.
        Param[] params = new Param[]{new Param("BranchId", branchId + ""), new Param("CostcenterId", costCenterId + ""), new Param("ProjId", projId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelExp/VerifyBranch", params, callback, requestTag);
    }
    //获取所有联系人
    public static void getallUsers2(int type, String companyId, int manager, int userType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId), new Param("type", userType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "travelapp/allusers_v1", params, callback, requestTag);
    }
    /**
     * Here the first argument, moduleType, is sent as the "type" field, while the second, type,
     * only picks the endpoint. The order is swapped from the four-argument overload below, so
     * watch argument order when calling either.
     */
    public static void getOftenUsers(int moduleType, int type, String companyId, int manager, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("type", moduleType + ""), new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId)};
        String url = ApiConfig.SERVER_IP;
        // As in getallUsers, a type outside 1 to 3 posts to the bare server address.
        switch (type) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";
                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);


    }
    /**
     * The first argument becomes the "type" field and the second picks the endpoint, which is the
     * opposite of the overload above.
     */
    public static void getOftenUsers(int type, int moduleType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("type", type + "")};
        String url = ApiConfig.SERVER_IP;
        // Modules 1 to 9 map to their own allusers endpoints; any other value posts to the bare
        // server address with only the type field.
        switch (moduleType) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";

                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
            case 4:
                url += "leave/allusers";
                break;
            case 5:
                url += "Purchase/allusers";
                break;
            case 6:
                url += "Advance/allusers";
                break;
            case 7:
                url += "Item/allusers";
                break;
            case 8:
                url += "Commont/allusers";
                break;
            case 9:
                url += "PaymentApp/AllUsers";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);


    }


}
