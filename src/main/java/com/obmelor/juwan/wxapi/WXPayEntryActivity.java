/*
 * Receives WeChat Pay replies: on create, re-launch or activity result the intent goes through the
 * app's WeChat API, which calls onResp. Only pay-type replies are forwarded, as their error code,
 * to PayManger.dispatchResult, after which the activity finishes.
 */
package com.obmelor.juwan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obmelor.juwan.App;
import com.obmelor.juwan.paymanger.PayManger;
import com.obmelor.juwan.utils.LogHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.getInstance().getWxApi().handleIntent(data, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getInstance().getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogHelper.e(baseResp.errCode + "baseResp.errCode");
        // Other reply types are only logged and leave the activity open; if
        // PayManger.getInstance() returns null, the result is dropped and the activity also stays
        // open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            if (PayManger.getInstance() != null) {
                PayManger.getInstance().dispatchResult(baseResp.errCode);
                finish();
            }
        }
    }
}
