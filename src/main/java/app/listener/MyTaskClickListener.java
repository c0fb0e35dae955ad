/*
 * Forwards a click on the item at position of a MyTaskAdapter to
 * adapter.itemClickListener.onTaskItemClick, passing the index and adapter.tasks.get(position),
 * which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.MyTaskAdapter;

public class MyTaskClickListener implements View.OnClickListener {

    public final MyTaskAdapter adapter;
    public final int position;

    public MyTaskClickListener(MyTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onTaskItemClick(position, adapter.tasks.get(position));
    }
}
