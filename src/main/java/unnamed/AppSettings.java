/*
 * Opens one named preferences file in MODE_PRIVATE (0). Every instance shares the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app-studio preference file. */
public final class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = context.getSharedPreferences("APPLICATION_ID_sp_appstudio", 0);
    }
}
