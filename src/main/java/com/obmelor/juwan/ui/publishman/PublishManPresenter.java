/*
 * Sends a play request for PublishManActivity. publishPlay fixes the pricing and timing fields of
 * the query the view built and posts it through ApiService. On success it shows a toast and closes
 * the screen.
 */
package com.obmelor.juwan.ui.publishman;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.SendPlayQuery;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import javax.inject.Inject;

public class PublishManPresenter extends BaseMvpPresenter<PublishManActivity> implements PublishManContract.Presenter {
    @Inject
    public ApiService apiService;

    @Inject
    public PublishManPresenter() {

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * Overwrites whatever the caller set: productType 0, playPrice "0", playStartTime "-1" and no
     * red package. Only productId and playText come from the view.
     */
    public void publishPlay(SendPlayQuery query) {
        query.productType = 0;
        query.playPrice = "0";
        query.playStartTime = "-1";
        query.redPackage = false;
        apiService.sendPlay(new BaseRequest<>(query))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // The decoded result string is only logged; nothing else reads it.
                        LogHelper.e(Utils.decode(s));
                        mView.showToastMessage("发布成功");
                        mView.finish();
                    }
                });
    }
}
