/*
 * Binds a list of EvbeBexBean records to rows of the item_recommend layout, loading each record's
 * picture with Glide and showing its address, amount, distance and time. A row tap goes to a
 * RecommendItemClickListener built with this adapter and the position, and the single callback set
 * through setListener is exposed, together with the list, by the static accessors.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.EvbeBexBean;

import app.listener.RecommendItemClickListener;
import app.util.DistanceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
    /**
     * Caller's list, held by reference; it must be non-null because getItemCount calls size on it
     * directly.
     */
    public List<EvbeBexBean> issues;
    public Context context;

    public RecommendAdapter(List<EvbeBexBean> issues, Context context) {
        this.issues = issues;
        this.context = context;
    }

    public OnIssueClickListener listener;

    // static accessors for code outside the adapter
    public static List getIssues(RecommendAdapter adapter) {
        return adapter.issues;
    }

    /**
     * Returns null until setListener has been called.
     */
    public static OnIssueClickListener getListener(RecommendAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // Same result as returning issues.size() directly; an empty list gives 0 either way.
        if (issues.size() > 0) {
            return issues.size();
        } else {
            return 0;
        }
    }

    public void setListener(OnIssueClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        // initial views ui
        RequestOptions imageOptions = RequestOptions.centerCropTransform();

        ((RequestBuilder) Glide.with(context).applyDefaultRequestOptions(imageOptions)
                .load(issues.get(position).getPicurl())
                .placeholder(R.drawable.home_owner_pic)).into(RecommendViewHolder.getPicture(holder));

        // The picture request above is center-cropped and shows home_owner_pic while loading, and
        // because it targets the holder's ImageView, a recycled row's earlier request is replaced.
        RecommendViewHolder.getAddress(holder).setText(issues.get(position).getAddress());
        // Appending an empty string makes the amount text; a bare int given to setText would be
        // read as a resource id.
        RecommendViewHolder.getMoney(holder).setText(issues.get(position).getMoney()+"");

        // Only distances strictly above 1000 go through DistanceUtils.format with 1000 as its
        // second argument; 1000 and below print the raw number, so 950 shows 950 and 1000 shows
        // 1000.
        if(issues.get(position).getDistance()>1000){
            RecommendViewHolder.getDistance(holder).setText(""+DistanceUtils.format(issues.get(position).getDistance(),1000)+"");
        }else{
            RecommendViewHolder.getDistance(holder).setText(""+issues.get(position).getDistance()+"");
        }

        // set views listeners
        holder.itemView.setOnClickListener(new RecommendItemClickListener(this, position));
        // The time is set after the listener; these two steps are independent, so their order does
        // not matter.
        RecommendViewHolder.getTime(holder).setText(issues.get(position).getInstime());
    }

    public interface OnIssueClickListener {
        void onIssueClick(int position, EvbeBexBean issue);
    }

    /**
     * Caches the row's child views once per inflated row; the name field is looked up but not
     * written by this adapter.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {

        public static TextView getAddress(RecommendViewHolder holder) {
            return holder.address;
        }

        public static TextView getMoney(RecommendViewHolder holder) {
            return holder.money;
        }

        public static ImageView getPicture(RecommendViewHolder holder) {
            return holder.picture;
        }

        public static TextView getDistance(RecommendViewHolder holder) {
            return holder.distance;
        }

        public static TextView getTime(RecommendViewHolder holder) {
            return holder.time;
        }

        public ImageView picture;
        public TextView time;
        public TextView name;
        public TextView address;
        public TextView distance;
        public TextView money;

        /**
         * findViewById returns null for an id missing from item_order, which would make the first
         * bind that uses that field throw.
         */
        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_pic);
            time = itemView.findViewById(R.id.tv_time);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            distance = itemView.findViewById(R.id.tv_distance);
            money = itemView.findViewById(R.id.tv_money);
        }
    }
}
