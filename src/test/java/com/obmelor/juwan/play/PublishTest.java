/*
 * Tests publishing plays under Robolectric against the API, checking results both on screen and in
 * the server's list. PublishManActivity refuses to submit before a game is picked, takes the game
 * from SearchGameActivity's result, and finishes once published. The play then appears in
 * MyPlayActivity and in the plays tab of the own profile, where reused row holders are rebound by
 * hand to check the month label, the remark row and late game-name lookups. PublishWomanActivity
 * publishes its fixed text with no input, and deleting from MyPlayActivity leaves the server's
 * list empty. sendPlay and myPlays go to the API directly, to seed and read plays without any
 * screen.
 */
package com.obmelor.juwan.play;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.MyPlayAdapter;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetMySignListQuery;
import com.obmelor.juwan.data.request.SendPlayQuery;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.information.play.PlayFragment;
import com.obmelor.juwan.ui.myplay.MyPlayActivity;
import com.obmelor.juwan.ui.publishman.PublishManActivity;
import com.obmelor.juwan.ui.publishwoman.PublishWomanActivity;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing plays and the list of one's own plays. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends PlayTestBase {

    /**
     * Reads the user's plays from the API as decoded text. For a user with none, the tests expect
     * exactly "[]".
     */
    static String myPlays(String userId) {
        return Utils.decode(api().getMyPlayList(new BaseRequest<>(new GetMySignListQuery(0, Collections.singletonList(userId))))
                .compose(RxUtils.handleResult()).blockingFirst());
    }

    @Test
    public void playWithPickedGameIsPublishedAndListed() throws Exception {
        loginAs(newUser());
        loadGames();
        PublishManActivity publish = Robolectric.buildActivity(PublishManActivity.class).setup().get();
        // Submitting before a game is chosen must be refused with the toast 请先选择游戏.
        publish.findViewById(R.id.btn_submit).performClick();
        await(() -> "请先选择游戏".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the game row starts SearchGameActivity for a result. Robolectric only records
        // that, so the picker is built from the recorded intent.
        publish.findViewById(R.id.rv_game).performClick();
        ShadowActivity.IntentForResult started = shadowOf(publish).getNextStartedActivityForResult();
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, started.intent).setup().get();
        clickText(search, "王者荣耀");
        // The picker finishes with result code 1002 once a game is clicked. returnResult then
        // hands that result to the publish screen, which must show the game's name.
        assertEquals(1002, shadowOf(search).getResultCode());
        returnResult(publish, started.intent, search);
        assertEquals("王者荣耀", ((TextView) publish.findViewById(R.id.tv_game_name)).getText().toString());

        ((EditText) publish.findViewById(R.id.edit_remarks)).setText("周末上分");
        // With a game and a remark set, submit must toast 发布成功 and finish the screen.
        publish.findViewById(R.id.btn_submit).performClick();
        await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publish.isFinishing());

        // The same play again: the second row, in the same month, hides its date.
        sendPlay("周末上分");
        // MyPlayActivity now lists two plays with the remark 周末上分.
        MyPlayActivity mine = Robolectric.buildActivity(MyPlayActivity.class).setup().get();
        waitText(mine, "周末上分");
        waitText(mine, "王者荣耀");
        // The second row's holder bound to the first row shows the date; then bound to a play of no
        // known game it shows no name, though the first row's lookup ends after that.
        MyPlayAdapter.ViewHolder row = (MyPlayAdapter.ViewHolder) mine.recycler.findViewHolderForAdapterPosition(1);
        // The game name is filled in later, so the test waits for the second row's own lookup.
        // Only the lookups of the binds below are then still in flight.
        await(() -> "王者荣耀".equals(row.gameNameText.getText().toString()));
        // Rebinding the second row's holder to position 0 must show the month again, though that
        // holder had hidden it.
        mine.adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.monthText.getVisibility());
        // The item is changed in place, without notifying the adapter, so only the explicit bind
        // below sees it.
        mine.adapter.getData().get(1).productId = "0";
        mine.adapter.bindViewHolder(row, 1);
        // settle lets the lookup started by the bind to position 0 finish as well. If that late
        // answer reached the reused holder, the name would read 王者荣耀 instead of empty.
        settle();
        assertEquals("", row.gameNameText.getText().toString());

        // The plays tab of the own profile lists it too.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)
                .putExtra("person_data", UserDataManger.getInstance().getUserData());
        InformationActivity profile = Robolectric.buildActivity(InformationActivity.class, own).setup().get();
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(3).select();
        waitText(profile, "周末上分");
        // The same there, and a play without remark hides the remark row.
        PlayFragment plays = await(() -> (PlayFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayFragment).findFirst().orElse(null));
        // These are the same holder checks as above, on PlayFragment's adapter. Changing
        // plays.mData must reach the bind, so the test relies on it being the list the adapter
        // reads.
        ViewHolder item = (ViewHolder) plays.recycler.findViewHolderForAdapterPosition(1);
        plays.adapter.bindViewHolder(item, 0);
        assertEquals(View.VISIBLE, item.getView(R.id.tv_month).getVisibility());
        // An empty playText must hide the whole remark row, and the unknown productId must leave
        // the name empty once lookups settle.
        plays.mData.get(1).playText = "";
        plays.mData.get(1).productId = "0";
        plays.adapter.bindViewHolder(item, 1);
        settle();
        assertEquals(View.GONE, item.getView(R.id.layout_remark).getVisibility());
        assertEquals("", ((TextView) item.getView(R.id.tv_game_name)).getText().toString());
    }

    @Test
    public void womanScreenPublishesItsFixedPlay() throws Exception {
        String me = loginAs(newUser());
        PublishWomanActivity publish = Robolectric.buildActivity(PublishWomanActivity.class).setup().get();
        // The woman screen needs no input. Submitting right away must finish it and put its fixed
        // text 我的技术很菜 in the server's list.
        publish.findViewById(R.id.btn_submit).performClick();
        await(publish::isFinishing);
        assertTrue(myPlays(me).contains("我的技术很菜"));
    }

    @Test
    public void ownPlayIsDeletedFromMyPlays() throws Exception {
        String me = loginAs(newUser());
        // The play is seeded through the API for a new user, so the list screen opens with exactly
        // one row.
        sendPlay("来个辅助");

        MyPlayActivity mine = Robolectric.buildActivity(MyPlayActivity.class).setup().get();
        waitText(mine, "来个辅助");
        // The delete icon acts on that only row, and the confirm dialog's positive button carries
        // out the deletion.
        mine.findViewById(R.id.iv_delete).performClick();
        clickDialogButton(POSITIVE);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Afterwards the screen shows its empty view, and the server returns no plays.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_empty_view).getVisibility());
        assertEquals("[]", myPlays(me));
    }

    /** Publishes a play of game 101 with this remark for the logged-in user. */
    static void sendPlay(String text) {
        // Every field is sent as a string. blockingFirst waits for the server's reply, so the play
        // exists before the caller opens a screen.
        SendPlayQuery play = new SendPlayQuery();
        play.productId = "101";
        play.playText = text;
        play.playPrice = "0";
        play.playStartTime = "-1";
        api().sendPlay(new BaseRequest<>(play)).compose(RxUtils.handleResult()).blockingFirst();
    }
}
