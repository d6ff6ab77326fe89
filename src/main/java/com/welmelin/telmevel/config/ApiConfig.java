package com.welmelin.telmevel.config;

/**
 * 服务器地址配置
 * The addresses come from the setting "telmevel.server" (a system property), which points the app
 * at this machine; with no setting they are the loopback address. The pages are under the same host. ApiAddressListener may replace
 * SERVER_IP at run time.
 */
public class ApiConfig {

    /**
     * Read once at class load; all three addresses start from this value and later property
     * changes have no effect.
     */
    private static final String HOST = System.getProperty("telmevel.server", "http://127.0.0.1:8080/");

    /** 接口地址 */
    public static String SERVER_IP = HOST;

    /** 文件上传地址 */
    public static String FILE_SERVER_IP = HOST;

    /** H5 页面地址 */
    public static String PAGE_SERVER_IP = HOST;
}
