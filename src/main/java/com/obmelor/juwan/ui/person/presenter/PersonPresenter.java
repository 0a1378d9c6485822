/*
 * Drives the personal page: when the view is ready it checks the visitor list and flags unread
 * visits, and on request it uploads a new avatar. The avatar upload is one Rx chain that fetches
 * an upload token, pushes the file through Qiniu with uploadFile, and writes the resulting image
 * URL into the user's base info on the server. Back on the main thread it then updates the chat
 * account avatar through JMessageClient and stores the returned base info in UserDataManger.
 * apiService must be injected before any request method runs.
 */
package com.obmelor.juwan.ui.person.presenter;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.nostra13.universalimageloader.utils.L;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.obmelor.juwan.Constants;
import com.qiniu.android.storage.UploadManager;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.data.request.GetVisitorQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetVisitorResult;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.ui.person.PersonFragment;
import com.obmelor.juwan.ui.person.contract.PersonContract;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.widget.qiniu.APIError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class PersonPresenter extends BaseMvpPresenter<PersonFragment> implements PersonContract.Presenter {

    /**
     * Injected by PersonPresenter_MembersInjector and null until then; every request method here
     * dereferences it.
     */
    public ApiService apiService;

    /**
     * Set to the uploaded image URL in the second flatMap of uploadHeadImage, before the server
     * has confirmed the profile update.
     */
    public String uploadedHeadImage;

    /**
     * Each call starts a fresh visitor request; nothing else happens when the view becomes ready.
     */
    @Override
    public void onViewReady() {
        loadVisitors();
    }

    @Override
    public void onDestroy() {

    }


    /**
     * Queries visitors with a GetVisitorQuery of 0 and the current user id. The payload is a
     * string that is passed through decode and parsed into GetVisitorResult entries.
     */
    public void loadVisitors() {
        // 查询是否有新的来访用户
        apiService.getVisitor(new BaseRequest(new GetVisitorQuery(0, getUserId())))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A null payload leaves the unread marker as it is.
                        if (response.getData() != null) {
                            List<GetVisitorResult> data = parseList(decode(response.getData()), GetVisitorResult.class);
                            // Shows the unread marker at most once, because the loop breaks at the
                            // first entry whose IsView is false. For the flags [true, false,
                            // false] it fires at index 1 and stops; a null or empty list shows
                            // nothing.
                            if (data != null && !data.isEmpty()) {
                                for (int i=0; i < data.size(); i++) {
                                    if (!data.get(i).IsView) {
                                        mView.showUnreadMessage();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    // 上传头像
    public void uploadHeadImage(Bitmap bitmap, String filePath, File file) {
        // The loading indicator is hidden only in the chat avatar callback below.
        mView.showLoading("正在上传", true);

        Observable uploadChain = apiService.getUploadToken(new BaseRequest(new GetUploadTokenQuery()))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                // 请求七牛的token
                .observeOn(Schedulers.io())
                // 上传头像
                .flatMap(new Function<BaseResponse<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<String> token) throws Exception {
                        // The chain has been moved to an IO thread just before this, so the upload
                        // is started off the thread the composed schedulers delivered on. An error
                        // from uploadFile ends the chain here, and the profile update never runs.
                        return uploadFile(decode(token.getData()), filePath);
                    }
                })
                .observeOn(Schedulers.io())
                // 上传用户信息
                .flatMap(new Function<String, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(String imageUrl) throws Exception {
                        // Puts the new URL into the BaseInfoModel from getUserInfo() and sends
                        // that whole model, so the other base fields go to the server as they are
                        // held locally.
                        BaseInfoModel baseInfoModel = getUserInfo().baseInfo;
                        baseInfoModel.headImage = imageUrl;
                        uploadedHeadImage = imageUrl;
                        return apiService.updateUserBaseInfo(new BaseRequest(baseInfoModel));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Receives the profile-update reply on the main thread. A non-null payload triggers the
        // chat avatar update with the same local file. The avatar path is cached and local user
        // data is replaced only when that update returns code 0.
        BaseObserver observer = new BaseObserver<BaseResponse<String>>(mView) {
            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getData() != null) {
                    L.e("图片上传成功 " + decode(response.getData()));

                    JMessageClient.updateUserAvatar(file, new BasicCallback() {

                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                SharePreferenceManager.setCachedAvatarPath(filePath);

                                // The server's reply, not the locally edited model, becomes the
                                // stored baseInfo, and the whole user object is written back
                                // through setUserData.
                                BaseInfoModel baseInfoModel = getGson().fromJson(decode(response.getData()), BaseInfoModel.class);
                                UserInfoModel localUser = UserDataManger.getInstance().getUserData();
                                localUser.baseInfo = baseInfoModel;
                                UserDataManger.getInstance().setUserData(localUser);

                                mView.hideLoading();
                                mView.setAvatarBitmap(bitmap);
                            } else {
                                mView.hideLoading();
                                mView.showToastMessage("头像上传失败，请重试");
                            }
                        }
                    });
                }
            }
        };
        // Subscribing starts the token request; the observer is then handed to addDisposable from
        // the base presenter.
        uploadChain.subscribe(observer);
        addDisposable(observer);
    }

    // 上传单张图片
    public Observable uploadFile(final String token, final String filePath) {
        // Wraps one Qiniu put in an Observable, so nothing is uploaded until subscription, and
        // each subscription creates a new UploadManager and uploads again. It either emits one URL
        // and completes, or fails with an APIError.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The object key is built from baseInfo.id and the current millisecond time with a
                // .jpg suffix, so uploads at different milliseconds get different keys.
                new UploadManager(Constants.uploadConfiguration()).put(filePath, getUserInfo().baseInfo.id + System.currentTimeMillis() + ".jpg", token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    LogHelper.e(info.toString());
                                    // The public URL is a fixed host prefix plus the key the
                                    // upload completed under; the next flatMap turns it into the
                                    // profile update.
                                    emitter.onNext("http://www.images.example/" + key);
                                    emitter.onComplete();
                                } else {
                                    mView.showToastMessage("上传图片失败，请重试");
                                    LogHelper.e("上传ZoomImage失败" + info.toString());
                                    // 主动错误
                                    APIError apiError = new APIError(info.statusCode, info.error);
                                    emitter.onError(apiError);
                                }
                            }
                        }, null);
            }
        });
    }


}
