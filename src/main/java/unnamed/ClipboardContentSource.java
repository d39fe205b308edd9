/*
 * Interface for content with content and link URIs, a clip description, and permission release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardContentSource {
    Object getContent();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void releasePermissions();
}
