/*
 * Passes the wheel's selected index, as LoopView.getSelectedItem computes it, to that wheel's
 * loopListener.
 */
package com.obmelor.juwan.widget.MyPicker;

public final class LoopRunnable implements Runnable {

    public final LoopView loopView;

    public LoopRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        loopView.loopListener.onSelected(LoopView.getSelectedItem(this.loopView));
    }
}
