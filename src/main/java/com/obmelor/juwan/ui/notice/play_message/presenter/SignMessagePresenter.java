/*
 * Drives the sign-up message list for SignMessageFragment. It loads pages of sign-up rows from
 * ApiService, decodes and parses them, and pushes them into the fragment's adapter and refresh
 * layout. pageIndex is the shared paging state: a refresh resets it and each non-empty load
 * advances it. A refresh that returns an unread row lights a dot on tab 1 of the host activity and
 * then asks the server to mark all sign-ups viewed. Agree, refuse and delete report back to the
 * fragment by list position, so those positions must still match the adapter's data when their
 * responses arrive.
 */
package com.obmelor.juwan.ui.notice.play_message.presenter;

import com.flyco.tablayout.CommonTabLayout;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.AgreeSignQuery;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.DeleteInvitesQuery;
import com.obmelor.juwan.data.request.DeleteSignQuery;
import com.obmelor.juwan.data.request.GetUserAllSignQuery;
import com.obmelor.juwan.data.request.RefuseSignQuery;
import com.obmelor.juwan.data.request.SetSignViewedQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetUserAllSignResult;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;
import com.obmelor.juwan.ui.notice.play_message.contract.SignMessageContract;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import java.util.List;

/**
 * 接受报名Presenter
 */

public class SignMessagePresenter extends BaseMvpPresenter<SignMessageFragment> implements SignMessageContract.Presenter {

    /**
     * Set by SignMessagePresenter_MembersInjector. Every request in this class goes through it, so
     * it must be injected before onViewReady runs.
     */
    public ApiService apiService;
    /**
     * Page to request on the next load-more. A refresh always asks for page 0 and leaves this at 1
     * when rows come back.
     */
    public int pageIndex = 0;

    @Override
    public void onViewReady() {
        // The loading dialog opened here is closed in loadSigns' success callback, which calls
        // hideLoading whether or not rows came back.
        mView.showLoading("正在加载",true);
       loadSigns(false);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 标记所有报名为已读
     */
    public void markAllViewed() {
        // The success response is only logged; nothing in the view changes, so the tab dot shown
        // by showUnreadTab stays as it is.
        apiService.setSignViewed(new BaseRequest<>(new SetSignViewedQuery())).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onNext(BaseResponse<String> response) {
                LogHelper.e("所有都已读  ");
            }
        });
    }

    public void deleteAllSigns() {
        mView.showLoading("正在删除...",true);
        // DeleteSignQuery(true) asks the server to delete every sign-up. On success the adapter's
        // whole list is cleared locally instead of being reloaded.
        apiService.deleteSign(new BaseRequest<>(new DeleteSignQuery(true))).compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        mView.showToastMessage("删除成功");
                        mView.adapter.getData().clear();
                        mView.adapter.notifyDataSetChanged();
                        mView.hideLoading();
                    }
                });
    }

    public void loadSigns(boolean loadMore) {
        // The requested page is fixed here so the callback can compare it with pageIndex later.
        // Refresh always asks for page 0, and load-more asks for the stored pageIndex.
        int requestPage = loadMore ? pageIndex : 0;
       apiService.
               getUserAllSign(new BaseRequest<>(new GetUserAllSignQuery(requestPage,getUserId())))
               .compose(RxUtils.applySchedulers())
               .compose(RxUtils.handleResponse())
               .subscribe(new BaseObserver<BaseResponse<String>>(mView,"获取约玩列表失败") {
                   @Override
                   public void onNext(BaseResponse<String> baseResponse) {
                       mView.hideLoading();
                       // Null data ends the callback with only the loading dialog hidden. Neither
                       // the refresh nor the load-more spinner is finished in that case.
                       if (baseResponse.getData() != null) {
                           // The data string passes through decode before being parsed into
                           // result rows.
                           List<GetUserAllSignResult> signs =  parseList(decode(baseResponse.getData()), GetUserAllSignResult.class);
                           if(signs != null){
                               // Only a refresh that returns rows scans for unread ones, so unread
                               // rows reached through load-more never light the tab dot.
                               if(signs.size()!=0 && !loadMore ) showUnreadTab(signs);
                           }

                           if (signs != null && !signs.isEmpty()) {
                               mView.showSigns(signs);
                               // On refresh requestPage is 0, so this branch runs only while
                               // pageIndex is still 0, taking it from 0 to 1; otherwise the else
                               // sets it to 1 (e.g. 3 -> 1). On load-more it always increments, so
                               // loading page 2 leaves pageIndex at 3.
                               if (requestPage == pageIndex && !loadMore || loadMore) {
                                   //只加载新数据
                                   pageIndex++;
                               } else {
                                   // A refresh starts over, so the next load-more asks for page 1.
                                   pageIndex = 1;
                               }
                           } else {
                               // When the result is empty, load-more is marked finished and its
                               // spinner stops. A refresh instead empties the adapter and stops
                               // the refresh spinner.
                               if (loadMore) {
                                   mView.refreshLayout.setLoadmoreFinished(true);
                                   mView.refreshLayout.finishLoadmore();
                               }else {
                                   mView.adapter.setNewData(null);
                                   mView.refreshLayout.finishRefresh();
                               }
                           }
                       }
                   }
               });


    }

    public void agreeSign(String userId, String signId,AgreeSignQuery agreeSignQuery, int pos) {
        // The balance is checked only when gender is 1. A balance below 6 opens the recharge
        // dialog and sends no request: coin 5 shows the dialog, while coin 6 goes on to the
        // request.
        int coin = UserDataManger.getInstance().getUserCoin();
        if(getUserInfo().baseInfo.gender  == 1){
            if(coin < 6){
                mView.showRechargeDialog();
                return;
            }
        }
        // Only agreeSignQuery is sent; userId and signId do not reach the request. A non-null data
        // field counts as success and triggers onAgreed for pos.
        apiService.agreeSignAlt(new BaseRequest<AgreeSignQuery>(agreeSignQuery)) .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideLoading();
                if (response.getData() != null) {
                     LogHelper.e("IM——同意报名");
                     mView.onAgreed(pos);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Every error shows the expired-sign-up toast after the base observer's own
                // handling, whatever the cause.
                super.onError(e);
              mView.showToastMessage("报名已失效");
            }
        });
    }

    public void refuseSign(RefuseSignQuery query, int pos) {
        apiService.agreeSign(new BaseRequest<RefuseSignQuery>(query)) .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onNext(BaseResponse<String> response) {
                // Success again means non-null data. No loading dialog is shown or hidden by this
                // call.
                if (response.getData() != null) {
                    mView.onRefused(pos);
                }
            }
        });
    }

    public void deleteSign(int pos) {
        mView.showLoading("正在删除...",true);
        // pos must be a valid index into the adapter's data at call time, because its signId is
        // read right away. On success that same pos is removed.
        apiService.deleteSign(new BaseRequest<DeleteInvitesQuery>(new DeleteInvitesQuery(mView.adapter.getData().get(pos).signId))).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).
                subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.showToastMessage("删除成功");
                        // Removing by pos and notifying just that item updates only that row
                        // instead of redrawing the whole list.
                        mView.adapter.getData().remove(pos);
                        mView.adapter.notifyItemRemoved(pos);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 有未读报名视图反应
     */
    public void showUnreadTab(List<GetUserAllSignResult> results){
        // Stops at the first row whose isView is false. It then shows a dot with corner radius 8
        // on tab 1 and calls markAllViewed once; if every row is viewed, nothing happens.
        for(int i=0; i<  results.size(); i++) {
            if (results.get(i).isView == false) {
                // The tab layout is looked up through the hosting activity, so the fragment must
                // still be attached when the refresh response arrives.
                CommonTabLayout tabLayout = mView.getActivity().findViewById(R.id.tabs);
                tabLayout.showDot(1);
                tabLayout.getMsgView(1).setCornerRadius(8);
                markAllViewed();
                return;
            }
        }
    }
}
