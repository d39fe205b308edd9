/*
 * Deletes a named SharedPreferences file, first rejecting null arguments with
 * NullPointerException, and returns the platform's result.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public abstract class PrefsDeleter {
    public static final boolean deleteSharedPrefs(Context context, String prefsName) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(prefsName);
        return context.deleteSharedPreferences(prefsName);
    }
}
