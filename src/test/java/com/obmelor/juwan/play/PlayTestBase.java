package com.obmelor.juwan.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmelor.juwan.App;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.SelectGamesManger;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.GetInterestListQuery;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the play-area tests: users on the backend stand-in, the game table, waiting on
 * the main looper, and finding what the screen shows by its text.
 */
public abstract class PlayTestBase {

    @Before
    public void startServer() {
        StubServer.start();
        // A fresh process starts with no picked games (this list outlives Robolectric's app).
        SelectGamesManger.getInstance().gameModels.clear();
        // a fresh process opens its own database and preferences (these handles outlive Robolectric's app)
        JWDatabase.instance = null;
        DataHelper.configPrefs = null;
    }

    static ApiService api() {
        return App.getInstance().createApiComponent().getApiService();
    }

    /** Runs the main looper until value gives something other than null or false. */
    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** Registers a fresh phone user (gender 0, no coins); returns "phone/password". */
    static String newUser() {
        String phone = ("1397" + System.nanoTime()).substring(0, 11);
        GetCodeQuery code = new GetCodeQuery();
        code.phone = phone;
        code.signIndex = 5;
        api().getCode(new BaseRequest<>(code)).blockingFirst();
        UserRegisterQuery query = new UserRegisterQuery();
        query.user = new UserRegisterQuery.UserBean();
        query.user.phone = phone;
        query.user.password = "secret1";
        query.user.regisType = "phone";
        query.verificationCode = StubServer.lastCode(phone);
        BaseResponse<String> answer = api().register(new BaseRequest<>(query)).blockingFirst();
        assertTrue(answer.getMsg(), answer.isSuccessful());
        return phone + "/secret1";
    }

    /** Logs in as "phone/password" and keeps the session as the app does; returns the user id. */
    static String loginAs(String account) {
        String[] parts = account.split("/");
        LoginQuery query = new LoginQuery();
        query.user.account = parts[0];
        query.user.password = parts[1];
        BaseResponse<String> answer = api().login(new BaseRequest<>(query)).blockingFirst();
        assertTrue(answer.getMsg(), answer.isSuccessful());
        RegisterSuccModel model = new Gson().fromJson(Utils.encrypt(answer.getData()), RegisterSuccModel.class);
        UserDataManger.getInstance().setToken(model.token);
        UserDataManger.getInstance().setUserData(model.user);
        String coins = api().getUserCoin(new BaseRequest<>(new GetUserCoinQuery(model.user.baseInfo.id)))
                .compose(RxUtils.handleResult()).blockingFirst();
        UserDataManger.getInstance().setUserCoin(Integer.parseInt(Utils.encrypt(coins)));
        return model.user.baseInfo.id;
    }

    /** Fills the game table from /getInterestList through GameUtils, as the splash screen does. */
    static void loadGames() throws Exception {
        String data = api().getInterestList(new BaseRequest<>(new GetInterestListQuery()))
                .compose(RxUtils.handleResult()).blockingFirst();
        GameUtils.sortGames(RuntimeEnvironment.getApplication(), new Gson().fromJson(Utils.encrypt(data), GetGameResponse.class));
        await(() -> JWDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameDao().getAllGames().size() > 8);
    }

    static View findText(View root, String text) {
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

    static boolean showsText(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until a view showing exactly text is on screen (laying the window out again). */
    static View waitText(Activity activity, String text) throws Exception {
        return await(() -> {
            View root = activity.getWindow().getDecorView();
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            return findText(root, text);
        });
    }

    /** Clicks what shows text: the view itself or the nearest parent with a click listener. */
    static void clickText(View root, String text) throws Exception {
        View v = await(() -> {
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            return findText(root, text);
        });
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void clickText(Activity activity, String text) throws Exception {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** Picks row which of the latest list dialog. */
    static void chooseDialogItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;

    /** Hands the result callee set back to caller, the way the system returns it. */
    static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
