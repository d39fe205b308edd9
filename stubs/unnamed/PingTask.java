// Stand-in for the ad SDK's ping task: kinds 0 and 1 ping through a session's pinger; the (context, url, ...) form
// is the SDK's fire-and-forget ping, which sends nothing here.
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class PingTask implements Callable<PingResult> {
    public final Object owner;
    public final String url;
    public final byte kind;

    public PingTask(SettingsSession session, String url, byte kind) {
        this.owner = session;
        this.url = url;
        this.kind = kind;
    }

    public PingTask(Context context, String url, String userAgent, Object listener) {
        this.owner = context;
        this.url = url;
        this.kind = 2;
    }

    @Override
    public PingResult call() {
        return kind == 2 ? PingResult.PERMANENT_FAILURE : ((SettingsSession) owner).pingWithSession(url);
    }

    public void execute() {
    }
}
