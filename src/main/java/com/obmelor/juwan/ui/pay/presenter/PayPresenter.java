/*
 * Turns a whole-unit recharge amount into a server payment order, hands the order data to
 * PayManger for the chosen channel, and on success refreshes the stored coin balance and opens the
 * recharge-finished screen. recharge picks one of two query shapes by payType and sends it through
 * apiService with the shared RxUtils scheduling and result handling. It decodes the string result
 * before parsing or passing it on. refreshUserCoin runs a second request whose decoded data is
 * written into UserDataManger. Both depend on apiService having been injected and on mView being
 * the attached PayActivity.
 */
package com.obmelor.juwan.ui.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetAlipayOrderQuery;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.GetWxOrderQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetAlipayOrderResponse;
import com.obmelor.juwan.data.response.GetWxOrderResponse;
import com.obmelor.juwan.paymanger.PayManger;
import com.obmelor.juwan.ui.pay.PayActivity;
import com.obmelor.juwan.ui.pay.contract.PayContract;
import com.obmelor.juwan.ui.rechargefinish.RechargeFinishActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import java.net.URLDecoder;

public class PayPresenter extends BaseMvpPresenter<PayActivity> implements PayContract.Presenter {

    /**
     * Set by PayPresenter_MembersInjector; recharge and refreshUserCoin call it directly, so
     * injection must happen before either runs or they throw NullPointerException.
     */
    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only PayManger's success callback changes the screen; the error, cancel and processing
     * callbacks leave it as it is. money is in whole units and is multiplied by 100 for the
     * request.
     */
    public void recharge(int payType, int money) {
        // Amounts under 5 get a toast and no request, e.g. 4 stops here while 5 goes on.
        if (money < 5) {
            mView.showToastMessage("充值信息有误");
        } else {
            // 1102 为支付宝，其余走微信支付
            if (payType == 1102) {
                GetAlipayOrderQuery query = new GetAlipayOrderQuery();
                query.payType = 0;
                // e.g. money 50 is sent as 5000; since the product is an int, a money above
                // Integer.MAX_VALUE / 100 wraps around.
                query.money = money * 100;
                query.tradeType = "APP";
                query.productId = "";
                query.userId = getUserInfo().baseInfo.id;

                // Because handleResult is composed here, onNext receives only the unwrapped String
                // result; failures are left to BaseObserver, which is bound to mView.
                apiService.getAlipayOrder(new BaseRequest(query))
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResult())
                        .subscribe(new BaseObserver<String>(mView) {
                            @Override
                            public void onNext(String response) {
                                LogHelper.e(decode(response));
                                // The server string goes through decode before parsing. The
                                // parsed keyValues go through decode again before reaching
                                // PayManger.
                                GetAlipayOrderResponse bean = (new Gson()).fromJson(decode(response), GetAlipayOrderResponse.class);

                                LogHelper.e(URLDecoder.decode(decode(bean.keyValues)));

                                // The Alipay branch passes only the decoded keyValues field, with
                                // channel code 1102; mView must be an Activity for the cast.
                                PayManger.getInstance().pay(1102, decode(bean.keyValues), (Activity) mView, new PayManger.PayResultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // The balance refresh starts first, then the finish screen
                                        // opens with the recharge_type extra this activity was
                                        // launched with (-1 if absent), then the pay screen
                                        // closes.
                                        refreshUserCoin(money);
                                        int type=mView.getIntent().getIntExtra("recharge_type",-1);
                                        RechargeFinishActivity.start(mView,type);
                                        mView.finish();
                                    }

                                    @Override
                                    public void onError(int error_code) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onProcessing() {

                                    }
                                });
                            }
                        });
            } else {
                GetWxOrderQuery query = new GetWxOrderQuery();
                query.payType = 0;
                query.money = money * 100; // 微信支付时的金额单位是分
                query.openId = "";
                query.tradeType = "APP";
                query.productId = "";
                query.userId = getUserInfo().baseInfo.id;
                apiService.getWxOrder(new BaseRequest(query))
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResult())
                        .subscribe(new BaseObserver<String>(mView) {
                            @Override
                            public void onNext(String response) {
                                LogHelper.e(decode(response));
                                GetWxOrderResponse bean = (new Gson()).fromJson(decode(response), GetWxOrderResponse.class);
                                // Unlike the Alipay branch, the whole decoded response string goes
                                // to PayManger, with channel code 1101.
                                PayManger.getInstance().pay(1101, decode(response), (Activity) mView, new PayManger.PayResultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        refreshUserCoin(money);
                                        int type=mView.getIntent().getIntExtra("recharge_type",-1);
                                        RechargeFinishActivity.start(mView,type);
                                        mView.finish();
                                    }

                                    @Override
                                    public void onError(int error_code) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onProcessing() {

                                    }
                                });
                            }
                        });
            }
        }
    }


    /**
     * Called from both payment success callbacks to reload the current user's balance into
     * UserDataManger.
     */
    public void refreshUserCoin(int money) {

        apiService.getUserCoin(new BaseRequest(new GetUserCoinQuery(getUserInfo().baseInfo.id)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Null data, or data that decodes to an empty string, leaves the stored
                        // balance unchanged; a decoded value that is not a base-10 int makes
                        // Integer.valueOf throw NumberFormatException.
                        if (response.getData() != null) {
                            if (!TextUtils.isEmpty(decode(response.getData()))) {
                                int i = Integer.valueOf(decode(response.getData()));
                                // The stored value comes from Utils.decode applied to the raw
                                // data.
                                UserDataManger.getInstance().setUserCoin(Integer.valueOf(Utils.decode(response.getData())));
                            }
                        }
                    }
                });
    }
}
