/*
 * Lists games of types 3 and 4 from the local database in a pinyin-sorted, section-indexed
 * RecyclerView, using the fragment_mobile_game layout, and lets the user pick one game or build a
 * shared selection of up to five. initView runs initData to build allGames, featuredGames and
 * historyGames, then binds them to a MobileGamesAdapter and a section decoration; filterGames
 * later gives both the matching subset. The intent's "single" flag decides whether a pick finishes
 * the activity with a result or is added to the SelectGamesManger list, which the tag layout shows
 * and the tag listener shrinks.
 */
package com.obmelor.juwan.ui.searchgame.onlinegames;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.MobileGamesAdapter;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.data.SelectGamesManger;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.HistoryGameModel;
import com.obmelor.juwan.data.model.HotGameModel;
import com.obmelor.juwan.data.model.SortModel;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.ui.searchcity.InnerListener;
import com.obmelor.juwan.ui.searchcity.SectionItemDecoration;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.SortPingYinUtils;
import com.obmelor.juwan.widget.SideIndexBar;
import com.obmelor.juwan.widget.flowlayout.FlowLayout;
import com.obmelor.juwan.widget.flowlayout.TagAdapter;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OnlineGamesFragment extends BaseFragment {

    /**
     * Assigned by OnlineGamesFragment_ViewBinding and nulled by its unbind, so these are null
     * before binding and after unbinding.
     */
    public RecyclerView recycle;
    public SideIndexBar sideIndexBar;
    public TextView mOverlayTextView;
    public LinearLayout LayoutSelect;
    public TextView tvSelectGame;
    public View mEmptyView;
    public TagFlowLayout mFlowGame;

    public LinearLayoutManager layoutManager;
    public MobileGamesAdapter mAdapter;
    /**
     * Saved picks, newest first, under the key "history_games"; the same list object is handed to
     * the adapter.
     */
    public List<GameModel> historyGames;
    /**
     * Type 3 games sorted by pinyin initial, with a hot header at index 0 and a history header at
     * index 1 when history is non-empty.
     */
    public List<GameModel> allGames;
    public List<GameModel> featuredGames;
    /**
     * Replaced with a new list on every filterGames call.
     */
    public List<GameModel> searchResults;

    public static OnlineGamesFragment newInstance() {
        Bundle args = new Bundle();
        OnlineGamesFragment fragment = new OnlineGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 搜索数据
    public void filterGames(String filterStr) {
        searchResults = new ArrayList<>();
        for (GameModel game : allGames) {
            String name = game.getName();
            // Matches on a name substring or a pinyin prefix in its original, lower or upper case;
            // e.g. pinyin "Wang" is matched by "Wa", "wa" or "WA". An empty filter matches every
            // entry since indexOf("") is 0.
            if (name.indexOf(filterStr) != -1
                    || SortPingYinUtils.getPingYin(name).startsWith(filterStr)
                    || SortPingYinUtils.getPingYin(name).toLowerCase().startsWith(filterStr)
                    || SortPingYinUtils.getPingYin(name).toUpperCase().startsWith(filterStr)
                    ) {
                searchResults.add(game);
            }
        }

        // When nothing matches, only the empty view is shown; the adapter and decoration keep what
        // they had.
        if (searchResults.isEmpty()) {// 没有搜索结果
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
            // Giving the decoration and the adapter the same list keeps section headers aligned
            // with rows.
            updateSectionDecoration(searchResults);
            updateAdapterData(searchResults);
        }
    }

    @Override
    public void initView() {
        // Must precede the adapter and decoration setup, which read the lists initData assigns.
        initData();
        initSelectedGamesView();
        layoutManager = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        // Index 0 is where updateSectionDecoration looks for it.
        recycle.addItemDecoration(new SectionItemDecoration(getContext(), allGames), 0);

        mAdapter = new MobileGamesAdapter(getContext(), allGames, featuredGames, historyGames);
        mAdapter.setLayoutManager(layoutManager);
        mAdapter.setListener(new InnerListener() {
            @Override
            public void onItemSelected(int position, SortModel sortModel) {
                Intent intent = getActivity().getIntent();
                // Single mode: return the game and update history; multi mode: add to the shared
                // selection.
                if (intent.getBooleanExtra("single", false)) {
                    //如果是一个游戏
                    Intent result = new Intent();
                    result.putExtra("select_game", sortModel);
                    //先判断之前是否添加过，如果添加过就移除，然后重新加到第一个
                    for (int i = 0; i < getHistoryGames(OnlineGamesFragment.this).size(); i++) {
                        GameModel historyGameModel = (GameModel) getHistoryGames(OnlineGamesFragment.this).get(i);
                        if (historyGameModel.extendId.equals(((GameModel) sortModel).extendId)) {
                            getHistoryGames(OnlineGamesFragment.this).remove(i);
                        }
                    }
                    getHistoryGames(OnlineGamesFragment.this).add(0, (GameModel) sortModel);
                    //这里是把用户选择的游戏信息本地保存了下
                    DataHelper.saveObject(getContext(), "history_games", getHistoryGames(OnlineGamesFragment.this));
                    getActivity().setResult(1002, result);
                    getActivity().finish();
                } else {
                    //多个游戏的时候
                    if (SelectGamesManger.getInstance().gameModels.size() >= 5) {
                        showToastMessage("最多只能选择5个游戏");
                        return;
                    }
                    // Duplicate picks are rejected by comparing names.
                    for (int i = 0; i < SelectGamesManger.getInstance().gameModels.size(); i++) {
                        if (SelectGamesManger.getInstance().gameModels.get(i).name.equals(sortModel.name)) {
                            showToastMessage("不能选择重复的游戏");
                            return;
                        }
                    }
                    SelectGamesManger.getInstance().gameModels.add((GameModel) sortModel);
                    mFlowGame.getAdapter().notifyDataChanged();
                }
            }
        });
        recycle.setAdapter(mAdapter);

        sideIndexBar.setOverlayTextView(mOverlayTextView)
                .setIndexListener(new SideIndexBar.OnIndexTouchedChangedListener() {
                    @Override
                    public void onIndexTouched(String index, int total) {
                        // Jumps the list to the section for the touched index letter.
                        getGameAdapter(OnlineGamesFragment.this).scrollToSection(index);
                    }
                });

    }

    public void refreshSelectedGames() {
        // Skipped while the views are unbound, so outside callers need not check the fragment's
        // state.
        if(mFlowGame != null){
            mFlowGame.getAdapter().notifyDataChanged();
        }

    }

    public final void initSelectedGamesView() {
        Intent intent = getActivity().getIntent();
        if (intent.getBooleanExtra("single", false)) {
            //如果是一个游戏
            mFlowGame.setVisibility(View.VISIBLE);
            LayoutSelect.setVisibility(View.GONE);
        }
        // Wraps the singleton's list directly, so adds and removes from either listener show once
        // notifyDataChanged is called.
        mFlowGame.setAdapter(new TagAdapter<GameModel>(SelectGamesManger.getInstance().gameModels) {

            @Override
            public View getView(FlowLayout parent, int position, GameModel gameModel) {
                TextView game = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_game_select, null, false);
                game.setText(gameModel.name);
                return game;
            }
        });
        mFlowGame.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Removes the tapped game from the shared selection by position.
                SelectGamesManger.getInstance().gameModels.remove(position);
                mFlowGame.getAdapter().notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().createFragmentComponent().injectOnlineGamesFragment(this);
    }

    public final void initData() {
        searchResults = new ArrayList<>();
        // An empty list stands in when nothing is saved, so the size() check and the listener's
        // add(0, ...) still work.
        if (DataHelper.loadObject(getContext(), "history_games") != null) {
            historyGames = (List<GameModel>) DataHelper.loadObject(getContext(), "history_games");
        } else {
            historyGames = new ArrayList<>();
        }
        GetGameResponse hotGameResponse = (GetGameResponse) getActivity().getIntent().getSerializableExtra("games");
        featuredGames = new ArrayList<>();
        // Type 4 rows fill the featured list and type 3 rows the main list.
        List<GameModel> featuredOfType = JWDatabase.getInstance(mContext).getGameDao().findByGameType(4);
        featuredGames.addAll(featuredOfType);
        allGames = new ArrayList<>();
        List<GameModel> gamesOfType = JWDatabase.getInstance(mContext).getGameDao().findByGameType(3);
        allGames.addAll(gamesOfType);
        // Headers are inserted after sorting so they stay at the top: [C, A, B] with history
        // becomes [hot, history, A, B, C].
        Collections.sort(allGames, new PinyinComparator());
        allGames.add(0, new HotGameModel("热门游戏", "-1", 1));
        if (historyGames != null && historyGames.size() > 0)
            allGames.add(1, new HistoryGameModel("历史搜索", "-1", 1));
    }

    public void setEmptyViewVisible(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogHelper.e(OnlineGamesFragment.class.getSimpleName() + "onAttach");
    }

    /**
     * Compares only the first pinyin character; games with the same initial keep database order
     * because Collections.sort is stable, and an empty pinyin makes substring throw.
     */
    private class PinyinComparator implements Comparator<GameModel> {

        @Override
        public int compare(GameModel lhs, GameModel rhs) {
            String lhsInitial = lhs.getPinyin().substring(0, 1);
            String rhsInitial = rhs.getPinyin().substring(0, 1);
            return lhsInitial.compareTo(rhsInitial);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getActivity().getIntent();
        // Multi mode hides the select-game label and redraws the tags so changes to the shared
        // selection show; single mode does nothing.
        if (intent.getBooleanExtra("single", false)) {
        }else{
            tvSelectGame.setVisibility(View.GONE);
            mFlowGame.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Assumes the section decoration is at index 0, as initView places it.
     */
    public void updateSectionDecoration(List<? extends SortModel> searchResults) {
        ((SectionItemDecoration) recycle.getItemDecorationAt(0)).setData(searchResults);
    }

    public void updateAdapterData(List<GameModel> searchResults) {
        mAdapter.setData(searchResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_game;
    }

    /**
     * Returns the history list itself, which the item listener edits and saves.
     */
    public static List getHistoryGames(OnlineGamesFragment fragment) {
        return fragment.historyGames;
    }

    /**
     * Null until initView creates the adapter.
     */
    public static MobileGamesAdapter getGameAdapter(OnlineGamesFragment fragment) {
        return fragment.mAdapter;
    }
}
