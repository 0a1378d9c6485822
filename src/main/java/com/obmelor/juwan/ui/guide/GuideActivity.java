/*
 * Screen that shows the guide layout under a toolbar with a fixed title, and exposes a
 * GuidePresenter through getPresenter(). start(context) launches it with no extras. The presenter
 * field is filled when initListener asks the app's activity component to inject this activity.
 */
package com.obmelor.juwan.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;

import butterknife.BindView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.guide.contract.GuideContract;
import com.obmelor.juwan.ui.guide.presenter.GuidePresenter;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity implements IBaseMvpActivity<GuidePresenter>,GuideContract.Presenter {

    /**
     * Stays null until initListener performs injection, so getPresenter() returns null before
     * that.
     */
    @Inject public GuidePresenter presenter;

    @BindView(R.id.appbarlayout)
    public AppBarLayout appbarlayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout,"新手指导");
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public GuidePresenter getPresenter() {
        return presenter;
    }
}
