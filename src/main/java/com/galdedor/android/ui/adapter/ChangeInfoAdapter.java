/*
 * Shows NoteBean messages as item_change rows with an icon, an unread marker, the note text and a
 * formatted time. Each bind fills these views from the note at the given position. It then
 * attaches a new ChangeInfoItemClickListener holding this adapter and the position. That listener
 * gets the list and the registered ChangeInfoClickListener through the static getNotes and
 * getClickListener accessors. The unread marker reflects only the bean's isRead flag, so changing
 * that flag needs a rebind to show.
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
import com.galdedor.android.bean.NoteBean;

import app.listener.ChangeInfoItemClickListener;
import app.util.TimeFormatter;

import java.util.List;

public class ChangeInfoAdapter extends RecyclerView.Adapter<ChangeInfoAdapter.ChangeInfoViewHolder> {
    public List<NoteBean> notes;
    public Context context;

    public ChangeInfoAdapter(Context context, List<NoteBean> notes) {
        this.context = context;
        this.notes = notes;
    }

    //-------------供点击监听类访问-------------
    public static List getNotes(ChangeInfoAdapter adapter) {
        // Returns the adapter's own list, not a copy, typed as a raw List.
        return adapter.notes;
    }

    public static ChangeInfoClickListener getClickListener(ChangeInfoAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // Gives notes.size(), 0 when empty; a null list would fail on size().
        return notes.size()>0?notes.size():0;
    }



    //-------------点击监听接口-------------
    public interface ChangeInfoClickListener {
        void onItemClick(int position, NoteBean bean);
    }

    //-------------声明监听-------------
    public ChangeInfoClickListener clickListener;

    /**
     * Until this runs the field is null, and getClickListener returns that null.
     */
    public void setClickListener(ChangeInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ChangeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_change, parent, false);
        ChangeInfoViewHolder viewHolder = new ChangeInfoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeInfoViewHolder holder, int position) {
        // Every row gets the same drawable, set again on each bind.
        ChangeInfoViewHolder.getIconView(holder).setImageResource(R.drawable.info_icon_os);
        // Both branches set visibility because rows are recycled. A read note hides the marker
        // with GONE, and an unread note shows it, so a reused row never keeps the old state.
        if (notes.get(position).getIsRead()){
            ChangeInfoViewHolder.getUnreadView(holder).setVisibility(View.GONE);
        }else {
            ChangeInfoViewHolder.getUnreadView(holder).setVisibility(View.VISIBLE);
        }
        ChangeInfoViewHolder.getTitleView(holder).setText(notes.get(position).getCont());
        // The note's time value is turned into display text by TimeFormatter.format.
        ChangeInfoViewHolder.getTimeView(holder).setText(TimeFormatter.format(notes.get(position).getTime()));
        //-------------点击监听--------
        holder.itemView.setOnClickListener(new ChangeInfoItemClickListener(this, position));
    }

    public static class ChangeInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public View unreadView;
        public TextView titleView;
        public TextView timeView;

        /**
         * Looks up the four views once per row; an id missing from item_change would leave that
         * field null.
         */
        public ChangeInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            unreadView = itemView.findViewById(R.id.v_unread);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        public static ImageView getIconView(ChangeInfoViewHolder holder) {
            return holder.iconView;
        }

        public static View getUnreadView(ChangeInfoViewHolder holder) {
            return holder.unreadView;
        }

        public static TextView getTitleView(ChangeInfoViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getTimeView(ChangeInfoViewHolder holder) {
            return holder.timeView;
        }
    }

}
