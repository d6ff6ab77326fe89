package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;

/**
 * Static helpers that build request parameters and send POST calls for
 * statistics, tasks, messages, groups and loans.
 */
public class NetAPI {

    /**
     * 统计
     * 根据公司id查询统计图标
     */
    public static void getReportForm(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Several calls here send an empty parameter array; the request body then holds no fields
        // and the server answers from the login context.
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetRpts", params, callBack, tag);
    }

    /**
     * 统计
     * 统计费用
     */
    public static void getCostStatistic(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // This hits the same endpoint as getProjRptForm, but with IsGetMon=1; the two calls differ
        // only in that flag.
        Param[] params = {new Param("IsGetMon", "1")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ProjCostAct/GetProjRptForm", params, callBack, tag);
    }

    /**
     * @param type
     * 1员工出差费用统计 2单身出差费用统计 3个人各月现金借款统计 10即时消费统计
     * @param callBack
     * @param tag
     */
    public static void getLineChartData(int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Every chart type shares the same single parameter; only the URL differs between the
        // cases below.
        Param[] params = {new Param("IsGetMon", "1")};
        String url = ApiConfig.SERVER_IP;
        // An unlisted type leaves the URL as the bare server root, so the POST still goes out with
        // IsGetMon=1 to that root.
        switch (type) {
            case 1:
                url += "Statistics/GetStatisticsRptForm";
                break;
            case 2:
                url += "Statistics/GetBudgetRptForm";
                break;
            case 3:
                url += "Statistics/GetDailyClaims";
                break;
            case 10:
                url += "StatisticsWk/GetDailyItems";
                break;
        }

        OkHttpHelper.post(url, params, callBack, tag);
    }

    /**
     * 获取项目费用统计折线图
     *
     * @param callBack
     * @param tag
     */
    public static void getProjRptForm(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // No parameters are sent, so the server works from the session alone; compare
        // getCostStatistic, which adds IsGetMon=1 to the same path.
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ProjCostAct/GetProjRptForm", params, callBack, tag);
    }


    /**
     * 获取即时消费的一月函数颜色初始化
     *
     * @param callBack
     * @param tag
     */
    public static void gettRequestDailyList(OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "RequestCostAct/GettRequestDailyList", params, callBack, tag);
    }


    /**
     * 获取我的审核
     *
     * @param callBack
     * @param tag
     */
    public static void getDailyTasks(OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Task/GetDailyTasks", params, callBack, tag);
    }

    /**
     * 获取员工出差费用统计的城市名单
     *
     * @param callBack
     * @param tag
     */
    public static void getEmployeeTrendsForm(OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/GetEmployeeTrendsForm", params, callBack, tag);
    }

    /**
     * 获取上班情况的人事或休假
     *
     * @param callBack
     * @param tag
     */
    public static void getLeavesForm(OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetLeavesForm", params, callBack, tag);
    }


    /**
     * 获取项目费用统计表格的本周预算
     *
     * @param callBack
     * @param tag
     */
    public static void getDailyPurs(OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetDailyPurs", params, callBack, tag);
    }

    /**
     * 开始时间
     * 结束时间
     * 0是休假，1是出差
     */
    public static void getLeaves(String fromDate, String toDate, int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("fromDate", fromDate),
                new Param("toDate", toDate),
                new Param("type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetLeaves_V2", params, callBack, tag);

    }

    /**
     * 日期begin
     * 日期end
     */

    public static void getMonPurs(String fromDate, String toDate, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("fromDate", fromDate),
                new Param("toDate", toDate)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetMonPurs_V2", params, callBack, tag);

    }

    /**
     * 日期begin
     * 日期end
     */
    public static void getMonItems(String fromDate, String toDate, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("fromDate", fromDate),
                new Param("toDate", toDate)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetMonItems_V2", params, callBack, tag);

    }


    /**
     * 类型（1.即时消费、2.预支申请 ³.费用报销）
     */
    public static void getRequestList(String fromDate, String toDate, String requestor, int status, String orderBy, String isAsc, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("startRequestorDate", fromDate),
                new Param("endRequestorDate", toDate),
                new Param("requestor", requestor),
                new Param("Status", status + ""),
                new Param("orderBy", orderBy + ""),
                new Param("isAsc", isAsc + ""),
                new Param("pageIndex", pageIndex + ""),
                new Param("pageSize", pageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "RequestCostAct/GetRequestList", params, callBack, tag);
    }

    /**
     * @param fromDate        开始时间
     * @param toDate          结束时间
     * @param requestorUserId 员工id
     * @param orderBy         按类型id排序 CostId
     * @param isAsc           false
     * @param pageSize        10
     * @param pageIndex       1
     * @param callBack
     */
    public static void getRequestCostActDetail(String fromDate, String toDate, String requestorUserId, String orderBy, String isAsc, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("startRequestorDate", fromDate),
                new Param("endRequestorDate", toDate),
                new Param("requestorUserId", requestorUserId),
                new Param("orderBy", orderBy + ""),
                new Param("isAsc", isAsc + ""),
                new Param("pageIndex", pageIndex + ""),
                new Param("pageSize", pageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "RequestCostAct/GetRequestCostActDetail", params, callBack, tag);
    }


    /**
     * 统计
     *
     * @param dateTime        开始日期
     * @param endDateTime     结束日期
     * @param Type            1 员工出差
     * @param callBack        回调
     * @param tag
     */
    public static void getCostStatisticsList(String dateTime, String endDateTime, int Type, OkHttpHelper.DefaultCallBack callBack, String tag) {

        Param[] params = {
                new Param("startdate", dateTime),
                new Param("enddate", endDateTime),
                new Param("type", Type + "")
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/GetCostStatisticsList", params, callBack, tag);

    }

    /**
     * 即时消费V- 第一界面的预算-获取费用预算详情
     *
     * @param dateTime        年份
     * @param Type            1 员工出差费用 2 单身出差费用
     * @param callBack        回调
     * @param tag
     */
    public static void initBudgetStatisticsRpt(int dateTime, int Type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("year", dateTime+ ""),
                new Param("type", Type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/InitBudgetStatisticsRpt", params, callBack, tag);
    }

    /**
     * 即时消费V- 第二界面的预算-获取费用预算详情
     * @param dateTime        年份
     * @param Type            1 员工出差费用 2 单身出差费用
     * @param callBack        回调
     * @param tag
     */
    public static void initBudgetStatisticsRptSecond(int dateTime, int Type,int costCenterId,String totalAmount, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("year", dateTime+ ""),
                new Param("type", Type + ""),
                new Param("costcenterid", costCenterId + ""),
                new Param("totalamount", totalAmount)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/InitBudgetStatisticsRptSecond", params, callBack, tag);
    }





    /**
     * 统计
     *
     * @param dateTime        开始日期
     * @param endDateTime     结束日期
     * @param Type            1 类型（1.员工出差费用、2.固定费用、3.项目出差费用、）
     * @param callBack        回调
     * @param tag
     */
    public static void initClaimsStatisticsList(String dateTime, String endDateTime, int Type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("startdate", dateTime),
                new Param("enddate", endDateTime),
                new Param("type", Type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/InitClaimsStatisticsList", params, callBack, tag);
    }

    public static void getTaskList(String flowCode, String FlowGuid, String startAmount,
                                   String endAmount, String requestor, String requestorDept, String requestorDeptId,String SerialNo, int BranchId,int CostCenterId,String TaskName, String status, String requestorFromDate,
                                   String requestorToDate, String orderBy, String isAsc, int pageIndex,
                                   int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // The order of Param entries here differs from the method signature; the server reads them
        // by name, so reordering the array does not change the request.
        Param[] params = {
                new Param("flowCode", flowCode + ""),
                new Param("FlowGuid", FlowGuid),
                new Param("startAmount", startAmount + ""),
                new Param("endAmount", endAmount + ""),
                new Param("requestor", requestor + ""),
                new Param("status", status),
                new Param("requestorFromDate", requestorFromDate),
                new Param("requestorToDate", requestorToDate),
                new Param("orderBy", orderBy + ""),
                new Param("isAsc", isAsc + ""),
                new Param("pageIndex", pageIndex + ""),
                new Param("pageSize", pageSize + ""),
                new Param("requestorDept", requestorDept),
                new Param("requestorDeptId", requestorDeptId),
                new Param("SerialNo", SerialNo),
                new Param("BranchId", BranchId + ""),
                new Param("CostCenterId", CostCenterId + ""),
                new Param("TaskName", TaskName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Task/GetTaskListV2", params, callBack, tag);
    }


    /**
     * 统计
     * purpose 地点
     * requestor  出差人
     * number  年月  必须是6位数字 yyyyMM
     * orderby  NumberId
     * isasc : true
     * pageindex  1
     * pagesize  20
     * @param callBack
     * @param tag
     */
    public static void getEmpTrendsList(String purpose, String requestor, int number, String orderBy, String isAsc, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("toCity", purpose),
                new Param("requestor", requestor),
                new Param("number", number + ""),
                new Param("orderBy", orderBy),
                new Param("isAsc", isAsc),
                new Param("pageIndex", pageIndex + ""),
                new Param("pageSize", pageSize + "")
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/GetEmpTrendsList", params, callBack, tag);
    }


    /**
     * 统计当月id相同的人
     * @param number  NumberId
     * @param callBack
     * @param tag
     */
    public static void getEmpTrendsDetailsList(String number, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("number", number + ""),
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "Statistics/GetEmpTrendsDetailsList", params, callBack, tag);
    }


    /**
     * 费用中心的展开
     *
     * @param parentId
     * @param fromDate
     * @param toDate
     * @param callBack
     * @param tag
     */
    public static void getGroupExp(int parentId, String fromDate, String toDate, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("parentId", parentId + ""),
                new Param("fromDate", fromDate),
                new Param("toDate", toDate)
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetGroupExp", params, callBack, tag);

    }

    /**
     * 有关日期排序的，费用人头的展开
     * @param parentId
     * @param fromDate
     * @param toDate
     * @param callBack
     * @param tag
     */
    public static void getMbrExpDetails(int parentId, String fromDate, String toDate, String orderBy, String isAsc, int pageIndex,int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("UserId", parentId + ""),
                new Param("fromDate", fromDate),
                new Param("toDate", toDate),
                new Param("OrderBy", orderBy),
                new Param("IsAsc", isAsc),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + "" )
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetMbrExpDetails", params, callBack, tag);

    }


    /**
     * 费用类型的显示
     *有关日期排序的，费用类型的展开
     * @param parentId
     * @param fromDate
     * @param toDate
     * @param callBack
     * @param tag
     */
    public static void getGroupExpByTyp( int parentId, String fromDate, String toDate,  OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("parentId", parentId+ ""),
                new Param("fromDate", fromDate),
                new Param("toDate", toDate)
        };

        // The method name says ByTyp but the path ends in GetGroupExpsByTyp, with an extra s.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetGroupExpsByTyp", params, callBack, tag);

    }


    /**
     *
     * 有关日期排序的，费用人头的展开
     * @param groupId
     * @param expenseCode
     * @param fromDate
     * @param toDate
     * @param orderBy
     * @param isAsc
     * @param pageIndex
     * @param pageSize
     * @param callBack
     * @param tag
     */
    public static void getTypExpDetails(int groupId, String expenseCode, String fromDate, String toDate, String orderBy, String isAsc, int pageIndex,int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("GroupId", groupId + ""),
                new Param("ExpenseCode", expenseCode + ""),
                new Param("fromDate", fromDate),
                new Param("toDate", toDate),
                new Param("OrderBy", orderBy),
                new Param("IsAsc", isAsc),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + "" )
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetTypExpDetails", params, callBack, tag);

    }



    /**
     * 获取公司树结构
     *
     * @param groupId
     * @param callBack
     * @param tag
     */
    public static void getCompanyTree(String groupId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("GroupId", groupId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/getgroupmbr", params, callBack, tag);
    }

    /**
     * 获取CompanyGroupId
     *
     * @param callBack
     * @param tag
     */
    public static void getCompanyGroupId(OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getcosummary", params, callBack, tag);
    }

    public static void getPostGetGroup(String GroupName, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("groupname", GroupName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetGroupV2", params, callBack, tag);
    }

    public static void getMbrsInfo(String UserId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("UserId", UserId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getuser_V2", params, callBack, tag);
    }

    /**
     * 获取组织结构图
     *
     * @param ParentId
     * @param callBack
     * @param tag
     */
    public static void getParentGroup(int ParentId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("ParentId", ParentId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/GetParentGroup", params, callBack, tag);
    }

    /**
     * 获取组织结构图搜索某人
     *
     * @param userDspName
     * @param callBack
     * @param tag
     */
    public static void getsearchMbrsInfo(String userDspName, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("userDspName", userDspName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/getmbrsgetmbrs", params, callBack, tag);
    }

    /**
     * 根据用户id获取用户列表信息
     *
     * @param userIdList 用户ID，多个用ID以逗号隔开
     * @param callBack
     * @param tag
     */
    public static void getUserList(String userIdList, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("UserIdList", userIdList)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetUserInfoList", params, callBack, tag);
    }

    /**
     * 获取未读消息
     *
     * @param date 一个星期前的日子（yyyy-MM-dd hh:mm:ss）
     * @param callBack
     * @param tag
     */
    public static void getUnreadMessage(String date, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Date", date)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Message/GetMessageListV3", params, callBack, tag);
    }


    /**
     * 获取审批中心列表
     *
     * @param pageIndex 页码(从0开始)
     * @param pageSize  每页显示项目数量
     * @param callBack
     * @param tag
     */
    public static void getApprovalList(int pageIndex, int pageSize, int companyId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/GetAll_V3", params, callBack, tag);

    }

    /**
     * 获取系统通知
     *
     * @param pageIndex 页码(从0开始)
     * @param pageSize  每页显示项目数量
     * @param callBack
     * @param tag
     */
    public static void getNoticesList(int pageIndex, int pageSize, int companyId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/GetNoticeAll", params, callBack, tag);

    }

    /**
     * 任务部分，通过taskId,procId获取任务信息
     *
     * @param taskId    项目ID
     * @param procId    CI序列项目ID
     * @param companyId 公司id
     * @param callBack
     * @param tag
     */
    public static void getTaskState(int taskId, int procId, int companyId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/gettaskformsg", params, callBack, tag);

    }


    /**
     * 将通知设定为已读
     *
     * @param id
     * @param companyId 公司Id
     * @param callBack
     * @param tag
     */
    public static void getMsghistISRead(int id, int companyId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id + ""),
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "msghist/isread", params, callBack, tag);
    }

    /**
     * 获取所有系统消息
     *
     * @param pageIndex
     * @param pageSize
     * @param callBack
     * @param tag
     */

    public static void getSystemMessage(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("PageIndex", pageIndex + ""),
                new Param("IsAsc", "desc"),
                new Param("OrderBy", "Published"),
                new Param("PageSize", pageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Message/GetSystemMessageList", params, callBack, tag);
    }

    /**
     * 获取新加入的用户列表
     * @param callBack
     * @param tag
     */
    public static void getNotActivatedUsers(OkHttpHelper.DefaultCallBack callBack, String tag){
        // No parameters; the list of new users comes from the session's company.
        Param[] params = {
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getnewbieboard", params, callBack, tag);

    }
    /**
     * 批准入场
     * @param userId
     * @param callBack
     * @param tag
     */
    public static void agreePersonIn(int userId, String userDspName,OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {
                new Param("UserId", userId + ""),
                new Param("UserDspName", userDspName)
        };

        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updateisactivated", params, callBack, tag);
    }

    /**
     * 根据用户id获取我的费用
     * @param callBack
     * @param tag
     */
    public static void getMyCostByMonth( OkHttpHelper.DefaultCallBack callBack, String tag){
        // The month is left for the server to choose; use getMyCostByYM to ask for a specific one.
        Param[] params = {

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "mydist/GetMyCostByMonth", params, callBack, tag);
    }



    /**
     * 根据用户id获取我的费用
     * @param callBack
     * @param tag
     */
    public static void getMyCostByYM( int year, int month, OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {
                new Param("year", year + ""),
                new Param("month", month + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "mydist/GetMyCostByYearAndMonth", params, callBack, tag);
    }


    /**
     * 获取我的借款
     * @param callBack
     * @param tag
     */
    public static void getMyLoanList( OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "myloan/GetMyLoanList", params, callBack, tag);
    }


    /**
     * 获取应该还款的借款清算
     * @param PageIndex
     * @param PageSize
     * @param callBack
     * @param tag
     */
    public static void getMyLoan(int PageIndex, int PageSize, OkHttpHelper.DefaultCallBack callBack, String tag){
        Param[] params = {
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", "operatorDate"),
                new Param("IsAsc", "desc")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "myloan/getmyloanhist", params, callBack, tag);
    }


}
