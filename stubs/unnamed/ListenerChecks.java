// Stand-in for the in-app messaging SDK's listener checks.
package unnamed;

import java.util.Iterator;

public final class ListenerChecks {
    public static RuntimeException unexpectedListener(Iterator listeners) {
        return new IllegalStateException("Unexpected listener " + listeners.next());
    }
}
