package com.obmelor.juwan.media;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.EmotionActivity;
import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.widget.video.SimplePlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obmelor.juwan.media.MediaSupport.idle;
import static com.obmelor.juwan.media.MediaSupport.mediaCount;
import static com.obmelor.juwan.media.MediaSupport.picked;
import static com.obmelor.juwan.media.MediaSupport.newUser;
import static com.obmelor.juwan.media.MediaSupport.profile;
import static com.obmelor.juwan.media.MediaSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile media and wallet (W1-W8) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaWalletTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void w1EditProfileIsSavedOnServer() {
        UserInfoModel me = newUser("新人");
        PersonDataActivity activity = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        assertEquals("新人", text(activity, R.id.tv_nickName));

        // nickname: an over-long one is refused and the dialog stays open
        activity.findViewById(R.id.layout_nickName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("一二三四五六七八九");
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("昵称不能太长", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("小红");
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("小红", text(activity, R.id.tv_nickName));

        // emotional state through EmotionActivity
        activity.findViewById(R.id.emotion_state_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        EmotionActivity emotion = Robolectric.buildActivity(EmotionActivity.class, request.intent).setup().get();
        emotion.findViewById(R.id.layout_emotion_inlove).performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(emotion).getResultCode(), shadowOf(emotion).getResultIntent());
        assertEquals("恋爱中", text(activity, R.id.tv_emotion_state));

        // job, as TradeActivity answers
        activity.findViewById(R.id.vocation_layout).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, 0, new Intent().putExtra("trade_name", "互联网").putExtra("trade_position", 3));

        // address from the city picker
        activity.findViewById(R.id.address_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick();
        String address = text(activity, R.id.tv_address);
        assertTrue(address, address.length() > 0);

        shadowOf(activity).clickMenuItem(R.id.menu_edit_person_data);
        waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfoModel saved = profile(me.baseInfo.id);
        assertEquals("小红", saved.baseInfo.nickname);
        assertEquals(address, saved.baseInfo.address);
        assertEquals("恋爱中", saved.backupInfo.marriage);
        assertEquals("互联网", saved.backupInfo.job);
        assertEquals(3, saved.backupInfo.job_id);
        assertEquals("小红", UserDataManger.getInstance().getUserData().baseInfo.nickname);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void w2UploadTwoPhotosAndDeleteOne() throws Exception {
        UserInfoModel me = newUser("相册");
        MyPhotoActivity activity = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        waitFor(() -> activity.layoutEmptyView.getVisibility() == View.VISIBLE);

        shadowOf(activity).clickMenuItem(R.id.menu_upload_video);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("a.jpg", "b.jpg"));
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.layoutEmptyView.getVisibility());
        assertEquals(2, mediaCount(me.baseInfo.id, "jpg"));

        // the viewer opens on the tapped photo; a long press there offers delete
        row(activity.recycler, 0).findViewById(R.id.iv_photo).performClick();
        idle();
        assertTrue(activity.transferee.isShown());
        String deleted = activity.adapter.getData().get(0).mediaId;
        activity.transferee.config.longClickListener.onLongClick(null, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 1);
        assertEquals(1, mediaCount(me.baseInfo.id, "jpg"));
        assertTrue(!deleted.equals(activity.adapter.getData().get(0).mediaId));
        assertTrue(activity.transferee.isShown());
    }

    @Test
    public void w3UploadVideoAndPlayIt() throws Exception {
        UserInfoModel me = newUser("视频");
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        waitFor(() -> activity.layoutEmptyView.getVisibility() == View.VISIBLE);

        shadowOf(activity).clickMenuItem(R.id.menu_upload_video);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("v.mp4"));
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 1);
        assertEquals(1, mediaCount(me.baseInfo.id, "mp4"));

        row(activity.recycler, 0).findViewById(R.id.list_item_btn).performClick();
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play.intent).setup().get();
        assertEquals(activity.adapter.getData().get(0).mediaUrl, player.video.mediaUrl);
        assertTrue(player.videoPlayer.isShown());

        // delete from the player's sheet
        player.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        shadowOf(activity).receiveResult(play.intent, shadowOf(player).getResultCode(), null);
        waitFor(() -> activity.adapter.getItemCount() == 0);
        assertEquals(0, mediaCount(me.baseInfo.id, "mp4"));
    }
}
