package com.obmelor.juwan.ui.mywallet.presenter;

import android.text.TextUtils;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity;
import com.obmelor.juwan.ui.mywallet.contract.MyWalletContract;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

public class MyWalletPresenter extends BaseMvpPresenter<MyWalletActivity> implements MyWalletContract.Presenter {
    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Loads the current user's coin balance and shows it. A null payload or an empty decode
     * result leaves the screen unchanged.
     */
    public void loadUserCoin() {
        // The request needs getUserInfo().baseInfo; if either is null, this throws before any
        // call is made.
        apiService.getUserCoin(new BaseRequest(new GetUserCoinQuery(getUserInfo().baseInfo.id)))
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> value) {
                        // Integer.valueOf throws NumberFormatException for non-integer text. The
                        // shown count is parsed from decode and the stored count from
                        // Utils.decode.
                        if (value.getData() != null && !TextUtils.isEmpty(decode(value.getData()))) {
                            int coin = Integer.valueOf(decode(value.getData()));
                            UserDataManger.getInstance().setUserCoin(Integer.valueOf(Utils.decode(value.getData())));

                            MyWalletPresenter.this.mView.showGoldReserve(coin);
                        }
                    }
                });
    }
}
