/*
 * Stores the flag as profile_written in the private profileinstaller preferences; apply() writes
 * to disk asynchronously.
 */
package unnamed;

import android.content.Context;

/** Records whether a baseline profile was written for this install. */
public final class ProfileStatus {
    public static void writeVerification(Context context, boolean written) {
        context.getSharedPreferences("profileinstaller", 0).edit().putBoolean("profile_written", written).apply();
    }
}
