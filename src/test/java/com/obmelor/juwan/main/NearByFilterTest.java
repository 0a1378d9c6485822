package com.obmelor.juwan.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.PlayDataModel;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.nearby.NearByFragment;
import com.obmelor.juwan.ui.searchcity.City;
import com.obmelor.juwan.ui.searchcity.CityPicker;
import com.obmelor.juwan.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Branches of the nearby screen on a fresh stand-in holding only its seed data: seed user 1 has
 * unread sign-ups but no invites, and sees the men 2 (with a play) and 4 (without).
 */
@RunWith(RobolectricTestRunner.class)
public class NearByFilterTest extends MainTestBase {

    @Override
    protected boolean ownServer() {
        // Asks the base class for a server of this class's own, so the counts and ids below match
        // only the seed data.
        return true;
    }

    MainActivity seedUserOne() throws Exception {
        // This seed account's phone and password; logging in also signs in on the IM.
        loginAs("13800000001", "123456");
        // The splash screen fills the game table that the rows' game lines read.
        started(launch(SplashActivity.class), MainActivity.class);
        await(() -> !JWDatabase.getInstance(RuntimeEnvironment.getApplication()).getGameDao().getAllGames().isEmpty());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly two rows are expected: seed users 2 and 4.
        await(() -> activity.nearbyFragment.adapter.getData().size() == 2);
        return activity;
    }

    @Test
    public void unreadSignUpShowsTheBell() throws Exception {
        NearByFragment nearby = seedUserOne().nearbyFragment;
        await(() -> nearby.tvMsgUnread.getVisibility() == View.VISIBLE);
    }

    @Test
    public void distanceNeedsLocationAndPlayFilterSurvivesRefresh() throws Exception {
        NearByFragment nearby = seedUserOne().nearbyFragment;
        // A row holder that showed 2's play, bound to 4 (no play), shows no game line.
        int play = NearByTest.ids(nearby.adapter.getData()).indexOf("2");
        View row = row(nearby.recycle, play);
        await(() -> row.findViewById(R.id.layout_game).getVisibility() == View.VISIBLE);
        BaseViewHolder holder = (BaseViewHolder) nearby.recycle.getChildViewHolder(row);
        // Rebinding the same holder to 4 stands in for recycling. 4 has no play, so the game views
        // shown for 2 must be hidden.
        nearby.adapter.bindViewHolder(holder, 1 - play);
        assertEquals(View.GONE, row.findViewById(R.id.layout_game).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_play_text).getVisibility());
        // Nor bound to 4 with a play of no known game, though 2's lookup ends after that; nor 2's name.
        nearby.adapter.bindViewHolder(holder, play);
        await(() -> row.findViewById(R.id.layout_game).getVisibility() == View.VISIBLE);
        // Gives 4 a play of an unknown game and an empty name. 2 and then 4 are bound back to
        // back, so 2's asynchronous game lookup finishes after 4 is bound and must not be applied.
        nearby.adapter.getData().get(1 - play).playData = new PlayDataModel();
        nearby.adapter.getData().get(1 - play).playData.productId = "0";
        nearby.adapter.getData().get(1 - play).nickname = "";
        nearby.adapter.bindViewHolder(holder, play);
        nearby.adapter.bindViewHolder(holder, 1 - play);
        settle();
        assertEquals(View.GONE, row.findViewById(R.id.layout_game).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_play_text).getVisibility());
        // An empty name must show as empty, not keep 2's name from the previous binding.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Restores 4's missing play so the play filter below still keeps only 2.
        nearby.adapter.getData().get(1 - play).playData = null;

        nearby.ivSelect.performClick();
        View popup = nearby.screenPopup.getContentView();
        // Tag 1 of the first group needs a location; with none known yet it opens the dialog
        // asking to turn location on.
        tag(popup, R.id.flow_near, 1).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_location));
        ShadowDialog.getLatestDialog().dismiss();
        // A fix that arrives now (at 4's place) sorts the search; a city picked, then tapped off, filters nothing.
        AMapLocation beijing = new AMapLocation("gps");
        beijing.setLatitude(39.9);
        beijing.setLongitude(116.4);
        // These coordinates are taken as 4's place, so 4 sorts before 2 in the distance order
        // asserted below.
        nearby.setCurrentLocation(beijing);
        popup.findViewById(R.id.tv_select_city).performClick();
        // Picks a city through the picker's listener; the next tap on city tag 1 deselects it, so
        // no city filter is sent.
        CityPicker.getInstance().onPickListener.onPick(0, new City("上海", "上海", "shanghai", "021"));
        tag(popup, R.id.flow_city, 1).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        // Sorted by distance from the given fix, 4 comes first.
        await(() -> NearByTest.ids(nearby.adapter.getData()).equals(Arrays.asList("4", "2")));

        // Opened again, the popup starts from "最新", so confirming needs no location.
        nearby.ivSelect.performClick();
        popup = nearby.screenPopup.getContentView();
        // Reopening resets the first group to tag 0, so confirming does not need a location.
        assertTrue(tag(popup, R.id.flow_near, 0).isSelected());
        tag(popup, R.id.flow_play, 1).performClick();
        assertTrue(tag(popup, R.id.flow_play, 1).isSelected());
        popup.findViewById(R.id.btn_confirm).performClick();

        assertTrue(!nearby.screenPopup.isShowing());
        // With the play filter on, only 2, the seed user with a play, remains.
        await(() -> NearByTest.ids(nearby.adapter.getData()).equals(Collections.singletonList("2")));
        nearby.refreshLayout.autoRefresh();
        await(() -> !nearby.refreshLayout.isRefreshing());
        // The refresh keeps the chosen filter; a reset to the unfiltered list would bring back 4.
        assertEquals(Arrays.asList("2"), NearByTest.ids(nearby.adapter.getData()));
    }

    /**
     * Returns the index-th tag of a flow group inside the filter popup.
     */
    static View tag(View popup, int flowId, int index) {
        return ((ViewGroup) popup.findViewById(flowId)).getChildAt(index);
    }
}
