/*
 * Manages system notices per user: counting unread ones, marking them read, paging, inserting and
 * deleting. All access goes through the notice DAO on BaseApplication's shared session.
 */
package app.db.manager;

import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.greendao.NoteBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 通知（系统消息）数据库管理类
 */
public class NoteManager {
    
    public static NoteManager instance;

    public static NoteManager getInstance() {
        if (instance == null) {
            synchronized (NoteManager.class) {
                instance = new NoteManager();
            }
        }
        return instance;
    }
    
    public int countUnread(int userId) {
        QueryBuilder<NoteBean> queryBuilder = BaseApplication.daoSession.getNoteBeanDao().queryBuilder();
        // Loads every notice of the user and counts in memory those whose IsRead is false, e.g. 3
        // read and 2 unread notices give 2.
        List<NoteBean> beans = queryBuilder.where(NoteBeanDao.Properties.userId.eq(userId)).list();
        int count = 0;
        for (NoteBean bean : beans) {
            if (!bean.getIsRead()) {
                count++;
            }
        }
        return count;
    }
    
    public void markAllRead(int userId) {
        // Each of the user's notices is updated with its own statement, including notices already
        // read.
        List<NoteBean> list = BaseApplication.daoSession.getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.userId.eq(userId)).list();
        for (NoteBean bean : list) {
            bean.setIsRead(true);
            BaseApplication.daoSession.getNoteBeanDao().update(bean);
        }
    }
    
    public void deleteByUser(int userId) {
        // One SQL delete removes all of the user's notices; cached objects stay in the session's
        // identity scope.
        BaseApplication.daoSession.getNoteBeanDao().queryBuilder().where(NoteBeanDao.Properties.userId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
    
    public List<NoteBean> loadNotePage(int userId, int pageSize, int page) {
        QueryBuilder<NoteBean> qb = BaseApplication.daoSession.getNoteBeanDao().queryBuilder();
        // Notices come newest time first, and page counts from 1, so pageSize 15 and page 2 skip
        // the first 15.
        qb.where(NoteBeanDao.Properties.userId.eq(userId)).orderDesc(NoteBeanDao.Properties.time).offset((page - 1) * pageSize).limit(pageSize);
        return qb.list();
    }
    
    public void insertNote(NoteBean noteBean) {
        // A null notice is ignored without any error.
        if (noteBean != null) {
            BaseApplication.daoSession.getNoteBeanDao().insert(noteBean);
        }
    }
    
    public void markAsRead(Long id) {
        NoteBean bean = BaseApplication.daoSession.getNoteBeanDao().load(id);
        bean.setIsRead(true);
        // save writes an update here, because the loaded bean already carries its key.
        BaseApplication.daoSession.getNoteBeanDao().save(bean);
    }

}
