/*
 * Presenter for the notice list. It creates ChangeInfoRepository itself and passes small adapters
 * that route repository results back to its view field.
 */
package app.info.changeinfo;

public class ChangeInfoPresenter {

    public ChangeInfoView view;

    public ChangeInfoRepositoryContract repository;

    public ChangeInfoPresenter(ChangeInfoView view) {
        this.view = view;
        repository = new ChangeInfoRepository();
    }

    public void loadNotes(int userId, int pageIndex, int pageSize) {
        repository.loadNotes(userId, pageIndex, pageSize, new ChangeInfoViewAdapter(this));
    }

    public void markRead(long id) {
        repository.markRead(id, new ChangeInfoCallback(this));
    }

}
