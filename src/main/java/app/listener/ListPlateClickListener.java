/*
 * Forwards a click on the item at position of a ListPlateAdapter to
 * adapter.itemClickListener.onPlateClick, passing the index and adapter.plates.get(position),
 * which is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.ListPlateAdapter;

public class ListPlateClickListener implements View.OnClickListener {

    public final ListPlateAdapter adapter;
    public final int position;

    public ListPlateClickListener(ListPlateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onPlateClick(position, adapter.plates.get(position));
    }
}
