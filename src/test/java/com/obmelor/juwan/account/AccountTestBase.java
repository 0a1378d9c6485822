package com.obmelor.juwan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.App;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.utils.DataHelper;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Drives the account screens as a user does: type, click, follow the screen that opens. */
public abstract class AccountTestBase {

    @Before
    public void setUpServer() {
        StubServer.start();
        // the preferences handle of a previous test's application would carry its login over
        DataHelper.configPrefs = null;
    }

    static ApiService api() {
        return App.getInstance().createApiComponent().getApiService();
    }

    /** The session token of the last user made by registered(). */
    static String lastToken;

    /** A user on the server with this phone and password, its profile complete when asked. */
    static BaseInfoModel registered(String phone, String password, boolean complete) {
        return registered(phone, password, complete, null);
    }

    /** As above; with an openId, a WeChat user as BindingPhonePresenter registers one. */
    static BaseInfoModel registered(String phone, String password, boolean complete, String openId) {
        GetCodeQuery code = new GetCodeQuery();
        code.phone = phone;
        code.signIndex = 5;
        api().getCode(new BaseRequest<>(code)).blockingFirst();
        UserRegisterQuery query = new UserRegisterQuery();
        query.user = new UserRegisterQuery.UserBean();
        query.user.phone = phone;
        query.user.password = password;
        query.user.regisType = openId == null ? "phone" : "wechat";
        query.user.account = openId;
        query.verificationCode = StubServer.lastCode(phone);
        RegisterSuccModel model = new Gson().fromJson(Utils.encrypt(api().register(new BaseRequest<>(query)).blockingFirst().getData()), RegisterSuccModel.class);
        BaseInfoModel base = model.user.baseInfo;
        lastToken = model.token;
        // as RegisterPresenter does, the IM account is the user id
        JMessageClient.register(base.id, base.id, null);
        if (complete) {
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
        return next(launch(SplashActivity.class), MainActivity.class);
    }

    static String newPhone() {
        return ("137" + System.nanoTime()).substring(0, 11);
    }

    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Waits until activity starts this screen (passing over others it starts) and gives its intent. */
    static Intent started(Activity from, Class<?> expected) throws Exception {
        return await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    /** Waits for the screen that activity starts and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** True once a toast or a snackbar with this text is shown. */
    static boolean shown(Activity a, String text) throws Exception {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) || hasText(a.getWindow().getDecorView(), text));
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
