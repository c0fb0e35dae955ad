/*
 * Holds one DAO per entity table, each bound to its own copy of the configuration that DaoMaster
 * prepared, so identity caches are not shared between sessions. The constructor clones and scopes
 * every config, builds the DAOs on those copies and registers them by entity class. That
 * registration lets the base session route generic entity calls to the right DAO. clearAllCaches
 * empties the five caches without touching stored rows.
 */
package app.db;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.bean.greenbean.GreenAddressBean;
import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.greendao.ChatBeanDao;
import com.galdedor.android.greendao.ChatUserBeanDao;
import com.galdedor.android.greendao.GreenAddressBeanDao;
import com.galdedor.android.greendao.GreenDistrictsBeanDao;
import com.galdedor.android.greendao.NoteBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * GreenDAO会话类，提供对所有实体DAO的访问
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, and their identity scopes are what
     * clearAllCaches empties.
     */
    public final DaoConfig chatBeanConfig;
    public final DaoConfig chatUserBeanConfig;
    public final DaoConfig greenAddressBeanConfig;
    public final DaoConfig greenDistrictsBeanConfig;
    public final DaoConfig noteBeanConfig;

    public final ChatBeanDao chatBeanDao;
    public final ChatUserBeanDao chatUserBeanDao;
    public final GreenAddressBeanDao greenAddressBeanDao;
    public final GreenDistrictsBeanDao greenDistrictsBeanDao;
    public final NoteBeanDao noteBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's map and from other
        // sessions. If DaoMaster did not register ChatBeanDao, get returns null and clone then
        // throws.
        chatBeanConfig = daoConfigMap.get(ChatBeanDao.class).clone();
        chatBeanConfig.initIdentityScope(type);

        chatUserBeanConfig = daoConfigMap.get(ChatUserBeanDao.class).clone();
        chatUserBeanConfig.initIdentityScope(type);

        greenAddressBeanConfig = daoConfigMap.get(GreenAddressBeanDao.class).clone();
        greenAddressBeanConfig.initIdentityScope(type);

        greenDistrictsBeanConfig = daoConfigMap.get(GreenDistrictsBeanDao.class).clone();
        greenDistrictsBeanConfig.initIdentityScope(type);

        noteBeanConfig = daoConfigMap.get(NoteBeanDao.class).clone();
        noteBeanConfig.initIdentityScope(type);

        // The DAOs are built only after every config is scoped, because each DAO takes its config
        // when it is constructed.
        chatBeanDao = new ChatBeanDao(chatBeanConfig, this);
        chatUserBeanDao = new ChatUserBeanDao(chatUserBeanConfig, this);
        greenAddressBeanDao = new GreenAddressBeanDao(greenAddressBeanConfig, this);
        greenDistrictsBeanDao = new GreenDistrictsBeanDao(greenDistrictsBeanConfig, this);
        noteBeanDao = new NoteBeanDao(noteBeanConfig, this);

        // Maps the entity class to its DAO, so the base session's generic insert, update, load and
        // delete calls on a ChatBean reach chatBeanDao.
        registerDao(ChatBean.class, chatBeanDao);
        registerDao(ChatUserBean.class, chatUserBeanDao);
        registerDao(GreenAddressBean.class, greenAddressBeanDao);
        registerDao(GreenDistrictsBean.class, greenDistrictsBeanDao);
        registerDao(NoteBean.class, noteBeanDao);
    }
    
    public void clearAllCaches() {
        // Only cached objects are dropped; entities already handed out stay as they are, and later
        // loads build new objects from the database rows.
        chatBeanConfig.clearIdentityScope();
        chatUserBeanConfig.clearIdentityScope();
        greenAddressBeanConfig.clearIdentityScope();
        greenDistrictsBeanConfig.clearIdentityScope();
        noteBeanConfig.clearIdentityScope();
    }

    public ChatBeanDao getChatBeanDao() {
        return chatBeanDao;
    }

    public ChatUserBeanDao getChatUserBeanDao() {
        return chatUserBeanDao;
    }

    public GreenAddressBeanDao getGreenAddressBeanDao() {
        return greenAddressBeanDao;
    }

    public GreenDistrictsBeanDao getGreenDistrictsBeanDao() {
        return greenDistrictsBeanDao;
    }

    public NoteBeanDao getNoteBeanDao() {
        return noteBeanDao;
    }

}
