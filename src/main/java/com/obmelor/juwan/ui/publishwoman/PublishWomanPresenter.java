/*
 * Presenter that builds a fixed publish request, sends it through the injected ApiService and
 * closes the activity when a result arrives. apiService is set by
 * PublishWomanPresenter_MembersInjector when PublishWomanPresenter_Factory creates the presenter.
 */
package com.obmelor.juwan.ui.publishwoman;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.SendPlayQuery;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

public class PublishWomanPresenter extends BaseMvpPresenter<PublishWomanActivity> implements PublishWomanContract.Presenter {
    public ApiService apiService;


    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    public void submitPublish() {
        // Every field of the query is a constant or the clock; nothing is read from the screen.
        SendPlayQuery query=new SendPlayQuery();
        query.productId="1";
        query.productType=0;
        query.playPrice="10";
        query.playStartTime="-1";
        // This replaces the "-1" set just above, so the request carries the current epoch time in
        // milliseconds as a decimal string.
        query.playStartTime=String.valueOf(System.currentTimeMillis());
        query.redPackage=true;
        query.playText="我的技术很菜";
        // The response goes through the two RxUtils transformers, in order, before the
        // BaseObserver built with mView receives it.
        apiService.sendPlay(new BaseRequest(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribeWith(new BaseObserver<String>(mView) {
            @Override
            public void onNext(String s) {
                LogHelper.e(Utils.decode(s));
                // The screen closes only after a value reaches onNext.
                mView.finish();
            }
        });

    }
}
