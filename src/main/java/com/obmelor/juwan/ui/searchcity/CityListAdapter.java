/*
 * Adapter for the city picker list: each City in mData is one row, where the first two rows may be
 * shown as embedded grids of history and hot cities and all other rows as a single name. The row
 * type is chosen from the first character of each row's section. The header rows build a
 * GridListAdapter over the separate hotCities or historyCities list, and every row forwards taps
 * to the shared InnerListener. scrollToSection needs a layout manager passed in through
 * setLayoutManager before it can move the list.
 */
package com.obmelor.juwan.ui.searchcity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obmelor.juwan.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> {

    public Context mContext;
    public List<City> mData;
    public LinearLayoutManager mLayoutManager;
    public List<HotCity> hotCities;
    public List<HistoryCity> historyCities;
    public InnerListener listener;

    public CityListAdapter(Context mContext, List<City> mData, List<HotCity> hotCities, List<HistoryCity> historyCities) {
        this.mData = mData;
        this.mContext = mContext;
        this.hotCities = hotCities;
        // Copies the history list, so later changes to the caller's list do not change what the
        // grid shows; a null argument gives an empty list.
        this.historyCities = new ArrayList<HistoryCity>();
        if (historyCities != null)
            this.historyCities.addAll(historyCities);
    }

    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty())
            return;
        if (TextUtils.isEmpty(section))
            return;

        // Jumps to the first row whose section starts with the same character as the requested
        // one. For example, index letter "B" puts the first B row at the top with zero offset.
        // With no match or no layout manager, nothing moves.
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mData.get(i).getSection().substring(0, 1))) {
                if (mLayoutManager != null)
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can become the history grid and only position 1 the hot grid. Each needs
        // its section to begin with the same character that begins the pinyin string HistoryCity
        // or HotCity passes. Any other row gets the default type 0 and shows a plain name.
        if (position == 0 && TextUtils.equals("\u5386", mData.get(position).getSection().substring(0, 1))) {
            return 10;
        } else if (position == 1 && TextUtils.equals("\u70ed", mData.get(position).getSection().substring(0, 1))) {
            return 11;
        }
        return super.getItemViewType(position);
    }

    public void setData(List<City> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The values 10 and 11 must match those returned by getItemViewType; every other type gets
        // the plain name row.
        if (viewType == 10) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_history_layout, parent, false);
            return new HistoryViewHolder(layout);
        } else if (viewType == 11) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
            return new HotViewHolder(layout);
        } else {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
            return new DefaultViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (holder == null)
            return;
        if (holder instanceof DefaultViewHolder) {
            // Uses the holder's current adapter position, not the position argument. The click
            // listener captures this index and model at bind time, and rows are bound again after
            // setData calls notifyDataSetChanged.
            final int adapterPosition = holder.getAdapterPosition();
            final City model = mData.get(adapterPosition);
            if (model == null)
                return;

            DefaultViewHolder vh = (DefaultViewHolder) holder;
            vh.name.setText(model.getName());
            vh.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(adapterPosition, model);
                }
            });


        }

        if (holder instanceof HotViewHolder) {
            final int adapterPosition = holder.getAdapterPosition();
            final City model = mData.get(adapterPosition);
            if (model == null)
                return;

            // A new grid adapter is built over hotCities on every bind, so the grid shows that
            // list as it is at that moment. The City at this row is only checked for null; its own
            // data is not shown.
            GridListAdapter hotCityAdapter = new GridListAdapter(mContext, hotCities);
            hotCityAdapter.setListener(listener);
            HotViewHolder vh = (HotViewHolder) holder;
            vh.mRecyclerView.setAdapter(hotCityAdapter);
            // An empty hot list hides the grid but keeps the row itself.
            vh.mRecyclerView.setVisibility(hotCities.size() == 0 ? View.GONE : View.VISIBLE);
        }

        if (holder instanceof HistoryViewHolder) {
            final int adapterPosition = holder.getAdapterPosition();
            final City model = mData.get(adapterPosition);
            if (model == null)
                return;

            GridListAdapter historyCityAdapter = new GridListAdapter(mContext, historyCities);
            historyCityAdapter.setListener(listener);
            HistoryViewHolder vh = (HistoryViewHolder) holder;
            vh.mRecyclerView.setAdapter(historyCityAdapter);
            vh.mRecyclerView.setVisibility(historyCities.size() == 0 ? View.GONE : View.VISIBLE);
        }

    }


    public void setListener(InnerListener listener) {
        this.listener = listener;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HotViewHolder extends BaseViewHolder {
        public RecyclerView mRecyclerView;

        public HotViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4, GridLayoutManager.VERTICAL, false));
            int spacing = SizeUtils.px2dp(6);
            mRecyclerView.addItemDecoration(new GridItemDecoration(4, spacing));
        }
    }

    public static class HistoryViewHolder extends BaseViewHolder {
        public RecyclerView mRecyclerView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // Looks up the same cp_hot_list id as HotViewHolder, so both grid layouts need a
            // RecyclerView with that id.
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4, GridLayoutManager.VERTICAL, false));
            int spacing = SizeUtils.px2dp(6);
            mRecyclerView.addItemDecoration(new GridItemDecoration(4, spacing));
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        public TextView name;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }
}
