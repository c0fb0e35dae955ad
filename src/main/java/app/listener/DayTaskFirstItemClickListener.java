package app.listener;

import android.view.View;

import com.galdedor.android.bean.DayTaskBean;
import com.galdedor.android.ui.adapter.DayTaskAdapter;

/**
 * Tip image of a day-task row: calls the share listener's onShareClick with the captured position
 * and that task.
 */
public class DayTaskFirstItemClickListener implements View.OnClickListener {

    public final DayTaskAdapter adapter;
    public final int position;

    public DayTaskFirstItemClickListener(DayTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DayTaskAdapter.getShareListener(adapter).onShareClick(position,
                (DayTaskBean) DayTaskAdapter.getTasks(adapter).get(position));
    }
}
