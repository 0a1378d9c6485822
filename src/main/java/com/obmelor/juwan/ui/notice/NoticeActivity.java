package com.obmelor.juwan.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;

import java.util.ArrayList;

/**
 * Notices: tab 0 lists invites, tab 1 sign-ups. SignMessagePresenter flags tab 1 through R.id.tabs.
 */
public class NoticeActivity extends BaseActivity implements IBaseMvpActivity<NoticePresenter> {

    public NoticePresenter presenter;
    public AppBarLayout appbarlayout;
    public CommonTabLayout tabs;

    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "通知");
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("邀约"));
        tabEntities.add(new TabEntity("报名"));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(InviteMessageFragment.newInstance());
        fragments.add(SignMessageFragment.newInstance());
        tabs.setTabData(tabEntities, this, R.id.fl_notice, fragments);
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public NoticePresenter getPresenter() {
        return presenter;
    }

    /**
     * A text-only tab.
     */
    public static class TabEntity implements CustomTabEntity {
        public String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }
    }
}
