// Stand-in for androidx.lifecycle's Lifecycle (lifecycle-common), which the served utilcode 1.30.7
// needs at run time: its activity lifecycle callbacks (registered by Utils.init and by every
// Utils.getApp, e.g. ScreenUtils) pass the Lifecycle.Event of each callback to its listeners.
package androidx.lifecycle;

public abstract class Lifecycle {

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
