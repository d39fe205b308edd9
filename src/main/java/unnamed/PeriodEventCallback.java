/*
 * Holds a kind byte for a ComponentFactory whose invoke receives a listener.
 */
package unnamed;

/** A video renderer event sent by EventDispatchTask; only its flag reaches the listeners, no details were kept. */
public final class PeriodEventCallback implements ComponentFactory {

    public final byte kind;

    public PeriodEventCallback(byte kind) {
        this.kind = kind;
    }

    /**
     * Takes a listener and leaves it untouched.
     */
    @Override
    public void invoke(Object listener) {
    }
}
