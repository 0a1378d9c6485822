/*
 * Drives the profile-completion screen. It submits the entered profile to the server, then chains
 * IM login, nickname update and avatar upload, and finally moves on to the main screen.
 * improveUserInfo starts each step only inside the previous step's success callback. A failure at
 * any stage therefore hides the loading indicator and shows a toast instead of going further. On
 * full success it stores the decoded server reply as the user's base info, refreshes the coin
 * balance, opens MainActivity, finishes the view and posts a MyMessageEvent.
 */
package com.obmelor.juwan.ui.improve;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.App;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.ImproveUserInfoQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.im.database.UserEntry;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ThreadUtil;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ImprovePresenter extends BaseMvpPresenter<ImproveActivity> implements ImproveContract.Presenter {

    /**
     * Filled by ImprovePresenter_MembersInjector after construction; both request methods
     * dereference it.
     */
    public ApiService apiService;

    public ImprovePresenter() {
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * query supplies the request body, the user id and the nickname. file is the avatar image that
     * is uploaded after the nickname update, and its path is cached once that upload succeeds.
     */
    public void improveUserInfo(final ImproveUserInfoQuery query, final File file) {
        // applySchedulers and handleResult shape the reply, so onNext receives the String payload
        // that is kept as data and decoded at the very end.
        apiService.updateUserBaseInfo( new BaseRequest<>(query)).compose(RxUtils.applySchedulers())
                .compose(RxUtils.<String>handleResult())
                .subscribe(new BaseObserver<String>(mView) {

                    @Override
                    public void onNext(final String data) {
                        final String id = query.id;
                        // The same id is passed as both IM username and password, so login only
                        // succeeds for an IM account created with that pair.
                        JMessageClient.login(id, id, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                LogHelper.e(" 完善资料 IM 登录成功");
                                if(responseCode == 0){
                                    App.messageIdSeed=1;
                                    String userName = JMessageClient.getMyInfo().getUserName();
                                    String appKey = JMessageClient.getMyInfo().getAppKey();
                                    // A local UserEntry is saved the first time this username and
                                    // app key pair logs in; an existing entry is left untouched.
                                    UserEntry registUser = UserEntry.getUser(userName, appKey);
                                    if (registUser == null) {
                                        UserEntry userEntry = new UserEntry(userName, appKey);
                                        userEntry.save();
                                    }
                                    IMUtils.setAlias(mView, query.id);

                                    // The nickname is set on the cached IM profile object, which
                                    // updateMyInfo then sends for the nickname field only.
                                    String nickname = query.nickname;
                                    UserInfo myInfo = JMessageClient.getMyInfo();
                                    if (myInfo != null) {
                                        myInfo.setNickname(nickname);
                                    }
                                    //进行IM资料更新
                                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage) {
                                            // The fix-profile flag is cleared whether or not the
                                            // nickname update succeeded.
                                            SharePreferenceManager.setCachedFixProfileFlag(false);
                                            if (responseCode == 0) {
                                                // The avatar upload is started from a thread run by
                                                // ThreadUtil; its callback does the final
                                                // bookkeeping.
                                                ThreadUtil.runInThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        JMessageClient.updateUserAvatar(file, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int responseCode, String responseMessage) {
                                                                if (responseCode == 0) {
                                                                    refreshUserCoin(query.id);
                                                                    mView.hideLoading();
                                                                    // Only after a successful upload is the avatar path
                                                                    // cached. The first server reply (data) is then
                                                                    // decoded, parsed with Gson and stored as baseInfo
                                                                    // in the shared user data.
                                                                    SharePreferenceManager.setCachedAvatarPath(file.getPath());
                                                                    Gson gson = getGson();
                                                                    String decoded = decode(data);
                                                                    BaseInfoModel baseInfoModel = gson.fromJson(decoded,BaseInfoModel.class);
                                                                    UserInfoModel userInfoModel = UserDataManger.getInstance().getUserData();
                                                                    userInfoModel.baseInfo = baseInfoModel;
                                                                    UserDataManger.getInstance().setUserData(userInfoModel);
                                                                    // MainActivity is started before this view finishes,
                                                                    // and other listeners are told through EventBus
                                                                    // afterwards.
                                                                    MainActivity.start(mView);
                                                                    mView.finish();
                                                                    EventBus.getDefault().post(new MyMessageEvent(10025));
                                                                } else {
                                                                    mView.hideLoading();
                                                                    mView.showToastMessage("上传出错，请重试");
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            } else {
                                                mView.hideLoading();
                                                mView.showToastMessage("上传出错，请重试");
                                            }
                                        }
                                    });
                                } else {
                                    // A failed IM login stops the chain before any local entry,
                                    // alias or profile change is made.
                                    mView.hideLoading();
                                    mView.showToastMessage("登录失败，请检查网络是否已经连接");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the coin balance for userId and stores it in UserDataManger. A null payload or empty
     * decoded text leaves the stored balance unchanged.
     */
    public void refreshUserCoin(final String userId) {
        apiService.getUserCoin(new BaseRequest<>(new GetUserCoinQuery(userId)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if(response.getData() != null){

                            String decoded = decode(response.getData());
                            if(!TextUtils.isEmpty(decoded)){
                                // The decoded text must be a plain integer: "150" stores 150,
                                // while anything else makes Integer.parseInt throw
                                // NumberFormatException.
                                UserDataManger.getInstance().setUserCoin(Integer.parseInt(decoded));
                            }

                        }
                    }
                });
    }
}
