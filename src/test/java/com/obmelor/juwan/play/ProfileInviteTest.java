/*
 * Drives another user's profile under Robolectric, against the API reached through api(). The
 * first test opens their profile while logged in as a second user and waits for the server's
 * visitor list to name the viewer. It then sends a game invite through the dialog and the game
 * picker, logs in as the invitee, and checks the invite in NoticeActivity's invite tab, including
 * how its row holder rebinds. The second test makes a new user male, starting with no coins, and
 * expects the invite to start GoldShopActivity instead. The last loginAs call decides whose
 * session every screen uses, so the order of logins matters.
 */
package com.obmelor.juwan.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetVisitorQuery;
import com.obmelor.juwan.data.request.UpdateUserBaseInfoQuery;
import com.obmelor.juwan.data.response.GetAllInviteResult;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile records a visit and invites them; the invite reaches their notices. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInviteTest extends PlayTestBase {

    /**
     * Launches the profile by "person_id" alone, seen by whoever is logged in at that moment.
     * setup() runs it through create, start and resume, so its first loads have begun when it
     * returns.
     */
    static InformationActivity openProfile(String personId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("person_id", personId);
        return Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
    }

    /** Opens the invite dialog and picks game in the game picker it starts. */
    static void pickGameForInvite(InformationActivity profile, String game) throws Exception {
        // The invite button opens a dialog whose game slot reads 未选择 until a game is picked, and
        // clicking that slot starts the picker for a result.
        clickText(profile, "邀请TA一起玩");
        clickText(dialogView(), "未选择");
        // Robolectric records started activities but never creates them, so the picker is built by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(SearchGameActivity.class, started.intent).setup().get();
        clickText(search, game);
        // The picker's result is handed back to the profile as if the picker had returned, so the
        // dialog holds the game before the caller sends.
        returnResult(profile, started.intent, search);
    }

    @Test
    public void profileVisitAndInviteReachTheirNotices() throws Exception {
        // Their account is created and logged in first only to learn their id. The login as a
        // fresh user on the next line makes me the viewer until the test logs in as them again.
        String them = newUser();
        String theirId = loginAs(them);
        String myId = loginAs(newUser());
        loadGames();

        InformationActivity profile = openProfile(theirId);
        // Opening the profile should record my visit. The id is matched together with its quotes,
        // so an id of 12 is not found inside "123".
        await(() -> Utils.decode(api().getVisitor(new BaseRequest<>(new GetVisitorQuery(0, theirId)))
                .compose(RxUtils.handleResult()).blockingFirst()).contains("\"" + myId + "\""));
        pickGameForInvite(profile, "和平精英");
        clickText(dialogView(), "发送邀请");
        // The toast 邀请成功 confirms the invite went through, and the dialog must be closed after it.
        await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Switching to the invitee makes NoticeActivity load their notices rather than mine.
        loginAs(them);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The notice text includes the game picked in the dialog, 和平精英.
        await(() -> showsText(notices.getWindow().getDecorView(), "邀请你一起玩和平精英"));
        // The pending invite's holder, bound again to it refused, status 3 or cleared, keeps nothing of it.
        InviteMessageFragment tab = await(() -> (InviteMessageFragment) notices.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InviteMessageFragment).findFirst().orElse(null));
        // They are a new user, so the invite just sent is the only row, at position 0. Below, the
        // item and the holder are changed in place and rebound by hand, without notifying the
        // adapter.
        BaseViewHolder holder = (BaseViewHolder) tab.recycler.findViewHolderForAdapterPosition(0);
        GetAllInviteResult invite = tab.adapter.getData().get(0);
        invite.status = 2;
        tab.adapter.bindViewHolder(holder, 0);
        // The pending bind gave this holder working buttons. Rebound as status 2, its left button
        // must have lost its listener.
        assertFalse(holder.getView(R.id.btn_left).hasOnClickListeners());
        invite.status = 3;
        tab.adapter.bindViewHolder(holder, 0);
        // Status 3 must leave none of the earlier text in tv_text.
        assertEquals("", ((TextView) holder.getView(R.id.tv_text)).getText().toString());
        // Saving the invite's id under clear_invite_message makes the next bind treat the invite
        // as cleared. That bind is not checked itself, only what it leaves on the holder.
        DataHelper.saveObject(notices, "clear_invite_message", new ArrayList<>(Collections.singletonList(invite.inviteId)));
        tab.adapter.bindViewHolder(holder, 0);
        // The list is emptied again before going back to status 0, so if the row were hidden at
        // the check, only state left by the cleared bind could have hidden it.
        DataHelper.saveObject(notices, "clear_invite_message", new ArrayList<String>());
        invite.status = 0;
        tab.adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        // The restored pending row must take a click again, and accepting waits for the message
        // that chatting can start.
        clickText(notices, "接受");
        await(() -> showsText(notices.getWindow().getDecorView(), "的邀请，现在可以开始聊天了。"));
    }

    @Test
    public void inviteWithoutEnoughCoinsAsksToRecharge() throws Exception {
        String theirId = loginAs(newUser());
        // A new man: no coins, and an invite costs 6.
        String me = newUser();
        // The profile update goes straight through the API as me, making me male (gender 1) with a
        // nickname.
        UpdateUserBaseInfoQuery male = new UpdateUserBaseInfoQuery();
        male.id = loginAs(me);
        male.gender = 1;
        male.nickname = "阿木";
        api().updateUserBaseInfo(new BaseRequest<>(male)).compose(RxUtils.handleResult()).blockingFirst();
        // Logging in once more after the update, so the session starts after the profile change.
        loginAs(me);
        loadGames();
        InformationActivity profile = openProfile(theirId);
        pickGameForInvite(profile, "王者荣耀");
        clickText(dialogView(), "发送邀请");
        // Other activities may have been started first, so the shadow's queue is drained until
        // GoldShopActivity. A null means it was never started, and the assertion below fails.
        Intent next = shadowOf(profile).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(GoldShopActivity.class.getName())) {
            next = shadowOf(profile).getNextStartedActivity();
        }
        assertTrue(next != null);
        // The dialog is closed, yet the profile's invite layout stays shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(profile.findViewById(R.id.layout_invite).isShown());
    }
}
