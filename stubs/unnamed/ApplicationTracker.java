// Stand-in for the ad SDK's tracker of the application's activities; it tracks none here.
package unnamed;

import android.app.Application;

public final class ApplicationTracker {
    public final Application application;

    public ApplicationTracker(Application application) {
        this.application = application;
    }
}
