/*
 * Screen showing an app bar whose toolbar is titled 隐私和权限; start opens it with a plain intent and
 * no extras.
 */
package com.obmelor.juwan.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;

import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

/**
 * 隐私和权限
 */
public class PermissionActivity extends BaseActivity implements IBaseActivity{

    public static void start(Context context){
        Intent intent = new Intent(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set by PermissionActivity_ViewBinding and passed to setupToolbar in initListener, so binding
     * must happen before initListener runs.
     */
    public AppBarLayout appbarlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setupToolbar(appbarlayout,"隐私和权限");
    }


}
