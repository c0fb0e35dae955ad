/*
 * Renders a conversation list with an optional header row. When showHeader is true, position 0
 * uses the system layout with a fixed icon, the entry's content and an unread dot. Every other
 * position uses the chat layout with avatar, name, message preview, unread count, formatted time
 * and a failed-send icon. The header still reads users.get(0), so it takes over the first list
 * entry rather than adding a row. Both row kinds send taps on their click area to
 * ChatItemClickListener and delete-button taps to ChatDeleteListener.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.ChatUserBean;
import app.util.TimeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ChatUserBean> users;
    public ChatItemClickListener itemListener;

    /**
     * Fixed at construction. The item count is not raised to make room for the header.
     */
    public boolean showHeader;
    public ChatDeleteListener deleteListener;


    public InfoAdapter(Context context, List<ChatUserBean> users, boolean showHeader) {
        this.context = context;
        this.users = users;
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        // The list size, 0 when empty, with no extra slot for the header.
        return users.size() > 0 ? users.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns type 0 only for position 0 with showHeader set. With showHeader false, position
        // 0 is an ordinary chat row.
        if (position == 0 && showHeader) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_change, parent, false);
            return new InfoAdapter.SystemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_chat, parent, false);
            return new InfoAdapter.ChatViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
            systemViewHolder.icon.setImageResource(R.drawable.info_icon_os);
            // The header title is always blanked; only the tip shows the entry's content.
            systemViewHolder.title.setText("");
            systemViewHolder.tip.setText(users.get(position).getContent());


            // Any positive unread count shows a dot without the number, unlike chat rows.
            if (users.get(position).getUnReadSum() > 0) {
                systemViewHolder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                systemViewHolder.unreadDot.setVisibility(View.GONE);
            }

            // Item taps are registered on clickArea rather than itemView, so taps on the delete
            // button go only to deleteListener.
            systemViewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onChatItemClick(position, users.get(position));
                    }
                }
            });

            systemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onChatDelete(position, users.get(position));
                    }
                }
            });

        } else {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
            // An empty or null nickname falls back to objectId as text: for example, an id of 42
            // shows as "42".
            chatViewHolder.name.setText(TextUtils.isEmpty(users.get(position).getNickname()) ? ("" + users.get(position).getObjectId()) : users.get(position).getNickname());

            // Content types 1 and 102 show the content text and types 2 and 101 show an empty
            // preview. Any other value leaves the preview text as it was.
            if (users.get(position).getContentType() == 1) {
                chatViewHolder.tip.setText(users.get(position).getContent());
            } else if (users.get(position).getContentType() == 2) {
                chatViewHolder.tip.setText("");
            } else if (users.get(position).getContentType() == 101) {
                chatViewHolder.tip.setText("");
            } else if (users.get(position).getContentType() == 102) {
                chatViewHolder.tip.setText(users.get(position).getContent());
            }

            // A count of zero hides the badge. Any other value, a negative one included, shows it
            // as a number.
            if (users.get(position).getUnReadSum() == 0) {
                chatViewHolder.num.setVisibility(View.GONE);
            } else {
                chatViewHolder.num.setVisibility(View.VISIBLE);
                chatViewHolder.num.setText("" + users.get(position).getUnReadSum());
            }

            // An empty or null serverTime leaves the time view unchanged. Otherwise TimeFormatter
            // turns it into display text.
            if (!TextUtils.isEmpty(users.get(position).getServerTime())) {
                chatViewHolder.time.setText(TimeFormatter.format(users.get(position).getServerTime()));
            }
            // circleCrop crops the avatar into a circle before it is shown.
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(users.get(position).getHeadPic())
                    .into(chatViewHolder.head);


            chatViewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onChatItemClick(position, users.get(position));
                    }
                }
            });

            chatViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onChatDelete(position, users.get(position));
                    }
                }
            });

            // Visibility is set in both branches so that a recycled holder drops the error icon of
            // its previous row.
            if (users.get(position).getMsgState() == -1) { //消息发送状态 -1失败
                chatViewHolder.errorIcon.setVisibility(View.VISIBLE);
            } else {
                chatViewHolder.errorIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setDeleteListener(ChatDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemListener(ChatItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ChatItemClickListener {
        void onChatItemClick(int position, ChatUserBean item);
    }

    public interface ChatDeleteListener {
        void onChatDelete(int position, ChatUserBean item);
    }

    /**
     * Views of the header row; the title view is looked up but always given empty text.
     */
    class SystemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View unreadDot;
        public TextView title;
        public TextView tip;
        public Button deleteButton;
        public FrameLayout clickArea;

        public SystemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            unreadDot = itemView.findViewById(R.id.v_unread);
            title = itemView.findViewById(R.id.tv_title);
            tip = itemView.findViewById(R.id.tv_tip);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            clickArea = itemView.findViewById(R.id.fl_click);
        }
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        public ImageView head;
        public TextView name;
        public TextView tip;
        public TextView time;
        public TextView num;
        public Button deleteButton;
        public FrameLayout clickArea;
        public ImageView errorIcon;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            tip = itemView.findViewById(R.id.tv_tip);
            time = itemView.findViewById(R.id.tv_time);
            num = itemView.findViewById(R.id.tv_num);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            clickArea = itemView.findViewById(R.id.fl_click);
            errorIcon = itemView.findViewById(R.id.iv_error);
        }
    }
}
