/*
 * Shows a sectioned game list in which the first character of each row's section picks the view
 * type. Rows starting with "历" become a history block, rows starting with "热" a hot block, and the
 * rest plain name rows. The history and hot blocks each hold a nested flexbox RecyclerView with a
 * fresh GridListAdapter over historyList or hotList. Clicks from every row go to the one
 * InnerListener set by setListener. scrollToSection needs setLayoutManager to have been called
 * before it can move the list.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.ui.searchcity.GridItemDecoration;
import com.obmelor.juwan.ui.searchcity.GridListAdapter;
import com.obmelor.juwan.ui.searchcity.InnerListener;

import java.util.ArrayList;
import java.util.List;

public class MobileGamesAdapter extends RecyclerView.Adapter<MobileGamesAdapter.BaseViewHolder> {
  public Context mContext;
  public List<GameModel> mData;
  public List<GameModel> hotList;
  /**
   * The constructor always replaces this empty list with its argument, so historyList is whatever
   * the caller passes.
   */
  public List<GameModel> historyList = new ArrayList<>();
  public InnerListener listener;
  public LinearLayoutManager mLayoutManager;

  public MobileGamesAdapter(Context context, List<GameModel> list, List<GameModel> hotList, List<GameModel> historyList) {
    mContext = context;
    mData = list;
    this.hotList = hotList;
    this.historyList = historyList;
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    mLayoutManager = layoutManager;
  }

  /**
   * Only first characters are compared. For example, section "热门" matches the first row whose
   * section starts with "热". Every row checked before the match needs a non-empty section, or
   * substring throws. Without a layout manager the row is found but nothing scrolls.
   */
  public void scrollToSection(String section) {
    if (mData == null || mData.isEmpty()) {
      return;
    }
    if (TextUtils.isEmpty(section)) {
      return;
    }
    int i = 0;
    for (int size = mData.size(); i < size; i++) {
      if (TextUtils.equals(section.substring(0, 1), mData.get(i).getSection().substring(0, 1))) {
        if (mLayoutManager != null) {
          // An offset of 0 puts the matched row at the top edge of the list.
          mLayoutManager.scrollToPositionWithOffset(i, 0);
        }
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
    // 13 marks the history block and 14 the hot block. Every other row falls back to
    // RecyclerView.Adapter's default of 0, which gives a plain row.
    if (TextUtils.equals("历", mData.get(position).getSection().substring(0, 1))) {
      return 13;
    } else if (TextUtils.equals("热", mData.get(position).getSection().substring(0, 1))) {
      return 14;
    }
    return super.getItemViewType(position);
  }

  /**
   * Replaces the list and refreshes every row, with no per-item change events.
   */
  public void setData(List<GameModel> data) {
    mData = data;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    if (holder == null) {
      return;
    }
    if (holder instanceof DefaultViewHolder) {
      // The position is captured at bind time, so a click reports that position even if rows have
      // moved since.
      final int adapterPosition = holder.getAdapterPosition();
      final GameModel data = mData.get(adapterPosition);
      if (data == null) {
        return;
      }
      DefaultViewHolder defHolder = (DefaultViewHolder) holder;
      defHolder.name.setText(data.getName());
      defHolder.name.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener is read when the click happens, so a later setListener still reaches
          // plain rows.
          if (listener != null) {
            listener.onItemSelected(adapterPosition, data);
          }
        }
      });

    }
    if (holder instanceof HotViewHolder) {
      int adapterPosition = holder.getAdapterPosition();
      GameModel data = mData.get(adapterPosition);
      if (data == null) {
        return;
      }
      GridListAdapter gridListAdapter = new GridListAdapter(mContext, hotList);
      // The listener is copied into the nested adapter at bind time, so a listener set later
      // reaches the hot and history blocks only after they are bound again.
      gridListAdapter.setListener(listener);
      ((HotViewHolder) holder).mRecyclerView.setAdapter(gridListAdapter);
      ((HotViewHolder) holder).mRecyclerView.setVisibility(hotList.size() == 0 ? View.GONE : View.VISIBLE);
    }
    if (holder instanceof HistoryViewHolder) {
      int adapterPosition = holder.getAdapterPosition();
      GameModel data = mData.get(adapterPosition);
      if (data == null) {
        return;
      }
      GridListAdapter gridListAdapter = new GridListAdapter(mContext, historyList);
      gridListAdapter.setListener(listener);
      ((HistoryViewHolder) holder).mRecyclerView.setAdapter(gridListAdapter);
      ((HistoryViewHolder) holder).mRecyclerView.setVisibility(historyList.size() == 0 ? View.GONE : View.VISIBLE);
    }
  }


  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 13:
        // The history layout is also searched for the cp_hot_list id by HistoryViewHolder.
        View historyView = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_history_layout, parent, false);
        return new HistoryViewHolder(historyView);
      case 14:

        View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
        return new HotViewHolder(view);

      default:
        View defaultView = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
        return new DefaultViewHolder(defaultView);
    }

  }


  public class HotViewHolder extends BaseViewHolder {
    public RecyclerView mRecyclerView;

    public HotViewHolder(View itemView) {
      super(itemView);
      mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
      // The layout manager and decoration are set once per holder, so rebinding, which only swaps
      // the adapter, does not stack decorations.
      mRecyclerView.setHasFixedSize(true);
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
      // row direction, start-justified, wrapping
      flexboxLayoutManager.setFlexDirection(0);
      flexboxLayoutManager.setJustifyContent(0);
      flexboxLayoutManager.setFlexWrap(1);
      mRecyclerView.setLayoutManager(flexboxLayoutManager);
      // SizeUtils.px2dp converts 6 pixels to dp and rounds. For example, at a density of 3, 6 / 3
      // + 0.5 = 2.5 gives 2.
      int dp = SizeUtils.px2dp(6f);
      mRecyclerView.addItemDecoration(new GridItemDecoration(4, dp));

    }
  }

  public class HistoryViewHolder extends BaseViewHolder {
    public RecyclerView mRecyclerView;

    public HistoryViewHolder(View itemView) {
      super(itemView);
      // Looks up the same cp_hot_list id as the hot holder, in the history layout.
      mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
      mRecyclerView.setHasFixedSize(true);
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
      // row direction, start-justified, wrapping
      flexboxLayoutManager.setFlexDirection(0);
      flexboxLayoutManager.setJustifyContent(0);
      flexboxLayoutManager.setFlexWrap(1);
      mRecyclerView.setLayoutManager(flexboxLayoutManager);
      int dp = SizeUtils.px2dp(6f);
      mRecyclerView.addItemDecoration(new GridItemDecoration(4, dp));
    }
  }

  /**
   * Common base type, so one adapter generic parameter covers the hot, history and plain holders.
   */
  static class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }

  }

  public static class DefaultViewHolder extends BaseViewHolder {
    public TextView name;

    public DefaultViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.cp_list_item_name);

    }
  }

  /**
   * Set this before binding, since the hot and history blocks copy the listener when they are
   * bound.
   */
  public void setListener(InnerListener listener) {
    this.listener = listener;
  }
}
