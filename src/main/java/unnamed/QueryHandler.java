/*
 * Lets thumbnail lookups go through an interchangeable query implementation.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries the media store for a thumbnail of uri. */
public interface QueryHandler {
    Cursor queryThumbnail(Uri uri);
}
