/*
 * Bottom menu of actions for one issue in the activity's list, built on BasePopup. initViews finds
 * the share, download, delete and cancel buttons and the share divider in the content view.
 * initListeners shows or hides sharing and wires each button to a listener that receives this
 * popup. configurePopup adds the dismiss listener that restores the window. The view fields are
 * null until initViews assigns them, so initListeners depends on initViews running first.
 */
package app.myissue;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.popup.BasePopup;

import com.galdedor.android.R;
import com.galdedor.android.bean.MyIssueBean;
import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class IssueMenuPopup extends BasePopup {
    public final MyIssueActivity activity;
    public Button downButton;
    /**
     * Mode 0 hides sharing here; the download listener branches on it, and the delete listener
     * passes it on to the delete dialog.
     */
    public final int mode;
    /**
     * List position of the issue, passed through to the presenter calls and the delete dialog.
     */
    public final int position;
    public final MyIssueBean issue;
    public Button shareButton;
    public View shareView;
    public Button cancelButton;
    public Button deleteButton;

    public IssueMenuPopup(MyIssueActivity activity, Context context, int width, int height,
                   int animation, int mode, int position, MyIssueBean issue) {
        super(context, width, height, animation);
        this.activity = activity;
        this.mode = mode;
        this.position = position;
        this.issue = issue;
    }

    @Override
    public void initListeners() {
        // The share button and its divider always change visibility together: both are hidden for
        // mode 0 and both are shown for any other mode.
        if (this.mode == 0) {
            this.shareButton.setVisibility(View.GONE);
            this.shareView.setVisibility(View.GONE);
        } else {
            this.shareButton.setVisibility(View.VISIBLE);
            this.shareView.setVisibility(View.VISIBLE);
        }
        this.cancelButton.setOnClickListener(new IssueDismissListener(this));
        this.deleteButton.setOnClickListener(new IssueDeleteListener(this));
        this.downButton.setOnClickListener(new IssueDownloadListener(this));
        // The share listener is attached even in mode 0, but a GONE view receives no clicks.
        this.shareButton.setOnClickListener(new IssueShareListener(this));
    }

    @Override
    public void initViews() {
        View view = getContentView();
        this.shareButton = view.findViewById(R.id.btn_share);
        this.downButton = view.findViewById(R.id.btn_down);
        this.deleteButton = view.findViewById(R.id.btn_delete);
        this.cancelButton = view.findViewById(R.id.btn_cancel);
        this.shareView = view.findViewById(R.id.v_share);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new IssueMenuDismissListener(this));
    }
}
