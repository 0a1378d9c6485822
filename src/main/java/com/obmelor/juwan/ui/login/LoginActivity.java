/*
 * Hosts the two login fragments in one container and swaps between them through a text link, with
 * currentPosition holding the index of the visible one. The activity registers on the default
 * EventBus in initView and unregisters in onDestroy. While registered, an event with code 10025
 * closes the screen. The presenter is injected in initListener and returned by getPresenter.
 */
package com.obmelor.juwan.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginFragment;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页：帐号密码登录和手机验证码登录两个页面，可以互相切换
 */
public class LoginActivity extends BaseActivity implements IBaseMvpActivity<LoginPresenter> {

    public LoginPresenter presenter;

    public TextView tvSwitchLogin;

    /**
     * 0 帐号密码登录，1 验证码登录
     */
    public SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Index into mFragments of the page being shown; the toggle below keeps it at 0 or 1.
     */
    public int currentPosition = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 完善资料或者微信登录完成以后关闭登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MyMessageEvent event) {
        // Events with any other code are ignored.
        if (event.getCode() == 10025) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tvSwitchLogin = findViewById(R.id.tv_switch_login);

        // The slot order has to match the mFragments comment and the label choice in the click
        // handler.
        mFragments[0] = PwdLoginFragment.newInstance();
        mFragments[1] = PhoneLoginFragment.newInstance();
        // Both fragments are added at once and index 0 is shown, which matches currentPosition
        // starting at 0.
        loadMultipleRootFragment(R.id.login_container, 0, mFragments[0], mFragments[1]);

        tvSwitchLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int previousPosition = currentPosition;
                // 1 - x flips between the two slots: 0 becomes 1 and 1 becomes 0, so the index
                // never leaves the array.
                currentPosition = 1 - currentPosition;
                // The first argument is shown and the second is hidden.
                showHideFragment(mFragments[currentPosition], mFragments[previousPosition]);
                // The label offers the other mode: on the password page (0) it reads as the
                // code-login link.
                tvSwitchLogin.setText(currentPosition == 0 ? "验证码登录" : "密码登录");
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard runs unregister only when this activity is actually subscribed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public LoginPresenter getPresenter() {
        return presenter;
    }
}
