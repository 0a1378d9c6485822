/*
 * Lists the plays of the person shown by the host activity in a pull-to-refresh RecyclerView, with
 * a separate empty view. PlayPresenter is injected in initListener, and initView builds the
 * adapter and wires pull-to-refresh. Each time the fragment becomes visible or is pulled down, the
 * presenter reloads the list and calls back showPlayList or showEmptyView. Whether the person is
 * the current user is worked out once in initView and handed to PlayAdapter.
 */
package com.obmelor.juwan.ui.information.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.PlayAdapter;
import com.obmelor.juwan.base.BaseLazyMvpFragment;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.information.play.contract.PlayContract;
import com.obmelor.juwan.ui.information.play.presenter.PlayPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayFragment extends BaseLazyMvpFragment<PlayPresenter> implements PlayContract.View {


    public static PlayFragment newInstance() {
        Bundle args = new Bundle();
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PlayAdapter adapter;
    public List<GetMyPlayListResult> mData;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty_view)
    public NestedScrollView layoutEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }

    @Override
    public void initListener() {
        // Injection happens here, so presenter is set before onVisible or a pull-to-refresh calls
        // loadPlayList.
        App.getInstance().createFragmentComponent().injectPlayFragment(this);
    }


    @Override
    public void initData() {
        // Only the base class's dataLoaded flag is set here; the actual request is made from
        // onVisible.
        dataLoaded = true;
    }


    @Override
    public void initView() {
        UserInfoModel userData = (UserInfoModel) getActivity().getIntent().getExtras().getSerializable("person_data");
        if (userData == null) {
            userData = ((InformationActivity) getActivity()).getUserInfo();
        }
        UserInfoModel myUserData = UserDataManger.getInstance().getUserData();
        // isMy is true when the shown person's id equals the logged-in user's id, and PlayAdapter
        // receives it at construction.
        boolean isMy = userData.baseInfo.id.equals(myUserData.baseInfo.id);
        mData = new ArrayList<>();
        adapter = new PlayAdapter(getContext(), mData, isMy);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A pull-down reloads the list with the same page index as the first load;
                // showEmptyView then ends the refresh.
                presenter.loadPlayList(false);
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every time the fragment becomes visible the list is requested again, so a returning user
        // sees fresh data.
        presenter.loadPlayList(false);
    }

    /**
     * The adapter's list is replaced wholesale, and the empty view is hidden because this path
     * always has at least one item.
     */
    public void showPlayList(List<GetMyPlayListResult> data) {
        adapter.getDatas().clear();
        adapter.getDatas().addAll(data);
        adapter.notifyDataSetChanged();
        hideLoading();
        showEmptyView(false);
    }

    public void showEmptyView(boolean visible) {
        layoutEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Ends a pull-to-refresh, which is what started most reloads.
        refreshLayout.finishRefresh();
    }

    /**
     * Only delegates to the base class, which inflates and binds the layout.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
