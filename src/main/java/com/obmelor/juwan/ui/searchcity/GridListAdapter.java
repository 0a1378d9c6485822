/*
 * Adapter for a small grid of name cells over any list of SortModel subclasses, used here for the
 * hot and history city grids. Each cell shows the model's name. Taps on its container are reported
 * to the InnerListener set through setListener, together with the cell's position in this list.
 */
package com.obmelor.juwan.ui.searchcity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.SortModel;

import java.util.List;

public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.GridViewHolder> {

    public Context mContext;
    public List<? extends SortModel> mData;
    public InnerListener listener;

    public GridListAdapter(Context mContext, List<? extends SortModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        // The position and model are captured at bind time. A listener set after binding is still
        // used, because the click reads the field when it fires.
        final int adapterPosition = holder.getAdapterPosition();
        final SortModel model = mData.get(adapterPosition);
        if (model == null)
            return;
        holder.name.setText(model.getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemSelected(adapterPosition, model);
            }
        });
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false);
        return new GridViewHolder(layout);
    }


    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_grid_item_layout);
            name = itemView.findViewById(R.id.cp_gird_item_name);
        }
    }

    /**
     * While no listener is set, taps on cells are ignored.
     */
    public void setListener(InnerListener listener) {
        this.listener = listener;
    }
}
