/*
 * Drives the password-reset screen. sendVerifyCode sends a code request for a phone number; on
 * success it tells the activity to show a message and start its countdown. updatePassword sends
 * the phone, the code and the new password; on success it shows a toast and finishes the activity.
 * Both methods use apiService, which the members injector must set before either runs. Both pass
 * the call through RxUtils transformers to a BaseObserver built on mView, and the lifecycle hooks
 * do nothing.
 */
package com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.UpdatePwQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.contract.ForgetPwdWithoutPhoneContract;
import com.obmelor.juwan.utils.RxUtils;

public class ForgetPwdWithoutPhonePresenter extends BaseMvpPresenter<ForgetPwdWithoutPhoneActivity> implements ForgetPwdWithoutPhoneContract.Presenter {


    /**
     * Set by ForgetPwdWithoutPhonePresenter_MembersInjector after construction; both request
     * methods dereference it, so it must be non-null before they are called.
     */
    public ApiService apiService;


    @Override
    public void onViewReady() {

    }

    /**
     * 发送验证码
     *
     * @param phoneNumber 手机号
     */
    public void sendVerifyCode(String phoneNumber) {

        GetCodeQuery getCodeQuery = new GetCodeQuery();
        // signIndex and tempIndex are the same fixed values on every code request; only the phone
        // changes per call.
        getCodeQuery.signIndex = 2;
        getCodeQuery.tempIndex = 1;
        getCodeQuery.phone = phoneNumber;

        BaseRequest baseRequest = new BaseRequest(getCodeQuery);

        // handleResult makes onNext receive a plain String rather than a wrapper; errors are
        // handled by BaseObserver, since onError is not overridden here.
        apiService.getCode(baseRequest)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String response) {
                        ForgetPwdWithoutPhonePresenter.this.mView.showSnackMessage("验证码已发送，请注意查看");
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the send control usable.
                        ForgetPwdWithoutPhonePresenter.this.mView.startCountdown();
                    }
                });
    }


    /**
     * 更新用户密码
     */
    public void updatePassword(String phoneNumber, String verifyCode, String newPassword) {

        // All three arguments are Strings, so keep the order phone, code, password; a swapped
        // order still compiles but sends the wrong fields.
        UpdatePwQuery updatePwQuery = new UpdatePwQuery(phoneNumber, verifyCode, newPassword);

        BaseRequest baseRequest = new BaseRequest(updatePwQuery);

        // handleResponse keeps the BaseResponse wrapper, unlike handleResult above; onNext ignores
        // its contents and treats any delivery as success.
        apiService.updatePw(baseRequest)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        ForgetPwdWithoutPhonePresenter.this.mView.showToastMessage("修改密码成功");
                        ForgetPwdWithoutPhonePresenter.this.mView.finish();
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
