/*
 * Static helpers for log labels, one-entry Bundles and track formats; none of them keeps state
 * between calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class StringAppender {
    /** The direction of a logged HTTP/2 frame: 1 inbound, otherwise outbound. */
    public static String label(int direction) {
        // Only 1 counts as inbound; 0, 2 or any negative value prints OUTBOUND.
        return direction == 1 ? "INBOUND" : "OUTBOUND";
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /**
     * The prefix comes first: i(7, "id") gives "id7".
     */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** Records the clock's current time in ms under key. */
    public static void putTimestamp(DefaultClock clock, Bundle bundle, String key) {
        // The time comes from SystemClock.elapsedRealtime, which counts ms since boot including
        // deep sleep, so it is not wall-clock time.
        bundle.putLong(key, SystemClock.elapsedRealtime());
    }

    /** Sends the format the builder describes to a media3 track output. */
    public static void applyFormat(TrackFormatBuilder builder, androidx.media3.extractor.TrackOutput output) {
        // Only the listed fields are copied; every other Format field keeps Format.Builder's
        // default.
        output.format(new androidx.media3.common.Format.Builder().setId(builder.id).setContainerMimeType(builder.containerMimeType)
                .setSampleMimeType(builder.sampleMimeType).setSelectionFlags(builder.selectionFlags).setRoleFlags(builder.roleFlags)
                .setAccessibilityChannel(builder.accessibilityChannel).setInitializationData(builder.initializationData).build());
    }
}
