/*
 * Tests sign-in on the login screen by password and by SMS code, plus a restart with a stored
 * token. Users are created directly through the API, and the UI is then driven from the splash
 * screen. For code login, typeSentCode() reads the code from the server's record and waits for a
 * new one, so an older code is never typed.
 */
package com.obmelor.juwan.account;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.utils.DataHelper;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    /**
     * Starts from the splash screen with no stored session, so the splash is expected to hand over
     * to login.
     */
    static LoginActivity loginScreen() throws Exception {
        return next(launch(SplashActivity.class), LoginActivity.class);
    }

    /** Password login of a server user without an IM account makes it, signs in and reaches the feed; a restart with the stored token goes to main and uploads the position. */
    @Test
    public void passwordLoginThenRestartLandsOnMain() throws Exception {
        String phone = newPhone();
        // register() alone creates no IM account, so the password login itself must create one
        // before it signs in.
        BaseInfoModel me = register(phone, "abc123", null).user.baseInfo;
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone_2, phone);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login_2);
        MainActivity main = next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(me.id, UserDataManger.getInstance().getUserData().baseInfo.id);
        // The IM user name matches the server user id, which shows the app created and used an IM
        // account keyed by that id.
        assertEquals(me.id, JMessageClient.getMyInfo().getUserName());
        assertTrue(await(() -> !main.nearbyFragment.adapter.getData().isEmpty()));

        // A fresh GPS fix is set as the last known location and the provider is enabled before the
        // restart, so main has a position to upload.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The token from the password login is still stored, so the splash goes to main without
        // passing through login.
        SplashActivity splash = launch(SplashActivity.class);
        started(splash, MainActivity.class);

        // another user 1.1 km north sees this one at the uploaded position
        registered(newPhone(), "abc123", true);
        // The search runs under the second user's token, stored so that api() requests carry it.
        DataHelper.saveToken(RuntimeEnvironment.getApplication(), lastToken);
        SearchUserQuery query = new SearchUserQuery();
        // 0.01 degrees of latitude north of 30.27, 120.15 is about 1112 metres, so the first user
        // is expected within 20 metres of that distance.
        query.typeInfo = new String[]{"30.28", "120.15"};
        // Retried until the position uploaded after the restart has reached the server.
        assertTrue(await(() -> {
            for (NearByResponse r : api().searchUser(new BaseRequest<>(query)).blockingFirst().getData())
                if (me.id.equals(r.id)) return Math.abs(r.distance - 1112) < 20;
            return false;
        }));
    }

    /** An empty field and a wrong password are reported, and login stays open. */
    @Test
    public void emptyFieldAndWrongPasswordAreReported() throws Exception {
        String phone = newPhone();
        registered(phone, "abc123", true);
        LoginActivity login = loginScreen();
        click(login, R.id.btn_login_2);
        // The phone is checked before the password, so the first click reports the empty phone and
        // the second click, with a phone typed, reports the empty password.
        assertTrue(shown(login, "手机号码不能为空哦!"));
        type(login, R.id.et_phone_2, phone);
        click(login, R.id.btn_login_2);
        assertTrue(shown(login, "密码不能为空哦"));
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login_2);
        // showedToast finds the text among all toasts shown, not only the latest one.
        assertTrue(await(() -> ShadowToast.showedToast("密码错误")));
        assertFalse(login.isFinishing());
    }

    /** The phone-code page asks a code, counts down, and logs in with it. */
    @Test
    public void phoneCodeLoginReachesMain() throws Exception {
        String phone = newPhone();
        registered(phone, "abc123", true);
        LoginActivity login = loginScreen();
        typeSentCode(login, phone);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        // Button text that starts with this prefix shows the resend countdown is running.
        assertTrue(await(() -> ((TextView) login.findViewById(R.id.btn_getCode)).getText().toString().startsWith("剩余")));
        click(login, R.id.btn_login);
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** A phone-code login that the IM refuses (no IM account) is told, and login stays open. */
    @Test
    public void phoneCodeLoginRefusedByImIsTold() throws Exception {
        String phone = newPhone();
        // Without the IM account that registered() would create, the IM refuses the sign-in even
        // after the server accepts the code.
        register(phone, "abc123", null);
        LoginActivity login = loginScreen();
        typeSentCode(login, phone);
        click(login, R.id.btn_login);
        assertTrue(shown(login, "登录失败，请检查网络是否已经连接"));
        assertFalse(login.isFinishing());
    }

    /** On the phone-code page, asks a code for phone and types the one the stand-in sent. */
    static void typeSentCode(LoginActivity login, String phone) {
        click(login, R.id.tv_switch_login);
        type(login, R.id.et_phone, phone);
        // The code already on record is noted first, so the wait yields null until a different
        // code is recorded and a stale code is never typed.
        String old = StubServer.lastCode(phone);
        click(login, R.id.btn_getCode);
        type(login, R.id.et_code, await(() -> old.equals(StubServer.lastCode(phone)) ? null : StubServer.lastCode(phone)));
    }
}
