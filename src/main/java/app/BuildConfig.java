package app;

/**
 * 构建配置常量
 * 构建类型：release（发布版本）
 * 产品风味：abc
 */
public final class BuildConfig {
    /** 是否为调试模式 */
    public static final boolean DEBUG = false;

    /** 应用包名 */
    public static final String APPLICATION_ID = "com.galdedor.android";

    /** 构建类型：release（发布版） */
    public static final String BUILD_TYPE = "release";

    /** 产品风味（abc） */
    public static final String FLAVOR = "abc";

    /** 版本号（int类型） */
    public static final int VERSION_CODE = 110;

    /** 版本名称（String类型） */
    public static final String VERSION_NAME = "1.1.0";

    /** 日志是否启用 */
    public static final boolean LOG_ENABLED = false;
}
