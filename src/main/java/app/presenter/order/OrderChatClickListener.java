/*
 * Opens a chat with the other party of an order, choosing the counterpart by comparing the order's
 * placing user with the logged-in user.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class OrderChatClickListener implements OrderAdapter.OnFinishListener {
    public final OrderFragment fragment;

    public OrderChatClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(int position, OrderBean order) {
        // Chat with the other party of the order
        if (order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
            // If the logged-in user placed the order, the car-side user's id, nickname and avatar
            // are used; any other viewer chats with the placing user instead.
            ChatActivity.launch(fragment.getActivity(), order.getCaruserid(), order.getCarNickName(), order.getCarFaceUrl());
        } else {
            ChatActivity.launch(fragment.getActivity(), order.getPlaceuserid(), order.getPlaceNickName(), order.getPlaceFaceUrl());
        }
    }
}
