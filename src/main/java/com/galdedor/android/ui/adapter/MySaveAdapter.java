/*
 * Binds saved listings to a RecyclerView with one row layout, picking the icon by the adapter's
 * mode and the count text and amount color by each item's status. onBindViewHolder fills the row
 * from the list entry and wires the cancel button and the whole row to optional listeners that
 * receive the position and item. The list is held by reference, so any change to it must be
 * followed by a notify call from its owner.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.SaveBean;

import java.util.List;

public class MySaveAdapter extends RecyclerView.Adapter<MySaveAdapter.SaveViewHolder> {

    public Context context;
    /**
     * A value of 1 selects the owner icon, and any other value selects the tenant icon.
     */
    public int mode;

    public List<SaveBean> items;

    public OnCancelListener cancelListener;
    public OnSaveItemClickListener itemClickListener;

    public MySaveAdapter(List<SaveBean> items, Context context, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setItemClickListener(OnSaveItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list yields zero rows.
        return items.size() > 0 ? items.size() : 0;
    }

    @NonNull
    @Override
    public SaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses item_save.
        View view = LayoutInflater.from(context).inflate(R.layout.item_save, parent, false);
        return new SaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaveViewHolder holder, final int position) {
        if (mode == 1) {
            holder.iconView.setImageResource(R.drawable.save_icon_owner);
            holder.nameView.setText("");
        } else {
            holder.iconView.setImageResource(R.drawable.save_icon_tenant);
            holder.nameView.setText("");
        }
        holder.timeView.setText(items.get(position).getInstime());
        holder.addressView.setText(items.get(position).getAddress());
        // Dates are joined without a separator and times with a hyphen, as in the issue list.
        holder.dateView.setText(items.get(position).getDate1() + ""
                + items.get(position).getDate2());
        holder.timeTwoView.setText(items.get(position).getTime1() + "-"
                + items.get(position).getTime2());
        holder.moneyView.setText(new StringBuilder("")
                .append(items.get(position).getMoney())
                .append("")
                .toString());
        // Status 0 counts as valid and shows the focus count in the valid amount color. Any other
        // status shows the expired notice and the invalid color. Both text and color are set in
        // each branch, so a recycled row never keeps the previous item's look.
        if (items.get(position).getStatus() == 0) {
            holder.numView.setText(items.get(position).getFocusCount() + "");
            holder.moneyView.setTextColor(ContextCompat.getColor(context, R.color.lists_save_money_valid));
        } else {
            holder.numView.setText("该信息已失效");
            holder.moneyView.setTextColor(ContextCompat.getColor(context, R.color.lists_save_money_invalid));
        }
        // Clicks report the position captured at bind time and read the item from the list again
        // on tap. A null listener ignores the tap.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(position, items.get(position));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
        // The cancel button's label is chosen by isSave on every bind, so it matches the current
        // item even on recycled rows.
        if (items.get(position).isSave()) {
            holder.cancelButton.setText("");
        } else {
            holder.cancelButton.setText("");
        }
    }

    /**
     * Caches the row's views once per inflated layout. Each id must exist in item_save, or its
     * field is null and binding throws NullPointerException.
     */
    public class SaveViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public Button cancelButton;
        public TextView nameView;
        public TextView timeView;
        public TextView addressView;
        public TextView dateView;
        public TextView timeTwoView;
        public TextView moneyView;
        public TextView numView;
        public Button moreButton;

        public SaveViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            addressView = itemView.findViewById(R.id.tv_address);
            dateView = itemView.findViewById(R.id.tv_date);
            timeTwoView = itemView.findViewById(R.id.tv_time_two);
            moneyView = itemView.findViewById(R.id.tv_money);
            numView = itemView.findViewById(R.id.tv_num);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * Receives the position and item whose cancel button was tapped.
     */
    public interface OnCancelListener {
        void onCancel(int position, SaveBean bean);
    }

    public interface OnSaveItemClickListener {
        void onItemClick(int position, SaveBean bean);
    }
}
