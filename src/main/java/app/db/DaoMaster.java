/*
 * Defines the schema version and the five entity tables, and creates or drops them as a group. It
 * registers each DAO class so that sessions can be built from it. An OpenHelper subclass opens the
 * SQLite file with SCHEMA_VERSION: on a new file onCreate builds every table, and DevOpenHelper
 * handles a version change by dropping and rebuilding all of them. A DaoMaster wraps an open
 * database and its per-DAO configs, and each newSession call turns those into a DaoSession.
 * newDevSession chains these steps: helper, writable database, master, session.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galdedor.android.greendao.ChatBeanDao;
import com.galdedor.android.greendao.ChatUserBeanDao;
import com.galdedor.android.greendao.GreenAddressBeanDao;
import com.galdedor.android.greendao.GreenDistrictsBeanDao;
import com.galdedor.android.greendao.NoteBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * GreenDAO主控类，管理数据库版本和DAO注册
 * 使用OpenHelper处理数据库创建和升级
 */
public class DaoMaster extends AbstractDaoMaster {
    /** 数据库Schema版本 */
    public static final int SCHEMA_VERSION = 6;

    /**
     * 创建所有表
     * @param db 数据库
     * @param ifNotExists 是否使用IF NOT EXISTS子句
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false this is a plain CREATE TABLE, so calling it on a database that
        // already holds any of these tables fails; pass true to make the call repeatable.
        ChatBeanDao.createTable(db, ifNotExists);
        ChatUserBeanDao.createTable(db, ifNotExists);
        GreenAddressBeanDao.createTable(db, ifNotExists);
        GreenDistrictsBeanDao.createTable(db, ifNotExists);
        NoteBeanDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     * @param db 数据库
     * @param ifExists 是否使用IF EXISTS子句
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table raises no error, so the upgrade path can also run on
        // a partly created database.
        ChatBeanDao.dropTable(db, ifExists);
        ChatUserBeanDao.dropTable(db, ifExists);
        GreenAddressBeanDao.dropTable(db, ifExists);
        GreenDistrictsBeanDao.dropTable(db, ifExists);
        NoteBeanDao.dropTable(db, ifExists);
    }

    /**
     * 数据库打开辅助类
     * 创建数据库时建立所有表
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform helper compares this version with the one stored in the file and calls
            // onUpgrade when the stored one is lower, e.g. a file at 5 opened with 6.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * 升级时删除所有表并重建的辅助类
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * No data is migrated, so every stored row in all five tables is lost on a schema version
         * change.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // 删除所有表并重建
            dropAllTables(db, true);
            // Calls OpenHelper.onCreate(db) above, so tables are recreated only after all of them
            // were dropped.
            onCreate(db);
        }
    }

    /**
     * 构造函数 - 使用SQLiteDatabase
     * @param db SQLiteDatabase实例
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * 构造函数 - 使用Database
     * @param db Database实例
     */
    public DaoMaster(Database db) {
        // Registering a DAO class builds its config from the entity metadata; DaoSession later
        // looks these configs up by class, so a DAO left out here makes session construction fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatBeanDao.class);
        registerDaoClass(ChatUserBeanDao.class);
        registerDaoClass(GreenAddressBeanDao.class);
        registerDaoClass(GreenDistrictsBeanDao.class);
        registerDaoClass(NoteBeanDao.class);
    }

    /**
     * 创建新的DaoSession
     * @return DaoSession实例
     */
    @Override
    public DaoSession newSession() {
        // With the Session identity scope, entities loaded through one session are cached and
        // reused by key within it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * 创建新的DaoSession，使用指定的标识作用域类型
     * @param type 标识作用域类型
     * @return DaoSession实例
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 使用DevOpenHelper打开数据库并创建会话
     * @param context 上下文
     * @param name 数据库名称
     * @return DaoSession实例
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call opens the database through a new helper and builds a fresh master and session;
        // nothing is cached here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
