package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.http.OkHttpHelper.DefaultCallBack;
import com.welmelin.telmevel.http.OkHttpHelper.MsgCallBack;

import static com.welmelin.telmevel.config.ApiConfig.SERVER_IP;

public class NetAPI {

    /**
     * The int taskID is turned into decimal text with + "", for example 42 becomes "42". Every int
     * parameter in this class is converted the same way before it is posted.
     */
    public static void getPrintLink(int taskID, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("TaskId", taskID + ""),
        };
        OkHttpHelper.post(SERVER_IP + "task/GetPrintLink", params, callBack, tag);
    }

    /**
     * This overload posts the card Id to CoCard1. The no-argument getCopInfo instead issues a GET
     * to GetCoCard with no parameters.
     */
    public static void getCopInfo(int id, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id + ""),
        };
        OkHttpHelper.post(SERVER_IP + "CoCard/CoCard1", params, callBack, tag);
    }

    /**
     * Uses OkHttpHelper.get rather than post, so no Param array is built.
     */
    public static void getCopInfo(DefaultCallBack callBack, String tag) {
        OkHttpHelper.get(SERVER_IP + "CoCard/GetCoCard", callBack, tag);
    }

    /**
     * Posts to SaveCoCard without "Id" or "TaxpayerType". The int flag isEinvoice is sent as its
     * decimal text, for example 1 becomes "1".
     */
    public static void saveCopInfo(int isEinvoice, String companyName, String taxpayerId, String bankName, String bankAccount, String telephone, String address,
                                   DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("CompanyName", companyName),
                new Param("TaxpayerId", taxpayerId),
                new Param("BankName", bankName),
                new Param("BankAccount", bankAccount),
                new Param("Telephone", telephone),
                new Param("Address", address),
                new Param("Einvoice", isEinvoice + "")
        };
        OkHttpHelper.post(SERVER_IP + "CoCard/SaveCoCard", params, callBack, tag);
    }

    /**
     * This overload posts to a different endpoint, SaveCoCard1, than the shorter saveCopInfo. It
     * adds "Id" and "TaxpayerType"; vatType is sent under the key "TaxpayerType". Choosing an
     * overload therefore chooses the endpoint, not just the fields.
     */
    public static void saveCopInfo(int id, int vatType, int isEinvoice, String companyName, String taxpayerId, String bankName, String bankAccount, String telephone,
                                   String address, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id + ""),
                new Param("TaxpayerType", vatType + ""),
                new Param("CompanyName", companyName),
                new Param("TaxpayerId", taxpayerId),
                new Param("BankName", bankName),
                new Param("BankAccount", bankAccount),
                new Param("Telephone", telephone),
                new Param("Address", address),
                new Param("Einvoice", isEinvoice + "")
        };
        OkHttpHelper.post(SERVER_IP + "CoCard/SaveCoCard1", params, callBack, tag);
    }

    public static void deleteCopInfo(int id, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id + "")
        };
        OkHttpHelper.post(SERVER_IP + "CoCard/DelCoCard", params, callBack, tag);
    }

    /**
     * Posts with an empty parameter array, so the request carries no form fields.
     * baiwanggetpoauthUrl, baiwanggetentoauth, getFBeneficiaryParamValue, deleteSign and
     * getApprovalReason do the same.
     */
    public static void baiwanggetpoauth(DefaultCallBack callBack, String tag) {
        Param[] params = {
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetPoauth", params, callBack, tag);
    }

    public static void baiwanggetpoauthUrl(DefaultCallBack callBack, String tag) {
        Param[] params = {
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetPoauthUrl", params, callBack, tag);
    }

    /**
     * authoCode is sent under "AuthorizeCode" and account under "AccountNo".
     */
    public static void baiwanggetptoken(String authoCode, String state, String account, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("AuthorizeCode", authoCode),
                new Param("State", state),
                new Param("AccountNo", account)
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetPtoken", params, callBack, tag);
    }

    public static void baiwanggetentoauth(DefaultCallBack callBack, String tag) {
        Param[] params = {
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetEntoauth", params, callBack, tag);
    }

    /**
     * sqm goes under "SPSQM" and sqm2 under "BXSQM". Both are Strings, so swapping them compiles.
     */
    public static void baiwanggetenttoken(String sqm, String sqm2, String clientId, String secret, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("SPSQM", sqm),
                new Param("BXSQM", sqm2),
                new Param("ClientId", clientId),
                new Param("ClientSecret", secret)
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetEntoken", params, callBack, tag);
    }

    /**
     * Like the no-argument getCopInfo, this is a plain GET with no parameters.
     */
    public static void getTickets(DefaultCallBack callBack, String tag) {
        OkHttpHelper.get(SERVER_IP + "InvoiceSpecs/GetSpecs", callBack, tag);
    }

    /**
     * index and size become "PageIndex" and "PageSize" as decimal text. The same paging pair
     * appears in getFBeneficiary, getFBeneficiaryByUserId, getDonnerByUserId, getCurrencyList,
     * getCtripList, getQueryCPList and getReturnProclist.
     */
    public static void getBeneficiary(String name, int index, int size, DefaultCallBack callBack, String tag) {

        Param[] params = {
                new Param("Name", name),
                new Param("PageIndex", index + ""),
                new Param("PageSize", size + ""),
        };
        OkHttpHelper.post(SERVER_IP + "PaymentApp/GetBeneficiary", params, callBack, tag);
    }

    public static void deleteBeneficiary(String id, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id)
        };
        OkHttpHelper.post(SERVER_IP + "PaymentApp/DeleteBeneficiary", params, callBack, tag);
    }

    public static void saveBeneficiary(String id, String name, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id),
                new Param("Name", name),
        };
        OkHttpHelper.post(SERVER_IP + "PaymentApp/SaveBeneficiary", params, callBack, tag);
    }

    /**
     * All amounts and ids here are Strings, passed through without parsing. centerId goes under
     * "CostCenterId" and centerName under "CostCenter".
     */
    public static void verifyPayBudget(String payAmount, String expenseType, String expenseCode, String centerId, String centerName, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("PayAmount", payAmount),
                new Param("ExpenseType", expenseType),
                new Param("ExpenseCode", expenseCode),
                new Param("CostCenterId", centerId),
                new Param("CostCenter", centerName),
        };
        OkHttpHelper.post(SERVER_IP + "PaymentApp/VerifyPayBudget", params, callBack, tag);

    }

    /**
     * The name argument is sent under the key "Description", not "Name".
     */
    public static void saveTickets(String name, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Description", name),
        };
        OkHttpHelper.post(SERVER_IP + "InvoiceSpecs/SaveSpecs", params, callBack, tag);
    }

    /**
     * Every argument is a String sent unchanged. The dates are not formatted or checked here, so
     * the caller must supply them in whatever form the server expects.
     */
    public static void getQueryList(String AccessToken, String AccountType, String AccountNo, String InvoiceTitle, String StartDate, String EndDate, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("AccessToken", AccessToken),
                new Param("AccountType", AccountType),
                new Param("AccountNo", AccountNo),
                new Param("InvoiceTitle", InvoiceTitle),
                new Param("StartDate", StartDate),
                new Param("EndDate", EndDate),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetInvoiceList_v2", params, callBack, tag);
    }

    /**
     * PageIndex and PageSize are ints converted to text. The remaining fields pass through
     * unchanged.
     */
    public static void getQueryCPList(String AccessToken, String ClientId, String SPSQM, String StartDate, String EndDate, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("AccessToken", AccessToken),
                new Param("ClientId", ClientId),
                new Param("SPSQM", SPSQM),
                new Param("StartDate", StartDate),
                new Param("EndDate", EndDate),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetInfoByThirds", params, callBack, tag);
    }

    public static void checkPerson(String FP_DM, String FP_HM, String JYM, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("FP_DM", FP_DM),
                new Param("FP_HM", FP_HM),
                new Param("JYM", JYM),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/CheckOneInvoice", params, callBack, tag);
    }

    /**
     * Invoices is one String sent as a single field. Any list structure must already be encoded by
     * the caller. importInvioce and importInvioceEnt send it the same way.
     */
    public static void checkCP(String Invoices, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Invoices", Invoices),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/CheckInvoiceEnt", params, callBack, tag);
    }

    public static void importInvioce(String Invoices, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Invoices", Invoices),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/AddInv", params, callBack, tag);
    }

    /**
     * Takes a MsgCallBack instead of DefaultCallBack, unlike importInvioce, which sends the same
     * "Invoices" key to AddInv. Callers must supply the callback type matching the endpoint they
     * pick.
     */
    public static void importInvioceEnt(String Invoices, MsgCallBack callBack, String tag) {
        Param[] params = {
                new Param("Invoices", Invoices),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/AddInvEnt", params, callBack, tag);
    }

    public static void getInvioceURL(String AccountNo, String FP_DM, String FP_HM, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("AccountNo", AccountNo),
                new Param("FP_DM", FP_DM),
                new Param("FP_HM", FP_HM),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetInvoicePdf", params, callBack, tag);
    }

    /**
     * Differs from getInvioceURL only in sending "SPSQM" in place of "AccountNo" and in the
     * endpoint.
     */
    public static void getInvioceEntURL(String SPSQM, String FP_DM, String FP_HM, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("SPSQM", SPSQM),
                new Param("FP_DM", FP_DM),
                new Param("FP_HM", FP_HM),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetInvoiceEntPdf", params, callBack, tag);
    }

    public static void getFBeneficiaryParamValue(DefaultCallBack callBack, String tag) {
        Param[] params = {};
        OkHttpHelper.post(SERVER_IP + "Beneficiary/BeneficiaryParamValue", params, callBack, tag);
    }

    public static void getFBeneficiary(String Name, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Name", Name),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "Beneficiary/BeneficiaryList", params, callBack, tag);
    }

    /**
     * Same fields as getFBeneficiary; only the endpoint differs.
     */
    public static void getFBeneficiaryByUserId(String Name, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Name", Name),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "Beneficiary/BeneficiaryListByUserId", params, callBack, tag);
    }

    /**
     * The path segment is lower-case "doneer", as are deleteDoneer, saveDoneer and UpDateDoneer,
     * while the Beneficiary endpoints are capitalised. The path is appended to SERVER_IP exactly
     * as written.
     */
    public static void getDonnerByUserId(String Name, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Name", Name),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "doneer/GetDonnerListByUserId", params, callBack, tag);
    }

    public static void deleteFBeneficiary(String id, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id)
        };
        OkHttpHelper.post(SERVER_IP + "Beneficiary/DelBeneficiary", params, callBack, tag);
    }

    public static void deleteDoneer(String id, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Id", id)
        };
        OkHttpHelper.post(SERVER_IP + "doneer/DeleteDoneer", params, callBack, tag);
    }

    /**
     * Creates a record with nine String fields and no Id, unlike UpDateDoneer. Each argument is
     * sent as-is under the key of the same name.
     */
    public static void saveDoneer(String CatId, String Code, String Country, String Government, String Name, String Overorg, String Province, String TaxPayerId, String TaxPayerType, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("CatId", CatId),
                new Param("Code", Code),
                new Param("Country", Country),
                new Param("Government", Government),
                new Param("Name", Name),
                new Param("Overorg", Overorg),
                new Param("Province", Province),
                new Param("TaxPayerId", TaxPayerId),
                new Param("TaxPayerType", TaxPayerType),
        };
        OkHttpHelper.post(SERVER_IP + "doneer/InsertDoneer", params, callBack, tag);

    }

    /**
     * Same keys as saveDoneer plus "Id", with Id placed after Name in the signature. All ten
     * leading arguments are Strings, so a misordered call compiles and sends fields under the
     * wrong keys.
     */
    public static void UpDateDoneer(String CatId, String Code, String Country, String Government, String Name, String Id, String Overorg, String Province, String TaxPayerId, String TaxPayerType, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("CatId", CatId),
                new Param("Code", Code),
                new Param("Country", Country),
                new Param("Government", Government),
                new Param("Name", Name),
                new Param("Id", Id),
                new Param("Overorg", Overorg),
                new Param("Province", Province),
                new Param("TaxPayerId", TaxPayerId),
                new Param("TaxPayerType", TaxPayerType),
        };
        OkHttpHelper.post(SERVER_IP + "doneer/UpdateDoneer", params, callBack, tag);

    }

    /**
     * bankName2 is sent under two keys, "DepositBank" and "bankName", so both fields on the server
     * always carry the same value. Every other argument maps to exactly one key. The parameter
     * bankName2 has no matching "bankName2" key, so renaming it does not change the request.
     */
    public static void saveFBeneficiary(String Id, String Code, String Name, String CatId, String CatName, String BankAccount, String Contacts, String Telephone, String Email, String Address, String PostCode, String SwiftCode, String VmsCode, String bankName2, String BankCode, String bankNo, String CNAPS, String BankOutlets, String BankProvinceCode, String BankProvince, String BankCityCode, String bankCity, String TaxpayerID, String TaxpayerTypeId, String TaxpayerType, DefaultCallBack callBack, String tag) {
        // Argument order differs from key order: bankName2 comes after VmsCode in the signature
        // but is also the sixth entry here. Callers must match the signature's positions, not this
        // list, because every argument is a String and a swap still compiles.
        Param[] params = {
                new Param("Id", Id),
                new Param("Code", Code),
                new Param("Name", Name),
                new Param("CatId", CatId),
                new Param("CatName", CatName),
                new Param("DepositBank", bankName2),
                new Param("BankAccount", BankAccount),
                new Param("Contacts", Contacts),
                new Param("Telephone", Telephone),
                new Param("Email", Email),
                new Param("Address", Address),
                new Param("PostCode", PostCode),
                new Param("SwiftCode", SwiftCode),
                new Param("VmsCode", VmsCode),
                new Param("bankName", bankName2),
                new Param("BankCode", BankCode),
                new Param("bankNo", bankNo),
                new Param("CNAPS", CNAPS),
                new Param("BankOutlets", BankOutlets),
                new Param("BankProvinceCode", BankProvinceCode),
                new Param("BankProvince", BankProvince),
                new Param("BankCityCode", BankCityCode),
                new Param("BankCity", bankCity),
                new Param("TaxpayerID", TaxpayerID),
                new Param("TaxpayerTypeId", TaxpayerTypeId),
                new Param("TaxpayerType", TaxpayerType),
        };
        OkHttpHelper.post(SERVER_IP + "Beneficiary/SaveBeneficiaryV2", params, callBack, tag);
    }

    public static void getInvoiceDetails(String AccountNo, String AccountType, String FP_DM, String FP_HM, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("AccountNo", AccountNo),
                new Param("AccountType", AccountType),
                new Param("FP_DM", FP_DM),
                new Param("FP_HM", FP_HM),
        };
        OkHttpHelper.post(SERVER_IP + "BaiWang/GetInvoiceDetail", params, callBack, tag);
    }

    public static void deleteSign(DefaultCallBack callBack, String tag) {
        Param[] params = {
        };
        OkHttpHelper.post(SERVER_IP + "user/DeleteSign", params, callBack, tag);

    }

    public static void getCurrencyList(String Currency, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("Currency", Currency),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "currency/GetCurrencyList", params, callBack, tag);
    }

    /**
     * cliamDate is sent unchanged under the key "CliamDate".
     */
    public static void updateCliamDate(String cliamDate, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("CliamDate", cliamDate),
        };
        OkHttpHelper.post(SERVER_IP + "company/UpdateCliamDate", params, callBack, tag);
    }

    /**
     * "OrderBy" and "IsAsc" are always sent as empty strings. Callers cannot set sort order
     * through this method.
     */
    public static void getCtripList(int OrderType, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("OrderType", OrderType + ""),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
                new Param("OrderBy", ""),
                new Param("IsAsc", ""),
        };
        OkHttpHelper.post(SERVER_IP + "Ctrip/GetOrderList", params, callBack, tag);
    }

    /**
     * The NCorderNo argument is sent under the key "OrderId".
     */
    public static void getCtripListDetail(String NCorderNo, int OrderType, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("OrderId", NCorderNo),
                new Param("OrderType", OrderType + ""),
        };
        OkHttpHelper.post(SERVER_IP + "Ctrip/GetOrderDetailV2", params, callBack, tag);
    }

    /**
     * taskId here is a String, unlike the int taskID in getPrintLink.
     */
    public static void bpmDelete(String taskId, String flowCode, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("TaskId", taskId),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(SERVER_IP + "bpm/Delete", params, callBack, tag);
    }

    /**
     * Uses MsgCallBack. usersJsons is passed through unchanged as the "UsersJson" value, so the
     * caller must build the JSON text.
     */
    public static void bpmEndorse(String Comment, String ProcId, String usersJsons, MsgCallBack callBack, String tag) {
        Param[] params = {
                new Param("Comment", Comment),
                new Param("ProcId", ProcId),
                new Param("UsersJson", usersJsons),
        };
        OkHttpHelper.post(SERVER_IP + "bpm/EndorseMany", params, callBack, tag);
    }

    public static void getApprovalReason(DefaultCallBack callBack, String tag) {
        Param[] params = {
        };
        OkHttpHelper.post(SERVER_IP + "task/GetApprovalReasonV2", params, callBack, tag);
    }

    /**
     * TaskId and ProcId are sent unchanged as Strings. Only the paging values are converted from
     * int.
     */
    public static void getReturnProclist(String TaskId, String ProcId, int PageIndex, int PageSize, DefaultCallBack callBack, String tag) {
        Param[] params = {
                new Param("TaskId", TaskId),
                new Param("ProcId", ProcId),
                new Param("PageIndex", PageIndex + ""),
                new Param("PageSize", PageSize + ""),
        };
        OkHttpHelper.post(SERVER_IP + "task/GetReturnProcList", params, callBack, tag);
    }

}
