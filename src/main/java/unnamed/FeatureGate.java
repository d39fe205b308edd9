package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/** Player features the provider keeps back (e.g. "sleep_default", "speed_default", "aspect_default"). */
public final class FeatureGate {
    public final Activity activity;
    public final Set<String> restricted;

    public FeatureGate(Activity activity, Set<String> restricted) {
        this.activity = activity;
        this.restricted = new HashSet<>(restricted);
    }

    public boolean isRestricted(String feature) {
        return restricted.contains(feature);
    }

    /** Tells the viewer the feature is not available; the callback is kept for the answer. */
    public void showRestriction(ActionCallback callback, String feature) {
        Toast.makeText(activity, "This feature is not available on your plan", Toast.LENGTH_SHORT).show();
    }
}
