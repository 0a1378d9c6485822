/*
 * Full-screen player activity for a single video passed in the launching intent. onCreate sets up
 * the window, reads the video model and calls init, which binds the player view, attaches a cover
 * image, wires the "more" bottom sheet and starts playback. The activity lifecycle callbacks then
 * pause, resume and release the player, and orientationUtils is shared by init, onBackPressed and
 * onDestroy.
 */
package com.obmelor.juwan.widget.video;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.utils.StatusBarUtil;

public class SimplePlayer extends AppCompatActivity {

    public MediaInfoModel video;
    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    /**
     * Requires video to be set first; if the "video_video" extra is missing, video.mediaUrl throws
     * here.
     */
    public final void init() {
        // The cast only succeeds if the layout's video_player view is declared as
        // StandardGSYVideoPlayerNew.
        videoPlayer = (StandardGSYVideoPlayerNew) findViewById(R.id.video_player);
        videoPlayer.setUp(video.mediaUrl, true, "");

        //增加封面
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.black).error(R.mipmap.black).skipMemoryCache(false);
        // The cover is loaded from the media URL with a frame query appended, so no separate
        // thumbnail field is needed.
        RequestBuilder<Drawable> builder = Glide.with(this).load(video.mediaUrl + "?vframe/jpg/offset/0");
        builder.apply(options);
        // The custom target copies the loaded drawable into the ImageView that is later handed to
        // the player as its thumbnail.
        builder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });

        ImageView more = videoPlayer.findViewById(R.id.more);
        more.setOnClickListener(view -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SimplePlayer.this);
            View content = LayoutInflater.from(SimplePlayer.this).inflate(R.layout.view_photo_savee_delete, null, false);
            content.findViewById(R.id.tv_save);
            // tapping the sheet itself closes it
            content.setOnClickListener(v -> bottomSheetDialog.cancel());
            content.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                // Result code 1011 tells the calling screen that the user chose delete; the
                // activity itself deletes nothing.
                SimplePlayer.this.setResult(1011);
                SimplePlayer.this.finish();
            });
            // Delete stays visible only when the caller passes can_delete as true, and it defaults
            // to hidden.
            if (!getIntent().getBooleanExtra("can_delete", false)) {
                content.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            }
            content.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomSheetDialog.cancel());
            bottomSheetDialog.setContentView(content);
            bottomSheetDialog.show();
        });

        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        orientationUtils = new OrientationUtils(this, videoPlayer);

        // The button is hidden two steps later, but onBackPressed still triggers this listener
        // through performClick.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());

        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        videoPlayer.startPlayLogic();

    }

    @Override
    public void onBackPressed() {
        // In landscape, back routes through the fullscreen listener, which calls resolveByClick to
        // rotate back instead of leaving.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Clearing the callbacks before finishing keeps player events from reaching a closing
        // activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.setLowProfile(this);
        video = (MediaInfoModel) getIntent().getSerializableExtra("video_video");

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing runs on every destroy, and the null check covers an init that stopped before
        // orientationUtils was created.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

}
