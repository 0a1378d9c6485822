/*
 * Standard GSY player that changes only the layout it inflates, so SimplePlayer's layout can use
 * it with a custom control set.
 */
package com.obmelor.juwan.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obmelor.juwan.R;

public class StandardGSYVideoPlayerNew extends StandardGSYVideoPlayer {

    public StandardGSYVideoPlayerNew(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayerNew(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        // This layout must supply the views the base player looks up, plus the more button that
        // SimplePlayer finds.
        return R.layout.video_layout_standard_new;
    }
}
