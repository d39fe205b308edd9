// Stand-in for the Google Mobile Ads SDK's signal target: the request bundle and the ad-unit bundle a
// signal writes into (each role names them its own way), or a preferences editor.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;
    public final Bundle first;
    public final Bundle full;
    public final Bundle extraBundle;
    public final Bundle second;
    public final Bundle basic;
    public final SharedPreferences.Editor editor;

    public BundleHolder(Bundle request, Bundle adUnit, SharedPreferences.Editor editor) {
        this.bundle = this.first = this.full = request;
        this.extraBundle = this.second = this.basic = adUnit;
        this.editor = editor;
    }
}
