/*
 * Process-wide, static state that guards the background catalog refresh.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** At most one background catalog refresh at a time (CatalogRefreshTask kind 1 clears running). */
public final class CatalogRefresher {
    public static final AtomicBoolean running = new AtomicBoolean();
    public static Thread thread;

    private CatalogRefresher() {
    }
}
