/*
 * Shows the settings screen: each row opens its own screen, and the logout button clears the local
 * session. Logout removes the push alias, the cached and stored friends, the token, the user data
 * and the IM login, then posts an event, opens the login screen and closes this one. The alias
 * removal reads the user id, so it has to run before the user data is removed.
 */
package com.obmelor.juwan.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.ui.accountsafe.AccountAndSafeActivity;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity;
import com.obmelor.juwan.ui.contract.ContactActivity;
import com.obmelor.juwan.ui.guide.GuideActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.messagenotice.MessageNoticeActivity;
import com.obmelor.juwan.ui.permission.PermissionActivity;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.IMUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements IBaseActivity {

    public AppBarLayout appbarlayout;

    /**
     * Starts the activity with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        appbarlayout = findViewById(R.id.appbarlayout);
        // The toolbar is set up from the app bar found just above, so that lookup must come first.
        setupToolbar(appbarlayout, "设置");
        findViewById(R.id.layout_account_safe).setOnClickListener(v -> AccountAndSafeActivity.start(this));
        findViewById(R.id.layout_change_pwd).setOnClickListener(v -> ChangePwdActivity.start(this));
        findViewById(R.id.layout_message_notice).setOnClickListener(v -> MessageNoticeActivity.start(this));
        findViewById(R.id.layout_guide).setOnClickListener(v -> GuideActivity.start(this));
        findViewById(R.id.layout_permission).setOnClickListener(v -> PermissionActivity.start(this));
        findViewById(R.id.layout_contact).setOnClickListener(v -> ContactActivity.start(this));
        findViewById(R.id.layout_complaint_suggest).setOnClickListener(v -> ComplaintAndSuggestActivity.start(this));
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    /**
     * 退出登录：与被踢下线时的确认一样清除别名、好友、token、用户信息和IM登录
     */
    public void logout() {
        // Uses the current user's id, which is still there only because removeUserData runs later
        // in this method.
        IMUtils.removeAlias(this, UserDataManger.getInstance().getUserData().baseInfo.id);
        // The database delete runs on its own thread and is not waited for, so it may finish after
        // the login screen has opened.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JWDatabase.getInstance(SettingActivity.this).getFriendDao().deleteAllFriends();
            }
        }).start();
        // Clears the in-memory friend list right away, independent of the background database
        // delete.
        App.friendList.clear();
        DataHelper.clearToken(this);
        UserDataManger.getInstance().removeUserData();
        JMessageClient.logout();
        //关闭主页
        EventBus.getDefault().post(new MyMessageEvent(1));
        LoginActivity.start(this);
        // finish removes settings from the back stack, so Back from login cannot return to it.
        finish();
    }

    @Override
    public void initListener() {

    }
}
