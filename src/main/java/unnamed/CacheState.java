/*
 * loaded is static and volatile, so its value is shared across threads; kind is fixed for each
 * instance.
 */
package unnamed;

/** Whether the account's catalogue is loaded (cleared at logout); as an instance, an ad cache's state (kind 16). */
public final class CacheState {
    public static volatile boolean loaded;
    public final byte kind;

    public CacheState(byte kind) {
        this.kind = kind;
    }
}
