/*
 * Reads and writes one-to-one chat messages through the chat message DAO of the application-wide
 * session held by BaseApplication, which must be set before any method here runs. Callers reach it
 * through getInstance. Its methods insert messages, insert them only when their message id is new,
 * page a conversation between two users, mark messages read, update send state and delete a
 * conversation.
 */
package app.db.manager;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.greendao.ChatBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 单聊消息数据库管理类
 */
public class ChatManager {
    
    public static ChatManager instance;

    /**
     * Creates the shared instance on the first call and returns it afterwards; the instance holds
     * no state of its own.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                instance = new ChatManager();
            }
        }
        return instance;
    }
    
    public long insertMessage(ChatBean bean) {
        return BaseApplication.daoSession.getChatBeanDao().insert(bean);
    }
    
    public void updateMessage(ChatBean bean) {
        BaseApplication.daoSession.getChatBeanDao().update(bean);
    }
    
    /**
     * Only messages sent from fromUserId to toUserId are touched, not the reverse direction. Each
     * matching row gets IsRead set to 0 and is written back with its own update.
     */
    public void markAsRead(int fromUserId, int toUserId) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        qb.where(ChatBeanDao.Properties.FromUserId.eq(fromUserId), new WhereCondition[]{ChatBeanDao.Properties.ToUserId.eq(toUserId)});
        List<ChatBean> beans = qb.list();
        if (beans != null && beans.size() > 0) {
            for (ChatBean bean : beans) {
                bean.setIsRead(0);
                BaseApplication.daoSession.getChatBeanDao().update(bean);
            }
        }
    }
    
    public List<ChatBean> loadMessagePage(int ownerId, int toUserId, int pageSize, int page) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        // Matches messages in either direction between ownerId and toUserId, and both branches
        // also require OwnerId to equal toUserId.
        qb.whereOr(qb.and(ChatBeanDao.Properties.FromUserId.eq(ownerId), ChatBeanDao.Properties.ToUserId.eq(toUserId), new WhereCondition[]{ChatBeanDao.Properties.OwnerId.eq(toUserId)}),
              qb.and(ChatBeanDao.Properties.FromUserId.eq(toUserId), ChatBeanDao.Properties.ToUserId.eq(ownerId), new WhereCondition[]{ChatBeanDao.Properties.OwnerId.eq(toUserId)}));
        // page counts from 1 and results come newest first by Id; e.g. pageSize 20 and page 3 skip
        // 40 rows and return rows 41 to 60.
        qb.offset((page - 1) * pageSize).limit(pageSize).orderDesc(ChatBeanDao.Properties.Id);
        return qb.list();
    }
    
    public void deleteMessages(int ownerId, int toUserId) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        // Deletes every message in both directions between the two users with a single SQL delete;
        // rows already cached in the session's identity scope are not detached.
        qb.whereOr(qb.and(ChatBeanDao.Properties.FromUserId.eq(ownerId), ChatBeanDao.Properties.ToUserId.eq(toUserId), new WhereCondition[0]),
              qb.and(ChatBeanDao.Properties.FromUserId.eq(toUserId), ChatBeanDao.Properties.ToUserId.eq(ownerId), new WhereCondition[0]))
              .buildDelete().executeDeleteWithoutDetachingEntities();
    }
    
    public List<ChatBean> loadMessages(int msgId) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        qb.where(ChatBeanDao.Properties.MsgId.eq(msgId));
        return qb.list();
    }
    
    /**
     * Returns 0 without writing when any stored message already has this MsgId; otherwise it
     * returns the row id assigned by insert.
     */
    public long insertUnique(ChatBean bean) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        qb.where(ChatBeanDao.Properties.MsgId.eq(bean.getMsgId()));
        List<ChatBean> list = qb.list();
        if (list != null && list.size() > 0) {
            return 0;
        }
        return BaseApplication.daoSession.getChatBeanDao().insert(bean);
    }
    
    public void updateSendState(long id, int state, String serverTime) {
        QueryBuilder<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().queryBuilder();
        // Looks the message up by row id, such as the value insertMessage returned, and updates
        // only the first match; an unknown id changes nothing.
        qb.where(ChatBeanDao.Properties.Id.eq(id));
        List<ChatBean> beans = qb.list();
        if (beans != null && beans.size() > 0) {
            ChatBean bean = beans.get(0);
            bean.setState(state);
            bean.setServerTime(serverTime);
            BaseApplication.daoSession.getChatBeanDao().update(bean);
        }
    }
}
