// Stand-in for the ad SDK's click-URL helper: no measurement token, no device ids.
package unnamed;

import android.content.Context;

import java.util.Map;

public final class AdUrlHelper {
    public static String buildParams(Map params) {
        return params == null ? "" : params.toString();
    }

    public boolean isEnabled(Context context) {
        return false;
    }

    public String getToken(Context context) {
        return null;
    }

    public void saveParam(Context context, String name, String token, String params) {
    }

    public String getPrimaryId(Context context) {
        return null;
    }

    public String getSecondaryId(Context context) {
        return null;
    }
}
