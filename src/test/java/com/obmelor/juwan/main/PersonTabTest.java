package com.obmelor.juwan.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.VisitQuery;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.person.PersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person tab's avatar change and its visitor dot. */
@RunWith(RobolectricTestRunner.class)
public class PersonTabTest extends MainTestBase {

    @Test
    public void avatarChangesOnServerAndVisitShowsDot() throws Exception {
        // The visitor is created first and the test user last, so the cached user is the one
        // visited.
        String visitor = newUser(0).baseInfo.id;
        String me = newUser(1).baseInfo.id;
        String oldHead = profile(me).baseInfo.headImage;
        // The visit must be made with the visitor's token; the user's own token is set back before
        // the activity starts.
        UserDataManger.getInstance().setToken(tokens.get(visitor));
        api().visit(new BaseRequest<>(new VisitQuery(me))).blockingFirst();
        UserDataManger.getInstance().setToken(tokens.get(me));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonFragment person = (PersonFragment) activity.mFragments[4];
        // The dot appears once the visit has been fetched asynchronously, in the fragment and on
        // the bottom bar alike.
        await(() -> person.tvMsgUnread.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_red_dot_personal_tab).getVisibility());

        activity.mBottomBar.getChildAt(4).performClick();
        // Camera and storage permissions are granted up front so the avatar flow goes on without a
        // permission prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        person.ivZoom.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request with a 40x40 bitmap in the "data" extra, the form this flow
        // reads the chosen image from.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));

        // Polls the server profile until its avatar differs from the old one, then returns the new
        // URL.
        String newHead = await(() -> {
            String head = profile(me).baseInfo.headImage;
            return head.equals(oldHead) ? null : head;
        });
        assertTrue(newHead, newHead.startsWith("http://www.images.example/" + me));
        await(() -> newHead.equals(UserDataManger.getInstance().getUserData().baseInfo.headImage));
    }
}
