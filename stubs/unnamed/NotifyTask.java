// Stand-in for the ad SDK's task that tells a loaded ad's listeners (kind 1: loaded); no listener is told here.
package unnamed;

public final class NotifyTask implements Runnable {
    public final SettingsSession session;
    public final byte kind;

    public NotifyTask(SettingsSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
