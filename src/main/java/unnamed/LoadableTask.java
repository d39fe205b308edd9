/*
 * Declares the cancel and load pair a loader runs.
 */
package unnamed;

import java.io.IOException;

/** A unit of loading work that a loader runs on its thread. */
public interface LoadableTask {
    void cancelLoad();

    void load() throws IOException;
}
