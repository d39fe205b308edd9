/*
 * Keeps a reference to its owning TaskDispatcher, set once at construction.
 */
package unnamed;

/** The dispatcher's backend on API 26 and up. */
public final class SdkBackend {
    public final TaskDispatcher owner;

    public SdkBackend(TaskDispatcher owner) {
        this.owner = owner;
    }
}
