// Stand-in for JMessage's LoginStateChangeEvent: posted to the event receivers when the signed-in
// user's session is ended by another login on this device's IM store.
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {

    /**
     * Only user_logout exists here, while JMessage's Reason also has user_password_change and
     * user_deleted.
     */
    public enum Reason {
        user_logout
    }

    private final Reason reason;

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
