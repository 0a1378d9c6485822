/*
 * Supplies the trade screen's job list. getJobList first looks for an object stored under the key
 * "job_list" through DataHelper. If none is found, it asks apiService for the list, passes the
 * response data through decode, parses it with Gson into GetJobListResult, caches it and calls
 * mView.showJobList. apiService is filled only by TradePresenter_MembersInjector after
 * construction, so injection must happen before getJobList is called. The lifecycle hooks do
 * nothing.
 */
package com.obmelor.juwan.ui.trade.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetJobListQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetJobListResult;
import com.obmelor.juwan.ui.trade.TradeActivity;
import com.obmelor.juwan.ui.trade.contract.TradeContract;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import io.reactivex.Observable;

public class TradePresenter extends BaseMvpPresenter<TradeActivity> implements TradeContract.Presenter{

  /**
   * Left null by the constructor and set by TradePresenter_MembersInjector. getJobList
   * dereferences it whenever the cache lookup finds nothing.
   */
  public ApiService apiService;

  public TradePresenter() {
  }

  @Override
  public void onViewReady() {}

  @Override
  public void onDestroy() {}

  // Returns the cached list if present; otherwise loads it and hands it to the view, returning null.
  public GetJobListResult getJobList() {

    // The cache is read twice, once to test and once to cast. Any non-null object under this key
    // is cast to GetJobListResult, and an object of another type would throw ClassCastException.
    if (DataHelper.loadObject(mView, "job_list") != null) {
      return (GetJobListResult) DataHelper.loadObject(mView, "job_list");
    }
    // A one-element array lets the anonymous observer below write a result from inside its
    // callback, since a plain local would have to be effectively final.
    final GetJobListResult[] result = {null};
    Observable<BaseResponse<String>> observable =
        apiService.getJobList(new BaseRequest<>(new GetJobListQuery()))
            .compose(RxUtils.applySchedulers())
            .compose(RxUtils.applySchedulers());
    observable.subscribe(new BaseObserver<BaseResponse<String>>(mView) {
      @Override public void onNext(BaseResponse<String> response) {
        // When the response has no data, or Gson yields null, nothing is cached and the view is
        // not updated.
        if (response.getData() != null) {
          GetJobListResult jobList = getGson().fromJson(decode(response.getData()), GetJobListResult.class);
          if (jobList != null) {
            // Only a parsed, non-null result is cached and shown, so a later call takes the cached
            // branch above.
            DataHelper.saveObject(mView, "job_list", jobList);
            result[0] = jobList;

            LogHelper.e(result[0].toString());
            mView.showJobList(result[0]);
          }
        }
      }
    });

    return null;
  }
}
