/*
 * Callbacks on a loader's loads, each given the loadable with its elapsed and duration times in
 * ms; x handles a failure and returns a be2 that decides any retry.
 */
package unnamed;

import java.io.IOException;

/** Told how a loader's load ended: released (i), started (r), failed (x) or completed (m). */
public interface ae2 {
    void i(de2 loadable, long elapsedMs, long durationMs, boolean released);

    void r(de2 loadable, long elapsedMs, long durationMs, int retryCount);

    be2 x(de2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void m(de2 loadable, long elapsedMs, long durationMs);
}
