/*
 * Lists GreenDistrictsBean entries as one-name rows from item_address and reports taps on them.
 * Each bind sets the district name and attaches a new AddressItemClickListener that holds this
 * adapter and the row position. That listener reads the list and the registered
 * AddressClickListener back through the static getDistricts and getClickListener accessors.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.greenbean.GreenDistrictsBean;

import app.listener.AddressItemClickListener;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    public List<GreenDistrictsBean> districts;
    public Context context;

    public AddressAdapter(List<GreenDistrictsBean> districts, Context context) {
        this.districts = districts;
        this.context = context;
    }

    //-------------供点击监听类访问-------------
    public static List getDistricts(AddressAdapter adapter) {
        // Returns the adapter's own list, not a copy, typed as a raw List.
        return adapter.districts;
    }

    public static AddressClickListener getClickListener(AddressAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // Gives the list size, 0 when empty; a null list would fail on size().
        return districts.size()> 0 ?districts.size() :0;
    }




    //-------------点击监听接口-------------
    public interface AddressClickListener {
        void onItemClick(int position, GreenDistrictsBean district);
    }

    //-------------声明监听-------------
    public AddressClickListener clickListener;

    /**
     * Until this runs the field is null, and that null is what getClickListener returns.
     */
    public void setClickListener(AddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address,parent,false);
        AddressViewHolder viewHolder = new AddressViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressViewHolder.getNameView(holder).setText(districts.get(position).getName());
        //-------------点击监听--------
        holder.itemView.setOnClickListener(new AddressItemClickListener(this, position));
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        /**
         * The name view is found once and reused on every later bind of this recycled row.
         */
        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public static TextView getNameView(AddressViewHolder holder) {
            return holder.nameView;
        }
    }
}
