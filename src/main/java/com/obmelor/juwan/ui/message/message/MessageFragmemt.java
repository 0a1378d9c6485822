/*
 * A MessagePresenter-backed fragment whose view and listener setup do nothing and whose layout id
 * is 0.
 */
package com.obmelor.juwan.ui.message.message;

import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.ui.message.message.contract.MessageContract;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter;

public class MessageFragmemt extends BaseMvpFragment<MessagePresenter> implements MessageContract.Presenter {

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
