/*
 * Binds a list of ChatBean messages to a RecyclerView as two row kinds. Direction 0 rows use
 * item_chat_mine, with the logged-in user's avatar and a send-error icon; any other direction uses
 * item_chat_object, with the avatar at faceUrl. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the row by content type (text, sized
 * image, place or tip). It also decides whether to show a time label from the gap to the next
 * message. Clicks go to action listener objects built on each bind from this adapter and the row
 * position. The four callback interfaces are stored through the setters and read back through the
 * static getters.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.base.BaseApplication;

import app.util.ContentSplitter;
import app.util.DateUtils;
import app.util.TimeFormatter;
import app.listener.ChatFifthActionListener;
import app.listener.ChatFirstActionListener;
import app.listener.ChatFourthActionListener;
import app.listener.ChatSecondActionListener;
import app.listener.ChatSeventhActionListener;
import app.listener.ChatSixthActionListener;
import app.listener.ChatThirdActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ChatBean> messages;
    /**
     * These callbacks stay null until the matching setter is called; the adapter itself never
     * checks them.
     */
    public BubbleClickListener bubbleListener;
    public SendFailClickListener sendFailListener;
    public AvatarClickListener avatarListener;
    public ImageClickListener imageListener;

    /**
     * Avatar URL for the other party, loaded into every direction-1 row. The user's own avatar
     * comes from BaseApplication instead.
     */
    public String faceUrl;
    /**
     * Width in pixels used to scale image bubbles, relative to a 375-unit base width.
     */
    public int screenWidth;


    public ChatAdapter(List<ChatBean> messages, Context context, String faceUrl,int screenWidth) {
        this.messages = messages;
        this.context = context;
        this.faceUrl = faceUrl;
        this.screenWidth=screenWidth;
    }

    /**
     * Static accessors that hand back the given adapter's own fields; the list is returned as a
     * raw List.
     */
    public static SendFailClickListener getSendFailListener(ChatAdapter adapter) {
        return adapter.sendFailListener;
    }

    public static AvatarClickListener getAvatarListener(ChatAdapter adapter) {
        return adapter.avatarListener;
    }

    public static ImageClickListener getImageListener(ChatAdapter adapter) {
        return adapter.imageListener;
    }

    public static List getMessages(ChatAdapter adapter) {
        return adapter.messages;
    }

    public static BubbleClickListener getBubbleListener(ChatAdapter adapter) {
        return adapter.bubbleListener;
    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this is simply messages.size(); a null list would
        // throw here.
        return messages.size() > 0 ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Only direction 0 maps to type 0 (own message); every other direction value, including
        // negatives, maps to type 1.
        return messages.get(position).getDirection() == 0 ? 0:1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the same message, so it always matches the holder class that
        // onCreateViewHolder built for this position.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            final MineViewHolder mHolder = (MineViewHolder) holder;

            // The circle crop is applied as default options on this request manager, so the avatar
            // is shown round.
            RequestOptions o = RequestOptions.circleCropTransform();
            Glide.with(context).applyDefaultRequestOptions(o).load(BaseApplication.loginBean.getFaceurl())
                    .into(mHolder.headImage);

            // Each branch sets the visibility of all four content views, because holders are
            // recycled and may still show a previous message's layout.
            if (messages.get(position).getContentType() == 1) {
                mHolder.contentText.setText(messages.get(position).getContent());
                mHolder.contentText.setVisibility(View.VISIBLE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);

            } else if (messages.get(position).getContentType() == 2){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.VISIBLE);
                mHolder.placeLayout.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);

                // For images, parts 1 and 2 of the content are the pixel width and height;
                // parseInt throws NumberFormatException if either part is not an integer.
                int w = Integer.parseInt(ContentSplitter.getPart(1,messages.get(position).getContent()));
                int h = Integer.parseInt(ContentSplitter.getPart(2,messages.get(position).getContent()));

                float width = (float) w;
                float height = (float) h;
                // A height of 0 makes the ratio infinite or NaN, and new BigDecimal then throws
                // NumberFormatException.
                float ratio = width / height;

                BigDecimal bd1 = new BigDecimal(ratio);
                // The aspect ratio is rounded half-up to three decimals, e.g. 600/800 gives 0.750.
                bd1 = bd1.setScale(3, BigDecimal.ROUND_HALF_UP);
                double renew = bd1.doubleValue();


                // Screen scale factor rounded to two decimals, e.g. a 1080 px screen gives
                // 1080/375 = 2.88.
                BigDecimal bd2 = new BigDecimal(screenWidth/375.0f);
                bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                double ren = bd2.doubleValue();

                // The bubble is 130 base units wide with height 130/ratio, both times the scale;
                // with ratio 0.750 and scale 2.88 this gives (int)374.4 = 374 by (int)499.2 = 499
                // px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(130*ren),(int)((130/renew)*ren));
                // A 16 px right margin only, on the side facing this user's avatar.
                layoutParams.setMargins(0,0,16,0);
                mHolder.picImage.setLayoutParams(layoutParams);

                // Corners are rounded with a 20 px radius in the image bitmap.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));

                // Part 0 of the content is the image URL.
                Glide.with(context).applyDefaultRequestOptions(options).load(ContentSplitter.getPart(0,messages.get(position).getContent())).into(mHolder.picImage);


            } else if(messages.get(position).getContentType() == 101){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.VISIBLE);
                mHolder.tipText.setVisibility(View.GONE);
                // Only part 0 of the content is shown as the place label.
                mHolder.placeText.setText(ContentSplitter.getPart(0,messages.get(position).getContent()));
            } else if (messages.get(position).getContentType() == 102){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.VISIBLE);
                // Tip rows show the whole content string unsplit.
                mHolder.tipText.setText(messages.get(position).getContent());
            } else {
                // Any content type other than 1, 2, 101 or 102 is shown as plain text, the same as
                // type 1.
                mHolder.contentText.setText(messages.get(position).getContent());
                mHolder.contentText.setVisibility(View.VISIBLE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);

            }

            // A state of -1 shows the error icon; any other state hides it, which also resets
            // recycled rows.
            if (messages.get(position).getState() == -1) {
                mHolder.errorImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.errorImage.setVisibility(View.GONE);
            }

            // The listener keeps the position from this bind; the same object is set whether or
            // not the icon is visible.
            mHolder.errorImage.setOnClickListener(new ChatFirstActionListener(this, position));

            // A time label is shown when this message's server time is more than 600000 ms (ten
            // minutes) after the next item's, or earlier than it. For example, a gap of 900000 ms
            // shows it and one of 300000 ms hides it.
            if (position != messages.size() - 1) {
                if (DateUtils.toMillis(messages.get(position).getServerTime()) - DateUtils.toMillis(messages.get(position + 1).getServerTime()) > 10 * 60 * 1000 ||
                        DateUtils.toMillis(messages.get(position).getServerTime()) - DateUtils.toMillis(messages.get(position + 1).getServerTime()) < 0 ) {
                    mHolder.timeText.setText(TimeFormatter.format(messages.get(position).getServerTime()));
                    mHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    mHolder.timeText.setVisibility(View.GONE);
                    // The text is cleared as well as hidden, so a recycled row carries no stale
                    // time.
                    mHolder.timeText.setText("");
                }
            }else{
                // The last item has no following message to compare with, so it always shows its
                // time.
                mHolder.timeText.setText(TimeFormatter.format(messages.get(position).getServerTime()));
                mHolder.timeText.setVisibility(View.VISIBLE);
            }

            // Place, image and tip clicks each get their own listener bound to this position;
            // plain text has none here.
            mHolder.placeLayout.setOnClickListener(new ChatSecondActionListener(this, position));

            mHolder.picImage.setOnClickListener(new ChatThirdActionListener(this, position));

            mHolder.tipText.setOnClickListener(new ChatFourthActionListener(this, position));

        } else if (viewType == 1) {
            // Other-party rows have no error icon, so send state is not shown here.
            OtherViewHolder mHolder = (OtherViewHolder) holder;

            RequestOptions o = RequestOptions.circleCropTransform();
            // Uses the faceUrl passed to the constructor rather than the logged-in user's avatar.
            Glide.with(context).applyDefaultRequestOptions(o).load(faceUrl)
                    .into(mHolder.headImage);

            if (messages.get(position).getContentType() == 1) {
                mHolder.contentText.setText(messages.get(position).getContent());
                mHolder.contentText.setVisibility(View.VISIBLE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);
            } else if (messages.get(position).getContentType() == 2){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.VISIBLE);
                mHolder.tipText.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);

                int w = Integer.parseInt(ContentSplitter.getPart(1,messages.get(position).getContent()));
                int h = Integer.parseInt(ContentSplitter.getPart(2,messages.get(position).getContent()));

                float width = (float) w;
                float height = (float) h;
                float ratio = width / height;

                BigDecimal bd1 = new BigDecimal(ratio);
                bd1 = bd1.setScale(3, BigDecimal.ROUND_HALF_UP);
                double renew = bd1.doubleValue();


                BigDecimal bd2 = new BigDecimal(screenWidth/375.0f);
                bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
                double ren = bd2.doubleValue();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(130*ren),(int)((130/renew)*ren));
                // A start margin is used here, mirroring the right margin on own messages.
                layoutParams.setMarginStart(16);
                mHolder.picImage.setLayoutParams(layoutParams);

                int myRadius = 20;
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(myRadius));
                // The URL is taken as the text before the first comma; with no comma, indexOf
                // returns -1 and substring throws StringIndexOutOfBoundsException.
                String imgUrl = messages.get(position).getContent().substring(0,messages.get(position).getContent().indexOf(","));

                Glide.with(context).applyDefaultRequestOptions(options).load(imgUrl).into(mHolder.picImage);

            } else if (messages.get(position).getContentType() == 101){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.VISIBLE);
                mHolder.placeText.setText(ContentSplitter.getPart(0,messages.get(position).getContent()));

            } else if (messages.get(position).getContentType() == 102){
                mHolder.contentText.setVisibility(View.GONE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.VISIBLE);
                mHolder.tipText.setText(messages.get(position).getContent());
                mHolder.placeLayout.setVisibility(View.GONE);

            } else {
                mHolder.contentText.setText(messages.get(position).getContent());
                mHolder.contentText.setVisibility(View.VISIBLE);
                mHolder.picImage.setVisibility(View.GONE);
                mHolder.tipText.setVisibility(View.GONE);
                mHolder.placeLayout.setVisibility(View.GONE);
            }

            // Same ten-minute gap rule as for own messages, including always showing the time on
            // the last item.
            if (position != messages.size() - 1) {
                if (DateUtils.toMillis(messages.get(position).getServerTime()) - DateUtils.toMillis(messages.get(position + 1).getServerTime()) > 10 * 60 * 1000 ||
                        DateUtils.toMillis(messages.get(position).getServerTime()) - DateUtils.toMillis(messages.get(position + 1).getServerTime()) < 0 ) {
                    mHolder.timeText.setText(TimeFormatter.format(messages.get(position).getServerTime()));
                    mHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    mHolder.timeText.setVisibility(View.GONE);
                    mHolder.timeText.setText("");
                }
            }else{
                mHolder.timeText.setText(TimeFormatter.format(messages.get(position).getServerTime()));
                mHolder.timeText.setVisibility(View.VISIBLE);
            }

            // The three click listeners here are different classes from those used on own rows.
            mHolder.placeLayout.setOnClickListener(new ChatFifthActionListener(this, position));
            mHolder.picImage.setOnClickListener(new ChatSixthActionListener(this, position));
            mHolder.tipText.setOnClickListener(new ChatSeventhActionListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 gets the own-message layout; any other value falls through to the other-party
        // layout.
        if (i == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_mine, viewGroup, false);
            return new MineViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_object, viewGroup, false);
        return new OtherViewHolder(view);
    }

    public void setBubbleListener(BubbleClickListener bubbleListener) {
        this.bubbleListener = bubbleListener;
    }

    public void setSendFailListener(SendFailClickListener sendFailListener) {
        this.sendFailListener = sendFailListener;
    }

    public void setAvatarListener(AvatarClickListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    public void setImageListener(ImageClickListener listener){
        this.imageListener = listener;
    }

    /**
     * Holder for own messages; unlike OtherViewHolder it also holds errorImage for the failed-send
     * icon.
     */
    class MineViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView headImage;
        public LinearLayout placeLayout;

        public TextView contentText;
        public ImageView picImage;
        public ImageView errorImage;

        public TextView placeText;

        public TextView tipText;

        public MineViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.tv_time);
            picImage = itemView.findViewById(R.id.iv_pic);
            contentText = itemView.findViewById(R.id.tv_content);
            headImage = itemView.findViewById(R.id.iv_head);
            errorImage = itemView.findViewById(R.id.iv_error);
            placeLayout = itemView.findViewById(R.id.ll_place);
            placeText = itemView.findViewById(R.id.tv_place);
            tipText = itemView.findViewById(R.id.tv_tip);

        }
    }

    /**
     * Holder for the other party's messages, using the same view ids except iv_error.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView headImage;
        public LinearLayout placeLayout;


        public TextView contentText;
        public ImageView picImage;

        public TextView placeText;
        public TextView tipText;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.iv_head);
            contentText = itemView.findViewById(R.id.tv_content);
            picImage = itemView.findViewById(R.id.iv_pic);
            placeLayout = itemView.findViewById(R.id.ll_place);
            placeText = itemView.findViewById(R.id.tv_place);
            tipText = itemView.findViewById(R.id.tv_tip);
        }
    }

    /**
     * Each callback receives the message and its adapter position.
     */
    public interface BubbleClickListener {
        void onBubbleClick(ChatBean message, int position);
    }

    public interface SendFailClickListener {
        void onSendFailClick(ChatBean message, int position);
    }

    public interface AvatarClickListener {
        void onAvatarClick(ChatBean message, int position);
    }

    public interface  ImageClickListener {
        void onImageClick(ChatBean message, int position);
    }
}
