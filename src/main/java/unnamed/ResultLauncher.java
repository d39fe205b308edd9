/*
 * Wraps an AndroidX ActivityResultLauncher so callers start a registered request through launch,
 * passing its input straight on.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-for-result call; launch starts it with its input. */
public final class ResultLauncher {
    public final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
