package app.db.manager;

import com.google.gson.Gson;
import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.greendao.ChatBeanDao;
import com.galdedor.android.ui.base.BaseApplication;

import i.a.a.g.o;
import i.a.a.g.q;

import java.util.List;

/**
 * 单聊消息数据库管理类
 */
public class ChatManager {
    
    public static ChatManager instance;

    /**
     * Created on first call and reused afterwards.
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
        return BaseApplication.daoSession.getChatBeanDao().h(bean);
    }
    
    public void updateMessage(ChatBean bean) {
        BaseApplication.daoSession.getChatBeanDao().n(bean);
    }
    
    public void markAsRead(int fromUserId, int toUserId) {
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        // Matches one direction only, from fromUserId to toUserId; rows going the other way are
        // left unchanged.
        qb.a(ChatBeanDao.Properties.FromUserId.a(fromUserId), new q[]{ChatBeanDao.Properties.ToUserId.a(toUserId)});
        List<ChatBean> beans = qb.g();
        if (beans != null && beans.size() > 0) {
            for (ChatBean bean : beans) {
                bean.setIsRead(0);
                BaseApplication.daoSession.getChatBeanDao().n(bean);
            }
        }
    }
    
    public List<ChatBean> loadMessagePage(int ownerId, int toUserId, int pageSize, int page) {
        String str_02 = new Gson().toJson(BaseApplication.daoSession.getChatBeanDao().o())+"size"
                +BaseApplication.daoSession.getChatBeanDao().o().size();
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        // Two alternatives, ownerId to toUserId or toUserId to ownerId, and both also require
        // OwnerId equal to toUserId.
        qb.c(qb.a(ChatBeanDao.Properties.FromUserId.a(ownerId), ChatBeanDao.Properties.ToUserId.a(toUserId), new q[]{ChatBeanDao.Properties.OwnerId.a(toUserId)}),
              qb.a(ChatBeanDao.Properties.FromUserId.a(toUserId), ChatBeanDao.Properties.ToUserId.a(ownerId), new q[]{ChatBeanDao.Properties.OwnerId.a(toUserId)}));
        // Pages count from 1: pageSize 20 and page 3 give (3 - 1) * 20 = 40, and page 1 gives 0.
        qb.b((page - 1) * pageSize).a(pageSize).b(ChatBeanDao.Properties.Id);
        String str = new Gson().toJson(qb.g())+"size"+qb.g().size();
        return qb.g();
    }
    
    public void deleteMessages(int ownerId, int toUserId) {
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        // Both directions between the two users match, with no OwnerId condition, unlike
        // loadMessagePage.
        qb.c(qb.a(ChatBeanDao.Properties.FromUserId.a(ownerId), ChatBeanDao.Properties.ToUserId.a(toUserId), new q[0]),
              qb.a(ChatBeanDao.Properties.FromUserId.a(toUserId), ChatBeanDao.Properties.ToUserId.a(ownerId), new q[0]))
              .d().b();
    }
    
    public List<ChatBean> loadMessages(int msgId) {
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        qb.a(ChatBeanDao.Properties.MsgId.a(msgId));
        // May hold more than one row for the same msgId.
        return qb.g();
    }
    
    public long insertUnique(ChatBean bean) {
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        qb.a(ChatBeanDao.Properties.MsgId.a(bean.getMsgId()));
        List<ChatBean> list = qb.g();
        if (list != null && list.size() > 0) {
            // 0 signals that a row with this msgId already exists and nothing was inserted.
            return 0;
        }
        return BaseApplication.daoSession.getChatBeanDao().h(bean);
    }
    
    public void updateSendState(long id, int state, String serverTime) {
        o<ChatBean> qb = BaseApplication.daoSession.getChatBeanDao().p();
        qb.a(ChatBeanDao.Properties.Id.a(id));
        List<ChatBean> beans = qb.g();
        if (beans != null && beans.size() > 0) {
            // Only the first match is changed.
            ChatBean bean = beans.get(0);
            bean.setState(state);
            bean.setServerTime(serverTime);
            BaseApplication.daoSession.getChatBeanDao().n(bean);
        }
    }
}
