// Stand-in for the ad SDK's task that passes an interstitial load error to its two listeners (kinds 0 and 1).
package unnamed;

public final class ErrorNotifyTask implements Runnable {
    public final SettingsSession session;
    public final AdError error;
    public final byte kind;

    public ErrorNotifyTask(SettingsSession session, AdError error, byte kind) {
        this.session = session;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
