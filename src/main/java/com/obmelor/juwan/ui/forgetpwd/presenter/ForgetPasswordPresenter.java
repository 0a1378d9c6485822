/*
 * Drives the forgot-password screen for a user whose phone number is already stored. onViewReady
 * loads the stored user info and shows its phone, sendCode asks the server for a verification code
 * for that phone, and updatePassword submits the code with the new password. Both requests pass
 * through RxUtils.applySchedulers and then a result transformer before reaching a BaseObserver
 * bound to mView. apiService is assigned from outside by the members injector, and sendCode relies
 * on onViewReady having set userInfoModel first.
 */
package com.obmelor.juwan.ui.forgetpwd.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.UpdatePwQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity;
import com.obmelor.juwan.ui.forgetpwd.contract.ForgetPasswordContract;
import com.obmelor.juwan.utils.RxUtils;

/**
 * Presenter for the forgot-password screen. Its mView is the ForgetPasswordActivity, for
 * screen-specific calls such as the countdown and finish.
 */
public class ForgetPasswordPresenter extends BaseMvpPresenter<ForgetPasswordActivity> implements ForgetPasswordContract.Presenter {

    /**
     * Not set by any constructor here; ForgetPasswordPresenter_MembersInjector assigns it after
     * the presenter is built, so neither request can run before injection.
     */
    public ApiService apiService;
    /**
     * Stays null until onViewReady assigns it, so calling sendCode earlier dereferences null.
     */
    public UserInfoModel userInfoModel;

    public void sendCode() {
        GetCodeQuery query = new GetCodeQuery();
        // The code always goes to the stored phone, never to one typed on screen; the two index
        // values are sent as given.
        query.phone = userInfoModel.baseInfo.phone;
        query.signIndex = 2;
        query.tempIndex = 1;
        apiService.getCode(new BaseRequest<>(query))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String response) {
                        mView.showSnackMessage("验证码已发送，请注意查看");
                        // The countdown starts only from onNext, so the code button is not locked
                        // unless the request reached its success callback.
                        mView.startCountdown();
                    }
                });
    }

    @Override
    public void onViewReady() {
        // Cached here so that sendCode can read the phone later without calling getUserInfo again.
        userInfoModel= getUserInfo();
        mView.setPhone(userInfoModel.baseInfo.phone);
    }

    /**
     * Uses handleResponse rather than handleResult, so onNext gets the whole BaseResponse instead
     * of a String. Reads the phone through getUserInfo again, not from userInfoModel.
     */
    public void updatePassword(String verificationCode, String newPassword) {
        apiService.updatePw(new BaseRequest<>(new UpdatePwQuery(getUserInfo().baseInfo.phone, verificationCode, newPassword)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.showToastMessage("修改密码成功");
                        // The screen closes only after a success message, so the user stays on the
                        // form when the call does not reach onNext.
                        mView.finish();
                    }
                });
    }


    @Override
    public void onDestroy() {

    }
}
