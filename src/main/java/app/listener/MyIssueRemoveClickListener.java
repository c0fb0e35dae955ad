/*
 * Forwards a click on the item at position of a MyIssueAdapter to adapter.editListener.onEdit,
 * passing adapter.mode, the index and adapter.items.get(position), which is read at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MyIssueAdapter;

public class MyIssueRemoveClickListener implements View.OnClickListener {

    public final MyIssueAdapter adapter;
    public final int position;

    public MyIssueRemoveClickListener(MyIssueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.editListener.onEdit(adapter.mode, position, adapter.items.get(position));
    }
}
