package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;

/**
 * Static helpers that build request parameters for expense, travel and task
 * endpoints and send them through OkHttpHelper.
 */
public class NetAPI {

    // query expense sum -- ExpsSums
    public static void getExpsSum(OkHttpHelper.DefaultCallBack callBack, String userId) {
        String url = ApiConfig.SERVER_IP + "expuser/GetExpsUserSUM";
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(url, params, callBack, userId);
    }

    /**
     * Type and ExpenseCode are passed as strings without conversion, so the caller decides their
     * text form.
     */
    public static void expuserget(String type, String ExpenseCode, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/GetAll";
        Param[] params = new Param[]{
                new Param("Type", type),
                new Param("ExpenseCode", ExpenseCode),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getexpuserfldv(int type, OkHttpHelper.DefaultCallBack callBack, String userId) {
        String url = ApiConfig.SERVER_IP + "expuser/getexpuserfld_v2";
        Param[] params = new Param[]{
                new Param("Type", "" + type),
        };
        OkHttpHelper.post(url, params, callBack, userId);
    }

    // Delete expuser-- delete expdetail
    public static void expuserDelete(int id, int type, int driveCarId, String didiOrderId, String OrderId, int dataSource, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/delete";
        Param[] params = new Param[]{
                new Param("id", "" + id),
                new Param("type", "" + type),
                new Param("driveCarId", "" + driveCarId),
                new Param("didiOrderId", "" + didiOrderId),
                new Param("OrderId", OrderId),
                new Param("DataSource", "" + dataSource)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // GetExpUserById
    public static void getExpuserById(int id, int Type, String UserId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        String url = ApiConfig.SERVER_IP + "expuser/getexpuserbyid";
        Param[] params = new Param[]{
                new Param("Type", "" + Type),
                new Param("Id", "" + id),
                new Param("UserId", UserId)
        };
        OkHttpHelper.post(url, params, callBack, tag);
    }

    /**
     * This builds exactly the same request as expuserget: same endpoint, parameters and order.
     * Only the caller's name differs.
     */
    public static void getexpuserofchoose(String type, String ExpenseCode, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/GetAll";
        Param[] params = new Param[]{
                new Param("Type", type),
                new Param("ExpenseCode", ExpenseCode),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void exptypget(OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "exptyp/get";
        OkHttpHelper.get(url, callBack, UserId);
    }

    public static void getSTD(String ExpenseCode, String ExpenseDate, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/GetUserStd";
        Param[] params = new Param[]{
                new Param("ExpenseCode", ExpenseCode),
                new Param("ExpenseDate", ExpenseDate)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This sends an empty parameter list, with no filters.
     */
    public static void getTax(OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "company/GetTax";
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * CityName is sent as an empty string rather than being left out, so the parameter is always
     * present in the request.
     */
    public static void gethotcities(OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/gethotcities1";
        Param[] params = new Param[]{
                new Param("CityName", "")
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getcities(String cityName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/GetCities_V4";
        Param[] params = new Param[]{
                new Param("CityName", cityName)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * Types 1 and 2 pick the from-city and to-city lists and send only UserId. Types 4, 5 and 6
     * share one endpoint and are sent as Type 0, 1 and 2 (for example, type 5 becomes Type "1").
     * Any other type, including 3, matches no case and posts an empty parameter list to the bare
     * server root.
     */
    public static void getOftencity(int type, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP;
        Param[] param = new Param[]{
        };
        // The url starts as the server root and param starts empty, so each case must both append
        // a path and replace param.
        switch (type) {
            case 1:
                url += "travelapp/oftenfromcities1";
                param = new Param[]{
                        new Param("UserId", "" + userId)
                };
                break;
            case 2:
                url += "travelapp/oftentocities1";
                param = new Param[]{
                        new Param("UserId", "" + userId)
                };
                break;
            case 4:
            case 5:
            case 6:
                url += "expuser/GetOftenCities";
                param = new Param[]{
                        new Param("UserId", "" + userId),
                        new Param("Type", "" + (type - 4))
                };
                break;
        }
        OkHttpHelper.post(url, param, callBack, UserId);
    }

    public static void getCityHotelPrice(String CityCode, int CityType, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/GetHousePrice_V2";
        Param[] params = new Param[]{
                new Param("CityCode", CityCode),
                new Param("CityType", "" + CityType)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // ExpUser Updata
    public static void expuserupdate(int BeforeType, int Id, int Type, String ExpenseDate, String ExpenseCatCode, String ExpenseCat, String ExpenseCode, String ExpenseType, String ExpenseIcon, String currencyCode, String Currency, String CityCode, String CityName, String CityType, String Amount, String TotalDays, String Attachments, String Remark, String AllowanceAmount, String AllowanceUnit, String tax, String DataSource, String FP_DM, String FP_HM, String SPSQM, String FP_ActTyp, String BXDH, String BX_RQ, String AccountNo, String BXSQM, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "expuser/put";
        Param[] params = new Param[]{
                new Param("BeforeType", "" + BeforeType),
                new Param("Id", "" + Id),
                new Param("Type", Type + ""),
                new Param("ExpenseDate", ExpenseDate),
                new Param("ExpenseCatCode", ExpenseCatCode),
                new Param("ExpenseCat", ExpenseCat),
                new Param("ExpenseCode", ExpenseCode),
                new Param("ExpenseType", ExpenseType),
                new Param("ExpenseIcon", ExpenseIcon),
                new Param("CurrencyCode", currencyCode + ""),
                new Param("Currency", Currency),
                new Param("CityCode", CityCode),
                new Param("CityName", CityName),
                new Param("CityType", CityType + ""),
                new Param("Amount", Amount),
                new Param("TotalDays", TotalDays),
                new Param("Attachments", Attachments),
                new Param("Remark", Remark),
                new Param("AllowanceAmount", AllowanceAmount),
                new Param("AllowanceUnit", AllowanceUnit),
                new Param("tax", tax),
                new Param("DataSource", DataSource),
                new Param("FP_DM", FP_DM),
                new Param("FP_HM", FP_HM),
                new Param("SPSQM", SPSQM),
                new Param("FP_ActTyp", FP_ActTyp),
                new Param("BXDH", BXDH),
                new Param("BX_RQ", BX_RQ),
                new Param("AccountNo", AccountNo),
                new Param("BXSQM", BXSQM)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

// ----------------------------------------expense end------------------------------------------

    public static void scan(String TaskId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/ScanQRCode";
        Param[] params = new Param[]{new Param("TaskId", TaskId)};

        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the short form of the created-by-me list. It sends only paging, sort and name
     * filters to the same endpoint as the overload that also carries FlowCode, Status, payment and
     * date filters.
     */
    public static void getcreatedbyme(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getcreatedbyme_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the full-filter form of getcreatedbyme. The five extra filters go after TaskName and
     * use the same endpoint as the short form.
     */
    public static void getcreatedbyme(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, String FlowCode, String Status, String PaymentStatus, String RequestorFromDate, String RequestorToDate, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getcreatedbyme_v2";
        Param[] params = new Param[]{
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),

                new Param("FlowCode", FlowCode),
                new Param("Status", Status),
                new Param("PaymentStatus", PaymentStatus),
                new Param("RequestorFromDate", RequestorFromDate),
                new Param("RequestorToDate", RequestorToDate)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getmydraft(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getmydraft_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getmytodo(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getmytodo_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This adds requestor and SerialNo to the to-do query. The endpoint is the same as the short
     * getmytodo.
     */
    public static void getmytodo(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, String requestor, String SerialNo, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getmytodo_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
                new Param("requestor", requestor),
                new Param("SerialNo", SerialNo)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void gethandledbyme(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/gethandledbyme_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the full-filter form of gethandledbyme and adds requestor, FlowCode, Status and a
     * date range to the same endpoint.
     */
    public static void gethandledbyme(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, String requestor, String FlowCode, String Status, String RequestorFromDate, String RequestorToDate, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/gethandledbyme_v2";
        Param[] params = new Param[]{
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
                new Param("requestor", requestor),
                new Param("FlowCode", FlowCode),
                new Param("Status", Status),
                new Param("RequestorFromDate", RequestorFromDate),
                new Param("RequestorToDate", RequestorToDate)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getpaid(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getpaid_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void getunpaid(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getunpaid_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the filtered paid list. BranchId is an int and is always sent, so 0 goes to the
     * server as "0" rather than being left out.
     */
    public static void getpaid(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, String requestor, String FlowCode, String RequestorFromDate, String RequestorToDate, int BranchId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getpaid_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
                new Param("requestor", requestor),
                new Param("FlowCode", FlowCode),
                new Param("RequestorFromDate", RequestorFromDate),
                new Param("RequestorToDate", RequestorToDate),
                new Param("BranchId", BranchId + "")
        };

        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the filtered unpaid list. It filters by SerialNo where the paid list filters by
     * FlowCode and dates, and it also always sends BranchId.
     */
    public static void getunpaid(int PageIndex, int PageSize, String OrderBy, String IsAsc, String TaskName, String requestor, String SerialNo, int BranchId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "task/getunpaid_v2";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("TaskName", TaskName),
                new Param("requestor", requestor),
                new Param("SerialNo", SerialNo),
                new Param("BranchId", BranchId + "")
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // get the number of myform
    public static void getcreateByme(OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "tasknum/getcreatedbyme_v2";
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // get the number of todo
    public static void getMyToDo(OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "tasknum/getmytodo_v2";
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This overload looks up travel data by ProcId.
     */
    public static void gettravelapp(int taskId, int procId, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/gettraveldataV2";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("UserId", userId + ""),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This overload looks up travel data by FlowGuid instead of ProcId. Because both overloads
     * share the endpoint, only one of the two keys is sent per request.
     */
    public static void gettravelapp(int taskId, String FlowGuid, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/gettraveldataV2";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("UserId", userId + ""),
                new Param("FlowGuid", FlowGuid),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    public static void gettravelappdata(int taskId, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/getformdataV2";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("UserId", userId + ""),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * Only paging is sent, with PageIndex and PageSize rendered as decimal text.
     */
    public static void getTravelList(int PageIndex, int PageSize, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/getmytravel";
        Param[] params = new Param[]{new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + "")
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // get first travelexp
    public static void firsttravelexp(String FlowGuid, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelexp/gettraveldata";
        Param[] params = new Param[]{new Param("TaskId", "0"),
                new Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // get travelexp
    public static void travelexp(int taskId, int procId, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelexp/gettraveldata";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("UserId", userId + ""),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // verifyBudget('travelexp')
    public static void travelexpVerifybudget(String ids, int CostCenterId, String CostCenter, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelexp/verifybudget_v1";
        Param[] params = new Param[]{new Param("expIds", ids),
                new Param("CostCenterId", CostCenterId + ""),
                new Param("CostCenter", CostCenter)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    // verifyBudget('dailyexp')
    public static void dailylexpVerifybudget(String ids, int CostCenterId, String CostCenter, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "dailyexp/verifybudget_v1";
        Param[] params = new Param[]{new Param("expIds", ids),
                new Param("CostCenterId", CostCenterId + ""),
                new Param("CostCenter", CostCenter)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This reads travel-expense form data by task and proc id only, without a user id.
     */
    public static void getformdata(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelexp/getformdata";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    //获取日常差旅申请单的first table
    public static void getfirstdailytravelData(String FlowGuid, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "dailyexp/gettraveldata";
        Param[] params = new Param[]{
                new Param("TaskId", "0"),
                new Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    //获取日常差旅申请单的数据
    public static void getdailytravelData(int taskId, int procId, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "dailyexp/gettraveldata";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("UserId", userId + ""),
                new Param("ProcId", procId + "")
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }

    /**
     * This is the daily-expense counterpart of getformdata, with the same two keys.
     */
    public static void getdailyformdata(int taskId, int procId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "dailyexp/getformdata";
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
        };
        OkHttpHelper.post(url, params, callBack, UserId);
    }
}
