/*
 * Shows a list of envelope entries in a RecyclerView, one row per EnvelopeBean, with its title,
 * money and end date. The adapter keeps the caller's list and context. onCreateViewHolder inflates
 * item_red_envelope, and the holder looks up its three text views once; onBindViewHolder then
 * fills them for each position. Row clicks go to an optional OnItemClickListener set through
 * setListener, which receives the position and the bean.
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
import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

public class RedEnvelopeAdapter extends RecyclerView.Adapter<RedEnvelopeAdapter.EnvelopeViewHolder> {

    public Context context;

    /**
     * Read on every count and bind, so changes to this list appear only once the adapter is
     * notified.
     */
    public List<EnvelopeBean> envelopes;

    public RedEnvelopeAdapter(Context context, List<EnvelopeBean> envelopes) {
        this.context = context;
        this.envelopes = envelopes;
    }

    @Override
    @NonNull
    public EnvelopeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_envelope, parent, false);
        return new EnvelopeViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // size() is never negative, so this returns the list size, and an empty list gives zero
        // rows.
        return envelopes.size() > 0 ? envelopes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EnvelopeViewHolder holder, final int position) {
        holder.tipView.setText(envelopes.get(position).getTitle());
        // Appending an empty string turns the money value into text, whatever its numeric type.
        holder.moneyView.setText(envelopes.get(position).getMoney() + "");
        holder.timeView.setText(envelopes.get(position).getEnddate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward the click to the registered listener, if any
                if (listener != null) {
                    // position was fixed when the row was bound, so the listener gets that index
                    // and the bean at that index in the current list.
                    listener.onItemClick(position, envelopes.get(position));
                }
            }
        });
    }

    public class EnvelopeViewHolder extends RecyclerView.ViewHolder {

        public TextView tipView, moneyView, timeView;

        public EnvelopeViewHolder(@NonNull View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_tip);
            moneyView = itemView.findViewById(R.id.tv_money);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    // 实现列表子项点击事件
    public RedEnvelopeAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, EnvelopeBean item);
    }

    public void setListener(RedEnvelopeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
