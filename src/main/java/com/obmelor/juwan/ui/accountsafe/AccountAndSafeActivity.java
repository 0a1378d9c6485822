/*
 * Shows the account-and-security screen: start launches it with a plain Intent, initView sets the
 * toolbar title and the stored phone number and wires the modify-password row to
 * ForgetPasswordActivity, and initListener performs the activity's injection. The view fields are
 * set by AccountAndSafeActivity_ViewBinding, so initView relies on them being bound first.
 */
package com.obmelor.juwan.ui.accountsafe;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity;

public class AccountAndSafeActivity extends BaseActivity implements IBaseActivity
{

    public AppBarLayout appbarlayout;
    public RelativeLayout layoutPhone;
    public RelativeLayout layoutModifyPwd;
    public TextView tvPhone;

    /**
     * 账号和安全界面
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context,AccountAndSafeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void initView()
    {

        setupToolbar(appbarlayout,"账号和安全");
        // Reads the phone from the user data held by UserDataManger; the string concatenation
        // turns the value into text, so a null phone shows as the word null.
        tvPhone.setText(UserDataManger.getInstance().getUserData().baseInfo.phone+"");
        layoutModifyPwd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               ForgetPasswordActivity.start(AccountAndSafeActivity.this);
            }
        });
    }

    @Override
    public void initListener()
    {
        App.getInstance().getActivityComponent().inject(this);
    }

}
