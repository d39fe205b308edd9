// Stand-in for the ad SDK's holder of its current session.
package unnamed;

public final class SessionHolder {
    private volatile Object session;

    public Object getSession() {
        return session;
    }
}
