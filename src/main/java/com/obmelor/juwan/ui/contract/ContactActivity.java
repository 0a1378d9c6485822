/*
 * Shows the contact screen from layout activity_contact, whose only set-up is a titled toolbar.
 * start() launches it from any Context. getLayoutId, initView and initListener are overrides of
 * BaseActivity that supply the layout, set the toolbar and request injection.
 */
package com.obmelor.juwan.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

public class ContactActivity extends BaseActivity implements IBaseActivity {

    /**
     * Assigned by ContactActivity_ViewBinding from R.id.appbarlayout and set back to null by its
     * unbind().
     */
    public AppBarLayout appbarlayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView() {
        // The title string reads "Contact us".
        setupToolbar(appbarlayout, "联系我们");
    }

    @Override
    public void initListener() {
        // Injection is requested from the application's activity component.
        App.getInstance().getActivityComponent().inject(this);
    }

}
