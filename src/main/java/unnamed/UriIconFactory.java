/*
 * Wraps a content URI in an adaptive-bitmap Icon through the platform factory.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class UriIconFactory {
    public static Icon createIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
