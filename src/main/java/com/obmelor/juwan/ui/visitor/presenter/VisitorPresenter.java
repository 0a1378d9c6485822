/*
 * Loads visitor pages for the current user through ApiService, decodes and parses each payload,
 * passes the results to VisitorActivity and drives its refresh layout. pageIndex keeps the page
 * that the next load-more will request. Each non-empty page also fires a separate request that
 * marks visits as viewed, and that request posts an EventBus event when it succeeds.
 * clearVisitRecords deletes the records and empties the list. apiService must be injected and
 * mView attached before any of these methods run.
 */
package com.obmelor.juwan.ui.visitor.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetVisitorQuery;
import com.obmelor.juwan.data.request.SetVisitViewedQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetVisitorResult;
import com.obmelor.juwan.ui.visitor.VisitorActivity;
import com.obmelor.juwan.ui.visitor.contract.VisitorContract;
import com.obmelor.juwan.utils.RxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisitorPresenter extends BaseMvpPresenter<VisitorActivity>
        implements VisitorContract.Presenter {
    public ApiService apiService;

    /**
     * The next page for load-more to request. It starts at 0 and is set to 1 after a non-empty
     * refresh. For example, a refresh loads page 0 and sets it to 1, a load-more then requests
     * page 1 and raises it to 2.
     */
    public int pageIndex = 0;

    public void loadVisitors(boolean addNextPage) {
        mView.showLoading("正在加载", true);

        // A refresh always requests page 0, whatever pageIndex holds.
        final int pageIndexQuery = addNextPage ? pageIndex : 0;
        apiService.getVisitor(new BaseRequest<>(new GetVisitorQuery(pageIndexQuery, getUserId())))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.hideLoading();

                        List<GetVisitorResult> visitors;

                        // When data is null the whole branch is skipped, so the list and the
                        // refresh indicators are left as they are.
                        if (response.getData() != null) {
                            visitors = parseList(decode(response.getData()),
                                    GetVisitorResult.class);

                            if (visitors != null && !visitors.isEmpty()) {
                                // Runs on every non-empty page, including load-more pages, as an
                                // independent request.
                                markVisitorsViewed();

                                // showVisitors closes the active refresh or load-more indicator
                                // itself before pageIndex is updated here.
                                mView.showVisitors(visitors);
                                // advance the page counter used by the next load-more request:
                                // after page 0 the next page is 1, and a refresh allows load-more
                                // again
                                if (addNextPage) {
                                    pageIndex++;
                                } else {
                                    pageIndex = 1;
                                    // Re-enables load-more in case an earlier empty page turned it
                                    // off.
                                    mView.refreshLayout.setLoadmoreFinished(false);
                                }
                            } else {
                                if (addNextPage) {
                                    // An empty next page marks load-more as finished, so no
                                    // further load-more fires until a refresh re-enables it;
                                    // pageIndex stays as it was.
                                    mView.refreshLayout.setLoadmoreFinished(true);
                                    mView.refreshLayout.finishLoadmore(true);
                                } else {
                                    // An empty refresh replaces the list with the empty result so
                                    // the empty view shows; pageIndex and the load-more state are
                                    // not changed.
                                    mView.showVisitors(visitors);
                                    mView.refreshLayout.finishRefresh(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        // Closes whichever indicator is active and reports failure. pageIndex is
                        // not advanced, so a retried load-more asks for the same page again.
                        if (mView.refreshLayout.isRefreshing()) {
                            mView.refreshLayout.finishRefresh(false);
                        } else if (mView.refreshLayout.isLoading()) {
                            mView.refreshLayout.finishLoadmore(false);
                        }
                    }
                });
    }

    public void markVisitorsViewed() {
        apiService.setVisitViewed(new BaseRequest<>(new SetVisitViewedQuery()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Posts a MyMessageEvent with code 5 on the default EventBus, only after
                        // the server call succeeds.
                        EventBus.getDefault().post(new MyMessageEvent(5));
                    }
                });
    }

    /**
     * Sends SetVisitViewedQuery as the delete request body. On success the adapter's data is set
     * to null so the empty view shows; pageIndex is left unchanged.
     */
    public void clearVisitRecords() {
        mView.showLoading("", true);
        apiService.deleteView(new BaseRequest<>(new SetVisitViewedQuery()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.hideLoading();
                        mView.adapter.setNewData(null);
                    }
                });
    }

    @Override
    public void onViewReady() {
        // The first load takes the refresh path, page 0. Since neither indicator is running,
        // showVisitors uses its plain replace branch.
        loadVisitors(false);
    }

    @Override
    public void onDestroy() {
    }
}
