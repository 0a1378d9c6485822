package com.obmelor.juwan.ui.notice.invite_message.presenter;

import com.flyco.tablayout.CommonTabLayout;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.AgreeInviteQuery;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.DeleteInvitesQuery;
import com.obmelor.juwan.data.request.GetUserAllInviteQuery;
import com.obmelor.juwan.data.request.RefuseInviteQuery;
import com.obmelor.juwan.data.request.SetInviteViewedQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetAllInviteResult;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import java.util.List;

/**
 * 邀约消息Presenter, the invite-side mirror of SignMessagePresenter.
 */
public class InviteMessagePresenter extends BaseMvpPresenter<InviteMessageFragment> {

    public ApiService apiService;
    /**
     * Next page to request on load-more; a refresh asks for page 0 and resets it to 1.
     */
    public int pageIndex = 0;

    @Override
    public void onViewReady() {
        mView.showLoading("正在加载", true);
        loadInvites(false);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 标记所有邀约为已读
     */
    public void markAllViewed() {
        apiService.setInviteViewed(new BaseRequest<>(new SetInviteViewedQuery())).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onNext(BaseResponse<String> response) {
                LogHelper.e("所有邀约都已读");
            }
        });
    }

    public void loadInvites(boolean loadMore) {
        int requestPage = loadMore ? pageIndex : 0;
        apiService.getUserAllInvite(new BaseRequest<>(new GetUserAllInviteQuery(requestPage, getUserId())))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "获取邀约列表失败") {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        mView.hideLoading();
                        if (baseResponse.getData() != null) {
                            List<GetAllInviteResult> invites = parseList(decode(baseResponse.getData()), GetAllInviteResult.class);
                            if (invites != null && !invites.isEmpty()) {
                                if (!loadMore) showUnreadTab(invites);
                                mView.showInvites(invites);
                                pageIndex = requestPage + 1;
                            } else if (loadMore) {
                                mView.refreshLayout.setLoadmoreFinished(true);
                                mView.refreshLayout.finishLoadmore();
                            } else {
                                mView.adapter.setNewData(null);
                                mView.refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    public void agreeInvite(AgreeInviteQuery query, int pos) {
        apiService.agreeInvite(new BaseRequest<>(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "邀约已失效") {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getData() != null) {
                            mView.onAgreed(pos);
                        }
                    }
                });
    }

    public void refuseInvite(RefuseInviteQuery query, int pos) {
        apiService.refuseInvite(new BaseRequest<>(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getData() != null) {
                            mView.onRefused(pos);
                        }
                    }
                });
    }

    public void deleteInvite(int pos) {
        mView.showLoading("正在删除...", true);
        apiService.deleteInvites(new BaseRequest<>(new DeleteInvitesQuery(mView.adapter.getData().get(pos).inviteId)))
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.showToastMessage("删除成功");
                        mView.adapter.getData().remove(pos);
                        mView.adapter.notifyItemRemoved(pos);
                        mView.hideLoading();
                    }
                });
    }

    public void deleteAllInvites() {
        mView.showLoading("正在删除...", true);
        apiService.deleteInvites(new BaseRequest<>(new DeleteInvitesQuery(true)))
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.showToastMessage("删除成功");
                        mView.adapter.getData().clear();
                        mView.adapter.notifyDataSetChanged();
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 有未读邀约视图反应: dot on tab 0 and mark everything viewed.
     */
    public void showUnreadTab(List<GetAllInviteResult> results) {
        for (int i = 0; i < results.size(); i++) {
            if (!results.get(i).isView) {
                CommonTabLayout tabLayout = mView.getActivity().findViewById(R.id.tabs);
                tabLayout.showDot(0);
                tabLayout.getMsgView(0).setCornerRadius(8);
                markAllViewed();
                return;
            }
        }
    }
}
