/*
 * When run, calls animateSeriesSection on the activity it was given, cast to the themed class that
 * its kind selects.
 */
package unnamed;

import android.app.Activity;

import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;

/** After series data was saved, the themed home animates its series section in (kind 4 Glossy, 5 Halloween). */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final byte kind;

    public ActivityTask(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 4 is taken as Halloween; an activity of the other class fails the
        // cast.
        if (kind == 4) {
            ((GlossyActivity) activity).animateSeriesSection();
        } else {
            ((HalloweenActivity) activity).animateSeriesSection();
        }
    }
}
