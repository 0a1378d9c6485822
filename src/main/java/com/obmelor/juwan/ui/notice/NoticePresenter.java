package com.obmelor.juwan.ui.notice;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;

/**
 * Presenter of the notice screen. The two tabs load their own lists through their own presenters.
 */
public class NoticePresenter extends BaseMvpPresenter<NoticeActivity> {

    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
