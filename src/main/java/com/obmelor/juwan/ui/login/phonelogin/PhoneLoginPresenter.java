/*
 * Drives phone-number sign-in for PhoneLoginFragment: getCode asks the server to send a
 * verification code and starts the view's countdown, and login submits the phone and code, stores
 * the returned token and user, then signs the same user into JMessage IM before opening either
 * ImproveActivity or MainActivity. Both requests pass through the RxUtils scheduler and result
 * transformers, and their observers are built on BaseObserver with mView. The zLoading dialog is
 * shared state: login creates and shows it, and the failure paths and onDestroy dismiss it.
 */
package com.obmelor.juwan.ui.login.phonelogin;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.ZLoading;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.im.database.UserEntry;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import java.io.File;

import javax.inject.Inject;

public class PhoneLoginPresenter extends BaseMvpPresenter<PhoneLoginFragment> implements PhoneLoginContract.Presenter {
    /**
     * Filled by PhoneLoginPresenter_MembersInjector when the factory builds the presenter, so it
     * stays null on a presenter created with a plain constructor.
     */
    @Inject
    public ApiService apiService;

    /**
     * Loading dialog for the current login attempt; each login call replaces it with a new
     * instance, and onDestroy dismisses and clears it.
     */
    public ZLoading zLoading;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before any login call, when no dialog was ever
        // created.
        if (zLoading != null) {
            zLoading.dismiss();
            zLoading = null;
        }
    }

    public void getCode(String phone) {
        GetCodeQuery getCodeQuery = new GetCodeQuery();
        getCodeQuery.phone = phone;
        // signIndex 1 and tempIndex 0 are sent unchanged with every code request.
        getCodeQuery.signIndex = 1;
        getCodeQuery.tempIndex = 0;
        // applySchedulers runs before handleResult on the stream; only onNext is overridden, so
        // errors go to BaseObserver's own handling.
        apiService.getCode(new BaseRequest(getCodeQuery)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView) {

            @Override
            public void onNext(String response) {
                // The message and countdown are reached only after the server accepts the request,
                // so a failed request does not start the countdown.
                mView.showSnackMessage("验证码已发送，请注意查看");
                mView.startCountDown();
            }
        });
    }

    public void login(String phone, String verificationCode) {
        LoginQuery loginQuery = new LoginQuery();
        loginQuery.verificationCode = verificationCode;
        loginQuery.loginType = 1;
        // The phone goes inside a nested User object, while the verification code sits on the
        // query itself.
        LoginQuery.User user = new LoginQuery.User();
        user.phone = phone;
        loginQuery.user = user;
        // The dialog is built from the view's activity and shown before the request, so it stays
        // up until one of the dismiss calls below runs.
        zLoading = new ZLoading(mView.getActivity());
        zLoading.showLoading("Login...",false);
        apiService.login(new BaseRequest(loginQuery)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView) {

            @Override
            public void onNext(String response) {
                // The response body goes through Utils.decode before Gson parses it as
                // RegisterSuccModel; Gson yields null for empty input, which the next check skips.
                RegisterSuccModel registerSuccModel = new Gson().fromJson(Utils.decode(response), RegisterSuccModel.class);
                if(registerSuccModel!=null){
                    LogHelper.e(registerSuccModel.toString());
                    // Token and user are stored before the IM login, so they are kept even if the
                    // IM step fails.
                    UserDataManger.getInstance().setToken(registerSuccModel.token);//登陆信息存储
                    UserDataManger.getInstance().setUserData(registerSuccModel.user);//登陆信息存储
                    // The server user id serves as JMessage username and password, and later as
                    // the cached password and push alias.
                    final String userId = registerSuccModel.user.baseInfo.id;
                    JMessageClient.login(userId, userId, new BasicCallback() {

                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // JMessage reports success with responseCode 0; any other code takes
                            // the failure branch.
                            if(responseCode==0){
                                // 设置 cache 用户密码（SharePreference）
                                SharePreferenceManager.setCachedPsw(userId);
                                // The avatar path is cached when the IM profile has a local avatar
                                // file and set to null otherwise, so a previous account's path is
                                // not left behind.
                                UserInfo userInfo = JMessageClient.getMyInfo();
                                File avatarFile = userInfo.getAvatarFile();
                                if (avatarFile != null) {
                                    SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                } else {
                                    SharePreferenceManager.setCachedAvatarPath(null);
                                }

                                String nickname =userInfo.getUserName();
                                String appKey = userInfo.getAppKey();
                                // A local UserEntry for this username and app key is saved only
                                // when none exists, so repeated logins do not duplicate it.
                                if (UserEntry.getUser(nickname, appKey) == null) {
                                    UserEntry user = new UserEntry(nickname, appKey);
                                    user.save();
                                }
                                //设置JPush的推送消息
                                IMUtils.setAlias(mView.getContext(),registerSuccModel.user.baseInfo.id);

                                IMUtils.loadFriends(mView.getContext());
                                //把服务器头像和昵称设置给IM
                                IMUtils.updateProfile(mView.getContext(),registerSuccModel.user.baseInfo.headImage,registerSuccModel.user.baseInfo.nickname);

                                Log.d("1111","IM登陆成功"+responseMessage);
                                // The profile counts as incomplete when nickname or headImage is
                                // empty or birthDate is 0; for example a user with a nickname and
                                // image but birthDate 0 still goes to ImproveActivity. Both
                                // branches finish the login activity so Back does not return to
                                // it.
                                if(TextUtils.isEmpty(registerSuccModel.user.baseInfo.nickname)||TextUtils.isEmpty(registerSuccModel.user.baseInfo.headImage)||registerSuccModel.user.baseInfo.birthDate==0){
                                    ImproveActivity.start(mView.getContext());
                                    mView.getActivity().finish();
                                }else{
                                    MainActivity.start(mView.getContext());
                                    mView.getActivity().finish();
                                }
                            }else{
                                // On IM failure the dialog is dismissed and a network toast shown,
                                // while the token and user stored above remain.
                                zLoading.dismiss();
                                Log.d("1111","IM登陆失败"+responseMessage);
                                mView.showToastMessage("登录失败，请检查网络是否已经连接");
                            }

                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver handles the error first, then the stack trace is printed and the
                // dialog closed.
                super.onError(e);
                e.printStackTrace();
                zLoading.dismiss();
            }
        });

    }
}
