package com.welmelin.telmevel.config;

import com.welmelin.telmevel.entity.ScheduleEntity;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;

import java.io.File;

/**
 * <p>类描述：对服务器进行访问的API接口 </p>
 */
public class NetAPI {

    /**
     * 获取差旅申请单列表
     */
    public static void getTravelFormsList(int PageIndex,
                                          int PageSize,
                                          String TaskId,
                                          int Type,
                                          String UserId,
                                          String FlowGuid,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // Paging and type values are ints turned into decimal text. For example, PageIndex 1
        // becomes "1". String ids are passed through unchanged.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        // Every request in this class builds its URL by joining a base setting from ApiConfig with
        // a route path. The base must therefore end in a way that lets the route be appended
        // directly.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelApp/GetTravelForms", params, callback, TAG);
    }

    /**
     * 获取费用申请单列表
     */
    public static void getFeeList(int PageIndex,
                                  int PageSize,
                                  String TaskId,
                                  int Type,
                                  String UserId,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        // This overload is told apart from the one below only by its parameter list: int, int,
        // String, int, String versus int, int, String, String. Adding or removing an argument can
        // change which overload a call site binds to.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        // The response is delivered asynchronously through callback. TAG is forwarded so that the
        // helper can group the request with others under the same tag.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetFeeForms", params, callback, TAG);
    }

    /**
     * 获取可关联的费用申请单列表
     *
     * @param PageIndex
     * @param PageSize
     * @param CostCenterId
     * @param Search
     */
    public static void getFeeList(int PageIndex,
                                  int PageSize,
                                  String CostCenterId,
                                  String Search,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        // Here the two Strings carry a cost center id and a search text, not a task id and a user
        // id.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("CostCenterId", CostCenterId),
                new OkHttpClientManager.Param("Search", Search)
        };
        // This is the list of related fee forms, and its route is separate from the fee form list
        // above.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetRelevancyFeeAppList", params, callback, TAG);
    }

    /**
     * 百旺云是否开启
     *
     * @param callback
     * @param TAG
     */
    public static void baiwCloudIsOpen(OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // An empty Param array is passed rather than null, so the request still has a body with no
        // fields.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "BaiWCloud/IsOpen", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取微信卡包AccessToken
     *
     * @param callback
     * @param TAG
     */
    public static void getWXAccessToken(OkHttpHelper.DefaultCallBack callback,
                                        String TAG) {
        // The request sends no fields, so whatever identity the server needs has to come from the
        // shared HTTP client state, not from this call.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WeiXinCard/GetAccessToken", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取微信卡包Api_Ticket
     *
     * @param callback
     * @param TAG
     */
    public static void getWXApiTicket(OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        // Like the access token call, this sends an empty Param array.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WeiXinCard/GetApiTicket", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 保存微信发票卡包数据
     *
     * @param invs
     * @param callback
     * @param TAG
     */
    public static void saveWXCard(String invs,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("invs", invs)
        };
        // This card save goes to FILE_SERVER_IP, not SERVER_IP, unlike most calls in this class.
        // Keep that base if the route is moved, because the two bases are separate settings.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "WeiXinCard/Save", params, callback, TAG);
    }

    /**
     * 获取采购记录
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param Type
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getPurchases(int PageIndex,
                                    int PageSize,
                                    String Name,
                                    int Type,
                                    String UserId,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // Name is a filter text. Type and the paging ints are sent as decimal strings.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetPurchases", params, callback, TAG);
    }

    /**
     * 获取分支机构的核算体系
     *
     * @param callback
     * @param TAG
     */
    public static void getBranchStdSet(OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // This sends no fields, so the result does not depend on any argument from the caller.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetBranchStdSet", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取分支机构数据
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getBranchData(int PageIndex,
                                     int PageSize,
                                     String Name,
                                     OkHttpHelper.DefaultCallBack callback,
                                     String TAG) {
        // Paging values are sent as decimal strings and Name as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetBranchPageData", params, callback, TAG);
    }

    /**
     * 获取指定分支机构的标准设置
     *
     * @param branchid
     * @param callback
     * @param TAG
     */
    public static void getStdSet(int branchid,
                                 OkHttpHelper.DefaultCallBack callback,
                                 String TAG) {
        // branchid is an int, so this call always sends a value, with 0 sent as "0".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("branchid", branchid + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Std/GetAllSet", params, callback, TAG);
    }

    /**
     * 获取代报销发票列表
     *
     * @param PageIndex
     * @param PageSize
     * @param StartTime
     * @param EndTime
     * @param InvoiceCode
     * @param InvoiceNumber
     * @param PurchaserName
     * @param SalesName
     * @param InvoiceType
     * @param status
     * @param ExpenseCode
     * @param Source
     * @param callback
     * @param TAG
     */
    public static void getInvManagerList(int PageIndex,
                                         int PageSize,
                                         String StartTime,
                                         String EndTime,
                                         String InvoiceCode,
                                         String InvoiceNumber,
                                         String PurchaserName,
                                         String SalesName,
                                         int InvoiceType,
                                         int status,
                                         String ExpenseCode,
                                         String Source,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        // InvoiceType and status are ints, so they are always sent. The string filters such as
        // StartTime, EndTime and the codes are forwarded exactly as given, with no date format
        // check here.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("StartTime", StartTime),
                new OkHttpClientManager.Param("EndTime", EndTime),
                new OkHttpClientManager.Param("InvoiceCode", InvoiceCode),
                new OkHttpClientManager.Param("InvoiceNumber", InvoiceNumber),
                new OkHttpClientManager.Param("PurchaserName", PurchaserName),
                new OkHttpClientManager.Param("SalesName", SalesName),
                new OkHttpClientManager.Param("InvoiceType", InvoiceType + ""),
                new OkHttpClientManager.Param("status", status + ""),
                new OkHttpClientManager.Param("ExpenseCode", ExpenseCode),
                new OkHttpClientManager.Param("Source", Source)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "XbxInvoice/GetXbxInvoice", params, callback, TAG);
    }

    /**
     * 查询发票卡包PDF地址
     *
     * @param InvoiceCode
     * @param InvoiceNumber
     * @param callback
     * @param TAG
     */
    public static void getWxCardPdfUrl(String InvoiceCode,
                                       String InvoiceNumber,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("InvoiceCode", InvoiceCode),
                new OkHttpClientManager.Param("InvoiceNumber", InvoiceNumber)
        };
        // The PDF lookup also uses FILE_SERVER_IP. The invoice code and number are sent as given,
        // with no check here for null or empty values.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "WeiXinCard/GetWeiXinPDF", params, callback, TAG);
    }

    /**
     * 上传文件（包括图像等）
     *
     * @param paramsName 参数名
     * @param files      文件
     * @param callback
     * @param TAG
     */
    public static void uploadImage(String[] paramsName,
                                   File[] files,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // This call passes parallel arrays of field names and files instead of Param pairs.
        // paramsName and files are handed on unchanged, so any pairing between their entries is
        // left to the OkHttpHelper.post overload that takes them.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "expuser/uploader", paramsName, files, callback, TAG);
    }

    /**
     * 上传发票
     *
     * @param paramsName
     * @param files
     * @param callback
     * @param TAG
     */
    public static void uploadInvoiceImage(String[] paramsName,
                                          File[] files,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // Invoice photos go to FILE_SERVER_IP, like the other file upload, and to a route separate
        // from the plain uploader. The names and files arrays are passed through exactly as
        // uploadImage passes them.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "XbxInvoice/InvoicesFromPhotoV2", paramsName, files, callback, TAG);
    }

    /**
     * 获取假期类型
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getLeaveType(int PageIndex,
                                    int PageSize,
                                    String Name,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // This is the same paged name query shape as getAdvanceType and getBranchData.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "LeaveType/GetLeaveTypeList", params, callback, TAG);
    }

    /**
     * 获取预支类型
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getAdvanceType(int PageIndex,
                                      int PageSize,
                                      String Name,
                                      OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        // Paging is sent as decimal strings and Name as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "AdvanceType/GetAdvanceTypeList", params, callback, TAG);
    }

    /**
     * 获取指定合同
     *
     * @param TaskId
     * @param ContTaskId 合同TaskID
     * @param callback
     * @param TAG
     */
    public static void getContractByTaskId(int TaskId,
                                           int ContTaskId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        // ContTaskId is listed before TaskId here, the reverse of the parameter order in the
        // signature. Both ints become decimal strings, so 0 is sent as "0" and not left out.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ContTaskId", ContTaskId + ""),
                new OkHttpClientManager.Param("TaskId", TaskId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetContractFormsByTaskId", params, callback, TAG);
    }

    /**
     * 获取用印申请数据
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getSealData(String TaskId,
                                   String ProcId,
                                   String FlowGuid,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // The three form data calls (seal, staff out and overtime) all send TaskId, ProcId and
        // FlowGuid. The matching configuration calls send only TaskId and ProcId.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Seal/GetSealData", params, callback, TAG);
    }

    /**
     * 获取自定义树型辅助资料
     *
     * @param parentId 父级ID
     * @param callback
     * @param TAG
     */
    public static void getTreeAuxiliaryData(String parentId,
                                            OkHttpHelper.DefaultCallBack callback,
                                            String TAG) {
        // Only parentId is sent, and each call returns one level of the tree below that parent.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("parentId", parentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TreeAuxiliaryItems/GetDate", params, callback, TAG);
    }

    /**
     * 获取用印配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getSealFormData(String TaskId,
                                       String ProcId,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // The configuration request omits FlowGuid. Unlike the data request, it sends only TaskId
        // and ProcId.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Seal/GetFormData", params, callback, TAG);
    }

    /**
     * 获取外勤申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getStaffOutData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StaffOut/GetStaffOutData", params, callback, TAG);
    }

    /**
     * 获取外勤配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getStaffOutFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StaffOut/GetFormData", params, callback, TAG);
    }

    /**
     * 获取加班申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getOverTimeData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Overtime/GetOvertimeData", params, callback, TAG);
    }

    /**
     * 获取加班配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getOverTimeFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Overtime/GetFormData", params, callback, TAG);
    }

    /**
     * 获取会议申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getMeetingData(String TaskId,
                                      String ProcId,
                                      String FlowGuid,
                                      OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetMeetingData", params, callback, TAG);
    }

    /**
     * 获取会议配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getMeetingFormData(String TaskId,
                                          String ProcId,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetFormData", params, callback, TAG);
    }

    /**
     * 获取指定时间段内的会议室列表
     *
     * @param StartTime
     * @param EndTime
     * @param callback
     * @param TAG
     */
    public static void getMeetingRooms(String StartTime,
                                       String EndTime,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // Times are sent as strings and their format is not checked here. The room list depends on
        // both ends of the range.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("StartTime", StartTime),
                new OkHttpClientManager.Param("EndTime", EndTime)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetMeetingRooms", params, callback, TAG);
    }

    /**
     * 当前登录用户进行抄送操作
     *
     * @param TaskId
     * @param Comment
     * @param UsersJson
     * @param callback
     * @param TAG
     */
    public static void bpmcc(String TaskId,
                             String Comment,
                             String UsersJson,
                             OkHttpHelper.MsgCallBack callback,
                             String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Comment", Comment),
                new OkHttpClientManager.Param("UsersJson", UsersJson)
        };
        // This call takes a MsgCallBack instead of the DefaultCallBack used by the data queries.
        // The reply is therefore handled as a message result. UsersJson is sent as one
        // already-serialized string.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Cc", params, callback, TAG);
    }

    /**
     * 当前登录用户进行委托操作
     *
     * @param ProcId
     * @param Comment
     * @param UsersJson
     * @param callback
     * @param TAG
     */
    public static void bpmDelegate(String ProcId,
                                   String Comment,
                                   String UsersJson,
                                   OkHttpHelper.MsgCallBack callback,
                                   String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("Comment", Comment),
                new OkHttpClientManager.Param("UsersJson", UsersJson)
        };
        // Delegation is keyed by ProcId, not by TaskId as the copy operation is. UsersJson is
        // forwarded as the caller built it.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Delegate", params, callback, TAG);
    }

    /**
     * 款项与发票提醒
     *
     * @param Input
     * @param callback
     * @param TAG
     */
    public static void pressForMoneyAndInvoice(String Input,
                                               OkHttpHelper.DefaultCallBack callback,
                                               String TAG) {
        // Input is sent as a single field that holds the whole request content.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Input", Input)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Message/PressForMoneyAndInvoice", params, callback, TAG);
    }

    /**
     * 获取开票申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getInvoiceOutData(String TaskId,
                                         String ProcId,
                                         String FlowGuid,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetInvoiceOutData", params, callback, TAG);
    }

    /**
     * 获取开票申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getInvoiceOutFormData(String TaskId,
                                             String ProcId,
                                             OkHttpHelper.DefaultCallBack callback,
                                             String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetFormData", params, callback, TAG);
    }

    /**
     * 根据合同号获取发票
     *
     * @param TaskId
     * @param InvoiceTaskId
     * @param ContractNo
     * @param FlowCode
     * @param callback
     * @param TAG
     */
    public static void getInvoicesByContract(String TaskId,
                                             String InvoiceTaskId,
                                             String ContractNo,
                                             String FlowCode,
                                             OkHttpHelper.DefaultCallBack callback,
                                             String TAG) {
        // The same four fields are sent as for getInvoicesByContractInReceive, but to the invoice
        // route rather than the receive bill route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("InvoiceTaskId", InvoiceTaskId),
                new OkHttpClientManager.Param("ContractNo", ContractNo),
                new OkHttpClientManager.Param("FlowCode", FlowCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetContractInvoice", params, callback, TAG);
    }

    /**
     * 根据合同号获取收款单
     *
     * @param TaskId
     * @param InvoiceTaskId
     * @param ContractNo
     * @param FlowCode
     * @param callback
     * @param TAG
     */
    public static void getInvoicesByContractInReceive(String TaskId,
                                                      String InvoiceTaskId,
                                                      String ContractNo,
                                                      String FlowCode,
                                                      OkHttpHelper.DefaultCallBack callback,
                                                      String TAG) {
        // The field names are InvoiceTaskId and the others shared with the invoice lookup, but the
        // route returns receive bills.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("InvoiceTaskId", InvoiceTaskId),
                new OkHttpClientManager.Param("ContractNo", ContractNo),
                new OkHttpClientManager.Param("FlowCode", FlowCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReceiveBill/GetContractReceiveBill", params, callback, TAG);
    }

    /**
     * 获取Cancellation申请数据
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getCanCellationData(String TaskId,
                                           String ProcId,
                                           String FlowGuid,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetCancellationData", params, callback, TAG);
    }

    /**
     * 获取Cancellation申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getCanCellationFormData(String TaskId,
                                               String ProcId,
                                               OkHttpHelper.DefaultCallBack callback,
                                               String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetFormData", params, callback, TAG);
    }

    /**
     * 获取可选的报销单据
     *
     * @param Name
     * @param FlowCode
     * @param PageIndex
     * @param PageSize
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getFormsList(String Name,
                                    String FlowCode,
                                    int PageIndex,
                                    int PageSize,
                                    String FlowGuid,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // This sends FlowGuid in addition to the fields used by getOtherFormsList. Paging is sent
        // as decimal strings.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("FlowCode", FlowCode),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetReimbursement", params, callback, TAG);
    }

    /**
     * 获取可选的其他应用单据
     *
     * @param Name
     * @param FlowCode
     * @param PageIndex
     * @param PageSize
     * @param callback
     * @param TAG
     */
    public static void getOtherFormsList(String Name,
                                         String FlowCode,
                                         int PageIndex,
                                         int PageSize,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        // This is the same query as getFormsList without FlowGuid, and it goes to the PaymentApp
        // route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("FlowCode", FlowCode),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetAppForms", params, callback, TAG);
    }

    /**
     * 获取其他申请单
     *
     * @param TaskName
     * @param SerialNo
     * @param PageIndex
     * @param PageSize
     * @param callback
     * @param TAG
     */
    public static void getRengeOtherFormsList(String TaskName,
                                              String SerialNo,
                                              int PageIndex,
                                              int PageSize,
                                              OkHttpHelper.DefaultCallBack callback,
                                              String TAG) {
        // The filters here are TaskName and SerialNo instead of Name and FlowCode.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskName", TaskName),
                new OkHttpClientManager.Param("SerialNo", SerialNo),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetSpecialFrom", params, callback, TAG);
    }

    /**
     * 获取用车申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getWorkCardData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WorkCard/GetWorkCardData", params, callback, TAG);
    }

    /**
     * 获取用车申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getWorkCardFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WorkCard/GetFormData", params, callback, TAG);
    }

    /**
     * 获取每日标志数
     *
     * @param ScheduleDate
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getScheduleByMonth(String ScheduleDate,
                                          String UserId,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // ScheduleDate is sent as a string and its format is not checked here.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ScheduleDate", ScheduleDate),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        // The path literal is used exactly as written, including every character inside the
        // quotes, so any edit to it changes which server route is requested.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetDays ", params, callback, TAG);
    }

    /**
     * 获取指定日期的日程计划列表
     *
     * @param ScheduleDate
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getScheduleByDay(String ScheduleDate,
                                        String UserId,
                                        OkHttpHelper.DefaultCallBack callback,
                                        String TAG) {
        // This uses the same two fields as getScheduleByMonth but a different route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ScheduleDate", ScheduleDate),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetScheduleDays", params, callback, TAG);
    }

    /**
     * 新建日程计划
     *
     * @param entity
     * @param callback
     * @param TAG
     */
    public static void newSchedule(ScheduleEntity entity,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // The numeric getters are joined with "" so each value goes out as its decimal text. For
        // example, a ProjId of 12 becomes "12". Plain String getters are passed as returned, so a
        // null field reaches Param unchanged.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Subject", entity.getSubject()),
                new OkHttpClientManager.Param("Address", entity.getAddress()),
                new OkHttpClientManager.Param("StartTime", entity.getStartTime()),
                new OkHttpClientManager.Param("EndTime", entity.getEndTime()),
                new OkHttpClientManager.Param("NotifyUserId", entity.getNotifyUserId()),
                new OkHttpClientManager.Param("NotifyUserName", entity.getNotifyUserName()),
                new OkHttpClientManager.Param("IsPrivate", entity.getIsPrivate() + ""),
                new OkHttpClientManager.Param("ProjId", entity.getProjId() + ""),
                new OkHttpClientManager.Param("ProjName", entity.getProjName()),
                new OkHttpClientManager.Param("ProjMgrUserId", entity.getProjMgrUserId() + ""),
                new OkHttpClientManager.Param("ProjMgr", entity.getProjMgr()),
                new OkHttpClientManager.Param("ClientId", entity.getClientId() + ""),
                new OkHttpClientManager.Param("ClientName", entity.getClientName()),
                new OkHttpClientManager.Param("SupplierId", entity.getSupplierId() + ""),
                new OkHttpClientManager.Param("SupplierName", entity.getSupplierName()),
                new OkHttpClientManager.Param("Remark", entity.getRemark()),
                new OkHttpClientManager.Param("Attachments", entity.getAttachments())
        };
        // Schedule creation is a single POST built from the entity's current getter values. Later
        // changes to the entity do not affect a request that has already been built.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/InsertSchedule", params, callback, TAG);
    }

}
