package app.listener;

import android.view.View;

import com.galdedor.android.bean.DayTaskBean;
import com.galdedor.android.ui.adapter.DayTaskAdapter;

/**
 * Reward button of a day-task row: calls the item listener's onItemClick with the captured
 * position and that task.
 */
public class DayTaskSecondItemClickListener implements View.OnClickListener {

    public final DayTaskAdapter adapter;
    public final int position;

    public DayTaskSecondItemClickListener(DayTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DayTaskAdapter.getItemClickListener(adapter).onItemClick(position,
                (DayTaskBean) DayTaskAdapter.getTasks(adapter).get(position));
    }
}
