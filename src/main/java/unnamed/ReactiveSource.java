/*
 * The final subscribe only forwards to subscribeActual, so subclasses put their emitting logic
 * there and callers always enter through subscribe.
 */
package unnamed;

/** A source of values that starts emitting to each subscriber as it subscribes. */
public abstract class ReactiveSource {
    public final void subscribe(SubscriberHandle subscriber) {
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(SubscriberHandle subscriber);
}
