// Stand-in for the Cast SDK's session manager: it keeps the session listeners; no session ever starts.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CastSessionManager {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /**
     * Always null, unlike the Cast SDK's live session.
     */
    public CastSession getCurrentSession() {
        return null;
    }
}
