/*
 * Presenter for the login screen; it holds an injected ApiService but makes no calls, and both
 * lifecycle hooks are empty.
 */
package com.obmelor.juwan.ui.login;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;

/**
 * The two login pages do the requests through their own presenters.
 */
public class LoginPresenter extends BaseMvpPresenter<LoginActivity> {

    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
