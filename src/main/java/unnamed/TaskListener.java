/*
 * onStart is required; both onEnd variants default to doing nothing.
 */
package unnamed;

import java.util.ArrayList;

/** Told when a background job starts and how it ended ("1" success, "0" failure, "2" offline). */
public interface TaskListener {
    void onStart();

    default void onEnd(String result) {
    }

    default void onEnd(String result, ArrayList items) {
    }
}
