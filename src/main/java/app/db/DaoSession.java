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

import i.a.a.c_2;
import i.a.a.e.d_2;

import java.util.Map;

/**
 * GreenDAO会话类，提供对所有实体DAO的访问
 */
public class DaoSession extends c_2 {

    /**
     * One config per entity; clearAllCaches must cover each of them.
     */
    public final i.a.a.f.a_2 chatBeanConfig;
    public final i.a.a.f.a_2 chatUserBeanConfig;
    public final i.a.a.f.a_2 greenAddressBeanConfig;
    public final i.a.a.f.a_2 greenDistrictsBeanConfig;
    public final i.a.a.f.a_2 noteBeanConfig;

    public final ChatBeanDao chatBeanDao;
    public final ChatUserBeanDao chatUserBeanDao;
    public final GreenAddressBeanDao greenAddressBeanDao;
    public final GreenDistrictsBeanDao greenDistrictsBeanDao;
    public final NoteBeanDao noteBeanDao;

    /**
     * daoConfigMap needs an entry for every DAO class below; a missing key makes get return null
     * and clone throw NullPointerException.
     */
    public DaoSession(i.a.a.d.a_2 db, d_2 type, Map<Class<? extends i.a.a.a_2<?, ?>>, i.a.a.f.a_2> daoConfigMap) {
        super(db);

        chatBeanConfig = daoConfigMap.get(ChatBeanDao.class).clone();
        // The scope type is set before the DAO below receives this config.
        chatBeanConfig.a(type);

        chatUserBeanConfig = daoConfigMap.get(ChatUserBeanDao.class).clone();
        chatUserBeanConfig.a(type);

        greenAddressBeanConfig = daoConfigMap.get(GreenAddressBeanDao.class).clone();
        greenAddressBeanConfig.a(type);

        greenDistrictsBeanConfig = daoConfigMap.get(GreenDistrictsBeanDao.class).clone();
        greenDistrictsBeanConfig.a(type);

        noteBeanConfig = daoConfigMap.get(NoteBeanDao.class).clone();
        noteBeanConfig.a(type);

        // DAOs are built only after all five configs are ready, and each gets this session as its
        // second argument.
        chatBeanDao = new ChatBeanDao(chatBeanConfig, this);
        chatUserBeanDao = new ChatUserBeanDao(chatUserBeanConfig, this);
        greenAddressBeanDao = new GreenAddressBeanDao(greenAddressBeanConfig, this);
        greenDistrictsBeanDao = new GreenDistrictsBeanDao(greenDistrictsBeanConfig, this);
        noteBeanDao = new NoteBeanDao(noteBeanConfig, this);

        // Pairs each entity class with its DAO; a new entity needs a line here as well.
        a(ChatBean.class, chatBeanDao);
        a(ChatUserBean.class, chatUserBeanDao);
        a(GreenAddressBean.class, greenAddressBeanDao);
        a(GreenDistrictsBean.class, greenDistrictsBeanDao);
        a(NoteBean.class, noteBeanDao);
    }
    
    /**
     * Covers exactly the five configs built in the constructor; a new entity's config must be
     * added here.
     */
    public void clearAllCaches() {
        chatBeanConfig.a();
        chatUserBeanConfig.a();
        greenAddressBeanConfig.a();
        greenDistrictsBeanConfig.a();
        noteBeanConfig.a();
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
