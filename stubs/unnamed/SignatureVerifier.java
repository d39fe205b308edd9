// Stand-in for Play services' Google signature check: no Google signature is known here, so none matches.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class SignatureVerifier {
    public static SignatureVerifier instance;
    public final Context context;

    public SignatureVerifier(Context context) {
        this.context = context;
    }

    public static synchronized SignatureVerifier getInstance(Context context) {
        if (instance == null) instance = new SignatureVerifier(context.getApplicationContext());
        return instance;
    }

    public static boolean hasKnownSignature(PackageInfo packageInfo, boolean testKeys) {
        return false;
    }
}
