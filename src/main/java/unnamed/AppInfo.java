/*
 * Both methods read this app's own PackageInfo and never throw. Each one falls back to a fixed
 * value when the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** This app's version and signing certificate, as sent to the panel. */
public final class AppInfo {
    /** "android:" and the version code, e.g. "android:76". */
    public static String appVersion(Context context) {
        try {
            // A failed lookup of this app's own package gives "android:0" instead of an error.
            return "android:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "android:0";
        }
    }

    /** The SHA-256 of the first signing certificate in hex; "" when it cannot be read. */
    public static String getSignature(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures. When there are several signers, only the first
            // one is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) return "";
            // Any failure, including a missing SHA-256 digest, yields "", so callers always get a
            // string.
            return DigestHelper.toHex(MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }
}
