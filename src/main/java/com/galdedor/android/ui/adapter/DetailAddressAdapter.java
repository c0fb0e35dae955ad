/*
 * Lists AMap PoiItem search results in item_detail_address rows, showing each POI's title and
 * snippet. A tap on a row is handled by a DetailAddressItemClickListener built from this adapter
 * and the row position. That listener can reach the list and the selection callback through the
 * static getters. The callback stays null until setSelectListener is called.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galdedor.android.R;

import app.listener.DetailAddressItemClickListener;

import java.util.List;

public class DetailAddressAdapter extends RecyclerView.Adapter<DetailAddressAdapter.AddressViewHolder> {

    public Context context;
    public List<PoiItem> addresses;
    public OnAddressSelectListener selectListener;

    public DetailAddressAdapter(List<PoiItem> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * Returns the adapter's PoiItem list as a raw List, with the selection callback exposed the
     * same way below.
     */
    public static List getAddresses(DetailAddressAdapter adapter) {
        return adapter.addresses;
    }

    public static OnAddressSelectListener getSelectListener(DetailAddressAdapter adapter) {
        return adapter.selectListener;
    }

    @Override
    public int getItemCount() {
        // Same as addresses.size(); an empty list yields no rows.
        return addresses.size() > 0 ? addresses.size() : 0;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_address, viewGroup, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder addressViewHolder, int i) {
        // The POI title goes in the name line and the snippet in the address line.
        addressViewHolder.getNameText().setText(addresses.get(i).getTitle());
        addressViewHolder.getAddressText().setText(addresses.get(i).getSnippet());

        // A new listener is attached on each bind, so a recycled row always points at its current
        // position.
        addressViewHolder.itemView.setOnClickListener(new DetailAddressItemClickListener(this, i));
    }

    public void setSelectListener(OnAddressSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView addressText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            addressText = itemView.findViewById(R.id.tv_address);
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getAddressText() {
            return addressText;
        }
    }

    /**
     * The callback receives an int type and the chosen PoiItem.
     */
    public interface OnAddressSelectListener {
        void onAddressSelect(int type, PoiItem poiItem);
    }
}
