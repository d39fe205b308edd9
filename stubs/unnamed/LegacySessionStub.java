// Stand-in for the media session's legacy (compat) stub: the session it serves.
package unnamed;

public final class LegacySessionStub {
    public SessionCore sessionImpl;
    public SessionCore session;
}
