package app.db.manager;

import com.google.gson.Gson;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.greendao.NoteBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import i.a.a.g.o;

import java.util.List;

/**
 * 通知（系统消息）数据库管理类
 */
public class NoteManager {
    
    public static NoteManager instance;

    /**
     * Created on first call and reused afterwards.
     */
    public static NoteManager getInstance() {
        if (instance == null) {
            synchronized (NoteManager.class) {
                instance = new NoteManager();
            }
        }
        return instance;
    }
    
    public int countUnread(int userId) {
        o<NoteBean> queryBuilder = BaseApplication.daoSession.getNoteBeanDao().p();
        List<NoteBean> beans = queryBuilder.a(NoteBeanDao.Properties.userId.a(userId)).g();
        int count = 0;
        // Counts notes whose getIsRead() is false; no matches gives 0.
        for (NoteBean bean : beans) {
            if (!bean.getIsRead()) {
                count++;
            }
        }
        return count;
    }
    
    public void markAllRead(int userId) {
        List<NoteBean> list = BaseApplication.daoSession.getNoteBeanDao().p().a(NoteBeanDao.Properties.userId.a(userId)).g();
        // Each note is written separately, one call per row.
        for (NoteBean bean : list) {
            bean.setIsRead(true);
            BaseApplication.daoSession.getNoteBeanDao().n(bean);
        }
    }
    
    public void deleteByUser(int userId) {
        // Only the userId condition applies, so read and unread notes match alike.
        BaseApplication.daoSession.getNoteBeanDao().p().a(NoteBeanDao.Properties.userId.a(userId)).d().b();
    }
    
    public List<NoteBean> loadNotePage(int userId, int pageSize, int page) {
        List<NoteBean> listBean = BaseApplication.daoSession.getNoteBeanDao().o();
        new Gson().toJson(listBean);
        o<NoteBean> qb = BaseApplication.daoSession.getNoteBeanDao().p();
        // Pages count from 1: pageSize 15 and page 2 give (2 - 1) * 15 = 15.
        qb.a(NoteBeanDao.Properties.userId.a(userId)).b(NoteBeanDao.Properties.time).b((page - 1) * pageSize).a(pageSize);
        return qb.g();
    }
    
    public void insertNote(NoteBean noteBean) {
        // A null note is ignored without error.
        if (noteBean != null) {
            long id = BaseApplication.daoSession.getNoteBeanDao().h(noteBean);
            String aa = id + "";
        }
    }
    
    public void markAsRead(Long id) {
        NoteBean bean = BaseApplication.daoSession.getNoteBeanDao().k(id);
        bean.setIsRead(true);
        BaseApplication.daoSession.getNoteBeanDao().m(bean);
    }

}
