/*
 * Builds a password-change request from the stored account and phone of the current user plus the
 * two typed passwords, and posts it through the injected ApiService. The call passes through the
 * RxUtils scheduler and response transformers before reaching a BaseObserver bound to mView. On
 * success the view shows a toast and closes. apiService must already be set by
 * ChangePwdPresenter_MembersInjector before updatePassword runs.
 */
package com.obmelor.juwan.ui.changepwd.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.UpdatePasswordQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.utils.RxUtils;

/**
 * Sends the old and the new password of the logged-in user to /updatePw.
 */
public class ChangePwdPresenter extends BaseMvpPresenter<ChangePwdActivity> {

    public ApiService apiService;

    public void updatePassword(String oldPassword, String newPassword) {
        // If getUserInfo() has no baseInfo, the next lines throw a NullPointerException before any
        // request is made.
        BaseInfoModel baseInfo = getUserInfo().baseInfo;
        UpdatePasswordQuery query = new UpdatePasswordQuery();
        query.account = baseInfo.account;
        query.phone = baseInfo.phone;
        query.oldPassword = oldPassword;
        query.newPassword = newPassword;
        // 0 is the reset by verification code; 1 checks the old password instead
        query.updateType = 1;
        apiService.updatePw(new BaseRequest<>(query))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    // onNext is the only override, so failures get only the handling BaseObserver
                    // gives them with mView.
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        mView.showToastMessage("修改密码成功");
                        mView.finish();
                    }
                });
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
