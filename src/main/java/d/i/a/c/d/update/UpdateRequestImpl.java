package d.i.a.c.d.update;

import app.api.ApiManager;
import app.db.manager.ChatUserManager;
import app.db.manager.NoteManager;

import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdateRequestImpl implements UpdateRequest {

    @Override
    public void requestVersion(String umengToken, ResultCallback callback) {
        ApiManager
                .getInstance()
                .setUmengToken(umengToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionSubscriber(this, callback));
    }

    // 统计未读消息的数量
    @Override
    public void loadVersionName(int userid, DownloadProgressCallback callback) {
        int messageNum;
        int deliveryNum;
        //信息
        deliveryNum = ChatUserManager.getInstance().getUnreadCount(userid);
        //通知
        messageNum = NoteManager.getInstance().countUnread(userid);
        //统计未读消息数量
        int result = messageNum + deliveryNum;
        callback.onProgress(result);
    }
}
