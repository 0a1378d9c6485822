/*
 * Drives password login: it sends the phone and password to the backend, decodes the returned body
 * into a token and user record, stores both in UserDataManger, then logs the same user into the
 * JMessage IM service. A successful IM login starts a coin balance fetch, caches IM details in
 * SharePreferenceManager and opens either the profile completion screen or the main screen. For
 * result code 801003 the user is first registered with IM and then logged in again. The zLoading
 * dialog is created by login and dismissed on the exit paths below, and onViewReady dismisses any
 * dialog still left.
 */
package com.obmelor.juwan.ui.login.psdlogin;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.ZLoading;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.im.utils.HandleResponseCode;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ToastUtil;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import java.io.File;

import javax.inject.Inject;

public class PwdLoginPresenter extends BaseMvpPresenter<PwdLoginFragment> implements PwdLoginContract.Presenter {

    @Override
    public void onDestroy() {

    }

    /**
     * Filled in by PwdLoginPresenter_MembersInjector; it is null until injection, so login and
     * loadUserCoin must not run before that.
     */
    @Inject
    public ApiService apiService;
    /**
     * Progress dialog of the current login attempt; each login call creates a new one, and
     * onViewReady dismisses it and drops the reference.
     */
    public ZLoading zLoading;

    /**
     * Fetches the user's coin balance and stores it in UserDataManger; it is called only after the
     * IM login succeeds. The response data is run through decode before being parsed as a number.
     */
    public void loadUserCoin(String userId) {
        GetUserCoinQuery query = new GetUserCoinQuery(userId);
        BaseRequest<GetUserCoinQuery> request = new BaseRequest<>(query);
        apiService.getUserCoin(request)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView){
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A null data field leaves the stored balance unchanged, and an empty
                        // decoded value is skipped too, so Integer.valueOf only ever sees
                        // non-empty text.
                        if(response.getData() != null){
                            if (!TextUtils.isEmpty(decode(response.getData()))){
                                UserDataManger.getInstance().setUserCoin(Integer.valueOf(Utils.decode(response.getData())));
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewReady() {
        // Clearing any leftover dialog when the view becomes ready keeps a dialog from an earlier
        // attempt from staying on screen.
        if (zLoading != null) {
            zLoading.dismiss();
            zLoading = null;
        }
    }

    /**
     * Starts a password login for the phone number and returns at once; the observer below
     * receives the result and does all storing and navigation.
     */
    public void login(final String phone, String pswd) {
        LoginQuery loginQuery = new LoginQuery();
        // loginType is set to 0, and account and password are written into the nested user object,
        // which must already exist in a new LoginQuery for these writes to work.
        loginQuery.loginType = 0;
        loginQuery.user.password = pswd;
        loginQuery.user.account = phone;
        LogHelper.e(loginQuery.toString());
        // The dialog is shown before the request is sent; the success, IM failure and error paths
        // below each dismiss it.
        zLoading = new ZLoading(mView.getActivity());
        zLoading.showLoading("登录中...", false);
        final BaseRequest<LoginQuery> request = new BaseRequest<>(loginQuery);
        apiService.login(request)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String body) {
                        // The result body is decoded with Utils.decode and parsed from JSON into
                        // RegisterSuccModel. The token and user are stored before the IM login so
                        // that later steps and screens can read them.
                        RegisterSuccModel registerSuccModel = new Gson().fromJson(Utils.decode(body), RegisterSuccModel.class);
                        if (registerSuccModel != null) {
                            LogHelper.e(registerSuccModel.toString());
                            UserDataManger.getInstance().setToken(registerSuccModel.token);
                            UserDataManger.getInstance().setUserData(registerSuccModel.user);
                            final String userId = registerSuccModel.user.baseInfo.id;
                            // The backend user id serves as both the IM user name and the IM
                            // password, and the registration below reuses the same pair.
                            JMessageClient.login(userId, userId, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    // Code 0 means success: the coin fetch, cached IM password and
                                    // avatar path, IM profile, alias and friend list are all set
                                    // up before navigating away.
                                    if (responseCode == 0) {
                                        loadUserCoin(userId);
                                        SharePreferenceManager.setCachedPsw(userId);
                                        // When IM has no avatar file, the cached path is set to
                                        // null, so a path saved for an earlier account is not
                                        // kept.
                                        File avatarFile = JMessageClient.getMyInfo().getAvatarFile();
                                        if (avatarFile != null) {
                                            SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                        } else {
                                            SharePreferenceManager.setCachedAvatarPath(null);
                                        }
                                        IMUtils.updateProfile(mView.getContext(),registerSuccModel.user.baseInfo.headImage,registerSuccModel.user.baseInfo.nickname);
                                        IMUtils.setAlias(mView.getContext(), UserDataManger.getInstance().getUserData().baseInfo.id);
                                        IMUtils.loadFriends(mView.getContext());
                                        LogHelper.d("密码登录", "IM登陆成功" + responseMessage);
                                        // A missing nickname, a missing head image or a birthDate
                                        // of 0 sends the user to ImproveActivity; for example, a
                                        // user with a nickname and an avatar but birthDate 0 still
                                        // goes there. Both branches finish the login activity, so
                                        // Back does not return to it.
                                        if(TextUtils.isEmpty(registerSuccModel.user.baseInfo.nickname) || TextUtils.isEmpty(registerSuccModel.user.baseInfo.headImage)
                                                ||registerSuccModel.user.baseInfo.birthDate == 0) {
                                            ImproveActivity.start(mView.getContext());
                                            mView.getActivity().finish();
                                        } else {
                                            MainActivity.start(mView.getContext());
                                            mView.getActivity().finish();
                                        }
                                        zLoading.dismiss();
                                    } else if(responseCode == 801003) {//此账号为第一次登陆
                                        // Registers the IM account with the same id pair and saves
                                        // it as the registered name and password, then logs in
                                        // again and opens MainActivity with a toast.
                                        JMessageClient.register(userId, userId, new BasicCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseMessage) {
                                                if (responseCode == 0) {
                                                    SharePreferenceManager.setRegisterName(userId);
                                                    SharePreferenceManager.setRegisterPass(userId);
                                                    JMessageClient.login(userId, userId, new BasicCallback() {
                                                        @Override
                                                        public void gotResult(int responseCode, String responseMessage) {
                                                            MainActivity.start(mView.getContext());
                                                            zLoading.dismiss();
                                                            mView.getActivity().finish();
                                                            ToastUtil.shortToast(mView.getContext(), "测试账号注册成功");
                                                        }
                                                    });
                                                } else {
                                                    // A failed registration is reported through
                                                    // HandleResponseCode and the dialog is closed; the
                                                    // user stays on the login screen.
                                                    HandleResponseCode.onHandle(mView.getContext(), responseCode, false);
                                                    zLoading.dismiss();
                                                    return;
                                                }
                                            }
                                        });
                                    }else {
                                        // Any other IM code leaves the user on the login screen
                                        // with a network hint; the backend token and user data
                                        // stored above stay set.
                                        zLoading.dismiss();
                                        LogHelper.d("1111", "IM登陆失败错误码" + responseCode + "错误信息" + responseMessage);
                                        mView.showToastMessage("登录失败，请检查网络是否已经连接");

                                    }
                                }
                            });
                        }
                    }

                    // For backend or network errors the base observer handles the error first,
                    // then a toast is shown and the dialog is closed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showToastMessage("登录失败，请检查网络是否已经连接");

                        zLoading.dismiss();
                    }


                });
    }


}
