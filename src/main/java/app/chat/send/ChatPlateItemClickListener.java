/*
 * Handles a row tap in the issue popup. It records the tapped issue on the chat screen and makes
 * it the only checked entry: every issue is unchecked, the one at the tapped position is checked,
 * and the adapter is redrawn.
 */
package app.chat.send;

import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.ui.adapter.ListPlateTwoAdapter;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

public class ChatPlateItemClickListener implements ListPlateTwoAdapter.PlateTwoClickListener {
    public final ChatPlateDialog holder;

    public ChatPlateItemClickListener(ChatPlateDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onPlateTwoClick(int position, EvbeBexBean bean) {
        ChatActivity.setSelectedIssue(holder.activity, bean);
        for (EvbeBexBean bean2 : ChatActivity.getIssueList(holder.activity)) {
            bean2.setCheck(false);
        }
        // The position indexes the activity's issue list directly, so it must match the adapter's
        // ordering of that same list.
        ChatActivity.getIssueList(holder.activity).get(position).setCheck(true);
        holder.adapter.notifyDataSetChanged();
    }
}
