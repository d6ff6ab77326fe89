package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.OkHttpHelper.MsgCallBack;
import com.welmelin.telmevel.utils.CommonMethodUtil;

/**
 * Static wrappers that each build a fixed parameter array and send it to one endpoint under
 * ApiConfig.SERVER_IP. The parameter names and their case are the wire keys the server sees, and
 * they are not uniform across endpoints (Id versus id, Type versus type), so copy the exact
 * spelling when adding or editing a call.
 */
public class NetAPI {
    /**
     * 成本中心
     *
     * @param costCenterMgr
     * @param costCenterMgrUserId
     * @param branch
     * @param branchId
     * @param back
     * @param tag
     */
    public static void addcostcenter(String costCenter,String costCenterEn,String costCenterMgr
            , String costCenterMgrUserId, String branch, int branchId, OkHttpHelper.DefaultCallBack back, String tag ){
        // Branch and BranchId are sent with a capital B while the other keys here start lowercase;
        // the int branchId is turned into its decimal string, so 2 is sent as "2".
        Param [] params ={
                new Param("costCenter",costCenter),
                new Param("costCenterEn",costCenterEn),
                new Param("costCenterMgr",costCenterMgr),
                new Param("costCenterMgrUserId",costCenterMgrUserId),
                new Param("Branch",branch),
                new Param("BranchId",branchId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/insertcostc",params, back, tag);
    }
    public static void updatecostcenter(int id,String costCenter,String costCenterEn,String costCenterMgr
            , String costCenterMgrUserId, String branch, int branchId, OkHttpHelper.DefaultCallBack back, String tag){
        // Update sends the same fields as insert plus Id; keep the two lists in step so an edit
        // does not silently drop a field the insert accepts.
        Param [] params ={
                new Param("Id",id+""),
                new Param("costCenter",costCenter),
                new Param("costCenterEn",costCenterEn),
                new Param("costCenterMgr",costCenterMgr),
                new Param("costCenterMgrUserId",costCenterMgrUserId),
                new Param("Branch",branch),
                new Param("BranchId",branchId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/updatecostc",params, back, tag);

    }
    public static void delcostcenter(int id, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/deletecostc",params, back, tag);
    }
    /**
     * 差旅类型
     */
    public static void traveltype(String travelType,String orderBy,String isAsc,int pageIndex,int pageSize,OkHttpHelper.DefaultCallBack back, String tag){
        // Paging values are sent as decimal strings, e.g. pageIndex 0 and pageSize 5 become "0"
        // and "5"; IsAsc is passed through as a string, so the caller supplies its textual form.
        Param [] params ={
                new Param("TravelType",travelType),
                new Param("OrderBy",orderBy),
                new Param("IsAsc",isAsc),
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/GetAll",params, back, tag);
    }
    public static void addtraveltype(String travelType,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("TravelType",travelType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Insert",params, back, tag);
    }
    public static void updatetraveltype(int id,String travelType,OkHttpHelper.DefaultCallBack back, String tag){
        // This group uses lowercase id, unlike the cost center and currency calls which use Id.
        Param [] params ={
                new Param("id",id+""),
                new Param("TravelType",travelType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Update",params, back, tag);
    }
    public static void deltraveltype(int id, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Delete",params, back, tag);
    }
    /**
     * 币种
     */
    public static void currency(int pageIndex,int pageSize,String orderBy,String isAsc,OkHttpHelper.DefaultCallBack back, String tag){
        // The argument order here is pageIndex, pageSize, orderBy, isAsc, which differs from
        // traveltype where orderBy and isAsc come first; check the order at each call site.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc",isAsc+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/getcurrencies",params, back, tag);
    }
    public static void addcurrency(String exchangeRate,String currencyCode,String currency,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("exchangeRate",exchangeRate+""),
                new Param("currencyCode",currencyCode),
                new Param("currency",currency),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/insertcurrency",params, back, tag);
    }
    public static void updatecurrency(int id,String exchangeRate,String currencyCode,String currency,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
                new Param("exchangeRate",exchangeRate+""),
                new Param("currencyCode",currencyCode),
                new Param("currency",currency),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/updatecurrency",params, back, tag);
    }
    public static void delcurrency(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/deletecurrency",params, back, tag);
    }

    /**
     * 采购类型
     */
    public static void getPurchaseTypeList(OkHttpHelper.DefaultCallBack back, String tag){
        // An empty parameter array still goes out as a POST, so the endpoint is called with no
        // fields rather than as a GET.
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/GetPurchaseTypeList", params, back, tag);
    }
    public static void inserPurchaseType(String type,OkHttpHelper.DefaultCallBack back, String tag){
        // Insert sends the key Type with a capital T while update sends type in lowercase; both
        // spellings are kept as they are.
        Param [] params ={
                new Param("Type", type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/InserPurchaseType", params, back, tag);
    }
    public static void deletePurchaseType(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/DeletePurchaseType", params, back, tag);
    }
    public static void updatePurchaseType(int id,String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
                new Param("type",  type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/UpdatePurchaseType", params, back, tag);
    }
    /**
     * 采购付款
     */
    public static void getPurchasePayList(OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/GetPurchasePayList", params, back, tag);
    }
    public static void inserPurchasePay(String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("type", type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/InserPurchasePay", params, back, tag);
    }
    public static void updatePurchasePay(int id,String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
                new Param("type",  type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/UpdatePurchasePay", params, back, tag);
    }
    public static void deletePurchasePay(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/DeletePurchasePay", params, back, tag);
    }
    /**
     * 获取消息设置值
     */
    public static void getMessageSet( OkHttpHelper.DefaultCallBack back, String tag){
        // This is a GET with no parameters, unlike the other read calls in this class which POST
        // an empty array.
        OkHttpHelper.get(ApiConfig.SERVER_IP+"msgsubscribe/get", back, tag);
    }
    public static void getSaveMessageSet(int id,int mail,int app, int newTask, int finished,int pay,int returned,int rejected, int Discard,int Cc, int Delegate, int PurSendMailOfApproval,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        // Every flag is an int turned into its decimal string, so 1 is sent as "1"; the keys
        // Discard, Cc, Delegate and PurSendMailOfApproval start with a capital letter unlike the
        // others.
        Param [] params ={
                new Param("id",""+ id+""),
                new Param("mail",""+ mail+""),
                new Param("app",""+ app+""),
                new Param("newTask",""+ newTask+""),
                new Param("finished",""+ finished+""),
                new Param("pay",""+ pay+""),
                new Param("returned",""+ returned+""),
                new Param("rejected",""+ rejected+""),
                new Param("Discard",""+ Discard+""),
                new Param("Cc",""+ Cc+""),
                new Param("Delegate",""+ Delegate+""),
                new Param("PurSendMailOfApproval",""+ PurSendMailOfApproval+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"msgsubscribe/save", params, back, tag);
    }
    //代理审批
    public static void getAgent(OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/GetDlgts",params, back, tag);
    }
    public static void saveAgent(int AgentUserId,String AgentUserAccount,String AgentUserName, int TaskApproval,String StartDate,String EndDate,
                                 OkHttpHelper.DefaultCallBack back, String tag){
        // StartDate and EndDate are sent exactly as given; no date format is applied here, so the
        // caller must produce the format the server expects.
        Param [] params ={
                new Param("AgentUserId",AgentUserId+""),
                new Param("AgentUserAccount",AgentUserAccount),
                new Param("AgentUserName",AgentUserName),
                new Param("TaskApproval",TaskApproval+""),
                new Param("StartDate",StartDate),
                new Param("EndDate",EndDate),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/save",params, back, tag);
    }
    public static void getAgentList( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/getagents",params, back, tag);
    }
    public static void deleteAgent(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/delete",params, back, tag);
    }
    public static void loginAgent(String Account,int AgentUserId,int UserId,OkHttpHelper.DefaultCallBack back, String tag){
        // Concatenating with an empty string means a null Account is sent as the text "null", not
        // as an absent value.
        Param [] params ={
                new Param("Account",""+Account),
                new Param("AgentUserId",""+AgentUserId),
                new Param("UserId",""+UserId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"account/loginbyagent",params, back, tag);
    }
    /**
     * 修改密码
     */
    public static void getUpdatePassword(String newPassword, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("NewPassword",newPassword),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/changepassword", params, back, tag);
    }
    /**
     * 重置密码
     * */
    public static void restPassword(String UserAccount,String PassWord ,String NewPassword1,String NewPassword2, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("UserAccount", UserAccount),
                new Param("PassWord", PassWord),
                new Param("NewPassword1", NewPassword1),
                new Param("NewPassword2", NewPassword2),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Account/ResetPasswords", params, back, tag);
    }
    /**
     * 分享
     */
    public static void getShareContent( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/share", params, back, tag);

    }
    /**
     * 常见问题
     * @param back
     * @param tag
     */
    public static void getCommonProblem( OkHttpHelper.DefaultCallBack back, String tag){
        // This uses get2 rather than get; the two helpers are separate and are not interchangeable
        // without checking what each sends.
        OkHttpHelper.get2(ApiConfig.SERVER_IP+"faq/get",back, tag);
    }
    /**
     * 反馈意见
     */
    public static void getFeedBack(String description, OkHttpHelper.DefaultCallBack back, String tag){

        Param [] params ={
                new Param("description", description),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/feedback", params, back, tag);

    }
    /**
     * 关于
     */
    public static void getAbout( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/about", params, back, tag);
    }
    /**
     * 保存提交
     * RequestorUserId":1
     "ActionLinkName":"保存"
     "Comment":"123"
     "FlowGuid":"c3e1edf3-c80e-4786-8f75-46f1eb53e94c"
     "FlowCode":"PreTrvl"
     "TaskId":21689
     "FormData":"{\"Form\":[],\"Trrl\":[],\"EmailN\":\"\",\"ApplyDate\":\"2016-08
     -29\",\"ApprovePerson\":4,\"ApprovePersonChange\":\"\",\"UserId\":4,\"
     BranchId\":2,\"BranchName\":\"新街口\",\"
     DepartId\":16,\"DepartName\":\"资料\",\"PositionId\":6,\"
     PositionName\":\"IT/信息安全经理1\",\"OrderNo\":\"20160829530\"}"
     * @param comment
     * @param back
     * @param tag
     */
    public static void bpmsave(int requestorUserId,String flowGuid ,String flowCode,String comment ,int taskId,String formData,String expIds,
                               MsgCallBack back, String tag,String ...amount){
        // The trailing varargs are accepted but not forwarded, so this overload always posts an
        // empty CommonField and, because no extras reach the delegate, empty Amount and
        // ContGridOrder as well.
        bpmsave(requestorUserId,flowGuid,flowCode,comment,taskId,formData,expIds,"",back,tag);
    }
    /**
     * Extras are read only when exactly two are passed: extras[0] becomes Amount and extras[1]
     * becomes ContGridOrder. Any other count, including one or three, sends both as empty strings
     * rather than a partial set.
     */
    public static void bpmsave(int requestorUserId,String flowGuid ,String flowCode,String comment ,int taskId,String formData,String expIds,String commonField,
                               MsgCallBack back, String tag,String ...extras){
        String amount = "";
        String contGridOrder = "";
        Param [] params ={
                new Param("RequestorUserId",requestorUserId+""),
                new Param("ActionLinkName","保存"),
                new Param("Comment", comment),
                new Param("FlowGuid", flowGuid),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId+""),
                new Param("FormData",  formData),
                new Param("ExpIds",expIds),
                new Param("CommonField",commonField),

                new Param("FeeNumber",CommonMethodUtil.getFileValue(formData,"FeeNumber")),
                new Param("ContractNumber",CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                new Param("Amount",extras!=null&&extras.length==2?extras[0]:amount),
                new Param("ContGridOrder",extras!=null&&extras.length==2?extras[1]:contGridOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"bpm/save", params, back, tag);
    }
    /**
     * 保存提交
     * @param comment
     * @param back
     * @param tag
     */
    public static void bpmsubmit(int requestorUserId, String flowGuid , String flowCode, String comment , int taskId, String formData, String expIds,
                                 MsgCallBack back, String tag,String ...amount){
        // As with bpmsave, the varargs are dropped here, so callers of this overload cannot supply
        // Amount or ContGridOrder and CommonField is always sent empty.
        bpmsubmit(requestorUserId,flowGuid,flowCode,comment,taskId,formData,expIds,"",back,tag);
    }
    /**
     * Same request shape as bpmsave; the only difference is the fixed ActionLinkName value and the
     * bpm/submit endpoint, so a field added to one should usually be added to the other to keep
     * save and submit payloads aligned.
     */
    public static void bpmsubmit(int requestorUserId, String flowGuid , String flowCode, String comment , int taskId, String formData, String expIds,String commonField,
                                 MsgCallBack back, String tag,String ...extras){
        String amount = "";
        String contGridOrder = "";
        Param [] params ={
                new Param("RequestorUserId",requestorUserId+""),
                new Param("ActionLinkName","提交"),
                new Param("Comment", comment),
                new Param("FlowGuid", flowGuid),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId+""),
                new Param("FormData",  formData),
                new Param("ExpIds",expIds),
                new Param("CommonField",commonField),

                new Param("FeeNumber",CommonMethodUtil.getFileValue(formData,"FeeNumber")),
                new Param("ContractNumber",CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                new Param("Amount",extras!=null&&extras.length==2?extras[0]:amount),
                new Param("ContGridOrder",extras!=null&&extras.length==2?extras[1]:contGridOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"bpm/submit", params, back, tag);

    }
    /**
     * 获取所有小程序
     */
    public static void getAllMicroApp( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"MicroApp/GetAll", params, back, tag);
    }
    public static void getMicroAppCode( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"microapp/getcode", params, back, tag);
    }
    /**
     * 查询任务
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true
     * @param pageIndex
     * @param back
     * @param tag
     */
    public static void getMyToDoWk(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        // getMyToDoWkSearch posts to this same task/getmytodo_v3 endpoint, adding requestor and
        // SerialNo, so a change to the shared paging keys affects both calls.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/getmytodo_v3", params, back, tag);
    }

    public static void getHandledByMeWk(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/gethandledbyme_v3", params, back, tag);
    }

    /**
     * 抄送到我
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     * @param back
     * @param tag
     */
    public static void getCCToMe(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/GetCcToMe", params, back, tag);
    }
    /**
     * 任务待办查询
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true,"requestor": "","SerialNo":""
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     * @param requestor
     * @param SerialNo
     * @param back
     * @param tag
     */
    public static void getMyToDoWkSearch(int pageIndex,int pageSize,String orderBy,String isAsc, String requestor, String SerialNo,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
                new Param("requestor",requestor),
                new Param("SerialNo",SerialNo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/getmytodo_v3", params, back, tag);
    }
    /**
     * 任务已办查询
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true,"requestor": "","SerialNo":""
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     */
    public static void getHandledByMeWkSearch(int pageIndex, int pageSize, String orderBy, String isAsc,
                                              String flowcode,String flowguid, String status,String requestor,String taskName, String SerialNo,
                                                int branchId,String requestorFromDate,String requestorToDate,String finishDateS,String finishDateE,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        // branchId is an int and is always sent, so there is no way to omit it; the date fields
        // are passed through as strings in whatever format the caller provides.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
                new Param("requestor",requestor),
                new Param("FlowCode",flowcode),
                new Param("FlowGuid",flowguid),
                new Param("Status",status),
                new Param("RequestorFromDate",requestorFromDate),
                new Param("RequestorToDate",requestorToDate),
                new Param("SerialNo",SerialNo),
                new Param("BranchId",""+branchId),
                new Param("TaskName",taskName),
                new Param("FinishDateS",finishDateS),
                new Param("FinishDateE",finishDateE),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/gethandledbyme_v3", params, back, tag);
    }



}
