// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Empty here; the library's interface declares the player's event callbacks.
 */
public interface VideoAllCallBack {
}
