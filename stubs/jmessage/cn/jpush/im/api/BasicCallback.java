// Stand-in for JMessage's BasicCallback (the IM cloud SDK is not served): the result of an IM call,
// delivered by the local IM on the main thread.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
