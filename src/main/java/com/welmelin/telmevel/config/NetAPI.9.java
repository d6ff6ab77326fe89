package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.CommonMethodUtil;

/**
 * Static methods that build request parameters for the server's business endpoints
 * (BPM returns, discards, expenses, claim limits, clients, Ctrip settings, payments
 * and invoices) and send them through OkHttpHelper.
 */
public class NetAPI {

    /**
     * 执行退回操作
     *
     * @param comment    审批意见
     * @param commentItemId   审批意见Id
     * @param flowCode   节点Code
     * @param taskId     任务Id
     * @param procId     流程Id
     * @param toProcId   退回节点Id
     * @param feeNumber     费用计划号
     * @param contractNumber  合同申请单号
     * @param commonField     特殊控件使用字段
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void bpmreturn(String comment,int commentItemId, String flowCode, String taskId, String procId, String toProcId, String feeNumber, String contractNumber, String commonField, OkHttpHelper.DefaultCallBack back, String tag) {
        // CommentItemId is sent as its decimal text, so 0 goes out as "0" rather than being left
        // out.
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("CommentItemId", ""+commentItemId),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId),
                new Param("ProcId", procId),
                new Param("ToProcId", toProcId),
                new Param("FeeNumber", feeNumber),
                new Param("ContractNumber", contractNumber),
                new Param("CommonField", commonField)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Return", params, back, tag);
    }

    /**
     * 废弃日程
     *
     * @param taskId 任务Id
     * @param flowCode   节点Code
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void bpmDiscard(String taskId, String flowCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // Only the task and its flow code are sent, so the server has to find the record from this
        // pair alone.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Discard", params, back, tag);
    }



    /**
     * 获取酒店住宿标准
     *
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getHotelStandard(OkHttpHelper.DefaultCallBack back, String tag) {
        // The array is empty, so the server works out the standard from the session and not from
        // any request field.
        Param[] params = new Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/GetHotelStandard", params, back, tag);
    }




    /**
     * 更新参数
     *
     * @param paramName  参数名
     * @param paramValue 参数值
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void getSaveMode(String paramName, int paramValue, OkHttpHelper.DefaultCallBack back, String tag) {
        // The int is turned into text before it is posted; for example, 1 is sent as "1".
        Param[] params = new Param[]{
                new Param("ParamName", paramName),
                new Param("Paramvalue", "" + paramValue),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expparams/saveexpparam", params, back, tag);
    }

    /**
     * 删除消息
     *
     * @param ids          删除的消息Id
     * @param back         回调
     * @param tag          网络请求标记
     */
    public static void msgListDelete(String ids, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Ids", ids)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/delete", params, back, tag);
    }


    /**
     * 获取报销单表单信息
     *
     * @param action action
     * @param type   type
     * @param id     id
     * @param userId 用户Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getExpenseFormData(int action, int type, int id, String userId, OkHttpHelper.DefaultCallBack back, String tag) {
        // All ids are posted as text. Callers that have no record yet still send a number such as
        // "0", because an int cannot be empty.
        Param[] params = new Param[]{
                new Param("Action", action + ""),
                new Param("Type", type + ""),
                new Param("Id", id + ""),
                new Param("UserId", userId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFormData", params, back, tag);
    }


    /**
     * 报销单新建或复制新建
     *
     * @param params         请求参数
     * @param back           回调
     * @param tag            网络请求标记
     */
    public static void expensepostNew(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // The caller builds and owns the whole parameter array; nothing is added here.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/post", params, back, tag);
    }

    /**
     * 报销单修改
     *
     * @param params     请求参数
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void expensepostUpdateNew(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // This uses the same caller-built array as expensepostNew but posts to "put", so the array
        // has to identify an existing expense form.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/put", params, back, tag);
    }

    /**
     * 获取报销单表单信息
     *
     * @param action    action
     * @param type      type
     * @param id        id
     * @param taskId    任务Id
     * @param gridOrder gridOrder
     * @param procId    流程Id
     * @param flowGuid  flowGuid
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void getExpenseFormData(int action, int type, int id, int taskId, int gridOrder, String procId, String flowGuid, OkHttpHelper.DefaultCallBack back, String tag) {
        // This overload adds the workflow context (task, grid order, process and flow) to the
        // plain form lookup. It posts to the same GetFormData path as the four-argument version.
        Param[] params = new Param[]{
                new Param("Action", action + ""),
                new Param("Type", type + ""),
                new Param("Id", id + ""),
                new Param("TaskId", taskId + ""),
                new Param("GridOrder", gridOrder + ""),
                new Param("ProcId", procId),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFormData", params, back, tag);
    }

    /**
     * 新增费用
     * @param params         请求参数
     * @param back           回调
     * @param tag            网络请求标记
     */
    public static void expuserpostThree(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // The array is passed through unchanged, as in the other pass-through posts.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/InsertExp", params, back, tag);
    }



    /**
     * 获取费用标准
     *
     * @param expenseCode   费用类型
     * @param expenseDate   费用日期
     * @param travelTag     travelTag
     * @param cityCode      cityCode
     * @param cityType      cityType
     * @param locationId    locationId
     * @param branchId      branchId
     * @param checkInDate   checkInDate
     * @param allowanceFromDate 开始日期
     * @param allowanceToDate 结束日期
     * @param userId        申请者
     * @param travelUserId  travelUserId
     * @param expUserId     expUserId
     * @param back     回调
     * @param tag      网络请求标记
     */
    public static void getExpenseStd(String expenseCode, String expenseDate, String travelTag, String cityCode, int cityType, String locationId,
                                     String branchId, String checkInDate,String allowanceFromDate,String allowanceToDate, String userId, String travelUserId, int expUserId, OkHttpHelper.DefaultCallBack back, String tag) {
        // userId is sent twice, as RequestUserId and as UserId. The traveller and expense-user ids
        // are sent in their own fields.
        Param[] params = new Param[]{
                new Param("ExpenseCode", expenseCode),
                new Param("ExpenseDate", expenseDate),
                new Param("Tag", travelTag),
                new Param("CityCode", cityCode ),
                new Param("CityType", cityType+""),
                new Param("LocationId", locationId),
                new Param("BranchId", branchId),
                new Param("RequestUserId", userId),
                new Param("CheckInDate", checkInDate),
                new Param("UserId", userId),
                new Param("AllowanceFromDate", allowanceFromDate),
                new Param("AllowanceToDate", allowanceToDate),
                new Param("TravelUserId", travelUserId),
                new Param("ExpUserId", expUserId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetExpStdV2", params, back, tag);
    }


    /**
     * 验证发票号码
     *
     * @param type      费用类型
     * @param id        费用ID
     * @param invoiceNo 发票号码
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void checkInvoiceNo(String type, String id, String invoiceNo, OkHttpHelper.DefaultCallBack back, String tag) {
        // Type and Id are already strings here and are forwarded as they are, with no conversion.
        Param[] params = new Param[]{
                new Param("Type", type),
                new Param("Id", id),
                new Param("InvoiceNo", invoiceNo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/CheckInvoiceNo", params, back, tag);
    }


    /**
     * 提交任务前验证发票
     *
     * @param taskId   任务ID
     * @param expId    费用Id
     * @param invoices 发票
     * @param back     回调
     * @param tag      网络请求标记
     */
    public static void checkInvoice(String taskId, String expId, String invoices, OkHttpHelper.DefaultCallBack back, String tag) {
        // The invoices string goes to the server as one value, so any list it holds must already
        // be joined by the caller.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
                new Param("ExpId", expId),
                new Param("Invoices", invoices)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "XbxInvoice/InvoiceCheckBeforeSubmit", params, back, tag);
    }



    /**
     * 任务下一步
     *
     * @param comment    审批意见
     * @param flowCode   审批流Code
     * @param flowGuid   审批流GUID
     * @param taskId     任务ID
     * @param procId     流程ID
     * @param formData   表单数据
     * @param expIds     费用ID组
     * @param commonField 特殊控件使用字段
     * @param back       回调
     * @param tag        网络请求标记
     * @param amount     申请金额和ContGridOrder，两项都传入时才使用
     */
    public static void bpmDirect(String comment, String flowCode, String flowGuid, int taskId, int procId, String formData, String expIds, String commonField, OkHttpHelper.MsgCallBack back, String tag,String... amount) {
        // Fee, contract and advance numbers are not passed in separately; they are read out of
        // formData under the keys "FeeNumber", "ContractAppNumber" and "AdvanceNumber", so
        // formData must already carry them.
        Param[] params = new Param[]{
                 new Param("Comment", comment),
                 new Param("FlowCode", flowCode),
                 new Param("FlowGuid", flowGuid),
                 new Param("TaskId", taskId + ""),
                 new Param("ProcId", procId + ""),
                 new Param("FormData", formData),
                 new Param("ExpIds", expIds),
                 new Param("CommonField", commonField),
                 new Param("FeeNumber", CommonMethodUtil.getFileValue(formData, "FeeNumber")),
                 new Param("ContractNumber", CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                 new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                 new Param("Amount",amount != null && amount.length == 2 ? amount[0] : ""),
                 new Param("ContGridOrder", amount != null && amount.length == 2 ? amount[1] : ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Direct", params, back, tag);
    }




    /**
     * 验证费用计划度
     *
     * @param taskId                   任务ID
     * @param expenseCatCode           费用号
     * @param expenseCode              费用类型
     * @param expenseType              费用二级ID
     * @param costCenterId             费用分配
     * @param costCenter               成本中心
     * @param amount                   申请金额
     * @param expIds                   关联费用
     * @param flowCode                 流程号
     * @param projId                   项目Id
     * @param projName                 项目名称
     * @param advanceTaskId            借款任务
     * @param otherTaskId              核销任务
     * @param otherFlowCode            核销关联流程
     * @param userId                   userId
     * @param requestorDate            申请日期
     * @param back                     回调
     * @param tag                      网络请求标记
     */
    public static void laimLimitJudge(int taskId, String expenseCatCode, String expenseCode, String expenseType, int costCenterId, String costCenter,
                                      String amount, String expIds, String flowCode, int projId, String projName, String advanceTaskId, String otherTaskId, String otherFlowCode,
                                      String userId, String requestorDate, OkHttpHelper.DefaultCallBack back, String tag) {
        // This shorter overload fills the project-activity and payment fields with fixed defaults:
        // "0" for the two activity levels and "" for their names, the payment details, the payment
        // type and the related contract number.
        laimLimitJudge( taskId,  expenseCatCode, expenseCode, expenseType,  costCenterId,  costCenter,  amount,  expIds,  flowCode,  projId,  projName,  advanceTaskId,  otherTaskId,  otherFlowCode,
                userId, "0", "", "0", "", "", "", "", requestorDate, back,tag);
    }
    public static void laimLimitJudge(int taskId, String expenseCatCode, String expenseCode, String expenseType, int costCenterId, String costCenter,
                                      String amount, String expIds, String flowCode, int projId, String projName, String advanceTaskId, String otherTaskId, String otherFlowCode,
                                      String userId,String projectActivityLv1,String projectActivityLv1Name,String projectActivityLv2,String projectActivityLv2Name,String paymentExpDetails,
                                      String paymentType,String relateContNo,String requestorDate, OkHttpHelper.DefaultCallBack back, String tag) {
        // Both overloads and laimLimitJudges post to the same ClaimLimit endpoint; they differ
        // only in which fields they fill.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ExpenseCatCode", expenseCatCode),
                new Param("ExpenseCode", expenseCode),
                new Param("ExpenseType", expenseType),
                new Param("CostCenterId", costCenterId + ""),
                new Param("CostCenter", costCenter + ""),
                new Param("Amount",amount),
                new Param("ExpIds", expIds),
                new Param("FlowCode", flowCode),
                new Param("ProjId", projId + ""),
                new Param("ProjName", projName),
                new Param("AdvanceTaskId", advanceTaskId),

                new Param("OtherTaskId", otherTaskId),
                new Param("OtherFlowCode", otherFlowCode),
                new Param("UserId", userId),
                new Param("ProjectActivityLv1", projectActivityLv1),
                new Param("ProjectActivityLv1Name", projectActivityLv1Name),
                new Param("ProjectActivityLv2", projectActivityLv2),
                new Param("ProjectActivityLv2Name", projectActivityLv2Name),
                new Param("PaymentExpDetails", paymentExpDetails),
                new Param("PaymentTyp", paymentType),
                new Param("RelateContNo", relateContNo),
                new Param("RequestorDate", requestorDate)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ClaimLimit/GetLimitOutput", params, back, tag);
    }

    /**
     * 验证费用计划度
     *
     * @param taskId                   任务ID
     * @param flowCode                 流程号
     * @param itemExpDetails           费用明细
     * @param back                     回调
     * @param tag                      网络请求标记
     */
    public static void laimLimitJudges(int taskId,  String flowCode,String itemExpDetails,OkHttpHelper.DefaultCallBack back, String tag) {
        // This checks limits using one serialized detail list instead of the single-line fields
        // that laimLimitJudge sends.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
                new Param("ItemExpDetails", itemExpDetails),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ClaimLimit/GetLimitOutput", params, back, tag);
    }









    /**
     * 验证业务招待费
     *
     * @param detailsJson 招待明细json
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void checkEntertainmentStatus(String detailsJson, OkHttpHelper.DefaultCallBack back, String tag) {
        // The details are sent as one JSON string, built by the caller.
        Param[] params = new Param[]{
                new Param("DetailsJson", detailsJson),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/CheckEntertainmentStatus", params, back, tag);
    }

    /**
     * 验证币种
     *
     * @param taskIds    任务ID组字符串
     * @param currencyCode 币种
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void checkCurrencyCodeWithLoan(String taskIds, String currencyCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // The task ids travel as one string, so the caller joins them before calling.
        Param[] params = new Param[]{
                new Param("TaskIds", taskIds),
                new Param("CurrencyCode", currencyCode),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/CheckAdvanceCurrencyCode", params, back, tag);
    }



    /**
     * 用户部门是否为当前项目部门
     *
     * @param departmentId 部门编号
     * @param projectId    项目编号
     * @param back         回调
     * @param tag          网络请求标记
     */
    public static void getProjIsExistDepartment(int departmentId, int projectId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("DepartmentId", departmentId + ""),
                new Param("ProjectId", projectId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/GetProjIsExistDepartment", params, back, tag);
    }



    /**
     * 根据任务Id获取任务号
     *
     * @param taskId 任务编号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getTaskIdString(int taskId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/GetTaskIdString", params, back, tag);
    }

    /**
     * 获取客户列表
     *
     * @param name 搜索参数
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getClients(String name, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        // Paging values are sent as text. For example, page 1 with size 20 sends "1" and "20".
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClientList", params, back, tag);
    }

    /**
     * This takes the same fields as getClients but posts to the per-user list path, so the server
     * narrows the results by the current user.
     */
    public static void getClientsByUserId(String name, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClientListByUserId", params, back, tag);
    }

    /**
     * 获取客户详情
     *
     * @param id   客户Id
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getClientbyId(int id, OkHttpHelper.DefaultCallBack back, String tag) {
        // The client id is sent as its decimal text.
        Param[] params = new Param[]{
                new Param("Id", id + ""),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClient", params, back, tag);
    }

    /**
     * This saves a client. Each field, including the invoice and sales fields, is forwarded as
     * given.
     */
    public static void saveClient(int id, String code, String name, String contacts, String telephone, String email, String address, String postCode,
                                  String invCorpName, String invTaxpayerId, String invBankName, String invBankAccount, String invTelephone, String invAddress,String salesId,String salesName, OkHttpHelper.DefaultCallBack back, String tag) {
        // The taxpayer key is spelled "InvTaxpayerID" with a capital D, while the Java argument is
        // invTaxpayerId.
        Param[] params = new Param[]{
                new Param("Id", id + ""),
                new Param("Code", code),
                new Param("Name", name),
                new Param("Contacts", contacts ),
                new Param("Telephone", telephone),
                new Param("Email", email),
                new Param("Address", address),
                new Param("PostCode", postCode),
                new Param("InvCorpName", invCorpName),
                new Param("InvTaxpayerID", invTaxpayerId),
                new Param("InvBankName", invBankName),
                new Param("InvBankAccount", invBankAccount),
                new Param("InvTelephone", invTelephone),
                new Param("InvAddress", invAddress),
                new Param("SalesId", salesId),
                new Param("SalesName", salesName),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/SaveClient", params, back, tag);
    }

    /**
     * This deletes a client by id. Only the id is sent.
     */
    public static void deleteClient(int id, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Id", id + ""),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/DeleteClient", params, back, tag);
    }

    /**
     * 通过扫码获取任务信息
     *
     * @param taskId 任务编号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void openFormByQRCode(String taskId, OkHttpHelper.DefaultCallBack back, String tag) {
        // The task id comes from a scanned code, so it is kept as a string and sent without
        // parsing.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/ScanQRCode_V2", params, back, tag);
    }

    /**
     * /MasterData/GetMasterDataList
     * 获取主数据列表
     *
     * @param name  名称
     * @param masterId  选项Id
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getMasterList(String name, int masterId, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        // This is the same paging pattern as the client lists, with MasterId choosing which
        // master-data set is searched.
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("MasterId", masterId + ""),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MasterData/GetMasterDataList", params, back, tag);
    }

    /**
     * 获取手机联系人信息
     *
     * @param mobContacts 手机联系人集
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void getMobContacts(String mobContacts, OkHttpHelper.DefaultCallBack back, String tag) {
        // All contacts go in one string field, built by the caller.
        Param[] params = new Param[]{
                new Param("MobContacts", mobContacts),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "UserMobComtact/GetMobContacts", params, back, tag);
    }

    /**
     * 获取用户联系信息
     *
     * @param userId    用户Id
     * @param companyId 公司Id
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void getMbrsInfo(String userId, String companyId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("UserId", userId),
                new Param("CompanyId", companyId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetUserMobContact", params, back, tag);
    }

    /**
     * 删除所有
     *
     * @param companyId 公司Id
     * @param back  回调
     * @param tag   网络请求标记
     */
    public static void deleteAllRemind(int companyId, OkHttpHelper.DefaultCallBack back, String tag) {
        // This removes every reminder for the company id, not for a single user.
        Param[] params = new Param[]{
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/DeleteAll", params, back, tag);
    }

    /**
     * 获取携程设置
     */
    public static void getCtripSetting(OkHttpHelper.DefaultCallBack back, String tag) {
        // This uses GET with no parameters, unlike most calls here, which use POST.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "CtripSetting/Get",back, tag);
    }

    /**
     * 保存携程设置
     */
    public static void saveCtripSetting(int id, int relateTravelForm, int unifiedBooking, int accomStandard, int flightPeople,int flightDeptDate,int flightFromCity,int flightToCity, OkHttpHelper.DefaultCallBack back, String tag) {
        // Every setting is an int and is sent as text, such as "0" or "1". The order of the array
        // does not follow the order of the method arguments, but each value is sent under its own
        // key.
        Param[] params = new Param[]{
                new Param("Id", id + ""),
                new Param("RelateTravelForm", relateTravelForm + ""),
                new Param("UnifiedBooking", unifiedBooking + ""),
                new Param("AccomStandard", accomStandard + ""),
                new Param("FlightDeptDate", flightDeptDate + ""),
                new Param("FlightFromCity", flightFromCity + ""),
                new Param("FlightPeople", flightPeople + ""),
                new Param("FlightToCity", flightToCity + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "CtripSetting/Save",params, back, tag);
    }

    /**
     * 获取支付详情列表
     *
     * @param pageIndex  页数
     * @param pageSize   每页条数
     * @param strTaskId  任务Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getBeiJingBankDetails(int pageIndex, int pageSize, String strTaskId, OkHttpHelper.DefaultCallBack back, String tag) {

        // The sort is fixed to TaskId descending, so callers cannot change the order.
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("OrderBy", "TaskId"),
                new Param("IsAsc", "desc"),
                new Param("StrTaskId", strTaskId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/GetUnpaidCV2", params, back, tag);
    }

    /**
     * 获取支付进度列表
     *
     * @param status  状态
     * @param pageIndex  页数
     * @param pageSize   每页条数
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void payProgress(int pageIndex, int pageSize, String status, OkHttpHelper.DefaultCallBack back, String tag) {

        // Status is passed through as text. The caller decides which value selects which list.
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("Status", status),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/GetXbxPayHist", params, back, tag);
    }

    /**
     * 发起支付
     * @param input  json数据
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void beijingPay(String input, OkHttpHelper.DefaultCallBack back, String tag) {
        // The whole payment request is one JSON string under the lowercase key "input".
        Param[] params = new Param[]{
                new Param("input", input),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Pay", params, back, tag);
    }

    /**
     * 查询支付状态信息
     * @param taskId            任务ID
     * @param type              类型 1,2,3
     * @param orderSerialNo     订单号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void checkStatus(int type, int taskId, String orderSerialNo, OkHttpHelper.DefaultCallBack back, String tag) {
        // The same two parameters are sent whatever the type; type only chooses the path.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("OrderSerialNo", orderSerialNo),
        };
        String path = "";
        switch (type){
            // Type 1 queries a single transfer.
            case 1:path = "bpm/QuerySingleTra";
                break;
            // Type 2 queries a multi-transfer.
            case 2:path = "bpm/QueryMultiTra";
                break;
            // Type 3 queries a distributed multi-transfer.
            case 3:path = "bpm/QueryDisMultiTra";
                break;
        }
        OkHttpHelper.post(ApiConfig.SERVER_IP + path, params, back, tag);
    }

    /**
     * 重新支付
     * @param taskId            任务ID
     * @param flowCode          流程号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void payAgain(int taskId, String flowCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // A payment is retried using only the task and its flow code.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/PayAgain", params, back, tag);
    }

    /**
     * 拒绝用户
     * @param userId 用户Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void rejectUser(int userId, OkHttpHelper.DefaultCallBack back, String tag){
        // The user id is sent as its decimal text.
        Param[] params = new Param[]{
                new Param("UserId", userId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/Reject", params, back, tag);
    }

    /**
     * 公务卡列表
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getInvoiceList(OkHttpHelper.DefaultCallBack back, String tag) {
        // This fetches the card list over GET with no paging.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "CoCard/GetCoCardList", back, tag);
    }

    /**
     * The paged overload uses POST to the V2 path; the version without arguments uses GET to the
     * original path.
     */
    public static void getInvoiceList(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "CoCard/GetCoCardListV2", params, back, tag);
    }


}
