/*
 * Starts a WeChat or Alipay payment and reports the outcome to the PayResultCallBack given to pay.
 * pay stores the callback in the shared instance and then branches on the type. WeChat's answer
 * comes back later through dispatchResult, while Alipay's is handled in payByAli's own
 * subscription. Only one callback is held, so one payment may be in flight at a time: a second pay
 * replaces the first callback.
 */
package com.obmelor.juwan.paymanger;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obmelor.juwan.App;
import com.obmelor.juwan.utils.LogHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付管理: 1101 微信支付, 1102 支付宝支付. The answer reaches the callback on the main thread.
 */
public class PayManger {

    public static final int PAY_TYPE_WX = 1101;
    public static final int PAY_TYPE_ALI = 1102;

    /**
     * The callback must live in this one instance from pay until the answer, so every caller goes
     * through getInstance.
     */
    public static PayManger instance;

    public PayResultCallBack callBack;

    public static PayManger getInstance() {
        if (instance == null) {
            instance = new PayManger();
        }
        return instance;
    }

    /**
     * @param payType   1101 微信, 1102 支付宝
     * @param orderInfo 微信: the order JSON, keyed by PayReq's field names; 支付宝: the signed order string
     */
    public void pay(int payType, String orderInfo, Activity activity, PayResultCallBack callBack) {
        this.callBack = callBack;
        // Any other payType does nothing, and the callback is never called.
        if (payType == PAY_TYPE_WX) {
            payByWx(orderInfo);
        } else if (payType == PAY_TYPE_ALI) {
            payByAli(orderInfo, activity);
        }
    }

    /**
     * Sends the order to WeChat; WXPayEntryActivity hands its answer to dispatchResult.
     */
    public void payByWx(String orderInfo) {
        PayReq req = new PayReq();
        try {
            // optString turns missing keys into empty strings, so "{}" builds a request with every
            // field empty; only text that is not a JSON object reaches the catch.
            JSONObject json = new JSONObject(orderInfo);
            req.appId = json.optString("appId");
            req.partnerId = json.optString("partnerId");
            req.prepayId = json.optString("prepayId");
            req.packageValue = json.optString("packageValue");
            req.nonceStr = json.optString("nonceStr");
            req.timeStamp = json.optString("timeStamp");
            req.sign = json.optString("sign");
        } catch (Exception e) {
            LogHelper.e("微信订单解析失败 " + e.getMessage());
            // A parse failure goes through the normal result path, so the caller sees onError with
            // ERR_COMM.
            dispatchResult(BaseResp.ErrCode.ERR_COMM);
            return;
        }
        // false: WeChat is missing or refused the request, so no answer will come.
        if (!App.getInstance().getWxApi().sendReq(req)) {
            dispatchResult(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /**
     * PayTask blocks, so it runs on an io thread; the answer is handed over on the main thread.
     * resultStatus 9000 paid, 8000 processing, 6001 cancelled, others failed.
     */
    public void payByAli(final String orderInfo, final Activity activity) {
        // The second argument true asks Alipay to show its own loading view while the payment
        // runs.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // Trace: "9000" calls onSuccess, "4000" calls onError(4000), and a missing
                        // or non-numeric status leaves code at -1 and calls onError(-1).
                        String status = result.get("resultStatus");
                        LogHelper.e("支付宝支付结果 " + result);
                        if (TextUtils.equals(status, "9000")) {
                            callBack.onSuccess();
                        } else if (TextUtils.equals(status, "8000")) {
                            callBack.onProcessing();
                        } else if (TextUtils.equals(status, "6001")) {
                            callBack.onCancel();
                        } else {
                            int code = -1;
                            try {
                                code = Integer.parseInt(status);
                            } catch (NumberFormatException ignored) {
                            }
                            callBack.onError(code);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any exception from PayTask arrives as -1, the same code as an unreadable
                        // status.
                        callBack.onError(-1);
                    }
                });
    }

    /**
     * 微信支付结果: 0 paid, -2 cancelled, any other code failed.
     */
    public void dispatchResult(int errCode) {
        // Trace: -2 calls onCancel, ERR_SENT_FAILED from payByWx calls onError with that code, and
        // 0 calls onSuccess.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callBack.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callBack.onCancel();
        } else {
            callBack.onError(errCode);
        }
    }

    /**
     * On each path exactly one of these methods is called; onProcessing comes only from Alipay's
     * 8000.
     */
    public interface PayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();

        void onProcessing();
    }
}
