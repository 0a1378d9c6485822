/*
 * A fragment that lists the user's sign-up records in a pull-to-refresh list and forwards row
 * actions to SignMessagePresenter. The presenter pushes results back through showSigns, onAgreed,
 * onRefused and showRechargeDialog. The adapter calls back into the fragment through SignCallback
 * for chat, confirm, agree and refuse. The fragment must be injected and the adapter created
 * before initView binds the list.
 */
package com.obmelor.juwan.ui.notice.play_message;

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
import com.obmelor.juwan.adapter.SignMessageAdapter;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.data.request.AgreeSignQuery;
import com.obmelor.juwan.data.request.RefuseSignQuery;
import com.obmelor.juwan.data.response.GetUserAllSignResult;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.notice.SignCallback;
import com.obmelor.juwan.ui.notice.play_message.contract.SignMessageContract;
import com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter;
import com.obmelor.juwan.utils.IMUtils;

import java.util.List;

/**
 * 报名消息: the sign-up tab of the notice screen.
 */
public class SignMessageFragment extends BaseMvpFragment<SignMessagePresenter> implements SignMessageContract.View, SignCallback {

    /**
     * Both views are assigned by SignMessageFragment_ViewBinding and set back to null on unbind.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    /**
     * The adapter's data list is the source of truth for positions used by onAgreed, onRefused and
     * confirmSign.
     */
    public SignMessageAdapter adapter;

    public static SignMessageFragment newInstance() {
        Bundle args = new Bundle();
        SignMessageFragment fragment = new SignMessageFragment();
        // The argument bundle is empty; it is set anyway so getArguments() never returns null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_message;
    }

    @Override
    public void initListener() {
        // Fills the presenter through the fragment component. Every presenter call below depends
        // on this having run.
        App.getInstance().createFragmentComponent().injectSignMessageFragment(this);
        // Built here because the first load is started by onViewReady, right after this.
        adapter = new SignMessageAdapter(getContext(), null, this);
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // setAdapter and bindToRecyclerView are both needed. The empty view layout only works once
        // the adapter knows its RecyclerView.
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.view_empty);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // false asks the presenter for a fresh first page; true on load-more asks for the
                // next page. showSigns later tells the two apart by the layout's state.
                presenter.loadSigns(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadSigns(true);
            }
        });
        // A long press on a row offers to delete it or all sign-ups.
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"删除", "全部删除"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // position is the adapter row that was long-pressed when the
                                    // dialog opened.
                                    presenter.deleteSign(position);
                                } else {
                                    presenter.deleteAllSigns();
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press so no click fires after it.
                return true;
            }
        });
    }

    /**
     * Appends while a load-more is running, otherwise replaces the list.
     */
    public void showSigns(List<GetUserAllSignResult> signs) {
        // Loading is checked before refreshing. If a load-more is in progress the page is
        // appended, otherwise the list is replaced. The last branch covers the first load, when
        // neither gesture is active, and only replaces the data.
        if (refreshLayout.isLoading()) {
            adapter.addData(signs);
            refreshLayout.finishLoadmore(true);
        } else if (refreshLayout.isRefreshing()) {
            adapter.setNewData(signs);
            refreshLayout.finishRefresh(true);
        } else {
            adapter.setNewData(signs);
        }
    }

    /**
     * Offers a jump to GoldShopActivity. The negative button has no listener and just closes the
     * dialog.
     */
    public void showRechargeDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("金币不足，请先充值")
                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GoldShopActivity.start(getContext());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void onAgreed(int pos) {
        // Status 1 is written straight into the row model. notifyItemChanged redraws only that
        // row. pos must still index the same row it had when the request was made.
        adapter.getData().get(pos).sStatus = 1;
        adapter.notifyItemChanged(pos);
    }

    public void onRefused(int pos) {
        // Status 2 marks the row refused, the same way onAgreed writes 1.
        adapter.getData().get(pos).sStatus = 2;
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showSignNotice(String sUserId, String sTUserId, boolean isSigner, GetUserAllSignResult item) {
        // The signer chats with the publisher, the publisher with the signer.
        IMUtils.openSingleChat(getContext(), isSigner ? sTUserId : sUserId);
    }

    @Override
    public void confirmSign(String sUserId, String sTUserId, String signId, GetUserAllSignResult item) {
        // Confirming a cancelled sign-up removes it.
        presenter.deleteSign(adapter.getData().indexOf(item));
    }

    @Override
    public void agreeSign(String sUserId, String sTUserId, String signId, int position, GetUserAllSignResult item) {
        // sUserId and signId are passed both separately and inside the AgreeSignQuery body. The
        // position comes back through onAgreed.
        presenter.agreeSign(sUserId, signId, new AgreeSignQuery(sUserId, signId), position);
    }

    @Override
    public void refuseSign(String sUserId, String sTUserId, String signId, int position, GetUserAllSignResult item) {
        presenter.refuseSign(new RefuseSignQuery(sUserId, signId), position);
    }
}
