// Stand-in for the ads SDK's loader of its query info service. No ad service is installed, so none loads.
package unnamed;

import android.content.Context;

public final class QueryInfoServiceLoader {
    public QueryInfoServiceLoader(Object factory, Context context, AdapterCreator creator) {
    }

    public Object load(Context context, boolean retry) {
        return null;
    }
}
