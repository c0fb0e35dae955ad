/*
 * Shows EnvelopeBean entries in item_gray_envelope rows, each with a title, an amount followed by
 * the yuan sign, and an end date. Rows are display-only: no click listeners are set. There is a
 * single view type.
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

public class GrayEnvelopeAdapter extends RecyclerView.Adapter<GrayEnvelopeAdapter.EnvelopeViewHolder> {

    public Context context;
    public List<EnvelopeBean> envelopes;

    public GrayEnvelopeAdapter(Context context, List<EnvelopeBean> envelopes) {
        this.context = context;
        this.envelopes = envelopes;
    }

    @Override
    public int getItemCount() {
        return envelopes.size() > 0 ? envelopes.size() : 0;
    }

    @NonNull
    @Override
    public EnvelopeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gray_envelope, viewGroup, false);
        return new EnvelopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnvelopeViewHolder envelopeViewHolder, int i) {
        envelopeViewHolder.getTipText().setText(envelopes.get(i).getTitle());
        // String concatenation appends the yuan character to the amount as given, with no number
        // formatting.
        envelopeViewHolder.getMoneyText().setText(envelopes.get(i).getMoney() + "元");
        // The end date is shown as stored in the bean, without parsing or reformatting.
        envelopeViewHolder.getTimeText().setText(envelopes.get(i).getEnddate());
    }

    /**
     * The holder looks up its three text views once, and the getters return them.
     */
    class EnvelopeViewHolder extends RecyclerView.ViewHolder {
        public TextView tipText;
        public TextView moneyText;
        public TextView timeText;

        public EnvelopeViewHolder(@NonNull View itemView) {
            super(itemView);

            tipText = itemView.findViewById(R.id.tv_tip);
            moneyText = itemView.findViewById(R.id.tv_money);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        public TextView getTipText() {
            return tipText;
        }

        public TextView getMoneyText() {
            return moneyText;
        }

        public TextView getTimeText() {
            return timeText;
        }
    }
}
