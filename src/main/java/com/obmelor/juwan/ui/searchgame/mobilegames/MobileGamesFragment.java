/*
 * Shows a pinyin-sorted, section-indexed list of games loaded from the local database by game
 * type, and lets the user either pick one game to return to the calling activity or collect up to
 * five games into a shared selection. initView runs initData first to build allGames,
 * featuredGames and historyGames, then hands those lists to the adapter and the section
 * decoration. filterGames later gives the adapter and the decoration the games that match a search
 * string. The launching intent's "single" flag chooses the mode in the item listener,
 * initSelectedGamesView and onResume. Selected games live in the SelectGamesManger singleton's
 * list, which the tag layout displays directly and which the item and tag listeners edit.
 */
package com.obmelor.juwan.ui.searchgame.mobilegames;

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

/**
 * 手游
 */
public class MobileGamesFragment extends BaseFragment {
    /**
     * View fields are assigned by MobileGamesFragment_ViewBinding and set back to null by its
     * unbind, so they are null before binding and after unbinding.
     */
    public RecyclerView recycle;
    public SideIndexBar sideIndexBar;
    public TextView mOverlayTextView;
    public View mEmptyView;
    public TextView tvSelectGame;
    public LinearLayout LayoutSelect;
    public TagFlowLayout mFlowGame;

    public LinearLayoutManager layoutManager;
    public MobileGamesAdapter mAdapter;
    /**
     * Previously picked games, most recent first, persisted under the key "history_games"; this
     * same list object is passed to the adapter.
     */
    public List<GameModel> historyGames;
    /**
     * Database games of type 1 sorted by pinyin initial, preceded by a hot-games header at index 0
     * and, when history exists, a history header at index 1; the adapter and section decoration
     * are built over this list.
     */
    public List<GameModel> allGames;
    public List<GameModel> featuredGames;
    /**
     * Rebuilt by every filterGames call to hold the games whose name or pinyin matched.
     */
    public List<GameModel> searchResults;

    public static MobileGamesFragment newInstance() {
        Bundle args = new Bundle();
        MobileGamesFragment fragment = new MobileGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 搜索数据
    public void filterGames(String filterStr) {
        searchResults = new ArrayList<>();
        for (GameModel game : allGames) {
            String name = game.getName();
            // A game matches if its name contains filterStr anywhere, or its pinyin starts with
            // filterStr as-is, lowercased or uppercased; e.g. for pinyin "Wang" the filters "Wa",
            // "wa" and "WA" each pass one of the three checks. An empty filterStr matches every
            // entry because indexOf("") returns 0.
            if (name.indexOf(filterStr) != -1
                    || SortPingYinUtils.getPingYin(name).startsWith(filterStr)
                    || SortPingYinUtils.getPingYin(name).toLowerCase().startsWith(filterStr)
                    || SortPingYinUtils.getPingYin(name).toUpperCase().startsWith(filterStr)
                    ) {
                searchResults.add(game);
            }
        }

        // With no match only the empty view changes; the adapter and decoration keep their
        // previous data.
        if (searchResults.isEmpty()) {// 没有搜索结果
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
            // The decoration and the adapter get the same list so section headers line up with the
            // rows.
            updateSectionDecoration(searchResults);
            updateAdapterData(searchResults);
        }
    }

    @Override
    public void initView() {
        // initData must run first: the decoration and adapter below are built over allGames,
        // featuredGames and historyGames, which stay null until it assigns them.
        initData();
        // Installs the tag adapter that the item listener and onResume later refresh through
        // mFlowGame.getAdapter().
        initSelectedGamesView();
        layoutManager = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        // Added at index 0 because updateSectionDecoration fetches it with getItemDecorationAt(0).
        recycle.addItemDecoration(new SectionItemDecoration(getContext(), allGames), 0);

        mAdapter = new MobileGamesAdapter(getContext(), allGames, featuredGames, historyGames);
        mAdapter.setLayoutManager(layoutManager);
        mAdapter.setListener(new InnerListener() {
            @Override
            public void onItemSelected(int position, SortModel sortModel) {
                // Single mode returns the picked game to the calling activity and records it in
                // history; otherwise the game joins the shared multi-selection.
                Intent intent = getActivity().getIntent();
                if (intent.getBooleanExtra("single", false)) {
                    //如果是一个游戏
                    Intent result = new Intent();
                    result.putExtra("select_game", sortModel);
                    //先判断之前是否添加过，如果添加过就移除，然后重新加到第一个
                    for (int i = 0; i < getHistoryGames(MobileGamesFragment.this).size(); i++) {
                        GameModel historyGameModel = (GameModel) getHistoryGames(MobileGamesFragment.this).get(i);
                        if (historyGameModel.extendId.equals(((GameModel) sortModel).extendId)) {
                            getHistoryGames(MobileGamesFragment.this).remove(i);
                        }
                    }
                    getHistoryGames(MobileGamesFragment.this).add(0, (GameModel) sortModel);
                    //这里是把用户选择的游戏信息本地保存了下
                    DataHelper.saveObject(getContext(), "history_games", getHistoryGames(MobileGamesFragment.this));
                    // The caller receives result code 1002 with the game under "select_game" once
                    // the activity finishes.
                    getActivity().setResult(1002, result);
                    getActivity().finish();
                } else {
                    //多个游戏的时候
                    if (SelectGamesManger.getInstance().gameModels.size() >= 5) {
                        showToastMessage("最多只能选择5个游戏");
                        return;
                    }
                    // Duplicates are detected by name here, while the history list compares
                    // extendId.
                    for (int i = 0; i < SelectGamesManger.getInstance().gameModels.size(); i++) {
                        if (SelectGamesManger.getInstance().gameModels.get(i).name.equals(sortModel.name)) {
                            showToastMessage("不能选择重复的游戏");
                            return;
                        }
                    }
                    SelectGamesManger.getInstance().gameModels.add((GameModel) sortModel);
                    // Redraws the tags from the shared list so the new game appears.
                    mFlowGame.getAdapter().notifyDataChanged();
                }
            }
        });
        recycle.setAdapter(mAdapter);

        sideIndexBar.setOverlayTextView(mOverlayTextView)
                .setIndexListener(new SideIndexBar.OnIndexTouchedChangedListener() {
                    @Override
                    public void onIndexTouched(String index, int total) {
                        // Scrolls the list to the section whose index letter was touched on the
                        // side bar.
                        getGameAdapter(MobileGamesFragment.this).scrollToSection(index);
                    }
                });

    }

    public void refreshSelectedGames() {
        // mFlowGame is null before binding and after unbind, so outside callers can invoke this at
        // any point and the refresh is skipped then.
        if(mFlowGame != null){
            mFlowGame.getAdapter().notifyDataChanged();
        }

    }

    public final void initSelectedGamesView() {
        Intent intent = getActivity().getIntent();
        // In single mode the tag layout is made visible and the selection layout hidden.
        if (intent.getBooleanExtra("single", false)) {
            //如果是一个游戏
            mFlowGame.setVisibility(View.VISIBLE);
            LayoutSelect.setVisibility(View.GONE);
        }
        // The tag adapter wraps the singleton's list itself, so edits to that list show after
        // notifyDataChanged.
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
                // Tapping a tag removes that game from the shared selection by its position.
                SelectGamesManger.getInstance().gameModels.remove(position);
                mFlowGame.getAdapter().notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().createFragmentComponent().injectMobileGamesFragment(this);
    }

    public final void initData() {
        searchResults = new ArrayList<>();
        // With nothing saved, an empty list is used so that the size() check below and the
        // listener's add(0, ...) still work.
        if (DataHelper.loadObject(getContext(), "history_games") != null) {
            historyGames = (List<GameModel>) DataHelper.loadObject(getContext(), "history_games");
        } else {
            historyGames = new ArrayList<>();
        }
        GetGameResponse hotGameResponse = (GetGameResponse) getActivity().getIntent().getSerializableExtra("games");
        featuredGames = new ArrayList<>();
        // Rows of game type 2 fill the featured list and rows of type 1 the main list.
        List<GameModel> featuredOfType = JWDatabase.getInstance(mContext).getGameDao().findByGameType(2);
        featuredGames.addAll(featuredOfType);
        allGames = new ArrayList<>();
        List<GameModel> gamesOfType = JWDatabase.getInstance(mContext).getGameDao().findByGameType(1);
        allGames.addAll(gamesOfType);
        // Sorting happens before the header entries are inserted, so the headers stay at the top
        // instead of being placed by pinyin.
        Collections.sort(allGames, new PinyinComparator());
        // E.g. games [C, A, B] with saved history end up as [hot header, history header, A, B, C];
        // with empty history the history header is left out and games start at index 1.
        allGames.add(0, new HotGameModel("热门游戏", "-1", 1));
        if (historyGames != null && historyGames.size() > 0)
            allGames.add(1, new HistoryGameModel("历史搜索", "-1", 1));
    }

    /**
     * Orders games by the first character of their pinyin alone; games that share an initial keep
     * their database order because Collections.sort is stable. A game with an empty pinyin makes
     * substring(0, 1) throw.
     */
    private class PinyinComparator implements Comparator<GameModel> {

        @Override
        public int compare(GameModel lhs, GameModel rhs) {
            String lhsInitial = lhs.getPinyin().substring(0, 1);
            String rhsInitial = rhs.getPinyin().substring(0, 1);
            return lhsInitial.compareTo(rhsInitial);
        }
    }

    public void setEmptyViewVisible(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * onAttach, onDestroyView, onHiddenChanged, onPause, onStart and onStop just call super and
     * log the event name.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "hidden" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // In multi mode the select-game label is hidden and the tags redrawn, picking up changes
        // made to the shared selection while the fragment was paused; single mode does nothing
        // here.
        Intent intent = getActivity().getIntent();
        if (intent.getBooleanExtra("single", false)) {
        }else{
            tvSelectGame.setVisibility(View.GONE);
            mFlowGame.getAdapter().notifyDataChanged();
        }
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.e(MobileGamesFragment.class.getSimpleName() + "onStop");
    }

    /**
     * Relies on the section decoration sitting at index 0, as added in initView; the cast fails if
     * another decoration is placed there first.
     */
    public void updateSectionDecoration(List<? extends SortModel> searchResults) {
        ((SectionItemDecoration) recycle.getItemDecorationAt(0)).setData(searchResults);
    }

    /**
     * Only the adapter's data is replaced; allGames itself is not modified.
     */
    public void updateAdapterData(List<GameModel> searchResults) {
        mAdapter.setData(searchResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_game;
    }

    /**
     * Returns the history list itself rather than a copy, which is how the item listener edits and
     * saves history.
     */
    public static List getHistoryGames(MobileGamesFragment fragment) {
        return fragment.historyGames;
    }

    /**
     * Returns the fragment's adapter, which is null until initView has run.
     */
    public static MobileGamesAdapter getGameAdapter(MobileGamesFragment fragment) {
        return fragment.mAdapter;
    }

}
