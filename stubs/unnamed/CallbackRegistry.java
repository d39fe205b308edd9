// Stand-in for the Cast SDK's registry of session callbacks and its logger.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRegistry {
    public static final class Logger {
        public void log(String format, Object... args) {
        }
    }

    public static final Logger logger = new Logger();
    public final List callbacks = new ArrayList();
}
