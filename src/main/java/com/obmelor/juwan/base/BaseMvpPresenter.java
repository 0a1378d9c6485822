/*
 * Base for presenters that hold a view reference between attachView and detachView and collect Rx
 * subscriptions in a lazily created CompositeDisposable. detachView drops the view and clears
 * those subscriptions. Login state and user data come from the UserDataManger singleton.
 */
package com.obmelor.juwan.base;

import com.google.gson.Gson;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.utils.ParameterizedTypeImpl;
import com.obmelor.juwan.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpPresenter<T extends BaseView> implements BasePresenter {
    public T mView;
    public CompositeDisposable disposables;

    public void attachView(T view) {
        mView = view;
    }

    public UserInfoModel getUserInfo() {
        if (isLogin()) {
            return UserDataManger.getInstance().getUserData();
        }
        return null;
    }

    /**
     * Activity hook, run by ActivityLifecycleManager when the activity stops.
     */
    public void onStop() {
    }

    public boolean isLogin() {
        return UserDataManger.getInstance().isLogin();
    }

    public String decode(String data) {
        return Utils.decode(data);
    }

    /**
     * The method's T shadows the class's view type; the list type is built from cls by
     * ParameterizedTypeImpl and parsed with a new Gson.
     */
    public <T> List<T> parseList(String result, Class cls) {
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(cls);
        Gson gson = new Gson();
        return gson.fromJson(result, listType);
    }

    public Gson getGson() {
        return new Gson();
    }


    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // The composite is created on the first add, so calling clearDisposables before any add
        // does nothing.
        disposables.add(disposable);
    }

    /**
     * P层解绑V层,并注销所有事件
     */
    public void detachView() {
        mView = null;
        clearDisposables();

    }
    /**
     * 清除所有订阅
     */
    public void clearDisposables() {
        if (disposables != null) {
            // clear rather than dispose keeps the composite usable, so subscriptions added after a
            // later attachView are still tracked.
            disposables.clear();
        }
    }

    public String getUserId() {
        // Requires a logged-in user, because getUserInfo returns null otherwise.
        return getUserInfo().baseInfo.id;
    }

    public List<String> getUserIdList() {
        List<String> ls = new ArrayList<>();
        // Single-element list holding the current user's id; it has the same login requirement as
        // getUserId.
        ls.add(getUserInfo().baseInfo.id);
        return ls;
    }

}
