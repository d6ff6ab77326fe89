package com.welmelin.telmevel.config;

import com.welmelin.telmevel.entity.ScheduleEntity;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;

// Static helpers that post requests to the server for schedules, attendance, notices, purchasing,
// performance, expenses, permissions, entertainment, vehicles and travel booking.
public class NetAPI {
//日程
    /**
     * 添加（编辑）日程
     *
     * @param entity
     * @param callBack
     */
    public static void updateSchedule(ScheduleEntity entity, OkHttpHelper.DefaultCallBack callBack, String tag) {

        // The array length has to equal the number of slots filled below. A slot left unfilled
        // stays null and is still handed to post with the rest of the array.
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[18];
        // Numeric fields are joined with an empty string so they go out as decimal text; an id of
        // 0 is sent as "0", not left out.
        paramArray[0] = new OkHttpClientManager.Param("Id", entity.getId() + "");
        paramArray[1] = new OkHttpClientManager.Param("Subject", entity.getSubject());
        paramArray[2] = new OkHttpClientManager.Param("Address", entity.getAddress());
        paramArray[3] = new OkHttpClientManager.Param("StartTime", entity.getStartTime());
        paramArray[4] = new OkHttpClientManager.Param("EndTime", entity.getEndTime());
        paramArray[5] = new OkHttpClientManager.Param("NotifyUserId", entity.getNotifyUserId());
        paramArray[6] = new OkHttpClientManager.Param("NotifyUserName", entity.getNotifyUserName());
        paramArray[7] = new OkHttpClientManager.Param("IsPrivate", entity.getIsPrivate() + "");
        paramArray[8] = new OkHttpClientManager.Param("ProjId", entity.getProjId() + "");
        paramArray[9] = new OkHttpClientManager.Param("ProjName", entity.getProjName());
        paramArray[10] = new OkHttpClientManager.Param("ProjMgrUserId", entity.getProjMgrUserId() + "");
        paramArray[11] = new OkHttpClientManager.Param("ProjMgr", entity.getProjMgr());
        paramArray[12] = new OkHttpClientManager.Param("ClientId", entity.getClientId() + "");
        paramArray[13] = new OkHttpClientManager.Param("ClientName", entity.getClientName());
        paramArray[14] = new OkHttpClientManager.Param("SupplierId", entity.getSupplierId() + "");
        paramArray[15] = new OkHttpClientManager.Param("SupplierName", entity.getSupplierName());
        paramArray[16] = new OkHttpClientManager.Param("Remark", entity.getRemark());
        paramArray[17] = new OkHttpClientManager.Param("Attachments", entity.getAttachments());
        // SERVER_IP is joined to the path with no separator added here, so it has to end with a
        // slash. For example, a base ending in "/api/" gives ".../api/Schedule/UpdateSchedule".
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/UpdateSchedule", paramArray, callBack, tag);
    }

    public static void deleteScheduleById(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // The delete and get-by-id requests both send the id under ScheduleId, not Id.
        paramArray[0] = new OkHttpClientManager.Param("ScheduleId", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/DeleteSchedule", paramArray, callBack, tag);
    }

    public static void getScheduleForMe(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        // pageIndex and pageSize are sent as given. No range check is done here, so 0 or negative
        // values reach the server.
        paramArray[0] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        paramArray[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        // The path segment is "GetGetScheduleList" as written. It must match the server route
        // exactly.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetGetScheduleList", paramArray, callBack, tag);

    }

    public static void getScheduleUsers(String name, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // name is sent as the Name filter as given.
        paramArray[0] = new OkHttpClientManager.Param("Name", name);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetUsers", paramArray, callBack, tag);
    }

    public static void getScheduleById(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        paramArray[0] = new OkHttpClientManager.Param("ScheduleId", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetScheduleById", paramArray, callBack, tag);
    }

//考勤

    /**
     * 获取考勤列表
     *
     * @param type(1签到2签退)
     */
    public static void getAttendanceList(int type, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // type is 1 for sign-in and 2 for sign-out, as the method comment says.
        paramArray[0] = new OkHttpClientManager.Param("Type", type + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/GetAttendances", paramArray, callBack, tag);
    }

    /**
     * 新增考勤记录
     *
     * @param json
     */
    public static void insertAttendance(String json, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // The JSON string is passed as one field without checks; building it is up to the caller.
        paramArray[0] = new OkHttpClientManager.Param("AttendanceJson", json);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/InsertAttendance", paramArray, callBack, tag);
    }

    /**
     * 修改考勤记录
     *
     * @param json
     */
    public static void updateAttendance(String json, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // Insert and update both send the record under AttendanceJson and differ only in the path.
        paramArray[0] = new OkHttpClientManager.Param("AttendanceJson", json);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/UpdateAttendance", paramArray, callBack, tag);
    }

    /**
     * 删除考勤记录
     *
     * @param id
     */
    public static void deleteAttendance(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        paramArray[0] = new OkHttpClientManager.Param("Id", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/DeleteAttendance", paramArray, callBack, tag);
    }

    /**
     * 按日期获取考勤
     *
     * @param type
     * @param date
     */
    public static void getAttendanceByDate(int type, String date, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        paramArray[0] = new OkHttpClientManager.Param("Type", type + "");
        // The date string goes out as TimeCardDate in whatever format the caller built.
        paramArray[1] = new OkHttpClientManager.Param("TimeCardDate", date);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/GetAttendance", paramArray, callBack, tag);
    }

    /**
     * 签到/签退
     *
     * @param type        1签到2签退
     * @param cardDate    打卡时间
     * @param address     打卡地点
     * @param remark      打卡备注
     * @param attachments 打卡附件
     * @param uphone      设备号
     */
    public static void attendanceClockIn(int type, String cardDate, String address, String remark, String attachments,
                                         String uphone, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[6];
        // type is 1 for sign-in and 2 for sign-out, as the method comment says; it is sent as
        // text.
        paramArray[0] = new OkHttpClientManager.Param("Type", type + "");
        paramArray[1] = new OkHttpClientManager.Param("TimeCardDate", cardDate);
        paramArray[2] = new OkHttpClientManager.Param("Address", address);
        // The key "remark" is lower case here, while the other fields in this request start with a
        // capital.
        paramArray[3] = new OkHttpClientManager.Param("remark", remark);
        paramArray[4] = new OkHttpClientManager.Param("Attachments", attachments);
        // The uphone argument is sent as DeviceNumber.
        paramArray[5] = new OkHttpClientManager.Param("DeviceNumber", uphone);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/ClockIn", paramArray, callBack, tag);
    }

    /**
     * 考勤考核
     *
     * @param date
     */
    public static void getAttendanceReport(String date, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // Only the date is sent, under TimeCardDate.
        paramArray[0] = new OkHttpClientManager.Param("TimeCardDate", date);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Attendance/GetAttendanceRpt", paramArray, callBack, tag);
    }

//绩效考核

    public static void getPerformanceType(OkHttpHelper.DefaultCallBack callBack, String tag) {
        // A zero-length array, not null, is passed, so the request goes out with no form fields at
        // all.
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[0];
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Performance/GetPerformanceTypes", paramArray, callBack, tag);
    }

    /**
     * 经理考核详情
     * TaskId 任务ID
     * ProcId 进程ID
     * TypeId 绩效类型
     * FlowGuid 流程编码
     */
    public static void getPerformanceData(String taskId, String procId, int typeId, String flowCode, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[4];
        // taskId and procId are Strings here, while the entertainment and vehicle requests take
        // ints.
        paramArray[0] = new OkHttpClientManager.Param("TaskId", taskId);
        paramArray[1] = new OkHttpClientManager.Param("ProcId", procId);
        paramArray[2] = new OkHttpClientManager.Param("TypeId", typeId + "");
        // flowCode is sent as FlowGuid, the name used in the method comment.
        paramArray[3] = new OkHttpClientManager.Param("FlowGuid", flowCode);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Performance/GetPerformanceData", paramArray, callBack, tag);
    }

    /**
     * 获取自评或申诉数据
     */
    public static void getPerformanceFormData(String taskId, String procId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        // TaskId and ProcId are sent as given strings, with no FlowGuid.
        paramArray[0] = new OkHttpClientManager.Param("TaskId", taskId);
        paramArray[1] = new OkHttpClientManager.Param("ProcId", procId);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Performance/GetFormData", paramArray, callBack, tag);
    }

    //公告列表

    /**
     * 获取所有公告
     *
     * @param index
     * @param pageSize
     */
    public static void getAllNotices(int index, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        // Paging values are sent unchecked, as in the schedule list.
        paramArray[0] = new OkHttpClientManager.Param("PageIndex", index + "");
        paramArray[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/GetAllNoticesList", paramArray, callBack, tag);
    }

    /**
     * 获取公告
     *
     * @param index
     * @param pageSize
     */
    public static void getNotices(int index, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        paramArray[0] = new OkHttpClientManager.Param("PageIndex", index + "");
        paramArray[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/GetNoticesList", paramArray, callBack, tag);
    }

    /**
     * 修改和查看公告
     *
     * @param id
     */
    public static void getNoticesInfo(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // The same Id key is sent to view, delete and like-status requests; only the path differs.
        paramArray[0] = new OkHttpClientManager.Param("Id", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/SeeNotices", paramArray, callBack, tag);
    }

    /**
     * 新建公告
     *
     * @param json
     */
    public static void newNotices(String json, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        // Insert and update both send the notice under NoticesJson and differ only in the path.
        paramArray[0] = new OkHttpClientManager.Param("NoticesJson", json);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/InsertNotices", paramArray, callBack, tag);
    }

    /**
     * 修改公告
     *
     * @param json
     */
    public static void updateNotices(String json, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        paramArray[0] = new OkHttpClientManager.Param("NoticesJson", json);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/UpdateNotices", paramArray, callBack, tag);
    }

    /**
     * 删除公告
     *
     * @param id
     */
    public static void deleteNotices(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        paramArray[0] = new OkHttpClientManager.Param("Id", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/DeleteNotices", paramArray, callBack, tag);
    }

    /**
     * 查看是否以赞
     *
     * @param id
     */
    public static void noticesIsSupport(int id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[1];
        paramArray[0] = new OkHttpClientManager.Param("Id", id + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/GetNoticeAttitudeRecords", paramArray, callBack, tag);
    }

    /**
     * 以赞或取消
     *
     * @param id
     * @param support
     */
    public static void noticesSupport(int id, int support, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] paramArray = new OkHttpClientManager.Param[2];
        paramArray[0] = new OkHttpClientManager.Param("Id", id + "");
        // The support argument is sent as SupportCount. Whether it means set, clear or add is
        // decided by the server from this number.
        paramArray[1] = new OkHttpClientManager.Param("SupportCount", support + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Notices/PraiseNotices", paramArray, callBack, tag);
    }

    /**
     * 零用金
     */
    public static void getPerformanceUserInfo(String uid, String code, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[2];
        // uid goes out as UserId and code as FlowCode for the Advance endpoint.
        param[0] = new OkHttpClientManager.Param("UserId", uid);
        param[1] = new OkHttpClientManager.Param("FlowCode", code);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/GetAdvanceUserInfo", param, callBack, tag);
    }


    public static void getWorkCalendarByDate(String uid, String startTime, String endTime,
                                             OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[3];
        // The dates come first and Uid last in the array, which is the reverse of the parameter
        // order.
        param[0] = new OkHttpClientManager.Param("StartDate", startTime);
        param[1] = new OkHttpClientManager.Param("EndDate", endTime);
        param[2] = new OkHttpClientManager.Param("Uid", uid);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "LeaveType/GetWorkCalendarByDate", param, callBack, tag);
    }

    public static void getHolidayDaysInfo(String uid, String holidayCode, String startTime, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[3];
        // holidayCode goes out as LeaveCode and startTime as FromDate. The array order again
        // differs from the parameter order.
        param[0] = new OkHttpClientManager.Param("LeaveCode", holidayCode);
        param[1] = new OkHttpClientManager.Param("Uid", uid);
        param[2] = new OkHttpClientManager.Param("FromDate", startTime);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "LeaveType/GetHolidayDaysInfo", param, callBack, tag);
    }

    public static void sendEmail(String mailTo, String mailCc, String subject, String
            body, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[4];
        // MailTo and MailCcc are passed as given. Any splitting of several addresses is left to
        // the caller's string.
        param[0] = new OkHttpClientManager.Param("MailTo", mailTo);
        param[1] = new OkHttpClientManager.Param("MailSubject", subject);
        param[2] = new OkHttpClientManager.Param("MailBody", body);
        // The cc list is sent under the key "MailCcc", and it goes in the last slot even though it
        // is the second parameter.
        param[3] = new OkHttpClientManager.Param("MailCcc", mailCc);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Message/InsertMail", param, callBack, tag);
    }

    public static void getPurchaseList(int itemType, String keyWords, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[6];
        param[0] = new OkHttpClientManager.Param("Type", itemType + "");
        param[1] = new OkHttpClientManager.Param("Name", keyWords);
        // Sorting is fixed here: OrderBy is always empty and IsAsc is always "desc", so callers
        // cannot choose the order of the items list.
        param[2] = new OkHttpClientManager.Param("OrderBy", "");
        param[3] = new OkHttpClientManager.Param("IsAsc", "desc");
        param[4] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[5] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetItems", param, callBack, tag);
    }

    public static void getPurchaseTplsList(String name, int pageIndex, int pageSize, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[5];
        param[0] = new OkHttpClientManager.Param("Name", name);
        // These are the same fixed sort values as the item list, so templates also always come
        // back with IsAsc set to "desc".
        param[1] = new OkHttpClientManager.Param("OrderBy", "");
        param[2] = new OkHttpClientManager.Param("IsAsc", "desc");
        param[3] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[4] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetItemTpls", param, callBack, tag);
    }

    public static void getPurchaseListByIds(String idList,  OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[1];
        // idList is sent as one string. Any joining of several ids is done by the caller.
        param[0] = new OkHttpClientManager.Param("IdList", idList);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetItemListByIdList", param, callBack, tag);
    }

    public static void savePurchaserItem(int id, String code, String nameCh, String nameEn, String
            catId, String brandCh, String brandEn, String size, String unit,
                                         OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[9];
        // The id is sent as text. What an id of 0 means on save is left to the server.
        param[0] = new OkHttpClientManager.Param("Id", id + "");
        param[1] = new OkHttpClientManager.Param("Code", code);
        param[2] = new OkHttpClientManager.Param("NameCh", nameCh);
        param[3] = new OkHttpClientManager.Param("NameEn", nameEn);
        // catId is a String and is sent as given, unlike the int id.
        param[4] = new OkHttpClientManager.Param("CatId", catId);
        param[5] = new OkHttpClientManager.Param("BrandCh", brandCh);
        param[6] = new OkHttpClientManager.Param("BrandEn", brandEn);
        param[7] = new OkHttpClientManager.Param("Size", size);
        param[8] = new OkHttpClientManager.Param("Unit", unit);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/SaveItem", param, callBack, tag);
    }

    public static void deletePurchaseItem(String id, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[1];
        // The id is a String here, while savePurchaserItem takes an int id.
        param[0] = new OkHttpClientManager.Param("Id", id);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/DeleteItem", param, callBack, tag);
    }

    public static void getPurchaseItemCatList(String catName, int pageIndex, int pageSize, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[5];
        param[0] = new OkHttpClientManager.Param("Name", catName);
        // The category list uses the same fixed OrderBy and IsAsc pair as the other purchase
        // lists.
        param[1] = new OkHttpClientManager.Param("OrderBy", "");
        param[2] = new OkHttpClientManager.Param("IsAsc", "desc");
        param[3] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[4] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetItemCatList", param, callBack, tag);
    }

    /**
     * 差旅费费用明细
     */
    public static void getExpenseDetails(int taskId, String expenseId, String flowCode, String view, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[4];
        // taskId is an int and is sent as decimal text; expenseId, flowCode and view are sent as
        // given.
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        // The expenseId argument goes out as ExpenseType and the view argument as ExpenseCat. The
        // slot order also differs from the parameter order, so check the names when swapping
        // arguments.
        param[1] = new OkHttpClientManager.Param("ExpenseType", expenseId);
        param[2] = new OkHttpClientManager.Param("ExpenseCat", view);
        param[3] = new OkHttpClientManager.Param("FlowCode", flowCode);
        // The path segment "travelexp" is lower case, unlike most others here. Keep the case the
        // server route uses.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "travelexp/GetDetailExpByExpCode", param, callBack, tag);
    }

    // 权限
    public static void addPermission(String roleName, String roleNameEn, String description, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[3];
        param[0] = new OkHttpClientManager.Param("RoleName", roleName);
        param[1] = new OkHttpClientManager.Param("RoleNameEn", roleNameEn);
        param[2] = new OkHttpClientManager.Param("Description", description);
        // The "rolembr" segment is lower case; InsertRole, UpdateRole and DeleteRole share it.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/InsertRole", param, callBack, tag);
    }

    public static void updatePermission(String id, String roleName, String roleNameEn, String
            description, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[4];
        param[0] = new OkHttpClientManager.Param("RoleName", roleName);
        // The role id goes in the second slot as RoleId, after RoleName. deletePermission puts
        // RoleId first.
        param[1] = new OkHttpClientManager.Param("RoleId", id);
        param[2] = new OkHttpClientManager.Param("RoleNameEn", roleNameEn);
        param[3] = new OkHttpClientManager.Param("Description", description);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/UpdateRole", param, callBack, tag);
    }

    public static void deletePermission(String id, String roleName, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[2];
        // The role name is sent along with the id on delete.
        param[0] = new OkHttpClientManager.Param("RoleId", id);
        param[1] = new OkHttpClientManager.Param("RoleName", roleName);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "rolembr/DeleteRole", param, callBack, tag);
    }

    /**
     * 获取登录日志
     */
    public static void getLoginLog(OkHttpHelper.DefaultCallBack
                                           callBack, String tag) {
        // As with the performance types, the array is empty, so nothing that names the user is
        // sent in the form.
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[0];
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetLoginLogDataByUserId", param, callBack, tag);
    }

    //花费申报
    public static void getEntertainData(int taskId, int procId, String flowCode, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[3];
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        param[1] = new OkHttpClientManager.Param("ProcId", procId + "");
        // flowCode is sent under the key FlowGuid, the same key the performance and vehicle detail
        // requests use.
        param[2] = new OkHttpClientManager.Param("FlowGuid", flowCode);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/GetEntertainmentData", param, callBack, tag);
    }

    public static void getEntertainFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[2];
        // The ids are ints sent as decimal text. The entertainment, vehicle and approve-view
        // requests all use this pair.
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        param[1] = new OkHttpClientManager.Param("ProcId", procId + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/GetFormData", param, callBack, tag);
    }

    public static void getEntertainmentIsApproveView(int taskId, int procId, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[2];
        // This request has the same TaskId and ProcId pair as GetFormData, sent to IsApproveView.
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        param[1] = new OkHttpClientManager.Param("ProcId", procId + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/IsApproveView", param, callBack, tag);
    }

    public static void getVehicleData(int taskId, int procId, String flowCode, OkHttpHelper
            .DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[3];
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        param[1] = new OkHttpClientManager.Param("ProcId", procId + "");
        // flowCode is sent as FlowGuid here as well. The list requests use FlowCode.
        param[2] = new OkHttpClientManager.Param("FlowGuid", flowCode);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleSvc/GetVehicleSvcData", param, callBack, tag);
    }

    public static void getVehicleFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack
            callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[2];
        param[0] = new OkHttpClientManager.Param("TaskId", taskId + "");
        param[1] = new OkHttpClientManager.Param("ProcId", procId + "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleSvc/GetFormData", param, callBack, tag);
    }

    public static void getEntertainVehicle(int pageIndex, int pageSize, String allSearch, String
            flowCode, int type, String userId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        // Five slots are filled here: paging, FlowCode, Type and UserId. The list request below
        // fills six.
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[5];
        param[0] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        param[2] = new OkHttpClientManager.Param("FlowCode", flowCode);
        param[3] = new OkHttpClientManager.Param("Type", type + "");
        param[4] = new OkHttpClientManager.Param("UserId", userId);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/GetEntertainmentForms", param, callBack, tag);
    }

    public static void getEntertainmentList(int pageIndex, int pageSize, String allSearch, String
            flowCode, int type, String userId, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[6];
        param[0] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        // AllSearch is sent as the caller gives it. This is the only entertainment list request
        // that carries it.
        param[2] = new OkHttpClientManager.Param("AllSearch", allSearch);
        param[3] = new OkHttpClientManager.Param("FlowCode", flowCode);
        param[4] = new OkHttpClientManager.Param("Type", type + "");
        param[5] = new OkHttpClientManager.Param("UserId", userId);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/GetEntertainmentList", param, callBack, tag);
    }

    public static void getOftenExpenseType(String flowCode, OkHttpHelper.DefaultCallBack callBack, String tag) {
        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[1];
        param[0] = new OkHttpClientManager.Param("FlowCode", flowCode);
        // flowCode is the only filter sent for the often-used expense types.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "exptyp/GetOftenExpType", param, callBack, tag);
    }

    public static void getFlightUserBook(int pageIndex, int pageSize, String userDspName, OkHttpHelper
            .DefaultCallBack callBack, String tag) {

        OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[4];
        param[0] = new OkHttpClientManager.Param("PageIndex", pageIndex + "");
        param[1] = new OkHttpClientManager.Param("PageSize", pageSize + "");
        // The sort is hard-coded to "taskid desc". Its key is spelled "orderBy" with a lower-case
        // first letter, unlike "OrderBy" in the purchase lists.
        param[2] = new OkHttpClientManager.Param("orderBy", "taskid desc");
        param[3] = new OkHttpClientManager.Param("UserDspName", userDspName);
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Booking/InitTravelFlightUserBook", param, callBack, tag);
    }
}
