/*
 * Lets the user type a custom entry name and returns it to the caller with result code 112 under
 * "trade_custom_name", which TradeActivity's add callback reads. Cancel closes the screen without
 * setting a result.
 */
package com.obmelor.juwan.ui.trade;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

public class TradeCustomActivity extends BaseActivity implements IBaseActivity {

    public String mTitle;
    public TextView tvTitle;
    public TextView tvCancel;
    public TextView tvSave;

    public EditText etTrade;
    public String customText;

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("trade_title");
        // The title extra is optional; without it the layout's own title text stays.
        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so text made only of spaces counts as empty and is refused
                // with a toast.
                customText = etTrade.getText().toString().trim();
                if (TextUtils.isEmpty(customText)) {
                    showToastMessage("不能为空");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("trade_custom_name", customText);
                    // The result is set before finish so that the caller receives it.
                    setResult(112, intent);

                    showToastMessage("保存成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_custom;
    }

}
