/*
 * Lists GreenAddressBean provinces in item_address_province rows and marks the selected one by
 * color. Each bind writes the name, then picks text and background colors from the bean's
 * isChecked flag. It then attaches a new AddressProvinceItemClickListener holding this adapter and
 * the position. That listener reaches the list and the registered AddressProvinceClickListener
 * through the static getProvinces and getClickListener accessors. Selection lives in the beans, so
 * whoever changes a flag must rebind the rows for the colors to update.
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

import com.galdedor.android.R;
import com.galdedor.android.bean.greenbean.GreenAddressBean;

import app.listener.AddressProvinceItemClickListener;

import java.util.List;

public class AddressProvinceAdapter extends RecyclerView.Adapter<AddressProvinceAdapter.AddressProvinceViewHolder> {
    public Context context;
    public List<GreenAddressBean> provinces;

    public AddressProvinceAdapter(Context context, List<GreenAddressBean> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    //-------------供点击监听类访问-------------
    public static List getProvinces(AddressProvinceAdapter adapter) {
        // Returns the adapter's own list, not a copy, typed as a raw List.
        return adapter.provinces;
    }

    public static AddressProvinceClickListener getClickListener(AddressProvinceAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list must not be null; an empty list shows no rows.
        return provinces.size();
    }



    //-------------点击监听接口-------------
    public interface AddressProvinceClickListener {
        void onItemClick(int position, GreenAddressBean bean);
    }

    //-------------声明监听-------------
    public AddressProvinceClickListener clickListener;

    /**
     * The field stays null until this runs, and getClickListener returns that null.
     */
    public void setClickListener(AddressProvinceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AddressProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_province,parent,false);
        AddressProvinceViewHolder viewHolder = new AddressProvinceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressProvinceViewHolder holder, int position) {
        AddressProvinceViewHolder.getProvinceNameView(holder).setText(provinces.get(position).getName());
        //-------------选中样式--------
        if (provinces.get(position).getIsChecked()){
            // ContextCompat.getColor resolves the color resource in a way that works across
            // platform levels.
            AddressProvinceViewHolder.getProvinceNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.home_province_checked_text));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_province_checked_background));
        }else{
            AddressProvinceViewHolder.getProvinceNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.home_province_unchecked_text));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_province_unchecked_background));
        }
        //-------------点击监听--------
        holder.itemView.setOnClickListener(new AddressProvinceItemClickListener(this, position));
    }

    public static class AddressProvinceViewHolder extends RecyclerView.ViewHolder {
        public TextView provinceNameView;
        /**
         * Caches the name view once per row so each bind does not search the hierarchy.
         */
        public AddressProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            provinceNameView = itemView.findViewById(R.id.tv_province_name);
        }

        public static TextView getProvinceNameView(AddressProvinceViewHolder holder) {
            return holder.provinceNameView;
        }
    }
}
