/*
 * Holds the server's base address, every request address built from it, and the mutable session
 * and user values that screens read and write as shared static state. BASE_URL is read once, when
 * the class is first loaded, and each address constant is concatenated from it at that moment. The
 * property must therefore be set before any code touches this class; changing it later has no
 * effect. The session fields start empty or at fixed defaults and are overwritten in place, and
 * MainActivity treats an empty TOKEN as signed out.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * Server addresses and the session values the screens share. The server's address is the setting
 * "wuche.server" (a system property), so runs and tests point the app at a server on this machine.
 */
public class UrlContent {
    /**
     * Read from System.getProperty once at class initialization, falling back to the built-in
     * local default when the property is absent. The value must end with a slash, because every
     * path below is appended to it directly, as in BASE_URL + "user/info".
     */
    public static final String BASE_URL = System.getProperty("wuche.server", "http://localhost:8080/");

    /**
     * The client identity and salt are fixed constants, unlike BASE_URL, which can be changed
     * through the property.
     */
    public static final String CLIENT_ID = "wuche_shipper";
    public static final String CLIENT_SECRET = "wuche_shipper_secret";
    public static final String SALT = "wuche_shipper_upload";
    public static final String DEFAULT_BRANCH_CODE = "";

    //会话
    public static String TOKEN = "";
    public static String DEVICE_ID = "";
    public static String USER_CODE = "";
    /**
     * Not final, so a screen can replace the default for the length of the session.
     */
    public static String BRANCH_CODE = DEFAULT_BRANCH_CODE;
    public static String SECOND_UPLOAD_DETAIL = "";
    /**
     * Holds the same "yes"/"no" words that the GET_BRANCH_CODE_URL reply carries in
     * GetBranchCodeBean, and starts at "no".
     */
    public static String LOGIN_NEED_SMS = "no";
    //用户信息
    public static int AUTH_STATUS;
    public static String INDEPENDENT_CHECKOUT = "";
    public static String USER_PHONE = "";
    public static String STAFF_TYPE = "";
    public static String IS_TAX = "";
    public static String SIGN_TYPE = "";
    public static String CHOOSE_MAP = "0";
    public static String TEL_PHONE = "";
    public static String ID_EXPIRE = "";
    public static String PARTY_TYPE = "";
    public static String PAYMENT_TYPE = "";
    public static String ACCOUNTING = "1";
    public static String APPLY_FOR_MONEY = "1";
    public static String WITHDRAWAL_APPLICATION = "1";

    //页面与图片
    public static final String AGREEMENT_URL = BASE_URL + "agreement/";
    /**
     * Addresses ending in a slash take a suffix appended by the caller, as ReleaseSourceActivity
     * does with AGREEMENT_URL.
     */
    public static final String VERIFICATION_CODE_IMAGE_URL = BASE_URL + "captcha/";
    public static final String FORGET_UPLOAD_IMAGE_URL = BASE_URL + "upload/forget/";
    public static final String UPLOAD_IMAGE_URL = BASE_URL + "upload/image";

    //登录
    public static final String BRANCH_CODE_URL = BASE_URL + "branch/list";
    public static final String GET_BRANCH_CODE_URL = BASE_URL + "branch/loginSms";
    public static final String DUPLUCATE_VERIFICATION_URL = BASE_URL + "user/checkPhone";
    public static final String GET_VERIFICATION_CODE_URL = BASE_URL + "sms/send";
    public static final String LOGIN_URL = BASE_URL + "oauth/token";
    public static final String FORGET_PASSWORD_URL = BASE_URL + "user/forgetPassword";

    //用户
    public static final String USER_INFO_URL = BASE_URL + "user/info";
    public static final String MODIFY_INFO_URL = BASE_URL + "user/modify";
    public static final String CHANGE_PASSWORD_URL = BASE_URL + "user/password";
    public static final String MODIFY_PHONE_URL = BASE_URL + "user/phone";
    public static final String LOGOUT_CONDITIONS_URL = BASE_URL + "user/logoutConditions";
    public static final String CONFIRM_LOGOUT_URL = BASE_URL + "user/logout";
    public static final String FEEDBACK_URL = BASE_URL + "feedback";

    //路线与货源
    public static final String COMMON_ROUTE_URL = BASE_URL + "route";
    public static final String RELEASE_SOURCE_URL = BASE_URL + "goods/source";
    public static final String VEHICLE_TEAM_URL = BASE_URL + "team/list";
    public static final String DELETE_VEHICLE_TEAM_URL = BASE_URL + "team/delete";
    public static final String ADD_VEHICLE_TEAM_URL = BASE_URL + "team/add";
    public static final String CARRIER_GROUP_DRIVER_URL = BASE_URL + "team/drivers";

    //列表
    public static final String MESSAGE_URL = BASE_URL + "message";
    public static final String COMMENT_FORM_URL = BASE_URL + "comment/list";
    public static final String PAYEE_URL = BASE_URL + "staff";
    public static final String ADD_WORKERS_URL = BASE_URL + "staff/save";
    public static final String WAYBILL_LIST_URL = BASE_URL + "waybill/list";
    public static final String INVOICE_REQUEST_URL = BASE_URL + "invoice/waybills";

    //账户与认证
    public static final String BALANCE_URL = BASE_URL + "account/balance";
    public static final String FIELD_FROM_URL = BASE_URL + "certification/fields";
    public static final String CERTIFICATION_INFO_URL = BASE_URL + "certification/info";
    public static final String CERTIFICATION_URL = BASE_URL + "certification";
    public static final String BASIC_OCR_URL = BASE_URL + "ocr";
    public static final String DICT_URL = BASE_URL + "dict";
    public static final String UNLOADING_CONFIRM_URL = BASE_URL + "waybill/unloading";
}
