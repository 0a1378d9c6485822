/*
 * Exercises the main screen's bottom bar and its exit path. Both tests build a MainActivity for a
 * user created through MainTestBase. The first drives the tabs and the personal red dot through
 * EventBus codes. The second swaps the network client for one that records the server's answer. It
 * also installs NoExit, so the process exit that follows the second back press is recorded instead
 * of ending the test JVM.
 */
package com.obmelor.juwan.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.network.NetWorkManger;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.publishman.PublishManActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom bar, its badges, the centre + and the double back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainTestBase {

    @Test
    public void tabsSwitchAndPlusOpensPublishing() throws Exception {
        // Creates and caches a user first, since the activity needs a signed-in user to build its
        // fragments.
        newUser(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is expected to be the one shown on launch; the fragments load asynchronously,
        // hence the await.
        await(() -> activity.mFragments[0].isVisible());
        assertFalse(activity.mFragments[4].isVisible());

        clickTab(activity, 4);
        await(() -> activity.mFragments[4].isVisible());
        assertFalse(activity.mFragments[0].isVisible());

        // Tab 2 is the centre plus: it starts the publishing screen instead of switching
        // fragments, so fragment 4 must still be the visible one afterwards.
        clickTab(activity, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishManActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.mFragments[4].isVisible());

        TextView dot = activity.findViewById(R.id.id_red_dot_personal_tab);
        // The dot reacts to EventBus codes: 4 shows it and 5 hides it. Posting happens on this
        // thread, so the visibility can be asserted at once.
        EventBus.getDefault().post(new MyMessageEvent(4));
        assertEquals(View.VISIBLE, dot.getVisibility());
        EventBus.getDefault().post(new MyMessageEvent(5));
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void backTwicePostsLoginTimeAndExits() throws Exception {
        // The viewer (gender 0) is created first and the user under test (gender 1) last, so the
        // app runs as the second one. seenBy then searches for sex "1" with the viewer's token.
        String viewer = newUser(0).baseInfo.id;
        UserInfoModel me = newUser(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed has loaded once the nearby list holds rows, so the login update made at
        // start-up has reached the server.
        await(() -> activity.nearbyFragment.adapter.getData().size() > 0);
        // The final assertion needs updated to grow strictly past the baseline read next. The
        // pause of just over a second separates that baseline from the update sent on exit.
        Thread.sleep(1100);
        long before = seenBy(viewer, me.baseInfo.id, "1").updated;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回按钮我就要走了哦！", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast and keeps the activity; a second press is needed to
        // exit.
        assertFalse(activity.isFinishing());

        // The process may end only once the server has answered the update.
        boolean[] answered = {false};
        // Null means no exit has happened yet; the await below polls it.
        Boolean[] answeredAtExit = {null};
        int[] exitStatus = {-1};
        // Rebuilds the singleton's client with an interceptor that flags when a response has come
        // back. The later exit can then tell whether the server had answered by then.
        NetWorkManger.getInstance().okHttpClient = NetWorkManger.getInstance().createOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    okhttp3.Response answer = chain.proceed(chain.request());
                    answered[0] = true;
                    return answer;
                }).build();
        // The previous manager is kept so the finally block can put it back.
        SecurityManager old = System.getSecurityManager();
        // Records the exit status and whether the answer had arrived at that moment. NoExit then
        // throws, so the JVM keeps running.
        System.setSecurityManager(new NoExit(status -> {
            exitStatus[0] = status;
            answeredAtExit[0] = answered[0];
        }));
        try {
            // The second press inside the 2-second window finishes the activity and leads to
            // System.exit once the update is answered.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(activity.isFinishing());
            // The exit may run on another thread, which NoExit ends silently, so the test waits
            // for its record.
            await(() -> answeredAtExit[0] != null);
        } catch (SecurityException exitAtOnce) {
        } finally {
            System.setSecurityManager(old);
            // Clearing the singleton makes later tests build a fresh client without the
            // interceptor.
            NetWorkManger.mInstance = null;
        }
        assertEquals(0, exitStatus[0]);
        // Proves the exit waited for the server's response rather than firing before it.
        assertTrue(answeredAtExit[0]);
        assertTrue(seenBy(viewer, me.baseInfo.id, "1").updated > before);
    }

    /**
     * The bottom bar's children are the tabs in order, so index 2 is the centre plus and 4 the
     * personal tab.
     */
    static void clickTab(MainActivity activity, int index) {
        activity.mBottomBar.getChildAt(index).performClick();
    }

    /**
     * A security manager that permits everything except exiting. It reports each exit to the given
     * callback and then refuses it.
     */
    static class NoExit extends SecurityManager {
        final java.util.function.IntConsumer atExit;

        NoExit(java.util.function.IntConsumer atExit) {
            this.atExit = atExit;
        }

        /**
         * Left empty so that installing this manager denies nothing else the test or the app does.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            atExit.accept(status);
            // The SecurityException then ends the calling thread without a stack trace in the log,
            // unless a caller catches it.
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { }); // ends only the calling thread
            throw new SecurityException("exit " + status);
        }
    }
}
