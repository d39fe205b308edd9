// Stand-in for the ad SDK's listener on the consent keys in the default shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class CookieConsentListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;

    public CookieConsentListener(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }
}
