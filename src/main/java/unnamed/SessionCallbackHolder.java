/*
 * Holds a SessionManager and one Session created with the holder. The two static methods take a
 * task, a controller or request, a sequence number and a result, and mapIndex returns the
 * requested index as it is.
 */
package unnamed;

import java.util.HashMap;

/**
 * The session's side of its controllers: the session manager, the track groups by id, and the
 * results sent back. This app's session serves no remote controller, so results go nowhere.
 */
public final class SessionCallbackHolder {
    public final SessionManager sessionManager;
    public final Session session = new Session();

    public SessionCallbackHolder(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /** The session's current track groups by id. */
    public static final class Session {
        /**
         * Raw HashMap: keys and values are untyped, so readers must cast what they take out.
         */
        public final HashMap trackGroupsById = new HashMap();
    }

    public static void sendResult(ExecutorTask task, SessionController controller, int sequence, SessionCommandResult result) {
    }

    /**
     * Same shape as sendResult, but for an RtspRequest and a CommandResult.
     */
    public static void dispatchResult(ExecutorTask task, RtspRequest request, int sequence, CommandResult result) {
    }

    /** The item index a controller asked for; this app's controllers need no correction. */
    public int mapIndex(RtspRequest request, ThreadCheckedPlayer player, int index) {
        // Identity mapping: the request and the player are not consulted.
        return index;
    }
}
