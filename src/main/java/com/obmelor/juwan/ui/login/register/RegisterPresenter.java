/*
 * Drives phone sign-up for the register screen. getCode asks the server for a verification code
 * and starts the view's countdown. register sends phone, password and code; on success it stores
 * the user and token, then creates a JMessage IM account before opening ImproveActivity. Both
 * requests pass through the same RxUtils scheduler and result-handling chain, and BaseObserver
 * receives errors. apiService must be injected and mView attached before either method is called.
 */
package com.obmelor.juwan.ui.login.register;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.im.utils.HandleResponseCode;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ToastUtil;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

public class RegisterPresenter extends BaseMvpPresenter<RegisterActivity> implements RegisterContract.Presenter {
    /**
     * Set by RegisterPresenter_MembersInjector; getCode and register both dereference it, so
     * injection must happen first.
     */
    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    public void getCode(String account) {
        GetCodeQuery codeQuery = new GetCodeQuery();
        // The phone number is sent as both account and phone; signIndex and tempIndex are fixed
        // values passed through unchanged.
        codeQuery.account = account;
        codeQuery.phone = account;
        codeQuery.signIndex = 5;
        codeQuery.tempIndex = 0;
        apiService.getCode(new BaseRequest(codeQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // Runs only after handleResult has let a result through; the view then
                        // shows a "code sent, please check" snackbar and starts its countdown.
                        mView.showSnackMessage("验证码已发送，请注意查看");
                        mView.startCountdown();
                    }
                });
    }

    public void register(String account, final String password, String code) {
        // The loading dialog opens before the request; the IM callback below hides it on both its
        // success and failure branches.
        mView.showLoading("正在注册", false);
        UserRegisterQuery userRegisterQuery = new UserRegisterQuery();
        UserRegisterQuery.UserBean userBean = new UserRegisterQuery.UserBean();
        userBean.password = password;
        // Registration type is always the fixed value "phone", with the phone number as the
        // account.
        userBean.regisType = "phone";
        userBean.phone = account;
        userRegisterQuery.user = userBean;
        userRegisterQuery.verificationCode = code;
        apiService.register(new BaseRequest(userRegisterQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .compose(RxUtils.convertTo(RegisterSuccModel.class))
                .subscribe(new BaseObserver<RegisterSuccModel>(mView,mView.getResources().getString(R.string.has_regiest)) {
                    @Override
                    public void onNext(RegisterSuccModel registerSuccModel) {
                        LogHelper.e("注册成功");
                        // All later steps need both the model and its baseInfo; if either is null,
                        // onNext does nothing more.
                        if (registerSuccModel != null&&registerSuccModel.user.baseInfo!=null){
                            String userId = registerSuccModel.user.baseInfo.id;
                            // User data and token are saved before the IM step, so they stay
                            // stored even if IM registration fails.
                            UserDataManger.getInstance().setUserData(registerSuccModel.user);
                            UserDataManger.getInstance().setToken(registerSuccModel.token);
                            // the IM account uses the user id as both name and password
                            JMessageClient.register(userId, userId, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    // Code 0 means the IM account was created: the id is saved as
                                    // name and password, ImproveActivity opens, and this screen
                                    // finishes.
                                    if (responseCode == 0) {
                                        SharePreferenceManager.setRegisterName(userId);
                                        SharePreferenceManager.setRegisterPass(userId);
                                        ImproveActivity.start(mView);
                                        mView.hideLoading();
                                        mView.finish();
                                        ToastUtil.shortToast(mView, "注册成功");
                                    } else {
                                        // Any other code goes to HandleResponseCode with false,
                                        // and the user stays on the register screen.
                                        HandleResponseCode.onHandle(mView, responseCode, false);
                                        mView.hideLoading();
                                    }
                                }
                            });
                        }
                    }
                });
    }
}
