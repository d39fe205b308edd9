// Stand-in for the ad SDK's task that passes a load error to an ad's listener (kinds 13, 14, 16); none listens here.
package unnamed;

public final class ErrorTask implements Runnable {
    public final SettingsSession session;
    public final AdError error;
    public final byte kind;

    public ErrorTask(SettingsSession session, AdError error, byte kind) {
        this.session = session;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
