/*
 * Drives the my-video screen. It loads the user's media from the API, caches it in the
 * UserDataManger singleton and shows only the mp4 entries. It also uploads picked videos,
 * registers them, and deletes entries. An upload runs in order: uploadMedia fetches a token,
 * uploadMediaBatch uploads each file through uploadFile to collect URLs, then on completion it
 * registers one URL with createMediaInfo or several with uploadMediaInfos. Each successful
 * registration or delete updates both the cached UserInfoModel.mediaInfo list and the view, and
 * apiService must be injected before any request is made.
 */
package com.obmelor.juwan.ui.myvideo.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.obmelor.juwan.Constants;
import com.qiniu.android.storage.UploadManager;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.CreateMediaInfoQuery;
import com.obmelor.juwan.data.request.DeleteMediaInfoQuery;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.data.request.NormalQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.myvideo.contract.MyVideoContract;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MyVideoPresenter extends BaseMvpPresenter<MyVideoActivity> implements
        MyVideoContract.Presenter {
    /**
     * Set by MyVideoPresenter_MembersInjector when the factory builds the presenter; every request
     * method here calls through it.
     */
    public ApiService apiService;

    @Override
    public void onViewReady() {
        // Hidden again in both onNext and onError of this request.
        mView.showLoading("正在加载", true);
        // Queries media with a NormalQuery built from 0 and getUserIdList(); the response payload
        // is an encoded string that goes through decode before it is parsed.
        apiService.getMediaInfo(new BaseRequest(
                new NormalQuery(0, getUserIdList())))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        MyVideoPresenter.this.mView.hideLoading();

                        // A null payload leaves the view as it is: neither the list nor the empty
                        // view is shown, and only the loading indicator has been hidden.
                        if (data.getData() != null) {

                            // parseList turns the decoded JSON into MediaInfoModel objects; a null
                            // result is treated below like an empty list.
                            List<MediaInfoModel> list = parseList(decode(data.getData()),
                                    MediaInfoModel.class);
                            UserInfoModel userData = UserDataManger.getInstance().getUserData();
                            // The cache keeps every returned entry whatever its type; only the
                            // displayed list is filtered to mp4.
                            userData.mediaInfo = list;

                            UserDataManger.getInstance().setUserData(userData);

                            List<MediaInfoModel> mediaInfoModels = new ArrayList<>();
                            if (list != null) {

                                //展示视频
                                for (int i = 0; i < list.size(); i++) {
                                    // Exact, case-sensitive match on mediaType. Example: entries
                                    // typed mp4, jpg, mp4 give a displayed list of two videos.
                                    if (list.get(i).mediaType.equals("mp4")) {
                                        mediaInfoModels.add(list.get(i));
                                    }
                                }
                                // A non-empty list with no mp4 entry shows the empty view, the
                                // same as a null list.
                                if (mediaInfoModels.size() != 0) {
                                    MyVideoPresenter.this.mView.showVideoList(mediaInfoModels);
                                } else {

                                    MyVideoPresenter.this.mView.showEmptyView();
                                }

                            } else {
                                MyVideoPresenter.this.mView.showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, then the stack trace is
                        // printed and the loading indicator hidden.
                        super.onError(e);
                        e.printStackTrace();
                        MyVideoPresenter.this.mView.hideLoading();

                    }
                });

    }

    @Override
    public void onDestroy() {

    }


    /**
     * 上传单个视频 返回文件地址的Observable
     */
    public Observable uploadFile(String uploadToken, LocalMedia media) {
        // On success this emits exactly one URL and then completes. On failure it notifies the
        // view and completes without a URL, so the batch still registers the videos that were
        // sent.
        return Observable.create(new ObservableOnSubscribe<String>() {
            // Runs once per subscriber, so each subscription starts a separate upload with its own
            // UploadManager.
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The object key is user id + a random UUID + ".mp4", so two uploads by one user in
                // the same millisecond keep their own keys.
                new UploadManager(Constants.uploadConfiguration()).put(media.getPath(), getUserInfo().baseInfo.id + "_" + UUID.randomUUID() + ".mp4", uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            LogHelper.e(info.toString());
                            //返回文件地址
                            String url = "http://www.video-storage.example/" + key;
                            e.onNext(url);
                            e.onComplete();
                        } else {
                            mView.showToastMessage("上传失败，请稍后再试");
                            mView.hideLoading();
                            LogHelper.e("上传错误 Code" + info.statusCode + "---错误信息--" + info.error + "----" + info.toString());
                            e.onComplete();
                        }
                    }
                }, null);
            }
        });
    }

    /**
     * 上传多个视频
     */
    public void uploadMediaBatch(String upLoadToken, List<LocalMedia> localMedias) {
        // Shared by the map step and the observer: each uploaded URL is appended here, and
        // onComplete reads the final list.
        List<String> urlList = new ArrayList<>();

        // flatMap subscribes to each file's upload without waiting for the previous one, so URLs
        // arrive in completion order, not in the order of localMedias.
        Observable.fromIterable(localMedias).flatMap(new Function<LocalMedia, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(LocalMedia localMedia) throws Exception {
                return uploadFile(upLoadToken, localMedia);
            }
        }).map(new Function<String, List<String>>() {
            @Override
            public List<String> apply(String url) throws Exception {

                urlList.add(url);
                // Returns the same list object every time, so each onNext sees the list grown so
                // far.
                return urlList;
            }
        }).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> strings) {
                // Only logs the running count; registration waits for onComplete, which fires
                // after every upload has completed, whether it succeeded or not.
                LogHelper.e("onNext " + urlList.size());

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                LogHelper.e("onComplete " + urlList.size());

                // Example with three URLs: the loop adds three queries and, at i == 2, sends them
                // all in one batch call. With one URL the single-item request is sent at i == 0
                // instead, and this list goes unused.
                List<CreateMediaInfoQuery> createMediaInfoQueries = new ArrayList<>();

                for (int i = 0; i < urlList.size(); i++) {
                    createMediaInfoQueries.add(new CreateMediaInfoQuery(getUserInfo().baseInfo.id, urlList.get(i), true));

                    // The test does not depend on i, so with one URL it holds at the only
                    // iteration and the single request is made exactly once.
                    if (urlList.size() == 1) {
                        apiService.createMediaInfo(new BaseRequest(
                                new CreateMediaInfoQuery(getUserInfo().baseInfo.id, urlList.get(0), true)))
                                .compose(RxUtils.applySchedulers())
                                .compose(RxUtils.handleResponse())
                                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<String> data) {
                                        if (data.getData() != null) {
                                            // The single-create response decodes to one
                                            // MediaInfoModel, unlike the batch response, which is
                                            // parsed as a list.
                                            MediaInfoModel saved = getGson().fromJson(decode(data.getData()),
                                                    MediaInfoModel.class);
                                            if (saved != null) {

                                                // The new entry is appended to the cached list,
                                                // which is created when absent. The whole list is
                                                // handed to showVideoList, which keeps the videos.
                                                List<MediaInfoModel> medias = getUserInfo().mediaInfo;
                                                if (medias == null) {
                                                    medias = new ArrayList<>();
                                                }
                                                medias.add(saved);
                                                UserInfoModel userData = getUserInfo();
                                                userData.mediaInfo = medias;

                                                UserDataManger.getInstance().setUserData(userData);
                                                MyVideoPresenter.this.mView.showVideoList(getUserInfo().mediaInfo);
                                                MyVideoPresenter.this.mView.showSnackMessage("上传成功");
                                                //刷新列表显示
                                                MyVideoPresenter.this.mView.hideEmptyView();

                                                MyVideoPresenter.this.mView.hideLoading();
                                            }
                                        }
                                    }
                                });
                    } else if (i == urlList.size() - 1) {
                        // On success this path updates the cache and the displayed list as well.
                        uploadMediaInfos(createMediaInfoQueries);
                    }

                }

            }
        });

    }

    /**
     * Starts the upload sequence. The batch begins only after the token request returns, and every
     * file in medias is uploaded with that one token.
     */
    public void uploadMedia(List<LocalMedia> medias) {
        // This presenter hides it only after a registration succeeds or an upload fails.
        mView.showLoading("正在上传，请稍等", false);
        // Unlike the other requests here, this chain does not apply RxUtils.handleResponse(), and
        // the token is taken from the payload after decode.
        apiService.getUploadToken(new BaseRequest(new GetUploadTokenQuery()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        String upLoadToken = decode(data.getData());
                        uploadMediaBatch(upLoadToken, medias);

                    }
                });

    }

    /**
     * Registers several uploaded URLs in one request and merges the returned entries into the
     * cache.
     */
    public void uploadMediaInfos(List<CreateMediaInfoQuery> createMediaInfoQueries) {
        apiService.batchMediaInfo(new BaseRequest(createMediaInfoQueries))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        // As for one video: the saved entries are appended to the cached list and
                        // the list is shown again.
                        List<MediaInfoModel> medias = getUserInfo().mediaInfo;
                        if (medias == null) {
                            medias = new ArrayList<>();
                        }
                        // A null payload or a null parse result adds nothing. The cache is still
                        // stored, the view is refreshed, and the success message is shown.
                        List<MediaInfoModel> saved = data.getData() == null ? null
                                : parseList(decode(data.getData()), MediaInfoModel.class);
                        if (saved != null) {
                            medias.addAll(saved);
                        }
                        UserInfoModel userData = getUserInfo();
                        userData.mediaInfo = medias;
                        UserDataManger.getInstance().setUserData(userData);
                        // Shows the whole cached list, so entries of any type appear here, unlike
                        // the mp4-only list built in onViewReady.
                        MyVideoPresenter.this.mView.showVideoList(medias);
                        MyVideoPresenter.this.mView.showSnackMessage("上传成功");
                        MyVideoPresenter.this.mView.hideEmptyView();
                        MyVideoPresenter.this.mView.hideLoading();
                    }
                });
    }

    /**
     * Deletes one entry on the server, then removes the rows with that mediaId from the adapter's
     * data and from the cached list.
     */
    public void deleteMedia(MediaInfoModel mediaInfoModel) {
        apiService.deleteMediaInfo(new BaseRequest(new DeleteMediaInfoQuery(mediaInfoModel.mediaId)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> data) {
                        MyVideoPresenter.this.mView.showToastMessage("视频已经删除");
                        // The adapter's data size is read on each pass, so the bound shrinks as
                        // rows are removed.
                        for (int i = 0; i < MyVideoPresenter.this.mView.adapter.getData().size(); i++) {
                            if (MyVideoPresenter.this.mView.adapter.getData().get(i).mediaId.equals(mediaInfoModel.mediaId)) {
                                MyVideoPresenter.this.mView.adapter.getData().remove(i);
                                MyVideoPresenter.this.mView.adapter.notifyItemRemoved(i);
                                //刷新adapter后面的排序
                                MyVideoPresenter.this.mView.adapter.notifyDataSetChanged();

                                // The empty view appears once the last row is gone.
                                if (MyVideoPresenter.this.mView.adapter.getData().size() == 0) {
                                    MyVideoPresenter.this.mView.showEmptyView();
                                }
                                //更新缓存
                                for (int j = 0; j < UserDataManger.getInstance().getUserData().mediaInfo.size(); j++) {
                                    if (UserDataManger.getInstance().getUserData().mediaInfo.get(j).mediaId.equals(mediaInfoModel.mediaId)) {
                                        List<MediaInfoModel> medias = UserDataManger.getInstance().getUserData().mediaInfo;
                                        medias.remove(j);
                                        UserInfoModel userData = UserDataManger.getInstance().getUserData();
                                        userData.mediaInfo = medias;
                                        // Stores the shortened list back in the manager so later
                                        // reads of the user data no longer include the deleted
                                        // entry.
                                        UserDataManger.getInstance().setUserData(userData);
                                    }
                                }
                            }
                        }

                    }
                });

    }
}
