package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;

import java.io.File;

/**
 * Static request builders for the server API. Each method packs its arguments into form
 * parameters, posts them under a fixed path and returns at once; the result arrives through back,
 * and tag is passed through unchanged with every request.
 */
public class NetAPI {
    public static void getHotelUserBook(int pageIndex,int pageSize,String userDspName,final OkHttpHelper.DefaultCallBack back,String tag){
        // Page numbers are turned into text with +"", so 2 becomes "2". Results are always ordered
        // by the fixed value "taskid desc".
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex+""),
                new OkHttpClientManager.Param("PageSize", pageSize+""),
                new OkHttpClientManager.Param("orderBy", "taskid desc"),
                new OkHttpClientManager.Param("UserDspName", userDspName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Booking/InitTravelHotelUserBook", paras, back, tag);
    }

    public static void getTrainUserBook(int pageIndex,int pageSize,String userDspName,final OkHttpHelper.DefaultCallBack back,String tag){
        // Same fields and fixed ordering as the hotel call; only the endpoint differs.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex+""),
                new OkHttpClientManager.Param("PageSize", pageSize+""),
                new OkHttpClientManager.Param("orderBy", "taskid desc"),
                new OkHttpClientManager.Param("UserDspName", userDspName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Booking/InitTravelTrainUserBook", paras, back, tag);
    }

    public static void travelEnd(int taskId,String serialNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // taskId goes out as text next to the serial number.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("SerialNo", serialNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Booking/TravelEnd", paras, back, tag);
    }

    public static void travelSyn(int taskId,final OkHttpHelper.DefaultCallBack back,String tag){
        // The key is the lower-case "taskid", unlike TaskId in the other calls, so the casing must
        // be kept as it is.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("taskid", taskId+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Ctrip/SetApprovalByTaskId", paras, back, tag);
    }

    public static void getLastCode(String tableName,final OkHttpHelper.DefaultCallBack back,String tag){
        // The table name is sent under the key Table.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Table", tableName)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetLastCode", paras, back, tag);
    }

    //获取领用表单数据
    public static void getReceiveData(int taskId,int userId,String orderNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // userId is sent as ProcId and orderNo as FlowGuid. The same mapping is used by the
        // supplier, employee training and special requirement data calls.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", userId+""),
                new OkHttpClientManager.Param("FlowGuid", orderNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReceiveBill/GetReceiveBillData", paras, back, tag);
    }

    //获取领用表单临时保存数据
    public static void getReceiveFormData(int taskId,int procId,final OkHttpHelper.DefaultCallBack back,String tag){
        // Only TaskId and ProcId are sent. The trailing comma in the array initializer is allowed
        // in Java and adds no element.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", procId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReceiveBill/GetFormData", paras, back, tag);
    }

    //获取领用单列表
    public static void getReceiveForms(String reason,int pageIndex,int pageSize,int type,final OkHttpHelper.DefaultCallBack back,String tag){
        // Reason and Type filter the list; PageIndex and PageSize select the page.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex+""),
                new OkHttpClientManager.Param("PageSize", pageSize+""),
                new OkHttpClientManager.Param("Reason", reason),
                new OkHttpClientManager.Param("Type", type+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReceiveBill/GetReceiveBillForms", paras, back, tag);
    }

    //获取 发票数据
    public static void getInvoiceForms(String reason,int pageIndex,int pageSize,int type,final OkHttpHelper.DefaultCallBack back,String tag){
        // Same fields as the receive form list call, posted to the invoice endpoint.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex+""),
                new OkHttpClientManager.Param("PageSize", pageSize+""),
                new OkHttpClientManager.Param("Reason", reason),
                new OkHttpClientManager.Param("Type", type+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetInvoiceForms", paras, back, tag);
    }

    //获取供应商数据
    public static void getSupplierData(int taskId,int userId,String orderNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // Same field mapping as getReceiveData.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", userId+""),
                new OkHttpClientManager.Param("FlowGuid", orderNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Supplier/GetSupplierData", paras, back, tag);
    }

    //获取供应商临时表单数据
    public static void getSupplierFormData(int taskId,int procId,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", procId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Supplier/GetFormData", paras, back, tag);
    }

    public static void intCloudOcrScan(File file,String type,String operateType,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("OcrType", type),
                new OkHttpClientManager.Param("OperateType", operateType)
        };
        // The file is sent with an empty string as its key, together with the OCR type and
        // operation fields.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "IntCloudOcr/Scan",
                "", file, paras, back, tag);
    }

    public static void intCloudOcrScan(File file,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{};
        // This overload posts to FILE_SERVER_IP, not SERVER_IP, and sends no form fields with the
        // file. Only the file and the empty key reach the server.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "XbxInvoice/InvoicesFromPhoto",
                "", file, paras, back, tag);
    }

    public static void getInvoiceOpenPermission(final OkHttpHelper.DefaultCallBack back,String tag){
        // An empty parameter array still makes a POST with no form fields.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "BaiWCloud/GetPermission",paras, back, tag);
    }

    public static void getInvoiceOpenPermission(int type,final OkHttpHelper.DefaultCallBack back,String tag){
        // The type argument chooses which permission the server checks.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Type", type+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "BaiWCloud/GetInvoicePermission",paras, back, tag);
    }

    //获取车辆和车辆预约记录列表
    public static void getVehicleInfosRecords(int type,int taskId,int pageIndex,int pageSize,String carModel,
                                              String seats,final OkHttpHelper.DefaultCallBack back,String tag){
        // Type, model and seat filters are sent along with paging and TaskId.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Type", type+""),
                new OkHttpClientManager.Param("CarModel", carModel),
                new OkHttpClientManager.Param("Seats", seats),
                new OkHttpClientManager.Param("PageIndex", pageIndex+""),
                new OkHttpClientManager.Param("PageSize", pageSize+""),
                new OkHttpClientManager.Param("TaskId", taskId+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/GetVehicleInfosAndReserveRecords", paras, back, tag);
    }

    //保存车辆信息
    public static void saveVehicle(int id,int type,String carNo,String carModel,String seats,String carDesc,
                                   final OkHttpHelper.DefaultCallBack back,String tag){
        // Id is sent even for a new vehicle; how the server treats a given Id is decided on its
        // side.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id", id+""),
                new OkHttpClientManager.Param("Type", type+""),
                new OkHttpClientManager.Param("CarNo", carNo),
                new OkHttpClientManager.Param("CarModel", carModel),
                new OkHttpClientManager.Param("Seats", seats),
                new OkHttpClientManager.Param("CarDesc", carDesc)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/SaveVehicleInfo", paras, back, tag);
    }

    public static void deleteVehicle(int id,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id", id+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/DeleteVehicleInfo", paras, back, tag);
    }

    public static void getVehicleTyps(final OkHttpHelper.DefaultCallBack back,String tag){
        // No parameters; the list is fetched as a whole.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/GetVehicleTyps", paras, back, tag);
    }

    //员工培训
    public static void getEmployeeTrainData(int taskId,int userId,String orderNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // Same field mapping as getReceiveData, sent to the employee training endpoint.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", userId+""),
                new OkHttpClientManager.Param("FlowGuid", orderNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "EmployeeTraining/GetEmployeeTrainingData", paras, back, tag);
    }

    //员工培训临时现单
    public static void getEmployeeTrainFormData(int taskId,int procId,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", procId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "EmployeeTraining/GetFormData", paras, back, tag);
    }

    //特殊要求
    public static void getSpecialRequirementData(int taskId,int userId,String orderNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // Same field mapping as getReceiveData, sent to the special requirements endpoint.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", userId+""),
                new OkHttpClientManager.Param("FlowGuid", orderNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "SpecialRequirements/GetSpecialRequirementsData", paras, back, tag);
    }

    //特殊要求临时现单
    public static void getSpecialRequirementFormData(int taskId,int procId,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("TaskId", taskId+""),
                new OkHttpClientManager.Param("ProcId", procId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "SpecialRequirements/GetFormData", paras, back, tag);
    }

    public static void getReimbursementTypes(final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReimbursementType/GetReimbursementTypes", paras, back, tag);
    }

    public static void getTaxAndTaxRateFlds(String type,final OkHttpHelper.DefaultCallBack back,String tag){
        // The type argument is sent as ExpenseCode.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ExpenseCode", type)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetTaxAndTaxRateFlds", paras, back, tag);
    }

    public static void getBranchPayBank(int page,int size,String code,String name,final OkHttpHelper.DefaultCallBack back,String tag){
        // code goes out as Branch and name as Id. A caller who searches by name must pass it in
        // the fourth position.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", page+""),
                new OkHttpClientManager.Param("PageSize", size+""),
                new OkHttpClientManager.Param("Branch", code),
                new OkHttpClientManager.Param("Id", name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PayAccess/GetPayAccessList", paras, back, tag);
    }
    public static void getStaffOutList(int pageIndex,int pageSize,int type,String reason,String extraParams,
                                       final OkHttpHelper.DefaultCallBack back,String tag){
        // reason is sent as Name and extraParams as UserId. The same mapping is used by the
        // vehicle, employee training and special requirement list calls.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("UserId", extraParams)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StaffOut/GetStaffOutForms", paras, back, tag);
    }

    public static void getSpecialReForms(int pageIndex, int pageSize, String reason, int type, int extraParams,
                                         final OkHttpHelper.DefaultCallBack back, String tag){
        // extraParams is an int here, so it is converted to text. In the sibling list calls it is
        // passed through as a String.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("UserId", extraParams + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "SpecialRequirements/GetSpecialRequirementsForms", paras, back, tag);
    }

    //员工培训列表
    public static void getEmployeeTrain(int pageIndex,int pageSize,String reason,int type,String extraParams,
                                        final OkHttpHelper.DefaultCallBack back,String tag){
        // The endpoint path is spelled GeEmployeeTrainingsForms and must match the server's route
        // exactly.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("UserId", extraParams)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "EmployeeTraining/GeEmployeeTrainingsForms", paras, back, tag);
    }

    public static void getUserBanks(int pageIndex,int pageSize,int type,String Number,
                                       final OkHttpHelper.DefaultCallBack back,String tag){
        // The Number argument is sent as the Name search field.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", Number),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Payee/GetAllPayees", paras, back, tag);
    }

    public static void getUserBanksByMine(int pageIndex,int pageSize,String name,int type,
                                       final OkHttpHelper.DefaultCallBack back,String tag){
        // Unlike getUserBanks, name comes before type in the argument list.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", name),
                new OkHttpClientManager.Param("Type", type + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Payee/GetPayees", paras, back, tag);
    }

    public static void savePayee(int id,String payee,String account,String phone,String depositBank,String bankCode,
                                 String bankNo,String cnaps,String bankOutlets,String bankProvinceCode,String bankProvince,
                                 String bankCityCode,String bankCity,String credentialType,String identityCardId,String routingNumber,
                                 String swiftCode,final OkHttpHelper.DefaultCallBack back,String tag){
        // depositBank is sent twice, as DepositBank and as bankName. The server therefore always
        // gets the same value under both names, and the array order here does not follow the
        // method's argument order.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id", id+""),
                new OkHttpClientManager.Param("Payee", payee),
                new OkHttpClientManager.Param("BankAccount", account),
                new OkHttpClientManager.Param("DepositBank", depositBank),
                new OkHttpClientManager.Param("Tel", phone),
                new OkHttpClientManager.Param("bankName", depositBank),
                new OkHttpClientManager.Param("BankCode", bankCode),
                new OkHttpClientManager.Param("bankNo", bankNo),
                new OkHttpClientManager.Param("CNAPS", cnaps),
                new OkHttpClientManager.Param("BankOutlets", bankOutlets),
                new OkHttpClientManager.Param("BankProvinceCode", bankProvinceCode),
                new OkHttpClientManager.Param("BankProvince", bankProvince),
                new OkHttpClientManager.Param("BankCityCode", bankCityCode),
                new OkHttpClientManager.Param("BankCity", bankCity),
                new OkHttpClientManager.Param("CredentialType", credentialType),
                new OkHttpClientManager.Param("IdentityCardId", identityCardId),
                new OkHttpClientManager.Param("RoutingNumber", routingNumber),
                new OkHttpClientManager.Param("SwiftCode", swiftCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Payee/InsertPayee", paras, back, tag);
    }

    public static void deletePayee(int id,final OkHttpHelper.DefaultCallBack back,String tag){
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id", id + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Payee/DeletePayee", paras, back, tag);
    }

    public static void getVehicleForms(int pageIndex,int pageSize,int type,String reason,String extraParams,
                                       final OkHttpHelper.DefaultCallBack back,String tag){
        // Uses the same Name and UserId mapping as getStaffOutList.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
                new OkHttpClientManager.Param("Type", type + ""),
                new OkHttpClientManager.Param("UserId", extraParams)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/GetVehicleForms", paras, back, tag);
    }

    public static void getVehicleIsUsed(int taskId,String carNo,String startDate,String endDate,
                                        final OkHttpHelper.DefaultCallBack back,String tag){
        // Dates are passed as strings without checks; their format is up to the caller.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("CarNo", carNo),
                new OkHttpClientManager.Param("StartDate", startDate),
                new OkHttpClientManager.Param("EndDate", endDate),
                new OkHttpClientManager.Param("TaskId", taskId + "")
        };
        // The endpoint path is spelled IsUsered and must match the server's route exactly.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "VehicleApp/IsUsered", paras, back, tag);
    }

    public static void getAllUser(int pageIndex,int pageSize,String key,final OkHttpHelper.DefaultCallBack back,String tag){
        // Users are always sorted by requestor in ascending order, using the keys OrderBy and
        // IsAsc.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("UserDspName", key),
                new OkHttpClientManager.Param("OrderBy", "requestor"),
                new OkHttpClientManager.Param("IsAsc", "ASC")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetPagedUsers", paras, back, tag);
    }

    public static void getTravelType(int page,int size,String name,final OkHttpHelper.DefaultCallBack back,String tag){
        // The name is sent as TravelType, and results are sorted by id in ascending order.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", page + ""),
                new OkHttpClientManager.Param("PageSize", size + ""),
                new OkHttpClientManager.Param("TravelType", name),
                new OkHttpClientManager.Param("OrderBy", "id"),
                new OkHttpClientManager.Param("IsAsc", "ASC")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelTyp/GetAll", paras, back, tag);
    }
    //获取资产列表
    public static void getInventory(int pageIndex,int pageSize,int type,String reason,
                                        final OkHttpHelper.DefaultCallBack back,String tag){
        // The type argument is accepted but never sent, so two calls that differ only in type make
        // the same request.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Item/GetInventorys", paras, back, tag);
    }
    //获取物品类型
    public static void getPurchase(int pageIndex,int pageSize,int type,String reason,
                                        final OkHttpHelper.DefaultCallBack back,String tag){
        // As in getInventory, type is dropped and only paging and Name are posted.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("PageIndex", pageIndex + ""),
                new OkHttpClientManager.Param("PageSize", pageSize + ""),
                new OkHttpClientManager.Param("Name", reason),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "purchase/GetItemCats", paras, back, tag);
    }
    //检查物品库存
    public static void isStockAdequate(String input,final OkHttpHelper.DefaultCallBack back,String tag){
        // input is sent as one string under the key input.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("input", input)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/IsStockAdequate", paras, back, tag);
    }

    //获取其他单据的 费用列表
    public static void getOtherTypeExpense(String formNo,String expenseCode,String taskId,String expType,int taskIds,int userId,String orderNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // The parameter names do not follow the argument names. formNo goes out as ExpenseType,
        // the String taskId as FlowCode, expType as UserId, the int taskIds as OwnerUserId, userId
        // as CompanyId and orderNo as ExpUsers. Callers must pass values in this position order,
        // not by what the argument names suggest.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ExpenseType", formNo),
                new OkHttpClientManager.Param("ExpenseCode", expenseCode),
                new OkHttpClientManager.Param("FlowCode", taskId),
                new OkHttpClientManager.Param("UserId", expType),
                new OkHttpClientManager.Param("OwnerUserId", taskIds+""),
                new OkHttpClientManager.Param("CompanyId", userId+""),
                new OkHttpClientManager.Param("ExpUsers", orderNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "travelexp/GetExpUsers", paras, back, tag);
    }
    //获取 付款类型费用单
    public static void getPaymentTypeExpense(String formNo,int ownerUserId,int userId,int taskId,final OkHttpHelper.DefaultCallBack back,String tag){
        // Sends four identifying fields. formNo goes out as ExpenseType.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("ExpenseType", formNo),
                new OkHttpClientManager.Param("OwnerUserId", ownerUserId+""),
                new OkHttpClientManager.Param("UserId", userId+""),
                new OkHttpClientManager.Param("TaskId", taskId+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetPayExpListV2", paras, back, tag);
    }
    //删除付款
    public static void deletePaymentTypeExpense(int expuserNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // The int expuserNo is sent as Id.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("Id", expuserNo+"")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ExpUser/DeletePayment", paras, back, tag);
    }

    public static void importExpUsers(String expuserNo,final OkHttpHelper.DefaultCallBack back,String tag){
        // The String expuserNo is sent under the key input.
        OkHttpClientManager.Param[] paras = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("input", expuserNo)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "travelexp/ImportExpUsers", paras, back, tag);
    }
}
