/*
 * Overrides media3's default naming: a format with both dimensions set is named by its height,
 * otherwise by its label, then by the library's default name.
 */
package unnamed;

import android.content.res.Resources;

import androidx.media3.common.Format;
import androidx.media3.ui.DefaultTrackNameProvider;

/** Track names in the player's track menus: a video track is named by its height ("720p"), others by their label. */
public final class CustomTrackNameProvider extends DefaultTrackNameProvider {
    public final byte kind;

    public CustomTrackNameProvider(Resources resources, byte kind) {
        super(resources);
        this.kind = kind;
    }

    @Override
    public String getTrackName(Format format) {
        // media3 marks unknown dimensions as Format.NO_VALUE (-1), so audio and text formats skip
        // this branch; a 1280x720 format gives "720p".
        if (format.height > 0 && format.width > 0) {
            return format.height + "p";
        }
        // An empty label counts as none.
        return format.label != null && !format.label.isEmpty() ? format.label : super.getTrackName(format);
    }
}
