package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one Cancellable of a subscription. */
public final class CancellableRef extends AtomicReference<Cancellable> {
}
