/*
 * Holds shared string values and a few process-wide settings that other classes read by name. Most
 * fields are final constants, while emptyText, the ORDER_* values, TASK_ONCE, defaultValue,
 * appState and limitValue are plain static fields that any class may reassign, with every later
 * reader seeing the new value until the process restarts.
 */
package app.api;

public class AppConstants {

    public static final String SHOW_MONEY = "show_money"; // 是否显示金额
    public static final String VIP_TIP = "vip_tip";
    public static final String TASK_TIP = "task_tip";
    public static final String OFFLINE_TIP = "offline_tip";
    public static final String OFFLINE_AGREE = "offline_agree";
    public static final String WITHDRAW_TIP = "withdraw_tip";

    /**
     * Final String constants like these are inlined at compile time into the classes that use
     * them, so editing a value here takes effect in those classes only after they are recompiled.
     */
    public static final String BIND_WX = "bindWX";
    public static final String DATA_WX = "DataWX";

    public static final String CHANGE_ID_STATE = "changeIdState";

    public static final String INFO = "info";
    public static final String CHAT = "chat";
    public static String emptyText = "";
    public static String ORDER_NAME = "order_name";
    public static String ORDER_CONTACT = "order_contact";
    public static String ORDER_CAR_NUM = "order_car_num";
    public static String TASK_ONCE = "task_once";

    public static final String PAY_WX = "payWX";
    public static final String UTDID = "utdid";
    public static final String PHONE_TYPE ="phonetype";
    public static final String CL_ID = "clId";
    public static final String VERSION = "version";
    public static final String PACKAGE_NAME = "pac";

    public static final String PAGE_TYPE = "pagetype";
    public static String defaultValue = "abc";

    public static final String ONE = "1";
    /**
     * appState starts at 0 and holds an int, while limitValue keeps its number as a String, so
     * callers must parse limitValue before any numeric comparison.
     */
    public static int appState=0;
    public static String limitValue = "100";
    /** app包名 **/
    public static final String APP_PACKAGE = "com.galdedor.android";
    public static final String API_PREFIX = "api";
    public static final String SIGN_SECRET = "SIGN_SECRET_HERE";
    public static final String IS_NOT_FIRST = "isNotFirst";
    public static final String IS_LOGIN = "isLogin";
    public static final String IS_NOT_FIRST_IN = "isNotFirstIn";
    public static final String WX_LOGIN_APPID = "wx_login_appid";
    public static final String URL_CASH = "url_cash";
    public static final String URL_HELP = "url_help";
    public static final String URL_USER = "url_user";
    public static final String URL_VERSION = "url_version";
    public static final String KEFU_QQ = "kefu_qq";
    public static final String IS_DEBUG = "isDebug";
    public static final String CLEAR_DB_DATE = "clearDbDate";
    public static final String REFRESH_MONEY="refresh_money";

    public static final String COMMEND_TITLE = "commendTitle";
}
