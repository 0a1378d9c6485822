/*
 * Uploads the user's chosen games as interests and then reloads them. saveGames turns each
 * GameModel into a create query. If the user already has saved interests, it first deletes them by
 * id and only then creates the new list; otherwise it creates the list directly. On either path, a
 * response with data calls refreshInterestInfo, which fetches the interests again, stores them in
 * the shared user data and reports success to the view.
 */
package com.obmelor.juwan.ui.searchgame;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.InterestInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.CreateInterestListQuery;
import com.obmelor.juwan.data.request.DeleteInterestInQuery;
import com.obmelor.juwan.data.request.GetInterestInfoQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.utils.RxUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchGamePresenter extends BaseMvpPresenter<SearchGameActivity> implements SearchGameContract.Presenter {

    @Inject
    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }

    public void saveGames(List<GameModel> list) {
        // An empty list shows a toast and makes no request.
        if (list.isEmpty()) {
            mView.showToastMessage("至少保存一个喜欢的游戏");
            return;
        }
        // The loading indicator is hidden in refreshInterestInfo's success path.
        mView.showLoading("正在保存", false);
        List<CreateInterestListQuery> createInterestListQueries = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CreateInterestListQuery createInterestListQuery = new CreateInterestListQuery();
                createInterestListQuery.extendId = list.get(i).extendId;
                // The game name is sent as interText, the same field initView reads back into
                // name.
                createInterestListQuery.interText = list.get(i).name;
                createInterestListQuery.backup = "";
                // Every query carries the current user's id from baseInfo.
                createInterestListQuery.userId = UserDataManger.getInstance().getUserData().baseInfo.id;
                createInterestListQueries.add(createInterestListQuery);
            }
        }
        List<String> ids = new ArrayList<>();
        if (UserDataManger.getInstance().getUserData().interestInfo != null && !UserDataManger.getInstance().getUserData().interestInfo.isEmpty()) {
            for (int i = 0; i < UserDataManger.getInstance().getUserData().interestInfo.size(); i++) {
                // These ids come from the last stored interest list, which refreshInterestInfo
                // replaces after each save.
                ids.add(UserDataManger.getInstance().getUserData().interestInfo.get(i).interestId);
            }
            // 先删除原有的兴趣，再创建新的兴趣列表
            apiService.deleteInterestInfo(new BaseRequest(new DeleteInterestInQuery(ids))).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .compose(RxUtils.handleResponse()).flatMap(response -> {
                return apiService.createInterestList(new BaseRequest(createInterestListQueries));
            }).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                @Override
                public void onNext(BaseResponse<String> response) {
                    // Only a response with data leads on to the reload.
                    if (response.getData() != null) {
                        refreshInterestInfo();
                    }
                }

            });
        } else {
            // No stored interests means nothing to delete, so the create is sent alone.
            apiService.createInterestList(new BaseRequest(createInterestListQueries)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView) {

                @Override
                public void onNext(BaseResponse<String> response) {
                    if (response.getData() != null) {
                        refreshInterestInfo();
                    }
                }
            });
        }
    }

    public void refreshInterestInfo() {
        apiService.getInterestInfo(new BaseRequest(new GetInterestInfoQuery(getUserId()))).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getData() != null) {
                            // The payload is decoded, parsed as a list of InterestInfoModel and
                            // written back into the user data, so the next saveGames deletes these
                            // ids.
                            List<InterestInfoModel> interestInfo = parseList(decode(response.getData()), InterestInfoModel.class);
                            UserInfoModel userInfoModel = UserDataManger.getInstance().getUserData();
                            userInfoModel.interestInfo = interestInfo;
                            UserDataManger.getInstance().setUserData(userInfoModel);
                            SearchGamePresenter.this.mView.showToastMessage("保存成功");
                            SearchGamePresenter.this.mView.hideLoading();
                        }
                    }

                });
    }
}
