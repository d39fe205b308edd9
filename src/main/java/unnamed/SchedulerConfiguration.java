/*
 * Builds a WorkManager Configuration from a fresh Configuration.Builder with no options set, so
 * every setting keeps its library default.
 */
package unnamed;

import androidx.work.Configuration;

/** The configuration WorkManager is initialized with: the library defaults. */
public final class SchedulerConfiguration {
    public final Configuration configuration;

    public SchedulerConfiguration(FileOpener builder) {
        this.configuration = new Configuration.Builder().build();
    }
}
