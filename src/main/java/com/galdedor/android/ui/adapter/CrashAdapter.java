/*
 * Shows a list of CrashBean records, one item_crash row per record. Each row shows an optional tip
 * line, a status label, the formatted amount and the formatted insert time. The status code picks
 * both the label text and the colour. The holder captures the layout's original status colours so
 * every bind can reset them before applying a status colour.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.CrashBean;

import app.util.DateUtils;
import app.util.MoneyFormatter;

import java.util.List;

public class CrashAdapter extends RecyclerView.Adapter<CrashAdapter.CrashViewHolder> {

    public Context context;
    public List<CrashBean> crashes;

    public CrashAdapter(Context context, List<CrashBean> crashes) {
        this.context = context;
        this.crashes = crashes;
    }

    @Override
    public int getItemCount() {
        return crashes.size() > 0 ? crashes.size() : 0;
    }

    @NonNull
    @Override
    public CrashViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crash, viewGroup, false);
        return new CrashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CrashViewHolder crashViewHolder, int i) {
        // TextUtils.isEmpty is true for both null and "", so a missing tip hides the line instead
        // of showing an empty gap.
        if (TextUtils.isEmpty(crashes.get(i).getTips())) {
            crashViewHolder.getNameText().setVisibility(View.GONE);
        } else {
            crashViewHolder.getNameText().setVisibility(View.VISIBLE);
            crashViewHolder.getNameText().setText(crashes.get(i).getTips());
        }

        // The default colour is restored first, because recycled rows may still carry the green or
        // red from a previous status.
        crashViewHolder.getStateText().setTextColor(crashViewHolder.defaultStateColors);
        // Statuses 0 to 4 read as pending review, paid (green), review rejected (red), paying, and
        // payment failed (red). Any other value sets no new text.
        if (crashes.get(i).getStatus()==0) {
            crashViewHolder.getStateText().setText("待审核");
        } else if (crashes.get(i).getStatus()==1) {
            crashViewHolder.getStateText().setText("已打款");
            crashViewHolder.getStateText().setTextColor(Color.parseColor("#43A843"));
        } else if (crashes.get(i).getStatus()==2){
            crashViewHolder.getStateText().setText("审核不通过");
            crashViewHolder.getStateText().setTextColor(Color.parseColor("#FE4540"));
        } else if (crashes.get(i).getStatus()==3){
            crashViewHolder.getStateText().setText("打款中");
        } else if (crashes.get(i).getStatus()==4){
            crashViewHolder.getStateText().setText("打款失败");
            crashViewHolder.getStateText().setTextColor(Color.parseColor("#FE4540"));
        }


        // Both branches format the amount the same way, so positive, zero and negative amounts all
        // go through MoneyFormatter.format.
        if (crashes.get(i).getMoney() > 0) {
            crashViewHolder.getMoneyText().setText(MoneyFormatter.format(crashes.get(i).getMoney()));
        } else {
            crashViewHolder.getMoneyText().setText(MoneyFormatter.format(crashes.get(i).getMoney()));
        }

        // The insert time is passed to DateUtils.formatDate for display.
        crashViewHolder.getTimeText().setText(DateUtils.formatDate(crashes.get(i).getInstime()));
    }

    class CrashViewHolder extends RecyclerView.ViewHolder {
        public TextView stateText;
        public TextView nameText;
        public TextView moneyText;
        public TextView timeText;
        private final ColorStateList defaultStateColors;

        public CrashViewHolder(@NonNull View itemView) {
            super(itemView);

            stateText = itemView.findViewById(R.id.tv_state);
            // Read right after lookup, before any bind changes it, so this holds the colours
            // defined in the layout.
            defaultStateColors = stateText.getTextColors();
            nameText = itemView.findViewById(R.id.tv_name);
            moneyText = itemView.findViewById(R.id.tv_money);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        public TextView getStateText() {
            return stateText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getMoneyText() {
            return moneyText;
        }

        public TextView getTimeText() {
            return timeText;
        }
    }
}
