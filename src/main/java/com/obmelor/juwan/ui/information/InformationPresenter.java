/*
 * Backs the profile screen with network calls through the injected ApiService and reports back to
 * InformationActivity through mView. onViewReady records a visit for the shown user, reading the
 * same extras the activity reads. loadUserInfo fetches and binds a profile when only an id is
 * known, selectGame fetches the game list and opens the picker, and invite completes the dialog's
 * query and sends it, updating the stored coin balance. Response payloads arrive as strings and
 * pass through decode() before Gson parsing.
 */
package com.obmelor.juwan.ui.information;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetInterestListQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.InvitePlayQuery;
import com.obmelor.juwan.data.request.VisitQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.data.response.InvireOrSignSuccResult;
import com.obmelor.juwan.ui.nearby.NearByPresenter;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;

public class InformationPresenter extends BaseMvpPresenter<InformationActivity> implements InformationContract.Presenter {

    public ApiService apiService;

    @Override
    public void onDestroy() {

    }

    @Override
    public void onViewReady() {
        // The model takes precedence over the id, as in initView; a model whose id is empty
        // records no visit.
        UserInfoModel data = (UserInfoModel) mView.getIntent().getExtras().getSerializable("person_data");
        String personId = mView.getIntent().getExtras().getString("person_id");
        if (data != null) {
            if (!TextUtils.isEmpty(data.baseInfo.id)) {
                visitUser(data.baseInfo.id);
            }
        } else if (!TextUtils.isEmpty(personId)) {
            visitUser(personId);
        }
    }

    public void loadUserInfo(String id) {
        GetOneUserInfoQuery query = new GetOneUserInfoQuery(id);
        // The payload string goes through decode() before JSON parsing. A null payload or null
        // parse result leaves the screen unbound, and a failure shows "获取用户信息失败".
        apiService.getOneUserInfo(new BaseRequest(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResponse()).subscribe(new BaseObserver<BaseResponse<String>>(mView, "获取用户信息失败") {
            @Override
            public void onNext(BaseResponse<String> value) {
                if (value.getData() != null) {
                    UserInfoModel userInfoModel = getGson().fromJson(decode(value.getData()), UserInfoModel.class);
                    if (userInfoModel != null) {
                        mView.bindUserInfo(userInfoModel);
                    }
                }

            }
        });
    }

    //上传查看过的人
    public void visitUser(String userId) {
        // No visit is sent when the id equals the one returned by getUserInfo().
        if (userId.equals(getUserInfo().baseInfo.id)) {
            return;
        }
        // Only the request itself matters; onNext ignores the returned value.
        apiService.visit(new BaseRequest(new VisitQuery(userId))).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView, "") {
            @Override
            public void onNext(String value) {
                //DO NOTHING
            }
        });
    }

    public void invite(InvitePlayQuery query) {
        int coin = UserDataManger.getInstance().getUserCoin();
        // Example: gender 1 with 5 coins opens the gold shop and closes the dialog without
        // sending; 6 or more coins, or any other gender, goes on to the request.
        if (getUserInfo().baseInfo.gender == 1 && coin < 6) {
            mView.openGoldShop();
            mView.dismissDialog();
            return;
        }
        // The dialog collects only the game and the target, so text, start time, duration, price
        // and red package get fixed values here.
        query.inviteText = " ";
        query.InviteStartTime = "0";
        query.inviteTime = 0;
        query.invitePrice = 0;
        query.redPackage = false;
        apiService.invitePlay(new BaseRequest(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String value) {
                        LogHelper.e(Utils.decode(value));
                        mView.showToastMessage("邀请成功");
                        mView.dismissDialog();
                        // For gender 1 the response's money field replaces the stored coin
                        // balance; a null parse leaves the balance unchanged.
                        if (getUserInfo().baseInfo.gender == 1) {
                            InvireOrSignSuccResult data = getGson().fromJson(decode(value), InvireOrSignSuccResult.class);
                            if (data != null) {
                                UserDataManger.getInstance().setUserCoin(data.money);
                            }
                        }
                    }
                });
    }

    public void selectGame(boolean canInvite, NearByPresenter.SelectGameCallBack callBack) {
        GetInterestListQuery query = new GetInterestListQuery();
        query.itype = 0;
        apiService.getInterestList(new BaseRequest(query)).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView) {
            @Override
            public void onNext(String value) {
                LogHelper.e(decode(value));
                // The parsed response is sorted through GameUtils and then passed whole to the
                // picker as the "games" extra.
                GetGameResponse gameResponse = new Gson().fromJson(decode(value), GetGameResponse.class);
                GameUtils.sortGames(mView, gameResponse);
                Intent intent = new Intent(mView, SearchGameActivity.class);
                intent.putExtra("games", gameResponse);
                intent.putExtra("single", true);
                new EasyActivityOnResult(mView).startForResult(intent, 109, new EasyActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (data != null && data.hasExtra("select_game")) {
                            // Same rule as the activity's direct path: only 109 with 1002 and a
                            // "select_game" extra counts, and a null callBack drops the pick.
                            if (requestCode == 109 && resultCode == 1002) {
                                GameModel gameModel = (GameModel) data.getSerializableExtra("select_game");
                                if (callBack != null) {
                                    callBack.onGameSelected(gameModel);
                                }
                            }
                        }
                    }
                });
            }
        });
    }


}
