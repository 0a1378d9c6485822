/*
 * Presenter for MessageFragment that holds an injected ApiService; its view-ready and destroy
 * hooks are empty, so it does no work of its own.
 */
package com.obmelor.juwan.ui.message.message.presenter;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.ui.message.message.MessageFragment;
import com.obmelor.juwan.ui.message.message.contract.MessageContract;

public class MessagePresenter extends BaseMvpPresenter<MessageFragment> implements MessageContract.Presenter {
    public ApiService apiService;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDestroy() {

    }
}
