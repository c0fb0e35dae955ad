/*
 * Row click listener for ChangeInfoAdapter. It reads the adapter's listener and note list through
 * static getters each time a click happens.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.ui.adapter.ChangeInfoAdapter;

/**
 * Sends onItemClick the captured position and notes.get(position). A shorter list throws
 * IndexOutOfBoundsException.
 */
public class ChangeInfoItemClickListener implements View.OnClickListener {

    public final ChangeInfoAdapter adapter;
    public final int position;

    public ChangeInfoItemClickListener(ChangeInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The element is cast to NoteBean, so the list must hold NoteBean objects or the cast
        // throws ClassCastException.
        ChangeInfoAdapter.getClickListener(adapter).onItemClick(position, (NoteBean) ChangeInfoAdapter.getNotes(adapter).get(position));
    }
}
