// Stand-in for the ad SDK's observer of chosen keys in the default shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;

public final class PreferenceKeyObserver {
    public final SharedPreferences preferences;
    public final HashSet<String> keys = new HashSet<>();
    public final ArrayList listeners = new ArrayList();

    public PreferenceKeyObserver(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public synchronized void watchKey(String key) {
        keys.add(key);
    }
}
