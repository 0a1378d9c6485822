/*
 * Gold shop screen where the user picks one of five recharge amounts and goes on to payment.
 * initView clears every selection and gives each option layout a fixed amount for selectAmount.
 * selectAmount stores that amount and highlights only the matching layout. The recharge button
 * checks selectedAmount and either shows a toast or opens PayActivity with it. The view fields
 * must be bound by GoldShopActivity_ViewBinding before initView runs, and presenter is injected in
 * initListener.
 */
package com.obmelor.juwan.ui.goldshop;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.goldshop.contract.GoldShopContract;
import com.obmelor.juwan.ui.goldshop.presenter.GoldShopPresenter;
import com.obmelor.juwan.ui.pay.PayActivity;

/**
 * 金币商城
 */
public class GoldShopActivity extends BaseActivity implements IBaseMvpActivity<GoldShopPresenter>, GoldShopContract.View {

    public GoldShopPresenter presenter;


    public LinearLayout gold300Layout;
    public LinearLayout gold120Layout;
    public LinearLayout gold50Layout;
    public LinearLayout gold20Layout;
    public LinearLayout gold10Layout;
    public AppCompatButton btnGoRecharge;

    /**
     * -1 means nothing is chosen; the click handlers only ever assign 5, 10, 20, 50 or 100.
     */
    public int selectedAmount = -1;
    public AppBarLayout appbarlayout;


    @Override
    public GoldShopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_shop;
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initView() {

        setupToolbar(appbarlayout,"金币商城");

        resetSelection();

        // Each option passes its own amount: gold10Layout 5, gold20Layout 10, gold50Layout 20,
        // gold120Layout 50, gold300Layout 100. The switch in selectAmount must use the same pairs
        // to highlight the tapped layout.
        gold10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAmount(5);
            }
        });

        gold20Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAmount(10);
            }
        });

        gold50Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAmount(20);

            }
        });

        gold120Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAmount(50);

            }
        });

        gold300Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAmount(100);

            }
        });

        btnGoRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 5 is the smallest option, so any pick passes this check; with no tap, -1 < 5 and
                // the toast is shown.
                if (selectedAmount<5){
                    showToastMessage("请选择需要充值的金币数量");
                }else {
                    PayActivity.start(GoldShopActivity.this,selectedAmount);
                }
            }
        });
    }


    /**
     * 重置按钮选择状态
     */
    public final void resetSelection() {
        // All five are cleared so that at most one option shows as selected once selectAmount
        // marks its own.
        gold10Layout.setSelected(false);
        gold20Layout.setSelected(false);
        gold50Layout.setSelected(false);
        gold120Layout.setSelected(false);
        gold300Layout.setSelected(false);
    }

    /**
     * 选择充值金额
     * @param amount 充值数目
     */
    public final void selectAmount(int amount) {
        // Stored before the switch; for example, selectAmount(50) sets 50, clears all five
        // layouts, then selects gold120Layout.
        selectedAmount = amount;

        switch (selectedAmount){
            case 5:
                resetSelection();
                gold10Layout.setSelected(true);
                break;
            case 10:
                resetSelection();
                gold20Layout.setSelected(true);
                break;
            case 20:
                resetSelection();
                gold50Layout.setSelected(true);
                break;
            case 50:
                resetSelection();
                gold120Layout.setSelected(true);
                break;
            case 100:
                resetSelection();
                gold300Layout.setSelected(true);
                break;
        }
    }


    /**
     * 商城页面入口
     */
    public static void start(Context context){
        // No extras are added, so the screen always opens with nothing selected.
        Intent intent = new Intent(context,GoldShopActivity.class);

        context.startActivity(intent);
    }
}
