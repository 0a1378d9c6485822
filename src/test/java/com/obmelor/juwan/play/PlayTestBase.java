/*
 * Shared helpers for the play-area Robolectric tests, built on AppTestBase's register, login,
 * coins, api, await and idle. Accounts pass as one "phone/password" string from newUser to
 * loginAs, which also stores the coin balance in UserDataManger the way a session needs it.
 * Screens are searched by text: waitText and clickText force a layout and drain the looper inside
 * await until the text is found. The dialog helpers act on the latest dialog that ShadowDialog
 * recorded, and returnResult completes the result round trip that Robolectric leaves to the test.
 */
package com.obmelor.juwan.play;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmelor.juwan.AppTestBase;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetInterestListQuery;
import com.obmelor.juwan.data.response.GetGameResponse;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the play-area tests: users on the backend stand-in, the game table, and finding
 * what the screen shows by its text.
 */
public abstract class PlayTestBase extends AppTestBase {

    /** Registers a fresh phone user (gender 0, no coins); returns "phone/password". */
    static String newUser() {
        String phone = newPhone();
        register(phone, "secret1", null);
        return phone + "/secret1";
    }

    /** Logs in as "phone/password" and keeps the session as the app does; returns the user id. */
    static String loginAs(String account) {
        String[] parts = account.split("/");
        // Only the user id is taken from the login response; the coin count comes from a separate
        // lookup.
        String id = login(parts[0], parts[1]).user.baseInfo.id;
        // Screens read coins from UserDataManger, so the balance must be set before any activity
        // starts.
        UserDataManger.getInstance().setUserCoin(coins(id));
        return id;
    }

    /** Fills the game table from /getInterestList through GameUtils, as the splash screen does. */
    static void loadGames() throws Exception {
        // The response data arrives encoded; Utils.decode turns it into JSON before Gson maps it.
        String data = api().getInterestList(new BaseRequest<>(new GetInterestListQuery()))
                .compose(RxUtils.handleResult()).blockingFirst();
        GameUtils.sortGames(RuntimeEnvironment.getApplication(), new Gson().fromJson(Utils.decode(data), GetGameResponse.class));
        // The table fills asynchronously, so the helper waits until more than eight games are
        // stored.
        await(() -> JWDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameDao().getAllGames().size() > 8);
    }

    /**
     * Matches by substring and only on shown views, so hidden rows never count; the tree is
     * searched depth-first and the first hit wins.
     */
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
            // requestLayout followed by idle creates the list rows bound since the last pass, so
            // they can be searched.
            root.requestLayout();
            idle();
            return findText(root, text);
        });
    }

    /** Clicks what shows text: the view itself or the nearest parent with a click listener. */
    static void clickText(View root, String text) throws Exception {
        View v = await(() -> {
            root.requestLayout();
            idle();
            return findText(root, text);
        });
        // Text views inside list rows usually have no listener of their own, so the climb stops at
        // the first ancestor that has one; if none does, the root is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void clickText(Activity activity, String text) throws Exception {
        clickText(activity.getWindow().getDecorView(), text);
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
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
        // Passes the callee's result code and intent to the caller's result handling, matched to
        // the intent it started.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
