/*
 * Presenter for the photo screen. It loads the user's media records, shows only those whose
 * mediaType is "jpg", and keeps the full record list in the user data held by UserDataManger.
 * Uploading runs as a chain: uploadPhotos fetches a token, uploadAndSave sends each LocalMedia
 * through uploadMedia and gathers the resulting URLs, and its onComplete hands them to
 * saveMediaInfos, which puts the returned records at the head of the stored list. deletePhoto
 * removes a record on the server, then removes it from the adapter data and the stored list, and
 * reopens the viewer. apiService must be injected before any request is made.
 */
package com.obmelor.juwan.ui.myphoto.presenter;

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
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myphoto.contract.MyPhotoContract;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * mView is the MyPhotoActivity; besides its display methods, deletePhoto reaches straight into its
 * adapter and transferee fields.
 */
public class MyPhotoPresenter extends BaseMvpPresenter<MyPhotoActivity> implements MyPhotoContract.Presenter {

    /**
     * Set by MyPhotoPresenter_MembersInjector; until then it is null, and every request method
     * dereferences it.
     */
    public ApiService apiService;


    @Override
    public void onViewReady() {
        // The indicator shown here is hidden in loadPhotos' onNext once a response arrives.
        mView.showLoading("正在加载", true);
        loadPhotos();


    }

    public final void loadPhotos() {
        // Work runs on the io scheduler and results come back on the main thread, because onNext
        // changes views.
        apiService.getMediaInfo(new BaseRequest(new NormalQuery(0,getUserIdList())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // hideLoading runs for every response. When the data is null, the stored
                        // list and the views are left as they were.
                        mView.hideLoading();
                        if (response.getData() != null) {
                            List<MediaInfoModel> mediaInfoModels = parseList(decode(response.getData()), MediaInfoModel.class);
                            // The stored list keeps every media type, not only photos;
                            // saveMediaInfos and deletePhoto later edit this same list.
                            UserDataManger.getInstance().getUserData().mediaInfo = mediaInfoModels;
                            if (mediaInfoModels == null || mediaInfoModels.size() == 0) {
                                mView.showEmptyView();
                            } else {
                                List<MediaInfoModel> photos = new ArrayList<>();
                                for (int i = 0; i < mediaInfoModels.size(); i++) {
                                    // The match is exact, so with records of types jpg, mp4 and
                                    // jpg, two photos are shown. If records exist but none is
                                    // "jpg", the empty view is shown instead.
                                    if (mediaInfoModels.get(i).mediaType.equals("jpg")) {
                                        photos.add(mediaInfoModels.get(i));
                                    }
                                }
                                if (photos.size() > 0) {
                                    mView.setPhotos(photos);
                                } else {
                                    mView.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }


    public void deletePhoto(String mediaId) {
        apiService.deleteMediaInfo(new BaseRequest(new DeleteMediaInfoQuery(mediaId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        //如果成功的话，直接删除当前的图片然后刷新列表
                        mView.showToastMessage("图片已经删除");
                        // The open viewer is dismissed first, because it is rebuilt from the
                        // remaining photos at the end of this method.
                        mView.transferee.dismiss();
                        // Finds the adapter row whose mediaId matches, removes it and refreshes
                        // the list.
                        for (int i = 0; i < mView.adapter.getData().size(); i++) {
                            if (mView.adapter.getData().get(i).mediaId.equals(mediaId)) {
                                mView.adapter.getData().remove(i);
                                mView.adapter.notifyItemRemoved(i);
                                mView.adapter.notifyDataSetChanged();
                                // Removing the last photo switches the screen to the empty view.
                                if(mView.adapter.getData().size() == 0){
                                    mView.showEmptyView();
                                }

                                // The same record is also taken out of the stored list and written
                                // back with setUserData, so a later saveMediaInfos merge does not
                                // bring it back.
                                for (int j = 0; j < UserDataManger.getInstance().getUserData().mediaInfo.size(); j++) {
                                    if (UserDataManger.getInstance().getUserData().mediaInfo.get(j).mediaId.equals(mediaId)) {
                                        List<MediaInfoModel> mediaInfoModelList = UserDataManger.getInstance().getUserData().mediaInfo;
                                        mediaInfoModelList.remove(j);
                                        UserInfoModel userInfoModel = UserDataManger.getInstance().getUserData();
                                        userInfoModel.mediaInfo = mediaInfoModelList;
                                        UserDataManger.getInstance().setUserData(userInfoModel);
                                    }
                                }
                            }
                        }
                        // The viewer reopens with whatever photos remain, even when none are left.
                        mView.showPhotoViewer(mView.adapter.getData());
                    }
                });
    }

    public void saveMediaInfos(List<CreateMediaInfoQuery> list) {
        apiService.batchMediaInfo(new BaseRequest(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // With null data there is no toast and no hideLoading, so the upload
                        // indicator stays visible.
                        if(response.getData() != null){
                            List<MediaInfoModel> mediaInfoModelList = parseList(decode(response.getData()), MediaInfoModel.class);
                            // Reversing before addAll(0, …) changes the order. If the server
                            // returns [A, B, C] and the stored list is [X], the result is [C, B,
                            // A, X].
                            Collections.reverse(mediaInfoModelList);
                            mView.showToastMessage("上传成功");
                            mView.hideLoading();
                            List<MediaInfoModel> mediaInfoModels;
                            // A new list is used when the user data has no stored media yet.
                            if(UserDataManger.getInstance().getUserData().mediaInfo==null){
                                mediaInfoModels = new ArrayList<>();
                            }else{
                                mediaInfoModels = UserDataManger.getInstance().getUserData().mediaInfo;
                            }

                            mediaInfoModels.addAll(0, mediaInfoModelList);

                            UserInfoModel userInfoModel = UserDataManger.getInstance().getUserData();
                            userInfoModel.mediaInfo = mediaInfoModels;
                            UserDataManger.getInstance().setUserData(userInfoModel);
                            List<MediaInfoModel> photos = new ArrayList<>();
                            List<MediaInfoModel> mergedMedia = userInfoModel.mediaInfo;
                            // The merged list is filtered to "jpg" again, and the full photo list
                            // replaces the adapter contents.
                            if (mergedMedia != null && mergedMedia.size() != 0) {
                                for (int i = 0; i < userInfoModel.mediaInfo.size(); i++) {
                                    if (userInfoModel.mediaInfo.get(i).mediaType.equals("jpg")) {
                                        photos.add(userInfoModel.mediaInfo.get(i));
                                    }
                                }

                                mView.setPhotos(photos);
                                mView.hideEmptyView();
                            }

                        }

                    }
                });
    }

    /**
     * Gets an upload token first; the token passes through decode before the uploads use it.
     */
    public void uploadPhotos(List<LocalMedia> photos) {
        //显示loading
        mView.showLoading("正在上传", false);
        // Unlike the other requests, only the io scheduler is applied here.
        apiService.getUploadToken(new BaseRequest(new GetUploadTokenQuery()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {

                        // The decoded token and the original selection go to uploadAndSave. This
                        // runs on the io thread, because the response was not moved to the main
                        // thread.
                        uploadAndSave(decode(response.getData()), photos);
                    }
                });


    }

    public void uploadAndSave(String token, List<LocalMedia> photos) {
        //上传
        List<String> urls = new ArrayList<>();
        // urls is shared by every step below. flatMap subscribes to each upload, so URLs are
        // appended in the order uploads finish, not the order the photos were chosen.
        Observable.fromIterable(photos)
                .flatMap(new Function<LocalMedia, ObservableSource<String>>() {

                    @Override
                    public ObservableSource<String> apply(LocalMedia media) throws Exception {
                        return uploadMedia(token, media);
                    }
                })
                .map(new Function<String, List<String>>() {
                    // Each emitted URL is appended, and the same list object is returned each
                    // time.
                    @Override
                    public List<String> apply(String s) throws Exception {
                        urls.add(s);
                        return urls;
                    }
                })
                .flatMap(new Function<List<String>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(List<String> strings) throws Exception {
                        // emitList wraps the list in an Observable that emits it once; downstream
                        // onNext only logs its size.
                        return emitList(strings);
                    }
                })
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> strings) {
                        LogHelper.e("onNext " + urls.size());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // This runs only after every upload Observable has completed, failed
                        // uploads included.
                        LogHelper.e("onComplete " + urls.size());
                        // Nothing was sent when every upload failed.
                        if (urls.isEmpty()) {
                            return;
                        }
                        List<CreateMediaInfoQuery> createMediaInfoQueries = new ArrayList<>();
                        // Builds one CreateMediaInfoQuery per collected URL, with the current user
                        // id and false. For example, three photos with one failed upload give two
                        // queries.
                        for (int i = 0; i < urls.size(); i++) {
                            CreateMediaInfoQuery createMediaInfoQuery = new CreateMediaInfoQuery(
                                    getUserInfo().baseInfo.id,
                                    urls.get(i),
                                    false
                            );
                            createMediaInfoQueries.add(createMediaInfoQuery);
                        }
                        saveMediaInfos(createMediaInfoQueries);
                    }
                });
    }

    /**
     * One upload per subscription. The key is the user id, then a random UUID, then ".jpg", so
     * photos sent in the same millisecond keep their own keys.
     */
    public Observable<String> uploadMedia(String token, LocalMedia media) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Each upload builds its own UploadManager from Constants.uploadConfiguration().
                UploadManager uploadManager = new UploadManager(Constants.uploadConfiguration());
                // The local file path, the generated key and the token go to put; the handler
                // below decides what the Observable emits.
                uploadManager.put(media.getPath(), getUserInfo().baseInfo.id + "_" + UUID.randomUUID() + ".jpg", token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success it emits the CDN URL for the key and completes. On failure it
                        // notifies the screen and completes without a URL, so the batch save in
                        // uploadAndSave still saves the photos that were sent.
                        if (info.isOK()) {
                            LogHelper.e(info.toString());
                            // The emitted URL is built from the key the handler reports.
                            e.onNext("http://cdn.example/" + key);
                            e.onComplete();
                        } else {
                            // The toast and hideLoading run once for each failed file.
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
     * Emits the given list once and then completes; the size is logged after completion.
     */
    public Observable<List<String>> emitList(final List<String> strings) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                e.onNext(strings);
                e.onComplete();
                LogHelper.e("数组长度" + strings.size());
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
