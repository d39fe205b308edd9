// Stand-in for the consent SDK's hashed device id, as test devices are listed.
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Locale;

public final class DeviceIds {

    /** The upper-case MD5 hex of the device's ANDROID_ID, or "" when it cannot be made. */
    public static String q(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) id = "emulator";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.US, "%02x", b));
            return sb.toString().toUpperCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}
