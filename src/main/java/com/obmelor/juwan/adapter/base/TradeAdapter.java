/*
 * Shows a list of TradeBean rows, each with its text and a check mark, and keeps at most one row
 * selected. The selection is held twice, in selectedPosition and in each bean's selected flag, and
 * setSelectedPosition keeps the two in step. The constructor takes the starting selection from the
 * beans. Each click moves the selection, redraws the old and new rows, then calls the optional
 * listener.
 */
package com.obmelor.juwan.adapter.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.TradeBean;

import java.util.List;

/**
 * Single-choice list of trades. A tap moves the selection mark to the tapped row itself, then
 * reports the row to the listener.
 */
public class TradeAdapter extends RecyclerView.Adapter<TradeAdapter.ViewHolder> {

    public Context mContext;
    public List<TradeBean> mData;
    public RecyclerView mRecyclerView;
    /**
     * -1 means nothing is selected; writes to the bean flags skip any value outside
     * 0..getItemCount()-1.
     */
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }

    /**
     * Scans every bean, so if several are flagged the last one becomes selectedPosition; a null
     * list leaves it at -1.
     */
    public TradeAdapter(Context context, List<TradeBean> data, RecyclerView recyclerView) {
        this.mContext = context;
        this.mData = data;
        this.mRecyclerView = recyclerView;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Marks position as the only selected row. -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        // The old flag is cleared first, so after a move from 2 to 5 only bean 5 is flagged. The
        // bounds checks skip -1 and an index past the end of a shorter list.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            mData.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        if (position >= 0 && position < getItemCount()) {
            mData.get(position).setSelected(true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TradeBean bean = mData.get(position);
        holder.titleText.setText(bean.getText());
        // Color and check mark come from the bean's flag, not from selectedPosition.
        holder.titleText.setTextColor(ContextCompat.getColor(mContext, bean.isSelected() ? R.color.color_FF6934 : R.color.color_333333));
        holder.checkText.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the position captured at bind time may be stale after
                // inserts or removals; NO_POSITION means the row is leaving the list.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int old = selectedPosition;
                setSelectedPosition(pos);
                // Both rows are rebound; a tap on the row that is already selected notifies it
                // twice.
                if (old >= 0 && old < getItemCount()) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(pos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView checkText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_trade_name);
            checkText = itemView.findViewById(R.id.tv_trade_check);
        }
    }
}
