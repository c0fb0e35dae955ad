/*
 * Keeps conversation rows, each holding a partner ObjectId, an owner, the last message state and
 * time, and an unread counter. upsertUser records a message for a partner and raises the counter
 * unless the message is marked read. clearUnread resets the counter, getUnreadCount sums it and
 * loadUserPage pages the list. All access goes through the DAO on BaseApplication's shared
 * session.
 */
package app.db.manager;

import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.greendao.ChatUserBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 单聊用户列表数据库管理类
 */
public class ChatUserManager {
    
    public static ChatUserManager instance;

    public static ChatUserManager getInstance() {
        if (instance == null) {
            synchronized (ChatUserManager.class) {
                instance = new ChatUserManager();
            }
        }
        return instance;
    }
    
    /**
     * Deletes by primary key; an id that has no row changes nothing.
     */
    public void deleteById(long id) {
        BaseApplication.daoSession.getChatUserBeanDao().deleteByKey(id);
    }
    
    public List<ChatUserBean> loadUserPage(int ownerId, int pageSize, int page) {
        QueryBuilder<ChatUserBean> qb = BaseApplication.daoSession.getChatUserBeanDao().queryBuilder();
        qb.where(ChatUserBeanDao.Properties.OwnerId.eq(ownerId));
        // Rows come most recent GetTime first, and page counts from 1, so pageSize 10 and page 2
        // return rows 11 to 20.
        qb.orderDesc(ChatUserBeanDao.Properties.GetTime).offset((page - 1) * pageSize).limit(pageSize);
        return qb.list();
    }
    
    /**
     * Sums UnReadSum over all of the owner's rows, e.g. counters 2, 0 and 5 give 7; an owner with
     * no rows gives 0.
     */
    public int getUnreadCount(int ownerId) {
        QueryBuilder<ChatUserBean> qb = BaseApplication.daoSession.getChatUserBeanDao().queryBuilder();
        qb.where(ChatUserBeanDao.Properties.OwnerId.eq(ownerId));
        int sum = 0;
        List<ChatUserBean> beans = qb.list();
        if (beans != null && beans.size() > 0) {
            for (ChatUserBean bean : beans) {
                sum += bean.getUnReadSum();
            }
        }
        return sum;
    }
    
    // 按ObjectId插入或更新；未读时累加未读数
    public void upsertUser(ChatUserBean newData, boolean isReaded) {
        QueryBuilder<ChatUserBean> qb = BaseApplication.daoSession.getChatUserBeanDao().queryBuilder();
        // The match is on ObjectId alone, not on owner, and only the first match's id is reused;
        // newData then replaces every column of that row.
        qb.where(ChatUserBeanDao.Properties.ObjectId.eq(newData.getObjectId()));
        List<ChatUserBean> list = qb.list();
        if (list.size() > 0) {
            if (isReaded) {
                newData.setId(list.get(0).getId());
                BaseApplication.daoSession.getChatUserBeanDao().update(newData);
            } else {
                newData.setId(list.get(0).getId());
                // Carries the stored counter forward plus one, e.g. 3 becomes 4. In the read
                // branch, newData's own UnReadSum is written instead.
                newData.setUnReadSum(list.get(0).getUnReadSum() + 1);
                BaseApplication.daoSession.getChatUserBeanDao().update(newData);
            }
        } else {
            if (isReaded) {
                BaseApplication.daoSession.getChatUserBeanDao().insert(newData);
            } else {
                // A new partner row starts with one unread message.
                newData.setUnReadSum(1);
                BaseApplication.daoSession.getChatUserBeanDao().insert(newData);
            }
        }
    }
    
    public void clearUnread(int objectId, int ownerId) {
        QueryBuilder<ChatUserBean> qb = BaseApplication.daoSession.getChatUserBeanDao().queryBuilder();
        // Both partner and owner must match, and every such row is reset to zero.
        qb.where(ChatUserBeanDao.Properties.ObjectId.eq(objectId), new WhereCondition[]{ChatUserBeanDao.Properties.OwnerId.eq(ownerId)});
        List<ChatUserBean> beans = qb.list();
        if (beans != null && beans.size() > 0) {
            for (ChatUserBean bean : beans) {
                bean.setUnReadSum(0);
                BaseApplication.daoSession.getChatUserBeanDao().update(bean);
            }
        }
    }
    
    public void updateMessageState(int objectId, int ownerId, int state, String serverTime) {
        QueryBuilder<ChatUserBean> qb = BaseApplication.daoSession.getChatUserBeanDao().queryBuilder();
        qb.where(ChatUserBeanDao.Properties.ObjectId.eq(objectId), new WhereCondition[]{ChatUserBeanDao.Properties.OwnerId.eq(ownerId)});
        List<ChatUserBean> beans = qb.list();
        if (beans != null && beans.size() > 0) {
            // Only the first matching row gets the new message state and server time.
            ChatUserBean bean = beans.get(0);
            bean.setMsgState(state);
            bean.setServerTime(serverTime);
            BaseApplication.daoSession.getChatUserBeanDao().update(bean);
        }
    }
}
