package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the errors gathered so far; ErrorHelper adds to and terminates it. */
public class ErrorCollector extends AtomicReference<Throwable> {
}
