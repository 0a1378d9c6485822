/*
 * Checks the nearby feed against users created for each test. Eleven women and a male viewer give
 * one full page of 10 plus more, so load-more, refresh and then load-more again can be compared by
 * id lists. The same test opens a listed user's profile and files a report. A second test shows
 * the feed loads when the IM is logged out.
 */
package com.obmelor.juwan.main;

import android.view.View;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.nearby.NearByFragment;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The nearby feed from /searchUser with refresh and load-more, a profile and a report. */
@RunWith(RobolectricTestRunner.class)
public class NearByTest extends MainTestBase {

    @Test
    public void feedPagesOpensProfileAndReports() throws Exception {
        // Eleven users of gender 1 ensure the first page is full and a second page exists.
        for (int i = 0; i < 11; i++) {
            newUser(1);
        }
        // Created last, so the app acts as this viewer of gender 0.
        String me = newUser(0).baseInfo.id;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearByFragment nearby = activity.nearbyFragment;
        // The first page holds 10 rows.
        await(() -> nearby.adapter.getData().size() == 10);

        nearby.refreshLayout.autoLoadmore();
        await(() -> nearby.adapter.getData().size() > 10 && !nearby.refreshLayout.isLoading());
        List<String> twoPages = ids(nearby.adapter.getData());
        // Comparing the list size with its set size proves load-more added no row twice.
        assertEquals(twoPages.size(), new java.util.HashSet<>(twoPages).size());

        // A refresh starts the feed again, so the next load-more brings page 1 once more.
        nearby.refreshLayout.autoRefresh();
        await(() -> nearby.adapter.getData().size() == 10 && !nearby.refreshLayout.isRefreshing());
        nearby.refreshLayout.autoLoadmore();
        await(() -> !nearby.refreshLayout.isLoading());
        // Equality with the earlier two-page list shows the refresh restarted paging rather than
        // continuing from page 2.
        assertEquals(twoPages, ids(nearby.adapter.getData()));

        NearByResponse first = nearby.adapter.getData().get(0);
        // The viewer never sees themselves in the feed.
        assertNotEquals(me, first.id);
        View row = row(nearby.recycle, 0);
        assertEquals(first.nickname, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.iv_ava).performClick();
        // Here await returns the first non-null value, the intent that opened the profile.
        android.content.Intent profile = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(InformationActivity.class.getName(), profile.getComponent().getClassName());

        // The more button opens a sheet, then the report choice, then a reason; the server's
        // answer shows the acknowledgement toast.
        row.findViewById(R.id.btn__more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jubao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_laji_guanggao).performClick();
        await(() -> "我们已经收到了您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedLoadsWithoutImFriendList() throws Exception {
        newUser(1);
        newUser(0);
        // After the IM logout, the IM friend list request fails; the feed must still load from the
        // server.
        JMessageClient.logout(); // the IM friend list then fails, yet the feed loads
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.nearbyFragment.adapter.getData().size() > 0);
    }

    /**
     * Keeps the rows' order, so tests can compare both membership and sort order.
     */
    static List<String> ids(List<NearByResponse> rows) {
        List<String> ids = new ArrayList<>();
        for (NearByResponse r : rows) ids.add(r.id);
        return ids;
    }
}
