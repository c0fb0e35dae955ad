/*
 * Shows GreenDistrictsBean entries as city rows inflated from item_address_city and passes taps on
 * to a listener. onBindViewHolder writes the city name and attaches a new
 * AddressCityItemClickListener that holds this adapter and the row position. That listener gets
 * the list and the registered AddressCityClickListener through the static getCities and
 * getClickListener accessors. The list is held by reference, so whoever changes it must notify the
 * adapter.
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

import app.listener.AddressCityItemClickListener;

import java.util.List;

public class AddressCityAdapter extends RecyclerView.Adapter<AddressCityAdapter.AddressCityViewHolder> {
    public Context context;
    public List<GreenDistrictsBean> cities;

    public AddressCityAdapter(Context context, List<GreenDistrictsBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    //-------------供点击监听类访问-------------
    public static List getCities(AddressCityAdapter adapter) {
        // Returns the adapter's own list, not a copy, typed as a raw List.
        return adapter.cities;
    }

    public static AddressCityClickListener getClickListener(AddressCityAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list must not be null; an empty list shows no rows.
        return cities.size();
    }


    //-------------点击监听接口-------------
    public interface AddressCityClickListener {
        void onItemClick(int position, GreenDistrictsBean bean);
    }

    //-------------声明监听-------------
    public AddressCityClickListener clickListener;

    /**
     * Until this runs the field is null, and getClickListener returns that null.
     */
    public void setClickListener(AddressCityClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public AddressCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_city,parent,false);
        AddressCityViewHolder viewHolder = new AddressCityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressCityViewHolder holder, int position) {
       AddressCityViewHolder.getCityNameView(holder).setText(cities.get(position).getName());
       //-------------点击监听--------
        holder.itemView.setOnClickListener(new AddressCityItemClickListener(this,position));
    }

    public static class AddressCityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityNameView;
        /**
         * Caches the name view so binds skip findViewById; a missing tv_city_name id leaves it
         * null.
         */
        public AddressCityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_city_name);
        }

        public static TextView getCityNameView(AddressCityViewHolder holder) {
            return holder.cityNameView;
        }
    }
}
