package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;

// Static helpers that build request parameters for the server endpoints (orders, expenses,
// projects, types, companies, accounts, logs and workflow tasks) and send each one through OkHttpHelper.
public class NetAPI {

    /**
     * Posts with no parameters, so the server must work out the user from the session or headers
     * added by OkHttpHelper.
     */
    public static void getHzUserInfo(OkHttpHelper.DefaultCallBack callback, String tag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/HzUserInfo", new Param[]{}, callback, tag);
    }

    /**
     * Sends a fixed sort of newest first: OrderBy is always CreateTime and IsAsc is the literal
     * "desc", so the flag carries a direction word rather than a boolean. getbound,
     * getCtripUnbound and getCtripbound send the same four fields and differ only in the endpoint
     * path.
     */
    public static void getUnbound(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "CreateTime"),
                new Param("IsAsc", "desc")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetOrders", params, callback, tag);
    }

    public static void getbound(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "CreateTime"),
                new Param("IsAsc", "desc")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetImportedOrders", params, callback, tag);
    }

    public static void getCtripUnbound(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "CreateTime"),
                new Param("IsAsc", "desc")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Ctrip/GetOrders", params, callback, tag);
    }

    public static void getCtripbound(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "CreateTime"),
                new Param("IsAsc", "desc")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Ctrip/GetImportedOrders", params, callback, tag);
    }

    /**
     * Takes no parameters, so the list it returns depends only on the current session.
     */
    public static void getOtherAccount(OkHttpHelper.DefaultCallBack callback, String tag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetExtPlatforms", new Param[]{}, callback, tag);
    }

    /**
     * JourneyNo is passed through as given.
     */
    public static void getOrderDetails(String journeyNo, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("JourneyNo", journeyNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Ctrip/GetOrderDetails", params, callback, tag);
    }

    /**
     * The Amount and Tax values go to the server as the strings given, with no parsing or rounding
     * on the client. CityType is already a String, so its "" prefix changes nothing. A null tax is
     * sent as the text "null", because the "" + concatenation turns null into that word.
     */
    public static void expuserpostThree(int id, int type, String expenseDate, String expenseCatCode, String expenseCat,
                                        String expenseCode, String expenseType, String expenseIcon, String currencyCode,
                                        String currency, String cityCode, String cityName, String cityType, String amount,
                                        String tax, String totalDays, String attachments, String remark, String orderId,
                                        int dataSource, OkHttpHelper.DefaultCallBack callback, String tag) {
        // The last field is sent under the lowercase key "tax" while every other key here is
        // capitalised, so the key must keep that exact spelling if the server matches keys by
        // case.
        Param[] params = new Param[]{
                new Param("Id", "" + id),
                new Param("Type", "" + type),
                new Param("ExpenseDate", expenseDate),
                new Param("ExpenseCatCode", expenseCatCode),
                new Param("ExpenseCat", expenseCat),
                new Param("ExpenseCode", expenseCode),
                new Param("ExpenseType", expenseType),
                new Param("ExpenseIcon", expenseIcon),
                new Param("CurrencyCode", currencyCode),
                new Param("Currency", currency),
                new Param("CityCode", cityCode),
                new Param("CityName", cityName),
                new Param("CityType", "" + cityType),
                new Param("Amount", amount),
                new Param("TotalDays", totalDays),
                new Param("Attachments", attachments),
                new Param("Remark", remark),
                new Param("OrderId", orderId),
                new Param("DataSource", "" + dataSource),
                new Param("tax", "" + tax)
        };
        // Posts to InsertExp. The id and type arguments are sent as given, so the same endpoint
        // receives whatever Id the caller passes.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/InsertExp", params, callback, tag);
    }

    public static void expuserupdateVip(int Id, String ExpenseDate, String ExpenseCode, String ExpenseType, String ExpenseIcon,
                                        String CurrencyCode, String Currency, String Amount, String ExchangeRate, String LocalCyAmount,
                                        String Attachments, String Remark,String Reserved1, String Reserved2, String Reserved3, String Reserved4, String Reserved5,
                                        String Reserved6, String Reserved7, String Reserved8, String Reserved9, String Reserved10, String Reserved11,
                                        OkHttpHelper.DefaultCallBack callback, String tag) {
        // Both BeforeType and Type are hard-coded to "2", so this call can only update a record as
        // type 2 whatever the record held before. CityCode, CityName and TotalDays are always sent
        // empty here.
        Param[] params = new Param[]{new Param("BeforeType", "2"),
                new Param("Id", "" + Id),
                new Param("Type", "2"),
                new Param("ExpenseDate", ExpenseDate),
                new Param("ExpenseCode", ExpenseCode),
                new Param("ExpenseType", ExpenseType),
                new Param("ExpenseIcon", ExpenseIcon),
                new Param("CurrencyCode", "" + CurrencyCode),
                new Param("Currency", Currency),
                new Param("CityCode", ""),
                new Param("CityName", ""),
                new Param("Amount", Amount),
                new Param("LocalCyAmount", LocalCyAmount),
                new Param("ExchangeRate", ExchangeRate),
                new Param("TotalDays", ""),
                new Param("Attachments", Attachments),
                new Param("Remark", Remark),
                new Param("Reserved1", Reserved1),
                new Param("Reserved2", Reserved2),
                new Param("Reserved3", Reserved3),
                new Param("Reserved4", Reserved4),
                new Param("Reserved5", Reserved5),
                new Param("Reserved6", Reserved6),
                new Param("Reserved7", Reserved7),
                new Param("Reserved8", Reserved8),
                new Param("Reserved9", Reserved9),
                new Param("Reserved10", Reserved10),
                new Param("Reserved11", Reserved11)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/put", params, callback, tag);
    }

    /**
     * Sorts by ProjName and sends IsAsc as an empty string, so the server's default direction
     * applies.
     */
    public static void getProjs(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "ProjName"),
                new Param("IsAsc", "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/getProjs", params, callback, tag);
    }

    /**
     * Uses the same endpoint as getProjs with an added ProjName filter. A null projName becomes
     * the text "null" through the "" + concatenation, which the server would read as a real name
     * to match.
     */
    public static void searchProjs(String projName, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ProjName", "" + projName),
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", "ProjName"),
                new Param("IsAsc", "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/getProjs", params, callback, tag);
    }

    public static void getFapiao(OkHttpHelper.DefaultCallBack callback, String tag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFapiaosBox", new Param[]{}, callback, tag);
    }

    /**
     * ParentId picks which group of purposes is returned.
     */
    public static void getPurpose(int parentId, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ParentId", "" + parentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetTypPurpsBox", params, callback, tag);
    }

    public static void getVipExpuserById(int id, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("Id", "" + id)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetDailyExpUserById", params, callback, tag);
    }

    /**
     * The caller supplies OrderBy and IsAsc. Unlike the order lists above, nothing is fixed here.
     */
    public static void getAllTypPurp(int ParentId, String TypPurp,int pageIndex, int pageSize, String OrderBy, String IsAsc,
                                     OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ParentId", "" + ParentId),
                new Param("TypPurp", TypPurp),
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TypPurp/GetAll", params, callback, tag);
    }

    public static void insertTypPurp(String TypPurp,int ParentId,
                                     OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ParentId", "" + ParentId),
                new Param("TypPurp", TypPurp)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TypPurp/Insert", params, callback, tag);
    }


    /**
     * The id key is lowercase "id", unlike the capitalised keys used elsewhere. It is sent
     * together with ParentId.
     */
    public static void deleteTypPurp(int id, int ParentId,
                                     OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ParentId", "" + ParentId),
                new Param("id", "" + id)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TypPurp/Delete", params, callback, tag);
    }


    /**
     * The same lowercase "id" key is used as in deleteTypPurp, and it is sent next to ParentId and
     * the new TypPurp text.
     */
    public static void upDateTypPurp(int id, int ParentId,String TypPurp,
                                     OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ParentId", "" + ParentId),
                new Param("id", "" + id),
                new Param("TypPurp", TypPurp)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TypPurp/Update", params, callback, tag);
    }

    /**
     * 项目统计
     *
     */
    public static void getProjEntities(String FromDate, String ToDate, String ProjName,String Description,String OrderBy, String IsAsc,
                                       int pageIndex, int pageSize,
                                       OkHttpHelper.DefaultCallBack callback, String tag) {
        // The date range goes out under the keys FromDate and ToDate. Compare getProjEntityDetail,
        // which names the same kind of range StartRequestorDate and EndRequestorDate, so the keys
        // cannot be swapped between the two calls.
        Param[] params = new Param[]{
                new Param("FromDate", FromDate),
                new Param("ToDate", ToDate),
                new Param("ProjName", ProjName),
                new Param("Description", Description),

                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc)

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetProjEntities", params, callback, tag);
    }





    /**
     *项目详情
     */


    public static void getProjEntityDetail(String StartRequestorDate, String EndRequestorDate, String ProjName,String OrderBy, String IsAsc,
                                       int pageIndex, int pageSize,
                                       OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("StartRequestorDate", StartRequestorDate),
                new Param("EndRequestorDate", EndRequestorDate),
                new Param("ProjName", ProjName),

                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc)

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetProjEntityDetail", params, callback, tag);
    }



    /**
     * 自定义项目列表
     *
     */
    public static void getProjEntitiesBox(OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/GetProjEntitiesBox", params, callback, tag);
    }

    public static void getCtripLogin(OkHttpHelper.DefaultCallBack callback, String tag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Ctrip/GetLoginModel", new Param[]{}, callback, tag);
    }


    public static void getCorpId(String CorpCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("CorpCode", CorpCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/GetCorpInfo", params, callback, tag);
    }


    public static void joinCop(String CorpCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("CorpCode", CorpCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/JoinCorp", params, callback, tag);
    }


    public static void vreifyCode(String Account, String VerifyCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("Account", Account),
                new Param("VerifyCode", VerifyCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/CheckRegCode", params, callback, tag);
    }

    public static void vreifyCopCode(String CoCode, String Account, String VerifyCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("CoCode", CoCode),
                new Param("Account", Account),
                new Param("VerifyCode", VerifyCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/CheckJoinCode", params, callback, tag);
    }

    /**
     * This is the only call in the file that takes a MsgCallBack instead of a DefaultCallBack. Its
     * keys start with a lowercase letter, unlike haspwCreatCrop, which sends similar data with
     * capitalised keys.
     */
    public static void saveCompanyMessage(String companyName, String companyContact, String jobTitle, String mobile, String telephone, String email,
                                          String location, String industry, String companySize, OkHttpHelper.MsgCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("companyName", companyName),
                new Param("companyContact", companyContact),
                new Param("jobTitle", jobTitle),
                new Param("mobile", mobile),
                new Param("telephone", telephone),
                new Param("email", email),
                new Param("location", location),
                new Param("industry", industry),
                new Param("companySize", companySize)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/put", params, callback, tag);
    }


    /**
     * The server receives the arguments under the keys companyName and companyContact, not under
     * the parameter names CorpName and UserFullName.
     */
    public static void updateCoNameAndContact(String CorpName, String UserFullName, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("companyName", CorpName),
                new Param("companyContact", UserFullName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/UpdateCorpNameAndContact", params, callback, tag);
    }


    /**
     * The verify code is sent together with the company data in a single request, so creation and
     * code checking happen in one call.
     */
    public static void haspwCreatCrop(String CompanyName, String CompanyContact, String Mobile, String VerifyCode,
                                      OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("CompanyName", CompanyName),
                new Param("CompanyContact", CompanyContact),
                new Param("Mobile", Mobile),
                new Param("VerifyCode", VerifyCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/CreateCorp", params, callback, tag);
    }

    /**
     * Sends a module name and a message to the error log endpoint.
     */
    public static void saveErrorMessage(String module, String message,
                                        OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ModuleName", module),
                new Param("Message", message)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "logexception/error", params, callback, tag);
    }

    /**
     * This overload sends a CostCenterId of 0.
     */
    public static void getExpenseType(String type, OkHttpHelper.DefaultCallBack callback, String tag) {
        getExpenseType(type, 0, callback, tag);
    }


    /**
     * costCenterId is always sent, even when it is 0.
     */
    public static void getExpenseType(String type, int costCenterId, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("Type", type),
                new Param("CostCenterId", "" + costCenterId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/gettyps", params, callback, tag);
    }

    public static void getBranchOffice(OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetBranch", params, callback, tag);
    }
    //费用类型
    public static void getOtherExpType(OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "OtherExp/GetExpTyps", params, callback, tag);
    }

    /**
     * TaskId is fixed at "0" for the first load and a FlowGuid is sent in its place.
     * getOthertravelData posts to the same endpoint with real TaskId, UserId and ProcId values
     * instead.
     */
    public static void getfirstOthertravelData(String expenseCode, String flowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("TaskId", "0"),
                new Param("ExpenseCode",""+ expenseCode),
                new Param("FlowGuid", flowGuid),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "OtherExp/GetOtherExpData", params, callback, tag);
    }

    /**
     * Same endpoint as getfirstOthertravelData, but with no FlowGuid. A null expenseCode is sent
     * as the text "null".
     */
    public static void getOthertravelData(int taskId,int ProcId, int userId,String expenseCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("TaskId", ""+taskId),
                new Param("UserId", ""+userId),
                new Param("ProcId", ""+ProcId),
                new Param("ExpenseCode",""+ expenseCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "OtherExp/GetOtherExpData", params, callback, tag);
    }

    public static void getOtherformdata(int taskId, int ProcId, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("TaskId", ""+taskId),
                new Param("ProcId", ""+ProcId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "OtherExp/GetFormData", params, callback, tag);
    }
    //审批权限
    public static void getOtherapprovalauthority(String ExpenseCode, String JobTitleCode, String Amount, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ExpenseCode",ExpenseCode),
                new Param("JobTitleCode", JobTitleCode),
                new Param("Amount", Amount)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "OtherExp/GetApprovalAuth", params, callback, tag);
    }


    /**
     * 费用类型
     */
    public static void getCostList(int type, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("Type", "" + type)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/getexptypelist", params, callback, tag);
    }


    /**
     * expTypeList is sent as one prebuilt string. The whole list travels in a single field.
     */
    public static void saveCost(String expTypeList, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ExpTypeList", expTypeList)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/saveexptypelist", params, callback, tag);
    }

    /**
     * 费用类型风格和费用说明
     */
    public static void getCostStyle(OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/GetExpTypSetting", params, callback, tag);
    }


    /**
     * Both flags are ints converted to decimal text, for example 1 becomes "1".
     */
    public static void saveCostType(int expTypDisplayMode, int isShowExpenseDesc, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ExpTypDisplayMode", "" + expTypDisplayMode),
                new Param("IsShowExpenseDesc", "" + isShowExpenseDesc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/SaveExpTypSetting", params, callback, tag);
    }


    public static void getNodesByFlowGuid(String FlowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/GetNodesByFlowGuid", params, callback, tag);
    }

    /**
     * ProcId and NodeId are strings here, while other methods take ProcId as an int.
     */
    public static void updateProcNodeId(String ProcId, String NodeId, String NodeName, OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("ProcId", ProcId),
                new Param("NodeId", NodeId),
                new Param("NodeName", NodeName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/UpdateProcNodeId", params, callback, tag);
    }

}
