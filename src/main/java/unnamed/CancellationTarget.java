package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one cancellation handle of a subscription. */
public final class CancellationTarget extends AtomicReference<Cancellable> {
}
