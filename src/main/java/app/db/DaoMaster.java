package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galdedor.android.greendao.ChatBeanDao;
import com.galdedor.android.greendao.ChatUserBeanDao;
import com.galdedor.android.greendao.GreenAddressBeanDao;
import com.galdedor.android.greendao.GreenDistrictsBeanDao;
import com.galdedor.android.greendao.NoteBeanDao;

import i.a.a.d.f_2;
import i.a.a.e.d_2;

/**
 * GreenDAO主控类，管理数据库版本和DAO注册
 * 使用OpenHelper处理数据库创建和升级
 */
public class DaoMaster extends i.a.a.b_2 {
    /** 数据库Schema版本 */
    public static final int SCHEMA_VERSION = 6;

    /**
     * 创建所有表
     * @param db 数据库
     * @param ifNotExists 是否使用IF NOT EXISTS子句
     */
    public static void createAllTables(i.a.a.d.a_2 db, boolean ifNotExists) {
        // Each entity must appear here, in dropAllTables, in the constructor below and in
        // DaoSession, or its table or its session config goes missing.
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
    public static void dropAllTables(i.a.a.d.a_2 db, boolean ifExists) {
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
    public abstract static class OpenHelper extends i.a.a.d.b_2 {
        public OpenHelper(Context context, String name) {
            // Both helper constructors pass SCHEMA_VERSION, the same value the DaoMaster
            // constructor gives its base class.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(i.a.a.d.a_2 db) {
            // false means no IF NOT EXISTS clause, so this expects none of the tables to exist
            // yet.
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

        @Override
        public void a(i.a.a.d.a_2 db, int oldVersion, int newVersion) {
            // Every upgrade drops all tables, so all stored rows are lost and nothing is migrated.
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // 删除所有表并重建
            dropAllTables(db, true);
            // Calls OpenHelper.a(db) above, so tables are recreated only after all of them were
            // dropped.
            a(db);
        }
    }

    /**
     * 构造函数 - 使用SQLiteDatabase
     * @param db SQLiteDatabase实例
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new f_2(db));
    }

    /**
     * 构造函数 - 使用Database
     * @param db Database实例
     */
    public DaoMaster(i.a.a.d.a_2 db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads a config for each of these classes and throws NullPointerException for
        // any class not registered here.
        a(ChatBeanDao.class);
        a(ChatUserBeanDao.class);
        a(GreenAddressBeanDao.class);
        a(GreenDistrictsBeanDao.class);
        a(NoteBeanDao.class);
    }

    /**
     * 创建新的DaoSession
     * @return DaoSession实例
     */
    @Override
    public DaoSession c() {
        return new DaoSession(a, d_2.Session, c);
    }

    /**
     * 创建新的DaoSession，使用指定的标识作用域类型
     * @param type 标识作用域类型
     * @return DaoSession实例
     */
    @Override
    public DaoSession a(d_2 type) {
        return new DaoSession(a, type, c);
    }

    /**
     * 使用DevOpenHelper打开数据库并创建会话
     * @param context 上下文
     * @param name 数据库名称
     * @return DaoSession实例
     */
    public static DaoSession newDevSession(Context context, String name) {
        // DevOpenHelper is used, so a schema version change wipes existing data.
        i.a.a.d.a_2 db = new DevOpenHelper(context, name).b();
        return new DaoMaster(db).c();
    }
}
