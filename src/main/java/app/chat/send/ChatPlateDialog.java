/*
 * Popup that lists the owner issues held by the chat screen so the user can pick one and send it.
 * initViews looks up the list and both buttons. It must run before initListeners, which
 * dereferences them to wire the buttons, build the adapter over the activity's issue list and
 * attach row clicks. configurePopup adds a dismiss listener that restores the window's dimming.
 * The adapter field is shared with ChatPlateItemClickListener, which refreshes it after changing
 * the checked row.
 */
package app.chat.send;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.galdedor.android.R;
import com.galdedor.android.ui.adapter.ListPlateTwoAdapter;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import app.popup.BasePopup;

public class ChatPlateDialog extends BasePopup {
    public Button cancelButton;
    public Button sendButton;

    public RecyclerView recyclerView;

    public ListPlateTwoAdapter adapter;
    public final ChatActivity activity;

    public ChatPlateDialog(ChatActivity activity, Context context, int layoutId, int width, int height) {
        super(context, layoutId, width, height);
        this.activity = activity;
    }

    @Override
    public void initViews() {
        View rootView = getContentView();
        recyclerView = rootView.findViewById(R.id.rv_list);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        sendButton = rootView.findViewById(R.id.btn_send);
    }

    @Override
    public void initListeners() {
        // The cancel button only closes the popup; the send button sends the chosen place.
        cancelButton.setOnClickListener(new ChatPlateCancelListener(this));
        sendButton.setOnClickListener(new ChatSendButtonListener(this));

        // The adapter is created before the item-click listener below is attached, because that
        // listener reaches it through this field.
        adapter = new ListPlateTwoAdapter(activity, ChatActivity.getIssueList(activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // Row taps update the selected issue on the activity, which ChatSendButtonListener later
        // reads when sending.
        adapter.setItemClickListener(new ChatPlateItemClickListener(this));
    }

    @Override
    public void configurePopup() {
        // The parent's configuration runs first, so this dismiss listener is added on top of
        // whatever the base popup sets up.
        super.configurePopup();

        //popup消失时恢复透明度
        getPopupWindow().setOnDismissListener(new ChatPlateDismissListener(this));
    }

    /**
     * Static accessor for the adapter, for callers that hold only the dialog.
     */
    public static ListPlateTwoAdapter getAdapter(ChatPlateDialog dialog) {
        return dialog.adapter;
    }
}
