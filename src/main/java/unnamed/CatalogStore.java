/*
 * isPermitted reads NoticeManager.appPrefs and works whichever constructor was used.
 * runIfPermitted casts delegate and cache, so it needs an object built with the OsdListener and
 * Runnable constructor.
 */
package unnamed;

import android.content.Context;

import com.z4iptv.player.R;

/**
 * Merged roles, by constructor. Kind 10: the players' gate for the settings the provider locked.
 * Kind 24: the store ApiClient's image request carries (read by nobody). Context: the step the home
 * screens run on phones before preloading ads (an ad SDK stand-in, does nothing). VariantHolder and
 * TaskHolder read an Ed25519 completed point from delegate (X, Y, Z) and cache (T).
 */
public final class CatalogStore {
    /**
     * The OsdListener from the four-argument constructor; null from the other constructors.
     */
    public Object delegate;
    /**
     * The Runnable from the four-argument constructor; null from the other constructors.
     */
    public Object cache;

    public CatalogStore(byte kind) {
    }

    /** Kind 10: notice shows the provider message, then afterNotice refreshes the labels; flag is always false. */
    public CatalogStore(byte kind, OsdListener notice, Runnable afterNotice, boolean flag) {
        // kind and flag are not stored.
        delegate = notice;
        cache = afterNotice;
    }

    public CatalogStore(Context context) {
    }

    /** True when the provider locked key: the player must leave that setting as it is. */
    public boolean isPermitted(String key) {
        // Returns true only for keys the provider has locked.
        return NoticeManager.appPrefs.isRemoteManaged(key);
    }

    /** For a locked key: tells the viewer it is set by the provider, then runs task. */
    public void runIfPermitted(Runnable task, String key) {
        // An unlocked key runs nothing, not even task. A locked key shows the message, runs the
        // refresh, and then runs task, in that order.
        if (!isPermitted(key)) return;
        ((OsdListener) delegate).showMessage(NoticeManager.application.getString(R.string.set_by_provider));
        ((Runnable) cache).run();
        task.run();
    }

    public void load() {
    }

    public void sync() {
    }

    public void initialize() {
    }

    public void init() {
    }

    public void loadCatalog() {
    }

    public void refresh() {
    }
}
