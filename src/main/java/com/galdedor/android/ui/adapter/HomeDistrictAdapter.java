/*
 * Shows a list of AMap DistrictItem entries as text rows. The row at selectedPosition gets the
 * checked colour and every other row gets the unchecked colour. Each row click goes, with its
 * position and item, to the optional DistrictClickListener. The adapter never moves the selection
 * itself, so the caller must update selectedPosition and rebind for the colours to change.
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
import android.widget.TextView;

import com.amap.api.services.district.DistrictItem;
import com.galdedor.android.R;

import java.util.List;

public class HomeDistrictAdapter extends RecyclerView.Adapter<HomeDistrictAdapter.DistrictViewHolder> {
    public Context context;
    public List<DistrictItem> districts;
    /**
     * Index of the highlighted row. Any value outside 0 to size minus one, such as -1, leaves
     * every row in the unchecked colour.
     */
    public int selectedPosition;
    public DistrictClickListener itemClickListener;


    public HomeDistrictAdapter(Context context, List<DistrictItem> districts, int selectedPosition) {
        this.context = context;
        this.districts = districts;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // Yields the list size, which is 0 when the list is empty.
        return districts.size() > 0 ? districts.size() : 0;
    }

    public void setItemClickListener(DistrictClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface DistrictClickListener {
        void onDistrictClick(int position, DistrictItem item);
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_distrits, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, final int position) {
        holder.title.setText(districts.get(position).getName());

        // Both branches set a colour because a recycled holder otherwise keeps the colour of the
        // row it showed before.
        if (selectedPosition == position) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.home_district_checked));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.home_district_unchecked));
        }
        // The listener captures the position from this bind, so after the list changes the adapter
        // must be rebound for clicks to report the right index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onDistrictClick(position, districts.get(position));
                }
            }
        });
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public DistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_district);
        }
    }
}
