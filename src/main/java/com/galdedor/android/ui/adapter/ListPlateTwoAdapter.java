/*
 * Behaves like ListPlateAdapter's check list but with a smaller item_list_two row. That row shows
 * only the joined title and place number and the check icon, and taps are reported through
 * PlateTwoClickListener.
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

import java.util.List;

public class ListPlateTwoAdapter extends RecyclerView.Adapter<ListPlateTwoAdapter.PlateTwoViewHolder> {
    public Context context;
    public List<EvbeBexBean> plates;
    public PlateTwoClickListener itemClickListener;

    public ListPlateTwoAdapter(Context context, List<EvbeBexBean> plates) {
        this.context = context;
        this.plates = plates;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is empty.
        return plates.size() > 0 ? plates.size() : 0;
    }

    public void setItemClickListener(PlateTwoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface PlateTwoClickListener {
        void onPlateTwoClick(int position, EvbeBexBean item);
    }

    @NonNull
    @Override
    public PlateTwoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_two, parent, false);
        return new PlateTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlateTwoViewHolder viewHolder, final int position) {
        // Title and place number are joined with no separator: for example, "A" and "12" give
        // "A12". This row has no address.
        viewHolder.name.setText(plates.get(position).getPoititle() + plates.get(position).getPlacenum());

        // Both branches set an icon so that a recycled row shows this entry's state, not the last
        // one's.
        if (plates.get(position).isCheck()) {
            viewHolder.checkIcon.setImageResource(R.drawable.list_icon_check);
        } else {
            viewHolder.checkIcon.setImageResource(R.drawable.list_icon_un_check);
        }

        // Taps report the bound position. The adapter leaves isCheck alone, so the listener must
        // flip it and notify the adapter before the icon changes.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onPlateTwoClick(position, plates.get(position));
                }
            }
        });
    }

    public class PlateTwoViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView checkIcon;

        public PlateTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Finds the two row views once per inflated layout.
         */
        private void bindViews(View itemView) {
            name = itemView.findViewById(R.id.tv_name);
            checkIcon = itemView.findViewById(R.id.iv_check);
        }
    }
}
