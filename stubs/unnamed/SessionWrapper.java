// Stand-in for the Cast SDK's session-manager listener around a session.
package unnamed;

public final class SessionWrapper {
    public final SettingsSession session;

    public SessionWrapper(SettingsSession session) {
        this.session = session;
    }
}
