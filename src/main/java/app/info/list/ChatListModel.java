/*
 * Data source for the conversation list, returning one page of rows through a callback.
 */
package app.info.list;

public interface ChatListModel {
    void loadList(boolean firstPage, int userId, int pageIndex, int pageSize, ChatListCallback cb);
}
