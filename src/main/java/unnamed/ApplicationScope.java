/*
 * Wraps one Application reference in an immutable holder that other objects can pass around.
 */
package unnamed;

import android.app.Application;

/** What lives as long as the application. */
public final class ApplicationScope {
    public final Application application;

    public ApplicationScope(Application application) {
        this.application = application;
    }
}
