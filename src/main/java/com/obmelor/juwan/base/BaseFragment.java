/*
 * Base fragment that inflates getLayoutId, binds views with ButterKnife, then calls initListener
 * and, once the Activity exists, initView. Each lifecycle callback pushes a FragmentEvent into one
 * BehaviorSubject, which lifecycle, bindUntilEvent and bindToLifecycle read so that Rx streams end
 * with the fragment. A ZLoading dialog is created on demand, and errors reach the user as toasts
 * on the UI thread, which meets the BaseView contract.
 */
package com.obmelor.juwan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.obmelor.juwan.ZLoading;
import com.obmelor.juwan.utils.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements LifecycleProvider<FragmentEvent>, BaseView {


    public Context mContext;
    public Unbinder unbinder;
    /**
     * Replays the latest event to each new subscriber, so a stream bound partway through the
     * lifecycle still knows which phase the fragment is in.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public ZLoading zLoading;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);

    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }


    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Binding comes before initListener so that listener setup can use the injected views; the
        // Unbinder is kept for onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Emits CREATE a second time, after CREATE_VIEW, so a bindToLifecycle call made in
        // initView sees CREATE as the latest event and ends at DESTROY rather than DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        initView();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Teardown events go out before super, so streams bound to PAUSE, STOP or later end before
        // the framework changes state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Releases the bindings made in onViewCreated; the dialog is also dropped, so the next
        // showLoading builds one against the current context.
        unbinder.unbind();
        if (zLoading != null) {
            zLoading.dismiss();
            zLoading = null;
        }

    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        //unregister from JMessage events
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public void showLoading(@Nullable String message, boolean cancel) {
        if (zLoading == null) {
            // Created on first use and reused; hideLoading only dismisses it, while onDestroyView
            // discards it.
            zLoading = new ZLoading(getContext());
        }
        if (TextUtils.isEmpty(message)) {
            zLoading.showLoading("", cancel);
        } else {
            zLoading.showLoading(message, cancel);
        }
    }

    @Override
    public void hideLoading() {
        if (zLoading != null) {
            zLoading.dismiss();
        }
    }

    @Override
    public void showErrorMsg(final String msg) {
        // Returns silently once detached, because there is no Activity to post to; otherwise
        // posting to the UI thread lets observers on background threads report errors.
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastMessage(msg);
            }
        });
    }

    public void showSnackMessage(String message) {
        Utils.showSnackbar(getActivity(), message);
    }

    public void showToastMessage(String msg) {
        Utils.showToast(getActivity(), msg);
    }





    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() returns a plain Observable, so callers can read events but cannot push their own
        // into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the latest one: subscribed after CREATE_VIEW it
        // ends at DESTROY_VIEW, and after RESUME it ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化监听器
     */
    public abstract void initListener();
}
