/*
 * Bundles the session's legacy controller and the holder of its platform session, so a player can
 * be handed to both.
 */
package unnamed;

import android.os.RemoteException;

/** The media session's parts a bound player is handed to: its legacy controller and its platform session. */
public final class SessionHost {
    public final Controller controller;
    public final Compat frameworkHolder;

    public SessionHost(Controller controller, Compat frameworkHolder) {
        this.controller = controller;
        this.frameworkHolder = frameworkHolder;
    }

    public interface Controller {
        /**
         * Callers must handle RemoteException when setting the current player at an index.
         */
        void setCurrentPlayer(int index, ThreadCheckedPlayer player) throws RemoteException;
    }

    /** Holds the FrameworkHolder once the platform session exists. */
    public static final class Compat {
        /**
         * Stays null until the platform session exists, so readers must check it first.
         */
        public Object compat;
    }
}
