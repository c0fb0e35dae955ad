/*
 * Forwards a click on the item at position of a MyIssueAdapter to adapter.deleteListener.onDelete,
 * passing adapter.mode, the index and adapter.items.get(position), which is read at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MyIssueAdapter;

public class MyIssueReplyClickListener implements View.OnClickListener {

    public final MyIssueAdapter adapter;
    public final int position;

    public MyIssueReplyClickListener(MyIssueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.deleteListener.onDelete(adapter.mode, position, adapter.items.get(position));
    }
}
