// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: keeps the players that
// hold a media player, so they can all be released at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {

    /**
     * Players are held weakly and released one by one, whereas the library releases its single
     * shared media player.
     */
    private static final Set<GSYBaseVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<GSYBaseVideoPlayer, Boolean>());

    public static void register(GSYBaseVideoPlayer player) {
        PLAYERS.add(player);
    }

    public static void unregister(GSYBaseVideoPlayer player) {
        PLAYERS.remove(player);
    }

    /** Stops and releases the media player of every player. */
    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
    }
}
