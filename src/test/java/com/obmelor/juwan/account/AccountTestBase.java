/*
 * Shared helpers for account tests that create users directly through the API and then hand over
 * to the UI. registered() makes a server user, registers an IM account named by its id, and can
 * fill in the profile under a token held only for that call. signedIn() stores that user's session
 * and local user data, then starts from the splash screen. shown() waits until a message appears
 * as a toast or as text on screen.
 */
package com.obmelor.juwan.account;

import android.app.Activity;

import com.obmelor.juwan.App;
import com.obmelor.juwan.AppTestBase;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.utils.DataHelper;

import cn.jpush.im.android.api.JMessageClient;

import org.robolectric.shadows.ShadowToast;

/** Drives the account screens as a user does: type, click, follow the screen that opens. */
public abstract class AccountTestBase extends AppTestBase {

    /** The session token of the last user made by registered(). */
    static String lastToken;

    /** A user on the server with this phone and password, its profile complete when asked. */
    static BaseInfoModel registered(String phone, String password, boolean complete) {
        return registered(phone, password, complete, null);
    }

    /** As above; with an openId, a WeChat user as BindingPhonePresenter registers one. */
    static BaseInfoModel registered(String phone, String password, boolean complete, String openId) {
        RegisterSuccModel model = register(phone, password, openId);
        BaseInfoModel base = model.user.baseInfo;
        // Kept so callers can later act as this user, since the profile step below removes the
        // stored token again.
        lastToken = model.token;
        // as RegisterPresenter does, the IM account is the user id
        JMessageClient.register(base.id, base.id, null);
        if (complete) {
            // The profile update needs a session, so the token is saved only for this call and
            // cleared right after. The nickname uses the phone's digits from index 7 on, so a
            // phone 12345678901 gives u8901.
            DataHelper.saveToken(App.getInstance(), model.token);
            base.nickname = "u" + phone.substring(7);
            base.headImage = "http://images.example/" + base.id + ".jpg";
            base.birthDate = 631152000L;
            api().updateUserBaseInfo(new BaseRequest<>(base)).blockingFirst();
            DataHelper.clearToken(App.getInstance());
        }
        return base;
    }

    /** A complete user whose session is stored, as a past login left it; the app is started from the launcher. */
    static MainActivity signedIn(String phone, String password) throws Exception {
        BaseInfoModel base = registered(phone, password, true);
        DataHelper.saveToken(App.getInstance(), lastToken);
        UserInfoModel user = new UserInfoModel();
        user.baseInfo = base;
        UserDataManger.getInstance().setUserData(user);
        // With the token and user data already stored, the splash screen is expected to open
        // MainActivity rather than login.
        return next(launch(SplashActivity.class), MainActivity.class);
    }

    /** True once a toast or a snackbar with this text is shown. */
    static boolean shown(Activity a, String text) throws Exception {
        // Toasts are matched on the latest text only; snackbars are found by searching the
        // window's view tree.
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) || findText(a.getWindow().getDecorView(), text) != null);
    }
}
