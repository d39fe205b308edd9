// Stand-in for the Cast SDK's CastButtonFactory: the route button gets no Cast route selector, as no Cast device exists here.
package unnamed;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastHelper {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
