/*
 * Drives two profile-editing flows end to end under Robolectric. The first test logs in a fresh
 * user and fills the game table. It then filters the game search screen, picks two games and saves
 * them through a confirmation dialog. It checks that they reach the user data, are not doubled
 * when the screen is recreated, and show on the profile. The second test opens the industry list,
 * checks that a second tap moves the single selection and rewrites the result intent, then adds a
 * custom industry through a child screen whose result is handed back with returnResult. Each test
 * calls loginAs first, since the screens read the session from UserDataManger.
 */
package com.obmelor.juwan.play;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.SelectGamesManger;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.ui.trade.TradeActivity;
import com.obmelor.juwan.ui.trade.TradeCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite games with the pinyin search, and the industry picker with a custom entry. */
@RunWith(RobolectricTestRunner.class)
public class GamesAndTradeTest extends PlayTestBase {

    @Test
    public void favouriteGamesAreSavedAndShownOnTheProfile() throws Exception {
        loginAs(newUser());
        // The search screen matches against the local game table, so the table must be filled
        // before the activity is built.
        loadGames();
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        View screen = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.et_search);

        box.setText("wang");
        waitText(search, "王者荣耀");
        // The query filters the list, so the second game must no longer be on screen.
        assertNull(findText(screen, "和平精英"));
        // A search without hits after one with hits shows only the empty view.
        box.setText("zzz");
        waitText(search, "没有找到相关内容");
        // Clearing the box brings the full list back, so both games can be tapped.
        box.setText("");
        clickText(search, "王者荣耀");
        clickText(search, "和平精英");

        clickText(search, "保存");
        // The first "保存" is on the search screen; this second one confirms in the dialog it opens.
        clickText(dialogView(), "保存");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 2 shows that both taps selected a game, rather than the second toggling the
        // first off.
        assertEquals(2, UserDataManger.getInstance().getUserData().interestInfo.size());
        search.findViewById(R.id.iv_back).performClick();
        // Destroyed without finish() and made again (as on rotation), the screen lists each saved game once.
        Robolectric.buildActivity(SearchGameActivity.class).setup().pause().stop().destroy();
        SearchGameActivity again = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        // SelectGamesManger is a singleton, so its list outlives the activities; 2 means restoring
        // the screen did not add the saved games a second time.
        assertEquals(2, SelectGamesManger.getInstance().gameModels.size());
        again.finish();

        // The profile takes its games from the user data passed as the extra, not from the search
        // screen.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class)
                .putExtra("person_data", UserDataManger.getInstance().getUserData());
        InformationActivity profile = Robolectric.buildActivity(InformationActivity.class, own).setup().get();
        waitText(profile, "王者荣耀");
        waitText(profile, "和平精英");
    }

    @Test
    public void industryIsPickedIncludingACustomOne() throws Exception {
        loginAs(newUser());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class)
                .putExtra("trade_type", 0).putExtra("trade_position", 0);
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, intent).setup().get();
        waitText(trade, "金融");
        clickText(trade, "IT/互联网");
        clickText(trade, "金融");
        // 0 is the value of Activity.RESULT_CANCELED; the test pins the code the screen sets
        // alongside its result intent.
        assertEquals(0, shadowOf(trade).getResultCode());
        assertEquals("金融", shadowOf(trade).getResultIntent().getStringExtra("trade_name"));
        // The position extra carries 2 for the item that sits at mData index 1, so the two
        // numberings are not the same.
        assertEquals(2, shadowOf(trade).getResultIntent().getIntExtra("trade_position", 0));
        // The second tap moves the mark: only 金融 is selected now.
        assertFalse(trade.mData.get(0).isSelected());
        assertTrue(trade.mData.get(1).isSelected());

        trade.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(trade).getNextStartedActivityForResult();
        // The child screen is built from the exact intent the trade screen started, so it sees the
        // same extras.
        TradeCustomActivity custom = Robolectric.buildActivity(TradeCustomActivity.class, started.intent).setup().get();
        custom.findViewById(R.id.tv_save).performClick();
        // Saving with an empty field only shows a toast and leaves the screen open.
        await(() -> "不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) custom.findViewById(R.id.et_trade)).setText("电竞解说");
        custom.findViewById(R.id.tv_save).performClick();
        assertTrue(custom.isFinishing());
        // Robolectric does not deliver results on its own, so the custom screen's result is fed
        // back to the trade screen here.
        returnResult(trade, started.intent, custom);

        assertEquals("电竞解说", shadowOf(trade).getResultIntent().getStringExtra("trade_name"));
        waitText(trade, "电竞解说");
        // The custom entry is appended at the end of mData and takes the selection away from the
        // earlier pick.
        assertTrue(trade.mData.get(trade.mData.size() - 1).isSelected());
        assertFalse(trade.mData.get(1).isSelected());
    }
}
