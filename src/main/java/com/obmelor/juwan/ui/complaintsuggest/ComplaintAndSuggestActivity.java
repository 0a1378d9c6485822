/*
 * Shows the complaint-and-suggestion screen. start launches it, initView finds the app bar and
 * sets the toolbar title, and initListener asks the activity component to inject the presenter.
 * Nothing in this class calls the presenter itself; getPresenter only hands it out through
 * IBaseMvpActivity.
 */
package com.obmelor.juwan.ui.complaintsuggest;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.complaintsuggest.contract.ComplaintAndSuggestContract;
import com.obmelor.juwan.ui.complaintsuggest.presenter.ComplaintAndSuggestPresenter;

/**
 * 投诉和建议
 */
public class ComplaintAndSuggestActivity extends BaseActivity implements IBaseMvpActivity<ComplaintAndSuggestPresenter>, ComplaintAndSuggestContract.View {

    public ComplaintAndSuggestPresenter presenter;

    public AppBarLayout appbarlayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ComplaintAndSuggestActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_suggest;
    }

    @Override
    public void initView() {
        // The lookup has to come before setupToolbar, which receives this view.
        appbarlayout = findViewById(R.id.appbarlayout);
        setupToolbar(appbarlayout, "投诉和建议");
    }

    @Override
    public void initListener() {
        // presenter stays null until this call, so getPresenter returns null before it.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public ComplaintAndSuggestPresenter getPresenter() {
        return presenter;
    }
}
