/*
 * Loads the current user's play list and deletes single entries through ApiService, handing each
 * result back to MyPlayActivity. Both requests go through the same RxUtils scheduler and response
 * transformers before a BaseObserver tied to the view receives them. apiService must be injected
 * and mView attached before either call, because every success path calls back into the view.
 */
package com.obmelor.juwan.ui.myplay.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.DeletePlayQuery;
import com.obmelor.juwan.data.request.GetMySignListQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.ui.myplay.MyPlayActivity;
import com.obmelor.juwan.ui.myplay.contract.MyPlayContract;
import com.obmelor.juwan.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads and deletes the current user's 约玩 entries and pushes the results into MyPlayActivity.
 */
public class MyPlayPresenter extends BaseMvpPresenter<MyPlayActivity> implements MyPlayContract.Presenter {
    public ApiService apiService;
    /**
     * Nothing in this class assigns pageNum, so unless it is set from outside, the query sends
     * Java's default of 0.
     */
    public int pageNum;

    @Override
    public void onViewReady() {
        List<String> userIds = new ArrayList<>();
        UserInfoModel userInfoModel = getUserInfo();
        // With no user, or with an empty id, no request is sent and the view is left unchanged, so
        // neither the list nor the empty view appears.
        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.baseInfo.id)) {
            userIds.add(userInfoModel.baseInfo.id);
            apiService.getMyPlayList(new BaseRequest<>(new GetMySignListQuery(pageNum, userIds)))
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.handleResponse())
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        public void onNext(BaseResponse<String> response) {
                            if (response.getData() != null) {
                                Type type = new TypeToken<List<GetMyPlayListResult>>() {
                                }.getType();
                                // The payload string goes through decode before it is parsed as a
                                // JSON array.
                                List<GetMyPlayListResult> list = new Gson().fromJson(decode(response.getData()), type);
                                // A null or empty parsed list, such as a decoded payload of [],
                                // shows the empty view instead of the list; a null data field
                                // skips both branches.
                                if (list != null && list.size() != 0) {
                                    mView.showPlayList(list);
                                } else {
                                    mView.setEmptyViewVisible(true);
                                }
                            }

                        }
                    });
        }
    }

    /**
     * The position is carried unchanged from the adapter's delete callback to removeItem, so it
     * must still match that row when the response arrives.
     */
    public void deletePlay(String id, int position) {
        apiService.deleteMyPlay(new BaseRequest<>(new DeletePlayQuery(id)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "删除失败，请稍后重试") {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Runs only on success; failures go to BaseObserver, which was given the
                        // failure text above.
                        mView.showToastMessage("删除成功");
                        mView.removeItem(position);
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
