/*
 * Note store backed by NoteManager that answers synchronously on the calling thread.
 */
package app.info.changeinfo;

import app.db.manager.NoteManager;

import app.mvp.ResultCallback;

public class ChangeInfoRepository implements ChangeInfoRepositoryContract {
    @Override
    public void loadNotes(int userId, int pageIndex, int pageSize, ChangeInfoListView cb1) {
        // Loading any page first marks all of the user's notes read, so the page is delivered
        // after nothing is left unread.
        NoteManager.getInstance().markAllRead(userId);
        cb1.showNotes(NoteManager.getInstance().loadNotePage(userId, pageIndex, pageSize));
    }

    @Override
    public void markRead(long id, ResultCallback cb) {
        NoteManager.getInstance().markAsRead(id);
        cb.onSuccess();
    }
}
