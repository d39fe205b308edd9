// Stand-in for a Firebase library-version extractor.
package unnamed;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
