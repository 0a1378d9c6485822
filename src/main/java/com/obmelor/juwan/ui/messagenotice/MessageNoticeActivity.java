/*
 * Shows the message-notice screen, which has only a toolbar. start launches it, initView finds the
 * app bar and titles it, and initListener injects the activity through the activity component. The
 * screen has no presenter, so it implements IBaseActivity rather than the MVP variant.
 */
package com.obmelor.juwan.ui.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

/**
 * 消息通知
 */
public class MessageNoticeActivity extends BaseActivity implements IBaseActivity {

    public AppBarLayout appbarlayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageNoticeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void initView() {
        // The app bar is looked up here because setupToolbar on the next line needs it.
        appbarlayout = findViewById(R.id.appbarlayout);
        setupToolbar(appbarlayout, "消息通知");
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }
}
