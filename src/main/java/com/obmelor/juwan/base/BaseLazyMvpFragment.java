/*
 * Adds an MVP presenter to BaseLazyFragment. Injection fills the presenter field, which is
 * attached to this fragment once the view exists and is detached and destroyed when the view goes.
 * A fragment with no injected presenter skips both steps. Because the pairing follows the view, a
 * fragment whose view is recreated attaches the same presenter again.
 */
package com.obmelor.juwan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Lazy fragment that holds an injected presenter and ties it to the lifetime of the view.
 */
public abstract class BaseLazyMvpFragment<T extends BaseMvpPresenter> extends BaseLazyFragment
        implements BaseView {
    /**
     * Stays null unless BaseLazyMvpFragment_MembersInjector has run on this instance.
     */
    public T presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //noinspection unchecked
        if (null != presenter) {
            // Attached after the base class has bound the views and run initListener.
            presenter.attachView(this);
            presenter.onViewReady();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // Detaching clears the presenter's view and its subscriptions before onDestroy.
            presenter.detachView();
            presenter.onDestroy();
        }
    }

}
