package com.welmelin.telmevel.config;
import com.welmelin.telmevel.http.OkHttpClientManager;
import com.welmelin.telmevel.http.OkHttpHelper;
import java.io.File;
import com.welmelin.telmevel.http.OkHttpClientManager.Param;
import com.welmelin.telmevel.http.OkHttpHelper.MsgCallBack;
import com.welmelin.telmevel.utils.CommonMethodUtil;
import com.welmelin.telmevel.http.OkHttpHelper.DefaultCallBack;
import static com.welmelin.telmevel.config.ApiConfig.SERVER_IP;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.entity.ScheduleEntity;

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
        OkHttpClientManager.Param paramCompanyId = new OkHttpClientManager.Param("CompanyId", CompanyId);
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

    // ---- from NetAPI.2.java ----
    /**
     * Each method builds a fixed list of form parameters and posts it to one path under
     * ApiConfig.SERVER_IP. The callback and tag go to OkHttpHelper.post unchanged. The parameter key
     * strings are the request contract, so keep their exact spelling and case, such as "parentId" next
     * to "ExpenseLevel".
     */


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

    // ---- from NetAPI.3.java ----
    /**
     * Static wrappers that each build a fixed parameter array and send it to one endpoint under
     * ApiConfig.SERVER_IP. The parameter names and their case are the wire keys the server sees, and
     * they are not uniform across endpoints (Id versus id, Type versus type), so copy the exact
     * spelling when adding or editing a call.
     */

    /**
     * 成本中心
     *
     * @param costCenterMgr
     * @param costCenterMgrUserId
     * @param branch
     * @param branchId
     * @param back
     * @param tag
     */
    public static void addcostcenter(String costCenter,String costCenterEn,String costCenterMgr
            , String costCenterMgrUserId, String branch, int branchId, OkHttpHelper.DefaultCallBack back, String tag ){
        // Branch and BranchId are sent with a capital B while the other keys here start lowercase;
        // the int branchId is turned into its decimal string, so 2 is sent as "2".
        Param [] params ={
                new Param("costCenter",costCenter),
                new Param("costCenterEn",costCenterEn),
                new Param("costCenterMgr",costCenterMgr),
                new Param("costCenterMgrUserId",costCenterMgrUserId),
                new Param("Branch",branch),
                new Param("BranchId",branchId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/insertcostc",params, back, tag);
    }
    public static void updatecostcenter(int id,String costCenter,String costCenterEn,String costCenterMgr
            , String costCenterMgrUserId, String branch, int branchId, OkHttpHelper.DefaultCallBack back, String tag){
        // Update sends the same fields as insert plus Id; keep the two lists in step so an edit
        // does not silently drop a field the insert accepts.
        Param [] params ={
                new Param("Id",id+""),
                new Param("costCenter",costCenter),
                new Param("costCenterEn",costCenterEn),
                new Param("costCenterMgr",costCenterMgr),
                new Param("costCenterMgrUserId",costCenterMgrUserId),
                new Param("Branch",branch),
                new Param("BranchId",branchId+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/updatecostc",params, back, tag);

    }
    public static void delcostcenter(int id, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"costcenter/deletecostc",params, back, tag);
    }
    /**
     * 差旅类型
     */
    public static void traveltype(String travelType,String orderBy,String isAsc,int pageIndex,int pageSize,OkHttpHelper.DefaultCallBack back, String tag){
        // Paging values are sent as decimal strings, e.g. pageIndex 0 and pageSize 5 become "0"
        // and "5"; IsAsc is passed through as a string, so the caller supplies its textual form.
        Param [] params ={
                new Param("TravelType",travelType),
                new Param("OrderBy",orderBy),
                new Param("IsAsc",isAsc),
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/GetAll",params, back, tag);
    }
    public static void addtraveltype(String travelType,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("TravelType",travelType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Insert",params, back, tag);
    }
    public static void updatetraveltype(int id,String travelType,OkHttpHelper.DefaultCallBack back, String tag){
        // This group uses lowercase id, unlike the cost center and currency calls which use Id.
        Param [] params ={
                new Param("id",id+""),
                new Param("TravelType",travelType),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Update",params, back, tag);
    }
    public static void deltraveltype(int id, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"TravelTyp/Delete",params, back, tag);
    }
    /**
     * 币种
     */
    public static void currency(int pageIndex,int pageSize,String orderBy,String isAsc,OkHttpHelper.DefaultCallBack back, String tag){
        // The argument order here is pageIndex, pageSize, orderBy, isAsc, which differs from
        // traveltype where orderBy and isAsc come first; check the order at each call site.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc",isAsc+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/getcurrencies",params, back, tag);
    }
    public static void addcurrency(String exchangeRate,String currencyCode,String currency,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("exchangeRate",exchangeRate+""),
                new Param("currencyCode",currencyCode),
                new Param("currency",currency),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/insertcurrency",params, back, tag);
    }
    public static void updatecurrency(int id,String exchangeRate,String currencyCode,String currency,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
                new Param("exchangeRate",exchangeRate+""),
                new Param("currencyCode",currencyCode),
                new Param("currency",currency),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/updatecurrency",params, back, tag);
    }
    public static void delcurrency(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"currency/deletecurrency",params, back, tag);
    }

    /**
     * 采购类型
     */
    public static void getPurchaseTypeList(OkHttpHelper.DefaultCallBack back, String tag){
        // An empty parameter array still goes out as a POST, so the endpoint is called with no
        // fields rather than as a GET.
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/GetPurchaseTypeList", params, back, tag);
    }
    public static void inserPurchaseType(String type,OkHttpHelper.DefaultCallBack back, String tag){
        // Insert sends the key Type with a capital T while update sends type in lowercase; both
        // spellings are kept as they are.
        Param [] params ={
                new Param("Type", type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/InserPurchaseType", params, back, tag);
    }
    public static void deletePurchaseType(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/DeletePurchaseType", params, back, tag);
    }
    public static void updatePurchaseType(int id,String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
                new Param("type",  type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/UpdatePurchaseType", params, back, tag);
    }
    /**
     * 采购付款
     */
    public static void getPurchasePayList(OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/GetPurchasePayList", params, back, tag);
    }
    public static void inserPurchasePay(String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("type", type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/InserPurchasePay", params, back, tag);
    }
    public static void updatePurchasePay(int id,String type,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
                new Param("type",  type),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/UpdatePurchasePay", params, back, tag);
    }
    public static void deletePurchasePay(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("id",  id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Purchase/DeletePurchasePay", params, back, tag);
    }
    /**
     * 获取消息设置值
     */
    public static void getMessageSet( OkHttpHelper.DefaultCallBack back, String tag){
        // This is a GET with no parameters, unlike the other read calls in this class which POST
        // an empty array.
        OkHttpHelper.get(ApiConfig.SERVER_IP+"msgsubscribe/get", back, tag);
    }
    public static void getSaveMessageSet(int id,int mail,int app, int newTask, int finished,int pay,int returned,int rejected, int Discard,int Cc, int Delegate, int PurSendMailOfApproval,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        // Every flag is an int turned into its decimal string, so 1 is sent as "1"; the keys
        // Discard, Cc, Delegate and PurSendMailOfApproval start with a capital letter unlike the
        // others.
        Param [] params ={
                new Param("id",""+ id+""),
                new Param("mail",""+ mail+""),
                new Param("app",""+ app+""),
                new Param("newTask",""+ newTask+""),
                new Param("finished",""+ finished+""),
                new Param("pay",""+ pay+""),
                new Param("returned",""+ returned+""),
                new Param("rejected",""+ rejected+""),
                new Param("Discard",""+ Discard+""),
                new Param("Cc",""+ Cc+""),
                new Param("Delegate",""+ Delegate+""),
                new Param("PurSendMailOfApproval",""+ PurSendMailOfApproval+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"msgsubscribe/save", params, back, tag);
    }
    //代理审批
    public static void getAgent(OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/GetDlgts",params, back, tag);
    }
    public static void saveAgent(int AgentUserId,String AgentUserAccount,String AgentUserName, int TaskApproval,String StartDate,String EndDate,
                                 OkHttpHelper.DefaultCallBack back, String tag){
        // StartDate and EndDate are sent exactly as given; no date format is applied here, so the
        // caller must produce the format the server expects.
        Param [] params ={
                new Param("AgentUserId",AgentUserId+""),
                new Param("AgentUserAccount",AgentUserAccount),
                new Param("AgentUserName",AgentUserName),
                new Param("TaskApproval",TaskApproval+""),
                new Param("StartDate",StartDate),
                new Param("EndDate",EndDate),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/save",params, back, tag);
    }
    public static void getAgentList( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/getagents",params, back, tag);
    }
    public static void deleteAgent(int id,OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("Id",id+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"delegated/delete",params, back, tag);
    }
    public static void loginAgent(String Account,int AgentUserId,int UserId,OkHttpHelper.DefaultCallBack back, String tag){
        // Concatenating with an empty string means a null Account is sent as the text "null", not
        // as an absent value.
        Param [] params ={
                new Param("Account",""+Account),
                new Param("AgentUserId",""+AgentUserId),
                new Param("UserId",""+UserId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"account/loginbyagent",params, back, tag);
    }
    /**
     * 修改密码
     */
    public static void getUpdatePassword(String newPassword, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("NewPassword",newPassword),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/changepassword", params, back, tag);
    }
    /**
     * 重置密码
     * */
    public static void restPassword(String UserAccount,String PassWord ,String NewPassword1,String NewPassword2, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("UserAccount", UserAccount),
                new Param("PassWord", PassWord),
                new Param("NewPassword1", NewPassword1),
                new Param("NewPassword2", NewPassword2),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"Account/ResetPasswords", params, back, tag);
    }
    /**
     * 分享
     */
    public static void getShareContent( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/share", params, back, tag);

    }
    /**
     * 常见问题
     * @param back
     * @param tag
     */
    public static void getCommonProblem( OkHttpHelper.DefaultCallBack back, String tag){
        // This uses get2 rather than get; the two helpers are separate and are not interchangeable
        // without checking what each sends.
        OkHttpHelper.get2(ApiConfig.SERVER_IP+"faq/get",back, tag);
    }
    /**
     * 反馈意见
     */
    public static void getFeedBack(String description, OkHttpHelper.DefaultCallBack back, String tag){

        Param [] params ={
                new Param("description", description),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/feedback", params, back, tag);

    }
    /**
     * 关于
     */
    public static void getAbout( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"user/about", params, back, tag);
    }
    /**
     * 保存提交
     * RequestorUserId":1
     "ActionLinkName":"保存"
     "Comment":"123"
     "FlowGuid":"c3e1edf3-c80e-4786-8f75-46f1eb53e94c"
     "FlowCode":"PreTrvl"
     "TaskId":21689
     "FormData":"{\"Form\":[],\"Trrl\":[],\"EmailN\":\"\",\"ApplyDate\":\"2016-08
     -29\",\"ApprovePerson\":4,\"ApprovePersonChange\":\"\",\"UserId\":4,\"
     BranchId\":2,\"BranchName\":\"新街口\",\"
     DepartId\":16,\"DepartName\":\"资料\",\"PositionId\":6,\"
     PositionName\":\"IT/信息安全经理1\",\"OrderNo\":\"20160829530\"}"
     * @param comment
     * @param back
     * @param tag
     */
    public static void bpmsave(int requestorUserId,String flowGuid ,String flowCode,String comment ,int taskId,String formData,String expIds,
                               MsgCallBack back, String tag,String ...amount){
        // The trailing varargs are accepted but not forwarded, so this overload always posts an
        // empty CommonField and, because no extras reach the delegate, empty Amount and
        // ContGridOrder as well.
        bpmsave(requestorUserId,flowGuid,flowCode,comment,taskId,formData,expIds,"",back,tag);
    }
    /**
     * Extras are read only when exactly two are passed: extras[0] becomes Amount and extras[1]
     * becomes ContGridOrder. Any other count, including one or three, sends both as empty strings
     * rather than a partial set.
     */
    public static void bpmsave(int requestorUserId,String flowGuid ,String flowCode,String comment ,int taskId,String formData,String expIds,String commonField,
                               MsgCallBack back, String tag,String ...extras){
        String amount = "";
        String contGridOrder = "";
        Param [] params ={
                new Param("RequestorUserId",requestorUserId+""),
                new Param("ActionLinkName","保存"),
                new Param("Comment", comment),
                new Param("FlowGuid", flowGuid),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId+""),
                new Param("FormData",  formData),
                new Param("ExpIds",expIds),
                new Param("CommonField",commonField),

                new Param("FeeNumber",CommonMethodUtil.getFileValue(formData,"FeeNumber")),
                new Param("ContractNumber",CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                new Param("Amount",extras!=null&&extras.length==2?extras[0]:amount),
                new Param("ContGridOrder",extras!=null&&extras.length==2?extras[1]:contGridOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"bpm/save", params, back, tag);
    }
    /**
     * 保存提交
     * @param comment
     * @param back
     * @param tag
     */
    public static void bpmsubmit(int requestorUserId, String flowGuid , String flowCode, String comment , int taskId, String formData, String expIds,
                                 MsgCallBack back, String tag,String ...amount){
        // As with bpmsave, the varargs are dropped here, so callers of this overload cannot supply
        // Amount or ContGridOrder and CommonField is always sent empty.
        bpmsubmit(requestorUserId,flowGuid,flowCode,comment,taskId,formData,expIds,"",back,tag);
    }
    /**
     * Same request shape as bpmsave; the only difference is the fixed ActionLinkName value and the
     * bpm/submit endpoint, so a field added to one should usually be added to the other to keep
     * save and submit payloads aligned.
     */
    public static void bpmsubmit(int requestorUserId, String flowGuid , String flowCode, String comment , int taskId, String formData, String expIds,String commonField,
                                 MsgCallBack back, String tag,String ...extras){
        String amount = "";
        String contGridOrder = "";
        Param [] params ={
                new Param("RequestorUserId",requestorUserId+""),
                new Param("ActionLinkName","提交"),
                new Param("Comment", comment),
                new Param("FlowGuid", flowGuid),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId+""),
                new Param("FormData",  formData),
                new Param("ExpIds",expIds),
                new Param("CommonField",commonField),

                new Param("FeeNumber",CommonMethodUtil.getFileValue(formData,"FeeNumber")),
                new Param("ContractNumber",CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                new Param("Amount",extras!=null&&extras.length==2?extras[0]:amount),
                new Param("ContGridOrder",extras!=null&&extras.length==2?extras[1]:contGridOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"bpm/submit", params, back, tag);

    }
    /**
     * 获取所有小程序
     */
    public static void getAllMicroApp( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"MicroApp/GetAll", params, back, tag);
    }
    public static void getMicroAppCode( OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"microapp/getcode", params, back, tag);
    }
    /**
     * 查询任务
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true
     * @param pageIndex
     * @param back
     * @param tag
     */
    public static void getMyToDoWk(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        // getMyToDoWkSearch posts to this same task/getmytodo_v3 endpoint, adding requestor and
        // SerialNo, so a change to the shared paging keys affects both calls.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/getmytodo_v3", params, back, tag);
    }

    public static void getHandledByMeWk(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/gethandledbyme_v3", params, back, tag);
    }

    /**
     * 抄送到我
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     * @param back
     * @param tag
     */
    public static void getCCToMe(int pageIndex,int pageSize,String orderBy,String isAsc, OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/GetCcToMe", params, back, tag);
    }
    /**
     * 任务待办查询
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true,"requestor": "","SerialNo":""
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     * @param requestor
     * @param SerialNo
     * @param back
     * @param tag
     */
    public static void getMyToDoWkSearch(int pageIndex,int pageSize,String orderBy,String isAsc, String requestor, String SerialNo,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
                new Param("requestor",requestor),
                new Param("SerialNo",SerialNo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/getmytodo_v3", params, back, tag);
    }
    /**
     * 任务已办查询
     * "PageIndex":0, "PageSize":5, "OrderBy":"", "IsAsc":true,"requestor": "","SerialNo":""
     * @param pageIndex
     * @param pageSize
     * @param orderBy
     * @param isAsc
     */
    public static void getHandledByMeWkSearch(int pageIndex, int pageSize, String orderBy, String isAsc,
                                              String flowcode,String flowguid, String status,String requestor,String taskName, String SerialNo,
                                                int branchId,String requestorFromDate,String requestorToDate,String finishDateS,String finishDateE,
                                         OkHttpHelper.DefaultCallBack back, String tag){
        // branchId is an int and is always sent, so there is no way to omit it; the date fields
        // are passed through as strings in whatever format the caller provides.
        Param [] params ={
                new Param("PageIndex",pageIndex+""),
                new Param("PageSize",pageSize+""),
                new Param("OrderBy",orderBy),
                new Param("IsAsc", isAsc),
                new Param("requestor",requestor),
                new Param("FlowCode",flowcode),
                new Param("FlowGuid",flowguid),
                new Param("Status",status),
                new Param("RequestorFromDate",requestorFromDate),
                new Param("RequestorToDate",requestorToDate),
                new Param("SerialNo",SerialNo),
                new Param("BranchId",""+branchId),
                new Param("TaskName",taskName),
                new Param("FinishDateS",finishDateS),
                new Param("FinishDateE",finishDateE),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP+"task/gethandledbyme_v3", params, back, tag);
    }

    // ---- from NetAPI.4.java ----
    /**
     * Static helpers that build request parameters for task, approval, recall, leave, advance,
     * purchase, item, common, payment and contact requests, then post them to the server.
     */


    /**
     * Posts the search for tasks copied to the current user, with paging, sorting and filters.
     * Page and size are sent as decimal strings.
     */
    public static void getCCToMeSearch(int page, int size, String sortItem,
                                       String sortOrder, String flowCode, String flowGuid, String status, String requestor, String taskName,
                                       String serialNo, String requestDateFrom, String requestDateTo, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // The requestor key is sent lower-case while the rest are capitalized; keep each key's
        // spelling, because the keys are the field names the server gets.
        Param[] params = new Param[]{
                new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
                new Param("requestor", requestor),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("Status", status),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
                new Param("SerialNo", serialNo),
                new Param("TaskName", taskName),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/GetCcToMe", params, callback, requestTag);
    }
    /**
     * Posts a payment action for one task without a flow code or main form.
     */
    public static void bpmpay(String actionName, String comment,
                              int taskId, int procId, String formData, String expIds, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("ActionLinkName", actionName),
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("FormData", formData),
                new Param("ExpIds", expIds),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/payment", params, callback, requestTag);
    }
    /**
     * This overload adds the flow code and main form to the payment call. The flow code key is
     * spelled "FlowCOde" with a capital O, unlike "FlowCode" elsewhere.
     */
    public static void bpmpay(String actionName, String flowCode, String comment, int taskId, int procId, String formData, String expIds,String mainForm, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("ActionLinkName", actionName),
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + ""),
                new Param("FormData", formData),
                new Param("ExpIds", expIds),
                new Param("FlowCOde", flowCode),
                new Param("MainForm", mainForm)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/payment", params, callback, requestTag);
    }
    //批量审批
    public static void bpmBatchapprove(String input, OkHttpHelper.MsgCallBack callback, String requestTag) {
        // The whole batch goes as one pre-built string in a single "input" field; it is not split
        // on this side.
        Param[] params = new Param[]{new Param("input", input)};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/batchapprove", params, callback, requestTag);
    }
    //批量支付
    public static void bpmBatchpay(String input, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("input", input)};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/batchpayment", params, callback, requestTag);
    }
    public static void getApproveNumWk(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Fetches the to-do count; the request carries no fields.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "tasknum/getmytodo_v3", new Param[]{}, callback, requestTag);
    }

    public static void getCreatedByMeWk(int page, int size, String sortItem, String sortOrder, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getcreatedbyme_v3", params, callback, requestTag);
    }

    public static void getMyDraftWk(int page, int size, String sortItem, String sortOrder, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getmydraft_v3", params, callback, requestTag);
    }

    public static void getApplyNumWk(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "tasknum/getmydraft_v3", new Param[]{}, callback, requestTag);
    }
    /**
     * Posts with the same path as getCreatedByMeWk, adding filters; paymentStatus is always sent,
     * even when it is zero.
     */
    public static void getCreatedByMeWkFilter(int page, int size, String sortItem, String sortOrder, String flowCode, String flowGuid, String status, int paymentStatus, String serialNo, String requestDateFrom, String requestDateTo, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", sortItem),
                new Param("IsAsc", sortOrder),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("Status", status),
                new Param("SerialNo", serialNo),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
                new Param("PaymentStatus", paymentStatus+""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getcreatedbyme_v3", params, callback, requestTag);
    }
    public static void getMyToDoFilter(int page, int size,
                                       String flowCode, String flowGuid, String requestor,String requestorDept,String serialNo, int branchId, String requestDateFrom, String requestDateTo,
                                       OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Sort order is fixed here: newest request date first, whatever the caller wants.
        Param[] params = new Param[]{new Param("PageIndex", page + ""),
                new Param("PageSize", size + ""),
                new Param("OrderBy", "RequestorDate"),
                new Param("IsAsc", "desc"),
                new Param("FlowCode", flowCode),
                new Param("FlowGuid", flowGuid),
                new Param("requestor", requestor),
                new Param("requestorDept", requestorDept),
                new Param("SerialNo", serialNo),
                new Param("BranchId", branchId + ""),
                new Param("RequestorFromDate", requestDateFrom),
                new Param("RequestorToDate", requestDateTo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getmytodo_v3", params, callback, requestTag);
    }
    public static void deletedraft(int taskId, String flowCode, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/deletedraft", params, callback, requestTag);
    }
    //获取审批流
    public static void getProcList(int taskId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // This endpoint takes a lower-case "taskId" key, while getProcId sends "TaskId".
        Param[] params = new Param[]{new Param("taskId", taskId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getproclist", params, callback, requestTag);
    }
    public static void getProcId(int taskId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("TaskId", taskId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/getprocidbyrecall", params, callback, requestTag);
    }
    public static void canRecall(String flowCode, int taskId, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Appending "" to flowCode turns a null code into the text "null" instead of passing null
        // on.
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/canrecall", params, callback, requestTag);
    }
    public static void recall(String flowCode, int taskId, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recall", params, callback, requestTag);
    }
    /**
     * Adds the fee number and contract number to the recall request; the contract number is sent
     * as a decimal string.
     */
    public static void recall(String flowCode, int taskId, String feeNumber, int contractNumber, int recallType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("FlowCode", flowCode + ""), new Param("TaskId", taskId + ""), new Param("RecallType", recallType + ""), new Param("FeeNumber", feeNumber), new Param("ContractNumber", contractNumber + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recall", params, callback, requestTag);
    }
    //催办
    public static void bpmUrge(int taskId, String flowCode, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Urge", params, callback, requestTag);
    }

    //退回
    public static void bpmrecede(String comment,
                                 int taskId, String flowCode, int procId, OkHttpHelper.MsgCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/recede", params, callback, requestTag);

    }
    //拒绝
    public static void bpmreject(String comment, int taskId, int procId, OkHttpHelper.MsgCallBack callback, String requestTag) {
        // Reject sends no flow code, unlike recede.
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("TaskId", taskId + ""),
                new Param("ProcId", procId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/reject", params, callback, requestTag);
    }
    //同意
    public static void bpmapprove(String actionName, String comment, int taskId, int procId, String flowCode, String formData, String expIds,
                                  OkHttpHelper.MsgCallBack callback, String requestTag, String... params) {
        // Without a main form or common field, the call forwards empty strings for both, so the
        // server still gets every one of the fourteen fields.
        bpmapprove(actionName, comment, taskId, procId, flowCode, formData, expIds, "", "", callback, requestTag, params);
    }
    //同意
    public static void bpmapprove(String actionName, String comment, int taskId,int procId, String flowCode, String formData, String expIds, String mainForm, String commonField,
                                  OkHttpHelper.MsgCallBack callback, String requestTag, String... params) {
        // Fourteen fields travel in a fixed order; growing the array without filling the new slot
        // leaves a null entry in what gets posted.
        Param[] params1 = new Param[14];
        params1[0] = new Param("ActionLinkName", actionName);
        params1[1] = new Param("Comment", comment);
        params1[2] = new Param("TaskId", taskId + "");
        params1[3] = new Param("ProcId", procId + "");
        params1[4] = new Param("FlowCode", flowCode);
        params1[5] = new Param("FormData", formData);
        params1[6] = new Param("ExpIds", expIds);
        params1[7] = new Param("CommonField", commonField);
        // FeeNumber, ContractNumber and AdvanceNumber are read out of formData itself, so callers
        // need not pass them, but formData must carry those fields for the values to be present.
        // ContractNumber is read from the ContractAppNumber field.
        params1[8] = new Param("FeeNumber", CommonMethodUtil.getFileValue(formData, "FeeNumber"));
        params1[9] = new Param("ContractNumber", CommonMethodUtil.getFileValue(formData, "ContractAppNumber"));
        params1[10] = new Param("AdvanceNumber", CommonMethodUtil.getFileValue(formData, "AdvanceNumber"));
        params1[11] = new Param("MainForm", mainForm);
        // Amount and ContGridOrder are set only when exactly two extra strings arrive, first as
        // amount and second as grid order; any other count, including one or three, sends both as
        // empty strings.
        params1[12] = new Param("Amount", params != null && params.length == 2 ? params[0] : "");
        params1[13] = new Param("ContGridOrder", params != null && params.length == 2 ? params[1] : "");
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/approve", params1, callback, requestTag);
    }

    //获取请假申请详情
    public static void getLeaveData(int taskId, int procId, String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // The detail fetches use lower-case taskId and procId keys; only FlowGuid is capitalized.
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "leave/getleavedata", params, callback, requestTag);
    }

    //获取请假申请详情表单
    public static void getLeaveFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "leave/getformdata", params, callback, requestTag);
    }

    public static void getAdvanceData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/GetAdvanceData", params, callback, requestTag);
    }
    public static void getAdvanceFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/getformdata", params, callback, requestTag);
    }

    public static void getPurchaseData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetPurchaseData", params, callback, requestTag);
    }
    public static void getPurchaseFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetFormData", params, callback, requestTag);
    }

    public static void getItemData(int taskId, int procId,String flowGuid, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Item/GetItemData", params, callback, requestTag);
    }
    public static void getItemFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Item/GetFormData", params, callback, requestTag);
    }

    public static void getCommonData(int taskId, int procId, String flowGuid,OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        // The path spelling "Commont" is the server's route and must stay as written.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Commont/GetCommontData", params, callback, requestTag);
    }

    public static void getCommonFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Commont/GetFormData", params, callback, requestTag);
    }

    public static void getPaymentData(int taskId, int procId, String flowGuid,OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + ""),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetPaymentData", params, callback, requestTag);
    }

    public static void getPaymentAppFormData(int taskId, int procId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{
                new Param("taskId", taskId + ""),
                new Param("procId", procId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetFormData", params, callback, requestTag);
    }
    //获取用户常用联系人
    public static void getMyCompanyPhonebook(OkHttpHelper.DefaultCallBack callback, String requestTag) {
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/contacts", new Param[]{}, callback, requestTag);

    }
    //获取所有联系人
    public static void getallUsers(int type, String companyId, int manager, int userType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // OperatorUserId is always sent as "0", and the manager argument travels as userId, not as
        // a manager field.
        Param[] params = new Param[]{new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId), new Param("type", userType + "")};
        String url = ApiConfig.SERVER_IP;
        // Only types 1 to 3 pick an endpoint; any other value leaves the URL as the bare server
        // address, which is posted as is with no path.
        switch (type) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";
                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);
    }
    //校验公司、成本中心与项目是否可用
    public static void isCompanyCostCenter(int branchId, int costCenterId, int projId, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        // Note the key "CostcenterId" with a lower-case c in center.
        Param[] params = new Param[]{new Param("BranchId", branchId + ""), new Param("CostcenterId", costCenterId + ""), new Param("ProjId", projId + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelExp/VerifyBranch", params, callback, requestTag);
    }
    //获取所有联系人
    public static void getallUsers2(int type, String companyId, int manager, int userType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId), new Param("type", userType + "")};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "travelapp/allusers_v1", params, callback, requestTag);
    }
    /**
     * Here the first argument, moduleType, is sent as the "type" field, while the second, type,
     * only picks the endpoint. The order is swapped from the four-argument overload below, so
     * watch argument order when calling either.
     */
    public static void getOftenUsers(int moduleType, int type, String companyId, int manager, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("type", moduleType + ""), new Param("OperatorUserId", "0"), new Param("userId", manager + ""), new Param("CompanyId", companyId)};
        String url = ApiConfig.SERVER_IP;
        // As in getallUsers, a type outside 1 to 3 posts to the bare server address.
        switch (type) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";
                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);


    }
    /**
     * The first argument becomes the "type" field and the second picks the endpoint, which is the
     * opposite of the overload above.
     */
    public static void getOftenUsers(int type, int moduleType, OkHttpHelper.DefaultCallBack callback, String requestTag) {
        Param[] params = new Param[]{new Param("type", type + "")};
        String url = ApiConfig.SERVER_IP;
        // Modules 1 to 9 map to their own allusers endpoints; any other value posts to the bare
        // server address with only the type field.
        switch (moduleType) {
            case 1:
                url += "travelapp/allusers_v1";
                break;
            case 2:
                url += "travelexp/allusers_v1";

                break;
            case 3:
                url += "dailyexp/allusers_v1";
                break;
            case 4:
                url += "leave/allusers";
                break;
            case 5:
                url += "Purchase/allusers";
                break;
            case 6:
                url += "Advance/allusers";
                break;
            case 7:
                url += "Item/allusers";
                break;
            case 8:
                url += "Commont/allusers";
                break;
            case 9:
                url += "PaymentApp/AllUsers";
                break;
        }
        OkHttpHelper.post(url, params, callback, requestTag);


    }

    // ---- from NetAPI.5.java ----
    /**
     * Static helpers that build request parameters and send POST calls for
     * statistics, tasks, messages, groups and loans.
     */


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

    // ---- from NetAPI.6.java ----
    /**
     * Static helpers that build request parameters for expense, travel and task
     * endpoints and send them through OkHttpHelper.
     */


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

    /**
     * 全部城市和常用城市（选择城市页）
     */
    public static void getallcities(int type, int userId, OkHttpHelper.DefaultCallBack callBack, String UserId) {
        String url = ApiConfig.SERVER_IP + "travelapp/getallcities";
        Param[] params = new Param[]{
                new Param("Type", "" + type),
                new Param("UserId", "" + userId)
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

    // ---- from NetAPI.7.java ----
    // Static helpers that build request parameters for the server endpoints (orders, expenses,
    // projects, types, companies, accounts, logs and workflow tasks) and send each one through OkHttpHelper.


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
     * 项目费用统计（按项目汇总的金额）
     */
    public static void getMonProjs(String StartTime, String EndTime, String ProjName, String OrderBy, String IsAsc,
                                   int pageIndex, int pageSize,
                                   OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("StartTime", StartTime),
                new Param("EndTime", EndTime),
                new Param("ProjName", ProjName),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetMonProjs", params, callback, tag);
    }

    /**
     * 项目费用统计明细（一个项目的费用）
     */
    public static void getProjCostActDetail(String StartTime, String EndTime, String ProjName, String OrderBy, String IsAsc,
                                            int pageIndex, int pageSize,
                                            OkHttpHelper.DefaultCallBack callback, String tag) {
        Param[] params = new Param[]{
                new Param("StartTime", StartTime),
                new Param("EndTime", EndTime),
                new Param("ProjName", ProjName),
                new Param("OrderBy", OrderBy),
                new Param("IsAsc", IsAsc),
                new Param("PageIndex", "" + pageIndex),
                new Param("PageSize", "" + pageSize)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StatisticsWk/GetProjCostActDetail", params, callback, tag);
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

    // ---- from NetAPI.8.java ----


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

    // ---- from NetAPI.9.java ----
    /**
     * Static methods that build request parameters for the server's business endpoints
     * (BPM returns, discards, expenses, claim limits, clients, Ctrip settings, payments
     * and invoices) and send them through OkHttpHelper.
     */


    /**
     * 执行退回操作
     *
     * @param comment    审批意见
     * @param commentItemId   审批意见Id
     * @param flowCode   节点Code
     * @param taskId     任务Id
     * @param procId     流程Id
     * @param toProcId   退回节点Id
     * @param feeNumber     费用计划号
     * @param contractNumber  合同申请单号
     * @param commonField     特殊控件使用字段
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void bpmreturn(String comment,int commentItemId, String flowCode, String taskId, String procId, String toProcId, String feeNumber, String contractNumber, String commonField, OkHttpHelper.DefaultCallBack back, String tag) {
        // CommentItemId is sent as its decimal text, so 0 goes out as "0" rather than being left
        // out.
        Param[] params = new Param[]{
                new Param("Comment", comment),
                new Param("CommentItemId", ""+commentItemId),
                new Param("FlowCode", flowCode),
                new Param("TaskId", taskId),
                new Param("ProcId", procId),
                new Param("ToProcId", toProcId),
                new Param("FeeNumber", feeNumber),
                new Param("ContractNumber", contractNumber),
                new Param("CommonField", commonField)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Return", params, back, tag);
    }

    /**
     * 废弃日程
     *
     * @param taskId 任务Id
     * @param flowCode   节点Code
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void bpmDiscard(String taskId, String flowCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // Only the task and its flow code are sent, so the server has to find the record from this
        // pair alone.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Discard", params, back, tag);
    }



    /**
     * 获取酒店住宿标准
     *
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getHotelStandard(OkHttpHelper.DefaultCallBack back, String tag) {
        // The array is empty, so the server works out the standard from the session and not from
        // any request field.
        Param[] params = new Param[]{};
        OkHttpHelper.post(ApiConfig.SERVER_IP + "HotelStandard/GetHotelStandard", params, back, tag);
    }




    /**
     * 更新参数
     *
     * @param paramName  参数名
     * @param paramValue 参数值
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void getSaveMode(String paramName, int paramValue, OkHttpHelper.DefaultCallBack back, String tag) {
        // The int is turned into text before it is posted; for example, 1 is sent as "1".
        Param[] params = new Param[]{
                new Param("ParamName", paramName),
                new Param("Paramvalue", "" + paramValue),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expparams/saveexpparam", params, back, tag);
    }

    /**
     * 删除消息
     *
     * @param ids          删除的消息Id
     * @param back         回调
     * @param tag          网络请求标记
     */
    public static void msgListDelete(String ids, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Ids", ids)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/delete", params, back, tag);
    }


    /**
     * 获取报销单表单信息
     *
     * @param action action
     * @param type   type
     * @param id     id
     * @param userId 用户Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getExpenseFormData(int action, int type, int id, String userId, OkHttpHelper.DefaultCallBack back, String tag) {
        // All ids are posted as text. Callers that have no record yet still send a number such as
        // "0", because an int cannot be empty.
        Param[] params = new Param[]{
                new Param("Action", action + ""),
                new Param("Type", type + ""),
                new Param("Id", id + ""),
                new Param("UserId", userId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFormData", params, back, tag);
    }


    /**
     * 报销单新建或复制新建
     *
     * @param params         请求参数
     * @param back           回调
     * @param tag            网络请求标记
     */
    public static void expensepostNew(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // The caller builds and owns the whole parameter array; nothing is added here.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/post", params, back, tag);
    }

    /**
     * 报销单修改
     *
     * @param params     请求参数
     * @param back       回调
     * @param tag        网络请求标记
     */
    public static void expensepostUpdateNew(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // This uses the same caller-built array as expensepostNew but posts to "put", so the array
        // has to identify an existing expense form.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/put", params, back, tag);
    }

    /**
     * 获取报销单表单信息
     *
     * @param action    action
     * @param type      type
     * @param id        id
     * @param taskId    任务Id
     * @param gridOrder gridOrder
     * @param procId    流程Id
     * @param flowGuid  flowGuid
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void getExpenseFormData(int action, int type, int id, int taskId, int gridOrder, String procId, String flowGuid, OkHttpHelper.DefaultCallBack back, String tag) {
        // This overload adds the workflow context (task, grid order, process and flow) to the
        // plain form lookup. It posts to the same GetFormData path as the four-argument version.
        Param[] params = new Param[]{
                new Param("Action", action + ""),
                new Param("Type", type + ""),
                new Param("Id", id + ""),
                new Param("TaskId", taskId + ""),
                new Param("GridOrder", gridOrder + ""),
                new Param("ProcId", procId),
                new Param("FlowGuid", flowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetFormData", params, back, tag);
    }

    /**
     * 新增费用
     * @param params         请求参数
     * @param back           回调
     * @param tag            网络请求标记
     */
    public static void expuserpostThree(Param[] params, OkHttpHelper.DefaultCallBack back, String tag) {
        // The array is passed through unchanged, as in the other pass-through posts.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/InsertExp", params, back, tag);
    }



    /**
     * 获取费用标准
     *
     * @param expenseCode   费用类型
     * @param expenseDate   费用日期
     * @param travelTag     travelTag
     * @param cityCode      cityCode
     * @param cityType      cityType
     * @param locationId    locationId
     * @param branchId      branchId
     * @param checkInDate   checkInDate
     * @param allowanceFromDate 开始日期
     * @param allowanceToDate 结束日期
     * @param userId        申请者
     * @param travelUserId  travelUserId
     * @param expUserId     expUserId
     * @param back     回调
     * @param tag      网络请求标记
     */
    public static void getExpenseStd(String expenseCode, String expenseDate, String travelTag, String cityCode, int cityType, String locationId,
                                     String branchId, String checkInDate,String allowanceFromDate,String allowanceToDate, String userId, String travelUserId, int expUserId, OkHttpHelper.DefaultCallBack back, String tag) {
        // userId is sent twice, as RequestUserId and as UserId. The traveller and expense-user ids
        // are sent in their own fields.
        Param[] params = new Param[]{
                new Param("ExpenseCode", expenseCode),
                new Param("ExpenseDate", expenseDate),
                new Param("Tag", travelTag),
                new Param("CityCode", cityCode ),
                new Param("CityType", cityType+""),
                new Param("LocationId", locationId),
                new Param("BranchId", branchId),
                new Param("RequestUserId", userId),
                new Param("CheckInDate", checkInDate),
                new Param("UserId", userId),
                new Param("AllowanceFromDate", allowanceFromDate),
                new Param("AllowanceToDate", allowanceToDate),
                new Param("TravelUserId", travelUserId),
                new Param("ExpUserId", expUserId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/GetExpStdV2", params, back, tag);
    }


    /**
     * 验证发票号码
     *
     * @param type      费用类型
     * @param id        费用ID
     * @param invoiceNo 发票号码
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void checkInvoiceNo(String type, String id, String invoiceNo, OkHttpHelper.DefaultCallBack back, String tag) {
        // Type and Id are already strings here and are forwarded as they are, with no conversion.
        Param[] params = new Param[]{
                new Param("Type", type),
                new Param("Id", id),
                new Param("InvoiceNo", invoiceNo),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "expuser/CheckInvoiceNo", params, back, tag);
    }


    /**
     * 提交任务前验证发票
     *
     * @param taskId   任务ID
     * @param expId    费用Id
     * @param invoices 发票
     * @param back     回调
     * @param tag      网络请求标记
     */
    public static void checkInvoice(String taskId, String expId, String invoices, OkHttpHelper.DefaultCallBack back, String tag) {
        // The invoices string goes to the server as one value, so any list it holds must already
        // be joined by the caller.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
                new Param("ExpId", expId),
                new Param("Invoices", invoices)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "XbxInvoice/InvoiceCheckBeforeSubmit", params, back, tag);
    }



    /**
     * 任务下一步
     *
     * @param comment    审批意见
     * @param flowCode   审批流Code
     * @param flowGuid   审批流GUID
     * @param taskId     任务ID
     * @param procId     流程ID
     * @param formData   表单数据
     * @param expIds     费用ID组
     * @param commonField 特殊控件使用字段
     * @param back       回调
     * @param tag        网络请求标记
     * @param amount     申请金额和ContGridOrder，两项都传入时才使用
     */
    public static void bpmDirect(String comment, String flowCode, String flowGuid, int taskId, int procId, String formData, String expIds, String commonField, OkHttpHelper.MsgCallBack back, String tag,String... amount) {
        // Fee, contract and advance numbers are not passed in separately; they are read out of
        // formData under the keys "FeeNumber", "ContractAppNumber" and "AdvanceNumber", so
        // formData must already carry them.
        Param[] params = new Param[]{
                 new Param("Comment", comment),
                 new Param("FlowCode", flowCode),
                 new Param("FlowGuid", flowGuid),
                 new Param("TaskId", taskId + ""),
                 new Param("ProcId", procId + ""),
                 new Param("FormData", formData),
                 new Param("ExpIds", expIds),
                 new Param("CommonField", commonField),
                 new Param("FeeNumber", CommonMethodUtil.getFileValue(formData, "FeeNumber")),
                 new Param("ContractNumber", CommonMethodUtil.getFileValue(formData,"ContractAppNumber")),
                 new Param("AdvanceNumber",CommonMethodUtil.getFileValue(formData,"AdvanceNumber")),
                 new Param("Amount",amount != null && amount.length == 2 ? amount[0] : ""),
                 new Param("ContGridOrder", amount != null && amount.length == 2 ? amount[1] : ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Direct", params, back, tag);
    }




    /**
     * 验证费用计划度
     *
     * @param taskId                   任务ID
     * @param expenseCatCode           费用号
     * @param expenseCode              费用类型
     * @param expenseType              费用二级ID
     * @param costCenterId             费用分配
     * @param costCenter               成本中心
     * @param amount                   申请金额
     * @param expIds                   关联费用
     * @param flowCode                 流程号
     * @param projId                   项目Id
     * @param projName                 项目名称
     * @param advanceTaskId            借款任务
     * @param otherTaskId              核销任务
     * @param otherFlowCode            核销关联流程
     * @param userId                   userId
     * @param requestorDate            申请日期
     * @param back                     回调
     * @param tag                      网络请求标记
     */
    public static void laimLimitJudge(int taskId, String expenseCatCode, String expenseCode, String expenseType, int costCenterId, String costCenter,
                                      String amount, String expIds, String flowCode, int projId, String projName, String advanceTaskId, String otherTaskId, String otherFlowCode,
                                      String userId, String requestorDate, OkHttpHelper.DefaultCallBack back, String tag) {
        // This shorter overload fills the project-activity and payment fields with fixed defaults:
        // "0" for the two activity levels and "" for their names, the payment details, the payment
        // type and the related contract number.
        laimLimitJudge( taskId,  expenseCatCode, expenseCode, expenseType,  costCenterId,  costCenter,  amount,  expIds,  flowCode,  projId,  projName,  advanceTaskId,  otherTaskId,  otherFlowCode,
                userId, "0", "", "0", "", "", "", "", requestorDate, back,tag);
    }
    public static void laimLimitJudge(int taskId, String expenseCatCode, String expenseCode, String expenseType, int costCenterId, String costCenter,
                                      String amount, String expIds, String flowCode, int projId, String projName, String advanceTaskId, String otherTaskId, String otherFlowCode,
                                      String userId,String projectActivityLv1,String projectActivityLv1Name,String projectActivityLv2,String projectActivityLv2Name,String paymentExpDetails,
                                      String paymentType,String relateContNo,String requestorDate, OkHttpHelper.DefaultCallBack back, String tag) {
        // Both overloads and laimLimitJudges post to the same ClaimLimit endpoint; they differ
        // only in which fields they fill.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("ExpenseCatCode", expenseCatCode),
                new Param("ExpenseCode", expenseCode),
                new Param("ExpenseType", expenseType),
                new Param("CostCenterId", costCenterId + ""),
                new Param("CostCenter", costCenter + ""),
                new Param("Amount",amount),
                new Param("ExpIds", expIds),
                new Param("FlowCode", flowCode),
                new Param("ProjId", projId + ""),
                new Param("ProjName", projName),
                new Param("AdvanceTaskId", advanceTaskId),

                new Param("OtherTaskId", otherTaskId),
                new Param("OtherFlowCode", otherFlowCode),
                new Param("UserId", userId),
                new Param("ProjectActivityLv1", projectActivityLv1),
                new Param("ProjectActivityLv1Name", projectActivityLv1Name),
                new Param("ProjectActivityLv2", projectActivityLv2),
                new Param("ProjectActivityLv2Name", projectActivityLv2Name),
                new Param("PaymentExpDetails", paymentExpDetails),
                new Param("PaymentTyp", paymentType),
                new Param("RelateContNo", relateContNo),
                new Param("RequestorDate", requestorDate)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ClaimLimit/GetLimitOutput", params, back, tag);
    }

    /**
     * 验证费用计划度
     *
     * @param taskId                   任务ID
     * @param flowCode                 流程号
     * @param itemExpDetails           费用明细
     * @param back                     回调
     * @param tag                      网络请求标记
     */
    public static void laimLimitJudges(int taskId,  String flowCode,String itemExpDetails,OkHttpHelper.DefaultCallBack back, String tag) {
        // This checks limits using one serialized detail list instead of the single-line fields
        // that laimLimitJudge sends.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
                new Param("ItemExpDetails", itemExpDetails),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ClaimLimit/GetLimitOutput", params, back, tag);
    }









    /**
     * 验证业务招待费
     *
     * @param detailsJson 招待明细json
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void checkEntertainmentStatus(String detailsJson, OkHttpHelper.DefaultCallBack back, String tag) {
        // The details are sent as one JSON string, built by the caller.
        Param[] params = new Param[]{
                new Param("DetailsJson", detailsJson),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Entertainment/CheckEntertainmentStatus", params, back, tag);
    }

    /**
     * 验证币种
     *
     * @param taskIds    任务ID组字符串
     * @param currencyCode 币种
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void checkCurrencyCodeWithLoan(String taskIds, String currencyCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // The task ids travel as one string, so the caller joins them before calling.
        Param[] params = new Param[]{
                new Param("TaskIds", taskIds),
                new Param("CurrencyCode", currencyCode),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Advance/CheckAdvanceCurrencyCode", params, back, tag);
    }



    /**
     * 用户部门是否为当前项目部门
     *
     * @param departmentId 部门编号
     * @param projectId    项目编号
     * @param back         回调
     * @param tag          网络请求标记
     */
    public static void getProjIsExistDepartment(int departmentId, int projectId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("DepartmentId", departmentId + ""),
                new Param("ProjectId", projectId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "proj/GetProjIsExistDepartment", params, back, tag);
    }



    /**
     * 根据任务Id获取任务号
     *
     * @param taskId 任务编号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getTaskIdString(int taskId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/GetTaskIdString", params, back, tag);
    }

    /**
     * 获取客户列表
     *
     * @param name 搜索参数
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getClients(String name, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        // Paging values are sent as text. For example, page 1 with size 20 sends "1" and "20".
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClientList", params, back, tag);
    }

    /**
     * This takes the same fields as getClients but posts to the per-user list path, so the server
     * narrows the results by the current user.
     */
    public static void getClientsByUserId(String name, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClientListByUserId", params, back, tag);
    }

    /**
     * 获取客户详情
     *
     * @param id   客户Id
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getClientbyId(int id, OkHttpHelper.DefaultCallBack back, String tag) {
        // The client id is sent as its decimal text.
        Param[] params = new Param[]{
                new Param("Id", id + ""),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/GetClient", params, back, tag);
    }

    /**
     * This saves a client. Each field, including the invoice and sales fields, is forwarded as
     * given.
     */
    public static void saveClient(int id, String code, String name, String contacts, String telephone, String email, String address, String postCode,
                                  String invCorpName, String invTaxpayerId, String invBankName, String invBankAccount, String invTelephone, String invAddress,String salesId,String salesName, OkHttpHelper.DefaultCallBack back, String tag) {
        // The taxpayer key is spelled "InvTaxpayerID" with a capital D, while the Java argument is
        // invTaxpayerId.
        Param[] params = new Param[]{
                new Param("Id", id + ""),
                new Param("Code", code),
                new Param("Name", name),
                new Param("Contacts", contacts ),
                new Param("Telephone", telephone),
                new Param("Email", email),
                new Param("Address", address),
                new Param("PostCode", postCode),
                new Param("InvCorpName", invCorpName),
                new Param("InvTaxpayerID", invTaxpayerId),
                new Param("InvBankName", invBankName),
                new Param("InvBankAccount", invBankAccount),
                new Param("InvTelephone", invTelephone),
                new Param("InvAddress", invAddress),
                new Param("SalesId", salesId),
                new Param("SalesName", salesName),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/SaveClient", params, back, tag);
    }

    /**
     * This deletes a client by id. Only the id is sent.
     */
    public static void deleteClient(int id, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("Id", id + ""),

        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "client/DeleteClient", params, back, tag);
    }

    /**
     * 通过扫码获取任务信息
     *
     * @param taskId 任务编号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void openFormByQRCode(String taskId, OkHttpHelper.DefaultCallBack back, String tag) {
        // The task id comes from a scanned code, so it is kept as a string and sent without
        // parsing.
        Param[] params = new Param[]{
                new Param("TaskId", taskId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "task/ScanQRCode_V2", params, back, tag);
    }

    /**
     * /MasterData/GetMasterDataList
     * 获取主数据列表
     *
     * @param name  名称
     * @param masterId  选项Id
     * @param back 回调
     * @param tag  网络请求标记
     */
    public static void getMasterList(String name, int masterId, int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        // This is the same paging pattern as the client lists, with MasterId choosing which
        // master-data set is searched.
        Param[] params = new Param[]{
                new Param("Name", name),
                new Param("MasterId", masterId + ""),
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MasterData/GetMasterDataList", params, back, tag);
    }

    /**
     * 获取手机联系人信息
     *
     * @param mobContacts 手机联系人集
     * @param back        回调
     * @param tag         网络请求标记
     */
    public static void getMobContacts(String mobContacts, OkHttpHelper.DefaultCallBack back, String tag) {
        // All contacts go in one string field, built by the caller.
        Param[] params = new Param[]{
                new Param("MobContacts", mobContacts),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "UserMobComtact/GetMobContacts", params, back, tag);
    }

    /**
     * 获取用户联系信息
     *
     * @param userId    用户Id
     * @param companyId 公司Id
     * @param back      回调
     * @param tag       网络请求标记
     */
    public static void getMbrsInfo(String userId, String companyId, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("UserId", userId),
                new Param("CompanyId", companyId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/GetUserMobContact", params, back, tag);
    }

    /**
     * 删除所有
     *
     * @param companyId 公司Id
     * @param back  回调
     * @param tag   网络请求标记
     */
    public static void deleteAllRemind(int companyId, OkHttpHelper.DefaultCallBack back, String tag) {
        // This removes every reminder for the company id, not for a single user.
        Param[] params = new Param[]{
                new Param("CompanyId", companyId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "MsgHist/DeleteAll", params, back, tag);
    }

    /**
     * 获取携程设置
     */
    public static void getCtripSetting(OkHttpHelper.DefaultCallBack back, String tag) {
        // This uses GET with no parameters, unlike most calls here, which use POST.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "CtripSetting/Get",back, tag);
    }

    /**
     * 保存携程设置
     */
    public static void saveCtripSetting(int id, int relateTravelForm, int unifiedBooking, int accomStandard, int flightPeople,int flightDeptDate,int flightFromCity,int flightToCity, OkHttpHelper.DefaultCallBack back, String tag) {
        // Every setting is an int and is sent as text, such as "0" or "1". The order of the array
        // does not follow the order of the method arguments, but each value is sent under its own
        // key.
        Param[] params = new Param[]{
                new Param("Id", id + ""),
                new Param("RelateTravelForm", relateTravelForm + ""),
                new Param("UnifiedBooking", unifiedBooking + ""),
                new Param("AccomStandard", accomStandard + ""),
                new Param("FlightDeptDate", flightDeptDate + ""),
                new Param("FlightFromCity", flightFromCity + ""),
                new Param("FlightPeople", flightPeople + ""),
                new Param("FlightToCity", flightToCity + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "CtripSetting/Save",params, back, tag);
    }

    /**
     * 获取支付详情列表
     *
     * @param pageIndex  页数
     * @param pageSize   每页条数
     * @param strTaskId  任务Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getBeiJingBankDetails(int pageIndex, int pageSize, String strTaskId, OkHttpHelper.DefaultCallBack back, String tag) {

        // The sort is fixed to TaskId descending, so callers cannot change the order.
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("OrderBy", "TaskId"),
                new Param("IsAsc", "desc"),
                new Param("StrTaskId", strTaskId),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/GetUnpaidCV2", params, back, tag);
    }

    /**
     * 获取支付进度列表
     *
     * @param status  状态
     * @param pageIndex  页数
     * @param pageSize   每页条数
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void payProgress(int pageIndex, int pageSize, String status, OkHttpHelper.DefaultCallBack back, String tag) {

        // Status is passed through as text. The caller decides which value selects which list.
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
                new Param("Status", status),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/GetXbxPayHist", params, back, tag);
    }

    /**
     * 发起支付
     * @param input  json数据
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void beijingPay(String input, OkHttpHelper.DefaultCallBack back, String tag) {
        // The whole payment request is one JSON string under the lowercase key "input".
        Param[] params = new Param[]{
                new Param("input", input),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Pay", params, back, tag);
    }

    /**
     * 查询支付状态信息
     * @param taskId            任务ID
     * @param type              类型 1,2,3
     * @param orderSerialNo     订单号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void checkStatus(int type, int taskId, String orderSerialNo, OkHttpHelper.DefaultCallBack back, String tag) {
        // The same two parameters are sent whatever the type; type only chooses the path.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("OrderSerialNo", orderSerialNo),
        };
        String path = "";
        switch (type){
            // Type 1 queries a single transfer.
            case 1:path = "bpm/QuerySingleTra";
                break;
            // Type 2 queries a multi-transfer.
            case 2:path = "bpm/QueryMultiTra";
                break;
            // Type 3 queries a distributed multi-transfer.
            case 3:path = "bpm/QueryDisMultiTra";
                break;
        }
        OkHttpHelper.post(ApiConfig.SERVER_IP + path, params, back, tag);
    }

    /**
     * 重新支付
     * @param taskId            任务ID
     * @param flowCode          流程号
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void payAgain(int taskId, String flowCode, OkHttpHelper.DefaultCallBack back, String tag) {
        // A payment is retried using only the task and its flow code.
        Param[] params = new Param[]{
                new Param("TaskId", taskId + ""),
                new Param("FlowCode", flowCode),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/PayAgain", params, back, tag);
    }

    /**
     * 拒绝用户
     * @param userId 用户Id
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void rejectUser(int userId, OkHttpHelper.DefaultCallBack back, String tag){
        // The user id is sent as its decimal text.
        Param[] params = new Param[]{
                new Param("UserId", userId + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "user/Reject", params, back, tag);
    }

    /**
     * 公务卡列表
     * @param back   回调
     * @param tag    网络请求标记
     */
    public static void getInvoiceList(OkHttpHelper.DefaultCallBack back, String tag) {
        // This fetches the card list over GET with no paging.
        OkHttpHelper.get(ApiConfig.SERVER_IP + "CoCard/GetCoCardList", back, tag);
    }

    /**
     * The paged overload uses POST to the V2 path; the version without arguments uses GET to the
     * original path.
     */
    public static void getInvoiceList(int pageIndex, int pageSize, OkHttpHelper.DefaultCallBack back, String tag) {
        Param[] params = new Param[]{
                new Param("PageIndex", pageIndex + ""),
                new Param("PageSize", pageSize + ""),
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "CoCard/GetCoCardListV2", params, back, tag);
    }

    // ---- from NetAPI.10.java ----
    /**
     * Api接口
     */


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

    // ---- from NetAPI.11.java ----
    /**
     * <p>类描述：对服务器进行访问的API接口 </p>
     */


    /**
     * 获取差旅申请单列表
     */
    public static void getTravelFormsList(int PageIndex,
                                          int PageSize,
                                          String TaskId,
                                          int Type,
                                          String UserId,
                                          String FlowGuid,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // Paging and type values are ints turned into decimal text. For example, PageIndex 1
        // becomes "1". String ids are passed through unchanged.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        // Every request in this class builds its URL by joining a base setting from ApiConfig with
        // a route path. The base must therefore end in a way that lets the route be appended
        // directly.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TravelApp/GetTravelForms", params, callback, TAG);
    }

    /**
     * 获取费用申请单列表
     */
    public static void getFeeList(int PageIndex,
                                  int PageSize,
                                  String TaskId,
                                  int Type,
                                  String UserId,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        // This overload is told apart from the one below only by its parameter list: int, int,
        // String, int, String versus int, int, String, String. Adding or removing an argument can
        // change which overload a call site binds to.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        // The response is delivered asynchronously through callback. TAG is forwarded so that the
        // helper can group the request with others under the same tag.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetFeeForms", params, callback, TAG);
    }

    /**
     * 获取可关联的费用申请单列表
     *
     * @param PageIndex
     * @param PageSize
     * @param CostCenterId
     * @param Search
     */
    public static void getFeeList(int PageIndex,
                                  int PageSize,
                                  String CostCenterId,
                                  String Search,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        // Here the two Strings carry a cost center id and a search text, not a task id and a user
        // id.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("CostCenterId", CostCenterId),
                new OkHttpClientManager.Param("Search", Search)
        };
        // This is the list of related fee forms, and its route is separate from the fee form list
        // above.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Fee/GetRelevancyFeeAppList", params, callback, TAG);
    }

    /**
     * 百旺云是否开启
     *
     * @param callback
     * @param TAG
     */
    public static void baiwCloudIsOpen(OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // An empty Param array is passed rather than null, so the request still has a body with no
        // fields.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "BaiWCloud/IsOpen", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取微信卡包AccessToken
     *
     * @param callback
     * @param TAG
     */
    public static void getWXAccessToken(OkHttpHelper.DefaultCallBack callback,
                                        String TAG) {
        // The request sends no fields, so whatever identity the server needs has to come from the
        // shared HTTP client state, not from this call.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WeiXinCard/GetAccessToken", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取微信卡包Api_Ticket
     *
     * @param callback
     * @param TAG
     */
    public static void getWXApiTicket(OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        // Like the access token call, this sends an empty Param array.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WeiXinCard/GetApiTicket", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 保存微信发票卡包数据
     *
     * @param invs
     * @param callback
     * @param TAG
     */
    public static void saveWXCard(String invs,
                                  OkHttpHelper.DefaultCallBack callback,
                                  String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("invs", invs)
        };
        // This card save goes to FILE_SERVER_IP, not SERVER_IP, unlike most calls in this class.
        // Keep that base if the route is moved, because the two bases are separate settings.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "WeiXinCard/Save", params, callback, TAG);
    }

    /**
     * 获取采购记录
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param Type
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getPurchases(int PageIndex,
                                    int PageSize,
                                    String Name,
                                    int Type,
                                    String UserId,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // Name is a filter text. Type and the paging ints are sent as decimal strings.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("Type", Type + ""),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Purchase/GetPurchases", params, callback, TAG);
    }

    /**
     * 获取分支机构的核算体系
     *
     * @param callback
     * @param TAG
     */
    public static void getBranchStdSet(OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // This sends no fields, so the result does not depend on any argument from the caller.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetBranchStdSet", new OkHttpClientManager.Param[]{}, callback, TAG);
    }

    /**
     * 获取分支机构数据
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getBranchData(int PageIndex,
                                     int PageSize,
                                     String Name,
                                     OkHttpHelper.DefaultCallBack callback,
                                     String TAG) {
        // Paging values are sent as decimal strings and Name as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Groupmbr/GetBranchPageData", params, callback, TAG);
    }

    /**
     * 获取指定分支机构的标准设置
     *
     * @param branchid
     * @param callback
     * @param TAG
     */
    public static void getStdSet(int branchid,
                                 OkHttpHelper.DefaultCallBack callback,
                                 String TAG) {
        // branchid is an int, so this call always sends a value, with 0 sent as "0".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("branchid", branchid + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Std/GetAllSet", params, callback, TAG);
    }

    /**
     * 获取代报销发票列表
     *
     * @param PageIndex
     * @param PageSize
     * @param StartTime
     * @param EndTime
     * @param InvoiceCode
     * @param InvoiceNumber
     * @param PurchaserName
     * @param SalesName
     * @param InvoiceType
     * @param status
     * @param ExpenseCode
     * @param Source
     * @param callback
     * @param TAG
     */
    public static void getInvManagerList(int PageIndex,
                                         int PageSize,
                                         String StartTime,
                                         String EndTime,
                                         String InvoiceCode,
                                         String InvoiceNumber,
                                         String PurchaserName,
                                         String SalesName,
                                         int InvoiceType,
                                         int status,
                                         String ExpenseCode,
                                         String Source,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        // InvoiceType and status are ints, so they are always sent. The string filters such as
        // StartTime, EndTime and the codes are forwarded exactly as given, with no date format
        // check here.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("StartTime", StartTime),
                new OkHttpClientManager.Param("EndTime", EndTime),
                new OkHttpClientManager.Param("InvoiceCode", InvoiceCode),
                new OkHttpClientManager.Param("InvoiceNumber", InvoiceNumber),
                new OkHttpClientManager.Param("PurchaserName", PurchaserName),
                new OkHttpClientManager.Param("SalesName", SalesName),
                new OkHttpClientManager.Param("InvoiceType", InvoiceType + ""),
                new OkHttpClientManager.Param("status", status + ""),
                new OkHttpClientManager.Param("ExpenseCode", ExpenseCode),
                new OkHttpClientManager.Param("Source", Source)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "XbxInvoice/GetXbxInvoice", params, callback, TAG);
    }

    /**
     * 查询发票卡包PDF地址
     *
     * @param InvoiceCode
     * @param InvoiceNumber
     * @param callback
     * @param TAG
     */
    public static void getWxCardPdfUrl(String InvoiceCode,
                                       String InvoiceNumber,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("InvoiceCode", InvoiceCode),
                new OkHttpClientManager.Param("InvoiceNumber", InvoiceNumber)
        };
        // The PDF lookup also uses FILE_SERVER_IP. The invoice code and number are sent as given,
        // with no check here for null or empty values.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "WeiXinCard/GetWeiXinPDF", params, callback, TAG);
    }

    /**
     * 上传文件（包括图像等）
     *
     * @param paramsName 参数名
     * @param files      文件
     * @param callback
     * @param TAG
     */
    public static void uploadImage(String[] paramsName,
                                   File[] files,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // This call passes parallel arrays of field names and files instead of Param pairs.
        // paramsName and files are handed on unchanged, so any pairing between their entries is
        // left to the OkHttpHelper.post overload that takes them.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "expuser/uploader", paramsName, files, callback, TAG);
    }

    /**
     * 上传发票
     *
     * @param paramsName
     * @param files
     * @param callback
     * @param TAG
     */
    public static void uploadInvoiceImage(String[] paramsName,
                                          File[] files,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // Invoice photos go to FILE_SERVER_IP, like the other file upload, and to a route separate
        // from the plain uploader. The names and files arrays are passed through exactly as
        // uploadImage passes them.
        OkHttpHelper.post(ApiConfig.FILE_SERVER_IP + "XbxInvoice/InvoicesFromPhotoV2", paramsName, files, callback, TAG);
    }

    /**
     * 获取假期类型
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getLeaveType(int PageIndex,
                                    int PageSize,
                                    String Name,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // This is the same paged name query shape as getAdvanceType and getBranchData.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "LeaveType/GetLeaveTypeList", params, callback, TAG);
    }

    /**
     * 获取预支类型
     *
     * @param PageIndex
     * @param PageSize
     * @param Name
     * @param callback
     * @param TAG
     */
    public static void getAdvanceType(int PageIndex,
                                      int PageSize,
                                      String Name,
                                      OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        // Paging is sent as decimal strings and Name as given.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("Name", Name)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "AdvanceType/GetAdvanceTypeList", params, callback, TAG);
    }

    /**
     * 获取指定合同
     *
     * @param TaskId
     * @param ContTaskId 合同TaskID
     * @param callback
     * @param TAG
     */
    public static void getContractByTaskId(int TaskId,
                                           int ContTaskId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        // ContTaskId is listed before TaskId here, the reverse of the parameter order in the
        // signature. Both ints become decimal strings, so 0 is sent as "0" and not left out.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ContTaskId", ContTaskId + ""),
                new OkHttpClientManager.Param("TaskId", TaskId + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetContractFormsByTaskId", params, callback, TAG);
    }

    /**
     * 获取用印申请数据
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getSealData(String TaskId,
                                   String ProcId,
                                   String FlowGuid,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // The three form data calls (seal, staff out and overtime) all send TaskId, ProcId and
        // FlowGuid. The matching configuration calls send only TaskId and ProcId.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Seal/GetSealData", params, callback, TAG);
    }

    /**
     * 获取自定义树型辅助资料
     *
     * @param parentId 父级ID
     * @param callback
     * @param TAG
     */
    public static void getTreeAuxiliaryData(String parentId,
                                            OkHttpHelper.DefaultCallBack callback,
                                            String TAG) {
        // Only parentId is sent, and each call returns one level of the tree below that parent.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("parentId", parentId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "TreeAuxiliaryItems/GetDate", params, callback, TAG);
    }

    /**
     * 获取用印配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getSealFormData(String TaskId,
                                       String ProcId,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // The configuration request omits FlowGuid. Unlike the data request, it sends only TaskId
        // and ProcId.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Seal/GetFormData", params, callback, TAG);
    }

    /**
     * 获取外勤申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getStaffOutData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StaffOut/GetStaffOutData", params, callback, TAG);
    }

    /**
     * 获取外勤配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getStaffOutFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "StaffOut/GetFormData", params, callback, TAG);
    }

    /**
     * 获取加班申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getOverTimeData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Overtime/GetOvertimeData", params, callback, TAG);
    }

    /**
     * 获取加班配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getOverTimeFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Overtime/GetFormData", params, callback, TAG);
    }

    /**
     * 获取会议申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getMeetingData(String TaskId,
                                      String ProcId,
                                      String FlowGuid,
                                      OkHttpHelper.DefaultCallBack callback,
                                      String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetMeetingData", params, callback, TAG);
    }

    /**
     * 获取会议配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getMeetingFormData(String TaskId,
                                          String ProcId,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetFormData", params, callback, TAG);
    }

    /**
     * 获取指定时间段内的会议室列表
     *
     * @param StartTime
     * @param EndTime
     * @param callback
     * @param TAG
     */
    public static void getMeetingRooms(String StartTime,
                                       String EndTime,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        // Times are sent as strings and their format is not checked here. The room list depends on
        // both ends of the range.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("StartTime", StartTime),
                new OkHttpClientManager.Param("EndTime", EndTime)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Meeting/GetMeetingRooms", params, callback, TAG);
    }

    /**
     * 当前登录用户进行抄送操作
     *
     * @param TaskId
     * @param Comment
     * @param UsersJson
     * @param callback
     * @param TAG
     */
    public static void bpmcc(String TaskId,
                             String Comment,
                             String UsersJson,
                             OkHttpHelper.MsgCallBack callback,
                             String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("Comment", Comment),
                new OkHttpClientManager.Param("UsersJson", UsersJson)
        };
        // This call takes a MsgCallBack instead of the DefaultCallBack used by the data queries.
        // The reply is therefore handled as a message result. UsersJson is sent as one
        // already-serialized string.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Cc", params, callback, TAG);
    }

    /**
     * 当前登录用户进行委托操作
     *
     * @param ProcId
     * @param Comment
     * @param UsersJson
     * @param callback
     * @param TAG
     */
    public static void bpmDelegate(String ProcId,
                                   String Comment,
                                   String UsersJson,
                                   OkHttpHelper.MsgCallBack callback,
                                   String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("Comment", Comment),
                new OkHttpClientManager.Param("UsersJson", UsersJson)
        };
        // Delegation is keyed by ProcId, not by TaskId as the copy operation is. UsersJson is
        // forwarded as the caller built it.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "bpm/Delegate", params, callback, TAG);
    }

    /**
     * 款项与发票提醒
     *
     * @param Input
     * @param callback
     * @param TAG
     */
    public static void pressForMoneyAndInvoice(String Input,
                                               OkHttpHelper.DefaultCallBack callback,
                                               String TAG) {
        // Input is sent as a single field that holds the whole request content.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Input", Input)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Message/PressForMoneyAndInvoice", params, callback, TAG);
    }

    /**
     * 获取开票申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getInvoiceOutData(String TaskId,
                                         String ProcId,
                                         String FlowGuid,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetInvoiceOutData", params, callback, TAG);
    }

    /**
     * 获取开票申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getInvoiceOutFormData(String TaskId,
                                             String ProcId,
                                             OkHttpHelper.DefaultCallBack callback,
                                             String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetFormData", params, callback, TAG);
    }

    /**
     * 根据合同号获取发票
     *
     * @param TaskId
     * @param InvoiceTaskId
     * @param ContractNo
     * @param FlowCode
     * @param callback
     * @param TAG
     */
    public static void getInvoicesByContract(String TaskId,
                                             String InvoiceTaskId,
                                             String ContractNo,
                                             String FlowCode,
                                             OkHttpHelper.DefaultCallBack callback,
                                             String TAG) {
        // The same four fields are sent as for getInvoicesByContractInReceive, but to the invoice
        // route rather than the receive bill route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("InvoiceTaskId", InvoiceTaskId),
                new OkHttpClientManager.Param("ContractNo", ContractNo),
                new OkHttpClientManager.Param("FlowCode", FlowCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Invoice/GetContractInvoice", params, callback, TAG);
    }

    /**
     * 根据合同号获取收款单
     *
     * @param TaskId
     * @param InvoiceTaskId
     * @param ContractNo
     * @param FlowCode
     * @param callback
     * @param TAG
     */
    public static void getInvoicesByContractInReceive(String TaskId,
                                                      String InvoiceTaskId,
                                                      String ContractNo,
                                                      String FlowCode,
                                                      OkHttpHelper.DefaultCallBack callback,
                                                      String TAG) {
        // The field names are InvoiceTaskId and the others shared with the invoice lookup, but the
        // route returns receive bills.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("InvoiceTaskId", InvoiceTaskId),
                new OkHttpClientManager.Param("ContractNo", ContractNo),
                new OkHttpClientManager.Param("FlowCode", FlowCode)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ReceiveBill/GetContractReceiveBill", params, callback, TAG);
    }

    /**
     * 获取Cancellation申请数据
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getCanCellationData(String TaskId,
                                           String ProcId,
                                           String FlowGuid,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetCancellationData", params, callback, TAG);
    }

    /**
     * 获取Cancellation申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getCanCellationFormData(String TaskId,
                                               String ProcId,
                                               OkHttpHelper.DefaultCallBack callback,
                                               String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetFormData", params, callback, TAG);
    }

    /**
     * 获取可选的报销单据
     *
     * @param Name
     * @param FlowCode
     * @param PageIndex
     * @param PageSize
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getFormsList(String Name,
                                    String FlowCode,
                                    int PageIndex,
                                    int PageSize,
                                    String FlowGuid,
                                    OkHttpHelper.DefaultCallBack callback,
                                    String TAG) {
        // This sends FlowGuid in addition to the fields used by getOtherFormsList. Paging is sent
        // as decimal strings.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("FlowCode", FlowCode),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + ""),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Cancellation/GetReimbursement", params, callback, TAG);
    }

    /**
     * 获取可选的其他应用单据
     *
     * @param Name
     * @param FlowCode
     * @param PageIndex
     * @param PageSize
     * @param callback
     * @param TAG
     */
    public static void getOtherFormsList(String Name,
                                         String FlowCode,
                                         int PageIndex,
                                         int PageSize,
                                         OkHttpHelper.DefaultCallBack callback,
                                         String TAG) {
        // This is the same query as getFormsList without FlowGuid, and it goes to the PaymentApp
        // route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Name", Name),
                new OkHttpClientManager.Param("FlowCode", FlowCode),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "PaymentApp/GetAppForms", params, callback, TAG);
    }

    /**
     * 获取其他申请单
     *
     * @param TaskName
     * @param SerialNo
     * @param PageIndex
     * @param PageSize
     * @param callback
     * @param TAG
     */
    public static void getRengeOtherFormsList(String TaskName,
                                              String SerialNo,
                                              int PageIndex,
                                              int PageSize,
                                              OkHttpHelper.DefaultCallBack callback,
                                              String TAG) {
        // The filters here are TaskName and SerialNo instead of Name and FlowCode.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskName", TaskName),
                new OkHttpClientManager.Param("SerialNo", SerialNo),
                new OkHttpClientManager.Param("PageIndex", PageIndex + ""),
                new OkHttpClientManager.Param("PageSize", PageSize + "")
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "ContractApp/GetSpecialFrom", params, callback, TAG);
    }

    /**
     * 获取用车申请
     *
     * @param TaskId
     * @param ProcId
     * @param FlowGuid
     * @param callback
     * @param TAG
     */
    public static void getWorkCardData(String TaskId,
                                       String ProcId,
                                       String FlowGuid,
                                       OkHttpHelper.DefaultCallBack callback,
                                       String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId),
                new OkHttpClientManager.Param("FlowGuid", FlowGuid)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WorkCard/GetWorkCardData", params, callback, TAG);
    }

    /**
     * 获取用车申请配置数据
     *
     * @param TaskId
     * @param ProcId
     * @param callback
     * @param TAG
     */
    public static void getWorkCardFormData(String TaskId,
                                           String ProcId,
                                           OkHttpHelper.DefaultCallBack callback,
                                           String TAG) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("TaskId", TaskId),
                new OkHttpClientManager.Param("ProcId", ProcId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "WorkCard/GetFormData", params, callback, TAG);
    }

    /**
     * 获取每日标志数
     *
     * @param ScheduleDate
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getScheduleByMonth(String ScheduleDate,
                                          String UserId,
                                          OkHttpHelper.DefaultCallBack callback,
                                          String TAG) {
        // ScheduleDate is sent as a string and its format is not checked here.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ScheduleDate", ScheduleDate),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        // The path literal is used exactly as written, including every character inside the
        // quotes, so any edit to it changes which server route is requested.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetDays ", params, callback, TAG);
    }

    /**
     * 获取指定日期的日程计划列表
     *
     * @param ScheduleDate
     * @param UserId
     * @param callback
     * @param TAG
     */
    public static void getScheduleByDay(String ScheduleDate,
                                        String UserId,
                                        OkHttpHelper.DefaultCallBack callback,
                                        String TAG) {
        // This uses the same two fields as getScheduleByMonth but a different route.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("ScheduleDate", ScheduleDate),
                new OkHttpClientManager.Param("UserId", UserId)
        };
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/GetScheduleDays", params, callback, TAG);
    }

    /**
     * 新建日程计划
     *
     * @param entity
     * @param callback
     * @param TAG
     */
    public static void newSchedule(ScheduleEntity entity,
                                   OkHttpHelper.DefaultCallBack callback,
                                   String TAG) {
        // The numeric getters are joined with "" so each value goes out as its decimal text. For
        // example, a ProjId of 12 becomes "12". Plain String getters are passed as returned, so a
        // null field reaches Param unchanged.
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("Subject", entity.getSubject()),
                new OkHttpClientManager.Param("Address", entity.getAddress()),
                new OkHttpClientManager.Param("StartTime", entity.getStartTime()),
                new OkHttpClientManager.Param("EndTime", entity.getEndTime()),
                new OkHttpClientManager.Param("NotifyUserId", entity.getNotifyUserId()),
                new OkHttpClientManager.Param("NotifyUserName", entity.getNotifyUserName()),
                new OkHttpClientManager.Param("IsPrivate", entity.getIsPrivate() + ""),
                new OkHttpClientManager.Param("ProjId", entity.getProjId() + ""),
                new OkHttpClientManager.Param("ProjName", entity.getProjName()),
                new OkHttpClientManager.Param("ProjMgrUserId", entity.getProjMgrUserId() + ""),
                new OkHttpClientManager.Param("ProjMgr", entity.getProjMgr()),
                new OkHttpClientManager.Param("ClientId", entity.getClientId() + ""),
                new OkHttpClientManager.Param("ClientName", entity.getClientName()),
                new OkHttpClientManager.Param("SupplierId", entity.getSupplierId() + ""),
                new OkHttpClientManager.Param("SupplierName", entity.getSupplierName()),
                new OkHttpClientManager.Param("Remark", entity.getRemark()),
                new OkHttpClientManager.Param("Attachments", entity.getAttachments())
        };
        // Schedule creation is a single POST built from the entity's current getter values. Later
        // changes to the entity do not affect a request that has already been built.
        OkHttpHelper.post(ApiConfig.SERVER_IP + "Schedule/InsertSchedule", params, callback, TAG);
    }

    // ---- from NetAPI.12.java ----
    // Static helpers that post requests to the server for schedules, attendance, notices, purchasing,
    // performance, expenses, permissions, entertainment, vehicles and travel booking.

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

    // ---- from NetAPI.13.java ----
    /**
     * Static request builders for the server API. Each method packs its arguments into form
     * parameters, posts them under a fixed path and returns at once; the result arrives through back,
     * and tag is passed through unchanged with every request.
     */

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

    // ---- from NetAPI.14.java ----
    /**
     * 接口请求工具类
     *
     */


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
	 * @param key
	 * @param expenseCatCode
	 * @param expenseCode
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 * @param tag
	 */
	public static void getExpenseItems(String key, String expenseCatCode, String expenseCode, int pageIndex, int pageSize,
	                                   OkHttpHelper.DefaultCallBack callback, String tag) {
		String url = ApiConfig.SERVER_IP + "ExpTyp/GetPaginationDataOfExpenseItemsNonStruct";
		// Both codes are passed through as given, and paging values become decimal strings.
		Param[] params = new Param[]{
				new Param("Name", key),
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
