package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.LogUtil;

/**
 * Api接口
 */
public class NetAPI {

    /**
     * The request sends no parameters, so the server picks what to return from the session that
     * OkHttpHelper carries. The callBack gets the result, and the tag is passed through unchanged
     * like in every method of this class.
     */
    public static void getSubdisyListV2(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // An empty array is still passed, so post always receives a non-null parameter list.
        OkHttpClientManager.Param[] params = {
        };
        // Every URL in this class is ApiConfig.SERVER_IP followed by a relative path with no
        // leading slash, so SERVER_IP must end with a slash.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdAllowance/GetStdAllowanceV2", params, callBack, tag);
    }

    /**
     * This uses the same endpoint as getBusDept, but sends no paging or name filter.
     */
    public static void getUserBusDepts(OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] params = {
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetBusDepts", params, callBack, tag);
    }

    /**
     * 还款页面数据
     *
     * @param taskId   任务id
     * @param flowGuid 流程标识
     * @param callBack
     * @param tag
     */
    public static void getRePaymentFormData(int taskId, String flowGuid, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Int values become strings with + "", so taskId 42 is sent as "42" and -1 is sent as
        // "-1". No range is checked on the client.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("FlowGuid", flowGuid),
        };
        // This loads the form for editing by FlowGuid. getRePaymentFormDataReView loads the
        // approval view by ProcId instead.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Repayment/GetRepaymentData", params, callBack, tag);
    }

    //"还款单审批页面0"
    public static void getRePaymentFormDataReView(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // TaskId and ProcId together pick the form under review. A zero is sent as "0" and is not
        // treated as a missing value.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Repayment/GetFormData", params, callBack, tag);
    }

    /**
     * 费用报销页面数据
     *
     * @param taskId
     * @param flowGuid
     * @param callBack
     * @param tag
     */
    public static void getFeeFormData(int taskId, String flowGuid, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This follows the same TaskId/FlowGuid pattern as the repayment form, but posts to the
        // Fee controller.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("FlowGuid", flowGuid),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetFeeData", params, callBack, tag);
    }

    //"费用报销单审批页面0"
    public static void getFeeFormDataReView(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This is the approval view of the fee form, keyed by TaskId and ProcId rather than
        // FlowGuid.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetFormData", params, callBack, tag);
    }

    /**
     * 合同申请页面数据
     *
     * @param taskId
     * @param flowGuid
     * @param callBack
     * @param tag
     */
    public static void getContractFormData(int taskId, String flowGuid, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The contract form is loaded for editing by TaskId and FlowGuid.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("FlowGuid", flowGuid),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetContractData", params, callBack, tag);
    }

    //"合同申请页面0"
    public static void getContractFormDataReView(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The contract form is loaded for approval by TaskId and ProcId.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetFormData", params, callBack, tag);
    }

    //"获取合同类型列表"
    public static void getContractType(String contractType, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The server expects the key spelled "ContractTyp". The contractType argument acts as a
        // filter, and the request is paged by PageIndex and PageSize.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("ContractTyp", contractType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetContractTypesPaging", params, callBack, tag);
    }

    //"项目类型列表"
    public static void getProjTypeList(String projType, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The project type filter goes under the key "ProjTyp", in the same abbreviated form the
        // save and delete calls use.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("ProjTyp", projType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/GetProjTypList", params, callBack, tag);
    }

    //"项目类型保存"
    public static void saveProjType(int id, String projType, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The Id is sent together with the type name. Which record the server creates or updates
        // for a given Id is decided on the server side.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Id", id + ""),
                new OkHttpClientManager.Param("ProjTyp", projType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/SaveProjTyp", params, callBack, tag);
    }

    //"项目类型删除"
    public static void deleteProjType(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Only the Id is sent, so the caller must already hold the id of an existing project type.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Id", id + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/DeleteProjTyp", params, callBack, tag);
    }

    //"车辆申请页面0"
    public static void getCarFormData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Unlike the other form loaders, this one sends TaskId, ProcId and FlowGuid all at once.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("ProcId", procId + ""),
                new OkHttpClientManager.Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/GetVehicleData", params, callBack, tag);
    }

    //"车辆申请单审批页面0"
    public static void getCarFormDataReView(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The approval view of the vehicle form is keyed by TaskId and ProcId only.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId + ""),
                new OkHttpClientManager.Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/GetFormData", params, callBack, tag);
    }

    //"车辆申请车辆信息列表"
    public static void getCarInfoList(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This is the only GET request in the class and it has no parameter array. Any filtering
        // would need to go into the URL.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "VehicleApp/GetVehicleInfos", callBack, tag);
    }

    /**
     * 费用标准--设置本位币
     *
     * @param id       费用标准id
     * @param callBack
     * @param tag
     */
    public static void setStandardCurrency(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The chosen currency record is identified only by its Id.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Id", id + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Currency/SetStdMoney", params, callBack, tag);
    }

    /**
     * 还款页面匹配银行
     *
     * @param cardNo   银行卡号
     * @param callBack
     * @param tag
     */
    public static void matchingbankno(String cardNo, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The card number is sent under the key "CardBinNo", so the server matches the bank from
        // the number as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("CardBinNo", cardNo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/MatchingBankNo", params, callBack, tag);
    }

    /**
     * 经办人银行列表
     *
     * @param pageIndex   页数索引
     * @param pageSize    页数尺寸
     * @param recBankName 搜索关键字
     * @param callBack
     * @param tag
     */
    public static void getXbxPayBankNo(int pageIndex, int pageSize, String recBankName, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // RecBankName is the search keyword, and results come back a page at a time.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("RecBankName", recBankName),
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetXbxPayBankNo", params, callBack, tag);
    }

    /**
     * 报销费用类型列表
     *
     * @param pageIndex 页数索引
     * @param pageSize  页数尺寸
     * @param callBack
     * @param tag
     */
    public static void getStdExpenseType(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Only paging is sent, and the endpoint returns the list of standard allowances.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Std/GetStdAllowances", params, callBack, tag);
    }

    /**
     * 获取费用标准
     *
     * @param stdId    费用标准id
     * @param stdType  类型
     * @param expCode  标识
     * @param callBack
     * @param tag
     */
    public static void getStdDetails(int stdId, String stdType, String expCode, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The path starts empty and is filled in only by a matching case below.
        String url = "";
        // the endpoint depends on the standard id; other ids leave the path empty
        switch (stdId) {
            // Ids 0, 1 and 2 share one endpoint. The server tells them apart by the "Type"
            // parameter, which carries stdId.
            case 0:
            case 1:
            case 2:
                url = "Std/GetStd";
                break;
            // Id 3 has its own hotel endpoint, keyed by user level.
            case 3:
                url = "Std/GetHotelStandardUserLevel";
                break;
            // Id 4 reads the allowance list.
            case 4:
                url = "Std/GetStdAllowanceList";
                break;
            // Id 5 reads the self-drive standard.
            case 5:
                url = "Std/GetStdSelfDrive";
                break;
        }

        // stdId is sent as "Type" whichever path was chosen. For example, stdId 2 posts to
        // Std/GetStd with Type "2".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Type", stdId + ""),
                new OkHttpClientManager.Param("StdType", stdType),
                new OkHttpClientManager.Param("ExpCode", expCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + url, params, callBack, tag);
    }

    /**
     * 获取费用标准类型
     *
     * @param userId   员工id
     * @param code     费用编号
     * @param Tag      标识
     * @param callBack
     * @param tag
     */
    public static void getStdType(String userId, String code, String Tag, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The parameter named Tag is sent to the server under the key "Tag". The lowercase tag is
        // the separate request tag passed to OkHttpHelper.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("UserId", userId),
                new OkHttpClientManager.Param("ExpenseCode", code),
                new OkHttpClientManager.Param("Tag", Tag)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetStdType", params, callBack, tag);
    }

    /**
     * 获取区域办事处列表
     *
     * @param pageIndex 页数索引
     * @param pageSize  页数尺寸
     * @param name      搜索关键字
     * @param callBack
     * @param tag
     */
    public static void getAreaOfficeList(int type, int pageIndex, int pageSize, String name, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The type argument only chooses the endpoint and is not sent as a parameter.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", name),
        };
        // Only a type of 1 reaches the area list. Any other value, including 0 or a negative
        // number, goes to the location list.
        OkHttpHelper.post(ApiConfig.SERVER_IP + ((type == 1) ? "Area/GetAreaList" : "Location/GetLocationList"), params, callBack, tag);
    }

    /**
     * 开始驾车，结束驾车
     *
     * @param status
     * @param type
     * @param startName
     * @param endName
     * @param miles
     * @param track
     * @param callBack
     * @param tag
     */
    public static void saveDriver(int status, int type, String startTime, String endTime, String startName, String endName, String miles, String track, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Times, place names, mileage and the track are forwarded as the caller formatted them.
        // Only status and type are converted from int.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Status", "" + status),
                new OkHttpClientManager.Param("DepartureTime", startTime),
                new OkHttpClientManager.Param("ArrivalTime", endTime),
                new OkHttpClientManager.Param("DepartureName", startName),
                new OkHttpClientManager.Param("ArrivalName", endName),
                new OkHttpClientManager.Param("Mileage", miles),
                new OkHttpClientManager.Param("Track", track),
                new OkHttpClientManager.Param("Type", "" + type),
        };
        // This call creates the drive record. updateDriver changes an existing one by its Id.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "DriveCar/SaveDriveCar", params, callBack, tag);
    }

    /**
     * 更新行车路径
     *
     * @param id
     * @param type
     * @param status
     * @param startName
     * @param endName
     * @param miles
     * @param track
     * @param callBack
     * @param tag
     */
    public static void updateDriver(String id, int status, int type, String startTime, String endTime, String startName, String endName, String miles, String track, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This sends the same fields as saveDriver plus the Id of the record being updated.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Id", id),
                new OkHttpClientManager.Param("DepartureTime", startTime),
                new OkHttpClientManager.Param("ArrivalTime", endTime),
                new OkHttpClientManager.Param("DepartureName", startName),
                new OkHttpClientManager.Param("ArrivalName", endName),
                new OkHttpClientManager.Param("Mileage", miles),
                new OkHttpClientManager.Param("Track", track),
                new OkHttpClientManager.Param("Status", status + ""),
                new OkHttpClientManager.Param("Type", "" + type),
        };
        // The id is a String here, sent as given.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "DriveCar/UpdateDriveCar", params, callBack, tag);
    }

    /**
     * 获取行车轨迹列表
     *
     * @param pageIndex 页数索引
     * @param pageSize  页数尺寸
     * @param status    状态
     * @param callBack
     * @param tag
     */
    public static void getMapRouteList(int status, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Status filters which drive records come back, and the list is paged.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Status", "" + status),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "DriveCar/GetDriveCarList", params, callBack, tag);
    }

    /**
     * 获取导入行车费用标准
     *
     * @param callBack
     * @param tag
     */
    public static void getDriveExpenseType(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // There are no parameters, so the result depends only on the current session.
        OkHttpClientManager.Param[] params = {
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "DriveCar/GetExpTypByDriveCar", params, callBack, tag);
    }

    /**
     * 批量导入行车数据
     *
     * @param data       行车路径记录
     * @param callBack
     * @param tag
     */
    public static void importMapRouteList(String data, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The batch of routes is sent as one pre-serialized string under "Data". The server parses
        // it.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Data", data),
        };
        // This import endpoint lives under expuser, not under the DriveCar controller.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/ImportBatchDriveCar", params, callBack, tag);
    }

    /**
     * 获取滴滴验证码
     *
     * @param phone    员工手机号
     * @param callBack
     * @param tag
     */
    public static void getDidiMessageCode(String phone, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The phone number is sent under the key "UserAccount". Binding later sends it as "Phone".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("UserAccount", phone),
        };
        // This requests a verification code. The code is then passed to bindDidiAccount.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Didi/GetVerifyCode", params, callBack, tag);
    }

    /**
     * 绑定滴滴
     *
     * @param phone    员工手机号
     * @param code     验证码
     * @param callBack
     * @param tag
     */
    public static void bindDidiAccount(String phone, String code, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Phone and Code must match the code returned to the user by getDidiMessageCode.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Phone", phone),
                new OkHttpClientManager.Param("Code", code),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Didi/UserAuth", params, callBack, tag);
    }

    /**
     * 获取滴滴订单列表
     *
     * @param importState 导入状态
     * @param callPhone   呼叫号码
     * @param startDate   开始时间
     * @param endDate     结束时间
     * @param pageIndex   当前索引
     * @param pageSize    每页条目
     * @param payTyp      支付方式
     * @param callBack
     * @param tag
     */
    public static void getDidiList(int importState, String callPhone, String startDate, String endDate, int pageIndex, int pageSize, String payTyp, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // callPhone is joined with "", so a null value is sent as the text "null". The other
        // String values are passed as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Imported", importState + ""),
                new OkHttpClientManager.Param("call_phone", callPhone + ""),
                new OkHttpClientManager.Param("start_date", startDate),
                new OkHttpClientManager.Param("end_date", endDate),
                new OkHttpClientManager.Param("pay_type", payTyp)
        };
        // The filter keys here use snake_case, unlike the PascalCase paging keys.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Didi/GetOrders", params, callBack, tag);
    }

    /**
     * 获取导入滴滴支付方式
     *
     * @param callBack
     * @param tag
     */
    public static void getDidiPayType(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This returns the payment options that can be used as payTyp in getDidiList.
        OkHttpClientManager.Param[] params = {
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Didi/GetDidiCorpInfos", params, callBack, tag);
    }

    /**
     * 获取导入滴滴费用标准
     *
     * @param callBack
     * @param tag
     */
    public static void getDidiExpenseType(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This returns the expense types available for import.
        OkHttpClientManager.Param[] params = {
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Didi/GetExpTyp", params, callBack, tag);
    }

    /**
     * 导入滴滴订单
     *
     * @param data       订单记录
     * @param callBack
     * @param tag
     */
    public static void importDidiList(String data, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The orders are sent as one serialized string under "Data".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Data", data),
        };
        // This import posts to the same endpoint as importMapRouteList.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/ImportBatchDriveCar", params, callBack, tag);
    }

    /**
     * 导入携程订单
     *
     * @param data       订单记录
     * @param callBack
     * @param tag
     */
    public static void importCtripList(String data, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The orders are sent as a serialized string under "Data" to a separate import endpoint.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Data", data),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/ImportXCOrders", params, callBack, tag);
    }

    /**
     * 已报账单提交后是否允许修改
     *
     * @param taskId
     * @param procId
     * @param callBack
     * @param tag
     */
    public static void taskIsEdit(String taskId, String procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // TaskId and ProcId arrive here already as strings, unlike the int form loaders.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", taskId),
                new OkHttpClientManager.Param("ProcId", procId)
        };
        // The reply tells whether a submitted expense form may still be edited.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/IsEdit", params, callBack, tag);
    }

    /**
     * 获取报账单编辑信息
     *
     * @param action     目的
     * @param type       类型
     * @param typeId     费用类型id
     * @param taskId     报账单主表任务号
     * @param procId     报账单主表流程号
     * @param gridOrder  报账单子表gridOrder
     * @param userId     用户ID
     * @param flowGuid   审批单GUID
     * @param callBack
     * @param tag
     */
    public static void getExpenseEditFormData(int action, int type, int typeId, String taskId, String procId,
                                              int gridOrder, String userId, String flowGuid, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // typeId is sent under the key "Id". The key "Type" carries the type argument.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Action", action + ""),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("Id", typeId + ""),
                new OkHttpClientManager.Param("TaskId", taskId),
                new OkHttpClientManager.Param("ProcId", procId),
                new OkHttpClientManager.Param("GridOrder", gridOrder + ""),
                new OkHttpClientManager.Param("UserId", userId),
                new OkHttpClientManager.Param("FlowGuid", flowGuid)
        };
        // All eight values are always sent. Ints become decimal strings, and Strings go as given.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFormDataByProcIdAndTaskId", params, callBack, tag);
    }

    /**
     * 费用报销提交审批时预算检测中的: bpmJudgebudget
     *
     * @param form
     * @param callBack
     * @param tag
     */
    public static void bpmJudgebudget(String form, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The whole main form is sent as one string under "MainForm" for the budget check.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("MainForm", form),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/JudgeBudget", params, callBack, tag);
    }

    /**
     * 获取事业部列表
     *
     * @param pageIndex
     * @param pageSize
     * @param name
     * @param callBack
     * @param tag
     */
    public static void getBranch(int pageIndex, int pageSize, String name, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The name filter goes under "GroupName".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("GroupName", name),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetBranchList", params, callBack, tag);
    }

    /**
     * 获取业务核算主体
     *
     * @param pageIndex
     * @param pageSize
     * @param name
     * @param callBack
     * @param tag
     */
    public static void getBusDept(int pageIndex, int pageSize, String name, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The name filter goes under "Name" on the same endpoint that getUserBusDepts calls
        // without filters.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", name),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetBusDepts", params, callBack, tag);
    }

    /**
     * 获取部门列表
     *
     * @param userId
     * @param callBack
     * @param tag
     */
    public static void getDept(String userId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Departments are looked up by the user id.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("UserId", userId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetGroupListByUserIdV2", params, callBack, tag);
    }

    /**
     * 百望云验证发票
     *
     * @param invoiceCode
     * @param invoiceNumber
     * @param date
     * @param checkCode
     * @param amount
     * @param type          数据来源类型
     * @param callBack
     * @param tag
     */
    public static void baiwangCheckInv(String invoiceCode, String invoiceNumber, String date, String checkCode, String amount, int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The five invoice fields are logged, joined by "/", before the request is built.
        LogUtil.E("aaa", invoiceCode + "/" + invoiceNumber + "/" + date + "/" + checkCode + "/" + amount);
        // Keys here are camelCase to match the invoice check endpoint. type is sent as
        // "DataSource".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("invoiceCode", invoiceCode),
                new OkHttpClientManager.Param("invoiceNumber", invoiceNumber),
                new OkHttpClientManager.Param("billingDate", date),
                new OkHttpClientManager.Param("checkCode", checkCode),
                new OkHttpClientManager.Param("totalAmount", amount),
                new OkHttpClientManager.Param("DataSource", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "BaiWCloud/CheckInv", params, callBack, tag);
    }


    /**
     * 查询携程航班-城市
     *
     * @param type
     * @param cityName
     * @param callBack
     * @param tag
     */
    public static void getCtripFlightCity(int type, String cityName, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Type and CityName are sent together to look up flight cities.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("CityName", cityName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelApp/GetCtripFlightCities", params, callBack, tag);
    }

    /**
     * 获取可用申请单
     *
     * @param pageIndex
     * @param pageSize
     * @param userId
     * @param type
     * @param callBack
     * @param tag
     */
    public static void getContractList(int pageIndex, int pageSize, String userId, int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The userId argument is sent under the key "TaskId".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("TaskId", userId),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetContractForms", params, callBack, tag);
    }

    /**
     * @param pageIndex
     * @param pageSize
     * @param userId
     * @param type
     * @param callBack
     */
    public static void getContractListV2(int pageIndex, int pageSize, String userId, int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This sends the same parameters as getContractList to the V2 endpoint, with userId also
        // sent as "TaskId".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("TaskId", userId),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetContractFormsV2", params, callBack, tag);
    }

    /**
     * @param pageIndex
     * @param pageSize
     * @param type
     * @param name      模糊查询
     * @param callBack
     */
    public static void getContractListV3(int pageIndex, int pageSize, int type, String name, String code, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Name is a fuzzy filter and FlowCode narrows by form code. No user id is sent.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", name),
                new OkHttpClientManager.Param("FlowCode", code),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetContractFormsV3", params, callBack, tag);
    }

    /**
     * This pages related contracts filtered by ContractName and Type.
     */
    public static void getContractListV4(int pageIndex, int pageSize, String name, int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The name is sent under the key "ContractName".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("ContractName", name),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetRelateContContractPageData", params, callBack, tag);
    }

    /**
     * 获取借款单列表
     *
     * @param pageIndex
     * @param pageSize
     * @param type
     * @param taskId
     * @param userId    当前员工id
     * @param code      用于模糊查询
     * @param ownerId   借款员工id
     * @param callBack
     * @param tag
     */
    public static void getAdvanceList(int pageIndex, int pageSize, int type, String taskId, String userId, String code, String ownerId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The params are added in this order, including the two values sent under "UserId".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("TaskId", taskId),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("UserId", userId),
                new OkHttpClientManager.Param("FlowCode", code),
                new OkHttpClientManager.Param("UserId", ownerId)
        };
        // The loans are paged and filtered by type, task, and FlowCode.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/GetAdvances", params, callBack, tag);
    }
}
