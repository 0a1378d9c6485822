/*
 * Drives the nearby screen. onViewReady shows a loading indicator, then starts several requests:
 * it syncs the IM friend list into App's global lists and the local friend table, loads the first
 * page of the random feed, refreshes the stored coin count, uploads the current location, and
 * checks invites and then sign records for unviewed entries to show a badge. Two paging modes feed
 * the same view list: a random feed counted by randomPageNum, and a filtered search kept in
 * searchQuery and counted by pagedPageNum. Every network call goes through apiService with RxUtils
 * schedulers and response handling, and results reach the fragment through mView.
 */
package com.obmelor.juwan.ui.nearby;

import android.text.TextUtils;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.amap.api.location.AMapLocation;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.App;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.PlayDataModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.CreateFeedbackQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.GetUserAllInviteQuery;
import com.obmelor.juwan.data.request.GetUserAllSignQuery;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.InvitePlayQuery;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.request.UploadUserLocationQuery;
import com.obmelor.juwan.data.response.BaseListResponse;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetAllInviteResult;
import com.obmelor.juwan.data.response.GetUserAllSignResult;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.map.MyOnceLocationManager;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NearByPresenter extends BaseMvpPresenter<NearByFragment> implements NearByContract.Presenter {

    @Inject
    public ApiService apiService;
    /**
     * Last filter passed to search; loadNextPage and reloadFromFirstPage reuse it and overwrite
     * its pageNum, and both return at once while it is still null.
     */
    public SearchUserQuery searchQuery;

    /**
     * Next page the random feed will request; it starts at 1 because loadRandomFirstPage fetches
     * page 0 itself.
     */
    public int randomPageNum = 1;
    /**
     * Next page for the filtered search; set to 1 once page 0 loads and incremented after each
     * non-null further page.
     */
    public int pagedPageNum = 0;

    /**
     * Empty constructor used for injection; apiService stays null until the members injector has
     * run on the instance.
     */
    @Inject
    public NearByPresenter() {

    }


    @Override
    public void onViewReady() {

        mView.showLoading("正在加载...", true);

        // loadRandomFirstPage is called inside this callback on both the failure and the success
        // path, so the feed request waits for the friend list result.
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<UserInfo> list) {
                // A non-zero result code leaves the global friend lists and the local table
                // unchanged; the feed is still loaded, as it is only started from here.
                if (responseCode != 0) {
                    loadRandomFirstPage();
                    return;
                }

                App.friendInfoList = list;
                final List<FriendModel> friendModels = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    UserInfo userInfo = list.get(j);
                    // Each FriendModel pairs the logged-in user's id with the friend's user name,
                    // so the stored rows are tied to the current account.
                    FriendModel friendModel = new FriendModel(UserDataManger.getInstance().getUserData().baseInfo.id, userInfo.getUserName());
                    friendModels.add(friendModel);
                }
                // App.friendList keeps its existing list object and is only cleared and refilled,
                // while App.friendInfoList is replaced by the SDK's list.
                App.friendList.clear();
                App.friendList.addAll(friendModels);

                loadRandomFirstPage();

                // Replace the locally stored friend list with the fresh one
                Observable
                        .create(new ObservableOnSubscribe<List<FriendModel>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<FriendModel>> emitter) throws Exception {
                                // Delete runs before insert so the table ends up holding exactly
                                // the new list; in the other order the fresh rows would be wiped
                                // too.
                                JWDatabase.getInstance(mView.getContext()).getFriendDao().deleteAllFriends();
                                JWDatabase.getInstance(mView.getContext()).getFriendDao().insertFriends(friendModels);
                                emitter.onNext(friendModels);
                            }
                        })
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new Consumer<List<FriendModel>>() {
                            // The consumer is empty; subscribing is still needed, because
                            // Observable.create does no work until something subscribes.
                            @Override
                            public void accept(List<FriendModel> friendModels) throws Exception {

                            }
                        });
            }
        });

        // Fetches the coin balance for the current user and stores it in UserDataManger.
        apiService
                .getUserCoin(new BaseRequest<>(new GetUserCoinQuery(getUserInfo().baseInfo.id)))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Null data, or data that decodes to an empty string, leaves the stored
                        // coin untouched; otherwise the decoded text is parsed with
                        // Integer.valueOf.
                        if (stringBaseResponse.getData() == null || TextUtils.isEmpty(decode(stringBaseResponse.getData()))) {
                            return;
                        }
                        String coin = Utils.decode(stringBaseResponse.getData());
                        UserDataManger.getInstance().setUserCoin(Integer.valueOf(coin));
                    }
                });

        // One-shot location request; a null location skips the upload entirely.
        MyOnceLocationManager.newInstance(mView.getContext()).requestLocation(new MyOnceLocationManager.MyLocationCallBack() {
            @Override
            public void onLocationReceived(AMapLocation aMapLocation) {


                if (aMapLocation != null) {

                    String address;

                    // When province and city are the same name the address is just that name;
                    // otherwise they are joined by a space, so province "A" and city "B" give "A
                    // B".
                    if (aMapLocation.getProvince().equals(aMapLocation.getCity())) {
                        address = aMapLocation.getProvince();
                    } else {
                        address = aMapLocation.getProvince() + " " + aMapLocation.getCity();
                    }

                    // Latitude and longitude are turned into strings by concatenating them with an
                    // empty string.
                    apiService.uploadUserLocation(new BaseRequest<>(new UploadUserLocationQuery(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", address)))
                            .compose(RxUtils.applySchedulers())
                            .compose(RxUtils.handleResponse())
                            .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                                // The upload response is ignored; BaseObserver handles errors.
                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                }
                            });

                }
            }
        });


        // Started last, but runs alongside the other requests; whichever of checkInvites,
        // checkSigns or a non-empty first feed page answers first hides the loading indicator.
        checkInvites();
    }

    /**
     * Stops at the first invite not yet viewed and shows the badge; only when the list is null,
     * empty or fully viewed does it go on to checkSigns. Null response data returns before either
     * step.
     */
    public final void checkInvites() {

        GetUserAllInviteQuery getUserAllInviteQuery = new GetUserAllInviteQuery(0, getUserInfo().baseInfo.id);

        apiService
                .getUserAllInvite(new BaseRequest<>(getUserAllInviteQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "获取邀请列表失败") {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Hides loading on every response, including one with null data.
                        mView.hideLoading();
                        List<GetAllInviteResult> inviteResultList;
                        if (stringBaseResponse.getData() == null) {
                            return;
                        }
                        inviteResultList = parseList(decode(stringBaseResponse.getData()), GetAllInviteResult.class);

                        if (inviteResultList == null || inviteResultList.isEmpty()) {
                            checkSigns();
                            return;
                        }

                        for (int i = 0; i < inviteResultList.size(); i++) {
                            if (!inviteResultList.get(i).isView) {
                                mView.showUnreadBadge();
                                return;
                            }
                        }
                        checkSigns();
                    }
                });
    }


    /**
     * Last step of the badge chain; it uses the same pattern as checkInvites on sign records and
     * calls nothing further.
     */
    public final void checkSigns() {
        GetUserAllSignQuery getUserAllSignQuery = new GetUserAllSignQuery(0, getUserInfo().baseInfo.id);

        apiService
                .getUserAllSign(new BaseRequest<>(getUserAllSignQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "获取邀请列表失败") {


                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        mView.hideLoading();
                        List<GetUserAllSignResult> inviteResultList;

                        if (stringBaseResponse.getData() == null) {

                            return;
                        }

                        inviteResultList = parseList(decode(stringBaseResponse.getData()), GetUserAllSignResult.class);

                        // A null or empty sign list leaves the badge as it is.
                        if (inviteResultList == null || inviteResultList.size() == 0) {
                            return;
                        }

                        for (int i = 0; i < inviteResultList.size(); i++) {
                            if (!inviteResultList.get(i).isView) {
                                mView.showUnreadBadge();
                                return;
                            }
                        }

                    }
                });
    }

    /**
     * Starts a filtered search: stores the query and forces page 0. On non-null data the next page
     * becomes 1; null data clears the view list through updateNearbyList(null) and leaves
     * pagedPageNum unchanged.
     */
    public void search(SearchUserQuery searchQuery) {
        this.searchQuery = searchQuery;
        searchQuery.pageNum = 0;

        apiService.searchUser(new BaseRequest<>(searchQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseListResponse<NearByResponse>>(mView) {
                    @Override
                    public void onNext(BaseListResponse<NearByResponse> nearByResponseBaseListResponse) {
                        if (nearByResponseBaseListResponse.getData() != null) {
                            mView.updateNearbyList(nearByResponseBaseListResponse.getData());
                            pagedPageNum = 1;
                        } else {
                            mView.updateNearbyList(null);
                        }
                    }
                });
    }


    /**
     * Requests pagedPageNum with the stored filter. Non-null data appends through the view and
     * moves the counter on; null data marks load-more as finished so no further pages are
     * requested, and an error ends load-more as failed.
     */
    public void loadNextPage() {

        if (searchQuery == null) {
            return;
        }

        searchQuery.pageNum = pagedPageNum;

        apiService.searchUser(new BaseRequest<>(searchQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseListResponse<NearByResponse>>(mView) {
                    @Override
                    public void onNext(BaseListResponse<NearByResponse> nearByResponseBaseListResponse) {
                        if (nearByResponseBaseListResponse.getData() != null) {
                            mView.updateNearbyList(nearByResponseBaseListResponse.getData());
                            pagedPageNum++;
                        } else {
                            mView.refreshLayout.setLoadmoreFinished(true);
                            mView.refreshLayout.finishLoadmore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.refreshLayout.finishLoadmore(false);
                    }
                });
    }

    /**
     * Same request as search, but on success it also reopens load-more that an earlier
     * loadNextPage may have closed, and on error it ends the pull-to-refresh as failed.
     */
    public void reloadFromFirstPage() {
        if (searchQuery == null) {
            return;
        }

        searchQuery.pageNum = 0;

        apiService.searchUser(new BaseRequest<>(searchQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseListResponse<NearByResponse>>(mView) {
                    @Override
                    public void onNext(BaseListResponse<NearByResponse> nearByResponseBaseListResponse) {
                        if (nearByResponseBaseListResponse.getData() != null) {
                            pagedPageNum = 1;
                            mView.updateNearbyList(nearByResponseBaseListResponse.getData());
                            mView.refreshLayout.setLoadmoreFinished(false);
                        } else {
                            mView.updateNearbyList(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.refreshLayout.finishRefresh(false);
                    }

                });
    }

    /**
     * Builds a fresh query on every call from randomPageNum. The sex value maps gender 0 to "1"
     * and any other gender to "0". The counter moves on only for a non-empty page, so after an
     * empty or null result the next call asks for the same page again.
     */
    public void loadRandomNextPage() {

        SearchUserQuery searchUserQuery = new SearchUserQuery();
        searchUserQuery.pageNum = randomPageNum;
        searchUserQuery.sex = String.valueOf(getUserInfo().baseInfo.gender == 0 ? 1 : 0);
        searchUserQuery.type = "1";
        searchUserQuery.selectPlayType = 0;

        apiService.searchUser(new BaseRequest<>(searchUserQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseListResponse<NearByResponse>>(mView) {
                    @Override
                    public void onNext(BaseListResponse<NearByResponse> nearByResponseBaseListResponse) {
                        if (nearByResponseBaseListResponse.getData() != null && !nearByResponseBaseListResponse.getData().isEmpty()) {
                            mView.updateNearbyList(nearByResponseBaseListResponse.getData());
                            randomPageNum++;
                        } else {
                            mView.updateNearbyList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.refreshLayout.finishLoadmore(false);
                    }
                });
    }

    /**
     * Always requests page 0 and, once it has loaded, resets randomPageNum to 1, so a later
     * loadRandomNextPage continues with page 1.
     */
    public void loadRandomFirstPage() {
        SearchUserQuery searchUserQuery = new SearchUserQuery();
        searchUserQuery.pageNum = 0;
        searchUserQuery.sex = String.valueOf(getUserInfo().baseInfo.gender == 0 ? 1 : 0);
        searchUserQuery.type = "1";
        searchUserQuery.selectPlayType = 0;

        apiService.searchUser(new BaseRequest<>(searchUserQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseListResponse<NearByResponse>>(mView) {
                    @Override
                    public void onNext(BaseListResponse<NearByResponse> nearByResponseBaseListResponse) {
                        // hideLoading is called here only for a non-empty page; an empty or null
                        // result sends null to the view and leaves randomPageNum and load-more as
                        // they were.
                        if (nearByResponseBaseListResponse.getData() != null && !nearByResponseBaseListResponse.getData().isEmpty()) {
                            mView.updateNearbyList(nearByResponseBaseListResponse.getData());
                            mView.hideLoading();
                            randomPageNum = 1;
                            mView.refreshLayout.setLoadmoreFinished(false);
                        } else {
                            mView.updateNearbyList(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Opens a one-to-one IM chat with the player's pUserId.
     */
    public void openChatWithPlayer(PlayDataModel playData, int position) {
        IMUtils.openSingleChat(mView.getContext(), playData.pUserId);
    }

    /**
     * Writes type into feedReason on the caller's query object before sending it, so the caller
     * sees that change too; success shows a confirmation toast, and a failure shows the message
     * passed to BaseObserver.
     */
    public void reportUser(CreateFeedbackQuery createFeedbackQuery, int type) {

        createFeedbackQuery.feedReason = type;

        apiService.createFeedback(new BaseRequest<>(createFeedbackQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "举报不成功，请稍后再试") {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        mView.showToastMessage("我们已经收到了您的反馈");
                    }
                });
    }

    /**
     * Opens a one-to-one IM chat with the invite's tUserId.
     */
    public void openChatWithInvitee(InvitePlayQuery data, int position) {
        IMUtils.openSingleChat(mView.getContext(), data.tUserId);
    }

    /**
     * Fetches one user's profile, decodes the data, parses it with Gson into UserInfoModel and
     * opens InformationActivity only when parsing yields a non-null model; null data does nothing.
     */
    public void showUserInfo(String userId) {

        GetOneUserInfoQuery getOneUserInfoQuery = new GetOneUserInfoQuery(userId);

        apiService
                .getOneUserInfo(new BaseRequest<>(getOneUserInfoQuery))
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView, "获取用户信息失败") {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getData() == null) {
                            return;
                        }

                        UserInfoModel userInfoModel = getGson().fromJson(decode(stringBaseResponse.getData()), UserInfoModel.class);
                        if (userInfoModel != null) {
                            InformationActivity.startWithUserInfo(mView.getContext(), userInfoModel);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

    }



    /**
     * Single-method callback that receives the GameModel the user picked.
     */
    public interface SelectGameCallBack {
        void onGameSelected(GameModel game);
    }

}
