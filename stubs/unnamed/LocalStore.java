// Stand-in for the ad SDK's small key-value store, kept in private preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalStore {
    private final SharedPreferences preferences;

    public LocalStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores value under key; null removes the entry. */
    public void update(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
