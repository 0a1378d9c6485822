/*
 * Runs the wallet screen: it shows the user's gold count and opens GoldShopActivity from the
 * recharge button. initListener fills presenter through the activity component. onResume then asks
 * the presenter to load the balance, and the presenter reports back through showGoldReserve. The
 * views come from activity_mywallet_man_layout.
 */
package com.obmelor.juwan.ui.mywallet;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.mywallet.contract.MyWalletContract;
import com.obmelor.juwan.ui.mywallet.presenter.MyWalletPresenter;
import com.obmelor.juwan.utils.LogHelper;

/**
 * 我的钱包界面
 */
public class MyWalletActivity extends BaseActivity implements IBaseMvpActivity<MyWalletPresenter>, MyWalletContract.View {

    public AppCompatButton btnRecharge;
    public MyWalletPresenter presenter;

    public AppBarLayout appbarlayout;
    public TextView tvGoldReserve;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    /**
     * Called by MyWalletPresenter.loadUserCoin once a decoded count is parsed; coin + "" turns the
     * int into text, so 120 shows as "120".
     */
    public void showGoldReserve(int coin) {
        tvGoldReserve.setText(coin + "");
    }

    @Override
    public void initView() {
        SetStatusBarColor(R.color.White);
        setupToolbar(appbarlayout, "我的钱包");

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldShopActivity.start(MyWalletActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        // Sets the presenter field, which onResume and getPresenter read, so this injection must
        // have run before either is used.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.e("获取金币");
        // Runs on every resume, so the balance is fetched again after returning from
        // GoldShopActivity.
        presenter.loadUserCoin();
    }

    @Override
    public MyWalletPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallet_man_layout;
    }
}
