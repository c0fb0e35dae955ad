/*
 * Binds owner entries into one of two row styles, chosen per entry. An entry with an empty title
 * becomes a detailed row with picture, name, address, distance, money, time and a VIP badge. An
 * entry with a title becomes a banner row with a rounded image, the title text and a cancel
 * button. getItemViewType decides the style, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder recomputes the type to cast the holder. Taps go to three optional listeners,
 * each given the position, the entry and its view type.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.OwnerListBean;
import app.util.DistanceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<OwnerListBean> owners;
    public OwnerItemClickListener itemListener;
    /**
     * Receives cancel-button taps from banner rows only.
     */
    public OwnerCancelListener cancelListener;
    /**
     * Receives VIP-badge taps from detailed rows only.
     */
    public OwnerSeeListener seeListener;


    public HomeOwnerAdapter(Context context, List<OwnerListBean> owners) {
        this.context = context;
        this.owners = owners;
    }

    @Override
    public int getItemCount() {
        return owners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and an empty title alike, so both give type 0; any other
        // title, even a single space, gives type 1.
        if (TextUtils.isEmpty(owners.get(position).getTitle())) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_owner, parent, false);
            return new OwnerViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_owner_two, parent, false);
            return new OwnerSecondViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed with the same rule as getItemViewType, so the cast below matches
        // the holder class that onCreateViewHolder built for this type.
        final int viewType = getItemViewType(position);
        if (viewType == 0) {
            OwnerViewHolder ownerViewHolder = (OwnerViewHolder) holder;
            ownerViewHolder.name.setText(owners.get(position).getPoititle());
            // centerCrop fills the image view and trims whichever side overflows.
            RequestOptions option = RequestOptions.centerCropTransform();

            // The placeholder drawable is shown while the picture loads.
            Glide.with(context)
                    .applyDefaultRequestOptions(option)
                    .load(owners.get(position).getPicurl())
                    .placeholder(R.drawable.home_owner_pic)
                    .into(ownerViewHolder.pic);
            ownerViewHolder.address.setText(owners.get(position).getAddress());
            // The (int) cast drops any fraction, so 12.9 shows as 12. The empty-string prefix
            // turns the number into text, so setText does not treat it as a resource id.
            ownerViewHolder.money.setText("" + (int) owners.get(position).getMoney());

            // Distances above 1000 are shown divided by 1000
            if (owners.get(position).getDistance() > 1000) {
                ownerViewHolder.distance.setText("" + DistanceUtils.format(owners.get(position).getDistance(), 1000) + "");
            } else {
                // A distance of exactly 1000 falls into this branch and is shown raw as 1000,
                // while 1001 goes through DistanceUtils.format with 1000.
                ownerViewHolder.distance.setText("" + owners.get(position).getDistance() + "");
            }
            ownerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // viewType is passed so the listener can tell a detailed row (0) from a
                        // banner row (1).
                        itemListener.onOwnerItemClick(position, owners.get(position), viewType);
                    }
                }
            });
            ownerViewHolder.time.setText(owners.get(position).getInstime());
            // Visibility is set in both branches so that a recycled holder does not keep the badge
            // of its previous row.
            if (owners.get(position).getAdvStatus() == 1) { //会员
                ownerViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                ownerViewHolder.vipIcon.setVisibility(View.GONE);
            }
            // The badge listener is attached even while the badge is GONE. A GONE view receives no
            // taps, so seeListener only fires for entries with advStatus 1.
            ownerViewHolder.vipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seeListener != null) {
                        seeListener.onOwnerSee(position, owners.get(position), viewType);
                    }
                }
            });
        } else {
            OwnerSecondViewHolder ownerSecondViewHolder = (OwnerSecondViewHolder) holder;
            ownerSecondViewHolder.msg.setText(owners.get(position).getTitle());
            // RoundedCorners(10) rounds the loaded image's corners with a 10-pixel radius.
            RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(context)
                    .applyDefaultRequestOptions(option)
                    .load(owners.get(position).getImgurl())
                    .placeholder(R.drawable.home_owner_pic)
                    .into(ownerSecondViewHolder.pic);
            ownerSecondViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onOwnerItemClick(position, owners.get(position), viewType);
                    }
                }
            });
            // A tap on cancel only reports the entry to cancelListener. Removing it from the list
            // and notifying the adapter is left to the listener.
            ownerSecondViewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onOwnerCancel(position, owners.get(position), viewType);
                    }
                }
            });
        }
    }

    public void setItemListener(OwnerItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setCancelListener(OwnerCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSeeListener(OwnerSeeListener seeListener) {
        this.seeListener = seeListener;
    }

    public interface OwnerItemClickListener {
        void onOwnerItemClick(int position, OwnerListBean item, int viewType);
    }

    public interface OwnerCancelListener {
        void onOwnerCancel(int position, OwnerListBean item, int viewType);
    }

    public interface OwnerSeeListener {
        void onOwnerSee(int position, OwnerListBean item, int viewType);
    }

    /**
     * Holds the detailed-row views, looked up once per inflated layout so that each bind reuses
     * them.
     */
    class OwnerViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView name;
        public TextView address;
        public TextView distance;
        public TextView money;
        public TextView time;
        public ImageView vipIcon;

        public OwnerViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            distance = itemView.findViewById(R.id.tv_distance);
            money = itemView.findViewById(R.id.tv_money);
            time = itemView.findViewById(R.id.tv_time);
            vipIcon = itemView.findViewById(R.id.iv_vip);
        }
    }

    /**
     * Holds the banner-row views, found once when the layout is inflated.
     */
    class OwnerSecondViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView msg;
        public ImageButton cancelButton;
        public Button seeButton;

        public OwnerSecondViewHolder(@NonNull View itemView) {
            super(itemView);
            cancelButton = itemView.findViewById(R.id.ib_cancel);
            pic = itemView.findViewById(R.id.iv_two);
            msg = itemView.findViewById(R.id.tv_msg);
            seeButton = itemView.findViewById(R.id.btn_see);
        }
    }
}
