/*
 * Base Rx observer for network calls that routes failures to a BaseView. onStart warns when
 * offline. onError hides the loading dialog and picks one message by exception type, handing
 * ServerException codes to handleServerError, which maps them to messages, silence or a move to
 * the login screen.
 */
package com.obmelor.juwan.base;

import android.text.TextUtils;

import com.obmelor.juwan.http.exception.ServerException;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.Utils;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 统一处理网络请求的错误
 */

public abstract class BaseObserver<T> extends ResourceObserver<T> {

    // private: the presenters' anonymous observers mean their own typed mView by this name.
    private BaseView mView;
    public boolean mCheckNetWork = true;
    public String customErrorMsg;

    public BaseObserver(BaseView view) {
        this.mView = view;
    }

    public BaseObserver(BaseView view, String errorMsg) {
        this.mView = view;
        this.customErrorMsg = errorMsg;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only warns; the request is still made.
        if (!Utils.isNetworkConnected() && mView != null) {
            mView.showErrorMsg("网络连接超时，请重试!");
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogHelper.e(e.toString());
        // Without a view the error is logged and nothing else happens.
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        // Order matters: a ServerException is handled by its code before customErrorMsg is
        // checked, and customErrorMsg wins over the generic HTTP message, so an HttpException with
        // customErrorMsg set shows customErrorMsg.
        if (e instanceof ConnectException) {
            mView.showErrorMsg("网络连接超时，请重试!");
        } else if (e instanceof SocketTimeoutException) {
            mView.showErrorMsg("网络连接超时，请重试!");
        } else if (e instanceof ServerException) {
            handleServerError(e);
        }else if(!TextUtils.isEmpty(customErrorMsg)){
            mView.showErrorMsg(customErrorMsg);
        }else if(e instanceof HttpException){
            mView.showErrorMsg("服务器故障，请稍后重试");
        } else {
            mView.showErrorMsg(e.getMessage());
        }


    }

    /**
     * 处理服务器异常
     */
    public final void handleServerError(Throwable e) {
        // Only reached from onError after the instanceof check, so the cast holds.
        ServerException exception = (ServerException) e;
        switch (exception.getCode()) {
            case 3122:
                mView.showErrorMsg("手机号未注册");
                break;
            case 3125:
                mView.showErrorMsg("验证码错误");
                break;
            case 3130:
                mView.showErrorMsg("对方的申请已过期，不能同意或拒绝");
                break;
            case 12:
                mView.showErrorMsg("超过次数限制");
                break;
            case 8001:
                mView.showErrorMsg("用户已注册");
                break;
            case 92:
                mView.showErrorMsg("微信服务器生成订单错误");
                break;
            case -2:
                //跳转登录页
                if(mView instanceof BaseActivity){
                    LoginActivity.start((BaseActivity) mView);
                    ((BaseActivity) mView).finish();
                }else if(mView instanceof BaseFragment){
                    LoginActivity.start(((BaseFragment) mView).getContext());
                    ((BaseFragment) mView).getActivity().finish();
                }
                break;

            case 14://不提示
                break;
            case -1:
                mView.showErrorMsg(e.getMessage());
                break;
            // Unlisted codes show the exception message and also log it.
            default:
                mView.showErrorMsg(e.getMessage());
                LogHelper.e(e.getMessage());
                break;
        }
    }

}
