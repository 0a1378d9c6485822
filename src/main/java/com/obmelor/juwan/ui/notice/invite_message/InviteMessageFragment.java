package com.obmelor.juwan.ui.notice.invite_message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.InviteMessageAdapter;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.data.request.AgreeInviteQuery;
import com.obmelor.juwan.data.request.RefuseInviteQuery;
import com.obmelor.juwan.data.response.GetAllInviteResult;
import com.obmelor.juwan.ui.notice.InviteCallback;
import com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter;
import com.obmelor.juwan.utils.IMUtils;

import java.util.List;

/**
 * 邀约消息: the invite tab of the notice screen.
 */
public class InviteMessageFragment extends BaseMvpFragment<InviteMessagePresenter> implements InviteCallback {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    public InviteMessageAdapter adapter;

    public static InviteMessageFragment newInstance() {
        Bundle args = new Bundle();
        InviteMessageFragment fragment = new InviteMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_message;
    }

    @Override
    public void initListener() {
        App.getInstance().createFragmentComponent().injectInviteMessageFragment(this);
        // Built here because the first load is started by onViewReady, right after this.
        adapter = new InviteMessageAdapter(getContext(), null, this);
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.view_empty);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadInvites(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadInvites(true);
            }
        });
        // A long press on a row offers to delete it or all invites.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"删除", "全部删除"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    presenter.deleteInvite(position);
                                } else {
                                    presenter.deleteAllInvites();
                                }
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    /**
     * Appends while a load-more is running, otherwise replaces the list.
     */
    public void showInvites(List<GetAllInviteResult> invites) {
        if (refreshLayout.isLoading()) {
            adapter.addData(invites);
            refreshLayout.finishLoadmore(true);
        } else if (refreshLayout.isRefreshing()) {
            adapter.setNewData(invites);
            refreshLayout.finishRefresh(true);
        } else {
            adapter.setNewData(invites);
        }
    }

    public void onAgreed(int pos) {
        adapter.getData().get(pos).status = 1;
        adapter.notifyItemChanged(pos);
    }

    public void onRefused(int pos) {
        adapter.getData().get(pos).status = 2;
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showInviteNotice(String fUserId, String tUserId, boolean isInviter, GetAllInviteResult item) {
        // The inviter chats with the invited user, the invited user with the inviter.
        IMUtils.openSingleChat(getContext(), isInviter ? tUserId : fUserId);
    }

    @Override
    public void confirmInvite(String fUserId, String tUserId, String inviteId, String productId, GetAllInviteResult item) {
        // Confirming a cancelled invite removes it.
        presenter.deleteInvite(adapter.getData().indexOf(item));
    }

    @Override
    public void agreeInvite(String fUserId, String tUserId, String inviteId, int position, GetAllInviteResult item) {
        presenter.agreeInvite(new AgreeInviteQuery(fUserId, inviteId), position);
    }

    @Override
    public void refuseInvite(String fUserId, String tUserId, String inviteId, int position, GetAllInviteResult item) {
        presenter.refuseInvite(new RefuseInviteQuery(fUserId, inviteId), position);
    }
}
