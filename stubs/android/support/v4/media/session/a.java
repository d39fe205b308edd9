// Stand-in for androidx.media's pre-API-29 controller implementation (MediaControllerImplApi21, shrunk to "a"): the framework controller, and the callbacks kept until the session's extra binder arrives; no extra binder ever arrives here.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ControllerCallback;
import unnamed.ExtraCallbackStub;

public class a {
    public final MediaController a;
    public final Object b = new Object();
    public final ArrayList<ControllerCallback> c = new ArrayList<>();
    public final HashMap<ControllerCallback, ExtraCallbackStub> d = new HashMap<>();
    public final SessionToken e = new SessionToken();

    public a(Context context, MediaSessionCompat.Token token) {
        // Unlike androidx, which also asks the session for its extra binder when the token lacks
        // one, this stub only wraps the framework controller.
        a = new MediaController(context, (MediaSession.Token) token.getToken());
    }

    /** Unregisters the callback from the framework controller and drops what was kept for it. */
    public void b(ControllerCallback callback) {
        a.unregisterCallback(callback.frameworkCallback);
        synchronized (b) {
            c.remove(callback);
            d.remove(callback);
            callback.extraCallback = null;
        }
    }

    /** The session token's side that hands out the extra binder. */
    public static final class SessionToken {
        public ExtraSession a() {
            return null;
        }
    }

    /** The session's extra binder: where extra callbacks are registered. */
    public interface ExtraSession {
        void p3(ExtraCallbackStub callback) throws RemoteException;
    }
}
