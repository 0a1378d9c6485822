/*
 * Uploads the media the user picked. uploadMedias fetches an upload token through apiService and
 * passes it, after decode, to uploadWithToken. uploadWithToken sends each file through uploadFile,
 * which wraps UploadManager.put in an Observable that emits the file's URL. As each upload
 * finishes, its URL is added to one shared list, and emitUrls re-emits that list, so the final
 * observer can log the running count. apiService is set by UploadPresenter_MembersInjector, while
 * mView and getUserInfo come from BaseMvpPresenter.
 */
package com.obmelor.juwan.ui.upload.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.obmelor.juwan.Constants;
import com.qiniu.android.storage.UploadManager;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.ui.upload.UploadActivity;
import com.obmelor.juwan.ui.upload.contract.UploadContract;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.widget.qiniu.APIError;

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

public class UploadPresenter extends BaseMvpPresenter<UploadActivity>
    implements UploadContract.Presenter {
  @Override public void onViewReady() {

  }

  @Override public void onDestroy() {

  }

  /**
   * Null until UploadPresenter_MembersInjector runs. uploadMedias reads it without a check.
   */
  public ApiService apiService;

  public void uploadMedias(List<LocalMedia> mediaList) {
    // Uploads start only from onNext, so a token request that never delivers a response sends no
    // files.
    apiService.getUploadToken(new BaseRequest<GetUploadTokenQuery>(new GetUploadTokenQuery())).compose(RxUtils.applySchedulers()).subscribe(
        new BaseObserver<BaseResponse<String>>(mView) {
          @Override
          public void onNext(BaseResponse<String> response) {
            // The token used for every file is the response data passed through decode.
            uploadWithToken(decode(response.getData()), mediaList);
          }
        }
    );
  }

  public void uploadWithToken(String token, List<LocalMedia> mediaList) {
    // Each call starts a fresh list, which is shared by every upload in that call.
    List<String> urls = new ArrayList<>();
    // flatMap takes the results in the order the uploads finish, so urls can end up in a different
    // order from mediaList. An empty mediaList completes at once with no onNext.
    io.reactivex.Observable.fromIterable(mediaList)
        .flatMap(new Function<LocalMedia, ObservableSource<String>>() {
          @Override
          public ObservableSource<String> apply(LocalMedia localMedia) throws Exception {
            return uploadFile(token, localMedia);
          }
        })
        .map(new Function<String, List<String>>() {
          @Override
          public List<String> apply(String url) throws Exception {
            // The same list instance is changed and returned each time. For three files, onNext
            // receives that one list three times, at sizes 1, 2 and 3.
            urls.add(url);
            LogHelper.e("队列加1 " + urls.size());
            return urls;
          }
        })
        .flatMap(new Function<List<String>, ObservableSource<List<String>>>() {
          @Override
          public ObservableSource<List<String>> apply(List<String> list) throws Exception {
            return emitUrls(list);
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
            LogHelper.e("onComplete " + urls.size());
          }
        });
  }

  public Observable<String> uploadFile(final String token, LocalMedia media) {
    return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
          @Override
          public void subscribe(final ObservableEmitter<String> e) throws Exception {
            // Every file gets its own UploadManager, built from Constants.uploadConfiguration.
            UploadManager uploadManager = new UploadManager(Constants.uploadConfiguration());
            // The key is the user id, then a random UUID, as in the sibling presenters, so files
            // sent in the same millisecond keep their own keys.
            uploadManager.put(media.getPath(), getUserInfo().baseInfo.id + "_" + UUID.randomUUID(), token,
                new UpCompletionHandler() {
                  @Override
                  public void complete(String key, ResponseInfo info, JSONObject res) {
                    // On success the observable emits exactly one URL and then completes, so each
                    // file adds one entry to urls.
                    if(info.isOK())
                    {
                      LogHelper.e(info.toString());
                      // The URL is the base address, then the stored key.
                      e.onNext("http://files.example/" + key);
                      e.onComplete();
                    }
                    else
                    {
                      LogHelper.e(info.toString());
                      // On failure the response status code and error text are wrapped in APIError
                      // and passed downstream through onError.
                      APIError apiError = new APIError(info.statusCode, info.error);
                      e.onError(apiError);
                    }
                  }
                }, null);
          }
        });
  }

  public Observable<List<String>> emitUrls(final List<String> urls) {
    return io.reactivex.Observable.create(new ObservableOnSubscribe<List<String>>() {
      @Override public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
        // The list is emitted by reference, so the observer sees every URL added up to that point.
        // The log line runs after completion.
        e.onNext(urls);
        e.onComplete();
        LogHelper.e("数组长度" + urls.size());
      }
    });
  }


}
