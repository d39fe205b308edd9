// Stand-in for an ad SDK's session service (the remote stub, and the JavaScript ad-session service): it opens no session.
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public class SessionService extends RemoteStub {
    public final HashMap sessions = new HashMap();

    public SessionService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void startSession(String sessionId) {
    }
}
