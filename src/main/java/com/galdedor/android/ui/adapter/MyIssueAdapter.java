/*
 * Binds the user's published listings to a RecyclerView with one shared row layout, switching
 * icons, status text and button visibility by the adapter's mode and by each item's status. Mode 0
 * uses the owner icon and a reduced button set, while any other mode uses the tenant icon and adds
 * view count, promotion and refresh controls. Each button sends taps to its own optional listener
 * interface, passing mode, position and item, and the hosting screen performs the action.
 * Listeners can be set at any time, since each click handler reads its field when tapped.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.MyIssueBean;
import app.util.ContentSplitter;
import app.util.SpUtils;

import java.util.List;

public class MyIssueAdapter extends RecyclerView.Adapter<MyIssueAdapter.IssueViewHolder> {

    public Context context;
    /**
     * Selects the variant for every row: 0 gives owner-style rows and any other value gives
     * tenant-style rows. It is also passed to each listener as the type argument.
     */
    public int mode;

    /**
     * Held by reference, so callers change it and then notify the adapter. Every bind and every
     * click reads items.get(position).
     */
    public List<MyIssueBean> items;

    public OnDeleteListener deleteListener;
    public OnPromotionListener promotionListener;
    public OnMoreListener moreListener;
    public OnEditListener editListener;
    public OnReUpListener reUpListener;
    public OnFreshListener freshListener;
    public OnItemClickListener itemClickListener;
    public OnTakeDownListener takeDownListener;

    public MyIssueAdapter(List<MyIssueBean> items, Context context, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPromotionListener(OnPromotionListener promotionListener) {
        this.promotionListener = promotionListener;
    }

    public void setMoreListener(OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setReUpListener(OnReUpListener reUpListener) {
        this.reUpListener = reUpListener;
    }

    public void setFreshListener(OnFreshListener freshListener) {
        this.freshListener = freshListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTakeDownListener(OnTakeDownListener takeDownListener) {
        this.takeDownListener = takeDownListener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list yields zero rows.
        return items.size() > 0 ? items.size() : 0;
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use the same layout, so viewType is ignored and onBindViewHolder makes the
        // per-row differences.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_issue, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final IssueViewHolder holder, final int position) {
        // Fields shared by both modes are filled first. The insertion time passes through
        // ContentSplitter before display.
        holder.timeView.setText(ContentSplitter.split(items.get(position).getInstime()));
        holder.addressView.setText(items.get(position).getAddress());
        // The two date parts are joined with no separator, while the two time parts below are
        // joined with a hyphen.
        holder.dateView.setText(items.get(position).getDate1() + ""
                + items.get(position).getDate2());
        holder.timeTwoView.setText(items.get(position).getTime1() + "-"
                + items.get(position).getTime2());
        // The amount is turned into text by StringBuilder.append, so it is shown in the string
        // form of whatever type getMoney returns.
        holder.moneyView.setText(new StringBuilder("")
                .append(items.get(position).getMoney())
                .append("")
                .toString());
        // Holders are recycled, so every branch below sets the visibility of each control it
        // touches. A view left unset would keep its state from the row bound before.
        if (mode == 0) {
            holder.icon.setImageResource(R.drawable.my_issue_icon_owner);
            holder.nameView.setText("");
            // Owner-mode rows never show the eye icon, the promotion or refresh buttons, or the
            // star area, whatever the status.
            holder.eyeIcon.setVisibility(View.GONE);
            holder.promotionButton.setVisibility(View.GONE);
            holder.freshButton.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.GONE);
            // Status 2 shows the rented-out notice and hides every action. Status 9 shows the
            // taken-down notice with only re-list and delete. Any other status shows more and
            // edit.
            if (items.get(position).getStatus() == 2) {
                holder.numView.setText("该求租已租出");
                holder.reUpButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            } else if (items.get(position).getStatus() == 9) {
                holder.numView.setText("该求租已下架");
                holder.reUpButton.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.numView.setText("");
                holder.reUpButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            holder.icon.setImageResource(R.drawable.my_issue_icon_tenant);
            holder.nameView.setText("");
            // Tenant mode uses the same status codes. Status 2 hides all actions, and status 9
            // leaves re-list and delete. Other statuses show the read count with more, edit,
            // promotion and refresh.
            if (items.get(position).getStatus() == 2) {
                holder.starLayout.setVisibility(View.GONE);
                holder.eyeIcon.setVisibility(View.GONE);
                holder.numView.setText("该车位已被租出");
                holder.reUpButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.promotionButton.setVisibility(View.GONE);
                holder.freshButton.setVisibility(View.GONE);
            } else if (items.get(position).getStatus() == 9) {
                holder.eyeIcon.setVisibility(View.GONE);
                holder.starLayout.setVisibility(View.GONE);
                holder.numView.setText("该车位已下架");
                holder.reUpButton.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.promotionButton.setVisibility(View.GONE);
                holder.freshButton.setVisibility(View.GONE);
            } else {
                holder.eyeIcon.setVisibility(View.VISIBLE);
                holder.numView.setText(items.get(position).getReadCount() + "");
                holder.reUpButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
                // The star area is hidden here and shown again below only when getAdvStatus is 0.
                holder.starLayout.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.promotionButton.setVisibility(View.VISIBLE);
                holder.freshButton.setVisibility(View.VISIBLE);
                if (items.get(position).getAdvStatus() == 0) {
                    // The stored value is cast to String and shown as the star area's tip text. A
                    // stored value of another type would throw ClassCastException.
                    String nextTime = (String) SpUtils.get(context, "", "");
                    holder.promotionButton.setText("");
                    holder.starLayout.setVisibility(View.VISIBLE);
                    holder.tipView.setText(nextTime);
                    // Refresh is disabled while getRefreshExpires is positive. For example, a
                    // value of 5 gives the disabled color, disabled state and grey background,
                    // while 0 or less restores the enabled look. Color, enabled flag and
                    // background are all reset, because a recycled button may carry the other
                    // state.
                    if (items.get(position).getRefreshExpires() > 0) {
                        holder.freshButton.setTextColor(ContextCompat.getColor(context, R.color.myissue_fresh_disabled));
                        holder.freshButton.setEnabled(false);
                        holder.freshButton.setBackgroundResource(R.drawable.save_refresh_btn_un);
                    } else {
                        holder.freshButton.setTextColor(ContextCompat.getColor(context, R.color.myissue_fresh_enabled));
                        holder.freshButton.setEnabled(true);
                        holder.freshButton.setBackgroundResource(R.drawable.save_btn_bg);
                    }
                } else {
                    holder.promotionButton.setText("");
                    // The same refresh rule as above, applied to items whose getAdvStatus is not
                    // 0.
                    if (items.get(position).getRefreshExpires() > 0) {
                        holder.freshButton.setTextColor(ContextCompat.getColor(context, R.color.myissue_fresh_disabled));
                        holder.freshButton.setEnabled(false);
                        holder.freshButton.setBackgroundResource(R.drawable.save_refresh_btn_un);
                    } else {
                        holder.freshButton.setTextColor(ContextCompat.getColor(context, R.color.myissue_fresh_enabled));
                        holder.freshButton.setEnabled(true);
                        holder.freshButton.setBackgroundResource(R.drawable.save_btn_bg);
                    }
                }
            }
        }
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mode, position, items.get(position));
                }
            }
        });
        //刷新
        holder.freshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler checks its listener at tap time, so a listener set after binding
                // still receives taps. A null listener makes the tap a no-op.
                if (freshListener != null) {
                    // The position is the one captured when this row was bound, and the item is
                    // read again from the list at that index when tapped.
                    freshListener.onFresh(mode, position, items.get(position));
                }
            }
        });
        //推广
        holder.promotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promotionListener != null) {
                    // Promotion is reachable only in tenant mode, on rows whose status is neither
                    // 2 nor 9.
                    promotionListener.onPromotion(mode, position, items.get(position));
                }
            }
        });
        //编辑
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onEdit(mode, position, items.get(position));
                }
            }
        });
        //删除
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Delete is visible only on status 9 rows, in either mode.
                    deleteListener.onDelete(mode, position, items.get(position));
                }
            }
        });
        //更多
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onMore(mode, position, items.get(position));
                }
            }
        });
        //重新上架
        holder.reUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reUpListener != null) {
                    // Re-list is visible only on status 9 rows, so this callback fires only from
                    // those rows.
                    reUpListener.onReUp(mode, position, items.get(position));
                }
            }
        });
        //条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the row reports the item through OnItemClickListener.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mode, position, items.get(position));
                }
            }
        });
    }

    /**
     * Caches every view of the shared row layout. Both modes use the same holder and only toggle
     * visibility.
     */
    public class IssueViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView eyeIcon;
        public TextView nameView;
        public TextView timeView;
        public TextView addressView;
        public TextView dateView;
        public TextView timeTwoView;
        public TextView moneyView;
        public TextView tipView;
        public TextView numView;
        public LinearLayout starLayout;
        public Button freshButton;
        public Button promotionButton;
        public Button moreButton;
        public Button reUpButton;
        public Button deleteButton;
        public Button editButton;

        public IssueViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Runs once per inflated row. Each id must exist in item_my_issue, or its field stays null
         * and binding throws NullPointerException.
         */
        private void initViews(View view) {
            icon = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            timeView = view.findViewById(R.id.tv_time);
            addressView = view.findViewById(R.id.tv_address);
            dateView = view.findViewById(R.id.tv_date);
            timeTwoView = view.findViewById(R.id.tv_time_two);
            moneyView = view.findViewById(R.id.tv_money);
            numView = view.findViewById(R.id.tv_num);
            freshButton = view.findViewById(R.id.btn_fresh);
            promotionButton = view.findViewById(R.id.btn_promotion);
            moreButton = view.findViewById(R.id.btn_more);
            reUpButton = view.findViewById(R.id.btn_re_up);
            deleteButton = view.findViewById(R.id.btn_delete);
            editButton = view.findViewById(R.id.btn_edit);
            eyeIcon = view.findViewById(R.id.iv_eye);
            starLayout = view.findViewById(R.id.ll_star);
            tipView = view.findViewById(R.id.tv_tip);
        }
    }

    /**
     * Each listener interface receives the adapter's mode as type, the bound position and the item
     * at that position.
     */
    public interface OnEditListener {
        void onEdit(int type, int position, MyIssueBean bean);
    }

    public interface OnDeleteListener {
        void onDelete(int type, int position, MyIssueBean bean);
    }

    public interface OnPromotionListener {
        void onPromotion(int type, int position, MyIssueBean bean);
    }

    public interface OnMoreListener {
        void onMore(int type, int position, MyIssueBean bean);
    }

    public interface OnFreshListener {
        void onFresh(int type, int position, MyIssueBean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(int type, int position, MyIssueBean bean);
    }

    public interface OnReUpListener {
        void onReUp(int type, int position, MyIssueBean bean);
    }

    public interface OnTakeDownListener {
        void onTakeDown(int type, int position, MyIssueBean bean);
    }
}
