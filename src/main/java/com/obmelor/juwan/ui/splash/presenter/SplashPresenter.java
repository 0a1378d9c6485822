/*
 * Drives the splash screen: with a stored token it uploads a one-time location, preloads the game
 * and job lists, and then validates the token and user data before opening either the main screen
 * or the login screen. Every network call goes through the injected ApiService with RxJava.
 * loadInitialData starts its three loaders one after another without any of them waiting on the
 * others. checkLoginAndLoad chains the token check, the user-info fetch and the coin fetch, so
 * each request starts only after the previous response. User state is held in UserDataManger and
 * the token in DataHelper.
 */
package com.obmelor.juwan.ui.splash.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetInterestListQuery;
import com.obmelor.juwan.data.request.GetJobListQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.UploadUserLocationQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.data.response.GetJobListResult;
import com.obmelor.juwan.map.MyOnceLocationManager;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.ui.splash.contract.SplashContract;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BaseMvpPresenter<SplashActivity> implements SplashContract.Presenter {

    /**
     * Set by SplashPresenter_MembersInjector; every loader dereferences it, so it must be injected
     * before any of them runs.
     */
    public ApiService apiService;

    @Override
    public void onDestroy() {

    }

    @Override
    public void detachView() {
        // Asks MyOnceLocationManager for the view's manager and destroys it when the view
        // detaches.
        MyOnceLocationManager locationManager = MyOnceLocationManager.newInstance(mView);
        locationManager.destroy();
    }

    /**
     * None of the three loads waits for another, so checkLoginAndLoad may finish the splash screen
     * while the list requests are still in flight.
     */
    public void loadInitialData() {
        loadGameList();
        loadJobList();
        checkLoginAndLoad();

    }

    @Override
    public void onViewReady() {
        // Without a token no location is requested or uploaded.
        String token = DataHelper.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //定位城市，并且上传
        MyOnceLocationManager locationManager = MyOnceLocationManager.newInstance(mView);
        locationManager.requestLocation(new MyOnceLocationManager.MyLocationCallBack() {
            @Override
            public void onLocationReceived(AMapLocation location) {
                // A null location skips the upload entirely.
                if (location != null) {
                    LogHelper.e(location.toString());
                    // When province and city are equal the user is asked to enable GPS, and the
                    // same comparison picks the region text sent below.
                    if (location.getProvince().equals(location.getCity())) {
                        mView.showToastMessage("请打开GPS地理位置信息");
                    }
                    // Coordinates are sent as strings. The region is the province alone when it
                    // equals the city, otherwise province and city joined by a space; province P
                    // and city C give "P C". The response body is ignored.
                    apiService.uploadUserLocation(new BaseRequest<>(new UploadUserLocationQuery(
                            "" + location.getLatitude(),
                            "" + location.getLongitude(),
                            location.getProvince().equals(location.getCity()) ? location.getProvince() : location.getProvince() + " " + location.getCity()
                    ))).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        public void onNext(BaseResponse<String> result) {
                        }
                    });
                }
            }
        });
    }

    public void loadGameList() {
        // Requests the interest list with itype 0; handleResult reduces the reply to the raw
        // string passed to onNext.
        GetInterestListQuery parm = new GetInterestListQuery();
        parm.itype = 0;

        apiService.getInterestList(new BaseRequest<>(parm))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView) {
            @Override
            public void onNext(String responseBody) {
                // The payload is decoded first and then parsed by Gson; a null parse result shows
                // an error toast instead of sorting.
                GetGameResponse response = new Gson().fromJson(decode(responseBody), GetGameResponse.class);
                if (response != null) {
                    GameUtils.sortGames(mView, response);
                } else {
                    mView.showToastMessage("获取游戏列出错，请稍后再试");
                }
            }
        });
    }

    public void loadJobList() {
        // The job list is only cached here, not shown; nothing is saved when the data or the
        // parsed result is null.
        apiService.getJobList(new BaseRequest<>(new GetJobListQuery()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.getData() != null) {
                            GetJobListResult data = getGson().fromJson(decode(result.getData()),GetJobListResult.class);
                            if (data != null) {
                                // Stored under the key "job_list", with the view as the context.
                                DataHelper.saveObject(mView, "job_list", data);
                            }
                        }
                    }
                });
    }


    public void checkLoginAndLoad() {
        // With no token the user goes straight to login, and the splash screen finishes.
        String token = DataHelper.getToken();
        if (!TextUtils.isEmpty(token)) {
            // Three requests chain here: the token check, then the current user's info, then the
            // coin balance; each later request runs only if the previous flatMap returned it.
            apiService.checkToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
                        @Override
                        public ObservableSource<BaseResponse<String>> apply(BaseResponse<String> response) throws Exception {
                            // A failed token check, missing user data, baseInfo or id opens
                            // login, then also emits this error.
                            if (response.isSuccessful()) {
                                // The cached user must have a baseInfo with a non-empty id,
                                // because that id keys the user-info request below.
                                UserInfoModel data = UserDataManger.getInstance().getUserData();
                                if (data == null) {
                                    LoginActivity.start(mView);
                                    mView.finish();
                                } else {
                                    BaseInfoModel baseInfo = data.baseInfo;
                                    if (baseInfo == null) {
                                        LoginActivity.start(mView);
                                        mView.finish();
                                    } else {
                                        if (!TextUtils.isEmpty(baseInfo.id)) {
                                            // Friends are loaded before the fresh user info is
                                            // requested, using the cached id.
                                            IMUtils.loadFriends(mView);
                                            return apiService.getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery(UserDataManger.getInstance().getUserData().baseInfo.id)));
                                        } else {
                                            LoginActivity.start(mView);
                                            mView.finish();
                                        }
                                    }
                                }
                            } else {
                                LoginActivity.start(mView);
                                mView.finish();
                            }
                            return Observable.error(new Exception("用户数据为空"));
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
                        @Override
                        public ObservableSource<BaseResponse<String>> apply(BaseResponse<String> response) throws Exception {
                            // uid stays null when the response has no data, and the coin request
                            // is still sent with it.
                            String uid = null;
                            if (response.getData() != null) {
                                UserInfoModel result = getGson().fromJson(decode(response.getData()), UserInfoModel.class);
                                // The fresh user record replaces the cached one before its id is
                                // read.
                                UserDataManger.getInstance().setUserData(result);
                                uid = result.baseInfo.id;
                            }
                            GetUserCoinQuery query = new GetUserCoinQuery(uid);
                            return apiService.getUserCoin(new BaseRequest<>(query));
                        }
                    }).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                @Override
                public void onNext(BaseResponse<String> result) {
                    if (result.getData() != null) {
                        // The coin value is decoded and parsed as an int; a decoded "12" stores
                        // 12. An empty decoded string leaves the stored count unchanged but still
                        // opens the main screen.
                        String coin = Utils.decode(result.getData());
                        if (!TextUtils.isEmpty(coin)) {
                            int count = Integer.valueOf(coin);
                            UserDataManger.getInstance().setUserCoin(count);
                        }
                        //获取用户信息成功以后进入主页面
                        MainActivity.start(mView);
                        mView.finish();
                    }
                }
            });
        } else {
            LoginActivity.start(mView);
            mView.finish();
        }

    }
}
