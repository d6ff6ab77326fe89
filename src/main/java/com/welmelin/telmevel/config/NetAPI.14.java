package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;

/**
 * 接口请求工具类
 *
 */
public class NetAPI {

	/**
	 * Every method here builds one POST to ApiConfig.SERVER_IP plus a fixed relative path, then
	 * hands url, params, callback and tag straight to OkHttpHelper.post. The path is appended with
	 * no separator, so SERVER_IP must already end with one. An empty Param array still sends a
	 * POST, just with no form fields.
	 */
	public static void getSupplierCats(OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{};
		String url = ApiConfig.SERVER_IP + "Beneficiary/SupplierCats";
		OkHttpHelper.post(url, params, callback, tag);
	}

	public static void getDoneeCats(OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{};
		String url = ApiConfig.SERVER_IP + "doneer/GetCatList";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * Integers are sent as decimal text through type + "", so a pageIndex of 2 goes out as "2" and
	 * a negative value goes out with its minus sign. None of the ranges are checked on this side.
	 */
	public static void getPaymenteList(int type, String name, int pageIndex, int pageSize,
	                                   OkHttpHelper.DefaultCallBack callback, String tag) {
		// OrderBy is sent as an empty string with IsAsc fixed at "desc". Only the server decides
		// what an empty sort column means here.
		Param[] params = new Param[]{new Param("Type", type + ""),
				new Param("Name", name),
				new Param("OrderBy", ""),
				new Param("IsAsc", "desc"),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + "")
		};
		String url = ApiConfig.SERVER_IP + "PaymentApp/GetPaymentForms";
		OkHttpHelper.post(url, params, callback, tag);
	}

	public static void getAccountItemList(String name, int pageIndex, int pageSize,
	                                      OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("Name", name),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + "")
		};
		String url = ApiConfig.SERVER_IP + "travelexp/GetExpenseActItems";
		OkHttpHelper.post(url, params, callback, tag);
	}

	public static void getMapRouteDetail(int id, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("Id", id + "")
		};
		String url = ApiConfig.SERVER_IP + "DriveCar/GetDriveCarById";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/*******************************************领用出库单***********************************************/
	//根据 表单ID 、任务ID 、流程GDID 、获取领用出库单数据
	public static void getStoreData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
		// This method and the other three-field loaders send TaskId, ProcId and FlowGuid together.
		// The matching FormData methods send only TaskId and ProcId, so keep each pair's field
		// names identical when editing one of them.
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
				new Param("FlowGuid", flowGuid),
		};
		String url = ApiConfig.SERVER_IP + "Store/GetStoreData";
		OkHttpHelper.post(url, params, callback, tag);
	}

	//根据 表单ID 、任务ID 、获取获取领用出库单
	public static void getStoreFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
		};
		String url = ApiConfig.SERVER_IP + "Store/GetFormData";
		OkHttpHelper.post(url, params, callback, tag);
	}

	//获取领用出库单列表
	public static void getStoreList(int pageIndex, int pageSize, int type, String name, String userId, OkHttpHelper.DefaultCallBack callback, String tag) {
		// The order of entries in the array only fixes the order of the form fields. The server
		// reads them by key, so a rename has to match the server exactly.
		Param[] params = new Param[]{new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("Name", name),
				new Param("Type", type + ""),// 1、查待我审批的  2、查我提交的  3、查我已审批的 4、待我申请的
				new Param("UserId", userId)
		};
		String url = ApiConfig.SERVER_IP + "Store/GeStoreForms";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/*******************************************报账中心申请单*******************************************/


	/**
	 * 报账中心:获取领用单
	 *
	 * @param taskId
	 * @param procId
	 * @param flowGuid
	 * @param callback
	 * @param tag
	 */
	public static void getInvoiceRegAppData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
				new Param("FlowGuid", flowGuid),
		};
		String url = ApiConfig.SERVER_IP + "InvoiceRegApp/GetInvoiceRegData";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 报账中心:未启动保存获取多词条表单明细数据
	 */
	public static void getInvoiceRegAppFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
		};
		String url = ApiConfig.SERVER_IP + "InvoiceRegApp/GetFormData";
		OkHttpHelper.post(url, params, callback, tag);

	}


	/*******************************************报账中心结算单*******************************************/

	/**
	 * 报账中心:获取结算数据
	 *
	 * @param taskId
	 * @param procId
	 * @param flowGuid
	 * @param callback
	 * @param tag
	 */
	public static void getSettlementData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
				new Param("FlowGuid", flowGuid),
		};
		String url = ApiConfig.SERVER_IP + "SettlementSlip/GetSettlementSlipData";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 报账中心:未启动保存获取多词条表单明细数据
	 *
	 * @param taskId
	 * @param procId
	 * @param callback
	 * @param tag
	 */
	public static void getSettlementFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
		};
		String url = ApiConfig.SERVER_IP + "SettlementSlip/GetFormData";
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 报账中心:获取付款处理单
	 */
	public static void getRemittanceData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
				new Param("FlowGuid", flowGuid),
		};
		String url = ApiConfig.SERVER_IP + "RemittanceApp/RemittanceAppData";
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 报账中心:未启动保存获取多词条表单明细数据
	 */
	public static void getRemittanceFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{new Param("TaskId", taskId + ""),
				new Param("ProcId", procId + ""),
		};
		String url = ApiConfig.SERVER_IP + "RemittanceApp/GetFormData";
		OkHttpHelper.post(url, params, callback, tag);
	}


	/************************************仓库管理*********************************************************/

	/**
	 * 教材仓库:获取常用仓库
	 */
	public static void getStorageList(String name, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
		// Name is passed through unchanged; an empty or null search text is neither trimmed nor
		// filtered before posting.
		Param[] params = new Param[]{new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("Name", name),
		};
		String url = ApiConfig.SERVER_IP + "Inventory/InventoryStorages";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/************************************费用管理相关********************************************************/
	/**
	 * 费用管理:根据多个费用id获取共享信息
	 *
	 * @param flowCode
	 * @param Ids
	 * @param callback
	 * @param tag
	 */
	public static void getExpenseShareInfo(String flowCode, String Ids, OkHttpHelper.DefaultCallBack callback, String tag) {
		// Ids is sent as one string under the key IdList. Any joining of several ids has to happen
		// before this call.
		Param[] params = new Param[]{new Param("FlowCode", flowCode),
				new Param("IdList", Ids),
		};
		String url = ApiConfig.SERVER_IP + "expuser/GetShareInfo";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/********************************************项目活动*************************************************/

	/**
	 * 重构雷达获取项目活动列表
	 *
	 * @param key
	 * @param projId
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 * @param tag
	 */
	public static void getProjActivityList(String key, int projId, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
		// projId is posted under the key PrjId, not ProjId.
		Param[] params = new Param[]{new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("PrjId", projId + ""),
				new Param("Name", key),
		};
		String url = ApiConfig.SERVER_IP + "proj/ProjectActivity";
		OkHttpHelper.post(url, params, callback, tag);
	}


	/**************************************资金结算*******************************************************/

	/**
	 * 获取币种列表
	 */
	public static void getCurrencyList(OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "currency/CurrencyBox";
		Param[] params = new Param[]{};
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 获取常用结算行
	 */
	public static void getClearingBanks(String key, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
		// Sorting is fixed to the ClearingBank column, ascending, regardless of the caller.
		Param[] params = new Param[]{new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("Name", key),
				new Param("OrderBy", "ClearingBank"),
				new Param("IsAsc", "Asc"),
		};
		String url = ApiConfig.SERVER_IP + "BankLineNo/GetClearingBanks";
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 获取省份列表
	 */
	public static void getProvinces(OkHttpHelper.DefaultCallBack callback, String tag) {
		Param[] params = new Param[]{};
		String url = ApiConfig.SERVER_IP + "BankLineNo/GetProvinces";
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 获取城市列表
	 */
	public static void getCitys(String provinceName, OkHttpHelper.DefaultCallBack callback, String tag) {
		// The parameter is called provinceName but it is posted under ProvinceCode, so callers
		// must pass whatever value the server expects for that key. Results are sorted by
		// CityName, ascending.
		Param[] params = new Param[]{new Param("ProvinceCode", provinceName),
				new Param("OrderBy", "CityName"),
				new Param("IsAsc", "Asc"),
		};
		String url = ApiConfig.SERVER_IP + "BankLineNo/GetCitys";
		OkHttpHelper.post(url, params, callback, tag);

	}

	/**
	 * 获取银行列表
	 */
	public static void getBankNames(String key, String ClearingBankCode, String code, int pageIndex, int pageSize,
	                                OkHttpHelper.DefaultCallBack callback, String tag) {
		// code is posted as CityCode and ClearingBankCode keeps its own name. Results are sorted
		// by BankName, ascending.
		Param[] params = new Param[]{
				new Param("ClearingBankCode", ClearingBankCode),
				new Param("CityCode", code),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("Name", key),
				new Param("OrderBy", "BankName"),
				new Param("IsAsc", "Asc"),
		};
		String url = ApiConfig.SERVER_IP + "BankLineNo/GetBankNames";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取Tmc车辆
	 */
	public static void getTravelCarList(String data, int pageIndex, int PageSize, OkHttpHelper.DefaultCallBack callback, String tag) {

		// data is posted as VehicleDate in whatever text form the caller built. No date formatting
		// happens here.
		Param[] param = new Param[]{new Param("VehicleDate", data),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", PageSize + ""),
		};
		String url = ApiConfig.SERVER_IP + "travelapp/MyCarDetailList";
		OkHttpHelper.post(url, param, callback, tag);
	}

	/**
	 * @param fromCode
	 * @param toCode
	 * @param callback
	 * @param tag
	 */
	public static void getDidiCityID(String fromCode, String toCode, OkHttpHelper.DefaultCallBack callback, String tag) {
		// Both codes are passed through as given, and either may be null or empty with no local
		// check.
		Param[] params = new Param[]{
				new Param("FromCode", fromCode),
				new Param("ToCode", toCode),
		};
		String url = ApiConfig.SERVER_IP + "travelapp/GetCityIdByCode";
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取关联合同
	 */
	public static void getRelateContList(String key, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "PaymentApp/GetContractAndApplyData";
		Param[] params = new Param[]{
				new Param("Name", key),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + "")
		};
		OkHttpHelper.post(url, params, callback, tag);

	}


	/**
	 * 费用共享申请单:根据申请单id获取是否需要审批
	 */
	public static void getCostShareApprovalIds(String JsonStr, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "travelexp/GetCostShareApprovalIds";
		// JsonStr must already be serialized JSON text. It travels as a single form field named
		// JsonData.
		Param[] params = new Param[]{new Param("JsonData", JsonStr)};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 付款申请单:获取部门份额分配详情
	 */

	public static void getPaymentShareListByDept(int taskid, int requestorDeptId, int requestorUserId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "PaymentApp/GetPaymentShareDetail";
		// The three ids are converted to decimal strings, in the same way as the other int
		// parameters.
		Param[] params = new Param[]{new Param("TaskId", taskid + ""),
				new Param("RequestorDeptId", requestorDeptId + ""),
				new Param("RequestorUserId", requestorUserId + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}


	/**
	 * 根据成本中心获取项目列表
	 *
	 * @param costId
	 * @param callback
	 * @param tag
	 */
	public static void getProjByCostCenter(int costId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "costcenter/GetProjsByCostcenter";
		// costId is sent under the generic key Id.
		Param[] params = new Param[]{new Param("Id", costId + "")};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取发票策略，包括是否需要发票，发票管理策略
	 */
	public static void getInvoicePolicy(OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "InvoiceType/GetInvPolicy";
		Param[] params = new Param[]{};
		OkHttpHelper.post(url, params, callback, tag);
	}


	/*********************************************自助办理路由相关
	 */
	public static void get517Ticket(OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "client/Get517Ticket";
		Param[] params = new Param[]{};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * code is sent as-is under Code. This path starts with "Client" while the neighbouring one
	 * uses "client", so copy the casing exactly.
	 */
	public static void getTmcTicket(String code, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Client/GetTicketV2";
		Param[] params = new Param[]{new Param("Code", code)};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取517单据
	 */
	public static void getTmcOrderList(String name, int isImport, int pageIndex, int pageSize,
	                                   String startTime, String endTime, String BfTicketFlag,
	                                   OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "client/GetTmcOrder";
		// name goes out as TmcName, isImport as Import and BfTicketFlag as OrderType. The two time
		// strings are forwarded without parsing, so the caller owns their format.
		Param[] params = new Param[]{
				new Param("TmcName", name),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
				new Param("Import", isImport + ""),
				new Param("OrderTimeS", startTime),
				new Param("OrderTimeE", endTime),
				new Param("OrderType", BfTicketFlag),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 导入 517 单据保存
	 */
	public static void importTmcOrders(String JsonDataStr, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "expuser/ImportLa517";
		// The whole payload is one serialized string in the field Data.
		Param[] param = new Param[]{new Param("Data", JsonDataStr)};
		OkHttpHelper.post(url, param, callback, tag);
	}

	/**************************************
	 * 预提相关接口
	 *****************************************************************/

	/**
	 * 根据单据ID获取预提申请单或预提单据
	 */
	public static void getAccruedData(String taskId, String procId, String flowCode, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Accrued/GetAccruedData";
		// taskId and procId are already strings here and are forwarded unchanged, unlike the
		// int-based loaders above. flowCode is posted under the key FlowGuid.
		Param[] params = new Param[]{
				new Param("TaskId", taskId),
				new Param("ProcId", procId),
				new Param("FlowGuid", flowCode)
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 预提:获取未启动预提申请单表单明细数据
	 */
	public static void getAccruedFormData(String taskId, String procId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Accrued/GetFormData";
		// This takes string ids, like getAccruedData, and sends only TaskId and ProcId.
		Param[] params = new Param[]{
				new Param("TaskId", taskId),
				new Param("ProcId", procId)
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 预提:管理者首页:预提列表
	 */
	public static void getAccruedDetailList(String keyStr, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Accrued/GetAccruedList";
		// keyStr is posted under Filter, not under the Name key the other list calls use.
		Param[] params = new Param[]{
				new Param("Filter", keyStr),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + "")
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 信用管理:获取用户信用信息
	 *
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public static void getCreditInfo(String userId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "CreditLevel/GetLevelByUserId";
		// userId is a String here, while getIsNeedAdvance and synsCtripUser take an int for the
		// same UserId key.
		Param[] params = new Param[]{
				new Param("UserId", userId),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取费用类型参数化:获取参数值集合
	 */
	public static void getParamValue(OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "travelexp/GetParamValueList";
		Param[] params = new Param[]{};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取付款单是否需要预付状态:1是不需要、2要常规付款
	 *
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public static void getIsNeedAdvance(int userId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "PaymentApp/GetPaymenStatus";
		Param[] params = new Param[]{
				new Param("UserId", userId + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 获取第三方TMC
	 *
	 * @param callback
	 * @param tag
	 */
	public static void getTmcList(OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "TMC/GetTmcList";
		// Type is one comma-separated string holding two values. Adding a value means extending
		// this literal, not adding a second Param.
		Param[] params = new Param[]{
				new Param("Type", "YeeGo,LA517")
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 普通发票询价校验
	 *
	 * @param invoiceInputs
	 * @param callback
	 * @param tag
	 */
	public static void checkInvRule(String invoiceInputs, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Invoice/CheckAuditRuleInv";
		// invoiceInputs is expected to be preformatted text and is posted under InvoiceInputs.
		Param[] params = new Param[]{
				new Param("InvoiceInputs", invoiceInputs)
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 表格发票询价校验
	 *
	 * @param invoiceInputs
	 * @param callback
	 * @param tag
	 */
	public static void checkFormInvRule(String invoiceInputs, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "XbxInvoice/FormInvoiceAudit";
		// The field key is lowercase "data", unlike the capitalised keys everywhere else. Servers
		// that match keys case-sensitively depend on this exact spelling.
		Param[] params = new Param[]{
				new Param("data", invoiceInputs)
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 费用申请单:通过费用大类获取费用科目
	 *
	 * @param expenseCatCode
	 * @param expenseCode
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 * @param tag
	 */
	public static void getExpenseItems(String expenseCatCode, String expenseCode, int pageIndex, int pageSize,
	                                   OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "ExpTyp/GetPaginationDataOfExpenseItemsNonStruct";
		// Both codes are passed through as given, and paging values become decimal strings.
		Param[] params = new Param[]{
				new Param("ExpenseCatCode", expenseCatCode),
				new Param("ExpenseCode", expenseCode),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 抄报
	 *
	 * @param ProcId
	 * @param callback
	 * @param tag
	 */
	public static void ccView(int ProcId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Bpm/CcView";
		// ProcId is the only field; it is converted from int to text.
		Param[] params = new Param[]{
				new Param("ProcId", ProcId + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 校验供应商
	 *
	 * @param TaskId
	 * @param supplierName
	 * @param callback
	 * @param tag
	 */
	public static void checkSupplierUnanimous(String TaskId, String supplierName,
	                                          OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "PaymentApp/SupplierUnanimous";
		// TaskId is a String here and is forwarded unchanged.
		Param[] params = new Param[]{
				new Param("TaskId", TaskId),
				new Param("SupplierName", supplierName)
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 校验人员关联费用
	 *
	 * @param flowGuid
	 * @param expUserIds
	 * @param amount
	 * @param expenseCode
	 * @param callback
	 * @param tag
	 */
	public static void verifyExpUserAmt(String flowGuid, String expUserIds, String amount, String expenseCode,
	                                    OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "ExpUser/VerifyExpUserAmt";
		// The argument flowGuid is posted under the key FlowCode. Amount is also a
		// caller-formatted string, not a number.
		Param[] params = new Param[]{
				new Param("FlowCode", flowGuid),
				new Param("Amount", amount),
				new Param("ExpUserIds", expUserIds),
				new Param("ExpenseCode", expenseCode),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 抄报代付款拉取未关联付款申请单的单据,在预提、费用中使用
	 *
	 * @param id
	 * @param callback
	 * @param tag
	 */
	public static void getPaymentExpenseUser(int id,
	                                         OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "ExpUser/GetPaymentExpenseUser";
		// id is sent under the generic key Id.
		Param[] params = new Param[]{
				new Param("Id", id + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 抄报代付款
	 *
	 * @param jsonData
	 * @param callback
	 * @param tag
	 */
	public static void savePaymentExpenseUser(String jsonData,
	                                          OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "ExpUser/UpdatePayment";
		// This is the only call that uses the post overload taking a String instead of a Param
		// array. jsonData is the complete request body, so it has to be fully serialized before
		// this call.
		OkHttpHelper.post(url, jsonData, callback, tag);
	}


	/**
	 * 根据销售员id获取客户列表
	 *
	 * @param OperatorUserId
	 * @param name
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 * @param tag
	 */
	public static void getClientListBySalesId(String OperatorUserId, String name,
	                                          int pageIndex, int pageSize,
	                                          OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Client/GetClientListBySalesId";
		// OperatorUserId is a String and is forwarded unchanged together with the search name and
		// paging values.
		Param[] params = new Param[]{
				new Param("OperatorUserId", OperatorUserId),
				new Param("Name", name),
				new Param("PageIndex", pageIndex + ""),
				new Param("PageSize", pageSize + "")
		};
		OkHttpHelper.post(url, params, callback, tag);
	}

	/**
	 * 携程:数据同步
	 */

	public static void synsCtripUser(int userId, OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "Ctrip/Ctrip_ManualSyncUser";
		// userId is converted to decimal text under UserId. No other fields are sent.
		Param[] params = new Param[]{
				new Param("UserId", userId + ""),
		};
		OkHttpHelper.post(url, params, callback, tag);
	}
}
