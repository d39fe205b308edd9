/*
 * Writes session and crash counts into a bundle, adding a reset flag when the ads settings state
 * reports a reset.
 */
package unnamed;

import android.os.BaseBundle;

public final class SessionCountsWriter implements BundleWriter {
    public final int sessions;
    public final int crashes;

    public SessionCountsWriter(int sessions, int crashes) {
        this.sessions = sessions;
        this.crashes = crashes;
    }

    @Override
    public void write(Object bundleHolder) {
        BaseBundle bundle = ((BundleHolder) bundleHolder).bundle;
        // A value of -1 in either count writes nothing at all, not even did_reset.
        if (sessions != -1 && crashes != -1) {
            bundle.putInt("sessions_without_flags", sessions);
            bundle.putInt("crashes_without_flags", crashes);
            if (AdsSettings.instance.state.wasReset) {
                bundle.putBoolean("did_reset", true);
            }
        }
    }
}
