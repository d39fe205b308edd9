// Stand-in for the Cast SDK link between a session and its analytics listener.
package unnamed;

public final class SessionListenerLink {
    public Object session;
}
