/*
 * LOCK is static, so every subclass instance shares one lock.
 */
package unnamed;

/** A state whose observers are told of changes under one shared lock while it is active. */
public abstract class ObservableState {
    public static final Object LOCK = new Object();

    public abstract boolean isActive();

    public abstract void notifyState(int state);
}
