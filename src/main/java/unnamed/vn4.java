/*
 * A returns a Cursor for the uri, and the caller is left to close it.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail rows of a media item. */
public interface vn4 {
    Cursor A(Uri uri);
}
