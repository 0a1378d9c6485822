/*
 * Runs a fling on a LoopView from a Timer. Each run caps the starting speed at ±2000, moves
 * totalScrollY by a distance proportional to the speed, slows down by 20 and posts message 1000 to
 * the view's handler. Once the speed is 20 or less, it cancels the timer and posts message 2000
 * instead. For a non-looping wheel, it pins the scroll at the first or last item.
 */
package com.obmelor.juwan.widget.MyPicker;

import java.util.Timer;
import java.util.TimerTask;

public final class LoopTimerTask extends TimerTask {

    public final LoopView loopView;
    public final float initialVelocity;
    public final Timer timer;
    /**
     * Marker: while currentVelocity still equals it, the first run has not yet set the starting
     * speed.
     */
    public float currentVelocity = 2.147484E9F;

    public LoopTimerTask(LoopView loopView, float initialVelocity, Timer timer) {
        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // 限定最大速度
        if (currentVelocity == 2.147484E9F) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.currentVelocity = 2000.0F;
                } else {
                    this.currentVelocity = -2000.0F;
                }
            } else {
                this.currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // 按当前速度计算本次滚动的距离
            int deltaY = (int) ((this.currentVelocity * 10.0F) / 1000.0F);
            loopView.totalScrollY -= deltaY;
            if (!loopView.isLoop) {
                int scrollY = loopView.totalScrollY;
                // minScrollY and maxScrollY are the scroll limits for the first and last item
                // relative to initPosition. Row height is lineSpacingMultiplier * maxTextHeight.
                int minScrollY = (int) (-loopView.initPosition * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                int maxScrollY = (int) ((loopView.items.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                // 边界处理
                if (scrollY <= minScrollY) {
                    // Speed becomes 40, or -40 at the other end; the step below cuts it to 20, so
                    // the next run ends the fling.
                    this.currentVelocity = 40.0F;
                    loopView.totalScrollY = (int) (-loopView.initPosition * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                } else if (scrollY >= maxScrollY) {
                    loopView.totalScrollY = (int) ((loopView.items.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                    this.currentVelocity = -40.0F;
                }
            }
            // Moves 20 toward zero per run: from 2000 it takes 99 runs to reach 20.
            if (this.currentVelocity < 0.0F) {
                this.currentVelocity += 20.0F;
            } else {
                this.currentVelocity -= 20.0F;
            }
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
