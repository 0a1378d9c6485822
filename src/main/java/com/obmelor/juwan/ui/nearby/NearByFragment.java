/*
 * Lists nearby users in a RecyclerView through NearByAdapter and lets the viewer filter, report
 * and invite them. initView wires the list, the toolbar buttons and the refresh layout.
 * Pull-to-refresh and load-more first call the presenter's random-page loaders. Once a filter is
 * confirmed in the popup built by showFilterPopup, they are rebound to the presenter's search
 * paging. Results come back through updateNearbyList, which appends or replaces rows depending on
 * the refresh layout's state. A one-shot location fix is requested on every onResume and kept in
 * currentLocation, which distance sorting needs.
 */
package com.obmelor.juwan.ui.nearby;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.NearByAdapter;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.model.PlayDataModel;
import com.obmelor.juwan.data.model.SortModel;
import com.obmelor.juwan.data.request.CreateFeedbackQuery;
import com.obmelor.juwan.data.request.InvitePlayQuery;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.map.MyOnceLocationManager;
import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.searchcity.City;
import com.obmelor.juwan.ui.searchcity.CityPicker;
import com.obmelor.juwan.ui.searchcity.OnPickListener;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.DialogUtils;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;
import com.obmelor.juwan.widget.flowlayout.FlowLayout;
import com.obmelor.juwan.widget.flowlayout.TagAdapter;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;
import com.obmelor.juwan.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人
 */
public class NearByFragment extends BaseMvpFragment<NearByPresenter> implements NearByContract.View {

    /**
     * Anchor for the filter popup. This code reads it but never assigns it, so it must be bound
     * before initView or showFilterPopup runs.
     */
    public RelativeLayout rlTopMenuNav;

    public FrameLayout ivSelect;

    public FrameLayout ivNotice;

    /**
     * Unread badge. showUnreadBadge makes it visible, and tapping the notice button hides it
     * again.
     */
    public TextView tvMsgUnread;

    public RecyclerView recycle;

    /**
     * These five tag layouts are reassigned from the popup's view each time showFilterPopup builds
     * a new popup, so they always point at the latest popup. onGameSelected and showCityPicker
     * update the popup through them.
     */
    public TagFlowLayout mFlowGame;
    public TagFlowLayout flowSort;
    public TagFlowLayout flowPlay;
    public TagFlowLayout flowPhoto;
    public TagFlowLayout flowCity;

    public NearByAdapter adapter;

    /**
     * Click listeners map a tag's index, not its text, onto query fields, so reordering these
     * arrays changes which filter value each tag sends.
     */
    public String[] sortOptions = {"最新", "附近"};
    public String[] playOptions = {"不限", "有约玩", "无约玩"};
    public String[] photoOptions = {"不限", "有照片", "无照片"};

    public EasyPopup screenPopup;

    /**
     * City tags: index 0 is the "不限" placeholder and index 1, when present, holds the single
     * chosen city. The list is rebuilt on each popup build, and the confirm button reads the city
     * from here.
     */
    public List<String> selectedCities = new ArrayList<>();
    /**
     * Same shape as selectedCities: index 0 is a placeholder GameModel named "不限" and index 1
     * holds at most one chosen game. It stays null until the popup is first built, which is why
     * onGameSelected checks it.
     */
    public List<GameModel> selectedGames;
    /**
     * Filled from the game DAO's getAllGames each time the invite dialog's game row is tapped. It
     * is used only to check that at least one game exists before the search screen opens.
     */
    public List<GameModel> games;

    public int pageNum = 0;
    public int currentIndex = 0;
    /**
     * Latest dialog built by createInviteDialog. Both cancel buttons dismiss whatever this field
     * holds when they are clicked.
     */
    public Dialog dialog;
    /**
     * Reset to false on every createInviteDialog call. It becomes true only when the picker
     * returns a game with request code 109 and result code 1002.
     */
    public boolean inviteGameChosen;//是否重新选择了游戏

    /**
     * 是否按距离排列
     */
    public boolean sortByDistance;
    /**
     * Its isLoading and isRefreshing state decides how updateNearbyList merges new rows. Its
     * listener is replaced when a filter is confirmed.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Sets an empty Bundle, so getArguments returns a non-null bundle with no keys.
     */
    public static NearByFragment newInstance() {
        Bundle args = new Bundle();

        NearByFragment fragment = new NearByFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    /**
     * EventBus delivers this on the main thread, which it must because it touches the adapter.
     * Only events with code 6 act: the message is compared with each row's id, and every matching
     * row is redrawn in place instead of reloading the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MyMessageEvent event) {
        //刷新指定item
        if (event.getCode() == 6) {
            String msg = event.getMessage();
            List<NearByResponse> nearByResponses = adapter.getData();
            for (int i = 0; i < nearByResponses.size(); i++) {
                if (msg.equals(nearByResponses.get(i).id)) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Latest non-null fix from startLocating. It is null until the first callback arrives, and
     * both distance-sort paths check for null before reading coordinates.
     */
    public AMapLocation currentLocation;

    public AMapLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(AMapLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public void initView() {
        // Matched by the isRegistered check in onDestroy, so unregistering is only attempted once
        // this has run.
        EventBus.getDefault().register(this);
        // The flags are compared as a whole with ==, so the notice screen opens only when
        // FLAG_ACTIVITY_NEW_TASK is the only flag on the launching intent; NEW_TASK combined with
        // CLEAR_TOP, for example, does not match.
        if (getActivity().getIntent().getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK) {
            NoticeActivity.start(getContext());
        }

        adapter = new NearByAdapter(getActivity());
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        // Binding comes before setEmptyView because the empty view is given by layout id, and the
        // adapter inflates it against the bound RecyclerView.
        adapter.bindToRecyclerView(recycle);
        adapter.setEmptyView(R.layout.view_empty);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's id picks the action: the more button opens the action sheet,
                // the invite button opens a chat, and the avatar asks the presenter for the
                // profile.
                NearByResponse nearByResponse = (NearByResponse) adapter.getItem(position);
                if (view.getId() == R.id.btn__more) {
                    // The report sheet is built in advance and handed to the more sheet, which
                    // shows it from its report button and dismisses itself.
                    final BottomSheetDialog reportDialog = createReportDialog(getContext(), nearByResponse);
                    BottomSheetDialog dialog = createMoreDialog(getContext(), reportDialog, nearByResponse, position);
                    dialog.show();
                } else if (view.getId() == R.id.btn_invite) {
                    // Opens the IM chat with the row's user id directly, without going through
                    // createInviteDialog.
                    IMUtils.openSingleChat(getContext(), nearByResponse.id);
                } else if (view.getId() == R.id.iv_ava) {
                    presenter.showUserInfo(nearByResponse.id);
                }
            }
        });
        ivSelect.setOnClickListener(v -> {

            showFilterPopup();
        });

        ivNotice.setOnClickListener(v -> {
            NoticeActivity.start(getContext());
            tvMsgUnread.setVisibility(View.GONE);
        });
        // The notice button is hidden right after its listener is attached, so its listener and
        // the unread badge only matter once something makes it visible.
        ivNotice.setVisibility(View.GONE);

        // Initial paging uses the presenter's random loaders. The confirm button in
        // showFilterPopup replaces this listener with search-based paging, and nothing in this
        // class restores the random one.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                presenter.loadRandomFirstPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                presenter.loadRandomNextPage();
            }
        });
    }

    /**
     * 显示筛选popup
     */
    public final void showFilterPopup() {

        // A new query is built on every opening and captured by all the listeners below, so
        // earlier filter choices are not carried into the next popup. Type "1" matches the default
        // "最新" tag, and so does sortByDistance false.
        SearchUserQuery query = new SearchUserQuery();
        query.pageNum = 0;
        query.type = "1";
        sortByDistance = false;

        // Every view lookup and listener is set up inside initViews. The listeners reach the
        // shared query and the fragment fields through closures.
        EasyPopup popup = EasyPopup.create()
                .setContentView(getContext(), R.layout.dialog_screen)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.3f)
                .setWidth(ScreenUtils.getScreenWidth())
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        TextView select_game = view.findViewById(R.id.tv_select_game);
                        TextView select_city = view.findViewById(R.id.tv_select_city);
                        Button btn_confirm = view.findViewById(R.id.btn_confirm);
                        // Stored in a field rather than a local so onGameSelected can update this
                        // popup's game tags when the picker result arrives.
                        mFlowGame = view.findViewById(R.id.flow_game);

                        flowSort = view.findViewById(R.id.flow_near);//距离远近
                        flowPlay = view.findViewById(R.id.flow_play);//是否约玩
                        flowPhoto = view.findViewById(R.id.flow_has_photo);//是否有照片
                        flowCity = view.findViewById(R.id.flow_city);

                        select_game.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getContext(), SearchGameActivity.class);
                                intent.putExtra("single", true);
                                // The callback checks request code 108, result code 1002 and the
                                // select_game extra, so only a game picked from this launch
                                // reaches onGameSelected.
                                new EasyActivityOnResult(getActivity())
                                        .startForResult(intent, 108, new EasyActivityOnResult.Callback() {
                                            @Override
                                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                                if (data != null && data.hasExtra("select_game") && requestCode == 108 && resultCode == 1002) {
                                                    GameModel gameModel = (GameModel) data.getSerializableExtra("select_game");
                                                    onGameSelected(gameModel);
                                                }
                                            }
                                        });
                            }
                        });
                        // Rebuilt with only the placeholder, so a game chosen in an earlier popup
                        // is not shown again.
                        selectedGames = new ArrayList<>();
                        GameModel allNODemand = new GameModel();
                        allNODemand.setName("不限");
                        selectedGames.add(allNODemand);
                        mFlowGame.setAdapter(new TagAdapter<GameModel>(selectedGames) {
                            @Override
                            public View getView(FlowLayout parent, int position, GameModel t) {
                                TextView tv = (TextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_dialog_screen, mFlowGame, false);
                                tv.setText(t.getName());
                                return tv;
                            }
                        });
                        // Tapping the chosen game at index 1 removes it and reselects the
                        // placeholder, leaving the list at one entry. Tapping the placeholder
                        // changes nothing.
                        mFlowGame.setOnTagClickListener((tagView, position, parent) -> {

                            if (position != 0) {
                                selectedGames.remove(position);
                                mFlowGame.getAdapter().notifyDataChanged();
                                mFlowGame.getAdapter().setSelectedPosition(0);
                            }
                            return true;
                        });
                        //Tag默认选中
                        mFlowGame.getAdapter().setSelectedPosition(0);


                        flowSort.setAdapter(new TagAdapter<String>(sortOptions) {
                            @Override
                            public View getView(FlowLayout parent, int position, String option) {
                                TextView tv = (TextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_dialog_screen, flowSort, false);
                                tv.setText(option);
                                return tv;
                            }
                        });

                        // Index 0 sets type "1" with sortByDistance false; index 1 sets type "0"
                        // with sortByDistance true. Any other index leaves both unchanged.
                        flowSort.setOnTagClickListener((tagView, position, parent) -> {
                            if (position == 0) {
                                //按默认顺序
                                query.type = "1";
                                sortByDistance = false;
                            } else if (position == 1) {
                                //按距离远近
                                query.type = "0";
                                sortByDistance = true;
                            }
                            if (query.type == "0") {
                                // typeInfo carries latitude, longitude and a literal "1". With no
                                // fix yet the array is left with nulls and the user is sent to the
                                // permission prompt; sortByDistance stays true, so confirm is
                                // blocked until a location arrives, and then fills it.
                                query.typeInfo = new String[3];
                                if (getCurrentLocation() == null) {
                                    promptLocationPermission();
                                    return true;
                                }
                                // Coordinates become strings by concatenation, so a latitude of
                                // 31.2 is sent as "31.2".
                                query.typeInfo[0] = getCurrentLocation().getLatitude() + "";
                                query.typeInfo[1] = getCurrentLocation().getLongitude() + "";
                                query.typeInfo[2] = 1 + "";
                            }

                            return true;
                        });

                        //Tag默认选中
                        flowSort.getAdapter().setSelectedPosition(0);

                        //筛选约玩
                        flowPlay.setAdapter(new TagAdapter<String>(playOptions) {
                            @Override
                            public View getView(FlowLayout parent, int position, String option) {
                                TextView tv = (TextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_dialog_screen, flowPlay, false);
                                tv.setText(option);
                                return tv;
                            }
                        });

                        // The tag index goes straight into selectPlayType: 0 for "不限", 1 for
                        // "有约玩", 2 for "无约玩".
                        flowPlay.setOnTagClickListener((tagView, position, parent) -> {
                            query.selectPlayType = position;
                            return true;
                        });

                        //Tag默认选中
                        flowPlay.getAdapter().setSelectedPosition(0);

                        flowPhoto.setAdapter(new TagAdapter<String>(photoOptions) {
                            @Override
                            public View getView(FlowLayout parent, int position, String option) {
                                TextView tv = (TextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_dialog_screen, flowPhoto, false);
                                tv.setText(option);
                                return tv;
                            }
                        });

                        flowPhoto.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Index 1 sets photo to "1"; any other index sets it to the empty
                                // string.
                                if (position == 1) {
                                    query.photo = "1";
                                } else {
                                    query.photo = "";
                                }
                                return true;
                            }
                        });
                        //默认选中
                        flowPhoto.getAdapter().setSelectedPosition(0);

                        // A fresh list with only the placeholder, built before flowCity's adapter
                        // is created from it, so earlier city choices are dropped.
                        selectedCities = new ArrayList<>();
                        selectedCities.add("不限");
                        /**
                         * 选择城市
                         */
                        select_city.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup's own query is passed on, so the picker writes the
                                // chosen city into the object the confirm button later sends.
                                showCityPicker(query);
                            }
                        });
                        flowCity.setAdapter(new TagAdapter<String>(selectedCities) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_dialog_screen, flowPhoto, false);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        flowCity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {

                                // Tapping the city at index 1 removes it and reselects the
                                // placeholder. query.city is not touched here because the confirm
                                // button recomputes it from this list.
                                if (position == 1) {
                                    selectedCities.remove(1);
                                    flowCity.getAdapter().notifyDataChanged();
                                    flowCity.getAdapter().setSelectedPosition(0);
                                }
                                return true;
                            }
                        });
                        //Tag默认选中
                        flowCity.getAdapter().setSelectedPosition(0);

                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The city is only taken from the tag list when a real city sits
                                // at index 1; a removed city is cleared.
                                query.city = selectedCities.size() > 1 ? selectedCities.get(1) : null;
                                query.games = new ArrayList<>();
                                // The games filter is always a one-element list: an empty string
                                // when only the placeholder is present, otherwise the chosen
                                // game's extendId. For example, [不限, X] gives [X.getExtendId()].
                                query.games.add(selectedGames.size() == 1 ? "" : selectedGames.get(1).getExtendId());
                                // Sets sex to the opposite of the viewer's stored gender value:
                                // gender 0 sends "1", and any other value sends "0".
                                query.sex = String.valueOf(presenter.getUserInfo().baseInfo.gender == 0 ? 1 : 0);
                                // Checked before the popup is dismissed, so the popup stays open
                                // with its choices while the permission dialog shows.
                                if (sortByDistance && getCurrentLocation() == null) {
                                    promptLocationPermission();
                                    return;
                                }
                                if (sortByDistance) {
                                    // Rebuilt here from the current fix, so coordinates captured
                                    // when the sort tag was tapped are replaced by the latest
                                    // location.
                                    query.typeInfo = new String[]{getCurrentLocation().getLatitude() + "", getCurrentLocation().getLongitude() + "", 1 + ""};
                                }

                                screenPopup.dismiss();
                                // The popup is dismissed first, then the presenter runs the
                                // search. Its results arrive through updateNearbyList while no
                                // refresh or load-more is active, so they replace the list.
                                presenter.search(query);
                                // From now on, pull-to-refresh and load-more page through the
                                // filtered search instead of the random lists.
                                refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                                    @Override
                                    public void onRefresh(RefreshLayout refreshLayout) {
                                        presenter.reloadFromFirstPage();

                                    }

                                    @Override
                                    public void onLoadmore(RefreshLayout refreshLayout) {

                                        presenter.loadNextPage();
                                    }
                                });
                            }
                        });
                    }
                })
                .apply();
        // Stored in a field so the confirm listener can dismiss it. Each call replaces it with the
        // newly built popup.
        screenPopup = popup;
        screenPopup.showAtAnchorView(rlTopMenuNav, 2, 0);
    }

    /**
     * Dialog with two choices: open this app's system settings page, or cancel. Both close the
     * dialog.
     */
    public final void promptLocationPermission() {
        Dialog dialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_need_location_perssion, null, false);
        view.findViewById(R.id.tv_open_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package: URI built from this app's package name opens this app's own details
                // page in system settings, where location access can be granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        DialogUtils.showDialog(dialog, view);
    }

    public void showUnreadBadge() {
        tvMsgUnread.setVisibility(View.VISIBLE);
    }

    /**
     * @param gameModel GameModel
     *                  筛选中选择游戏
     */
    public void onGameSelected(GameModel gameModel) {

        // The null checks cover a picker result that arrives when no popup has been built or no
        // game came back. In both cases the call does nothing.
        if (selectedGames != null && gameModel != null) {

            // Only one real game is kept. [不限, A] plus B becomes [不限, B], and [不限] plus B becomes
            // [不限, B].
            if (selectedGames.size() > 1) {
                selectedGames.remove(1);
            }
            selectedGames.add(gameModel);
            // After the data changes, index 1 is selected so the new game shows as the active tag.
            if (mFlowGame.getAdapter() != null) {
                mFlowGame.getAdapter().notifyDataChanged();
                mFlowGame.getAdapter().setSelectedPosition(1);
            }
        }
    }

    @Override
    public void initListener() {
        // Fields supplied by the app's fragment component are only available after this call, so
        // presenter use depends on it having run.
        App.getInstance().createFragmentComponent().injectNearByFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Calls destroy on the manager returned by newInstance, the same factory startLocating
        // uses to request the fix.
        MyOnceLocationManager.newInstance(getContext()).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a fix is requested again after the user comes back from the
        // settings page opened by promptLocationPermission.
        startLocating();
    }

    public final void startLocating() {
        MyOnceLocationManager.newInstance(getContext()).requestLocation(new MyOnceLocationManager.MyLocationCallBack() {
            @Override
            public void onLocationReceived(AMapLocation aMapLocation) {
                // Null results are ignored, so the previous fix, if any, stays in use.
                if (aMapLocation != null) {
                    setCurrentLocation(aMapLocation);
                    LogHelper.e(aMapLocation.toString());
                }
            }
        });
    }

    public void updateNearbyList(List<NearByResponse> list) {

        // While a load-more is in progress, new rows are appended. While refreshing, they replace
        // the list. Otherwise, for example after a search, they also replace it.
        if (refreshLayout.isLoading()) {

            // A null list during load-more ends paging: setLoadmoreFinished(true) stops further
            // load-more attempts, and the spinner is closed.
            if (list == null) {
                refreshLayout.setLoadmoreFinished(true);
                refreshLayout.finishLoadmore(true);
                return;
            }
            adapter.addData(list);
            refreshLayout.finishLoadmore(true);
        } else if (refreshLayout.isRefreshing()) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh(true);
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * @return 创建【举报】弹窗
     */
    public final BottomSheetDialog createReportDialog(Context context, NearByResponse nearByResponse) {

        // One feedback query per row is shared by all four report buttons. The reason is passed
        // separately as 0 to 3 in button order, and the reported user is the row's id.
        CreateFeedbackQuery feedbackQuery = new CreateFeedbackQuery();
        feedbackQuery.fUserId = presenter.getUserId();
        feedbackQuery.tId = nearByResponse.id;
        feedbackQuery.feedType = 0;

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_near_jubao, null);
        // setPadding takes raw pixels, so these values do not scale with screen density.
        view.setPadding(5, 0, 5, 6);
//设置dialog布局
        dialog.setContentView(view);
//获取控件
        view.findViewById(R.id.btn_seqing).setOnClickListener(v -> {
            // Each reason button closes the sheet before sending the report, so the same reason
            // cannot be sent twice from one showing.
            dialog.dismiss();
            presenter.reportUser(feedbackQuery, 0);
        });
        view.findViewById(R.id.btn_laji_guanggao).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.reportUser(feedbackQuery, 1);
        });
        view.findViewById(R.id.btn_xujia_xinxi).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.reportUser(feedbackQuery, 2);
        });
        view.findViewById(R.id.btn_liezhi_tupian).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.reportUser(feedbackQuery, 3);
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());

        return dialog;

    }

    /**
     * @return 创建【更多】弹窗
     */
    public final BottomSheetDialog createMoreDialog(Context context, BottomSheetDialog reportDialog, NearByResponse nearByResponse, int position) {

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Margins are converted from dp with Utils.dip2px and take effect only when the attributes
        // are written back with setAttributes.
        lp.horizontalMargin = Utils.dip2px(context, 5);
        lp.verticalMargin = Utils.dip2px(context, 6);
        window.setAttributes(lp);
        View view = LayoutInflater.from(context).inflate(R.layout.item_near_more, null);
        view.setPadding(5, 0, 5, 6);
//设置dialog布局
        dialog.setContentView(view);
//获取控件
        view.findViewById(R.id.btn_look_person_home).setOnClickListener(v -> {
            presenter.showUserInfo(nearByResponse.id);
            dialog.dismiss();
        });
        TextView tvInviteGame = view.findViewById(R.id.btn_invite_game);
        PlayDataModel play_data = nearByResponse.playData;
        tvInviteGame.setText("开始聊天");
        tvInviteGame.setOnClickListener(v -> {
            createInviteDialog(getContext(), nearByResponse, position);
            dialog.dismiss();
        });
        tvInviteGame.setVisibility(View.GONE);
        view.findViewById(R.id.btn_jubao).setOnClickListener(v -> {
            // Shows the report sheet built earlier by createReportDialog, then closes this sheet.
            reportDialog.show();
            dialog.dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;

    }

    /**
     * Picks between two layouts. A row without playData gets a dialog where the viewer first
     * chooses a game. A row with playData gets a sign-up dialog. The new dialog is stored in the
     * dialog field and shown through DialogUtils.
     */
    public final Dialog createInviteDialog(Context context, NearByResponse nearByResponse, int position) {

        inviteGameChosen = false;
        InvitePlayQuery invitePlayQuery = new InvitePlayQuery();
        // The presenter receives the query and row position before either dialog is shown.
        // productId and tUserId are written into this same object later by the dialog listeners.
        presenter.openChatWithInvitee(invitePlayQuery, position);
        if (nearByResponse.playData == null) {

            //选游戏
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            this.dialog = dialog;
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_game, null, false);
            RelativeLayout rv_game = view.findViewById(R.id.rv_game);
            TextView tv_game_name = view.findViewById(R.id.tv_game_name);
            TextView tv_has_choose_game = view.findViewById(R.id.tv_has_choose_game);
            Button signup = view.findViewById(R.id.btn_sign_up);
            Button cancel = view.findViewById(R.id.btn_cancel);
            TextView tv_invite_text = view.findViewById(R.id.tv_invite_text);
            // The text depends on the viewer's gender: 0 gets the plain invitation text, and any
            // other value gets the text about the coin charge.
            if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                tv_invite_text.setText("您将邀请对方一起游戏，对方接受后可互发信息。");
            } else {
                tv_invite_text.setText("您将支付6金币发送此邀请，若对方没有接受，系统自动返还5金币。");
            }

            rv_game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The game list is read from the local database on each tap. The search screen
                    // opens only when at least one game is stored.
                    games = JWDatabase.getInstance(NearByFragment.this.mContext).getGameDao().getAllGames();
                    if (games != null && games.size() > 0) {
                        Intent intent = new Intent(getContext(), SearchGameActivity.class);
                        intent.putExtra("single", true);
                        // Uses request code 109, separate from the filter popup's 108. The
                        // callback checks both codes, so each picker result reaches only its own
                        // screen.
                        new EasyActivityOnResult(getActivity())
                                .startForResult(intent, 109, new EasyActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {

                                        //邀请游戏选择游戏
                                        if (data != null && data.hasExtra("select_game") && requestCode == 109 && resultCode == 1002) {
                                            GameModel gameModel = (GameModel) data.getSerializableExtra("select_game");
                                            tv_game_name.setText(gameModel.getName());
                                            tv_has_choose_game.setVisibility(View.GONE);
                                            //传值
                                            invitePlayQuery.productId = gameModel.extendId;
                                            inviteGameChosen = true;
                                        }
                                    }
                                });

                    }
                }
            });
            signup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Opens the single chat with the row's user.
                    IMUtils.openSingleChat(getContext(), nearByResponse.id);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NearByFragment.this.dialog.dismiss();
                }
            });
            DialogUtils.showDialog(dialog, view);

        } else {
            //约他
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            this.dialog = dialog;

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_up, null, false);
            TextView tv_sign_text = view.findViewById(R.id.tv_sign_text);
            Button signup = view.findViewById(R.id.btn_sign_up);
            Button cancel = view.findViewById(R.id.btn_cancel);
            // Only gender 0 replaces the text; for other values the layout's own text stays.
            if (UserDataManger.getInstance().getUserData().baseInfo.gender == 0) {
                tv_sign_text.setText("您将报名此约玩，对方接收后可以互动消息");
            }
            signup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Friends go straight to the chat. For anyone else, the target user id is
                    // recorded and the presenter is asked to open the chat with the row's
                    // playData.
                    if (IMUtils.isFriend(nearByResponse.id)) {
                        IMUtils.openSingleChat(context, nearByResponse.id);
                    } else {
                        invitePlayQuery.tUserId = nearByResponse.id;
                        presenter.openChatWithPlayer(nearByResponse.playData, position);
                    }

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NearByFragment.this.dialog.dismiss();
                }
            });
            DialogUtils.showDialog(dialog, view);
        }

        // The dialog variables inside the branches are out of scope here, so this returns the
        // field, which holds the dialog just created.
        return dialog;
    }

    public final void showCityPicker(SearchUserQuery query) {
        // The picker is a shared instance. Its pick listener is replaced on each call, so only the
        // latest query receives the chosen city.
        final CityPicker cityPicker = CityPicker.getInstance();

        cityPicker.enableAnimation(true);

        //设置动画
        cityPicker.setAnimationStyle(R.style.DefaultCityPickerAnimation);

        cityPicker.setFragmentManager(getActivity().getSupportFragmentManager());
        cityPicker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, SortModel data) {

                if (data != null) {

                    City city = (City) data;
                    // Writes the city into the query at once. The confirm button overwrites it
                    // with selectedCities' index 1.
                    query.city = city.getName();
                    // Keeps a single chosen city at index 1. [不限, A] plus B becomes [不限, B].
                    if (selectedCities.size() > 1) {
                        selectedCities.remove(1);
                        selectedCities.add(city.getName());
                    } else {
                        selectedCities.add(city.getName());
                    }
                    flowCity.getAdapter().notifyDataChanged();
                    flowCity.getAdapter().setSelectedPosition(1);
                    //保存到历史记录
                    List<City> cities = (List<City>) DataHelper.loadObject(mContext, "search_city_history");
                    if (cities == null) cities = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {

                        // A city whose CityName is already in the history returns early, so the
                        // stored order and contents stay unchanged.
                        if (cities.get(i).CityName.equals(city.CityName)) {
                            return;
                        }
                    }
                    // New cities go to the front, and the list is trimmed to three. [A, B, C] plus
                    // D gives [D, A, B, C], then index 3 is removed to leave [D, A, B].
                    cities.add(0, city);
                    if (cities.size() >= 4) {
                        cities.remove(3);
                    }
                    DataHelper.saveObject(mContext, "search_city_history", cities);
                }
            }
        });
        cityPicker.show();

    }
}
