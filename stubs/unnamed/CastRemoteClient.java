// Stand-in for the Cast SDK's RemoteMediaClient: no media session exists, so a load request is refused.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CastRemoteClient {
    public static final CastLogger LOGGER = new CastLogger("RemoteMediaClient");
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ArrayList callbacks = new ArrayList();

    /**
     * Always false, while the Cast SDK reports a live media session.
     */
    public boolean hasMediaSession() {
        return false;
    }

    /** The result of a request made without a media session (status 17, not supported). */
    public static CastLoadTask createNotSupported() {
        return null;
    }

    public static void execute(CastLoadTask task) {
        task.run();
    }
}
