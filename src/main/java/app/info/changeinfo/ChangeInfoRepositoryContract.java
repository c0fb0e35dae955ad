/*
 * Data source for notes: paged loading and marking one note read, both reported through callbacks.
 */
package app.info.changeinfo;

import app.mvp.ResultCallback;

public interface ChangeInfoRepositoryContract {
    void loadNotes(int userId, int pageIndex, int pageSize, ChangeInfoListView cb);

    void markRead(long id, ResultCallback cb);
}
