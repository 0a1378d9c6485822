/*
 * Shows the result of a recharge. start puts an int recharge type into the intent, and initView
 * turns that type into an amount line and a gold line. The view fields are filled by
 * RechargeFinishActivity_ViewBinding, and the confirm button closes the screen.
 */
package com.obmelor.juwan.ui.rechargefinish;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

public class RechargeFinishActivity extends BaseActivity implements IBaseActivity {

    public TextView tvMoney;
    public TextView tvGold;
    public AppCompatButton btnConfirm;
    public AppBarLayout appbarlayout;

    /**
     * The recharge type doubles as the amount shown; for example, 20 produces "20.00元". The extra
     * key must match the one read in initView.
     */
    public static void start(Context context, int rechargeType) {
        Intent intent = new Intent(context, RechargeFinishActivity.class);
        intent.putExtra("recharge_type", rechargeType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "支付结果");
        // -1 is the default when the intent has no "recharge_type" extra.
        int rechargeType = getIntent().getIntExtra("recharge_type", -1);
        if (rechargeType != -1) {
            // Only 5, 10, 20, 50 and 100 set text. For example, 50 shows "50.00元" and the 120-gold
            // line. Any other value, including the -1 default, leaves both text views as the
            // layout defines them.
            switch (rechargeType) {
                case 5:
                    tvMoney.setText("5.00元");
                    tvGold.setText("充值10金币");
                    break;
                case 10:
                    tvMoney.setText("10.00元");
                    tvGold.setText("充值20金币");
                    break;
                case 20:
                    tvMoney.setText("20.00元");
                    tvGold.setText("充值50金币");
                    break;
                case 50:
                    tvMoney.setText("50.00元");
                    tvGold.setText("充值120金币");
                    break;
                case 100:
                    tvMoney.setText("100.00元");
                    tvGold.setText("充值300金币");
                    break;
            }
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen closes without setting any result for the caller.
                RechargeFinishActivity.this.finish();
            }
        });
    }

    @Override
    public void initListener() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.recharge_finish;
    }
}
