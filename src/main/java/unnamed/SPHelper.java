/*
 * Wraps one SettingsSession for a screen, exposes its preferences and editor as fields, and
 * forwards the config, shimmer, download and login calls to it. The date helpers write through the
 * shared editor and apply at once, so each stamp is stored without a separate save call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

/** A screen's view of the app settings: the same preferences and editor as its SettingsSession. */
public final class SPHelper {
    public final SettingsSession session;
    public final Object sharedPreferences;
    public final Object editor;

    public SPHelper(Context context) {
        this.session = new SettingsSession(context, (byte) 1);
        // Both fields come from this one session, so writes through editor reach the same
        // preferences the session reads.
        this.sharedPreferences = session.preferences;
        this.editor = session.editor;
    }

    public final RemoteOverrides getConfig() {
        return session.getOverrides();
    }

    public final Boolean getIsShimmer() {
        return session.isShimmerDetails();
    }

    public final boolean isDownload() {
        return session.isDownloadEnabled();
    }

    public final void setLoginDetails(ItemLoginUser user, ItemLoginServer server) {
        session.saveLogin(user, server);
    }

    /** Stamps key with the current time in milliseconds, the time its data was last loaded. */
    public final void setCurrentDate(String key) {
        ((SharedPreferences.Editor) editor).putString(key, String.valueOf(System.currentTimeMillis())).apply();
    }

    /**
     * Clears the stamp by storing an empty string rather than removing the key, so the key stays
     * present.
     */
    public final void removeCurrentDate(String key) {
        ((SharedPreferences.Editor) editor).putString(key, "").apply();
    }
}
