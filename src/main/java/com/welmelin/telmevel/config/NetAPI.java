package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;

import java.io.File;

/**
 * 网络请求接口
 */

public class NetAPI {
    /**
     * 登录
     */
    public static void Login(String account, String password, String mobileType, int isCorpCodeLogin, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", account);
        OkHttpClientManager.Param paramPassword = new OkHttpClientManager.Param("password", password);
        // IsUserSig is always sent as the literal "0", whatever the caller passes.
        OkHttpClientManager.Param paramIsUserSig = new OkHttpClientManager.Param("IsUserSig", "0");
        OkHttpClientManager.Param[] params = {paramAccount, paramPassword, paramIsUserSig};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/loginV2", params, callBack, requestCode);
    }

    /**
     * 注销帐号
     */
    public static void cancelAccount(int userId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The int id becomes text through string concatenation, so userId 42 is sent as "42" and a
        // negative id keeps its minus sign.
        OkHttpClientManager.Param paramuserid = new OkHttpClientManager.Param("UserId", userId + "");
        OkHttpClientManager.Param[] params = {paramuserid};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/cancellationaccount", params, callBack, requestCode);
    }

    /**
     * 获取我的
     */
    public static void getLoginInfos(int userId, int companyId, int UserRole, int MenuHide, int AppHide, int ProcessHide, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The keys actually sent are UserRole, MenuHides, Apps, Process, userId and CompanyId. The
        // server reads these key strings, not the local variable names, and each key must match
        // its spelling and case exactly.
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("UserRole", UserRole + "");
        OkHttpClientManager.Param paramPassword = new OkHttpClientManager.Param("MenuHides", MenuHide + "");
        OkHttpClientManager.Param paramIsUserSig = new OkHttpClientManager.Param("Apps", AppHide + "");
        OkHttpClientManager.Param paramIsCom = new OkHttpClientManager.Param("Process", ProcessHide + "");

        OkHttpClientManager.Param paramUser = new OkHttpClientManager.Param("userId", userId + "");
        OkHttpClientManager.Param paramCom = new OkHttpClientManager.Param("CompanyId", companyId + "");

        // The fields are sent in the order of this array.
        OkHttpClientManager.Param[] params = {paramAccount, paramPassword, paramIsUserSig, paramIsCom, paramUser, paramCom};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/GetLoginInfos", params, callBack, requestCode);
    }

    /**
     * 企业编号登录
     */
    public static void loginByCode(String companyCode, String mobile, String password, String mobileType, int isCorpCodeLogin, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramCompanyCode = new OkHttpClientManager.Param("corpCode", companyCode);
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", mobile);
        OkHttpClientManager.Param paramPassword = new OkHttpClientManager.Param("password", password);
        // IsUserSig is fixed at "0" here as well, as in Login.
        OkHttpClientManager.Param paramIsUserSig = new OkHttpClientManager.Param("IsUserSig", "0");

        OkHttpClientManager.Param[] params = {paramCompanyCode, paramAccount, paramPassword, paramIsUserSig};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/LoginByCorpCodeV2", params, callBack, requestCode);
    }

    /**
     * 获取本地缓存数据
     */
    public static void getLocalstorage(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // An empty array still goes out as a POST, just with no form fields. Only the path tells
        // these calls apart.
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/localstorage_v1", params, callBack, requestCode);
    }

    /**
     * 是否有下属
     */
    public static void usergethasmgr(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // This sends no fields either, so whatever the server answers depends only on state that
        // is not part of this call.
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/gethasmgr", params, callBack, requestCode);
    }

    /**
     * 版本更新
     */
    public static void updata(String DeviceType, String Version, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Both arguments are passed on as they are. No default is filled in here when one is
        // empty.
        OkHttpClientManager.Param paramDeviceType = new OkHttpClientManager.Param("DeviceType", DeviceType);
        OkHttpClientManager.Param paramVersion = new OkHttpClientManager.Param("Version", Version);
        OkHttpClientManager.Param[] params = {paramDeviceType, paramVersion};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/checkver_v2", params, callBack, requestCode);
    }

    /**
     * 获取版本更新消息
     */
    public static void getUpDataVer(String DeviceType, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramDeviceType = new OkHttpClientManager.Param("DeviceType", DeviceType);
        OkHttpClientManager.Param[] params = {paramDeviceType};
        // This shares the device-type field with updata but goes to the older path and sends no
        // version.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/checkver", params, callBack, requestCode);
    }

    /**
     * 提交注册信息
     */
    public static void getRegist(String account, String verifyCode, String language, String UserDspName, String Password, String CompanyName, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The display name goes out under the key "name", not "UserDspName".
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", account);
        OkHttpClientManager.Param paramVerifyCode = new OkHttpClientManager.Param("verifyCode", verifyCode);
        OkHttpClientManager.Param paramLanguage = new OkHttpClientManager.Param("language", language);
        OkHttpClientManager.Param paramUserDspName = new OkHttpClientManager.Param("name", UserDspName);
        OkHttpClientManager.Param paramPassword = new OkHttpClientManager.Param("password", Password);
        OkHttpClientManager.Param paramCompanyName = new OkHttpClientManager.Param("companyName", CompanyName);
        OkHttpClientManager.Param[] params = {paramAccount, paramVerifyCode, paramLanguage, paramUserDspName, paramPassword, paramCompanyName};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/register", params, callBack, requestCode);
    }

    /**
     * 注册时 获取验证码
     */
    public static void getRegistCode(String account, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", account);
        OkHttpClientManager.Param[] params = {paramAccount};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/getregcode", params, callBack, requestCode);
    }

    /**
     * 注册验证码验证
     */
    public static void checkVerify(String account, String verifyCode, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", account);
        // This endpoint expects "VerifyCode" with a capital V, while register and findpassword use
        // "verifyCode". The key case must stay as written for each path.
        OkHttpClientManager.Param paramVerifyCode = new OkHttpClientManager.Param("VerifyCode", verifyCode);
        OkHttpClientManager.Param[] params = {paramAccount, paramVerifyCode};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/CheckVerify", params, callBack, requestCode);
    }

    /**
     * 忘记密码
     */
    public static void getFindPassword(String Account, String VerifyCode, String UserPassword, String Language, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("account", Account);
        OkHttpClientManager.Param paramVerifyCode = new OkHttpClientManager.Param("verifyCode", VerifyCode);
        OkHttpClientManager.Param paramUserPassword = new OkHttpClientManager.Param("password", UserPassword);
        OkHttpClientManager.Param paramLanguage = new OkHttpClientManager.Param("language", Language);
        OkHttpClientManager.Param[] params = {paramAccount, paramVerifyCode, paramUserPassword, paramLanguage};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/findpassword", params, callBack, requestCode);
    }


    /**
     * 忘记密码 验证码获取
     */
    public static void getFindPasswordCode(String Account, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The key here is "Account" with a capital A, unlike findpassword, which sends "account".
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("Account", Account);
        OkHttpClientManager.Param[] params = {paramAccount};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/getfindpwdcode", params, callBack, requestCode);
    }

    /**
     * 获取报销提示消息
     */
    public static void getBaoXiao(OkHttpHelper.DefaultCallBack callBack, String requestCode) {

        // This uses get2 with no parameters, unlike the post calls elsewhere in this class.
        OkHttpHelper.get2(ApiConfig.SERVER_IP + "termsser/get", callBack, requestCode);
    }

    /**
     * 开通体验空间 获取验证码
     */
    public static void getExperienceCode(String Account, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Account and VerifyCode are capitalised for the trial-space endpoints.
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("Account", Account);
        OkHttpClientManager.Param[] params = {paramAccount};

        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/GetExperienceCode", params, callBack, requestCode);
    }


    /**
     * 开通体验空间
     */
    public static void experience(String account, String verifyCode, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("Account", account);
        OkHttpClientManager.Param paramVerifyCode = new OkHttpClientManager.Param("VerifyCode", verifyCode);
        OkHttpClientManager.Param[] params = {paramAccount, paramVerifyCode};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/Experience", params, callBack, requestCode);
    }

    /**
     * 注册时 加入公司
     */
    public static void joinCompany(String Account, String Name, String Password, String Cocode, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("Account", Account);
        // Despite its variable name, this field carries the Name value.
        OkHttpClientManager.Param paramVerifyCode = new OkHttpClientManager.Param("Name", Name);
        OkHttpClientManager.Param paramPassword = new OkHttpClientManager.Param("Password", Password);
        OkHttpClientManager.Param paramCocode = new OkHttpClientManager.Param("Cocode", Cocode);
        OkHttpClientManager.Param[] params = {paramAccount, paramVerifyCode, paramPassword, paramCocode};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/Join", params, callBack, requestCode);
    }

    /**
     * 加入公司时 判断是否需要密码
     */
    public static void checkNeedPwd(String Account, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramAccount = new OkHttpClientManager.Param("Account", Account);
        OkHttpClientManager.Param[] params = {paramAccount};
        // This posts to GoJoin with the account only. The password is sent separately, to Join.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/GoJoin", params, callBack, requestCode);
    }

    /**
     * 获取人员信息
     */
    public static void getPersonMessage(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // This sends no fields, so the user it refers to is not given by this call.
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getuserinfo", params, callBack, requestCode);
    }

    /**
     * 企业列表
     */
    public static void getuserCoList(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetUserCoList", params, callBack, requestCode);
    }

    /**
     * 切换公司
     */
    public static void changeCompany(String UserId, String NewCompanyId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Both ids are passed as strings unchanged. A null argument is handed straight to Param,
        // with no conversion here.
        OkHttpClientManager.Param paramUserId = new OkHttpClientManager.Param("UserId", UserId);
        OkHttpClientManager.Param paramNewCompanyId = new OkHttpClientManager.Param("CompanyId", NewCompanyId);
        OkHttpClientManager.Param[] params = {paramUserId, paramNewCompanyId};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/ChangeCompanyV2", params, callBack, requestCode);
    }

    /**
     * 创建新公司
     */
    public static void saveNewCompanyInfo(String companyName, String companyPerson, String jobTitle, String phone, String telphone, String email,
                                          String local, String profession, String number, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramcompanyName = new OkHttpClientManager.Param("companyName", companyName);
        // The local names and the keys differ. companyPerson goes out as companyContact, phone as
        // mobile, local as location, profession as industry and number as companySize.
        OkHttpClientManager.Param paramcompanyPerson = new OkHttpClientManager.Param("companyContact", companyPerson);
        OkHttpClientManager.Param paramjob = new OkHttpClientManager.Param("jobTitle", jobTitle);
        OkHttpClientManager.Param paramphone = new OkHttpClientManager.Param("mobile", phone);
        OkHttpClientManager.Param paramtel = new OkHttpClientManager.Param("telephone", telphone);
        OkHttpClientManager.Param paramemail = new OkHttpClientManager.Param("email", email);
        OkHttpClientManager.Param paramlocation = new OkHttpClientManager.Param("location", local);
        OkHttpClientManager.Param paramcindustry = new OkHttpClientManager.Param("industry", profession);
        OkHttpClientManager.Param paramsize = new OkHttpClientManager.Param("companySize", number);
        // The nine fields go out in this order.
        OkHttpClientManager.Param[] params = {paramcompanyName, paramcompanyPerson, paramjob, paramphone, paramtel, paramemail, paramlocation, paramcindustry, paramsize};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/CreateCorpMany", params, callBack, requestCode);
    }

    /**
     * 获取税率开关
     */
    public static void getRate(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/GetTax", params, callBack, requestCode);
    }

    /**
     * 开关设置 税率开关
     */
    public static void saveRate(int switch_rate, String companyId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The int switch goes out as its decimal text, for example 1 as "1", under the key
        // EnableTax.
        OkHttpClientManager.Param paramSwitch_Rate = new OkHttpClientManager.Param("EnableTax", switch_rate + "");
        OkHttpClientManager.Param paramcompanyId = new OkHttpClientManager.Param("CompanyId", companyId);
        OkHttpClientManager.Param[] params = {paramSwitch_Rate, paramcompanyId};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/SaveTax", params, callBack, requestCode);
    }

    /**
     * 功能 个人信息修改 个人照片修改
     */
    public static void getUpdateHead(File headerFile, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The upload goes to FILE_SERVER_IP rather than SERVER_IP. The second argument is an empty
        // string and the fourth is null, and only headerFile carries the content.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "user/updatephotoforios", "", headerFile, null, callBack, requestCode);
    }

    /**
     * 功能 个人信息修改 个人签名修改
     */
    public static void getUpdateSign(File headerFile, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // This uses the same upload form as the photo update, aimed at the UpdateSign path on the
        // file server.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "user/UpdateSign", "", headerFile, null, callBack, requestCode);
    }

    /**
     * 功能 个人信息修改 名字 性别修改
     */
    public static void getUpdateNameSex(String userDspName, int gender, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramuserDspName = new OkHttpClientManager.Param("userDspName", userDspName);
        // Prefixing with "" turns the int into text, so gender 2 is sent as "2".
        OkHttpClientManager.Param paramgender = new OkHttpClientManager.Param("gender", "" + gender);
        OkHttpClientManager.Param[] params = {paramuserDspName, paramgender};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updateuserprofile", params, callBack, requestCode);
    }

    /**
     * 功能 个人信息| 手机号邮箱 发送验证码
     */
    public static void getDuanxinCode(String useraccount, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The same verification-code endpoint serves both phone and email changes. The account
        // string decides which one is targeted.
        OkHttpClientManager.Param paramuseraccount = new OkHttpClientManager.Param("useraccount", useraccount);

        OkHttpClientManager.Param[] params = {paramuseraccount};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getverifycode", params, callBack, requestCode);
    }

    /**
     * 功能 个人信息| 手机号修改
     */
    public static void getPhone(String account, String verifyCode, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramccount = new OkHttpClientManager.Param("account", account);
        OkHttpClientManager.Param paramverifyCode = new OkHttpClientManager.Param("verifyCode", verifyCode);


        OkHttpClientManager.Param[] params = {paramccount, paramverifyCode};
        // The account and the code sent by getDuanxinCode go together to updatemobile.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updatemobile", params, callBack, requestCode);
    }

    /**
     * 功能 个人信息| 邮箱修改
     */
    public static void getEmail(String account, String verifyCode, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramccount = new OkHttpClientManager.Param("account", account);
        OkHttpClientManager.Param paramverifyCode = new OkHttpClientManager.Param("verifyCode", verifyCode);


        OkHttpClientManager.Param[] params = {paramccount, paramverifyCode};
        // This is identical in form to getPhone; only the path differs.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updateemail", params, callBack, requestCode);
    }

    /**
     * 功能 个人信息| 银行卡修改
     */
    public static void getBank(String accountName, String bankAccount, String bankName, String BankCode, String bankNo, String
            CNAPS, String BankOutlets,
                               String BankProvinceCode, String BankProvince, String BankCityCode, String BankCity, OkHttpHelper
                                       .DefaultCallBack callBack, String requestCode) {
        // Eleven fields are sent in the order of the array below. Each key's case must match what
        // the V2 endpoint expects, for example BankCode but bankNo.
        OkHttpClientManager.Param paramaccountName = new OkHttpClientManager.Param("accountName", accountName);
        OkHttpClientManager.Param parambankAccount = new OkHttpClientManager.Param("bankAccount", bankAccount);
        OkHttpClientManager.Param parambankName = new OkHttpClientManager.Param("bankName", bankName);
        OkHttpClientManager.Param paramBankCode = new OkHttpClientManager.Param("BankCode", BankCode);
        OkHttpClientManager.Param parambankNo = new OkHttpClientManager.Param("bankNo", bankNo);
        OkHttpClientManager.Param paramCNAPS = new OkHttpClientManager.Param("CNAPS", CNAPS);
        OkHttpClientManager.Param paramBankOutlets = new OkHttpClientManager.Param("BankOutlets", BankOutlets);

        OkHttpClientManager.Param paramBankProvinceCode = new OkHttpClientManager.Param("BankProvinceCode", BankProvinceCode);
        OkHttpClientManager.Param paramBankProvince = new OkHttpClientManager.Param("BankProvince", BankProvince);
        OkHttpClientManager.Param paramBankCityCode = new OkHttpClientManager.Param("BankCityCode", BankCityCode);
        OkHttpClientManager.Param paramBankCity = new OkHttpClientManager.Param("BankCity", BankCity);

        OkHttpClientManager.Param[] params = {paramaccountName, parambankAccount, parambankName, paramBankCode, parambankNo, paramCNAPS,
                paramBankOutlets, paramBankProvinceCode, paramBankProvince, paramBankCityCode, paramBankCity};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updatebankaccountV2", params, callBack, requestCode);
    }

    /**
     * 获取证件信息
     */
    public static void getID(String credentialType, String identityCardId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Credential type and ID number are sent as given, with no format check here.
        OkHttpClientManager.Param parramcredentialType = new OkHttpClientManager.Param("credentialType", credentialType);
        OkHttpClientManager.Param parramidentityCardId = new OkHttpClientManager.Param("identityCardId", identityCardId);
        OkHttpClientManager.Param[] params = {parramcredentialType, parramidentityCardId};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updatecredential", params, callBack, requestCode);
    }

    /**
     * APP 语言选择
     */
    public static void setLanguage(String language, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramlanguage = new OkHttpClientManager.Param("Language", language);
        OkHttpClientManager.Param[] params = {paramlanguage};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/changelanguage", params, callBack, requestCode);
    }

    /**
     * 隐藏/展示 信息
     */
    public static void getHidePhone(int ismobileHide, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The flag goes out as its decimal text under IsMobileHide.
        OkHttpClientManager.Param paramismobileHide = new OkHttpClientManager.Param("IsMobileHide", ismobileHide + "");
        OkHttpClientManager.Param[] params = {paramismobileHide};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updatemobilehide", params, callBack, requestCode);
    }

    /**
     * 获取我的公司信息
     */
    public static void getMyCompanyInfo(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/GetCoInfo", params, callBack, requestCode);
    }

    /**
     * 清空数据 发送验证码
     */
    public static void getCleardatasCode(String useraccount, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The key is "UserAccount", which differs from the user/getverifycode key "useraccount".
        OkHttpClientManager.Param paramuseraccount = new OkHttpClientManager.Param("UserAccount", useraccount);


        OkHttpClientManager.Param[] params = {paramuseraccount};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/GetVerifyCode", params, callBack, requestCode);
    }

    /**
     * 清空数据
     */
    public static void getCleardatas(String UserAccount, String AccessToken, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // This sends the account and AccessToken to the data-clearing endpoint.
        OkHttpClientManager.Param paramUserAccount = new OkHttpClientManager.Param("UserAccount", UserAccount);
        OkHttpClientManager.Param paramAccessToken = new OkHttpClientManager.Param("AccessToken", AccessToken);


        OkHttpClientManager.Param[] params = {paramUserAccount, paramAccessToken};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "company/ClearTestData", params, callBack, requestCode);
    }

    /**
     * 获取公司信息
     */
    public static void getGet(OkHttpHelper.DefaultCallBack callBack, String requestCode) {

        // This uses get, not get2 as getBaoXiao does, and sends no parameters.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "company/get", callBack, requestCode);
    }

    /**
     * 获取我的公司邀请信息
     */
    public static void getMyCompanyInvitation(OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param[] params = {};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/invite", params, callBack, requestCode);
    }

    /**
     * 功能 获取公司邀请信息 未登录情况下
     */
    public static void getCompanyInviteNoLogin(String CompanyId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The key is sent exactly as the string "ompanyId", and the server receives that name.
        OkHttpClientManager.Param paramCompanyId = new OkHttpClientManager.Param("ompanyId", CompanyId);
        OkHttpClientManager.Param[] params = {paramCompanyId};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "account/invite", params, callBack, requestCode);
    }

    /**
     * 功能 根据id获取用户信息
     */
    public static void getUserForChange(String userid, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The id is passed as a string unchanged.
        OkHttpClientManager.Param paramuserid = new OkHttpClientManager.Param("UserId", userid);
        OkHttpClientManager.Param[] params = {paramuserid};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/getuser_V2", params, callBack, requestCode);
    }

    /**
     * 功能 新增成员
     */
    public static void addNewPerson(String MbrsJson, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // MbrsJson is sent as a single form field. It must already be serialised by the caller,
        // because nothing here builds or checks the JSON.
        OkHttpClientManager.Param paramdata = new OkHttpClientManager.Param("Mbrs", MbrsJson);
        OkHttpClientManager.Param[] params = {paramdata};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/addmbr", params, callBack, requestCode);
    }

    /**
     * 删除成员
     */
    public static void deleteUser(String UserId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Only the id is sent, under UserId.
        OkHttpClientManager.Param paramUserId = new OkHttpClientManager.Param("UserId", UserId);
        OkHttpClientManager.Param[] params = {paramUserId};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/delete", params, callBack, requestCode);
    }

    /**
     * 禁用成员
     */
    public static void forbidUser(String UserId, String UserAccount, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Both the id and the account are sent. The call itself carries no target status value.
        OkHttpClientManager.Param paramUserId = new OkHttpClientManager.Param("UserId", UserId);
        OkHttpClientManager.Param paramUserAccount = new OkHttpClientManager.Param("UserAccount", UserAccount);
        OkHttpClientManager.Param[] params = {paramUserId, paramUserAccount};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/updatestatus", params, callBack, requestCode);
    }

    /**
     * 重置密码
     */
    public static void getPwd(String UserId, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramUserId = new OkHttpClientManager.Param("UserId", UserId);


        OkHttpClientManager.Param[] params = {paramUserId};
        // The path starts with "User/" in capitals, unlike the other user endpoints, and is sent
        // exactly as written.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "User/ResetPassword", params, callBack, requestCode);
    }

    /**
     * 修改成员信息
     */
    public static void changePersonMessage(String MbrsJson, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // This uses the same Mbrs field as addNewPerson, posted to updatembr instead.
        OkHttpClientManager.Param paramdata = new OkHttpClientManager.Param("Mbrs", MbrsJson);
        OkHttpClientManager.Param[] params = {paramdata};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/updatembr", params, callBack, requestCode);
    }


    /**
     * 通过昵称获取用户信息
     */
    public static void getUsersByName(String name, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // Appending "" to a String changes nothing for normal text, but a null name becomes the
        // four-letter text "null" and is sent that way.
        OkHttpClientManager.Param paramname = new OkHttpClientManager.Param("UserDspName", name + "");
        OkHttpClientManager.Param[] params = {paramname};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/getmbrs", params, callBack, requestCode);
    }

    /**
     * 新增部门
     */
    public static void addGroup(String ParentId, String ParentCode, String name, String GroupLevel, int IsBranch, OkHttpHelper
            .DefaultCallBack callBack, String requestCode) {
        // ParentId is passed unchanged, while the next three go through + "". A null there is sent
        // as the text "null" rather than left out.
        OkHttpClientManager.Param paramParentId = new OkHttpClientManager.Param("ParentId", ParentId);
        OkHttpClientManager.Param paramParentCode = new OkHttpClientManager.Param("ParentCode", ParentCode + "");
        OkHttpClientManager.Param paramGroupName = new OkHttpClientManager.Param("GroupName", name + "");
        OkHttpClientManager.Param paramGroupLevel = new OkHttpClientManager.Param("GroupLevel", GroupLevel + "");
        // IsBranch goes out as its decimal text.
        OkHttpClientManager.Param paramIsBranch = new OkHttpClientManager.Param("IsBranch", IsBranch + "");

        OkHttpClientManager.Param[] params = {paramParentId, paramParentCode, paramGroupName, paramGroupLevel, paramIsBranch};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/addgroup", params, callBack, requestCode);
    }

    /**
     * 修改部门名称
     * groupId   GroupName  IsBranch int 是否分公司 1分公司 -1 部门
     */
    public static void changeDeparmentName(String groupId, String name, int IsBranch, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramGroupId = new OkHttpClientManager.Param("GroupId", groupId);
        OkHttpClientManager.Param GroupName = new OkHttpClientManager.Param("GroupName", name);
        // The int is sent as text, so a department is sent as "-1" and a branch as "1".
        OkHttpClientManager.Param paramIsBranch = new OkHttpClientManager.Param("IsBranch", IsBranch + "");
        OkHttpClientManager.Param[] params = {paramGroupId, GroupName, paramIsBranch};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/renamegroup", params, callBack, requestCode);
    }

    /**
     * 删除部门
     * groupId
     */
    public static void deleteGroup(String groupId, String name, OkHttpHelper.MsgCallBack callBack, String requestCode) {
        OkHttpClientManager.Param paramGroupId = new OkHttpClientManager.Param("GroupId", groupId);
        OkHttpClientManager.Param GroupName = new OkHttpClientManager.Param("GroupName", name);
        OkHttpClientManager.Param[] params = {paramGroupId, GroupName};
        // The group name is sent along with the id.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "groupmbr/deletegroup", params, callBack, requestCode);
    }

    /**
     * 获取职位
     */
    public static void getPositions(int PageIndex, int PageSize, String OrderBy, String IsAsc, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The paging ints become text, for example PageIndex 1 and PageSize 20 give "1" and "20".
        OkHttpClientManager.Param paramPageIndex = new OkHttpClientManager.Param("PageIndex", PageIndex + "");
        OkHttpClientManager.Param paramPageSize = new OkHttpClientManager.Param("PageSize", PageSize + "");
        // OrderBy and IsAsc are already strings. A null value for either is sent as the text
        // "null".
        OkHttpClientManager.Param paramOrderBy = new OkHttpClientManager.Param("OrderBy", OrderBy + "");
        OkHttpClientManager.Param paramIsAsc = new OkHttpClientManager.Param("IsAsc", IsAsc + "");
        OkHttpClientManager.Param[] params = {paramPageIndex, paramPageSize, paramOrderBy, paramIsAsc};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "jobtitle/getjobtitles", params, callBack, requestCode);
    }

    /**
     * 新增职位
     * {'JobTitle':'测试固定','JobTitleCode':'1102','JobTitleLvl':100}
     */
    public static void addPositions(String name, String JobTitleCode, int JobTitleLvl, OkHttpHelper.DefaultCallBack callBack, String requestCode) {
        // The level is an int and goes out as text, so 100 is sent as "100".
        OkHttpClientManager.Param paramGroupName = new OkHttpClientManager.Param("JobTitle", name);
        OkHttpClientManager.Param paralJobTitleCode = new OkHttpClientManager.Param("JobTitleCode", JobTitleCode);
        OkHttpClientManager.Param paralJobTitleLvl = new OkHttpClientManager.Param("JobTitleLvl", JobTitleLvl + "");
        OkHttpClientManager.Param[] params = {paramGroupName, paralJobTitleCode, paralJobTitleLvl};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "jobtitle/insertjobtitle", params, callBack, requestCode);
    }

    /**
     * 修改职位
     */
    public static void updatePositions(String Id, String name, String JobTitleCode, int JobTitleLvl, OkHttpHelper.DefaultCallBack
            callBack, String requestCode) {

        // Every value goes through + "". The int level becomes decimal text, and a null string
        // becomes "null".
        OkHttpClientManager.Param paramId = new OkHttpClientManager.Param("Id", Id + "");
        OkHttpClientManager.Param paramJobTitle = new OkHttpClientManager.Param("JobTitle", name + "");
        OkHttpClientManager.Param paramCode = new OkHttpClientManager.Param("JobTitleCode", JobTitleCode + "");
        OkHttpClientManager.Param paramLvl = new OkHttpClientManager.Param("JobTitleLvl", JobTitleLvl + "");
        OkHttpClientManager.Param[] params = {paramId, paramJobTitle, paramCode, paramLvl};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "jobtitle/updatejobtitle", params, callBack, requestCode);
    }

    /**
     * 删除职位
     * {'Id':'3531','Jobtitle':'人事','Creater':'1','JobTitleCode':'01','JobTitleEn':'01'}
     * Id
     * Jobtitle
     * Creater
     * JobTitleCode
     * JobTitleEn
     */
    public static void delPositions(String Id, String Jobtitle, String Creater, String JobTitleCode, String JobTitleEn, OkHttpHelper
            .DefaultCallBack callBack, String requestCode) {

        // All five keys are sent, for example Id "3531", Jobtitle "人事" and Creater "1". A null for
        // any of them is sent as the text "null".
        OkHttpClientManager.Param paramId = new OkHttpClientManager.Param("Id", Id + "");
        OkHttpClientManager.Param paramJobtitle = new OkHttpClientManager.Param("Jobtitle", Jobtitle + "");
        OkHttpClientManager.Param paramCreater = new OkHttpClientManager.Param("Creater", Creater + "");
        OkHttpClientManager.Param paramJobTitleCode = new OkHttpClientManager.Param("JobTitleCode", JobTitleCode + "");
        OkHttpClientManager.Param paramJobTitleEn = new OkHttpClientManager.Param("JobTitleEn", JobTitleEn + "");
        OkHttpClientManager.Param[] params = {paramId, paramJobtitle, paramCreater, paramJobTitleCode, paramJobTitleEn};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "jobtitle/deletejobtitle", params, callBack, requestCode);
    }

    /**
     * 获取用户等级列表
     */
    public static void getLevels(int PageIndex, int PageSize, String OrderBy, String IsAsc, OkHttpHelper.DefaultCallBack callBack, String
            requestCode) {
        // This uses the same paging fields and conversion as getPositions.
        OkHttpClientManager.Param PageIndex1 = new OkHttpClientManager.Param("PageIndex", PageIndex + "");
        OkHttpClientManager.Param paramPageSize = new OkHttpClientManager.Param("PageSize", PageSize + "");
        OkHttpClientManager.Param paramOrderBy = new OkHttpClientManager.Param("OrderBy", OrderBy + "");
        OkHttpClientManager.Param paramIsAsc = new OkHttpClientManager.Param("IsAsc", IsAsc + "");
        OkHttpClientManager.Param[] params = {PageIndex1, paramPageSize, paramOrderBy, paramIsAsc};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userlevel/getuserlevels", params, callBack, requestCode);
    }

    /**
     * 添加用户等级
     * {'UserLevel':'88','Description':'胜多负少','UserLevelNo':100}
     */
    public static void addLevels(String userLevel, String Description, String UserLevelNo, OkHttpHelper.DefaultCallBack callBack, String
            requestCode) {
        // UserLevelNo is taken as a String here and sent unchanged, while addPositions takes its
        // level as an int.
        OkHttpClientManager.Param paramUserLevel = new OkHttpClientManager.Param("UserLevel", userLevel);
        OkHttpClientManager.Param paramDescription = new OkHttpClientManager.Param("Description", Description);
        OkHttpClientManager.Param paramUserLevelNo = new OkHttpClientManager.Param("UserLevelNo", UserLevelNo);
        OkHttpClientManager.Param[] params = {paramUserLevel, paramDescription, paramUserLevelNo};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "userlevel/insertuserlevel", params, callBack, requestCode);
    }

}
