package com.obmelor.juwan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.utils.DataHelper;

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
