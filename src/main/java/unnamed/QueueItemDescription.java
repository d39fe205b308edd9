/*
 * Mutable field bag for a queue item's description. Every field starts null, and nothing here
 * requires any of them to be set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/** The description of a legacy session queue item. */
public final class QueueItemDescription {
    public String mediaId;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Bitmap iconBitmap;
    public Uri iconUri;
    public Bundle extras;
    public Uri mediaUri;
}
