/*
 * Holds either a value, with kind 0, or a kind byte with a null value. process() runs load(),
 * which does nothing here; subclasses override load to do their loading.
 */
package unnamed;

/** Holds a value, or a kind for subclasses that load something; process() runs the load. */
public class BaseHolder {
    public final Object value;
    public final byte kind;

    public BaseHolder(byte kind) {
        this.value = null;
        this.kind = kind;
    }

    public BaseHolder(Object value) {
        this.value = value;
        this.kind = 0;
    }

    /** Loads what the holder stands for; a plain value has nothing to load. */
    public void load() {
    }

    public final void process() {
        load();
    }
}
