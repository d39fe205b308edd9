// Stand-in for the Cast SDK's session manager: it keeps the session listeners; no session ever starts.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CastSessionManager {
    public final CopyOnWriteArrayList<PlaybackEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlaybackEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(PlaybackEventListener listener) {
        listeners.remove(listener);
    }

    public CastSession getCurrentSession() {
        return null;
    }
}
