/*
 * Forwards a click on the item at position of a MyTaskAdapter to
 * adapter.refreshListener.onTaskRefresh, passing the index and adapter.tasks.get(position), which
 * is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MyTaskAdapter;

public class MyTaskDetailClickListener implements View.OnClickListener {

    public final MyTaskAdapter adapter;
    public final int position;

    public MyTaskDetailClickListener(MyTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.refreshListener.onTaskRefresh(position, adapter.tasks.get(position));
    }
}
