/*
 * Loads the play list of the person shown by the host activity and pushes the result to
 * PlayFragment. loadPlayList resolves the person as the fragment does (intent extra "person_data",
 * then InformationActivity.getUserInfo()). It sends that person's id with pageIndex through
 * ApiService, decodes the string payload into GetMyPlayListResult items, and calls showPlayList or
 * showEmptyView. apiService is set by PlayPresenter_MembersInjector before loadPlayList may run.
 */
package com.obmelor.juwan.ui.information.play.presenter;

import android.text.TextUtils;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetMySignListQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.information.play.PlayFragment;
import com.obmelor.juwan.ui.information.play.contract.PlayContract;
import com.obmelor.juwan.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayPresenter extends BaseMvpPresenter<PlayFragment> implements PlayContract.Presenter {

    @Inject
    public ApiService apiService;

    /**
     * Sent as the page in every request; nothing here changes it from 0.
     */
    public int pageIndex = 0;


    public void loadPlayList(boolean showLoading) {
        // The loading indicator is shown before the person is looked up, which is why both
        // outcomes below hide it again.
        mView.showLoading("正在加载", false);
        List<String> userIds = new ArrayList<>();
        UserInfoModel userData = (UserInfoModel) mView.getActivity().getIntent().getExtras().getSerializable("person_data");
        if (userData == null) {
            userData = ((InformationActivity) mView.getActivity()).getUserInfo();
        }
        // No request is made when the person or their id is missing; loading is hidden again.
        if (userData != null && !TextUtils.isEmpty(userData.baseInfo.id)) {
            userIds.add(userData.baseInfo.id);
            // The request carries a one-element id list with the shown person's id. The response
            // is scheduled and unwrapped by RxUtils before onNext sees it.
            apiService.getMyPlayList(new BaseRequest(new GetMySignListQuery(pageIndex, userIds)))
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.handleResponse())
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                               @Override
                               public void onNext(BaseResponse<String> playListResponse) {
                                   // Null data leaves the list untouched. Otherwise the string
                                   // goes through decode, then parseList.
                                   if (playListResponse.getData() != null) {
                                       List<GetMyPlayListResult> data = parseList(decode(playListResponse.getData()), GetMyPlayListResult.class);
                                       // A null or empty parsed list shows the empty view, which
                                       // also ends any running pull-to-refresh.
                                       if (data == null || data.size() == 0) {
                                           mView.showEmptyView(true);
                                       } else {
                                           mView.showPlayList(data);
                                       }
                                   }
                                   // Loading is hidden after either branch, and for null data.
                                   mView.hideLoading();
                               }
                           }
                    );
        } else {
            mView.hideLoading();
        }

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {
    }


}
