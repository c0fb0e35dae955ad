/*
 * Handles a tap on a notice row. An unread notice is first marked read through the presenter, with
 * its position saved on the activity. In both branches, the notice's source, key and value are
 * copied into a JumpDOBean and passed with its content to IntentLauncher to open the target.
 */
package app.info.changeinfo;

import com.galdedor.android.bean.JumpDOBean;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.ui.adapter.ChangeInfoAdapter;
import com.galdedor.android.ui.mvp.info.changeinfo.ChangeChangeInfoActivity;

import app.util.IntentLauncher;

public class ChangeInfoItemClickListener implements ChangeInfoAdapter.ChangeInfoClickListener {
    public final ChangeChangeInfoActivity activity;

    public ChangeInfoItemClickListener(ChangeChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, NoteBean bean) {

        if (!bean.getIsRead()) {
            // The position is stored before markRead runs. ChangeInfoRepository calls back
            // synchronously, so the position must already be set when onReadSuccess reaches the
            // view.
            ChangeChangeInfoActivity.setCurrentPosition(activity, position);
            ChangeChangeInfoActivity.getPresenter(activity).markRead(bean.getId());
            JumpDOBean bean2 = new JumpDOBean();
            bean2.setSource(bean.getSource());
            bean2.setKey(bean.getKey());
            bean2.setValue(bean.getValue());

            IntentLauncher.launch(activity, bean2, bean.getCont());
        } else {
            JumpDOBean bean2 = new JumpDOBean();
            bean2.setSource(bean.getSource());
            bean2.setKey(bean.getKey());
            bean2.setValue(bean.getValue());

            IntentLauncher.launch(activity, bean2, bean.getCont());
        }
    }
}
