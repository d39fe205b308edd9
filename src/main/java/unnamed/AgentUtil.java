/*
 * Forwards to the media3 user-agent builder. The private constructor keeps this static helper from
 * being instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Util;

public final class AgentUtil {
    private AgentUtil() {
    }

    /** "name/versionName (Linux;Android release) AndroidXMedia3/version", as media3 builds it. */
    public static String getUserAgent(Context context, String name) {
        return Util.getUserAgent(context, name);
    }
}
