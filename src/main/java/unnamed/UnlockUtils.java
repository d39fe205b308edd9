/*
 * Derives unlock options from one ItemUnlock. Every check delegates to isUnlocked, so they always
 * agree and are all false for a null unlock; getBuyUrl chooses the link, and two helpers log under
 * one fixed tag.
 */
package unnamed;

import android.util.Log;

import lantevik.streambox.item.ItemUnlock;

/** Which unlock actions the panel's unlock settings offer; also the in-app messaging log lines. */
public final class UnlockUtils {
    /** Code unlocking is switched on by the panel. */
    public static boolean isUnlocked(ItemUnlock unlock) {
        return unlock != null && unlock.isEnabled();
    }

    public static boolean canUnlock(ItemUnlock unlock) {
        return isUnlocked(unlock);
    }

    public static boolean isCodeUnlockEnabled(ItemUnlock unlock) {
        return isUnlocked(unlock);
    }

    public static boolean isCodeEntryEnabled(ItemUnlock unlock) {
        return isUnlocked(unlock);
    }

    /** Buying is offered while code unlocking is on; the link comes from the panel or the stored unlock. */
    public static boolean canBuy(ItemUnlock unlock) {
        return isUnlocked(unlock);
    }

    /** The link the panel sent, else the stored unlock's link ("" when neither is known). */
    public static String getBuyUrl(String url, ItemUnlock unlock) {
        // Example: url "  x " gives "x". A null or blank url falls back to the unlock's own link,
        // which is returned untrimmed.
        if (url != null && !url.trim().isEmpty()) return url.trim();
        return unlock == null ? "" : unlock.getBuyUrl();
    }

    public static void logInfo(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void logDebug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
