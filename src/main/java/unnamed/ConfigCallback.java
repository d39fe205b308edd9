/*
 * Extends the shared listener dispatcher for the launcher screen.
 */
package unnamed;

import lantevik.streambox.activity.LauncherActivity;

/** The launcher's config listener: ListenerDispatcher kind 19 (progress on start, licence check at the end). */
public final class ConfigCallback extends ListenerDispatcher {
    public ConfigCallback(LauncherActivity activity, byte kind) {
        super(activity, kind);
    }

    @Override
    public void onEnd(String s, String s1, String str) {
        ((LauncherActivity) target).configEnded = true;
        super.onEnd(s, s1, str);
    }
}
