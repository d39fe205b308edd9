// Stand-in for the ad SDK's content info that a signal reports; also the keyboard-committed content
// (its URI, description and link) of the input content compat layer.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Object getContent();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void releasePermissions();
}
