/*
 * Forwards a click on the item at position of a ListPlateTwoAdapter to
 * adapter.itemClickListener.onPlateTwoClick, passing the index and adapter.plates.get(position),
 * which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.ListPlateTwoAdapter;

public class ListPlateTwoClickListener implements View.OnClickListener {

    public final ListPlateTwoAdapter adapter;
    public final int position;

    public ListPlateTwoClickListener(ListPlateTwoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onPlateTwoClick(position, adapter.plates.get(position));
    }
}
