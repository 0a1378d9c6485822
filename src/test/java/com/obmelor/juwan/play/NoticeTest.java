/*
 * Exercises the sign-up tab of the notice screen on seed data: two sign-ups to the first seed
 * user's play, one pending and one auto-cancelled. The test finds the tab fragment and rebinds one
 * recycled row holder with altered rows to check that nothing carries over between binds. It then
 * accepts the pending sign-up, deletes the cancelled one with a long press, and logs in as the
 * second seed user to refuse a sign-up. Row order from the server is not fixed, so positions are
 * worked out from sStatus each time.
 */
package com.obmelor.juwan.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.GetUserAllSignResult;
import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;
import com.obmelor.juwan.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up tab of the notices over rows the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends PlayTestBase {

    /** The seed sign-ups as loaded, whatever other tests did on the shared stand-in. */
    @Override
    protected boolean ownServer() {
        return true;
    }

    /**
     * Fragments attach asynchronously, so await keeps polling the fragment manager; orElse(null)
     * makes a missing tab mean "not yet" instead of throwing.
     */
    static SignMessageFragment signTab(NoticeActivity activity) throws Exception {
        return await(() -> (SignMessageFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SignMessageFragment).findFirst().orElse(null));
    }

    @Test
    public void signUpsAreAgreedRefusedAndDeleted() throws Exception {
        // 小鹿 published a play; 阿星 signed up an hour ago, 老K four days ago (auto-cancelled).
        loginAs("13800000001/123456");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        SignMessageFragment tab = signTab(notices);
        // The adapter fills from the server asynchronously; the two rows are the two seed
        // sign-ups.
        await(() -> tab.adapter.getData().size() == 2);
        openTab(notices, "报名");
        waitText(notices, "阿星报名了你发布的约玩。");
        // The pending row's holder, bound again to other rows, keeps nothing of it, nor of an avatar still loading.
        int pending = tab.adapter.getData().get(0).sStatus == 0 ? 0 : 1;
        GetUserAllSignResult other = tab.adapter.getData().get(1 - pending);
        BaseViewHolder holder = (BaseViewHolder) tab.recycler.findViewHolderForAdapterPosition(pending);
        // Status 3 and an avatar that is still loading give the holder state that a stale bind
        // could leave behind.
        other.sStatus = 3;
        other.headImage = freshPicture();
        tab.adapter.bindViewHolder(holder, 1 - pending);
        other.headImage = "";
        tab.adapter.bindViewHolder(holder, 1 - pending);
        // After late loads run, the avatar must still be R.mipmap.black, so a load started for an
        // earlier bind must not land on the reused view.
        lateLoads();
        assertEquals(R.mipmap.black, shadowOf(((ImageView) holder.getView(R.id.iv_ava)).getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) holder.getView(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, holder.getView(R.id.layout_card_view_left).getVisibility());
        // Status 4 is the cancelled state, whose left button must carry no click listener.
        other.sStatus = 4;
        tab.adapter.bindViewHolder(holder, 1 - pending);
        assertFalse(holder.getView(R.id.btn_left).hasOnClickListeners());
        // A sign id stored under clear_sign_message hides that row when it is bound; emptying the
        // list and binding the pending row checks that the hiding is undone on reuse.
        DataHelper.saveObject(notices, "clear_sign_message", new ArrayList<>(Collections.singletonList(other.signId)));
        tab.adapter.bindViewHolder(holder, 1 - pending);
        DataHelper.saveObject(notices, "clear_sign_message", new ArrayList<String>());
        tab.adapter.bindViewHolder(holder, pending);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        clickText(notices, "接受");
        waitText(notices, "您已接受阿星的报名，现在可以开始聊天了。");

        // A long press on the cancelled row deletes it on the server.
        int expired = tab.adapter.getData().get(0).sStatus == 4 ? 0 : 1;
        tab.recycler.findViewHolderForAdapterPosition(expired).itemView.performLongClick();
        chooseDialogItem(0);
        // await returns the toast text once it is non-null, so this also waits for the delete call
        // to finish.
        assertEquals("删除成功", await(ShadowToast::getTextOfLatestToast));
        // The deleted row leaves the adapter, and only the accepted one remains.
        assertEquals(1, tab.adapter.getData().size());

        // 阿星 refuses 糖糖's sign-up to his play.
        loginAs("13800000002/123456");
        NoticeActivity his = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        SignMessageFragment hisTab = signTab(his);
        await(() -> hisTab.adapter.getData().size() >= 1);
        openTab(his, "报名");
        clickText(his, "拒绝");
        waitText(his, "已拒绝");
    }

    static void openTab(NoticeActivity a, String title) throws Exception {
        clickText(a, title);
    }
}
