/*
 * Saves the person-data screen's edits. It copies nickname, address, marriage, job and job id from
 * the view into the cached user's base and backup info, and sets the IM nickname. Only after the
 * IM update returns code 0 does it send both info blocks to the server, and the parsed reply then
 * replaces the cached user. The view is reached through mView, so saveUserInfo needs a bound view
 * and an injected apiService.
 */
package com.obmelor.juwan.ui.persondata.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BackupInfoModel;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.UpdateUserBaseInfoAndBackUpInfoQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.ui.persondata.contract.PersonDataContract;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.RxUtils;

import javax.inject.Inject;

public class PersonDataPresenter extends BaseMvpPresenter<PersonDataActivity> implements PersonDataContract.Presenter {
    /**
     * Set by PersonDataPresenter_MembersInjector after construction, so it is still null inside
     * the constructor.
     */
    @Inject
    public ApiService apiService;

    /**
     * Left empty because PersonDataPresenter_Factory calls it first and then injects apiService.
     */
    @Inject
    public PersonDataPresenter() {
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Writes go into a copy of the cached user (getUserData reads it afresh on each call); the
     * cache takes the server's answer only once the update succeeds.
     */
    public void saveUserInfo() {
        // Declared final so the IM callback below can capture it and send it to the server later.
        final BaseInfoModel baseInfo = UserDataManger.getInstance().getUserData().baseInfo;
        baseInfo.nickname = mView.tvNickName.getText().toString().trim();
        baseInfo.address = mView.tvAddress.getText().toString().trim();
        final BackupInfoModel backupInfo = UserDataManger.getInstance().getUserData().backupInfo;
        backupInfo.marriage = mView.tvEmotionState.getText().toString().trim();
        backupInfo.job = mView.tvVocation.getText().toString().trim();
        backupInfo.job_id = mView.jobId;
        // Only this local profile object is changed here; the update call below passes
        // UserInfo.Field.nickname.
        UserInfo myInfo = JMessageClient.getMyInfo();
        myInfo.setNickname(mView.tvNickName.getText().toString().trim());
        // 先更新 IM 昵称，成功后再提交到服务器
        IMUtils.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A response code of 0 means success. Any other code ends the save: no server
                // request is made and no toast is shown.
                if (responseCode == 0) {
                    // Both models go into one query. The RxUtils transformers shape the stream
                    // before BaseObserver, which is handed mView.
                    apiService.updateUserBaseInfoAndBackUpInfo(new BaseRequest<>(new UpdateUserBaseInfoAndBackUpInfoQuery(baseInfo, backupInfo)))
                            .compose(RxUtils.applySchedulers())
                            .compose(RxUtils.handleResponse())
                            .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                                @Override
                                public void onNext(BaseResponse<String> response) {
                                    // The response data goes through decode before Gson parses it
                                    // as UserInfoModel. Storing that model means later getUserData
                                    // calls return the server's values, not the edited copy.
                                    UserInfoModel userInfoModel = getGson().fromJson(decode(response.getData()), UserInfoModel.class);
                                    UserDataManger.getInstance().setUserData(userInfoModel);
                                    mView.showToastMessage("更新成功");
                                }
                            });
                }
            }
        });
    }

}
