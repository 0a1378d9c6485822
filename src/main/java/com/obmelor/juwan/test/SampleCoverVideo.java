/*
 * A GSY video player that shows a cover image until the first video frame is drawn. It keeps the
 * bottom bar and start button hidden while preparing, buffering and starting, and while playing
 * unless the user has tapped the player. The uiToggled flag carries that tap: onClickUiToggle sets
 * it, changeUiToNormal clears it, and changeUiToPlayingShow reads it. The cover URL and
 * placeholder stored by loadCover are reloaded into the full-screen copy of the player.
 */
package com.obmelor.juwan.test;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.obmelor.juwan.R;

/**
 * 带封面的播放
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public ImageView thumbImage;
    public String coverUrl;
    public int coverPlaceholder;
    /**
     * True once the user has tapped to toggle the controls since the player last returned to its
     * normal state.
     */
    public boolean uiToggled;

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Looked up after super.init, which has inflated the layout from getLayoutId.
        thumbImage = findViewById(R.id.thumbImage);
        // The cover is shown only when the state is -1, normal or error, so a player that is
        // already playing is not covered again.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClickUiToggle() {
        // In full screen with the screen locked, a tap only shows the lock button. uiToggled is
        // left unchanged and the controls are not toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        uiToggled = true;
        super.onClickUiToggle();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // 第一帧出现后，隐藏封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // This calls setVisibility directly, which bypasses the setViewShowState override that
            // blocks hiding the cover.
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // 封面只通过onSurfaceUpdated隐藏
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast requires the full-screen instance built by the base class to be this same type.
        // Without loadCover on the copy, its thumbImage would stay empty.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCover(coverUrl, coverPlaceholder);
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // 小窗口中隐藏并移除开始按钮
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        // The small-window copy keeps no start button, so later show/hide calls on it pass null.
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // After the base class shows the controls, they are hidden again unless the user has
        // tapped since the last reset.
        if (!uiToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared so the next playback starts with its controls hidden again.
        uiToggled = false;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    public void loadCover(String url, int placeholder) {
        // Stored so startWindowFullscreen can reload the same cover into the full-screen player.
        coverUrl = url;
        coverPlaceholder = placeholder;
        // The load uses the application context, so it follows the application lifecycle rather
        // than that of this view's screen.
        RequestManager requestManager = Glide.with(getContext().getApplicationContext());
        // These become the default options on that shared manager, so later loads through it
        // inherit them. frame asks Glide to take a still at that time in microseconds when the URL
        // is a video. The placeholder is shown while loading and also on error.
        requestManager.setDefaultRequestOptions(new RequestOptions()
                .frame(1000000L).centerCrop().error(placeholder).placeholder(placeholder));
        requestManager.load(url).into(thumbImage);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Hides the controls as soon as playback starts, whatever the state of uiToggled.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }
}
