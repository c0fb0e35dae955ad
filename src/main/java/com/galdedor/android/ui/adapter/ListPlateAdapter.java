/*
 * Shows EvbeBexBean entries as selectable rows, each with the title and place number run together,
 * an address, and a check icon that follows the entry's isCheck flag. Row taps go to an optional
 * PlateClickListener. The adapter never changes isCheck, so the listener must update the entry and
 * rebind the row before the icon changes.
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

public class ListPlateAdapter extends RecyclerView.Adapter<ListPlateAdapter.PlateViewHolder> {
    public Context context;
    public List<EvbeBexBean> plates;
    public PlateClickListener itemClickListener;

    public ListPlateAdapter(Context context, List<EvbeBexBean> plates) {
        this.context = context;
        this.plates = plates;
    }

    @Override
    public int getItemCount() {
        // The list size, or 0 when the list is empty.
        return plates.size() > 0 ? plates.size() : 0;
    }

    public void setItemClickListener(PlateClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface PlateClickListener {
        void onPlateClick(int position, EvbeBexBean item);
    }

    @NonNull
    @Override
    public PlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new PlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlateViewHolder viewHolder, final int position) {
        // The two values are joined with no separator, so "A" and "12" show as "A12".
        viewHolder.name.setText(plates.get(position).getPoititle() + plates.get(position).getPlacenum());
        viewHolder.address.setText(plates.get(position).getAddress());

        // Both icons are set explicitly so that a recycled row does not keep the previous entry's
        // check state.
        if (plates.get(position).isCheck()) {
            viewHolder.checkIcon.setImageResource(R.drawable.list_icon_check);
        } else {
            viewHolder.checkIcon.setImageResource(R.drawable.list_icon_un_check);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position comes from this bind, so the list must be rebound after
                    // insertions or removals for it to stay correct.
                    itemClickListener.onPlateClick(position, plates.get(position));
                }
            }
        });
    }

    public class PlateViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView address;
        public ImageView checkIcon;

        public PlateViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up the three row views once per inflated layout.
         */
        private void bindViews(View itemView) {
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            checkIcon = itemView.findViewById(R.id.iv_check);
        }
    }
}
