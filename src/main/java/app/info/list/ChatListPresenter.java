/*
 * Presenter for the conversation list. It builds its own ChatListModelImpl and hands each
 * request's result back to its view through ChatListCallbackImpl.
 */
package app.info.list;

public class ChatListPresenter {

    public ChatListView view;

    public ChatListModel model;

    public ChatListPresenter(ChatListView view) {
        this.view = view;
        model = new ChatListModelImpl();
    }

    public void loadList(boolean firstPage, int userId, int pageIndex, int pageSize) {
        model.loadList(firstPage, userId, pageIndex, pageSize, new ChatListCallbackImpl(this));
    }

}
