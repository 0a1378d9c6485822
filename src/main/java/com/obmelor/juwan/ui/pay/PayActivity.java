/*
 * Shows the recharge screen. start passes an amount in the recharge_type extra, and initView maps
 * it to the price and coin labels. The two payment rows set payType to 1101 or 1102 and flip their
 * check icons. The confirm button hands payType and rechargeType to the injected PayPresenter only
 * when a row has been picked and an amount was supplied; otherwise it shows a toast.
 */
package com.obmelor.juwan.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.pay.contract.PayContract;
import com.obmelor.juwan.ui.pay.presenter.PayPresenter;

public class PayActivity extends BaseActivity implements IBaseMvpActivity<PayPresenter>,PayContract.View {
    public AppBarLayout appbarlayout;
    public ImageView icPayIcon;
    public TextView tvPayValueText;
    public TextView tvCoinValue;
    public ImageView ivSelectWx;
    public RelativeLayout layoutPayWx;
    public ImageView ivSelectAli;
    public RelativeLayout  layoutPayAli;
    public AppCompatButton btnPayConfirm;


    /**
     * Amount passed in by start. -1 means no extra was given, which makes confirm show an error
     * toast instead of recharging.
     */
    public int rechargeType = -1;
    public boolean paySelected;

    @Override public int getLayoutId() {
        return R.layout.activity_pay;
    }
    public PayPresenter presenter;
    @Override  public PayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "支付");
        // Only 5, 10, 20, 50 and 100 get labels; for example, 20 shows 20.00元 and 50 coins. Any
        // other value keeps the layout's own labels but still passes the -1 check at confirm.
        rechargeType = getIntent().getIntExtra("recharge_type",-1);
        if(rechargeType != -1){
            switch (rechargeType){
                case 5:
                    tvPayValueText.setText("5.00元");
                    tvCoinValue.setText("充值10金币");
                    break;
                case 10:
                    tvPayValueText.setText("10.00元");
                    tvCoinValue.setText("充值20金币");
                    break;
                case 20:
                    tvPayValueText.setText("20.00元");
                    tvCoinValue.setText("充值50金币");
                    break;
                case 50:
                    tvPayValueText.setText("50.00元");
                    tvCoinValue.setText("充值120金币");
                    break;
                case 100:
                    tvPayValueText.setText("100.00元");
                    tvCoinValue.setText("充值300金币");
                    break;
            }
        }

        layoutPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(1102);
                paySelected = true;
            }
        });

        layoutPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(1101);
                paySelected = true;
            }
        });

        btnPayConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row listeners always set paySelected and payType together, so either test
                // alone shows that a row was picked through them.
                if(paySelected || payType != -1){
                    if(rechargeType != -1) {
                        presenter.recharge(payType,rechargeType);
                    }else {
                        showToastMessage("充值信息错误");
                    }

                }else {
                    showToastMessage("请选择支付方式");
                }

            }
        });
    }

    @Override
    public void initListener() {
        // presenter stays null until this inject call fills it, and the confirm button uses it, so
        // this must run before confirm is tapped.
        App.getInstance().getActivityComponent().inject(this);
    }

    public int  payType = -1;

    public void setType(int payType) {
        this.payType = payType;
        // 1101 checks the Wx row; every other value, including 1102, checks the Ali row.
        if(this.payType == 1101){
            ivSelectAli.setVisibility(View.GONE);
            ivSelectWx.setVisibility(View.VISIBLE);
        }else {
            ivSelectAli.setVisibility(View.VISIBLE);
            ivSelectWx.setVisibility(View.GONE);
        }
    }

    /**
     * 启动支付界面
     * @param context
     */
    public static void start(Context context,int rechargeType) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("recharge_type",rechargeType);
        context.startActivity(intent);
    }

}
