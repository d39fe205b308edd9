package unnamed;

import lantevik.streambox.activity.LauncherActivity;

/** The launcher's config listener: ListenerDispatcher kind 19 (progress on start, licence check at the end). */
public final class ConfigCallback extends ListenerDispatcher {
    public ConfigCallback(LauncherActivity activity, byte kind) {
        super(activity, kind);
    }
}
