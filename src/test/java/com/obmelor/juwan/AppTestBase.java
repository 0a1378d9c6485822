/*
 * Shared setup and helpers for Robolectric tests that run the app against StubServer or a
 * JuwanServer. Before each test it resets the static handles (preferences, database, user manager,
 * picked games) so the test sees a new process. After each test it restarts the computation
 * scheduler and drains the main looper. The helpers poll the main looper while answers arrive on
 * other threads, drive screens, and create and sign in users directly through the app's
 * ApiService.
 */
package com.obmelor.juwan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmelor.juwan.data.SelectGamesManger;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.stub.server.JuwanServer;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the backend stand-in: each test starts as a fresh
 * process, and the steps shared by all areas (waiting on the main looper, driving screens, users
 * on the stand-in) are here.
 */
public abstract class AppTestBase {
    /**
     * The server started for this test when ownServer() is true, otherwise null; sharedServer uses
     * that null to tell there is nothing to undo.
     */
    private JuwanServer fresh;
    /**
     * The juwan.server value from before this test switched it; sharedServer puts it back.
     */
    private String shared;

    @Before
    public void freshProcess() throws Exception {
        StubServer.start();
        // A fresh process opens its own preferences and database, and has no user or picked games
        // (these handles outlive Robolectric's application).
        DataHelper.configPrefs = null;
        JWDatabase.instance = null;
        UserDataManger.mInstance = null;
        SelectGamesManger.getInstance().gameModels.clear();
        if (ownServer()) {
            shared = System.getProperty("juwan.server");
            fresh = JuwanServer.start(0);
            // Its url replaces juwan.server for the rest of the test.
            System.setProperty("juwan.server", fresh.url());
        }
    }

    /** True for a test that needs the seed data as loaded, whatever other tests did on the shared stand-in. */
    protected boolean ownServer() {
        return false;
    }

    /** As the process ends: timers still running (the code screens' countdowns) stop, and answers on their way are taken in. */
    @After
    public void endProcess() throws Exception {
        // Shutting the scheduler down cancels its pending work; start brings it back for the next
        // test in the same JVM.
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
        settle();
    }

    /** Runs the main looper a few times, so that answers already on their way are taken in. */
    public static void settle() throws InterruptedException {
        // Three rounds of a 30 ms sleep followed by a looper drain, about 90 ms in all, so answers
        // that land between rounds are also handled.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30);
            idle();
        }
    }

    @After
    public void sharedServer() {
        if (fresh != null) {
            System.setProperty("juwan.server", shared);
            fresh.stop();
        }
    }

    /** A picture no load has read yet, so it comes in from the image loader's own threads. */
    public static String freshPicture() throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        // Copies a drawable from the project's resources into a new temp file, so the path is one
        // no earlier load has read.
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/mipmap-xhdpi/bg_example.png"), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file.getAbsolutePath();
    }

    /** Gives image loads on their way time to arrive. */
    public static void lateLoads() throws InterruptedException {
        // Ten settle rounds, so about 900 ms or more.
        for (int i = 0; i < 10; i++) {
            settle();
        }
    }

    public static ApiService api() {
        return App.getInstance().createApiComponent().getApiService();
    }

    public static void idle() {
        // Runs the main looper's due tasks on the test thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until value gives something other than null or false (the app answers on other threads). */
    public static <T> T await(Callable<T> value) {
        try {
            // Polls every 20 ms for up to 15 s and drains the looper before each check.
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
                T v = value.call();
                // Both null and Boolean.FALSE mean "not yet", so a Callable can return a boolean
                // condition directly.
                if (v != null && !Boolean.FALSE.equals(v)) {
                    return v;
                }
            }
        } catch (RuntimeException | Error e) {
            // Assertion failures and runtime errors from the check pass through unchanged; checked
            // exceptions, including an interrupted sleep, become AssertionError.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Waits until activity starts this screen (passing over others it starts) and gives its intent. */
    public static Intent started(Activity from, Class<?> expected) {
        return await(() -> {
            // Each call takes the next started intent off the shadow's queue, so intents for other
            // screens are used up and lost while waiting.
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
    }

    /** Waits for the screen that activity starts and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The new screen gets the started intent, so it sees the extras its caller put there.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The shown view whose text is exactly text, or null. */
    public static View findText(View root, String text) {
        // Searches depth-first, parent before children, and returns the first match. The text must
        // match exactly and the view must be shown, so hidden copies are passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and gives the item view at position. */
    public static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 480 by 4000 px, so the RecyclerView binds rows without
        // a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long lastPhone;

    /** A phone number no user on the stand-in has yet. */
    public static synchronized String newPhone() {
        // Keeps numbers strictly increasing even within one millisecond: two calls at time t give
        // t and t+1.
        lastPhone = Math.max(lastPhone + 1, System.currentTimeMillis());
        // Keeps the last eight decimal digits, zero-padded, after a fixed prefix, giving 11
        // digits; a remainder of 123 gives "13700000123".
        return "137" + String.format("%08d", lastPhone % 100000000);
    }

    /** Registers this phone on the server with the code it sent; with an openId, a WeChat user as BindingPhonePresenter registers one. */
    public static RegisterSuccModel register(String phone, String password, String openId) {
        GetCodeQuery code = new GetCodeQuery();
        code.phone = phone;
        code.signIndex = 5;
        // The code request must succeed first, because StubServer.lastCode reads the code sent to
        // this phone.
        assertTrue(api().getCode(new BaseRequest<>(code)).blockingFirst().isSuccessful());
        UserRegisterQuery query = new UserRegisterQuery();
        query.user = new UserRegisterQuery.UserBean();
        query.user.phone = phone;
        query.user.password = password;
        // A WeChat registration stores the openId as the account; a phone registration leaves the
        // account null.
        query.user.regisType = openId == null ? "phone" : "wechat";
        query.user.account = openId;
        query.verificationCode = StubServer.lastCode(phone);
        BaseResponse<String> answer = api().register(new BaseRequest<>(query)).blockingFirst();
        assertTrue(answer.getMsg(), answer.isSuccessful());
        // Utils.decode decodes the data field before Gson parses it.
        return new Gson().fromJson(Utils.decode(answer.getData()), RegisterSuccModel.class);
    }

    /** Session tokens by user id, as login() got them. */
    public static final Map<String, String> tokens = new HashMap<>();

    /** Logs in on the server and keeps the session (token, cached user) as the app does. */
    public static RegisterSuccModel login(String phone, String password) {
        LoginQuery query = new LoginQuery();
        query.user.account = phone;
        query.user.password = password;
        BaseResponse<String> answer = api().login(new BaseRequest<>(query)).blockingFirst();
        assertTrue(answer.getMsg(), answer.isSuccessful());
        RegisterSuccModel model = new Gson().fromJson(Utils.decode(answer.getData()), RegisterSuccModel.class);
        // The token and user go into UserDataManger, and tokens keeps the token under the user's
        // id.
        UserDataManger.getInstance().setToken(model.token);
        UserDataManger.getInstance().setUserData(model.user);
        tokens.put(model.user.baseInfo.id, model.token);
        return model;
    }

    /** Signs in on the IM as the app does: user name = password = server user id. */
    public static void imLogin(String id) {
        // Logs out any earlier IM user first. With null callbacks the register result is not
        // checked, so an id that is already registered still goes on to login.
        JMessageClient.logout();
        JMessageClient.register(id, id, null);
        JMessageClient.login(id, id, null);
        idle();
    }

    /** The profile the server returns for this user. */
    public static UserInfoModel profile(String id) {
        BaseResponse<String> answer = api().getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery(id))).blockingFirst();
        // Decodes the data field before Gson parses it, the same as register and login do.
        return new Gson().fromJson(Utils.decode(answer.getData()), UserInfoModel.class);
    }

    /** The coins the server holds for this user. */
    public static int coins(String id) {
        // handleResult unwraps the response; the payload is then decoded and parsed as the coin
        // count.
        return Integer.parseInt(Utils.decode(api().getUserCoin(new BaseRequest<>(new GetUserCoinQuery(id)))
                .compose(RxUtils.handleResult()).blockingFirst()));
    }
}
