/*
 * Tests WeChat sign-in by passing WXEntryActivity a successful SendAuth response, as the WeChat
 * app would return it. The tests expect the openId to be wx followed by the auth code. The code
 * chosen therefore decides whether the user is new or already registered, and in the last test the
 * login request is made to fail.
 */
package com.obmelor.juwan.account;

import android.content.Intent;

import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.weixin.WXUserModel;
import com.obmelor.juwan.network.NetWorkManger;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.bindingphone.BindingPhoneActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest extends AccountTestBase {

    /** WeChat's answer for a new user leads to binding a phone, then to the profile screen. */
    @Test
    public void newWeChatUserBindsPhoneThenImproves() throws Exception {
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A code built from nanoTime is unique, so its openId matches no existing user.
        resp.code = "c" + System.nanoTime();
        entry.onResp(resp);

        BindingPhoneActivity bind = next(entry, BindingPhoneActivity.class);
        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_getCode);
        // A brand-new phone has no earlier code, so the first one recorded is the code just sent.
        type(bind, R.id.et_code, await(() -> StubServer.lastCode(phone)));
        click(bind, R.id.btn_confirm);

        Intent improve = started(bind, ImproveActivity.class);
        String openId = "wx" + resp.code;
        // The WeChat profile reaches the profile screen in the weixin_user_info extra, carrying
        // the openId derived from the code.
        assertEquals(openId, ((WXUserModel) improve.getSerializableExtra("weixin_user_info")).getOpenid());
        // Binding stores the local user with the bound phone before the profile screen opens.
        assertEquals(phone, UserDataManger.getInstance().getUserData().baseInfo.phone);
        assertTrue(bind.isFinishing());
    }

    /** A known WeChat user with a complete profile reaches main, and the login screen closes. */
    @Test
    public void knownWeChatUserReachesMain() throws Exception {
        String code = "k" + System.nanoTime();
        // The user is registered with the openId this code will produce and with a complete
        // profile, so WeChat login can go straight to main.
        registered(newPhone(), "wx" + code, true, "wx" + code);
        LoginActivity login = next(launch(SplashActivity.class), LoginActivity.class);
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        started(entry, MainActivity.class);
        // Login closes asynchronously, so the test waits for it to be finishing.
        assertTrue(await(login::isFinishing));
    }

    /** When the login request after WeChat's answer gets no network, it is told and the entry closes. */
    @Test
    public void weChatLoginWithoutNetworkCloses() throws Exception {
        // The original client is kept and restored in finally, so later tests get working requests
        // again.
        OkHttpClient client = NetWorkManger.getInstance().createOkHttpClient();
        NetWorkManger.getInstance().okHttpClient = client.newBuilder().addInterceptor(chain -> {
            // Only requests to /login fail, the way a lost connection would; requests to every
            // other path still go through.
            if (chain.request().url().encodedPath().equals("/login")) throw new IOException("no network");
            return chain.proceed(chain.request());
        }).build();
        try {
            WXEntryActivity entry = launch(WXEntryActivity.class);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "n" + System.nanoTime();
            entry.onResp(resp);
            assertTrue(shown(entry, "网络异常，请重新登录"));
            assertTrue(entry.isFinishing());
            // The loading dialog must be dismissed on this failure as well.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            NetWorkManger.getInstance().okHttpClient = client;
        }
    }
}
