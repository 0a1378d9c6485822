package com.obmelor.juwan.play;

import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** P7: the sign-up tab of the notices over rows the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends PlayTestBase {

    /** The seed sign-ups as loaded, whatever other tests did on the shared stand-in. */
    @Override
    protected boolean ownServer() {
        return true;
    }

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
        await(() -> tab.adapter.getData().size() == 2);
        openTab(notices, "报名");
        waitText(notices, "阿星报名了你发布的约玩。");
        clickText(notices, "接受");
        waitText(notices, "您已接受阿星的报名，现在可以开始聊天了。");

        // A long press on the cancelled row deletes it on the server.
        int expired = tab.adapter.getData().get(0).sStatus == 4 ? 0 : 1;
        tab.recycler.findViewHolderForAdapterPosition(expired).itemView.performLongClick();
        chooseDialogItem(0);
        assertEquals("删除成功", await(ShadowToast::getTextOfLatestToast));
        assertEquals(1, tab.adapter.getData().size());

        // 阿星 refuses 糖糖's sign-up to his play.
        loginAs("13800000002/123456");
        NoticeActivity his = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        SignMessageFragment histab = signTab(his);
        await(() -> histab.adapter.getData().size() >= 1);
        openTab(his, "报名");
        clickText(his, "拒绝");
        waitText(his, "已拒绝");
    }

    static void openTab(NoticeActivity a, String title) throws Exception {
        clickText(a, title);
    }
}
