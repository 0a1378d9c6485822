/*
 * Hooks every activity's lifecycle to do shared setup and to track whether the app is in the
 * foreground. On create it records the current activity in MyActivityManager and forces portrait.
 * For IBaseActivity instances it then inflates the layout, binds views, stores the unbinder in the
 * intent, and runs initListener, presenter attach, initView and onViewReady in that order. On
 * destroy it unbinds and destroys the presenter. Resume marks the app foreground at once, while
 * pause only schedules a 500 ms check, so switching between activities never reports a background
 * event to listeners.
 */
package com.obmelor.juwan.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.obmelor.juwan.base.BaseView;
import com.obmelor.juwan.base.IBaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ActivityLifecycleManager.class.getName();
    /**
     * Copy-on-write, so listeners can be added or removed while a callback is iterating the list.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starting with foreground false makes the first onActivityResumed report going to the
     * foreground.
     */
    public boolean foreground = false, paused = true;
    public Handler handler = new Handler();
    /**
     * Last background check posted by onActivityPaused, kept so a later pause or resume can cancel
     * it.
     */
    public Runnable check;

    public interface Listener {
        void onWentForeground();
        void onWentBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MyActivityManager.getInstance().setCurrentActivity(activity);

        boolean isBaseActivity = activity instanceof IBaseActivity;
        boolean isMvpActivity = activity instanceof IBaseMvpActivity;
        //将activity强制设置成竖屏模式
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //判断是否是BaseActivity的子类
        if (isBaseActivity) {
            IBaseActivity baseActivity = (IBaseActivity) activity;
            //获取布局文件实例化到activity中去
            activity.setContentView(LayoutInflater.from(activity).inflate(baseActivity.getLayoutId(), null));
            ActivityBean activityBean = new ActivityBean();
            // Binding happens after setContentView so the views ButterKnife looks up already
            // exist; the bean carries the Unbinder to onActivityDestroyed through the intent
            // extras.
            activityBean.setUnbinder(ButterKnife.bind(activity));

            activity.getIntent().putExtra("extra_activity_bean", activityBean);
            //初始化监听器
            baseActivity.initListener();
            //判断是否是BaseMvpActivity的子类, 是则将View绑定到Presenter
            if (isMvpActivity) {
                IBaseMvpActivity mvpActivity = (IBaseMvpActivity) activity;
                BaseView view = (BaseView) mvpActivity;
                // The presenter may be null, in which case no view is attached and onViewReady is
                // skipped as well.
                if (mvpActivity.getPresenter() != null) {
                    mvpActivity.getPresenter().attachView(view);
                }
            }

            baseActivity.initView();
            if (activity instanceof IBaseMvpActivity && ((IBaseMvpActivity) activity).getPresenter() != null) {
                ((IBaseMvpActivity) activity).getPresenter().onViewReady();
            }

        }

    }


    @Override
    public void onActivityStarted(Activity activity) {
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MyActivityManager.getInstance().setCurrentActivity(activity);
        paused = false;
        // Example: activity A pauses and posts the check, then B resumes 200 ms later; the check
        // is removed, wasBackground is false and listeners hear nothing.
        boolean wasBackground = !foreground;
        foreground = true;

        if (check != null)
            handler.removeCallbacks(check);

        if (wasBackground) {
            LogHelper.e(TAG, "went foreground");
            Utils.onAppStateChanged();
            for (Listener l : listeners) {
                // Each listener's exception is caught and logged, so one failing listener cannot
                // stop the rest from being notified.
                try {
                    l.onWentForeground();
                } catch (Exception e) {
                    LogHelper.e(TAG, "Listener threw exception!: " + e);
                }
            }
        } else {
            LogHelper.e(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (check != null)
            handler.removeCallbacks(check);

        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's looper 500 ms after the pause, only if no later pause or
                // resume removed it, and still checks both flags before switching to background.
                if (foreground && paused) {
                    foreground = false;
                    LogHelper.e(TAG, "went background");
                    Utils.onAppStateChanged();
                    for (Listener l : listeners) {
                        try {
                            l.onWentBackground();
                        } catch (Exception e) {
                            LogHelper.e(TAG, "Listener threw exception!: " + e);
                        }
                    }
                } else {
                    LogHelper.e(TAG, "still foreground");
                }
            }
        }, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof IBaseMvpActivity && ((IBaseMvpActivity) activity).getPresenter() != null) {
            ((IBaseMvpActivity) activity).getPresenter().onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof IBaseActivity) {
            // Both this method and onActivityCreated test for IBaseActivity, so the extra read
            // here is the one stored at creation.
            ActivityBean activityBean = activity.getIntent().getParcelableExtra("extra_activity_bean");
            activityBean.getUnbinder().unbind();
            if (activity instanceof IBaseMvpActivity) {
                IBaseMvpActivity mvpActivity = (IBaseMvpActivity) activity;
                if (mvpActivity.getPresenter() != null) {
                    mvpActivity.getPresenter().onDestroy();
                }
            }
        }
    }
}
