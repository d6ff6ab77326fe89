package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;

/**
 * Each method builds a fixed list of form parameters and posts it to one path under
 * ApiConfig.SERVER_IP. The callback and tag go to OkHttpHelper.post unchanged. The parameter key
 * strings are the request contract, so keep their exact spelling and case, such as "parentId" next
 * to "ExpenseLevel".
 */
public class NetAPI {

    /**
     * The ""+ prefix turns a null argument into the four-character text "null" rather than leaving
     * it null. Description and UserLevelNo are passed as given, so a null there reaches Param as
     * null.
     */
    public static void updateLevels(String Id, String UserLevel, String Description, String UserLevelNo,
                                    OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id),
                new OkHttpClientManager.Param("UserLevel",""+UserLevel),
                new OkHttpClientManager.Param("Description",Description),
                new OkHttpClientManager.Param("UserLevelNo",UserLevelNo)
        };
        // The path is appended with no separator, so SERVER_IP must already end where a path
        // segment can begin.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userlevel/updateuserlevel", params,callback,tag);
    }

    /**
     * This sends the whole level record, not just its id. Every field goes through ""+, so any
     * null field is sent as the text "null".
     */
    public static void delLevels(String active,String companyId,String createTime,String creater,String description,String id, String total,
                                 String updateTime, String updater,String userLevel, String userLevelEn, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("active",""+active),
                new OkHttpClientManager.Param("companyId",""+companyId),
                new OkHttpClientManager.Param("createTime",""+createTime),
                new OkHttpClientManager.Param("creater",""+creater),
                new OkHttpClientManager.Param("description",""+description),
                new OkHttpClientManager.Param("id",""+id),
                new OkHttpClientManager.Param("total",""+total),
                new OkHttpClientManager.Param("updateTime",""+updateTime),
                new OkHttpClientManager.Param("updater",""+updater),
                new OkHttpClientManager.Param("userLevel",""+userLevel),
                new OkHttpClientManager.Param("userLevelEn",""+userLevelEn)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userlevel/deleteuserlevel", params,callback,tag);
    }

    /**
     * PageIndex and PageSize are ints, so they are always sent as decimal text and can never be
     * null. OrderBy and IsAsc become "null" when passed as null.
     */
    public static void getPermission(int PageIndex, int PageSize, String OrderBy, String IsAsc, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",""+OrderBy),
                new OkHttpClientManager.Param("IsAsc",""+IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/getroles", params,callback,tag);
    }

    /**
     * Unlike getPermission, the string arguments here are passed without ""+, so nulls are not
     * rewritten to "null".
     */
    public static void getRolembrs(String RoleId, String OrderBy, String IsAsc, int PageIndex, int PageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("RoleId",RoleId),
                new OkHttpClientManager.Param("OrderBy",OrderBy),
                new OkHttpClientManager.Param("IsAsc",IsAsc),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/GetRoleMbrsList", params,callback,tag);
    }

    /**
     * This takes the same four parameters as addRolembrs. Only the endpoint path decides whether
     * the member is removed or inserted.
     */
    public static void deleteRolembrs(String RoleId, String RoleName,String UserName, String Description, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("RoleId",RoleId),
                new OkHttpClientManager.Param("RoleName",RoleName),
                new OkHttpClientManager.Param("UserName",UserName),
                new OkHttpClientManager.Param("Description",Description)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/deleterolembr", params,callback,tag);
    }

    public static void addRolembrs(String RoleId, String RoleName, String UserName, String Description, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("RoleId",RoleId),
                new OkHttpClientManager.Param("RoleName",RoleName),
                new OkHttpClientManager.Param("UserName",UserName),
                new OkHttpClientManager.Param("Description",Description)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/insertrolembr", params,callback,tag);
    }

    // region 酒店标准

    public static void  getIsLimit(OkHttpHelper.DefaultCallBack callback, String tag) {
        // An empty array still makes a POST, just with no form fields.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/GetParam", params,callback,tag);
    }

    /**
     * The int is sent as its decimal text, for example 1 becomes "1".
     */
    public static void getSaveLimit(int Paramvalue,  OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Paramvalue",""+Paramvalue)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/SaveParam", params,callback,tag);
    }

    public static void getLevel(OkHttpHelper.DefaultCallBack callback, String tag) {
        // As in getIsLimit, this posts with no fields at all.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/GetUserLevelsV2", params,callback,tag);
    }

    public static void getStandard(int Id, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/GetHotelStandardById", params,callback,tag);
    }

    /**
     * The int fields are sent as decimal text and the HousePrice strings are sent as given. The
     * trailing comma after HousePrice5 is legal in a Java array initializer and adds no element.
     * The Java name userLevelId is sent under the key "UserLevelId".
     */
    public static void getSaveStandard(int userLevelId, int IsLimit, int Standard, String UserLevel,String HousePrice1,String HousePrice2,String HousePrice3,String HousePrice4,String HousePrice5, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("UserLevelId",""+userLevelId),
                new OkHttpClientManager.Param("IsLimit",""+IsLimit),
                new OkHttpClientManager.Param("Standard",""+Standard),
                new OkHttpClientManager.Param("UserLevel",UserLevel),
                new OkHttpClientManager.Param("HousePrice1",HousePrice1),
                new OkHttpClientManager.Param("HousePrice2",HousePrice2),
                new OkHttpClientManager.Param("HousePrice3",HousePrice3),
                new OkHttpClientManager.Param("HousePrice4",HousePrice4),
                new OkHttpClientManager.Param("HousePrice5",HousePrice5),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/SaveHotelStandard", params,callback,tag);
    }
    //endregion

    // region 餐补配置

    public static void  getIsSubdisy(String ParamName, OkHttpHelper.DefaultCallBack callback, String tag) {
        // The caller chooses ParamName. Pair this read with saveOpenSubdisy using the same name so
        // that both calls address the same setting.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ParamName",ParamName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdParams/GetParamValue", params,callback,tag);
    }

    /**
     * ParamValue is an int, so it is always sent as decimal text.
     */
    public static void  saveOpenSubdisy(String ParamName,int ParamValue, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ParamName",ParamName),
                new OkHttpClientManager.Param("ParamValue",""+ParamValue)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdParams/Save", params,callback,tag);
    }

    /**
     * Stds goes out as a single field, and a null becomes the text "null". Any structure inside it
     * is whatever the caller serialized into the string.
     */
    public static void saveSubdisy(String Stds, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Stds",""+Stds)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdAllowance/Save", params,callback,tag);
    }

    public static void getSubdisyList(OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdAllowance/GetStdAllowances", params,callback,tag);
    }

    /**
     * UserLevelId is sent as decimal text, for example 12 becomes "12".
     */
    public static void getSubdisyLevel(int UserLevelId, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("UserLevelId",""+UserLevelId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StdAllowance/GetStdAllowance", params,callback,tag);
    }
    // endregion

    //region 借款
    public static void borrowQuery(String Requestor,int PageIndex, int PageSize,String OrderBy,String IsAsc, OkHttpHelper.DefaultCallBack callback, String tag) {
        // borrowQuery and borrowRecord send identical parameters. They differ only in the endpoint
        // path.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Requestor",Requestor),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",OrderBy),
                new OkHttpClientManager.Param("IsAsc",IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/getuserloans", params,callback,tag);
    }

    public static void borrowRecord(String Requestor,int PageIndex, int PageSize,String OrderBy,String IsAsc, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Requestor",Requestor),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",OrderBy),
                new OkHttpClientManager.Param("IsAsc",IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/getuserloanhist", params,callback,tag);
    }

    /**
     * This posts to the same "userloan/repayment" path as allamount, but with only Id and
     * RepayAmount. RepayAmount goes through ""+ here, so a null is sent as "null".
     */
    public static void reimbursement(int Id,String RepayAmount, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id),
                new OkHttpClientManager.Param("RepayAmount",""+RepayAmount)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/repayment", params,callback,tag);
    }

    /**
     * Same path as reimbursement, with RequestorUserId and CurrencyCode added. RepayAmount and
     * CurrencyCode are passed without ""+ here.
     */
    public static void allamount(int Id,int RequestorUserId,String RepayAmount,String CurrencyCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id),
                new OkHttpClientManager.Param("RequestorUserId",""+RequestorUserId),
                new OkHttpClientManager.Param("RepayAmount",RepayAmount),
                new OkHttpClientManager.Param("CurrencyCode",CurrencyCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/repayment", params,callback,tag);
    }

    /**
     * This repays against a loan detail. Id and LoanId are separate fields, and taskId and
     * flowCode are sent under the same mixed-case keys shown.
     */
    public static void amount(int Id,String RepayAmount,int LoanId,int taskId,String flowCode,String CurrencyCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id),
                new OkHttpClientManager.Param("RepayAmount",RepayAmount),
                new OkHttpClientManager.Param("LoanId",""+LoanId),
                new OkHttpClientManager.Param("taskId",""+taskId),
                new OkHttpClientManager.Param("flowCode",flowCode),
                new OkHttpClientManager.Param("CurrencyCode",CurrencyCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/RepayByDetail", params,callback,tag);
    }

    /**
     * RequestorUserId is an int here, while the borrow queries take a String Requestor.
     */
    public static void billinfo(int RequestorUserId,int PageIndex, int PageSize, String OrderBy,String IsAsc, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("RequestorUserId",""+RequestorUserId),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",OrderBy),
                new OkHttpClientManager.Param("IsAsc",IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userloan/GetLoanDetails", params,callback,tag);
    }
    //endregion

    //region 费用类型
    public static void getCosttype(int parentId, int PageIndex, int PageSize, String OrderBy,String IsAsc, OkHttpHelper.DefaultCallBack callback, String tag) {
        // OrderBy and IsAsc go through ""+, so nulls become "null".
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("parentId",""+parentId),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",""+OrderBy),
                new OkHttpClientManager.Param("IsAsc",""+IsAsc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/getexptyps", params,callback,tag);
    }

    /**
     * The key case is mixed: parentId, expenseType and expenseTypeEn are lowercase-led, while
     * ExpenseLevel, ExpenseDesc and ExpenseDescEn are capitalized. Only the description fields
     * skip ""+.
     */
    public static void addCosttype(int parentId, String expenseType,String expenseTypeEn,int expenseLevel,String expenseDesc,String expenseDescEn, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("parentId",""+parentId),
                new OkHttpClientManager.Param("expenseType",""+expenseType),
                new OkHttpClientManager.Param("expenseTypeEn",""+expenseTypeEn),
                new OkHttpClientManager.Param("ExpenseLevel",""+expenseLevel),
                new OkHttpClientManager.Param("ExpenseDesc",expenseDesc),
                new OkHttpClientManager.Param("ExpenseDescEn",expenseDescEn)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/InsertExpTypV2", params,callback,tag);
    }

    /**
     * There is no parent or level here. Only the id and the text fields are sent.
     */
    public static void updateCosttype( int id, String expenseType,String expenseTypeEn,String expenseDesc,String expenseDescEn, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("id",""+id),
                new OkHttpClientManager.Param("expenseType",expenseType),
                new OkHttpClientManager.Param("expenseTypeEn",expenseTypeEn),
                new OkHttpClientManager.Param("ExpenseDesc",expenseDesc),
                new OkHttpClientManager.Param("ExpenseDescEn",expenseDescEn)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/UpdateExpTypV3", params,callback,tag);
    }

    /**
     * Both the numeric id and expenseCode are sent, and a null expenseCode becomes "null".
     */
    public static void delCosttype(int id,String expenseCode, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("id",""+id),
                new OkHttpClientManager.Param("expenseCode",""+expenseCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/deleteexptyp", params,callback,tag);
    }

    /**
     * Status is sent as decimal text, for example 0 becomes "0".
     */
    public static void costtypestatus(int id,int Status, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("id",""+id),
                new OkHttpClientManager.Param("Status",""+Status)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/updatestatus", params,callback,tag);
    }
    //endregion

    //region 项目
    public static void getProjects(String ProjName, int PageIndex, int PageSize, String Description,
                                   int ProjMgrUserId, String ProjMgr, OkHttpHelper.DefaultCallBack callback, String tag){
        // Shortest overload. It defaults RequestSource to an empty string and falls through the
        // chain below.
        getProjects(ProjName, PageIndex, PageSize, Description, ProjMgrUserId, ProjMgr, "", callback, tag);
    }

    public static void getProjects(String ProjName, int PageIndex, int PageSize, String Description,
                                    int ProjMgrUserId, String ProjMgr, String RequestSource, OkHttpHelper.DefaultCallBack callback, String tag){
        // Adds costCenterId = 0 as the default.
        getProjects(ProjName, PageIndex, PageSize, Description, ProjMgrUserId, ProjMgr, RequestSource, 0, callback, tag);
    }

    public static void getProjects(String ProjName, int PageIndex, int PageSize, String Description,
                                    int ProjMgrUserId, String ProjMgr, String RequestSource, int costCenterId, OkHttpHelper.DefaultCallBack callback, String tag){
        // Adds DepartmentId = 0 as the default. Every overload ends in the one below, so new
        // defaults belong in this chain.
        getProjects(ProjName, PageIndex, PageSize, Description, ProjMgrUserId, ProjMgr, RequestSource, costCenterId, 0, callback, tag);
    }

    public static void getProjects(String ProjName, int PageIndex, int PageSize, String Description,
                                   int ProjMgrUserId, String ProjMgr, String RequestSource, int costCenterId,
                                   int DepartmentId, OkHttpHelper.DefaultCallBack callback, String tag) {
        // OrderBy is always "ProjName" and IsAsc is always an empty string, whatever the caller
        // wants. The int ids go out as decimal text, and 0 is the value the overloads use when no
        // filter is given.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ProjName",ProjName),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("Description",Description),
                new OkHttpClientManager.Param("ProjMgrUserId",""+ProjMgrUserId),
                new OkHttpClientManager.Param("ProjMgr",ProjMgr),
                new OkHttpClientManager.Param("OrderBy","ProjName"),
                new OkHttpClientManager.Param("IsAsc",""),
                new OkHttpClientManager.Param("RequestSource",RequestSource),
                new OkHttpClientManager.Param("CostCenterId",""+costCenterId),
                new OkHttpClientManager.Param("DepartmentId",""+DepartmentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/getProjs", params,callback,tag);
    }

    public static void getProjectsBySelf(String ProjName, int PageIndex, int PageSize, String Description, int ProjMgrUserId, String ProjMgr, OkHttpHelper.DefaultCallBack callback, String tag){
            // Defaults RequestSource to an empty string, the same as the getProjects overloads.
            getProjectsBySelf(ProjName, PageIndex, PageSize, Description, ProjMgrUserId, ProjMgr, "", callback, tag);
    }

    public static void getProjectsBySelf(String ProjName, int PageIndex, int PageSize, String Description, int ProjMgrUserId, String ProjMgr,
                                         String RequestSource, OkHttpHelper.DefaultCallBack callback, String tag) {
        // The same fixed ordering as getProjects, but with no CostCenterId or DepartmentId fields.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ProjName",ProjName),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("Description",Description),
                new OkHttpClientManager.Param("ProjMgrUserId",""+ProjMgrUserId),
                new OkHttpClientManager.Param("ProjMgr",ProjMgr),
                new OkHttpClientManager.Param("OrderBy","ProjName"),
                new OkHttpClientManager.Param("IsAsc",""),
                new OkHttpClientManager.Param("RequestSource",RequestSource)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/GetProjListByUserId", params,callback,tag);
    }

    public static void delProjects(int Id, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id",""+Id)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/deleteproj", params,callback,tag);
    }
    
    /**
     * ProjMgrUserId and DepartmentId are Strings here, so ""+ only changes null into "null".
     * BranchId and CostCenterId are ints sent as decimal text. Branch also goes through ""+,
     * unlike in updateProjects.
     */
    public static void addProjects(String No, String ProjName, String ProjNameEn,
                                   String Description, String ProjMgrUserId, String ProjMgr, String MemberId, String MemberName, String StartTime,
                                   String EndTime,int projTypId, String projTyp, String Funder, int costCenterId, 
                                   String Branch, int branchId, String Department, String DepartmentId, 
                                   OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("No",No),
                new OkHttpClientManager.Param("ProjName",ProjName),
                new OkHttpClientManager.Param("ProjNameEn",ProjNameEn),
                new OkHttpClientManager.Param("Description",Description),
                new OkHttpClientManager.Param("ProjMgrUserId",""+ProjMgrUserId),
                new OkHttpClientManager.Param("ProjMgr",ProjMgr),
                new OkHttpClientManager.Param("projTypId",""+projTypId),
                new OkHttpClientManager.Param("projTyp",projTyp),
                new OkHttpClientManager.Param("MemberId",MemberId),
                new OkHttpClientManager.Param("MemberName",MemberName),
                new OkHttpClientManager.Param("StartTime",StartTime),
                new OkHttpClientManager.Param("EndTime",EndTime),
                new OkHttpClientManager.Param("Funder",Funder),
                new OkHttpClientManager.Param("CostCenterId",""+costCenterId),
                new OkHttpClientManager.Param("BranchId",""+branchId),
                new OkHttpClientManager.Param("Branch",""+Branch),
                new OkHttpClientManager.Param("Department",Department),
                new OkHttpClientManager.Param("DepartmentId",""+DepartmentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/insertproj", params,callback,tag);
    }

    /**
     * CompanyId and Id identify the record being updated. There is no CostCenterId field, unlike
     * addProjects. Branch is passed as given, so a null stays null.
     */
    public static void updateProjects(int CompanyId, String No, int Id, String ProjName, String ProjNameEn,
                                      String Description, String ProjMgrUserId, String ProjMgr, String MemberId, String MemberName, String StartTime, String EndTime,
                                      int projTypId, String projTyp, String Funder, String Branch, int BranchId, String Department, String DepartmentId, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("CompanyId",""+CompanyId),
                new OkHttpClientManager.Param("No",No),
                new OkHttpClientManager.Param("Id",""+Id),
                new OkHttpClientManager.Param("ProjName",ProjName),
                new OkHttpClientManager.Param("ProjNameEn",ProjNameEn),
                new OkHttpClientManager.Param("Description",Description),
                new OkHttpClientManager.Param("ProjMgrUserId",""+ProjMgrUserId),
                new OkHttpClientManager.Param("ProjMgr",ProjMgr),
                new OkHttpClientManager.Param("projTypId",""+projTypId),
                new OkHttpClientManager.Param("projTyp",projTyp),
                new OkHttpClientManager.Param("MemberId",MemberId),
                new OkHttpClientManager.Param("MemberName",MemberName),
                new OkHttpClientManager.Param("StartTime",StartTime),
                new OkHttpClientManager.Param("EndTime",EndTime),
                new OkHttpClientManager.Param("Funder",Funder),
                new OkHttpClientManager.Param("BranchId",""+BranchId),
                new OkHttpClientManager.Param("Branch",Branch),
                new OkHttpClientManager.Param("Department",Department),
                new OkHttpClientManager.Param("DepartmentId",""+DepartmentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/updateproj", params,callback,tag);
    }

    //endregion

    //region 公用币种
    public static void getExpparam(OkHttpHelper.DefaultCallBack callback, String tag) {
        // ParamName is fixed to "UseCurrency". This call and updateExpparam must keep the same
        // name to read and write the same setting.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ParamName","UseCurrency")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expparams/getexpparam", params,callback,tag);
    }

    /**
     * ParamValue is an int sent as decimal text under the fixed name "UseCurrency".
     */
    public static void updateExpparam(int ParamValue, OkHttpHelper.DefaultCallBack callback, String tag) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ParamName","UseCurrency"),
                new OkHttpClientManager.Param("ParamValue",""+ParamValue)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expparams/updateexpparam", params,callback,tag);
    }
    //endregion

    //region 成本中心
    public static void costcenter(String CostCenterName,int PageIndex, int PageSize, String OrderBy, String IsAsc, String RequestSource, OkHttpHelper.DefaultCallBack callback, String tag) {
        // The string fields are passed as given. Only the paging ints are converted to text.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("CostCenterName",CostCenterName),
                new OkHttpClientManager.Param("PageIndex",""+PageIndex),
                new OkHttpClientManager.Param("PageSize",""+PageSize),
                new OkHttpClientManager.Param("OrderBy",OrderBy),
                new OkHttpClientManager.Param("IsAsc",IsAsc),
                new OkHttpClientManager.Param("RequestSource",RequestSource)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "costcenter/getcostcs", params,callback,tag);
    }
    //endregion

    //region 捐赠人
    public static void getDoneeId(String name,int pageIndex, int pageSize,String orderBy, OkHttpHelper.DefaultCallBack callback, String tag) {
        // These keys start lowercase ("pageIndex", "pageSize", "orderBy"), unlike the other paged
        // calls. No sort direction is sent.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("name",name),
                new OkHttpClientManager.Param("pageIndex",""+pageIndex),
                new OkHttpClientManager.Param("pageSize",""+pageSize),
                new OkHttpClientManager.Param("orderBy",orderBy)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "doneer/GetDoneerList", params,callback,tag);
    }
    //endregion
}
