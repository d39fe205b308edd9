/*
 * Builds unlock texts from ItemUnlock and the strings provider: format(ItemUnlock) gives the
 * account line, which getStatus reuses, and format(Object) gives the toast after a check. Both
 * choose lifetime, dated or plain wording.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

import lantevik.streambox.item.ItemUnlock;

/** Texts that describe what an unlock code covers. */
public final class RemainingText {
    /** The account line of an unlock, e.g. "Unlocked until 1 Jan 2027 · Devices: 2/5"; "" without a code. */
    public static String format(ItemUnlock unlock, TypedCallbackAdapter strings) {
        if (!unlock.hasCode()) return "";
        // Lifetime wins over any expiry, and only an expiry above 0 adds a date.
        String text = unlock.isLifetime() ? strings.getUnlockMessage("unlock_account_lifetime")
                : unlock.getExpiresOn() > 0 ? strings.getUnlockMessage("unlock_account_until") + " " + date(unlock)
                : strings.getUnlockMessage("unlock_account_code");
        String devices = unlock.devicesText();
        // The device part is added only when devicesText is non-empty, joined by a middle dot.
        return devices.isEmpty() ? text : text + " \u00b7 " + strings.getUnlockMessage("unlock_devices") + " " + devices;
    }

    /** The toast after an access check: the unlock now stored. */
    public static String format(Object result, TypedCallbackAdapter strings) {
        // result is not read: the text comes from the stored unlock, and no hasCode check is made
        // here.
        ItemUnlock unlock = ItemUnlock.current();
        if (unlock.isLifetime()) return strings.getUnlockMessage("unlock_toast_lifetime");
        return unlock.getExpiresOn() > 0 ? strings.getUnlockMessage("unlock_toast_until") + " " + date(unlock)
                : strings.getUnlockMessage("unlock_toast_plain");
    }

    /** The settings status row of the stored unlock; "" when no code is active. */
    public static String getStatus(ItemUnlock unlock, TypedCallbackAdapter strings) {
        return format(unlock, strings);
    }

    private static String date(ItemUnlock unlock) {
        // getExpiresOn is in seconds, so it is scaled to milliseconds; the default locale's date
        // style formats it.
        return DateFormat.getDateInstance().format(new Date(unlock.getExpiresOn() * 1000L));
    }
}
