package unnamed;

import java.util.HashMap;

/** Tracks running downloads by uri. */
public final class DownloadCoordinator {
    public final State state = new State();

    public static final class State {
        public final HashMap downloads = new HashMap();
    }
}
