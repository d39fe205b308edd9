// Stand-in for the ad SDK's URL and view utilities: no ad URL matches, no premium support.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class UrlMatcher {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isSupported(Context context) {
        return false;
    }

    /** 1 inside a ScrollView, 2 inside a RecyclerView, 0 in neither. */
    public static int getScrollViewType(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView) {
                return 1;
            }
            if (parent instanceof RecyclerView) {
                return 2;
            }
        }
        return 0;
    }

    public static boolean canShowOnLockScreen(View view) {
        Context context = view.getContext();
        return context instanceof Activity
                && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
    }

    public final boolean matchesPrimary(String url) {
        return false;
    }

    public final boolean matchesSecondary(String url) {
        return false;
    }
}
