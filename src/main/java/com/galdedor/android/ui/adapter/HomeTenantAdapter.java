/*
 * Renders tenant entries as rows showing a masked plate, whole-number money, a place title, a time
 * range and a separate time string. Row taps go, with their position and entry, to an optional
 * TenantClickListener.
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
import com.galdedor.android.bean.TenantListBean;

import java.util.List;

public class HomeTenantAdapter extends RecyclerView.Adapter<HomeTenantAdapter.TenantViewHolder> {
    public Context context;
    public List<TenantListBean> tenants;
    public TenantClickListener itemClickListener;


    /**
     * Unlike the other adapters, this one takes the list before the context. The list is kept by
     * reference, so later changes to it need a notify call before they appear.
     */
    public HomeTenantAdapter(List<TenantListBean> tenants, Context context) {
        this.tenants = tenants;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tenants.size() > 0 ? tenants.size() : 0;
    }

    public void setItemClickListener(TenantClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TenantClickListener {
        void onTenantClick(int position, TenantListBean item);
    }

    @NonNull
    @Override
    public TenantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tenant, parent, false);
        return new TenantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TenantViewHolder viewHolder, final int position) {
        // Only the first two characters of the plate number are shown
        if (tenants.get(position).getCarnum().length() > 2) {
            // For "AB1234" this yields "AB*****". The asterisk count is fixed, so the shown text
            // does not reveal the plate length.
            viewHolder.carNum.setText(tenants.get(position).getCarnum().substring(0, 2) + "*****");
        } else {
            // Plates of two characters or fewer, such as "AB", are shown in full, followed by the
            // same five asterisks.
            viewHolder.carNum.setText(tenants.get(position).getCarnum() + "*****");
        }
        // The cast drops any fraction. The empty-string prefix makes setText take text rather than
        // a resource id.
        viewHolder.money.setText("" + (int) tenants.get(position).getMoney());
        viewHolder.name.setText(tenants.get(position).getPoititle());
        // The two times are joined with a hyphen: for example, 08:00 and 18:00 become 08:00-18:00,
        // in whatever format the entry stores them.
        viewHolder.time.setText(tenants.get(position).getTime1() + "-" + tenants.get(position).getTime2());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onTenantClick(position, tenants.get(position));
                }
            }
        });
        // instime goes to its own view, separate from the time range above.
        viewHolder.tenantTime.setText(tenants.get(position).getInstime());
    }

    public class TenantViewHolder extends RecyclerView.ViewHolder {
        public TextView carNum;
        public TextView money;
        public TextView name;
        public TextView time;
        public TextView tenantTime;

        public TenantViewHolder(@NonNull View itemView) {
            super(itemView);
            carNum = itemView.findViewById(R.id.tv_car);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
            tenantTime = itemView.findViewById(R.id.tv_time_tenant);
        }
    }
}
