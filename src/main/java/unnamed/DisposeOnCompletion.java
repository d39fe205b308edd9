package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Disposes a handle (e.g. a pending timeout) when the job it is registered on completes. */
public final class DisposeOnCompletion {
    private final DisposableHandle handle;

    public DisposeOnCompletion(DisposableHandle handle) {
        this.handle = handle;
    }

    public void invoke() {
        handle.dispose();
    }
}
