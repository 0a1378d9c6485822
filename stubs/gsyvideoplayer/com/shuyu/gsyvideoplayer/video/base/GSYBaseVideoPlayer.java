// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: a frame
// that plays a video URL with Android's MediaPlayer on a TextureView, with a cover, a start/pause
// button, a bottom bar and the state changes the subclasses hook into. Its views
// come from getLayoutId() when a subclass gives one (found there by the id names surface_container,
// thumb, start, layout_bottom, title, back, fullscreen) and are made in code otherwise.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;

    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected View mLockScreen;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private boolean mFirstFrame;
    private int mSeekOnStart;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        // The fullFlag argument is ignored here, so mIfCurrentIsFullscreen stays false; the
        // library stores it as that field, marking the view as the full-screen one.
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout resource holding the player's views, or 0 to make them in code. */
    public int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mTextureViewContainer = find("surface_container");
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout = find("thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout top = null;
        mBackButton = find("back");
        mTitleTextView = find("title");
        if (mBackButton == null || mTitleTextView == null) {
            top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        }
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            top.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            top.addView(mTitleTextView);
        }
        mStartButton = find("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            mStartButton = start;
            addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        }
        mBottomContainer = find("layout_bottom");
        mFullscreenButton = find("fullscreen");
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            mBottomContainer = bottom;
            addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchSurface(event);
            }
        });
    }

    /** A tap toggles the controls. */
    private boolean touchSurface(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                onClickUiToggle();
                return true;
        }
        return false;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // The flag is only kept so moveTo can pass it on; the library plays through its local
        // caching proxy when it is true, while this stub always streams the URL directly.
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    /** The cover shown until the first frame. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Empty in this stub, so swipe gestures are never enabled; in the library this switch turns on
     * the sliding controls for seek, volume and brightness.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /**
     * The callback is dropped here, so no listener hears about prepare, start, completion or
     * errors; the library keeps it and calls it on those events.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    /** Prepares the URL on a new surface; playback starts once prepared. */
    public void startPlayLogic() {
        release();
        mCurrentState = CURRENT_STATE_PREPAREING;
        mFirstFrame = false;
        changeUiToPreparingShow();
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        mTextureViewContainer.removeAllViews();
        mTextureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        // Each view owns its own MediaPlayer, made when its surface appears and freed with it; the
        // library keeps one player in GSYVideoManager, shared between the views.
        mMediaPlayer = new MediaPlayer();
        GSYVideoManager.register(this);
        mMediaPlayer.setSurface(mSurface);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startAfterPrepared();
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mCurrentState = CURRENT_STATE_PLAYING_BUFFERING_START;
                    changeUiToPlayingBufferingShow();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                    mCurrentState = CURRENT_STATE_PLAYING;
                    changeUiToPlayingShow();
                }
                return false;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                changeUiToNormal();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playError();
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playError();
        }
    }

    private void playError() {
        mCurrentState = CURRENT_STATE_ERROR;
        release();
        mCurrentState = CURRENT_STATE_ERROR;
        changeUiToNormal();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (!mFirstFrame && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mFirstFrame = true;
            onSurfaceUpdated(mSurface);
        }
    }

    /** The first frame is drawn: the cover goes. */
    protected void onSurfaceUpdated(Surface surface) {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    /** Prepared: plays from the start (or where a window switch left off). */
    protected void startAfterPrepared() {
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mMediaPlayer.start();
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** Stops and frees the media player; the player goes back to its normal state. */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            GSYVideoManager.unregister(this);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mCurrentState != -1 && mCurrentState != CURRENT_STATE_NORMAL) {
            mCurrentState = CURRENT_STATE_NORMAL;
            changeUiToNormal();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A tap on the video: shows or hides the controls. */
    protected void onClickUiToggle() {
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
    }

    private void setStartIcon(int icon) {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(icon);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setStartIcon(android.R.drawable.ic_media_play);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setStartIcon(android.R.drawable.ic_media_pause);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setStartIcon(android.R.drawable.ic_media_play);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** A new player of the same class over the activity's content, going on from this one's position. */
    private GSYBaseVideoPlayer moveTo(Context context, ViewGroup.LayoutParams lp) {
        try {
            // The new view prepares the URL again and seeks to the saved position, so playback
            // restarts with a fresh load; the library hands the player it already has over to the
            // new view.
            GSYBaseVideoPlayer player = getClass().getConstructor(Context.class, Boolean.class)
                    .newInstance(getContext(), Boolean.TRUE);
            ViewGroup content = (ViewGroup) activityOf(context).findViewById(android.R.id.content);
            content.addView(player, lp);
            player.setUp(mUrl, mCache, mTitle);
            boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
            player.mSeekOnStart = mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
            onVideoPause();
            if (playing) {
                player.startPlayLogic();
            }
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }

    /** Full screen: a new player over the whole content (the bars are left as they are). */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, so neither bar is hidden; the library hides
        // the bars these flags name before showing the full-screen player.
        GSYBaseVideoPlayer player = moveTo(context, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return player;
    }

    /** A small window of the given size at the bottom right of the content. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored in this stub; the library uses them to work out
        // where the small window goes.
        GSYBaseVideoPlayer player = moveTo(getContext(), new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return player;
    }
}
